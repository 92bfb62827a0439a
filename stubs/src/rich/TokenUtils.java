// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package rich;

import android.content.Context;

/** The scrip the operator handed out at pre-login, needed to log in. */
public class TokenUtils {
    public static String getPhoneScrip(Context context) {
        return AuthManager.getInstance(context).phoneScrip;
    }
}
