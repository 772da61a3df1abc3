/*
 * Stand-in for the shop's API server: the actions of goods detail, reviews and Q\&A, reviewing an order.
 * Built from the catalogue's goods (catalog.json) and this area's data (store/goods.json: goods_details, goods_coupons,
 * reviews, question_types, questions, service_reviews, orders); what the user does is kept in the collections
 * "collects" (uid, gid), "coupon_receipts" (uid, code), "stock_notices" (uid, gid), "reviews" and "questions".
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class GoodsActions {

    private GoodsActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/goods/detail/main.html", "getDynamic", r -> detail(store, r));
        server.on("/goods/detail/main.html", "", r -> detail(store, r));
        server.on("/activity/dazhe.html", "getFormat", r -> format(store, r));
        server.on("/goods/detail/main.html", "GetCode", r -> coupons(store, r));
        server.on("/goods/detail/main.html", "getCoupon", r -> takeCoupon(store, r));
        server.on("/user/favorites.html", "addMany", r -> collect(store, r));
        server.on("/goodslist.html", "getViewed", r -> viewed(store, r));
        server.on("/vip/outstock/Main.html", "AddTips", r -> stockNotice(store, r));
        ReviewActions.register(server);
    }

    // ---------------------------------------------------------------- goods and their options

    /** The goods' detail of this area's data (brief, limit, delivery, ...), or an empty one. */
    static JSONObject details(Store store, String gid) throws Exception {
        JSONObject found = store.find("goods_details", "gid", gid);
        return found == null ? new JSONObject().put("gid", gid) : found;
    }

    static JSONObject goodsOrRefuse(Store store, String gid) throws Exception {
        JSONObject goods = store.goods(gid);
        if (goods == null) throw new ShopServer.Refused("商品不存在或已下架");
        return goods;
    }

    /** The option the request names (optid, or inside extend_pam), else the first with stock, else the first; null for none. */
    static JSONObject option(JSONObject goods, Request r) throws Exception {
        JSONArray options = goods.optJSONArray("options");
        if (options == null || options.length() == 0) return null;
        String optid = r.param("optid");
        if (optid.isEmpty() && r.param("extend_pam").startsWith("{")) {
            optid = new JSONObject(r.param("extend_pam")).optString("optid");
        }
        for (int i = 0; i < options.length(); i++) {
            if (options.getJSONObject(i).optString("optid").equals(optid)) return options.getJSONObject(i);
        }
        for (int i = 0; i < options.length(); i++) {
            if (options.getJSONObject(i).optInt("stock") > 0) return options.getJSONObject(i);
        }
        return options.getJSONObject(0);
    }

    static String price(JSONObject goods, JSONObject option) {
        return option == null ? goods.optString("price") : option.optString("price");
    }

    static int stock(JSONObject goods, JSONObject option) {
        return option == null ? goods.optInt("stock") : option.optInt("stock");
    }

    /** Most that one order may take: the stock, at most the goods' limit. */
    static int maxBuy(Store store, JSONObject goods, JSONObject option) throws Exception {
        int limit = details(store, goods.optString("gid")).optInt("limit", 99);
        return Math.min(stock(goods, option), limit);
    }

    static JSONObject text(String value, String color) throws Exception {
        return new JSONObject().put("type", "text").put("value", value).put("color", color);
    }

    static JSONObject target(String mode, String param) throws Exception {
        return new JSONObject().put("mode", mode).put("param", param);
    }

    static JSONObject image(String url, String size) throws Exception {
        return new JSONObject().put("img_url", url).put("img_size", size);
    }

    // ---------------------------------------------------------------- detail page

    /** The detail page's templates: photos, title and price, coupons, options/delivery/service, reviews, buy-together, brand, bottom bar. */
    private static JSONObject detail(Store store, Request r) throws Exception {
        String gid = r.param("gid");
        JSONObject goods = goodsOrRefuse(store, gid);
        JSONObject details = details(store, gid);
        JSONObject option = option(goods, r);
        JSONObject user = r.user();
        JSONObject data = new JSONObject();
        data.put("config", new JSONObject()
                .put("goods", new JSONObject().put("name", "商品"))
                .put("comment", new JSONObject().put("name", "评价"))
                .put("detail", new JSONObject().put("name", "详情")));
        JSONArray images = new JSONArray();
        JSONArray photos = goods.optJSONArray("photos");
        for (int i = 0; photos != null && i < photos.length(); i++) images.put(image(photos.getString(i), "750x750"));
        if (images.length() == 0) images.put(image(goods.optString("photo"), "750x750"));
        data.put("header", new JSONObject().put("type", "1000").put("images", images));
        data.put("extend_pam", option == null ? "" : new JSONObject().put("optid", option.optString("optid")).toString());
        data.put("coupon_dialog_show", "0");

        JSONArray modules = new JSONArray();
        // title, price, freight, sold
        String price = price(goods, option);
        modules.put(new JSONObject().put("type", 1001).put("is_show", "1")
                .put("title", goods.optString("subject"))
                .put("sub_title", details.optString("brief"))
                .put("price", new JSONObject().put("price_now", price).put("price_previous", goods.optString("market_price"))
                        .put("price_previous_show_delete_line", "1"))
                .put("bottom_introduction", new JSONObject().put("right", new JSONObject()
                        .put("normal_text", "已售").put("emphasize_text", goods.optInt("sold") + "件")))
                .put("css", new JSONObject().put("margin_bottom", "20")));
        // coupons to take
        JSONArray codes = details.optJSONArray("coupons");
        if (codes != null && codes.length() > 0) {
            JSONArray items = new JSONArray();
            for (int i = 0; i < codes.length(); i++) {
                JSONObject coupon = store.find("goods_coupons", "code", codes.getString(i));
                if (coupon == null) continue;
                items.put(new JSONObject().put("is_show", "1")
                        .put("name", new JSONObject().put("text", i == 0 ? "领券" : "").put("color", "#333333"))
                        .put("detail", new JSONObject().put("tag", "满减").put("intro", coupon.optString("title")).put("sub_intro", ""))
                        .put("arrow", new JSONObject().put("show", "1").put("text", new JSONObject().put("value", "领取").put("color", "#F03E3E"))
                                .put("on_tap", new JSONObject().put("type", "common_target")
                                        .put("target", target("discount_code", new JSONObject().put("gid", gid).toString())))));
            }
            modules.put(new JSONObject().put("type", 1002).put("is_show", "1").put("items", items)
                    .put("css", new JSONObject().put("margin_bottom", "20")));
        }
        // chosen option, delivery and stock, service
        int stock = stock(goods, option);
        JSONArray rows = new JSONArray();
        if (option != null) {
            rows.put(row("已选", option.optString("name") + "，" + (goods.optJSONArray("options").length()) + "种规格可选", "",
                    "show_format", new JSONObject().put("gid", gid).put("optid", option.optString("optid")).toString()));
        }
        rows.put(row("配送", stock > 0 ? details.optString("delivery", "现货") : "暂时缺货",
                (stock > 0 ? "库存" + stock + "件，" : "") + details.optString("freight"), "select_area", ""));
        JSONArray service = details.optJSONArray("service");
        if (service != null && service.length() > 0) {
            JSONArray infos = new JSONArray();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < service.length(); i++) {
                infos.put(new JSONObject().put("title", service.getString(i)).put("content", service.getString(i)));
                names.append(i == 0 ? "" : " · ").append(service.getString(i));
            }
            rows.put(row("服务", names.toString(), "", "show_service_info", infos.toString()));
        }
        modules.put(new JSONObject().put("type", 1003).put("is_show", "1").put("items", rows)
                .put("css", new JSONObject().put("margin_bottom", "20")));
        // reviews: count, good rate, the latest one
        modules.put(ReviewActions.reviewBlock(store, gid));
        modules.put(ReviewActions.questionBlock(store, gid));
        // buy together
        JSONArray together = details.optJSONArray("buy_together");
        if (together != null && together.length() > 0) {
            JSONArray items = new JSONArray();
            for (int i = 0; i < together.length(); i++) {
                JSONObject other = store.goods(together.getString(i));
                if (other == null) continue;
                // the row shows its price (zprice) and what it saves against the catalogue price
                double save = Double.parseDouble(other.optString("market_price", other.optString("price"))) - Double.parseDouble(other.optString("price"));
                items.put(new JSONObject().put("gid", other.optString("gid")).put("subject", other.optString("subject"))
                        .put("sale_price", other.optString("price")).put("zprice", other.optString("price")).put("photo", other.optString("photo"))
                        .put("save_txt", new JSONObject().put("text", save > 0 ? "省" + CartActions.money(save) : "").put("icon_char", save > 0 ? "元" : ""))
                        .put("reason", "常一起买").put("target", target("goods", other.optString("gid"))));
            }
            modules.put(new JSONObject().put("type", "1016").put("is_show", "1").put("items", items)
                    .put("css", new JSONObject().put("margin_bottom", "20")));
        }
        // brand
        JSONObject brand = store.find("brands", "brandid", goods.optString("brandid"));
        if (brand != null) {
            int count = 0;
            JSONArray all = store.list("goods");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optString("brandid").equals(brand.optString("brandid"))) count++;
            }
            modules.put(new JSONObject().put("type", "1006").put("is_show", "1").put("brand", new JSONObject()
                    .put("title", brand.optString("name")).put("sub_title", brand.optString("en_name"))
                    .put("goods_on_sale", "在售商品" + count + "件")
                    .put("brand_logo", image(brand.optString("logo"), "100x100"))
                    .put("target", target("brand_homepage", brand.optString("brandid")))));
        }
        data.put("modules", modules);

        // bottom bar
        boolean favored = user != null && collected(store, user, gid) != null;
        JSONArray buttons = new JSONArray();
        boolean chooses = option != null;
        JSONObject params = new JSONObject().put("gid", gid);
        if (option != null) params.put("optid", option.optString("optid"));
        if (stock > 0) {
            buttons.put(button("add_cart", "加入购物车", "#FFA42F", chooses, params));
            buttons.put(button("buy_now", "立即购买", "#F03E3E", chooses, params));
        } else {
            buttons.put(button("notice_on_sale", "到货通知", "#74BE5F", false, params));
        }
        data.put("bottom", new JSONObject().put("customer_text", "客服").put("favored", favored ? "1" : "0").put("buttons", buttons));
        return ShopServer.ok().put("epet_site", "epet").put("data", data);
    }

    private static JSONObject row(String name, String intro, String subIntro, String mode, String param) throws Exception {
        return new JSONObject().put("is_show", "1")
                .put("name", new JSONObject().put("text", name).put("color", "#999999"))
                .put("detail", new JSONObject().put("intro", intro).put("sub_intro", subIntro))
                .put("arrow", new JSONObject().put("show", "1").put("text", new JSONObject().put("value", "").put("color", "#999999"))
                        .put("on_tap", new JSONObject().put("type", "goods_detail_only_target").put("target", target(mode, param))));
    }

    private static JSONObject button(String type, String title, String color, boolean dialog, JSONObject params) throws Exception {
        return new JSONObject().put("type", type).put("title", title).put("font_color", "#FFFFFF").put("background_color", color)
                .put("enable", "1").put("buy_dialog_show", dialog).put("params", params);
    }

    // ---------------------------------------------------------------- option and quantity sheet

    /** The sheet of options and quantity: the chosen option's price and photo, every option with its stock, quantity 1..max, the buttons. */
    private static JSONObject format(Store store, Request r) throws Exception {
        String gid = r.param("gid");
        JSONObject goods = goodsOrRefuse(store, gid);
        JSONObject option = option(goods, r);
        int stock = stock(goods, option);
        int max = maxBuy(store, goods, option);
        JSONArray data = new JSONArray();
        data.put(new JSONObject().put("type", "2001").put("gid", gid).put("subject", goods.optString("subject"))
                .put("photo", image(goods.optString("photo"), "200x200"))
                .put("select_format", option == null ? "" : option.optString("name"))
                .put("price", new JSONObject().put("value", price(goods, option))));
        if (option != null) {
            JSONArray items = new JSONArray();
            JSONArray options = goods.getJSONArray("options");
            for (int i = 0; i < options.length(); i++) {
                JSONObject each = options.getJSONObject(i);
                items.put(new JSONObject().put("dis_order", i).put("gid", gid).put("name", each.optString("name"))
                        .put("checked", each.optString("optid").equals(option.optString("optid")))
                        .put("has_stock", each.optInt("stock") > 0)
                        .put("photo", goods.optString("photo"))
                        .put("param", new JSONObject().put("gid", gid).put("optid", each.optString("optid"))
                                .put("extend_pam", new JSONObject().put("optid", each.optString("optid")).toString()).toString()));
            }
            data.put(new JSONObject().put("type", "2002").put("title", "规格").put("items", items));
        }
        int number = Math.max(1, Math.min(r.intParam("num", 1), Math.max(max, 1)));
        data.put(new JSONObject().put("type", "2004").put("min", 1).put("max", max).put("number", number)
                .put("stock_str", stock > 0 ? "库存" + stock + "件，每单限购" + max + "件" : "暂时缺货"));
        JSONObject param = new JSONObject().put("gid", gid);
        if (option != null) param.put("optid", option.optString("optid"));
        JSONArray buttons = new JSONArray();
        if (stock > 0) {
            buttons.put(sheetButton("add_cart", "加入购物车", "#FFA42F", param));
            buttons.put(sheetButton("buy_now", "立即购买", "#F03E3E", param));
        } else {
            buttons.put(sheetButton("notice_on_sale", "到货通知", "#74BE5F", param));
        }
        return ShopServer.ok().put("data", data).put("button", buttons);
    }

    private static JSONObject sheetButton(String type, String name, String color, JSONObject param) throws Exception {
        return new JSONObject().put("type", type).put("enable", true).put("bg_color", color)
                .put("title", new JSONObject().put("name", name).put("text_color", "#FFFFFF")).put("param", param);
    }

    // ---------------------------------------------------------------- coupons

    /** The goods' coupons to take; one the account has taken shows as taken. */
    private static JSONObject coupons(Store store, Request r) throws Exception {
        String gid = r.param("gid");
        JSONArray codes = details(store, gid).optJSONArray("coupons");
        JSONObject user = r.user();
        JSONArray items = new JSONArray();
        for (int i = 0; codes != null && i < codes.length(); i++) {
            JSONObject coupon = store.find("goods_coupons", "code", codes.getString(i));
            if (coupon == null) continue;
            boolean taken = user != null && taken(store, user, coupon.optString("code"));
            items.put(new JSONObject().put("code", coupon.optString("code"))
                    .put("left", new JSONObject().put("discount_value", coupon.optString("amount")).put("desc", "满" + coupon.optString("least") + "可用"))
                    .put("right", new JSONObject().put("desc", coupon.optString("title"))
                            .put("detail", new JSONObject().put("time_field", "有效期至" + coupon.optString("expire")).put("content", coupon.optString("title")))
                            .put("button", new JSONObject().put("content", taken ? "已领取" : "立即领取").put("can_get_code", taken ? "0" : "1"))));
        }
        return ShopServer.ok().put("datas", new JSONObject().put("items", items));
    }

    private static boolean taken(Store store, JSONObject user, String code) throws Exception {
        JSONArray mine = store.owned("coupon_receipts", user);
        for (int i = 0; i < mine.length(); i++) if (mine.getJSONObject(i).optString("code").equals(code)) return true;
        return false;
    }

    private static JSONObject takeCoupon(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String code = r.param("code");
        if (store.find("goods_coupons", "code", code) == null) throw new ShopServer.Refused("优惠券不存在");
        if (taken(store, user, code)) throw new ShopServer.Refused("您已领取过该优惠券");
        store.add("coupon_receipts", new JSONObject().put("uid", user.optString("uid")).put("code", code));
        return coupons(store, r).put("msg", "优惠劵领取成功");
    }

    // ---------------------------------------------------------------- collect, viewed, stock notice

    static JSONObject collected(Store store, JSONObject user, String gid) throws Exception {
        JSONArray mine = store.owned("collects", user);
        for (int i = 0; i < mine.length(); i++) if (mine.getJSONObject(i).optString("gid").equals(gid)) return mine.getJSONObject(i);
        return null;
    }

    /** Collect or uncollect (a second tap takes it out): state 1 collected, 2 not. */
    private static JSONObject collect(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String gid = r.param("gids");
        goodsOrRefuse(store, gid);
        JSONObject have = collected(store, user, gid);
        if (have != null) {
            JSONArray all = store.list("collects");
            synchronized (store) {
                for (int i = 0; i < all.length(); i++) if (all.opt(i) == have) all.remove(i);
            }
            return ShopServer.ok().put("state", 2).put("msg", "已取消收藏");
        }
        store.add("collects", new JSONObject().put("uid", user.optString("uid")).put("gid", gid).put("time", System.currentTimeMillis() / 1000));
        return ShopServer.ok().put("state", 1).put("msg", "收藏成功");
    }

    /** The goods the device has viewed (gids, latest first), as the history sheet lists them. */
    private static JSONObject viewed(Store store, Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (String gid : r.param("gids").split(",")) {
            JSONObject goods = store.goods(gid.trim());
            if (goods == null) continue;
            list.put(new JSONObject().put("gid", goods.optString("gid")).put("photo", goods.optString("photo"))
                    .put("subject", goods.optString("subject")).put("sale_price", goods.optString("price")));
        }
        return ShopServer.ok().put("list", list.toString());
    }

    private static JSONObject stockNotice(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String gid = r.param("gid");
        goodsOrRefuse(store, gid);
        JSONArray mine = store.owned("stock_notices", user);
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).optString("gid").equals(gid)) return ShopServer.ok();
        }
        store.add("stock_notices", new JSONObject().put("uid", user.optString("uid")).put("gid", gid));
        return ShopServer.ok();
    }
}
