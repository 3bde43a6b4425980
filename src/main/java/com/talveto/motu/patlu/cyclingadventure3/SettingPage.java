/*
 * Settings screen drawn over a dimmed level background, with a home button and a sound toggle.
 * settingtouch marks a button as pressed on ACTION_DOWN, which settingpageDraw shows as the
 * pressed home image, and acts on ACTION_UP. Home clears the option and setting page flags in
 * ApplicationView and sets MainPage.isHomeTouch, while sound flips ApplicationView.isSoundOn. The
 * next draw shows that state with or without a red slash. Both methods compute the layout the same
 * way, from the screen size and the retry bitmap's size.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class SettingPage
{
	Paint outlinePaint = new Paint();
	Paint wp = new Paint();
	Paint fillPaint = new Paint();
	
	int px = 0, py = 0;
	
	boolean isResetGameBtnPressed = false;
	boolean isSoundBtnPressed = false;
	boolean isHomePageBtnPressed = false;
	
	/**
	 * Hit rectangles are built on each ACTION_DOWN and read again on the next ACTION_UP; being
	 * static, they are shared by all instances.
	 */
	static Rect home , resetgame, sound;
	
	public void settingpageDraw(Canvas can)
	{		
		outlinePaint.setColor(Color.BLUE);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		
		wp.setColor(Color.WHITE);
		wp.setAlpha(100);
	
		// Buttons form a row starting just left of 40% of width and step right by buttonh plus
		// gap. Example: height 720 gives top 230 and gap 48.
		int left = (int) ((ApplicationView.displayW * 0.4) - (LoadImage.retry.getWidth() * 0.5));
		int top = (int) (ApplicationView.displayH * 0.32);
		int buttonh = LoadImage.retry.getHeight();
		
		int gap = (int) (ApplicationView.displayH / 15F);
		
		can.drawBitmap(LoadImage.levelpage, 0, 0, null);
		
		Paint paint = new Paint();
		Paint stpaint = new Paint();
		
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		// Black at alpha 150 darkens the whole background before the panel and buttons are drawn.
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), paint);
		
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		
		stpaint.setStyle(Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.BLUE);
	
		
		can.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2F, ApplicationView.displayH * 0.1F, null);
		
		if (isHomePageBtnPressed)
		{
			can.drawBitmap(LoadImage.home1, left, top + buttonh + gap, AppActivity.bitmapPaint);
		}
		else
		{
			can.drawBitmap(LoadImage.home, left, top + buttonh + gap, AppActivity.bitmapPaint);
		}
		if (ApplicationView.isSoundOn)
		{
			can.drawBitmap(LoadImage.soundon, left + (buttonh * 2) + (gap * 2), top + buttonh + gap, AppActivity.bitmapPaint);
		}
		else
		{
			can.drawBitmap(LoadImage.soundon, left + (buttonh * 2) + (gap * 2), top + buttonh + gap, AppActivity.bitmapPaint);
			// setColor replaces the alpha of 100 set above, so the slash is opaque red; it crosses
			// the middle half of the icon corner to corner.
			wp.setColor(Color.RED);
			wp.setStrokeWidth(3);
			can.drawLine(left + (buttonh * 2) + (gap * 2) + (LoadImage.soundon.getWidth() * 0.25F),
					top + buttonh + gap + (LoadImage.soundon.getHeight() * 0.25F),
					left + (buttonh * 2) + (gap * 2) + (LoadImage.soundon.getWidth() * 0.75F),
					top + buttonh + gap + (LoadImage.soundon.getHeight() * 0.75F),	wp);
		}
		// These outline settings are applied on each draw and override the blue stroke set at the
		// top.
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(2);
		outlinePaint.setColor( ApplicationView.ctx.getResources().getColor(R.color.white));
		
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));

		outlinePaint.setTextSize(ApplicationView.displayH / 15F);
		fillPaint.setTextSize(ApplicationView.displayH / 15F);
		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);
		
		// The title is drawn twice at the same spot, stroke then fill, giving outlined text
		// centred horizontally with its baseline at 40% of height.
		can.drawText(ApplicationView.ctx.getString(R.string.setting), (float) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.setting)) * 0.5)), (float) (ApplicationView.displayH * 0.4), outlinePaint);
		can.drawText(ApplicationView.ctx.getString(R.string.setting), (float) (ApplicationView.displayW * 0.5 - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.setting)) * 0.5)), (float) (ApplicationView.displayH * 0.4), fillPaint);
		
	}
	
	public boolean settingtouch(MotionEvent mEvent)
	{
		if ((mEvent.getAction() == MotionEvent.ACTION_DOWN))
		{
			px = (int)mEvent.getX();
			py = (int)mEvent.getY();
			int left = (int) ((ApplicationView.displayW * 0.4) - (LoadImage.retry.getWidth() * 0.5));
			int top = (int) (ApplicationView.displayH * 0.32);
			int buttonw = LoadImage.retry.getWidth();
			int buttonh = LoadImage.retry.getHeight();

		    int gap = (int) (ApplicationView.displayH / 15F);
		    
			// The rectangles use retry's width and height, not the drawn icons' sizes; the reset
			// rectangle sits between home and sound.
			home = new Rect(left , top + buttonh + gap, left + buttonw , top + buttonh + gap + buttonh);
			resetgame = new Rect(left+ buttonh + gap, top + buttonh + gap, left + buttonh + gap + buttonw , (buttonh * 2) + top + gap);
			sound = new Rect(left + (buttonh * 2) + (gap * 2), top + buttonh + gap, left + (buttonh * 2) + (gap * 2) + buttonw , (buttonh * 2) + top + gap);
			// Reset is tested first, so where it overlaps home, reset wins.
			if (resetgame.contains(px, py))
			{
				isResetGameBtnPressed = true;
			}
			else if (home.contains(px, py))
			{
				isHomePageBtnPressed = true;
			}
		}
		if ((mEvent.getAction() == MotionEvent.ACTION_UP))
		{
			px = (int)mEvent.getX();
			py = (int)mEvent.getY();
			// Only one pressed flag is cleared, checked in this order, before the release point is
			// tested.
			if (isResetGameBtnPressed)
			{
				isResetGameBtnPressed = false;
			}
			else if (isHomePageBtnPressed)
			{
				isHomePageBtnPressed = false;
			}
			else if (isSoundBtnPressed)
			{
				isSoundBtnPressed = false;
			}
			// The action depends only on where the finger lifts, not on which button it went down
			// on.
			if(home.contains(px, py))
			{
				MainPage.isHomeTouch = true;
				ApplicationView.isOptionPage = false;
				ApplicationView.isSettingPage = false;
				// Track 0 is stopped and replayed only when sound is on.
				if (ApplicationView.isSoundOn)
				{
					Audio.stopAudio(0);
					Audio.playAudio(0);
				}
			}
			else if(sound.contains(px, py))
			{
				if (ApplicationView.isSoundOn)
					ApplicationView.isSoundOn = false;
				else
					ApplicationView.isSoundOn = true;
			}
		}
		// Every event is reported as consumed.
		return true;
	}
}
