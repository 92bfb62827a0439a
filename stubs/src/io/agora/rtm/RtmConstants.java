// Stand-in for Agora RTM 2.x's RtmConstants (see RtmClient).
package io.agora.rtm;

public class RtmConstants {
    public enum RtmConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, FAILED, SUSPENDED
    }

    public enum RtmConnectionChangeReason {
        LOGIN, LOGIN_SUCCESS, LOGOUT
    }

    /**
     * The SDK defines far more error codes; in this stub any other native value maps to
     * NOT_INITIALIZED through getEnum.
     */
    public enum RtmErrorCode {
        OK(0), NOT_INITIALIZED(-10001), NOT_LOGIN(-10002), INVALID_TOKEN(-10011),
        PRESENCE_INVALID_ARGUMENT(-12001), STORAGE_INVALID_METADATA_INSTANCE(-11003);

        private final int value;

        RtmErrorCode(int value) {
            this.value = value;
        }

        /** The code for a native result value (NOT_INITIALIZED for an unknown one). */
        public static RtmErrorCode getEnum(int value) {
            for (RtmErrorCode code : values()) if (code.value == value) return code;
            return NOT_INITIALIZED;
        }
    }

    public enum RtmChannelType {
        NONE(0), MESSAGE(1), STREAM(2), USER(3);

        private final int value;

        RtmChannelType(int value) {
            this.value = value;
        }

        public static int getValue(RtmChannelType type) {
            return type == null ? NONE.value : type.value;
        }
    }
}
