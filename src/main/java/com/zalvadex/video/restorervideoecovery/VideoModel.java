/*
 * Holds one video's file path and whether the user has selected it; the grid screen creates each
 * one unchecked and flips the flag on every tap.
 */
package com.zalvadex.video.restorervideoecovery;

public class VideoModel {

     private String videoPath;
     private Boolean isChecked;

    public VideoModel(String videoPath, Boolean isChecked) {
        this.videoPath = videoPath;
        this.isChecked = isChecked;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public Boolean getChecked() {
        return isChecked;
    }
}
