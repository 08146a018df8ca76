/*
 * Sets up level three's tile rules, with fire, bomb and blast tiles registered as repeated sprites
 * with per-sprite offset pairs, three of them animated. The constructor clears the Game's tile
 * properties first, then registers sprites, animations, images and two hidden tiles. The
 * directional checks pass FIRE_STAND, coins and cash on to GamePlay actions. checkGround and
 * checkUpper look values up in the two small sorted tile sets.
 */
package com.brarolio.levels;

import com.brarolio.aata.Game;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.item_medium;
import com.brarolio.states.GamePlay;
import com.brarolio.states.SoundConfig;

public class Level3Properties extends LevelProperties{
	
	private final int NULL 			= 0;
	private final int GROUND1		= 1;
	private final int FIRE_STAND	= 2;
	private final int FIRE1		= 3;
	private final int SANDBOMB		= 4;
	private final int FIREBOMB		= 5;
	private final int BLAST		= 6;
	private final int FIRE2		= 7;
	/**
	 * CASH and COIN swap values compared with levels one and two, 8 and 9 here, and the setImage
	 * calls below use these values.
	 */
	private final int CASH 			= 8;
	private final int COIN 			= 9;
	
	/**
	 * FIRE2 counts as floor, but FIRE_STAND does not, even though FIRE_STAND blocks sideways and
	 * upward.
	 */
	private int[] GROUND = {GROUND1,FIRE2};
	private int[] UP_LIMIT = {GROUND1};
	
	
	public Level3Properties(Game game, GamePlay gamePlay){
	super(SoundConfig.MARIO_BACKGROUND2, game, gamePlay);
	
	game.clearProperties();
	//Add this level special property here
	game.setRepeateSprite(FIRE1, R.raw.item_medium,7, 12 , item_medium.Sprite.SPRITE_LIGHTFIRE);
	game.setRepeateSprite(SANDBOMB, R.raw.item_medium, 0, -20 , item_medium.Sprite.SPRITE_SANDBOMB);
	game.setRepeateSprite(FIREBOMB, R.raw.item_medium, 0, -20 , item_medium.Sprite.SPRITE_FIREBOMB);
	game.setRepeateSprite(BLAST, R.raw.item_medium, 0, -15 , item_medium.Sprite.SPRITE_BLAST);
	game.setRepeateSprite(FIRE2, R.raw.item_medium, 0, 5 , item_medium.Sprite.SPRITE_FIRE2);
	
	// SANDBOMB, FIREBOMB and BLAST are animated from index 0 with 300L, a smaller value than the
	// 500L the other levels give FIRE1.
	game.setAnimationTileValue(SANDBOMB, 0, 300L);
	game.setAnimationTileValue(FIREBOMB, 0, 300L);
	game.setAnimationTileValue(BLAST, 0, 300L);
	
	game.setImage(CASH, R.raw.item_medium, item_medium.Art.ART_CASH);
	game.setImage(COIN, R.raw.item_medium, item_medium.Art.ART_COIN);

	// Only GROUND1 and FIRE_STAND are hidden.
	game.setHideTile(GROUND1);
	game.setHideTile(FIRE_STAND);
	
	}
	
	
	@Override
	public void checkDOWN(int hitValue) {
		switch(hitValue){
		case CASH:
			gamePlay.downAction(CASH, 0);
			gamePlay.increaseMoney();
			break;
		case COIN:
			gamePlay.downAction(COIN, 0);
			gamePlay.increaseMoney();
			break;
		case 11111:
			gamePlay.rightAction();
			break;
		default:
			
			
		}
		
	}

	@Override
	public void checkUP(int hitValue) {
		switch(hitValue){
		// FIRE_STAND is the only blocking tile in the directional checks, and the down check has
		// no case for it.
		case FIRE_STAND:
			gamePlay.upAction();
			break;
		// For example, hitting 8 from below calls upAction(8, 0) and then increaseMoney.
		case CASH:
			gamePlay.upAction(CASH, 0);
			gamePlay.increaseMoney();
			break;
		case COIN:
			gamePlay.upAction(COIN, 0);
			gamePlay.increaseMoney();
			break;
		case 11111:
			gamePlay.rightAction();
			break;
		default:
			
			
		}
		
	}

	@Override
	public void checkLEFT(int hitValue) {
		switch(hitValue){
		case FIRE_STAND:
			gamePlay.leftAction();
			break;
		case CASH:
			gamePlay.leftAction(CASH, 0);
			gamePlay.increaseMoney();
			break;
		case COIN:
			gamePlay.leftAction(COIN, 0);
			gamePlay.increaseMoney();
			break;
		// In this level, 11111 hit leftwards calls leftAction, while the other three directions
		// call rightAction.
		case 11111:
			gamePlay.leftAction();
			break;
		default:
			
		}
		
	}

	@Override
	public void checkRIGHT(int hitValue) {
			
		switch(hitValue){
		case FIRE_STAND:
			gamePlay.rightAction();
			break;
		case CASH:
			gamePlay.rightAction(CASH, 0);
			gamePlay.increaseMoney();
			break;
		case COIN:
			gamePlay.rightAction(COIN, 0);
			gamePlay.increaseMoney();
			break;
		case 11111:
			gamePlay.rightAction();
			break;
		default:
			
		}
		
	}
	
	
	

	@Override
	public boolean checkGround(int hitValue) {
		// For example, 7 (FIRE2) returns true, and 2 (FIRE_STAND) returns false.
		return checkValueInArray(GROUND, hitValue);
	}
	
	@Override
	public boolean checkUpper(int hitValue){
		return checkValueInArray(UP_LIMIT, hitValue);
	}

}
