/*
 * Parses a menu grid with a column count and one image entry per menu object.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class TemplateDataEntity246 {
    var menu_column: Int? = 1
    var menus: ArrayList<ImagesEntity> = ArrayList()

    constructor(json: JSONObject?) {
        val jMenus = json?.optJSONArray("menus")
        // menu_column starts at 1, but becomes null for a null json and 0 when the key is missing.
        menu_column = json?.optInt("menu_column")
        menus.clear()
        if (jMenus != null) {
            for (index in 0 until jMenus.length()) {

                menus.add(ImagesEntity(jMenus.optJSONObject(index)))
            }

        }
    }
}
