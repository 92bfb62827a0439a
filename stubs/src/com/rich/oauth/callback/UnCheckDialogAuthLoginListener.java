// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.callback;

import android.content.Context;

public interface UnCheckDialogAuthLoginListener {
    void onUncheckedAuthLoginListener(Context context, UncheckAuthParam param);
}
