/*
 * Main menu: each of the four mode buttons starts the game screen with a mode string of EASY,
 * NORMAL, HARD or EXTREME. The leaderboard button opens the leaderboard screen, and the
 * how-to-play button shows a text dialog. None of the handlers finish this activity, so the menu
 * stays in the task beneath the screens it starts, which is what the game-over screen's clear-top
 * intent relies on.
 */
package uk.co.zenranor.mentalmaths;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class MenuActivity extends Activity
{

Button bEasy;
Button bNormal;
Button bHard;
Button bExtreme;
Button bHowToPlay;
Button bLeaderboard;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu);

        bEasy=(Button)findViewById(R.id.bEasy);
        bNormal=(Button)findViewById(R.id.bNormal);
        bHard=(Button)findViewById(R.id.bHard);
        bExtreme=(Button)findViewById(R.id.bExtreme);
        bHowToPlay=(Button)findViewById(R.id.bHowToPlay);
        bLeaderboard=(Button)findViewById(R.id.bLeaderboard);

        //set up onclick for each mode. When mode is clicked, intent stores the chosen mode and sends it to
        //the gameplayActivity class so the gameplay activity runs the game on the chosen mode

        bEasy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent startEasyMode=new Intent(MenuActivity.this, GameplayActivity.class);
                // The game screen switches on this exact string to set 10000 ms per question, and
                // the game-over screen uses it to pick the leaderboard table.
                startEasyMode.putExtra("mode", "EASY");
                startActivity(startEasyMode);
            }
        });

        bNormal.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent startNormalMode=new Intent(MenuActivity.this, GameplayActivity.class);
                // NORMAL gives 5000 ms per question.
                startNormalMode.putExtra("mode", "NORMAL");
                startActivity(startNormalMode);
            }
        });

        bHard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent startHardMode=new Intent(MenuActivity.this, GameplayActivity.class);
                // HARD gives 3000 ms per question.
                startHardMode.putExtra("mode", "HARD");
                startActivity(startHardMode);
            }
        });

        bExtreme.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent startExtremeMode=new Intent(MenuActivity.this, GameplayActivity.class);
                // EXTREME gives 1100 ms per question.
                startExtremeMode.putExtra("mode", "EXTREME");
                startActivity(startExtremeMode);
            }
        });

        bHowToPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showInstructions();
            }
        });

        bLeaderboard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the leaderboard screen with no extras.
                Intent showLeaderboard=new Intent(MenuActivity.this, LeaderboardActivity.class);
                startActivity(showLeaderboard);
            }
        });

    }

    /**
     * Builds a new message-only dialog on each call; with no buttons set, it closes only by being
     * cancelled, such as with the back button.
     */
    public void showInstructions()
    {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Answer the simple calculations at the top of your screen within the time limit\nTry to get as " +
                "high a streak of correct answers as possible\n" +
                "Wrong answers will break the streak!");
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }
}
