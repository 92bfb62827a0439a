/*
 * Sends one login-auth request through the request executor. execute asks the shared AuthManager
 * to prepare the request with the app credentials and the "loginAuth" label, adds any stored phone
 * scrip, and then sends the request.
 */
package rich;

import android.content.Context;
import android.text.TextUtils;

import wa.RequestParams;
import wa.ResponseCallback;

public class AuthLoginTask extends RequestExecutor.RequestTask {

  public final AuthManager authManager;
  public final RequestParams request;
  public final ResponseCallback callback;
  public final String appId;
  public final String appKey;

  public AuthLoginTask(AuthManager authManager, Context context, RequestParams message, RequestParams request, String appId, String appKey, ResponseCallback callback) {
    super(context, message);
    this.authManager = authManager;
    this.request = request;
    this.appId = appId;
    this.appKey = appKey;
    this.callback = callback;
  }

  @Override
  public void execute() {
    // When this returns false, the task stops here and nothing is sent.
    if (!authManager.prepareRequest(request, appId, appKey, "loginAuth", 3, callback)) {
      return;
    }
    String phoneScrip = TokenUtils.getPhoneScrip(authManager.context);
    // A null or empty scrip is skipped, so the request goes out without the phonescrip key.
    if (!TextUtils.isEmpty(phoneScrip)) {
      request.putString("phonescrip", phoneScrip);
    }

    authManager.sendRequest(request);

  }

}
