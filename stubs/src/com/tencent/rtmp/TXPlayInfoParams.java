/*
 * Stand-in for com.tencent.rtmp.TXPlayInfoParams of the Tencent LiteAV VOD player SDK (not served):
 * a signed VOD source (appId, fileId, psign).
 */
package com.tencent.rtmp;

public class TXPlayInfoParams {
    public final int appId;
    public final String fileId;
    public final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    @Override
    public String toString() {
        return "TXPlayInfoParams(appId=" + appId + ", fileId=" + fileId + ")";
    }
}
