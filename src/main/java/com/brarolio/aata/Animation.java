/*
 * A background thread that walks a list of frame addresses in the data file. For each frame it
 * loads the x,y offset, the delay and the bitmap, publishes them in fields for the drawing side,
 * then sleeps for the delay. Frames are cached by index in TreeMaps, so a looping animation reads
 * the file only on its first pass. Without repeat it ends after the last frame or on
 * stopAnimation; with repeat it wraps to frame 0 until stopAnimation. When run ends it sets
 * isStop.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.brarolio.states.GameUtil;

import java.io.DataInputStream;
import java.util.TreeMap;

class Animation extends Thread {
	private volatile boolean isStop = false;
	private String[] address;
	private volatile int currentPosition;
	private int sleep;
	private int artX;
	private int artY;
	private int dataFile;
	private int size;
	private boolean repeate;
	private int artWidth;
	private int artHeight;
	private boolean isStart;
	private Bitmap bitmap;
	/**
	 * Extra delay added to every frame through addSleep; it may be negative.
	 */
	private int addedSleep;
	private TreeMap<Integer, Integer> art_x = new TreeMap<Integer, Integer>();
	private TreeMap<Integer, Integer> art_y = new TreeMap<Integer, Integer>();
	private TreeMap<Integer, Bitmap> bitmap_list = new TreeMap<Integer, Bitmap>();
	private TreeMap<Integer, Integer> sleep_list = new TreeMap<Integer, Integer>();
	private Resources res;

	private int spriteX;

	private int spriteY;

	Animation(String address[], int dataFile, Resources res, boolean repeate) {
		this.repeate = repeate;
		this.address = address;
		this.size = address.length;
		this.dataFile = dataFile;
		this.res = res;
		this.currentPosition = 0;
	}

	/**
	 * With repeat, only stopAnimation, which clears repeate, can end the loop.
	 */
	private boolean checkCondition() {
		if (repeate)
			return true;
		else
			return currentPosition < size && !isStop;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void run() {
		DataInputStream dis;
		isStop = false;
		isStart = true;
		while (checkCondition()) {
			try {
				// Empty slots advance at once with no delay and keep the previous frame's bitmap
				// and offset.
				if (address[currentPosition] == null || "NULL".equals(address[currentPosition])
						|| address[currentPosition].isEmpty()) {
					sleep = 0;
					currentPosition++;
					continue;
				} else if (!art_x.containsKey(currentPosition)) {
					// frame record: x, y, delay, then the offset of the frame image
					dis = new DataInputStream(res.openRawResource(dataFile));
					// The address is a hex byte offset into the file; e.g. "1A" skips 26 bytes.
					int offset = Integer.parseInt(address[currentPosition], 16);
					dis.skipBytes(offset);
					artX = dis.readInt();
					artY = dis.readInt();
					sleep = dis.readInt();
					// The stored long is turned back into hex text because getByteImage parses its
					// address as hex.
					String imageAddress = Long.toHexString(dis.readLong());
					bitmap = AataUtil.getByteImage(dataFile, imageAddress, res);
					dis.close();
					art_x.put(currentPosition, artX);
					art_y.put(currentPosition, artY);
					sleep_list.put(currentPosition, sleep);
					bitmap_list.put(currentPosition, bitmap);
				} else {
					artX = art_x.get(currentPosition);
					artY = art_y.get(currentPosition);
					sleep = sleep_list.get(currentPosition);
					bitmap = bitmap_list.get(currentPosition);
				}
				artWidth = bitmap.getWidth();
				artHeight = bitmap.getHeight();
				// If the combined delay is not positive, the plain frame delay is used instead;
				// e.g. 100 plus -150 falls back to 100.
				int temp_time = sleep + addedSleep;
				if (temp_time > 0) {
					Thread.sleep(temp_time);
				} else {
					Thread.sleep(sleep);
				}
			} catch (Exception e) {
				e.printStackTrace();
				GameUtil.println("exception on dataload");
			}
			// Runs even after an exception, so a frame that fails to load is passed over.
			currentPosition++;
			if (repeate && currentPosition >= size)
				currentPosition = 0;
		}
		isStop = true;
	}

	public void addSleep(int argSleep) {
		addedSleep = argSleep;
	}

	public boolean isStart() {
		return isStart;
	}

	public Bitmap getSprite() {
		return bitmap;
	}

	public void stopAnimation() {
		repeate = false;
		isStop = true;
	}

	public boolean isStop() {
		return isStop;
	}

	public int getSpriteX() {
		return spriteX;
	}

	public int getSpriteY() {
		return spriteY;
	}

	/**
	 * Sprite position is the current frame's offset plus the given origin, so this reads whichever
	 * frame the thread last loaded.
	 */
	public void setSpriteX(int x) {
		spriteX = artX + x;
	}

	public void setSpriteY(int y) {
		spriteY = artY + y;
	}

	public int getWidth() {
		return artWidth;
	}

	public int getHeight() {
		return artHeight;
	}
}
