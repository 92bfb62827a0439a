// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
