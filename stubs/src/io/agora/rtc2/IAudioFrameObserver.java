// Stand-in for the Agora RTC SDK's IAudioFrameObserver (see RtcEngine).
package io.agora.rtc2;

import java.nio.ByteBuffer;

import io.agora.rtc2.audio.AudioParams;

public interface IAudioFrameObserver {
    boolean onRecordAudioFrame(String channelId, int type, int samplesPerCall, int bytesPerSample, int channels,
                               int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType);

    boolean onPlaybackAudioFrame(String channelId, int type, int samplesPerCall, int bytesPerSample, int channels,
                                 int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType);

    boolean onMixedAudioFrame(String channelId, int type, int samplesPerCall, int bytesPerSample, int channels,
                              int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType);

    boolean onEarMonitoringAudioFrame(int type, int samplesPerCall, int bytesPerSample, int channels,
                                      int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType);

    boolean onPlaybackAudioFrameBeforeMixing(String channelId, int uid, int type, int samplesPerCall,
                                             int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer,
                                             long renderTimeMs, int avsyncType, int rtpTimestamp, long presentationMs);

    int getObservedAudioFramePosition();

    AudioParams getRecordAudioParams();

    AudioParams getPlaybackAudioParams();

    AudioParams getMixedAudioParams();

    AudioParams getEarMonitoringAudioParams();
}
