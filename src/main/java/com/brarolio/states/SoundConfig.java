/*
 * Names each sound by its index in SOUND_DATA, the array Player plays from, so every constant must
 * match its resource's position.
 */
package com.brarolio.states;

import com.brarolio.adventurehorserun.R;

/**
 * The sound of the game.
 */

public interface SoundConfig 
{
	static int BUTTON_CLICK 	 = 0;
	static int MARIO_TITLE  	 = 1;
	static int MARIO_BACKGROUND1 = 2;
	static int MARIO_BACKGROUND2 = 3;
	static int COIN 			 = 4;
	static int SAYS_NO 			 = 5;
	static int ONE_MUST_TRY 	 = 6;
	static int CLAPPING 	 	 = 7;
	static int HORSE_WHINNY 	 = 8;
	
	/**
	 * MARIO_BACKGROUND1 and MARIO_BACKGROUND2 both point at the same title resource.
	 */
	static int SOUND_DATA[] = {R.raw.click
							,  R.raw.title1
							,  R.raw.title
							,  R.raw.title
							,  R.raw.coin
							,  R.raw.says_no
							,  R.raw.one_must_try
							,  R.raw.clapping
							,  R.raw.horse_whinny
							};
}
