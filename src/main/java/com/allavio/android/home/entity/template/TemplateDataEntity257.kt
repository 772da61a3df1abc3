/*
 * Builds template 257: a heading title and remark read from the nested "left" object, plus items
 * from "lists". Each item carries an id, a cover image, a data type, a topic name, recommendation
 * text and a target.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import java.util.ArrayList

import org.json.JSONObject

class TemplateDataEntity257(obj: JSONObject?) {
    var title: String? = null
    var remark: String? = null
    var list: ArrayList<ItemBean> = ArrayList()

    init {
        // Both values are null when obj or its "left" object is missing.
        title = obj?.optJSONObject("left")?.optString("title")
        remark = obj?.optJSONObject("left")?.optString("remark")
        val jsonArray = obj?.optJSONArray("lists")
        list.clear()
        jsonArray?.run {
            for (index in 0 until length()) {
                list.add(ItemBean(optJSONObject(index)))
            }
        }
    }

    class ItemBean(obj: JSONObject?) {
        var sgid: String? = null
        var cover: ImagesEntity? = null
        var data_type: Int? = null
        var topic_name: String? = null
        var recommend: String? = null
        var target: EntityAdvInfo? = null

        init {
            sgid = obj?.optString("sgid")
            // cover is always a new ImagesEntity, even when the "cover" object is absent;
            // data_type below falls back to 0 on a missing key.
            cover = ImagesEntity(obj?.optJSONObject("cover"))
            data_type = obj?.optInt("data_type")
            topic_name = obj?.optString("topic_name")
            recommend = obj?.optString("recommend")
            target = EntityAdvInfo(obj?.optString("target"))
        }
    }
}
