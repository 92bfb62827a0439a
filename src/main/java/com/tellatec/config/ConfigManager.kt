/*
 * Fetches server-side configuration for a set of registered keys and caches each key's data in
 * shared preferences. Callers first register keys, the request URL and the preferences name
 * through the chained setters, which fill the shared `store`. Then they call `fetchConfig`. That
 * call sends each key with its last saved version stamp, writes back the returned data and the new
 * stamps, and always posts a completion event on the main thread. A separate private helper posts
 * channel-binding data with an authorization token.
 */
package com.tellatec.config

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import component.event.EventDispatcher
import event.EventMessage
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.Logger
import utils.NetworkUtils
import util.SpHelper

object ConfigManager {
    /**
     * Mutable state shared by the setters and by the background fetch, which reads it only when
     * the coroutine runs.
     */
    @JvmStatic
    val store = ConfigStore()

    /**
     * 添加要请求的配置项
     */
    fun addKey(key: String) = apply {
        // Duplicate keys are ignored because `keys` is a set.
        store.keys.add(key)
    }

    /**
     * 请求配置的url
     */
    fun withRequestUrl(requestUrl: String) = apply {
        store.requestUrl = requestUrl
    }

    /**
     * 保存SP的名字
     */
    fun withName(name: String) = apply {
        store.name = name
    }

    /**
     * 重置OpenInstall绑定数据
     */
    fun resetOpenInstallBind(){
        // Uses the fixed "sp_main" preferences, not `store.name`.
        SpHelper.getInstance("sp_main").putString("OPEN_INSTALL_BIND_TYPE", "0")
        SpHelper.getInstance("sp_main").putString("OPEN_INSTALL_BIND_DATA", "")
    }

    /**
     * 拉取服务端配置
     * config_data 配置数据
     * modify_ver：配置版本
     */
    fun fetchConfig() {
        val defaultTime = ""
        val keyList = mutableListOf<ConfigKey>()
        val keyMap = mutableMapOf<String, String>()
        // Runs on `GlobalScope`, so `fetchConfig` returns at once, and the store must already be
        // configured by then.
        GlobalScope.launch {
            try {
                // Returning here still runs the `finally` block, so the completion event is sent
                // even when offline.
                if (!NetworkUtils.isConnected()) return@launch

                val stampMap = SpHelper.getInstance(store.name).getObject("stamp", Map::class.java)
                // If no stamp map has been saved yet, every key is sent with the empty version.
                if (stampMap == null) {
                    store.keys.forEach {
                        val key = ConfigKey(it, defaultTime)
                        keyList.add(key)
                        keyMap[it] = key.modify_ver
                    }
                    Logger.log("----config---request---first---")
                } else {
                    store.keys.forEach {
                        // A key registered after the last save has no stamp, so it falls back to
                        // the empty version.
                        val stamp = stampMap[it]?.toString() ?: defaultTime
                        val key = ConfigKey(it, stamp)
                        keyList.add(key)
                        keyMap[it] = key.modify_ver
                    }
                    Logger.log("----config---request---normal---")
                }
                val keywords = JSON.toJSONString(keyList)
                Logger.log("----config---request---keyList---$keywords")
                val result = HttpClient.getInstance().post()
                    .url(store.requestUrl)
                    .commonParams(AppOptions.CommonConfig.getCommonParams())
                    .addParam("keywords", keywords)
                    .contentType("application/json; charset=utf-8")
                    .execute(ConfigModel::class.java)
                // A null result or a non-200 code writes nothing, and the previously saved stamps
                // stay as they were.
                if (result == null || result.code != 200) return@launch

                Logger.log("----config---request---data---${result.data}")
                val data = result.data
                val jsonObject = JSONObject(data)
                var isSave = false
                store.keys.forEach {
                    // Keys missing from the response are skipped and keep the old stamp already
                    // put in `keyMap`.
                    val item = jsonObject.optJSONObject(it) ?: return@forEach
                    SpHelper.getInstance(store.name).putString(it, item.optString("config_data"))
                    val modifyVer = item.optString("modify_ver")
                    keyMap[it] = modifyVer
                    isSave = true
                }

                if (isSave) {
                    // The whole `keyMap` is saved. For example, with keys a:v1 and b:v2 and a
                    // response holding only a with v3, the saved stamp is {a:v3, b:v2}.
                    SpHelper.getInstance(store.name).putObject("stamp", keyMap)
                    Logger.log("----config---request---save---keyMap---")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing also removes "stamp", so the next fetch takes the first-request path.
                SpHelper.getInstance(store.name).clear()
                Logger.error("----config---request---error---${e.message}")
            } finally {
                // 通知配置请求结束
                withContext(Dispatchers.Main){
                    // Runs on the main thread after success, early return or error alike.
                    EventDispatcher.getInstance().dispatch(EventMessage(1048594, null))
                }
            }
        }
    }

    private fun channelReporting(token: String, bindData: String, bindType: String) {
        // Fire-and-forget: the result is not inspected, and exceptions are only printed.
        GlobalScope.launch {
            try {
                if (!NetworkUtils.isConnected()) return@launch

                val result = HttpClient.getInstance().post()
                    .addHeader("Authorization", token)
                    .url(UrlConfig.holder.getBaseUrl() + "promotion/channel/bind")
                    .commonParams(AppOptions.CommonConfig.getCommonParams())
                    .addParam("channel_param", bindData)
                    .addParam("bind_type", bindType)
                    .formBody().execute(ConfigModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class ConfigStore {
        /**
         * A `LinkedHashSet` keeps insertion order, so request keywords follow the order of the
         * `addKey` calls.
         */
        val keys: MutableSet<String> = LinkedHashSet()
        var requestUrl: String? = null
        /**
         * Default preferences name used when `withName` is never called.
         */
        var name: String = "config"
    }
}
