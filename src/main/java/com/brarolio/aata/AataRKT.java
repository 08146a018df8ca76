/*
 * Base class for the drawing helpers. It holds the raw resource id of the packed data file, the
 * Resources used to open it, the screen size and one shared Paint. It turns hex address strings
 * into bitmaps through AataUtil.getByteImage and draws them on a Canvas. The draw methods return
 * the drawn width and height so callers can lay out the next item.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public abstract class AataRKT {

	protected int dataFile;
	protected Resources resources;
	protected int screenWidth;
	protected int screenHeight;
	protected Paint paint;

	AataRKT(int dataFile, Resources resources, int screenWidth, int screenHeight) {
		this.dataFile = dataFile;
		this.resources = resources;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		paint = new Paint();
	}

	protected Point getWidthHeight(String address) {
		Bitmap bitmap = AataUtil.getByteImage(dataFile, address, resources);
		return new Point(bitmap.getWidth(), bitmap.getHeight());
	}

	protected Point drawImageInCenter(Canvas canvas, int x, int y, Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Centres the image on the screen, then shifts it by x,y; e.g. on a screen 480 wide, an
		// image 100 wide at x 0 is drawn at 190.
		drawImage(canvas, bitmap, x + (screenWidth / 2 - width / 2), y + (screenHeight / 2 - height / 2));
		return new Point(width, height);
	}

	protected Point drawImageInCenter(Canvas canvas, int x, int y, String address) {
		Bitmap bitmap = AataUtil.getByteImage(dataFile, address, resources);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		drawImage(canvas, bitmap, x + (screenWidth / 2 - width / 2), y + (screenHeight / 2 - height / 2));
		return new Point(width, height);
	}

	protected Point drawImage(Canvas canvas, int x, int y, String address) {
		// A null, empty or "NULL" address means no image, so the method returns null instead of a
		// size.
		if (address == null || "NULL".equals(address) || address.length() == 0) {
			return null;
		}
		Bitmap bitmap = AataUtil.getByteImage(dataFile, address, resources);
		Point point = new Point(bitmap.getWidth(), bitmap.getHeight());
		drawImage(canvas, bitmap, x, y);
		return point;
	}

	/**
	 * A null bitmap is skipped silently, so a failed load draws nothing.
	 */
	protected void drawImage(Canvas canvas, Bitmap bitmap, int x, int y) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}
}
