package com.tellatec.image.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * State of the user's digital clone; isGuide is true while the user should still be led to
 * create one.
 */
public class CloneStateResponse extends BaseModel<CloneStateResponse> {
    public boolean isGuide;
    public DigitalHumanImage digitalHumanImage = new DigitalHumanImage();

    public boolean isGuide() {
        return isGuide;
    }

    public static class DigitalHumanImage {
        public String imageUrl = "";
    }
}
