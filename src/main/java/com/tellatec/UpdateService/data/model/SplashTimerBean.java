/*
 * Holds a start and end time, two image strings and a second count as public fields with matching
 * getters and setters.
 */
package com.tellatec.UpdateService.data.model;

public class SplashTimerBean {

    /**
     * Both times default to 0 and are stored as given; nothing checks that endTime comes after
     * startTime.
     */
    public long startTime = 0;
    public long endTime = 0;
    public String image = "";
    public String padImage = "";
    /**
     * Defaults to 0 and accepts any int, negatives included.
     */
    public int seconds = 0;

    public long getEndTime() {
        return endTime;
    }

    public String getImage() {
        return image;
    }

    public String getPadImage() {
        return padImage;
    }

    public int getSeconds() {
        return seconds;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPadImage(String padImage) {
        this.padImage = padImage;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
