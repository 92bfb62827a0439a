/*
 * Provides a developer screen for switching the app between backend environments and overriding
 * base URLs, storing every choice in the sp_main preferences. initView registers for events, wires
 * the listeners, and restores saved selections through showTv and setEnv; onDestroy unregisters
 * with the same event id. The radio buttons and three text fields become URL prefixes only when
 * commit runs. The app and H5 environment buttons keep a pending choice in local variables until
 * confirm saves it. Confirm and reset log out, and those two plus the H5 switch then kill the
 * process after a delay, so the new settings take effect on the next launch.
 */
package com.tellatec.minebusiness.ui

import android.os.Process
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.EnvConfig
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityDeveloperBinding
import com.tellatec.minebusiness.vm.AboutViewModel
import com.tellatec.router.RouteNavigator
import event.EventListener
import event.EventMessage
import component.event.EventDispatcher
import util.SpHelper
import utils.ToastUtils

@Route(
    path = "/env/activity"
)
/**
 * Subscribes to the event dispatcher while the screen is alive; incoming events are simply run
 * through onEvent.
 */
class DeveloperActivity : BaseVMActivity<AboutViewModel>(), EventListener {
    /**
     * Assigned in getLayout; every other method reads views through it, so they all assume
     * getLayout has already run.
     */
    private lateinit var binding: ActivityDeveloperBinding

