/*
 * Holds one goods item's tag, id, price and photo, which the user-center goods item provider
 * displays.
 */
package com.allavio.android.user.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity

class TemplateItemGoodsEntity35 : BasicEntity(){
    var tag:String =""
    var gid:String =""
    var price:String =""
    var photo:ImagesEntity =ImagesEntity()
}
