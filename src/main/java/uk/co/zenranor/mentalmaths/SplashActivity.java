/*
 * Splash screen that reveals a tap-to-start prompt after 1.5 seconds and opens the menu when the
 * screen is touched.
 */
package uk.co.zenranor.mentalmaths;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashActivity extends Activity
{
    ViewGroup startScreen;
    TextView tvTapToStart;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        tvTapToStart=(TextView)findViewById(R.id.tvTapToStart);
        // Hidden at first; the delayed task below shows it 1500 ms after creation, on the main
        // thread's looper.
        tvTapToStart.setVisibility(View.INVISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                tvTapToStart.setVisibility(View.VISIBLE);
            }
        }, 1500);

        startScreen = (ViewGroup)findViewById(R.id.activity_splash);
        // Only the first event of a touch opens the menu, so one gesture starts one menu activity.
        startScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // A touch opens the menu even before the prompt has appeared.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    Intent goToMenu = new Intent(SplashActivity.this, MenuActivity.class);
                    // This screen is not finished, so backing out of the menu returns here.
                    startActivity(goToMenu);
                }
                return false;
            }
        });
    }


}
