/*
 * Runs one HTTP request on an executor thread and reports the outcome to a RequestCallBack. start
 * calls onStart on the calling thread and queues run. run either answers a GET from the shared
 * cache in HttpUtils or builds the request from RequestParams, sends it, and reads the body into a
 * string or into the target file. Progress, success and failure are posted to the main looper.
 * cancel sets a volatile flag and aborts the request in flight; success and failure check the flag
 * again when they run on the main thread.
 */
package com.allavio.android.app.api.http.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

/**
 * 一次请求：在后台线程执行，把开始、进度、结果或失败交回主线程的回调；可取消
 */
public class HttpHandler<T> implements Runnable {
    private final DefaultHttpClient client;
    private final HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<T> callBack;
    /**
     * Null for an ordinary request. When set, the body is written to this file and the result is a
     * File.
     */
    private final File target;
    /**
     * Milliseconds a GET string response stays in the shared cache. A value of 0 or less disables
     * both reading and writing the cache.
     */
    private final long cacheExpiry;
    private boolean autoResume;
    private boolean autoRename;
    /**
     * Volatile because cancel runs on another thread, while run and copy poll this flag on the
     * worker thread.
     */
    private volatile boolean cancelled;
    /**
     * Written by run on the worker thread and read by cancel, hence volatile. It stays null until
     * run builds the request.
     */
    private volatile HttpRequestBase request;

