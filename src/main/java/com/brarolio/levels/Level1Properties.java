/*
 * Maps the tile values of level one's map to game behaviour. The constructor resets the Game's
 * tile properties, then registers sprites, an animation, images and hidden tiles for this level's
 * tile numbers. The four directional checks take a tile value and pass it to GamePlay actions.
 * Blocking tiles call the plain action, while coins and cash call the action with the tile value
 * and then add money. checkGround and checkUpper answer whether a value counts as floor or
 * ceiling, using the base class lookup.
 */
package com.brarolio.levels;

import com.brarolio.aata.Game;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.item_medium;
import com.brarolio.states.GamePlay;
import com.brarolio.states.SoundConfig;

public class Level1Properties extends LevelProperties{
	
	/**
	 * Tile numbers as they appear in this level's map, 0 to 9; the registrations and switch cases
	 * below must use the same values.
	 */
	private final int NULL 			= 0;
	private final int GROUND1		= 1;
	private final int STONE1		= 2;
	private final int STONE2		= 3;
	private final int WALL 			= 4;
	private final int STIKE 		= 5;
	private final int WATER_FALL 	= 6;
	private final int FIRE1		= 7;
	private final int COIN			= 8;
	private final int CASH 			= 9;
	
	/**
	 * checkValueInArray sorts this array in place on each call, so the order written here does not
	 * matter.
	 */
	private int[] GROUND = {GROUND1, STONE1,STONE2,WALL};
	private int[] UP_LIMIT = {GROUND1};
	
	
	public Level1Properties(Game game, GamePlay gamePlay){
	super(SoundConfig.MARIO_BACKGROUND1, game, gamePlay);
	
	// Runs before every registration below, so those registrations come after the reset.
	game.clearProperties();
	//Add this level special property here
	game.setRepeateSprite(WATER_FALL, R.raw.item_medium, -3, 10, item_medium.Sprite.SPRITE_WATERFAL);
	
	game.setRepeateSprite(FIRE1, R.raw.item_medium,item_medium.Sprite.SPRITE_FIRE1);
	// Animates FIRE1, which the line above registered as a repeated sprite, with tile index 0 and
	// 500L.
	game.setAnimationTileValue(FIRE1, 0, 500L);
	game.setImage(CASH, R.raw.item_medium, item_medium.Art.ART_CASH);
	game.setImage(COIN, R.raw.item_medium, item_medium.Art.ART_COIN);

	// Every GROUND tile is hidden here, plus STIKE, which is not in GROUND.
	game.setHideTile(GROUND1);
	game.setHideTile(STONE1);
	game.setHideTile(STONE2);
	game.setHideTile(WALL);
	game.setHideTile(STIKE);
	
	}
	
	
	@Override
	public void checkDOWN(int hitValue) {
		// Solid tiles have no case here; only collectibles and 11111 act, and checkGround
		// separately decides which values are floor.
		switch(hitValue){
		// A collectible passes its own value and 0 to the action, then adds money once; for
		// example, hitting 9 calls downAction(9, 0) and then increaseMoney.
		case CASH:
			gamePlay.downAction(CASH, 0);
			gamePlay.increaseMoney();
			break;
		case COIN:
			gamePlay.downAction(COIN, 0);
			gamePlay.increaseMoney();
			break;
		// 11111 is none of this level's named tiles; every direction's check answers it with
		// rightAction.
		case 11111:
			gamePlay.rightAction();
			break;
		default:
			
			
		}
		
	}

	@Override
	public void checkUP(int hitValue) {
		switch(hitValue){
		// These cases fall through to share one upAction call.
		case STONE1:
		case STONE2:
		case WALL:
		case STIKE:
			gamePlay.upAction();
			break;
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
		case STONE1:
		case STONE2:
		case WALL:
		case STIKE:
		// WATER_FALL appears only in checkLEFT, so it blocks only in that direction.
		case WATER_FALL:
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
		case STONE1:
		case STONE2:
		case WALL:
		case STIKE:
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
		// For example, 3 (STONE2) returns true, while 5 (STIKE) returns false because STIKE is not
		// in GROUND.
		return checkValueInArray(GROUND, hitValue);
	}
	
	@Override
	public boolean checkUpper(int hitValue){
		// Only GROUND1 is an upper limit; stones and walls hit from below reach upAction through
		// checkUP instead.
		return checkValueInArray(UP_LIMIT, hitValue);
	}

}
