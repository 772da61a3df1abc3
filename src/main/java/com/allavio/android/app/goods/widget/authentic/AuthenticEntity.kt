/*
 * Parses one tab of the quality data into its tab name and a content list of typed entities chosen
 * by each element's "type" string.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticEntity(item: JSONObject) : BasicEntity() {
    var tabName = ""
    var content: MutableList<BasicEntity> = ArrayList()
    override fun FormatByJSON(item: JSONObject) {
        super.FormatByJSON(item)
        tabName = item.optString("tab_name")
        val array = item.optJSONArray("content")
        // Clearing first makes a repeated parse replace the list instead of appending to it.
        content.clear()
        val len = array.length()
        for (index in 0 until len) {
            var entity: BasicEntity? = null
            val jsonObject = array.optJSONObject(index)
            val type = jsonObject.optString("type")
            // "title" gives a title entity, "previewImgs" an image entity with 1, "warehouseTemp"
            // an environment entity with 5, "testReport" and "singleImg" report entities with 2
            // and 4, "video" a video entity; any other type is dropped.
            if ("title" == type) {
                entity = AuthenticTitleEntity(jsonObject)
            } else if ("previewImgs" == type) {
                entity = AuthenticImageEntity(jsonObject, 1)
            } else if ("warehouseTemp" == type) {
                entity = AuthenticEnvironmentEntity(jsonObject, 5)
            } else if ("testReport" == type) {
                entity = AuthenticReportEntity(jsonObject, 2)
            } else if ("singleImg" == type) {
                entity = AuthenticReportEntity(jsonObject, 4)
            } else if ("video" == type) {
                entity = AuthenticVideoEntity(jsonObject)
            }
            if (entity != null) {
                content.add(entity)
            }
        }
    }

    /**
     * This init block comes after the property declarations, so content already exists when
     * FormatByJSON runs.
     */
    init {
        FormatByJSON(item)
    }
}
