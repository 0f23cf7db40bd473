/*
 * Seeds the database with scores for every mode, opens the leaderboard through the menu's button,
 * and swipes to each page. On each page it checks that the board lists ten rows and what its first
 * two ranks show.
 */
package uk.co.zenranor.mentalmaths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardActivityTest
{
    /**
     * Packs a score under the same Bundle keys, name and score, that the leaderboard fragments
     * read.
     */
    Bundle score(String name, int score)
    {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("score", score);
        return bundle;
    }

    @Test
    public void eachBoardShowsItsModesScoresHighestFirst()
    {
        Database database = new Database(RuntimeEnvironment.getApplication());
        // Saving the lower score first shows the board orders rows by score rather than by
        // insertion.
        database.saveScoreEasy(score("Low", 1));
        database.saveScoreEasy(score("Easy", 2));
        database.saveScoreNormal(score("Normal", 5));
        database.saveScoreHard(score("Hard", 8));
        database.saveScoreExtreme(score("Low", 1));
        database.saveScoreExtreme(score("Extreme", 3));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.bLeaderboard.performClick();
        LeaderboardActivity leaderboard = Robolectric.buildActivity(LeaderboardActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        int[] lists = {R.id.lvEasy, R.id.lvNormal, R.id.lvHard, R.id.lvExtreme};
        String[] tops = {"1. Easy  2", "1. Normal  5", "1. Hard  8", "1. Extreme  3"};
        // Ranks with no entry print a single-space name and 0, so "2." is followed by four spaces:
        // the separator, the name itself and the two-space gap.
        String[] seconds = {"2. Low  1", "2.    0", "2.    0", "2. Low  1"};
        for (int i = 0; i < lists.length; i++)
        {
            leaderboard.vpLeaderboard.setCurrentItem(i);
            // Idling the main looper lets the pager attach the new page's fragment, so its list
            // exists to be found.
            shadowOf(Looper.getMainLooper()).idle();
            ListView board = (ListView) leaderboard.findViewById(lists[i]);
            assertEquals(10, board.getCount());
            assertEquals(tops[i], board.getItemAtPosition(0));
            assertEquals(seconds[i], board.getItemAtPosition(1));
        }
    }
}
