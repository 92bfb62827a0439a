/*
 * Plays a six-part narrated introduction, each part pairing a raw audio clip with a text typed out
 * one character at a time, then sends the user on to another screen. currentIndex drives playNext,
 * which picks the clip and text for that part and starts a MediaPlayer. The player's completion
 * handler advances the index and calls playNext again, and a coroutine types the text at a pace
 * matched to the clip's length. The step view's next button also advances the index, and going
 * past maxIndex switches the view to its finish button. Finishing goes through gotoPage to login,
 * the main page or, via the view model's isGuide result, clone creation. onStop releases the
 * player and the typing job, and onResume restarts the current part unless playback is marked
 * finished.
 */
package com.tellatec.guidepagebusiness.ui

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.app.helper.VolumeObserver
import com.app.helper.loadGif
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.guidepagebusiness.R
import com.tellatec.guidepagebusiness.data.model.GuidePageBean
import com.tellatec.guidepagebusiness.databinding.ActivityGuidePageDigitalCloneBinding
import com.tellatec.guidepagebusiness.vm.GuidePageViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.manager.CommonNetUtil
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import app.click.DebouncedClickListener
import event.EventListener
import event.EventMessage
import utils.DensityUtils
import utils.DeviceUtils
import util.Logger
import utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/guide/PageDigitalClone")
class GuidePageDigitalCloneActivity : BaseVMActivity<GuidePageViewModel>(), EventListener {
    lateinit var binding: ActivityGuidePageDigitalCloneBinding
    private val mListCard: MutableList<GuidePageBean> = mutableListOf()
    var volumeObserver: VolumeObserver? = null

    // 懒加载 Adapter，在第一次访问 mAdapterCard 时才进行初始化
    private val mAdapterCard: GuidePageCardDigitalCloneAdapter by lazy {
        GuidePageCardDigitalCloneAdapter(this, mListCard)
    }

    // 在类中定义持有MediaPlayer的引用
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by the finish branch of playNext and by the finish listener. onResume reads it to choose
     * between restarting playback and only restoring the step view.
     */
    private var isPlayFinish: Boolean = false // 资源是否播放完成
    /**
     * The current typing coroutine, kept so playNext and onStop can cancel it before the text view
     * is reused.
     */
    private var job: Job? = null

    // 第一部分文本
    private val part1Text =
        "在传统在线教育的模式下，仅通过简单的能力维度和考试分数来绘制一个学生的能力，比如常见的五维图，蛛网图，看似高科技，实际是对学生学情的高度物化，看不清一个孩子的真实情况。在启明学伴的模式下，利用先进的大模型技术，我们给每个学生创建出一个拥有上亿级参数的数字分身，对学生进行细致到某个用词准确度的描绘。将孩子还原成一个全面鲜活具体的“人”。真正做到因材施教，事半功倍。"

    // 第二部分文本
    private val part2Text =
        "第一，相比传统在线教育，老师最细致也就讲到知识点这层就结束了。启明学伴通过细致入微的知识图谱，洞悉学生无论是意图，还是技巧，甚至只是单独的用词用法上的理解深度，并加以针对性的对话和提升。让学生真正将知识吃透，学懂。"

    // 第三部分文本
    private val part3Text =
        "第二，相比传统在线教育的千篇一律，千人一面。启明学伴通过分析学生的学习数据，因材施教，识别出每个学生擅长的思维类型，并基于这些信息为每个学生设计出独特的学习路径和学习内容。"

    // 第四部分文本
    private val part4Text =
        "第三，相比传统在线教育只围绕“上课”时间才能学习。启明学伴让教育发生在最恰当的时刻，打破了这种场景局限，生活处处是课堂，可以智能地调整教学方法和内容，从而达到以逸待劳的学习效果，让孩子不再讨厌学习。"

    // 第五部分文本
    private val part5Text =
        "第四，相比传统在线教育，逼着孩子写作业，拍照提交，等老师批改，再拿批改结果给孩子讲。时间漫长，信息不清，消磨了家长和孩子的热情。启明学伴通过先进的大模型技术，将以上步骤在一次课堂中全部完成。实时反馈，效果立马看得见。孩子省力，家长省心。"

    // 第六部分文本
    private val part6Text = "恭喜你获得了拥有自己启明学伴数字分身的机会，现在我们开始新时代的语文学习之旅吧！"

