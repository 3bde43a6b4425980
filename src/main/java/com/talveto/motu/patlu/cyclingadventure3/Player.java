/*
 * Moves the player up and down under lift and gravity and keeps a smaller collision rectangle in
 * step. The constructor derives the lift step and rise cap from scrollSpeed and display height.
 * update changes yVel and subtracts it from y, so positive velocity moves up the screen, then
 * rebuilds playerRect.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Player extends GameObject {

	public double yVel;
	public double liftIncrement;
	public double maxRiseSpeed;
	
	Rect playerRect;

	public Player(Bitmap image, int scrollSpeed, int speedAdjust) {
		
		this.image = image;
		
		yVel = 0;
		liftIncrement = scrollSpeed * 0.1;
		maxRiseSpeed = scrollSpeed;
		liftIncrement += ApplicationView.displayH * 0.03125;
		maxRiseSpeed += ApplicationView.displayH * 0.0083;
		
		playerRect = new Rect(x
				+ (int) (LoadImage.player.getWidth() / ApplicationView.totalframe * 0.3), y
				+ (int) (LoadImage.player.getHeight() * 0.2), x
				+ (int) (image.getWidth() / ApplicationView.totalframe * 0.8),
				y + (int) (LoadImage.player.getHeight() * 0.2)
						+ (int) (image.getHeight() * 0.6));
	}

	public void update(boolean updown, double gravity, int maxFallSpeed) {
		
		if (updown) {
			// With scrollSpeed 10 and H = 720, the lift is 1 + 22.5 = 23.5 and the cap is 10 +
			// 5.976 = 15.976, so holding lift from rest reaches the cap in one update unless
			// gravity exceeds about 7.5.
			yVel += (liftIncrement - gravity);			
			if (yVel > maxRiseSpeed) {		
				yVel = maxRiseSpeed;
			}
		}
		else {			
			yVel -= gravity;			
			if (yVel < -maxFallSpeed) {			
				yVel = -maxFallSpeed;
			}
		}
	
		y -= yVel;
		
		playerRect = new Rect(x
				+ (int) (LoadImage.player.getWidth() / ApplicationView.totalframe * 0.3),
				y + (int) (LoadImage.player.getHeight() * 0.1), x
						+ (int) (image.getWidth() / ApplicationView.totalframe * 0.8),
				y
						+ (int) (LoadImage.player.getHeight() * 0.1)
						+ (int) (image.getHeight() * 0.6));
		
	}
	
	
}
