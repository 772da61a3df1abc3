/*
 * Holds one pet's id, name, photo and main-pet flag, read from a JSON object passed to the
 * secondary constructor.
 */
package com.allavio.android.user.entity.time

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

class TimeMainPetEntity(itemType: Int) :BasicEntity(itemType) {
    constructor(itemType: Int,obj:JSONObject?)
            :this(itemType){
        obj?.let{FormatByJSON(it)}
    }

    var petName:String =""
    var pid:String =""
    var photo:String =""
    var isMain:Boolean = false

    override fun FormatByJSON(json: JSONObject) {
        this.pid = json.optString("pid")
        this.photo = json.optString("photo")
        this.petName = json.optString("petname")
        // Only the exact string "1" sets isMain; any other value or a missing key leaves it false.
        this.isMain = "1" == json.optString("is_main")
    }
}
