/*
 * Holds one image in an upload list and drives its upload. The state code sets the label: -1 and 0
 * are used by local-item constructors, 1 means waiting, 2 failed, 3 done, and 5 uploading with a
 * percentage. startUpload checks the network, path, key and address, then passes the file to
 * httpUtils on a worker thread together with an internal listener. That listener updates the state
 * and forwards each event to the caller's OnSingleUploadListener. Cancel may run before or after
 * the worker receives a request handle, and two volatile fields let either order stop the request.
 */
package com.allavio.android.app.base.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.base.http.XHttpUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.web.OnSingleUploadListener;

import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.CdnUrlManager;

import app.config.ApiServerConfig;

import app.upload.PhotoUploader;

import app.device.NetworkUtils;

// 上传图片
public class EntityUploadImage extends BasicEntity {
    private String Ipath = "";// 图片地址
    private String aid = "";
    private String uploadUrl = "";
    private String uploadKey = "file";
    /**
     * Set on success to the uploaded key followed by a query holding the image's height and width.
     */
    public String aliPath = "";

    private String stateStr = "等待上传";

    private int state = 1;// 状态值,1：等待上传 2：上传失败 3：上传成功 5：正在上传

    private long UpLoadedSize = 0L;
    private long fileSize = 0L;

    private int drawableResource = 0;// 本地资源ID

    private String httpUrl = "";// 网络资源路径

    // 是否为本地资源，为true时不需要上传
    private boolean isLocalResource = false;

    /**
     * Built from a drawable resource: state -1 clears the label, and isLocalResource makes
     * isNeedUpload return false.
     */
    public EntityUploadImage(int drawableResource) {
        super(0);
        this.setDrawableResource(drawableResource);
        this.setState(-1);
        this.isLocalResource = true;
    }

    /**
     * Starts in waiting state 1; this constructor leaves httpUtils unset and uploadUrl empty.
     */
    public EntityUploadImage(String path) {
        super(0);
        this.setPath(path);
        this.setState(1);
        aid = "";
    }

    /**
     * 指定path和aid的上传图片对象
     * @param path
     * @param aid
     */
    public EntityUploadImage(String path,String aid) {
        super(0);
        this.setPath(path);
        // State 0 with isLocalResource true marks an image that already has an aid, so
        // isNeedUpload returns false.
        this.setState(0);
        this.aid = aid;
        this.isLocalResource = true;
    }

    private Context context;
    /**
     * The url argument becomes the file path through this(url). The request gets a timeout of 1000
     * * 60 * 5 = 300000 ms and 3 retries. An empty urlKey falls back to "/upload.html", and if no
     * server config resolves, uploadUrl stays empty and startUpload reports an address error.
     */
    public EntityUploadImage(Context context, int method, String url, String urlKey) {
        this(url);
        this.context = context;
        httpUtils = new XHttpUtils(method, context);
        httpUtils.httpEngine.configTimeout(1000 * 60 * 5);
        httpUtils.httpEngine.configRequestRetryCount(3);
        if (TextUtils.isEmpty(urlKey)) {
            urlKey = "/upload.html";
        }
        ApiServerConfig resolve = CdnUrlManager.getInstance().resolveByMode(urlKey);
        if (resolve != null) {
            this.uploadUrl = resolve.getBaseUrl();
        }

    }

    /**
     * @param url    上传接口的地址标识
     */
    public EntityUploadImage(Context context, String url, String key, String source) {
        super(0);
        this.context = context;
        // This call replaces the url set just above, so the path ends up as key.
        this.setPath(url);
        this.setPath(key);
        isLocalResource = false;

        // Method 0, with url used as the lookup key for the upload address.
        initHttpUtils(0, url);
    }

    /**
     * Same setup as the four-argument constructor: a five-minute timeout, 3 retries,
     * "/upload.html" when urlKey is empty, and uploadUrl set only when resolution succeeds.
     */
    private void initHttpUtils(int method, String urlKey) {
        this.httpUtils = new XHttpUtils(method, context);
        httpUtils.httpEngine.configTimeout(1000 * 60 * 5);
        httpUtils.httpEngine.configRequestRetryCount(3);
        if (TextUtils.isEmpty(urlKey)) {
            urlKey = "/upload.html";
        }
        ApiServerConfig resolve = CdnUrlManager.getInstance().resolveByMode(urlKey);
        if (resolve != null) {
            this.uploadUrl = resolve.getBaseUrl();
        }
    }

    public void setPostResult(OnSingleUploadListener mycallBack) {
        this.postResult = mycallBack;
    }

    private XHttpUtils httpUtils;

    private OnSingleUploadListener postResult;// 上传结果回调

    PhotoUploader mUIDisPlayer;


