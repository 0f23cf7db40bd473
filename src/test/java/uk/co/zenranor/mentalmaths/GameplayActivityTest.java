/*
 * Exercises the question loop of GameplayActivity under Robolectric's paused main looper, where
 * idleFor advances the clock so countdown timers fire on demand. The tests cover right and wrong
 * answers, timeout, back, pausing while stopped, per-mode time limits and question generation,
 * reaching into package-visible fields such as answer, operatorNum and cdt.
 */
package uk.co.zenranor.mentalmaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest
{
    GameplayActivity play(String mode)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameplayActivity.class);
        intent.putExtra("mode", mode);
        return Robolectric.buildActivity(GameplayActivity.class, intent).setup().get();
    }

    /**
     * Returns the first button whose text equals the current answer when right is true, or differs
     * from it when right is false. It throws if no button matches, for example when asked for a
     * wrong option and all three show the answer.
     */
    Button option(GameplayActivity game, boolean right)
    {
        for (Button b : new Button[] {game.bAnswerOption1, game.bAnswerOption2, game.bAnswerOption3})
        {
            if (b.getText().toString().equals(String.valueOf(game.answer)) == right)
            {
                return b;
            }
        }
        throw new AssertionError("no such option");
    }

    void assertGameOver(GameplayActivity game, String streak, String mode)
    {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and a call with nothing left returns null.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(GameoverActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(streak, started.getStringExtra("streak"));
        assertEquals(mode, started.getStringExtra("mode"));
    }

    @Test
    public void rightOptionAddsToStreakAndWrongOptionEndsTheGame()
    {
        GameplayActivity game = play("NORMAL");
        int first = Integer.parseInt(game.tvNumberFirst.getText().toString());
        int second = Integer.parseInt(game.tvNumberSecond.getText().toString());
        assertTrue(first >= 1 && first <= 12 && second >= 1 && second <= 12);

        for (int streak = 1; streak <= 3; streak++)
        {
            // Waiting 4000 ms, under Normal's 5000 ms limit, before answering shows that a right
            // answer refills the bar to the full 5000 instead of carrying the elapsed time over.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            option(game, true).performClick();
            assertEquals(String.valueOf(streak), game.tvStreakCounter.getText().toString());
            assertEquals(5000, game.timeLeftBar.getProgress());
        }
        // the first timer was cancelled, so only the new question's timer is running
        assertEquals(null, shadowOf(game).getNextStartedActivity());
        option(game, false).performClick();
        assertGameOver(game, "3", "NORMAL");
    }

    @Test
    public void timerRunningOutOrBackEndsTheGame()
    {
        GameplayActivity game = play("EXTREME");
        // 1100 ms is Extreme's whole limit, so idling that long lets the countdown finish with a
        // streak of 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertGameOver(game, "0", "EXTREME");

        game = play("EASY");
        game.onBackPressed();
        assertGameOver(game, "0", "EASY");
        // Idling past Easy's 10000 ms after back shows the timer was stopped, since no second
        // game-over start appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void timerStopsWhileTheGameIsAwayAndRunsAgainOnReturn()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameplayActivity.class);
        intent.putExtra("mode", "HARD");
        ActivityController<GameplayActivity> controller =
                Robolectric.buildActivity(GameplayActivity.class, intent).setup().pause().stop();
        // While stopped, Hard's 3000 ms timer must not fire even after 10000 ms; after restart and
        // resume, 3000 ms is enough for it to end the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertGameOver(controller.get(), "0", "HARD");
    }

    @Test
    public void eachModeSetsItsTimePerQuestion()
    {
        String[] modes = {"EASY", "NORMAL", "HARD", "EXTREME"};
        int[] times = {10000, 5000, 3000, 1100};
        for (int i = 0; i < modes.length; i++)
        {
            // The bar's max is the mode's limit in milliseconds, so it reveals the time per
            // question without waiting for it.
            assertEquals(times[i], play(modes[i]).timeLeftBar.getMax());
        }
    }

    @Test
    public void divisionOnlyWhenItDividesExactlyAndOptionsHoldTheAnswer()
    {
        GameplayActivity game = play("EASY");
        for (int i = 0; i < 500; i++)
        {
            // Cancelling first leaves only the new question's timer running while refresh draws
            // the next question at once.
            game.cdt.cancel();
            game.refresh();
            // operatorNum 1 is division, shown with the division sign; a zero remainder proves the
            // pair divides exactly, so the answer is whole.
            if (game.operatorNum == 1)
            {
                assertEquals(0, game.firstNum % game.secondNum);
                assertEquals("\u00F7", game.tvOperator.getText().toString());
            }
            assertEquals(3, game.answerOptions.size());
            assertTrue(game.answerOptions.contains(game.answer));
        }
    }

    @Test
    public void calculateAnswerForEachOperator()
    {
        GameplayActivity game = play("EASY");
        game.firstNum = 12;
        game.secondNum = 4;
        // With 12 and 4, operators 1 to 4 give 12÷4=3, 12×4=48, 12+4=16 and 12−4=8, so each branch
        // of calculateAnswer is checked without random input.
        int[] answers = {3, 48, 16, 8};
        for (int op = 1; op <= 4; op++)
        {
            game.operatorNum = op;
            assertEquals(answers[op - 1], game.calculateAnswer());
        }
    }
}
