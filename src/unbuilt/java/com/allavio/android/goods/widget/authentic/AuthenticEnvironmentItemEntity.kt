package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

class AuthenticEnvironmentItemEntity(json: JSONObject) {
    /**
     * "img":{
     * "url":"图片的完整URL",
     * "img":"图片存在相对地址",
     * "width":"宽度浮点数",
     * "height":"高度浮点数"
     * },
     * "val": "中间文字",
     * "left_text": "左侧文字",
     * "center_text": "中间文字",
     * "ratio": "宽高比, 宽/高"
     */
    var img: ImagesEntity? = ImagesEntity(json.optJSONObject("img"))
    /**
     * optString yields an empty string, never null, when a key is absent.
     */
    var leftText: String? = json.optString("left_text")
    var valText: String? = json.optString("val")
    var centerText: String? = json.optString("center_text")
    /**
     * optDouble yields NaN when "ratio" is absent or not a number; for example a 300 by 150 image
     * gives 2.0.
     */
    var ratio: Double? = json.optDouble("ratio")
}
