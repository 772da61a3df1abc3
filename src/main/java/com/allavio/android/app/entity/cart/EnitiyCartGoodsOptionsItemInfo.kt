/*
 * Holds one option line of a cart goods item, copying fields from a JSON object into mutable
 * properties; a null object leaves every field at its default.
 */
package com.allavio.android.app.entity.cart

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class EnitiyCartGoodsOptionsItemInfo(json: JSONObject?) : BasicEntity() {

    init {
        FormatByJSON(json)
    }

    var title: String = ""
    var subject: String = ""
    var gid: String = ""
    var param: JSONObject? = null
    var price: String? = ""
    var buyTypeName: String = ""
    var activityName: String = ""
    var photo: ImagesEntity? = null

    // Parsed again once the default values above have been assigned
    init {
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        // The base class parse still runs for a null object, but then this method returns and the
        // fields keep their defaults.
        json ?: return
        title = json.optString("title")
        subject = json.optString("subject")
        gid = json.optString("gid")
        buyTypeName = json.optString("buy_type_name")
        activityName = json.optString("activity_name")
        param = json.optJSONObject("param")
        // The price comes from the nested "price" object's "value" key. It is null when "price" is
        // absent or is not an object, whereas the string fields fall back to an empty string.
        price = json.optJSONObject("price")?.optString("value")
        photo = ImagesEntity(json.optJSONObject("photo"))
        // isCheck is inherited from BasicEntity; a missing "check" key yields false.
        isCheck = json.optBoolean("check")
    }

}
