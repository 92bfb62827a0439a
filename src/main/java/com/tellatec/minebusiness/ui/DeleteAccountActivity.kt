/*
 * Shows an account-deletion screen whose commit button sends the user to a customer-service route.
 * The contact number and the route both come from one JSON string stored under the "config"
 * preferences. getTel runs once in initView and replaces the default tel only when that JSON
 * parses and holds a non-empty value. The route is read again on every tap. initView relies on
 * getLayout having already set binding.
 */
package com.tellatec.minebusiness.ui

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.minebusiness.databinding.ActivityDeleteAccountBinding
import com.tellatec.router.RouteNavigator
import util.Logger
import util.SpHelper
import strings.StringUtils

class DeleteAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityDeleteAccountBinding
    private var dialog: AlertDialog? = null

    /**
     * Fallback contact number, kept whenever the config is missing, unparsable or has no non-empty
     * "delete_account_tel".
     */
    private var tel = "01012345678"

    private fun getTel() {
        val mConfigJson = SpHelper.with("config").getString("cyaxz_android_all_single_details_config")
        if (StringUtils.isEmpty(mConfigJson)) {
            return
        }
        // A parse failure is printed and then ends the method, the same way a missing config does.
        val jsonObject = try {
            JSON.parseObject(mConfigJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        val str = jsonObject.getString("delete_account_tel")
        if (!StringUtils.isEmpty(str)) {
            tel = str.toString()
        }
    }

    /**
     * Returns "" when the config string is empty, when parsing throws, or when parsing yields
     * null; otherwise it returns the "customer_service_router" entry.
     */
    private fun getXpageServiceRouter(): String {
        return try {
            val value =
                SpHelper.with("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(value)) {
                return ""
            }

            Logger.d("json-data", value)

            val jsonObject = JSON.parseObject(value) ?: return ""
            jsonObject.getString("customer_service_router")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun getLayout(): View {
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        supportActionBar?.hide()
        getTel()
        binding.deleteHeader.ivBack.setOnClickListener {
            finish()
        }
        binding.deleteHeader.tvTitle.text = "注销账号"
        binding.tvCommit.text = "我已了解并清除风险，联系客服注销"
        binding.tvCommit.setOnClickListener {
            // The config is read and parsed twice per tap, once for this check and once for the
            // route passed on; nothing happens when the route is empty.
            if (!TextUtils.isEmpty(getXpageServiceRouter())) {
                RouteNavigator.navigate(this, getXpageServiceRouter())
            }
        }
        adjustView()
    }

    private fun adjustView() {

    }

}
