/*
 * Holds the data for the goods list's bottom cart bar, parsed from JSON: a visibility flag, the
 * left and middle label title/text pairs, and the right button's title and target. You can
 * construct it with a JSONObject, which fills the fields through FormatByJSON. You can also
 * construct it empty and call FormatByJSON later.
 */
package com.allavio.android.goods.list.entity

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import org.json.JSONObject

class EntityGoodsListCart : BasicEntity {
    var target: EntityAdvInfo? = null
    /**
     * Kept as the raw string, and only the exact value "1" counts as shown.
     */
    private var isShow: String = ""
    var leftLabelTitle = ""
    var leftLabelText = ""
    var middleLabelTitle = ""
    var middleLabelText = ""
    var rightButtonTitle = ""
    fun isShow(): String {
        return isShow
    }

    fun setShow(isShow: String) {
        this.isShow = isShow
    }

    constructor(type: Int) : super(type)

    constructor() : this(0)

    /**
     * A null object leaves every field at its default.
     */
    constructor(obj: JSONObject?) : this(0) {
        if (obj != null) {
            FormatByJSON(obj)
        }
    }

    /**
     * Reads the three label objects; a missing one leaves its fields at their defaults.
     */
    override fun FormatByJSON(json: JSONObject) {
        isShow = json.optString("is_show")
        val leftLabel = json.optJSONObject("left_label")
        if (leftLabel != null) {
            leftLabelTitle = leftLabel.optString("title")
            leftLabelText = leftLabel.optString("text")
        }
        val middleLabel = json.optJSONObject("middle_label")
        if (middleLabel != null) {
            middleLabelTitle = middleLabel.optString("title")
            middleLabelText = middleLabel.optString("text")
        }
        val rightButton = json.optJSONObject("right_button")
        if (rightButton != null) {
            rightButtonTitle = rightButton.optString("text")
            // The target is built from the button's target string, and when right_button is absent
            // the target stays null.
            target = EntityAdvInfo(rightButton.optString("target"))
        }
    }

    fun isShowing(): Boolean {
        return "1" == isShow
    }

    /**
     * Same check as isShowing.
     */
    fun show(): Boolean {
        return "1" == isShow
    }

}
