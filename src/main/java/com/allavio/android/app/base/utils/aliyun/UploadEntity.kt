/*
 * Holds temporary access credentials and the upload bucket and region, read from a JSON response.
 * FormatByJSON runs the base parsing first, then reads top-level keys and the nested
 * AssumedRoleUser and Credentials objects.
 */
package com.allavio.android.app.base.utils.aliyun

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

class UploadEntity : BasicEntity() {

    var requestId: String? = ""
    var rrn: String? = ""
    var assumedRoleId: String? = ""
    var securityToken: String? = ""
    var accessKeyId: String? = ""
    var accessKeySecret: String? = ""
    var expiration: String? = ""

    var bucket: String? = ""
    var region: String? = ""

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        requestId = json?.optString("requestId")
        bucket = json?.optString("bucket")
        region = json?.optString("region")
        // optString returns an empty string for a missing key, but a null json or an absent nested
        // object sets these fields to null through the safe calls.
        val roleUser = json?.optJSONObject("AssumedRoleUser")
        rrn = roleUser?.optString("rrn")
        assumedRoleId = roleUser?.optString("AssumedRoleId")

        val credentials = json?.optJSONObject("Credentials")
        securityToken = credentials?.optString("SecurityToken")
        accessKeyId = credentials?.optString("AccessKeyId")
        accessKeySecret = credentials?.optString("AccessKeySecret")
        expiration = credentials?.optString("Expiration")
    }
}
