/*
 * Wraps one Agora RTC engine and one media player so the app can join an audio channel, publish a
 * URL's audio into it, show conversation subtitles and report events. configure stores the key,
 * app id, channel, token and uid. start then creates the engine and player once, joins the channel
 * and starts subtitles, and leaveChannel or release undo the join. The audio frame observer, media
 * player observer, RTC event handler and subtitle callback run on SDK threads, post to the
 * main-thread handler, and pass each event to the single registered callback. Each event is sent
 * as one of the integer keys at the end plus a string payload.
 */
package com.pririvex.web.data.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.manager.AppServiceManager
import com.pririvex.web.data.model.AiAgentAudioPlayState
import com.pririvex.web.data.model.ConversationSubtitleController
import com.pririvex.web.data.model.IConversationSubtitleCallback
import com.pririvex.web.data.model.ShengWangMessageBean
import com.pririvex.web.data.model.SubtitleMessage
import com.pririvex.web.data.model.SubtitleRenderConfig
import com.pririvex.web.data.model.SubtitleRenderMode
import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IAudioFrameObserver
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.audio.AudioParams
import common.AppHolder
import util.Logger
import java.nio.ByteBuffer

object AgoraRtcManager {
    /**
     * Null until initEngine runs; start uses this null check to decide whether the engine and
     * player still have to be created.
     */
    private var rtcEngine: RtcEngine? = null
    private var mediaPlayer: IMediaPlayer? = null
    /**
     * Shared by joinChannel and updateMediaOptions, so publishing the player track later keeps the
     * profile and role set at join time.
     */
    private val channelOptions = ChannelMediaOptions()

    /**
     * Changed only through configure; a null or empty key there leaves the current value.
     */
    var secretKey: String = ""
        private set

    private var appId: String = "YOUR_AGORA_APP_ID"

    private var channelName: String = "test_channel_name_2222"

    private var token: String = ""

    /**
     * -1 means not configured; configure sets it from a parsed string, and leaveChannel resets it.
     */
    private var localUid = -1

    /**
     * Single listener for every event; the notify methods read it when the posted task runs, so
     * clearing it also drops events posted earlier but not yet run.
     */
    private var callback: ((Int, String) -> Unit)? = null

    /**
     * Every SDK callback posts through this handler, so the callback always runs on the UI thread.
     */
    private val main = Handler(Looper.getMainLooper())

    private val eventHandler = RtcEventHandler()

    /**
     * Builds the engine from the current appId, so configure has to run before the first start for
     * a new app id to apply. The registered frame observer is what turns agent playback into
     * KEY_AUDIO events.
     */
    fun initEngine() {
        val config = RtcEngineConfig().apply {
            mContext = AppHolder.getInstance().app
            mAppId = appId
            mEventHandler = eventHandler
        }
        // 创建RtcEngine对象
        rtcEngine = RtcEngine.create(config)
        // 开启语音监测功能
        rtcEngine?.enableAudioVolumeIndication(101, 3, false)
        // 设置音频场景
        rtcEngine?.setAudioScenario(10)
        rtcEngine?.registerAudioFrameObserver(AudioFrameObserver())
    }

