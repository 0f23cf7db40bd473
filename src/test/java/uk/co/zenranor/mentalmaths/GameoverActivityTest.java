/*
 * Drives the game-over screen through Robolectric with a chosen streak and mode. It checks what
 * the screen shows, where each button leads, that back is swallowed, and that saving writes only
 * to the played mode's leaderboard.
 */
package uk.co.zenranor.mentalmaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameoverActivityTest
{
    /**
     * Builds the activity as gameplay would launch it, with the streak passed as a string extra
     * rather than an int. setup runs it through create, start and resume.
     */
    GameoverActivity gameover(String streak, String mode)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameoverActivity.class);
        intent.putExtra("streak", streak);
        intent.putExtra("mode", mode);
        return Robolectric.buildActivity(GameoverActivity.class, intent).setup().get();
    }

    @Test
    public void showsStreakAndModeAndPlaysAgainInTheSameMode()
    {
        GameoverActivity gameover = gameover("7", "HARD");
        assertEquals("7", gameover.tvFinalStreak.getText().toString());
        assertEquals("HARD", gameover.tvMode.getText().toString());

        gameover.bPlayAgain.performClick();
        Intent started = shadowOf(gameover).getNextStartedActivity();
        assertEquals(GameplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("HARD", started.getStringExtra("mode"));
    }

    @Test
    public void backToMenuOpensMenuAndBackIsIgnored()
    {
        GameoverActivity gameover = gameover("0", "EASY");
        gameover.onBackPressed();
        // isFinishing staying false shows that back did not call finish.
        assertFalse(gameover.isFinishing());

        gameover.bBackToMenu.performClick();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(gameover).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveStoresNameAndStreakInThePlayedModesTableOnly()
    {
        GameoverActivity gameover = gameover("4", "HARD");
        gameover.etName.setText("Ann");
        gameover.bSaveScore.performClick();

        // A fresh Database on the same context reads what the save wrote, so the check goes
        // through storage rather than the activity's fields.
        Database database = new Database(gameover);
        assertEquals("Ann", database.getScoresHard(0).getString("name"));
        assertEquals(4, database.getScoresHard(0).getInt("score"));
        // Rank 0 of the other tables still holds a single-space name, the value an empty rank
        // returns, which proves the save touched no other mode.
        assertEquals(" ", database.getScoresEasy(0).getString("name"));
        assertEquals(" ", database.getScoresNormal(0).getString("name"));
        assertEquals(" ", database.getScoresExtreme(0).getString("name"));
        database.close();
    }
}
