/*
 * Stand-in for the shop's API server: the actions of the start path: app init, install report, version check,
 * device report, place.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class StartActions {

    private StartActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        // the splash's app init: the blocks asked for in "type", the index block with the cart count of the session
        server.on("/main.html", "appInit", request -> {
            JSONObject app = store.object("app");
            JSONObject answer = ShopServer.ok()
                    .put("version", app.optString("version"))
                    .put("sensor_switch", app.optString("sensor_switch"))
                    .put("ac_id", app.optString("ac_id"));
            JSONObject index = new JSONObject(app.getJSONObject("index").toString());
            index.put("num", cartCount(CartActions.lines(store, request)));
            index.put("version_info", app.getJSONObject("version_info"));
            answer.put("index", index);
            // a notice of the store this device has not been shown yet opens as the start's pop-up
            JSONArray notices = store.list("notices");
            for (int i = 0; i < notices.length(); i++) {
                JSONObject notice = notices.getJSONObject(i);
                String seen = request.param("duuid") + "/" + notice.optString("pid");
                if (store.find("notices_seen", "key", seen) == null) {
                    store.add("notices_seen", new JSONObject().put("key", seen));
                    answer.put("show_dialog", notice);
                    break;
                }
            }
            return answer;
        });
        // a pop-up that a target names (route AsyncPop): the store's notice with that id
        server.on("/user/UserCenter.html", "ShowPopWindow", request -> {
            JSONObject notice = store.find("notices", "pid", request.param("pmid"));
            return notice == null ? ShopServer.ok() : ShopServer.ok().put("show_dialog", notice);
        });
        server.on("/main.html", "IndexPets", request -> ShopServer.ok()
                .put("pet_type", store.object("app").getJSONObject("index").getJSONArray("pet_type")));
        server.on("/version.html", "install", request -> ShopServer.ok());
        server.on("/device.html", "uploadInfo", request -> ShopServer.ok());
        // the newest version: the app compares it with its own and offers the update when it is newer
        server.on("/getversion.html", "", request -> new JSONObject(store.object("app").getJSONObject("version_info").toString())
                .put("code", "succeed"));
        // the place the app's default place names: the region of the store with that name or id
        server.on("/place.html", "setPlaceByName", request -> {
            JSONObject place = store.find("places", "place_ids", request.param("place_names"));
            if (place == null) place = store.find("places", "place_name", request.param("place_names"));
            if (place == null) place = store.list("places").getJSONObject(0);
            return ShopServer.ok().put("default_place", place);
        });
    }

    /** The cart badge: the pieces of the request's cart lines (the account's, or a guest's), as the cart counts them. */
    static int cartCount(List<JSONObject> lines) {
        int count = 0;
        for (JSONObject line : lines) count += line.optInt("num", 1);
        return count;
    }
}
