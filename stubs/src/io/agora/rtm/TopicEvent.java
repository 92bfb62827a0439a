// Stand-in for Agora RTM 2.x's TopicEvent (see RtmClient); the stand-in raises none.
package io.agora.rtm;

public class TopicEvent {
}
