/*
 * Parses a strip of images plus arrowhead and propagate images from a non-null JSON object at
 * construction. images holds the home basic ImagesEntity type, while the two single images use the
 * app base type of the same simple name.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.home.entity.basic.ImagesEntity
import org.json.JSONObject

class TemplateDataEntity251(jsonObject: JSONObject) {

    val images: MutableList<ImagesEntity> = ArrayList()
    var arrowhead: com.allavio.android.app.base.entity.ImagesEntity?
    var propagate: com.allavio.android.app.base.entity.ImagesEntity?
    
    init {
        // Both single images are always built, from null when their key is absent.
        arrowhead = (com.allavio.android.app.base.entity.ImagesEntity(jsonObject.optJSONObject("arrowhead")))

        propagate = (com.allavio.android.app.base.entity.ImagesEntity(jsonObject.optJSONObject("propagate")))

        images.clear()
        val array = jsonObject.optJSONArray("images")
        if (array != null) {
            for (i in 0 until array.length()){
                val obj = array.optJSONObject(i)
                // Each entry is created empty and then filled, including from null when the
                // element is not an object.
                val entity = ImagesEntity()
                entity.FormatByJSON(obj)
                images.add(entity)
            }
        }


    }


}
