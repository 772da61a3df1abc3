/*
 * Holds a bottom-dialog template with a left notice, a right notice and a target. FormatByJSON
 * fills these from the left_notice, right_notice and target keys after the base class has parsed
 * its shared fields.
 */
package com.allavio.android.goods.entity.bottomDialog.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.goods.entity.basic.BasicTemplateEntity

import org.json.JSONObject

/**
 * 2012 左边是提示文字右边是去
 */
class BottomDialogTemplate2012() : BasicTemplateEntity() {
    var leftNotice: String? = ""
    var rightNotice: String? = ""
    var target: EntityAdvInfo = EntityAdvInfo()

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        leftNotice = json?.optString("left_notice")
        rightNotice = json?.optString("right_notice")
        target = EntityAdvInfo(json?.optJSONObject("target"))
    }
}
