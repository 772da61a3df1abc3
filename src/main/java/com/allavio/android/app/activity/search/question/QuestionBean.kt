/*
 * Turns one question search result from JSON into a list row with item type 1002, copying its text
 * fields and collecting up to three pet labels into list, which SearchQuestionAdapter shows as
 * tags.
 */
package com.allavio.android.app.activity.search.question

import android.text.TextUtils
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import org.json.JSONObject

class QuestionBean: BasicEntity{
    /**
     * Labels are added in the order ptname, age, star, each only when its value is neither empty
     * nor the literal text "null"; star is also skipped when it equals "未知".
     */
    var list=ArrayList<String>()
     var detail: String?=null
     var userPhoto: String?=null
     var username: String?=null
     var statusName: String?=null
     var right_top_text: String?=null
     var target: EntityAdvInfo?=null
    constructor(jsonObject: JSONObject): super(){
        // 1002 must match the type SearchQuestionAdapter registers for item_search_question and
        // checks in convert, because that branch casts the item to QuestionBean.
        itemType=1002
        detail=jsonObject.optString("detail")
        userPhoto=jsonObject.optString("userPhoto")
        username=jsonObject.optString("username")
        statusName=jsonObject.optString("statusName")
        right_top_text=jsonObject.optString("right_top_text")
        // When petInfo is absent the safe call gives null, which TextUtils.isEmpty treats as
        // empty, so the non-safe call inside the block runs only when petInfo exists.
        if(!TextUtils.isEmpty(jsonObject.optJSONObject("petInfo")?.optString("ptname"))&& !jsonObject.optJSONObject("petInfo")?.optString("ptname").equals("null")){
            list.add(jsonObject.optJSONObject("petInfo").optString("ptname"))
        }
        if(!TextUtils.isEmpty(jsonObject.optJSONObject("petInfo")?.optString("age"))&& !jsonObject.optJSONObject("petInfo")?.optString("age").equals("null")){
            list.add(jsonObject.optJSONObject("petInfo").optString("age"))
        }
        if(!TextUtils.isEmpty(jsonObject.optJSONObject("petInfo")?.optString("star"))&& !jsonObject.optJSONObject("petInfo")?.optString("star").equals("null")&&!jsonObject.optJSONObject("petInfo")?.optString("star").equals("未知")){
            list.add(jsonObject.optJSONObject("petInfo").optString("star"))
        }
        // optJSONObject returns null when "target" is missing, so in that case EntityAdvInfo is
        // built from null.
        target= EntityAdvInfo(jsonObject.optJSONObject("target"))
    }
}
