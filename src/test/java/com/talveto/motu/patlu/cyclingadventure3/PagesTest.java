/*
 * Walks the boards that slide over the game: the failed board, the pause board, the options pages,
 * the sound switch and the exit question. Boards take SLIDE frames to move, so most taps and keys
 * are followed by frames before the check. Where no frames follow, the check shows that the change
 * happens at once.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static final int SLIDE = 40; // frames for a board to slide in or out

    /** Fails a run at about this distance, and the board slides in; gives the distance reached. */
    private static int fail(GameHost game, int distance) {
        // GameHost leaves no saved life, so the first obstacle fails the run and the board slides
        // in. The value returned is read after the slide rather than taken from the argument.
        ApplicationView.distance = distance;
        game.hitObstacle();
        game.frames(SLIDE);
        return ApplicationView.distance;
    }

    @Test
    public void theFailedBoardOffersRetryAndHome() {
        GameHost game = new GameHost();
        AppActivity.bestdistance = 50;
        game.play();
        // Failing at about 80 beats the best of 50, and after Retry the new best must be both
        // stored and saved.
        int distance = fail(game, 80);
        assertTrue(ApplicationView.isLevelFailed);

        game.tap(470, 320); // Retry
        game.frames(SLIDE * 2);
        assertFalse(ApplicationView.isLevelFailed);
        assertTrue(ApplicationView.isPlayingMode);
        assertEquals(distance, AppActivity.bestdistance);
        assertEquals(String.valueOf(distance), game.saved("bestdistance"));

        fail(game, 10);
        game.tap(330, 320); // Home
        game.frames(SLIDE * 2);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
        // A run that fails at 10 does not beat the one at about 80, so going home and playing
        // again keeps the best.
        game.play();
        assertEquals(distance, AppActivity.bestdistance);

        distance = fail(game, 200);
        game.tap(330, 320); // Home, and the game is left from there
        game.frames(SLIDE * 2);
        assertEquals(String.valueOf(distance), game.saved("bestdistance"));
    }

    @Test
    public void anInterstitialComesOnHomeAndOnEverySecondRetry() {
        GameHost game = new GameHost();
        game.play();
        InterstitialAd ad = AppActivity.mInterstitialAd;
        // The first Retry shows no ad, so the same ad object stays. The second Retry shows one,
        // and closing it loads a new object. Home shows one straight away, before any frame.
        fail(game, 1);
        game.tap(470, 320);
        game.frames(SLIDE * 2);
        assertSame(ad, AppActivity.mInterstitialAd);

        fail(game, 1);
        game.tap(470, 320);
        game.frames(SLIDE * 2);
        assertNotSame(ad, AppActivity.mInterstitialAd);

        ad = AppActivity.mInterstitialAd;
        fail(game, 1);
        game.tap(330, 320);
        assertNotSame(ad, AppActivity.mInterstitialAd);
    }

    @Test
    public void backPowerAndLeavingPauseTheRun() {
        GameHost game = new GameHost();
        game.play();
        game.key(KeyEvent.KEYCODE_BACK);
        game.frames(SLIDE);
        assertTrue(ApplicationView.isBackButtonPress);
        int distance = ApplicationView.distance;
        game.tap(400, 200); // Continue
        game.frames(SLIDE);
        assertFalse(ApplicationView.isBackButtonPress);
        assertTrue(ApplicationView.distance > distance);

        // Power pauses at once, with no frames between the key and the check.
        game.key(KeyEvent.KEYCODE_POWER);
        assertTrue(ApplicationView.isBackButtonPress);
        game.tap(400, 200);
        game.frames(SLIDE);
        // Leaving the activity pauses the run, and coming back leaves it paused, so the distance
        // stays the same over SLIDE frames.
        game.controller.pause();
        assertTrue(ApplicationView.isBackButtonPress);
        game.controller.resume();
        game.frames(SLIDE);
        distance = ApplicationView.distance;
        game.frames(SLIDE);
        assertEquals(distance, ApplicationView.distance);

        game.tap(400, 300); // Home
        game.frames(SLIDE);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
    }

    @Test
    public void optionsShowAboutAndHelpAndBackWalksBackOnePageAtATime() {
        GameHost game = new GameHost();
        game.tap(40, 264);
        game.frames(SLIDE);
        assertTrue(ApplicationView.isOptionPage);

        // The option buttons at y 165, 242 and 324 open About, Help and Settings. Back from About
        // or Help needs a slide to close, while back from Settings or Options acts at once.
        game.tap(400, 165);
        game.frames(SLIDE);
        assertTrue(Options.isAboutPage);
        assertTrue(drawsText(game));
        game.key(KeyEvent.KEYCODE_BACK);
        game.frames(SLIDE);
        assertFalse(Options.isAboutPage);

        game.tap(400, 242);
        game.frames(SLIDE);
        assertTrue(Options.isHelpPage);
        assertTrue(drawsText(game));
        game.key(KeyEvent.KEYCODE_BACK);
        game.frames(SLIDE);
        assertFalse(Options.isHelpPage);

        game.tap(400, 324);
        game.frames(SLIDE);
        assertTrue(ApplicationView.isSettingPage);
        game.key(KeyEvent.KEYCODE_BACK);
        assertFalse(ApplicationView.isSettingPage);
        assertTrue(ApplicationView.isOptionPage);

        game.key(KeyEvent.KEYCODE_BACK);
        assertFalse(ApplicationView.isOptionPage);
        assertTrue(ApplicationView.ishomepage);
        game.key(KeyEvent.KEYCODE_BACK);
        assertTrue(ApplicationView.isexitpage);
    }

    /** Black text lines below the title on the board. */
    private static boolean drawsText(GameHost game) {
        // Scans 460 by 120 pixels and stops at the first one that matches Color.BLACK exactly.
        for (int y = 140; y < 260; y++) {
            for (int x = 170; x < 630; x++) {
                if (game.screen.getPixel(x, y) == Color.BLACK) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theSoundButtonTurnsTheSoundOffAndOn() {
        GameHost game = new GameHost();
        game.tap(40, 264);
        game.frames(SLIDE);
        game.tap(400, 324);
        game.frames(SLIDE);

        // The sound button is at (504, 275) on the settings board, and one frame redraws it before
        // its pixel is read.
        game.tap(504, 275);
        game.frames(1);
        assertFalse(ApplicationView.isSoundOn);
        assertEquals(Color.RED, game.screen.getPixel(504, 275)); // struck through
        game.tap(320, 275); // Home
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isOptionPage || ApplicationView.isSettingPage);
        game.play();
        game.tap(400, 300);
        game.hitObstacle();
        assertEquals(0, GameHost.played(R.raw.jump) + GameHost.played(R.raw.levelfailed));

        // Setting the flags directly brings up the settings page without the slide, so the same
        // button can be tapped at once to turn sound back on.
        ApplicationView.isSoundOn = false;
        ApplicationView.isSettingPage = true;
        game.tap(504, 275);
        assertTrue(ApplicationView.isSoundOn);
    }

    @Test
    public void backOnTheHomePageAsksBeforeTheGameEnds() {
        GameHost game = new GameHost();
        game.key(KeyEvent.KEYCODE_BACK);
        assertTrue(ApplicationView.isexitpage);
        game.tap(516, 300); // No
        assertFalse(ApplicationView.isexitpage);
        assertTrue(ApplicationView.ishomepage);

        game.key(KeyEvent.KEYCODE_BACK);
        // The finally block removes any security manager, even if the tap throws, so it does not
        // stay set for later tests.
        Phone.refuseExit();
        try {
            game.tap(284, 300); // Yes
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(game.activity.isFinishing());
        // GameHost set the best distance to 0, and Yes saves it before the activity finishes.
        assertEquals("0", game.saved("bestdistance"));
    }
}
