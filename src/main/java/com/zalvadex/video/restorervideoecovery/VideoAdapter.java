/*
 * Gives a grid one CheckBox cell per VideoModel, labelled with the last segment of the video path
 * and ticked from the model's checked flag. The adapter keeps a reference to the list it was
 * handed, so its count and cells follow what that list holds when the grid next asks.
 */
package com.zalvadex.video.restorervideoecovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.io.File;
import java.util.ArrayList;

/**
 * One grid cell per VideoModel: the video's file name, ticked or not.
 */
public class VideoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<VideoModel> videoModels;

    public VideoAdapter(Context context, ArrayList<VideoModel> videoModels) {
        this.context = context;
        this.videoModels = videoModels;
    }

    @Override
    public int getCount() {
        return videoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return videoModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, so text and tick are both set every time below; skipping
        // either would show another item's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        }
        CheckBox checkBox = convertView.findViewById(R.id.checkBox);
        checkBox.setText(new File(videoModels.get(position).getVideoPath()).getName());
        checkBox.setChecked(videoModels.get(position).getChecked());
        return convertView;
    }
}
