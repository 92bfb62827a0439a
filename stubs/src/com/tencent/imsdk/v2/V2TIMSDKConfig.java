// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * The log level is stored but filters nothing here.
 */
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_INFO = 4;
    private int logLevel;
    private V2TIMLogListener logListener;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogListener(V2TIMLogListener listener) {
        logListener = listener;
    }

    public V2TIMLogListener getLogListener() {
        return logListener;
    }
}
