/*
 * Holds an upload target (bucket, region) and a set of temporary access credentials, all read from
 * one JSON object by FormatByJSON. requestId, bucket and region come from the top level. rrn and
 * AssumedRoleId come from the nested AssumedRoleUser object, and the token, key id, key secret and
 * expiration come from the nested Credentials object. Everything else is plain getters and setters
 * read after parsing.
 */
package com.allavio.android.user.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 上传AliYun实体
 */
public final class UploadEntity extends BasicEntity {
    public final String getBucket() {
        return this.bucket;
    }

    public final void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getRrn() {
        return this.rrn;
    }

    public final void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public final String getAssumedRoleId() {
        return this.assumedRoleId;
    }

    public final void setAssumedRoleId(String assumedRoleId) {
        this.assumedRoleId = assumedRoleId;
    }

    public final String getSecurityToken() {
        return this.securityToken;
    }

    public final void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    public final void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public final void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public final String getExpiration() {
        return this.expiration;
    }

    public final void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        // A missing parent object sets its fields to null, while a missing key inside a present
        // object gives an empty string. For example, an object without Credentials leaves all four
        // credential fields null, even when bucket is filled.
        this.setRequestId(object == null ? null : object.optString("requestId"));
        this.setBucket(object == null ? null : object.optString("bucket"));
        this.setRegion(object == null ? null : object.optString("region"));
        JSONObject roleUser = object == null ? null : object.optJSONObject("AssumedRoleUser");
        this.setRrn(roleUser == null ? null : roleUser.optString("rrn"));
        this.setAssumedRoleId(roleUser == null ? null : roleUser.optString("AssumedRoleId"));
        JSONObject credentials = object == null ? null : object.optJSONObject("Credentials");
        this.setSecurityToken(credentials == null ? null : credentials.optString("SecurityToken"));
        this.setAccessKeyId(credentials == null ? null : credentials.optString("AccessKeyId"));
        this.setAccessKeySecret(credentials == null ? null : credentials.optString("AccessKeySecret"));
        this.setExpiration(credentials == null ? null : credentials.optString("Expiration"));
    }

    /**
     * These empty defaults last only until FormatByJSON runs, because it assigns every field
     * either a parsed string or null.
     */
    private String requestId = "";
    private String bucket = "";
    private String region = "";
    private String rrn = "";
    private String assumedRoleId = "";
    private String securityToken = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration = "";
}
