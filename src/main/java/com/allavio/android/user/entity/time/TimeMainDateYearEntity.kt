/*
 * Parses a year and its months from JSON, turning each month object into a child-type month entity
 * so the year can head a group of months in a grouped list.
 */
package com.allavio.android.user.entity.time

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter

import org.json.JSONObject

class TimeMainDateYearEntity(viewType: Int) : BasicEntity(viewType){
    var year:String = ""

    var monthList:ArrayList<TimeMainDateMonthEntity> = arrayListOf()

    constructor(viewType: Int,obj: JSONObject?) : this(viewType){obj?.let { FormatByJSON(it)  }}

    override fun FormatByJSON(json: JSONObject) {
        year = json.optString("year")

        // Months are appended to the existing list, so parsing a second object into the same
        // entity adds to the months already there.
        if (json.has("month")){
            val mArray = json.optJSONArray("month")
            for(i in 0 until mArray.length()){
                monthList.add(TimeMainDateMonthEntity(GroupedRecyclerViewAdapter.TYPE_CHILD, mArray.optJSONObject(i)))
            }

        }
    }
}
