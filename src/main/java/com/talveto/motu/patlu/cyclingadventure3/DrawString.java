/*
 * Draws the in-game score panel each frame: coin count and diamond with lives on the left, best
 * and current distance on the right. Every number is drawn twice at one spot, a white stroke then
 * a strokeColor fill, centred horizontally on a fixed fraction of screen width.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

public class DrawString {

	public float blockW, blockH;

	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();
	

	public void drawlevelandmovetext(Canvas c) {

		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;

		outlinePaint.setTypeface(AppActivity.text);
		fillPaint.setTypeface(AppActivity.text);

		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint
				.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

		outlinePaint.setStyle(Style.STROKE);

		outlinePaint.setStrokeWidth(2f);

		// Text height is a 24th of the screen, for example 30 px on a 720 px display.
		outlinePaint.setTextSize(ApplicationView.displayH / 24);

		fillPaint.setTextSize(ApplicationView.displayH / 24);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));

		c.drawBitmap(LoadImage.coin,0f, ApplicationView.displayH*0.08f, null);
		
		// Centred on 6% of the width: on a 1280 px screen a 40 px wide number starts at 76.8 - 20
		// = 56.8, cast to 56.
		c.drawText(""+ApplicationView.totalCointCollected,
				(int) (ApplicationView.displayW * 0.06 - outlinePaint
						.measureText(""+ApplicationView.totalCointCollected) * 0.5), (float) (ApplicationView.displayH*0.13), outlinePaint);

		c.drawText(""+ApplicationView.totalCointCollected,
				(int) (ApplicationView.displayW * 0.06 - outlinePaint
						.measureText(""+ApplicationView.totalCointCollected) * 0.5), (float) (ApplicationView.displayH*0.13), fillPaint);
		
		// The diamond icon is scaled to 75% of its bitmap size at 20% of screen height, with the
		// life count below it at 25%.
		c.drawBitmap(LoadImage.diamond, new Rect(0, 0, LoadImage.diamond.getWidth(), LoadImage.diamond.getHeight()),new Rect(0, (int)(ApplicationView.displayH*0.2), (int)(LoadImage.diamond.getWidth()*0.75f),(int)(ApplicationView.displayH*0.2+LoadImage.diamond.getHeight()*0.75)), null);
		
		
		c.drawText(""+AppActivity.life,
				(int) (ApplicationView.displayW * 0.06 - outlinePaint
						.measureText(""+AppActivity.life) * 0.5), (float) (ApplicationView.displayH*0.25), outlinePaint);

		c.drawText(""+AppActivity.life,
				(int) (ApplicationView.displayW * 0.06 - outlinePaint
						.measureText(""+AppActivity.life) * 0.5), (float) (ApplicationView.displayH*0.25), fillPaint);
	
		
		
		
		// Best and current distance centre on 95% of the width; both copies measure with the
		// outline paint, which matches the fill since their sizes are equal.
		c.drawText(""+AppActivity.bestdistance,
				(int) (ApplicationView.displayW * 0.95 - outlinePaint
						.measureText(""+AppActivity.bestdistance) * 0.5), (float) (ApplicationView.displayH*0.15), outlinePaint);

		c.drawText(""+AppActivity.bestdistance,
				(int) (ApplicationView.displayW * 0.95 - outlinePaint
						.measureText(""+AppActivity.bestdistance) * 0.5), (float) (ApplicationView.displayH*0.15), fillPaint);
		
		c.drawText(""+ApplicationView.distance,
				(int) (ApplicationView.displayW * 0.95 - outlinePaint
						.measureText(""+ApplicationView.distance) * 0.5), (float) (ApplicationView.displayH*0.25), outlinePaint);

		c.drawText(""+ApplicationView.distance,
				(int) (ApplicationView.displayW * 0.95 - outlinePaint
						.measureText(""+ApplicationView.distance) * 0.5), (float) (ApplicationView.displayH*0.25), fillPaint);

	}

}
