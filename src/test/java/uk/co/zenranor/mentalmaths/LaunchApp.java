/*
 * Gets the launcher class name from the package manager's launch intent and builds that activity
 * with the same intent. It then walks the view tree depth first from the decor view, printing each
 * visible text.
 */
package uk.co.zenranor.mentalmaths;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's launch intent, and prints the text on its
 * screen. Not a test: run it with mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
    @Test
    public void launch() throws Exception
    {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("uk.co.zenranor.mentalmaths");
        // asSubclass throws ClassCastException if the launch component is not an Activity, before
        // any activity is built.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    void print(View view)
    {
        // isShown is false when this view or any ancestor is not visible, so hidden text is
        // skipped, but child views of a group are still visited.
        if (view instanceof TextView && view.isShown())
        {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
