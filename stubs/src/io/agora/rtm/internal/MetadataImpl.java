// Stand-in for the Agora RTM SDK's internal MetadataImpl: a Metadata holding its native handle.
package io.agora.rtm.internal;

import io.agora.rtm.Metadata;

public class MetadataImpl extends Metadata {
    private final long nativeMetadata;

    public MetadataImpl(long nativeMetadata) {
        this.nativeMetadata = nativeMetadata;
    }

    public long getNativeMetadata() {
        return nativeMetadata;
    }
}
