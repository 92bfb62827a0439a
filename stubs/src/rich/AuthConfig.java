// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package rich;

public class AuthConfig {
    /** The app's id and key at the operator. */
    public static class AuthParams {
        public String appId;
        public String appKey;

        public AuthParams(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }
    }
}
