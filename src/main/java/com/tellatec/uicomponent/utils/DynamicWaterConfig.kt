package com.tellatec.uicomponent.utils

/**
 * Settings of the moving video watermark: the pause between two showings (seconds, picked at
 * random between min and max), text size (sp), margins kept from the edges (dp), and the fade in
 * and fade out times (seconds).
 */
class DynamicWaterConfig {
    var videoWatermarkIntervalMax: Int = 20
    var videoWatermarkIntervalMin: Int = 10
    var videoWatermarkTextFontSize: Int = 14
    var videoWatermarkVerticalLimit: Int = 20
    var videoWatermarkHorizontaLimit: Int = 30
    var videoWatermarkAnimationShowTime: Float = 1f
    var videoWatermarkAnimationDismissTime: Float = 0.65f
    var dynamicWatermarkTip: String? = null
}
