/*
 * Decodes every drawable the game draws and scales each to a fraction of the screen size, storing
 * the results in static fields that drawing code such as LevelFailed reads directly. loadBitmap
 * must run before any of that drawing. It also needs ApplicationView's display size, block size
 * and frame counts to be set already, because every target size is derived from them.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Holds the shared scaled images; an instance is needed only to call loadBitmap.
 */
public class LoadImage {
	 /**
	  * Static, so each call to loadBitmap replaces the images for the whole program; each field is
	  * null until the first call.
	  */
	 public static Bitmap play, play1, levelpage,loading,coinspt,diamond,option,share,moreapps,option1,share1,moreapps1,levelcomp,
	 				 destructor[],soundon,coin,retry,retry1,home,pause,cloth,path,homebg,player,homeBtn,homeBtn1,menubar,menubar1,home1;
	 /**
	  * Instance copies of the screen size, each one larger than ApplicationView's values and
	  * filled in by loadBitmap.
	  */
	 public float displayW, displayH,screenHeight;
	 public static float blockH,blockW;

	/**
	 * Each asset is decoded at its resource size and then replaced by a scaled copy. Sizes are
	 * fractions of the screen: with displayW 1280 (1281 here), the 0.075 icons come out 96 pixels
	 * square.
	 */
	public void loadBitmap(Context ctx) {
		blockH=ApplicationView.blockH;
		blockW=ApplicationView.blockW;
		destructor=new Bitmap[4];
		// The +1 means truncating to int for the full-screen backgrounds never gives fewer pixels
		// than the view: 1279.6 becomes 1280.
		displayW = ApplicationView.displayW + 1;
		displayH = ApplicationView.displayH + 1;
		play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
		play = Bitmap.createScaledBitmap(play, (int)(displayW*0.1), (int)(displayW*0.1f), true);
		play1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play1);
		play1 = Bitmap.createScaledBitmap(play1, (int)(displayW*0.1), (int)(displayW*0.1f), true);
		levelcomp = BitmapFactory.decodeResource(ctx.getResources(),  R.drawable.levelcomplete);
		// 0.6·displayW wide by 0.8·displayH tall. LevelFailed draws it at 0.2·displayW, which
		// centres it, and uses its height as the slide distance.
		levelcomp = Bitmap.createScaledBitmap(levelcomp, (int) (displayW * 0.6),(int) (displayH * 0.8f), true);
		levelpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gamebg);
		levelpage = Bitmap.createScaledBitmap(levelpage, (int)displayW, (int)displayH, true);
		homebg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebg);
		homebg= Bitmap.createScaledBitmap(homebg, (int) displayW, (int) displayH, true);
		// menubar and homeBtn come from the same drawables at two sizes: a quarter by 0.15 of the
		// screen, and a fifth by a tenth.
		menubar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
		menubar = Bitmap.createScaledBitmap(menubar, (int) (displayW * 0.25), (int) (displayH * 0.15), true);
		menubar1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
		menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (displayW * 0.25), (int) (displayH * 0.15), true);
		homeBtn= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
		homeBtn= Bitmap.createScaledBitmap(homeBtn, (int) (displayW * 0.2), (int) (displayH * 0.1), true);
		homeBtn1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
		homeBtn1 = Bitmap.createScaledBitmap(homeBtn1, (int) (displayW * 0.2), (int) (displayH * 0.1), true);
		home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
		// Icons use displayW for both sides so they stay square on any aspect ratio. LevelFailed
		// positions home1 with home's width, which works because both get the same size here.
		home = Bitmap.createScaledBitmap(home, (int)(displayW*0.075), (int)(displayW*0.075), true);
		home1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		retry = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry);
		retry = Bitmap.createScaledBitmap(retry, (int)(displayW*0.075), (int)(displayW*0.075), true);
		retry1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int)(displayW*0.075), (int)(displayW*0.075), true);

		soundon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		option = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option);
		option = Bitmap.createScaledBitmap(option, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		option1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option1);
		option1 = Bitmap.createScaledBitmap(option1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		
		share = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.share);
		share = Bitmap.createScaledBitmap(share, (int)(displayW*0.075), (int)(displayW*0.075), true);
		share1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.share1);
		share1 = Bitmap.createScaledBitmap(share1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		moreapps= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps);
		moreapps = Bitmap.createScaledBitmap(moreapps, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		moreapps1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps1);
		moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		pause= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pause);
		pause = Bitmap.createScaledBitmap(pause, (int)(displayW*0.05), (int)(displayW*0.05), true);

		path=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.a);
		path = Bitmap.createScaledBitmap(path, (int)displayW, (int)(displayH*0.3), true);

		// sprite sheets: frame width times frame count
		player= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.player);
		// Each frame width is truncated before multiplying, so every frame is a whole number of
		// pixels. With 1281 it is 192, and with four frames the sheet would be 768 wide.
		player = Bitmap.createScaledBitmap(player, (int)(displayW*0.15)*ApplicationView.totalframe, (int)(displayH*0.22), true);

	coinspt=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coinspt);
		// Coin frames are square and sized from the screen height.
		coinspt = Bitmap.createScaledBitmap(coinspt, (int)(displayH*0.08)*ApplicationView.totalframe, (int)(displayH*0.08), true);
		
		coin=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coin);
		coin = Bitmap.createScaledBitmap(coin, (int)(displayH*0.08),(int)(displayH*0.08), true);

		diamond = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.diamond);
		diamond= Bitmap.createScaledBitmap(diamond, (int) (displayH * 0.1),(int) (displayH * 0.1), true);
		destructor[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des);
		// The first destructor's frame width follows the screen height; the other three follow the
		// width.
		destructor[0] = Bitmap.createScaledBitmap(destructor[0], (int) (displayH * 0.22)*ApplicationView.dest_total_frame, (int) (displayH * 0.17), true);
		destructor[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des1);
		destructor[1] = Bitmap.createScaledBitmap(destructor[1], (int) (displayW * 0.2)*ApplicationView.dest_total_frame, (int) (displayH * 0.17), true);
		destructor[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des2);
		destructor[2] = Bitmap.createScaledBitmap(destructor[2], (int) (displayW * 0.15)*ApplicationView.dest_total_frame, (int) (displayH * 0.2), true);
		destructor[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des3);
		destructor[3] = Bitmap.createScaledBitmap(destructor[3], (int) (displayW * 0.15)*ApplicationView.dest_total_frame, (int) (displayH * 0.2), true);

		cloth=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.cloth);
		// Eight blocks wide and one block tall, taken from the block size copied at the start.
		cloth = Bitmap.createScaledBitmap(cloth, (int)(blockW*8),(int)(blockH), true);

	}
	
}
