/*
 * Registers media and input-box actions, each turning the page's parameters into an EventMessage
 * sent through EventDispatcher, so the real work happens wherever those events are received. Most
 * handlers build a JavaScript call string from the callback function and callback id and put it in
 * the event payload for a later reply, while pausePlay and both input-box handlers reply at once
 * through the listener. Each handler is a public field that init stores under its action name in
 * the inherited handlers map, where invokeAction finds it. None of them reads the sync flag.
 */
package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.component.audioplayer.manager.AudioPlayerController
import component.event.EventDispatcher
import event.EventMessage
import web.bridge.JsBridgeListener

object MediaBridge : HybridBridgeBase() {

    /**
     * With callback function cb and id 7 the event carries cb('7','0');, and the page parameters
     * and listener are ignored.
     */
    @JvmField
    val recordHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, _, _ ->
            val jsCallbackFunction = jsCallback + "('" + callbackId + "','0');"
            EventDispatcher.getInstance().dispatchEvent(EventMessage(1048676, jsCallbackFunction))
            ""
        }

    /**
     * This is the only handler returning null instead of an empty string, so invokeAction gives
     * null back for this action.
     */
    @JvmField
    val recognizeHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, hotWordParams, _ ->
            val hotwordId = hotWordParams?.get("hotwordId")?.toString() ?: ""
            val params = LinkedHashMap<String, String>()
            if (!TextUtils.isEmpty(hotwordId)) {
                // A missing or empty hotwordId is left out, so the payload then holds only
                // jsCallback.
                params["hotwordId"] = hotwordId
            }
            val jsCallbackFunction = jsCallback + "('" + callbackId + "','0');"
            params["jsCallback"] = jsCallbackFunction
            EventDispatcher.getInstance().dispatchEvent(
                EventMessage(
                    1048677,
                    params
                )
            )
            null
        }

    /**
     * The event goes out with no payload, and no JavaScript callback is built or sent.
     */
    @JvmField
    val cancelRecognizeHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, _, _, _, _ ->
            EventDispatcher.getInstance()
                .dispatchEvent(EventMessage(1048678, null))
            ""
        }

    @JvmField
    val speechSynthesisHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, textParams, _ ->
            val text = textParams?.get("text")?.toString() ?: ""
            if (!TextUtils.isEmpty(text)) {
                // When text is missing or empty nothing is dispatched, yet an empty string is
                // still returned.
                val params = LinkedHashMap<String, String>()
                params["text"] = text
                // This call carries only the id, e.g. cb('7');, without the extra '0' used by
                // record and recognize.
                val jsCallbackFunction = jsCallback + "('" + callbackId + "');"
                params["jsCallback"] = jsCallbackFunction
                EventDispatcher.getInstance()
                    .dispatchEvent(EventMessage(1048689, params))
            }
            ""
        }

    /**
     * The page gets its empty reply before the event is sent and AudioPlayerController is stopped;
     * with no listener there is no reply at all.
     */
    @JvmField
    val pausePlayHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, _, listener ->
            listener?.onJsCallback(callbackId, jsCallback, "")
            EventDispatcher.getInstance().dispatchEvent(EventMessage(1048692, null))
            AudioPlayerController.stop()
            ""
        }

    @JvmField
    val resumePlayHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, textParams, _ ->
            val text = textParams?.get("text")?.toString() ?: ""
            if (!TextUtils.isEmpty(text)) {
                // As with speech synthesis, missing or empty text means no event is sent.
                val params = LinkedHashMap<String, String>()
                params["text"] = text
                val jsCallbackFunction = jsCallback + "('" + callbackId + "');"
                params["jsCallback"] = jsCallbackFunction
                EventDispatcher.getInstance()
                    .dispatchEvent(EventMessage(1048690, params))
            }
            ""
        }


    @JvmField
    val playAudioHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, playParams, _ ->
            val url = playParams?.get("audioUrl")?.toString() ?: ""
            if (!TextUtils.isEmpty(url)) {
                // The only check on the URL is that it is not empty.
                val params = LinkedHashMap<String, String>()
                params["audioUrl"] = url
                val jsCallbackFunction = jsCallback + "('" + callbackId + "');"
                params["jsCallback"] = jsCallbackFunction
                EventDispatcher.getInstance()
                    .dispatchEvent(EventMessage(1048691, params))
            }
            ""
        }

    /**
     * Calling toString on a null state gives "null", so missing params or a missing key leave the
     * box disabled; only a state whose string form is "0" enables it. The flag event goes first,
     * then onSendId (empty when absent), then the listener reply.
     */
    @JvmField
    val inputBoxStateHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, stateParams, listener ->
            val boxState = stateParams?.get("state").toString()
            val enable = boxState == "0"

            val onSendId = stateParams?.get("onSendId")?.toString()
            val value = onSendId ?: ""
            EventDispatcher.getInstance().dispatchEvent(
                EventMessage(
                    1048693,
                    enable
                )
            )
            EventDispatcher.getInstance()
                .dispatchEvent(EventMessage(1048695, value))
            listener?.onJsCallback(callbackId, jsCallback, "")
            ""
        }


    /**
     * Uses the same "0" rule as inputBoxState but sends only the flag before replying.
     */
    @JvmField
    val inputBoxDisabledHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, state, listener ->

            val boxState = state?.get("state").toString()
            val enable = boxState == "0"
            EventDispatcher.getInstance()
                .dispatchEvent(EventMessage(1048694, enable))
            listener?.onJsCallback(callbackId, jsCallback, "")
            ""
        }

    /**
     * Passes the raw callback id and function name rather than a built call, so the receiver must
     * form the reply itself.
     */
    @JvmField
    val selectImageDialogHandler: (Boolean, String?, String?, JSONObject?, JsBridgeListener?) -> String? =
        { _, callbackId, jsCallback, _, _ ->
            val content = LinkedHashMap<String, String>()
            content["callbackId"] = callbackId.toString()
            content["callbackFunction"] = jsCallback.toString()
            EventDispatcher.getInstance().dispatchEvent(
                EventMessage(
                    1048710,
                    content
                )
            )
            ""
        }

    /**
     * Stays below the handler fields because properties and init blocks run in source order, so
     * the fields are already set when they are registered here.
     */
    init {
        handlers["startRecord"] = recordHandler
        handlers["startRecognize"] = recognizeHandler

        handlers["cancelRecordAndRecognize"] = cancelRecognizeHandler

        //展示文本合成
        handlers["startSpeechSynthesis"] = speechSynthesisHandler
        handlers["pausePlay"] = pausePlayHandler
        handlers["resumePlay"] = resumePlayHandler

        handlers["startPlayAudioUrl"] = playAudioHandler

        handlers["inputBoxState"] = inputBoxStateHandler

        handlers["inputBoxDisabledState"] = inputBoxDisabledHandler

        handlers["showSelectImageDialog"] = selectImageDialogHandler


    }

}
