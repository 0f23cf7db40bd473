/*
 * Shows the streak and mode of the game just ended and offers three actions: start another game in
 * the same mode, return to the menu, or store the typed name and the streak in that mode's
 * leaderboard table. The streak and mode arrive as string extras from the game screen. The streak
 * is shown as text and is parsed to an int only when saving. The back button is disabled, so the
 * user leaves this screen only through these buttons.
 */
package uk.co.zenranor.mentalmaths;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GameoverActivity extends Activity
{

    TextView tvFinalStreak;
    TextView tvMode;
    Button bPlayAgain;
    Button bBackToMenu;
    Button bSaveScore;
    EditText etName;
    String chosenMode;
    Database database;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gameover);

        tvFinalStreak = (TextView)findViewById(R.id.tvfinalStreak);
        tvFinalStreak.setText(String.valueOf(getIntent().getStringExtra("streak")));

        tvMode = (TextView)findViewById(R.id.tvMode);
        tvMode.setText(getIntent().getStringExtra("mode"));

        // A banner ad is requested each time this screen is created.
        mAdView= (AdView)findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get mode that user selected to play again in
        chosenMode=getIntent().getStringExtra("mode");

        //play again button functionality
        bPlayAgain=(Button)findViewById(R.id.bPlayAgain);
        bPlayAgain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent playAgain=new Intent(GameoverActivity.this, GameplayActivity.class);
                playAgain.putExtra("mode", chosenMode);
                startActivity(playAgain);
                // Finishing removes this screen, so the new game replaces it rather than stacking
                // on top of it.
                finish();
            }
        });

        bBackToMenu=(Button)findViewById(R.id.bBackToMenu);
        bBackToMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent backToMenu=new Intent(GameoverActivity.this, MenuActivity.class);
                //go back to the menu already open, closing the screens above it
                backToMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backToMenu);
            }
        });

        //save the name and streak in the leaderboard of the mode played
        database=new Database(this);
        etName=(EditText)findViewById(R.id.etName);
        bSaveScore=(Button)findViewById(R.id.bSaveScore);
        bSaveScore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each tap inserts another row, so tapping twice stores the same streak twice.
                Bundle score=new Bundle();
                score.putString("name", etName.getText().toString());
                // The streak extra is the decimal string written by the game screen; parseInt
                // turns it back into the integer the score column holds.
                score.putInt("score", Integer.parseInt(getIntent().getStringExtra("streak")));
                // The mode strings must match the ones the menu sends; any other value saves
                // nothing.
                switch (chosenMode)
                {
                    case "EASY":
                        database.saveScoreEasy(score);
                        break;
                    case "NORMAL":
                        database.saveScoreNormal(score);
                        break;
                    case "HARD":
                        database.saveScoreHard(score);
                        break;
                    case "EXTREME":
                        database.saveScoreExtreme(score);
                }
            }
        });

    }


    /**
     * Left empty so that back presses are ignored on this screen.
     */
    @Override
    //disable back button
    public void onBackPressed() {
    }
}
