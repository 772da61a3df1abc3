/*
 * Holds one product read from JSON in the shape sketched above the class: ids, name, prices, an
 * image address and a click target.
 */
package com.allavio.android.home.entity.index

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

//{
//                "sbid": "",//医保底部id
//                "gid": "",//商品id
//                "price": "",//商家原价
//                "sale_price": "",//商家销售价
//                "img": "",//基础图像
//                "subject": "",//名字
//                "target": {}//行为参数
//            }
class EntityGoodInfo242: BasicEntity {
    var sbid: String= ""

    var gid: String= ""

    var salePrice: String= ""

    var price: String= ""

    var subject: String= ""

     var image: String?= ""

     var target: EntityAdvInfo?=null

     var more: ImagesEntity?=null

    constructor(json: JSONObject): super(){
        sbid = json.optString("sbid")
        gid = json.optString("gid")
        subject = json.optString("subject")
        price= json.optString("price")
        salePrice = json.optString("sale_price")
        // The image is kept as a plain address from "img", not as an ImagesEntity as in
        // EntityGoodInfo239.
        image = json.optString("img")
        // target is always created, even when "target" is missing, so it is not null after
        // construction.
        target = EntityAdvInfo(json.optJSONObject("target"))
    }
}
