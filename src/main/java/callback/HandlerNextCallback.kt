package callback

/**
 * A page that an image pick hands back to: it gives the upload token. The permission outcome goes
 * on in agreeHandlerNext / refuseHandlerNext, which the base activity and fragment classes hold.
 */
interface HandlerNextCallback {
    fun getToken(): String
}
