/*
 * Scales ViewPager2 pages by their offset from the current position, from full size at the centre
 * down to min_scale, so neighbouring pages shrink as they move away.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class GallyPageTransformer : ViewPager2.PageTransformer {
    companion object {
        const val min_scale = 0.6f
        const val min_foreground_alpha = 0
        const val max_foreground_alpha = 100
    }

    private fun setItemAlpha(view: View, cut: Float) {
        if (cut < 4 && cut > -4) {
            if (Math.abs(cut) > 3) {
                view.alpha = 1 - Math.abs(cut) % 3
            } else {
                view.alpha = 1f
            }
        } else {
            view.alpha = 0f
        }
    }

    /**
     * f is the page's position relative to the current item: 0 when centred and ±1 one page away.
     * abs = 1 - |f| is raised to at least min_scale, so f = 0.25 gives 0.75, f = -0.5 gives 0.5
     * raised to 0.6, and f = -1.3 uses the fixed min_scale branch.
     */
    override fun transformPage(page: View, f: Float) {
        val cur = f
        var abs = 1 - kotlin.math.abs(f)
        if (abs < min_scale) abs = min_scale
        when {
            cur < -1 -> {
                page.scaleX = min_scale
                page.scaleY = min_scale
            }
            cur < 0 -> {
                page.scaleX = abs
                page.scaleY = abs
            }
            cur == 0f -> {
                page.scaleX = 1f
                page.scaleY = 1f
                page.rotationY = 0f
            }
            cur > 0 && cur < 1 -> {
                page.scaleX = abs
                page.scaleY = abs
            }
            cur >= 1 -> {
                page.scaleX = min_scale
                page.scaleY = min_scale
            }
        }
    }

}
