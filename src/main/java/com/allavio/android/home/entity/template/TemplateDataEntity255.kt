/*
 * Builds template 255: a title, a subtitle and a list of ranking groups. Each GoodsBean holds
 * names, a type id, goods parsed with fastjson from the array's string text, and a target.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import java.util.ArrayList

import org.json.JSONObject

class TemplateDataEntity255(obj: JSONObject?) {
    var title: String? = null
    var subtitle: String? = null
    var list: ArrayList<GoodsBean> = ArrayList()//商品列表

    init {
        // With a null obj every field stays null; with a present obj, missing keys give empty
        // strings.
        title = obj?.optString("title")
        subtitle = obj?.optString("subtitle")
        val jsonArray = obj?.optJSONArray("list")
        list.clear()
        jsonArray?.run {
            for (index in 0 until length()) {
                list.add(GoodsBean(optJSONObject(index)))
            }
        }
    }

    class GoodsBean(obj: JSONObject?) {
        var rank_name: String? = null
        var rank_sub_name: String? = null
        var typeid: Int? = null
        var goods: List<ImagesEntity>? = null
        var target: EntityAdvInfo? = null

        init {
            rank_name = obj?.optString("rank_name")
            rank_sub_name = obj?.optString("rank_sub_name")
            // optInt yields 0 when the key is missing, so null here only means obj itself was
            // null.
            typeid = obj?.optInt("typeid")
            goods = JSON.parseArray(obj?.optString("goods"), ImagesEntity::class.java)
            target = EntityAdvInfo(obj?.optString("target"))
        }
    }
}
