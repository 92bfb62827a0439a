// Stand-in for Agora RTM 2.x's MetadataOptions (see RtmPresence / RtmStorage): the options' defaults.
package io.agora.rtm;

public class MetadataOptions {
}