    /**
     * 处理错误
     * @param msg 错误信息
     */
    private void dealBug(String msg)
    {
        // Reports a failure with the current path. The state is not changed here, so a check that
        // fails in startUpload leaves the state as it was.
        if(null != postResult)
        {
            postResult.UploadSingleLoadFailed(getPath(),msg);
        }
        else
        {
            LogUtils2.logInfo("EntityChooseImage.dealBug:请设置回调");
        }
    }
    /**
     * Internal listener handed to PhotoUploader. It sets the state first and then forwards to
     * postResult. Start, progress and failure are reported with getPath(), while success passes on
     * the server's key.
     */
    private OnSingleUploadListener callBack = new OnSingleUploadListener() {
        @Override
        public void UploadSingleStart(String imgKey) {
            setState(1);
            if (null != postResult) {
                postResult.UploadSingleStart(getPath());
            }
        }

        @Override
        public void UploadSingleLoadSucceed(String imgKey, JSONObject jsonObject) {
            setState(3);
            String tag = "";
            FileInputStream is = null;
            // The local file is decoded only to read its dimensions for the tag. If the file
            // cannot be opened, the tag stays empty and aliPath ends with a bare "?".
            try {
                is = new FileInputStream(getPath());
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                tag = "h=" + bitmap.getHeight() + "&w=" + bitmap.getWidth();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // For example, imgKey "img/a.jpg" for an 800x600 photo gives "img/a.jpg?h=600&w=800".
            aliPath = imgKey + "?" + tag;
            LogUtils2.logInfo("-----UploadSingleLoadSucceed-----" + imgKey);

            if (null != postResult) {
                postResult.UploadSingleLoadSucceed(imgKey, jsonObject);
            }
        }

        @Override
        public void UploadSingleLoadFailed(String url, String s) {

            setState(2);
            dealBug("上传失败："+s);
        }

        @Override
        public void UploadSingleLoading(String imgKey, long fileSize, long UpLoadedSize, boolean isUploadComplete) {
            // The sizes are stored before setState(5) so the percentage label uses this event's
            // numbers.
            EntityUploadImage.this.fileSize = fileSize;
            EntityUploadImage.this.UpLoadedSize = UpLoadedSize;
            setState(5);
            if (null != postResult) {
                // Progress reaches the caller only once both sizes are positive.
                if (fileSize > 0 && UpLoadedSize > 0) {
                    LogUtils2.logInfo("onLoading：" + UpLoadedSize + "/" + fileSize);
                    postResult.UploadSingleLoading(getPath(), fileSize, UpLoadedSize,
                            isUploadComplete);
                }
            }
        }
    };

    public boolean isCanDelete() {
        // Only an upload in progress, state 5, blocks deletion.
        return state != 5;
    }

    public String getPath() {
        return Ipath;
    }

    public String getAid() {
        return aid;
    }

    public void setPath(String path) {
        Ipath = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                stateStr = "";
                break;
            case 1:
                stateStr = "等待上传";
                break;
            case 2:
                stateStr = "上传失败";
                break;
            case 3:
                stateStr = "上传成功";
                break;
            case 5:
                // Long division truncates: 1023 of 2048 bytes gives 102300 / 2048 = 49%.
                if (UpLoadedSize > 0 && fileSize > 0)
                    stateStr = UpLoadedSize * 100 / fileSize + "%";
                else
                    stateStr = "正在上传";
                break;
            case -1:
                stateStr = "";
                break;
            default:
                break;
        }
    }
    public boolean isLocalResource() {
        return isLocalResource;
    }

    public void setIsLocalResource(boolean locarlUrl) {
        this.isLocalResource = locarlUrl;
    }

    /**
     * 是不是需要上传,
     *
     * @return
     */
    public boolean isNeedUpload() {

        // True only for remote items that have not reached state 3, so both waiting (1) and failed
        // (2) items count.
        return !isLocalResource && !isUploaed();
    }

    public String getStateStr() {
        return stateStr;
    }

    /**
     * 是否已经上传
     *
     * @return
     */
    public boolean isUploaed() {
        return state == 3;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public void setDrawableResource(int drawableResource) {
        this.drawableResource = drawableResource;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void addParam(String key, String value) {
        if (httpUtils != null)
            httpUtils.addPara(key, value);
    }

    public void addFile(String key, String value) {
        if (httpUtils != null)
            httpUtils.addFile(key, value);
    }

    /**
     * optString gives an empty string when the object has no aid; a null object leaves aid
     * unchanged.
     */
    public void setAid(JSONObject object) {
        if (null != object)
            aid = object.optString("aid");
    }

    private volatile HttpHandler<String> handler;
    private volatile boolean cancelled = false;

    /**
     * 开始上传
     */
    public void startUpload() {
        // The checks run in this order, and the first one that fails is reported through dealBug;
        // no thread starts in that case.
        if (!NetworkUtils.isNetworkAvailable(context))
            dealBug("请检查网络连接");
        else if (TextUtils.isEmpty(getPath()))
            dealBug("文件地址有误："+getPath());
        else if (TextUtils.isEmpty(uploadKey))
            dealBug("上传Key有误："+uploadKey);
        else if (TextUtils.isEmpty(uploadUrl))
            dealBug("上传地址有误："+uploadUrl);
        else {
            // Reset so that a Cancel from an earlier attempt does not stop this one.
            cancelled = false;
            new Thread(new Runnable() {
                public void run() {
                    mUIDisPlayer = new PhotoUploader(null, null, null, context, callBack);
                    addFile(uploadKey, getPath());
                    LogUtils2.logInfo("正在上传：" + getPath()+",上传地址："+uploadUrl);

                    // The handle is published only after this call returns. If Cancel ran in the
                    // meantime it found no handle, so the flag is checked here and the request is
                    // cancelled.
                    HttpHandler<String> h = httpUtils.UploadFileToAli(getPath(), mUIDisPlayer);
                    handler = h;
                    if (cancelled && h != null)
                        h.cancel();
                }

            }).start();
        }
    }

    public void Cancel() {
        // The flag is set before the handle is read, so whichever side runs second sees the
        // other's write and cancels the request.
        cancelled = true;
        HttpHandler<String> h = handler;
        if (h != null)
            h.cancel();
    }
}
