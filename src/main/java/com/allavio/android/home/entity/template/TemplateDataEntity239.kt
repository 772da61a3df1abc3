/*
 * Parses a titled block with a left image, a target and a list of goods, all read in one
 * formatByJSON call.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.home.entity.index.EntityGoodInfo239
import org.json.JSONObject

class TemplateDataEntity239{
    var title: String = ""
    var left: ImagesEntity? = null
    var target: EntityAdvInfo? = null
    /**
     * formatByJSON appends to this list without clearing it, so each call adds entries after any
     * already present.
     */
    var goods: MutableList<EntityGoodInfo239> = ArrayList()
    fun formatByJSON(json: JSONObject?) {
        title = json?.optString("title") ?: ""
        // left and target are non-null after parsing even when their keys are absent, because a
        // fresh entity is built from a possibly null object.
        left = ImagesEntity(json?.optJSONObject("left"))
        target = EntityAdvInfo(json?.optJSONObject("target"))
        val goodsArray = json?.optJSONArray("goods")
        if (goodsArray != null){
            for (index in 0 until goodsArray.length()) {
                // A non-object element yields null here, and that null is still passed to
                // EntityGoodInfo239.
                val jsonObject = goodsArray.optJSONObject(index)
                goods.add(EntityGoodInfo239(jsonObject))
            }

        }
    }
}
