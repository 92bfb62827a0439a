// Stand-in for Agora RTM 2.x's ResultCallback (see RtmClient).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
