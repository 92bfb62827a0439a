// Stand-in for Agora RTM 2.x's LockEvent (see RtmClient); the stand-in raises none.
package io.agora.rtm;

public class LockEvent {
}
