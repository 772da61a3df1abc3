/*
 * Fills the existing ingredient-list and efficacy entities from their nested JSON objects once the
 * base template fields are parsed.
 */
package com.allavio.android.app.goods.entity.template

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.app.goods.entity.template.template1023.EfficacyEntity
import com.allavio.android.app.goods.entity.template.template1023.IngredientsEntity
import org.json.JSONObject

class TemplateEntity1023:BasicTemplateEntity() {
    var ingredients=IngredientsEntity()  //配料表
    var efficacy=EfficacyEntity()   //功效

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)

        // With a null json, neither sub-entity is replaced, so both keep their earlier contents.
        json?.let {
            ingredients.FormatByJSON(json.optJSONObject("ingredients"))
            efficacy.FormatByJSON(json.optJSONObject("efficacy"))

        }
    }
}
