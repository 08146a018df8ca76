/*
 * Render loop. While isRunThread is set, it locks the surface canvas, lets GameCanvas draw a
 * frame, then posts it.
 */
package com.brarolio.states;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class GameThread extends Thread{

	private SurfaceHolder surfaceHolder;
	/**
	 * Volatile so that setRun(false), called from surfaceDestroyed, is seen by the loop.
	 */
	private volatile boolean isRunThread;
	private GameCanvas gameCanvas;

	GameThread(SurfaceHolder surfaceHolder,GameCanvas gameCanvas) {
		
		this.surfaceHolder = surfaceHolder;
		this.gameCanvas = gameCanvas;
	}

	public void setRun(boolean argRun) {
		isRunThread = argRun;
	}
	
	public void run() {
	
		Canvas canvas = null;
		while(isRunThread) {
			try {
				canvas = surfaceHolder.lockCanvas(null);
				gameCanvas.onDraw(canvas);
			} finally {
				// A frame is posted only when a canvas was actually obtained.
				if(canvas!= null) surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
