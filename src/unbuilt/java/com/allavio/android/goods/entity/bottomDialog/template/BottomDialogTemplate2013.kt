/*
 * Parses a bottom-dialog template of selectable bundle options into EntityDpMenu entries, each
 * with its info fields, tags and goods list. FormatByJSON walks the groups array and builds one
 * menu per group. It keeps a menu only if the menu has a title and at least one goods item.
 * isHasInfos then reports whether any menu was kept. entityDpMenus is only ever appended to and
 * never cleared, so each FormatByJSON call adds to what earlier calls left.
 */
package com.allavio.android.goods.entity.bottomDialog.template

import android.text.TextUtils

import com.allavio.android.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.goods.widget.collocation.EntityDpMenu
import com.allavio.android.goods.widget.collocation.EntityDpMenuGoods

import org.json.JSONObject

/**
 * 搭配选项
 */
class BottomDialogTemplate2013 : BasicTemplateEntity() {
    var title: String = ""
    val entityDpMenus = ArrayList<EntityDpMenu>()

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        title = json?.optString("title").toString()

        val array = json?.optJSONArray("groups")
        if (array != null) {
            for (index in 0 until array.length()) {
                val dpmenu = EntityDpMenu()
                val group = array.optJSONObject(index)
                val info = group.optJSONObject("info")
                dpmenu.title = info.optString("title")
                dpmenu.price = info.optString("price")
                dpmenu.param = info.optJSONObject("param")

                dpmenu.canClick = info.optString("allow_check")
                // Only the exact string "1" marks a menu as checked, so "true" or a missing key
                // leaves it false.
                dpmenu.isCheck = "1" == info.optString("is_checked")

                val tags = ArrayList<String>()
                val jsonArrayTags = info.optJSONArray("tags")
                if (jsonArrayTags != null) {
                    for (indexTag in 0 until jsonArrayTags.length()) {
                        val tag = jsonArrayTags.optString(indexTag)
                        tags.add(tag)
                    }
                }
                dpmenu.tags = tags

                val jsonArray = group.optJSONArray("goods_list")
                if (jsonArray != null) {
                    val dpmenuGoodsList = ArrayList<EntityDpMenuGoods>()
                    for (indexGoods in 0..(jsonArray.length() - 1)) {
                        val goods = jsonArray.optJSONObject(indexGoods)
                        val dpmenugoods = EntityDpMenuGoods()
                        dpmenugoods.subject = goods.optString("subject")
                        dpmenugoods.photo = goods.optString("photo")
                        dpmenugoods.target = goods.optString("target")
                        // num is set only when the key exists; otherwise EntityDpMenuGoods keeps
                        // its own default.
                        if (goods.has("num")) dpmenugoods.num = goods.optString("num")
                        dpmenuGoodsList.add(dpmenugoods)
                    }
                    dpmenu.goodslist = dpmenuGoodsList
                }
                val goodsList = dpmenu.goodslist
                // For example, a group titled "Set A" whose goods_list is an empty array is
                // dropped here and never reaches entityDpMenus.
                if (!TextUtils.isEmpty(dpmenu.title) && goodsList != null && goodsList.size > 0) {
                    entityDpMenus.add(dpmenu)
                }
            }
        }
    }

    override fun isHasInfos(): Boolean {
        return entityDpMenus.size > 0
    }


}
