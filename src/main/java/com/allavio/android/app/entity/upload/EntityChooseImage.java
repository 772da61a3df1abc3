/*
 * Tracks one picked image or video through upload, keeping a numeric state and a matching status
 * label that list screens read to show progress and decide whether an item may be deleted or still
 * needs sending. startUpload posts the file through XHttpUtils, and the shared RequestCallBack
 * moves the state through start, loading, success or failure and forwards each step to the
 * OnXutilUploadListener. startUploadToAliYun first asks the server for a video upload credential,
 * then hands the file to the Alibaba VOD upload client, which reports back through its own
 * callbacks. Only the four-argument constructor sets up the HTTP client and upload address, so
 * setPostResult should be called before either upload starts, or results are only logged.
 */
package com.allavio.android.app.entity.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.listenner.upload.OnXutilUploadListener;

import app.config.ApiServerConfig;
import app.device.NetworkUtils;
import app.util.CdnUrlManager;
import app.util.FileStorageUtils;
import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;

import app.upload.PhotoUploader;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public class EntityChooseImage extends EntityPhotoInfo {
    /**
     * Filled from the credential response in startUploadToAliYun; it stays null for the plain HTTP
     * upload.
     */
    private String VideoId;
    private String aid = "";
    /**
     * Shared by every startUpload call on this object; each callback sets state first, so the
     * label is current before the listener hears about it.
     */
    private RequestCallBack callBack = new RequestCallBack<String>() {
        @Override
        public void onCancelled() {
            super.onCancelled();
            LogUtils2.logInfo("onCancelled：" + EntityChooseImage.this.getPath());
            // A cancelled upload is treated as a failure: state 2 plus a failure report to the
            // listener.
            EntityChooseImage.this.setState(2);
            EntityChooseImage.this.dealBug("取消上传");
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            EntityChooseImage.this.setState(2);
            LogUtils2.logInfo("onFailure：" + EntityChooseImage.this.getPath());
            EntityChooseImage.this.dealBug("上传失败：" + msg);
        }

        public void onLoading(long total, long current, boolean isUploading) {
            // Sizes are stored before setState(5) so that setState can turn them into a percentage
            // label, for example 250 of 1000 bytes gives 25%.
            EntityChooseImage.this.fileSize = total;
            EntityChooseImage.this.UpLoadedSize = current;
            EntityChooseImage.this.setState(5);
            if (EntityChooseImage.this.postResult != null) {
                // Progress with a zero or negative total or current is not forwarded to the
                // listener, though the state and label are still updated above.
                if ((total <= 0L) || (current <= 0L)) {
                    return;
                }
                LogUtils2.logInfo("onLoading：" + current + "/" + total);
                EntityChooseImage.this.postResult.UploadSingleLoading(EntityChooseImage.this.getPath(), total, current, isUploading);
            }
        }

        public void onStart() {
            super.onStart();
            EntityChooseImage.this.setState(1);
            if (EntityChooseImage.this.postResult != null) {
                EntityChooseImage.this.postResult.UploadSingleStart(EntityChooseImage.this.getPath());
            }
        }

        public void onSuccess(ResponseInfo<String> responseInfo) {
            // State becomes 3 before the listener check; with no listener it stays 3 and dealBug
            // only writes a log line.
            EntityChooseImage.this.setState(3);
            if (EntityChooseImage.this.postResult != null) {
                LogUtils2.logInfo("onSuccess：" + responseInfo.result);
                // An empty response body counts as a failure, so state is reset to 2 even though
                // the HTTP call itself succeeded.
                if (TextUtils.isEmpty((CharSequence) responseInfo.result)) {
                    EntityChooseImage.this.setState(2);
                    EntityChooseImage.this.dealBug("上传失败：未获取到上传结果");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // The server id is read from the "aid" key before the listener is told, so
                    // getAid already holds it inside UploadSingleLoadSucceed.
                    EntityChooseImage.this.setAid(jsonObject);
                    EntityChooseImage.this.postResult.UploadSingleLoadSucceed(EntityChooseImage.this.getPath(), jsonObject);
                    LogUtils2.logJsonResponse("", responseInfo.result);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    EntityChooseImage.this.setState(2);
                    EntityChooseImage.this.dealBug("上传失败：JSON解析失败");
                    return;
                }
            }
            EntityChooseImage.this.dealBug("上传失败：请传递监听器");
        }
    };
    private Context context;
    /**
     * Resource id used only by the placeholder constructor, which shows a local drawable instead
     * of a file.
     */
    private int drawableResource = 0;
    private long fileSize = 0L;
    private HttpHandler<String> handler;
    private String httpUrl = "";
    private boolean isLocalResource = false;
    private PhotoUploader mUIDisPlayer;
    private OnXutilUploadListener postResult;
    /**
     * State codes used here: -1 placeholder, 0 already on the server, 1 waiting, 2 failed, 3
     * succeeded, 5 uploading.
     */
    private int state = 1;
    private String stateStr = "等待上传";
    private long UpLoadedSize = 0L;

    /**
     * Form field name under which startUpload attaches the file.
     */
    private String uploadKey = "file";
    private String uploadUrl = "";
    private XHttpUtils httpUtils;

    /**
     * Builds a placeholder item for a local drawable; it is marked local, so isNeedUpload returns
     * false and it is never sent.
     */
    public EntityChooseImage(int drawableResource) {
        super("");
        setDrawableResource(drawableResource);
        setState(-1);
        this.isLocalResource = true;
    }

    /**
     * Builds an item for a file at path waiting to upload; no HTTP client or upload address is
     * set, so startUpload rejects it at the address check if not sooner.
     */
    public EntityChooseImage(String path) {
        super(path);
        setState(1);
        this.aid = "";
    }

    /**
     * Builds an item for an image already on the server, identified by aid and shown via its
     * thumbnail; being marked local it is skipped by isNeedUpload.
     */
    public EntityChooseImage(String thumb, String aid) {
        super("");
        setThumb(thumb);
        setState(0);
        this.aid = aid;
        this.isLocalResource = true;
    }

    public EntityChooseImage(Context context, int netType, String path, String customUrl) {
        this(path);
        this.context = context;
        this.httpUtils = new XHttpUtils(netType, context);
        // Allows 300000 ms, five minutes, per request and up to three retries, since large files
        // may take long to send.
        this.httpUtils.httpEngine.configTimeout(300000);
        this.httpUtils.httpEngine.configRequestRetryCount(3);
        // With no custom path the default "/upload.html" is resolved; if resolveByMode returns
        // null, uploadUrl stays empty and startUpload reports an address error.
        if(TextUtils.isEmpty(customUrl)){
            customUrl = "/upload.html";
        }
        ApiServerConfig item = CdnUrlManager.getInstance().resolveByMode(customUrl);
        if (item != null) {
            this.uploadUrl = item.getBaseUrl();
        }
    }

    /**
     * Routes every failure message to the listener; it does not change state itself, so callers
     * set state 2 first where needed.
     */
    private void dealBug(String message) {
        if (this.postResult != null) {
            this.postResult.UploadSingleLoadFailed(getPath(), message);
            return;
        }
        LogUtils2.logInfo("EntityChooseImage.dealBug:请设置回调");
    }

    /**
     * Does nothing before startUpload has stored a handler; a cancelled request ends in
     * onCancelled, which marks the item failed.
     */
    public void Cancel() {
        if (this.handler != null)
            this.handler.cancel();
    }

    /**
     * Silently ignored when httpUtils is null, which is the case for every constructor except the
     * four-argument one.
     */
    public void addFile(String key, String filePath) {
        if (this.httpUtils != null)
            this.httpUtils.addFile(key, filePath);
    }

    public void addParam(String key, String value) {
        if (this.httpUtils != null)
            this.httpUtils.addPara(key, value);

    }

    public String getAid() {
        return this.aid;
    }

    public int getDrawableResource() {
        return this.drawableResource;
    }

    public String getHttpUrl() {
        return this.httpUrl;
    }

    public int getState() {
        return this.state;
    }

    public String getStateStr() {
        return this.stateStr;
    }

    public String getVideoId() {
        return this.VideoId;
    }

    /**
     * Only an item in the uploading state 5 is protected from deletion; failed, waiting and
     * finished items may be removed.
     */
    public boolean isCanDelete() {
        return this.state != 5;
    }

    public boolean isLocalResource() {
        return this.isLocalResource;
    }

    public boolean isNeedUpload() {
        // An item needs upload when it is not local and has not reached state 3; a failed item in
        // state 2 therefore still needs it.
        return !this.isLocalResource && !isUploaed();
    }

    public boolean isUploaed() {
        return this.state == 3;
    }

    public void setAid(JSONObject object) {
        // optString yields an empty string when the key is missing, so a response without "aid"
        // clears any previous id.
        if (object != null)
            this.aid = object.optString("aid");
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setDrawableResource(int drawableResource) {
        this.drawableResource = drawableResource;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setIsLocalResource(boolean isLocalResource) {
        this.isLocalResource = isLocalResource;
    }

    /**
     * A new path means a new file, so the id of the previously uploaded file is cleared.
     */
    public void setPath(String path) {
        super.setPath(path);
        this.aid = "";
    }

    public void setPostResult(OnXutilUploadListener postResult) {
        this.postResult = postResult;
    }

    /**
     * State codes with no case here, such as 4, change state but keep the previous label.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case -1:
                this.stateStr = "";
                break;
            case 0:
                this.stateStr = "";
                break;
            case 1:
                this.stateStr = "等待上传";
                break;
            case 2:
                this.stateStr = "上传失败";
                break;
            case 3:
                this.stateStr = "上传成功";
                break;
            case 5:
                // Integer division truncates the percentage, so 1 of 3 bytes shows 33%; with
                // either size still zero a generic uploading label is used instead.
                if ((this.UpLoadedSize > 0L) && (this.fileSize > 0L)) {
                    this.stateStr = 100L * this.UpLoadedSize / this.fileSize + "%";
                } else {
                    this.stateStr = "正在上传";
                }
                break;
        }
    }

    /**
     * The checks run in order network, path, key, address, and the first one that fails reports
     * once to the listener and returns without changing state.
     */
    public void startUpload() {
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            dealBug("请检查网络连接");
            return;
        }
        if (TextUtils.isEmpty(getPath())) {
            dealBug("文件地址有误：" + getPath());
            return;
        }
        if (TextUtils.isEmpty(this.uploadKey)) {
            dealBug("上传Key有误：" + this.uploadKey);
            return;
        }
        if (TextUtils.isEmpty(this.uploadUrl)) {
            dealBug("上传地址有误：" + this.uploadUrl);
            return;
        }
        // The file is added to the shared client on each call, so calling startUpload again on the
        // same object adds it again.
        addFile(this.uploadKey, getPath());
        LogUtils2.logInfo("正在上传：" + getPath() + ",上传地址：" + this.uploadUrl);
        this.handler = this.httpUtils.UploadFile(this.uploadUrl, this.callBack);
    }


    public void startUploadToAliYun() {
        // Takes the text after the last slash as the file name; a path without a slash is used
        // whole, since lastIndexOf returns -1.
        String fileName = getPath().substring(getPath().lastIndexOf('/') + 1);
        // The size is cast to int before being sent to the server as a string parameter.
        int filessize = (int) FileStorageUtils.fileSizeByPath(getPath());
        // State is set to uploading before the credential request, so the item cannot be deleted
        // while the server is being asked.
        setState(5);
        postResult.UploadSingleStart(getPath());
        XHttpUtils xhttp = new XHttpUtils(0, context, new OnPostResultListener() {
            @Override
            public void ResultSucceed(JSONObject result, int requestCode, Object... pagrams) {
                // Reads the upload address, video id and upload auth from the "data" object of the
                // credential response; the request id is read but not kept.
                JSONObject bodyJson = result.optJSONObject("data");
                String UploadAddress = bodyJson.optString("UploadAddress");
                VideoId = bodyJson.optString("VideoId");
                bodyJson.optString("RequestId");
                String UploadAuth = bodyJson.optString("UploadAuth");
                VODUploadClient uploader = new VODUploadClientImpl(context);
                VodInfo info = new VodInfo();
                info.setTitle("标题");
                info.setDesc("描述");
                // The file is queued before init and start; the credential is supplied only once
                // the client reports the upload started.
                uploader.addFile(getPath(), info);
                uploader.init(new VODUploadCallback() {
                    //成功
                    @Override
                    public void onUploadSucceed(UploadFileInfo uploadInfo) {
                        super.onUploadSucceed(uploadInfo);
                        Log.d("上传视频成功", uploadInfo.getFilePath());
                        // Posted to the main looper so state and listener updates run on the UI
                        // thread; the listener receives the credential response, not upload
                        // details.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setState(3);
                                postResult.UploadSingleLoadSucceed(getPath(), result);
                            }
                        });


                    }

                    //失败
                    @Override
                    public void onUploadFailed(UploadFileInfo uploadInfo, String code, String message) {
                        super.onUploadFailed(uploadInfo, code, message);
                        Log.d("上传视频失败", message);
                        // Failure is also posted to the main looper, marking state 2 and passing
                        // the client's message to the listener.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setState(2);
                                postResult.UploadSingleLoadFailed(getPath(), message);
                            }
                        });
                    }


                    //过期
                    @Override
                    public void onUploadTokenExpired() {
                        super.onUploadTokenExpired();
                    }

                    //重试
                    @Override
                    public void onUploadRetry(String code, String message) {
                        super.onUploadRetry(code, message);
                    }

                    //重试重新开始
                    @Override
                    public void onUploadRetryResume() {
                        super.onUploadRetryResume();
                    }

                    //开始
                    @Override
                    public void onUploadStarted(UploadFileInfo uploadInfo) {
                        super.onUploadStarted(uploadInfo);
                        // Supplies the auth and address from the server response for this file so
                        // the client can begin sending it.
                        uploader.setUploadAuthAndAddress(uploadInfo, UploadAuth, UploadAddress);
                    }

                    //上传中
                    @Override
                    public void onUploadProgress(UploadFileInfo uploadInfo, long uploadedSize, long totalSize) {
                        super.onUploadProgress(uploadInfo, uploadedSize, totalSize);
                        // Percentage of bytes sent, truncated by integer division, for example 30
                        // of 120 gives 25%.
                        Log.d("上传视频中", "上传中：" + uploadedSize * 100 / totalSize + "%");
                        setState(5);
                        // Progress is reported on whatever thread the client calls back on, with
                        // isUploading always true.
                        postResult.UploadSingleLoading(getPath(), totalSize, uploadedSize, true);
                    }
                });
                uploader.start();
            }

            @Override
            public void ResultFailed(int requestCode, String error, Object... pagrams) {
                // A failed credential request marks the item failed and the VOD client is never
                // created.
                setState(2);
                postResult.UploadSingleLoadFailed(getPath(), error);
            }

            @Override
            public void ResultFinal(int requestCode, Object... pagrams) {

            }

            @Override
            public void resultOtherMode(JSONObject result, int requestCode, Object... pagrams) {

            }

            @Override
            public void resultFirst(int requestCode, Object... pagrams) {

            }

            @Override
            public void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object... pagrams) {

            }
        });
        xhttp.addPara("filename", fileName);
        xhttp.addPara("filesize", String.valueOf(filessize));
        // The request goes to the getVideoAuth action; everything above runs only after its
        // response arrives.
        xhttp.send("/upload.html?do=getVideoAuth");
    }
}
