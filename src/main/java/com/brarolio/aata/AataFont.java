/*
 * Draws a string as a row of glyph images. For each character it reads the public static field
 * FONT_<char> from the configured class by reflection, uses that field's value as an image address
 * for the inherited drawImage, and moves right by the drawn width.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

import java.lang.reflect.Field;

public class AataFont extends AataRKT {

	private String className;

	public AataFont(int dataFile, Resources resources, int screenWidth, int screenHeight, String className) {
		super(dataFile, resources, screenWidth, screenHeight);
		this.className = className;
	}

	public void drawFont(Canvas canvas, int x, int y, String value) {
		// With no class name set, nothing is drawn.
		if (className == null || className.isEmpty()) {
			return;
		}
		int tx = x;
		for (int i = 0; i < value.length(); i++) {
			try {
				char ch = value.charAt(i);
				// each glyph address is a static field named FONT_<char> on the given class
				String address = "FONT_" + ch;
				Field field = Class.forName(className).getField(address);
				address = field.get(null).toString();
				Point p = drawImage(canvas, tx, y, address);
				// Glyphs sit side by side with no gap; e.g. glyph widths 8 and 10 starting at x 0
				// place the third glyph at 18.
				tx += p.x;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
