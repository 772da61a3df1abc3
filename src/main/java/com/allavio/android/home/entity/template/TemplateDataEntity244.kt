/*
 * Parses a topic block made of a background title, topics from the lists key and a change
 * descriptor with three integer ids. The list is cleared before it is refilled, so each
 * formatByJSON call keeps only the latest topics.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class TemplateDataEntity244 {
    var bg_title: String? = null
    var change: Change? = null
    var list: MutableList<TemplateDataEntity244Content> = ArrayList()

    fun formatByJSON(json: JSONObject?) {
        bg_title = json?.optString("bg_title")
        list.clear()
        val lists = json?.optJSONArray("lists")
        if (lists != null) {
            for (index in 0 until lists.length()) {
                // optJSONObject yields null for a non-object element, and the resulting entry then
                // has null strings and entities built from null.
                list.add(TemplateDataEntity244Content(lists.optJSONObject(index)))
            }
        }
        change = Change(json?.optJSONObject("change"))
    }

    class Change(json: JSONObject?) {
        var tdid: Int? = 0
        var type_id: Int? = 0
        var menu_param: Int? = 0

        init {
            // With a null json all three ids become null; with a present object a missing key
            // gives 0.
            tdid = json?.optInt("tdid")
            type_id = json?.optInt("type_id")
            menu_param = json?.optInt("menu_param")
        }
    }

    class TemplateDataEntity244Content(json: JSONObject?) {
        /**
         * Fields are read once at construction; there is no method to parse again.
         */
        var topic_name: String? = json?.optString("topic_name")
        var recommend: String? = json?.optString("recommend")
        var cover: ImagesEntity? = ImagesEntity(json?.optJSONObject("cover"))
        var target: EntityAdvInfo? = EntityAdvInfo(json?.optJSONObject("target"))
    }

}
