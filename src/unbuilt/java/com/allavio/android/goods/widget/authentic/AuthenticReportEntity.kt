package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity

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
 */
class AuthenticReportEntity(json: JSONObject, itemType: Int) : BasicEntity(itemType) {
    // 类型
    var type = ""
    // 内容
    var data: AuthenticReportDataEntity? = null

    init {
        /*2类 两种类型共享一个示例*/
        setItemType(2)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        // type keeps the original "testReport" or "singleImg" value, the only field that tells the
        // two apart.
        type = json.optString("type")
        val optJSONObject = json.optJSONObject("data")
        // The report holds a single image object, not a list.
        data = AuthenticReportDataEntity(optJSONObject)
    }
}
