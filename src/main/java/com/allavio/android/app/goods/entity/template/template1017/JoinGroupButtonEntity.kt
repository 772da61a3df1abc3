/*
 * Parses a join-group button's text, background and font colors and its jump target from JSON.
 */
package com.allavio.android.app.goods.entity.template.template1017

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo

import org.json.JSONObject

/**
 * Describe:用于存储参团当中的按钮信息
 */
class JoinGroupButtonEntity:BasicEntity() {
    //当前的文案信息
    var text = ""
    //文本的背景色
    var bg_color = ""
    //字体的颜色
    var font_color:String? = ""
    //点击时需要跳转到下一个界面的链接
    var target:EntityAdvInfo? = null

    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        // The item type is set before the null check, so it is 0 even when the object is null.
        setItemType(0)
        jsonObject?.let { json ->
            text = json.optString("text")
            bg_color = json.optString("bg_color")
            font_color = json.optString("font_color")

            // target is recreated on every non-null call, and its parser receives null when the
            // key is absent.
            target = EntityAdvInfo().apply {
                FormatByJSON(json.optJSONObject("target"))
            }
        }
    }
}
