/*
 * Holds camera view settings as public fields. The getters for centre and size reset out-of-range
 * values to zero, and the other getters turn integer flags into booleans.
 */
package com.pririvex.web.data.model;

public class CustomCameraBean {

    public float width;
    public float height;
    public float centerX;
    public float centerY;
    public float cornerRadius;
    public int isFront;
    /**
     * Defaults to "-1" until setPlayerId or direct field access replaces it.
     */
    public String playerId = "-1";
    public String id = "-1";
    public int isDetectPaper;
    public int isRecognizeText;

    public float isDragEnable = 0;
    public float dragCenterX = 0.5F;
    public float dragCenterY = 0.5F;
    public float dragWidth = 1F;
    public float dragHeight = 1F;

    public float position = 1;

    public float initType = -1;
    public String placeHolder = "";

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getCenterX() {
        // Only fractions from 0 to 1 inclusive pass, so 1.5 or -0.2 yield 0; NaN fails both
        // comparisons and also yields 0.
        if (this.centerX >= 0 && this.centerX <= 1) {
            return this.centerX;
        }
        return 0.0F;
    }

    public String getPlayerId() {
        return playerId;
    }

    public float getHeight() {
        if (this.height >= 0 && this.height <= 1) {
            return this.height;
        }
        return 0.0F;
    }

    public float getCenterY() {
        if (this.centerY >= 0 && this.centerY <= 1) {
            return this.centerY;
        }
        return 0.0F;
    }

    /**
     * Only exactly 1 counts as front; 2 or -1 both give false.
     */
    public boolean getIsFront() {
        return this.isFront == 1;
    }

    public float getWidth() {
        if (this.width >= 0 && this.width <= 1) {
            return this.width;
        }
        return 0.0F;
    }

    public boolean isDetectPaperM() {
        // Any non-zero value counts as true, unlike getIsFront, which needs exactly 1.
        return this.isDetectPaper != 0;
    }

    public boolean isRecognizeTextM() {
        // Text recognition is reported only when paper detection is on too, so isRecognizeText 1
        // with isDetectPaper 0 gives false.
        return isDetectPaperM() && this.isRecognizeText != 0;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
