/*
 * Compile-time constants shared by every level: debug and cheat flags, timings in milliseconds,
 * event and state names, integer codes for sub-states, menu items, screen-size classes and drag
 * directions, and the fixed play-area size in DEVICES, whose first row is read as width then
 * height. Codes from different groups reuse the same numbers, with six of them equal to 0, so a
 * code only has meaning inside the one comparison or switch that reads it.
 */
package com.brarolio.states;

public interface Config {

	// General Config
	public static final boolean ENABLE_CHEAT     = false;
	public static final boolean ENABLE_DEBUG     = false;	
	public static final long CHEAT_TIME          = 1000;
	public static final String NEXT_STATE        = "NEXT_STATE";
	public static final String RESTART_GAME      = "RESTART_GAME";
	public static final long GAME_OUT_TIME       = 4000; // 4 Sec.
	public static final long LEVEL_CHANGE_TIME   = 5000; // 5 Sec.
	public static final long GAME_WIN_TIME       = 4000; // 4 Sec.
	public static final long GAME_RESTART_TIME   = 500; //  1/2 Sec.
	
	// Event Constant
	public static final String  GAME_OUT         = "GAME_OUT";
	public static final String  GAME_WIN         = "GAME_WIN";
	public static final String  GAME_LEVEL_CHANGE= "GAME_LEVEL_CHANGE";
	
	// General Type For GameLevel
	public static final int MAIN_MENU            = 0;
	public static final int IGM                  = 0;
	public static final int GAME_LOGO            = 0;
	public static final int DOWN                 = 1;
	public static final int SMALL_SCREEN         = 0;
	public static final int UP                   = 0;
	public static final int MEDIUM_SCREEN        = 1;
	/**
	 * The four screen classes 0 to 3 are the cases of GameLevel.loadData's switch; GameCanvas
	 * picks MEDIUM_SCREEN on both of its branches.
	 */
	public static final int LARGE_SCREEN         = 2;
	public static final int XLARGE_SCREEN        = 3;
	public static final int MM_EXIT              = 3;
	public static final int MM_START             = 4;
	public static final int ABOUT                = 1;
	public static final int HELP                 = 2;
	public static final int SOUND_SETTING        = 9;
	public static final int LEVEL_SETTING        = 10;
	public static final int IGM_RESUME           = 7;
	public static final int IGM_MM               = 6;
	public static final int IAP_NOTE             = 11;
	public static final int MORE                 = 8;
	/**
	 * GAME_LOGO (0), GAME_SPLASH (1) and GAME_TITLE (2) are the GameTitle sub-states in display
	 * order.
	 */
	public static final int GAME_SPLASH          = 1;
	public static final int GAME_TITLE           = 2;
	/**
	 * GameTitle shows the logo for LOGO_SLEEP_TIME ms and the splash for SPLASH_SLEEP_TIME ms,
	 * each timed from the moment that sub-state began.
	 */
	public static final int SPLASH_SLEEP_TIME    = 5000;
	public static final int LOGO_SLEEP_TIME      = 6000;
	public static final int NULL                 = 0;
	public static final int NEGATIVE             = -10;
	public static final int LEFT                 = 2;
	public static final int RIGHT                = 3;
	public static final int RECT_SIZE            = 4;
	public static final int SELECTED_LEVEL       = 1;
	public static final int LEVEL1               = 0;
	public static final int LEVEL2               = 1;
	public static final int LEVEL3               = 2;	
	/**
	 * These are the values GameLevel.dragDirection returns; it returns 0 when no drag is active,
	 * which matches none of them.
	 */
	public static final int DRAG_UP              = 2;
	public static final int DRAG_DOWN            = 1;	
	public static final int DRAG_LEFT            = 3;
	public static final int DRAG_RIGHT           = 4;	
	/**
	 * Blink interval in ms that GameTitle passes to drawBlinkString.
	 */
	public static final int TITLE_STRING_SLEEP_TIME = 200;
	
	// Device Screen Setting
	public static final int [][] DEVICES = {{640,400}};
	
	public static final boolean IAP_APP   = false;
	public static final boolean MONEY_APP = false;

}
