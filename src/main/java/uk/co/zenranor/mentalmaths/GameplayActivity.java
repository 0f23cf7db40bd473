package uk.co.zenranor.mentalmaths;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One round: random question, three answer buttons and a per-question countdown. A wrong answer or
 * timeout ends the game.
 */
public class GameplayActivity extends Activity
{

    TextView tvStreakCounter;
    TextView tvNumberFirst;
    TextView tvNumberSecond;
    TextView tvOperator;
    ProgressBar timeLeftBar;
    Button bAnswerOption1;
    Button bAnswerOption2;
    Button bAnswerOption3;
    int firstNum;
    int secondNum;
    int operatorNum;
    int questionTime;
    int streakCounter;
    int randomInt;
    int answer;
    int answersToGenerate;
    String chosenMode;
    CountDownTimer cdt;
    Random random=new Random();
    List<Integer> answerOptions=new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gameplay);

        tvNumberFirst=(TextView)findViewById(R.id.tvNumberFirst);
        tvNumberSecond=(TextView)findViewById(R.id.tvNumberSecond);
        tvOperator=(TextView)findViewById(R.id.tvOperator);
        tvStreakCounter=(TextView)findViewById(R.id.tvStreakCounter);
        bAnswerOption1=(Button)findViewById(R.id.bAnswerOption1);
        bAnswerOption2=(Button)findViewById(R.id.bAnswerOption2);
        bAnswerOption3=(Button)findViewById(R.id.bAnswerOption3);

        streakCounter=0;
        tvStreakCounter.setText(String.valueOf(streakCounter));

        //get mode user selected, and set the relevant countdown time. Place this time in the variable questionTime.
        chosenMode=getIntent().getStringExtra("mode");
        // Sets the per-question time in milliseconds. An unknown mode leaves it at 0, and a null
        // extra makes the switch throw.
        switch (chosenMode)
        {
            case "EASY":
                questionTime=10000;
                break;
            case "NORMAL":
                questionTime=5000;
                break;
            case "HARD":
                questionTime=3000;
                break;
            case "EXTREME":
                questionTime=1100;
        }

        generateQuestion();
        answer=calculateAnswer();
        generateAnswerOptions();

        bAnswerOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                answerButtonClick(1);
            }
        });

        bAnswerOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                answerButtonClick(2);
            }
        });

        bAnswerOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                answerButtonClick(3);
            }
        });
    }



    /**
     * Inclusive on both ends, e.g. (1,12) gives 12 possible values. max must be at least min.
     */
    public int randomNumberBetween(int min, int max)
    {
        // nextInt is normally exclusive of the top value, so add 1 to make it inclusive
        randomInt = random.nextInt((max - min) + 1) + min;
        return randomInt;
    }

    public void generateQuestion()
    {
        //create a random integer within required range and set it to first number
        firstNum=randomNumberBetween(1,12);
        tvNumberFirst.setText(String.valueOf(firstNum));

        //same for second number
        secondNum=randomNumberBetween(1,12);
        tvNumberSecond.setText(String.valueOf(secondNum));

        //check if the first number is bigger than the second, and the second is a divisor of the first
        double isDivisible = (double)firstNum/secondNum;
        if(firstNum>secondNum && Math.floor(isDivisible) == Math.ceil(isDivisible))
        {
            //if numbers are divisible, allow division
            operatorNum=randomNumberBetween(1,4);
            switch (operatorNum)
            {
                case 1: tvOperator.setText("\u00F7"); break;
                case 2: tvOperator.setText("\u00D7"); break;
                case 3: tvOperator.setText("+"); break;
                case 4: tvOperator.setText("-"); break;
            }
        }
        else
            {
                //if not divisible, don't allow division operator
                operatorNum=randomNumberBetween(2,4);
                switch (operatorNum)
                {
                    case 2: tvOperator.setText("\u00D7"); break;
                    case 3: tvOperator.setText("+"); break;
                    case 4: tvOperator.setText("-"); break;
                }
            }

        //set timeleftbar counter
        timeLeftBar=(ProgressBar)findViewById(R.id.timeLeftBar);
        timeLeftBar.setMax(questionTime);
        timeLeftBar.setProgress(questionTime);

        // Starts a fresh timer for each question. Callers must cancel the previous timer first, or
        // it can still end the game.
        gameTimer();

    }

    //method to determine the correct answer according to the operator that was chosen on by the question generator
    public int calculateAnswer()
    {
        if (operatorNum == 1)
        {
            answer=firstNum/secondNum;
        }
        else if (operatorNum ==2)
        {
            answer=firstNum*secondNum;
        }
        else if (operatorNum ==3)
        {
            answer=firstNum+secondNum;
        }
        else
            {
                answer=firstNum-secondNum;
            }

        return answer;
    }

    //method to randomise answer options
    public void generateAnswerOptions()
    {
        //randomly pick a number between 1 and 3 to choose which of the 3 different answer arrangements to use
        answersToGenerate=randomNumberBetween(1,3);


        if(answersToGenerate==1)
        {
            answerOptions.add(answer);
            answerOptions.add(answer-1);
            answerOptions.add(answer+1);
        }
        else if (answersToGenerate==2)
        {
            answerOptions.add(answer);
            answerOptions.add(answer+1);
            answerOptions.add(answer+2);
        }
        else if (answersToGenerate==3)
        {
            answerOptions.add(answer);
            answerOptions.add(answer-1);
            answerOptions.add(answer-2);
        }

        //shuffle answer options
        Collections.shuffle(answerOptions);

        //set buttons to answer options
        bAnswerOption1.setText(String.valueOf(answerOptions.get(0)));
        bAnswerOption2.setText(String.valueOf(answerOptions.get(1)));
        bAnswerOption3.setText(String.valueOf(answerOptions.get(2)));

    }

    public void updateStreak()
    {
        streakCounter++;
        tvStreakCounter.setText(String.valueOf(streakCounter));
    }

    public void answerButtonClick(int value)
    {
        //correct answer
        if(answerOptions.get(value - 1) == answer)
        {
            refresh();
        }
        else
            {
                //if incorrect, gameover
                cdt.cancel();
                endGame();
            }

    }

    /**
     * The order matters: cancel the old timer before starting a new one, and clear the old options
     * before adding three new ones, because answerButtonClick reads the first three.
     */
    public void refresh()
    {
        cdt.cancel();
        answerOptions.clear();
        generateQuestion();
        answer=calculateAnswer();
        generateAnswerOptions();
        updateStreak();
    }

    /**
     * Finishes this activity, so the ended game does not stay on the back stack.
     */
    public void endGame()
    {
        Intent endGame=new Intent(GameplayActivity.this, GameoverActivity.class);
        endGame.putExtra("streak", String.valueOf(streakCounter));
        endGame.putExtra("mode", chosenMode);
        startActivity(endGame);
        finish();
    }

    public void gameTimer()
    {
        //countdown over the question's time, ticking every millisecond to update the progress bar
        cdt=new CountDownTimer(questionTime, 1)
        {
            public void onTick(long millisUntilFinished)
            {
                timeLeftBar.setProgress((int)millisUntilFinished);
            }

            public void onFinish()
            {
                timeLeftBar.setProgress(0);
                endGame();

            }
        };
        //start timer
        cdt.start();
    }

    /**
     * Back counts as giving up. The timer is cancelled so onFinish cannot start the game-over
     * screen a second time.
     */
    @Override
    public void onBackPressed()
    {
        cdt.cancel();
        endGame();
    }

    //stop the timer while the game is out of sight, so it cannot end the game in the background
    @Override
    protected void onStop()
    {
        super.onStop();
        cdt.cancel();
    }

    //on return, the question gets a fresh timer
    @Override
    protected void onRestart()
    {
        super.onRestart();
        gameTimer();
    }


}
