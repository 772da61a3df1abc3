/*
 * Stand-in for the shop's API server (the app's HTTP back end), which these machines lack. It is no rebuilt shop
 * back end: it answers the actions the app calls, computed from its store (store/*.json plus what the user's actions
 * add at run time) and the request, in the envelope XHttpUtils.handleResultOnSucceed reads. Each area's actions are
 * in a file of their own (StartActions, CatalogActions, ...). An action it does not know answers an error naming the
 * path and "do", and is logged.
 *
 * The app reaches it through the JDK's hosts file property: -Djdk.net.hosts.file names a file that start() writes,
 * mapping every host the app names to -Dshop.server.address (default 127.0.0.1); the server listens there on port 80,
 * and with TLS on port 443 for the hosts the app reaches over HTTPS (see tls()); the log marks a request over TLS.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {

    /** One action of an area: answers a request from the store. */
    public interface Action {
        JSONObject handle(Request request) throws Exception;
    }

    /** Thrown by an action that needs a session and the request has none: answers not_login. */
    public static final class NotLogin extends RuntimeException {
    }

    /** Thrown by an action that refuses the request's input: answers toast with the message. */
    public static final class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** The hosts the app's code names; all of them point at the stand-in. */
    static final String[] HOSTS = {"localhost", "analytics.example", "api.hk-shop.example", "api.mall.example",
            "api.mallservice.example", "api.shop.example", "api.shopapp.example", "api.shopmall.example",
            "api.store.example", "appdown.shop.example", "cache.hk-shop.example", "cdn-api.shop.example",
            "dev-api.hk-shop.example", "dev-api.shop.example", "gray-api.shop.example", "img.shop.example",
            "img.shopsite.example", "img1.cdn.example", "img2.cdn.example", "img2.shop.example", "mallcdn.api.store.example",
            "mallcdn.store.example", "release.wap.shop.example", "release.wap.shopsite.example", "sa-dev.tracking.example",
            "sa.tracking.example", "sale.dev.shopsite.example", "sale.dev.store.example", "sale.shopsite.example",
            "sale.store.example", "sale.sx.store.example", "static.cart-assets.example", "static.cdn.example", "static.example",
            "static.shop-icons.example", "static.shop.example", "static.shopcdn.example", "static.store.example", "stats.example",
            "video-pic.example", "video.example", "wap.dev.shop.example", "wap.dev.shopsite.example", "wap.dev.store.example",
            "wap.mall.example", "wap.overseas-shop.example", "wap.shop.example", "wap.shopsite.example", "wap.store.example",
            "wap.sx.store.example", "www.shop.example", "www.shopmall.example", "www.store.example",
            "oss-cn-hangzhou.aliyuncs.com", "pet-album.oss-cn-hangzhou.aliyuncs.com"};

    /** The hosts the app reaches over HTTPS: the upload hosts (the OSS endpoint and the bucket of upload.html's answer) and the API hosts. */
    static final String TLS_NAMES = "dns:oss-cn-hangzhou.aliyuncs.com,dns:*.oss-cn-hangzhou.aliyuncs.com,dns:api.shop.example,dns:api.mall.example";

    private static final String RUNNING = "shopserver.http";
    private static final String RUNNING_TLS = "shopserver.https";
    private static ShopServer current;

    private final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    private final List<String> unknown = new ArrayList<>();
    private int served;
    private PrintWriter log;

    private ShopServer(Store store) {
        this.store = store;
        StartActions.register(this);
        CatalogActions.register(this);
        GoodsActions.register(this);
        CartActions.register(this);
        AccountActions.register(this);
        OrderActions.register(this);
        PetActions.register(this);
        SaleActions.register(this);
        ContentActions.register(this);
    }

    /**
     * Starts the stand-in once per JVM and returns it. A second class loader of the same JVM (another Robolectric
     * sandbox) takes over the running HTTP server with a fresh store of its own.
     */
    public static synchronized ShopServer start() {
        if (current != null) return current;
        try {
            ShopServer server = new ShopServer(Store.load());
            String address = System.getProperty("shop.server.address", "127.0.0.1");
            String hostsFile = System.getProperty("jdk.net.hosts.file");
            if (hostsFile != null) {
                Files.write(Paths.get(hostsFile), (address + " " + String.join(" ", HOSTS) + "\n").getBytes(StandardCharsets.UTF_8));
            }
            HttpServer http = (HttpServer) System.getProperties().get(RUNNING);
            HttpsServer https = (HttpsServer) System.getProperties().get(RUNNING_TLS);
            server.log = new PrintWriter(new FileWriter(System.getProperty("shop.server.log", "target/shop-server.log"), http != null), true);
            if (http == null) {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address), 80), 50);
                http.setExecutor(Executors.newFixedThreadPool(4));
                http.start();
                System.getProperties().put(RUNNING, http);
                https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                https.setExecutor(Executors.newFixedThreadPool(2));
                https.start();
                System.getProperties().put(RUNNING_TLS, https);
            } else {
                http.removeContext("/");
                https.removeContext("/");
            }
            http.createContext("/", server::serve);
            https.createContext("/", server::serve);
            current = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("shop server stand-in cannot start: " + e, e);
        }
    }

    /**
     * The TLS of port 443: a self-signed key for the hosts of TLS_NAMES, made by the JDK's keytool into target/, and a trust
     * store of its certificate that this JVM's clients use from now on.
     */
    private static SSLContext tls() throws Exception {
        File keys = new File("target/shop-server-tls.p12");
        File trust = new File("target/shop-server-trust.p12");
        char[] pass = "stand-in".toCharArray();
        keys.delete();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=shop server stand-in", "-ext", "SAN=" + TLS_NAMES, "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "stand-in", "-keypass", "stand-in").inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            keyStore.load(in, pass);
        }
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, pass);
        trustStore.setCertificateEntry("shop", keyStore.getCertificate("shop"));
        try (FileOutputStream out = new FileOutputStream(trust)) {
            trustStore.store(out, pass);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** Starts the stand-in afresh: a new store from the data files, no sessions (each test begins so). */
    public static synchronized ShopServer restart() {
        ShopServer server = start();
        try {
            server.store.reload();
        } catch (Exception e) {
            throw new IllegalStateException("shop server stand-in cannot reload its store: " + e, e);
        }
        return server;
    }

    public Store store() {
        return store;
    }

    /** Actions asked for that the stand-in does not know, "path do", in order. */
    public synchronized List<String> unknownActions() {
        return new ArrayList<>(unknown);
    }

    /** How many requests the stand-in has answered so far (the start runner waits while they come). */
    public synchronized int served() {
        return served;
    }

    /** Registers an area's action under its path (without the /v3 prefix) and its "do" ("" for none). */
    public void on(String path, String doName, Action action) {
        actions.put(path + "?" + doName, action);
    }

    /** The action registered under that path and "do", or null (an area may wrap another area's action). */
    public Action action(String path, String doName) {
        return actions.get(path + "?" + doName);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if ("PUT".equals(exchange.getRequestMethod())) { // an object put up to the upload host: kept under its path
                byte[] body = exchange.getRequestBody().readAllBytes();
                store.keepFile(exchange.getRequestURI().getPath(), body);
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
                if (host.endsWith(".oss-cn-hangzhou.aliyuncs.com")) { // the bucket's path-style address of the same object
                    store.keepFile("/" + host.substring(0, host.indexOf('.')) + exchange.getRequestURI().getPath(), body);
                }
                synchronized (this) {
                    served++;
                    log.println("PUT " + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath() + " -> kept " + body.length + " bytes");
                }
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", "stand-in-" + served);
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(exchange, store);
            if (request.path.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
                synchronized (this) {
                    served++;
                    log.println(exchange.getRequestMethod() + " " + request.host + request.path + " -> image");
                }
                byte[] kept = store.file(request.path);
                send(exchange, 200, kept != null && !(kept.length > 3 && kept[1] == 'P') ? "image/jpeg" : "image/png", kept != null ? kept : placeholder(request.path));
                return;
            }
            JSONObject answer;
            synchronized (this) {
                served++;
                answer = answer(request);
                log.println(exchange.getRequestMethod() + (exchange instanceof HttpsExchange ? " (TLS) " : " ") + request.path + " do=" + request.doName + " " + request.params
                        + " -> " + answer.optString("code") + (answer.has("msg") ? " " + answer.optString("msg") : ""));
            }
            if (request.newSession != null) {
                exchange.getResponseHeaders().add("Set-Cookie", Request.COOKIE + "=" + request.newSession + "; Path=/");
            }
            for (Map.Entry<String, String> cookie : request.setCookies.entrySet()) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie.getKey() + "=" + cookie.getValue() + "; Path=/");
            }
            if (answer.has(PAGE)) { // a web page the app's web view loads
                send(exchange, 200, "text/html; charset=utf-8", answer.getString(PAGE).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(Request request) throws Exception {
        Action action = actions.get(request.path + "?" + request.doName);
        if (action == null) {
            String name = request.path + (request.doName.isEmpty() ? "" : " do=" + request.doName);
            unknown.add(name);
            System.out.println("[shop server stand-in] UNKNOWN action " + name);
            return new JSONObject().put("code", "error").put("msg", "stand-in has no action " + name);
        }
        JSONObject answer;
        try {
            answer = action.handle(request);
        } catch (NotLogin e) {
            answer = new JSONObject().put("code", "not_login").put("msg", "请先登录");
        } catch (Refused e) {
            answer = new JSONObject().put("code", "toast").put("msg", e.getMessage());
        }
        if (!answer.has("code")) answer.put("code", "succeed");
        if (!answer.has("login_status")) answer.put("login_status", request.user() == null ? 0 : 1);
        return answer;
    }

    /** A plain answer with code succeed, for the actions to fill. */
    public static JSONObject ok() {
        try {
            return new JSONObject().put("code", "succeed");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key of an answer that is a web page: served as that HTML (see page()). */
    private static final String PAGE = "stand_in_page";

    /** An answer that is a web page (for an address the app opens in its web view), its head (title, style) and body: served as text/html. */
    public static JSONObject page(String head, CharSequence body) {
        try {
            return new JSONObject().put(PAGE, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + head + "</head>\n<body>\n" + body + "</body></html>\n");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text put in a web page, escaped. */
    public static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Any image address: a small image of one solid colour, picked from the address so that images tell apart. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
