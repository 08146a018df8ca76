/*
 * Draws images from the data file as lines of text: plain, blinking, or a stack of lines scrolling
 * up or down inside a clipped box. The blink timer, the scroll offset and the line count live in
 * instance fields. Each instance therefore drives one such effect and is meant to be called once
 * per frame. Each scroll call moves the lines by 2 pixels.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

public class AataString extends AataRKT {

	/**
	 * Time of the last blink toggle, in System.currentTimeMillis milliseconds.
	 */
	private long wait_time;
	private boolean isBlink;
	private int move;
	private int address_count;

	public AataString(int dataFile, Resources resources, int screenWidth, int screenHeight) {
		super(dataFile, resources, screenWidth, screenHeight);
	}

	public Point drawBlinkString(long time, Canvas canvas, int x, int y, String address, boolean isCenterAlign) {
		// Toggles visibility once more than time ms have passed; e.g. time 500 shows the line for
		// about half a second and hides it for half a second.
		if ((System.currentTimeMillis() - wait_time) > time) {
			isBlink = !isBlink;
			wait_time = System.currentTimeMillis();
		}
		// While hidden, nothing is drawn and (0,0) is returned.
		return isBlink ? isCenterAlign ? drawImageInCenter(canvas, x, y, address)
				: drawImage(canvas, x, y, address) : new Point(0, 0);
	}

	public Point drawString(Canvas canvas, int x, int y, String address, boolean isCenterAlign) {
		return isCenterAlign ? drawImageInCenter(canvas, x, y, address) : drawImage(canvas, x, y, address);
	}

	public void drawStringScrollUp(Canvas canvas, int x, int y, String address[], boolean isCenterAlign, int width,
			int height) {
		// Another array length resets the scroll offset and line count.
		if (address_count != address.length) {
			address_count = address.length;
			move = 0;
		}
		if (isCenterAlign) {

			// px,py is the top-left of a width by height box centred on screen and offset by x,y.
			// The clip keeps a 10-pixel margin at the top and bottom of that box.
			int px = (screenWidth / 2 - width / 2 + x);
			int py = (screenHeight / 2 - height / 2 + 10 + y);
			y = y + move;
			canvas.clipRect(px, py, px + width, py + height - 20);
			Point p = new Point(0, 0);
			for (int i = 0; i < address_count; i++) {
				p = drawImageInCenter(canvas, x, y + 5, address[i]);
				// Each line takes its own height plus a 10-pixel gap.
				y += p.y + 10;
			}
			// y is now the bottom of the block. Once that bottom rises more than half a box height
			// above 0, the offset jumps down so the lines come in again from below.
			if ((y + (height / 2)) < 0) {
				move = (height / 2) + 20;
			}
		} else {
			canvas.clipRect(x, y, x + width, y + height - 20);
			y = y + move;
			Point p = new Point(0, 0);
			for (int i = 0; i < address_count; i++) {
				p = drawImage(canvas, x, y + 5, address[i]);
				y = y + (p == null ? 0 : p.y) + 10;
			}
			// Once the whole block has left the top, move becomes y + height and the block
			// restarts near the bottom; e.g. a bottom at -4 with height 200 gives 196.
			if (y < 0) {
				move = y + height;
			}
		}
		// Each call lifts the lines by 2 pixels.
		move = move - 2;
	}

	public void drawStringScrollDown(Canvas canvas, int x, int y, String address[], boolean isCenterAlign, int width,
			int height) {
		if (address_count != address.length) {
			address_count = address.length;
			move = 0;
		}
		if (isCenterAlign) {
			int px = (screenWidth / 2 - width / 2 + x);
			int py = (screenHeight / 2 - height / 2 + 10 + y);
			y = y + move;
			canvas.clipRect(px, py, px + width, py + height - 20);
			Point p = new Point(0, 0);
			int j = 0;
			for (int i = 0; i < address_count; i++) {
				p = drawImageInCenter(canvas, x, y, address[i]);
				// j records the first line's top (a top of 0 is not recorded). When that top
				// passes below the box, the offset jumps to -screenHeight - py so the lines
				// re-enter from above.
				if (j == 0) {
					j = y;
				}
				y += p.y + 10;
			}
			if (j > (py + height)) {
				move = -screenHeight - py;
			}
		} else {
			canvas.clipRect(x, y, x + width, y + height - 20);
			y = y + move;
			Point p = new Point(0, 0);
			for (int i = 0; i < address_count; i++) {
				p = drawImage(canvas, x, y, address[i]);
				y = y + (p == null ? 0 : p.y) + 10;
			}
			// Once the first line has passed the bottom of the box, the block starts again.
			if (move > height) {
				move = 0;
			}
		}
		// Each call lowers the lines by 2 pixels.
		move = move + 2;
	}

}
