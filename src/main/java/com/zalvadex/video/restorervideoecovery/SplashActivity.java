/*
 * Shows a splash screen with two banners and preloads the shared interstitial. On Android M and
 * later it asks for storage permission first, and the permission result decides when startTimer
 * runs; below M the timer starts at once. The timer drives a progress loop that turns the tap
 * label into a start button once the bar reaches 100. Tapping the label at any time stops the
 * loop, opens MainActivity, finishes the splash and tries to show the interstitial.
 */
package com.zalvadex.video.restorervideoecovery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SplashActivity extends AppCompatActivity {

    RoundCornerProgressBar progress1;
    TextView Tap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Created before anything can call startTimer, which posts on it.
        handler = new Handler();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Set Portrait mode to the app
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        BannerAdmobTop();
        BannerAdmobBelow();
        // The context must be set before the load call on the next line, which builds the ad from
        // it.
        AdsManager.getInstance().SetContext(SplashActivity.this);
        AdsManager.getInstance().loadAdmobInterstitialAds();
        Tap = findViewById(R.id.taptostart);
        progress1 = findViewById(R.id.progress_1);
        progress1.setVisibility(View.VISIBLE);

        Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the progress loop so the runnable no longer touches this finishing
                // activity's views.
                handler.removeCallbacks(postProgress);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                startActivity(intent);
                finish();
                AdsManager.getInstance().showAdmobInterstitalAds();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            startTimer();
        }
    }

    private void requestPermission() {
        // Request code 1 is the value onRequestPermissionsResult matches on.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // Only the first result, READ_EXTERNAL_STORAGE, is checked. A denial asks again
                // while the system may still ask; once it may not, the timer starts anyway.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startTimer();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermission();
                } else {
                    startTimer();
                }
                break;
            }
        }
    }

    public void BannerAdmobTop(){
        AdView mAdView = findViewById(R.id.adViewAbove);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void BannerAdmobBelow(){
        AdView mAdView = findViewById(R.id.adViewBelow);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Starts at 0 and is changed only by the runnable, which increments it.
     */
    int progressCount;
    Handler handler;
    void startTimer()
    {
        // Only the first step waits 500 ms; every later step is posted with no delay.
        handler.postDelayed(postProgress, 500);
    }
    Runnable postProgress =    new Runnable(){
        public void run() {
            // The post-increment sets the old value: the first run sets 0, and the bar reads 100
            // on the 101st run, when progressCount is already 101.
            progress1.setProgress(progressCount++);
            Tap.setText("Loading...");
            // The text stays black up to a count of 40 and turns white after it.
            if(progressCount<=40)
            {
                Tap.setTextColor(Color.BLACK);
            }
            else
            {
                Tap.setTextColor(Color.WHITE);
            }
            if(progress1.getProgress()==100){
                Tap.setVisibility(View.VISIBLE);
                Tap.setBackgroundColor(Color.parseColor("#3F51B5"));
                Tap.setText("Tap here to Start");
                Tap.setTextColor(Color.WHITE);
                // Returning without reposting ends the loop, and the removal also drops any copy
                // still pending.
                handler.removeCallbacks(postProgress);
                return;
            }
            handler.post(postProgress);
        }
    };

}
