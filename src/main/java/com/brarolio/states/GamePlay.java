/*
 * Runs the in-game screen of a side-scrolling horse runner: it loads sprites, fonts and the tile
 * level, then on each onDraw frame scrolls the level, moves and draws the horse, and probes the
 * tiles around it. Those tile values go to the current LevelProperties. The public action methods
 * below change tiles at the same probe points, cost lives or end the run. Touch and back-key input
 * only set flags and start timers, and onDraw reads them. Game over, level change, win and restart
 * each show a plain screen for a configured time, after which restartProperties resets positions,
 * lives and saved totals and prepareGameLevel reloads the level's background and rules.
 */
package com.brarolio.states;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brarolio.aata.AataFont;
import com.brarolio.aata.AataString;
import com.brarolio.aata.Game;
import com.brarolio.aata.Sprite;
import com.brarolio.adventurehorserun.AdventureHorseRun;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.gamelevel_medium;
import com.brarolio.data.horse_medium;
import com.brarolio.data.item_medium;
import com.brarolio.data.nbutton_medium;
import com.brarolio.data.statements;
import com.brarolio.levels.Level1Properties;
import com.brarolio.levels.Level2Properties;
import com.brarolio.levels.Level3Properties;
import com.brarolio.levels.LevelProperties;

import java.util.Arrays;

public class GamePlay extends GameLevel {
	
	private Game game;
	private Sprite button, items, player;
	protected AataString strings;
	private AataFont  bluefont;
	private Bitmap background, plainbg;
	private LevelProperties levelProperties;
	
	private int bgX,bgY;
	private int levelWidth, levelHeight;
	private int levelX=0, levelY=0;
	private int playerX=0, playerY=100;
	/**
	 * Tile values around the horse, indexed by Config.UP, DOWN, LEFT and RIGHT;
	 * prepareMarioSuround refills them each frame and onDraw zeroes them once the frame has used
	 * them.
	 */
	private int[] player_suround = new int[4];
	private int playerWidth, playerHeight;
	/**
	 * Progress of the current rise: it grows by 2 per frame while rising, and the rise stops once
	 * it reaches JUMP_HEIGHT.
	 */
	private int jump_count;
	private int points, money;
	/**
	 * Time of the last points award; increasePoints uses it to award at most once per 100 ms.
	 */
	private long point_time;
	private int cheat_count = 0;
	private int cheat_count_length = 10;
	private long cheat_time;
	private boolean cheat_active;
	/**
	 * isJump means the horse is rising, isHorseJump means a finger is dragging, and temp_isJump
	 * means the jump art is showing and playerWidth and playerHeight hold its size.
	 */
	private boolean isJump;
	private boolean isHorseJump;
	private boolean temp_isJump;
	/**
	 * With 2 added per frame and a limit of 22, a rise lasts at most 11 frames of 8 px, which is
	 * 88 px in all.
	 */
	private int JUMP_HEIGHT = 22, horseSpeed = 2 ;
	/**
	 * A fresh screen starts with 5 lives, every reset path in restartProperties sets 3, and fewer
	 * than 1 ends the run.
	 */
	private int horse_life = 5;
	/**
	 * Shared by upAction, leftAction and rightAction, so all bumps together cost at most one life
	 * per second.
	 */
	private long decrease_speed_time;
	private long restart_game_time;
	private boolean isGameOut;
	private long game_out_time;
	private boolean isLevelChange;
	private long level_change_time;
	/**
	 * These flags are set when a press lands on the menu or restart button; a release only acts if
	 * its flag is still set.
	 */
	private boolean isIgmClick;
	private boolean isRestart;
	private boolean isRestartClick;
	private boolean isGameWin;
	private long game_win_time;
	
	GamePlay(GameCanvas gameCanvas) {
		super(gameCanvas);
		
	}

	@Override
	public void load_small_screen_data() {
		
		
		
	}

	@Override
	public void load_medium_screen_data() {
		
		// Each asset is built only while it is still null, so calling this again keeps what was
		// loaded and only redoes the layout and level load below.
		if(button == null){
			button = new Sprite(R.raw.nbutton_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT);
		}
		if(plainbg == null){
			plainbg = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.background_medium);
		}
		
