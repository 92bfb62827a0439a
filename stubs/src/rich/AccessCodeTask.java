// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package rich;

import android.content.Context;

import wa.RequestParams;
import wa.ResponseCallback;

/** Asks the operator for an access token without showing the auth page. */
public class AccessCodeTask extends RequestExecutor.RequestTask {
    private final AuthManager authManager;
    private final RequestParams request;
    private final ResponseCallback callback;
    private final String appId;
    private final String appKey;

    public AccessCodeTask(AuthManager authManager, Context context, RequestParams message, RequestParams request,
            String appId, String appKey, ResponseCallback callback) {
        super(context, message);
        this.authManager = authManager;
        this.request = request;
        this.appId = appId;
        this.appKey = appKey;
        this.callback = callback;
    }

    @Override
    public void execute() {
        if (authManager.prepareRequest(request, appId, appKey, "getAccessCode", 2, callback)) {
            authManager.sendRequest(request);
        }
    }
}
