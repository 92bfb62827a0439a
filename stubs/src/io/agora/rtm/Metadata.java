// Stand-in for Agora RTM 2.x's Metadata (see RtmPresence / RtmStorage): a result the native side fills.
package io.agora.rtm;

public class Metadata {
}
