package uk.co.zenranor.mentalmaths;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest
{
    Bundle score(String name, int score)
    {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("score", score);
        return bundle;
    }

    @Test
    public void scoresComeBackHighestFirstFromTheirOwnTable()
    {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.saveScoreHard(score("Ann", 3));
        database.saveScoreHard(score("Bob", 9));
        database.saveScoreEasy(score("Cy", 5));

        assertEquals("Bob", database.getScoresHard(0).getString("name"));
        assertEquals(9, database.getScoresHard(0).getInt("score"));
        assertEquals("Ann", database.getScoresHard(1).getString("name"));
        assertEquals("Cy", database.getScoresEasy(0).getString("name"));
        assertEquals(" ", database.getScoresNormal(0).getString("name"));

        Bundle pastLast = database.getScoresHard(2);
        assertEquals(" ", pastLast.getString("name"));
        assertEquals(0, pastLast.getInt("score"));
        database.close();
    }
}
