// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package rich;

import android.content.Context;

import wa.RequestParams;
import wa.ResponseCallback;

/** Pre-fetches the device's number from the operator. */
public class PreLoginTask extends RequestExecutor.RequestTask {
    private final AuthManager authManager;
    private final RequestParams request;
    private final ResponseCallback callback;
    private final String appId;
    private final String appKey;

    public PreLoginTask(AuthManager authManager, Context context, RequestParams message, RequestParams request,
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
        if (authManager.prepareRequest(request, appId, appKey, "preGetMobile", 1, callback)) {
            authManager.sendRequest(request);
        }
    }
}
