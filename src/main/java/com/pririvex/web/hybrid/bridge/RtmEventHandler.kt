/*
 * Forwards Agora RTM events into the hybrid page by running JavaScript on the HybridWebFragment
 * passed as jsCallback. Messages go to a page function keyed by MediaBridge.lastChannelId, and
 * connection changes go to one keyed by the id in idRef. Every other event is only logged after
 * the default handling.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import io.agora.rtm.LockEvent
import io.agora.rtm.MessageEvent
import io.agora.rtm.PresenceEvent
import io.agora.rtm.RtmConstants
import io.agora.rtm.RtmEventListener
import io.agora.rtm.StorageEvent
import io.agora.rtm.TopicEvent

import kotlin.jvm.internal.Ref

import jsbridge.JsCallback

internal class RtmEventHandler(
    private val jsCallback: JsCallback?,
    private val idRef: Ref.ObjectRef<String>
) : RtmEventListener {

    override fun onMessageEvent(event: MessageEvent) {
        println("~~~RTM~~~消息事件~~onMessageEvent~~${event.message}")
        // 收到 RTM 消息，整理消息结构后通过 JS 回调给 H5
        var msgData: JSONObject? = null
        // The payload is parsed as a JSON object and a channel key is added; for example, data
        // {"t":1} on channel room1 gains "channel":"room1".
        try {
            msgData = JSON.parseObject(event.message.data.toString())
            msgData?.put("channel", event.channelName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Data that is not a JSON object, or that parses to null, is wrapped instead in a new
        // object holding the channel and the raw data under msg.
        if (msgData == null) {
            msgData = JSONObject()
            msgData.put("channel", event.channelName)
            msgData.put("msg", event.message.data)
        }
        // 转义反斜杠和单引号，避免消息内容破坏 JS 字符串
        val escaped = msgData.toJSONString().replace("\\", "\\\\").replace("'", "\\'")
        val js = "window[\"onReceiveRTMMessage_${MediaBridge.lastChannelId}\"]('$escaped')"
        // The cast throws unless jsCallback is a HybridWebFragment.
        with(jsCallback as HybridWebFragment){
            window(js,null)
        }

    }

    override fun onPresenceEvent(event: PresenceEvent?) {
        super.onPresenceEvent(event)
        println("~~~RTM~~~消息事件~~onPresenceEvent~~$event")
    }

    override fun onTopicEvent(event: TopicEvent?) {
        super.onTopicEvent(event)
        println("~~~RTM~~~消息事件~~onTopicEvent~~")
    }

    override fun onLockEvent(event: LockEvent?) {
        super.onLockEvent(event)
        println("~~~RTM~~~消息事件~~onLockEvent~~")
    }

    override fun onStorageEvent(event: StorageEvent?) {
        super.onStorageEvent(event)
        println("~~~RTM~~~消息事件~~onStorageEvent~~")
    }

    override fun onTokenPrivilegeWillExpire(channelName: String?) {
        super.onTokenPrivilegeWillExpire(channelName)
        println("~~~RTM~~~消息事件~~onTokenPrivilegeWillExpire~~")
    }

    override fun onConnectionStateChanged(
        channelId: String?,
        state: RtmConstants.RtmConnectionState?,
        reason: RtmConstants.RtmConnectionChangeReason?
    ) {
        super.onConnectionStateChanged(channelId, state, reason)
        println("~~~RTM~~~消息事件~~onConnectionStateChanged~~$state~~~$reason")
        // A null state or an unknown state maps to 0. For example, CONNECTED calls
        // onRtmStatusChanged_<id>('2').
        val stateCode = when (state.toString()) {
            "CONNECTING" -> 1
            "CONNECTED" -> 2
            "DISCONNECTED" -> 3
            "SUSPENDED" -> 4
            "FAILED" -> 5
            else -> 0
        }
        val js = "window[\"onRtmStatusChanged_${idRef.element}\"](\'$stateCode\')"

        with(jsCallback as HybridWebFragment){
            window(js,null)
        }
    }
}
