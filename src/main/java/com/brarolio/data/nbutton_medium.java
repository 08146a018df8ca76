/*
 * Holds the button image codes: art constants, press and release aliases over them, and a frame
 * table whose named entries point at numbered frames. Each alias repeats a value from the numbered
 * set, so callers may use either name.
 */
package com.brarolio.data;

public final class nbutton_medium {
	public interface Art {
		public static final String ART_1 = "c", ART_2 = "760", ART_3 = "e12",
				ART_4 = "139f", ART_5 = "18c4", ART_6 = "1e7d",
				ART_7 = "23de", ART_8 = "2901", ART_10 = "3023",
				ART_11 = "321e", ART_12 = "342b", ART_13 = "35a6",
				ART_14 = "36dc", ART_15 = "390c", ART_16 = "3a7c",
				ART_17 = "3bab", ART_18 = "3c8d", ART_19 = "3df1",
				ART_20 = "3ed1", ART_21 = "1ee7b", ART_22 = "24d73",
				ART_23 = "252a2", ART_24 = "2581d", ART_25 = "25a5d",
				ART_26 = "25b97", ART_27 = "25c61", ART_28 = "25e66",
				ART_29 = "25f08", ART_30 = "26064", ART_31 = "26143",
				ART_9 = "2de8";
		/**
		 * Suffixes here do not follow ART numbering: ART_ARTNAME11 equals ART_9, ART_ARTNAME12
		 * equals ART_10 and ART_ARTNAME24 equals ART_22; only 1, 2 and 31 line up.
		 */
		public static final String ART_ARTNAME1 = "c",
				ART_ARTNAME2 = "760", ART_ARTNAME11 = "2de8",
				ART_ARTNAME12 = "3023", ART_ARTNAME13 = "321e",
				ART_ARTNAME14 = "342b", ART_ARTNAME15 = "35a6",
				ART_ARTNAME16 = "36dc", ART_ARTNAME17 = "390c",
				ART_ARTNAME24 = "24d73", ART_ARTNAME25 = "252a2",
				ART_ARTNAME26 = "2581d", ART_ARTNAME29 = "25c61",
				ART_ARTNAME30 = "25e66", ART_ARTNAME31 = "26143";
		/**
		 * Each pair maps onto consecutive ART fields, release first: ART_STARTRELEASE is ART_3 and
		 * ART_STARTPRESS is ART_4.
		 */
		public static final String ART_STARTPRESS = "139f",
				ART_STARTRELEASE = "e12", ART_RESUMEPRESS = "1e7d",
				ART_RESUMERELEASE = "18c4", ART_NEWPRESS = "2901",
				ART_UPRELEASE = "25a5d", ART_UPPRESS = "25b97",
				ART_DOWNPRESS = "26064", ART_DOWNRELEASE = "25f08",
				ART_LEFTPRESS = "3bab", ART_LEFTRELEASE = "3a7c",
				ART_RIGHTPRESS = "3df1", ART_RIGHTRELEASE = "3c8d",
				ART_NEWRELEASE = "23de", ART_SMALLSCREEN = "1ee7b",
				ART_BIGSCREEN = "3ed1";
	}

	public interface Frame {
		public static final String FRAME_1 = "262b3", FRAME_2 = "26b15",
				FRAME_3 = "272ed", FRAME_4 = "27b4e", FRAME_5 = "28303",
				FRAME_6 = "28aef", FRAME_7 = "2926c", FRAME_8 = "29a4d",
				FRAME_9 = "2a1b2", FRAME_10 = "2a99a", FRAME_11 = "2b111",
				FRAME_12 = "2b99a", FRAME_13 = "2c1a5", FRAME_14 = "2ca03",
				FRAME_15 = "2d1e4", FRAME_16 = "2ddbf", FRAME_17 = "2e926",
				FRAME_18 = "2f458", FRAME_19 = "2fca2", FRAME_20 = "30473",
				FRAME_21 = "30cdc", FRAME_22 = "314d6", FRAME_23 = "31c84";
		/**
		 * Aliases reference FRAME_n directly, so editing a FRAME_n value carries over to them.
		 * They run release then press, and FRAME_SOUNDDISABLE is a third state after the sound
		 * pair.
		 */
		public static final String FRAME_NORELEASE = FRAME_1,
				FRAME_NOPRESS = FRAME_2, FRAME_YESRELEASE = FRAME_3,
				FRAME_YESPRESS = FRAME_4, FRAME_ABOUTRELEASE = FRAME_5,
				FRAME_ABOUTPRESS = FRAME_6, FRAME_HELPRELEASE = FRAME_7,
				FRAME_HELPPRESS = FRAME_8, FRAME_IGMRELEASE = FRAME_9,
				FRAME_IGMPRESS = FRAME_10, FRAME_EXITRELEASE = FRAME_11,
				FRAME_EXITPRESS = FRAME_12, FRAME_RESTARTRELEASE = FRAME_13,
				FRAME_RESTARTPRESS = FRAME_14, FRAME_SOUNDRELEASE = FRAME_15,
				FRAME_SOUNDPRESS = FRAME_16, FRAME_SOUNDDISABLE = FRAME_17,
				FRAME_LEVELRELEASE = FRAME_18, FRAME_LEVELPRESS = FRAME_19,
				FRAME_HOMERELEASE = FRAME_20, FRAME_HOMEPRESS = FRAME_21,
				FRAME_SETTINGRELEASE = FRAME_22, FRAME_SETTINGPRESS = FRAME_23;
	}

	public interface Palate {

	}

	public interface Sprite {

	}
}
