/*
 * Keeps one shared set of temporary OSS credentials and uses them to upload photos under generated
 * object keys. requestAccessKey fetches credentials from the app server when any are missing or
 * expired, stores them, then fires the AccessKeyCallback. The upload methods must run after that,
 * because they return silently while any credential is empty. Each upload builds a fresh OSS
 * client and OssPutTask, and progress and results go to the supplied PhotoUploader.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultRealization;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.http.XHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

import org.json.JSONObject;

public class PhotoUploadManager {

    public static PhotoUploadManager instance;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String expiration;
    AccessKeyCallback callback = null;

    private PhotoUploadManager() {
    }

    /**
     * Formats the current time as year/month/day/hourminutesecond, so keys fall into per-day
     * folders and sort by time.
     */
    private static String getTimeStamp() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HHmmss");
        return sdf.format(date);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized PhotoUploadManager getInstance() {
        if (instance == null) {
            instance = new PhotoUploadManager();
        }
        return instance;
    }

    /**
     * Draws each character from 36 lowercase letters and digits; four characters give 36^4 =
     * 1,679,616 combinations.
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(random.nextInt(str.length()));
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * The key is acme/album/ plus the timestamp path, four random characters and .jpg, so uploads
     * within the same second get distinct names unless the suffixes match.
     */
    public void uploadAlbumImage(final String localFile,final PhotoUploader progressHandler){
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken) || TextUtils.isEmpty(bucket)) {
            return;
        }
        OssPutTask ossPutTask = createUploadTask(accessKeyId, accessKeySecret, securityToken, progressHandler);
        ossPutTask.setBucketName(bucket);
        ossPutTask.upload("acme/album/" + getTimeStamp() + PhotoUploadManager.randomString(4) + ".jpg", localFile);
    }

    /**
     * Same flow as uploadAlbumImage, with the acme/opgc/ prefix instead.
     */
    public void uploadOpgcImage(final String localFile,final PhotoUploader progressHandler) {
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken) || TextUtils.isEmpty(bucket)) {
            return;
        }
        OssPutTask ossPutTask = createUploadTask(accessKeyId, accessKeySecret, securityToken, progressHandler);
        ossPutTask.setBucketName(bucket);
        ossPutTask.upload("acme/opgc/" + getTimeStamp() + PhotoUploadManager.randomString(4) + ".jpg", localFile);
    }

    public String getBucket() {
        return bucket;
    }

    public void requestAccessKey(Context context) {
        // Refetches when any credential is empty, or when a known expiration is at or before the
        // SDK's skew-corrected current time in seconds. OSSFederationToken parses that expiration
        // into epoch seconds. An empty expiration skips the expiry check, so the stored keys are
        // reused.
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken) || TextUtils.isEmpty(bucket)
                || (!TextUtils.isEmpty(expiration) && new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration).getExpiration() <= DateUtil.getFixedSkewedTimeMillis() / 1000)) {
            new XHttpUtils(1, context, new OnPostResultRealization() {
                @Override
                public void ResultSucceed(JSONObject jsobj, int flag, Object... obj) {
                    super.ResultSucceed(jsobj, flag, obj);
                    // A response without a data object makes FormatByJSON store nulls, which the
                    // upload methods then treat as missing credentials.
                    OssCredentials credentials = new OssCredentials();
                    JSONObject data = jsobj.optJSONObject("data");
                    credentials.FormatByJSON(data);
                    setAccessKey(credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken(), credentials.getBucket());
                    // Stored separately because setAccessKey takes only the other four values.
                    expiration = credentials.getExpiration();
                    if (PhotoUploadManager.this.callback != null) {
                        PhotoUploadManager.this.callback.onAccessKeyBack();
                    }
                }
            }).send("/upload.html?do=conf");
        } else {
            // Credentials are still usable, so the callback fires at once without a request;
            // otherwise it fires only from the success path above.
            if (PhotoUploadManager.this.callback != null) {
                PhotoUploadManager.this.callback.onAccessKeyBack();
            }
        }
    }

    /**
     * Timeouts are 15 * 1000 = 15000 ms, with at most five concurrent requests and two retries
     * against a fixed endpoint. The task starts with the bucket field rather than a parameter, and
     * the upload methods set it again before uploading.
     */
    public OssPutTask createUploadTask(String accessKeyId,String accessKeySecret,String securityToken,PhotoUploader handler){
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret,securityToken);
        ClientConfiguration oc = new ClientConfiguration();
        oc.setConnectionTimeout(15 * 1000);
        oc.setSocketTimeout(15 * 1000);
        oc.setMaxConcurrentRequest(5);
        oc.setMaxErrorRetry(2);
        OSSClient ossClient = new OSSClient(BasicApplication.getMyContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, oc);

        OSSLog.enableLog();
        OssPutTask ossPutTask = new OssPutTask(ossClient, bucket,handler);
        return ossPutTask;
    }

    public void setAccessKey(String accessKeyId, String accessKeySecret, String securityToken, String bucket) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.bucket = bucket;
    }

    public static class AccessKeyCallback {
        public void onAccessKeyBack() {
        }
    }

    /**
     * Returns the singleton so a call can chain into requestAccessKey; the callback stays in place
     * for later requests until replaced.
     */
    public PhotoUploadManager setCallback(AccessKeyCallback callback) {
        this.callback = callback;
        return getInstance();
    }

}
