package com.talveto.motu.patlu.cyclingadventure3;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Launches AppActivity as the launcher does and plays it frame by frame, as its AppThread would. */
class GameHost {
    final ActivityController<AppActivity> controller;
    final AppActivity activity;
    final ApplicationView view;
    /**
     * Each frames() call draws into this bitmap, and the tests read their pixels back from it.
     */
    final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(screen);

    GameHost() {
        // the game keeps its pages and its run in static fields, which outlive a test
        ApplicationView.isexitpage = ApplicationView.isSettingPage = ApplicationView.isOptionPage = false;
        ApplicationView.isPlayingMode = ApplicationView.isLevelFailed = ApplicationView.isBackButtonPress = false;
        ApplicationView.resetGameLevel = ApplicationView.backmove = false;
        ApplicationView.isUpdate = ApplicationView.isTouchEnable = true;
        ApplicationView.distance = 0;
        ApplicationView.scorelist.clear();
        ApplicationView.lockcracklist.clear();
        Options.isAboutPage = Options.isHelpPage = false;
        Options.isOptionTouch = MainPage.isHomeTouch = true;
        // These are zeroed before setup(), which loads the saved level, life and best distance
        // into them.
        AppActivity.life = AppActivity.bestdistance = AppActivity.gameLevel = 0;
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // The game view is the first child of the first child of the content frame, so this cast
        // depends on that layout order.
        view = (ApplicationView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Each call is one frame, drawn on the test thread with no game thread or surface
            // involved.
            view.onDraw(canvas);
        }
    }

    void touch(int action, int x, int y) {
        // The event is recycled once it has been dispatched, so nothing may keep a reference to
        // it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger down, one frame, and the finger up. */
    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Play on the home page, and the run's first frame. */
    void play() {
        tap(360, 200);
        frames(1);
    }

    /** An obstacle put where the rider is, and the frame that meets it. */
    void hitObstacle() {
        // The rect is copied so that the obstacle does not move when the rider's rect changes.
        Rect at = new Rect(ApplicationView.player.playerRect);
        ApplicationView.destructorList.add(new Destructor(LoadImage.destructor[0], at.left, at.top,
                at.width(), at.height(), 0, at));
        frames(1);
    }

    /** A coin (index 0) or diamond (index 1) put where the rider is, and the frame that meets it. */
    void rideInto(int index) {
        Rect at = new Rect(ApplicationView.player.playerRect);
        // The rect is copied for the same reason. Index 0 is a coin and index 1 is a diamond.
        ApplicationView.coinList.add(new Wall(at.left, at.top, at.width(), at.height(), index, at));
        frames(1);
    }

    static int played(int rawId) {
        // The pool is a static field of Audio, read by reflection. The count covers every play of
        // that resource on this pool.
        SoundPool pool = ReflectionHelpers.getStaticField(Audio.class, "soundPool");
        return shadowOf(pool).getResourcePlaybacks(rawId).size();
    }

    String saved(String key) {
        // These are the activity's own preferences, a file named after AppActivity. A missing key
        // gives null.
        return activity.getPreferences(AppActivity.MODE_PRIVATE).getString(key, null);
    }
}
