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

    /** Reviews and questions a page shows at once. */
    static final int PAGE = 3;

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/appmall/view.html", "getComments", r -> goodsReviews(store, r));
        server.on("/goods.html", "getConsultTypes", r -> questionTypes(store, r));
        server.on("/goods.html", "getConsults", r -> questions(store, r));
        server.on("/goods.html", "getConsultForm", r -> questionForm(store, r));
        server.on("/goods.html", "postConsult", r -> ask(store, r));
    }

    // ---------------------------------------------------------------- J9: the goods' reviews

    /** A page of the goods' reviews, latest first. */
    private static JSONObject goodsReviews(Store store, Request r) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray page = Store.page(reviewsOf(store, r.param("gid")), r.intParam("page", 1), PAGE);
        for (int i = 0; i < page.length(); i++) {
            JSONObject review = page.getJSONObject(i);
            rows.put(new JSONObject().put("content", review.optString("content")).put("disname", review.optString("username"))
                    .put("point", String.valueOf(review.optInt("point"))).put("pubtime", review.optString("time"))
                    .put("reply", review.optString("append")).put("avatar", "http://img.shop.example/avatar/" + review.optString("uid") + ".png")
                    .put("photos", review.optJSONArray("images") == null ? new JSONArray() : review.getJSONArray("images")));
        }
        return ShopServer.ok().put("rows", rows);
    }

    // ---------------------------------------------------------------- J9: questions

    /** The goods' questions of a type ("" or "0" for all), latest first. */
    static JSONArray questionsOf(Store store, String gid, String typeid) throws Exception {
        JSONArray all = store.list("questions");
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject each = all.getJSONObject(i);
            if (!each.optString("gid").equals(gid)) continue;
            if (!typeid.isEmpty() && !typeid.equals("0") && !each.optString("typeid").equals(typeid)) continue;
            found.add(each);
        }
        found.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return new JSONArray(found);
    }

    /** The filters of the goods' questions: all, then each type, with their counts. */
    private static JSONObject questionTypes(Store store, Request r) throws Exception {
        String gid = r.param("gid");
        GoodsActions.goodsOrRefuse(store, gid);
        JSONArray types = new JSONArray().put(new JSONObject().put("typeid", "0").put("name", "全部")
                .put("num", String.valueOf(questionsOf(store, gid, "0").length())));
        JSONArray known = store.list("question_types");
        for (int i = 0; i < known.length(); i++) {
            JSONObject type = known.getJSONObject(i);
            types.put(new JSONObject().put("typeid", type.optString("typeid")).put("name", type.optString("name"))
                    .put("num", String.valueOf(questionsOf(store, gid, type.optString("typeid")).length())));
        }
        return ShopServer.ok().put("gid", gid).put("types", types);
    }

    private static JSONObject questions(Store store, Request r) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray page = Store.page(questionsOf(store, r.param("gid"), r.param("typeid")), r.intParam("page", 1), PAGE);
        for (int i = 0; i < page.length(); i++) {
            JSONObject question = page.getJSONObject(i);
            rows.put(new JSONObject().put("username", question.optString("username")).put("pubtime", question.optString("time"))
                    .put("questime", question.optString("question")).put("reply", question.optString("reply")));
        }
        return ShopServer.ok().put("rows", rows);
    }

    /** The ask form: the types to choose, a form hash the post returns. */
    private static JSONObject questionForm(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONArray types = new JSONArray();
        JSONArray known = store.list("question_types");
        for (int i = 0; i < known.length(); i++) {
            types.put(new JSONObject().put("id", known.getJSONObject(i).optString("typeid")).put("name", known.getJSONObject(i).optString("name")));
        }
        return ShopServer.ok().put("formhash", formHash(user)).put("username", user.optString("username")).put("worktime", "9:00-21:00")
                .put("topmsg", "您好，" + user.optString("username") + "，客服在 9:00-21:00 回复您的咨询").put("types", types);
    }

    private static String formHash(JSONObject user) {
        return Integer.toHexString(("ask" + user.optString("uid")).hashCode());
    }

    /** A question asked: kept unanswered at the top of its goods' list; an empty one or an unknown type is refused. */
    private static JSONObject ask(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String gid = r.param("gid");
        GoodsActions.goodsOrRefuse(store, gid);
        if (!formHash(user).equals(r.param("formhash"))) throw new ShopServer.Refused("页面已过期，请重新进入");
        if (store.find("question_types", "typeid", r.param("asktype")) == null) throw new ShopServer.Refused("请先选择咨询类型");
        String content = r.param("content").trim();
        if (content.isEmpty()) throw new ShopServer.Refused("请输入咨询内容");
        store.add("questions", new JSONObject().put("qid", String.valueOf(store.nextId())).put("gid", gid).put("uid", user.optString("uid"))
                .put("username", user.optString("username")).put("typeid", r.param("asktype")).put("question", content).put("reply", "")
                .put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
        return ShopServer.ok().put("msg", "提交成功");
    }

    /** The detail page's row to the goods' questions: how many, the latest. */
    static JSONObject questionBlock(Store store, String gid) throws Exception {
        JSONArray questions = questionsOf(store, gid, "0");
        String latest = questions.length() == 0 ? "还没有人提问，来问问吧" : questions.getJSONObject(0).optString("question");
        return new JSONObject().put("type", 1002).put("is_show", "1").put("items", new JSONArray().put(new JSONObject().put("is_show", "1")
                .put("name", new JSONObject().put("text", "问大家").put("color", "#333333"))
                .put("detail", new JSONObject().put("tag", "").put("intro", latest).put("sub_intro", "共" + questions.length() + "个问题"))
                .put("arrow", new JSONObject().put("show", "1").put("text", new JSONObject().put("value", "查看全部").put("color", "#999999"))
                        .put("on_tap", new JSONObject().put("type", "common_target").put("target", GoodsActions.target("goods_asks?gid=" + gid, gid))))))
                .put("css", new JSONObject().put("margin_bottom", "20"));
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
        JSONObject all = GoodsActions.target("goods_comments?gid=" + gid, gid);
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
