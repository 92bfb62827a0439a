/*
 * The side drawer answer: a server envelope that also carries its entries in content.
 */
package com.sysarex.ciyuan.leftview.data.model

import com.tellatec.archservice.data.ov.BaseModel

class SideslipResponse : BaseModel<SideslipResponse>() {
    var content: List<LeftViewBean>? = null
}
