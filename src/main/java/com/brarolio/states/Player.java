/*
 * Plays the game's sounds through one shared instance, in one of two modes chosen when it is
 * created. Multiplayer mode builds a MediaPlayer for every SOUND_DATA entry up front and starts or
 * pauses each one on its own; single mode keeps one MediaPlayer, made on demand and released when
 * stopped, so only one sound plays at a time. startSound plays nothing until setSoundEnable(true)
 * is called, since isSoundEnable begins false.
 */
package com.brarolio.states;

import android.content.Context;
import android.media.MediaPlayer;

public class Player implements SoundConfig 
{
	private Context context;
	private MediaPlayer[] multi_player;
	private MediaPlayer single_player;
	
	private boolean isMultiplayer;
	private boolean stopSound;
	
	private boolean isSoundEnable;

	static Player player;
	
	private Player(Context context, boolean isMultiplayer) 
	{
		this.context     	 = context;
		this.isMultiplayer 	 = isMultiplayer;
		
		if (isMultiplayer)
			prepareMultiplayer();
	}
	
	public void setSoundEnable(boolean isSoundEnable)
	{
		this.isSoundEnable = isSoundEnable;
		
		// Disabling stops every sound at once; enabling again restarts none of them.
		if (!isSoundEnable)
		{
			stopAllSounds();
		}
	}
	
	public boolean getSoundEnable()
	{
		return this.isSoundEnable;
	}
	
	public void startSound(int id)
	{
		if (isSoundEnable)
		{
			if (id < SOUND_DATA.length)
			{
				if (isMultiplayer)
				{
					if (!multi_player[id].isPlaying())
					{
						multi_player[id].start();
					}
				}
				else
				{
					// In single mode a request made while any sound plays is dropped, whatever its
					// id, so a COIN request during the title is lost.
					if (single_player == null || !single_player.isPlaying())
					{
						// A player that finished on its own is released before it is replaced.
						stopSound();
						single_player = MediaPlayer.create(context, SOUND_DATA[id]);
						single_player.start();
					}
				}
			}
		}
	}
	
	public void stopSound(int id)
	{
		// In single mode the id only has to be in range; whatever is playing is stopped.
		if (id < SOUND_DATA.length)
		{
			if (isMultiplayer)
			{
				if (multi_player[id].isPlaying())
				{
					// Pausing keeps the position, so a later startSound resumes rather than
					// restarting.
					multi_player[id].pause();
				}
			}
			else
			{
				stopSound();
			}
		}
	}
	
	public void stopSound() 
	{
		// nothing has been played yet
		if (single_player == null)
		{
			return;
		}
		if (single_player.isPlaying()) 
		{
			single_player.stop();
			
		}
		single_player.release();
		// A released player can't be used again; the null also lets startSound create a fresh one.
		single_player = null;
	}
	
	public void stopAllSounds()
	{
		if (isMultiplayer)
		{
			int len = multi_player.length;
			for (int i = 0; i < len; ++i)
			{
				stopSound(i);
			}
		}
		else
		{
			stopSound();
		}
	}
	
	public static Player newInstance(Context context, boolean isMultiplayer)
	{
		// Only the first call's context and mode take effect; later calls return the existing
		// player.
		if (player ==  null)
		{
			player = new Player(context, isMultiplayer);
		}
		
		return player;
	}
	
	public static Player newInstance()
	{
		// Returns null until the two-argument newInstance has run once.
		return player;
	}
	
	private void prepareMultiplayer()
	{
		int len = SOUND_DATA.length;

		if (len > 0)
		{
			multi_player = new MediaPlayer[len];
			for (int i = 0; i < len; ++i) 
			{
				multi_player[i] = MediaPlayer.create(context, SOUND_DATA[i]);
			}
		}
	}
}
