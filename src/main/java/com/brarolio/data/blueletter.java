/*
 * Maps each upper- and lower-case letter, each digit and an entry named FONT_copy to a string
 * code, held as interface constants so any class can refer to them by name.
 */
package com.brarolio.data;

/**
 * this data consists of the whole code and information about the blueletter 
 */
 public interface blueletter {
	
	/**
	 * Values are String constants, not ints, so any numeric use has to parse them.
	 */
	public static final String 
			FONT_A="0",FONT_B="237",FONT_C="4b8",FONT_D="6fd",
			FONT_E="991",FONT_F="bfb",FONT_G="e15",FONT_H="10a5",
			FONT_I="138f",FONT_J="1580",FONT_K="17f5",FONT_L="1b08",
			FONT_M="1d3a",FONT_N="2097",FONT_O="235c",FONT_P="2631",
			FONT_Q="288a",FONT_R="2b3b",FONT_S="2e06",FONT_T="3097",
			FONT_U="32c1",FONT_V="35bf",FONT_W="37fe",FONT_X="3bd3",
			FONT_Y="3e99",FONT_Z="4111",FONT_a="4373",FONT_b="461a",
			FONT_c="4920",FONT_d="4b7d",FONT_e="4e84",FONT_f="5137",
			FONT_g="53ad",FONT_h="571a",FONT_i="5a52",FONT_j="5c36",
			FONT_k="5f33",FONT_l="627b",FONT_m="64ba",FONT_n="6887",
			FONT_o="6b74",FONT_p="6e39",FONT_q="7148",FONT_r="7443",
			FONT_s="7689",FONT_t="791f",FONT_u="7b96",FONT_v="7e91",
			FONT_w="813f",FONT_x="84ce",FONT_y="879d",FONT_z="8b1e",
			FONT_0="8da8",FONT_1="905e",FONT_2="9255",FONT_3="94dd",
			FONT_4="977b",FONT_5="9a15",FONT_6="9cb0",FONT_7="9f7d",
			FONT_8="a17b",FONT_9="a416",FONT_copy="a8ba";	
	
}
