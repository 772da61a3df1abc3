/*
 * Builds bottom-dialog menu entries from the JSON "groups" array. Each group's "info" object
 * supplies title, price, param, clickability, checked state and tags, and its "goods_list"
 * supplies the goods rows. A menu is kept only with a non-empty title and at least one good.
 * isHasInfos reports whether any menu was kept, so it only means something after FormatByJSON.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template

import android.text.TextUtils
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.app.goods.widget.collocation.EntityDpMenu
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods
import org.json.JSONObject

class BottomDialogTemplate2013:BasicTemplateEntity() {
    var title: String = ""//标题
    /**
     * Filled only by FormatByJSON, in the order of "groups", with skipped groups left out.
     */
    val entityDpMenus = ArrayList<EntityDpMenu>() //菜单列表
    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)

        // toString on a null result gives the text "null", so a null json stores "null" rather
        // than an empty title.
        this.title = json?.optString("title").toString()
        val groups = json?.optJSONArray("groups")
        if (groups != null) {
            for (i in 0 until groups.length()) {
                val dpMenu = EntityDpMenu()
                val item = groups.optJSONObject(i)
                val info = item!!.optJSONObject("info")
                dpMenu.setTitle(info!!.optString("title"))
                dpMenu.setPrice(info!!.optString("price"))
                dpMenu.setParam(info!!.optJSONObject("param"))
                dpMenu.setCanClick(info!!.optString("allow_check"))
                // Only the exact string "1" marks the menu checked; any other value, including a
                // missing key, leaves it unchecked.
                dpMenu.isCheck = "1" == info!!.optString("is_checked")
                val tags = ArrayList<String>()
                val tagarr = info!!.optJSONArray("tags")
                if (null != tagarr) {
                    for (j in 0 until tagarr!!.length()) {
                        val tag = tagarr!!.optString(j)
                        tags.add(tag)
                    }
                }
                dpMenu.setTags(tags)

                val goodslist = item!!.optJSONArray("goods_list")
                if (null != goodslist) {
                    val slist = ArrayList<EntityDpMenuGoods>()
                    for (j in 0 until goodslist!!.length()) {
                        val objgoods = goodslist!!.optJSONObject(j)
                        val goods = EntityDpMenuGoods()
                        goods.setSubject(objgoods!!.optString("subject"))
                        goods.setPhoto(objgoods!!.optString("photo"))
                        goods.setTarget(objgoods!!.optString("target"))
                        // num is set only when the key exists, so a missing key keeps the
                        // EntityDpMenuGoods default.
                        if (objgoods!!.has("num")) {//商品数，可为空
                            goods.setNum(objgoods!!.optString("num"))
                        }
                        slist.add(goods)
                    }
                    dpMenu.setGoodslist(slist)
                }
                //如果标题或商品列表为空，则不添加
                if (!TextUtils.isEmpty(dpMenu.getTitle()) && null != dpMenu.getGoodslist() && dpMenu.getGoodslist().size > 0) {
                    entityDpMenus.add(dpMenu)
                }
            }
        }
    }
    override fun isHasInfos(): Boolean {
        return entityDpMenus.size>0
    }


}
