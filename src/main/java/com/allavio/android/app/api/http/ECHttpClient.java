/*
 * Collects everything one network request needs in a builder, then hands the whole builder to an
 * engine factory. That factory creates the engine that sends the request. The client creates its
 * engine once, in its constructor, and each call such as httpGet or upload only forwards to that
 * engine. So every builder setting must be in place before builder() is called. By default the
 * builder uses the xUtils engine factory, an empty base URL and URL, no parameters, an empty
 * object array and an empty file list.
 */
package com.allavio.android.app.api.http;

import android.content.Context;

import com.allavio.android.app.api.http.factory.HttpEngineProduce;
import com.allavio.android.app.api.http.factory.XutilsHttpEngineFactory;
import com.allavio.android.app.api.http.interfase.IHttpEngine;
import com.allavio.android.app.api.http.listener.HttpRequestCallBackListener;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.listener.RequestCallBackListener;
import com.allavio.android.app.base.basic.BasicApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网络请求的入口：由 ECHttpClientBuilder 收集地址、参数与监听，再交给引擎（默认 xUtils）执行
 */
public class ECHttpClient {
    /**
     * Created once for each client and never replaced; each request method forwards to it.
     */
    private final IHttpEngine engine;

    private ECHttpClient(ECHttpClientBuilder builder) {
        // The factory receives the builder itself, so the engine can read the URL, parameters,
        // files and listeners through the builder's getters.
        engine = builder.engineProduce.createHttpEngine(builder);
    }

    public void httpGet() {
        engine.httpGet();
    }

    public void httpPost() {
        engine.httpPost();
    }

    public void httpPut() {
        engine.httpPut();
    }

    public void httpDelete() {
        engine.httpDelete();
    }

    public void upload() {
        engine.upload();
    }

    public void downLoad() {
        engine.download();
    }

    public static class ECHttpClientBuilder {
        /**
         * Default engine source. setEngineProduce replaces it, and the change takes effect at the
         * next builder() call.
         */
        private HttpEngineProduce engineProduce = new XutilsHttpEngineFactory();
        private Context context;
        private int requestCode;
        /**
         * Starts as "" and setBaseUrl turns null into "", so getBaseUrl never returns null. url
         * has no such guard.
         */
        private String baseUrl = "";
        private String url = "";
        /**
         * Final and returned as is by getParams. Both setParam overloads add to this one map, and
         * a key set twice keeps its last value.
         */
        private final HashMap<String, String> params = new HashMap<String, String>();
        private Object[] objects = new Object[]{};
        private String fileKey;
        private ArrayList<File> files = new ArrayList<File>();
        private String saveFilePath;
        private OnPostResultListener listener;
        private HttpRequestCallBackListener httpRequestCallBackListener;
        private RequestCallBackListener callBackListener;

        /**
         * Each call creates a new client and a new engine from the current settings, so one
         * builder can be changed and built again.
         */
        public ECHttpClient builder() {
            return new ECHttpClient(this);
        }

        public ECHttpClientBuilder setEngineProduce(HttpEngineProduce engineProduce) {
            this.engineProduce = engineProduce;
            return this;
        }

        public ECHttpClientBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 没有设定时为应用的 Context
         */
        public Context getContext() {
            // Falls back to the application context when none was set, so an engine can be built
            // without calling setContext.
            return context != null ? context : BasicApplication.getMyContext();
        }

        public ECHttpClientBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public ECHttpClientBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl == null ? "" : baseUrl;
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public ECHttpClientBuilder setUrl(String url) {
            // Unlike setBaseUrl, a null URL is stored as given.
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public ECHttpClientBuilder setParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ECHttpClientBuilder setParam(HashMap<String, String> values) {
            if (values != null) {
                // A null map is ignored. Keys already present are overwritten by the new values.
                params.putAll(values);
            }
            return this;
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public ECHttpClientBuilder setObjects(Object... objects) {
            // Keeps the array reference. If a caller passes an explicit array and changes it after
            // this call, getObjects shows the change. Calling with no arguments stores an empty
            // array.
            this.objects = objects;
            return this;
        }

        public Object[] getObjects() {
            return objects;
        }

        public ECHttpClientBuilder setFileKey(String fileKey) {
            this.fileKey = fileKey;
            return this;
        }

        public String getFileKey() {
            return fileKey;
        }

        public ECHttpClientBuilder setFileList(ArrayList<File> files) {
            // Replaces the default empty list. Null is stored as given, so getFiles can then
            // return null.
            this.files = files;
            return this;
        }

        public ArrayList<File> getFiles() {
            return files;
        }

        public ECHttpClientBuilder setSaveFilePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
            return this;
        }

        public String getSaveFilePath() {
            return saveFilePath;
        }

        public ECHttpClientBuilder setOnPostResultListener(OnPostResultListener listener) {
            this.listener = listener;
            return this;
        }

        public OnPostResultListener getListener() {
            return listener;
        }

        public ECHttpClientBuilder setHttpRequestCallBackListener(HttpRequestCallBackListener listener) {
            this.httpRequestCallBackListener = listener;
            return this;
        }

        public HttpRequestCallBackListener getHttpRequestCallBackListener() {
            return httpRequestCallBackListener;
        }

        public ECHttpClientBuilder setCallBackListener(RequestCallBackListener callBackListener) {
            this.callBackListener = callBackListener;
            return this;
        }

        public RequestCallBackListener getCallBackListener() {
            return callBackListener;
        }
    }
}
