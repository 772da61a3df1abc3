/*
 * Stand-in for the shop's API server: the videos of the catalogue area: the hot video list, the video detail
 * (its player's address, its goods, other videos) and the presell list, all built from store/videos.json and the
 * catalogue's goods.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class VideoActions {

    static final int PAGE_SIZE = 10;

    private VideoActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/article/Video.html", "List", request -> list(store, request));
        server.on("/article/Video.html", "getVideo", request -> detail(store, request));
        server.on("/fashion/main.html", "", request -> presell(store, request));
    }

    private static JSONObject image(String address) throws Exception {
        return new JSONObject().put("image", address).put("img_size", "750x422"); // 16:9 at the 750-wide design width
    }

    /** A video as the list and the detail's recommendations read it; its target opens its detail. */
    private static JSONObject card(JSONObject v) throws Exception {
        return new JSONObject().put("vid", v.optString("vid")).put("title", v.optString("title"))
                .put("cover", image(v.optString("cover"))).put("link", v.optString("link"))
                .put("video_size", v.optString("video_size")).put("time", v.optString("time"))
                .put("visit", v.optInt("visit")).put("visit_img", image("http://video-pic.example/videos/visit.png"))
                .put("target", new JSONObject().put("mode", "chao_video").put("param", v.optString("vid")).toString())
                .put("share_target", "");
    }

    private static JSONObject list(Store store, Request request) throws Exception {
        JSONArray page = Store.page(store.list("videos"), request.intParam("page", 1), PAGE_SIZE);
        JSONArray list = new JSONArray();
        for (int i = 0; i < page.length(); i++) list.put(card(page.getJSONObject(i)));
        return new JSONObject().put("list", list);
    }

    private static JSONObject detail(Store store, Request request) throws Exception {
        JSONObject v = store.find("videos", "vid", request.param("vid"));
        if (v == null) throw new ShopServer.Refused("视频不存在");
        JSONArray list = new JSONArray();
        JSONArray gids = v.optJSONArray("gids");
        for (int i = 0; gids != null && i < gids.length(); i++) {
            JSONObject g = store.goods(gids.getString(i));
            if (g == null) continue;
            list.put(new JSONObject().put("type", "goods").put("data", new JSONObject().put("gid", g.optString("gid"))
                    .put("photo", g.optString("photo")).put("subject", g.optString("subject"))
                    .put("price", g.optString("price")).put("epet_price", g.optString("price"))));
        }
        JSONArray others = new JSONArray();
        JSONArray videos = store.list("videos");
        for (int i = 0; i < videos.length(); i++) {
            if (!videos.getJSONObject(i).optString("vid").equals(v.optString("vid"))) others.put(card(videos.getJSONObject(i)));
        }
        if (others.length() > 0) list.put(new JSONObject().put("type", "recommend").put("data", others));
        return new JSONObject().put("video", card(v)).put("list", list);
    }

    private static JSONObject presell(Store store, Request request) throws Exception {
        String type = request.param("type") == null ? "0" : request.param("type");
        JSONArray all = store.list("video_presells");
        JSONArray matching = new JSONArray();
        for (int i = 0; i < all.length(); i++) if (type.equals(all.getJSONObject(i).optString("type"))) matching.put(all.get(i));
        JSONArray page = Store.page(matching, request.intParam("page", 1), PAGE_SIZE);
        JSONArray list = new JSONArray();
        for (int i = 0; i < page.length(); i++) {
            JSONObject p = page.getJSONObject(i);
            JSONObject g = store.goods(p.optString("gid"));
            JSONObject v = store.find("videos", "vid", p.optString("vid"));
            if (g == null || v == null) continue;
            list.put(new JSONObject().put("id", p.optString("id")).put("periods", p.optString("periods"))
                    .put("gid", g.optString("gid")).put("subject", g.optString("subject"))
                    .put("sale_price", g.optString("price")).put("orgin_price", g.optString("market_price"))
                    .put("cover", v.optString("link")).put("coverimg", image(v.optString("cover")))
                    .put("photo", image(g.optString("photo"))).put("prenums", g.optInt("sold"))
                    .put("target", new JSONObject().put("mode", "chao_video").put("param", v.optString("vid")).toString()));
        }
        return new JSONObject().put("title", "潮品预售").put("rule", "").put("list", list);
    }
}
