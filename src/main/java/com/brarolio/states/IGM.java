/*
 * Runs the in-game menu screen, which offers a Resume button and a home button over a background.
 * Touch down and move events light at most one of the two buttons, and the release in
 * touchUpAction performs the action: Resume calls goPreLevel on any release inside it, while home
 * calls goNextLevel only if it is lit. The back key replays a release just inside Resume. Layout
 * is computed only in the medium load, which writes the shared GameUtil rectangles that
 * onTouchEvent, touchUpAction and onDraw all read.
 */
package com.brarolio.states;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brarolio.adventurehorserun.AdventureHorseRun;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.nbutton_medium;

public class IGM extends CommonMMIGM 
{
	private Bitmap background;

	private boolean isResumeClick;
	private boolean isMainMenuClick;
	
	private int move_common_x = 0;
	private int move_common_y = 0;
	private final int SETTING_MENU_SIZE = 3;

	IGM(GameCanvas gameCanvas) 
	{
		super(gameCanvas);
	}

	@Override
	public void restartProperties(String restartInfo) 
	{
		
	}

	@Override
	public void load_small_screen_data() 
	{
		// Set before the base load runs, so anything that load reads from it already sees three.
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_small_screen_data();
	}

	@Override
	public void load_medium_screen_data() 
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_medium_screen_data();
		
		// Decoded only on the first medium load; later loads keep the same bitmap.
		if (background == null)
			background = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.background_medium);
		
		Point d = button.getWidthHeight(nbutton_medium.Frame.FRAME_HOMEPRESS);
		// Pins the home button 10 px from the right edge and 15 px from the bottom; on an 800x480
		// screen a 100x60 button lands at (690, 405).
		GameUtil.IGM_MM_TOUCH_AREA[0] 	= GameUtil.SCREEN_WIDTH - d.x - 10;
		GameUtil.IGM_MM_TOUCH_AREA[1] 	= GameUtil.SCREEN_HEIGHT - d.y - 15;
		GameUtil.IGM_MM_TOUCH_AREA[2] 	= d.x;
		GameUtil.IGM_MM_TOUCH_AREA[3] 	= d.y;
		
		d = button.getWidthHeight(nbutton_medium.Art.ART_RESUMEPRESS);
		// Centers Resume horizontally and raises it 70 px above the bottom; a 200x60 button on
		// 800x480 with MOVE_X 0 gives (300, 350).
		GameUtil.IGM_RESUME_TOUCH_AREA[0] = (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH)/2 - d.x/2;
		GameUtil.IGM_RESUME_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - d.y - 70;		
		GameUtil.IGM_RESUME_TOUCH_AREA[2] = d.x;
		GameUtil.IGM_RESUME_TOUCH_AREA[3] = d.y;
	}

	@Override
	public void load_large_screen_data() 
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_large_screen_data();
	}

	@Override
	public void load_xlarge_screen_data() 
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_xlarge_screen_data();
	}

	@Override
	public void onKeyRelease(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (currentSubState == Config.IGM)
			{
				// A point five pixels in from the corner falls inside the rectangle, and the
				// Resume branch does not check isResumeClick, so this synthetic release resumes
				// even with no earlier press.
				touchUpAction(GameUtil.IGM_RESUME_TOUCH_AREA[0] + 5, GameUtil.IGM_RESUME_TOUCH_AREA[1] + 5);
			}
			
			else
			{
				super.onKeyRelease(keyCode, event);
			}
		}
	}

	@Override
	public void touchUpAction(int x, int y) 
	{
		super.touchUpAction(x, y);
		
		if (currentSubState == Config.IGM)
		{
			if (isClickOnRect(x, y, GameUtil.IGM_RESUME_TOUCH_AREA))
			{
				isMainMenuClick = false;
				isResumeClick = false;
				goPreLevel();
			}
			
			else if (isMainMenuClick && isClickOnRect(x, y, GameUtil.IGM_MM_TOUCH_AREA))
			{
				isMainMenuClick = false;
				isResumeClick = false;
				goNextLevel();
			}
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) 
	{
		super.onTouchEvent(event);

		int action = event.getAction();
		// Raw coordinates are relative to the whole screen, not to the view.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			if (currentSubState == Config.IGM)
			{
				// The assignments leave at most one flag true: a hit on Resume sets it and clears
				// home, otherwise home takes the result of its own test, so a touch outside both
				// clears both.
				if (isResumeClick = isClickOnRect(x, y, GameUtil.IGM_RESUME_TOUCH_AREA))
				{
					isMainMenuClick = false;
				}
				else if (isMainMenuClick = isClickOnRect(x, y, GameUtil.IGM_MM_TOUCH_AREA))
				{
					isResumeClick = false;
				}
			}
			break;

		// Re-tested on every move, so dragging onto or off a button moves the highlight with the
		// finger.
		case MotionEvent.ACTION_MOVE:
			if (currentSubState == Config.IGM)
			{
				if (isResumeClick = isClickOnRect(x, y, GameUtil.IGM_RESUME_TOUCH_AREA))
				{
					isMainMenuClick = false;
				}
				else if (isMainMenuClick = isClickOnRect(x, y, GameUtil.IGM_MM_TOUCH_AREA))
				{
					isResumeClick = false;
				}
			}
			break;
		}
	}

	@Override
	public void onDraw(Canvas canvas) 
	{
		if (isLoadComplete)
		{
			((AdventureHorseRun) gameCanvas.getContext()).addAdmob();
			drawImageInCenter(canvas, background);

			// -- draw IGM here!!
			p.setColor(Color.RED);
			p.setTextSize(20);
			canvas.drawText("IGM", 200, 20, p);
			
			if (isResumeClick)
			{
				button.drawArt(canvas, GameUtil.IGM_RESUME_TOUCH_AREA[0], GameUtil.IGM_RESUME_TOUCH_AREA[1], nbutton_medium.Art.ART_RESUMEPRESS);
			}
			else
			{
				button.drawArt(canvas, GameUtil.IGM_RESUME_TOUCH_AREA[0], GameUtil.IGM_RESUME_TOUCH_AREA[1], nbutton_medium.Art.ART_RESUMERELEASE);
			}
			
			if (isMainMenuClick)
			{
				button.drawArt(canvas, GameUtil.IGM_MM_TOUCH_AREA[0], GameUtil.IGM_MM_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_HOMEPRESS);
			}
			else
			{
				button.drawArt(canvas, GameUtil.IGM_MM_TOUCH_AREA[0], GameUtil.IGM_MM_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_HOMERELEASE);
			}
			// Drawn after the buttons, so the shared layer is painted over them.
			super.onDrawCommon(canvas, move_common_x, move_common_y);
		}
	}

	@Override
	public String toString() 
	{
		return DataStoreConfig.IGM_STATE;
	}
}
