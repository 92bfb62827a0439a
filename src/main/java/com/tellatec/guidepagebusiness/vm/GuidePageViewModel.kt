/*
 * Holds the guide page's screen state. Two requests fill LiveData that the UI observes: one loads
 * home data along with a load state, and one loads a guide flag. Two coroutine helpers run a
 * typing-style text reveal and a fixed delay before a callback. Every job goes through the base
 * class's launch, whose second block handles failures.
 */
package com.tellatec.guidepagebusiness.vm

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.guidepagebusiness.data.model.GuidePageResponse
import com.tellatec.guidepagebusiness.data.repo.GuidePageRepo
import com.tellatec.image.data.repo.ImageSelectRepo
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.view.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GuidePageViewModel : BaseViewModel() {

    private val _result = MutableLiveData<GuidePageResponse>()
    val result: LiveData<GuidePageResponse>
        get() = _result

    /**
     * Backs isGuide, and every path of getCloneState writes it: false when not logged in, on a
     * null response, or on error.
     */
    private val _cloneStateResult = MutableLiveData<Boolean>()
    val isGuide: LiveData<Boolean>
        get() = _cloneStateResult

    /**
     * 获取克隆状态
     */
    fun getCloneState(map: Map<String, String>){
        launch({
            //如果没有登录，则直接返回false，不请求接口了
            if (!AppServiceManager.isLogin()){
                _cloneStateResult.value = false
                return@launch
            }
            val resp = ImageSelectRepo.getCloneState(map)
            _cloneStateResult.value = resp?.isGuide() ?: false
        },{
            _cloneStateResult.value = false
        })
    }

    fun getHomeData(map: Map<String, String>){
        launch({
            // LOADING is set before the request so the UI can show progress. CONTENT is set only
            // after the result is posted, and a failure sets NET_ERROR instead.
            _loadingState.value = LoadState.LOADING
            val resp = GuidePageRepo.getHomeData(map)
            _result.value = resp
            _loadingState.value = LoadState.CONTENT
        },{
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 开始文字动画
     * textView 要显示的文本控件
     * str 要显示的文本
     * intervalTime文字动画速度
     * completeCall 展示完，回调
     */
    fun startAnim(
        sub: Int,
        str: SpannableStringBuilder,
        textView: TextView,
        intervalTime: Long = 200,
        completeCall: ()->Unit
    ) {
        // Counting starts from the sub characters already shown, so each step reveals one more;
        // for example, sub 2 on a 4-character text shows 3, then 4 characters, and then count 5
        // exceeds the length and completeCall runs.
        var count = sub
        launch({
            repeat(1000){
                count += 1
                if (count > str.length) {
                    withContext(Dispatchers.Main) {
                        completeCall()
                    }
                    return@launch
                } else {
                    val subSequence = str.subSequence(0, count)
                    withContext(Dispatchers.Main) { textView.setText(subSequence) }
                    delay(intervalTime)
                }
            }
        },{

        })
    }

    /**
     * 延时2.5秒后回调 completeCall，出错时也直接回调
     * timeout 未使用
     */
    fun startTimer(timeout: Long =5, completeCall:(() -> Unit)? = null) {
        launch({
            // The callback runs after 2500 ms, or from the error block if this block fails, so the
            // caller moves on in either case.
            delay(2500)
            completeCall?.invoke()
        },{
            completeCall?.invoke()
        })
    }
}
