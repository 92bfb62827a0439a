// Stand-in for Agora RTM 2.x's ChannelInfo (see RtmPresence / RtmStorage): a result the native side fills.
package io.agora.rtm;

public class ChannelInfo {
}
