/*
 * Tests HttpUtils.send against a local JDK HttpServer. /api records the query, Cookie header and
 * body it receives and answers JSON with a session cookie; /broken answers 500 with no body.
 * Recorder keeps what reaches its callbacks, and its await pumps the main looper until one of them
 * has run. The POST test checks that body and query parameters each land in their place, that the
 * store's cookie is sent, and that the answer's cookie is added back to that same store.
 */
package com.allavio.android.app.api.http.xutils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Requests go over HTTP to a local server; answers and errors come back to the callbacks on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {
    private HttpServer server;
    private String baseUrl;
    /**
     * The seen fields are volatile because the server's thread writes them and the test thread
     * reads them.
     */
    private volatile String seenBody;
    private volatile String seenCookie;
    private volatile String seenQuery;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api", exchange -> {
            seenQuery = exchange.getRequestURI().getRawQuery();
            // getFirst returns null when no Cookie header came; the POST test always sends one.
            seenCookie = exchange.getRequestHeaders().getFirst("Cookie");
            seenBody = readAll(exchange.getRequestBody());
            byte[] answer = "{\"code\":\"succeed\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postSendsParamsAndCookiesAndDeliversTheAnswer() {
        BasicCookieStore cookies = new BasicCookieStore();
        BasicClientCookie login = new BasicClientCookie("uid", "42");
        // Domain and path must match localhost and / for the cookie to go out with the request.
        login.setDomain("localhost");
        login.setPath("/");
        cookies.addCookie(login);
        HttpUtils http = new HttpUtils().configCookieStore(cookies);
        RequestParams params = new RequestParams();
        params.addBodyParameter("gid", "1001");
        // The body parameter must travel in the request body and the query parameter in the URL,
        // as the asserts below check separately.
        params.addQueryStringParameter("do", "getInfo");
        Recorder<String> recorder = new Recorder<>();

        http.send(HttpMethod.POST, baseUrl + "/api", params, recorder);
        recorder.await();

        assertNull(recorder.error);
        // Recorder is typed String, so the result is the raw body text.
        assertEquals("{\"code\":\"succeed\",\"msg\":\"ok\"}", recorder.result.result);
        assertEquals(200, recorder.result.statusCode);
        assertEquals("gid=1001", seenBody);
        assertEquals("do=getInfo", seenQuery);
        assertTrue(seenCookie, seenCookie.contains("uid=42"));
        boolean sessionSaved = false;
        for (Cookie cookie : cookies.getCookies()) {
            sessionSaved |= "session".equals(cookie.getName()) && "abc".equals(cookie.getValue());
        }
        assertTrue(sessionSaved);
    }

    @Test
    public void serverErrorReachesOnFailureWithItsStatus() {
        Recorder<String> recorder = new Recorder<>();

        // A fresh HttpUtils with no cookie store configured is enough for the error path.
        new HttpUtils().send(HttpMethod.GET, baseUrl + "/broken", new RequestParams(), recorder);
        recorder.await();

        assertNull(recorder.result);
        assertNotNull(recorder.error);
        assertEquals(500, recorder.error.getExceptionCode());
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Reads until read returns -1 at end of stream, whatever length the request declared.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    private static class Recorder<T> extends RequestCallBack<T> {
        ResponseInfo<T> result;
        HttpException error;
        /**
         * These fields can be plain, since the callbacks run on the main looper, which await idles
         * from the test thread.
         */
        boolean done;

        @Override
        public void onSuccess(ResponseInfo<T> responseInfo) {
            result = responseInfo;
            done = true;
        }

        @Override
        public void onFailure(HttpException e, String msg) {
            error = e;
            done = true;
        }

        void await() {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                // Unlike ECHttpClientTest's wait, this loop ends by failing with "no callback" if
                // neither callback ran within 10 seconds.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            assertTrue("no callback", done);
        }
    }
}
