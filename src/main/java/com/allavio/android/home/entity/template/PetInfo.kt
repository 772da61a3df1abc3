/*
 * Holds a pet's age text, birth date, a right-side image and a target parsed from JSON, with each
 * string defaulting to empty when absent.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class PetInfo:BasicEntity {

    var age_text: String = ""
    var birth_date: String = ""
    var right_img: ImagesEntity = ImagesEntity()
    var target: EntityAdvInfo = EntityAdvInfo()

    constructor()

    constructor(json: JSONObject?):this(){
        this.FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject?){
        age_text = json?.optString("age_text") ?: ""
        birth_date = json?.optString("birth_date") ?: ""
        // The image and target are filled in place on the default instances created with the
        // fields, not replaced with new objects.
        right_img.FormatByJSON(json?.optJSONObject("right_img"))
        target.FormatByJSON(json?.optJSONObject("target"))
    }

}
