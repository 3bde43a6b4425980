/*
 * Shows the options screen and its about and help text pages. Each frame drawOptionPage dims the
 * background and draws a board, three menu bars and their labels shifted up by slideY. The first
 * slide lowers slideY until the board rests, and a release on a bar in optionTouch swaps to the
 * second slide, which keeps lowering slideY so the board moves on down past its resting place.
 * When both slide flags are false, drawOptionPage tests the last touch point against the static
 * rectangles and opens the about page, the help page or ApplicationView's setting page, then
 * resets slideY and the flags for the next visit.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Options {

	/**
	 * The last touch point from optionTouch; once the second slide ends, drawOptionPage reuses the
	 * release point to pick the page.
	 */
	int ne_x, ne_y;

	static boolean isAboutPage = false;
	static boolean isSettingPage = true;
	static boolean isHelpPage = false;
	
	/**
	 * Gate for optionTouch; it is cleared here when a page opens and set by MainPage when its
	 * option button is released.
	 */
	static boolean isOptionTouch = true;

	boolean isSettingBtnPressed = false;
	boolean isAboutBtnPressed = false;
	boolean isHelpBtnPressed = false;

	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();
	/**
	 * Hit rectangles at the bars' resting places, ignoring slideY; optionTouch builds them, and
	 * drawOptionPage tests them only after a touch there has started the second slide.
	 */
	static Rect about, help, setting;

	/**
	 * The first flag brings the board in; after a release the second carries it on down; both
	 * false means that movement has ended.
	 */
	boolean isFirstSliding = true;
	boolean isSecondSliding;

	/**
	 * This start value puts the board's top at 0.1H - slideY, which is minus its own height, just
	 * above the screen.
	 */
	int slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);

	public void drawOptionPage(Canvas canv)
	{
		if (isAboutPage)
		{
			drawAboutPage(canv);
		} else if (isHelpPage)
		{
			drawHelpPage(canv);
		} else
		{
			// Drawing background
			canv.drawBitmap(LoadImage.levelpage, 0, 0, null);

			Rect rect = new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH);
			Paint p = new Paint();
			p.setColor(Color.BLACK);
			p.setAlpha(100);
			// A black rectangle at alpha 100 of 255 darkens the whole background.
			canv.drawRect(rect, p);

			// slideY is an int, so each H/32 step is truncated: with H = 720 the step is 22.5, and
			// 472 becomes 449, then 426, about 23 pixels a frame, until it first reaches 0 or
			// below.
			if (isFirstSliding && slideY > 0)
				slideY -= ApplicationView.displayH * 0.03125f;
			// The else binds to the inner if, so the second slide ends once slideY is at or below
			// minus the board height minus 1.5 block heights, leaving the board that far below its
			// resting place.
			if (isSecondSliding)
				if (slideY > -LoadImage.levelcomp.getHeight()
						- ApplicationView.blockH * 1.5)
					slideY -= ApplicationView.displayH * 0.03125f;
				else if (isSecondSliding)
					isSecondSliding = false;

			// drawing options board and buttons
			canv.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
					ApplicationView.displayH * 0.1f - slideY, null);

			// Each bar swaps to menubar1 while its pressed flag is set; the bars rest at 27%, 43%
			// and 60% of the height, raised by slideY.
			if (!isAboutBtnPressed)
				canv.drawBitmap(
						LoadImage.menubar,
						(int) (ApplicationView.displayW - LoadImage.menubar1
								.getWidth()) / 2,
						(int) (ApplicationView.displayH * 0.27 - slideY), null);
			else
				canv.drawBitmap(
						LoadImage.menubar1,
						(int) (ApplicationView.displayW - LoadImage.menubar
								.getWidth()) / 2,
						(int) (ApplicationView.displayH * 0.27 - slideY), null);

			if (!isHelpBtnPressed)
				canv.drawBitmap(
						LoadImage.menubar,
						(int) (ApplicationView.displayW - LoadImage.menubar1
								.getWidth()) / 2,
						(int) (ApplicationView.displayH * 0.43 - slideY), null);
			else
				canv.drawBitmap(
						LoadImage.menubar1,
						(int) (ApplicationView.displayW - LoadImage.menubar
								.getWidth()) / 2,
						(int) (ApplicationView.displayH * 0.43 - slideY), null);

			if (!isSettingBtnPressed)
				canv.drawBitmap(
						LoadImage.menubar,
						(int) (ApplicationView.displayW - LoadImage.menubar1
								.getWidth()) / 2,
						(int) (ApplicationView.displayH * 0.60 - slideY), null);
			else
				canv.drawBitmap(
						LoadImage.menubar1,
						(int) (ApplicationView.displayW - LoadImage.menubar
								.getWidth()) / 2,
						(int) (ApplicationView.displayH * 0.60 - slideY), null);
			
			//drawing text in the buttons
			menudraw(canv);
			
			// This runs only after the second slide ends. Each branch restores slideY and both
			// flags to their starting values, so the board slides in again on the next visit.
			if (!(isSecondSliding || isFirstSliding)) {
				if (about.contains(ne_x, ne_y)) {
					isAboutPage = true;
					isOptionTouch = false;
					slideY = (int) (LoadImage.levelcomp.getHeight()
							+ ApplicationView.displayH * 0.1f);
					isFirstSliding = true;
					isSecondSliding = false;
				} else if (help.contains(ne_x, ne_y)) {
					isHelpPage = true;
					isOptionTouch = false;
					slideY = (int) (LoadImage.levelcomp.getHeight()
							+ ApplicationView.displayH * 0.1f);
					isFirstSliding = true;
					isSecondSliding = false;
				} else if (setting.contains(ne_x, ne_y)) {
					ApplicationView.isSettingPage = true;
					MainPage.isHomeTouch = false;
					isOptionTouch = false;
					slideY = (int) (LoadImage.levelcomp.getHeight()
							+ ApplicationView.displayH * 0.1f);
					isFirstSliding = true;
					isSecondSliding = false;
				}
			}
		}
	}

	/**
	 * Draws the board fixed at its resting place with a centred title at 25% of the height, then
	 * the about string split into lines, each centred by subtracting half its measured width from
	 * the screen's middle.
	 */
	private void drawAboutPage(Canvas canv)
	{

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ApplicationView.displayH / 12);
		paint.setAntiAlias(true);
		paint.setTypeface(AppActivity.text);
		paint.setColor(Color.BLACK);
		
		// Drawing background //
		canv.drawBitmap(LoadImage.levelpage, 0, 0, null);
		// Drawing about board :
		canv.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				ApplicationView.displayH * 0.1f, null);
		
		// title - about
		canv.drawText(ApplicationView.ctx.getString(R.string.about),
				(int) (ApplicationView.displayW * 0.5 - paint
						.measureText(ApplicationView.ctx.getString(R.string.about)) * 0.5),
				ApplicationView.displayH * 0.25f, paint);
		
		// 'ABOUT' TEXT
		Paint paint1 = new Paint();
		paint1.setStyle(Paint.Style.FILL);
		paint1.setTextSize(ApplicationView.displayH / 30);
		paint1.setAntiAlias(true);
		paint1.setTypeface(AppActivity.text);
		paint1.setColor(Color.BLACK);

		// about text, lines separated by '9'
		String[] m = ApplicationView.ctx.getString(R.string.abouttext).split("9");
		// The body start depends on both sizes, e.g. 720/9 + 128 = 208 on 1280 by 720; every line
		// is drawn at 1.2 times its offset, so the first baseline is near 250 and the gaps are 1.2
		// line heights.
		float yoffset = (float) (ApplicationView.displayH / 9f + ApplicationView.displayW * 0.1);

		canv.drawText(
				m[0],
				(int) (ApplicationView.displayW * 0.5 - paint1
						.measureText(m[0]) * 0.5), (float) (yoffset * 1.2), paint1);

		for (int i = 1; i < m.length; i++) {

			// ascent is negative, so this adds the full text height at size H/30 before the 1.2
			// scale.
			yoffset += (-paint1.ascent()) + paint1.descent();
			canv.drawText(
					m[i],
					(int) (ApplicationView.displayW * 0.5 - paint1
							.measureText(m[i]) * 0.5), (float) (yoffset * 1.2), paint1);
		}

	}

	/**
	 * Uses the about page's layout with a title at text size H/15 and 23% of the height.
	 */
	private void drawHelpPage(Canvas canv)
	{
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ApplicationView.displayH / 15);
		paint.setAntiAlias(true);
		paint.setTypeface(AppActivity.text);
		paint.setColor(Color.BLACK);
		
		// Drawing background //

		canv.drawBitmap(LoadImage.levelpage, 0, 0, null);

		// Drawing help board :

		canv.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				ApplicationView.displayH * 0.1f, null);
		
		// title : Help
		canv.drawText(
				ApplicationView.ctx.getString(R.string.Help),
				(int) (ApplicationView.displayW * 0.5 - paint
						.measureText(ApplicationView.ctx.getString(R.string.Help)) * 0.5),
				ApplicationView.displayH * 0.23f, paint);
		
		// 'HELP' TEXT 
		Paint paint1 = new Paint();
		paint1.setStyle(Paint.Style.FILL);
		paint1.setTextSize(ApplicationView.displayH / 30);
		paint1.setAntiAlias(true);
		paint1.setTypeface(AppActivity.text);
		paint1.setColor(Color.BLACK);

		// help text, lines separated by '9'
		String[] m = ApplicationView.ctx.getString(R.string.helptext).split("9");
		// The body starts from the title's own baseline, but the 1.2 scale puts the first line at
		// 0.276H, e.g. 198.72 for H = 720.
		float yoffset = ApplicationView.displayH * 0.23f;
		canv.drawText(
				m[0],
				(int) (ApplicationView.displayW * 0.5 - paint1
						.measureText(m[0]) * 0.5), (float) (yoffset * 1.2), paint1);

		for (int i = 1; i < m.length; i++) {

			yoffset += (-paint1.ascent()) + paint1.descent();
			canv.drawText(
					m[i],
					(int) (ApplicationView.displayW * 0.5 - paint1
							.measureText(m[i]) * 0.5), (float) (yoffset * 1.2), paint1);
		}
	}

	public boolean optionTouch(MotionEvent e) {

		// Touches count only while the board is coming in or resting; once the second slide starts
		// they are ignored until drawOptionPage resets the flags.
		if (isFirstSliding && !isSecondSliding) {
			// The rectangles use the bars' resting tops, so a press during the first slide is
			// tested against where a bar will stop, not where it is drawn.
			about = new Rect(
					(int) (ApplicationView.displayW - LoadImage.menubar1.getWidth()) / 2,
					(int) (ApplicationView.displayH * 0.27),
					(int) (ApplicationView.displayW - LoadImage.menubar1
							.getWidth()) / 2 + LoadImage.menubar.getWidth(),
					(int) (ApplicationView.displayH * 0.27)
							+ LoadImage.menubar.getHeight());
			help = new Rect(
					(int) (ApplicationView.displayW - LoadImage.menubar1.getWidth()) / 2,
					(int) (ApplicationView.displayH * 0.43),
					(int) (ApplicationView.displayW - LoadImage.menubar1
							.getWidth()) / 2 + LoadImage.menubar1.getWidth(),
					(int) (ApplicationView.displayH * 0.43)
							+ LoadImage.menubar.getHeight());
			setting = new Rect(
					(int) (ApplicationView.displayW - LoadImage.menubar1.getWidth()) / 2,
					(int) (ApplicationView.displayH * 0.60),
					(int) (ApplicationView.displayW - LoadImage.menubar1
							.getWidth()) / 2 + LoadImage.menubar.getWidth(),
					(int) (ApplicationView.displayH * 0.60)
							+ LoadImage.menubar.getHeight());

			if (isOptionTouch) {
				// pointer pressed
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					ne_x = (int) e.getX();
					ne_y = (int) e.getY();
					if (setting.contains(ne_x, ne_y)) {
						isSettingBtnPressed = true;
					} else if (about.contains(ne_x, ne_y)) {
						isAboutBtnPressed = true;
					} else if (help.contains(ne_x, ne_y)) {
						isHelpBtnPressed = true;
					}
				}
				// pointer released
				if (e.getAction() == MotionEvent.ACTION_UP) {
					ne_x = (int) e.getX();
					ne_y = (int) e.getY();
					if (isSettingBtnPressed) {
						isSettingBtnPressed = false;
					} else if (isAboutBtnPressed) {
						isAboutBtnPressed = false;
					} else if (isHelpBtnPressed) {
						isHelpBtnPressed = false;
					}
					// start sliding the board out
					if (about.contains(ne_x, ne_y)) {

						isFirstSliding = false;
						isSecondSliding = true;

					} else if (help.contains(ne_x, ne_y)) {

						isFirstSliding = false;
						isSecondSliding = true;

					} else if (setting.contains(ne_x, ne_y)) {

						isFirstSliding = false;
						isSecondSliding = true;
					}

				}
			}
		}
		return true;
	}

