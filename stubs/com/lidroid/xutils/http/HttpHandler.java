// Stand-in for xUtils 2's request runner (lidroid, not served): sends one request over HttpURLConnection and reports on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpHandler<T> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final HttpRequest.HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<T> callBack;
    private final CookieManager cookies;
    private final int timeout;
    private final int retries;
    private volatile boolean cancelled;

    public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack,
                       CookieManager cookies, int timeout, int retries) {
        this.method = method;
        this.url = url;
        this.params = params != null ? params : new RequestParams();
        this.callBack = callBack;
        this.cookies = cookies;
        this.timeout = timeout;
        this.retries = retries;
    }

    /** Stops the request; the callback hears onCancelled and nothing else after. */
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCancelled();
                }
            }
        });
    }

    @Override
    public void run() {
        IOException last = null;
        for (int attempt = 0; attempt <= retries && !cancelled; attempt++) {
            try {
                execute();
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        if (last != null) {
            fail(0, last.toString(), last);
        }
    }

    @SuppressWarnings("unchecked")
    private void execute() throws IOException {
        String target = url;
        boolean body = method != HttpRequest.HttpMethod.GET && method != HttpRequest.HttpMethod.DELETE;
        if (!body && !params.fields.isEmpty()) {
            target += (target.contains("?") ? "&" : "?") + form(params.fields);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            URI uri = URI.create(target);
            for (Map.Entry<String, List<String>> h : cookies.get(uri, Collections.<String, List<String>>emptyMap()).entrySet()) {
                if (!h.getValue().isEmpty() && !params.headers.containsKey("cookie")) {
                    conn.setRequestProperty(h.getKey(), join(h.getValue()));
                }
            }
            for (Map.Entry<String, String> h : params.headers.entrySet()) {
                if (h.getValue() != null) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (body) {
                conn.setDoOutput(true);
                if (params.files.isEmpty()) {
                    byte[] data = form(params.fields).getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    conn.getOutputStream().write(data);
                } else {
                    writeMultipart(conn);
                }
            }
            int status = conn.getResponseCode();
            cookies.put(uri, conn.getHeaderFields());
            if (status < 200 || status >= 300) {
                fail(status, conn.getResponseMessage(), null);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                long total = conn.getContentLengthLong();
                long done = 0;
                while ((n = in.read(buf)) > 0) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    progress(total, done, false);
                }
            }
            final ResponseInfo<T> info = new ResponseInfo<>((T) out.toString("UTF-8"), status);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled && callBack != null) {
                        callBack.onSuccess(info);
                    }
                }
            });
        } finally {
            conn.disconnect();
        }
    }

    private void writeMultipart(HttpURLConnection conn) throws IOException {
        String boundary = "----xutils" + System.currentTimeMillis();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        long total = 0;
        for (File f : params.files.values()) {
            total += f.length();
        }
        long done = 0;
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        for (Map.Entry<String, String> e : params.fields.entrySet()) {
            out.writeBytes("--" + boundary + "\r\n");
            out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
            out.write((e.getValue() == null ? "" : e.getValue()).getBytes("UTF-8"));
            out.writeBytes("\r\n");
        }
        for (Map.Entry<String, File> e : params.files.entrySet()) {
            out.writeBytes("--" + boundary + "\r\n");
            out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + e.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            try (InputStream in = new FileInputStream(e.getValue())) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    progress(total, done, true);
                }
            }
            out.writeBytes("\r\n");
        }
        out.writeBytes("--" + boundary + "--\r\n");
        out.flush();
    }

    private static String form(Map<String, String> fields) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            sb.append(sb.length() > 0 ? "; " : "").append(v);
        }
        return sb.toString();
    }

    private void progress(final long total, final long current, final boolean uploading) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callBack != null) {
                    callBack.onLoading(total, current, uploading);
                }
            }
        });
    }

    private void fail(final int code, final String message, final Throwable cause) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callBack != null) {
                    callBack.onFailure(new HttpException(code, message, cause), message);
                }
            }
        });
    }
}
