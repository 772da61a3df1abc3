/*
 * Gives JSONArray an inline loop over its object elements. The index passed on is the array
 * position, so skipped elements leave gaps.
 */
package com.allavio.android.app.order.entity

import org.json.JSONArray
import org.json.JSONObject

/** 按下标遍历 JSONArray 中的对象元素（不是对象的元素跳过） */
inline fun JSONArray.forEach(action: (index: Int, obj: JSONObject) -> Unit) {
    for (index in 0 until length()) {
        val obj = optJSONObject(index) ?: continue
        action(index, obj)
    }
}
