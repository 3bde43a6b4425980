/*
 * Shows an animated "level failed" panel over the game: each frame onlevelFailed slides the panel
 * in from above, draws the distance, coin count and home/retry buttons at the current offset, and
 * later slides it out. onTouchDown and onTouchUp build button hit boxes at the current offset and
 * set the pressed flags the drawing reads. A release on a button starts the exit slide. Only when
 * that slide ends does onlevelFailed act on the stored release point, setting ApplicationView
 * flags and resetting its own slide state.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
    /**
     * x and y hold the last accepted touch point; home and retry are the hit rectangles rebuilt on
     * every accepted touch, so both stay null until the first touch arrives.
     */
    int x, y;
    Rect home, retry;
    Activity activityRef;
    Paint paint = new Paint();
    Paint outlinePaint = new Paint();
    Paint fillPaint=new Paint();
	RectF rectBack =new RectF();
	Paint ppaint = new Paint();
	Paint stpaint =new Paint();
	/**
	 * isFirstSliding stays true from when the panel appears until a button is released on it;
	 * isSecondSliding is true only while the panel moves away afterwards. Both false means the
	 * exit slide has finished and the pending tap can be acted on.
	 */
	boolean isFirstSliding = true, isSecondSliding;
	int failedCounter = 0;
    /**
     * Subtracted from every vertical position on the panel: a positive value lifts everything up
     * and a negative one pushes it down.
     */
    int slideY;

	public LevelFailed() {
		// Puts the panel's bottom edge exactly at the top of the screen: the drawn top is
		// 0.1·displayH − (height + 0.1·displayH) = −height.
		slideY = (int) (LoadImage.levelcomp.getHeight() + (ApplicationView.displayH * 0.1f));
	}

    /**
     * slideY stays at 0, so a panel built this way skips the slide-in and is drawn at rest from
     * the first frame.
     */
    public LevelFailed(Activity activityRef) {
        this.activityRef = activityRef;
    }

	/**
	 * Called once per frame. It advances the slide, draws the whole panel at that offset and, once
	 * the exit slide is over, carries out the button chosen by the last release.
	 */
	public void onlevelFailed(Canvas canvas) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), paint);

		
		
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);


		
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3f);
		stpaint.setColor(Color.BLUE);
		
		
		
		// panel slides by 1/32 of the screen height per frame
		if(isFirstSliding&&slideY>0)
		{
			// The test runs before the step, so the last step can overshoot below zero. With
			// displayH 800 and a 640-pixel panel, slideY starts at 720, drops 25 a frame and stops
			// at −5 after 29 frames, leaving the panel top at 85.
			slideY=(int) (slideY- (1/32f*ApplicationView.displayH));
		}
		if(isSecondSliding)
		{
			// The exit slide keeps lowering slideY, moving the panel down, until slideY is at or
			// below −(panel height + 1.5 blocks). Then isSecondSliding clears and the next frame
			// reaches the action branch.
			if(slideY>-(LoadImage.levelcomp.getHeight()+ApplicationView.blockH*1.5))
			{
	
				
				slideY=(int) (slideY- (1/32f*ApplicationView.displayH));
			}
			else
			{
				if(isSecondSliding)
				{
					isSecondSliding=false;
				}
			}
		}
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), ppaint);
		
		// The left edge at 0.2·displayW plus the 0.6·displayW width set in LoadImage centres the
		// panel horizontally.
		canvas.drawBitmap(LoadImage.levelcomp,
				ApplicationView.displayW * 0.2f,
				(float) (ApplicationView.displayH * 0.1- slideY), null);

		// Each label is drawn twice at the same spot, first as a white stroke and then as a black
		// fill, which gives outlined text. It is centred by subtracting half its measured width
		// from mid-screen.
		outlinePaint.setTextSize(ApplicationView.displayH/15f);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2f);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		fillPaint.setTextSize(ApplicationView.displayH/15f);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(Color.BLACK);
		outlinePaint.setTextSize(ApplicationView.displayH/15f);
		fillPaint.setTextSize(ApplicationView.displayH/15f);
		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);
		// Localized titles longer than 18 characters drop from displayH/15 to displayH/25.
		if(ApplicationView.ctx.getString(R.string.LevelFailed).length()>18)
		{
			outlinePaint.setTextSize(ApplicationView.displayH/25f);
			fillPaint.setTextSize(ApplicationView.displayH/25f);
		}

		canvas.drawText(ApplicationView.ctx.getString(R.string.LevelFailed),
				(int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.LevelFailed)) * 0.5)),
				(float) (ApplicationView.displayH * 0.3-slideY), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.LevelFailed),
				(int) (ApplicationView.displayW * 0.5 - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.LevelFailed)) * 0.5)),
				(float) (ApplicationView.displayH * 0.3-slideY), fillPaint);

		outlinePaint.setTextSize(ApplicationView.displayH/20f);
		fillPaint.setTextSize(ApplicationView.displayH/20f);

        // Shows the larger of this run's distance and the stored best, under the same label either
        // way. The fill pass is centred with outlinePaint's measurement, which matches because
        // both paints share the same size and typeface.
        if (ApplicationView.distance < AppActivity.bestdistance) {
            canvas.drawText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + AppActivity.bestdistance,
                    (int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + AppActivity.bestdistance) * 0.5)),
                    (float) (ApplicationView.displayH * 0.43 - slideY), outlinePaint);
            canvas.drawText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + AppActivity.bestdistance,
                    (int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + AppActivity.bestdistance) * 0.5)),
                    (float) (ApplicationView.displayH * 0.43 - slideY), fillPaint);
        } else {
            canvas.drawText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + ApplicationView.distance,
                    (int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + ApplicationView.distance) * 0.5)),
                    (float) (ApplicationView.displayH * 0.43 - slideY), outlinePaint);
            canvas.drawText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + ApplicationView.distance,
                    (int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.bestdistance) + ": " + ApplicationView.distance) * 0.5)),
                    (float) (ApplicationView.displayH * 0.43 - slideY), fillPaint);
        }

		canvas.drawText(ApplicationView.ctx.getString(R.string.coin) + ": "
						+ ApplicationView.totalCointCollected,
				(int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.coin) + ": "
                        + ApplicationView.totalCointCollected) * 0.5)),
				(float) (ApplicationView.displayH * 0.5 - slideY), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.coin) + ": "
						+ ApplicationView.totalCointCollected,
				(int) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.coin) + ": "
                        + ApplicationView.totalCointCollected) * 0.5)),
				(float) (ApplicationView.displayH * 0.5 - slideY), fillPaint);




        // The home button's right edge sits at 0.45·displayW and retry's left edge at
        // 0.55·displayW, leaving a gap of a tenth of the width around the centre. The pressed
        // image shows while the flag from onTouchDown is on.
        if (!ApplicationView.isMenuBtnPressed) {
            canvas.drawBitmap(LoadImage.home,
                    ApplicationView.displayW * 0.45f
                            - (LoadImage.home.getWidth()),
                    (float) (ApplicationView.displayH * 0.6 - slideY), null);
        } else {
            canvas.drawBitmap(LoadImage.home1, ApplicationView.displayW * 0.45f
                            - (LoadImage.home.getWidth()),
                    (float) (ApplicationView.displayH * 0.6 - slideY), null);
        }


        if (!ApplicationView.isRetryBtnPressed) {
            canvas.drawBitmap(LoadImage.retry,
                    ApplicationView.displayW * 0.55f,
                    (float) (ApplicationView.displayH * 0.6 - slideY), null);
        } else {
            canvas.drawBitmap(LoadImage.retry1,
                    ApplicationView.displayW * 0.55f,
                    (float) (ApplicationView.displayH * 0.6 - slideY), null);
        }



		
		// Reached only after onTouchUp has started the exit slide, so home and retry already
		// exist. The rectangles and x, y all come from the release, so the test matches the button
		// that was tapped rather than the panel's current position. Both actions restore the
		// starting slideY and flags so the next failure slides in again.
		if(!isSecondSliding&&!isFirstSliding)
		{
	        // Home also leaves playing mode and sets the home-page flag; retry only clears the
	        // failed state and asks for a level reset.
	        if (home.contains(x, y)) {
	            		ApplicationView.isLevelFailed = false;
	            		ApplicationView.resetGameLevel = true;
							ApplicationView.isTouchEnable=true;
						ApplicationView.isPlayingMode=false;
						ApplicationView.ishomepage=true;
						ApplicationView.backmove=false;
						slideY = (int) (LoadImage.levelcomp.getHeight() + (ApplicationView.displayH * 0.1f));
						 isFirstSliding = true;
					     isSecondSliding=false;
					}else if (retry.contains(x, y)) {
	            		ApplicationView.isLevelFailed = false;
	            		ApplicationView.resetGameLevel = true;
	            		ApplicationView.backmove=false;
	            		ApplicationView.isTouchEnable=true;
						slideY = (int) (LoadImage.levelcomp.getHeight() + (ApplicationView.displayH * 0.1f));
						 isFirstSliding = true;
					     isSecondSliding=false;
	        		
	        		}
		}
		
	}
	
	/**
	 * Accepted only while the panel is in, not during the exit slide. The hit boxes are rebuilt at
	 * the current slideY so they follow the panel while it is still sliding, and the touched
	 * button is marked pressed for drawing.
	 */
	public void onTouchDown(int x_dn, int y_dn) {
        if(isFirstSliding&&!isSecondSliding)
        {
		x = x_dn;
		y = y_dn;

        home = new Rect((int) (ApplicationView.displayW * 0.45f - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY),
                (int) (ApplicationView.displayW * 0.45f), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());

        retry = new Rect((int) (ApplicationView.displayW * 0.55f), (int) (ApplicationView.displayH * 0.6 - slideY),
                (int) (ApplicationView.displayW * 0.55f + LoadImage.retry.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY)
                + LoadImage.retry.getHeight());
		
        if (home.contains(x_dn, y_dn)) {
            ApplicationView.isMenuBtnPressed = true;

        } else if (retry.contains(x_dn, y_dn)) {
            ApplicationView.isRetryBtnPressed = true;


		}
        }
	}
	/**
	 * Clears whichever pressed flag is set. A release on a button starts the exit slide, and its
	 * action waits until onlevelFailed sees the slide end. A release off both buttons leaves the
	 * panel in place.
	 */
	public void onTouchUp(int x_up, int y_up) {
        if(isFirstSliding&&!isSecondSliding)
        {
		x = x_up;
		y = y_up;

        home = new Rect((int) (ApplicationView.displayW * 0.45f - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY),
                (int) (ApplicationView.displayW * 0.45f), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());

        retry = new Rect((int) (ApplicationView.displayW * 0.55f), (int) (ApplicationView.displayH * 0.6 - slideY),
                (int) (ApplicationView.displayW * 0.55f + LoadImage.retry.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY)
                + LoadImage.retry.getHeight());
		ApplicationView.backmove=true;
		if(ApplicationView.isRetryBtnPressed){
			ApplicationView.isRetryBtnPressed=false;
		}
		else if(ApplicationView.isMenuBtnPressed){
			ApplicationView.isMenuBtnPressed=false;
		}
		if (home.contains(x_up, y_up)) {
			isFirstSliding =false;
			isSecondSliding=true;
				// Home always asks for an interstitial. Any exception is caught and ignored, and
				// the exit slide was already set before the call.
				try{
				AppActivity.showInterstitial();
				}catch (Exception e){

				}
		} else if (retry.contains(x_up, y_up)) {
			isFirstSliding =false;
			isSecondSliding=true;
			// The counter lives in this object, so it counts retries across failures; with the
			// reset below it cycles 1, 2, 1, 2.
			failedCounter++;
			// interstitial on every second retry
			if(failedCounter==2){
				failedCounter=0;
				try{
					AppActivity.showInterstitial();
				}catch (Exception e){

				}
			}
			}

        }

	}



}
