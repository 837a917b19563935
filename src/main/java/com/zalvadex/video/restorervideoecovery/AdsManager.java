/*
 * Keeps one shared interstitial ad for the app behind a static instance. A caller hands over a
 * Context first, then loads. Each later show attempt displays the ad only if it has finished
 * loading, and then always starts loading a fresh one.
 */
package com.zalvadex.video.restorervideoecovery;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AdsManager ourInstance = new AdsManager();
    /**
     * Static, so the ad outlives any single activity; each load replaces it with a new object.
     */
    private static InterstitialAd mInterstitialAd;
    private Context context;

    public static AdsManager getInstance() {
        return ourInstance;
    }

    public void SetContext(Context context) {
        // Only the application context is kept, so the singleton holds no reference to the
        // activity that called it.
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new interstitial from the application context of the one last passed to SetContext
     * and starts loading it, so SetContext must be called first. Any exception from creating or
     * loading is swallowed.
     */
    public void loadAdmobInterstitialAds() {

        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {

        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                System.out.println(" onAdClosed ");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                System.out.println("Failed to Load " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                System.out.println(" onAdLeftApplication ");

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                System.out.println(" onAdOpened ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println(" onAdLoaded ");
            }
        });
    }
    public void showAdmobInterstitalAds() {
        try {
            // An ad that has not loaded yet is skipped silently rather than waited for.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // The reload runs whether or not anything was shown, so the next call has a new ad on
            // the way.
            loadAdmobInterstitialAds();
        } catch (Exception e) {

        }
    }
}