    /**
     * Needs rtcEngine, so it runs after initEngine; it leaves the player null if the engine is
     * null and never creates a second player.
     */
    private fun initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = rtcEngine?.createMediaPlayer()
            mediaPlayer?.registerPlayerObserver(MediaPlayerObserver())
        }
    }

    /**
     * -1 means no uid is set. The uid from configure comes first, then the logged-in user's id. If
     * neither exists, -1 is returned.
     */
    private fun resolveLocalUid(): Int {
        val agoraId = localUid
        if (agoraId != -1) {
            return agoraId
        }
        val serviceManager = AppServiceManager
        // Checked on every call, so a login after configure changes the uid used by later joins
        // and by the join and leave filters in RtcEventHandler.
        if (serviceManager.loginService.isLoggedIn()) {
            return serviceManager.userInfoService.getUid().toInt()
        }
        return -1
    }

    /**
     * Writes the role settings into the shared channelOptions, then joins with the token and
     * channel name last given to configure.
     */
    private fun joinChannel() {
        channelOptions.apply {
            // 直播场景
            channelProfile = 1
            // 主播角色
            clientRoleType = 1
            // 接收远端主动推送的音频流
            autoSubscribeAudio = true
            // 是否发布本地麦克风采集的音频流
            publishMicrophoneTrack = true
        }
        // 加入频道
        val uid = resolveLocalUid()
        // 0 lets the SDK assign a uid when none is set.
        rtcEngine?.joinChannel(token, channelName, if (uid == -1) 0 else uid, channelOptions)
    }

    /**
     * Later calls rejoin with the existing engine, so a changed appId only applies the first time.
     * startSubtitles must come after the engine exists because it dereferences rtcEngine with !!.
     */
    fun start() {
        if (rtcEngine == null) {
            initEngine()
            initMediaPlayer()
        }
        joinChannel()
        startSubtitles()
    }

    /**
     * Clears the configured uid first, so a later start falls back to the logged-in user's id
     * unless configure runs again; the engine and player stay for reuse.
     */
    fun leaveChannel() {
        localUid = -1
        rtcEngine?.leaveChannel()
        stopPlayer()
        stopSubtitles()
    }

    /**
     * Does nothing when start has not yet created the engine.
     */
    fun muteMic(isMute: Boolean) {
        Logger.e("muteMic: ${isMute}")
        rtcEngine?.muteRecordingSignal(isMute)
        Logger.e("muteMic: ${isMute}")
    }

    fun stopPlayer() {
        mediaPlayer?.stop()
    }

    /**
     * The callback is cleared before leaving, so the onLeaveChannel event that follows reaches no
     * listener.
     */
    fun release() {
        setEventCallback(null)
        // 离开频道
        leaveChannel()
    }

    fun setEventCallback(callback: ((Int, String) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Each null or empty argument keeps its current value, so callers can change single settings.
     * A uid that is not an Int, for example "abc", is printed and ignored, and localUid keeps its
     * old value.
     */
    fun configure(
        newKey: String?,
        newAppId: String?,
        channel_Name: String,
        token_m: String,
        uid_m: String
    ) {
        if (!TextUtils.isEmpty(newKey)) {
            secretKey = "" + newKey
        }
        if (!TextUtils.isEmpty(newAppId)) {
            appId = "" + newAppId
        }
        if (!TextUtils.isEmpty(channel_Name)) {
            channelName = "" + channel_Name
        }
        if (!TextUtils.isEmpty(token_m)) {
            token = "" + token_m
        }
        if (!TextUtils.isEmpty(uid_m)) {
            try {
                localUid = Integer.parseInt(uid_m)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Publishes the player's audio to the channel before opening it. Playback itself starts in
     * MediaPlayerObserver once the open completes.
     */
    fun playUrl(url: String) {
        if (url.isEmpty()) {
            return
        }
        updateMediaOptions()
        // 开始播放指定url
        mediaPlayer?.open(url, 0)
    }

    /**
     * Playout volume 0 keeps the clip silent on this device, while publish volume 100 sends it to
     * the channel. The options go to the channel that is already joined.
     */
    private fun updateMediaOptions() {
        mediaPlayer?.adjustPlayoutVolume(0)
        mediaPlayer?.adjustPublishSignalVolume(100)
        channelOptions.publishMediaPlayerAudioTrack = true
        channelOptions.publishMediaPlayerId = mediaPlayer?.mediaPlayerId
        rtcEngine?.updateChannelMediaOptions(channelOptions)
    }

    private var subtitleController: ConversationSubtitleController? = null

    /**
     * Stops any earlier controller first, so only one controller is active. The new one is bound
     * to the current rtcEngine in text mode and reports through SubtitleCallback.
     */
    fun startSubtitles() {
        stopSubtitles()
        val config = SubtitleRenderConfig(rtcEngine!!,SubtitleRenderMode.Text,SubtitleCallback())
        subtitleController = ConversationSubtitleController(config)
        subtitleController?.enable(true)
    }

    fun stopSubtitles() {
        subtitleController?.enable(false)
        subtitleController?.release()
        subtitleController = null
    }

    /**
     * These three fields are read and written only in onPlaybackAudioFrameBeforeMixing, which
     * tracks the agent's playback from them.
     */
    private var playbackPosition: Long = 0L
    private var repeatCount = 0
    private var playState: AiAgentAudioPlayState = AiAgentAudioPlayState.Default

    /** Observed position "before mixing" and read-only 16 kHz mono frames of 10 ms. */
    private const val POSITION_BEFORE_MIXING = 0x0008
    private val OBSERVED_AUDIO_PARAMS = AudioParams(16000, 1, 0, 160)

    /**
     * Every frame callback returns true and leaves the buffer untouched. Only the before-mixing
     * callback has logic: it turns frame positions into start, progress and end events.
     */
    class AudioFrameObserver : IAudioFrameObserver {
        override fun onRecordAudioFrame(
            channelId: String?,
            type: Int,
            samplesPerCall: Int,
            bytesPerSample: Int,
            channels: Int,
            samplesPerSec: Int,
            buffer: ByteBuffer?,
            renderTimeMs: Long,
            avsyncType: Int
        ): Boolean {
            // The frame is only observed, not changed.
            return true
        }

        override fun onPlaybackAudioFrame(
            channelId: String?,
            type: Int,
            samplesPerCall: Int,
            bytesPerSample: Int,
            channels: Int,
            samplesPerSec: Int,
            buffer: ByteBuffer?,
            renderTimeMs: Long,
            avsyncType: Int
        ): Boolean {
            // The frame is only observed, not changed.
            return true
        }

        override fun getObservedAudioFramePosition(): Int {
            // Only the playback frames before mixing are observed (the agent's audio position).
            return POSITION_BEFORE_MIXING
        }

        override fun onEarMonitoringAudioFrame(
            type: Int,
            samplesPerCall: Int,
            bytesPerSample: Int,
            channels: Int,
            samplesPerSec: Int,
            buffer: ByteBuffer?,
            renderTimeMs: Long,
            avsyncType: Int
        ): Boolean {
            // The frame is only observed, not changed.
            return true
        }

        override fun onMixedAudioFrame(
            channelId: String?,
            type: Int,
            samplesPerCall: Int,
            bytesPerSample: Int,
            channels: Int,
            samplesPerSec: Int,
            buffer: ByteBuffer?,
            renderTimeMs: Long,
            avsyncType: Int
        ): Boolean {
            // The frame is only observed, not changed.
            return true
        }

        override fun onPlaybackAudioFrameBeforeMixing(
            channelId: String?,
            uid: Int,
            type: Int,
            samplesPerCall: Int,
            bytesPerSample: Int,
            channels: Int,
            samplesPerSec: Int,
            buffer: ByteBuffer?,
            renderTimeMs: Long,
            avsyncType: Int,
            rtpTimestamp: Int,
            position: Long
        ): Boolean {
            if (position == 0L) {
                // 没有位置信息，不做处理
                return true
            }
            // Trace: a new position P sets repeatCount to 0. Four more frames at P raise it to 4,
            // and the next frame fires End once, because playState is checked. This test runs
            // before the comparison below, so the counter then restarts at 1.
            if (repeatCount > 3) {
                // 播放完毕
                repeatCount = 0
                if (playState != AiAgentAudioPlayState.End) {
                    playState = AiAgentAudioPlayState.End
                    // 播放完毕
                    main.post { notifyEnded() }
                }
            }
            // A changed position resets the counter. Only the first change after Default or End
            // posts started and then progressed; later changes post nothing.
            if (playbackPosition == position) {
                repeatCount++
            } else {
                playbackPosition = position
                repeatCount = 0
                if (playState != AiAgentAudioPlayState.Progress) {
                    // 正在播放
                    playState = AiAgentAudioPlayState.Progress
                    // 开始播放
                    main.post { notifyStarted() }
                    // 播放中
                    main.post { notifyProgressed() }
                }
            }
            return true
        }

        override fun getRecordAudioParams(): AudioParams {
            return OBSERVED_AUDIO_PARAMS
        }

        override fun getPlaybackAudioParams(): AudioParams {
            return OBSERVED_AUDIO_PARAMS
        }

        override fun getMixedAudioParams(): AudioParams {
            return OBSERVED_AUDIO_PARAMS
        }

        override fun getEarMonitoringAudioParams(): AudioParams {
            return OBSERVED_AUDIO_PARAMS
        }

        // KEY_AUDIO payloads: "1" started, "2" progressed, "3" ended.
        private fun notifyStarted() {
            callback?.invoke(KEY_AUDIO, "1")
        }

        private fun notifyProgressed() {
            callback?.invoke(KEY_AUDIO, "2")
        }

        private fun notifyEnded() {
            callback?.invoke(KEY_AUDIO, "3")
        }
    }

    /**
     * Reacts only to a completed open, so play follows every successful open from playUrl; all
     * other player events are ignored.
     */
    class MediaPlayerObserver : IMediaPlayerObserver {
        override fun onPlayerStateChanged(
            state: Constants.MediaPlayerState?,
            reason: Constants.MediaPlayerReason?,
        ) {
            if (state == Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) {
                // 开始播放
                mediaPlayer?.play()
            }
        }

        override fun onPlayerEvent(
            eventCode: Constants.MediaPlayerEvent?,
            elapsedTime: Long,
            message: String?,
        ) {
        }

        override fun onMetaData(
            type: Constants.MediaPlayerMetadataType?,
            data: ByteArray?,
        ) {
        }

        override fun onPlayBufferUpdated(playCachedBuffer: Long) {
        }

        override fun onPositionChanged(position: Long, timestamp: Long) {
        }

        override fun onAudioVolumeIndication(volume: Int) {
        }

        override fun onPreloadEvent(
            src: String?,
            event: Constants.MediaPlayerPreloadEvent?,
        ) {
        }

        override fun onPlayerCacheStats(stats: CacheStatistics?) {
        }

        override fun onPlayerPlaybackStats(stats: PlayerPlaybackStats?) {
        }

        override fun onAgoraCDNTokenWillExpire() {
        }

        override fun onPlayerSrcInfoChanged(from: SrcInfo?, to: SrcInfo?) {
        }

        override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo?) {
        }
    }

    /**
     * RTC回调
     */
    private class RtcEventHandler : IRtcEngineEventHandler() {
        /**
         * Each handler posts its notification through main instead of calling the callback on the
         * SDK thread.
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            main.post { notifyJoinSuccess() }
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            main.post { notifyLeftChannel() }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            // Events for the local uid are skipped. If no uid is configured and nobody is logged
            // in, -1 is compared, so every joining user is reported.
            val localUid = resolveLocalUid()
            if (uid != localUid) {
                // 其他人员加入
                main.post { notifyUserJoined(uid) }
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            val localUid = resolveLocalUid()
            if (uid != localUid) {
                // 其他人员离开
                main.post { notifyUserOffline(uid) }
            }
        }

        override fun onError(err: Int) {
            super.onError(err)
            main.post { notifyError(err) }
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // The lambda treats uid 0 as the local user. The first other entry is sent as the
            // remote speaker, and each entry is serialized with fastjson before posting.
            val speaker = speakers?.firstOrNull { it.uid != 0 }
            if (speaker != null) {
                val json = JSON.toJSONString(speaker)
                main.post { notifyRemoteVolume(json) }
            }
            val mySpeaker = speakers?.firstOrNull { it.uid == 0 }
            if (mySpeaker != null) {
                val json = JSON.toJSONString(mySpeaker)
                main.post { notifyLocalVolume(json) }
            }
        }

        private fun notifyJoinSuccess() {
            callback?.invoke(KEY_JOIN, "加入频道成功")
        }

        private fun notifyUserJoined(uid: Int) {
            callback?.invoke(KEY_OTHER_JOIN, "$uid")
        }

        private fun notifyLeftChannel() {
            callback?.invoke(KEY_LEFT, "自己离开房间")
        }

        private fun notifyUserOffline(uid: Int) {
            callback?.invoke(KEY_OTHER_LEFT, "$uid")
        }

        private fun notifyError(err: Int) {
            callback?.invoke(KEY_ERROR, "$err")
        }

        private fun notifyRemoteVolume(json: String) {
            callback?.invoke(KEY_REMOTE_VOLUME, json)
        }

        private fun notifyLocalVolume(json: String) {
            callback?.invoke(KEY_LOCAL_VOLUME, json)
        }
    }

    //字幕回调
    class SubtitleCallback : IConversationSubtitleCallback {

        /**
         * A failed conversion is printed and dropped, so one bad subtitle does not stop later
         * ones. Converted subtitles reach the callback as JSON under KEY_MESSAGE.
         */
        override fun onSubtitleUpdated(subtitle: SubtitleMessage) {
            try {
                val convertBean = ShengWangMessageBean.convertBean(subtitle)
                main.post { postSubtitleMessage(convertBean) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDebugLog(tag: String, msg: String) {
        }

        private fun postSubtitleMessage(msg: ShengWangMessageBean) {
            callback?.invoke(KEY_MESSAGE, JSON.toJSONString(msg))
        }
    }
}

/**
 * First argument of the event callback; the string that comes with it depends on the key, for
 * example a uid, an error code, JSON or an audio state digit.
 */
const val KEY_JOIN = 1
const val KEY_OTHER_JOIN = 2
const val KEY_OTHER_LEFT = 3
const val KEY_LEFT = 4
const val KEY_ERROR = 5
const val KEY_MESSAGE = 6
const val KEY_REMOTE_VOLUME = 7
const val KEY_AUDIO = 8
const val KEY_LOCAL_VOLUME = 9
