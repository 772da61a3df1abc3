/*
 * Parses one tab object from the response into its tab name and a list of typed row entities. Each
 * item of the content array is turned into an entity chosen by its type string. The number passed
 * with each entity becomes its item type.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

/**
 * 服务器给出的信息内容体
 * "data":[
 */
class AuthenticEntity(json: JSONObject) : BasicEntity() {
    // {
    // "tab_name":"正品预览",                             tab标签名称
    var tabName = ""
    /**
     * Rows are kept in response order, and only items with a recognized type are added.
     */
    var content = mutableListOf<BasicEntity>()

    init {
        // Parsing runs at construction, so the entity is filled as soon as it is built.
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        tabName = json.optString("tab_name")
        // AuthenticTitleEntity(AuthenticTitleDataEntity)  title: 文字标题以及tab下的描述
        // AuthenticImageEntity(AuthenticImageDataEntity)  previewImgs: 商品展示图片---1
        // AuthenticEnvironmentEntity["仓库温度","出货时间","仓库湿度"]  warehouseTemp:仓库温度 包含仓库温度，出货时间，仓库湿度---5
        // AuthenticReportEntity  testReport:新的检测报告 连数据直接变成了图片数据---2
        // AuthenticReportEntity  singleImg:仓库图片 图片类型 ---4
        // AuthenticVideoEntity  video:视频播放 视频类型
        val content = json.optJSONArray("content")
        // Clearing first makes a second parse replace the rows instead of appending to them.
        this.content.clear()
        val length = content.length()
        for (i in 0 until length) {
            val data = content.optJSONObject(i)
            var basicEntity: BasicEntity? = null
            // An unknown type leaves basicEntity null, so the item is skipped; for example, a type
            // of "banner" adds nothing. Both testReport and singleImg build report entities, with
            // 2 and 4 passed respectively.
            when (val type = data.optString("type")) {
                "title" -> basicEntity = AuthenticTitleEntity(data)
                "previewImgs" -> basicEntity = AuthenticImageEntity(data, 1)
                "warehouseTemp" -> basicEntity = AuthenticEnvironmentEntity(data, 5)
                "testReport" -> basicEntity = AuthenticReportEntity(data, 2)
                "singleImg" -> basicEntity = AuthenticReportEntity(data, 4)
                "video" -> basicEntity = AuthenticVideoEntity(data)
            }
            if (null != basicEntity) {
                this.content.add(basicEntity)
            }
        }
    }
}
