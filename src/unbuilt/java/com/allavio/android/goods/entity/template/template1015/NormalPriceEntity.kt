/*
 * Holds a price string, empty until something assigns it.
 */
package com.allavio.android.goods.entity.template.template1015

import com.allavio.android.app.base.basic.BasicEntity

/**
 * 原价
 */
class NormalPriceEntity : BasicEntity() {
    var price: String = ""
}
