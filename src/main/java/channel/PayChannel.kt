package channel

/**
 * A pay channel row: type 1 WeChat, 2 Alipay, 4 balance; message is shown for the balance only.
 */
data class PayChannel(
    val type: Int,
    val iconRes: Int,
    val name: String,
    val message: String = "",
    var selected: Boolean = false
)
