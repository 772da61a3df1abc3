/*
 * Data holder for a goods-list template 1011 expert card: name, job, description, photo and a list
 * of tags.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1011

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.goods.entity.basic.BasicTemplateEntity

class GoodsListTemplateInfoEntity1011: BasicTemplateEntity() {
    //达人昵称
    var expert_name: String? = null
    //达人头衔
    var expert_job: String? = null
    //达人描述
    var expert_desc: String? = null
    //达人头像
    var expert_photo: String? = null
    //达人标签
    var list: ArrayList<Tag>? = null

    /**
     * One tag: a display name plus an optional target link entity.
     */
    class Tag {
        var name = ""
        var target: EntityAdvInfo? = null
    }
}
