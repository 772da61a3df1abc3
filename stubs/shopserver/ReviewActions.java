/*
 * Stand-in for the shop's API server: the goods' reviews and questions (J9) and reviewing an order (J10), from this
 * area's data (store/goods.json: reviews, question_types, questions, orders) and what the user writes.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ReviewActions {

    private ReviewActions() {
    }

    static void register(ShopServer server) {
    }

    /** The goods' reviews, latest first. */
    static JSONArray reviewsOf(Store store, String gid) throws Exception {
        JSONArray all = store.list("reviews");
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject each = all.getJSONObject(i);
            if (each.optString("gid").equals(gid)) found.add(each);
        }
        found.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return new JSONArray(found);
    }

    /** The detail page's review block: count and good rate in its head, the latest review, the filters as labels. */
    static JSONObject reviewBlock(Store store, String gid) throws Exception {
        JSONArray reviews = reviewsOf(store, gid);
        int good = 0, images = 0;
        for (int i = 0; i < reviews.length(); i++) {
            if (reviews.getJSONObject(i).optInt("point") >= 4) good++;
            if (reviews.getJSONObject(i).optJSONArray("images") != null && reviews.getJSONObject(i).optJSONArray("images").length() > 0) images++;
        }
        JSONObject all = GoodsActions.target("goods_comments", new JSONObject().put("gid", gid).toString());
        JSONObject block = new JSONObject().put("type", "1004").put("is_show", "1")
                .put("header", new JSONObject()
                        .put("left", new JSONObject().put("title", GoodsActions.text("评价(" + reviews.length() + ")", "#333333")))
                        .put("right", new JSONObject().put("show_arrow", "1").put("title", GoodsActions.text(
                                reviews.length() == 0 ? "暂无评价" : "好评率" + (good * 100 / reviews.length()) + "%", "#999999").put("target", all))));
        JSONArray tags = new JSONArray();
        if (reviews.length() > 0) {
            tags.put(new JSONObject().put("value", "好评(" + good + ")").put("target", all));
            tags.put(new JSONObject().put("value", "有图(" + images + ")").put("target", all));
            JSONObject latest = reviews.getJSONObject(0);
            JSONArray pictures = new JSONArray();
            JSONArray urls = latest.optJSONArray("images");
            for (int i = 0; urls != null && i < urls.length(); i++) pictures.put(GoodsActions.image(urls.getString(i), "200x200"));
            block.put("reply", new JSONObject().put("target", all)
                    .put("user_info", new JSONObject().put("name", latest.optString("username")).put("sub_title", latest.optString("time"))
                            .put("avatar", "http://img.shop.example/avatar/" + latest.optString("uid") + ".png").put("location", ""))
                    .put("remark", new JSONObject().put("point", String.valueOf(latest.optInt("point"))).put("content", latest.optString("content"))
                            .put("images", pictures)));
        }
        block.put("tag_list", tags);
        return block;
    }
}
