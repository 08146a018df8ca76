/*
 * Draws still images and per-id animations onto a canvas. It keeps one Animation per caller-chosen
 * id, so repeated drawSprite calls advance the same animation, and the position and size queries
 * read that stored animation.
 */
package com.brarolio.aata;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

import java.util.TreeMap;

public class Sprite extends AataRKT{
	private TreeMap<Integer, Animation> sprites = new TreeMap<Integer, Animation>();
	
	public Sprite(int dataFile, Resources resources, int screenWidth,int screenHeight) {
		super(dataFile, resources, screenWidth, screenHeight);
	}
	
	@Override
	public Point getWidthHeight(String address){
		return super.getWidthHeight(address);
	}
	
	public Point drawArt(Canvas canvas,int x, int y, String address){
		return drawImage(canvas, x, y, address);
	}
	
	public Point drawFrame(Canvas canvas,int x, int y, String address,boolean isCenter){
		if(isCenter){
			return drawImageInCenter(canvas, x, y, address);
		}
		else{
			return drawImage(canvas, x, y, address);
		}
	}
	
	/**
	 * Returns the position last set by drawSprite, or (0, 0) for an id never seen.
	 */
	public Point getSpriteXY(int id){
		Point point = new Point(0,0);
		if(sprites.containsKey(id)){
			Animation anim = sprites.get(id);
			point = new Point(anim.getSpriteX(),anim.getSpriteY());
		}
		return point;
	}
	
	public Point getSpriteWidthHeight(int id){
		Point point = new Point(0,0);
		if(sprites.containsKey(id)){
			Animation anim = sprites.get(id);
			point = new Point(anim.getWidth(),anim.getHeight());
		}
		return point;
	}
	
	public void drawSprite(int id, Canvas canvas,int x,int y,String[] address,boolean repeate){
		drawSprite(id, canvas, x, y, address, repeate, 0);
	}
	
	/**
	 * The first call for an id only creates and starts its animation. Later calls move it to x, y,
	 * add the sleep and draw the current frame. Once the animation has stopped, the id draws
	 * nothing and is not recreated.
	 */
	public void drawSprite(int id, Canvas canvas,int x,int y,String[] address,boolean repeate,int sleep){
		if(!sprites.containsKey(id)){
			Animation anim = new Animation(address,dataFile,resources,repeate);
			sprites.put(id, anim);
			anim.start();
		}
		else{
			Animation anim = sprites.get(id);
			if(!anim.isStop()){
				anim.setSpriteX(x);
				anim.setSpriteY(y);
				anim.addSleep(sleep);
				
				drawImage(canvas, anim.getSprite(), anim.getSpriteX(), anim.getSpriteY());
			}
		}
	}

}
