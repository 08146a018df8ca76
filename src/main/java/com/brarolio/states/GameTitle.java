/*
 * Opening level. onDraw moves through logo, splash and title as time passes, and a tap on the play
 * area in the title sub-state leads to MainMenu through goNextLevel. Assets are loaded only for
 * the medium screen class, the one GameCanvas selects. Touch coordinates and the touch area both
 * use GameUtil's screen placement, so the area tracks the centered play area.
 */
package com.brarolio.states;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brarolio.aata.AataString;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.statements;

public class GameTitle extends GameLevel{

	private Bitmap logo, title;
	/**
	 * Set at construction and reset at each sub-state change, so each wait counts from the start
	 * of its own sub-state.
	 */
	private long wait_time = System.currentTimeMillis();
	private AataString pressContinue;
	private boolean showString;

	GameTitle(GameCanvas gameCanvas) {
		
		super(gameCanvas);
	}

	public void restartProperties(String restartInfo) {

		// No Useful Data Save
	}

	public void load_small_screen_data() {

		
	}

	public void load_medium_screen_data() {

		if(logo== null)
			logo= BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.logo_medium);
		if(title== null)
			title= BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.title_medium);
		if(pressContinue== null)
			pressContinue = new AataString(R.raw.statements_medium,gameCanvas.getResources(), GameUtil.SCREEN_WIDTH+GameUtil.MOVE_X, GameUtil.MOVE_Y+GameUtil.SCREEN_HEIGHT);
		GameUtil.GAME_TITLE_TOUCH_AREA[0] = GameUtil.MOVE_X;
		GameUtil.GAME_TITLE_TOUCH_AREA[1] = GameUtil.MOVE_Y;
		// Width and height are derived from edges. With MOVE_X 320 and SCREEN_WIDTH 960, the width
		// is 640, the play area's width.
		GameUtil.GAME_TITLE_TOUCH_AREA[2] = GameUtil.SCREEN_WIDTH-GameUtil.MOVE_X;
		GameUtil.GAME_TITLE_TOUCH_AREA[3] = GameUtil.SCREEN_HEIGHT-GameUtil.MOVE_Y;
	}

	public void load_large_screen_data() {

		
	}

	public void load_xlarge_screen_data() {

		
	}

	public void onKeyRelease(int keyCode, KeyEvent event) {

		
	}

	public void touchUpAction(int touch_action_x_position,
			int touch_action_y_position) {

		// Empty Clause
	}

	public void onTouchEvent(MotionEvent event) {

		// Taps are accepted only once the title is shown. Raw coordinates are screen coordinates,
		// like the touch area.
		if(event.getAction() == MotionEvent.ACTION_UP && currentSubState == Config.GAME_TITLE) {
			int x = (int)event.getRawX(); int y = (int)event.getRawY();
			if(isClickOnRect(x,y,GameUtil.GAME_TITLE_TOUCH_AREA)) {
				// toString returns GAME_TITLE, so goNextLevel installs a new MainMenu.
				goNextLevel();
			}
		}
	}

	public void onDraw(Canvas canvas) {
	
		switch(currentSubState) {
			case Config.GAME_LOGO:
			{
				p.setColor(Color.WHITE);
				canvas.drawRect(0, 0,GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT, p);
				drawImageInCenter(canvas, logo);
				// After more than 6000 ms of logo the splash begins, and the timer restarts for
				// the splash wait.
				if(System.currentTimeMillis() - wait_time > Config.LOGO_SLEEP_TIME) {
					wait_time = System.currentTimeMillis();changeSubState(Config.GAME_SPLASH);
				}
			}
			break;
			case Config.GAME_SPLASH:
			{
				p.setColor(Color.BLUE);
				canvas.drawRect(0, 0,GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT, p);
				drawImageInCenter(canvas, title);
				if(System.currentTimeMillis() - wait_time > Config.SPLASH_SLEEP_TIME) {
					wait_time = System.currentTimeMillis();changeSubState(Config.GAME_TITLE);
				}
			}
			break;
			case Config.GAME_TITLE:
			{
				p.setColor(Color.BLUE);
				canvas.drawRect(0, 0,GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT, p);
				drawImageInCenter(canvas, title);
				// The blinking prompt is drawn only in the title sub-state, the one that accepts
				// taps.
				pressContinue.drawBlinkString(Config.TITLE_STRING_SLEEP_TIME, canvas, 0,100,statements.Line.PRESS_HERE, true);
			}
			break;
		}
	}

	public String toString() {

		// goNextLevel and changeSubState compare against this name.
		return DataStoreConfig.GAME_TITLE;
	}
}
