/*
 * Adapts an ECHttpClientBuilder to the IHttpEngine operations. The constructor builds one
 * XHttpEngine from the builder's request code, context and listener. It then copies the builder's
 * parameters, a single file, the extra objects and the HttpRequestCallBackListener into that
 * engine. The httpGet, httpPost, httpPut and httpDelete methods set the method and send to
 * getRequestUrl. upload and download instead report progress, completion and failure to the
 * builder's RequestCallBackListener, which is looked up afresh at each event.
 */
package com.allavio.android.app.api.http.xutils;

import android.text.TextUtils;

import com.allavio.android.app.api.http.ECHttpClient;
import com.allavio.android.app.api.http.interfase.IHttpEngine;
import com.allavio.android.app.api.http.listener.RequestCallBackListener;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.HashMap;

public class XutilsHttpEngine extends IHttpEngine {
    private XHttpEngine httpEngine = null;
    private ECHttpClient.ECHttpClientBuilder mBuilder;

    public XutilsHttpEngine(ECHttpClient.ECHttpClientBuilder builder) {
        this.mBuilder = builder;
        // The three-argument XHttpEngine constructor starts the request as GET.
        httpEngine = new XHttpEngine(this.mBuilder.getRequestCode(), this.mBuilder.getContext(), this.mBuilder.getListener());

        HashMap<String, String> params = builder.getParams();
        if(params != null && !params.isEmpty()){
            for(String key:params.keySet()){
                String k = params.get(key);
                // Entries with null values are skipped. The rest go through addPara in HashMap
                // iteration order.
                if(k != null){
                    addPara(key,k);
                }
            }
        }
        // When a file key is set, only the first file is attached, and getFiles() must then hold
        // at least one file. A file missing on disk is skipped by addFile.
        String fileKey = builder.getFileKey();
        if (!TextUtils.isEmpty(fileKey)) {
            //一次只用传一张图片
            //TODO 目前只处理了一张图片的上传
            File file = builder.getFiles().get(0);
            addFile(fileKey, file);
        }
        httpEngine.setObjects(this.mBuilder.getObjects());
        httpEngine.setCallBackListener(builder.getHttpRequestCallBackListener());
    }

    @Override
    public void upload() {
        // Uses its own callback, so the XHttpEngine result events and cookie saving do not happen
        // for uploads. The raw response string is passed on as is.
        httpEngine.UploadFile(getRequestUrl(), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                RequestCallBackListener callBackListener = mBuilder.getCallBackListener();
                if (callBackListener != null) {
                    callBackListener.uploadFail(msg);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RequestCallBackListener callBackListener = mBuilder.getCallBackListener();
                if (callBackListener != null) {
                    callBackListener.uploadComplate(responseInfo.result);
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                RequestCallBackListener callBackListener = mBuilder.getCallBackListener();
                if (callBackListener != null) {
                    callBackListener.uploadProgress(current, total);
                }
            }
        });
    }

    @Override
    public void download() {
        // The file is saved to the builder's save path. On success, the path of the saved file is
        // reported.
        XHttpEngine.downloadFile(getRequestUrl(), mBuilder.getSaveFilePath(), new RequestCallBack<File>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                RequestCallBackListener callBackListener = mBuilder.getCallBackListener();
                if (callBackListener != null) {
                    callBackListener.downLoadFail(msg);
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                RequestCallBackListener callBackListener = mBuilder.getCallBackListener();
                if (callBackListener != null) {
                    callBackListener.downLoadProgress(current, total);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                RequestCallBackListener callBackListener = mBuilder.getCallBackListener();
                if (callBackListener != null) {
                    callBackListener.downLoadComplate(responseInfo.result.getPath());
                }
            }
        });
    }

    /**
     * 根据不同的请求方式执行对应的请求方式
     */
    @Override
    public void httpPost() {
        // Sets POST on the engine before sending, so the method switch in excuteHttp takes the
        // POST branch.
        setHttpMethod(HttpRequest.HttpMethod.POST);
        httpEngine.send(getRequestUrl());
    }

    public void setObjects(Object... _objects) {
        httpEngine.setObjects(_objects);
    }

    public void setHttpMethod(HttpRequest.HttpMethod _method) {
        httpEngine.setHttpMethod(_method);
    }

    @Override
    public void httpPut() {
        // PUT is stored, but excuteHttp sends every method other than POST with HttpMethod.GET.
        // The same holds for httpDelete.
        setHttpMethod(HttpRequest.HttpMethod.PUT);
        httpEngine.send(getRequestUrl());
    }

    @Override
    public void httpDelete() {
        setHttpMethod(HttpRequest.HttpMethod.DELETE);
        httpEngine.send(getRequestUrl());
    }

    @Override
    public void httpGet() {
        // The current method is not reset here. A fresh engine sends GET, but after httpPost on
        // the same instance the method is still POST.
        httpEngine.send(getRequestUrl());
    }

    public String getRequestUrl() {
        String subUrl = mBuilder.getUrl();
        if (!TextUtils.isEmpty(subUrl) && (subUrl.startsWith("http://") || subUrl.startsWith("https://"))) {
            return subUrl;
        }
        return mBuilder.getBaseUrl() + mBuilder.getUrl();
    }

    public void addPara(String key, String value) {
        httpEngine.addPara(key, value);
    }

    public void addFile(String fileKey, File file) {
        httpEngine.addFile(fileKey, file);
    }

}
