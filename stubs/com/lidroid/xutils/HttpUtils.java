// Stand-in for xUtils 2's HttpUtils (lidroid, not served): real HTTP requests on a worker pool, cookies kept per instance.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private final CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private int timeout = 15 * 1000;
    private int retries = 3;
    private int poolSize = 3;
    private ExecutorService executor;
    private DefaultHttpClient httpClient;

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        this.retries = Math.max(0, count);
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int size) {
        if (size > 0 && executor == null) {
            this.poolSize = size;
        }
        return this;
    }

    /** A client whose cookie store holds the cookies the server has set so far. */
    public synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        httpClient.getCookieStore().clear();
        for (HttpCookie c : cookies.getCookieStore().getCookies()) {
            BasicClientCookie cookie = new BasicClientCookie(c.getName(), c.getValue());
            cookie.setDomain(c.getDomain());
            cookie.setPath(c.getPath());
            httpClient.getCookieStore().addCookie(cookie);
        }
        return httpClient;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        HttpHandler<T> handler = new HttpHandler<>(method, url, params, callBack, cookies, timeout, retries);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(poolSize);
            }
        }
        executor.execute(handler);
        return handler;
    }
}
