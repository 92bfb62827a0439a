package web.bridge

/**
 * web网页加载监控接口
 */
interface WebLoadListener {
    /**
     * 加载开始
     * @param url 加载URL
     */
    fun onLoadStart(url: String)

    /**
     * 加载完成
     * @param isError 是否为错误页
     * @param url 加载URL
     */
    fun onLoadFinish(isError: Boolean, url: String)

    /**
     * 超时
     */
    fun onTimeOut()

    /**
     * webview进度更新
     */
    fun onProgressChanged(newProgress: Int, url: String)

    /**
     * 页面加载完成
     * @param url 加载完成的url
     */
    fun onPageFinished(url: String)

    /**
     * Receives the page title, separately from the start, progress and finish callbacks.
     */
    fun onReceiveTitle(title: String)

}
