package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 *  "type":"testReport",    testReport:新的检测报告 连数据直接变成了图片数据
 *  "data":{        检测报告对象
 *   "is_preview":0,        0商品预览图 1正品 1不是正常图片
 *   "img":{
 *    "animate":"",                                  gif动画
 *    "url":"",                                      图片的完整URL
 *    "height":"126",                                图片高度
 *    "img":"temp/5.jpg",                            图片存在相对地址
 *    "name":"",                                     图片的关键字
 *    "width":"126"                                  图片宽度
 *   }
 *  },
 * "text":"",
 * "is_long":0,          根据is_long属性决定显示长图或是短图（类似专题广告中的长图显示方式）
 * ---1
 */
class AuthenticReportDataEntity(json: JSONObject) : BasicEntity() {
    // 图片内容
    var img: ImagesEntity? = null

    init {
        // Item type 1 is fixed for the report image, set before parsing.
        setItemType(1)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        // Only the "img" object is read here; "text" and "is_long" sit on the enclosing report
        // entry.
        img = ImagesEntity(json.optJSONObject("img"))
        //图片的关键字
        img?.atid = json.optJSONObject("img").optString("name")
        //判断是否是预览图片
        if (json.optBoolean("is_preview") || json.optInt("is_preview") == 1) {
            img?.advid = "1"
        } else {
            img?.advid = "0"
        }
    }
}