/**
 * Draws each label twice, outline stroke then fill on top, centred and raised by slideY so the
 * text moves with the board; the title uses size H/20 and the bar labels H/22.
 */
public void menudraw(Canvas canvas) {

		outlinePaint.setAntiAlias(true); // smooth the text //
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2);

		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);

		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		outlinePaint.setTextSize(ApplicationView.displayH / 20);
		fillPaint.setTextSize(ApplicationView.displayH / 20);
		fillPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);

		// ===============================================================Option
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.option),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.option)) * 0.5),
				(float) (ApplicationView.displayH * 0.22 - slideY), outlinePaint);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.option),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.option)) * 0.5),
				(float) (ApplicationView.displayH * 0.22 - slideY), fillPaint);

		outlinePaint.setTextSize(ApplicationView.displayH / 22);
		fillPaint.setTextSize(ApplicationView.displayH / 22);

		// =========================================================About
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.about),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.about)) * 0.5),
				(float) (ApplicationView.displayH * 0.36 - slideY), outlinePaint);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.about),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.about)) * 0.5),
				(float) (ApplicationView.displayH * 0.36 - slideY), fillPaint);
		// ====================================================help
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.Help),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.Help)) * 0.5),
				(float) (ApplicationView.displayH * 0.52 - slideY), outlinePaint);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.Help),
				(float) (ApplicationView.displayW * 0.5 - fillPaint.measureText(ApplicationView.ctx
						.getString(R.string.Help)) * 0.5),
				(float) (ApplicationView.displayH * 0.52 - slideY), fillPaint);
		// ==================================================setting
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.setting),
				(float) (ApplicationView.displayW * 0.5 - outlinePaint
						.measureText(ApplicationView.ctx.getString(R.string.setting)) * 0.5),
				(float) (ApplicationView.displayH * 0.69 - slideY), outlinePaint);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.setting),
				(float) (ApplicationView.displayW * 0.5 - fillPaint.measureText(ApplicationView.ctx
						.getString(R.string.setting)) * 0.5),
				(float) (ApplicationView.displayH * 0.69 - slideY), fillPaint);
	}

}
