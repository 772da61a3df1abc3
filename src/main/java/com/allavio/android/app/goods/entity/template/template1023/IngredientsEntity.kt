/*
 * Parses the same top header, middle title image and grouped "list" layout as the efficacy block,
 * plus a bottom button image read from the "button" object inside "bottom". Each element of "list"
 * is read as a JSON array of item objects and becomes one group.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class IngredientsEntity : BasicEntity() {
    var top = IngredientsTopEntity() //这里顶部标题信息
    var middle_title_img = ImagesEntity() //中间标题
    var bottom_button = ImagesEntity() //底部按钮
    var list = arrayListOf<IngredientsGroupEntity>()  //成分数据
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        itemType=0
        jsonObject?.let { data ->
            top.FormatByJSON(data.optJSONObject("top"))
            middle_title_img.FormatByJSON(data.optJSONObject("middle")?.optJSONObject("title_img"))
            // A missing "bottom" object passes null, so the button's fields are left to its own
            // parse of null.
            bottom_button.FormatByJSON(data.optJSONObject("bottom")?.optJSONObject("button"))
            data.optJSONArray("list")?.let {children ->
                var length = children.length()
                var index = 0
                // The index is incremented inside the call, so each inner array is read exactly
                // once, in order.
                while (index < length){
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
