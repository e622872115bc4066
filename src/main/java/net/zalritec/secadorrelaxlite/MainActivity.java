/*
 * Splash screen that stays up for five seconds while an interstitial ad loads, then moves on to
 * HomeActivity. After the delay, a loaded ad is shown, and HomeActivity starts only when that ad
 * is closed; otherwise HomeActivity starts at once. Both paths call finish, so pressing back does
 * not return to the splash.
 */
package net.zalritec.secadorrelaxlite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity{
    /**
     * Milliseconds the Handler waits before leaving the splash, which is also all the time the ad
     * has to load.
     */
    private final int SPLASH_DISPLAY_LENGTH = 5000;
    public InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        // onAdFailedToLoad only logs. Navigation still goes through the delayed Runnable, which
        // then finds the ad not loaded and opens HomeActivity directly.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded()", "Ad Loaded success.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("onAdFailedToLoad()", String.format("domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
            }

            @Override
            public void onAdClosed() {
                // Reached only after an ad was shown, and only the delayed Runnable, through
                // showInterstitial, shows one.
                Intent mainIntent = new Intent(MainActivity.this, HomeActivity.class);
                MainActivity.this.startActivity(mainIntent);
                MainActivity.this.finish();
            }
        });

        // The Handler is bound to the main thread's Looper because onCreate runs there, so run()
        // executes on the UI thread after 5000 ms.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                /* Create an Intent that will start the Menu-Activity. */
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                } else {
                    Intent mainIntent = new Intent(MainActivity.this, HomeActivity.class);
                    MainActivity.this.startActivity(mainIntent);
                    MainActivity.this.finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);


    }


    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Log.d("showInterstitial()", "Showing Ad.");
            interstitialAd.show();
        } else {
            Log.d("showInterstitial()", "Ad not loaded, new loading.");
            // The only caller checks isLoaded first, so this branch runs only if the ad stopped
            // being loaded in between. It then requests a new ad unless one is already loading,
            // and it does not start HomeActivity.
            if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
                return;
            } else {
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(interstitialRequest);
            }
        }
    }
}
