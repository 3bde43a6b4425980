/*
 * Checks what the home page does at start and under its buttons and keys: the restored saved
 * state, sound taken from the ringer, the more-apps and share intents, the volume keys and the
 * interstitial's reload. Each GameHost resets the static game state and launches a fresh activity,
 * so a test can build more than one.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void startsOnTheHomePageWithTheSavedStateAndTheBanner() {
        // getPreferences on AppActivity reads the file named after the activity's class, so these
        // values, written under "AppActivity" and all as strings, are what start-up reads back
        // into the static fields.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppActivity", Context.MODE_PRIVATE).edit()
                .putString("currentLevel", "2").putString("life", "3").putString("bestdistance", "120").commit();
        GameHost game = new GameHost();

        assertTrue(ApplicationView.ishomepage);
        assertEquals(2, AppActivity.gameLevel);
        assertEquals(3, AppActivity.life);
        assertEquals(120, AppActivity.bestdistance);
        // The banner held in AdmobBottomAdView is placed directly in the layout view whose id is
        // AdMobTopAds.
        assertSame(game.activity.findViewById(R.id.AdMobTopAds), AppActivity.AdmobBottomAdView.getParent());
        assertTrue(ApplicationView.isSoundOn);
    }

    @Test
    public void aSilentOrVibratingRingerStartsWithoutSound() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The ringer mode is read when the activity is set up, so it must be changed before each
        // GameHost is built.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        new GameHost();
        assertFalse(ApplicationView.isSoundOn);

        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        GameHost game = new GameHost();
        assertFalse(ApplicationView.isSoundOn);

        // Play, then a jump tap in the play area; with sound off it must leave the jump sound
        // unplayed.
        game.play();
        game.tap(400, 300);
        assertEquals(0, GameHost.played(R.raw.jump));
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        GameHost game = new GameHost();
        game.tap(40, 174);

        // Robolectric records started intents instead of opening them, so the next one can be read
        // back.
        Intent started = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(Data.defaultUrl), started.getData());
    }

    @Test
    public void shareOffersTheGameLink() {
        GameHost game = new GameHost();
        game.tap(40, 354);

        Intent chooser = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void volumeKeysRaiseAndLowerTheMusic() {
        GameHost game = new GameHost();
        AppActivity.audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        game.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, AppActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(5, AppActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aClosedInterstitialIsFollowedByANewOne() {
        new GameHost();
        InterstitialAd first = AppActivity.mInterstitialAd;
        assertTrue(first.isLoaded());

        // In this build an interstitial loads at once and show() closes it at once. The game's
        // close handler then puts a new, already loaded ad in mInterstitialAd.
        AppActivity.showInterstitial();
        assertNotSame(first, AppActivity.mInterstitialAd);
        assertTrue(AppActivity.mInterstitialAd.isLoaded());
    }
}
