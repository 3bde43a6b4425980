package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.FloatMath;

import java.util.Random;

/**
 * A ball thrown along a projectile path, plus a 5-frame horizontal sprite sheet.
 */
public class BallAnimation {

	public Bitmap img;
	Rect fb_sourceRect, fb_destRect;
	Rect rset;
	int fb_sheetW, fb_SheetH, fb_currentFrame = 0, fb_internal_counter = 0;
	public static boolean isAnimation;

	private int power = 15, angle;
	int counter = 0;

	private float theta1, velocity_x, velocity_y, Scale_x, Scale_y;

	public float currX, currY;
	static Random ranNo = new Random();

	public int animx, animy;
	static int index;

	BallAnimation(int x, int y, int i) {

		// Both fields are static, so every instance shares them and the most recently built ball
		// sets them.
		isAnimation = true;
		index = i;

		valuesformation(x, y);
		animx = x;
		animy = y;

	}

	public BallAnimation(Bitmap img2, float x, float y) {
		img = img2;
		animx = (int) x;
		animy = (int) y;
	}

	public BallAnimation(Bitmap img2, int x, int y) {
		img = img2;
		animx = x;
		animy = y;
	}

	public void valuesformation(int x, int y) {

		currX = x;
		currY = y;
		// Angles 0 to 179 degrees give sin >= 0, so the ball always starts upward or flat. At 30
		// degrees the velocity is about 13 across and 7.5 up.
		angle = ranNo.nextInt(180);
		theta1 = (float) (Math.PI * angle / 180.0); // Angle in radians
		Scale_x = FloatMath.cos(theta1); // finds the x-component of the speed
		Scale_y = FloatMath.sin(theta1); // finds the y-component of the speed
		velocity_x = Scale_x * power; // sets speed in the direction of x-axis
		velocity_y = Scale_y * power; // sets speed in the direction of y-axis
	}

	// advances the ball one step along its projectile path

	public void projectile_loop() {

		animx = (int) (currX + velocity_x);
		// Position x-co-rdinate of the ball
		animy = (int) (currY - velocity_y);
		// Position y-co-rdinate of the ball
		currX = animx; // x position of the ball
		currY = animy; // y position of the ball
		// Screen y grows downward, so velocity_y is subtracted. Starting at 15 straight up, it
		// rises for 10 steps before falling.
		velocity_y -= 1.5; // accleration of the ball in the y direction

	}

	public void block() {
		int fx = animx;
		int fy = animy;

		fb_sheetW = img.getWidth() / 5;
		fb_SheetH = img.getHeight();

		fb_sourceRect = new Rect(0, 0, fb_sheetW, fb_SheetH);
		fb_sourceRect.left = fb_currentFrame * fb_sheetW;
		fb_sourceRect.right = fb_sourceRect.left + fb_sheetW;

		// Drawn as a square blockH on each side, whatever the frame's shape.
		fb_destRect = new Rect(fx, fy, (int) ApplicationView.blockH + fx,
				(int) ApplicationView.blockH + fy);

	}

	public void fcounterMethod() {
		fb_internal_counter++;
		// The frame advances every 3 calls, so one full cycle takes 15 calls.
		if (fb_internal_counter % 3 == 0) {
			fb_currentFrame++;
			if (fb_currentFrame >= 5) {
				fb_currentFrame = 0;
				fb_internal_counter = 0;

			}

		}

	}
}
