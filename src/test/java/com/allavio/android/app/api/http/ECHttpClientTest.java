/*
 * Runs ECHttpClient end to end against a local JDK HttpServer. The builder sets request code 7,
 * the URL and one parameter; the request runs in the background, and its callbacks land on the
 * main looper, which await pumps. The success test checks the answer JSON, the query the server
 * saw and the session cookie kept in MyCookieStore. The failure test checks that a 503 reaches
 * onFailure with its status. ResultFinal fires in both tests and ends the wait.
 */
package com.allavio.android.app.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.allavio.android.app.api.http.listener.HttpRequestCallBackListener;
import com.allavio.android.app.api.http.listener.OnPostResultRealization;
import com.allavio.android.app.api.http.sql.CookieTableDefine;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.db.SqlCallBackProvider;
import com.allavio.android.app.db.SqlInitListener;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The app's request chain (builder -> xUtils engine -> HTTP) reaches the server and brings the answer or the error back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECHttpClientTest.App.class)
public class ECHttpClientTest {

    /** Creates the cookie table the way the app's Application does. */
    public static class App extends Application implements SqlCallBackProvider {
        @Override
        public SqlInitListener providerSqlCallBack() {
            return new SqlInitListener() {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The database's first creation makes only the cookie table, and onUpgrade
                    // does nothing, so a version change leaves the tables as they are.
                    db.execSQL(CookieTableDefine.CREATE_COOKIE_TABLE);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    private HttpServer server;
    private String baseUrl;
    /**
     * Volatile because the server's thread writes it and the test thread reads it.
     */
    private volatile String seenQuery;
    private JSONObject answer;
    private HttpException error;
    /**
     * Stays -1 until ResultFinal stores the request code; await watches for that change.
     */
    private int finalCode = -1;

    @Before
    public void setUp() throws Exception {
        // The singletons are reset so the database helper, cookie SQL and cookie store are rebuilt
        // against this test's Application, not one left over from an earlier test.
        com.allavio.android.app.db.SqlLiteHelper.sIntance = null;
        com.allavio.android.app.api.http.sql.CookieSql.instance = null;
        MyCookieStore.instance = null;
        // Port 0 lets the system pick a free port, which baseUrl reads back after start.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/cart", exchange -> {
            seenQuery = exchange.getRequestURI().getRawQuery();
            byte[] body = "{\"code\":\"succeed\",\"total\":3}".getBytes(StandardCharsets.UTF_8);
            // Every /cart answer sets the session cookie that the success test looks for in the
            // store.
            exchange.getResponseHeaders().add("Set-Cookie", "X15t_sid=s1; Path=/");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/down", exchange -> {
            // A length of -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ECHttpClient client(String path) {
        // The success callback keeps the JSON and the failure callback keeps the exception, so
        // each test checks that exactly one of them ran.
        return new ECHttpClient.ECHttpClientBuilder()
                .setContext(RuntimeEnvironment.getApplication())
                .setRequestCode(7)
                .setUrl(baseUrl + path)
                .setParam("gid", "1001")
                .setHttpRequestCallBackListener(new HttpRequestCallBackListener() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        answer = obj;
                    }

                    @Override
                    public void onFailure(int position, HttpException e, String msg) {
                        error = e;
                    }
                })
                .setOnPostResultListener(new OnPostResultRealization() {
                    @Override
                    public void ResultFinal(int requestCode, Object... values) {
                        finalCode = requestCode;
                    }
                })
                .builder();
    }

    /**
     * Idles the main looper every 10 ms for up to 10 seconds. On timeout or interrupt it returns
     * quietly, and the asserts that follow then fail.
     */
    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (finalCode == -1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void postReachesServerAndAnswerAndCookieComeBack() {
        client("/cart").httpPost();
        await();

        assertEquals(7, finalCode);
        assertNull(error);
        assertNotNull(answer);
        assertEquals(3, answer.optInt("total"));
        // The server saw gid in the query string even though the request was a POST.
        assertEquals("gid=1001", seenQuery);
        boolean saved = false;
        // The store is read only after the request, so the cookie must have been saved by the
        // request chain itself.
        for (Cookie cookie : MyCookieStore.getInstance(RuntimeEnvironment.getApplication()).getCookies()) {
            saved |= "X15t_sid".equals(cookie.getName()) && "s1".equals(cookie.getValue());
        }
        assertTrue("cookie kept", saved);
    }

    @Test
    public void httpErrorReachesTheFailureCallbackWithItsStatus() {
        client("/down").httpGet();
        await();

        assertEquals(7, finalCode);
        assertNull(answer);
        assertNotNull(error);
        // The 503 status arrives as the exception's code.
        assertEquals(503, error.getExceptionCode());
    }
}
