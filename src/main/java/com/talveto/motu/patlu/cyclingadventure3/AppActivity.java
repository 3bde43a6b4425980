/*
 * Runs the game as a full-screen activity that keeps the screen on, keeps saved progress in static
 * fields that other classes can read, and shows AdMob banner and interstitial ads. onCreate
 * restores progress first, then builds the view and thread, creates and loads an interstitial, and
 * attaches the banner. The pause, resume and key callbacks set static flags on ApplicationView,
 * Options and MainPage rather than calling into them. onDestroy and exit write progress back to
 * the activity's private preferences.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Fields marked static here are read and written from other classes, so their values outlive any
 * one call on this activity.
 */
public class AppActivity extends Activity implements LocationListener {

    ApplicationView anim;
    AppThread gthread;
    String defaultUrl = Data.defaultUrl;

    /**
     * Set in onPause and cleared in onResume, so it is true only while the activity is paused.
     */
    public static boolean isPausePress = false;
    public static boolean isPowerPress = false;

    public static Context ctx;
    public static Paint bitmapPaint = new Paint();
    public static AudioManager audio;
    /**
     * Filled by getState from preferences; each one stays 0 when its key has never been saved.
     */
    static int life, gameLevel, bestdistance;
    static Typeface text;

    LevelFailed levelfailed;

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Runs before the view and thread are created, so the static progress fields already hold
        // their saved values by then.
        getState();

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        /** Set the layout of this activity */
        setContentView(R.layout.activity_app);
        anim = new ApplicationView(this, null);
        gthread = new AppThread();

        /** Make this window Full Screen */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** Make sure the screen is always on */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        text = Typeface.createFromAsset(getAssets(), "aa.ttf");

        // A static handle to this activity for code that has no Context of its own.
        ctx = this;
        levelfailed = new LevelFailed(AppActivity.this);

        // The banner view is only created here; adscalling sets its size and unit and adds it to
        // this layout.
        bottomlayout = (RelativeLayout) findViewById(R.id.AdMobTopAds);
        AdmobBottomAdView = new AdView(this);
        
        // mInterstitialAd must be assigned before loadInterstitial, which calls loadAd on this
        // static field.
        mInterstitialAd = newInterstitialAd();
        
        loadInterstitial();

