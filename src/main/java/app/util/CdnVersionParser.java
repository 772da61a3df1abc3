/*
 * Reads the cdn_info JSON string from a response and, when it is neither empty nor "[]", stores
 * its cdn_version in AppConfig.pendingToken; any parse failure is caught and printed, and the
 * token stays as it was.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import app.config.AppConfig;

public class CdnVersionParser {

    public static void fetchCdnVersion(JSONObject jsonObject) {
        try {
            String cdnInfo = jsonObject.optString("cdn_info");
            if (!TextUtils.isEmpty(cdnInfo) && !"[]".equals(cdnInfo)) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(cdnInfo);
                AppConfig.pendingToken = object.getString("cdn_version");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
