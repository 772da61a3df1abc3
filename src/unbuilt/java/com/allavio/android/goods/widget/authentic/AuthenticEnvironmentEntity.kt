/*
 * Parses the warehouse environment row, building up to three items from its data object:
 * temperature, humidity and inspection time. Each item is set only when its key is present and its
 * object has at least one field. Otherwise the item stays null.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

/**
 * "type":"warehouseTemp",
 * "data":{
 * "temperature":{},    仓库温度
 * "humidity":{},   仓库湿度
 * "inspection_time":{}   出货时间
 * }
 * ---5
 */
class AuthenticEnvironmentEntity(json: JSONObject, itemType: Int) : BasicEntity(itemType) {
    /**
     * This stays null unless the temperature object is present and not empty, and the same rule
     * holds for the two fields below.
     */
    var temperature: AuthenticEnvironmentItemEntity? = null
    var humidity: AuthenticEnvironmentItemEntity? = null
    var inspectionTime: AuthenticEnvironmentItemEntity? = null

    init {
        // Applies the passed item type, which is 5 from the tab parser.
        setItemType(itemType)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        val jsonObject = json.optJSONObject("data")
        if (jsonObject.has("temperature")) {
            val temperatureObject = jsonObject.optJSONObject("temperature")
            // An empty object {} has length 0 and is skipped, leaving the field null.
            if (temperatureObject.length() > 0) {
                temperature = AuthenticEnvironmentItemEntity(temperatureObject)
            }
        }
        if (jsonObject.has("humidity")) {
            val humidityObject = jsonObject.optJSONObject("humidity")
            if (humidityObject.length() > 0) {
                humidity = AuthenticEnvironmentItemEntity(humidityObject)
            }
        }
        if (jsonObject.has("inspection_time")) {
            val inspection = jsonObject.optJSONObject("inspection_time")
            if (inspection.length() > 0) {
                inspectionTime = AuthenticEnvironmentItemEntity(inspection)
            }
        }
    }
}
