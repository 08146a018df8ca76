/*
 * Base class for every screen state. Its constructor starts a background load of the assets for
 * the canvas's screen type, and sets isLoadComplete when the load ends. goNextLevel chooses the
 * following level from this level's toString name. goPreLevel returns from the in-game menu to the
 * level saved in preLevel. Subclasses supply drawing, input, per-screen loading and state restore,
 * and share the centering, hit-test and drag helpers.
 */
package com.brarolio.states;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class GameLevel {
	
	protected GameLevel preLevel;
	protected GameLevel nextLevel;
	protected GameCanvas gameCanvas;
	protected Paint p;
	protected int currentSubState;
	protected int dragX; protected int dragY;
	protected boolean isDrag = false;
	protected int touchX; protected int touchY;
	protected boolean isLoadComplete;

	GameLevel(GameCanvas gameCanvas) {	
		
		this.gameCanvas = gameCanvas;
		p = new Paint();
		try {
			// This runs inside the base constructor, so the loader thread can start before
			// subclass field initializers run. An initializer on a field the loader sets would
			// then overwrite the loaded value.
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setLoadComplete(boolean argLoad) {

		isLoadComplete = argLoad;
	}

	protected void setPreLevel(GameLevel argLevel) {
		
		preLevel = argLevel;
	}

	protected void setNextLevel(GameLevel argLevel) {
		
		nextLevel = argLevel;
	}

	protected void goNextLevel() {

		Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
		// A level switch happens only while nextLevel is null; otherwise the call just plays the
		// click and requests collection. The outgoing level is marked not loaded in each branch
		// except the title's.
		if(nextLevel== null) {
			String level_name = toString();
			// Title goes to MainMenu, MM goes to GamePlay, and IGM goes to MainMenu. Any other
			// name is treated as gameplay and opens a new IGM that keeps the current level as its
			// previous level.
			if(level_name.equals(DataStoreConfig.GAME_TITLE)) {
				gameCanvas.setCurrentLevel(new MainMenu(gameCanvas));		
			} else if(level_name.equals(DataStoreConfig.MM_STATE)) {
				gameCanvas.getCurrentLevel().setLoadComplete(false);
				gameCanvas.setCurrentLevel(new GamePlay(gameCanvas));
			} else if(level_name.equals(DataStoreConfig.IGM_STATE)) {
				gameCanvas.getCurrentLevel().setLoadComplete(false);
				gameCanvas.setCurrentLevel(new MainMenu(gameCanvas));
			} else {
				gameCanvas.getCurrentLevel().setLoadComplete(false);
				GameLevel temp_gameLevel = new IGM(gameCanvas);
				temp_gameLevel.setPreLevel(gameCanvas.getCurrentLevel());
				gameCanvas.setCurrentLevel(temp_gameLevel);		
			}
		}
		// Releasing memory on system
		System.gc();
	}

	protected void goPreLevel() {
		
		// Only the IGM goes back. The previous level is reinstated and marked loaded again, since
		// its assets were never released.
		if(toString().equals(DataStoreConfig.IGM_STATE)) {
			gameCanvas.getCurrentLevel().setLoadComplete(false);
			gameCanvas.setCurrentLevel(preLevel);
			gameCanvas.getCurrentLevel().setLoadComplete(true);
		}
		// Releasing memory on system
		System.gc();
	}

	protected void changeSubState(int argState) {
			
		// No click sound plays while GameTitle is current, so the timed logo-to-splash-to-title
		// steps stay silent.
		if(!gameCanvas.toString().equalsIgnoreCase(DataStoreConfig.GAME_TITLE))
			Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
		currentSubState = argState;
	}

	protected void drawImageInCenter(Canvas canvas, Bitmap src) {
	
	     if(src== null) return;
	     // Centers between the play area's offset and its far edge. Example: MOVE_X 320 and
	     // SCREEN_WIDTH 960 give a center of 640, so a 200-pixel-wide bitmap is drawn at x 540.
	     int x = (GameUtil.MOVE_X+GameUtil.SCREEN_WIDTH)/2 - src.getWidth() / 2;
	     int y = (GameUtil.MOVE_Y+GameUtil.SCREEN_HEIGHT)/2 - src.getHeight() / 2;
	     canvas.drawBitmap(src, x, y, p);
	}

	protected void drawImageInCenter(Canvas canvas, Bitmap src, int moveX, int max_width) {
		
	     if(src== null) return;
	     try {
	    	 // Pans a bitmap wider than the area in proportion to moveX/max_width. Example: width
	    	 // 1200, SCREEN_WIDTH 960, moveX 50 and max_width 100 give (240*50)/100 = 120. A
	    	 // max_width of 0 throws ArithmeticException, which is caught, so nothing is drawn.
	    	 int move_X = (src.getWidth()-GameUtil.SCREEN_WIDTH)*moveX/max_width;
	    	 int x = GameUtil.MOVE_X;
		     int y = (GameUtil.MOVE_Y+GameUtil.SCREEN_HEIGHT)/2 - src.getHeight() / 2;
		     canvas.drawBitmap(src, x+move_X, y, p);
	     }	catch(Exception e) {
	    	 if(Config.ENABLE_DEBUG) e.printStackTrace();
	     }
	}

	protected Point drawImageInCenter(Canvas canvas, Bitmap src, int moveX, int moveY, int width, int height) {
	
	     // Returns the top-left corner used; a null bitmap draws nothing and reports (0,0).
	     if(src== null) return new Point(0,0);
	     int x = (width / 2) - src.getWidth() / 2;
	     int y = (height / 2)-src.getHeight() / 2;
	     canvas.drawBitmap(src, x+moveX, y+moveY, p);
	     return new Point(x+moveX, y+moveY);
	}

	protected int dragDirection(int x, int y, int dragPointX, int dragPointY) {
	
		// The larger axis wins and ties count as vertical. Example: start (100,100), now (130,90)
		// gives xDiff 30 and yDiff 10, and x is greater, so DRAG_RIGHT.
		if(!isDrag) return 0;
		int xDiff,yDiff;
		xDiff = x - dragPointX;
		yDiff = y - dragPointY;
		if(xDiff<0) xDiff = -xDiff;
		if(yDiff<0) yDiff = -yDiff;
		if(xDiff>yDiff) {
			if(x<dragPointX) return Config.DRAG_LEFT;
			return Config.DRAG_RIGHT;
		} else {
			if(y<dragPointY) return Config.DRAG_UP;
			return Config.DRAG_DOWN;
		}	
	}

	protected boolean isClickOnRect(int x, int y, int[] rect) {
		
		// rect holds {x, y, width, height}; the comparisons are strict, so points on an edge do
		// not count.
		return x>rect[0] && x<(rect[0]+rect[2]) && y>rect[1] && y<(rect[1]+rect[3]);
	}

	protected boolean isClickOnRect(int x, int y, int rect_x,int rect_y, int rect_width, int rect_height) {
		
		return x>rect_x && x<(rect_x + rect_width) && y>rect_y && y<(rect_y+rect_height);
	}

	public int getCurrentSubState() {
		
		return currentSubState;
	}

	public void loadData() {
		
		int screenType = gameCanvas.getScreenType();
		// A screen type outside 0 to 3 starts no thread, and isLoadComplete stays false.
		switch(screenType) {
		case Config.SMALL_SCREEN:
			new Thread(new Runnable () {
				public void run() {
					load_small_screen_data();
					isLoadComplete = true;
				}
			}).start();
			break;
		case Config.MEDIUM_SCREEN:
			new Thread(new Runnable () {
				public void run() {
					load_medium_screen_data();
					isLoadComplete = true;
				}
			}).start();
			break;
		case Config.LARGE_SCREEN:
			new Thread(new Runnable () {
				public void run() {
					load_large_screen_data();
					isLoadComplete = true;
				}
			}).start(); 
			break;
		case Config.XLARGE_SCREEN:
			new Thread(new Runnable () {
				public void run() {
					load_xlarge_screen_data();
					isLoadComplete = true;
				}
			}).start();
			break;
		}
	}
	
	public abstract void load_small_screen_data();
	public abstract void load_medium_screen_data();
	public abstract void load_large_screen_data();
	public abstract void load_xlarge_screen_data();
	public abstract void onDraw(Canvas canvas);
	public abstract void onKeyRelease(int keyCode, KeyEvent event);
	public abstract void onTouchEvent(MotionEvent event); 
	public abstract void touchUpAction(int touch_x_position, int touch_y_position); 
	public abstract void restartProperties(String restartInfo);
}
