/*
 * Holds one ordered group of items, filled by the parent parsers.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity

class IngredientsGroupEntity : BasicEntity() {
    var listData = arrayListOf<IngredientsItemEntity>()
}
