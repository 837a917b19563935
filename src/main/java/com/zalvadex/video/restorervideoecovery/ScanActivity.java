/*
 * Lists the device's videos as a grid of toggleable items and sends the chosen paths on to
 * RecoveryActivity. onCreate queries MediaStore for video file paths, wraps each in an unchecked
 * VideoModel and binds the models to the grid. Each tap flips a model's flag and keeps
 * checkedCount in step, and that count decides whether the tick menu item is shown. Choosing the
 * tick item gathers the checked paths in grid order, starts the recovery screen and asks the
 * shared AdsManager to show its interstitial.
 */
package com.zalvadex.video.restorervideoecovery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ScanActivity extends AppCompatActivity {

    private VideoAdapter videoAdapter;
    String TAG = ScanActivity.class.getName();
    ArrayList<String> arrayListVideos = new ArrayList<>();
    ArrayList<VideoModel> videoModels = new ArrayList<>();
    /**
     * Rebuilt from scratch on every tick press, so earlier selections are never carried over.
     */
    ArrayList<String> sendVideos = new ArrayList<>();

    /**
     * Number of models currently checked; it rises and falls with each tap and reaches zero again
     * only when every item is unchecked.
     */
    int checkedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // Positions in videoModels follow the order the query returned, which the click listener
        // relies on when it indexes by grid position.
        arrayListVideos = getFilePaths();
        for (int i = 0; i <arrayListVideos.size(); i++) {
            Log.d(TAG, arrayListVideos.get(i));
            VideoModel videoModel=new VideoModel(arrayListVideos.get(i),false);
            videoModels.add(videoModel);
        }

        BannerAdmobBelow();
        GridView videoGrid = findViewById(R.id.gridView);

        videoAdapter = new VideoAdapter(ScanActivity.this,videoModels);
        videoGrid.setAdapter(videoAdapter);


        videoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "Path is " + videoModels.get(position).getVideoPath());

                // Example: tapping one item twice moves the count from 0 to 1 and back to 0, which
                // shows and then hides the tick item.
                if (videoModels.get(position).getChecked()) {
                    videoModels.get(position).setChecked(false);
                    checkedCount--;
                }
                else{
                    videoModels.get(position).setChecked(true);
                    checkedCount++;
                }
                if(checkedCount>0)
                    showMenuButton();
                else
                    hideMenuButton();

                // The adapter reads the models, so it must be told they changed before the checked
                // state is redrawn.
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

MenuItem menuTickButton;
    public void BannerAdmobBelow(){
        AdView mAdView = findViewById(R.id.adViewBelow);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_example, menu);
        // Kept so the click handler can show or hide it; it is the first item in the inflated
        // menu.
        menuTickButton = menu.getItem(0);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.tickbutton) {
            Log.d(TAG, "Tick Called");
            checkItems();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void checkItems() {
        sendVideos = new ArrayList<>();
        for (int i = 0; i <videoModels.size() ; i++) {
            if (videoModels.get(i).getChecked()) {
                sendVideos.add(videoModels.get(i).getVideoPath());
            }
        }
        Intent intent = new Intent(ScanActivity.this, RecoveryActivity.class);
        // The checked paths, in grid order, travel under the key code.
        intent.putExtra("code", sendVideos);
        startActivity(intent);
        AdsManager.getInstance().showAdmobInterstitalAds();
    }

    private void hideMenuButton(){

        menuTickButton.setEnabled(false);
        menuTickButton.setVisible(false);
    }

    private void showMenuButton(){

        menuTickButton.setEnabled(true);
        menuTickButton.setVisible(true);
    }

    public ArrayList<String> getFilePaths() {

        Uri allVideosuri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = { MediaStore.Video.VideoColumns.DATA };

        Cursor cursor = null;
        ArrayList<String> filePaths = new ArrayList<String>();

        if (allVideosuri != null) {
            // Not managed: the cursor is closed below, and a managed one would be requeried on restart.
            cursor = getContentResolver().query(allVideosuri, projection, null, null, null);
        }

        // A null cursor from the query yields an empty list and so an empty grid.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Log.d("VIDEO",cursor.getString(0));
                // Column 0 is the DATA column, the only one in the projection.
                String filePath = cursor.getString(0);
                filePaths.add(filePath);
            }
            cursor.close();
        }

        return filePaths;
    }



    @Override
    public void onBackPressed() {
        // super already finishes this activity; MainActivity is then started explicitly as the
        // next screen.
        super.onBackPressed();
        Intent intent = new Intent(ScanActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
