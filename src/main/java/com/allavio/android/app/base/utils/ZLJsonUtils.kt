package com.allavio.android.app.base.utils

import org.json.JSONException
import org.json.JSONObject

class ZLJsonUtils {

    companion object {


        /**
         * 添加一个字段到jsonObject中
         *
         * @param jsonObject
         * jsonObject
         * @param key
         * key
         * @param value
         * value
         */
        @Throws(JSONException::class)
        private fun addValue(jsonObject: JSONObject, key: String?, value: String?) {
            jsonObject.put(key, value)
        }
        /*
         * 向一个json对象添加key-value对
         */
        /**
         *
         * @param jsonObject
         * jsonObject
         * @param key
         * key
         * @param value
         * value
         * @return String
         */
        fun addValue(jsonObject: String, key: String, value: String): String {
            // If the input is not valid JSON, the original string comes back unchanged and the
            // error is not reported.
            var result = jsonObject
            try {
                // Parsing and serializing again can reorder keys and change number formatting
                // compared with the input text.
                val tempJson = JSONObject(jsonObject)
                // An existing key is overwritten with the new value.
                addValue(tempJson, key, value)
                result = tempJson.toString()
            } catch (e: JSONException) {
            }
            return result
        }
    }
}
