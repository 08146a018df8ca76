/*
 * Base class for per-level tile rules. It holds the Game and GamePlay that subclasses call, keeps
 * the background sound id used by startSound and stopSound through Player, and declares the six
 * checks. Every subclass must supply them.
 */
package com.brarolio.levels;

import com.brarolio.aata.Game;
import com.brarolio.states.GamePlay;
import com.brarolio.states.Player;

import java.util.Arrays;

public abstract class LevelProperties {
	
	private int background_sound;
	protected Game game;
	protected GamePlay gamePlay;
	
	LevelProperties(int background_sound,Game game, GamePlay gamePlay){
		this.background_sound = background_sound;
		this.game = game;
		this.gamePlay = gamePlay;
	}
	
	public abstract void checkDOWN(int hitValue);
	public abstract void checkUP(int hitValue);
	public abstract void checkLEFT(int hitValue);
	public abstract void checkRIGHT(int hitValue);
	public abstract boolean checkGround(int hitValue);
	public abstract boolean checkUpper(int hitValue);
	/**
	 * Sorts the given array in place, then binary-searches it; for example, {1, 7} searched for 7
	 * gives index 1 and returns true, and searching for 2 gives a negative index and returns
	 * false.
	 */
	protected boolean checkValueInArray(int[] values, int hitValue){
		Arrays.sort(values); //Sort the int[] values
		return Arrays.binarySearch(values, hitValue) > -1; //found if index > -1, otherwise a negative index is returned
	}
	
	public void startSound(){
		Player.newInstance().startSound(background_sound);
	}
	
	public void stopSound(){
		Player.newInstance().stopSound(background_sound);
	}
}
