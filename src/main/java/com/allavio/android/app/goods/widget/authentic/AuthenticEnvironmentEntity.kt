/*
 * Parses a warehouse environment block from the "data" object into up to three readings:
 * temperature, humidity and inspection time. Each reading is built only when its key is present
 * and its object has at least one field; otherwise that property stays null.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticEnvironmentEntity(item: JSONObject, itemType: Int) : BasicEntity(itemType) {
    var temperature: AuthenticEnvironmentItemEntity? = null
    var humidity: AuthenticEnvironmentItemEntity? = null
    var inspectionTime: AuthenticEnvironmentItemEntity? = null

    /**
     * The init block follows the three declarations, so their null initializers run first and do
     * not overwrite the parsed values.
     */
    init {
        setItemType(itemType)
        FormatByJSON(item)
    }

    override fun FormatByJSON(item: JSONObject) {
        super.FormatByJSON(item)
        val jsonObject = item.optJSONObject("data")
        // For example "temperature": {} has length 0 and leaves temperature null.
        if (jsonObject.has("temperature") && jsonObject.optJSONObject("temperature")
                .length() > 0
        ) {
            val temperatureJson = jsonObject.optJSONObject("temperature")
            temperature = AuthenticEnvironmentItemEntity(temperatureJson)
        }
        if (jsonObject.has("humidity") && jsonObject.optJSONObject("humidity")
                .length() > 0
        ) {
            val humidityJson = jsonObject.optJSONObject("humidity")
            humidity = AuthenticEnvironmentItemEntity(humidityJson)
        }
        if (jsonObject.has("inspection_time") == true && jsonObject.optJSONObject("inspection_time")
                .length() > 0
        ) {
            val inspectionTimeJson = jsonObject.optJSONObject("inspection_time")
            inspectionTime = AuthenticEnvironmentItemEntity(inspectionTimeJson)
        }
    }
}
