package com.tellatec.webservice.hybrid.data.model;

/** The synthesised speech for a text: where its audio is. */
public class TTSResponse {
    public String voiceUrl;

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
