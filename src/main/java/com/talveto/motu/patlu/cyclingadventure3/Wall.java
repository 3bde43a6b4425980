/*
 * Holds a wall's position, size, index and rectangle on top of the inherited fields; the bitmap
 * constructor delegates to the plain one, then sets image.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Wall extends GameObject {
	public int index;
	Rect wallRect;

	public Wall(Bitmap image, int x, int y, int width, int height, int index,
			Rect wallRect) {
		this(x, y, width, height, index, wallRect);
		this.image = image;
	}

	public Wall(int x, int y, int width, int height, int index, Rect wallRect) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.wallRect = wallRect;
	}

}
