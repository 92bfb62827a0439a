// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package rich;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import wa.RequestParams;

/** Runs SDK requests one after another on the main looper. */
public class RequestExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public abstract static class RequestTask {
        protected final Context context;
        protected final RequestParams message;

        public RequestTask(Context context, RequestParams message) {
            this.context = context;
            this.message = message;
        }

        public abstract void execute();
    }

    public static void submit(RequestTask task) {
        HANDLER.post(task::execute);
    }
}
