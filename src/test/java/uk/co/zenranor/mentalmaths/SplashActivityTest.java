/*
 * Verifies that the splash screen's tap prompt is hidden at start and shown once 1500 ms of looper
 * time have passed. It then checks that a touch on the root layout opens the menu.
 */
package uk.co.zenranor.mentalmaths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    @Test
    public void promptShowsAfterDelayAndTouchOpensMenu()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.tvTapToStart.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, splash.tvTapToStart.getVisibility());

        // A single ACTION_DOWN at point 10,10 is sent with no matching up event, so the screen
        // must react to the press itself.
        splash.findViewById(R.id.activity_splash)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