        adscalling();
    }

	//################### Admob Implementation ######################################### 

    protected static AdView AdmobBottomAdView;
    private static final String AdMobBottomBanner_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    static InterstitialAd mInterstitialAd;
    protected static final String AdmobInterestitial_Ad_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    RelativeLayout bottomlayout;

    /**
     * Builds an interstitial whose listener replaces it once it is closed, so there is always a
     * fresh ad loading for the next show.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdmobInterestitial_Ad_UNIT_ID);
        
        interstitialAd.setAdListener(new AdListener() {
        	
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            	
            }

            @Override
            public void onAdClosed() {
            	// Prepare the next interstitial once the current one is closed
            	mInterstitialAd = newInterstitialAd();
            	loadInterstitial();
            }
            
        });
        
        
        
        return interstitialAd;
    }
    
    
    /**
     * Does nothing while no ad has finished loading, so callers can call it at any moment.
     */
    protected static void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    protected static void loadInterstitial() {
        // Request a new interstitial ad.
   	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
         .addTestDevice("YOUR_TEST_DEVICE_ID").build();
    	mInterstitialAd.loadAd(adRequest);
    }
    
    
    
    protected void adscalling() {
        // Any exception while setting up the banner is swallowed, so an ad failure never stops
        // onCreate.
        try
        {
            AdmobBottomAdView.setAdSize(AdSize.BANNER);
            AdmobBottomAdView.setAdUnitId(AdMobBottomBanner_AD_UNIT_ID);
            bottomlayout.addView(AdmobBottomAdView);

            //request for ads
            AdRequest adRequestTop = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("YOUR_TEST_DEVICE_ID").build();
            
            AdmobBottomAdView.loadAd(adRequestTop);
        }
        catch(Exception ex){}

    }

   //###################### Best distance and level data save ##################### 

    public void getState() {

        // Values are stored as strings and parsed back; a stored value that is not a number would
        // make parseInt throw.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);

        if (settings.contains("currentLevel"))
            gameLevel = Integer.parseInt(settings.getString("currentLevel", null));

        if (settings.contains("life"))
            life = Integer.parseInt(settings.getString("life", null));

        if (settings.contains("bestdistance"))
            bestdistance = Integer.parseInt(settings.getString("bestdistance", null));

    }

    public void saveState() {

        SharedPreferences.Editor ed;

        // Saves the larger of gameLevel and ApplicationView.levelno: gameLevel 5 with levelno 3
        // saves "5", while levelno 7 saves "7"; when they are equal the else branch saves the same
        // number.
        if (gameLevel > ApplicationView.levelno) {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            ed = preferences.edit();
            ed.putString("currentLevel", String.valueOf(gameLevel));
            ed.commit();

        } else {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            ed = preferences.edit();
            ed.putString("currentLevel", String.valueOf(ApplicationView.levelno));
            ed.commit();
        }

        // life and bestdistance are written every time, whatever the level comparison chose.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        ed = preferences.edit();
        ed.putString("life", String.valueOf(life));
        ed.putString("bestdistance", String.valueOf(bestdistance));
        ed.commit();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (AdmobBottomAdView != null) {
            AdmobBottomAdView.destroy();
        }

        // Progress is saved before the view is cleaned up and the references are dropped.
        saveState();
        if (anim != null)
            anim.cleanUp();
        anim = null;
        gthread = null;

    }

    protected void onPause() {
        super.onPause();

        if (AdmobBottomAdView != null) {
            AdmobBottomAdView.pause();
        }

        // The back-press flag is set only while a level is still in play, that is, neither failed
        // nor cleared.
        if (!(ApplicationView.isLevelFailed || ApplicationView.islevelCleared)) {
            ApplicationView.isBackButtonPress = true;

        }
        isPausePress = true;
        // Clears the same update flag that the back key clears during play.
        ApplicationView.isUpdate = false;

    }

    protected void onResume() {
        super.onResume();

        if (AdmobBottomAdView != null) {
            AdmobBottomAdView.resume();
        }

        isPausePress = false;
    }


    public void exit() {
        saveState();
        try {
            System.exit(0);
            this.finalize();
        } catch (Throwable e) {
        }
        this.finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding the back key acts once, not on every repeat.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // The pages are checked from the deepest one outward, so each press steps back one
            // level: about or help goes to options, settings goes to options, and options goes
            // home.
            if (Options.isAboutPage) {
                Options.isAboutPage = false;
                Options.isOptionTouch = true;
            } else if (Options.isHelpPage) {
                Options.isHelpPage = false;
                Options.isOptionTouch = true;

            } else if (ApplicationView.isSettingPage) {
                ApplicationView.isSettingPage = false;
                ApplicationView.isOptionPage = true;
                Options.isOptionTouch = true;
            } else if (ApplicationView.isOptionPage) {
                ApplicationView.isOptionPage = false;
                MainPage.isHomeTouch = true;
            } else if (ApplicationView.ishomepage) {
                // On the home page, back sets the exit-page flag instead of closing the activity.
                ApplicationView.isexitpage = true;
            } else if (!(ApplicationView.islevelCleared || ApplicationView.isLevelFailed)) {
                ApplicationView.isBackButtonPress = true;
                ApplicationView.isUpdate = false;

            }
            // Returning true consumes the key, so the system's default back handling never
            // finishes the activity.
            return true;
        }

        else if (keyCode == KeyEvent.KEYCODE_POWER) {

            // The power key takes the same path as a lifecycle pause.
            onPause();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume keys change the music stream and show the system volume bar, and the key is
            // consumed.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        }

        // Every other key gets the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The LocationListener callbacks are all empty, so location updates have no effect here.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
