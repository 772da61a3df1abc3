/*
 * Parses the header that both ingredient parsers read from "top": a title image, a question icon
 * and the "tags" array as tag entities.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class IngredientsTopEntity : BasicEntity() {
    var title_img=ImagesEntity()
    var question_icon=ImagesEntity()
    var tags= arrayListOf<IngredientsTagEntity>()
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        jsonObject?.let {
            title_img.FormatByJSON(jsonObject.optJSONObject("title_img"))
            question_icon.FormatByJSON(jsonObject.optJSONObject("question_icon"))

            jsonObject.optJSONArray("tags")?.let { data ->
                val length=data.length()
                // A non-object element still adds a tag whose own fields stay at their defaults;
                // tags are appended, so repeated parses grow the list.
                for(index in 0 until length){
                    data.optJSONObject(index).let {
                        tags.add(IngredientsTagEntity().apply { FormatByJSON(it) })
                    }
                }
            }
        }
    }
}
