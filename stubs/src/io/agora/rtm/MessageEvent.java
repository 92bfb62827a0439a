// Stand-in for Agora RTM 2.x's MessageEvent (see RtmClient).
package io.agora.rtm;

/**
 * Carries only the channel name and the payload, whereas the SDK's event also reports the
 * publisher and the custom type.
 */
public class MessageEvent {
    private final String channelName;
    private final Message message;

    MessageEvent(String channelName, Message message) {
        this.channelName = channelName;
        this.message = message;
    }

    public String getChannelName() {
        return channelName;
    }

    public Message getMessage() {
        return message;
    }

    public static class Message {
        private final Object data;

        Message(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        @Override
        public String toString() {
            return String.valueOf(data);
        }
    }
}
