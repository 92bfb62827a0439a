package com.pririvex.web.data.model

import com.alibaba.fastjson.JSON
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine

/** State of one subtitle turn. */
enum class SubtitleStatus {
    Progress,
    End,
    Interrupted
}

/** How subtitles are handed on: whole texts as they grow. */
enum class SubtitleRenderMode {
    Text
}

/** One turn's subtitle as far as it has come. */
data class SubtitleMessage(
    val turnId: Long,
    val userId: Int,
    val text: String,
    val status: SubtitleStatus
)

interface IConversationSubtitleCallback {
    fun onSubtitleUpdated(subtitle: SubtitleMessage)

    fun onDebugLog(tag: String, msg: String)
}

class SubtitleRenderConfig(
    val rtcEngine: RtcEngine,
    val renderMode: SubtitleRenderMode,
    val callback: IConversationSubtitleCallback
)

/**
 * Turns the transcription messages that the AI agent sends on the channel's data stream (JSON with
 * "object", "turn_id", "user_id", "text" and "final" or "turn_status") into subtitles for the
 * callback, while enabled.
 */
class ConversationSubtitleController(private val config: SubtitleRenderConfig) {

    private var enabled = false

    private val handler = object : IRtcEngineEventHandler() {
        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            if (!enabled || data == null) return
            try {
                val json = JSON.parseObject(String(data, Charsets.UTF_8))
                val kind = json.getString("object") ?: return
                if (!kind.endsWith("transcription")) return
                val status = when {
                    json.getIntValue("turn_status") == 2 -> SubtitleStatus.Interrupted
                    json.getBooleanValue("final") || json.getIntValue("turn_status") == 1 -> SubtitleStatus.End
                    else -> SubtitleStatus.Progress
                }
                val userId = if (kind.startsWith("user")) json.getIntValue("user_id") else uid
                config.callback.onSubtitleUpdated(
                    SubtitleMessage(json.getLongValue("turn_id"), userId, json.getString("text") ?: "", status)
                )
            } catch (e: Exception) {
                config.callback.onDebugLog("ConversationSubtitleController", "skipped stream message: ${e.message}")
            }
        }
    }

    fun enable(enable: Boolean) {
        enabled = enable
        if (enable) config.rtcEngine.addHandler(handler) else config.rtcEngine.removeHandler(handler)
    }

    fun release() {
        enabled = false
        config.rtcEngine.removeHandler(handler)
    }
}
