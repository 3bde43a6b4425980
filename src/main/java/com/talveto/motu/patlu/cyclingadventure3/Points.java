/*
 * Animated coin that starts at a fixed spot and, on each display call, is drawn from an
 * eight-frame sprite strip and then pushed farther along a fixed direction. The constructor
 * derives the reward value and colour index from the id. It gets the direction in whole degrees
 * from angleCalculation, which passes its left or right choice to sineInverse through the static
 * isLeftRotation flag. display reads the screen size, speed and update state shared in
 * ApplicationView.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Points
{
	int value;
	int tempX, tempY;
	double x1, y1;
	int index;
	int rad = 0;
	double theta;
	
	Rotate rr = new Rotate();
	static boolean isLeftRotation = false;
	
	int framecount;
	int totalframe = 8;
	
	double angle;	
	int delayCounter = 0;
	
	Points(int x1, int y1, int id)
	{
		this.x1 = x1;
		this.y1 = y1;
		// Value is the last digit of id times ten, so id 23 gives 30; a last digit of 0 would give
		// 0 and is raised to 10.
		this.value = (id % 10) * 10;
		if (value == 0)
		{
			value = 10;
		}
		this.index = id % 10;
		tempX = x1;
		tempY = y1;
		// The direction points toward x 0 at 3.5% of screen height, so for any positive x1 the
		// left search in sineInverse is used.
		angle = angleCalculation(x1, y1, 0, (int) (ApplicationView.displayH * 0.035F));
	}
	
	public void display(Canvas g)
	{
		Paint fillPaint = new Paint();
		fillPaint.setTextSize(ApplicationView.displayH / 20F);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		color(index, fillPaint);
		
		// Draws one frame, a slice one eighth of the strip's width, at the position computed by
		// the previous call, so drawing lags the movement by one call.
		g.drawBitmap(LoadImage.coinspt, 
				new Rect(framecount * (LoadImage.coinspt.getWidth() / totalframe), 0,
						(framecount * (LoadImage.coinspt.getWidth() / totalframe)) + (LoadImage.coinspt.getWidth() / totalframe),
						LoadImage.coinspt.getHeight()),
				new Rect(tempX, tempY, tempX + (LoadImage.coinspt.getWidth() / totalframe),
						tempY + LoadImage.coinspt.getHeight()),
				null);
		
		// degrees to radians
		theta = (Math.PI / 180) * angle;
		tempX = (int) (x1 + (rad * Math.cos(theta)));
		tempY = (int) (y1 + (rad * Math.sin(theta)));
		// rad grows by speed on every call, truncated to int, whether or not an update is running.
		rad = (int) (rad + (ApplicationView.speed));
		if (ApplicationView.isUpdate)
		{
			delayCounter++;
			// The frame advances on every third updating call, so the eight frames cycle once
			// every 24 updates.
			if (delayCounter % 3 == 0)
			{
				framecount++;
			}
			if (framecount == totalframe)
			{
				framecount = 0;
			}
		}
	}
	
	public double aTan2(double y, double x)
	{
		double coeff_1 = Math.PI / 4d;
		double coeff_2 = 3d * coeff_1;
		double abs_y = Math.abs(y);
		double angle;
		if (x >= 0) 
		{
		    // Linear approximation of atan2 in radians: x 1 and y 1 give r 0 and π/4; x and y both
		    // 0 give 0/0 and NaN.
		    double r = (x - abs_y) / (x + abs_y);
		    angle = coeff_1 - coeff_1 * r;
		} 
		else 
		{
		    double r = (x + abs_y) / (abs_y - x);
		    angle = coeff_2 - coeff_1 * r;
		}
		if (y < 0)
		{
			angle = -angle;
		}
 		return angle;
	}
	
	public static double angleCalculation(int x1, int y1, int x2, int y2)	   
	{
		if (x2 - x1 < 0)
		{
			isLeftRotation = true;
		}
		// Example: from (100,0) to (0,50), h is about 111.8 and p/h about 0.447, which the left
		// search places at 153 degrees.
		double h = Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)));
		double p =  y2 - y1; 
		double angle = sineInverse(p / h);
		return angle;
	}
	
	public static double sineInverse(double value)
	{
		double[] array = new double[361];
		boolean flag = false;
		double theta = 0.0;
		int i = 0;
			// A sine table for whole degrees 0 to 360 is rebuilt on every call.
			for (i = 0; i <= 360; i++)
		    {
		        array[i] = Math.sin(Math.toRadians(theta));
		        theta = theta + 1.0;
		    }
		if (isLeftRotation)
		{
			// The left search walks the falling part of the curve, 90 to 269, then resets the flag
			// so the next call defaults to the rising search.
			for (i = 90; i < 270; i++)
			{
				if (value <= array[i] && value > array[i+1])
				{
					theta = i;
					flag = true;
					break;
				}
			}
			isLeftRotation = false;
		}
		else
		{	
		    // A match needs array[i] <= value < array[i+1], which can only hold where sine rises,
		    // in 0..89 or 270..359.
		    for (i = 0; i < 360; i++)
		    {
		        if (value >= array[i] && value < array[i+1])
		        {
		            theta = i;
		            flag = true;
		            break;
		        }
		    }
		}
	    // When no bracket matches, including NaN from a zero distance, the angle falls back to 0.
	    if (!flag)
	    {
			theta = 0.0;
	    }
	    return theta;
	}
	
	protected void color(int i, Paint g)
	{
		// Indices 8 and 9 match no branch and leave the paint's colour unchanged.
		if (i == 0)
		{
			g.setColor(Color.RED);
		}
		else if(i == 1)
		{
			g.setColor(Color.YELLOW);
		}
		else if(i == 2)
		{
			g.setColor(Color.GREEN);
		}
		else if(i == 3)
		{
			g.setColor(Color.GREEN);
		}
		else if(i == 4)
		{
			g.setColor(Color.BLUE);
		}
		else if(i == 5)
		{
			g.setColor(Color.CYAN);
		}
		else if(i == 6)
		{
			g.setColor(Color.WHITE);
		}
		else if(i == 7)
		{
			g.setColor(Color.BLACK);
		}
	}
}
