/*
 * Lists the item image codes as numbered art constants, with named aliases for some of them, and
 * as numbered sprite sequences, each duplicated under a descriptive name. Every named field
 * carries the same value as its numbered twin, so callers can use either form.
 */
package com.brarolio.data;

public final class item_medium {
	public interface Art {
		/**
		 * ART_CASH, ART_COIN and ART_LOCK reuse the values of ART_43, ART_44 and ART_48, so the
		 * same image is reachable under two names; ART_45 to ART_48 are declared after those
		 * aliases.
		 */
		public static final String ART_1 = "c", ART_2 = "1f0", ART_3 = "1d03",
				ART_4 = "3813", ART_5 = "52a3", ART_6 = "566e", ART_7 = "5a42",
				ART_8 = "5e22", ART_9 = "61de", ART_10 = "6389",
				ART_11 = "6540", ART_12 = "6789", ART_13 = "6a81",
				ART_14 = "6dc9", ART_15 = "714d", ART_16 = "74ab",
				ART_17 = "778c", ART_18 = "79bd", ART_19 = "7b68",
				ART_20 = "7e63", ART_21 = "8251", ART_22 = "868a",
				ART_23 = "8b77", ART_24 = "90c9", ART_25 = "967d",
				ART_26 = "9a1d", ART_27 = "9daf", ART_28 = "a0be",
				ART_29 = "a336", ART_30 = "ab4f", ART_31 = "b39f",
				ART_32 = "ba9b", ART_33 = "bfb2", ART_34 = "c414",
				ART_35 = "c63d", ART_36 = "c817", ART_37 = "c9f5",
				ART_38 = "cc3e", ART_39 = "ce93", ART_40 = "d06d",
				ART_41 = "d24e", ART_42 = "d3e3", ART_43 = "d574",
				ART_44 = "d7b2", ART_CASH = "d574",
				ART_COIN = "d7b2", ART_45 = "d915", ART_46 = "e04c",
				ART_47 = "e5ce", ART_48 = "eafd", ART_LOCK = "eafd";
		/**
		 * Each ART_ARTNAMEn equals ART_n, but no alias exists for 43, 44 and 48, whose names are
		 * CASH, COIN and LOCK instead.
		 */
		public static final String ART_ARTNAME1 = "c",
				ART_ARTNAME2 = "1f0", ART_ARTNAME3 = "1d03",
				ART_ARTNAME4 = "3813", ART_ARTNAME5 = "52a3",
				ART_ARTNAME6 = "566e", ART_ARTNAME7 = "5a42",
				ART_ARTNAME8 = "5e22", ART_ARTNAME9 = "61de",
				ART_ARTNAME10 = "6389", ART_ARTNAME11 = "6540",
				ART_ARTNAME12 = "6789", ART_ARTNAME13 = "6a81",
				ART_ARTNAME14 = "6dc9", ART_ARTNAME15 = "714d",
				ART_ARTNAME16 = "74ab", ART_ARTNAME17 = "778c",
				ART_ARTNAME18 = "79bd", ART_ARTNAME19 = "7b68",
				ART_ARTNAME20 = "7e63", ART_ARTNAME21 = "8251",
				ART_ARTNAME22 = "868a", ART_ARTNAME23 = "8b77",
				ART_ARTNAME24 = "90c9", ART_ARTNAME25 = "967d",
				ART_ARTNAME26 = "9a1d", ART_ARTNAME27 = "9daf",
				ART_ARTNAME28 = "a0be", ART_ARTNAME29 = "a336",
				ART_ARTNAME30 = "ab4f", ART_ARTNAME31 = "b39f",
				ART_ARTNAME32 = "ba9b", ART_ARTNAME33 = "bfb2",
				ART_ARTNAME34 = "c414", ART_ARTNAME35 = "c63d",
				ART_ARTNAME36 = "c817", ART_ARTNAME37 = "c9f5",
				ART_ARTNAME38 = "cc3e", ART_ARTNAME39 = "ce93",
				ART_ARTNAME40 = "d06d", ART_ARTNAME41 = "d24e",
				ART_ARTNAME42 = "d3e3", ART_ARTNAME45 = "d915",
				ART_ARTNAME46 = "e04c", ART_ARTNAME47 = "e5ce";
	}

	public interface Frame {
	}

	public interface Palate {

	}

	public interface Sprite {
		/**
		 * Each numbered sprite and its named copy are distinct arrays with equal contents:
		 * Arrays.equals holds but == does not, and changing an element of one leaves the other
		 * untouched.
		 */
		public static final String[] SPRITE_1 = { "ed5a", "ed6e", "ed82", };
		public static final String[] SPRITE_WATERFAL = { "ed5a", "ed6e",
				"ed82", };
		public static final String[] SPRITE_2 = { "ed96", "edaa", "edbe",
				"edd2", "ede6", };
		public static final String[] SPRITE_FIRE1 = { "ed96", "edaa", "edbe",
				"edd2", "ede6", };
		/**
		 * Ten entries, the longest sequences here together with SPRITE_4.
		 */
		public static final String[] SPRITE_3 = { "edfa", "ee0e", "ee22",
				"ee36", "ee4a", "ee5e", "ee72", "ee86", "ee9a", "eeae" };
		public static final String[] SPRITE_SANDBOMB = { "edfa", "ee0e",
				"ee22", "ee36", "ee4a", "ee5e", "ee72", "ee86", "ee9a",
				"eeae" };
		public static final String[] SPRITE_4 = { "eec2", "eed6", "eeea",
				"eefe", "ef12", "ef26", "ef3a", "ef4e", "ef62", "ef76" };
		public static final String[] SPRITE_FIREBOMB = { "eec2", "eed6",
				"eeea", "eefe", "ef12", "ef26", "ef3a", "ef4e", "ef62",
				"ef76" };
		public static final String[] SPRITE_5 = { "ef8a", "ef9e", "efb2",
				"efc6", "efda" };
		public static final String[] SPRITE_BLAST = { "ef8a", "ef9e", "efb2",
				"efc6", "efda" };
		/**
		 * Three entries, the same length as SPRITE_1.
		 */
		public static final String[] SPRITE_6 = { "efee", "f002", "f016" };
		public static final String[] SPRITE_LIGHTFIRE = { "efee", "f002",
				"f016" };
		/**
		 * SPRITE_7 and SPRITE_FIRE2 hold six entries each.
		 */
		public static final String[] SPRITE_7 = { "f02a", "f03e", "f052",
				"f066", "f07a", "f08e" };
		public static final String[] SPRITE_FIRE2 = { "f02a", "f03e", "f052",
				"f066", "f07a", "f08e" };
	}
}
