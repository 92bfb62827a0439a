/*
 * Exposes native Android media, permission and real-time communication features to a hybrid web
 * page as named bridge actions, mapping action names in `actions` to handlers and RtmFunc lambdas
 * that read a JSON config. Results go back through `onJsCallback(name, code, id, payload)`, where
 * this code uses "0" for success, "1" for denial or failure and "2" for an exception. Ongoing
 * events are pushed by evaluating `window["event_<id>"](...)` on a HybridWebFragment. Because this
 * is a singleton object, there is at most one media player, recorder, TRTC instance, IM session
 * and RTM client at a time. Hardware features run only after a permission request has been
 * granted.
 */
package com.pririvex.web.hybrid.bridge

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.fragment.app.FragmentActivity
import callback.HandlerNextCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.passservice.R
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import permission.ui.PermissionRationaleDialog
import picker.ImagePicker
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmEventListener
import io.agora.rtm.SubscribeOptions
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import jsbridge.JsCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.permission.PermissionRequest
import permission.PermissionDialog
import permission.PermissionDialogScope
import speech.SpeechHelper
import common.AppHolder
import util.FileUtils
import util.Logger
import utils.ToastUtils
import com.tellatec.archservice.R as ArchR
import com.pririvex.web.R as WebR

/**
 * Signature shared by every bridge entry point in this object: the main-thread flag, the JS
 * callback name and id, the parsed JSON config and the callback target. Every lambda of this type
 * here ignores the first parameter and returns an empty string, so all results reach the page
 * through the JsCallback instead.
 */
typealias RtmFunc = (
    useMainThread: Boolean,
    callbackName: String,
    callbackId: String,
    jsonConfig: JSONObject?,
    webFragment: JsCallback?
) -> String

/**
 * Being an object, all fields below are process-wide and shared by every web fragment that calls
 * the bridge. It implements HandlerNextCallback so that it can pass itself to ImagePicker as the
 * result callback in openPhotoPicker.
 */
object MediaBridge : ActionBridge(), HandlerNextCallback {

    // 录音权限申请用途
    enum class RecordingPurpose {
        /**
         * Leads onRecordingPermissionResult to acknowledge the JS callback at once and then start
         * speech recognition through speechHelper.
         */
        SPEECH_TO_TEXT,
        /**
         * Leads onRecordingPermissionResult to call startTRTCRoom with the default listener
         * (TrtcRoomListener) instead.
         */
        SPEECH_CALL
    }

    // IM SDK AppID
    private const val IM_SDK_APP_ID = 0

    /**
     * Single recognizer shared by startSpeechRecognition, stopSpeechRecognition and
     * finishSpeechRecognition; map values for it are passed through as strings.
     */
    var speechHelper = SpeechHelper()
    /**
     * While true, enterTRTCRoomIfAllowed skips starting recognition; it is only read in this file.
     */
    var speechEnabled = false
    var savedImagePath = ""
    var photoPath = "" //图片路径
    /**
     * Set to false when the reason dialog of the photo permission flow is shown, and back to true
     * when the flow forwards to settings or the permissions are granted.
     */
    private var speechAllowed = true
    /**
     * The photo callback name, id and scale are kept in fields because the camera or picker result
     * arrives after openPhotoPicker has returned.
     */
    var cameraCallbackName = ""
    var cameraCallbackId = ""
    var cameraScale = "0.2"
    /**
     * Holds "callbackName,callbackId" while the camera-view permission reason dialog is open, or
     * "" otherwise; sendPendingCallback splits it on the comma.
     */
    private var pendingCallback = ""
    /**
     * At most one recorder exists; stopRecording releases it and always resets this to null.
     */
    var recorder: MediaRecorder? = null  //录音对象
    var isRecording = false
    /**
     * Set by startAudioRecord and read by stopAudioRecord and by stopRecording(deleteFile = true),
     * so it keeps pointing at the last recording until a new one starts.
     */
    var recordPath: String = ""//录音文件路径
    /**
     * One reused player for playAudio; short sounds from playShortAudio use their own players and
     * never touch this field.
     */
    var mediaPlayer: MediaPlayer? = null //媒体对象
    /**
     * Guards the progress loop in playbackHandler: onAudioPrepared starts the loop only when this
     * is false, and releaseMediaPlayer clears it to stop the loop.
     */
    private var playing: Boolean = false
    /**
     * Current position in seconds, derived from milliseconds in playbackHandler.
     */
    private var playbackPosition = 0f //播放进度
    /**
     * Target for progress events; onAudioPrepared assigns it and playbackHandler casts it to
     * HybridWebFragment.
     */
    var webFragment: JsCallback? = null
    /**
     * Suffix of the JS progress function name, taken from the "id" of the playAudio config.
     */
    private var playingId = ""
    var cameraId: Int? = null
    /**
     * Holds the shared TRTC instance from startTRTCRoom; destroyTRTC nulls it and the mute actions
     * do nothing while it is null.
     */
    var trtcCloud: TRTCCloud? = null
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    /**
     * Only one accelerometer listener is kept; addAccListener unregisters the previous one before
     * registering a new one.
     */
    var sensorListener: SensorEventListener? = null
    var job: Job? = null
    /**
     * Fragment that receives IM status and message events; initIM sets it.
     */
    var activeFragment: HybridWebFragment? = null
    var rtmClient: RtmClient? = null
    var rtmEventListener: RtmEventListener? = null //用于接收RTM相关事件的回调。SDK 会根据各接口的实际调用情况触发其中的回调函数。
    /**
     * A cancelled java.util.Timer cannot schedule again, so startTimerTask cancels this and
     * replaces it with a new Timer on every call.
     */
    var timer: Timer? = Timer() //定时器

    /**
     * Main-looper handler that drives playback progress by repeatedly sending itself message 1,
     * which gives one tick about every 200 ms while `playing` is true.
     */
    private val playbackHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (playing) {
                try {
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                        // Example: a position of 12345 ms becomes 12.345 s; it is formatted with
                        // Locale.US so the decimal separator is always a dot, which calls
                        // `window["audioCurrentTime_<id>"](12.3)`.
                        playbackPosition = (mediaPlayer?.currentPosition ?: 0) / 1000f //播放当前位置
                        (webFragment as HybridWebFragment).window(
                            "window[\"audioCurrentTime_$playingId\"](" + String.format(Locale.US, "%.1f", playbackPosition) + ")",
                            null
                        )
                    }
                    // The loop continues only by re-posting here; if anything above throws, this
                    // line is skipped and the ticks stop until onAudioPrepared starts them again.
                    sendEmptyMessageDelayed(1, 200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each config value is turned into a string, with JSON nulls becoming "", so a config such as
     * {"maxSpeakTime":60} reaches the speech helper as "60"; a missing config gives an empty map.
     */
    val startRealTimeAudioRecord: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        requestRecordPermission(
            callbackName,
            callbackId,
            comFlow,
            jsonConfig?.mapValues { it.value?.toString() ?: "" } ?: emptyMap(),
            RecordingPurpose.SPEECH_TO_TEXT
        )
        ""
    }

    /**
     * Stops recognition first and then reports success unconditionally with an empty payload.
     */
    val stopRealTimeAudioRecord: RtmFunc = { _, callbackName, callbackId, _, comFlow ->
        stopSpeechRecognition()
        comFlow?.onJsCallback(callbackName, "0", callbackId, "")
        ""
    }

    /**
     * The config "type" goes into the parameter named photoPath, where "1" opens the system camera
     * and any other value opens the picker; maxCount defaults to 1, and scale falls back to the
     * last stored cameraScale.
     */
    val takeOrSelectPhotos: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        requestCameraPermission(
            callbackName,
            callbackId,
            comFlow,
            jsonConfig?.getString("type"),
            jsonConfig?.getInteger("maxCount") ?: 1,
            jsonConfig?.getString("scale") ?: cameraScale
        )
        ""
    }

