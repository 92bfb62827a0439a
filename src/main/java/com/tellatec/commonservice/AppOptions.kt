package com.tellatec.commonservice

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.alibaba.fastjson.JSON
import com.tellatec.manager.AppServiceManager
import common.AppHolder

/** Options shared by every request and upload, and the user-profile choice lists. */
object AppOptions {

    object CommonConfig {

        private fun context(): Context = AppHolder.getInstance().app

        /** The channel the build was made for: the manifest meta-data CHANNEL. */
        private fun channel(): String {
            val app = context()
            return try {
                val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                info.metaData?.get("CHANNEL")?.toString() ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * The app and device parameters sent with every request, as form or query params and, as
         * JSON, in the CommonInfo header.
         */
        fun commonParams(): Map<String, String> {
            val map = HashMap<String, String>()
            val app = context()
            map["platform"] = "android"
            map["os_version"] = Build.VERSION.RELEASE ?: ""
            map["device_model"] = Build.MODEL ?: ""
            map["brand"] = Build.BRAND ?: ""
            map["channel"] = channel()
            map["package"] = app.packageName
            try {
                val info = app.packageManager.getPackageInfo(app.packageName, 0)
                map["app_version"] = info.versionName ?: ""
                @Suppress("DEPRECATION")
                map["version_code"] = info.versionCode.toString()
            } catch (e: Exception) {
                map["app_version"] = ""
            }
            map["device_id"] = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            return map
        }

        fun getCommonParams(): Map<String, String> = commonParams()

        fun commonInfo(): Map<String, String> = commonParams()

        fun getCommonInfo(): Map<String, String> = commonParams()

        fun getInfo(): Map<String, String> = commonParams()

        fun getConfigMap(): Map<String, String> = commonParams()

        /** The common params with the advertising id (none on this build: empty). */
        val commonParamsWithOaid: Map<String, String>
            get() = commonParams() + ("oaid" to "")

        /** The login token that uploads carry. */
        fun token(): String = AppServiceManager.getLoginService().getToken()

        val uploadToken: String
            get() = token()

        /** Headers of an upload: the common info and the login token. */
        val headers: Map<String, String>
            get() = mapOf("CommonInfo" to JSON.toJSONString(commonInfo()), "Authorization" to token())

        fun getUploadConfig(): Map<String, String> = headers

        fun defaultConfig(): Map<String, String> = headers

        fun getCosConfig(): Map<String, String> = headers

        fun getLoadingMsg(): String = "上传中..."

        fun isChannel(name: String): Boolean = name.equals(channel(), ignoreCase = true)

        /** Whether the user already made a digital clone (sp_main has_clone). */
        fun hasClone(): Boolean =
            context().getSharedPreferences("sp_main", Context.MODE_PRIVATE).getBoolean("has_clone", false)

        /** Whether creating a clone is skipped on this build (sp_main skip_create_clone). */
        fun isSkipCreateClone(): Boolean =
            context().getSharedPreferences("sp_main", Context.MODE_PRIVATE).getBoolean("skip_create_clone", false)
    }

    object UserInfoConfig {

        val gradeMap: Map<String, String> = linkedMapOf(
            "1" to "一年级", "2" to "二年级", "3" to "三年级", "4" to "四年级", "5" to "五年级", "6" to "六年级",
            "7" to "初一", "8" to "初二", "9" to "初三", "10" to "高一", "11" to "高二", "12" to "高三"
        )

        /** Gender codes. */
        val graderMap: Map<String, String> = linkedMapOf("1" to "男", "2" to "女")

        /** School stages. */
        val studyMap: Map<String, String> = linkedMapOf("1" to "小学", "2" to "初中", "3" to "高中")
    }
}
