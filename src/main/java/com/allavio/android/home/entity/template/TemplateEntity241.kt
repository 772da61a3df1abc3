/*
 * Parses a scrolling layout: four images, a getCode flag and a list of categories, each giving one
 * goods list in typeList and one title in titles at the same index. Every goods item is built with
 * the background image's target.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.index.EntityGoodInfo241
import org.json.JSONObject

/**
 * 固定图片滚动布局
 */
class TemplateEntity241 : BasicTemplateEntity() {
    var bgImage: ImagesEntity? = null
    var topIcon: ImagesEntity? = null
    var receivedIcon: ImagesEntity? = null
    var codeIcon: ImagesEntity? = null
    var getCode: Boolean = false
    var typeList: ArrayList<List<EntityGoodInfo241>> = ArrayList()
    val titles: ArrayList<String> = ArrayList()
    override fun FormatByJSON(json: JSONObject?) {
        setCss(JSON.parseObject(json?.optString("css"), CssEntity::class.java))
        bgImage = ImagesEntity(json?.optJSONObject("bgimage"))
        topIcon = ImagesEntity(json?.optJSONObject("topicon"))
        receivedIcon = ImagesEntity(json?.optJSONObject("receivedCode"))
        codeIcon = ImagesEntity(json?.optJSONObject("codeImage"))
        // getBoolean, getJSONArray and getJSONObject throw JSONException when a key is missing;
        // only a null json falls back to false and zero categories.
        getCode = json?.getBoolean("getCode") ?: false
        val categoryList = json?.getJSONArray("categoryList")
        val categoryListCount = categoryList?.length() ?: 0
        // The lists are only appended to here, so a second call adds after earlier entries.
        // Example: two categories with 3 and 0 goods give typeList sizes 3 and 0 and two titles.
        for (i in 0 until categoryListCount) {
            val jsonObject = categoryList?.getJSONObject(i)
            val goodList = ArrayList<EntityGoodInfo241>()
            val goodsList = jsonObject?.getJSONArray("goodsList")
            val goodsListCount = goodsList?.length() ?: 0
            for (j in 0 until goodsListCount) {
                goodList.add(
                    EntityGoodInfo241(
                        bgImage?.getTarget(),
                        goodsList?.getJSONObject(j)
                    )
                )
            }
            typeList.add(goodList)
            titles.add(jsonObject?.optString("name") ?: "")
        }
    }


}
