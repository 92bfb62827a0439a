// Stand-in for Agora RTM 2.x's StateItem (see RtmPresence).
package io.agora.rtm;

public class StateItem {
    private String key;
    private String value;

    public StateItem() {
    }

    public StateItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
