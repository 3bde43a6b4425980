/*
 * Shows the pause overlay: a panel with a title and two buttons slides in, waits for a tap on
 * continue or home, slides out, then applies the choice to ApplicationView's static flags.
 * drawbutton runs each frame, advancing slideY, drawing everything (labels via backtdraw) and
 * acting when the exit slide ends. backtouch rebuilds the static hit rectangles from the current
 * slideY and stores the touch point in px and py, which drawbutton later tests.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackButtonPress {
	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	boolean isHomeBtnPressed = false, isResumeBtnPressed = false;
	boolean isLevelBtnPressed = false;
	/**
	 * Last touch point; after a release inside a button it picks the action taken when the exit
	 * slide ends.
	 */
	int px = 0, py = 0;
	boolean isFirstSliding = true, isSecondSliding;
	/**
	 * Subtracted from every drawn y, so a positive value lifts the panel; it starts at the panel
	 * height plus 10% of the screen, hiding it above.
	 */
	int slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
	RectF rectBack;

	static boolean isBackResume = false;

	public void drawbutton(Canvas can) {

		// Entry slide drops 3.125% of screen height per frame while slideY is positive: with an
		// 800 px screen and 400 px panel, slideY goes 480, 455 ... 5, -20, ending slightly below
		// rest. isFirstSliding stays true until backtouch clears it.
		if (isFirstSliding && slideY > 0)
			slideY -= ApplicationView.displayH * 0.03125f;

		if (isSecondSliding) {

			// Exit slide keeps moving the panel down until it is past its own height plus 1.5
			// blocks, then ends so the choice can be applied.
			if (slideY > -(LoadImage.levelcomp.getHeight() + 1.5 * ApplicationView.blockH))
				slideY -= ApplicationView.displayH * 0.03125f;
			else if (isSecondSliding)
				isSecondSliding = false;

		}

		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), ppaint);

		can.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				ApplicationView.displayH * 0.1f - slideY, null);

		// menubar1 is the pressed look shown while a finger is down on that button.
		if (!isResumeBtnPressed) {
			can.drawBitmap(LoadImage.menubar,
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2),
					(int) (ApplicationView.displayH * 0.35 - slideY), null);
		} else
			can.drawBitmap(LoadImage.menubar1,
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2),
					(int) (ApplicationView.displayH * 0.35 - slideY), null);

		if (!isHomeBtnPressed)
			can.drawBitmap(LoadImage.menubar,
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2),
					(int) (ApplicationView.displayH * 0.55 - slideY), null);
		else
			can.drawBitmap(LoadImage.menubar1,
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2),
					(int) (ApplicationView.displayH * 0.55 - slideY), null);

		backtdraw(can);

		// Runs only after the exit slide; resume and home still hold the rectangles from the last
		// touch, since backtouch stops rebuilding them during that slide. Both branches reset
		// slideY and the flags so the next pause starts hidden again.
		if (!isSecondSliding && !isFirstSliding) {
			if (resume.contains(px, py)) {

				ApplicationView.backmove = false;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isUpdate = true;
				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
				isFirstSliding = true;
				isSecondSliding = false;

			} else if (home.contains(px, py)) {

				// Besides closing the overlay, clears level outcome flags, requests a level reset
				// and switches from play to the home page.
				ApplicationView.islevelCleared = false;
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;
				ApplicationView.isUpdate = true;
				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);

				isFirstSliding = true;
				isSecondSliding = false;

			}

		}

	}

	static Rect home;

	static Rect resume;

	static Rect retry;

	private void backtdraw(Canvas canvas) {

		// Sizes and colours are set again each frame because this method changes them midway for
		// the smaller button labels.
		outlinePaint.setTextSize(ApplicationView.displayH / 15);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);

		outlinePaint.setStrokeWidth(3f);
		outlinePaint
				.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

		fillPaint.setTextSize(ApplicationView.displayH / 15);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));

		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);

		// Each label is drawn twice at one spot, stroke then fill, giving outlined text centred by
		// subtracting half its measured width.
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause),
				(float) (ApplicationView.displayW * 0.5f - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5),
				(float) (ApplicationView.displayH * 0.25 - slideY),
				outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause),
				(float) (ApplicationView.displayW * 0.5f - fillPaint
						.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5),
				(float) (ApplicationView.displayH * 0.25 - slideY), fillPaint);

		fillPaint.setTextSize(ApplicationView.displayH / 22);
		outlinePaint.setTextSize(ApplicationView.displayH / 22);

		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.white));
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));

		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),
				(float) (ApplicationView.displayW * 0.5f - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5),
				(float) (ApplicationView.displayH * 0.44 - slideY),
				outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),
				(float) (ApplicationView.displayW * 0.5f - fillPaint
						.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5),
				(float) (ApplicationView.displayH * 0.44 - slideY), fillPaint);

		canvas.drawText(ApplicationView.ctx.getString(R.string.home),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5),
				(float) (ApplicationView.displayH * 0.64 - slideY),
				outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.home),
				(float) (ApplicationView.displayW * 0.5 - fillPaint
						.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5),
				(float) (ApplicationView.displayH * 0.64 - slideY), fillPaint);

	}

	public boolean backtouch(MotionEvent event) {

		// Touches count only while the panel is in or entering; during the exit slide they are
		// ignored.
		if (isFirstSliding && !isSecondSliding) {
			// Hit boxes match where drawbutton draws the menubar images, at 35% and 55% of screen
			// height shifted by slideY.
			resume = new Rect(
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2), (int) (ApplicationView.displayH
							* 0.35 - slideY),
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2)
							+ LoadImage.menubar.getWidth(),
					(int) (ApplicationView.displayH * 0.35 - slideY)
							+ LoadImage.menubar.getHeight());

			home = new Rect(
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2), (int) (ApplicationView.displayH
							* 0.55 - slideY),
					(int) (ApplicationView.displayW * 0.5f - LoadImage.menubar
							.getWidth() / 2)
							+ LoadImage.menubar.getWidth(),
					(int) (ApplicationView.displayH * 0.55 - slideY)
							+ LoadImage.menubar.getHeight());

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				px = (int) event.getX();
				py = (int) event.getY();
				if (resume.contains(px, py)) {
					isResumeBtnPressed = true;

				} else if (home.contains(px, py))
					isHomeBtnPressed = true;
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {

				px = (int) event.getX();
				py = (int) event.getY();

				// Only one pressed flag is cleared, which suffices since ACTION_DOWN sets at most
				// one.
				if (isHomeBtnPressed)
					isHomeBtnPressed = false;

				else if (isResumeBtnPressed)
					isResumeBtnPressed = false;

				else if (isLevelBtnPressed)
					isLevelBtnPressed = false;

				// A release inside a button starts the exit slide; px and py decide the action
				// once it ends.
				if (resume.contains(px, py)) {

					isFirstSliding = false;
					isSecondSliding = true;

				} else if (home.contains(px, py)) {

					isFirstSliding = false;
					isSecondSliding = true;

				}

			}
		}

		return true;
	}

}
