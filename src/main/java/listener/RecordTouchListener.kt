/*
 * One callback, touch, that hands the listener a RecordMode.
 */
package listener

import com.pririvex.web.listener.RecordMode

interface RecordTouchListener {
    fun touch(recordMode: RecordMode)
}
