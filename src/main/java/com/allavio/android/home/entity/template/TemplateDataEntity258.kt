/*
 * Turns a template's JSON into a left and right title, a VIP block with tips, a target and a goods
 * list, and a sign block with a text, a target and one item per day. Both nested blocks are always
 * built, even when their objects are missing, so callers get blocks with empty lists rather than
 * null blocks.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import org.json.JSONObject

class TemplateDataEntity258(json: JSONObject?) {
    // 左侧标题
    var leftTitle: String? = null
    // 右侧标题
    var rightTitle: String? = null
    // VIP
    var vipToast : VipToast? = null
    // 签到
    var sign: Sign? = null

    init {
        leftTitle = json?.optString("left_title")
        rightTitle = json?.optString("right_title")
        // Read from the "vipTost" key; when that object is absent the VipToast still exists, with
        // null tips and an empty list.
        vipToast = VipToast(json?.optJSONObject("vipTost"))
        sign = Sign(json?.optJSONObject("sign"))
    }

    class VipToast(json: JSONObject?){
        var tips : String ?= null
        var target : EntityAdvInfo ?= null
        var list : MutableList<Goods> = ArrayList()
        init {
            tips = json?.optString("tips")
            target = EntityAdvInfo(json?.optJSONObject("target"))
            val jsonArray = json?.optJSONArray("list")
            list.clear()
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    // A non-object array element still adds a Goods, with null img and subject and
                    // an empty price.
                    list.add(Goods(jsonArray.optJSONObject(i)))
                }
            }
        }
    }

    class Goods(json: JSONObject?) {
        var img: String? = null
        var subject : String ?= null
        var price : String = ""
        init {
            if (json != null){
                subject = json.optString("show_threshold")
                img = json.optString("img_url")
                price = json.optString("cash")
            }
        }
    }


    class Sign(json: JSONObject?){

        var levelAppendText : String ?= null
        var target : EntityAdvInfo ?= null
        var dataList : MutableList<SignItem> = ArrayList()

        init {
            levelAppendText = json?.optString("level_appendtext")
            target = EntityAdvInfo(json?.optJSONObject("target"))
            val jsonArray = json?.optJSONArray("dataList")
            dataList.clear()
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    dataList.add(SignItem(jsonArray.optJSONObject(i)))
                }
            }
        }
    }

    class SignItem(json: JSONObject?){
        var day : Int ?= 0
        // done:1 已领取 done:0 礼物状态
        var done : Int ?= 0
        var desc : String ?= null
        var image : String ?= null
        init {
            // With a null object each field becomes null, not 0; with {} day and done are 0 and
            // desc and image are empty strings.
            day = json?.optInt("day")
            done = json?.optInt("done")
            desc = json?.optString("desc")
            image = json?.optString("image")
        }
    }

}
