/*
 * Draws the home screen, a background with play, more-apps, option and share buttons, and turns
 * touches on it into screen changes or outside activities. homepagedraw and homeTouch each work
 * out the same button positions from the display size and bitmap sizes, using btnX, btnY and dist
 * as scratch fields, so a position changed in one must be changed in the other. A press only sets
 * a pressed flag so the next frame draws the pressed image, and the release clears it and acts on
 * the button under the release point. Play and option set static flags that ApplicationView and
 * Options read, while more apps and share start activities.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage {

	static Bitmap player;					// player image set when PLAY is pressed

	/**
	 * Scratch values: btnX, btnY and dist are overwritten for each button on every draw and touch
	 * call, and ne_x, ne_y hold the last touch point cast to whole pixels.
	 */
	int btnX, btnY, ne_x, ne_y;

	/**
	 * Hit rectangles are rebuilt at the start of every homeTouch call, so they follow the current
	 * display size; they stay null until the first touch.
	 */
	Rect play, moreapp, share, option;
	static boolean isAboutPage = false;
	/**
	 * While this is false, homeTouch still builds the rectangles but ignores the event; the option
	 * button clears it here and Options clears it for the setting page.
	 */
	static boolean isHomeTouch = true;
	static boolean isHelpPage = false;

	/**
	 * Pressed-image flags; the else-if chain in homeTouch sets at most one of them per press.
	 */
	boolean isPlayBtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isOptionBtnPressesd = false;
	boolean isShareBtnPressed = false;

	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();

	int angle = 1;
	int dist = 0;

	static boolean isOptionPage = false;

	public void homepagedraw(Canvas canv) {
		
		// Drawing background
		canv.drawBitmap(LoadImage.homebg, 0, 0, null);
		
		// ------------------------ Drawing buttons -------------------------------------
		// PLAY
		btnX = (int) (ApplicationView.displayW * 0.4);
		// Play sits at 40% of the width and 35% of the height, e.g. (512, 252) on a 1280 by 720
		// display.
		btnY = (int) (ApplicationView.displayH * 0.35);
		dist = 0;
		if (!isPlayBtnPressed)
			canv.drawBitmap(LoadImage.play, btnX, btnY + dist, null);
		else
			canv.drawBitmap(LoadImage.play1, btnX, btnY + dist, null);
		
		// MOREAPPS
		btnX = (int) (ApplicationView.displayW * 0.02);
		btnY = (int) (ApplicationView.displayH * 0.3);
		dist = 0;
		if (!isMoreBtnPressed)
			canv.drawBitmap(LoadImage.moreapps, btnX, btnY, null);
		else
			canv.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);
		
		// OPTION
		btnX = (int) (ApplicationView.displayW * 0.02);
		// Option's top is moreapps' top plus one and a half option heights, e.g. 0.3H + 150 for a
		// 100-pixel image.
		btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option
				.getHeight());
		dist = LoadImage.option.getHeight() / 2;
		if (!isOptionBtnPressesd)
			canv.drawBitmap(LoadImage.option, btnX, btnY + dist, null);
		else
			canv.drawBitmap(LoadImage.option1, btnX, btnY + dist, null);
		
		// SHARE
		
		btnX = (int) (ApplicationView.displayW * 0.02);
		btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option
				.getHeight() * 2);
		// Share's top works out to 0.3H plus three option heights, e.g. 0.3H + 300 for a 100-pixel
		// image, measured with option's height rather than share's.
		dist = LoadImage.option.getHeight() * 2 / 2;
		if (!isShareBtnPressed)
			canv.drawBitmap(LoadImage.share, btnX, btnY + dist, null);
		else
			canv.drawBitmap(LoadImage.share1, btnX, btnY + dist, null);
		
		//----------------------------- Buttons finished ------------------------------
		// Preparing menu paints
		menudraw(canv);

	}

	public boolean homeTouch(MotionEvent e) {
		
		// ===============================================================
		//           Defining the limiting locations of buttons
		// ===============================================================		
		btnX = (int) (ApplicationView.displayW * 0.4);
		btnY = (int) (ApplicationView.displayH * 0.35);
		dist = 0;
		play = new Rect(btnX, btnY + dist, btnX + LoadImage.play.getWidth(),
				btnY + dist + LoadImage.play.getHeight());

		btnX = (int) (ApplicationView.displayW * 0.02);
		btnY = (int) (ApplicationView.displayH * 0.3);
		dist = 0;
		moreapp = new Rect(btnX, btnY + dist, btnX
				+ LoadImage.moreapps.getWidth(), btnY + dist
				+ LoadImage.moreapps.getHeight());

		btnX = (int) (ApplicationView.displayW * 0.02);
		btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option
				.getHeight());
		dist = LoadImage.option.getHeight() / 2;
		option = new Rect(btnX, btnY + dist, btnX
				+ LoadImage.moreapps.getWidth(), btnY + dist
				+ LoadImage.moreapps.getHeight());

		btnX = (int) (ApplicationView.displayW * 0.02);
		btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option
				.getHeight() * 2);
		dist = LoadImage.option.getHeight() / 2 * 2;
		share = new Rect(btnX, btnY + dist, btnX + LoadImage.share.getWidth(),
				btnY + dist + LoadImage.share.getHeight());

		// =============================================================
		// 					Touching reactions
		// =============================================================
		if (isHomeTouch) {
			// Pointer touching the screen
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				
				ne_x = (int) e.getX();
				ne_y = (int) e.getY();
				//Showing pressed-button images
				if (play.contains(ne_x, ne_y)) {
					isPlayBtnPressed = true;
				} else if (moreapp.contains(ne_x, ne_y)) {
					isMoreBtnPressed = true;
				} else if (option.contains(ne_x, ne_y)) {
					isOptionBtnPressesd = true;
				} else if (share.contains(ne_x, ne_y)) {
					isShareBtnPressed = true;
				}
			}
			// Pointer leaving screen
			if (e.getAction() == MotionEvent.ACTION_UP) {
				ne_x = (int) e.getX();
				ne_y = (int) e.getY();
				// Only the first set flag in this order is cleared on a release.
				if (isPlayBtnPressed) {
					isPlayBtnPressed = false;
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;
				} else if (isOptionBtnPressesd) {
					isOptionBtnPressesd = false;
				} else if (isShareBtnPressed) {
					isShareBtnPressed = false;
				}

				// The action follows the release point, not the pressed flag, so pressing one
				// button and lifting over another triggers the second, and lifting outside all
				// four does nothing.
				if (play.contains(ne_x, ne_y)) {

					// PLAY button
					player = LoadImage.player;
					// These three flags leave the home page, ask for the level to be reset and
					// enter playing mode.
					ApplicationView.ishomepage = false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.isPlayingMode = true;
				} else if (moreapp.contains(ne_x, ne_y)) {

					// MOREAPPS
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.defaultUrl));
					// startActivity throws ActivityNotFoundException if no installed app can
					// handle the view intent for this URL.
					ApplicationView.ctx.startActivity(in);
				} else if (option.contains(ne_x, ne_y)) { // OPTION
					ApplicationView.isOptionPage = true;
					Options.isOptionTouch = true;
					// With isHomeTouch cleared, later homeTouch calls ignore events, so taps on
					// the options screen do not also reach home buttons at the same spots.
					isHomeTouch = false;
				// Showing Share Dialog								
				} else if (share.contains(ne_x, ne_y)) {
					shareTextUrl();
				}
			}
		}
		// Returns true for every event, ignored ones included.
		return true;
	}
	
	//=============================================================
	//				Sharing the rate link via chooser
	//=============================================================

	private void shareTextUrl() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent , the receiving app will decide what to do
		// with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Play with more entertaining games :");
		share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);

		ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
	}

	/**
	 * Reconfigures both paints on every call: a 2-pixel stroke outline and a fill coloured from
	 * R.color.white, both with the app typeface and a text size of one twentieth of the display
	 * height, e.g. 36 for 720 pixels.
	 */
	public void menudraw(Canvas canvas) {

		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2);

		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.white));
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);

		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));

		outlinePaint.setTypeface(AppActivity.text);
		fillPaint.setTypeface(AppActivity.text);

		outlinePaint.setTextSize(ApplicationView.displayH / 20);
		fillPaint.setTextSize(ApplicationView.displayH / 20);
		
		btnX = (int) (ApplicationView.displayW * 0.75)
				+ LoadImage.homeBtn.getWidth() / 2;
		btnY = (int) (ApplicationView.displayH * 0.25 + LoadImage.homeBtn
				.getHeight() * 0.7);
		dist = 0;
		
		btnX = (int) (ApplicationView.displayW * 0.75)
				+ LoadImage.homeBtn.getWidth() / 2;
		btnY = (int) (ApplicationView.displayH * 0.25 + LoadImage.homeBtn
				.getHeight() + LoadImage.homeBtn.getHeight() * 0.7f);
		dist = LoadImage.homeBtn.getHeight() / 2;

	}
}
