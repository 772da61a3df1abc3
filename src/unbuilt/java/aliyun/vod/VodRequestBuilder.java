/*
 * Builds query-parameter maps for video-on-demand upload actions and turns them into a signed GET
 * URL. A caller makes a common map with buildCommonParams and an action map with one of the three
 * action builders, then passes both with the secret to buildSignedUrl, which gets the endpoint for
 * the action name and hands everything to signRequest. Tag lists are flattened to comma-separated
 * text by joinTags, which relies on trimChar. Every builder returns a new HashMap and no state is
 * kept between calls.
 */
package aliyun.vod;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import upload.VodUploadInfo;

import sign.AliyunSignUtils;

public class VodRequestBuilder {

    private static String joinTags(List<String> tags) {
        String tasStr = "";
        // Null or empty tags give the empty string, so Tags is still put, with "" as its value.
        if (tags == null || tags.size() <= 0) {
            return tasStr;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Each tag gets a leading comma, e.g. ["cat","dog"] gives ",cat,dog", which trimChar
            // then cuts to "cat,dog".
            tasStr += "," + tags.get(i).toString();
        }
        return trimChar(tasStr, ',');
    }

    public static String trimChar(String s, char t) {
        boolean flagFront, flagBehind;
        do {
            flagFront = false;
            flagBehind = false;
            // s must be non-null; an empty string or one equal to the single character t returns
            // "".
            if (s.length() == 0 || s.equals(String.valueOf(t)))
                return "";
            int index = s.indexOf(t);
            // Each pass removes at most one t from each end, and the loop repeats while either end
            // still holds t; e.g. with t ',' the input ",,a," becomes ",a" on the first pass and
            // "a" on the second.
            s = s.substring(index == 0 ? 1 : 0, s.lastIndexOf(t) + 1 == s.length() ? s.lastIndexOf(t)
                    : s.length());

            if (s.indexOf(t) == 0)
                flagFront = true;

            if (s.lastIndexOf(t) + 1 == s.length())
                flagBehind = true;

        } while (flagFront || flagBehind);
        return s;
    }

    public static String buildSignedUrl(String actionName,
                                        Map<String, String> commonParams,
                                        Map<String, String> queryParams,
                                        String accessKeySecret){
        // The method is fixed to GET, and actionName is used only to build the endpoint; the
        // Action query value comes from queryParams.
        return signRequest(
                AliyunSignUtils.buildEndpoint(actionName),
                "GET",
                commonParams,
                queryParams,
                accessKeySecret);

    }
    public static Map<String, String> buildRefreshVideoParams(String videoId){
        Map<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("Action", "RefreshUploadVideo");

        queryParams.put("VideoId", videoId);
        return queryParams;
    }
    public static Map<String, String > buildCreateImageParams(VodUploadInfo vodInfo,
                                                              String storageLocation,String appId){

        Map<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("Action", "CreateUploadImage");

        // The image type and extension are fixed, so every image request asks for a png cover.
        queryParams.put("ImageType", "cover");
        queryParams.put("ImageExt", "png");
        queryParams.put("Title", vodInfo.getTitle());
        queryParams.put("Tags", joinTags(vodInfo.getTags()));
        queryParams.put("CateId", String.valueOf(vodInfo.getCateId()));
        queryParams.put("Description", vodInfo.getDescription());
        queryParams.put("StorageLocation", storageLocation);
        queryParams.put("UserData", vodInfo.getUserData());
        queryParams.put("AppId",appId);
        return queryParams;
    }
    public static Map<String, String> buildCreateVideoParams(VodUploadInfo vodInfo,
                                                             boolean isMultipart,
                                                             String templateGroupId,
                                                             String storageLocation,
                                                             String workFlowId,String appId){

        Map<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("Action", "CreateUploadVideo");

        queryParams.put("Title", vodInfo.getTitle());
        queryParams.put("FileName", vodInfo.getFileName());
        queryParams.put("FileSize", vodInfo.getFileSize());
        queryParams.put("Description", vodInfo.getDescription());
        queryParams.put("CoverURL", vodInfo.getCoverUrl());
        queryParams.put("CateId", String.valueOf(vodInfo.getCateId()));
        queryParams.put("Tags", joinTags(vodInfo.getTags()));
        queryParams.put("StorageLocation", storageLocation);
        queryParams.put("UserData", vodInfo.getUserData());

        // With no template group the transcode mode follows isMultipart, e.g. true gives
        // FastTranscode; with a group id set, TemplateGroupId is sent and TranscodeMode is left
        // out.
        if (TextUtils.isEmpty(templateGroupId)) {
            queryParams.put("TranscodeMode", isMultipart ? "FastTranscode" : "NoTranscode");
        } else {
            queryParams.put("TemplateGroupId", templateGroupId);
        }

        queryParams.put("WorkflowId", workFlowId);
        queryParams.put("AppId",appId);
        return queryParams;
    }

    public static Map<String, String> buildCommonParams(String accessKeyId,
                                                        String securityToken,
                                                        String requestId){

        Map<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("Format", "json");
        commonParams.put("Version", "2017-03-21");
        commonParams.put("AccessKeyId", accessKeyId);
        commonParams.put("SignatureMethod", "HMAC-SHA1");
        commonParams.put("SignatureVersion", "1.0");
        // Each call gets its own nonce from AliyunSignUtils.generateNonce.
        commonParams.put("SignatureNonce", AliyunSignUtils.generateNonce());
        commonParams.put("RequestId", requestId);

        // A null or empty security token omits SecurityToken entirely.
        if(securityToken != null && securityToken.length() > 0)
            commonParams.put("SecurityToken", securityToken);

        return commonParams;
    }



    /**
     * 创建视频请求链接
     *
     * @param endpoint          请求域名
     * @param method            请求方法: GET/POST
     * @param commonParams      公共请求参数
     * @param actionParams      请求参数
     * @param accessKeySecret   阿里云账号的AccessKey secret
     *
     * @return
     */
    private static String signRequest(String endpoint, String method,
                                      Map<String, String> commonParams,
                                      Map<String, String> actionParams,
                                      String accessKeySecret){

        // The common and action maps go to a_2.a, and its result to a_2.b; that string becomes
        // both part of the signed text and the query of the returned URL.
        Map<String, String> signParams = com.aliyun.auth.common.a_2.a(commonParams, actionParams);
        String canonicalizedQueryString = com.aliyun.auth.common.a_2.b(signParams);

        // The text to sign joins the method, the e-encoded "/" and the e-encoded query string with
        // "&".
        String stringToSign = method
                + "&"
                + com.aliyun.auth.common.a_2.e("/")
                + "&"
                + com.aliyun.auth.common.a_2.e(canonicalizedQueryString);

        String signature = com.aliyun.auth.common.a_2.c(accessKeySecret, stringToSign);
        // The result is the endpoint, "?", the same query string, then the e-encoded name
        // Signature, "=" and the e-encoded signature from a_2.c.
        return endpoint + "?" + canonicalizedQueryString + "&"
                + com.aliyun.auth.common.a_2.e("Signature")
                + "="
                + com.aliyun.auth.common.a_2.e(signature);

    }
}
