/*
 * Game view. The constructor fits the fixed play area onto the screen, loads the sound setting,
 * and picks the starting level from saved state. Placement is published through GameUtil's static
 * MOVE_X/MOVE_Y offsets and SCREEN_WIDTH/SCREEN_HEIGHT edges, which the levels read. Surface
 * callbacks start and stop a GameThread that calls onDraw in a loop. Touch and key events go to
 * whichever level setCurrentLevel last installed.
 */
package com.brarolio.states;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback{
	
	private Context context;
	private SurfaceHolder surfaceHolder;
	private GameLevel currentLevel;
	private GameThread gameThread;
	private int screenType;
	private Player player;

	public GameCanvas(Context argContext) {
		
		super(argContext);
		context = argContext;
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		// Get Parameter: Screen Width, Screen Height
		int screen_width = getResources().getDisplayMetrics().widthPixels;
		int screen_height = getResources().getDisplayMetrics().heightPixels;
		// When the screen is shorter than the play area, no offset is computed and
		// GameUtil.MOVE_X/MOVE_Y keep their earlier values.
		if(Config.DEVICES[0][1]> screen_height) {
			screenType = Config.MEDIUM_SCREEN;
		} else {
			// Center the fixed-size play area on the screen
			final int add_x = (screen_width/2)-(Config.DEVICES[0][0]/2);
			final int add_y = (screen_height/2)-(Config.DEVICES[0][1]/2);
			GameUtil.MOVE_X = add_x; GameUtil.MOVE_Y = add_y;
			// Example on a 1280x800 screen: add_x = 640-320 = 320 and add_y = 400-200 = 200, so
			// width becomes 960 and height 600. These are the right and bottom edges of the
			// centered area, not its size.
			screen_width = Config.DEVICES[0][0]+add_x;
			screen_height = Config.DEVICES[0][1]+add_y;
			screenType = Config.MEDIUM_SCREEN;
		}
		// When no sound setting has ever been saved, sound starts enabled.
		player = Player.newInstance(argContext,true);
		if(DataStore.newInstance().isValueContain(DataStoreConfig.SOUND_ENABLE))
			player.setSoundEnable(DataStore.newInstance().getBooleanValue(DataStoreConfig.SOUND_ENABLE));
		else player.setSoundEnable(true);
		GameUtil.SCREEN_WIDTH = screen_width;  GameUtil.SCREEN_HEIGHT = screen_height;
		String gameSaveState = DataStore.newInstance().getValue(DataStoreConfig.GAME_STATE);
		// Money and points are reset to the string "0" each time the canvas is built.
		DataStore.newInstance().save(DataStoreConfig.MONEY,"0");
		DataStore.newInstance().save(DataStoreConfig.POINTS,"0");
		// MM or IGM state opens MainMenu, and "NULL" (nothing saved) opens GameTitle. Any other
		// string is saved play data: it is restored into a GamePlay, which is set as the previous
		// level of a new IGM shown first.
		if(gameSaveState.equals(DataStoreConfig.MM_STATE)) {
			currentLevel = new MainMenu(this);
		} else if(gameSaveState.equals(DataStoreConfig.IGM_STATE)) {
			currentLevel = new MainMenu(this);
		} else if(!gameSaveState.equals(DataStoreConfig.NULL)){
			GameLevel temp_gamePlay = new GamePlay(this);
			GameLevel temp_Igm = new IGM(this);
			temp_gamePlay.restartProperties(gameSaveState);
			temp_Igm.setPreLevel(temp_gamePlay);
			currentLevel = temp_Igm;
		} else currentLevel = new GameTitle(this);
	}

	public Context getGameContext() {
		
		return context;
	}

	public int getScreenType() {
		
		return screenType;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		// Every key release is reported as handled.
		currentLevel.onKeyRelease(keyCode, event);
		return true;
	}

	public void setCurrentLevel(GameLevel argGameLevel) {	
		
		currentLevel = argGameLevel;
	}

	public GameLevel getCurrentLevel() {
		
		return currentLevel;
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		
		// A new thread is built each time the surface is created, since a finished Thread cannot
		// be started again.
		gameThread = new GameThread(surfaceHolder, this);
		gameThread.setRun(true);
		gameThread.start();
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		
		// The loop ends via setRun(false); join waits out the frame being drawn. surfaceCreated
		// builds a fresh thread each time.
		gameThread.setRun(false);
		try {
			gameThread.join();
		} catch (InterruptedException e) {
		}
		gameThread = null;
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		
		// Empty Clause
	}

	public boolean onTouchEvent(MotionEvent event) {
		
		if(currentLevel!= null) {
			currentLevel.onTouchEvent(event);
		}
		return true;
	}

	public void onDraw(Canvas canvas) {
		
		// The clip uses SCREEN_WIDTH/SCREEN_HEIGHT as right and bottom edges, limiting drawing to
		// the centered play area.
		canvas.clipRect(GameUtil.MOVE_X,GameUtil.MOVE_Y, GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT);
		if(currentLevel!= null) {
			currentLevel.onDraw(canvas);
			GameUtil.drawDebug(canvas);
		}
	}

	public String toString() {

		// Returns the current level's name; GameLevel.changeSubState compares it to silence clicks
		// on the title.
		return currentLevel.toString();
	}
}
