/*
 * Fills upload credential fields from a JSON object: the bucket comes from the top level, and the
 * token, key pair and expiration come from its nested Credentials object. Read-only getters expose
 * the values.
 */
package app.upload;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public final class OssCredentials extends BasicEntity {
    // 服务器发送的安全令牌
    private String securityToken = "";
    // aliyun ID 用于上传
    private String accessKeyId = "";
    // aliyun KEY 用于上传
    private String accessKeySecret = "";
    // aliyun Bucket
    private String bucket = "";
    // 安全令牌的过期时间
    private String expiration = "";


    /**
     * A null argument or a missing Credentials object sets the affected fields to null, not their
     * empty defaults. A present object with a missing key yields an empty string from optString.
     */
    @Override
    public void FormatByJSON(JSONObject jsObj) {
        super.FormatByJSON(jsObj);
        if (jsObj != null) {
            String requestId = jsObj.optString("requestId");
        }
        bucket = jsObj == null ? null : jsObj.optString("bucket") ;

        if (jsObj!= null) {
            String region = jsObj.optString("region");
        }
        JSONObject assumedRoleUser = jsObj == null ? null : jsObj.optJSONObject("AssumedRoleUser") ;
        if (assumedRoleUser != null) {
            String arn = assumedRoleUser.optString("rrn");
        }
        if (assumedRoleUser != null) {
            String assumedRoleId = assumedRoleUser.optString("AssumedRoleId");
        }

        JSONObject credentials = jsObj == null ? null : jsObj.optJSONObject("Credentials") ;
        securityToken = credentials == null ? null : credentials.optString("SecurityToken");
        accessKeyId = credentials == null ? null : credentials.optString("AccessKeyId");
        accessKeySecret =credentials == null ? null :  credentials.optString("AccessKeySecret");
        expiration = credentials == null ? null : credentials.optString("Expiration");
    }


    /**
     * Getters may return null after parsing saw no data, which is why callers test them with
     * TextUtils.isEmpty.
     */
    public final String getSecurityToken() {
        return this.securityToken;
    }

    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public final String getBucket() {
        return this.bucket;
    }

    public final String getExpiration() {
        return this.expiration;
    }



}
