// Stand-in for Agora RTM 2.x's RtmConfig (see RtmClient).
package io.agora.rtm;

public class RtmConfig {
    final String appId;
    final String userId;
    final RtmEventListener eventListener;

    private RtmConfig(Builder builder) {
        appId = builder.appId;
        userId = builder.userId;
        eventListener = builder.eventListener;
    }

    public static class Builder {
        private final String appId;
        private final String userId;
        private RtmEventListener eventListener;

        public Builder(String appId, String userId) {
            this.appId = appId;
            this.userId = userId;
        }

        /**
         * The SDK's builder has more options, such as area, presence timeout, proxy and logging;
         * this stub has only this one.
         */
        public Builder eventListener(RtmEventListener listener) {
            eventListener = listener;
            return this;
        }

        public RtmConfig build() {
            return new RtmConfig(this);
        }
    }
}
