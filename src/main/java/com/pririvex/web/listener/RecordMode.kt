package com.pririvex.web.listener

/** Stage of a hold-to-talk gesture on the AI input bar. */
enum class RecordMode {
    START,
    END,
    CANCEL
}
