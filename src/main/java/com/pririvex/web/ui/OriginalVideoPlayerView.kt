/*
 * Embeds a TXVodPlayer video player in a FrameLayout and relays its events to a hybrid web page.
 * The constructor inflates the layout and creates the player bound to the TXCloudVideoView. It
 * also registers a lifecycle observer on the host BaseActivity, so activity pause, resume and
 * destroy drive the player. setBeanAndPlay copies a CustomVideoBean into the fields and starts
 * playback at its seekTime, while pause2, resume2, seekTo, setMute and setVolume pass straight to
 * the player. Player events become JavaScript calls through HybridWebFragment.window, keyed by the
 * video id.
 */
package com.pririvex.web.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.view.DynamicWatermarkView
import com.pririvex.web.R
import com.pririvex.web.data.model.CustomVideoBean
import com.pririvex.web.fragment.HybridWebFragment
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import util.Logger

class OriginalVideoPlayerView(context: Context?, hybHybridWebFragment: HybridWebFragment) :
    FrameLayout(context!!) {
    var mContext: Context?
    var mVodPlayer: TXVodPlayer? = null;
    var txCloudVideoView: TXCloudVideoView? = null;
    var rooterView: View? = null;
    var mainLayout: RelativeLayout? = null;
    var seekTime: Long = 0;
    var mHybridWebFragment: HybridWebFragment? = null;
    var mDynamicWatermarkView: DynamicWatermarkView? = null
    /**
     * Set only by the ON_PAUSE handler, so ON_RESUME restarts only a video that was actually
     * running; a video paused earlier through pause2 stays paused.
     */
    private var wasPlayingBeforePause = false

    /**
     * Built into the JavaScript callback names videoCurrentTime_<id> and videoPlayStatus_<id>, so
     * the page must define those functions for this id.
     */
    var id: String = ""
    var fileId: String = ""
    var appId: String = ""
    var sign: String = ""
    var playUrl: String = ""
    var watermarkTip: String = ""

    //是否自动关闭当前视频
    var autoClose: String = ""

    // 播放页面生命周期
    private val videoPlayerLifecycle = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.e("------播放页面~~~------create")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.e("------播放页面~~~------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.e("------播放页面~~~------destroy")
            // After this the nulled fields turn every later call such as pause2, seekTo or
            // setBeanAndPlay's safe calls into no-ops, but the double-bang call in setBeanAndPlay
            // would throw.
            mVodPlayer?.stopPlay(true) // true代表清除最后一帧画面
            txCloudVideoView?.onDestroy();
            mVodPlayer = null;
            txCloudVideoView = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.e("------播放页面~~~------pause"  )

            //记录暂停前视频是不是在播放
            mVodPlayer?.isPlaying?.let { wasPlayingBeforePause = it }
            // If the player is already null, isPlaying yields null and the flag keeps its previous
            // value.
            mVodPlayer?.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.e("------播放页面~~~------resume"  )
            if (wasPlayingBeforePause) {
                mVodPlayer?.resume()
            }
        }
    }

    /**
     * Order matters: the fields must be assigned before inflateLayout, because initPlayer reads
     * mContext to build the player and to reach the activity lifecycle.
     */
    init {
        mContext = context
        mHybridWebFragment = hybHybridWebFragment
        inflateLayout()
    }

    @SuppressLint("MissingInflatedId")
    private fun inflateLayout() {
        // With attachToRoot true, inflate returns the root, so rooterView is this view and the
        // lookups below search the inflated children.
        rooterView = LayoutInflater.from(context).inflate(R.layout.original_video_player_layout, this, true);
        initPlayer()
    }

    private fun initPlayer() {
        mainLayout = rooterView?.findViewById(R.id.main_layout)
        txCloudVideoView = rooterView?.findViewById(R.id.video_view)
        mVodPlayer = TXVodPlayer(mContext)
        mVodPlayer!!.setPlayerView(txCloudVideoView);
        mVodPlayer?.setRenderMode(1);
        /**
         * 根据页面生命周期自动实现播放器暂停、销毁
         */
        (mContext as BaseActivity).lifecycle.addObserver(videoPlayerLifecycle)

        mVodPlayer!!.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {

                // The black background is applied 500 ms later on the view's message queue, not at
                // the moment of the event.
                if (event == 2004) {
                    // 延时将播放视图背景设为黑色
                    txCloudVideoView?.postDelayed(
                        { txCloudVideoView?.setBackgroundColor(Color.BLACK) },
                        500
                    )
                }
                if (event == 2005) {
                    //播放进度，通过此通知可以获得当前播放的时间、视频总时长、视频pts
                    val progress: Int = param.getInt("EVT_PLAY_PROGRESS_MS")
                    // Progress arrives in milliseconds and is sent in seconds, e.g. 12500 ms with
                    // id "v1" runs window["videoCurrentTime_v1"](12.5).
                    mHybridWebFragment?.window("window[\"videoCurrentTime_${id}\"](${(progress.toFloat() / 1000)})",null)
                    val playDurationMs: Int = param.getInt("EVT_PLAY_DURATION_MS")
                    val playPdtMs: Long = param.getLong("EVT_PLAY_PDT_TIME_MS")


                }
                if (event == 2006) {
                    //播放结束
                    mHybridWebFragment?.window("window[\"videoPlayStatus_${id}\"](4)",null)

                }
                if (event == 2101 ||
                    event == 2102 ||
                    event == 2103 ||
                    event == 2106) {
                    // Any of these four event codes reports status code 5 to the page.
                    mHybridWebFragment?.window("window[\"videoPlayStatus_${id}\"](5)",null)
                }

            }
            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
            }
        })
    }

    /**
     * Pauses directly without touching wasPlayingBeforePause, so a following activity pause
     * records false and the later activity resume leaves the video paused.
     */
    fun pause2() {
        System.out.println("~~~暂停~~"+mVodPlayer);
        mVodPlayer?.pause();
    }

    fun resume2() {
        mVodPlayer?.resume();
    }

    fun seekTo(time: Int) {
        mVodPlayer?.seek(time);
    }

    /**
     * Stops playback, destroys the view and removes the lifecycle observer, but keeps both
     * references.
     */
    fun release() {
        mVodPlayer?.stopPlay(true) // true代表清除最后一帧画面
        txCloudVideoView?.onDestroy();
        (mContext as BaseActivity).lifecycle.removeObserver(videoPlayerLifecycle)
    }

    /**
     * Stops any current playback first, then applies decoding and buffer config before
     * startVodPlay, because the config must be in place when playback begins.
     */
    fun setBeanAndPlay(customVideoBean: CustomVideoBean) {
        id = customVideoBean.id;
        fileId = customVideoBean.fileId;
        appId = customVideoBean.appId;
        sign = customVideoBean.sign;
        playUrl = customVideoBean.playUrl;
        seekTime = customVideoBean.seekTime.toLong();
        mVodPlayer?.stopPlay(true)
        mVodPlayer?.enableHardwareDecode(true);
        // 创建配置对象
        val config = TXVodPlayConfig()
        config.setMaxBufferSize(500f)
        mVodPlayer!!.setConfig(config)
        // seekTime is kept as Long and is passed to the player as the start position.
        mVodPlayer?.setStartTime(seekTime.toFloat());
        mVodPlayer?.startVodPlay(playUrl);
    }

    fun setMute(isMute: Boolean) {
        mVodPlayer?.setMute(isMute);
    }

    fun setVolume(volume: Int) {
        mVodPlayer?.setAudioPlayoutVolume(volume);
    }
}
