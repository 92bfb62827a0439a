package operate

/** The video controls' actions; a page handles those its controls offer. */
interface OperateCallback {
    fun onBack() {}
    fun onClose() {}
    fun onPlay() {}
    fun onPlayPause() {}
    fun onTogglePlay() {}
    fun onReset() {}
    fun onSeek(position: Long) {}
    fun onRateChange(rate: Float) {}
    fun onAutoPlayChanged(autoPlay: Boolean) {}
    fun onLock(lock: Boolean) {}
    fun onShowControls() {}
    fun onHideControls() {}
}
