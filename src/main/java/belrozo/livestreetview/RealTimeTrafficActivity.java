/*
 * Shows a screen where the user picks a base map with radio buttons and then opens the maps app
 * with the traffic layer on that base map. onCreate loads a Facebook interstitial, which shows
 * itself once loaded, and builds and loads an AdMob interstitial. The button handler turns the
 * chosen label into a basemap value in trafficMode. It then either launches the maps app at once
 * or, when the AdMob ad is ready, shows the ad and lets the ad's close callback do the launch.
 */
package belrozo.livestreetview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import belrozo.livestreetview.util.InternetUtil;

public class RealTimeTrafficActivity extends AppCompatActivity {

    private com.facebook.ads.InterstitialAd interstitialAdFB;
    private InterstitialAd mInterstitialAdMob;
    private RadioGroup realtimeTrafficGroup;
    private RadioButton realtimeTrafficMode;
    private Button btnRealtimeTraafic;
    /**
     * Written by the button handler and read again in the AdMob close callback, so the basemap
     * chosen at click time is still there when the ad is dismissed.
     */
    String trafficMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_traffic);
        loadFBInterstitialAd();
        // Admob ad initialization

        mInterstitialAdMob = createAdmobInterstitial();
        // Must run after createAdmobInterstitial, because loadAdmobAd calls loadAd on
        // mInterstitialAdMob without a null check.
        loadAdmobAd();
        setTitle("Realtime Traffic");

        realtimeTrafficGroup = findViewById(R.id.realtimeTrafficGroup);
        btnRealtimeTraafic = findViewById(R.id.btnRealtimeTraafic);

        btnRealtimeTraafic.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                if (InternetUtil
                        .isNetworkConnected(RealTimeTrafficActivity.this)) {
                    // getCheckedRadioButtonId returns -1 when no button is checked, and the
                    // selectedId > -1 test below then makes the click do nothing.
                    int selectedId = realtimeTrafficGroup
                            .getCheckedRadioButtonId();
                    realtimeTrafficMode = realtimeTrafficGroup
                            .findViewById(selectedId);
                    if (realtimeTrafficMode != null && selectedId > -1) {
                        // Cleared on each click and set from the label text, e.g. "Satellite"
                        // gives "satellite"; any other label leaves it empty, so the URI ends in
                        // basemap=.
                        trafficMode = "";
                        if (realtimeTrafficMode.getText().equals("Road Map")) {
                            trafficMode = "roadmap";
                        } else if (realtimeTrafficMode.getText()
                                .equals("Satellite")) {
                            trafficMode = "satellite";
                        } else if (realtimeTrafficMode.getText()
                                .equals("Terrain")) {
                            trafficMode = "terrain";
                        }

                        // With no AdMob ad ready, the maps app opens at once; otherwise the ad is
                        // shown and onAdClosed opens the maps app after the ad is dismissed.
                        if (!mInterstitialAdMob.isLoaded()) {
                            try {
                                // Throws NameNotFoundException when the maps app is not installed,
                                // so control jumps to the catch below and nothing opens.
                                getPackageManager().getPackageInfo(
                                        "com.google.android.apps.maps", PackageManager.GET_META_DATA);
                                // For the Terrain choice, the URI ends in
                                // layer=traffic&basemap=terrain.
                                String uri = "https://www.google.com/maps/@?api=1&map_action=map&layer=traffic&basemap="
                                        + trafficMode;
                                Intent realTimeTraafic = new Intent(
                                        Intent.ACTION_VIEW, Uri.parse(uri));
                                // Restricting the intent to the maps package stops it from
                                // resolving to a browser; if no activity can start it, the
                                // ActivityNotFoundException is caught.
                                realTimeTraafic
                                        .setPackage("com.google.android.apps.maps");
                                startActivity(realTimeTraafic);

                            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                            }
                        } else {
                            showAdmobInterstitial();
                        }

                    }
                }
            }
        });
    }

    //FB interstitial initialization
    private void loadFBInterstitialAd() {
        interstitialAdFB = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The ad is shown as soon as it finishes loading, so it appears while this screen
                // is open rather than on a button press.
                showFBInterstitial();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        });

        // load the ad
        interstitialAdFB.loadAd();
    }

    //FB interstitial show ad
    private void showFBInterstitial() {
        if (interstitialAdFB != null) {
            if (interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();
            }
        }
    }

    //Admob Interstitial Initialization
    private InterstitialAd createAdmobInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Loads a fresh ad so a later click can show an interstitial again, then does the
                // same maps launch as the click handler, using the trafficMode stored at click
                // time.
                loadAdmobAd();

                try {
                    getPackageManager().getPackageInfo(
                            "com.google.android.apps.maps", PackageManager.GET_META_DATA);
                    String uri = "https://www.google.com/maps/@?api=1&map_action=map&layer=traffic&basemap="
                            + trafficMode;
                    Intent realTimeTraafic = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(uri));
                    realTimeTraafic
                            .setPackage("com.google.android.apps.maps");
                    startActivity(realTimeTraafic);

                } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                }
            }
        });
        return interstitialAd;
    }

    //Admob Ads Loading
    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    //Admob Ad Show
    private void showAdmobInterstitial() {
        // Reached from the click handler only after isLoaded was true; the second check means show
        // is not called if the ad is no longer loaded.
        if (mInterstitialAdMob != null) {
            if (mInterstitialAdMob.isLoaded()) {
                mInterstitialAdMob.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow acts like the back button; all other items go to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
