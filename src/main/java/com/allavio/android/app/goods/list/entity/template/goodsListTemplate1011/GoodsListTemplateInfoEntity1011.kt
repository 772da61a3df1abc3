/*
 * Holds the expert card for goods list template 1011, made of photo, name, job and description
 * strings plus a list of tags, each pairing a name with a target.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1011

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity

import java.util.ArrayList

class GoodsListTemplateInfoEntity1011  :BasicTemplateEntity(){
    var expert_photo:String? = null
    var expert_name:String? = null
    var expert_job:String? = null
    var expert_desc:String? = null
    var list:ArrayList<Tag>? = null

    class Tag{
        var name= ""
        var target: EntityAdvInfo? = null
    }
}
