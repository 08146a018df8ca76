package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;

final class AataUtil {
	private AataUtil() {

	}

	// address is a hex offset into the raw resource, where a long length precedes the image bytes
	public static Bitmap getByteImage(int dataFile, String address, Resources res) {
		Bitmap bitmap = null;
		// Returns null for no resource or no address. Any read, parse or decode error also yields
		// null.
		if (dataFile == 0 || address == null) {
			return bitmap;
		}
		try {
			DataInputStream dis = new DataInputStream(res.openRawResource(dataFile));
			// The offset is read as base 16, so "1A0" skips 416 bytes.
			int offset = Integer.parseInt(address, 16);
			dis.skipBytes(offset);
			// The length is stored as a long but used as an int.
			int size = (int) dis.readLong();
			byte data[] = new byte[size];
			dis.readFully(data, 0, size);
			dis.close();
			bitmap = BitmapFactory.decodeByteArray(data, 0, size);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
