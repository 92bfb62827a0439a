// Stand-in for the ByteDance speech SDK's SpeechEngineGenerator, which no registry serves: the only call
// made is the environment preparation, which has nothing to prepare here.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public final class SpeechEngineGenerator {
    private SpeechEngineGenerator() {
    }

    public static boolean PrepareEnvironment(Context context, Application application) {
        return context != null && application != null;
    }
}
