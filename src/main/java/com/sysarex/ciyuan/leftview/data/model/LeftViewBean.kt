package com.sysarex.ciyuan.leftview.data.model

data class LeftViewBean(
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var isSelect: Boolean = false
)
