/*
 * Holds one product of a home template list, reading id, name, prices, image and click target
 * straight from its JSON object.
 */
package com.allavio.android.home.entity.index

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

class EntityGoodInfo239 : BasicEntity {
    var gid:String= ""// 商品id
    var salePrice:String="" //商品销售价
    var littlePrice:String="" // 商品原价
    var subject:String=""//商品名称
    var image:ImagesEntity?=null
    var target:EntityAdvInfo?=null
    constructor(json: JSONObject):super(){
        gid=json.optString("gid")
        subject=json.optString("subject")
        littlePrice=json.optString("little_price")
        salePrice=json.optString("sale_price")
        // Both objects are built even when their key is absent, so image and target are never null
        // after construction. In that case the nested entities receive a null JSON object.
        image= ImagesEntity(json.optJSONObject("image"))
        target=EntityAdvInfo(json.optJSONObject("target"))
    }
}
