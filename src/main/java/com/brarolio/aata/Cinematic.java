/*
 * Plays cut-scenes from the data file. It loads a header background once, then for each id starts
 * an Animation thread over one merged address track. On every drawCinematic call it draws the
 * background and, for each layer, the frame at the thread's current position. Here the Animation
 * serves only as a clock: layer frames are read from the file again on each draw. When the thread
 * stops, the id is removed, so a later call with the same id starts the scene again.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.DataInputStream;
import java.util.TreeMap;

public class Cinematic extends AataRKT {

	private Bitmap background;
	private int c_height;
	private int c_width;
	private String cinematic[][];
	private int c_length;

	private TreeMap<Integer, Animation> c_animation = new TreeMap<Integer, Animation>();

	public Cinematic(int dataFile, Resources resources, int screenWidth, int screenHeight) {
		super(dataFile, resources, screenWidth, screenHeight);
		initCinematicBackground();
	}

	private void initCinematicBackground() {
		if (background == null) {
			try {
				// header: width, height, a skipped image block, then the background image
				DataInputStream dis = new DataInputStream(resources.openRawResource(dataFile));
				c_width = dis.readInt();
				c_height = dis.readInt();
				// The first length-prefixed block is read only to move past it.
				int size = (int) dis.readLong();
				byte data[] = new byte[size];
				dis.readFully(data, 0, size);
				size = (int) dis.readLong();
				data = new byte[size];
				dis.readFully(data, 0, size);
				background = BitmapFactory.decodeByteArray(data, 0, size);
				// The header size is replaced by the background's own size, which the centring
				// below uses.
				c_width = background.getWidth();
				c_height = background.getHeight();
				dis.close();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Returns the first usable address at this column across all layers, so a column empty in one
	 * layer takes another layer's frame.
	 */
	private String getNotNullString(String[][] address, int index) {
		for (int i = 0; i < address.length; i++) {
			if (index < address[i].length) {
				String s = address[i][index];
				if (s != null && !"NULL".equals(s) && !(s.isEmpty())) {
					return s;
				}
			}
		}
		return null;
	}

	/**
	 * Builds one track as long as the longest layer; e.g. layers [a,NULL] and [b,c,d] give
	 * [a,c,d].
	 */
	private String[] getCinematicAddress(String address[][]) {
		int p = 0;
		for (int i = 0; i < address.length; i++) {
			if (p < address[i].length)
				p = address[i].length;
		}
		String addresses[] = new String[p];
		for (int i = 0; i < p; i++) {
			addresses[i] = getNotNullString(address, i);
		}
		return addresses;
	}

	public void drawCinematic(int id, Canvas canvas, String[][] address, int x, int y, boolean isCenter) {
		if (background != null) {
			if (isCenter) {
				drawImageInCenter(canvas, x, y, background);
			} else {
				drawImage(canvas, background, x, y);
			}
		}
		Animation anim;
		if (!c_animation.containsKey(id)) {
			// The merged track sets the timing; its frames are not drawn by this class.
			anim = new Animation(getCinematicAddress(address), dataFile, resources, false);
			c_animation.put(id, anim);
			anim.start();
		} else {
			anim = c_animation.get(id);
		}
		if (!anim.isStop()) {
			anim.setSpriteX(x);
			anim.setSpriteY(y);
			int position = anim.getCurrentPosition();
			if (isCenter) {
				// Layers are positioned relative to the centred background, not to each frame's
				// own size.
				x = x + (screenWidth / 2 - c_width / 2);
				y = y + (screenHeight / 2 - c_height / 2);
			}
			for (int i = 0; i < address.length; i++) {
				// Shorter layers hold their last frame; e.g. position 5 on a 3-frame layer shows
				// frame 2.
				drawCinematic(canvas, x, y, address[i][Math.min(position, address[i].length - 1)]);
			}
		} else {
			c_animation.remove(id);
		}
	}

	private void drawCinematic(Canvas canvas, int x, int y, String address) {
		try {
			if (address == null || "NULL".equals(address) || address.isEmpty()) {
				return;
			} else {
				DataInputStream dis = new DataInputStream(resources.openRawResource(dataFile));
				int offset = Integer.parseInt(address, 16);
				dis.skipBytes(offset);
				int artX = dis.readInt();
				int artY = dis.readInt();
				// frame delay, not needed for drawing
				dis.readInt();
				String imageAddress = Long.toHexString(dis.readLong());
				canvas.drawBitmap(AataUtil.getByteImage(dataFile, imageAddress, resources), artX + x, artY + y, paint);
				dis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
