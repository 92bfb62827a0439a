// Stand-in for Agora RTM 2.x's ErrorInfo (see RtmClient).
package io.agora.rtm;

public class ErrorInfo {
    private final RtmConstants.RtmErrorCode errorCode;
    /**
     * The SDK's ErrorInfo also has getErrorReason and getOperation; this stub exposes the reason
     * and operation only through toString.
     */
    private final String errorReason;
    private final String operation;

    public ErrorInfo(RtmConstants.RtmErrorCode errorCode, String errorReason, String operation) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.operation = operation;
    }

    public RtmConstants.RtmErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", reason=" + errorReason + ", operation=" + operation + "}";
    }
}
