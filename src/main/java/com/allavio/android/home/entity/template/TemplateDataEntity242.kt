/*
 * Parses a titled goods row with a left image, reading goods from the goodsList key and attaching
 * one shared "more" image to the final goods item only.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.home.entity.index.EntityGoodInfo242
import org.json.JSONObject

class TemplateDataEntity242 {
    var title: String = ""
    var left: ImagesEntity? = null
    /**
     * formatByJSON adds to this list without clearing it first.
     */
    var goods: MutableList<EntityGoodInfo242> = ArrayList()

    fun formatByJSON(json: JSONObject?) {
        title = json?.optString("title") ?: ""
        left = ImagesEntity(json?.optJSONObject("left"))
        // Built once before the loop; when goodsList is empty or absent it is attached to nothing.
        val entity = ImagesEntity(json?.optJSONObject("more"))
        val goodsArray = json?.optJSONArray("goodsList")
        if (goodsArray != null) {
            for (index in 0 until goodsArray.length()) {
                val jsonObject = goodsArray.optJSONObject(index)
                val good = EntityGoodInfo242(jsonObject)
                //只有最后一个商品带上“更多”
                if(index == goodsArray.length() - 1){
                    good.more = entity
                }
                goods.add(good)
            }

        }
    }

}
