/*
 * Parses the cart bar block of a goods list response into flat string fields and reports whether
 * the bar should be shown. GoodsListCartView reads these fields to fill its labels, price and
 * button.
 */
package com.allavio.android.app.goods.list.entity

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo

import org.json.JSONObject

class EntityGoodsListCart : BasicEntity {
    var isShow: String = ""
    var leftLabelTitle: String = ""
    var leftLabelText: String = ""
    var middleLabelTitle: String = ""
    var middleLabelText: String = ""
    var rightButtonTitle: String = ""
    var target: EntityAdvInfo? = null

    constructor(itemType: Int) : super(itemType)

    constructor() : this(0)

    /**
     * A null object leaves every field at its default, so isShow stays empty and isShow() returns
     * false.
     */
    constructor(json: JSONObject?) : this(0) {
        if (json != null) {
            FormatByJSON(json)
        }
    }

    override fun FormatByJSON(json: JSONObject) {
        isShow = json.optString("is_show")
        val leftLabelJson = json.optJSONObject("left_label")
        leftLabelTitle = leftLabelJson?.optString("title") ?: ""
        leftLabelText = leftLabelJson?.optString("text") ?: ""
        val middleLabelJson = json.optJSONObject("middle_label")
        middleLabelTitle = middleLabelJson?.optString("title") ?: ""
        middleLabelText = middleLabelJson?.optString("text") ?: ""
        val rightButtonJson = json.optJSONObject("right_button")
        rightButtonTitle = rightButtonJson?.optString("text") ?: ""
        // target is built whether or not right_button exists, so it is non-null after any parse.
        target = EntityAdvInfo(rightButtonJson?.optString("target") ?: "")
    }

    fun show(): Boolean {
        return "1" == isShow
    }

    fun isShow():Boolean{
        return "1"==isShow
    }
}
