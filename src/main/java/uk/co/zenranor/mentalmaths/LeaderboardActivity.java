/*
 * Builds a swipeable leaderboard screen: a pager with four fixed positions, each mapped to one
 * difficulty's fragment and titled for the tab strip.
 */
package uk.co.zenranor.mentalmaths;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

/**
 * Local leaderboard, one page per mode; swiping moves among Easy, Normal, Hard and Extreme.
 */
public class LeaderboardActivity extends FragmentActivity
{

    ViewPager vpLeaderboard;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_leaderboard);

        vpLeaderboard=(ViewPager)findViewById(R.id.vpLeaderboard);
        vpLeaderboard.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                switch (position)
                {
                    case 0: return new EasyFrag();
                    case 1: return new NormalFrag();
                    case 2: return new HardFrag();
                    // Position 3, and any position outside 0 to 2, falls to the Extreme board.
                    default: return new ExtremeFrag();
                }
            }

            @Override
            public int getCount()
            {
                // Must match the titles array length, since getPageTitle indexes it directly; a
                // count above four would throw ArrayIndexOutOfBoundsException there.
                return 4;
            }

            //titles shown on the strip above each board
            @Override
            public CharSequence getPageTitle(int position)
            {
                String[] titles={"Easy", "Normal", "Hard", "Extreme"};
                return titles[position];
            }
        });
    }
}
