package com.tellatec.uicomponent

import android.content.Context
import android.util.AttributeSet

/** The title bar used by the newer pages; the same parts as CommonHeaderView. */
class CommonHeader2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonHeaderView(context, attrs, defStyleAttr)
