/*
 * Draws and handles an exit confirmation screen: a translucent cover, a board bitmap, a question,
 * and yes/no buttons whose bitmap swaps while pressed. drawexitbutton and exitTouch both rebuild
 * the button rectangles from the display size first, so drawing and hit tests agree. Releasing on
 * yes calls AppActivity.exit(); releasing on no clears ApplicationView.isexitpage.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class QuitePage {
	Paint ppaint = new Paint();
	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();

	int px = 0, py = 0;
	boolean isYesBtnPressed = false, isNoBtnPressed = false;

	static Rect yes, no;

	// the yes and no buttons, side by side on the board
	private void buttonRects() {
		int top = (int) (ApplicationView.displayH * 0.55);
		// The yes button's right edge sits at 48% of the width and the no button's left edge at
		// 52%, leaving a gap centred on the screen; for width 1000 and a bar 200 wide, yes spans
		// 280 to 480 and no spans 520 to 720.
		int yesX = (int) (ApplicationView.displayW * 0.48 - LoadImage.menubar.getWidth());
		int noX = (int) (ApplicationView.displayW * 0.52);
		yes = new Rect(yesX, top, yesX + LoadImage.menubar.getWidth(), top + LoadImage.menubar.getHeight());
		no = new Rect(noX, top, noX + LoadImage.menubar.getWidth(), top + LoadImage.menubar.getHeight());
	}

	public void drawexitbutton(Canvas can) {
		buttonRects();

		ppaint.setColor(Color.BLACK);
		// Alpha 150 of 255 dims the game behind the board without hiding it.
		ppaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), ppaint);

		can.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				ApplicationView.displayH * 0.1f, null);

		can.drawBitmap(isYesBtnPressed ? LoadImage.menubar1 : LoadImage.menubar, yes.left, yes.top, null);
		can.drawBitmap(isNoBtnPressed ? LoadImage.menubar1 : LoadImage.menubar, no.left, no.top, null);

		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(3f);
		outlinePaint.setTypeface(AppActivity.text);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setTypeface(AppActivity.text);

		// the question
		outlinePaint.setTextSize(ApplicationView.displayH / 15);
		fillPaint.setTextSize(ApplicationView.displayH / 15);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		drawCentredText(can, R.string.exit, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.35f);

		// the button labels
		outlinePaint.setTextSize(ApplicationView.displayH / 22);
		fillPaint.setTextSize(ApplicationView.displayH / 22);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		drawCentredText(can, R.string.yes, yes.exactCenterX(), yes.top + yes.height() * 0.65f);
		drawCentredText(can, R.string.no, no.exactCenterX(), no.top + no.height() * 0.65f);
	}

	private void drawCentredText(Canvas can, int id, float centreX, float y) {
		String s = ApplicationView.ctx.getString(id);
		// Each string is drawn twice at the same point, first as a 3-pixel stroke and then filled
		// over it, so the stroke shows as a border; each pass measures with its own paint to
		// centre on centreX.
		can.drawText(s, centreX - outlinePaint.measureText(s) * 0.5f, y, outlinePaint);
		can.drawText(s, centreX - fillPaint.measureText(s) * 0.5f, y, fillPaint);
	}

	public boolean exitTouch(MotionEvent event) {
		buttonRects();
		px = (int) event.getX();
		py = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (yes.contains(px, py))
				isYesBtnPressed = true;
			else if (no.contains(px, py))
				isNoBtnPressed = true;
		}

		// On release both highlights clear, and the action depends only on where the finger lifts,
		// not where it went down; lifting outside both buttons does nothing.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isYesBtnPressed = false;
			isNoBtnPressed = false;

			if (yes.contains(px, py)) {
				((AppActivity) ApplicationView.ctx).exit();
			} else if (no.contains(px, py)) {
				ApplicationView.isexitpage = false;
			}
		}
		return true;
	}

}
