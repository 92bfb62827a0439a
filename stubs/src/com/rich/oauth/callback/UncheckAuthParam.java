// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.callback;

/** What the login tap was about when the agreement box was still unchecked. */
public class UncheckAuthParam {
    public final String securityPhone;

    public UncheckAuthParam(String securityPhone) {
        this.securityPhone = securityPhone;
    }
}
