/*
 * Holds the level code list as a three-entry string array.
 */
package com.brarolio.data;

public interface gamelevel_medium {
	public static final String[] GAME_LEVEL = { "0", "af735", "c91e8", };
}
