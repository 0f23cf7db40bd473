/*
 * Checks the menu's buttons under Robolectric. Each mode button must start gameplay carrying its
 * mode string, and How to Play must open a dialog that mentions the streak.
 */
package uk.co.zenranor.mentalmaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest
{
    @Test
    public void eachModeButtonStartsGameplayWithItsMode()
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Button[] buttons = {menu.bEasy, menu.bNormal, menu.bHard, menu.bExtreme};
        String[] modes = {"EASY", "NORMAL", "HARD", "EXTREME"};
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].performClick();
            // Each click queues one intent and getNextStartedActivity removes it, so every pass
            // reads the intent for the button just clicked.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(GameplayActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(modes[i], started.getStringExtra("mode"));
        }
    }

    @Test
    public void howToPlayShowsTheRules()
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.bHowToPlay.performClick();
        // The dialog comes from Robolectric's record of the latest alert dialog, and only the word
        // streak in its message is checked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("streak"));
    }
}
