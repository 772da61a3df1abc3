/*
 * Builds template 254 from two JSON sections, "berserk" and "shareBargain", each giving a target,
 * header texts and a goods array. Each goods array is split, with the first four items going to a
 * temp list and the rest to an overflow list. The two up methods then swap one temp item with the
 * head of its overflow list, so the temp list keeps its size while items cycle through it. Both
 * sections and their "left" objects are dereferenced directly, so the JSON needs them.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo

import java.util.ArrayList

import org.json.JSONObject

/**
 * @描述：模板254
 */
class TemplateDataEntity254(jsonObject: JSONObject) {
    var title = ""//标题
    var timeTitle = ""//时间差提示语
    var stateTitle = ""//活动状态
    var begColor = ""//活动开始颜色值
    var endColor = ""//活动结束颜色值
    var bargainTitle = ""//砍价标题
    var bargainRemark = ""//砍价描述
    var listBerserk = ArrayList<TemplateGoodsDataEntity254>()//疯狂集合 第4个之后的商品
    var tempListBerserk = ArrayList<TemplateGoodsDataEntity254>() //疯狂集合 前4个商品
    var listBargain = ArrayList<TemplateGoodsDataEntity254>()//砍价集合 第4个之后的商品
    var tempListBargain = ArrayList<TemplateGoodsDataEntity254>()//砍价集合 前4个商品
    var berserkTarget = EntityAdvInfo()//疯狂广告跳转
    var bargainTarget = EntityAdvInfo()//砍价广告跳转

    init {
        var jsonObject2 = jsonObject.optJSONObject("berserk")
        var berserkLeft = jsonObject2.optJSONObject("left")
        var berserkTargetJson = jsonObject2.optJSONObject("target")
        berserkTarget = EntityAdvInfo(berserkTargetJson)
        berserkLeft.apply {
            title = optString("title")
            timeTitle = optString("timeTitle")
            stateTitle = optString("stateTitle")
            begColor = optString("begColor")
            endColor = optString("endColor")
        }
        var jsonArray = jsonObject2.optJSONArray("goods")
        listBerserk.clear()
        jsonArray?.let {
            for (index in 0 until it.length()) {
                // Example: 6 goods put indexes 0 to 3 in tempListBerserk and 4 and 5 in
                // listBerserk, while 3 goods leave listBerserk empty.
                if (index < 4) {
                    tempListBerserk.add(TemplateGoodsDataEntity254(it.optJSONObject(index)))
                } else {
                    listBerserk.add(TemplateGoodsDataEntity254(it.optJSONObject(index)))
                }
            }
        }
        jsonObject2 = jsonObject.optJSONObject("shareBargain")
        var bargainTargetJson = jsonObject2.optJSONObject("target")
        bargainTarget = EntityAdvInfo(bargainTargetJson)
        var barginLeft = jsonObject2.optJSONObject("left")
        // Only title and remark are read here; the colour and state fields come from the berserk
        // section.
        barginLeft.apply {
            bargainTitle = optString("title")
            bargainRemark = optString("remark")
        }
        jsonArray = jsonObject2.optJSONArray("goodsList")
        listBargain.clear()
        jsonArray?.let {
            for (index in 0 until it.length()) {
                if (index < 4) {
                    tempListBargain.add(TemplateGoodsDataEntity254(it.optJSONObject(index)))
                } else {
                    listBargain.add(TemplateGoodsDataEntity254(it.optJSONObject(index)))
                }
            }
        }
    }

    /**
     * Example: temp [A,B,C,D], overflow [E,F] and idx 1 give temp [A,E,C,D] and overflow [F,B].
     * With an empty overflow list the removed item becomes its only entry, so it goes back into
     * the same slot.
     */
    fun upTempListBerserk(idx: Int) {
        if (tempListBerserk.size <= idx || tempListBerserk.isEmpty()) {
            return
        }
        listBerserk.add(tempListBerserk[idx])//把该位置的数据保存到列表末尾
        tempListBerserk.removeAt(idx)//移除该位置的数据
        tempListBerserk.add(idx, listBerserk[0])//添加列表里面的第一个数据
        listBerserk.removeAt(0)//移除列表里面的第一个数据
    }

    //更新临时分享数据
    fun upTempListBargain(idx: Int) {
        if (tempListBargain.size <= idx || tempListBargain.isEmpty()) {
            return
        }
        listBargain.add(tempListBargain[idx])
        tempListBargain.removeAt(idx)
        tempListBargain.add(idx, listBargain[0])
        listBargain.removeAt(0)
    }
}
