package app.player.report

import android.util.Log

/**
 * The player's own log: the steps of the current play (with its url) and error messages built from
 * them.
 */
class Logger private constructor() {
    private val steps = StringBuilder()
    private var url: String? = null

    fun reset() {
        steps.setLength(0)
        url = null
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun log(step: String, detail: String?) {
        steps.append(step).append(": ").append(detail ?: "").append('\n')
        Log.d("Player", "$step $detail")
    }

    fun buildErrorMessage(type: Int, title: String, detail: String): String {
        return "[$type] $title: $detail" + (url?.let { "\nurl: $it" } ?: "") + "\n" + steps
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}
