package com.tellatec.minebusiness.vm

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.model.MineResponse
import com.tellatec.minebusiness.data.repo.MineRepo
import com.tellatec.minebusiness.ui.DeveloperActivity
import com.tellatec.minebusiness.ui.dialog.DevDialog
import router.Router
import util.Logger

/**
 * 关于页viewmodel
 * package: com.tellatec.minebusiness.vm
 **/
class AboutViewModel : BaseViewModel() {

    /**
     * Taps counted in the current window; the dialog opens only when this reaches exactly 5.
     */
    private var clickCountInTwoSecond: Int = 0
    /**
     * Time of the first tap in the current window, with 0 meaning no window is open.
     */
    private var lastClickTime: Long = 0

    /**
     * Five taps within 2000 ms of the first tap open the developer dialog. For example, taps at 0,
     * 400, 900, 1500 and 1900 ms qualify, since 1900 − 0 ≤ 2000.
     */
    fun dealPreView(context: Context) {
        val curTime = System.currentTimeMillis()
        // Only the first tap of a window sets the start time, so every later tap is measured from
        // it.
        if (lastClickTime == 0L) {
            lastClickTime = curTime
        }
        clickCountInTwoSecond++
        if (clickCountInTwoSecond == 5) {
            if ((System.currentTimeMillis() - lastClickTime) <= 2000) {
                // 展示dialog
                // A new dialog for each opening, so the view model keeps no activity.
                val dialog = DevDialog(context)
                dialog.listener = (object : DevDialog.DevDialogListener {
                    override fun onClose(result: Boolean) {
                    }

                    // Confirming opens DeveloperActivity from the passed context and clears both
                    // fields, so the next opening needs a fresh series of five taps.
                    override fun onConfirm() {
                        val intent =
                            Intent(context, DeveloperActivity::class.java)
                        context.startActivity(intent)
                        clickCountInTwoSecond = 0
                        lastClickTime = 0
                    }
                })
                dialog.show()
            }
        } else {
            // On taps other than the fifth, a window older than 2000 ms is cleared, and the tap
            // that clears it does not count toward a new window.
            if ((System.currentTimeMillis() - lastClickTime) > 2000) {
                clickCountInTwoSecond = 0
                lastClickTime = 0
            }
        }
    }

    private val _result = MutableLiveData<MineResponse>()
    /**
     * This read-only view is what getResult exposes, so only this class posts values.
     */
    private val result: LiveData<MineResponse> = _result

    fun getResult(): LiveData<MineResponse> {
        return result
    }

    fun gotoWeb(url: String) {
        Router
            .getInstance()
            .build("/web/hybrid")
            .withString("url",url)
            .withBoolean("isVerticalScreen",false)
            .navigation()
    }

    fun getMineData(map: Map<String, String>) {
        // If MineRepo throws, the second block logs the message and _result keeps its previous
        // value.
        launch({
            val result = MineRepo.getMineData(map)
            _result.value = result
        }, {
            Logger.e("getMineData --- 异常 - ${it.message}")
        })
    }

}
