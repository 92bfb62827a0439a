package d4

/** A web page host that reloads the page on request (the error view's retry). */
interface WebPageListener {
    fun onRefresh()
}
