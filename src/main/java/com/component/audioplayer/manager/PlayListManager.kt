package com.component.audioplayer.manager

import com.component.videoplayer.videoData.PlayMode
import media.MediaItem

/**
 * 播放管理器的单例
 */
internal object PlayListManager {

    // 存储播放列表的变量，使用内部可变列表
    private var playList: List<MediaItem> = mutableListOf()

    // 当前播放的索引，初始化为-1
    private var currentIndex = -1

    // 播放模式，默认为列表循环
    private var playMode = PlayMode.MODE_LIST_LOOP

    /**
     * 获取播放列表的大小
     * @return 播放列表的大小
     */
    fun getPlayListSize(): Int {
        // 返回播放列表的大小
        return playList.size
    }

    /**
     * 获取下一个播放的索引
     * @return 下一个索引，当前索引无效时为-1
     */
    fun getNextIndex(): Int {
        // 根据当前索引获取相邻的下一个索引
        return getAdjacentIndex(currentIndex, false)
    }

    /**
     * 获取上一个播放的索引
     * @return 上一个索引，当前索引无效时为-1
     */
    fun getPreviousIndex(): Int {
        // 根据当前索引获取相邻的上一个索引
        return getAdjacentIndex(currentIndex, isBack = true)
    }

    /**
     * 获取相邻的播放索引，按列表循环计算
     * @param index 当前播放的索引
     * @param isBack 是否为后退
     * @return 相邻的索引，索引无效时为-1
     */
    fun getAdjacentIndex(index: Int, isBack: Boolean): Int {
        // 获取播放列表的大小
        val size = getPlayListSize()
        // 如果索引无效，则返回-1
        if (index < 0 || index >= size) return -1
        // 根据是否为后退来计算相邻的索引
        return if (isBack) (index + size - 1) % size else (index + 1) % size
    }

    /**
     * 获取当前播放的实体
     * @return 当前播放的实体对象，如果没有则为null
     */
    fun getCurrentEntity(): MediaItem? {
        // 如果当前索引有效则返回该索引的实体对象
        return if (currentIndex>=0 && currentIndex < playList.size)
            // The bounds check makes -1, or an index left over from a shorter list, return null
            // instead of throwing.
            playList[currentIndex] else null
    }

    /**
     * 设置播放列表，并将当前索引重置为-1
     * @param value 新的播放列表
     */
    fun setPlayList(value: List<MediaItem>) {
        // 重置当前索引
        setCurrentIndex(-1)
        // 更新播放列表
        playList = value

        // 通知播放列表变化
        PlayDataCallBackManager.notifyPlayListChange(playList)
    }

    /**
     * 设置当前播放的索引
     * @param index 新的索引
     */
    fun setCurrentIndex(index: Int) {
        // No range check here; readers check bounds instead. Wrapping example: with size 3, next
        // of 2 is 0, previous of 0 is (0+3-1)%3 = 2.
        currentIndex = index
    }
}
