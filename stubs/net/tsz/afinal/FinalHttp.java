// Stand-in for afinal's FinalHttp (not served): real HTTP over HttpURLConnection, callbacks on the main thread with the real response.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalHttp {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String charset = "utf-8";
    private int timeout = 10 * 1000;
    private int retries = 3;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<HttpCookie> cookies = new ArrayList<>();
    private DefaultHttpClient httpClient;

    public void configCharset(String charSet) {
        if (charSet != null && charSet.trim().length() > 0) {
            this.charset = charSet;
        }
    }

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void configRequestExecutionRetryCount(int count) {
        this.retries = Math.max(0, count);
    }

    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    /** A client whose cookie store holds the cookies the server has set so far. */
    public synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        // The returned client gets a fresh copy of the stub's cookies on each call but sends no
        // requests, since every request goes through HttpURLConnection, so cookies or settings put
        // on it change nothing; in afinal this client is the one that performs the requests.
        httpClient.getCookieStore().clear();
        for (HttpCookie c : cookies) {
            BasicClientCookie cookie = new BasicClientCookie(c.getName(), c.getValue());
            cookie.setDomain(c.getDomain());
            cookie.setPath(c.getPath());
            httpClient.getCookieStore().addCookie(cookie);
        }
        return httpClient;
    }

    /** POSTs the params form-encoded; the callback gets the response body as a String. */
    public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<>();
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                IOException last = null;
                int status = 0;
                // Attempts run retries + 1 times, and only an IOException leads to another
                // attempt; any HTTP response, even an error status, ends the loop at once.
                for (int attempt = 0; attempt <= retries && !handler.isStop(); attempt++) {
                    HttpURLConnection conn = null;
                    try {
                        conn = open(url);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
                        byte[] body = (params == null ? "" : params.getParamString(charset)).getBytes(charset);
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body);
                        }
                        status = conn.getResponseCode();
                        keepCookies(conn);
                        if (status >= 200 && status < 300) {
                            final String text = readAll(conn.getInputStream(), conn.getContentLength(), callBack, handler);
                            deliverSuccess(callBack, handler, text);
                            return;
                        }
                        final int code = status;
                        final String message = conn.getResponseMessage();
                        deliverFailure(callBack, handler, new IOException("HTTP " + code), code, message);
                        return;
                    } catch (IOException e) {
                        last = e;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
                if (last != null) {
                    deliverFailure(callBack, handler, last, status, last.toString());
                }
            }
        });
    }

    /** Downloads url into the target file, continuing a partial file when isResume is set. */
    public HttpHandler<File> download(final String url, final String target, final boolean isResume, final AjaxCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<>();
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(target);
                HttpURLConnection conn = null;
                int status = 0;
                // A download makes a single attempt here and any IOException fails it straight
                // away, whereas afinal's request handler retries downloads the same way it retries
                // other requests.
                try {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long have = isResume && file.exists() ? file.length() : 0;
                    conn = open(url);
                    if (have > 0) {
                        conn.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    status = conn.getResponseCode();
                    keepCookies(conn);
                    if (status < 200 || status >= 300) {
                        deliverFailure(callBack, handler, new IOException("HTTP " + status), status, conn.getResponseMessage());
                        return;
                    }
                    boolean append = have > 0 && status == HttpURLConnection.HTTP_PARTIAL;
                    long done = append ? have : 0;
                    long length = conn.getContentLengthLong();
                    final long total = length < 0 ? -1 : length + done;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        long lastReport = 0;
                        while ((n = in.read(buf)) > 0) {
                            if (handler.isStop()) {
                                return;
                            }
                            out.write(buf, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport > 200) {
                                lastReport = now;
                                reportProgress(callBack, handler, total, done);
                            }
                        }
                    }
                    reportProgress(callBack, handler, total, done);
                    deliverSuccess(callBack, handler, file);
                } catch (IOException e) {
                    deliverFailure(callBack, handler, e, status, e.toString());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        return handler;
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestProperty("Accept-Charset", charset);
        boolean cookieHeader = false;
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getValue() != null) {
                conn.setRequestProperty(h.getKey(), h.getValue());
                cookieHeader |= "cookie".equalsIgnoreCase(h.getKey());
            }
        }
        if (!cookieHeader) {
            StringBuilder sb = new StringBuilder();
            synchronized (cookies) {
                // Cookies are matched on domain alone, ignoring path, expiry and the secure flag,
                // while the Apache HttpClient cookie store that afinal sends requests through
                // filters on all of these.
                for (HttpCookie c : cookies) {
                    if (c.getDomain() == null || HttpCookie.domainMatches(c.getDomain(), conn.getURL().getHost())) {
                        sb.append(sb.length() > 0 ? "; " : "").append(c.getName()).append('=').append(c.getValue());
                    }
                }
            }
            if (sb.length() > 0) {
                conn.setRequestProperty("Cookie", sb.toString());
            }
        }
        return conn;
    }

    private void keepCookies(HttpURLConnection conn) {
        List<String> set = conn.getHeaderFields().get("Set-Cookie");
        if (set == null) {
            return;
        }
        synchronized (cookies) {
            for (String header : set) {
                try {
                    for (HttpCookie c : HttpCookie.parse(header)) {
                        if (c.getDomain() == null) {
                            c.setDomain(conn.getURL().getHost());
                        }
                        cookies.removeIf(old -> old.getName().equals(c.getName()) && old.getDomain().equals(c.getDomain()));
                        cookies.add(c);
                    }
                } catch (IllegalArgumentException ignored) {
                    // A malformed Set-Cookie header is skipped.
                }
            }
        }
    }

    private <T> String readAll(InputStream in, long length, AjaxCallBack<T> callBack, HttpHandler<T> handler) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buf = new byte[8192];
            int n;
            long done = 0;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                reportProgress(callBack, handler, length, done);
            }
        }
        return out.toString(charset);
    }

    private <T> void reportProgress(final AjaxCallBack<T> callBack, final HttpHandler<T> handler, final long total, final long done) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !handler.isStop()) {
                    callBack.onLoading(total, done);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliverSuccess(final AjaxCallBack<T> callBack, final HttpHandler<T> handler, final Object result) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !handler.isStop()) {
                    callBack.onSuccess((T) result);
                }
            }
        });
    }

    private <T> void deliverFailure(final AjaxCallBack<T> callBack, final HttpHandler<T> handler, final Throwable t,
                                    final int code, final String message) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !handler.isStop()) {
                    callBack.onFailure(t, code, message);
                }
            }
        });
    }

    private static void onMain(Runnable r) {
        MAIN.post(r);
    }
}
