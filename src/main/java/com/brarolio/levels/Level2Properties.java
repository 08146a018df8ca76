/*
 * Sets up level two's tile rules with the same structure as level one but different tile numbers.
 * The constructor clears the Game's tile properties and registers the fire sprite, its animation,
 * the coin and cash images, and six hidden tiles. The directional checks turn item tiles into
 * plain GamePlay actions and coins or cash into value actions plus money. Ground and ceiling
 * lookups share one tile set.
 */
package com.brarolio.levels;

import com.brarolio.aata.Game;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.item_medium;
import com.brarolio.states.GamePlay;
import com.brarolio.states.SoundConfig;

public class Level2Properties extends LevelProperties{
	
	private final int NULL 			= 0;
	private final int GROUND1		= 1;
	/**
	 * Values 2 to 6 here are ground and item tiles, unlike level one, where the same numbers mean
	 * stones, a wall, spikes and a waterfall.
	 */
	private final int GROUND2		= 2;
	private final int ITEM1		= 3;
	private final int ITEM2		= 4;
	private final int ITEM3		= 5;
	private final int ITEM4		= 6;
	private final int FIRE1		= 7;
	private final int COIN			= 8;
	private final int CASH 			= 9;
	
	/**
	 * GROUND and UP_LIMIT list the same six values, so every solid tile counts as both floor and
	 * ceiling.
	 */
	private int[] GROUND = {GROUND1, GROUND2,ITEM1,ITEM2,ITEM3,ITEM4};
	private int[] UP_LIMIT = {GROUND1,GROUND2,ITEM1,ITEM2,ITEM3,ITEM4};
	
	
	public Level2Properties(Game game, GamePlay gamePlay){
	// The background sound is shared with level three.
	super(SoundConfig.MARIO_BACKGROUND2, game, gamePlay);
	
	game.clearProperties();
	//Add this level special property here
	game.setRepeateSprite(FIRE1, R.raw.item_medium,item_medium.Sprite.SPRITE_FIRE1);
	game.setAnimationTileValue(FIRE1, 0, 500L);
	game.setImage(CASH, R.raw.item_medium, item_medium.Art.ART_CASH);
	game.setImage(COIN, R.raw.item_medium, item_medium.Art.ART_COIN);

	// All six GROUND tiles are hidden.
	game.setHideTile(GROUND1);
	game.setHideTile(GROUND2);
	game.setHideTile(ITEM1);
	game.setHideTile(ITEM2);
	game.setHideTile(ITEM3);
	game.setHideTile(ITEM4);
	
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
		// GROUND1 and GROUND2 have no directional case; only the four item tiles trigger upAction.
		case ITEM1:
		case ITEM2:
		case ITEM3:
		case ITEM4:
			gamePlay.upAction();
			break;
		// For example, hitting 9 from below calls upAction(9, 0) and then increaseMoney.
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
		// The same four item tiles block in every direction except down, which has no case for
		// them.
		case ITEM1:
		case ITEM2:
		case ITEM3:
		case ITEM4:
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
		case 11111:
			gamePlay.rightAction();
			break;
		default:
			
		}
		
	}

	@Override
	public void checkRIGHT(int hitValue) {
			
		switch(hitValue){
		case ITEM1:
		case ITEM2:
		case ITEM3:
		case ITEM4:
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
		// For example, 2 (GROUND2) returns true, and 7 (FIRE1) returns false.
		return checkValueInArray(GROUND, hitValue);
	}
	
	@Override
	public boolean checkUpper(int hitValue){
		// Identical contents to GROUND, so this gives the same answer as checkGround for every
		// value.
		return checkValueInArray(UP_LIMIT, hitValue);
	}

}
