/*
 * Keeps one shared set of temporary STS credentials and a bucket name, and uses them to upload
 * local image files to OSS under time-stamped object keys. A caller sets a listener, then calls
 * init. If the held credentials are still usable, init notifies the listener at once; otherwise it
 * fetches new ones from the server, stores them and then notifies. After that, asyncPutImage or
 * asyncPutOPGCImage build a configured client and upload task for each file. All state lives in
 * the fields of the instance returned by getInstance, so its callers share the credentials,
 * expiration and listener.
 */
package com.allavio.android.app.base.utils.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.allavio.android.app.api.http.listener.OnPostResultRealization;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.http.XHttpUtils;
import app.upload.OssPutTask;
import app.upload.PhotoUploader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

/**
 * Desc 阿里云上传到OSS工具类
 */
public class AliYunOssUtils {

    /**
     * Fixed endpoint host used by every client that initOSS builds.
     */
    private String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    /**
     * Only the server fetch in init sets this, so credentials passed to instance() alone pass
     * init's check as long as no earlier fetch left a value here.
     */
    private String expiration;

    public String getBucket() {
        return bucket;
    }

    private AliYunOssUtils() {

    }

    public static AliYunOssUtils aliYunOssInstance;
    /**
     * Synchronized so that concurrent first calls create only one object.
     */
    public static synchronized AliYunOssUtils getInstance() {
        if (aliYunOssInstance == null) {
            aliYunOssInstance = new AliYunOssUtils();
        }
        return aliYunOssInstance;
    }

    /**
     * Replaces the four credential fields without checking them and leaves expiration as it was,
     * so an expiration from an earlier fetch still applies to these values.
     */
    public void instance(String accessKeyId, String accessKeySecret, String securityToken, String bucket) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.bucket = bucket;
    }

    /**
     * 已有凭证时直接回调，否则先从服务端获取上传配置
     */
    public void init(Context context) {

        // Credentials already held are reused until their expiration has passed; a new fetch
        // happens when one of the four fields is empty or the token has expired.
        if (!TextUtils.isEmpty(accessKeyId)
                && !TextUtils.isEmpty(accessKeySecret)
                && !TextUtils.isEmpty(securityToken)
                && !TextUtils.isEmpty(bucket)
                && (TextUtils.isEmpty(expiration) || new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration).getExpiration() > DateUtil.getFixedSkewedTimeMillis() / 1000)) {
            // With no listener set, the caller gets no signal, though the credentials are still
            // usable.
            if (aliYunOssListener != null) {
                aliYunOssListener.onAccessKeyBack();
            }

            return;
        }

        // Only the success callback is overridden, so the listener is called only when the request
        // succeeds.
        XHttpUtils httpUtils = new XHttpUtils(1, context, new OnPostResultRealization(){

            @Override
            public void ResultSucceed(JSONObject entity, int clickPosition, Object... obj) {
                super.ResultSucceed(entity, clickPosition, obj);
                UploadEntity uploadEntity = new UploadEntity();
                uploadEntity.FormatByJSON(entity.optJSONObject("data"));
                AliYunOssUtils.this.instance(uploadEntity.getAccessKeyId(), uploadEntity.getAccessKeySecret(), uploadEntity.getSecurityToken(), uploadEntity.getBucket());
                // Set separately because instance() does not store the expiration.
                expiration = uploadEntity.getExpiration();

                if (aliYunOssListener != null) {
                    aliYunOssListener.onAccessKeyBack();
                }
            }

        });
        httpUtils.send("/upload.html?do=conf");
    }

    /**
     * @param filePath 文件路径（绝对路径）
     * @param mUIDisPlayer 界面显示
     */
    public void asyncPutImage(String filePath, PhotoUploader mUIDisPlayer) {
        // If any field is empty, nothing is uploaded and mUIDisPlayer is never handed to a task.
        // Expiration is not checked here, so init should run first.
        if (!TextUtils.isEmpty(accessKeyId)
                && !TextUtils.isEmpty(accessKeySecret)
                && !TextUtils.isEmpty(securityToken)
                && !TextUtils.isEmpty(bucket)) {

            // Example key: epet/album/2015/08/10/101335a7k2.jpg. The suffix is always .jpg, and
            // uploads in the same second differ only by the 4 random characters, which give 36^4 =
            // 1,679,616 choices.
            final String objectKey = "epet/album/" + getFileName() + getRandomString(4) + ".jpg";

            OssPutTask ossService = initOSS(accessKeyId, accessKeySecret, securityToken, mUIDisPlayer);
            ossService.setBucketName(bucket);
            ossService.upload(objectKey, filePath);
        }
    }

    /**
     * 上传图片(OPGC)
     * @param filePath 文件路径
     * @param mUIDisPlayer 上传文件的返回情况
     */
    public void asyncPutOPGCImage(String filePath, PhotoUploader mUIDisPlayer) {
        if (!TextUtils.isEmpty(accessKeyId)
                && !TextUtils.isEmpty(accessKeySecret)
                && !TextUtils.isEmpty(securityToken)
                && !TextUtils.isEmpty(bucket)) {

            // Built like the album key, but under the opgc prefix.
            final String objectKey = "epet/opgc/" + getFileName() + getRandomString(4) + ".jpg";

            OssPutTask ossService = initOSS(accessKeyId, accessKeySecret, securityToken, mUIDisPlayer);
            ossService.setBucketName(bucket);
            ossService.upload(objectKey, filePath);
        }
    }

    /**
     * 初始化OSS存储空间
     */
    public OssPutTask initOSS(String accessKeyId, String accessKeySecret, String securityToken, PhotoUploader mUIDisPlayer) {
        // A new client and task are built for each upload, using the credentials passed in but the
        // bucket field for the task.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSClient oss = new OSSClient(BasicApplication.getMyContext(), endpoint, credentialProvider, conf);
        // Turns on SDK logging on every call, not just once.
        OSSLog.enableLog();
        OssPutTask ossService = new OssPutTask(oss, bucket, mUIDisPlayer);
        return ossService;
    }

    /**
     * @param len 字符串长度
     * @return 随机字符串
     *
     * 例如：wms9
     */
    public static String getRandomString(int len) {
        // A new Random is made on each call, and each character is drawn from the 36-symbol
        // alphabet. A len of zero or less returns an empty string.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < len; i++) {
            sb.append(str.charAt(random.nextInt(str.length())));
        }
        return sb.toString();
    }

    /**
     * 获取路径
     * 例如：2015/08/10/101335
     *
     * @return String
     */
    private static String getFileName() {

        Date date = new Date(System.currentTimeMillis());
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. Its
        // slashes turn the date into folder levels, HH uses 24-hour time, and the device's default
        // time zone applies.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd/HHmmss");
        return dateFormat.format(date);
    }

    AliYunOssListener aliYunOssListener = null;
    /**
     * A single listener is kept, and each call replaces it. The method returns the shared instance
     * rather than this.
     */
    public AliYunOssUtils setAliYunOssListener(AliYunOssListener aliYunOssListener) {
        this.aliYunOssListener = aliYunOssListener;
        return getInstance();
    }

    /**
     * The base method does nothing, so subclasses override onAccessKeyBack to react when
     * credentials are ready.
     */
    public static class AliYunOssListener {
        public void onAccessKeyBack() {

        }
    }

}