    override fun getLayout(): View {
        binding = ActivityDeveloperBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun initView() {
        // Registered with the same id that onDestroy unregisters, so the two must be changed
        // together.
        EventDispatcher.getInstance()
            .register(1048594, this)
        supportActionBar?.hide()
        binding.aboutHeader.tvTitle.text = "开发者"
        // initListener also restores the temporary H5 field and switch, so those are filled before
        // showTv and setEnv run.
        initListener()
        showTv()
        setEnv()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance()
            .unregister(1048594, this)
        super.onDestroy()
    }

    private fun initListener() {
        binding.aboutHeader.backButton.setOnClickListener {
            finish()
        }

        binding.btnCommit.setOnClickListener {
            commit()
        }

        binding.btnH5Pre.setOnClickListener {
            // Reads a JSON config string and opens the route in its h5_pre_router field. A missing
            // string, a null parse result or an empty field makes the tap do nothing, and any
            // exception from parsing or navigation is caught and printed.
            try {
                val value =
                    SpHelper.getSp("config")
                        .getString("cyaxz_android_all_single_details_config")
                if (TextUtils.isEmpty(value)) {
                    return@setOnClickListener
                }
                val json = JSON.parseObject(value) ?: return@setOnClickListener
                val router = json.getString("h5_pre_router")
                if (!TextUtils.isEmpty(router)) {
                    RouteNavigator.navigate(this, router)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        setTempH5Ip()
    }

    /**
     * commit指令
     */
    private fun commit() {
        val spHelper = SpHelper.getSp("sp_main")
        var loginBasePrefix = ""
        var businessBasePrefix = ""
        var h5BasePrefix = ""
        // If no radio button is checked, no environment number is written and the default prefixes
        // keep their initial values.
        if (binding.rbOnline.isChecked) {
            spHelper.putString("", "1")
            loginBasePrefix = "https://login.example/"
            businessBasePrefix = "https://business.example/"
            h5BasePrefix = "https://web.example/"
        } else if (binding.rbTest1.isChecked) {
            spHelper.putString("", "2")
            loginBasePrefix = "https://login-test1.example/"
            businessBasePrefix = "https://business-test1.example/"
            h5BasePrefix = "https://web-test1.example/"
        } else if (binding.rbTest2.isChecked) {
            spHelper.putString("", "3")
            loginBasePrefix = "https://login-test2.example/"
            businessBasePrefix = "https://business-test2.example/"
            h5BasePrefix = "https://web-test2.example/"
        }
        val etLogin = binding.etLogin.text.toString()
        if (TextUtils.isEmpty(etLogin)) {
            spHelper.putString("common_prefix_login", loginBasePrefix)
        } else {
            spHelper.putString("common_prefix_login", etLogin)
        }
        val etBusiness = binding.etBusiness.text.toString()
        if (TextUtils.isEmpty(etBusiness)) {
            spHelper.putString("common_prefix_business", businessBasePrefix)
        } else {
            spHelper.putString("common_prefix_business", etBusiness)
        }
        val etH5 = binding.etH5.text.toString()
        if (TextUtils.isEmpty(etH5)) {
            spHelper.putString("common_prefix_h5", h5BasePrefix)
        } else {
            spHelper.putString("common_prefix_h5", etH5)
        }
    }

    private fun showTv() {
        val spHelper = SpHelper.getSp("sp_main")
        // The stored number mirrors commit: 1, 2 and 3 pick online, test1 and test2. 0 is the
        // default when nothing is stored and falls back to EnvConfig.isProd; for example, false
        // checks rbTest1. Any other value leaves all three unchecked.
        when (spHelper.getString("", "0")) {
            "0" -> {
                if (EnvConfig.isProd) {
                    binding.rbOnline.isChecked = true
                } else {
                    binding.rbTest1.isChecked = true
                }
            }
            "1" -> {
                binding.rbOnline.isChecked = true
            }
            "2" -> {
                binding.rbTest1.isChecked = true
            }
            "3" -> {
                binding.rbTest2.isChecked = true
            }
        }
        // The labels show what UrlConfig reports now, not what the radio buttons or text fields
        // currently hold.
        binding.tvLogin.text = "登录:" + UrlConfig.loginBaseUrl
        binding.tvBusiness.text = "业务:" + UrlConfig.businessBaseUrl
        binding.tvH5.text = "H5:" + UrlConfig.h5BaseUrl
    }

    // 环境相关设置
    private fun setEnv() {
        // ============= 设置app环境==================
        var appEnvIsOnline =
            SpHelper.getSp("sp_main")
                .getBoolean(
                    "APP_ENV",
                    EnvConfig.isProd
                )
        // appEnvIsOnline defaults to EnvConfig.isProd when APP_ENV is unset. It and h5EnvStr below
        // are captured by the click lambdas and hold the pending choice until confirmEnvBtn saves
        // them.
        if (appEnvIsOnline) {
            binding.appEnvOnlineBtn.setBackgroundResource(R.drawable.developer_item_shape)
            binding.appEnvTestBtn.setBackgroundResource(R.drawable.bg_common_white)
        } else {
            binding.appEnvOnlineBtn.setBackgroundResource(R.drawable.bg_common_white)
            binding.appEnvTestBtn.setBackgroundResource(R.drawable.developer_item_shape)
        }
        binding.appEnvOnlineBtn.setOnClickListener {
            binding.appEnvOnlineBtn.setBackgroundResource(R.drawable.developer_item_shape)
            binding.appEnvTestBtn.setBackgroundResource(R.drawable.bg_common_white)
            appEnvIsOnline = true
        }
        binding.appEnvTestBtn.setOnClickListener {
            binding.appEnvOnlineBtn.setBackgroundResource(R.drawable.bg_common_white)
            binding.appEnvTestBtn.setBackgroundResource(R.drawable.developer_item_shape)
            appEnvIsOnline = false
        }

        // ============= 设置H5环境==================
        var h5EnvStr =
            SpHelper.getSp("sp_main").getString(
                "KEY_EXPLORING_RADIO_BUTTON_SELECT",
                if (EnvConfig.isProd)
                    "turbo_prod"
                else "turbo_test"
            )
        // Only the three known values highlight a button; any other stored string leaves all three
        // backgrounds as they are.
        when (h5EnvStr) {
            "turbo_prod" -> {
                binding.turboProdBtn.setBackgroundResource(R.drawable.developer_item_shape)
                binding.turboPreBtn.setBackgroundResource(R.drawable.bg_common_white)
                binding.turboTestBtn.setBackgroundResource(R.drawable.bg_common_white)
            }
            "turbo_pre" -> {
                binding.turboProdBtn.setBackgroundResource(R.drawable.bg_common_white)
                binding.turboPreBtn.setBackgroundResource(R.drawable.developer_item_shape)
                binding.turboTestBtn.setBackgroundResource(R.drawable.bg_common_white)
            }
            "turbo_test" -> {
                binding.turboProdBtn.setBackgroundResource(R.drawable.bg_common_white)
                binding.turboPreBtn.setBackgroundResource(R.drawable.bg_common_white)
                binding.turboTestBtn.setBackgroundResource(R.drawable.developer_item_shape)
            }
        }
        // Taps change only the highlight and the local h5EnvStr; nothing is persisted here.
        binding.turboProdBtn.setOnClickListener {
            binding.turboProdBtn.setBackgroundResource(R.drawable.developer_item_shape)
            binding.turboPreBtn.setBackgroundResource(R.drawable.bg_common_white)
            binding.turboTestBtn.setBackgroundResource(R.drawable.bg_common_white)
            h5EnvStr = "turbo_prod"
        }
        binding.turboPreBtn.setOnClickListener {
            binding.turboProdBtn.setBackgroundResource(R.drawable.bg_common_white)
            binding.turboPreBtn.setBackgroundResource(R.drawable.developer_item_shape)
            binding.turboTestBtn.setBackgroundResource(R.drawable.bg_common_white)
            h5EnvStr = "turbo_pre"
        }
        binding.turboTestBtn.setOnClickListener {
            binding.turboProdBtn.setBackgroundResource(R.drawable.bg_common_white)
            binding.turboPreBtn.setBackgroundResource(R.drawable.bg_common_white)
            binding.turboTestBtn.setBackgroundResource(R.drawable.developer_item_shape)
            h5EnvStr = "turbo_test"
        }

        binding.confirmEnvBtn.setOnClickListener {
            // Logs out and shows a toast. A background thread then waits 1.5 s, saves both pending
            // selections, waits another second and kills its own process, so the app must be
            // restarted to read them.
            AppServiceManager.loginService.logout(true)
            Toast.makeText(this, "环境已经改变，请重新开启APP~", Toast.LENGTH_LONG).show()
            val thread = object : Thread() {
                override fun run() {
                    super.run()
                    // Sleeping on this worker thread rather than the main thread keeps the UI
                    // responsive while the toast is visible.
                    sleep(1500)
                    SpHelper.getSp("sp_main")
                        .putBoolean("APP_ENV", appEnvIsOnline)
                    SpHelper.getSp("sp_main")
                        .putString(
                            "KEY_EXPLORING_RADIO_BUTTON_SELECT",
                            h5EnvStr
                        )
                    sleep(1000)
                    val pid = Process.myPid()
                    Process.killProcess(pid)
                }
            }
            thread.start()
        }
        binding.resetBtn.setOnClickListener {
            // Follows the same delay-and-kill sequence as confirm, but removes the two environment
            // keys and both temporary H5 keys so defaults apply on the next start. The
            // common_prefix entries written by commit are left in place.
            AppServiceManager.loginService.logout(true)
            Toast.makeText(this, "所有环境均已复位，请重新开启APP~", Toast.LENGTH_LONG).show()
            val thread = object : Thread() {
                override fun run() {
                    super.run()
                    sleep(1500)
                    SpHelper.getSp("sp_main")
                        .remove("APP_ENV")
                    SpHelper.getSp("sp_main")
                        .remove("KEY_EXPLORING_RADIO_BUTTON_SELECT")
                    SpHelper.getSp("sp_main")
                        .remove("KEY_TEMP_H5_IP")
                    SpHelper.getSp("sp_main")
                        .remove("KEY_TEMP_H5_IP_SWITCH")
                    sleep(1000)
                    val pid = Process.myPid()
                    Process.killProcess(pid)
                }
            }
            thread.start()
        }
    }

    /**
     * 接收到eventBus
     */
    override fun onEvent(event: EventMessage?) {
        // Delegates all handling to the event itself; a null event is ignored.
        event?.process()
    }

    /**
     * 设置H5临时链接
     */
    fun setTempH5Ip() {
        // Restored before the listeners are attached, so filling the field does not re-save it and
        // restoring the switch does not trigger the restart below.
        binding.etH5.setText(
            SpHelper.getSp("sp_main").getString(
                "KEY_TEMP_H5_IP", ""
            )
        )
        binding.h5Switch.isChecked = SpHelper.getSp("sp_main")
            .getBoolean("KEY_TEMP_H5_IP_SWITCH", false)
        binding.etH5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit saves the trimmed text, so the field is persisted without pressing
                // commit; commit separately stores the untrimmed text as the H5 prefix.
                val ip = binding.etH5.text.toString().trim()
                SpHelper.getSp("sp_main")
                    .putString("KEY_TEMP_H5_IP", ip)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Each toggle by the user saves the flag, shows a toast and kills the process after 2 s.
        // Unlike confirm and reset, there is no logout.
        binding.h5Switch.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getSp("sp_main").putBoolean(
                "KEY_TEMP_H5_IP_SWITCH", isChecked
            )
            ToastUtils.show("H5环境已经改变，请重新开启APP~")
            val thread = object : Thread() {
                override fun run() {
                    super.run()
                    sleep(2000)
                    val pid = Process.myPid()
                    Process.killProcess(pid)
                }
            }
            thread.start()
        }
    }

}
