/*
 * Groups the horse image codes into nested constant interfaces: single art codes and one
 * fourteen-entry sprite sequence, each also exposed under a second, named alias.
 */
package com.brarolio.data;

public final class horse_medium {
	public interface Art {
		public static final String ART_1 = "c", ART_2 = "1529", ART_3 = "2bcb",
				ART_4 = "3fb2", ART_5 = "5074", ART_6 = "662c", ART_7 = "7b32",
				ART_8 = "9005", ART_9 = "a56b", ART_10 = "be62",
				ART_11 = "d338", ART_12 = "e819", ART_13 = "fc77",
				ART_14 = "11004", ART_15 = "123f4";
		/**
		 * Same values as ART_1 to ART_14; ART_JUMPHORSE below matches ART_15.
		 */
		public static final String ART_ARTNAME1 = "c",
				ART_ARTNAME2 = "1529", ART_ARTNAME3 = "2bcb",
				ART_ARTNAME4 = "3fb2", ART_ARTNAME5 = "5074",
				ART_ARTNAME6 = "662c", ART_ARTNAME7 = "7b32",
				ART_ARTNAME8 = "9005", ART_ARTNAME9 = "a56b",
				ART_ARTNAME10 = "be62", ART_ARTNAME11 = "d338",
				ART_ARTNAME12 = "e819", ART_ARTNAME13 = "fc77",
				ART_ARTNAME14 = "11004";
		public static final String ART_JUMPHORSE = "123f4";
	}

	public interface Frame {
	}

	public interface Palate {

	}

	public interface Sprite {
		public static final String[] SPRITE_1 = { "13736", "1374a", "1375e",
				"13772", "13786", "1379a", "137ae", "137c2", "137d6", "137ea",
				"137fe", "13812", "13826", "1383a" };
		/**
		 * Equal contents to SPRITE_1 but a separate array, so == between them is false.
		 */
		public static final String[] SPRITE_SPRITENAME1 = { "13736", "1374a",
				"1375e", "13772", "13786", "1379a", "137ae", "137c2", "137d6",
				"137ea", "137fe", "13812", "13826", "1383a" };
	}
}
