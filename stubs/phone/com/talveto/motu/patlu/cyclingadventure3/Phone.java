// Stand-in for the phone that runs the game: Robolectric hosts AppActivity as the launcher would
// start it, this class gives it a 60 Hz display, a touchscreen and keys, and plays the commands of a
// session file (-Dphone=FILE), printing what the game shows after each. See README.md.
package com.talveto.motu.patlu.cyclingadventure3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    /**
     * The screen: each frame is drawn into one bitmap, and posting it takes a 60 Hz refresh. The game
     * draws only the frames that the phone waits for, so a session plays the same way every time.
     */
    static class Display extends ShadowSurfaceView.FakeSurfaceHolder {
        final Bitmap screen;
        final Canvas canvas;
        private int frames;
        private int allowed;
        private boolean free;

        Display(int width, int height) {
            screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(screen);
        }

        @Override
        public Canvas lockCanvas() {
            // Returns the same canvas over the one bitmap on every call, even after destroy;
            // Android's SurfaceHolder gives null while no surface exists, so AppThread's null
            // check never skips a frame here.
            return canvas;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored; AppThread passes null, which asks for the whole
            // surface anyway.
            return canvas;
        }

        @Override
        public void unlockCanvasAndPost(Canvas c) {
            // Unlike Android's, this post shows nothing: it counts the frame, wakes waitFrames,
            // then holds the drawing thread until waitFrames allows more frames or destroy frees
            // it, and sleeps 16 ms afterwards.
            synchronized (this) {
                frames++;
                notifyAll();
                while (frames >= allowed && !free) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the hold and returns without the 16 ms sleep.
                        return;
                    }
                }
            }
            SystemClock.sleep(16);
        }

        synchronized void waitFrames(int n) throws InterruptedException {
            allowed = frames + n;
            notifyAll();
            while (frames < allowed) {
                int before = frames;
                wait(5000);
                if (frames == before) {
                    throw new IllegalStateException("the game stopped drawing");
                }
            }
        }

        /** The game's surface appears: its AppThread starts drawing. */
        void create(ApplicationView view) {
            synchronized (this) {
                free = false;
            }
            view.surfaceCreated(this);
        }

        /** The surface goes: the game's thread is let go and ends. */
        void destroy(ApplicationView view) {
            synchronized (this) {
                free = true;
                notifyAll();
            }
            view.surfaceDestroyed(this);
        }

        synchronized void shot(String file) throws Exception {
            try (OutputStream out = new FileOutputStream(file)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private ApplicationView view;
    private Display display;

    @Test
    public void play() throws Exception {
        String session = System.getProperty("phone");
        if (session == null) {
            throw new IllegalArgumentException("name the session file: -Dphone=FILE");
        }
        List<String> commands = Files.readAllLines(Paths.get(session));

        refuseExit();
        try {
            controller = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible();
            activity = controller.get();
            view = (ApplicationView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                    .getChildAt(0)).getChildAt(0);
            display = new Display(activity.getResources().getDisplayMetrics().widthPixels,
                    activity.getResources().getDisplayMetrics().heightPixels);
            ReflectionHelpers.setField(Shadow.extract(view), "fakeSurfaceHolder", display);
            display.create(view);
            report("start " + display.screen.getWidth() + "x" + display.screen.getHeight());

            for (String line : commands) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    run(line.trim().split("\\s+"));
                    report(line.trim());
                }
            }
        } finally {
            if (view != null) {
                display.destroy(view);
            }
            System.setSecurityManager(null);
        }
    }

    /** AppActivity.exit() ends the process with System.exit: the phone ends only the activity. */
    static void refuseExit() {
        System.setSecurityManager(new SecurityManager() {
            // Empty body: every permission passes, unlike the JDK's SecurityManager, which checks
            // each one against the access policy; only exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the phone keeps running");
            }
        });
    }

    private void run(String[] c) throws Exception {
        switch (c[0]) {
            case "tap":
                touch(MotionEvent.ACTION_DOWN, c);
                display.waitFrames(2); // a finger rests on the glass for a moment
                touch(MotionEvent.ACTION_UP, c);
                break;
            case "key":
                int code = keyCode(c[1]);
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "pause": // the player leaves: the surface goes with the window
                controller.pause().stop();
                display.destroy(view);
                break;
            case "resume":
                controller.restart().start().resume();
                display.create(view);
                break;
            case "frames":
                display.waitFrames(Integer.parseInt(c[1]));
                break;
            case "shot":
                display.shot(c[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + String.join(" ", c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, String[] c) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                Float.parseFloat(c[1]), Float.parseFloat(c[2]), 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int keyCode(String name) {
        switch (name) {
            case "back":
                return KeyEvent.KEYCODE_BACK;
            case "power":
                return KeyEvent.KEYCODE_POWER;
            case "volume_up":
                return KeyEvent.KEYCODE_VOLUME_UP;
            case "volume_down":
                return KeyEvent.KEYCODE_VOLUME_DOWN;
            default:
                throw new IllegalArgumentException("unknown key: " + name);
        }
    }

    private static String page() {
        if (ApplicationView.isexitpage) {
            return "exit question";
        } else if (ApplicationView.isSettingPage) {
            return "setting";
        } else if (ApplicationView.isOptionPage) {
            return Options.isAboutPage ? "about" : Options.isHelpPage ? "help" : "options";
        } else if (ApplicationView.ishomepage) {
            return "home";
        } else if (ApplicationView.isLevelFailed) {
            return "level failed";
        }
        return ApplicationView.isBackButtonPress ? "paused" : "playing";
    }

    private void report(String command) {
        StringBuilder s = new StringBuilder(command).append(" | ").append(page())
                .append(" | distance ").append(ApplicationView.distance)
                .append(" | best ").append(AppActivity.bestdistance)
                .append(" | lives ").append(AppActivity.life)
                .append(" | coins ").append(ApplicationView.totalCointCollected)
                .append(" | sound ").append(ApplicationView.isSoundOn ? "on" : "off")
                .append(" | saved ").append(activity.getPreferences(AppActivity.MODE_PRIVATE).getAll());
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                started = started.getParcelableExtra(Intent.EXTRA_INTENT);
                s.append(" | chooser for ").append(started.getAction()).append(' ')
                        .append(started.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                s.append(" | started ").append(started.getAction()).append(' ').append(started.getData());
            }
        }
        if (activity.isFinishing()) {
            s.append(" | the activity finished");
        }
        System.out.println(s);
    }
}
