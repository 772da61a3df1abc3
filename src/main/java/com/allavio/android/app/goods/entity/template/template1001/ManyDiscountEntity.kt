/*
 * Holds one multi-item discount entry, parsed from its JSON during construction.
 */
package com.allavio.android.app.goods.entity.template.template1001

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

/**
 * 描述：多件优惠实体类
 */
class ManyDiscountEntity(jsonObject: JSONObject) : BasicEntity() {

    //多件优惠的数量文案
    var subject_num = ""

    //多件优惠商品的优惠信息
    var subject_price = ""

    //传参优惠商品的数量
    var num: Int? = 0

    //传参多件优惠的购买类型
    var buytype: String? = ""

    //传参多件优惠的商品gid
    var gid: String? = ""

    //参数对象
    var param: String? = ""

    init {
        FormatByJSON(jsonObject)
    }

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        itemType = 0
        json?.let {
            gid = it.optString("gid")
            subject_num = it.optString("subject_num")
            subject_price = it.optString("subject_price")
            // Keeps the raw text of "param", while the lines below read the same value as an
            // object.
            param = it.optString("param")

            val paramJson = it.optJSONObject("param")
            // Without a "param" object, num and buytype become null.
            num = paramJson?.optInt("num")
            buytype = paramJson?.optString("buytype")
            // A non-empty nested gid overrides the top-level one; top gid "5" with param gid ""
            // keeps "5".
            paramJson?.optString("gid")?.takeIf { it.isNotEmpty() }?.let { gid = it }
        }
    }
}
