/*
 * Drives RealTimeTrafficActivity under Robolectric and checks what a tap on its button starts.
 * Each test gets a fresh activity from the field. tap() picks a choice, clicks and returns the
 * started intent, which assertMaps compares with a Maps traffic view.
 */
package belrozo.livestreetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RealTimeTrafficActivityTest {

    private static final String MAPS = "com.google.android.apps.maps";

    private RealTimeTrafficActivity activity =
            Robolectric.buildActivity(RealTimeTrafficActivity.class).setup().get();

    @After
    public void noFill() {
        // fill is static and outlives the test instance, so a true value would otherwise leak into
        // later tests.
        InterstitialAd.fill = false;
    }

    private void installMaps() {
        PackageInfo maps = new PackageInfo();
        maps.packageName = MAPS;
        shadowOf(activity.getPackageManager()).installPackage(maps);
    }

    // Checks the choice at index (clears it when -1), taps the button, returns what was started.
    private Intent tap(int index) {
        RadioGroup group = activity.findViewById(R.id.realtimeTrafficGroup);
        if (index < 0) {
            group.clearCheck();
        } else {
            // Checks by the child's view id, so index 0 is the first choice, Road Map.
            group.check(group.getChildAt(index).getId());
        }
        activity.findViewById(R.id.btnRealtimeTraafic).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertMaps(String basemap, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // For basemap satellite, the expected data is this fixed traffic-layer URL with satellite
        // appended.
        assertEquals("https://www.google.com/maps/@?api=1&map_action=map&layer=traffic&basemap="
                + basemap, intent.getDataString());
        assertEquals(MAPS, intent.getPackage());
    }

    @Test
    public void opensWithTitleAndThreeChoices() {
        assertEquals("Realtime Traffic", activity.getSupportActionBar().getTitle());
        RadioGroup group = activity.findViewById(R.id.realtimeTrafficGroup);
        String[] labels = {"Road Map", "Satellite", "Terrain"};
        assertEquals(labels.length, group.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((RadioButton) group.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void tapOpensMapsTrafficInChosenStyle() {
        installMaps();
        String[] basemaps = {"roadmap", "satellite", "terrain"};
        for (int i = 0; i < basemaps.length; i++) {
            // Indices follow the label order checked above, so index 1, Satellite, maps to
            // satellite.
            assertMaps(basemaps[i], tap(i));
        }
    }

    @Test
    public void harmlessMistakesStartNothing() {
        // Each case lacks one condition: first Maps is not installed, then no choice is checked,
        // then the network is gone while Satellite is picked.
        assertNull("Maps not installed", tap(0));
        installMaps();
        assertNull("nothing picked", tap(-1));
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what isNetworkConnected reports as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull("offline", tap(1));
    }

    @Test
    public void loadedAdMobAdShowsBeforeMaps() {
        InterstitialAd.fill = true;
        // The field's activity was built while fill was still false, so a new one is built with
        // ads able to load.
        activity = Robolectric.buildActivity(RealTimeTrafficActivity.class).setup().get();
        installMaps();
        Intent started = tap(1);
        // The AdMob stub logs under this tag once per shown ad and closes the ad at once, so Maps
        // still starts.
        assertEquals(1, ShadowLog.getLogsForTag("AdMobInterstitial").size());
        assertMaps("satellite", started);
    }

    @Test
    public void homeItemFinishes() {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
