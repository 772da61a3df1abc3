/*
 * Parses a bottom-dialog template's left and right notice texts and its jump target from JSON,
 * after the base fields.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity
import org.json.JSONObject

class BottomDialogTemplate2012:BasicTemplateEntity() {
    var leftNotice: String? = ""//左侧文案描述
     var rightNotice: String? = ""//右侧文案描述
    var target: EntityAdvInfo = EntityAdvInfo()//跳转地址
    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        // With a null json both notices become null, and a missing key gives an empty string.
        leftNotice = json?.optString("left_notice")
        rightNotice = json?.optString("right_notice")
        target = EntityAdvInfo(json?.optJSONObject("target"))
    }
}
