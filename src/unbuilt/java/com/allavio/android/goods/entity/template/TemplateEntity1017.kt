/*
 * Parses a group-buy template into a JoinGroupHeadEntity header and a list of JoinGroupEntity
 * items. getData exposes at most the first item for display.
 */
package com.allavio.android.goods.entity.template

import com.allavio.android.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.goods.entity.template.template1017.JoinGroupEntity
import com.allavio.android.goods.entity.template.template1017.JoinGroupHeadEntity

import org.json.JSONObject

/**
 * 拼团
 */
class TemplateEntity1017 : BasicTemplateEntity() {
    var header: JoinGroupHeadEntity? = null
    var items =ArrayList<JoinGroupEntity>()

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        val headerJson = json?.optJSONObject("header")
        header = JoinGroupHeadEntity()
        // header is always replaced with a new entity, even when the header object is absent and
        // headerJson is null.
        header!!.FormatByJSON(headerJson)

        val listData = json?.optJSONArray("items")
        val size = listData!!.length()
        for (i in 0..(size-1)) {
            val json3 = listData.optJSONObject(i)
            val item = JoinGroupEntity()
            item.FormatByJSON(json3)
            items.add(item)
        }
    }

    /**
     * 仅获取第一条数组数据并显示
     */
    fun getData(): ArrayList<JoinGroupEntity> {
        // Three items give a new one-element copy, but one or none return the live items list
        // itself.
        if (items.size > 1)
            return ArrayList(items.subList(0, 1))
        else if (items.size == 1)
            return items
        else
            return items
    }
}
