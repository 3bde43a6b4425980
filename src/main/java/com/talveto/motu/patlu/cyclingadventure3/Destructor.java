/*
 * An obstacle with a collision rectangle; only index 0 moves, shifted by half the game speed per
 * update.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Destructor extends GameObject{
	int moveStep=0;
	boolean isUp=false,isCollide;
	public int width, height,index;
	Rect desRect;

	public Destructor(Bitmap image, int x, int y, int width, int height,
			int index, Rect desRect) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.desRect = desRect;
		isCollide = false;

	}
	/**
	 * Moves down while moveStep climbs past 100, then up while it falls below 0, so it bobs in a
	 * fixed band; desRect is rebuilt each step to follow it.
	 */
	void updateDestructor(){
		if(index ==0){
			if(!isUp){
				if(moveStep<=100){
					y = (int) (y + ApplicationView.speed / 2f);
					desRect = new Rect(x, y, x + width, y + height);
					moveStep++;
				}
				else{
					isUp=true;
				}
			}
			if(isUp){
				if(moveStep>=0){
					y = (int) (y - ApplicationView.speed / 2f);
					desRect = new Rect(x, y, x + width, y + height);
					moveStep--;
				}
				else
					isUp=false;
				
			}
		}
	}

}
