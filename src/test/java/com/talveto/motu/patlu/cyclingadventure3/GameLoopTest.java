/*
 * Checks the view's own drawing thread over a run and the end of the activity's life. It also
 * checks the angle maths that sends a collected point to the counter.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameLoopTest {

    @Test
    public void theThreadDrawsUntilTheSurfaceGoesAndOnDestroySavesAndCleansUp() throws InterruptedException {
        GameHost game = new GameHost();
        Phone.Display display = new Phone.Display(800, 480);
        // Set by reflection on the view's shadow, the display becomes the view's surface holder,
        // so the thread's frames can be waited on and read from display.screen.
        ReflectionHelpers.setField(Shadow.extract(game.view), "fakeSurfaceHolder", display);
        display.create(game.view);
        display.waitFrames(3);
        assertEquals(0xFF6EBEEB, display.screen.getPixel(400, 20)); // the home page's background

        game.play();
        display.waitFrames(10);
        assertTrue(ApplicationView.distance > 0);
        display.destroy(game.view);
        assertFalse(game.view.thread.isAlive());

        AppActivity.life = 2;
        // Life is set only after the thread has stopped, so the saved "2" can come only from a
        // save made while the activity is paused, stopped and destroyed.
        game.controller.pause().stop().destroy();
        assertEquals("2", game.saved("life"));
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
    }

    @Test
    public void aPointFliesTowardsTheCounterFromEitherSide() {
        double left = Points.angleCalculation(400, 264, 0, 17);
        assertFalse(Points.isLeftRotation);
        // From (400, 264) to (0, 17), atan2(-247, -400) is about -148.3 degrees, which plus 360
        // gives about 211.7. The other way, atan2(-247, 400) gives about 328.3.
        assertEquals(Math.toDegrees(Math.atan2(17 - 264, 0 - 400)) + 360, left, 1);

        double right = Points.angleCalculation(0, 264, 400, 17);
        assertEquals(Math.toDegrees(Math.atan2(17 - 264, 400)) + 360, right, 1);
        assertEquals(0, Points.sineInverse(2), 0); // no angle has that sine
    }
}
