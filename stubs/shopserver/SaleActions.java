/*
 * Stand-in for the shop's API server: the actions of sales and promotions, offers, invites and partners.
 * This file holds the sales hub and the sale pages: flash sale with its time points, discounts, low price
 * (spend-and-redeem), clearance, new goods and the rankings, all over the catalogue's goods and the area's data
 * (store/sales.json). The offers are in OfferActions, invites and partners in PartnerActions.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers the sale pages' handlers on the server, then hands registration on to OfferActions and
 * PartnerActions. Each handler reads lists from the Store (sale activities, flash-sale time points
 * and goods, discount rules, spend-and-redeem offers, clearance, new goods, rankings) and builds a
 * JSON answer. Most handlers filter by the request's pet type, which defaults to "dog", and by
 * category, where a goods matches its own cateid or its category's parent. Dates come from day
 * offsets stored in the records, counted from today in ZONE, and the long lists are paged ten at a
 * time. Of the handlers, only surpriseReminder writes to the store.
 */
final class SaleActions {

    /** The shop's time zone: sale days, time points and countdowns are counted in it. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private SaleActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/promotions.html", "index201602", request -> hub(store, request));
        // the older hub's two lists: running ones, and with tp=out finished ones
        server.on("/appmall/newpromotions.html", "", request -> hub(store, request));
        server.on("/appmall/promotions.html", "", request -> hub(store, request));
        server.on("/activity/surprise.html", "getGoodsV390", request -> surprise(store, request, System.currentTimeMillis() / 1000));
        server.on("/activity/surprise.html", "addReminder", request -> surpriseReminder(store, request));
        server.on("/activity/dazhe.html", "", request -> dazhe(store, request));
        server.on("/activity/dazhe.html", "getlist", request -> dazheCategories(store, request));
        server.on("/activity/dazhe.html", "getrule", request -> dazheRule(store, request));
        server.on("/promotion/totalBuy.html", "", request -> lowPriceRules(store, request));
        server.on("/promotion/totalBuy.html", "getList", request -> lowPriceGoods(store, request));
        server.on("/cleargoods.html", "", request -> clearGoods(store, request));
        server.on("/cleargoods.html", "getcate", request -> clearCategories(store, request));
        server.on("/activity/new.html", "", request -> newCategories(store, request));
        server.on("/activity/new.html", "getlist", request -> newGoods(store, request));
        server.on("/activity/ranking/rankList.html", "GetCommonList", request -> rank(store, request, "sold"));
        server.on("/activity/ranking/rankList.html", "GetHeateList", request -> rank(store, request, "heat"));
        OfferActions.register(server);
        PartnerActions.register(server);
    }

    // ---- shared -----------------------------------------------------------------------------------------------

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static double price(JSONObject goods) {
        return Double.parseDouble(goods.optString("price", "0"));
    }

    static String petType(Request request) {
        return request.param("pet_type").isEmpty() ? "dog" : request.param("pet_type");
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static JSONObject target(String mode, String param) throws Exception {
        return new JSONObject().put("mode", mode).put("param", param);
    }

    static JSONObject image(String url) throws Exception {
        return new JSONObject().put("img_url", url).put("img_size", "1:1");
    }

    /** Catalogue goods of one pet type, in catalogue order. */
    static List<JSONObject> goodsOf(Store store, String petType) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = store.list("goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = all.getJSONObject(i);
            if (petType.equals(goods.optString("pet_type"))) out.add(goods);
        }
        return out;
    }

    static JSONArray page(List<JSONObject> items, Request request, int size) {
        return Store.page(new JSONArray(items), request.intParam("page", 1), size);
    }

    /** The category and its parent of a goods: "11" and "1" for a puppy food. */
    static boolean inCategory(Store store, JSONObject goods, String cateid) throws Exception {
        if (cateid.isEmpty() || cateid.equals(goods.optString("cateid"))) return true;
        JSONObject category = store.find("categories", "cateid", goods.optString("cateid"));
        return category != null && cateid.equals(category.optString("parent"));
    }

    // ---- sales hub --------------------------------------------------------------------------------------------

    /** Running promotions (today between start and end, days from today) or, with tp=out, finished ones, newest first. */
    static JSONObject hub(Store store, Request request) throws Exception {
        boolean finished = "out".equals(request.param("tp"));
        LocalDate today = today();
        List<JSONObject> items = new ArrayList<>();
        JSONArray sales = store.list("sale_activities");
        for (int i = 0; i < sales.length(); i++) {
            JSONObject sale = sales.getJSONObject(i);
            LocalDate start = today.plusDays(sale.getInt("start_days"));
            LocalDate end = today.plusDays(sale.getInt("end_days"));
            boolean over = end.isBefore(today);
            if (over != finished || start.isAfter(today)) continue;
            items.add(new JSONObject().put("atid", sale.getString("atid")).put("buymode", sale.optString("buymode"))
                    .put("title", sale.getString("title")).put("src", sale.optString("photo"))
                    .put("time", start + " 至 " + end)
                    .put("url", sale.optString("url")).put("param", new JSONObject().put("mode", sale.optString("buymode")).put("param", sale.getString("atid"))));
        }
        items.sort(Comparator.comparing((JSONObject item) -> item.optString("time")).reversed());
        return ShopServer.ok().put("list", page(items, request, 10));
    }

    // ---- flash sale (surprise) ---------------------------------------------------------------------------------

    /**
     * The day's time points from the store, each running from its hour to the next point's (the last to midnight).
     * State 0: over, 1: running now, 2: to come. target_time is the end of a running point and the start of one
     * to come (seconds), so that the countdown is target_time - sys_time.
     */
    static JSONArray timePoints(Store store, long now) throws Exception {
        LocalDateTime clock = LocalDateTime.ofEpochSecond(now, 0, ZONE.getRules().getOffset(java.time.Instant.ofEpochSecond(now)));
        LocalDateTime midnight = clock.toLocalDate().atStartOfDay();
        JSONArray points = store.list("surprise_points");
        JSONArray out = new JSONArray();
        for (int i = 0; i < points.length(); i++) {
            JSONObject point = points.getJSONObject(i);
            long start = midnight.plusHours(point.getInt("hour")).atZone(ZONE).toEpochSecond();
            long end = i + 1 < points.length() ? midnight.plusHours(points.getJSONObject(i + 1).getInt("hour")).atZone(ZONE).toEpochSecond()
                    : midnight.plusDays(1).atZone(ZONE).toEpochSecond();
            int state = now >= end ? 0 : now >= start ? 1 : 2;
            out.put(new JSONObject().put("tid", point.getString("tid"))
                    .put("time", String.format(Locale.ROOT, "%02d:00", point.getInt("hour")))
                    .put("state", state)
                    .put("stateLabel", state == 0 ? "已开抢" : state == 1 ? "抢购中" : "即将开抢")
                    .put("tip", state == 0 ? "本场已结束" : state == 1 ? "距本场结束" : "距本场开始")
                    .put("target_time", state == 1 ? end : state == 2 ? start : 0));
        }
        return out;
    }

    static int surpriseSold(Store store, String atid) throws Exception {
        JSONObject sold = store.find("surprise_sold", "atid", atid);
        return sold == null ? 0 : sold.optInt("num");
    }

    /** A point's goods of the pet type: item state 1 buy now, 0 sold out, 2 over, 4 to come (remind me). */
    static JSONArray surpriseGoods(Store store, String tid, int pointState, String petType) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = store.list("surprise_goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONObject goods = store.goods(entry.getString("gid"));
            if (!tid.equals(entry.getString("tid")) || goods == null || !petType.equals(goods.optString("pet_type"))) continue;
            int sumnum = entry.getInt("sumnum");
            int outnum = Math.min(sumnum, surpriseSold(store, entry.getString("atid")));
            int state = pointState == 2 ? 4 : pointState == 0 ? 2 : outnum >= sumnum ? 0 : 1;
            double sale = Double.parseDouble(entry.getString("sale_price"));
            out.put(new JSONObject().put("gid", goods.getString("gid")).put("atid", entry.getString("atid"))
                    .put("subject", goods.getString("subject")).put("photo", goods.optString("photo"))
                    .put("price", money(sale)).put("sale_price", goods.getString("price"))
                    .put("save_price", money(price(goods) - sale))
                    .put("sumnum", "限量" + sumnum + "件").put("outnum", String.valueOf(outnum))
                    .put("selloutProgress", outnum * 100 / sumnum)
                    .put("selloutLabel", state == 1 ? "马上抢" : state == 0 ? "已抢光" : state == 2 ? "已结束" : "提醒我")
                    .put("state", state));
        }
        return out;
    }

    static JSONObject surprise(Store store, Request request, long now) throws Exception {
        JSONArray points = timePoints(store, now);
        String tid = request.param("tid");
        JSONObject shown = null;
        for (int i = 0; i < points.length(); i++) {
            JSONObject point = points.getJSONObject(i);
            if (tid.isEmpty() ? point.getInt("state") == 1 : tid.equals(point.getString("tid"))) shown = point;
        }
        if (shown == null) shown = points.getJSONObject(points.length() - 1);
        int bought = 0;
        JSONArray sold = store.list("surprise_sold");
        for (int i = 0; i < sold.length(); i++) bought += sold.getJSONObject(i).optInt("num");
        return ShopServer.ok().put("sys_time", now).put("buyType", "surprise").put("timePoints", points)
                .put("list", surpriseGoods(store, shown.getString("tid"), shown.getInt("state"), petType(request)))
                .put("buyLogLink", new JSONObject().put("tip", "今日已有" + bought + "件被抢购").put("img", "http://img.shop.example/sale/clock.png"));
    }

    static JSONObject surpriseReminder(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject entry = store.find("surprise_goods", "atid", request.param("atid"));
        if (entry == null || !entry.getString("gid").equals(request.param("gid"))) throw new ShopServer.Refused("该商品不在抢购中");
        JSONArray reminders = store.owned("surprise_reminders", user);
        for (int i = 0; i < reminders.length(); i++) {
            if (request.param("atid").equals(reminders.getJSONObject(i).optString("atid"))) return ShopServer.ok().put("msg", "您已设置过提醒");
        }
        store.add("surprise_reminders", new JSONObject().put("uid", user.optString("uid")).put("gid", request.param("gid"))
                .put("atid", request.param("atid")));
        return ShopServer.ok().put("msg", "开抢前将提醒您");
    }

    // ---- discounts (dazhe: buy more, pay less) -------------------------------------------------------------------

    /** One rule as the screens show it: "满2件9折" and the unit price it gives. */
    static JSONArray dazheRules(JSONObject entry, JSONObject goods) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray rules = entry.getJSONArray("rules");
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            double discount = rule.getDouble("discount");
            String label = (discount == Math.floor(discount) ? String.valueOf((int) discount) : String.valueOf(discount));
            out.put(new JSONObject().put("num", rule.getInt("num")).put("subject", "满" + rule.getInt("num") + "件" + label + "折")
                    .put("price", money(price(goods) * discount / 10)));
        }
        return out;
    }

    static JSONObject dazhe(Store store, Request request) throws Exception {
        String cateid = request.param("cateid").isEmpty() ? request.param("pcateid") : request.param("cateid");
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = store.list("dazhe_goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONObject goods = store.goods(entry.getString("gid"));
            if (goods == null || !inCategory(store, goods, cateid)) continue;
            items.add(new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo")).put("sale_price", goods.getString("price"))
                    .put("market_price", goods.optString("market_price")).put("rules", dazheRules(entry, goods)));
        }
        return ShopServer.ok().put("goods", page(items, request, 10));
    }

    /** Top categories that hold discounted goods, each with its children that do. */
    static JSONObject dazheCategories(Store store, Request request) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray categories = store.list("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject top = categories.getJSONObject(i);
            if (!"0".equals(top.optString("parent"))) continue;
            JSONArray childs = new JSONArray();
            for (int j = 0; j < categories.length(); j++) {
                JSONObject child = categories.getJSONObject(j);
                if (top.getString("cateid").equals(child.optString("parent")) && hasDazhe(store, child.getString("cateid"))) {
                    childs.put(new JSONObject().put("cateid", child.getString("cateid")).put("name", child.getString("name")));
                }
            }
            if (childs.length() > 0) {
                out.put(new JSONObject().put("pcateid", top.getString("cateid")).put("name", top.getString("name")).put("childs", childs));
            }
        }
        return ShopServer.ok().put("categorys", out);
    }

    static boolean hasDazhe(Store store, String cateid) throws Exception {
        JSONArray all = store.list("dazhe_goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = store.goods(all.getJSONObject(i).getString("gid"));
            if (goods != null && inCategory(store, goods, cateid)) return true;
        }
        return false;
    }

    static JSONObject dazheRule(Store store, Request request) throws Exception {
        JSONObject entry = store.find("dazhe_goods", "gid", request.param("gid"));
        JSONObject goods = store.goods(request.param("gid"));
        if (entry == null || goods == null) throw new ShopServer.Refused("该商品没有多件优惠");
        return ShopServer.ok().put("goods", new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                .put("photo", goods.optString("photo")).put("sale_price", goods.getString("price"))).put("rules", dazheRules(entry, goods));
    }

    // ---- low price: spend a sum, redeem goods at a low price ------------------------------------------------------

    static JSONObject lowPriceRules(Store store, Request request) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray redems = store.list("lowprice_redems");
        for (int i = 0; i < redems.length(); i++) {
            JSONObject redem = redems.getJSONObject(i);
            out.put(new JSONObject().put("trid", redem.getString("trid")).put("name", redem.getString("name"))
                    .put("price", redem.getString("price")).put("checked", i == 0 ? 1 : 0));
        }
        return ShopServer.ok().put("redems", out);
    }

    static JSONObject lowPriceGoods(Store store, Request request) throws Exception {
        JSONObject redem = store.find("lowprice_redems", "trid", request.param("trid"));
        if (redem == null) throw new ShopServer.Refused("换购活动不存在");
        List<JSONObject> items = new ArrayList<>();
        JSONArray goodsList = redem.getJSONArray("goods");
        for (int i = 0; i < goodsList.length(); i++) {
            JSONObject entry = goodsList.getJSONObject(i);
            JSONObject goods = store.goods(entry.getString("gid"));
            if (goods == null) continue;
            items.add(new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo")).put("sale_price", entry.getString("sale_price"))
                    .put("delprice", goods.getString("price")).put("buytype", "totalbuy").put("type", redem.getString("trid"))
                    .put("reason", "订单满" + redem.getString("price") + "元可" + entry.getString("sale_price") + "元换购")
                    .put("extend_pam", "trid:" + redem.getString("trid")));
        }
        return ShopServer.ok().put("list", page(items, request, 10));
    }

    // ---- clearance ----------------------------------------------------------------------------------------------

    static JSONObject clearGoods(Store store, Request request) throws Exception {
        String type = request.param("type");
        String reason = request.param("discount_type");
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = store.list("clear_goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONObject goods = store.goods(entry.getString("gid"));
            if (goods == null || !petType(request).equals(goods.optString("pet_type")) || !inCategory(store, goods, type)) continue;
            if (!reason.isEmpty() && !"0".equals(reason) && !reason.equals(entry.optString("reason"))) continue;
            double discount = Double.parseDouble(entry.getString("discount"));
            double sale = Math.round(price(goods) * discount * 10) / 100.0;
            JSONObject reasonOf = store.find("clear_reasons", "types", entry.optString("reason"));
            items.add(new JSONObject().put("gid", goods.getString("gid")).put("cwid", entry.getInt("cwid"))
                    .put("subject", goods.getString("subject")).put("photos", goods.optJSONArray("photos"))
                    .put("zprice", goods.getString("price")).put("sale_price", money(sale)).put("discount", entry.getString("discount"))
                    .put("less", money(price(goods) - sale)).put("clear_caption", entry.optString("caption"))
                    .put("typename", reasonOf == null ? "" : reasonOf.optString("name")).put("buytype", "clear")
                    .put("extend_pam", "cwid:" + entry.getInt("cwid")));
        }
        String discountSort = request.param("discount");
        String priceSort = request.param("price");
        if (!discountSort.isEmpty()) {
            items.sort(Comparator.comparingDouble(item -> Double.parseDouble(item.optString("discount"))));
            if ("down".equals(discountSort)) java.util.Collections.reverse(items);
        } else if (!priceSort.isEmpty()) {
            items.sort(Comparator.comparingDouble(item -> Double.parseDouble(item.optString("sale_price"))));
            if ("down".equals(priceSort)) java.util.Collections.reverse(items);
        }
        return ShopServer.ok().put("list", page(items, request, 10)).put("adv", "");
    }

    /** Top categories of the pet type with clearance goods; with son=1 the children of the one in type. */
    static JSONObject clearCategories(Store store, Request request) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray categories = store.list("categories");
        boolean children = "1".equals(request.param("son"));
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            boolean wanted = children ? request.param("type").equals(category.optString("parent"))
                    : "0".equals(category.optString("parent")) && petType(request).equals(category.optString("pet_type"));
            if (wanted && hasClear(store, category.getString("cateid"))) {
                out.put(new JSONObject().put("cateid", category.getString("cateid")).put("catename", category.getString("name"))
                        .put("photo", "http://img.shop.example/cate/" + category.getString("cateid") + ".png"));
            }
        }
        JSONObject answer = ShopServer.ok().put("list", out);
        if (!children) answer.put("type", store.list("clear_reasons"));
        return answer;
    }

    static boolean hasClear(Store store, String cateid) throws Exception {
        JSONArray all = store.list("clear_goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = store.goods(all.getJSONObject(i).getString("gid"));
            if (goods != null && inCategory(store, goods, cateid)) return true;
        }
        return false;
    }

    // ---- new goods ----------------------------------------------------------------------------------------------

    /** Goods put on sale (put_days from today) in the last 30 days, of the pet type, newest first. */
    static List<JSONObject> newGoodsOf(Store store, String petType, String cateid) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = store.list("new_goods");
        LocalDate since = today().minusDays(30);
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONObject goods = store.goods(entry.getString("gid"));
            if (goods == null || !petType.equals(goods.optString("pet_type")) || !inCategory(store, goods, cateid)) continue;
            LocalDate put = today().plusDays(entry.getInt("put_days"));
            if (put.isBefore(since)) continue;
            out.add(new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo")).put("sale_price", goods.getString("price"))
                    .put("puttime", put.toString()));
        }
        out.sort(Comparator.comparing((JSONObject item) -> item.optString("puttime")).reversed());
        return out;
    }

    static JSONObject newCategories(Store store, Request request) throws Exception {
        String petType = petType(request);
        JSONArray cates = new JSONArray();
        JSONArray categories = store.list("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject top = categories.getJSONObject(i);
            if (!"0".equals(top.optString("parent")) || !petType.equals(top.optString("pet_type"))) continue;
            int num = newGoodsOf(store, petType, top.getString("cateid")).size();
            if (num == 0) continue;
            JSONArray child = new JSONArray();
            for (int j = 0; j < categories.length(); j++) {
                JSONObject sub = categories.getJSONObject(j);
                int subNum = top.getString("cateid").equals(sub.optString("parent")) ? newGoodsOf(store, petType, sub.getString("cateid")).size() : 0;
                if (subNum > 0) child.put(new JSONObject().put("cateid", sub.getString("cateid")).put("name", sub.getString("name"))
                        .put("num", String.valueOf(subNum)).put("minlogo", "http://img.shop.example/cate/" + sub.getString("cateid") + ".png"));
            }
            cates.put(new JSONObject().put("cateid", top.getString("cateid")).put("name", top.getString("name"))
                    .put("num", String.valueOf(num)).put("minlogo", "http://img.shop.example/cate/" + top.getString("cateid") + ".png")
                    .put("child", child));
        }
        JSONArray log = new JSONArray().put(new JSONObject().put("name", "近30天上新").put("num", String.valueOf(newGoodsOf(store, petType, "").size())));
        return ShopServer.ok().put("cates", cates).put("log", log);
    }

    static JSONObject newGoods(Store store, Request request) throws Exception {
        // no new-goods trial box is on offer (stats 0): the page shows the list only
        return ShopServer.ok().put("jiontime", 0).put("goods", page(newGoodsOf(store, petType(request), request.param("cateid")), request, 10))
                .put("userdata", new JSONObject().put("stats", "0"));
    }

    // ---- rankings -----------------------------------------------------------------------------------------------

    /** The goods' option names ("2kg", "8kg"), as the ranking rows list them. */
    static JSONArray norms(JSONObject goods) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray options = goods.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) out.put(options.getJSONObject(i).optString("name"));
        return out;
    }

    static int heat(Store store, String gid) throws Exception {
        JSONObject heat = store.find("goods_heat", "gid", gid);
        return heat == null ? 0 : heat.optInt("heat");
    }

    /** A ranking: the list's pet type's goods by sales ("sold") or heat; the other lists of that pet type recommended. */
    static JSONObject rank(Store store, Request request, String by) throws Exception {
        JSONObject list = store.find("rank_lists", "rlid", request.param("rlid").isEmpty() ? "1" : request.param("rlid"));
        if (list == null) throw new ShopServer.Refused("榜单不存在");
        List<JSONObject> goods = goodsOf(store, list.getString("pet_type"));
        List<int[]> keyed = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            keyed.add(new int[]{i, "heat".equals(by) ? heat(store, goods.get(i).getString("gid")) : goods.get(i).optInt("sold")});
        }
        keyed.sort((a, b) -> b[1] - a[1]);
        JSONArray items = new JSONArray();
        for (int rank = 0; rank < keyed.size(); rank++) {
            JSONObject g = goods.get(keyed.get(rank)[0]);
            int value = keyed.get(rank)[1];
            items.put(new JSONObject().put("target", target("goods", g.getString("gid"))).put("good_subject", g.getString("subject"))
                    .put("title", g.getString("subject")).put("sale_price", g.getString("price"))
                    .put("sale_text", "heat".equals(by) ? "人气" + value : "已售" + value + "件")
                    .put("rank_label", "TOP" + (rank + 1)).put("image", image(g.optString("photo"))).put("norms", norms(g))
                    .put("first_promotion_label", new JSONArray().put(new JSONObject().put("title", ("heat".equals(by) ? "人气" : "销量") + "第" + (rank + 1)).put("type", by)))
                    .put("good_img", image(g.optString("photo"))));
        }
        JSONArray recommend = new JSONArray();
        JSONArray lists = store.list("rank_lists");
        for (int i = 0; i < lists.length(); i++) {
            JSONObject other = lists.getJSONObject(i);
            if (other == list) continue;
            recommend.put(new JSONObject().put("title", other.getString("title")).put("rank_label", other.getString("subtitle"))
                    .put("target", target("heat".equals(other.optString("by")) ? "rankHeat" : "rank", other.getString("rlid")))
                    .put("image", image("http://img.shop.example/rank/" + other.getString("rlid") + ".png")));
        }
        return ShopServer.ok().put("data", new JSONObject().put("head_title", list.getString("title"))
                .put("head_subtitle", list.getString("subtitle")).put("background_left_color", "#ff6a3d")
                .put("background_right_color", "#ff3d5a").put("head_background", image("http://img.shop.example/rank/head.png"))
                .put("list", items).put("recommend_list", recommend));
    }
}