    /**
     * The bean is built from the config before permission is requested, so parse defaults apply
     * even when the request is later denied.
     */
    val showCameraView: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        showCameraViewWithPermission(callbackName, callbackId, comFlow, parseCameraBeanFrom(jsonConfig))
        ""
    }

    /**
     * Like most lambdas below, this one forwards its arguments, with the flag set to false, to the
     * same handler object that init registers under the matching action name.
     */
    val takePhoto: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        TakePhotoHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val removeCameraView: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        RemoveCameraViewCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * Sends no JS callback, and does nothing when the callback target is not a HybridWebFragment.
     */
    val resetCameraViewFrame: RtmFunc = { _, _, _, jsonConfig, comFlow ->
        (comFlow as? HybridWebFragment)?.resetCameraViewFrame(parseCameraBeanFrom(jsonConfig))
        ""
    }

    val startSpeakText: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        StartSpeakTextHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val stopSpeakText: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        StopSpeakTextHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * The amplitude falls back to VibrationEffect.DEFAULT_AMPLITUDE; on API 26 and above, any
     * other value outside 1 to 255 makes VibrationEffect.createOneShot throw.
     */
    val vibrationFeedback: RtmFunc = { _, _, _, jsonConfig, _ ->
        VibratorHelper().vibrate(
            AppHolder.getInstance().app,
            jsonConfig?.getInteger("amplitude") ?: VibrationEffect.DEFAULT_AMPLITUDE
        )
        ""
    }

    val startSpeakByteText: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        StartSpeakByteTextHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val stopSpeakByteText: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        StopSpeakByteTextHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val pauseSpeakByteText: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        PauseSpeakByteTextCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val resumeSpeakByteText: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        ResumeSpeakByteText(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * The recording block runs only after RECORD_AUDIO is granted, and startMicRecording sends the
     * JS callback once the block has finished.
     */
    val startAudioRecord: RtmFunc = { _, callbackName, callbackId, _, comFlow ->
        startMicRecording(callbackName, callbackId, comFlow) {
            // Releases any earlier recorder so that only one ever holds the microphone.
            stopRecording()
            // The file goes to the app cache directory and is named by getCurrentTimeString, which
            // has one-second resolution, so two recordings started in the same second get the same
            // path.
            recordPath = AppHolder.getInstance().app.cacheDir.absolutePath +
                File.separator + getCurrentTimeString() + ".m4a"
            // MediaRecorder requires this order: source, then format, then encoder, then output
            // file, then prepare, then start; setting them in another order throws
            // IllegalStateException.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordPath)
                prepare()
                start()
            }
            isRecording = true
        }
        ""
    }

    /**
     * Reports the path and whole-second duration, for example
     * {"path":".../cache/<time>.m4a","duration":4}; the duration is 0 when the file cannot be
     * read.
     */
    val stopAudioRecord: RtmFunc = { _, callbackName, callbackId, _, comFlow ->
        stopRecording()
        isRecording = false
        val data = JSONObject()
        data["path"] = recordPath
        data["duration"] = getAudioDurationSeconds(recordPath)
        comFlow?.onJsCallback(callbackName, "0", callbackId, data.toJSONString())
        ""
    }

    /**
     * The completion listener releases the shared player and only then answers the JS callback, so
     * the page learns of the end after the player is gone.
     */
    val playAudio: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        startAudioPlayback(
            jsonConfig?.getString("url") ?: "",
            comFlow,
            jsonConfig?.getString("id") ?: "",
            MediaPlayer.OnCompletionListener {
                // An empty url takes the same route immediately, because startAudioPlayback
                // invokes this listener before doing anything else.
                releaseMediaPlayer(comFlow)
                comFlow?.onJsCallback(callbackName, "0", callbackId, "")
            }
        )
        ""
    }

    /**
     * Fire-and-forget playback: each call creates a new player that starts when prepared and
     * releases itself on completion; a null or empty url does nothing.
     */
    val playShortAudio: RtmFunc = { _, _, _, jsonConfig, _ ->
        val url = jsonConfig?.getString("url")
        if (!url.isNullOrEmpty()) {
            MediaPlayer().apply {
                setDataSource(url)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { it.release() }
                prepareAsync()
            }
        }
        ""
    }

    val pauseAllShortAudio: RtmFunc = { _, _, _, _, _ ->
        ""
    }

    /**
     * Releases the shared player without sending a JS callback, which also stops the progress
     * ticks.
     */
    val stopAudio: RtmFunc = { _, _, _, _, comFlow ->
        releaseMediaPlayer(comFlow)
        ""
    }

    val pauseAudio: RtmFunc = { _, _, _, _, _ ->
        mediaPlayer?.pause()
        ""
    }

    val resumeAudio: RtmFunc = { _, _, _, _, _ ->
        mediaPlayer?.start()
        ""
    }

    /**
     * Sets a volume of 0 for both channels when "mute" is true and 1 otherwise; there is no effect
     * while no player exists.
     */
    val muteAudio: RtmFunc = { _, _, _, jsonConfig, _ ->
        val volume = if (jsonConfig?.getBooleanValue("mute") == true) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
        ""
    }

    /**
     * Uses the same record-permission flow as speech recognition, but with SPEECH_CALL, so a grant
     * leads to startTRTCRoom with TrtcRoomListener and the room parameters from this config.
     */
    val enterTRTCRoom: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        requestRecordPermission(
            callbackName,
            callbackId,
            comFlow,
            jsonConfig?.mapValues { it.value?.toString() ?: "" } ?: emptyMap(),
            RecordingPurpose.SPEECH_CALL
        )
        ""
    }

    /**
     * Fully tears down the TRTC instance rather than only leaving the room, as exitTRTCRoom would.
     */
    val leaveTRTCRoom: RtmFunc = { _, _, _, _, _ ->
        destroyTRTC()
        ""
    }

    /**
     * Mutes or unmutes the local microphone stream; only a boolean "mute" of true mutes.
     */
    val muteTRTCMic: RtmFunc = { _, _, _, jsonConfig, _ ->
        trtcCloud?.muteLocalAudio(jsonConfig?.getBooleanValue("mute") == true)
        ""
    }

    val muteTRTCRemoteAudio: RtmFunc = { _, _, _, jsonConfig, _ ->
        trtcCloud?.muteAllRemoteAudio(jsonConfig?.getBooleanValue("mute") == true)
        ""
    }

    val playVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        PlayVideoCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * Every sensor event goes to the same callbackName and callbackId, so the page receives
     * repeated callbacks until removeAccListener runs.
     */
    val addAccListener: RtmFunc = { _, callbackName, callbackId, _, comFlow ->
        sensorListener?.let { sensorManager?.unregisterListener(it) }
        val manager = AppHolder.getInstance().app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val values = event.values
                // The payload is a plain "x,y,z" string, for example "0.12,9.78,0.35".
                comFlow?.onJsCallback(callbackName, "0", callbackId, "${values[0]},${values[1]},${values[2]}")
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        manager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
        ""
    }

    /**
     * Unregisters and forgets the listener; the manager and sensor fields are kept for the next
     * addAccListener.
     */
    val removeAccListener: RtmFunc = { _, _, _, _, _ ->
        sensorManager?.unregisterListener(sensorListener)
        sensorListener = null
        ""
    }

    val resizeImageIfNeeded: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        ResizeImageIfNeeded(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val showLiveVideoView: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        ShowLiveVideoView(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val playLiveVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        PlayLiveVideoCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val showUserInputView: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        ShowUserInputView(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val removeUserInputView: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        RemoveUserInputViewCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val enableRecordingInput: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        EnableRecordingInputHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val enableUserInput: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        EnableUserInputHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val oneSentenceRecognizerParam: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        OneSentenceRecognizerHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val seekLiveVideoTo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        SeekLiveVideoTo(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val removeVideoPlayerView: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        RemoveVideoPlayerViewCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val pauseLiveVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        PauseLiveVideoHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val resumeLiveVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        ResumeLiveVideo(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val stopLiveVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        StopLiveVideoHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * Needs both a HybridWebFragment and a non-null url, and reports nothing back to the page; the
     * outcome is only shown as a toast from the save path.
     */
    val saveImageToPhotoLibrary: RtmFunc = { _, _, _, jsonConfig, comFlow ->
        val fragment = comFlow as? HybridWebFragment
        val url = jsonConfig?.getString("url")
        if (fragment != null && url != null) {
            requestSaveImagePermission(fragment.requireActivity(), url)
        }
        ""
    }

    val muteVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        MuteVideoHandler(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val setVideoVolume: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        SetVideoVolume(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    val preloadVideo: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        PreloadVideoCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * The user ID and signature are stored in fields because the actual login happens later, in
     * imSdkListener.onConnectSuccess, once the SDK reports that it is connected.
     */
    val imLogin: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        imUserId = jsonConfig?.getString("userID") ?: ""
        imUserSig = jsonConfig?.getString("userSig") ?: ""
        MediaBridge.callbackId = jsonConfig?.getString("id") ?: ""
        val fragment = comFlow as HybridWebFragment
        initIM(fragment, MediaBridge.callbackId)
        addIMMsgListener()
        fragment.onJsCallback(callbackName, "0", callbackId, "")
        ""
    }

    /**
     * Logs out first and then removes both listeners and uninitialises the SDK, so a later imLogin
     * starts from scratch.
     */
    val imLogout: RtmFunc = { _, _, _, _, comFlow ->
        val fragment = comFlow as HybridWebFragment
        logoutIM(fragment)
        releaseIM(fragment)
        ""
    }

    /**
     * Missing fields become empty strings and are passed to the SDK as they are; the send result
     * goes only to SendMessageCallback.
     */
    val sendIMMsg: RtmFunc = { _, _, _, jsonConfig, _ ->
        sendC2CMessage(jsonConfig?.getString("receiverID") ?: "", jsonConfig?.getString("msg") ?: "")
        ""
    }

    /**
     * The IM id used as the suffix of window["onReceiveIMStatus_<id>"] and
     * window["onReceiveIMC2CMsg_<id>"].
     */
    var callbackId = ""
    var imUserId = ""
    var imUserSig = ""

    /**
     * Converts SDK connection events into onReceiveIMStatus(state, code) calls: 1 connecting, 2
     * connected, 3 connect failed with the SDK code, 4 kicked offline, 5 signature expired.
     */
    private var imSdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onAllReceiveMessageOptChanged(option: V2TIMReceiveMessageOptInfo?) {
            super.onAllReceiveMessageOptChanged(option)
            println("~~~~IM~~onAllReceiveMessageOptChanged")
        }

        override fun onConnectFailed(code: Int, desc: String?) {
            super.onConnectFailed(code, desc)
            activeFragment?.window("window[\"onReceiveIMStatus_$callbackId\"](3,$code)", null)
            println("~~~~IM~~onConnectFailed")
        }

        override fun onConnectSuccess() {
            super.onConnectSuccess()
            println("~~~~IM~~onConnectSuccess")
            activeFragment?.window("window[\"onReceiveIMStatus_$callbackId\"](2,0)", null)
            // Login depends on imUserId and imUserSig having been set by imLogin before initIM
            // runs.
            loginIM(imUserId, imUserSig)
        }

        override fun onConnecting() {
            super.onConnecting()
            println("~~~~IM~~onConnecting")
            activeFragment?.window("window[\"onReceiveIMStatus_$callbackId\"](1,0)", null)
        }

        override fun onExperimentalNotify(param: String?, objParam: Any?) {
            super.onExperimentalNotify(param, objParam)
            println("~~~~IM~~onExperimentalNotify")
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            activeFragment?.window("window[\"onReceiveIMStatus_$callbackId\"](4,0)", null)
            println("~~~~IM~~onKickedOffline")
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            super.onSelfInfoUpdated(info)
            println("~~~~IM~~onSelfInfoUpdated")
        }

        override fun onUserInfoChanged(userInfoList: MutableList<V2TIMUserFullInfo>?) {
            super.onUserInfoChanged(userInfoList)
            println("~~~~IM~~onUserInfoChanged")
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            activeFragment?.window("window[\"onReceiveIMStatus_$callbackId\"](5,0)", null)
            println("~~~~IM~~onUserSigExpired")
        }

        override fun onUserStatusChanged(userStatusList: MutableList<V2TIMUserStatus>?) {
            super.onUserStatusChanged(userStatusList)
            println("~~~~IM~~onUserStatusChanged")
        }

    }
    /**
     * Only one-to-one text messages are forwarded to the page; custom and group messages are
     * received and ignored.
     */
    private var imMsgListener: V2TIMSimpleMsgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
            super.onRecvC2CCustomMessage(msgID, sender, customData)
        }

        override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
            super.onRecvC2CTextMessage(msgID, sender, text)
            val msgData = JSONObject()
            msgData["msg"] = text
            msgData["msgID"] = msgID
            msgData["senderID"] = sender?.userID
            // The JSON is embedded in a single-quoted JS string, so it is escaped; for example
            // {"msg":"it's"} is sent as '{"msg":"it\'s"}'.
            activeFragment?.window(
                "window[\"onReceiveIMC2CMsg_$callbackId\"]('" + escapeJsString(msgData.toJSONString()) + "')",
                null
            )
        }

        override fun onRecvGroupCustomMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, customData: ByteArray?) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
        }

        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text)
        }

    }

    /**
     * Delegates to InitRtmAction, the handler init registers for "initRTM"; rtmClient is null
     * until it has been set, and every RTM call here does nothing while it is null.
     */
    val initRTM: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        InitRtmAction(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * "-1" is this object's placeholder for "no user or channel yet".
     */
    var rtmUserId = "-1"

    /**
     * The channel is stored before login, so logoutRTMAndLeave can later unsubscribe it; loginRtm
     * receives it as the channel for RtmLoginCallback.
     */
    val loginRTMAndJoinChannel: RtmFunc = { _, _, _, jsonConfig, _ ->
        rtmUserId = jsonConfig?.getString("userId") ?: "-1"
        rtmChannelId = jsonConfig?.getString("channel") ?: "-1"
        loginRtm(jsonConfig?.getString("token") ?: "", rtmChannelId)
        ""
    }

    /**
     * Unsubscribes the channel stored by loginRTMAndJoinChannel before logging out.
     */
    val logoutRTMAndLeave: RtmFunc = { _, _, _, _, _ ->
        unsubscribeRtmChannel(rtmChannelId)
        logoutRtm()
        ""
    }

    val loginRTM: RtmFunc = { _, _, _, jsonConfig, _ ->
        loginRtm(jsonConfig?.getString("token") ?: "", jsonConfig?.getString("channel") ?: "")
        ""
    }

    val logoutRTM: RtmFunc = { _, _, _, _, _ ->
        logoutRtm()
        ""
    }

    /**
     * Logs out and then drops the client and listener references, so later RTM actions do nothing
     * until a client is set again.
     */
    val releaseRTM: RtmFunc = { _, _, _, _, _ ->
        logoutRtm()
        rtmClient = null
        rtmEventListener = null
        ""
    }

    /**
     * Keeps at most one channel joined through this action: for example, with lastChannelId "a"
     * and a config channel of "b", "a" is unsubscribed and "b" is subscribed and remembered.
     */
    val joinRTMChannel: RtmFunc = { _, _, _, jsonConfig, _ ->
        val channel = jsonConfig?.getString("channel") ?: ""
        if (lastChannelId != "-1") {
            unsubscribeRtmChannel(lastChannelId)
        }
        lastChannelId = channel
        subscribeRtmChannel(channel)
        ""
    }

    /**
     * rtmChannelId belongs to loginRTMAndJoinChannel and lastChannelId to joinRTMChannel; they are
     * tracked separately.
     */
    var rtmChannelId = "-1"
    var lastChannelId = "-1"
    var pendingCameraPath = "-1"

    val subscribeChannel: RtmFunc = { _, _, _, jsonConfig, _ ->
        subscribeRtmChannel(jsonConfig?.getString("channel") ?: "")
        ""
    }

    val unSubscribeChannel: RtmFunc = { _, _, _, jsonConfig, _ ->
        unsubscribeRtmChannel(jsonConfig?.getString("channel") ?: "")
        ""
    }

    val sendRTMMessage: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        SendRtmMessage(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * Despite the action name, this enters a TRTC room with TrtcAgentListener, which is chosen by
     * passing true to startTRTCRoom once microphone permission is granted.
     */
    val enterAgoraAudioRoom: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        val map = jsonConfig?.mapValues { it.value?.toString() ?: "" } ?: emptyMap()
        startMicRecording(callbackName, callbackId, comFlow) {
            startTRTCRoom(callbackName, callbackId, comFlow, map, true)
        }
        ""
    }

    val leaveAgoraAudioRoom: RtmFunc = { _, _, _, _, _ ->
        destroyTRTC()
        ""
    }

    /**
     * Same effect as muteTRTCRemoteAudio: it mutes or unmutes every remote stream of the shared
     * TRTC instance.
     */
    val agoraAudioPlayMute: RtmFunc = { _, _, _, jsonConfig, _ ->
        trtcCloud?.muteAllRemoteAudio(jsonConfig?.getBooleanValue("mute") == true)
        ""
    }

    val muteAgoraAudio: RtmFunc = { _, _, _, jsonConfig, _ ->
        trtcCloud?.muteLocalAudio(jsonConfig?.getBooleanValue("mute") == true)
        ""
    }

    /**
     * A missing "time" gives 0, which startTimerTask turns into a 5 second period.
     */
    val beginCheckFace: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        startTimerTask(comFlow, callbackName, callbackId, jsonConfig?.getLong("time") ?: 0L)
        ""
    }

    /**
     * Cancels the task but keeps the cancelled Timer, which startTimerTask replaces on its next
     * call.
     */
    val stopCheckFace: RtmFunc = { _, _, _, _, _ ->
        timer?.cancel()
        ""
    }

    val printPDF: RtmFunc = { _, callbackName, callbackId, jsonConfig, comFlow ->
        PrintPdfCallback(false, callbackName, callbackId, jsonConfig, comFlow)
        ""
    }

    /**
     * Registers an action name for each bridge method; these names are what the web page sends,
     * and each maps to a handler object.
     */
    init {
        actions["startRealTimeAudioRecord"] = StartRealTimeAudioRecordHandler
        actions["stopRealTimeAudioRecord"] = StopRealTimeAudioRecordHandler
        actions["takeOrSelectPhotos"] = TakeOrSelectPhotosHandler
        actions["showCameraView"] = ShowCameraView
        actions["takePhoto"] = TakePhotoHandler
        actions["removeCameraView"] = RemoveCameraViewCallback
        actions["resetCameraViewFrame"] = ResetCameraViewFrameCallback
        actions["startSpeakText"] = StartSpeakTextHandler
        actions["stopSpeakText"] = StopSpeakTextHandler
        actions["vibrationFeedback"] = VibrationFeedbackHandler
        actions["startAudioRecord"] = StartAudioRecordHandler
        actions["stopAudioRecord"] = StopAudioRecordHandler
        actions["playAudio"] = PlayAudioCallback
        actions["stopAudio"] = StopAudioHandler
        actions["pauseAudio"] = PauseAudioHandler
        actions["resumeAudio"] = ResumeAudio
        actions["muteAudio"] = MuteAudioHandler
        actions["playShortAudio"] = PlayShortAudioCallback
        actions["pauseAllShortAudio"] = PauseAllShortAudioHandler
        actions["enterTRTCRoom"] = EnterTRTCRoomHandler
        actions["muteTRTCMic"] = MuteTrtcMicHandler
        actions["leaveTRTCRoom"] = LeaveTrtcRoomAction
        actions["muteTRTCRemoteAudio"] = MuteTrtcRemoteAudioHandler
        actions["startSpeakByteText"] = StartSpeakByteTextHandler
        actions["stopSpeakByteText"] = StopSpeakByteTextHandler
        actions["pauseSpeakByteText"] = PauseSpeakByteTextCallback
        actions["resumeSpeakByteText"] = ResumeSpeakByteText
        actions["playVideo"] = PlayVideoCallback
        actions["addAccListener"] = AddAccListenerHandler
        actions["removeAccListener"] = RemoveAccListenerCallback
        actions["resizeImageIfNeeded"] = ResizeImageIfNeeded
        actions["showLiveVideoView"] = ShowLiveVideoView
        actions["playLiveVideo"] = PlayLiveVideoCallback
        actions["seekLiveVideoTo"] = SeekLiveVideoTo
        actions["removeVideoPlayerView"] = RemoveVideoPlayerViewCallback
        actions["pauseLiveVideo"] = PauseLiveVideoHandler
        actions["resumeLiveVideo"] = ResumeLiveVideo
        actions["stopLiveVideo"] = StopLiveVideoHandler
        actions["saveImageToPhotoLibrary"] = SaveImageToPhotoLibrary
        actions["muteVideo"] = MuteVideoHandler
        actions["setVideoVolume"] = SetVideoVolume
        actions["preloadVideo"] = PreloadVideoCallback
        actions["imLogin"] = ImLoginAction
        actions["imLogout"] = ImLogoutAction
        actions["sendIMMsg"] = SendImMessage
        actions["enterAgoraAudioRoom"] = EnterAgoraAudioRoomHandler
        actions["leaveAgoraAudioRoom"] = LeaveAgoraAudioRoomAction
        actions["agoraAudioPlayMute"] = AgoraAudioPlayMuteHandler
        actions["muteAgoraAudio"] = MuteAgoraAudioHandler
        actions["showUserInputView"] = ShowUserInputView
        actions["enableRecordingInput"] = EnableRecordingInputHandler
        actions["enableUserInput"] = EnableUserInputHandler
        actions["oneSentenceRecognizerParam"] = OneSentenceRecognizerHandler
        actions["removeUserInputView"] = RemoveUserInputViewCallback
        actions["beginCheckFace"] = BeginCheckFaceHandler
        actions["stopCheckFace"] = StopCheckFaceHandler
        actions["initRTM"] = InitRtmAction
        actions["loginRTMAndJoinChannel"] = LoginRtmAndJoinChannelAction
        actions["logoutRTMAndLeave"] = LogoutRtmAndLeaveHandler
        actions["loginRTM"] = LoginRtmAction
        actions["logoutRTM"] = LogoutRtmHandler
        actions["joinRTMChannel"] = JoinRtmChannelAction
        actions["subscribeChannel"] = SubscribeChannelHandler
        actions["unSubscribeChannel"] = UnSubscribeChannelHandler
        actions["sendRTMMessage"] = SendRtmMessage
        actions["releaseRTM"] = ReleaseRtmCallback
        actions["printPDF"] = PrintPdfCallback
    }

    /**
     * This bridge supplies an empty token to its ActionBridge base.
     */
    override fun getToken(): String = ""

    // 转义为 JS 单引号字符串内容
    private fun escapeJsString(value: String): String {
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again; U+2028 and U+2029 are escaped because they end a JS string
        // literal. Example: a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    /**
     * Runs on a background thread, because the Glide download below blocks until the image is
     * available.
     */
    private fun saveLongPressImage(file: File?, fragmentActivity: FragmentActivity, resId: Int, saveFile: File) {
        try {
            // When no file is given, the drawable resource is downloaded through Glide and `get()`
            // waits for the result.
            val f = file
                ?: Glide.with(fragmentActivity).downloadOnly().load(resId).submit().get() //加载要保存的图片
            //将文件拷贝到已有的文件中
            val isOK: Boolean = FileUtils.copyFile(f, saveFile)
            if (isOK) {
                Logger.e("-----长按保存图片----成功---")
                //通知相册更新
                val uri: Uri = Uri.fromFile(saveFile)
                // The media-scanner broadcast makes the copied file visible in the gallery.
                val intent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                fragmentActivity.sendBroadcast(intent)
            } else {
                Logger.e("-----长按保存图片----失败！！！---")
            }
            // Toasts must be shown on the UI thread; an exception above skips this, so failures in
            // the download show no toast.
            fragmentActivity.runOnUiThread(Runnable { showSaveImageResult(isOK) })
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("-----长按保存图片----downloadImage---ExecutionException---" + e.message)
        }
    }

    private fun showSaveImageResult(result: Boolean) {
        ToastUtils.show(if (result) "图片已保存到相册" else "图片保存失败")
    }

    /**
     * Called from the prepared listener; it starts playback, records which page and id receive
     * progress, and starts the tick loop only if it is not already running, so repeated plays
     * never run two loops.
     */
    private fun onAudioPrepared(comFlow: JsCallback?, id: String, player: MediaPlayer) {
        player.start() //播放
        webFragment = comFlow
        playingId = id
        if (!playing) {
            playing = true
            playbackHandler.sendEmptyMessage(1)
        }
    }

    /**
     * Shows the reason dialog with the "确定" button only when the flag passed as isAllGranted is
     * true.
     */
    private fun onRecordPermissionDialog(
        message: String,
        dialog: PermissionDialog,
        deniedList: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            println("~~~权限1")
            dialog.showRequestReasonDialog(
                deniedList,
                message,
                "确定"
            )
        }
    }

    /**
     * Offers to open settings after permanent denial, which requires the callback target to be a
     * HybridWebFragment.
     */
    private fun showRationaleDialog(
        comFlow: JsCallback?,
        message: String,
        dialogScope: PermissionDialogScope,
        deniedList: List<String>
    ) {
        dialogScope.showForwardToSettingsDialog(
            PermissionRationaleDialog(
                (comFlow as HybridWebFragment).requireActivity(),
                message,
                deniedList
            )
        )
        println("~~~权限2")
    }

    private fun onCameraPermissionDialog(
        message: String,
        dialog: PermissionDialog,
        deniedList: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            dialog.showRequestReasonDialog(
                deniedList,
                message,
                "确定"
            )
        }
    }

    private fun showCameraRationale(
        fragmentActivity: FragmentActivity,
        message: String,
        dialogScope: PermissionDialogScope,
        deniedList: List<String>
    ) {
        dialogScope.showForwardToSettingsDialog(PermissionRationaleDialog(fragmentActivity, message, deniedList))
    }

    /**
     * Saving begins only when every requested storage permission is granted; a denial ends
     * silently without notifying the page.
     */
    private fun saveImageAfterPermission(
        fragmentActivity: FragmentActivity,
        imageURL: String,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            saveImage(fragmentActivity, imageURL)
        }
    }

    /**
     * Sends "1" on denial; on a grant the two purposes answer the page differently: SPEECH_TO_TEXT
     * acknowledges at once, while SPEECH_CALL leaves the answer to TrtcRoomListener.onEnterRoom.
     */
    private fun onRecordingPermissionResult(
        purpose: RecordingPurpose,
        comFlow: JsCallback?,
        callbackName: String,
        callbackId: String,
        map: Map<String, String>,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            println("~~~录音权限通过~~")
            // Speech recognition starts only after the page has received the "0" callback, and
            // enterTRTCRoomIfAllowed skips it when speechEnabled is true.
            if (purpose == RecordingPurpose.SPEECH_TO_TEXT) {
                comFlow?.onJsCallback(callbackName, "0", callbackId, "")
                enterTRTCRoomIfAllowed(map)
            } else {
                startTRTCRoom(callbackName, callbackId, comFlow, map)
            }
        } else {
            println("~~~录音权限未通过")
            comFlow?.onJsCallback(callbackName, "1", callbackId, "")
        }
    }

    /**
     * Besides showing the reason dialog, this clears speechAllowed and the fragment's
     * isAppPageSwitch flag while the dialog is pending.
     */
    private fun onMicPermissionDialog(
        message: String,
        comFlow: JsCallback?,
        dialog: PermissionDialog,
        deniedList: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            speechAllowed = false
            dialog.showRequestReasonDialog(
                deniedList,
                message,
                "确定"
            )
            (comFlow as HybridWebFragment).isAppPageSwitch = false
        }
    }

    /**
     * Restores speechAllowed before offering the settings redirect.
     */
    private fun showMicRationale(
        comFlow: JsCallback?,
        message: String,
        dialogScope: PermissionDialogScope,
        deniedList: List<String>
    ) {
        speechAllowed = true
        dialogScope.showForwardToSettingsDialog(
            PermissionRationaleDialog(
                (comFlow as HybridWebFragment).requireContext(),
                message,
                deniedList
            )
        )
    }

    /**
     * A grant opens the camera or the picker; a denial answers the page with "1".
     */
    private fun onPhotoPermissionResult(
        callbackName: String,
        callbackId: String,
        comFlow: JsCallback?,
        photoPath: String?,
        maxCount: Int?,
        typeStr: String,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            println("~~~~权限通过")
            speechAllowed = true
            openPhotoPicker(callbackName, callbackId, comFlow, (comFlow as HybridWebFragment).requireActivity(), photoPath, maxCount, typeStr)
        } else {
            println("~~~~权限未通过")
            comFlow?.onJsCallback(callbackName, "1", callbackId, "")
        }
    }

    /**
     * While the reason dialog is open, the callback is saved in pendingCallback so that
     * sendPendingCallback can answer it with "1" if the flow is cut short.
     */
    private fun savePendingCallback(
        callbackName: String,
        callbackId: String,
        message: String,
        dialog: PermissionDialog,
        deniedList: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            dialog.showRequestReasonDialog(
                deniedList,
                message,
                "确定"
            )
            pendingCallback = "$callbackName,$callbackId"
        }
    }

    /**
     * Clears the pending callback because the flow moves on to the settings dialog instead.
     */
    private fun clearPendingCallback(comFlow: JsCallback?, message: String, dialogScope: PermissionDialogScope, deniedList: List<String>) {
        pendingCallback = ""
        dialogScope.showForwardToSettingsDialog(
            PermissionRationaleDialog(
                (comFlow as HybridWebFragment).requireContext(),
                message,
                deniedList
            )
        )
    }

    /**
     * Shows the camera preview on a grant; either way it clears pendingCallback and answers with
     * the code written into the shared holder.
     */
    private fun onCameraViewPermissionResult(
        comFlow: JsCallback?,
        bean: CustomCameraBean,
        errorCode: Ref.ObjectRef<String>,
        callbackName: String,
        callbackId: String,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            println("~~~~权限通过")
            (comFlow as HybridWebFragment).setPreviewCamera(bean)
            errorCode.element = "0"
        } else {
            println("~~~~权限未通过")
            errorCode.element = "1"
        }
        // Clearing before answering keeps sendPendingCallback from sending a second reply for the
        // same request.
        pendingCallback = ""
        (comFlow as HybridWebFragment).onJsCallback(callbackName, errorCode.element, callbackId, "")
    }

    private fun onDialogDismissed(
        message: String,
        dialog: PermissionDialog,
        deniedList: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            dialog.showRequestReasonDialog(
                deniedList,
                message,
                "确定"
            )
        }
    }

    private fun showVideoPermissionRationale(
        comFlow: JsCallback?,
        message: String,
        dialogScope: PermissionDialogScope,
        deniedList: List<String>
    ) {
        dialogScope.showForwardToSettingsDialog(
            PermissionRationaleDialog(
                (comFlow as HybridWebFragment).requireContext(),
                message,
                deniedList
            )
        )
    }

    /**
     * The callback runs before errorCode becomes "0"; if it throws, neither the code update nor
     * the JS callback below happens in this method.
     */
    private fun onMicRecordingResult(
        callBack: () -> Unit,
        errorCode: Ref.ObjectRef<String>,
        comFlow: JsCallback?,
        callbackName: String,
        callbackId: String,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            println("~~~~权限通过")
            callBack()
            errorCode.element = "0"
        } else {
            println("~~~~权限未通过")
            errorCode.element = "1"
        }
        (comFlow as HybridWebFragment).onJsCallback(callbackName, errorCode.element, callbackId, "")
    }

    /**
     * Starts speech recognition with the config map unless speechEnabled is already true.
     */
    fun enterTRTCRoomIfAllowed(map: Map<String, String>) {
        if (!speechEnabled) {
            startSpeechRecognition(map)
        }
    }

    fun loadImageWithGlide(activity: FragmentActivity, url: String) {
        Glide.with(AppHolder.getInstance().app).asBitmap().load(url).into(ShareImageTarget(activity))
    }

    /**
     * Missing center, size, radius and isFront values leave the bean's own defaults in place; the
     * other fields always receive a value, either from the config or from the fallbacks here.
     */
    fun parseCameraBeanFrom(jsonConfig: JSONObject?): CustomCameraBean {
        val centerX = jsonConfig?.getFloat("centerX")
        val centerY = jsonConfig?.getFloat("centerY")
        val width = jsonConfig?.getFloat("width")
        val height = jsonConfig?.getFloat("height")
        val cornerRadius = jsonConfig?.getFloat("cornerRadius")
        val isFront = jsonConfig?.getInteger("isFront")
        val isScanEnabled = jsonConfig?.getInteger("isDetectPaper") ?: 0
        val isOCREnabled = jsonConfig?.getInteger("isRecognizeText") ?: 0
        val cameraId = jsonConfig?.getString("id") ?: ""
        // These elvis expressions mix Float with Int or Double literals, so their type is Number
        // and they are converted with toFloat() below; for example, a missing dragCenterX becomes
        // 0.5f.
        val position = jsonConfig?.getFloat("position") ?: 1
        val isDragEnable = jsonConfig?.getFloat("isDragEnable") ?: 0
        val dragCenterX = jsonConfig?.getFloat("dragCenterX") ?: 0.5
        val dragCenterY = jsonConfig?.getFloat("dragCenterY") ?: 0.5
        val dragWidth = jsonConfig?.getFloat("dragWidth") ?: 1
        val dragHeight = jsonConfig?.getFloat("dragHeight") ?: 1

        return CustomCameraBean().apply {
            centerY?.let { this.centerY = it }
            centerX?.let { this.centerX = it }
            width?.let { this.width = it }
            height?.let { this.height = it }
            cornerRadius?.let { this.cornerRadius = it }
            isFront?.let { this.isFront = it }
            id = cameraId
            isRecognizeText = isOCREnabled
            isDetectPaper = isScanEnabled
            this.position = position.toFloat()
            this.isDragEnable = isDragEnable.toFloat()
            this.dragCenterX = dragCenterX.toFloat()
            this.dragCenterY = dragCenterY.toFloat()
            this.dragWidth = dragWidth.toFloat()
            this.dragHeight = dragHeight.toFloat()
        }
    }

    /**
     * Values are passed by key; a key missing from the map is passed as null.
     */
    fun startSpeechRecognition(map: Map<String, String>) {
        speechHelper.start(
            map["stopWhenMute"],
            map["hotWordId"],
            map["maxSpeakTime"],
            map["noiseThreshold"]
        )
    }

    /**
     * Builds a Pictures/JPEG_<yyyyMMdd_HHmmss>.jpg path in public storage; it returns null when
     * that storage is not mounted, and the file itself is not created here.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        //创建图片文件名
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val imageFileName: String = String.format("JPEG_%s.jpg", timeStamp)
        //创建File对象
        val storageDir: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val file = File(storageDir, imageFileName)
        val state: String = EnvironmentCompat.getStorageState(file)
        // On a null result, openCamera skips the launch and the page gets no callback.
        return if (Environment.MEDIA_MOUNTED == state) {
            file
        } else {
            null
        }
    }

    /**
     * Stops the progress loop before releasing the player, so no tick reads a released player; it
     * also clears the fragment's reference, which requires the target to be a HybridWebFragment.
     */
    fun releaseMediaPlayer(comFlow: JsCallback?) {
        try {
            val player = mediaPlayer
            if (player != null) {
                playing = false
                playbackHandler.removeMessages(1)
                player.release()
                mediaPlayer = null
                (comFlow as HybridWebFragment).mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Launches the system camera with an output URI from FileProvider, so the image is written to
     * the file created here and not returned as a thumbnail.
     */
    fun openCamera(activity: Activity, requestType: Int) {
        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From Android 11, package visibility rules can hide camera apps from resolveActivity, so
        // the camera feature flag is checked instead.
        val cameraExists: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        } else {
            imageCaptureIntent.resolveActivity(activity.packageManager) != null
        }
        if (cameraExists) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider", which must match the
                // provider declared by the app.
                val photoURI: Uri = FileProvider.getUriForFile(
                    AppHolder.getInstance().app.applicationContext,
                    AppHolder.getInstance().app.packageName + ".fileprovider",
                    photoFile
                )
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Before Lollipop the write grant on the intent does not reach the camera app
                // through EXTRA_OUTPUT, so each matching activity is granted the URI explicitly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    val resInfoList: List<ResolveInfo> = activity.packageManager
                        .queryIntentActivities(imageCaptureIntent, PackageManager.MATCH_DEFAULT_ONLY)

                    // In a loop you have to grant the URI permission to each activity you're running on
                    for (resolveInfo in resInfoList) {
                        val packageName: String = resolveInfo.activityInfo.packageName
                        activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                try {
                    // The path is stored before launch, because the result only carries the
                    // request code.
                    photoPath = photoFile.absolutePath
                    activity.startActivityForResult(imageCaptureIntent, requestType)
                } catch (e: Exception) {
                    ToastUtils.show("没有找到相机~")
                    e.printStackTrace()
                }
            }
        }
    }

    fun stopSpeechRecognition() {
        speechHelper.stop()
    }

    /**
     * Creates an empty DCIM/Camera/cyaxz-<millis>.jpg target on the calling thread and does the
     * slow copy on a new thread.
     */
    @SuppressLint("CheckResult")
    fun saveImageToGallery(fragmentActivity: FragmentActivity, resId: Int, file: File?) {
        val rootPath: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        val path: String =
            rootPath + File.separator + "Camera" + File.separator

        //如果不存在该文件夹
        val file1: File = File(path)
        if (!file1.exists()) {
            file1.mkdirs()
        }
        //设置保存的文件名
        val saveFile: File = File(file1, "cyaxz-" + System.currentTimeMillis() + ".jpg")
        // The millisecond name makes a clash unlikely; a creation failure is only logged, and the
        // copy is still attempted.
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.e("-----长按保存图片----createNewFile---异常---" + e.message)
            }
        }

        //使用线程，负责耗时操作
        Thread { saveLongPressImage(file, fragmentActivity, resId, saveFile) }.start()
    }

    /**
     * withMessage(true) subscribes to the channel's messages, not only to its presence.
     */
    fun subscribeRtmChannel(channelName: String) {
        val options: SubscribeOptions = SubscribeOptions()
        //true: 订阅消息
        options.setWithMessage(true)
        rtmClient?.subscribe(channelName, options, RtmSubscribeCallback())
    }

    fun openCameraDefault(activity: Activity) {
        // Uses request code 10 for camera results.
        openCamera(activity, 10)
    }

    /**
     * For example, "cb_camera,42" produces onJsCallback("cb_camera", "1", "42", ""); it assumes
     * neither part contains a comma, and it always clears the field afterward.
     */
    fun sendPendingCallback(fragment: HybridWebFragment?) {
        if (pendingCallback.contains(",") && fragment != null) {
            fragment.onJsCallback(pendingCallback.split(",")[0], "1", pendingCallback.split(",")[1], "")
        }
        pendingCallback = ""
    }

    /**
     * Leaves the room but keeps the instance and its listener, unlike destroyTRTC.
     */
    fun exitTRTCRoom() {
        if (trtcCloud != null) {
            trtcCloud!!.exitRoom()
        }
    }

    /**
     * Does nothing when no client exists.
     */
    fun logoutRtm() {
        rtmClient?.logout(RtmLogoutCallback())
    }

    /**
     * Prepares a temporary player just to read the length, then truncates it to whole seconds; for
     * example, 4999 ms gives 4, and any failure gives 0; the player is always released.
     */
    fun getAudioDurationSeconds(filePath: String): Int {
        //创建一个音乐播放对象
        val player = MediaPlayer()
        return try {
            //设置音乐文件播放数据源
            player.setDataSource(filePath)
            //准备播放
            player.prepare()
            val duration: Int =
                player.duration / 1000
            duration
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            player.release()
        }
    }

    /**
     * Each step is wrapped separately, so a failure in one removal does not skip the others or the
     * uninit.
     */
    fun releaseIM(hybridWebFragment: HybridWebFragment) {
        try {
            V2TIMManager.getInstance().removeSimpleMsgListener(imMsgListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            V2TIMManager.getInstance().removeIMSDKListener(imSdkListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            V2TIMManager.getInstance().unInitSDK()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unsubscribeRtmChannel(channelName: String) {
        rtmClient?.unsubscribe(channelName, RtmUnsubscribeCallback())
    }

    /**
     * Uses the yyyy_MM_dd_HH_mm_ss pattern, so names sort by time; if formatting throws, the
     * current milliseconds are used as the name instead.
     */
    fun getCurrentTimeString(): String {
        try {
            val currentDate: Date = Date(System.currentTimeMillis())
            val dateFormat =
                SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
            return dateFormat.format(currentDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "" + System.currentTimeMillis()
    }

    /**
     * Releasing first keeps listeners from being added twice on repeated logins; activeFragment is
     * set before init so that the first connection events already have a target.
     */
    fun initIM(hybridWebFragment: HybridWebFragment, id: String) {
        releaseIM(hybridWebFragment)
        val config: V2TIMSDKConfig = V2TIMSDKConfig()
        config.setLogLevel(4)
        config.setLogListener(ImLogListener())
        activeFragment = hybridWebFragment
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener)
        V2TIMManager.getInstance()
            .initSDK(AppHolder.getInstance().app, IM_SDK_APP_ID, config)
    }


    /**
     * Called from onConnectSuccess with the stored credentials.
     */
    fun loginIM(userID: String, userSig: String) {
        V2TIMManager.getInstance().login(userID, userSig, ImLoginCallback())
    }


    /**
     * Logs out any earlier session before logging in, so one client never stacks logins.
     */
    fun loginRtm(token: String, channel: String) {
        logoutRtm()
        rtmClient?.login(token, RtmLoginCallback(channel))
    }

    fun logoutIM(hybridWebFragment: HybridWebFragment) {
        V2TIMManager.getInstance().logout(LogoutCallback())
    }

    /**
     * stop() throws RuntimeException when almost nothing was recorded; that is caught so release
     * still runs, and the finally block always drops the reference.
     */
    fun stopRecording(deleteFile: Boolean = false) {
        try {
            if (recorder != null) {
                try {
                    recorder!!.stop()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                recorder!!.release()
                if (deleteFile) {
                    val file = File(recordPath)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            recorder = null
        }
    }

    fun saveImage(fragmentActivity: FragmentActivity, imageURL: String) {
        loadImageWithGlide(fragmentActivity, imageURL)
    }

    /**
     * Reuses one player: it is stopped and reset before the new source is set, and preparation is
     * asynchronous, so playback starts later in onAudioPrepared.
     */
    fun startAudioPlayback(playPath: String, comFlow: JsCallback?, id: String, listener: MediaPlayer.OnCompletionListener) {
        // An empty path is treated as an immediate end of playback; the listener receives the
        // current player, which may be null.
        if (TextUtils.isEmpty(playPath)) {
            listener.onCompletion(mediaPlayer)
            return
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        (comFlow as HybridWebFragment).mediaPlayer = mediaPlayer
        val player = mediaPlayer!!
        // Only an IOException from setDataSource or prepareAsync is caught here; other exceptions
        // reach the caller.
        player.stop() //停止播放
        player.reset() //重置对象
        try {
            player.setDataSource(playPath) //重新设置数据源
            player.prepareAsync() //配置播放器
        } catch (e: IOException) {
            e.printStackTrace()
        }
        player.setOnPreparedListener { preparedPlayer ->
            onAudioPrepared(
                comFlow,
                id,
                preparedPlayer
            )
        }
        player.setOnCompletionListener(listener)
    }

    /**
     * The task runs at once and then every time seconds; for example, time 3 gives a 3000 ms
     * period, while 0 or a negative value gives 5000 ms.
     */
    fun startTimerTask(comFlow: JsCallback?, callbackName: String, callbackId: String, time: Long) {
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(
            PicCheckTask(
                comFlow,
                callbackName,
                callbackId
            ), 0, if (time < 1) 5000 else time * 1000
        )
    }

    /**
     * Requests read and write storage, shows the reason dialog before the system prompt, and saves
     * through Glide only when every permission is granted.
     */
    fun requestSaveImagePermission(activity: FragmentActivity, url: String) {
        val message: String = "是否允许" + AppHolder.getInstance().app
            .getString(R.string.app_name) + "APP\n\"图片保存到相册\""
        val list = mutableListOf<String>()
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionRequest.init(activity).permissions(list)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { dialog, deniedList, isAllGranted ->
                onCameraPermissionDialog(
                    message,
                    dialog,
                    deniedList,
                    isAllGranted
                )
            }
            .onForwardToSettings { dialogScope, deniedList ->
                showCameraRationale(
                    activity,
                    message,
                    dialogScope,
                    deniedList
                )
            }
            .request { isAllGranted, grantedList, deniedList ->
                saveImageAfterPermission(
                    activity,
                    url,
                    isAllGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    fun addIMMsgListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(imMsgListener)
    }


    /**
     * A null target returns with no callback; any exception while building the request answers
     * "1", and the outcome of the request is handled in onPhotoPermissionResult.
     */
    fun requestCameraPermission(callbackName: String, callbackId: String, comFlow: JsCallback?, photoPath: String?, maxCount: Int?, typeStr: String) {
        if (comFlow == null) return
        try {
            val message: String = "是否允许" + AppHolder.getInstance().app
                .getString(R.string.app_name) + "APP\n\"拍摄照片\"和\"存储头像\""
            val list = mutableListOf<String>()
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            list.add(Manifest.permission.CAMERA)
            PermissionRequest.init(comFlow as HybridWebFragment).permissions(list)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { dialog, deniedList, isAllGranted ->
                    onMicPermissionDialog(
                        message,
                        comFlow,
                        dialog,
                        deniedList,
                        isAllGranted
                    )
                }
                .onForwardToSettings { dialogScope, deniedList ->
                    showMicRationale(
                        comFlow,
                        message,
                        dialogScope,
                        deniedList
                    )
                }
                .request { isAllGranted, grantedList, deniedList ->
                    onPhotoPermissionResult(
                        callbackName,
                        callbackId,
                        comFlow,
                        photoPath,
                        maxCount,
                        typeStr,
                        isAllGranted,
                        grantedList,
                        deniedList
                    )
                }
        } catch (e: Exception) {
            println("~~~~权限异常")
            comFlow.onJsCallback(callbackName, "1", callbackId, "")
            e.printStackTrace()
        }
    }

    fun finishSpeechRecognition() {
        speechHelper.finish()
    }


    /**
     * A null target is turned into an exception so that it reaches the catch block and answers
     * "2", though that answer then does nothing because the target is null.
     */
    fun requestRecordPermission(
        callbackName: String,
        callbackId: String,
        comFlow: JsCallback?,
        map: Map<String, String>,
        purpose: RecordingPurpose
    ) {
        try {
            val message: String = "是否允许" + AppHolder.getInstance().app
                .getString(WebR.string.app_name) + "APP\n申请录音权限用于语音输入"
            if (comFlow == null) throw NullPointerException()
            PermissionRequest.init(comFlow as HybridWebFragment).permissions(Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { dialog, deniedList, isAllGranted ->
                    onRecordPermissionDialog(
                        message,
                        dialog,
                        deniedList,
                        isAllGranted
                    )
                }
                .onForwardToSettings { dialogScope, deniedList ->
                    showRationaleDialog(
                        comFlow,
                        message,
                        dialogScope,
                        deniedList
                    )
                }
                .request { isAllGranted, grantedList, deniedList ->
                    onRecordingPermissionResult(
                        purpose,
                        comFlow,
                        callbackName,
                        callbackId,
                        map,
                        isAllGranted,
                        grantedList,
                        deniedList
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
            println("~~~录音权限异常~")
            comFlow?.onJsCallback(callbackName, "2", callbackId, "")
        }
    }

    /**
     * The shared instance is destroyed even when the field is already null, so the next
     * startTRTCRoom always gets a fresh one.
     */
    fun destroyTRTC() {
        if (trtcCloud != null) {
            trtcCloud?.stopLocalAudio()
            trtcCloud?.exitRoom()
            trtcCloud?.setListener(null)
        }
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
    }

    /**
     * A .png extension, in any case, selects PNG and anything else selects JPEG, both at quality
     * 100; it returns the compress result, or false on file errors.
     */
    fun saveBitmap(bm: Bitmap, filePath: String): Boolean {
        try {
            val file = File(filePath)
            file.deleteOnExit()
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs()
            }
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                val result: Boolean =
                    if (filePath.lowercase(Locale.getDefault()).endsWith(".png"))
                        bm.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    else
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                return result
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * A photoPath of "1" opens the system camera with request code 10; any other value opens the
     * multi-select picker, which uploads to the configured base URL with the common upload token.
     */
    private fun openPhotoPicker(callbackName: String, callbackId: String, comFlow: JsCallback?, activity: FragmentActivity, photoPath: String?, maxCount: Int?, typeStr: String) {
        try {
            cameraCallbackName = callbackName
            cameraCallbackId = callbackId
            cameraScale = typeStr
            if (photoPath.equals("1")) {
                openCameraDefault((comFlow as HybridWebFragment).requireActivity())
            } else {
                println("~~~打开相册~~~$photoPath")
                ImagePicker.with(activity)
                    .authority(AppHolder.getInstance().app.baseContext.packageName + ".fileprovider")
                    .maxCount(maxCount!!)
                    .selectMode(1)
                    .uploadUrl(UrlConfig.baseUrl + "base/uploadPic")
                    .themeColor(ContextCompat.getColor(AppHolder.getInstance().app, ArchR.color.colorPrimary))
                    .callback(this)
                    .token(AppOptions.CommonConfig.uploadToken)
                    .start(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            comFlow?.onJsCallback(callbackName, "2", callbackId, "")
        }
    }

    /**
     * The SDK call takes the text first and the receiver second.
     */
    fun sendC2CMessage(receiverID: String, msg: String) {
        V2TIMManager.getInstance().sendC2CTextMessage(msg, receiverID, SendMessageCallback())
    }


    /**
     * errorCode starts as "1", so an exception while setting up the request reports failure; the
     * holder is shared with the result lambda, which overwrites it.
     */
    fun showCameraViewWithPermission(callbackName: String, callbackId: String, comFlow: JsCallback?, bean: CustomCameraBean) {
        if (comFlow == null) return

        val errorCode: Ref.ObjectRef<String> = Ref.ObjectRef()
        errorCode.element = "1"
        try {
            val message: String = "是否允许" + AppHolder.getInstance().app
                .getString(R.string.app_name) + "APP\n\"拍摄照片\"和\"存储头像\""
            val list = mutableListOf<String>()
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            list.add(Manifest.permission.CAMERA)
            PermissionRequest.init(comFlow as HybridWebFragment).permissions(list)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { dialog, deniedList, isAllGranted ->
                    savePendingCallback(
                        callbackName,
                        callbackId,
                        message,
                        dialog,
                        deniedList,
                        isAllGranted
                    )
                }
                .onForwardToSettings { dialogScope, deniedList ->
                    clearPendingCallback(
                        comFlow,
                        message,
                        dialogScope,
                        deniedList
                    )
                }
                .request { isAllGranted, grantedList, deniedList ->
                    onCameraViewPermissionResult(
                        comFlow,
                        bean,
                        errorCode,
                        callbackName,
                        callbackId,
                        isAllGranted,
                        grantedList,
                        deniedList
                    )
                }
        } catch (e: Exception) {
            println("~~~~权限异常")
            pendingCallback = ""
            comFlow.onJsCallback(callbackName, errorCode.element, callbackId, "")
            e.printStackTrace()
        }
    }


    /**
     * Generic microphone gate: callBack runs only after a grant, and the page always gets "0" or
     * "1" afterward, or "1" if setting up the request throws.
     */
    fun startMicRecording(callbackName: String, callbackId: String, comFlow: JsCallback?, callBack: () -> Unit) {
        if (comFlow == null) return

        val errorCode: Ref.ObjectRef<String> = Ref.ObjectRef()
        errorCode.element = "1"
        try {
            val message: String = "是否允许" + AppHolder.getInstance().app
                .getString(R.string.app_name) + "APP\n\"麦克风录音\""
            val list = mutableListOf<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                list.add(Manifest.permission.RECORD_AUDIO)
            } else {
                list.add(Manifest.permission.RECORD_AUDIO)
            }
            PermissionRequest.init(comFlow as HybridWebFragment).permissions(list)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { dialog, deniedList, isAllGranted ->
                    onDialogDismissed(
                        message,
                        dialog,
                        deniedList,
                        isAllGranted
                    )
                }
                .onForwardToSettings { dialogScope, deniedList ->
                    showVideoPermissionRationale(
                        comFlow,
                        message,
                        dialogScope,
                        deniedList
                    )
                }
                .request { isAllGranted, grantedList, deniedList ->
                    onMicRecordingResult(
                        callBack,
                        errorCode,
                        comFlow,
                        callbackName,
                        callbackId,
                        isAllGranted,
                        grantedList,
                        deniedList
                    )
                }
        } catch (e: Exception) {
            println("~~~~权限异常")
            comFlow.onJsCallback(callbackName, errorCode.element, callbackId, "")
            e.printStackTrace()
        }
    }

    /**
     * Room parameters come from the string map; "appId" must be present and numeric, for example
     * "1400" becomes 1400, or the `!!` and toInt() throw.
     */
    fun startTRTCRoom(
        callbackName: String,
        callbackId: String,
        comFlow: JsCallback?,
        map: Map<String, String>,
        isSpeechCall: Boolean = false
    ) {
        trtcCloud = TRTCCloud.sharedInstance(AppHolder.getInstance().app.baseContext)
        if (isSpeechCall) {
            trtcCloud?.setListener(TrtcAgentListener(callbackName, callbackId, comFlow, map))
        } else {
            trtcCloud?.setListener(
                TrtcRoomListener(
                    callbackName,
                    callbackId,
                    comFlow,
                    map
                )
            )
        }
        // userId, strRoomId and userSig are copied as they are, and a missing key sets them to
        // null.
        val mRequestParam: TRTCCloudDef.TRTCParams = TRTCCloudDef.TRTCParams()
        /**　TRTC SDK 分配给对应业务的应用ID（SDKAppID）　**/
        mRequestParam.sdkAppId = map["appId"]!!.toInt()

        /**　自定义用户ID　**/
        mRequestParam.userId = map["userId"]

        /**　自定义房间号　**/
        mRequestParam.strRoomId = map["roomId"]

        /**　鉴权计算出来的用户签名　**/
        mRequestParam.userSig = map["userSig"]

        val roomType = TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL
        // Asks for volume reports every 2000 ms, which arrive in onUserVoiceVolume.
        trtcCloud?.enableAudioVolumeEvaluation(2000, true)
        trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
        trtcCloud?.enterRoom(mRequestParam, roomType) //开始进房
    }

    /**
     * Returns a new ARGB_8888 black-and-white copy and leaves the source bitmap unchanged; each
     * pixel keeps its alpha.
     */
    fun binarizeBitmap(bm: Bitmap, threshold: Int): Bitmap {
        val width: Int = bm.width
        val height: Int = bm.height
        val bmp: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val pixels: IntArray = IntArray(width * height)
        val resultPixels: IntArray = IntArray(width * height)
        bm.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in 0 until width * height) {
            val r: Int = Color.red(pixels[i])
            val g: Int = Color.green(pixels[i])
            val b: Int = Color.blue(pixels[i])
            val alpha: Int = Color.alpha(pixels[i])
            // Example: r=200, g=100, b=50 gives 60 + 59 + 5.5 = 124.5, truncated to 124; with a
            // threshold of 128 the pixel turns black.
            val gray: Int = (0.3 * r + 0.59 * g + 0.11 * b).toInt()
            resultPixels[i] = if (gray < threshold) Color.argb(alpha, 0, 0, 0) else Color.argb(alpha, 255, 255, 255)
        }
        bmp.setPixels(resultPixels, 0, width, 0, 0, width, height)
        return bmp
    }

    /**
     * Gives a fixed 20 ms pulse; the amplitude is used only on API 26 and above.
     */
    class VibratorHelper {
        fun vibrate(context: Context, amplitude: Int) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (!vibrator.hasVibrator()) {
                return
            }
            if (Build.VERSION.SDK_INT >= 26) { // 26 = Build.VERSION_CODES.O
                val effect: VibrationEffect = VibrationEffect.createOneShot(20, amplitude)
                vibrator.vibrate(effect)
            } else {
                vibrator.vibrate(20)
            }
        }
    }

    /**
     * Listener for enterTRTCRoom: it answers the original JS callback on room entry and forwards
     * room events as window["...(id)"] calls keyed by the config "id".
     */
    class TrtcRoomListener(
        var callbackName: String,
        var callbackId: String,
        var comFlow: JsCallback?,
        map: Map<String, String>
    ) : TRTCCloudListener() {
        var map: Map<String, String>? = map
        /**
         * Construction casts comFlow, so it requires a HybridWebFragment.
         */
        var fragmentRef: WeakReference<HybridWebFragment> = WeakReference(comFlow as HybridWebFragment)

        override fun onEnterRoom(result: Long) {
            val code: String
            // TRTC reports entry with a positive elapsed time or a negative error; success also
            // sends onEnterRoom_<id> with the value as a quoted string before answering "0".
            if (result > 0L) {
                Logger.i("~~~自己进入房间成功")
                (comFlow as HybridWebFragment).window(
                    "window[\"onEnterRoom_${map?.get("id")}\"](\"$result\")",
                    null
                )
                code = "0"
            } else {
                Logger.i("~~~自己进入房间失败")
                code = "1"
            }
            comFlow?.onJsCallback(callbackName, code, callbackId, "")
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            "sdk callback onError~~~$errCode~~~$errMsg~~~$extraInfo"
            (comFlow as HybridWebFragment).window(
                "window[\"onTRTCError_${map?.get("id")}\"]($errCode)",
                null
            )
            // Only for this specific error code, and only while the fragment is still referenced,
            // is the room left through exitTRTCRoom.
            if (fragmentRef.get() != null && errCode == -3301) {
                MediaBridge.exitTRTCRoom()
            }
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            (comFlow as HybridWebFragment).window(
                "window[\"onKickOutRoom_${map?.get("id")}\"]($reason)",
                null
            )
        }

        override fun onRemoteUserEnterRoom(s: String) {
            (comFlow as HybridWebFragment).window(
                "window[\"onUserEnterRoom_${map?.get("id")}\"]('" + MediaBridge.escapeJsString(s) + "')",
                null
            )
            Logger.i("~~~别人进入房间")
        }

        override fun onRemoteUserLeaveRoom(s: String, reason: Int) {
            Logger.i("~~~别人退出房间")
            (comFlow as HybridWebFragment).window(
                "window[\"onUserLeaveRoom_${map?.get("id")}\"]('" + MediaBridge.escapeJsString(s) + "')",
                null
            )
        }

        override fun onNetworkQuality(
            trtcQuality: TRTCCloudDef.TRTCQuality,
            arrayList: ArrayList<TRTCCloudDef.TRTCQuality>
        ) {
        }

        override fun onUserVoiceVolume(arrayList: ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int) {
        }
    }

    /**
     * Listener for enterAgoraAudioRoom: it never answers the JS callback itself and reports
     * everything through window events, including custom command messages and per-user volume.
     */
    class TrtcAgentListener(
        var callbackName: String,
        var callbackId: String,
        var comFlow: JsCallback?,
        map: Map<String, String>
    ) : TRTCCloudListener() {
        var map: Map<String, String>? = map
        var fragmentRef: WeakReference<HybridWebFragment> = WeakReference(comFlow as HybridWebFragment)

        override fun onEnterRoom(result: Long) {
            if (result > 0L) {
                Logger.i("TRTC~~~自己进入房间成功")
                (comFlow as HybridWebFragment).window(
                    "window[\"onEnterRoom_${map?.get("id")}\"]()",
                    null
                )
            } else {
                Logger.i("TRTC~~~自己进入房间失败")
            }
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            "sdk callback onError~~~$errCode~~~$errMsg~~~$extraInfo"
            (comFlow as HybridWebFragment).window(
                "window[\"oneAgoraAudioError_${map?.get("id")}\"]($errCode)",
                null
            )
            if (fragmentRef.get() != null && errCode == -3301) {
                MediaBridge.exitTRTCRoom()
            }
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            (comFlow as HybridWebFragment).window(
                "window[\"onLeaveRoom_${map?.get("id")}\"]()",
                null
            )
            // After leaving, the listener detaches itself from the shared instance so that no
            // further events reach the page.
            MediaBridge.trtcCloud?.setListener(null)
        }

        /**
         * The payload must be UTF-8 JSON text that decodes to a JSON object; it is re-serialized
         * and escaped before embedding, and a null, malformed or non-object payload is dropped.
         */
        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            try {
                val data = String(message!!, StandardCharsets.UTF_8)
                val json = JSON.parseObject(data)
                (comFlow as HybridWebFragment).window(
                    "window[\"onRTCMessage_${map?.get("id")}\"]('" + MediaBridge.escapeJsString(json.toJSONString()) + "')",
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onRemoteUserEnterRoom(s: String) {
            (comFlow as HybridWebFragment).window(
                "window[\"onAgentEnterRoom_${map?.get("id")}\"]('" + MediaBridge.escapeJsString(s) + "')",
                null
            )
            Logger.i("~~~别人进入房间")
        }

        override fun onRemoteUserLeaveRoom(s: String, reason: Int) {
            Logger.i("~~~别人退出房间")
            (comFlow as HybridWebFragment).window(
                "window[\"onAgentLeaveRoom_${map?.get("id")}\"]('" + MediaBridge.escapeJsString(s) + "')",
                null
            )
        }

        /**
         * Each report splits by speaker: the local user, matched by the config "userId", goes to
         * onSelfAudioVolume and every other user goes to onAgentAudioVolume.
         */
        override fun onUserVoiceVolume(arrayList: ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int) {
            if (arrayList.size > 0) {
                for (info in arrayList) {
                    if (info != null) {
                        // For example, with userId "u1" and entries u1:40 and a7:65, the page
                        // receives onSelfAudioVolume(40) and then onAgentAudioVolume(a7,65).
                        if (map?.get("userId").equals(info.userId)) {
                            (comFlow as HybridWebFragment).window(
                                "window[\"onSelfAudioVolume_${map?.get("id")}\"](${info.volume})",
                                null
                            )
                            continue
                        }
                        (comFlow as HybridWebFragment).window(
                            "window[\"onAgentAudioVolume_${map?.get("id")}\"](${info.userId},${info.volume})",
                            null
                        )
                    }
                }
            }
        }

        override fun onNetworkQuality(
            trtcQuality: TRTCCloudDef.TRTCQuality,
            arrayList: ArrayList<TRTCCloudDef.TRTCQuality>
        ) {
        }
    }
}
