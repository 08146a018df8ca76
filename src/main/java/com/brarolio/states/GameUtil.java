/*
 * Holds static state shared by the game's screen classes: one Paint, a resource map, the screen
 * size and offset, and the touch rectangles that screens fill in while loading and then test taps
 * against. Each touch area is four ints, x, y, width and height, the order IGM and MainMenu use
 * when they set them from button sizes. The starting values last only until a load method
 * overwrites them, so a screen's load must run before its hit tests and drawing.
 */
package com.brarolio.states;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.TreeMap;

public final class GameUtil {
	private GameUtil() 
	{
	}

	static Paint paint = new Paint();

	/**
	 * TreeMap orders keys by comparing them, so every key must be Comparable with the others;
	 * mixing key types such as String and Integer throws ClassCastException.
	 */
	static TreeMap<Object, Object> resource = new TreeMap<Object, Object>();
	
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	
	/**
	 * Left offset of the usable area; screens center a button of width w at (MOVE_X +
	 * SCREEN_WIDTH)/2 - w/2, so 0, 800 and 200 give x = 300.
	 */
	public static int MOVE_X;
	public static int MOVE_Y;

	static String[] statements;

	static int[] CHEAT_TOUCH_AREA    			 = { 0, 0, 0, 0 };
	
	static int[] SETTING_TOUCH_AREA  			 = { 0, 0, 0, 0 };
	static int[][] SETTING_MENU_TOUCH_AREA 		 = { {0,0,0,0}, {0,0,0,0} };
	static boolean[] SELECT_SETTING_MENU 		 = { false, false };
	static String[][] SETTING_MENU_BUTTON 		 = { {"",""}, {"",""} , {"",""} , {"",""}  };
	static int[] SETTING_MENU_STATE 			 = { 0, 0 , 0 , 0};
	static int[] SETTING_MENU_DOWN_TOUCH_AREA    = { 0, 0, 0, 0 };
	static int[] SETTING_MENU_UP_TOUCH_AREA 	 = { 0, 0, 0, 0 };

	static int[] LEVEL_SETTING_EXIT_TOUCH_AREA 	 = { 0, 0, 0, 0 };
	
	static int[] LEVEL_SETTING_LEFT_TOUCH_AREA 	 = { 0, 0, 0, 0 };
	static int[] LEVEL_SETTING_RIGHT_TOUCH_AREA	 = { 0, 0, 0, 0 };

	static int[] IAP_NOTE_EXIT_TOUCH_AREA 		 = { 0, 0, 0, 0 };
	static int[] IAP_BUY_TOUCH_AREA 		 	 = { 0, 0, 0, 0 };
	
	static int[] MORE_BUTTON_TOUCH_AREA 		 = { 0, 0, 0, 0 };
	static int[] EXIT_BUTTON_TOUCH_AREA 		 = { 10, 50, 0, 0 };
	static int[] MM_START_TOUCH_AREA 			 = { 400, 250, 0, 0 };

	static int[] HELP_RIGHT_BUTTON_TOUCH_AREA    = { 10, 250, 0, 0 };
	static int[] MORE_RIGHT_BUTTON_TOUCH_AREA    = { 0, 0, 0, 0 };
	static int[] HELP_LEFT_BUTTON_TOUCH_AREA     = { 10, 250, 0, 0 };
	static int[] MORE_LEFT_BUTTON_TOUCH_AREA     = { 0, 0, 0, 0 };

	static int[] IGM_RESUME_TOUCH_AREA 			 = { 400, 250, 0, 0 };
	static int[] IGM_MM_TOUCH_AREA 				 = { 10, 50, 0, 0 };

	static int[] RESTART_TOUCH_AREA 			 = { 0, 0, 0, 0 };
	
	static int[] EXIT_YES 						 = { 100, 100, 0, 0 };
	static int[] EXIT_NO 						 = { 200, 100, 0, 0 };

	static int[] ABOUT_AREA 					 = { 100, 150, 0, 0 };
	static int[] HELP_AREA 					     = { 200, 200, 0, 0 };
	static int[] EXIT_EXIT_TOUCH_AREA 			 = { 300, 100, 0, 0 };
	static int[] ABOUT_EXIT_TOUCH_AREA 			 = { 300, 150, 0, 0 };
	static int[] HELP_EXIT_TOUCH_AREA 			 = { 300, 200, 0, 0 };
	static int[] MORE_EXIT_TOUCH_AREA 			 = { 300, 200, 0, 0 };

	static int[] CLICK_ON_MORE 					 = { 0, 0 , 0, 0};

	static int[] MM_IGM_TOUCH_AREA 				 = { 500, 50, 0, 0 };
	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT are read once, when GameUtil is first initialized, so later
	 * writes to them do not resize this rectangle.
	 */
	static int[] GAME_TITLE_TOUCH_AREA 			 = { 0, 0, GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT };
	
	/**
	 * Debug println
	 * 
	 * @param s 	
	 */
	public static void println(String s) 
	{ 
	}

	/**
	 * Draw the Bounded area
	 * 
	 * @param c The canvas
	 */
	public static void drawDebug(Canvas c)
	{
	}
}
