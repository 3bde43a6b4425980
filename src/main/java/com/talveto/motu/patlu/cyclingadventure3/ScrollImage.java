/*
 * Draws a bitmap as an endless scroll by splitting it at an offset and drawing the two parts
 * swapped, so the piece cut off one edge reappears at the other. drawScrollingImage moves the
 * offset vertically on every call, and rightToLeft moves it horizontally only while
 * ApplicationView.isUpdate is set. Both wrap the offset to zero at the image size and toggle which
 * bitmap supplies each slice.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Random;

public class ScrollImage
{
	Rect toRect1, fromRect1;
	Rect fromRect2, toRect2;
	Random   random = new Random(); 
	Bitmap img;
	Bitmap bgrrev;
	int index = 0;
	int left, top;
	float speed;
	
	/**
	 * Pixel offset of the split, kept from 0 up to just under the image size by the wrap in both
	 * draw methods.
	 */
	private  int bgrScroll;
	private  boolean   reverseBackroundFirst;
	
	
	ScrollImage(Bitmap img2,float speed, int left, int top)
	{
		this.left = left;
		this.top = top;
		img = img2;
		this.speed = speed;
		bgrScroll = 0;
		reverseBackroundFirst = false;
		// bgrrev holds the same bitmap as img, so both slices come from one image.
		bgrrev = img2;
	}
	
	public void drawScrollingImage(Canvas canvas)
	{
		// The upper band shows source rows from bgrScroll down, and the lower band shows rows 0 to
		// bgrScroll.
		toRect1 = new Rect(left + 0, top + 0, left + img.getWidth(), top + (img.getHeight() - bgrScroll));
		fromRect1 = new Rect(0, bgrScroll, img.getWidth(), img.getHeight());
		toRect2 = new Rect(left + 0, top + (img.getHeight() - bgrScroll), left + img.getWidth(), top + img.getHeight());
		fromRect2 = new Rect(0, 0, img.getWidth(), bgrScroll);	
		
		if (!reverseBackroundFirst)
		{
			canvas.drawBitmap(img, fromRect1, toRect1, null);
			canvas.drawBitmap(bgrrev, fromRect2, toRect2, null);
		}
		else
		{
			canvas.drawBitmap(img, fromRect2, toRect2, null);
			canvas.drawBitmap(bgrrev, fromRect1, toRect1, null);
		}
		// The compound assignment truncates to int: with speed 2.5 the offset goes 0, 2, 4,
		// gaining 2 per call.
		bgrScroll += speed;
		if (bgrScroll >= img.getHeight())
		{
			bgrScroll = 0;
			reverseBackroundFirst = !reverseBackroundFirst;
		}
	}
	
	public void rightToLeft(Canvas canvas)
	{
		if (img != null)
		{
		
			// Example with width 800 and offset 200: source x 200..800 is drawn at left..left+600
			// and source 0..200 at left+600..left+800.
			toRect1 = new Rect(left + 0, top + 0, left + (img.getWidth() - bgrScroll), top + (img.getHeight()));
			fromRect1 = new Rect(bgrScroll, 0, img.getWidth(), img.getHeight());
			toRect2 = new Rect(left + (img.getWidth() - bgrScroll), top, left + img.getWidth(), top + (img.getHeight()));
			fromRect2 = new Rect(0, 0, bgrScroll, img.getHeight());	
			
			if (!reverseBackroundFirst)
			{
				canvas.drawBitmap(img, fromRect1, toRect1, null);
				canvas.drawBitmap(bgrrev, fromRect2, toRect2, null);
			}
			else
			{
				canvas.drawBitmap(img, fromRect2, toRect2, null);
				canvas.drawBitmap(bgrrev, fromRect1, toRect1, null);
			}
			if (ApplicationView.isUpdate)
			{
				bgrScroll += speed;
				if (bgrScroll >= img.getWidth())
				{
					// The offset resets to zero rather than keeping the overshoot past the width.
					bgrScroll = 0;
					reverseBackroundFirst = !reverseBackroundFirst;
				}
			}
		}
	}
	
	private Bitmap getFillepedBitmap(Bitmap original)
	{	
		Matrix matrix = new Matrix();
		// A negative x scale mirrors the bitmap left to right.
		matrix.setScale(-1, 1);
		Bitmap bgrrev = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
		return bgrrev;
	}
}
