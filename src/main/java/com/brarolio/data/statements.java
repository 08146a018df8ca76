/*
 * Maps each text line of the game, such as credits, help, results and menu labels, to a string
 * code held in one constant interface.
 */
package com.brarolio.data;

public final class statements {
	public interface Line {
		/**
		 * GAME_NAME is the only code written as a single character.
		 */
		public static final String GAME_NAME = "0",
				PRODUCER = "5a33", PRODUCER_NAME = "633f",
				GDESIGNER_NAME = "7c4e", SDESIGNER = "94e7",
				PROGRAMER_NAME = "4b39", TESTERS_NAMES = "a0dc",
				HORSE_JUMP = "130d3", ENTER_GAP = "121ba";
		public static final String RESTART = "11757",
				HELP = "2e53", SOUND_DESIGNER = "88c2",
				GRAPHICS_DESIGNER = "6e14", PROGRAMER = "4122",
				TESTERS = "9adb", CONTACT_INFO = "b8b3", EXIT_INFO = "332c",
				ABOUT_INFO = "151d", GAME_WIN = "d899", GAME_OUT = "cd45",
				ABOUT = "12a1e", VERSION = "299b", CONTACT = "ae62",
				POINTS = "12217", PRESS_HERE = "8e3",
				LEVEL = "fe5f";
		public static final String MORE_GAME = "106ab";
	}

	public interface Palate {

	}
}
