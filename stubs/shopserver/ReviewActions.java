/*
 * Stand-in for the shop's API server: the goods' reviews and questions, and reviewing an order, from this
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
        server.on("/content/GoodsComment/main.html", "CommentList", r -> myReviews(store, r));
        server.on("/content/GoodsComment/main.html", "edit", r -> reviewForm(store, r));
        server.on("/content/GoodsComment/main.html", "save", r -> saveReview(store, r));
        server.on("/content/GoodsComment/main.html", "GuessYourLike", r -> guessYourLike(store, r));
        server.on("/comments.html", "listV3", r -> reviewBoard(store, r));
        server.on("/evaluation.html", "getServeList", r -> serviceEvaluations(store, r));
    }

    // ---------------------------------------------------------------- reviewing an order

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** The account's review of that goods in that order, or null. */
    static JSONObject reviewOf(Store store, JSONObject user, String oid, String gid) throws Exception {
        JSONArray mine = store.owned("reviews", user);
        for (int i = 0; i < mine.length(); i++) {
            JSONObject each = mine.getJSONObject(i);
            if (each.optString("oid").equals(oid) && each.optString("gid").equals(gid)) return each;
        }
        return null;
    }

    private static JSONObject goodsLine(Store store, JSONObject line) throws Exception {
        JSONObject goods = store.goods(line.optString("gid"));
        return new JSONObject().put("gid", line.optString("gid")).put("subject", goods == null ? "" : goods.optString("subject"))
                .put("photo", GoodsActions.image(goods == null ? "" : goods.optString("photo"), "200x200"))
                .put("formats", "").put("price", line.optString("price")).put("buy_num", line.optString("num")).put("coin", "0");
    }

    private static JSONObject button(String content, String mode, JSONObject param) throws Exception {
        return new JSONObject().put("content", content).put("target", GoodsActions.target(mode, param.toString()));
    }

    private static JSONArray photos(JSONArray urls) throws Exception {
        JSONArray photos = new JSONArray();
        for (int i = 0; urls != null && i < urls.length(); i++) photos.put(GoodsActions.image(urls.getString(i), "200x200"));
        return photos;
    }

    /** The five stars of a goods' score, the given one checked. */
    private static JSONArray stars(int point) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 1; i <= 5; i++) out.put(new JSONObject().put("msg", "商品评分").put("value", i).put("check", i == point));
        return out;
    }

    /** The addresses of the account's uploads by their aids (comma separated); an aid it has not uploaded is refused. */
    private static JSONArray uploaded(Store store, JSONObject user, String aids) throws Exception {
        JSONArray images = new JSONArray();
        for (String aid : aids.split(",")) {
            if (aid.trim().isEmpty()) continue;
            JSONObject upload = store.find("uploads", "aid", aid.trim());
            if (upload == null || !upload.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("图片上传失败，请重新上传");
            images.put(upload.optString("url"));
        }
        return images;
    }

    /** The account's received orders with goods still to review (tp=wait_reply), or its reviews (tp=complete_reply); paged, latest first. */
    private static JSONObject myReviews(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String oidFilter = r.param("oid");
        JSONArray data = new JSONArray();
        if ("complete_reply".equals(r.param("tp"))) {
            JSONArray mine = store.owned("reviews", user);
            java.util.List<JSONObject> sorted = new java.util.ArrayList<>();
            for (int i = 0; i < mine.length(); i++) {
                if (oidFilter.isEmpty() || mine.getJSONObject(i).optString("oid").equals(oidFilter)) sorted.add(mine.getJSONObject(i));
            }
            sorted.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
            for (JSONObject review : sorted) {
                JSONObject goods = store.goods(review.optString("gid"));
                JSONArray photos = photos(review.optJSONArray("images"));
                JSONObject item = new JSONObject().put("coin", "0").put("praise_num", "0")
                        .put("comment", new JSONObject().put("content", review.optString("content")).put("photo", photos)
                                .put("publish_time", review.optString("time")).put("reply", new JSONArray()))
                        .put("good", new JSONObject().put("gid", review.optString("gid")).put("subject", goods == null ? "" : goods.optString("subject"))
                                .put("photo", GoodsActions.image(goods == null ? "" : goods.optString("photo"), "200x200"))
                                .put("score", stars(review.optInt("point"))));
                if (!review.optString("append").isEmpty()) {
                    item.put("additional", new JSONObject().put("content", review.optString("append")).put("photo", photos(review.optJSONArray("append_images")))
                            .put("publish_time", review.optString("append_time")).put("reply", new JSONArray()));
                    item.put("button", new JSONArray());
                } else {
                    item.put("button", new JSONArray().put(button("追加评价", "addEvaluation", new JSONObject().put("oid", review.optString("oid"))
                            .put("gid", review.optString("gid")).put("main_rid", review.optString("rid")))));
                }
                data.put(item);
            }
        } else {
            JSONArray orders = store.owned("orders", user);
            java.util.List<JSONObject> waiting = new java.util.ArrayList<>();
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                if (!"received".equals(order.optString("status"))) continue;
                if (!oidFilter.isEmpty() && !order.optString("oid").equals(oidFilter)) continue;
                JSONArray lines = order.optJSONArray("goods");
                JSONArray good = new JSONArray();
                for (int j = 0; lines != null && j < lines.length(); j++) {
                    JSONObject line = lines.getJSONObject(j);
                    if (reviewOf(store, user, order.optString("oid"), line.optString("gid")) != null) continue;
                    good.put(goodsLine(store, line).put("button", new JSONArray().put(button("评价", "evaluation",
                            new JSONObject().put("oid", order.optString("oid")).put("gid", line.optString("gid"))))));
                }
                if (good.length() == 0) continue;
                waiting.add(new JSONObject().put("oid", order.optString("oid")).put("create_time", order.optString("time", order.optString("created")))
                        .put("buy_num", String.valueOf(good.length())).put("coin", "0").put("is_multiple", good.length() > 1 ? "1" : "0")
                        .put("good", good).put("button", new JSONArray().put(button("评价", "evaluation",
                                new JSONObject().put("oid", order.optString("oid")).put("gid", "")))));
            }
            waiting.sort((a, b) -> b.optString("create_time").compareTo(a.optString("create_time")));
            data = new JSONArray(waiting);
        }
        return ShopServer.ok().put("data", Store.page(data, r.intParam("page", 1), 10))
                .put("rule", GoodsActions.target("my_replys", "{}")).put("adv", new JSONArray());
    }

    private static JSONArray scores(String kind) throws Exception {
        String[] words = {"很差", "较差", "一般", "满意", "非常满意"};
        JSONArray out = new JSONArray();
        for (int i = 0; i < words.length; i++) {
            out.put(new JSONObject().put("msg", kind + words[i]).put("value", i + 1).put("check", i == words.length - 1));
        }
        return out;
    }

    private static JSONObject receivedOrder(Store store, JSONObject user, String oid) throws Exception {
        JSONArray orders = store.owned("orders", user);
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.optString("oid").equals(oid)) {
                if (!"received".equals(order.optString("status"))) throw new ShopServer.Refused("订单确认收货后才能评价");
                return order;
            }
        }
        throw new ShopServer.Refused("订单不存在");
    }

    /** The review form of an order (one goods when gid is given): its goods still to review, the service scores. */
    private static JSONObject reviewForm(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        if (!r.param("main_rid").isEmpty()) return appendForm(store, user, r.param("main_rid"));
        JSONObject order = receivedOrder(store, user, r.param("oid"));
        JSONArray good = new JSONArray();
        JSONArray lines = order.optJSONArray("goods");
        for (int i = 0; lines != null && i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (!r.param("gid").isEmpty() && !r.param("gid").equals(line.optString("gid"))) continue;
            if (reviewOf(store, user, order.optString("oid"), line.optString("gid")) != null) continue;
            good.put(new JSONObject().put("upload_msg", "最多上传6张图片").put("good", goodsLine(store, line).put("score", stars(5)).put("flow_record", new JSONObject()
                            .put("isShow", 0).put("img", new JSONObject().put("img_url", "").put("img_size", ""))))
                    .put("editor", new JSONObject().put("default_msg", "写下您的使用感受吧").put("max_word_limit", "500").put("extra_word_limit", "10")
                            .put("more_max_word_msg", "评价最多500字").put("more_extra_word_coin", new JSONObject().put("content", "0").put("color", "#ff5c2b"))
                            .put("care_choice_coin", new JSONObject().put("content", "0").put("color", "#ff5c2b"))));
        }
        return ShopServer.ok().put("data", new JSONObject().put("good", good).put("package_score", scores("包装"))
                .put("speed_score", scores("速度")).put("service_score", scores("服务")));
    }

    /** The account's review to append to: its own, not appended yet. */
    private static JSONObject toAppend(Store store, JSONObject user, String rid) throws Exception {
        JSONObject review = store.find("reviews", "rid", rid);
        if (review == null || !review.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("评价不存在");
        if (!review.optString("append").isEmpty()) throw new ShopServer.Refused("该评价已追评");
        return review;
    }

    /** The append form of a review: its goods with the stars given. */
    private static JSONObject appendForm(Store store, JSONObject user, String rid) throws Exception {
        JSONObject review = toAppend(store, user, rid);
        JSONObject goods = store.goods(review.optString("gid"));
        JSONObject good = new JSONObject().put("gid", review.optString("gid")).put("subject", goods == null ? "" : goods.optString("subject"))
                .put("photo", GoodsActions.image(goods == null ? "" : goods.optString("photo"), "200x200")).put("buy_num", "1")
                .put("coin_num", "0").put("score", stars(review.optInt("point")));
        return ShopServer.ok().put("data", new JSONObject().put("good", new JSONArray().put(good)));
    }

    /** An append to a review (main_rid): its text (1 to 500 characters) and photos kept with the review. */
    private static JSONObject saveAppend(Store store, JSONObject user, JSONObject form) throws Exception {
        JSONObject review = toAppend(store, user, form.optString("main_rid"));
        JSONArray good = form.optJSONArray("good");
        JSONObject each = good == null || good.length() == 0 ? new JSONObject() : good.getJSONObject(0);
        String content = each.optString("content").trim();
        if (content.isEmpty()) throw new ShopServer.Refused("请填写追评内容");
        if (content.length() > 500) throw new ShopServer.Refused("追评内容不能超过500字");
        review.put("append_images", uploaded(store, user, each.optString("photo_aids"))).put("append", content).put("append_time", now());
        return ShopServer.ok().put("msg", "追评成功");
    }

    /**
     * Saves the reviews of an order's goods: each with its stars (1-5) and text (5 to 500 characters), photos by the
     * aids of their uploads; the order's service scores go to service_reviews. A goods already reviewed is refused.
     */
    private static JSONObject saveReview(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONObject form = new JSONObject(r.param("json").isEmpty() ? "{}" : r.param("json"));
        if (!form.isNull("main_rid") && !form.optString("main_rid").isEmpty()) return saveAppend(store, user, form);
        String oid = form.optString("oid");
        JSONObject order = receivedOrder(store, user, oid);
        JSONArray good = form.optJSONArray("good");
        if (good == null || good.length() == 0) throw new ShopServer.Refused("请选择要评价的商品");
        for (int i = 0; i < good.length(); i++) {
            JSONObject each = good.getJSONObject(i);
            boolean inOrder = false;
            JSONArray lines = order.optJSONArray("goods");
            for (int j = 0; lines != null && j < lines.length(); j++) inOrder |= lines.getJSONObject(j).optString("gid").equals(each.optString("gid"));
            if (!inOrder) throw new ShopServer.Refused("该商品不在订单中");
            if (reviewOf(store, user, oid, each.optString("gid")) != null) throw new ShopServer.Refused("该商品已评价");
            int stars = (int) each.optDouble("good_score", 0);
            if (stars < 1 || stars > 5) throw new ShopServer.Refused("请为商品打分");
            String content = each.optString("content").trim();
            if (content.length() < 5) throw new ShopServer.Refused("评价内容不能少于5个字");
            if (content.length() > 500) throw new ShopServer.Refused("评价内容不能超过500字");
            uploaded(store, user, each.optString("photo_aids"));
        }
        JSONArray saved = new JSONArray();
        for (int i = 0; i < good.length(); i++) {
            JSONObject each = good.getJSONObject(i);
            JSONArray images = uploaded(store, user, each.optString("photo_aids"));
            saved.put(store.add("reviews", new JSONObject().put("rid", String.valueOf(store.nextId())).put("gid", each.optString("gid"))
                    .put("oid", oid).put("uid", user.optString("uid")).put("username", user.optString("username"))
                    .put("point", (int) each.optDouble("good_score")).put("content", each.optString("content").trim())
                    .put("images", images).put("time", now()).put("append", "")));
        }
        store.add("service_reviews", new JSONObject().put("uid", user.optString("uid")).put("oid", oid).put("username", user.optString("username"))
                .put("package_score", form.optDouble("package_score")).put("speed_score", form.optDouble("speed_score"))
                .put("service_score", form.optDouble("service_score")).put("time", now()));
        return ShopServer.ok().put("data", new JSONObject().put("top_msg", "评价成功").put("bottom_msg", "您评价了" + saved.length() + "件商品")
                .put("is_more", waitingLeft(store, user) ? "1" : "0"));
    }

    /** Whether the account still has received goods to review. */
    private static boolean waitingLeft(Store store, JSONObject user) throws Exception {
        JSONArray orders = store.owned("orders", user);
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONArray lines = order.optJSONArray("goods");
            for (int j = 0; "received".equals(order.optString("status")) && lines != null && j < lines.length(); j++) {
                if (reviewOf(store, user, order.optString("oid"), lines.getJSONObject(j).optString("gid")) == null) return true;
            }
        }
        return false;
    }

    /**
     * The success page's goods to like: the catalogue's goods of the pet types the account has reviewed (all when none),
     * not in its orders, best sold first.
     */
    private static JSONObject guessYourLike(Store store, Request r) throws Exception {
        java.util.List<JSONObject> found = guessed(store, r.requireUser());
        JSONArray data = new JSONArray();
        for (JSONObject goods : found.subList(0, Math.min(6, found.size()))) {
            data.put(new JSONObject().put("type", "goods").put("gid", goods.optString("gid")).put("title", goods.optString("subject"))
                    .put("img", GoodsActions.image(goods.optString("photo"), "300x300"))
                    .put("normal_price", new JSONObject().put("price", goods.optString("price")).put("tag_content", ""))
                    .put("target", GoodsActions.target("goods", goods.optString("gid"))));
        }
        return ShopServer.ok().put("data", data);
    }

    /** The goods to like of the account, best first (the message centre's guesses page over them too). */
    static java.util.List<JSONObject> guessed(Store store, JSONObject user) throws Exception {
        java.util.Set<String> types = new java.util.HashSet<>(), bought = new java.util.HashSet<>();
        JSONArray mine = store.owned("reviews", user), orders = store.owned("orders", user);
        for (int i = 0; i < mine.length(); i++) {
            JSONObject goods = store.goods(mine.getJSONObject(i).optString("gid"));
            if (goods != null) types.add(goods.optString("pet_type"));
        }
        for (int i = 0; i < orders.length(); i++) {
            JSONArray lines = orders.getJSONObject(i).optJSONArray("goods");
            for (int j = 0; lines != null && j < lines.length(); j++) bought.add(lines.getJSONObject(j).optString("gid"));
        }
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        JSONArray all = store.list("goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = all.getJSONObject(i);
            if ((types.isEmpty() || types.contains(goods.optString("pet_type"))) && !bought.contains(goods.optString("gid"))) found.add(goods);
        }
        found.sort((a, b) -> Integer.compare(b.optInt("sold"), a.optInt("sold")));
        return found;
    }

    // ---------------------------------------------------------------- the service evaluation list (口碑评价)

    /** The shop's reviews board: tp=mode the good reviews with photos, tp=new all; latest first, paged. */
    private static JSONObject reviewBoard(Store store, Request r) throws Exception {
        JSONArray all = store.list("reviews");
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject review = all.getJSONObject(i);
            JSONArray images = review.optJSONArray("images");
            if ("mode".equals(r.param("tp")) && (review.optInt("point") < 4 || images == null || images.length() == 0)) continue;
            found.add(review);
        }
        found.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        JSONArray list = new JSONArray();
        JSONArray page = Store.page(new JSONArray(found), r.intParam("page", 1), 10);
        for (int i = 0; i < page.length(); i++) {
            JSONObject review = page.getJSONObject(i);
            JSONObject goods = store.goods(review.optString("gid"));
            list.put(new JSONObject().put("gid", review.optString("gid")).put("subject", goods == null ? "" : goods.optString("subject"))
                    .put("photo", goods == null ? "" : goods.optString("photo")).put("content", review.optString("content"))
                    .put("avatar", "http://img.shop.example/avatar/" + review.optString("uid") + ".png"));
        }
        return ShopServer.ok().put("list", list);
    }

    /** The customers' service evaluations (photo, pet, words), latest first, paged. */
    private static JSONObject serviceEvaluations(Store store, Request r) throws Exception {
        JSONArray all = store.list("service_evaluations");
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (int i = 0; i < all.length(); i++) found.add(all.getJSONObject(i));
        found.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        JSONArray list = new JSONArray();
        JSONArray page = Store.page(new JSONArray(found), r.intParam("page", 1), 10);
        for (int i = 0; i < page.length(); i++) {
            JSONObject each = page.getJSONObject(i);
            list.put(new JSONObject().put("username", each.optString("username")).put("pet_des", each.optString("pet"))
                    .put("comment_content", each.optString("content")).put("join_time", each.optString("time")).put("target", "")
                    .put("main_image", new JSONObject().put("image", each.optString("image")).put("img_size", each.optString("img_size", "300x300"))));
        }
        return ShopServer.ok().put("list", list);
    }

    // ---------------------------------------------------------------- the goods' reviews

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

    // ---------------------------------------------------------------- questions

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
