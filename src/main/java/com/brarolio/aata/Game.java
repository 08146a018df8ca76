/*
 * Renders a scrolling tile level loaded from one raw resource and keeps a byte mask with one value
 * per tile, which callers read and change by screen point or by index. Setters register behaviour
 * per tile value: fixed images, one-shot or repeating sprite animations, enemy life, hiding, timed
 * restore and timed alternation. Per-tile runtime state, such as timers, hit counts and sprite
 * rectangles, is keyed by mask index instead. Each frame, drawBackLevel must run before
 * drawFrontLevel because it records the position the front layer uses. drawLevel advances the
 * timers and rebuilds the sprite rectangles that the hit test and sprite queries read.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import com.brarolio.states.GameUtil;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

public class  Game extends AataRKT {
	/**
	 * Maps a tile value to a fixed image drawn on every tile holding that value, shifted by the
	 * offsets in imageX and imageY.
	 */
	private TreeMap<Integer ,Bitmap> assignImage    = new TreeMap<Integer,Bitmap>();
	private TreeMap<Integer,Integer> imageX             = new TreeMap<Integer,Integer>();
	private TreeMap<Integer,Integer> imageY             = new TreeMap<Integer,Integer>();

	/**
	 * Maps a tile value to the sprite count of a one-shot animation; the tile is set to 0 when
	 * that animation stops.
	 */
	private TreeMap<Integer,Integer> assignSprite       = new TreeMap<Integer,Integer> ();
	private TreeMap<Integer,String[]> assignAddress     = new TreeMap<Integer,String[]> ();
	/**
	 * Holds the running animation per tile value, so all tiles sharing a value share one
	 * Animation, which is moved to each tile's position in turn before drawing.
	 */
	private TreeMap<Integer,Animation> animation         = new TreeMap<Integer,Animation>();

	/**
	 * Holds the life per tile value; sprite_life_count holds the hits left per mask index, and
	 * sprite_life_each_time holds when the last hit counted.
	 */
	private TreeMap<Integer, Integer> sprite_life       = new TreeMap<Integer, Integer> ();
	private TreeMap<Integer, Integer> sprite_life_count = new TreeMap<Integer, Integer> ();
	private TreeMap<Integer, Long> sprite_life_time     = new TreeMap<Integer, Long> ();
	private TreeMap<Integer, Long> sprite_life_each_time = new TreeMap<Integer, Long> ();

	/**
	 * Maps a tile value to the sprite count of an animation that restarts when it stops, drawn
	 * shifted by sprite_x and sprite_y.
	 */
	private TreeMap<Integer,Integer> repeat_sprite       = new TreeMap<Integer,Integer> ();
	private TreeMap<Integer,Integer> sprite_x            = new TreeMap<Integer,Integer> ();
	private TreeMap<Integer,Integer> sprite_y            = new TreeMap<Integer,Integer> ();

	/**
	 * Maps a mask index to a tile value that replaces the tile the next time its repeating
	 * animation stops.
	 */
	private TreeMap<Integer,Integer> change_sprite       = new TreeMap<Integer, Integer> ();

	/**
	 * Holds the screen rectangle of each sprite drawn in the last drawLevel, keyed by mask index;
	 * these are rebuilt every frame and read by the hit test and position queries.
	 */
	private TreeMap<Integer,Integer> repeat_sprite_x     = new TreeMap<Integer,Integer> ();
	private TreeMap<Integer,Integer> repeat_sprite_y     = new TreeMap<Integer,Integer> ();
	private  TreeMap<Integer, Integer> repeat_sprite_width    = new TreeMap<Integer,Integer> ();
	private  TreeMap<Integer, Integer> repeat_sprite_height    = new TreeMap<Integer,Integer> ();

	private TreeMap<Integer,Integer> unseen_tile         = new TreeMap<Integer,Integer> ();
	private TreeMap<Integer,Integer> hide_tile           = new TreeMap<Integer,Integer>();
	private TreeMap<Integer,Integer> dont_change_mask    = new TreeMap<Integer,Integer>();
	/**
	 * reassign_tile holds the restore delay per tile value; reassign_time and reassign_id hold,
	 * per mask index, when the tile changed and the value to write back.
	 */
	private TreeMap<Integer,Long> reassign_tile          = new TreeMap<Integer,Long>();
	private TreeMap<Integer,Long> reassign_time          = new TreeMap<Integer,Long>();
	private TreeMap<Integer,Integer> reassign_id         = new TreeMap<Integer,Integer>();

	/**
	 * Maps a tile value to the value it alternates with, using animation_time as the period;
	 * animation_ctime and animation_id hold, per mask index, the timer start and the original
	 * value.
	 */
	private TreeMap<Integer,Integer> animation_tile      = new TreeMap<Integer,Integer>();
	private TreeMap<Integer,Long> animation_time         = new TreeMap<Integer,Long>();
	private TreeMap<Integer,Long> animation_ctime        = new TreeMap<Integer,Long>();
	private TreeMap<Integer,Integer> animation_id        = new TreeMap<Integer,Integer>();

	private int total_levels;
	private int level_x;
	private int level_y;

	private int tileWidth;
	private int tileHeight;
	private int front_x;
	private int front_y;
	private int levelWidth, levelHeight;

	private int position_x;
	private int position_y;

	private String[] levelInfo;
	private byte[] maskData,tempMaskData;
	/**
	 * These are static, so every instance shares these bitmaps.
	 */
	static Bitmap backImage,frontImage,levelImage,temp_levelImage,temp1_levelImage;
	private int current_level_position;
	private boolean isGameLoad;
	private boolean isLevelComplete;
	private Canvas temp_canvas;

	private long time_sprite;
	private long time_gc;

	/**
	 * Each string is a hex byte offset into the data file where one level starts, so their count
	 * is the number of levels.
	 */
	public Game(int dataFile, Resources resources, int screenWidth,
			        int screenHeight, String[] strings) {
		super(dataFile, resources, screenWidth, screenHeight);
		this.levelInfo = strings;
		total_levels = levelInfo.length;
	}

	public boolean loadGameLevel(int level){
		current_level_position = level;
		return loadGameLevel();
	}

	/**
	 * Reads the level at current_level_position: tile width and height as ints, then four
	 * long-prefixed blocks holding the mask bytes, level image, back image and front image. Past
	 * the last level it marks the levels complete and returns false; it also returns false on any
	 * read or decode failure.
	 */
	public boolean loadGameLevel() {
		boolean result = true;
		try{
			if(current_level_position < total_levels){

				String address = levelInfo[current_level_position];
				DataInputStream dis = new DataInputStream(resources.openRawResource(dataFile));

				int offset = Integer.parseInt(address, 16);
				dis.skipBytes(offset);

				tileWidth = dis.readInt();
				tileHeight = dis.readInt();

				int size = (int)dis.readLong();
				byte[] data = new byte[size];
				dis.readFully(data,0,data.length);
				maskData = data;

				// This copy lets restartGameLevel undo tile changes made during play.
				tempMaskData = Arrays.copyOf(maskData, size);

				size = (int)dis.readLong();
				data = new byte[size];
				dis.readFully(data,0,data.length);

				// Drops the previous level's bitmaps before decoding the new ones. It also clears
				// the timers and hit counts, so they never carry over between levels.
				freeMemory();
				levelImage = BitmapFactory.decodeByteArray(data,0,data.length);
				levelWidth = levelImage.getWidth();
				levelHeight = levelImage.getHeight();


				size = (int)dis.readLong();
				data = new byte[size];
				// Requests collection before each large allocation, because the previous bitmaps
				// were just released.
				System.gc();
				dis.readFully(data,0,data.length);
				backImage = BitmapFactory.decodeByteArray(data,0,data.length);

				size = (int)dis.readLong();
				data = new byte[size];
				System.gc();
				dis.readFully(data,0,data.length);
				frontImage = BitmapFactory.decodeByteArray(data,0,data.length);

				dis.close();
				// The size comes from the current position, so setGamePosition must be called
				// before loading for this bitmap to cover the play area.
				temp_levelImage = Bitmap.createBitmap(screenWidth - position_x, screenHeight - position_y, Bitmap.Config.ARGB_8888);
				temp_canvas = new Canvas(temp_levelImage);
				// Per-index timers and hit counts from the old mask would point at the wrong
				// tiles, so they are dropped.
				clearData();
				isGameLoad = true;

			}
			else{
				isLevelComplete = true;
				result = false;
			}
		}
		catch (Exception e) {
			result = false;
			e.printStackTrace();
			GameUtil.println("loading:"+e.toString());
		}
		return result;
	}

	public boolean isGameLoad(){
		return isGameLoad;
	}

	public void moveLevel(int x,int y){
		level_x = x;
		level_y = y;
	}
	/**
	 * Also records the front layer position, so this must run before drawFrontLevel each frame.
	 */
	public  void drawBackLevel(Canvas canvas) {

		if(backImage != null){
			front_x = this.position_x+level_x;
			front_y =  this.position_y+level_y;
			canvas.drawBitmap(backImage, this.position_x+level_x,level_y+this.position_y, paint);
		}
	}
	public  void drawFrontLevel(Canvas canvas) {
		if(frontImage!= null){
			canvas.drawBitmap(frontImage, front_x,front_y, paint);
		}
	}


	/**
	 * Composes the level into the offscreen bitmap in coordinates relative to position_x and
	 * position_y, then copies it to the screen at that position.
	 */
	public  void drawLevel(Canvas canvas) {
		if(!isLevelComplete){
			if(levelImage != null && temp_levelImage != null){

				// The bitmap is cleared to transparent each frame, which getPixelValue relies on
				// to tell drawn content from empty space.
				temp_levelImage.eraseColor(Color.TRANSPARENT);

				temp_canvas.drawBitmap(levelImage, level_x, level_y, paint);

				// The rectangles are rebuilt from scratch, so a sprite that is no longer drawn
				// stops being hit-testable.
				repeat_sprite_x.clear();
				repeat_sprite_y.clear();
				repeat_sprite_width.clear();
				repeat_sprite_height.clear();

				int index;
				int id;
				// Starts at the screen edge of the first tile cell, kept aligned while scrolled.
				// Example: with level_x -40 and tileWidth 32, i = position_x - 8, which maps to
				// level x 32, column 1.
				for (int i = this.position_x +  level_x%tileWidth; i <  screenWidth; i += tileWidth) {
					for (int j = this.position_y + level_y%tileHeight; j < screenHeight; j+=tileHeight) {

						// Probes a point one pixel inside the cell whose corner is (i, j).
						index  = getMaskIndex(i+1, j+1);

						if(index >= 0 && maskData.length >= index){
							id = maskData[index];
							//doing hide tile
							if(hide_tile.containsKey(id)){
								// Hidden values skip drawing and their restore and alternation
								// timers for this frame.
								continue;
							}

							//doing time action
							reassign_action(index);

							//doing animation tile
							animation_tile_action(id, index);

							if(id >= 1){
								//art image
								if(assignImage.containsKey(id)){
									temp_canvas.drawBitmap(assignImage.get(id), (i-this.position_x) + imageX.get(id), (j-this.position_y) + imageY.get(id), paint);
								}
								try{
									//sprite image
									if(assignSprite.containsKey(id) || repeat_sprite.containsKey(id)){
										Animation anim;

										if(!animation.containsKey(id)){
											if(repeat_sprite.containsKey(id)){
												anim = new Animation(assignAddress.get(id), repeat_sprite.get(id),resources,false);
											}
											else{
												anim = new Animation(assignAddress.get(id), assignSprite.get(id),resources,false);
											}
											animation.put(id, anim);
											anim.start();
										}
										else{
											anim = animation.get(id);
											if(anim.isStop()){

												// A finished one-shot sprite clears its tile to 0. A
												// repeating one restarts, first swapping in any
												// value queued by changeSprite for this index.
												animation.remove(id);

												if(!repeat_sprite.containsKey(id)){
													maskData[index] = 0;
												}

												else {
													if(change_sprite.containsKey(index)){
														id = change_sprite.get(index);
														this.maskData[index] = (byte)id;
														change_sprite.remove(index);
													}
													anim = new Animation(assignAddress.get(id), repeat_sprite.get(id),resources,false);
													animation.put(id, anim);
													anim.start();
												}
											}
										}
										// Starts this index's hit count from the value's life the
										// first time the sprite is seen.
										if(sprite_life.containsKey(id) && !sprite_life_count.containsKey(index)){
											sprite_life_count.put(index, sprite_life.get(id));
											sprite_life_each_time.put(index, System.currentTimeMillis());
										}

										anim = animation.get(id);
										if(anim != null && !anim.isStop()){
											if(repeat_sprite.containsKey(id)){
												anim.setSpriteX((i-this.position_x)+sprite_x.get(id));
												anim.setSpriteY((j-this.position_y)+sprite_y.get(id));
											}
											else {
												anim.setSpriteX(i-this.position_x);
												anim.setSpriteY(j-this.position_y);
											}

											int px = anim.getSpriteX();
											int py = anim.getSpriteY();

											int pw = anim.getWidth();
											int ph = anim.getHeight();

											repeat_sprite_x.put(index, px);
											repeat_sprite_y.put(index, py);
											repeat_sprite_width.put(index, pw);
											repeat_sprite_height.put(index,ph);
											if(sprite_life.containsKey(id)){
												paint.setColor(Color.RED);
												int life = sprite_life.get(id);
												// Draws the life bar: the sprite width is split into
												// one segment per life, one segment per remaining
												// hit, 10 pixels tall above the sprite. Example:
												// width 60, life 3 and 2 hits left give 60/3*2 = 40
												// pixels.
												int sprite_l = pw/life;
												int s = sprite_l*sprite_life_count.get(index);
												temp_canvas.drawRect(px, py-10,px+s, py, paint);
											}
											if(anim.getSprite() != null)
												temp_canvas.drawBitmap(anim.getSprite(), px, py, paint);
										}
									}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}

				canvas.drawBitmap(temp_levelImage, position_x, position_y, paint);
			}
		}
	}

	/**
	 * Restores the mask saved at load and resets scrolling; timers and hit counts are left as they
	 * are.
	 */
	public void restartGameLevel(){
		maskData = Arrays.copyOf(tempMaskData, tempMaskData.length);
		moveLevel(0, 0);
	}

	public void nextGameLevel(){
		current_level_position ++;
		loadGameLevel();
	}

	/**
	 * A level outside the range is ignored. Nothing is loaded until loadGameLevel runs.
	 */
	public void setGameLevel(int level){
		if(level < total_levels)current_level_position = level;

		if(current_level_position < total_levels){
			isLevelComplete = false;
		}
	}

	public void setGamePosition(int x , int y){
		position_x = x;
		position_y = y;
	}

	public void setImage(int tile, int imageDataFile, String address){
		setImage( tile,  imageDataFile,  address, 0,  0);
	}
	public void setImage(int tile, int imageDataFile, String address, int art_x, int art_y){
		assignImage.put(tile, AataUtil.getByteImage(imageDataFile,address,resources));
		this.imageX.put(tile, art_x);
		this.imageY.put(tile, art_y);
	}


	/// animation sprite
	public void setSprite(int tile, int number, String[] address){
		assignSprite.put(tile, number);
		assignAddress.put(tile, address);
	}

	/// repeat sprite
	public void setRepeateSprite(int tile, int number, String[] address){
		setRepeateSprite( tile,  number, 0,  0,  address, 0, 0);
	}
	public void setRepeateSprite(int tile, int number,int x,int y, String[] address){
		setRepeateSprite( tile,  number, x,  y,  address, 0,0);
	}
	public void setRepeateSprite(int tile, int number, String[] address, int enemy_life){
		setRepeateSprite( tile,  number, 0,  0,  address, enemy_life,0);
	}
	public void setRepeateSprite(int tile, int number, String[] address, int enemy_life, long enemy_life_time){
		setRepeateSprite( tile,  number, 0,  0,  address, enemy_life,enemy_life_time);
	}

	/**
	 * An enemy_life of 0 or less registers no life, so the sprite gets no hit count or bar.
	 */
	public void setRepeateSprite(int tile, int number,int x,int y, String[] address,  int enemy_life, long enemy_life_time){
		if(enemy_life > 0){
			sprite_life.put(tile, enemy_life);
			sprite_life_time.put(tile, enemy_life_time);
		}
		repeat_sprite.put(tile, number);
		assignAddress.put(tile, address);
		sprite_x.put(tile, x);
		sprite_y.put(tile, y);
	}

	public void setHideTile(int tile){
		hide_tile.put(tile, tile);
	}

	public void removeHideTile(int tile){
		if(hide_tile.containsKey(tile)){
			hide_tile.remove(tile);
		}
	}

	/**
	 * Once the delay registered for the tile's original value has passed, writes that value back
	 * and ends the timer.
	 */
	private void reassign_action(int index){
		int temp_id;
		if(reassign_time.containsKey(index)){
			temp_id = reassign_id.get(index);
			if((System.currentTimeMillis() - reassign_time.get(index)) > reassign_tile.get(temp_id)){
				changeTileValueByIndex(index, temp_id);
				reassign_time.remove(index);
				reassign_id.remove(index);
			}
		}
	}

	/**
	 * Flips a tile between its original value and the replacement every animation_time
	 * milliseconds. The first start time is pushed forward by index milliseconds, so tiles sharing
	 * a value flip at staggered times. Example: setAnimationTileValue(5, 6, 500) turns a 5 into 6
	 * after about 500 ms and back to 5 about 500 ms later.
	 */
	private void animation_tile_action(int id, int index){
		if(animation_tile.containsKey(id) && !animation_ctime.containsKey(index) ){
			animation_ctime.put(index, System.currentTimeMillis()+index);
			animation_id.put(index, id);
		}

		if(animation_ctime.containsKey(index)){
			int temp_id = animation_id.get(index);
			if((System.currentTimeMillis()-animation_ctime.get(index)) > animation_time.get(temp_id)){
				if(id == temp_id){
					changeTileValueByIndex(index, animation_tile.get(temp_id));
					animation_ctime.put(index, System.currentTimeMillis());
				}
				else{
					changeTileValueByIndex(index, temp_id);
					animation_ctime.put(index, System.currentTimeMillis());
				}
			}
		}
	}

	public void setAnimationTileValue(int argMaskValue, int argReplaceValue, long time){
		animation_tile.put(argMaskValue, argReplaceValue);
		animation_time.put(argMaskValue, time);
	}
	public void setReassignTileValue(int argMaskValue, long time){
		reassign_tile.put(argMaskValue, time);
	}

	public void setUnseenTileValue(int argMaskValue){
		unseen_tile.put(argMaskValue,argMaskValue);
	}

	public void setDontChangeTileValue(int argMaskValue){
		dont_change_mask.put(argMaskValue,argMaskValue);
	}

	/**
	 * Changes nothing and returns false when the current value was registered with
	 * setDontChangeTileValue. A value registered for reassign starts a timer to restore it. A tile
	 * with a hit count loses one hit only after the sprite_life_time cooldown, and is replaced
	 * once a call finds the count already 0. Example: life 2 needs hits to 1 and 0, then one more
	 * call.
	 */
	public boolean changeTileValueByIndex(int index, int newMask){
		boolean result = false;
		int mask = maskData[index];
		if(!dont_change_mask.containsKey(mask)){
			if(reassign_tile.containsKey(mask)){
				reassign_time.put(index, System.currentTimeMillis());
				reassign_id.put(index, mask);
			}

			if(sprite_life_count.containsKey(index)){
				int life_count = sprite_life_count.get(index)-1;
				if(life_count < 0){
					sprite_life_count.remove(index);
					maskData[index] = (byte)newMask;
				}
				else{
					if((System.currentTimeMillis() - sprite_life_each_time.get(index) > sprite_life_time.get(mask))){
						sprite_life_count.put(index, life_count);
						sprite_life_each_time.remove(index);
						sprite_life_each_time.put(index, System.currentTimeMillis());
					}
				}
			}
			else{
				maskData[index] = (byte)newMask;
			}

			if(change_sprite.containsKey(index)){
				change_sprite.remove(index);
			}
			// Returns true even when only a hit was counted and the value stayed the same.
			result = true;
		}
		return result;
	}

	/**
	 * Iterates, in ascending order, the indices of sprites drawn in the last drawLevel.
	 */
	public Iterator<Integer> getSpriteIndex(){
		return repeat_sprite_x.keySet().iterator();
	}

	public Point getSpritePosition(int index){
		Point point = new Point(0,0);

		if(repeat_sprite_x.containsKey(index)){
			point = new Point(repeat_sprite_x.get(index),repeat_sprite_y.get(index));
		}
		return point;
	}

	/**
	 * Queues a value to use when the tile's repeating animation next stops; with now set to true,
	 * nothing is recorded.
	 */
	public void changeSprite(int index, int id, boolean now){
		if(!now){
			change_sprite.put(index, id);
		}
	}

	/**
	 * Tests a screen point against the sprite rectangles from the last drawLevel and returns the
	 * lowest matching mask index or -1; a point on a rectangle's edge does not count.
	 */
	public int isRepeatSpriteIntersect(int x, int y){
		int index = -1;
		int pressed_x = x-this.position_x;
		int pressed_y = y-this.position_y;

		Iterator<Integer> repeat_index =  repeat_sprite_x.keySet().iterator();

		while(repeat_index.hasNext()){
			index = repeat_index.next();
			int ax = repeat_sprite_x.get(index);
			int ay = repeat_sprite_y.get(index);
			int aw = repeat_sprite_width.get(index);
			int ah = repeat_sprite_height.get(index);

			if(pressed_x > ax && pressed_x < (ax+aw) && pressed_y > ay && pressed_y < (ay+ah) ){
				return index;
			}
		}
		return -1;
	}

	/**
	 * Reads the offscreen bitmap from the last frame. A point at or before position_x or
	 * position_y, or off screen, gives 0, as does a transparent pixel.
	 */
	public int getPixelValue(int x, int y){
		int pixelValue = 0;
		if(temp_levelImage != null){
			if(x > this.position_x && x < screenWidth && y > this.position_y && y < screenHeight){
				x = x-this.position_x;
				y = y-this.position_y;
				pixelValue = temp_levelImage.getPixel(x, y);
			}
		}
		return pixelValue;
	}

	public int getTileValueByIndex(int index){
		if(index >= 0){
			if(index < maskData.length){
				return maskData[index];
			}
			else{
				return -1;
			}
		}
		else{
			return -1;
		}
	}

	/**
	 * Returns the tile value under a screen point when something was drawn there, or when nothing
	 * was drawn but the value is registered as unseen. It returns -1 for no tile, for an
	 * unchangeable value, or for a transparent pixel on an ordinary tile.
	 */
	public int getTileValue(int x, int y){
		int id = -1;

		int pixelValue = getPixelValue(x, y);
		int index = getMaskIndex(x, y);

		//bigmask
		if(pixelValue != 0 && index < 0){
			// Drawn content with no tile behind it gives a fixed marker instead of -1.
			return 11111;
		}

		if(index < 0)return -1;


		id = maskData[index];
		if(!dont_change_mask.containsKey(id)){
			if(pixelValue == 0 && unseen_tile.containsKey(id)){
				return id;
			}
			else if(pixelValue != 0 ){
				return id;
			}
		}

		return -1;
	}

	/**
	 * Uses the cell one tile above the point and, unlike getMaskIndex, still accepts empty tiles.
	 */
	public boolean changeTileValueUp(int newId,int x, int y){
		int  index = getMaskIndexUp(x, y-tileHeight);
		if(index > 0 && index < maskData.length ){
			changeTileValueByIndex(index, newId);
			return true;
		}
		return false;
	}
	/**
	 * Acts only when the tile currently holds oldId, and then returns true even if
	 * changeTileValueByIndex refused the change.
	 */
	public boolean changeTileValue(int oldId, int newId, int x, int y){

		int index = getMaskIndex(x, y);
		if(index > 0 && index < maskData.length){
			if(maskData[index] == oldId){
				changeTileValueByIndex(index, newId);
				return true;
			}
		}
		return false;
	}

	private int getMaskIndexUp(int x, int y){
		x = x-(this.position_x + level_x);
		y = y-(this.position_y + level_y);

		if(x >= 0 && y >= 0 && x <= levelWidth && y <= levelHeight){

			int nw = levelWidth/tileWidth;

			int p = x/tileWidth;
			int q = y/tileHeight;
			int pos = (nw*q)+p;

			if((pos <= 0 || pos >= maskData.length) && !reassign_time.containsKey(pos)  && !animation_ctime.containsKey(pos)){
				pos = -1;
			}
			return pos;
		}
		return -1;
	}

	/**
	 * Maps a screen point to a mask index as row times tiles per row plus column. Example: with no
	 * offset, a level width of 320 and 32-pixel square tiles give 10 per row, so (70, 40) maps to
	 * 1*10+2 = 12. An empty tile or index 0 yields -1 unless a restore or alternation timer is
	 * running on that index.
	 */
	private int getMaskIndex(int x, int y){
		x = x-(this.position_x + level_x);
		y = y-(this.position_y + level_y);

		if(x >= 0 && y >= 0 && x <= levelWidth && y <= levelHeight){

			int nw = levelWidth/tileWidth;

			int p = x/tileWidth;
			int q = y/tileHeight;
			int pos = (nw*q)+p;

			if(pos > 0 && pos < maskData.length){
				if(maskData[pos] == 0){
					if(!reassign_time.containsKey(pos)  && !animation_ctime.containsKey(pos)){
						pos = -1;
					}
				}
			}
			else{
				if(!reassign_time.containsKey(pos)  && !animation_ctime.containsKey(pos)){
					pos = -1;
				}
			}
			return pos;
		}
		return -1;
	}

	public  int getLevelWidth(){
		return levelWidth;
	}

	public int getLevelHeight(){
		return levelHeight;
	}

	public int getCurrentLevel(){
		return current_level_position;
	}

	/**
	 * Counts reaching the last level index as completing all levels. The flag also stops
	 * drawLevel, and stays set until setGameLevel clears it.
	 */
	public boolean  isGameLevelsComplete(){
		if(current_level_position>=total_levels-1){
			// Sets the flag once the position is at the last level.
			isLevelComplete =  true;
		}
		return isLevelComplete;
	}

	public int getTotalGameLevels(){
		return total_levels;
	}

	/**
	 * Removes the sprite, life and hide registrations; the image, alternation, restore, unseen and
	 * unchangeable registrations remain.
	 */
	public void clearProperties(){
		this.sprite_life.clear();
		this.sprite_life_time.clear();
		this.repeat_sprite.clear();
		this.assignSprite.clear();
		this.assignAddress.clear();
		this.sprite_x.clear();
		this.sprite_y.clear();
		this.hide_tile.clear();
	}

	/**
	 * Drops per-index runtime state and running animations but keeps every registration made by
	 * tile value.
	 */
	private void clearData(){
		animation_ctime.clear();
		animation_id.clear();
		animation.clear();

		reassign_time.clear();
		reassign_id.clear();

		sprite_life_count.clear();
		sprite_life_each_time.clear();
		change_sprite.clear();
	}

	/**
	 * Releases the shared bitmaps; the draw methods skip their work until the next load.
	 */
	public void freeMemory(){
		temp_levelImage = null;
		frontImage = null;
		backImage = null;
		levelImage = null;
		clearData();
		System.gc();
	}


}