		if(items == null){
			items = new Sprite(R.raw.item_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT);
		}
		if(game == null){
			game = new Game(R.raw.gamelevel_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT, gamelevel_medium.GAME_LEVEL);
			
		}
		if(player == null){
			player = new Sprite(R.raw.horse_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT);
		}
		
		if(bluefont == null){
			bluefont = new AataFont(R.raw.blueletter, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT, "com.brarolio.data.blueletter");
		}
		
		// Sizes start from the standing art; drawPlayer swaps them whenever the pose changes.
		Point p = player.getWidthHeight(horse_medium.Art.ART_1);  // to get player width and height for further usages 
		playerWidth = p.x;
		playerHeight = p.y;
		
		// Touch rectangles are kept as {x, y, width, height}; this one is a 50 px strip across the
		// top of the screen.
		GameUtil.CHEAT_TOUCH_AREA[0] = GameUtil.MOVE_X;
		GameUtil.CHEAT_TOUCH_AREA[1] = GameUtil.MOVE_Y;
		GameUtil.CHEAT_TOUCH_AREA[2] = GameUtil.SCREEN_WIDTH;
		GameUtil.CHEAT_TOUCH_AREA[3] = 50;
		
		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_IGMPRESS);
		// The menu button sits 20 px in from the right edge and 20 px below the top offset.
		// Example: SCREEN_WIDTH 800 and a 60 px wide button give x = 800 - 80 = 720.
		GameUtil.MM_IGM_TOUCH_AREA[0] = GameUtil.SCREEN_WIDTH - ( p.x + 20 );
		GameUtil.MM_IGM_TOUCH_AREA[1] = GameUtil.MOVE_Y + 20;
		GameUtil.MM_IGM_TOUCH_AREA[2] = p.x;
		GameUtil.MM_IGM_TOUCH_AREA[3] = p.y;
		
		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_RESTARTRELEASE);
		// The restart button goes to the left of the menu button, offset by the menu button's
		// width plus 20. With the example above, x = 720 - 60 - 20 = 640, so a 60 px restart
		// button leaves a 20 px gap.
		GameUtil.RESTART_TOUCH_AREA[0] = GameUtil.MM_IGM_TOUCH_AREA[0] - GameUtil.MM_IGM_TOUCH_AREA[2] - 20;
		GameUtil.RESTART_TOUCH_AREA[1] = GameUtil.MOVE_Y + 20;
		GameUtil.RESTART_TOUCH_AREA[2] = p.x;
		GameUtil.RESTART_TOUCH_AREA[3] = p.y;
		
		if(strings == null){
			strings = new AataString(R.raw.statements_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH + GameUtil.MOVE_X, GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT);
		}
		
		
		// A level index passed in under SELECTED_LEVEL is used once and then removed, so later
		// loads start at the first level.
		if(GameUtil.resource.containsKey(Config.SELECTED_LEVEL)){
			// The stored value is read through its text, so any object whose toString is a number
			// works here.
			game.loadGameLevel(Integer.parseInt( (GameUtil.resource.get(Config.SELECTED_LEVEL)).toString() ));
			GameUtil.resource.remove(Config.SELECTED_LEVEL);
		}else{
			game.loadGameLevel(Config.LEVEL1);
		}
		
		// The level is placed so that its bottom lines up with the bottom of the screen.
		game.setGamePosition(GameUtil.MOVE_X, 
				GameUtil.SCREEN_HEIGHT - game.getLevelHeight());
		
		// This must follow the level load, because it reads the current level number and size.
		prepareGameLevel();
		
	}
	

	@Override
	public void load_large_screen_data() {}
	@Override
	public void load_xlarge_screen_data() {}
	
	
	
	
	@Override
	public void restartProperties(String properties) {
		// GAME_OUT and RESTART_GAME replay the same level and reload the points and money saved at
		// the last level change or win. A string that matches no branch only gets
		// prepareGameLevel.
		if(properties.equals(Config.GAME_OUT)){
			levelX = 0;
			setGameOut(false);
			game.restartGameLevel();
			playerX=0;
			playerY=100;
			horse_life = 3;
			
			points = Integer.parseInt( DataStore.newInstance().getValue(DataStoreConfig.POINTS) );
			money = Integer.parseInt( DataStore.newInstance().getValue(DataStoreConfig.MONEY) );
			
		}else if(properties.equals(Config.GAME_LEVEL_CHANGE)){
			levelX = 0;
			// The next level is loaded and scrolled back to x 0 before its number is read for
			// saving.
			game.nextGameLevel();
			game.moveLevel(levelX, levelY);
			
			// The level number is saved under its own text as key, and money and points are saved
			// so that later restarts on this level begin from these totals.
			DataStore.newInstance().save( ""+game.getCurrentLevel(), game.getCurrentLevel() );
			setGameLevel(false);		
			playerX=0;
			playerY=100;
			horse_life = 3;
			DataStore.newInstance().save( DataStoreConfig.MONEY, ""+money);
			DataStore.newInstance().save( DataStoreConfig.POINTS, ""+points);
			
		}else if(properties.equals(Config.GAME_WIN)){
			levelX = 0;
			setGameWin(false);
			// A win goes back to LEVEL1 and reloads it from the start.
			game.setGameLevel(Config.LEVEL1);
			game.loadGameLevel();
			game.moveLevel(levelX, levelY);
			playerX=0;
			playerY=100;
			horse_life = 3;
			// A win resets the totals to zero, running and saved.
			points = 0;
			money = 0;
			DataStore.newInstance().save( DataStoreConfig.MONEY, "0");
			DataStore.newInstance().save( DataStoreConfig.POINTS, "0");
			
		}else if(properties.equals(Config.NEXT_STATE)){
			horse_life = 3;
			if(levelX != 0)
				 levelX = 0;
			
		}else if(properties.equals(Config.RESTART_GAME)){
			levelX = 0;
			game.restartGameLevel();
			playerX=0;
			playerY=100;
			horse_life = 3;
			points = Integer.parseInt( DataStore.newInstance().getValue(DataStoreConfig.POINTS) );
			money = Integer.parseInt( DataStore.newInstance().getValue(DataStoreConfig.MONEY) );
		
		}
		
		// prepareGameLevel runs after every branch, so the background and LevelProperties match
		// the level that is now current.
		if(game != null){
			prepareGameLevel();
		}
		
	}

	private void prepareGameLevel() {
		
		levelWidth = game.getLevelWidth();
		levelHeight = game.getLevelHeight();
		
		// Any level other than the three known ones leaves the previous background and
		// LevelProperties in place.
		switch (game.getCurrentLevel()) {
		case Config.LEVEL1:
			background = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.bg1);
			// A new rules object is made on each call, so nothing held by the previous one carries
			// over to a replay.
			levelProperties = new Level1Properties(game, this);
			break;
			
		case Config.LEVEL2:
			background = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.bg2);
			levelProperties = new Level2Properties(game, this);
			break;
			
		case Config.LEVEL3:
			background = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.bg3);
			levelProperties = new Level3Properties(game, this);
			break;	
			
		default:
			break;
		}
		
		System.gc();
	}
	
	
	
	@Override
	public void onKeyRelease(int keycode, KeyEvent event) {
		if(keycode == KeyEvent.KEYCODE_BACK){
			// Back acts as a tap on the menu button: the press flag is set and a release is sent 5
			// px inside that button's rectangle, so both checks in touchUpAction pass.
			isIgmClick = true;

			touchUpAction(
					(GameUtil.MM_IGM_TOUCH_AREA[0]+5), 
					(GameUtil.MM_IGM_TOUCH_AREA[1]+5));
		}
	}
	
	
	
	private void resetAllTouchPoints() {
		isIgmClick = false;
		isRestartClick = false;
	}

	
	@Override
	public void touchUpAction(int touchX, int touchY) {
		// Each button needs a press on it, as well as the release inside its rectangle.
		if(isIgmClick && isClickOnRect(touchX, touchY, GameUtil.MM_IGM_TOUCH_AREA)){
			// Button actions are ignored while an end-of-run screen is showing.
			if(!isGameOut && !isLevelChange && !isGameWin){
				isIgmClick = false;
				Player.newInstance().stopAllSounds();
				goNextLevel();
			}
			
		}else if(isRestartClick && isClickOnRect(touchX, touchY, GameUtil.RESTART_TOUCH_AREA)){
			if(!isGameOut && !isLevelChange && !isGameWin){
				Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
				// The restart itself waits for onDraw, where drawGameStateConditions shows the
				// restart screen until Config.GAME_RESTART_TIME has passed since this time.
				restart_game_time = System.currentTimeMillis();
				isRestartClick = false;
				isRestart = true;
			}
		}
		
	}
	
	
	
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		
		// The action is not masked, so the POINTER_2 and POINTER_3 constants match the down and up
		// of the second and third finger; later fingers fall through the switch.
		int action = event.getAction();
		int pointCount = event.getPointerCount();
	    switch (action) {
	    
	    
	    	case MotionEvent.ACTION_DOWN:
	    	case MotionEvent.ACTION_POINTER_DOWN:
	    	case MotionEvent.ACTION_POINTER_2_DOWN:
	    	case MotionEvent.ACTION_POINTER_3_DOWN:
	    		// Press flags are rebuilt from every finger now down, so a press is kept only for
	    		// a button that is under some finger.
	    		resetAllTouchPoints();
	    		for (int i = 0; i < pointCount; i++) {
					int x = (int) event.getX(i);
					int y = (int) event.getY(i);
					if(isClickOnRect(x, y, GameUtil.MM_IGM_TOUCH_AREA)){
						if(!isGameOut && !isLevelChange && !isGameWin){
							isIgmClick = true;
						}
					}else if(isClickOnRect(x, y, GameUtil.RESTART_TOUCH_AREA)){
						if(!isGameOut && !isLevelChange && !isGameWin){
							isRestartClick = true;
						}
					}
	    		}
	    		break;
	    		
	    		
	    	case MotionEvent.ACTION_MOVE:
	    		// Any move anywhere on the screen counts as holding jump until a finger lifts.
	    		isDrag = true;
	    		// The flags are recomputed, so sliding off a button drops its press and the later
	    		// release does nothing.
	    		resetAllTouchPoints();
		    	
	    		isHorseJump = true;
	    			    		
		    	for (int i = 0; i < pointCount; i++) {
					int x = (int) event.getX(i);
					int y = (int) event.getY(i);
					if(isClickOnRect(x, y, GameUtil.MM_IGM_TOUCH_AREA)){
						if(!isGameOut && !isLevelChange && !isGameWin){
							isIgmClick = true;
						}
					}else if(isClickOnRect(x, y, GameUtil.RESTART_TOUCH_AREA)){
						if(!isGameOut && !isLevelChange && !isGameWin){
							isRestartClick = true;
						}
					}
	    		}
	    		break;
	    		
	    		
	    		
	    	case MotionEvent.ACTION_UP:
	    	case MotionEvent.ACTION_POINTER_UP:
	    	case MotionEvent.ACTION_POINTER_2_UP:
	    	case MotionEvent.ACTION_POINTER_3_UP:
	    		// getActionIndex picks the finger that was lifted, not the first one down.
	    		int touchX = (int) event.getX( event.getActionIndex() );
	    		int touchY = (int) event.getY( event.getActionIndex() );
	    		
	    		touchUpAction(touchX, touchY);
	    		
		        // Lifting any finger ends the jump hold, even if other fingers stay down.
		        isHorseJump = false;
	    		isDrag = false;
		        break;
		        
	    }
	
	}

	
	
	@Override
	public void onDraw(Canvas canvas) {
	
		// Nothing is drawn until the screen and its level have loaded.
		if(isLoadComplete && game.isGameLoad()){

			// While any restart or end-of-run flag is set, the plain state screen replaces play.
			if(!isRestart && !isGameOut && !isLevelChange && !isGameWin){
							
				drawImageInCenter(canvas, background, levelX, game.getLevelWidth());
				levelProperties.startSound();
				
				game.drawBackLevel(canvas);
				game.drawLevel(canvas);
				
				// A level end returns at once after the level is drawn. Game over returns false,
				// so this frame still finishes and the state screen starts on the next frame.
				if(checkGameStateCondition()){ return; }

				//////////////// level Properties operations

				prepareMarioSuround();
				
				// Probing happens before movement, so the rules act on where the horse was at the
				// start of the frame.
				levelProperties.checkDOWN( player_suround[Config.DOWN] ); // bottom
				levelProperties.checkUP( player_suround[Config.UP] );  // TOP
				levelProperties.checkLEFT( player_suround[Config.LEFT] ); // LEFT
				levelProperties.checkRIGHT( player_suround[Config.RIGHT] ); // RIGHT

				
				//////////////////// player moments and operations
				
				levelAndPlayerMoments();
				
				
				drawPlayer(canvas);
				
				
				// The front layer is drawn after the horse, so it covers the horse.
				game.drawFrontLevel(canvas);
				
				
				//////////////////// items and frames
				
				drawGameFrame(canvas);
				fillArray(player_suround, 0);
										
				
				//////////////////// incrementing and decrementing operations
				
				increasePoints();
				
			
			}else{
				drawGameStateConditions(canvas);
			}
		
		}
		
	}


	

	
	private void drawPlayer(Canvas canvas) {
		
		((AdventureHorseRun) gameCanvas.getContext()).removeAdmob();
		
		Point p;
		
		////////// player
		
		if(!isJump && levelProperties.checkGround(player_suround[Config.DOWN])){
			// Landing lifts the horse 20 px, then restores the standing ART_1 size so the next
			// probes use it.
			if(temp_isJump){
				playerY -=20;
				temp_isJump = false;
				
				p = player.getWidthHeight(horse_medium.Art.ART_1);
				playerWidth = p.x;
				playerHeight = p.y;
			}
			player.drawSprite(1,
					canvas, playerX, playerY, horse_medium.Sprite.SPRITE_1, true);
		}else{
			// The jump size is loaded once per airborne spell, so the DOWN and RIGHT probes use
			// the jump art's bounds until landing.
			if(!temp_isJump){
				p = player.getWidthHeight(horse_medium.Art.ART_JUMPHORSE);
				playerWidth = p.x;
				playerHeight = p.y;
				temp_isJump = true;
			}

			player.drawArt(canvas, playerX, playerY, horse_medium.Art.ART_JUMPHORSE);
		}
		
		
		/////////// jump of player 
		if (isHorseJump) { 
			// Every frame that finds ground while jump is held starts a fresh rise with a whinny,
			// so holding a drag makes the horse jump again on each landing.
			if(levelProperties.checkGround(player_suround[Config.DOWN])){
				Player.newInstance().startSound(SoundConfig.HORSE_WHINNY);
				isJump = true;
				jump_count = 0;
			}
			
			// The rise stops at JUMP_HEIGHT or when checkUpper reports a tile overhead: counts 0,
			// 2 through 20 give 11 steps of 8 px. After that, isJump stays false until ground is
			// found again.
			if (isJump && jump_count < JUMP_HEIGHT && !levelProperties.checkUpper( player_suround[Config.UP] )) {
				playerY -= 8;
				jump_count += 2;
			} else {
				isJump = false;
			}
			
		} else {
			// Releasing mid-rise ends the rise at once, so a short drag gives a lower jump.
			isJump = false;
			jump_count = 0;
		}
		
	}
	
	
	private void levelAndPlayerMoments() {
		///// level moments
		if ( (playerX+(playerWidth/2) > GameUtil.SCREEN_WIDTH/2) && ((~levelX+GameUtil.SCREEN_WIDTH) < levelWidth)) {
			levelX -= 6;
			game.moveLevel(levelX, levelY);
		} else {
			playerX += 6;
		}
		
		
		// The horse falls 4 px per frame whenever it is neither rising nor on ground.
		if(!isJump && !levelProperties.checkGround(player_suround[Config.DOWN])){
			playerY +=4;
		}
		
	}
	
	
	private void drawGameFrame(Canvas canvas) {
		// Each button shows its pressed frame while its press flag is set.
		if(isIgmClick){
			button.drawArt(canvas, GameUtil.MM_IGM_TOUCH_AREA[0], GameUtil.MM_IGM_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_IGMPRESS);
		}else{
			button.drawArt(canvas, GameUtil.MM_IGM_TOUCH_AREA[0], GameUtil.MM_IGM_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_IGMRELEASE);
		}
		
		if(isRestartClick){
			button.drawArt(canvas, GameUtil.RESTART_TOUCH_AREA[0], GameUtil.RESTART_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_RESTARTPRESS);
		}else{
			button.drawArt(canvas, GameUtil.RESTART_TOUCH_AREA[0], GameUtil.RESTART_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_RESTARTRELEASE);
		}
		
		///// items
		items.drawArt(canvas, GameUtil.MOVE_X + 10, GameUtil.MOVE_Y + 10, item_medium.Art.ART_45); /////////// Block image
		strings.drawString(canvas,GameUtil.MOVE_X + 100 , GameUtil.MOVE_Y + 30, statements.Line.POINTS, false);
		
		items.drawArt(canvas, GameUtil.MOVE_X + 10, GameUtil.MOVE_Y + 70, item_medium.Art.ART_47); /////////// HORSE image
		// Lives, points and money are drawn as text at fixed offsets from the top-left corner.
		bluefont.drawFont(canvas, GameUtil.MOVE_X + 65, GameUtil.MOVE_Y + 25, ""+horse_life);
		
		bluefont.drawFont(canvas, GameUtil.MOVE_X + 210, GameUtil.MOVE_Y + 25, ""+points);
		
		bluefont.drawFont(canvas, GameUtil.MOVE_X + 65, GameUtil.MOVE_Y + 80, ""+money);
	}
	
	
	/**
	 * Fills player_suround at the UP, DOWN, LEFT and RIGHT indexes. A value below 1 means no tile
	 * was hit, so further probe points are tried in order. The jump pose uses the ART_JUMPHORSE
	 * size and extra right-side probes.
	 */
	private void prepareMarioSuround() {
		int temp;
		if(temp_isJump){
			// UP keeps the first positive value found; a later probe below 1 never overwrites an
			// earlier value.
			player_suround[Config.UP] = game.getTileValue(playerX + 5,playerY + 25);
			p.setColor(Color.RED);
			if (player_suround[Config.UP] < 1) {
				temp =  game.getTileValue(playerX + (playerWidth/2) + 10,playerY-5);
				if(temp > 0)
					player_suround[Config.UP] = temp;
			}
			if (player_suround[Config.UP] < 1) {
				temp =  game.getTileValue(playerX + playerWidth -5,playerY+15);
				if(temp > 0)
					player_suround[Config.UP] = temp;
			}
			
			// Unlike UP, the DOWN, LEFT and RIGHT probes take the next point's value even when
			// that value is also below 1.
			player_suround[Config.DOWN] = game.getTileValue(playerX + 5,playerY + playerHeight);
			if (player_suround[Config.DOWN] < 1 ) {
				player_suround[Config.DOWN] =  game.getTileValue(playerX + playerWidth-5,playerY + playerHeight);
			}

			
			player_suround[Config.LEFT] = game.getTileValue(playerX, playerY + playerHeight/2);
			if (player_suround[Config.LEFT] < 1) {
				player_suround[Config.LEFT] = game.getTileValue(playerX,playerY + playerHeight-5);
			}
			
			// In the jump pose RIGHT tries four points: near the top 45 px in from the right edge,
			// the right middle, near the bottom 20 px in, and the centre 10 px above the bottom.
			player_suround[Config.RIGHT] = game.getTileValue(playerX+playerWidth -45,playerY + 5);
			if (player_suround[Config.RIGHT] < 1 ) {
				player_suround[Config.RIGHT] =  game.getTileValue(playerX + playerWidth,playerY + playerHeight/2);
			}
			if (player_suround[Config.RIGHT] < 1) {
				player_suround[Config.RIGHT] =  game.getTileValue(playerX + playerWidth -20,playerY + playerHeight-5);
			}
			if (player_suround[Config.RIGHT] < 1 ) {
				player_suround[Config.RIGHT] =  game.getTileValue(playerX + playerWidth/2,playerY + playerHeight-10);
			}
			
		}else{
			player_suround[Config.UP] = game.getTileValue(playerX + 5,playerY + 25);
			p.setColor(Color.BLUE);
			if (player_suround[Config.UP] < 1) {
				temp =  game.getTileValue(playerX + (playerWidth/2) + 10,playerY-5);
				if(temp > 0)
					player_suround[Config.UP] = temp;
			}
			if (player_suround[Config.UP] < 1) {
				temp =  game.getTileValue(playerX + playerWidth -5,playerY+25);
				if(temp > 0)
					player_suround[Config.UP] = temp;
			}

			player_suround[Config.DOWN] = game.getTileValue(playerX + 5,playerY + playerHeight);
			if (player_suround[Config.DOWN] < 1) {
				player_suround[Config.DOWN] =  game.getTileValue(playerX + playerWidth-5,playerY + playerHeight);
			}

			player_suround[Config.LEFT] = game.getTileValue(playerX, playerY + playerHeight/2);
			if (player_suround[Config.LEFT] < 1) {
				player_suround[Config.LEFT] = game.getTileValue(playerX,playerY + playerHeight-5);
			}
			
			player_suround[Config.RIGHT] = game.getTileValue(playerX+playerWidth,playerY + playerHeight/2);
			if (player_suround[Config.RIGHT] < 1) {
				player_suround[Config.RIGHT] =  game.getTileValue(playerX+playerWidth,playerY + playerHeight-5);
			}

		}
	}
	
	
	private void drawGameStateConditions(Canvas canvas) {
		// Only one state screen shows per frame, checked in the order restart, game out, level
		// change, win. Each waits on its own timestamp, after which restartProperties clears the
		// flag; the restart flag is cleared here instead.
		if(isRestart){
			levelProperties.stopSound();
			drawImageInCenter(canvas, plainbg);
			strings.drawString(canvas, 0, 0, statements.Line.RESTART, true);
			
			if((System.currentTimeMillis() - restart_game_time) > Config.GAME_RESTART_TIME){
				System.gc();
				restartProperties(Config.RESTART_GAME);
				isRestart = false;
			}
			
		}else if(isGameOut){
			levelProperties.stopSound();
			drawImageInCenter(canvas, plainbg);
			strings.drawString(canvas, 0, 0, statements.Line.GAME_OUT, true);  //////// game over screen
			
			if((System.currentTimeMillis() - game_out_time) > Config.GAME_OUT_TIME){
				System.gc();
				restartProperties(Config.GAME_OUT);
			}
			
		}else if(isLevelChange){
			levelProperties.stopSound();
			drawImageInCenter(canvas, plainbg);
			strings.drawString(canvas, 0, 50, statements.Line.LEVEL, true);  //////// game level change 
			// freeMemory is called on every frame of the level-change and win screens, before the
			// next level is loaded.
			game.freeMemory();
			
			if((System.currentTimeMillis() - level_change_time) > Config.LEVEL_CHANGE_TIME){
				System.gc();
				restartProperties(Config.GAME_LEVEL_CHANGE);
			}
			
		}else if(isGameWin){
			levelProperties.stopSound();
			drawImageInCenter(canvas, plainbg);
			strings.drawString(canvas, 0, 0, statements.Line.GAME_WIN, true);  //////// game win game
			game.freeMemory();
			
			if((System.currentTimeMillis() - game_win_time) > Config.GAME_WIN_TIME){
				System.gc();
				restartProperties(Config.GAME_WIN);
			}
			
		}
		
	}
	
	private boolean checkGameStateCondition() {
		
		
		// Falling below the screen or running out of lives ends the run, unless setGameOut is
		// blocked by cheat_active.
		if(playerY > GameUtil.SCREEN_HEIGHT || horse_life < 1){
			setGameOut(true);
			return false;
		}
		
		// Passing the right edge ends the level, and isGameLevelsComplete decides between a win
		// and the next level.
		if(playerX > GameUtil.SCREEN_WIDTH){
			if(game.isGameLevelsComplete())
				setGameWin(true);
			else
				setGameLevel(true);
			
			return true;
		}

		return false;
		
	}
	

	
	///// set and get methods 
	
	public void setGameOut(boolean isOut){
		// While cheat_active is set, the call is ignored entirely, timestamp included.
		if(!cheat_active){
			if(isOut)
				Player.newInstance().startSound(SoundConfig.ONE_MUST_TRY);
			
			isGameOut = isOut;
			// The timestamp is also taken when the flag is cleared, so it always marks the last
			// change.
			game_out_time = System.currentTimeMillis();
		}
	}
	
	public void setGameLevel(boolean isLevel){
		if(isLevel)
			Player.newInstance().startSound(SoundConfig.CLAPPING);
		
		isLevelChange = isLevel;
		level_change_time = System.currentTimeMillis();
	}
	
	public void setGameWin(boolean isWin){
		if(isWin)
			Player.newInstance().startSound(SoundConfig.CLAPPING);
		
		isGameWin = isWin;
		game_win_time = System.currentTimeMillis();
	}
	
	
	
	
	public boolean downAction(){
		
		return false;
	}
	
	
	public boolean downAction(int currentTile, int changeTile){
		// Tries the same two bottom points as the DOWN probe, in order; at most one tile changes
		// per call, and a coin sound marks success.
		if(game.changeTileValue(currentTile, changeTile, playerX + 5,playerY + playerHeight)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}else if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth-5,playerY + playerHeight)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}
		return false;
	}
	
	public boolean upAction(){
		// Example: after a loss at 0 ms, bumps at 400 ms and 1200 ms cost a life only at 1200 ms.
		// The method always returns false.
		if((System.currentTimeMillis() - decrease_speed_time) > 1000){
			horse_life--;
			decrease_speed_time = System.currentTimeMillis();
			Player.newInstance().startSound(SoundConfig.SAYS_NO);
		}
		
		return false;
	}
	
	
	public boolean upAction(int currentTile, int changeTile){
		// Tries three points near the top in order and stops at the first tile that changes, so at
		// most one tile changes per call.
		if(game.changeTileValue(currentTile, changeTile, playerX + 5,playerY+25)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}else if(game.changeTileValue(currentTile, changeTile, playerX + (playerWidth/2) + 10,playerY - 5)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}else if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth - 5,playerY + 15)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}
		return false;
	}
	
	public boolean leftAction(){
		if((System.currentTimeMillis() - decrease_speed_time) > 1000){
			horse_life--;
			decrease_speed_time = System.currentTimeMillis();
			Player.newInstance().startSound(SoundConfig.SAYS_NO);
		}
		
		return false;
	}
	
	public boolean leftAction(int currentTile, int changeTile){
		if(game.changeTileValue(currentTile, changeTile, playerX,playerY + playerHeight/2)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}else if(game.changeTileValue(currentTile, changeTile, playerX,playerY + playerHeight-5)){
			Player.newInstance().startSound(SoundConfig.COIN);
			return true;
		}
		return false;
	}
	
	public boolean rightAction(){
		
		// Hitting something on the right while in the jump art costs a life, within the one-second
		// limit. On the ground, or with no life left, it ends the run at once.
		if(temp_isJump && horse_life >= 1){
			if((System.currentTimeMillis() - decrease_speed_time) > 1000){
				horse_life--;
				decrease_speed_time = System.currentTimeMillis();
				Player.newInstance().startSound(SoundConfig.SAYS_NO);
			}
		}else{
			setGameOut(true);
		}
		
		return false;
		
	}
	
	public boolean rightAction(int currentTile, int changeTile){
		// The probe points follow the pose, as in prepareMarioSuround.
		if(temp_isJump){
			if(game.changeTileValue(currentTile, changeTile, playerX+playerWidth -45,playerY + 5)){
				Player.newInstance().startSound(SoundConfig.COIN);
				return true;
			}else if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth,playerY + playerHeight/2)){
				Player.newInstance().startSound(SoundConfig.COIN);
				return true;
			}else if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth -20,playerY + playerHeight-5)){
				Player.newInstance().startSound(SoundConfig.COIN);
				return true;
			}else if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth/2,playerY + playerHeight-10)){
				Player.newInstance().startSound(SoundConfig.COIN);
				return true;
			}
		}else{
			if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth,playerY + playerHeight/2)){
				Player.newInstance().startSound(SoundConfig.COIN);
				return true;
			}else if(game.changeTileValue(currentTile, changeTile, playerX + playerWidth,playerY + playerHeight-5)){
				Player.newInstance().startSound(SoundConfig.COIN);
				return true;
			}
		}
		return false;
	}
	
	
	
	private void increasePoints(){
		// Awards 4 points once more than 100 ms have passed, and the clock restarts at each award,
		// so the rate stays below 40 points per second. With frames every 250 ms it falls to 16
		// points per second.
		if((System.currentTimeMillis() - point_time) > 100){
			points += 4;
			point_time = System.currentTimeMillis();
		}
	}
	
	public void increaseMoney(){
		money ++;
	}
	
	
	private  boolean playerSuroundCheck(int[] input, int howBig) {
		
		// The given array is sorted in place before the binary search, so its index order is lost
		// afterwards; a match yields a non-negative index.
		Arrays.sort(input);
		return Arrays.binarySearch(input, howBig) > -1;
	}
	
	
	private boolean playerSuroundCheck(int currentValue, int findValue) {
		return currentValue == findValue;
	}
	
	private int[] fillArray(int[] array, int data) {
		// The same array is returned, filled, not a copy.
		Arrays.fill(array, data);
		return array;
	}
	

	@Override
	public String toString() {
		
		return "GamePlay Informatio";
	}

	

}
