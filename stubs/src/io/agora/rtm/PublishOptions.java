// Stand-in for Agora RTM 2.x's PublishOptions (see RtmClient).
package io.agora.rtm;

public class PublishOptions {
    private String customType = "";

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustomType() {
        return customType;
    }
}
