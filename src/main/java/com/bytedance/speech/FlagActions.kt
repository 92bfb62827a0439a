package com.bytedance.speech

import fetch.FlagTarget

/**
 * Holds one flag value to apply to any FlagTarget passed in later.
 */
class FlagSetter(
    @JvmField
    val flag: Boolean
) : Function1<FlagTarget, Unit> {

    override fun invoke(receiver: FlagTarget) {
        receiver.setFlag(flag)
    }
}
