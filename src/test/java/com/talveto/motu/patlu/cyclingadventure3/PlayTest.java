/*
 * Plays runs frame by frame through GameHost and checks the game's rules for scrolling, distance,
 * speed steps, jumps, the rider's speed caps, coins, diamonds and obstacles. rideInto and
 * hitObstacle put items right on the rider, so a single frame meets them. Sounds are counted from
 * the shadow SoundPool, and one test swaps in its own shadow to see which streams are stopped.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** A SoundPool whose plays are streams of their own, as on a phone, and that keeps the streams stopped. */
    @Implements(SoundPool.class)
    public static class Streams extends ShadowSoundPool {
        /**
         * Stream ids start above 100 and rise by one per play, and each stop(id) call is listed in
         * order.
         */
        final List<Integer> stopped = new ArrayList<>();
        int last = 100;

        @Override
        protected int _play(int soundID, float left, float right, int priority, int loop, float rate) {
            // The parent call still records the playback, so GameHost.played keeps counting while
            // a distinct id is returned.
            super._play(soundID, left, right, priority, loop, rate);
            return ++last;
        }

        @Implementation
        protected void stop(int streamID) {
            stopped.add(streamID);
        }
    }

    @Test
    public void playStartsARunThatScrollsAndCountsTheDistance() {
        GameHost game = new GameHost();
        game.play();
        assertTrue(ApplicationView.isPlayingMode);
        assertFalse(ApplicationView.ishomepage);
        int obstacle = ApplicationView.destructorList.get(0).x;
        int path = ApplicationView.wallsTop.get(0).x;

        game.frames(40);
        assertTrue(ApplicationView.destructorList.get(0).x < obstacle);
        assertTrue(ApplicationView.wallsTop.get(0).x < path);
        // 40 frames give a distance of 10, one unit every 4 frames, which is why the speed test
        // steps 4 frames from 499 and from 2999.
        assertEquals(10, ApplicationView.distance);
        assertEquals(0xFFFAD200, game.screen.getPixel(10, 50)); // the coin counter's coin
    }

    @Test
    public void theSpeedRisesEvery500UntilTheDistanceIs3000() {
        GameHost game = new GameHost();
        game.play();
        float speed = ApplicationView.speed;

        ApplicationView.distance = 499;
        game.frames(4);
        assertEquals(500, ApplicationView.distance);
        // The speed taken at distance 0 rises by 0.5 at 500. Crossing 3000 from 2999 adds nothing
        // more, so it stays at the start value plus 0.5.
        assertEquals(speed + 0.5f, ApplicationView.speed, 0.001f);

        ApplicationView.distance = 2999;
        game.frames(4);
        assertEquals(3000, ApplicationView.distance);
        assertEquals(speed + 0.5f, ApplicationView.speed, 0.001f);
    }

    @Test
    public void aTapJumpsTwiceInTheAirAndAgainOnlyAfterLanding() {
        GameHost game = new GameHost();
        game.play();
        ApplicationView.destructorList.clear(); // nothing in the way
        game.frames(60); // the rider comes down onto the path
        int ground = ApplicationView.player.y;

        game.tap(400, 300);
        game.frames(3);
        assertTrue(ApplicationView.player.y < ground);
        game.tap(400, 300);
        game.tap(400, 300);
        // With the rider still in the air, a third tap neither counts nor plays a sound, so the
        // counter stops at 2 with two jump sounds.
        assertEquals(2, ApplicationView.jumpCounter);
        assertEquals(2, GameHost.played(R.raw.jump));

        game.frames(100);
        assertEquals(ground, ApplicationView.player.y);
        // Landing back at the ground height clears the counter, so the next tap jumps and plays a
        // third sound.
        assertEquals(0, ApplicationView.jumpCounter);
        game.tap(400, 300);
        assertEquals(3, GameHost.played(R.raw.jump));
    }

    @Test
    public void aJumpNeedsTheFingerDownInThePlayArea() {
        GameHost game = new GameHost();
        game.play();
        game.tap(400, 30); // above the play area
        assertEquals(0, ApplicationView.jumpCounter);
        game.tap(400, 300);
        assertEquals(1, ApplicationView.jumpCounter);
    }

    @Test
    public void theRiseAndTheFallAreCapped() {
        new GameHost();
        Player player = new Player(LoadImage.player, 3, 1);
        for (int i = 0; i < 10; i++) {
            player.update(true, 0.2, 6);
        }
        // Ten rising updates reach maxRiseSpeed and stay there, and 200 falling ones settle at -6,
        // the last value passed to update.
        assertEquals(player.maxRiseSpeed, player.yVel, 0);
        for (int i = 0; i < 200; i++) {
            player.update(false, 0.2, 6);
        }
        assertEquals(-6, player.yVel, 0);
    }

    @Test
    @Config(shadows = Streams.class)
    public void aCoinFliesOffAndCountsWhenItLeavesTheScreen() {
        GameHost game = new GameHost();
        Streams pool = Shadow.extract(ReflectionHelpers.getStaticField(Audio.class, "soundPool"));
        game.play();
        game.rideInto(0);
        int stream = pool.last;
        assertTrue(ApplicationView.coinList.isEmpty());
        assertEquals(1, ApplicationView.scorelist.size());
        assertEquals(1, GameHost.played(R.raw.coin));
        // The coin leaves coinList at once as a flying score entry. The total grows only when that
        // entry goes, within 60 frames.
        assertEquals(0, ApplicationView.totalCointCollected);

        game.frames(60);
        assertTrue(ApplicationView.scorelist.isEmpty());
        assertEquals(1, ApplicationView.totalCointCollected);

        game.rideInto(0); // the coin sound that plays is stopped, so it starts again
        assertEquals(Arrays.asList(stream), pool.stopped);
    }

    @Test
    public void aDiamondComesEvery400AndGivesASavedLife() {
        GameHost game = new GameHost();
        game.play();
        // An item already in coinList puts the one spawned at distance 400 at position 1, and its
        // index of 1 marks a diamond.
        ApplicationView.coinList.add(new Wall(900, 200, 10, 10, 0, new android.graphics.Rect()));
        ApplicationView.distance = 399;
        game.frames(4);
        assertEquals(1, ApplicationView.coinList.get(1).index);

        game.rideInto(1);
        // GameHost starts the life count at 0, so the diamond takes it to 1.
        assertEquals(1, AppActivity.life);
        assertEquals("1", game.saved("life"));
        assertEquals(1, GameHost.played(R.raw.diamond));
    }

    @Test
    public void anObstacleCostsASavedLifeOrFailsTheRun() {
        GameHost game = new GameHost();
        AppActivity.life = 1;
        game.play();
        game.hitObstacle();
        // With one saved life, the hit uses it up, cracks the lock once and plays the collision
        // sound, but the run goes on. With none left, the next hit fails it.
        assertEquals(0, AppActivity.life);
        assertEquals("0", game.saved("life"));
        assertEquals(1, ApplicationView.lockcracklist.size());
        assertEquals(1, GameHost.played(R.raw.collisondestructor));
        assertFalse(ApplicationView.isLevelFailed);

        game.hitObstacle();
        assertTrue(ApplicationView.isLevelFailed);
        assertEquals(1, GameHost.played(R.raw.levelfailed));
    }
}
