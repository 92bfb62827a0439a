// Stand-in for the Agora RTM SDK's internal RequestInfo: the id a native request call writes back.
package io.agora.rtm.internal;

public class RequestInfo {
    public long requestId;
}
