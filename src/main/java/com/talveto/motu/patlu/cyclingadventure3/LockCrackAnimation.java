/*
 * Splits a horizontal image strip into eight pieces, each paired with a BallAnimation that moves
 * it. paintBox draws each eighth at its piece's position and then advances that piece. Only the
 * (Bitmap, int, int) constructor creates the pieces, so only objects built that way can be
 * painted.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LockCrackAnimation {
	public BallAnimation bombBrust;
	public BallAnimation lockBox[];
	Bitmap img;
	float x_cor, y_cor;
	int framecount = 0;
	private int delay = 0;

	public LockCrackAnimation(Bitmap img, float x_cor, float y_cor) {
		super();
		this.img = img;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
	}

	public LockCrackAnimation(Bitmap img, float x_cor, float y_cor, int framecount) {
		super();
		this.img = img;
		this.x_cor = x_cor;
		this.y_cor = y_cor;

	}

	/**
	 * Every piece starts at the same x, y and gets its own index, which BallAnimation receives.
	 */
	public LockCrackAnimation(Bitmap img, int x, int y) {
		lockBox = new BallAnimation[8];
		bombBrust = new BallAnimation(img, x, y);
		this.img = img;

		for (int i = 0; i < lockBox.length; i++) {
			lockBox[i] = new BallAnimation(x, y, i);
		}
	}

	protected void paintBox(Canvas canvas) {

		// each piece draws its own eighth of the image strip
		for (int i = 0; i < lockBox.length; i++) {
			// For an 800-wide image, piece 3 copies columns 300 to 400 into one block-sized square
			// at its current position. It is drawn before projectile_loop moves it for the next
			// frame.
			canvas.drawBitmap(img,
					new Rect(img.getWidth() / 8 * i, 0, (img.getWidth() / 8) * i + img.getWidth() / 8, img.getHeight()),
					new Rect(lockBox[i].animx, lockBox[i].animy, (int) (lockBox[i].animx + ApplicationView.blockW), (int) (lockBox[i].animy + ApplicationView.blockH)), null);
			lockBox[i].projectile_loop();
		}
	}

}