    // 每部分逐字显示的间隔（毫秒）
    private val part1Speed = (32000L / part1Text.length)
    /**
     * Each speed is a fallback per-character delay, used only when the player reports no duration:
     * a part's target length in milliseconds divided by its text length, with integer division.
     * For example, 160 characters over 32000 ms gives 200 ms per character.
     */
    private val part2Speed = (19000L / part2Text.length)
    private val part3Speed = (16000L / part3Text.length)
    private val part4Speed = (17000L / part4Text.length)
    private val part5Speed = (23000L / part5Text.length)
    private val part6Speed = (6000L / part6Text.length)

    /**
     * One-based part number, from 1 to maxIndex while playing. Both the next button and audio
     * completion increment it before calling playNext.
     */
    private var currentIndex = 1
    private val maxIndex = 6

    // 计算每行可以容纳的字符数（基于屏幕宽度和字体大小）
    private val rowCharCount: Int = (DensityUtils.px2dp(DeviceUtils.getScreenWidth()) - 60) / 14

    private fun checkMediaVolume() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) // 媒体音量最大值
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) // 当前媒体音量

        // The float conversion keeps the ratio from truncating to 0. For example, 4 of 15 gives
        // 0.27, which is below 0.3 and shows the toast.
        if (currentVolume.toFloat() / maxVolume < 0.3) {
            // 音量小于30%时提示
            println("当前媒体音量：$currentVolume / 最大音量：$maxVolume")
            ToastUtils.show("检测到你的音量太小了，请开大一些声音")
        }
    }

    /**
     * Builds a centered confirmation dialog. Because clicks do not close it on their own (see
     * withDismissOnClick), each button handler calls dismiss itself. Confirming reports state and
     * goes to the main page, finishing this screen once navigation arrives.
     */
    private fun dialogOpen(activity: Activity?) {
        if (activity == null) return
        val dialog = NormalDialogExt(activity)
            .withGravity(Gravity.CENTER)
            .withLayoutRes(R.layout.dialog_cancel_clone)


        // 设置点击事件
        dialog
            .withClickListener(R.id.privacy_tv_close) {
                dialog.dismiss()
            }
            .withClickListener(R.id.privacy_tv_confirm) {
                dialog.dismiss()
                CommonNetUtil.reportState()
                // 跳去主页
                startNextActivity(toCreateClone = false, finishOnArrival = true)
            }
            .withCancelable(false)
            .withCanceledOnTouchOutside(false) // 关闭遮罩层可点击
            .withDismissOnClick(false) // 点击不关闭弹窗
            .show()
    }

    /**
     * Not logged in sends the user to login. When logged in, a config flag either skips clone
     * creation and goes to main, or asks the view model for the clone state. That answer comes
     * back through isGuide, which initListener observes.
     */
    private fun gotoPage() {
        val instance = AppServiceManager
        if (instance.loginService.isLoggedIn()) {
            if (AppOptions.CommonConfig.isSkipCreateClone()) {
                startNextActivity(toCreateClone = false, finishOnArrival = true)
            } else {
                val parHash = HashMap<String, String>()
                mViewModel?.getCloneState(parHash)
            }
        } else {
            instance.loginService.toLogin(this)
        }
    }

    private fun initListener() {
        binding.guideStepView.setNextListener(object : DebouncedClickListener() {


            override fun onSafeClick(v: View) {
                // Advances past the part now playing, so playNext starts the next clip and cuts
                // the current one off.
                currentIndex += 1
                playNext()
            }

        })


        binding.guideStepView.setFinishListener(object : DebouncedClickListener() {


            override fun onSafeClick(v: View) {
                val id = v.id
                when (id) {
                    R.id.tv_goto_main -> {
                        // 判断跳转，是创建克隆人，还是首页
                        dialogOpen(this@GuidePageDigitalCloneActivity)
                    }

                    else -> {
                        // Stops audio and marks playback finished before leaving, so a later
                        // onResume does not restart the narration.
                        mediaPlayer?.stop()
                        gotoPage()
                        isPlayFinish = true
                    }
                }
            }

        })

        // Receives the result of getCloneState: true routes to clone creation, false to main. This
        // screen stays open for the clone route because finishOnArrival is false here.
        mViewModel?.isGuide?.observe(this, Observer {
            startNextActivity(toCreateClone = it, finishOnArrival = false)
        })


    }


    // 按当前序号播放对应音频并逐字显示文本
    private fun playNext() {
        val uri: Uri?
        val speed: Long
        val currentText: String

        // Only indexes 1 to 6 select a clip. Anything else reaches the else branch, and the check
        // below then treats it as past the end.
        when (currentIndex) {
            1 -> {
                uri = Uri.parse("android.resource://${packageName}/${R.raw.part1}")
                speed = part1Speed
                currentText = part1Text
            }

            2 -> {
                uri = Uri.parse("android.resource://${packageName}/${R.raw.part2}")
                speed = part2Speed
                currentText = part2Text
            }

            3 -> {
                uri = Uri.parse("android.resource://${packageName}/${R.raw.part3}")
                speed = part3Speed
                currentText = part3Text
            }

            4 -> {
                uri = Uri.parse("android.resource://${packageName}/${R.raw.part4}")
                speed = part4Speed
                currentText = part4Text
            }

            5 -> {
                uri = Uri.parse("android.resource://${packageName}/${R.raw.part5}")
                speed = part5Speed
                currentText = part5Text
            }

            6 -> {
                uri = Uri.parse("android.resource://${packageName}/${R.raw.part6}")
                speed = part6Speed
                currentText = part6Text
            }

            else -> {
                uri = null
                speed = 200
                currentText = ""
            }
        }

        // Past the last part, the index is clamped back to 6 so that onResume's setNextStep still
        // shows the final step. Typing stops and the finish button is shown.
        if (currentIndex > maxIndex) {
            currentIndex = 6
            job?.cancel()
            binding.guideStepView.prepareFinishButton()
            binding.guideSpeechImage.setImageResource(R.drawable.icon_sound_pause)
            isPlayFinish = true
        } else {

            //  按顺序播放，每播放完一段触发监听回调，播放下一段
            if (mediaPlayer == null) {
                // 新建一个 MediaPlayer 对象
                mediaPlayer = MediaPlayer()
            }
            binding.guideStepView.setNextStep(currentIndex)
            // stop and reset return a reused player to its idle state, which setDataSource
            // requires. A player released in onStop was replaced by a new one just above.
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            // uri is non-null here because every index from 1 to maxIndex sets it in the when
            // above.
            mediaPlayer?.setDataSource(this, uri!!)
            // prepare runs synchronously, so the duration read below is already known.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
            mediaPlayer?.duration
            // Re-registered on every call, so each finished clip advances currentIndex and plays
            // the next one, chaining all parts until the end branch.
            mediaPlayer?.setOnCompletionListener {
                // 播放完成时的回调
                currentIndex++
                playNext()
            }

            // Spreads the typing over the clip's real length: for example, a 19000 ms clip over 95
            // characters gives 200 ms per character. If the duration is -1 or the player is null,
            // the fixed speed for the part is used instead.
            val time: Long = if (mediaPlayer?.duration != -1 && mediaPlayer?.duration != null) {
                (mediaPlayer?.duration!! / currentText.length).toLong()
            } else {
                speed
            }

            Logger.e("-------时间间隔-----$time")
            binding.guideSpeechText.text = ""
            // Cancels the previous part's typing so its characters do not keep appending into the
            // text that was just cleared.
            job?.cancel()
            // 调用异步函数，使用 while 实现逐个字符延迟显示
            processStringWithDelay(currentText, time)
            binding.guideSpeechImage.loadGif(R.drawable.icon_sound_play)
        }


    }

    /**
     * Appends one character per delay on the main thread. After each append it posts a check, run
     * once layout has updated, that scrolls the view so the newest line stays visible.
     */
    private fun processStringWithDelay(input: String, delayMillis: Long) {
        job = CoroutineScope(Dispatchers.Main).launch {
            var i = 0
            while (i < input.length) {
                val char = input[i]
                binding.guideSpeechText.append(char.toString())
                binding.guideSpeechText.post {
                    val lineLayout = binding.guideSpeechText.layout
                    if (lineLayout != null) {
                        // 获取当前行数
                        val currentLine = binding.guideSpeechText.lineCount
                        // 计算最后一行文字的y轴位置
                        val lastLineTop = lineLayout.getLineTop(currentLine)
                        // 如果最后一行文字的y轴位置超过了TextView的高度，则滚动页面
                        val offset = lastLineTop - binding.guideSpeechText.height
                        if (offset > 0) {
                            binding.guideSpeechText.scrollTo(0, offset)
                        } else {
                            binding.guideSpeechText.scrollTo(0, 0)
                        }
                    }
                }
                delay(delayMillis) // 延迟指定毫秒
                i++ // 手动递增index
            }
        }
    }

    // 自定义NavigationCallback类来处理跳转后的操作
    class FinishOnArrivalCallback(
        private val finishOnArrival: Boolean,
        private val activity: GuidePageDigitalCloneActivity
    ) : NavigationCallback {
        override fun onFound(postcard: Postcard) {
            // 路由目标找到时的回调
        }

        override fun onLost(postcard: Postcard) {
            // 路由目标未找到时的回调
        }

        override fun onArrival(postcard: Postcard) {
            // 成功跳转到目标Activity后的回调
            if (finishOnArrival) {
                activity.finish()
            }
        }

        override fun onInterrupt(postcard: Postcard) {
            // 路由被拦截时的回调
        }
    }

    // 抽取出的公共方法
    private fun startNextActivity(toCreateClone: Boolean, finishOnArrival: Boolean) {
        // The clone route honours finishOnArrival. The main route always finishes this screen on
        // arrival, whatever the flag says.
        if (toCreateClone) {
            ARouter.getInstance().build("/mine/createclone")
                .navigation(this, FinishOnArrivalCallback(finishOnArrival, this))
        } else {
            ARouter.getInstance().build("/root/main")
                .navigation(this, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {}
                    override fun onLost(postcard: Postcard) {}
                    override fun onArrival(postcard: Postcard) {
                        // 成功跳转到目标Activity后的回调
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard) {}
                })
        }
    }

    override fun getLayout(): View {
        binding = ActivityGuidePageDigitalCloneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<GuidePageViewModel> {
        return GuidePageViewModel::class.java
    }

    /**
     * Registers the volume observer on system settings and all their descendants. It subscribes
     * this listener to the four event codes that onEvent handles and onDestroy passes to e, then
     * wires the listeners and warns once about low volume.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)

        //监听音量改变
        volumeObserver = VolumeObserver(this, Handler())
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver!!
        )

        EventDispatcher.a().c(1048726, this)
        EventDispatcher.a().c(5242880, this)
        EventDispatcher.a().c(1048725, this)
        EventDispatcher.a().c(1048727, this)
        supportActionBar?.hide()
        initListener()
        checkMediaVolume()

        // A direct way to the main page that skips login and clone checks, and finishes this
        // screen once it arrives.
        binding.btnMain.setOnClickListener {
            ARouter.getInstance().build("/root/main").navigation(this, object : NavigationCallback {
                override fun onFound(postcard: Postcard) {

                }

                override fun onLost(postcard: Postcard) {

                }

                override fun onArrival(postcard: Postcard) {
                    // 成功跳转到目标Activity后的回调
                    finish()
                }

                override fun onInterrupt(postcard: Postcard) {

                }
            })
        }
    }

    /**
     * 延迟后杀死当前进程
     */
    class KillProcessThread : Thread() {
        override fun run() {
            super.run()
            // 睡眠一会, 这里睡眠时间根据需要调整
            sleep(500)
            // Ends this app's own process half a second after being started.
            Process.killProcess(Process.myPid())
        }
    }

    override fun onDestroy() {
        //取消监听事件
        EventDispatcher.a().e(1048726, this)
        EventDispatcher.a().e(5242880, this)
        EventDispatcher.a().e(1048725, this)
        EventDispatcher.a().e(1048727, this)
        // Unregisters the same observer instance that initView registered.
        contentResolver.unregisterContentObserver(volumeObserver!!)
        super.onDestroy()
    }

    override fun onEvent(message: EventMessage?) {
        // Dispatches by event code. Code 5242880 reruns the routing in gotoPage, 1048725 repeats
        // the volume check, 1048726 resets the step view, and 1048727 closes the screen. UI work
        // for these codes is posted to the main thread.
        if (message?.getCode() == 5242880) {
            runOnUiThread {
                gotoPage()

            }
        } else if (message?.getCode() == 1048725) {
            checkMediaVolume()
        } else if (message?.getCode() == 1048726) {
            runOnUiThread {
                // 当前页 暂停 播放音频
                binding.guideStepView.resetState()
            }
        } else if (message?.getCode() == 1048727) {
            runOnUiThread {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回事件(后退事件）
            finish()
            // On back, the screen finishes and the process is killed after a short delay. The key
            // is still passed on to the superclass.
            KillProcessThread().start()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Because onStop released the player, an unfinished part restarts from its beginning, with
        // its text typed again from empty.
        if (!isPlayFinish) {
            playNext()
        } else {
            binding.guideStepView.setNextStep(currentIndex)
        }
    }

    override fun onStop() {
        super.onStop()
        // 确保在Activity停止时释放MediaPlayer资源
        mediaPlayer?.stop()
        // Releasing the player and nulling the reference makes playNext build a new player on the
        // next resume.
        mediaPlayer?.release()
        mediaPlayer = null
        job?.cancel()
    }
}
