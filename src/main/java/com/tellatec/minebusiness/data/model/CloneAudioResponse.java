/*
 * Self-typed BaseModel with a success flag, false by default, and audioUrl.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class CloneAudioResponse extends BaseModel<CloneAudioResponse> {
    public boolean success;
    public String audioUrl;
}
