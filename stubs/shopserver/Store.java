/*
 * Stand-in for the shop's API server: its store. The catalogue and the account with its past orders come from the
 * data files in store/ (each file a JSON object of collections, one file an area; arrays under the same name are
 * joined); what the user's actions add (accounts, sessions, carts, orders, ...) is kept here for the run.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private final JSONObject data = new JSONObject();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int ids = 90000;

    static Store load() throws IOException, JSONException {
        Store store = new Store();
        store.reload();
        return store;
    }

    /** Back to the data files: what the user's actions added, the sessions and the uploads are gone. */
    synchronized void reload() throws IOException, JSONException {
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
        sessions.clear();
        files.clear();
        ids = 90000;
        File dir = new File(System.getProperty("shop.store.dir", "stubs/shopserver/store"));
        File[] parts = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (parts == null) throw new IOException("no store data in " + dir.getAbsolutePath());
        Arrays.sort(parts);
        for (File file : parts) {
            JSONObject part = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = part.get(key);
                if (value instanceof JSONArray && data.has(key)) {
                    JSONArray into = data.getJSONArray(key);
                    for (int i = 0; i < ((JSONArray) value).length(); i++) into.put(((JSONArray) value).get(i));
                } else {
                    data.put(key, value);
                }
            }
        }
    }

    /** A collection of the store by name (created empty when the data files have none). */
    public synchronized JSONArray list(String name) throws JSONException {
        JSONArray list = data.optJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** An object of the store by name (created empty when the data files have none). */
    public synchronized JSONObject object(String name) throws JSONException {
        JSONObject object = data.optJSONObject(name);
        if (object == null) {
            object = new JSONObject();
            data.put(name, object);
        }
        return object;
    }

    /** The first item of a collection whose field has the value (compared as text), or null. */
    public JSONObject find(String name, String field, Object value) throws JSONException {
        JSONArray list = list(name);
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && String.valueOf(value).equals(item.optString(field))) return item;
        }
        return null;
    }

    /** The goods of the catalogue with that id, or null. */
    public JSONObject goods(Object gid) throws JSONException {
        return find("goods", "gid", gid);
    }

    /** A new id for something the user's actions add. */
    public synchronized int nextId() {
        return ++ids;
    }

    /** Items [from, from + size) of a list, page counted from 1. */
    public static JSONArray page(JSONArray list, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < list.length() && i < page * size; i++) out.put(list.opt(i));
        return out;
    }

    /** The items of a collection that belong to the account (their "uid" is the account's); live, so edits stay. */
    public synchronized JSONArray owned(String name, JSONObject account) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray list = list(name);
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && item.optString("uid").equals(account.optString("uid"))) out.put(item);
        }
        return out;
    }

    /** Adds an item to a collection and returns it. */
    public synchronized JSONObject add(String name, JSONObject item) throws JSONException {
        list(name).put(item);
        return item;
    }

    /** Keeps an uploaded file: its address (path) then answers the file itself. */
    public synchronized void keepFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** An uploaded file by its address's path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized String openSession(JSONObject account) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, account);
        return sid;
    }

    synchronized JSONObject sessionUser(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    synchronized void closeSession(String sid) {
        sessions.remove(sid);
    }

    /** For test code: a session for the account with that phone, whose id the test sets as the app's cookie. */
    public String sessionFor(String phone) throws JSONException {
        JSONObject account = find("accounts", "phone", phone);
        return account == null ? null : openSession(account);
    }
}
