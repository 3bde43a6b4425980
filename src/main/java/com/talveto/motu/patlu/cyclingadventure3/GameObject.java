/*
 * Shared bitmap, position and size fields that Destructor inherits.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;

public class GameObject {
	
	public Bitmap image;
	public int x, y, width, height;


}
