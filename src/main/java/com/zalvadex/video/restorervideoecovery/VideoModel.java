package com.zalvadex.video.restorervideoecovery;

/**
 * One grid entry: a MediaStore file path and whether it is ticked. isChecked is unboxed by
 * ScanActivity, so it must not be null.
 */
public class VideoModel {

     private String videoName;
     private Boolean isChecked;

    public VideoModel(String videoName, Boolean isChecked) {
        this.videoName = videoName;
        this.isChecked = isChecked;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getVideoName() {
        return videoName;
    }

    public Boolean getChecked() {
        return isChecked;
    }
}
