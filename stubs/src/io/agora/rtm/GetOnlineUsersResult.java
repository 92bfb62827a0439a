// Stand-in for Agora RTM 2.x's GetOnlineUsersResult (see RtmPresence / RtmStorage): a result the native side fills.
package io.agora.rtm;

public class GetOnlineUsersResult {
}
