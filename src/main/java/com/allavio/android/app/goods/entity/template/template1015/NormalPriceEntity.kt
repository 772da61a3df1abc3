package com.allavio.android.app.goods.entity.template.template1015

import com.allavio.android.app.base.basic.BasicEntity

/**
 * Describe:普通价格区域数据
 */
class NormalPriceEntity :BasicEntity(){
    //当前商品的价格
    var price = ""
}
