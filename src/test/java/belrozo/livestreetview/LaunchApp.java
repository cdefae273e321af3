/*
 * Resolves the app's launcher activity and brings it up in Robolectric, then prints its title and
 * radio labels. With a style given, it also checks that style, registers the Maps package, taps
 * the button and prints the intent that resulted.
 */
package belrozo.livestreetview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here; not a test. Run it with
 * mvn -q test -Dtest=LaunchApp [-Dstyle=Terrain]. With -Dstyle it installs a stand-in for the
 * Maps app (its package only), picks that style and taps the button.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Asks the package manager for the app's launcher intent, so the activity class comes from
        // the manifest rather than being named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("belrozo.livestreetview");
        // setup() drives the activity through create, start and resume, so its views and action
        // bar exist before they are read.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
        System.out.println("Screen: " + activity.getSupportActionBar().getTitle());
        String style = System.getProperty("style");
        RadioGroup group = activity.findViewById(R.id.realtimeTrafficGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton choice = (RadioButton) group.getChildAt(i);
            System.out.println("  " + choice.getText());
            // Matching is exact and case-sensitive: -Dstyle=Terrain checks the Terrain choice,
            // while terrain checks nothing, and the button is still tapped.
            if (choice.getText().toString().equals(style)) {
                choice.setChecked(true);
            }
        }
        // Without -Dstyle the run only lists the screen.
        if (style == null) {
            return;
        }
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(activity.getPackageManager()).installPackage(maps);
        System.out.println("Tapped the button with style '" + style + "'");
        activity.findViewById(R.id.btnRealtimeTraafic).performClick();
        // Returns null when the click started no activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println(started == null ? "Nothing was started" : "Started: action="
                + started.getAction() + " data=" + started.getData()
                + " package=" + started.getPackage());
    }
}
