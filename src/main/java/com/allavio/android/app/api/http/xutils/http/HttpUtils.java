/*
 * Configures one Apache client per instance (timeouts, retries, cookies, cache expiry) and starts
 * HttpHandler tasks on an executor. By default every instance shares a three-thread pool and one
 * static GET cache keyed by full URL, so a response cached by one instance can answer another.
 * send passes the current expiry to the handler; download always passes 0, so downloads are never
 * cached.
 */
package com.allavio.android.app.api.http.xutils.http;

import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.HttpConnectionParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步 HTTP：请求在后台线程执行，回调回到主线程；GET 的回应按设定的时长缓存
 */
public class HttpUtils {
    /**
     * Shared by all instances unless configRequestThreadPoolSize gives an instance its own pool.
     */
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /** GET 回应的缓存：url -> {到期时间, 内容} */
    static final Map<String, Object[]> GET_CACHE = new HashMap<String, Object[]>();
    private static final long DEFAULT_CACHE_EXPIRY = 60 * 1000;

    private final DefaultHttpClient httpClient = new DefaultHttpClient();
    /**
     * Copied into each handler when send creates it, so a change affects only later requests.
     */
    private long currentRequestExpiry = DEFAULT_CACHE_EXPIRY;
    private ExecutorService executor = EXECUTOR;

    public HttpUtils() {
        this(15 * 1000);
    }

    /**
     * The timeout in milliseconds, 15,000 by default, applies to both connecting and reading.
     * Three retries are allowed, and the true flag also retries requests that were already sent.
     */
    public HttpUtils(int connTimeout) {
        configTimeout(connTimeout);
        configRequestRetryCount(3);
    }

    /** Requests of this instance run on a pool of their own with this many threads. */
    public HttpUtils configRequestThreadPoolSize(int size) {
        // A size of 0 or less leaves the current executor in place.
        if (size > 0) {
            executor = Executors.newFixedThreadPool(size);
        }
        return this;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        httpClient.setCookieStore(cookieStore);
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeout);
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(count, true));
        return this;
    }

    /**
     * GET 回应的缓存时长（毫秒），不大于 0 时不缓存
     */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        this.currentRequestExpiry = expiry;
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        HttpHandler<T> handler = new HttpHandler<T>(httpClient, method, url, params, callBack, null, currentRequestExpiry);
        handler.start(executor);
        return handler;
    }

    /**
     * 下载到 target；autoResume 时从已有文件的末尾续传，autoRename 时按回应的文件名改名
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callBack) {
        // Null params and expiry 0 mean no query string, no body and no cache. The target path
        // becomes a File.
        HttpHandler<File> handler = new HttpHandler<File>(httpClient, HttpMethod.GET, url, null, callBack,
                new File(target), 0);
        handler.setDownloadOptions(autoResume, autoRename);
        handler.start(executor);
        return handler;
    }
}
