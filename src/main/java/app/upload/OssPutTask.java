/*
 * Uploads one local file to an OSS bucket through the OSS Android SDK and relays progress, success
 * and failure to a PhotoUploader. upload checks the key and the file, then builds a
 * PutObjectRequest with a progress callback. It then starts an asynchronous put, whose completion
 * callback posts the result. The bucket name can be replaced before upload is called.
 */
package app.upload;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.File;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssPutTask {
    private PhotoUploader progressHandler;
    public OSS ossClient;
    private String bucketName;

    public OssPutTask(OSS ossClient, String bucketName, PhotoUploader progressHandler) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
        this.progressHandler = progressHandler;
    }

    /**
     * Returns without calling the PhotoUploader when the key is empty or the file does not exist,
     * so the listener hears nothing in those cases.
     */
    public void upload(final String ossKey, String localFile) {
        final long start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        final String objectKey = ossKey;
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        // 文件是否存在
        File file = new File(localFile);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFile);
        // 监听上传进度
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplies before dividing so the long arithmetic keeps precision: 512 of 2048
                // bytes gives 51200 / 2048 = 25 percent.
                int percent = (int) (currentSize * 100 / totalSize);
                progressHandler.postProgress(percent);
                progressHandler.postText("上传进度: " + String.valueOf(percent) + "%");
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // Elapsed seconds are measured from the start time captured when upload began.
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - start) / 1000.0f);
                // Reports the requested key, the name the file is stored under in the bucket.
                progressHandler.postUploadSuccess(objectKey);
                progressHandler.postText("Bucket: " + bucketName + "\nObject: " + request.getObjectKey() + "\nETag: "
                        + result.getETag() + "\nRequestId: " + result.getRequestId() + "\nCallback: " + result.getServerCallbackReturnBody());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Stays empty when neither exception is present; when both are present, the
                // service message replaces the client one.
                String info = "";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    info = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    info = serviceException.toString();
                }
                progressHandler.postUploadError(info);
                progressHandler.postText(info);
            }
        });
    }

    /**
     * Affects only upload calls made afterwards, since each request reads bucketName when it is
     * built.
     */
    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

}
