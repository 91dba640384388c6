/*
 * Checks that the splash screen animates its three views on create, then after a delay starts
 * LoginActivity and finishes itself.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void fadesInItsViewsThenOpensLoginAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        for (int id : new int[]{R.id.icon, R.id.sikap, R.id.lengkap}) {
            assertNotNull(splash.findViewById(id).getAnimation());
        }
        ShadowActivity shadow = shadowOf(splash);
        // Nothing may be started right after create.
        assertEquals(null, shadow.peekNextStartedActivity());

        // waitUntil advances the looper clock 10 ms per round, so a three-second delay is reached
        // after about 300 rounds, inside its ten-second limit.
        TestServer.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Shows the splash called finish after starting login.
        assertTrue(splash.isFinishing());
    }
}
