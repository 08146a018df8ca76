/*
 * Builds a cinematic byte stream in memory and serves it to Cinematic through a Resources whose
 * openRawResource returns those bytes for any id. It checks that drawCinematic paints the
 * background and each track's frames at the times they are due, then starts over. cinematic()
 * writes the stream, png() supplies its encoded images, and the track strings point at frame
 * records by hex offset.
 */
package com.brarolio.aata;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A cinematic of its own, a red background, a track of one blue frame and one of two. */
@RunWith(RobolectricTestRunner.class)
public class CinematicTest {

	/**
	 * Encodes a solid-colour ARGB bitmap of the given size as a PNG at quality 100, so the stream
	 * carries real encoded image data.
	 */
	private static byte[] png(int width, int height, int colour) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Header, background, one image record, then two frame records 300 ms each. */
	private static byte[] cinematic() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		byte[] background = png(40, 30, Color.RED), frame = png(10, 10, Color.BLUE);
		out.writeInt(40);
		out.writeInt(30);
		out.writeLong(0);
		out.writeLong(background.length);
		out.write(background);
		// Offset of the image record, read before its length is written; each frame record stores
		// it as a long, so both frames share the one blue image.
		int image = out.size();
		out.writeLong(frame.length);
		out.write(frame);
		// Each frame record is 20 bytes (three ints and a long): x, y 5, 300 ms, image offset; x
		// is 5 for the first and 20 for the second.
		for (int x : new int[] { 5, 20 }) {
			out.writeInt(x);
			out.writeInt(5);
			out.writeInt(300);
			out.writeLong(image);
		}
		return bytes.toByteArray();
	}

	@Test
	public void drawsTheBackgroundAndItsFramesInStepThenPlaysAgain() throws Exception {
		byte[] data = cinematic();
		// The two frame records are the last 40 bytes, so first is the offset of the x 5 record
		// and first + 20 that of the x 20 record.
		int first = data.length - 40;
		Resources app = RuntimeEnvironment.getApplication().getResources();
		@SuppressWarnings("deprecation")
		Resources res = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return new ByteArrayInputStream(data);
			}
		};
		// Each string is the hex offset of a frame record to show in order: track one has only x
		// 5, track two has x 5 then x 20.
		String[][] tracks = { { Integer.toHexString(first) },
				{ Integer.toHexString(first), Integer.toHexString(first + 20) } };
		Cinematic cinematic = new Cinematic(1, res, 100, 100);
		Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);

		// At the start, red shows at (1,1), the 10x10 blue square from (5,5) covers (7,7), and
		// (22,7) is still background.
		cinematic.drawCinematic(7, canvas, tracks, 0, 0, false);
		assertEquals(Color.RED, screen.getPixel(1, 1));
		assertEquals(Color.BLUE, screen.getPixel(7, 7));
		assertEquals(Color.RED, screen.getPixel(22, 7));
		// At 450 ms the second track is past its 300 ms first frame and shows the x 20 record,
		// which covers (22,7).
		Thread.sleep(450);
		cinematic.drawCinematic(7, canvas, tracks, 0, 0, false);
		assertEquals(Color.BLUE, screen.getPixel(22, 7));
		Thread.sleep(450);
		// At about 900 ms both 300 ms frames are over; wiping the screen white means the red read
		// next can only come from a fresh background draw.
		screen.eraseColor(Color.WHITE);
		cinematic.drawCinematic(7, canvas, tracks, 0, 0, false);
		assertEquals(Color.RED, screen.getPixel(22, 7));
		cinematic.drawCinematic(7, canvas, tracks, 0, 0, false);
		assertEquals(Color.BLUE, screen.getPixel(7, 7));
	}
}
