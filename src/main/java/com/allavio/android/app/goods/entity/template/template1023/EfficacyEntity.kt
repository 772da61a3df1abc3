/*
 * Parses a JSON block into a top header, a flat item list from "line2", a middle title image and
 * item groups from "list", where each element of "list" is itself an array of item objects. Each
 * nested entity fills itself through its own FormatByJSON.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class EfficacyEntity : BasicEntity() {
    var top = IngredientsTopEntity() //这里顶部标题信息
    var lineList: ArrayList<IngredientsItemEntity> = arrayListOf()  //两行数据
    var middle_title_img = ImagesEntity() //中间标题
    var list = arrayListOf<IngredientsGroupEntity>()  //成分数据
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        // Forced to 0 after the base parse, replacing any value that parse set.
        itemType=0
        jsonObject?.let { data ->
            top.FormatByJSON(data.optJSONObject("top"))
            // Items are appended and never cleared, so parsing the same entity twice duplicates
            // them.
            data.optJSONArray("line2")?.let {children ->
                val length = children.length()
                for (index in 0 until length){
                    lineList.add(IngredientsItemEntity().apply { FormatByJSON(children.optJSONObject(index)) })
                }
            }

            middle_title_img.FormatByJSON(data.optJSONObject("middle")?.optJSONObject("title_img"))

            data.optJSONArray("list")?.let {children ->
                var length = children.length()
                var index = 0
                while (index < length){
                    // Each inner array becomes one group in order; for example [[a,b],[c]] yields
                    // two groups holding two and one items.
                    children.optJSONArray(index++).let{array->
                        list.add(IngredientsGroupEntity().apply {
                            array.let {
                                for(i in 0 until array.length()){
                                    listData.add(IngredientsItemEntity().apply{FormatByJSON(array.optJSONObject(i))})
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
