// Stand-in for TRTC's error codes (see TRTCCloud).
package com.tencent.trtc;

final class TXLiteAVCode {
    static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private TXLiteAVCode() {
    }
}
