/*
 * Keeps the signed-in user's profile in the shared preference store "dybx_sp_common_config" and
 * drives refresh events from it. requestUserInfo and updateUserInfo fetch or change the profile on
 * GlobalScope coroutines and pass the response to saveUserInfo. saveUserInfo writes each field as
 * a string, then reads "token": with no token it wipes the profile through clearUserInfo,
 * otherwise it posts code 2 to handler for a delayed event dispatch. setHostUrls fills the two
 * host fields, and it has to run before either of them is read.
 */
package com.tellatec.passservice.user

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import event.EventMessage
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.NetLaunch
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.passservice.user.data.datasource.UserInfoRepo
import com.tellatec.passservice.user.data.model.UserInfoResponse
import component.event.EventDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import common.AppHolder
import util.Logger
import util.SpHelper
import utils.ToastUtils

//用户管理
object UserInfoManager {
    val placeholderUrl: String
        get() = ""

    /**
     * Overwrites each listed profile key with empty text. The "token" key is not among them, and
     * neither is "only_login_for_use_name", which saveUserInfo writes.
     */
    fun clearUserInfo() {
        SpHelper.getInstance("dybx_sp_common_config").put("userNo", "")
        SpHelper.getInstance("dybx_sp_common_config").put("uid", "")
        SpHelper.getInstance("dybx_sp_common_config").put("account", "")
        SpHelper.getInstance("dybx_sp_common_config").put("mobile", "")
        SpHelper.getInstance("dybx_sp_common_config").put("country_code", "")
        SpHelper.getInstance("dybx_sp_common_config").put("username", "")
        SpHelper.getInstance("dybx_sp_common_config").put("gender", "")
        SpHelper.getInstance("dybx_sp_common_config").put("grade_id", "")
        SpHelper.getInstance("dybx_sp_common_config").put("study_state", "")
        SpHelper.getInstance("dybx_sp_common_config").put("pic", "")
        SpHelper.getInstance("dybx_sp_common_config").put("realname", "")
        SpHelper.getInstance("dybx_sp_common_config").put("birthday", "")
        SpHelper.getInstance("dybx_sp_common_config").put("province_id", "")
        SpHelper.getInstance("dybx_sp_common_config").put("city_id", "")
        SpHelper.getInstance("dybx_sp_common_config").put("district_id", "")
        SpHelper.getInstance("dybx_sp_common_config").put("province_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("city_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("district_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("grade_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("is_set_pwd", "")
        SpHelper.getInstance("dybx_sp_common_config").put("is_user_perfect", "")
        SpHelper.getInstance("dybx_sp_common_config").put("equity_level_icon", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_bind_status", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wei_xin_openid", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_king_is_show", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_is_king", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_king_img", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_level_status", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_level_router", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_king_router", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_head_url", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_nick_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("registration_id", "")

    }

    /**
     * Runs on the main looper, whichever thread first touches this object. Code 1 dispatches
     * unconditionally. Codes 2, 3 and 4 dispatch only
     * while logged in, checked when the message runs rather than when it is sent.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val type = msg.what
            // Any code other than 1 to 4 falls through every branch and is ignored.
            if(type == 1) {
                EventDispatcher.getInstance().dispatch(EventMessage(5242881, ""))
            }else if (type == 2) {
                val appServiceManager = AppServiceManager.getLoginService()
                if(appServiceManager.isLogin()) {
                    EventDispatcher.getInstance().dispatch(EventMessage(5242884, ""))
                }
            }else if (type == 3) {
                val appServiceManager2 = AppServiceManager.getLoginService()
                if(appServiceManager2.isLogin()) {
                    // Code 3 differs from code 4 only by this toast, whose text is read through
                    // the application held by AppHolder.
                    ToastUtils.show(AppHolder.getInstance().app.getString(R.string.toast_login_succeed))
                    EventDispatcher.getInstance().dispatch(EventMessage(5242880, ""))
                }
            }else if (type == 4) {
                val appServiceManager3 = AppServiceManager.getLoginService()
                if(appServiceManager3.isLogin()) {
                    EventDispatcher.getInstance().dispatch(EventMessage(5242880, ""))
                }
            }
        }
    }

    /*
 * 设置url
 *
 * 链接添加规则：
 * 1、第一个必须是通用域名，第二个才是业务域名
 */
    lateinit var hostCommonUrl: String
    lateinit var hostBusinessUrl: String
    /**
     * Index 0 sets hostCommonUrl and index 1 sets hostBusinessUrl, and later entries are ignored.
     * A one-entry list leaves hostBusinessUrl unset and an empty list leaves both unset, so
     * reading them then throws UninitializedPropertyAccessException. Calling again overwrites only
     * the indices present.
     */
    fun setHostUrls(hostUrl: List<String>) {
        //初始化业务域名
        hostUrl.apply {
            for (i in indices) {
                when(i){
                    0-> hostCommonUrl=this[i]
                    1-> hostBusinessUrl=this[i]
                }
            }
        }
    }

    //请求个人信息
    fun requestUserInfo(){
        // The caller returns at once, and the preference store changes only after the response has
        // been saved.
        GlobalScope.launch{
            try {
                // NetLaunch.launch gets two blocks: the first fetches through UserInfoRepo and
                // saves the result, and the second only logs. The surrounding catch covers
                // exceptions that escape NetLaunch.launch itself; these are printed and otherwise
                // dropped.
                NetLaunch.launch(
                    {
                        val userInfoRepo = UserInfoRepo
                        val userInfoResponse = userInfoRepo.getUserInfo()
                        saveUserInfo(userInfoResponse)
                    },
                    {
                        Logger.e("打印信息")
                    })
            } catch (th: Exception) {
                th.printStackTrace()
            }
        }
    }
    //保存个人信息
    fun saveUserInfo(userInfoResponse: UserInfoResponse?) {
        // A null response does not throw. Each safe call yields null, and the nullable-string plus
        // turns it into the text "null", so a missing mobile, for example, is stored as "null"
        // rather than as empty text.
        SpHelper.getInstance("dybx_sp_common_config").put("userNo", userInfoResponse?.userNo + "")
        SpHelper.getInstance("dybx_sp_common_config").put("uid", userInfoResponse?.uid + "")
        SpHelper.getInstance("dybx_sp_common_config").put("mobile", userInfoResponse?.mobile + "")
        SpHelper.getInstance("dybx_sp_common_config").put("username", userInfoResponse?.username + "")
        SpHelper.getInstance("dybx_sp_common_config").put("gender", userInfoResponse?.gender + "")
        SpHelper.getInstance("dybx_sp_common_config").put("grade_id", userInfoResponse?.grade_id + "")
        SpHelper.getInstance("dybx_sp_common_config").put("pic", userInfoResponse?.pic + "")
        // real_name is written under two keys, this one and "realname" on the next line.
        SpHelper.getInstance("dybx_sp_common_config").put("only_login_for_use_name", userInfoResponse?.real_name + "")
        SpHelper.getInstance("dybx_sp_common_config").put("realname", userInfoResponse?.real_name + "")
        SpHelper.getInstance("dybx_sp_common_config").put("birthday", userInfoResponse?.birthday + "")

        SpHelper.getInstance("dybx_sp_common_config").put("province_id", userInfoResponse?.province_id + "")
        SpHelper.getInstance("dybx_sp_common_config").put("city_id", userInfoResponse?.city_id + "")
        SpHelper.getInstance("dybx_sp_common_config").put("district_id", userInfoResponse?.district_id + "")

        SpHelper.getInstance("dybx_sp_common_config").put("grade_name", userInfoResponse?.grade_name + "")
        SpHelper.getInstance("dybx_sp_common_config").put("province_name", userInfoResponse?.province_name + "")
        SpHelper.getInstance("dybx_sp_common_config").put("city_name", userInfoResponse?.city_name + "")
        SpHelper.getInstance("dybx_sp_common_config").put("district_name", userInfoResponse?.district_name + "")

        // The token is read after the writes, so when there is no token, clearUserInfo erases the
        // values that were just stored.
        if (TextUtils.isEmpty(SpHelper.getInstance("dybx_sp_common_config").get("token", "").toString())) {
            clearUserInfo()
        } else {
            // Code 2 is handled on the main looper after 300 ms. It dispatches only if the login
            // service still reports a login at that moment, not at the time of sending.
            handler.sendEmptyMessageDelayed(2, 300)
        }
    }

    /**
     * Sends params through UserInfoRepo.updateUserInfo on a GlobalScope coroutine and saves the
     * returned profile the same way a refresh does, including the token check and the delayed code
     * 2.
     */
    fun updateUserInfo(params : Map<String, String>) {
        GlobalScope.launch {
            try{
                val userInfoRepo = UserInfoRepo
                val userInfoResponse = userInfoRepo.updateUserInfo(params)
                saveUserInfo(userInfoResponse)
            }catch(th: Exception){
                // Only a DException reaches the user, as a toast of its msg. Any other exception
                // is swallowed without a log.
                if (th is DException) {
                    ToastUtils.show(th.msg)
                }
            }
        }

    }

    private fun requestMessageDeviceUnbind() {
        GlobalScope.launch {
            try{
                LoginRepo.messageDeviceUnBind()
            }catch(th: Exception){
                val isDException = th is DException
            }
        }
    }

    private fun requestMessageDevicebind() {
        GlobalScope.launch {
            try{
                LoginRepo.messageDeviceBind()
            }catch(th: Exception){
                val isDException = th is DException
            }
        }
    }
}
