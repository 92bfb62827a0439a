// Stand-in for Agora RTM 2.x's SubscribeOptions (see RtmClient).
package io.agora.rtm;

public class SubscribeOptions {
    private boolean withMessage = true;

    public void setWithMessage(boolean withMessage) {
        this.withMessage = withMessage;
    }
}
