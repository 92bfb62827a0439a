// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.callback;

/** Results of the operator module; type 2 is the China Mobile module. */
public interface ModelCallback {
    void onPreLoginSuccessResult(String result, int type);

    void onPreLoginFailuresResult(String result, int type);

    void onSuccessResult(String result, int type);

    void onFailureResult(String result, int type);

    void onGetAccessCodeSuccessResult(String token, int type);

    void onGetAccessCodeFailureResult(String result, int type);
}
