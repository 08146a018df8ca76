/*
 * File name, key names and sentinel values used by DataStore. GAME_TITLE, MM_STATE and IGM_STATE
 * also serve as the names that levels return from toString.
 */
package com.brarolio.states;

import android.content.Context;

public interface DataStoreConfig {

	public static final String FILE_NAME  = "Game_Name";
	public static final String GAME_STATE = "Game_State";
	public static final String GAME_LEVEL = "Game_level";
	public static final String GAME_TITLE = "Game_Title";
	public static final String SOUND_ENABLE = "Sound_Enable";
	public static final String MM_STATE   = "Mm_State";
	public static final String IGM_STATE  = "Igm_State";
	public static final String POINTS     = "Points";
	public static final String TIME_HOME  = "Time_Home";
	public static final String MONEY      = "Money";
	public static final long HOME_TIME    = 5000;
	/**
	 * The default that getValue returns for a missing key.
	 */
	public static final String NULL       = "NULL";
	public static final int FILE_MODE     = Context.MODE_PRIVATE;
}