    HttpHandler(DefaultHttpClient client, HttpMethod method, String url, RequestParams params,
                RequestCallBack<T> callBack, File target, long cacheExpiry) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.params = params;
        this.callBack = callBack;
        this.target = target;
        this.cacheExpiry = cacheExpiry;
    }

    void setDownloadOptions(boolean autoResume, boolean autoRename) {
        this.autoResume = autoResume;
        this.autoRename = autoRename;
    }

    /**
     * The URL is stored on the callback before onStart, so onStart can read it. Both happen
     * synchronously before the task is queued.
     */
    void start(ExecutorService executor) {
        if (callBack != null) {
            callBack.setRequestUrl(url);
            callBack.onStart();
        }
        executor.execute(this);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * A second call does nothing. Aborting makes a blocked execute or read throw; run then stays
     * silent because the flag is already set.
     */
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        HttpRequestBase current = request;
        if (current != null) {
            current.abort();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onCancelled();
            }
        });
    }

    @Override
    public void run() {
        try {
            // The query string is appended first, so the cache key is the full URL. The same path
            // with different query values gets separate cache entries.
            String fullUrl = params != null ? params.appendQueryString(url) : url;
            if (method == HttpMethod.GET && target == null && cacheExpiry > 0) {
                Object[] cached;
                synchronized (HttpUtils.GET_CACHE) {
                    cached = HttpUtils.GET_CACHE.get(fullUrl);
                }
                // Each entry is {expiry ms, body}. Example: an entry stored at 10,000 with expiry
                // 60,000 answers reads until 70,000, as status 200 with resultFormCache true.
                // Expired entries are not removed here; a fresh response overwrites them.
                if (cached != null && (Long) cached[0] > System.currentTimeMillis()) {
                    succeed(new ResponseInfo<T>(200, "OK", (T) cached[1], true));
                    return;
                }
            }
            // Assigned before headers and body are added, so cancel can abort it from this point
            // on.
            request = method.create(fullUrl);
            if (params != null) {
                for (Header header : params.getHeaders()) {
                    request.addHeader(header);
                }
                HttpEntity entity = params.getEntity();
                // Only requests that can carry a body (POST, PUT) get one. For GET, DELETE and
                // HEAD the entity is built and then dropped.
                if (entity != null && request instanceof HttpEntityEnclosingRequest) {
                    ((HttpEntityEnclosingRequest) request).setEntity(entity);
                }
            }
            long resumeFrom = 0;
            // Resumes from the current file length. A 4096-byte partial file sends "RANGE:
            // bytes=4096-".
            if (target != null && autoResume && target.exists()) {
                resumeFrom = target.length();
                request.addHeader("RANGE", "bytes=" + resumeFrom + "-");
            }
            HttpResponse response = client.execute(request);
            int status = response.getStatusLine().getStatusCode();
            String reason = response.getStatusLine().getReasonPhrase();
            // A cancel during execute suppresses all reporting.
            if (cancelled) {
                return;
            }
            // Any status of 300 or more fails with that status as exceptionCode. The body is
            // consumed first.
            if (status >= 300) {
                HttpEntity entity = response.getEntity();
                if (entity != null) entity.consumeContent();
                fail(new HttpException(status, reason), reason);
                return;
            }
            Object result;
            if (target != null) {
                // Only a 206 response appends at the offset. Any other success means the whole
                // file was sent, so writing starts at 0 and overwrites the file.
                result = readToFile(response, status == 206 ? resumeFrom : 0);
            } else {
                result = readToString(response.getEntity());
                // Only string results are cached, expiring at the current time plus cacheExpiry.
                if (method == HttpMethod.GET && cacheExpiry > 0) {
                    synchronized (HttpUtils.GET_CACHE) {
                        HttpUtils.GET_CACHE.put(fullUrl, new Object[]{System.currentTimeMillis() + cacheExpiry, result});
                    }
                }
            }
            if (!cancelled) {
                succeed(new ResponseInfo<T>(status, reason, (T) result, false));
            }
        } catch (Exception e) {
            if (!cancelled) {
                fail(new HttpException(e), e.getMessage() == null ? e.toString() : e.getMessage());
            }
        }
    }

    /**
     * A missing entity yields "". The charset comes from Content-Type, else from params, else
     * UTF-8 when there are no params.
     */
    private String readToString(HttpEntity entity) throws IOException {
        if (entity == null) {
            return "";
        }
        String charset = EntityUtils.getContentCharSet(entity);
        if (charset == null) {
            charset = params != null ? params.getCharset() : HTTP.UTF_8;
        }
        long total = entity.getContentLength();
        InputStream in = entity.getContent();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out, 0, total);
        } finally {
            in.close();
        }
        return new String(out.toByteArray(), charset);
    }

    private File readToFile(HttpResponse response, long resumeFrom) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        HttpEntity entity = response.getEntity();
        // The total includes the bytes already on disk. With 4096 on disk and a content length of
        // 6000, total is 10096. An unknown length stays -1.
        long total = entity.getContentLength() < 0 ? -1 : entity.getContentLength() + resumeFrom;
        InputStream in = entity.getContent();
        OutputStream out = new FileOutputStream(target, resumeFrom > 0);
        try {
            copy(in, out, resumeFrom, total);
        } finally {
            in.close();
            out.close();
        }
        // Takes the text after "filename=", strips the quotes and renames the file within the same
        // folder. For example, filename="a.pdf" gives a.pdf. An empty name or a failed rename
        // returns the original target.
        if (autoRename) {
            Header disposition = response.getFirstHeader("Content-Disposition");
            if (disposition != null && disposition.getValue().contains("filename=")) {
                String name = disposition.getValue().substring(disposition.getValue().indexOf("filename=") + 9)
                        .replace("\"", "").trim();
                File renamed = new File(parent, name);
                if (!name.isEmpty() && target.renameTo(renamed)) {
                    return renamed;
                }
            }
        }
        return target;
    }

    /**
     * current seeds the count, so resumed downloads report progress from the offset. Because
     * lastReport starts at 0, the first chunk always reports.
     */
    private void copy(InputStream in, OutputStream out, long current, final long total) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        long done = current;
        long lastReport = 0;
        while ((len = in.read(buffer)) != -1) {
            if (cancelled) {
                throw new IOException("cancelled");
            }
            out.write(buffer, 0, len);
            done += len;
            long now = System.currentTimeMillis();
            // Reports at most about once every 300 ms, plus exactly when done reaches total. With
            // total -1, the last chunk reports only if 300 ms have passed.
            if (now - lastReport > 300 || done == total) {
                lastReport = now;
                // done keeps changing after the Runnable is posted, so the current value is copied
                // into a final local.
                final long loaded = done;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) callBack.onLoading(total, loaded, false);
                    }
                });
            }
        }
    }

    private void succeed(final ResponseInfo<T> info) {
        post(new Runnable() {
            @Override
            public void run() {
                // The flag is checked when the Runnable runs, so a cancel that happens after
                // posting still suppresses onSuccess.
                if (callBack != null && !cancelled) callBack.onSuccess(info);
            }
        });
    }

    private void fail(final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !cancelled) callBack.onFailure(error, msg);
            }
        });
    }

    /**
     * All posts go to the main looper's queue, so they run in the order they were posted.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
