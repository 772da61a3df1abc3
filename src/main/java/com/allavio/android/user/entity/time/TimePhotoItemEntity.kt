/*
 * Holds one photo's file path and an optional item type; the constructors chain, so the item type
 * is set before the path.
 */
package com.allavio.android.user.entity.time

import com.allavio.android.app.base.basic.BasicEntity

class TimePhotoItemEntity() : BasicEntity(){
    constructor(itemType:Int) : this() {
        this.itemType = itemType
    }

    constructor(itemType:Int,photoPath:String):this(itemType){
        this.photoPath = photoPath
    }

    var photoPath:String = ""
}
