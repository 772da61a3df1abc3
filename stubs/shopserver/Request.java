/*
 * Stand-in for the shop's API server: one request as the stand-in's actions read it (path without the API's /v3
 * prefix, "do", the query and form parameters, uploaded files, and the session its cookie names).
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    /** The session cookie's name. */
    public static final String COOKIE = "shop_sid";

    public final String host;
    public final String path;
    public final String doName;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files by their form field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Store store;
    private String session;
    String newSession;
    /** The request's cookies by name, and those the answer sets (for a guest's cart, which needs no login). */
    public final Map<String, String> cookies = new LinkedHashMap<>();
    final Map<String, String> setCookies = new LinkedHashMap<>();

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        String host = exchange.getRequestHeaders().getFirst("Host");
        this.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        this.path = path.startsWith("/v3/") ? path.substring(3) : path;
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0 && !type.contains("json")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            params.put("json", new String(body, StandardCharsets.UTF_8));
        }
        String name = params.get("do");
        this.doName = name == null ? "" : name;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(COOKIE)) session = pair[1];
                if (pair.length == 2) this.cookies.put(pair[0], pair[1]);
            }
        }
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The logged-in account of this request's session, or null. */
    public JSONObject user() {
        return store.sessionUser(session);
    }

    /** The logged-in account; without a session the action answers not_login. */
    public JSONObject requireUser() {
        JSONObject user = user();
        if (user == null) throw new ShopServer.NotLogin();
        return user;
    }

    /** Opens a session for the account: the answer sets its cookie. */
    public void logIn(JSONObject account) {
        newSession = store.openSession(account);
        session = newSession;
    }

    /** Sets a cookie in the answer (and for the rest of this request). */
    public void setCookie(String name, String value) {
        setCookies.put(name, value);
        cookies.put(name, value);
    }

    /** Ends this request's session. */
    public void logOut() {
        store.closeSession(session);
        session = null;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name.group(1), bytes);
            else params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
