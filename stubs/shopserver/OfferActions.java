/*
 * Stand-in for the shop's API server: the offers of the sales, registered from SaleActions. Collective
 * buy-and-gift (multi_send), collective spend-and-save (multi_dis), buy X get Y (maxbuy_send) and the packages one
 * makes up (package), each over the catalogue's goods and the offer's rule in store/sales.json; the older screens'
 * add-to-cart (/appmall/cart.html, another path than the cart tab's) checks the offer's condition and puts the
 * picked goods and gifts in the store's "cart" lines; the one-key buy's questions and matching goods.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class OfferActions {

    private OfferActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/appmall/activity/multi_send.html", "", request -> rule(store, request));
        server.on("/appmall/activity/multi_send.html", "getList", request -> offerGoods(store, request));
        server.on("/appmall/activity/multi_send.html", "getSendList", request -> gifts(store, request));
        server.on("/appmall/activity/multi_dis.html", "", request -> rule(store, request));
        server.on("/appmall/activity/multi_dis.html", "getList", request -> offerGoods(store, request));
        server.on("/appmall/activity/maxbuy_send.html", "", request -> rule(store, request).put("sendlist", gifts(store, request).get("list")));
        server.on("/appmall/activity/maxbuy_send.html", "getList", request -> offerGoods(store, request));
        server.on("/appmall/activity/packages.html", "", request -> packageTypes(store));
        server.on("/appmall/activity/packages.html", "getPackageList", request -> packages(store, request));
        server.on("/appmall/activity/packages.html", "getPackage", request -> rule(store, request));
        server.on("/appmall/activity/packages.html", "getPackageGoodsList", request -> offerGoods(store, request));
        server.on("/appmall/cart.html", "addToCart", request -> addToCart(store, request));
        server.on("/appmall/activity/tiyan.html", "", request -> oneDiscountGoods(store, request));
        server.on("/appmall/activity/tiyan.html", "tiyantimes", request -> oneDiscountTimes(store, request));
        server.on("/appmall/activity/tiyan.html", "posttiyan", request -> oneDiscountTake(store, request));
        server.on("/appmall/activity/tiyan.html", "exchange", request -> oneDiscountExchange(store, request));
        server.on("/appmall/activity/tiyan.html", "getRecords", request -> oneDiscountRecords(store, request));
        server.on("/appmall/activity/tiyan.html", "topRecords", request -> oneDiscountTop(store));
        server.on("/appmall/activity/duobao.html", "", request -> drawGoods(store, request));
        server.on("/appmall/activity/duobao.html", "dhbox", request -> drawWallet(store, request));
        server.on("/appmall/activity/duobao.html", "dhboxPost", request -> drawExchange(store, request));
        server.on("/appmall/activity/duobao.html", "toubi", request -> drawInsert(store, request));
        server.on("/package_turn.html", "", request -> giftPack(store, request));
        server.on("/package_turn.html", "getTurnThreeMsg", request -> giftPackConditions(store, request));
        server.on("/package_turn.html", "postMyTurn", request -> giftPackJoin(store, request));
        server.on("/package_turn.html", "getPackageGoods", request -> giftPackGoods(store));
        server.on("/package_turn.html", "pullPackage", request -> giftPackTake(store, request));
        server.on("/fastbuy.html", "", request -> oneKeyQuestions(request));
        server.on("/fastbuy.html", "getMatchGoods", request -> oneKeyGoods(store, request));
    }

    static JSONObject offer(Store store, String atid) throws Exception {
        JSONObject offer = store.find("offers", "atid", atid);
        if (offer == null) throw new ShopServer.Refused("活动不存在");
        return offer;
    }

    /** Running when today is within the dates the sales hub gives the activity. */
    static boolean running(Store store, String atid) throws Exception {
        JSONObject sale = store.find("sale_activities", "atid", atid);
        return sale != null && sale.getInt("start_days") <= 0 && sale.getInt("end_days") >= 0;
    }

    /** The offer's rule as the rule screens read it ("attr"), and its steps as the pickers work them out. */
    static JSONObject attr(Store store, JSONObject offer) throws Exception {
        JSONObject sale = store.find("sale_activities", "atid", offer.getString("atid"));
        boolean running = running(store, offer.getString("atid"));
        JSONObject attr = new JSONObject().put("atid", offer.getString("atid")).put("title", sale == null ? "" : sale.getString("title"))
                .put("rulemsg", offer.optString("rulemsg")).put("stats", running ? "normal" : "over")
                .put("statsmsg", running ? "去挑选商品" : "活动已结束");
        if (offer.has("steps")) attr.put("steps", offer.getJSONArray("steps"));
        if (offer.has("fee_beg")) attr.put("fee_beg", offer.get("fee_beg")).put("lim_fee", offer.get("lim_fee")).put("discount", offer.get("discount"));
        if (offer.has("selnum")) attr.put("selnum", offer.getInt("selnum"));
        return attr;
    }

    static JSONObject rule(Store store, Request request) throws Exception {
        return ShopServer.ok().put("attr", attr(store, offer(store, request.param("atid"))));
    }

    /** The offer's goods, a page of 10; a package's with its package price (zprice) and what is left. */
    static JSONObject offerGoods(Store store, Request request) throws Exception {
        JSONObject offer = offer(store, request.param("atid"));
        List<JSONObject> items = new ArrayList<>();
        JSONArray goodsList = offer.getJSONArray("goods");
        for (int i = 0; i < goodsList.length(); i++) {
            Object entry = goodsList.get(i);
            String gid = entry instanceof JSONObject ? ((JSONObject) entry).getString("gid") : String.valueOf(entry);
            JSONObject goods = store.goods(gid);
            if (goods == null) continue;
            JSONObject item = new JSONObject().put("gid", gid).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo")).put("sale_price", goods.getString("price"))
                    .put("zprice", goods.getString("price"));
            if (entry instanceof JSONObject) {
                item.put("zprice", ((JSONObject) entry).getString("zprice")).put("leftnum", String.valueOf(((JSONObject) entry).optInt("leftnum")));
            }
            items.add(item);
        }
        JSONObject answer = ShopServer.ok().put("attr", attr(store, offer)).put("list", SaleActions.page(items, request, 10));
        if (offer.has("selnum")) answer.put("selnum", String.valueOf(offer.getInt("selnum")));
        return answer;
    }

    static JSONObject gifts(Store store, Request request) throws Exception {
        JSONObject offer = offer(store, request.param("atid"));
        JSONArray out = new JSONArray();
        JSONArray gifts = offer.optJSONArray("gifts");
        for (int i = 0; gifts != null && i < gifts.length(); i++) {
            JSONObject gift = gifts.getJSONObject(i);
            JSONObject goods = store.goods(gift.getString("gid"));
            if (goods == null) continue;
            out.put(new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo")).put("sale_price", goods.getString("price")).put("zprice", "0.00")
                    .put("leftnum", gift.optInt("leftnum", goods.optInt("stock"))));
        }
        return ShopServer.ok().put("list", out);
    }

    static JSONObject packageTypes(Store store) throws Exception {
        return ShopServer.ok().put("types", store.list("package_types"));
    }

    static JSONObject packages(Store store, Request request) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        JSONArray offers = store.list("offers");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (!"package".equals(offer.optString("buymode")) || !request.param("typeid").equals(offer.optString("typeid"))) continue;
            if (!running(store, offer.getString("atid"))) continue;
            JSONObject sale = store.find("sale_activities", "atid", offer.getString("atid"));
            items.add(new JSONObject().put("atid", offer.getString("atid")).put("buymode", "package")
                    .put("photo", sale == null ? "" : sale.optString("photo")));
        }
        return ShopServer.ok().put("list", SaleActions.page(items, request, 10));
    }

    // ---- add to cart -------------------------------------------------------------------------------------------

    /** "gid|num,gid|num" (or "gid,gid" for a package, one of each) as gid to number, in order. */
    static List<String[]> picks(String pam1) {
        List<String[]> out = new ArrayList<>();
        for (String part : pam1.split(",")) {
            if (part.trim().isEmpty()) continue;
            String[] pick = part.trim().split("\\|");
            out.add(new String[]{pick[0], pick.length > 1 ? pick[1] : "1"});
        }
        return out;
    }

    static boolean contains(JSONArray list, String gid) throws Exception {
        for (int i = 0; list != null && i < list.length(); i++) {
            Object entry = list.get(i);
            String id = entry instanceof JSONObject ? ((JSONObject) entry).getString("gid") : String.valueOf(entry);
            if (id.equals(gid)) return true;
        }
        return false;
    }

    static JSONObject entry(JSONArray list, String gid) throws Exception {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.get(i) instanceof JSONObject && gid.equals(list.getJSONObject(i).getString("gid"))) return list.getJSONObject(i);
        }
        return null;
    }

    /**
     * The offer's condition on the picked goods: a gift step reached and as many gifts picked as it gives
     * (multi_send); the lowest total reached (multi_dis); a buy-X step reached, its gifts added (maxbuy_send);
     * exactly the package's number of its goods (package). Lines go into the store's cart, gifts at price 0.
     */
    static JSONObject addToCart(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        String buytype = request.param("buytype");
        JSONObject offer = offer(store, request.param("pam"));
        if (!buytype.equals(offer.optString("buymode"))) throw new ShopServer.Refused("活动不存在");
        if (!running(store, offer.getString("atid"))) throw new ShopServer.Refused("活动已结束");
        List<String[]> bought = new ArrayList<>();
        List<String[]> gifts = new ArrayList<>();
        double total = 0;
        int count = 0;
        int giftCount = 0;
        for (String[] pick : picks(request.param("pam1"))) {
            int num = Integer.parseInt(pick[1]);
            if (num <= 0) continue;
            if (contains(offer.getJSONArray("goods"), pick[0])) {
                JSONObject goods = store.goods(pick[0]);
                JSONObject entry = entry(offer.getJSONArray("goods"), pick[0]);
                if (goods.optInt("stock") < num || (entry != null && entry.optInt("leftnum") < num)) {
                    throw new ShopServer.Refused(goods.getString("subject") + " 库存不足");
                }
                bought.add(pick);
                total += SaleActions.price(goods) * num;
                count += num;
            } else if (contains(offer.optJSONArray("gifts"), pick[0]) && "multi_send".equals(buytype)) {
                if (entry(offer.getJSONArray("gifts"), pick[0]).optInt("leftnum") < num) throw new ShopServer.Refused("赠品已经被抢光了");
                gifts.add(pick);
                giftCount += num;
            } else {
                throw new ShopServer.Refused("商品不在活动中");
            }
        }
        if (bought.isEmpty()) throw new ShopServer.Refused("请选择活动商品");
        switch (buytype) {
            case "multi_send": {
                int earned = 0;
                JSONArray steps = offer.getJSONArray("steps");
                for (int i = 0; i < steps.length(); i++) {
                    if (total >= steps.getJSONObject(i).getDouble("fee")) earned = Math.max(earned, steps.getJSONObject(i).getInt("num"));
                }
                if (earned == 0) throw new ShopServer.Refused("选择的商品还未满足条件");
                if (giftCount != earned) throw new ShopServer.Refused("请挑选" + earned + "件赠品");
                for (String[] gift : gifts) {
                    JSONObject left = entry(offer.getJSONArray("gifts"), gift[0]);
                    left.put("leftnum", left.getInt("leftnum") - Integer.parseInt(gift[1]));
                }
                break;
            }
            case "multi_dis":
                if (total < offer.getDouble("fee_beg")) throw new ShopServer.Refused("总价未满" + offer.get("fee_beg") + "元");
                break;
            case "maxbuy_send": {
                int send = 0;
                JSONArray steps = offer.getJSONArray("steps");
                for (int i = 0; i < steps.length(); i++) {
                    if (count >= steps.getJSONObject(i).getInt("buynum")) send = Math.max(send, steps.getJSONObject(i).getInt("sendnum"));
                }
                if (send == 0) throw new ShopServer.Refused("选择的商品还未满足条件");
                gifts.add(new String[]{offer.getJSONArray("gifts").getJSONObject(0).getString("gid"), String.valueOf(send)});
                break;
            }
            case "package":
                if (bought.size() != offer.getInt("selnum") || count != offer.getInt("selnum")) {
                    throw new ShopServer.Refused("请挑选" + offer.getInt("selnum") + "件商品");
                }
                break;
            default:
                throw new ShopServer.Refused("活动不存在");
        }
        for (String[] pick : bought) {
            JSONObject entry = entry(offer.getJSONArray("goods"), pick[0]);
            putLine(store, user, pick[0], Integer.parseInt(pick[1]), buytype, offer.getString("atid"),
                    entry == null ? store.goods(pick[0]).getString("price") : entry.getString("zprice"), false);
            if (entry != null) entry.put("leftnum", entry.getInt("leftnum") - Integer.parseInt(pick[1]));
        }
        for (String[] gift : gifts) putLine(store, user, gift[0], Integer.parseInt(gift[1]), buytype, offer.getString("atid"), "0.00", true);
        return ShopServer.ok().put("msg", gifts.isEmpty() ? "商品已加入购物车" : "商品和赠品已加入购物车");
    }

    /** A cart line {uid, gid, option, num, checked} with the offer it came from; the same line again adds up. */
    static void putLine(Store store, JSONObject user, String gid, int num, String buytype, String atid, String price, boolean gift) throws Exception {
        JSONArray lines = store.owned("cart", user);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (gid.equals(line.optString("gid")) && atid.equals(line.optString("atid")) && gift == line.optBoolean("gift")) {
                line.put("num", line.optInt("num") + num);
                return;
            }
        }
        store.add("cart", new JSONObject().put("uid", user.optString("uid")).put("gid", gid).put("option", "").put("num", num)
                .put("checked", 1).put("buytype", buytype).put("atid", atid).put("price", price).put("gift", gift));
    }

    // ---- one-discount (一折体验): goods of a day at a tenth of the price, taken with experience times ---------------

    /** The account's experience: score and times, both zero for a new account. */
    static JSONObject experience(Store store, JSONObject user) throws Exception {
        JSONArray mine = store.owned("onedis_experience", user);
        if (mine.length() > 0) return mine.getJSONObject(0);
        return store.add("onedis_experience", new JSONObject().put("uid", user.optString("uid")).put("score", 0).put("times", 0));
    }

    static int taken(Store store, String atid) throws Exception {
        int count = 0;
        JSONArray records = store.list("onedis_records");
        for (int i = 0; i < records.length(); i++) if (atid.equals(records.getJSONObject(i).optString("atid"))) count++;
        return count;
    }

    /** time toda (day 0), tomo (day 1) or old (days before); today's left seconds count down to midnight. */
    static JSONObject oneDiscountGoods(Store store, Request request) throws Exception {
        String time = request.param("time");
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(SaleActions.ZONE);
        long toMidnight = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(SaleActions.ZONE)).getSeconds();
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = store.list("onedis_goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            int day = entry.getInt("day");
            if (!("tomo".equals(time) ? day == 1 : "old".equals(time) ? day < 0 : day == 0)) continue;
            JSONObject goods = store.goods(entry.getString("gid"));
            double price = SaleActions.price(goods) * store.object("onedis").optDouble("discount", 1) / 10;
            int left = entry.getInt("units") - taken(store, entry.getString("atid"));
            LocalDate date = now.toLocalDate().plusDays(day);
            items.add(new JSONObject().put("atid", entry.getString("atid")).put("gid", goods.getString("gid"))
                    .put("subject", goods.getString("subject")).put("photo", goods.optString("photo"))
                    .put("sale_price", goods.getString("price")).put("price", SaleActions.money(price))
                    .put("save_price", SaleActions.money(SaleActions.price(goods) - price)).put("units", String.valueOf(Math.max(left, 0)))
                    .put("unitmsg", "限量" + entry.getInt("units") + "件")
                    .put("btn_stats", day > 0 ? "incoming" : day < 0 ? "today_finished" : left > 0 ? "enabled" : "finished")
                    .put("leftsecond", day == 0 ? toMidnight : day > 0 ? toMidnight + 86400L * (day - 1) : 0)
                    .put("begdate", date.toString()).put("beg_year", String.valueOf(date.getYear()))
                    .put("beg_month", String.valueOf(date.getMonthValue())).put("beg_day", String.valueOf(date.getDayOfMonth())));
        }
        return ShopServer.ok().put("list", SaleActions.page(items, request, 10));
    }

    static JSONObject oneDiscountTimes(Store store, Request request) throws Exception {
        JSONObject mine = experience(store, request.requireUser());
        return ShopServer.ok().put("needscore", store.object("onedis").optInt("needscore")).put("tiyanscore", String.valueOf(mine.optInt("score")))
                .put("tiyantimes", mine.optInt("times"));
    }

    static JSONObject oneDiscountTake(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject entry = store.find("onedis_goods", "atid", request.param("atid"));
        if (entry == null || entry.getInt("day") != 0 || !entry.getString("gid").equals(request.param("gid"))) throw new ShopServer.Refused("不在体验时间内");
        if (taken(store, entry.getString("atid")) >= entry.getInt("units")) throw new ShopServer.Refused("被抢光了");
        JSONArray records = store.owned("onedis_records", user);
        for (int i = 0; i < records.length(); i++) {
            if (entry.getString("atid").equals(records.getJSONObject(i).optString("atid"))) throw new ShopServer.Refused("每件商品只能体验一次");
        }
        JSONObject mine = experience(store, user);
        if (mine.optInt("times") <= 0) throw new ShopServer.Refused("体验次数不足，请先用经验兑换");
        mine.put("times", mine.optInt("times") - 1);
        store.add("onedis_records", new JSONObject().put("uid", user.optString("uid")).put("atid", entry.getString("atid"))
                .put("gid", entry.getString("gid")).put("username", user.optString("username", user.optString("phone"))));
        putLine(store, user, entry.getString("gid"), 1, "tiyan", entry.getString("atid"),
                SaleActions.money(SaleActions.price(store.goods(entry.getString("gid"))) * store.object("onedis").optDouble("discount", 1) / 10), false);
        return ShopServer.ok().put("msg", "抢购成功，已加入购物车");
    }

    static JSONObject oneDiscountExchange(Store store, Request request) throws Exception {
        JSONObject mine = experience(store, request.requireUser());
        int num = request.intParam("num", 0);
        int need = num * store.object("onedis").optInt("needscore");
        if (num <= 0) throw new ShopServer.Refused("请输入兑换次数");
        if (need > mine.optInt("score")) throw new ShopServer.Refused("经验不足，兑换" + num + "次需要" + need + "经验");
        mine.put("score", mine.optInt("score") - need).put("times", mine.optInt("times") + num);
        return ShopServer.ok().put("msg", "兑换成功");
    }

    static JSONObject oneDiscountRecords(Store store, Request request) throws Exception {
        JSONArray records = store.owned("onedis_records", request.requireUser());
        List<JSONObject> items = new ArrayList<>();
        for (int i = records.length() - 1; i >= 0; i--) {
            JSONObject record = records.getJSONObject(i);
            JSONObject goods = store.goods(record.getString("gid"));
            items.add(new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo"))
                    .put("price", SaleActions.money(SaleActions.price(goods) * store.object("onedis").optDouble("discount", 1) / 10)));
        }
        return ShopServer.ok().put("list", SaleActions.page(items, request, 10));
    }

    /** Who took the most one-discount goods, most first. */
    static JSONObject oneDiscountTop(Store store) throws Exception {
        java.util.Map<String, JSONObject> byUser = new java.util.LinkedHashMap<>();
        JSONArray records = store.list("onedis_records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            JSONObject top = byUser.computeIfAbsent(record.optString("uid"), uid -> new JSONObject());
            top.put("uid", record.optString("uid")).put("username", record.optString("username"))
                    .put("photo", "http://img.shop.example/avatar/" + record.optString("uid") + ".png").put("num", top.optInt("num") + 1);
        }
        List<JSONObject> out = new ArrayList<>(byUser.values());
        out.sort((a, b) -> b.optInt("num") - a.optInt("num"));
        JSONArray list = new JSONArray();
        for (JSONObject top : out) list.put(top.put("num", String.valueOf(top.optInt("num"))));
        return ShopServer.ok().put("list", list);
    }

    // ---- zero-price draw (0元夺宝): coins, changed from the account's e-money, go into a goods' draw ----------------

    /** The account's draw wallet: coins and draw chances, zero for a new account. */
    static JSONObject wallet(Store store, JSONObject user) throws Exception {
        JSONArray mine = store.owned("duobao_wallets", user);
        if (mine.length() > 0) return mine.getJSONObject(0);
        return store.add("duobao_wallets", new JSONObject().put("uid", user.optString("uid")).put("coins", 0).put("duobaonum", 0));
    }

    /** Goods of the draw in category cid (top or child), sorted by order: 0 as stored, 1 most coins in, 2 fewest still needed. */
    static JSONObject drawGoods(Store store, Request request) throws Exception {
        String cid = request.param("cid");
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = store.list("duobao_goods");
        JSONArray categorys = new JSONArray();
        JSONArray categories = store.list("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject top = categories.getJSONObject(i);
            if (!"0".equals(top.optString("parent"))) continue;
            JSONArray childs = new JSONArray();
            for (int j = 0; j < categories.length(); j++) {
                JSONObject child = categories.getJSONObject(j);
                if (top.getString("cateid").equals(child.optString("parent"))) {
                    childs.put(new JSONObject().put("cateid", child.getString("cateid")).put("name", child.getString("name")));
                }
            }
            categorys.put(new JSONObject().put("cateid", top.getString("cateid")).put("name", top.getString("name")).put("childs", childs));
        }
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONObject goods = store.goods(entry.getString("gid"));
            if (goods == null || (!cid.isEmpty() && !"0".equals(cid) && !SaleActions.inCategory(store, goods, cid))) continue;
            items.add(new JSONObject().put("dbid", entry.getString("dbid")).put("gid", goods.getString("gid"))
                    .put("subject", goods.getString("subject")).put("photo", goods.optString("photo"))
                    .put("sale_price", "0.00").put("price", goods.getString("price"))
                    .put("tbnum", entry.getInt("tbnum")).put("need_coins", Math.max(0, entry.getInt("total_coins") - entry.getInt("tbnum"))));
        }
        int order = request.intParam("order", 0);
        if (order == 1) items.sort((a, b) -> b.optInt("tbnum") - a.optInt("tbnum"));
        if (order == 2) items.sort((a, b) -> a.optInt("need_coins") - b.optInt("need_coins"));
        JSONObject user = request.user();
        JSONArray sorts = new JSONArray().put(new JSONObject().put("label", "默认").put("value", "0"))
                .put(new JSONObject().put("label", "人气").put("value", "1")).put(new JSONObject().put("label", "所需最少").put("value", "2"));
        return ShopServer.ok().put("list", SaleActions.page(items, request, 10)).put("categorys", categorys).put("sorts", sorts)
                .put("my_coins", user == null ? 0 : wallet(store, user).optInt("coins"));
    }

    static JSONObject drawWallet(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject mine = wallet(store, user);
        int rate = store.object("duobao").optInt("emoney_to_game_cur");
        return ShopServer.ok().put("my", new JSONObject().put("emoney", (int) WalletActions.sum(store, user, "emoney")).put("duobaonum", mine.optInt("duobaonum"))
                .put("emoney_to_game_cur", rate).put("tips", "1元余额可兑换" + rate + "个夺宝币"));
    }

    /** Changes num of the account's e-money (the wallet's records) into coins; a new account's is zero. */
    static JSONObject drawExchange(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        int num = request.intParam("num", 0);
        if (num <= 0) throw new ShopServer.Refused("请输入兑换金额");
        if (num > WalletActions.sum(store, user, "emoney")) throw new ShopServer.Refused("余额不足");
        WalletActions.log(store, user, "emoney", OrderActions.money(-num), "兑换夺宝币", "0元夺宝");
        JSONObject mine = wallet(store, user);
        mine.put("coins", mine.optInt("coins") + num * store.object("duobao").optInt("emoney_to_game_cur"));
        return ShopServer.ok().put("msg", "兑换成功");
    }

    /** Puts tbnum coins into the goods' draw. */
    static JSONObject drawInsert(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject entry = store.find("duobao_goods", "dbid", request.param("dbid"));
        if (entry == null || !entry.getString("gid").equals(request.param("gid"))) throw new ShopServer.Refused("夺宝活动不存在");
        if (entry.getInt("tbnum") >= entry.getInt("total_coins")) throw new ShopServer.Refused("本期已满，等待开奖");
        int num = request.intParam("tbnum", 0);
        JSONObject mine = wallet(store, user);
        if (num <= 0) throw new ShopServer.Refused("请选择投币数量");
        if (num > mine.optInt("coins")) throw new ShopServer.Refused("夺宝币不足");
        mine.put("coins", mine.optInt("coins") - num).put("duobaonum", mine.optInt("duobaonum") + 1);
        entry.put("tbnum", entry.getInt("tbnum") + num);
        return ShopServer.ok().put("msg", "投币成功");
    }

    // ---- gift pack (礼包): meet the three conditions, take a turn in the queue, take the pack when the turn comes --------

    static JSONObject myTurn(Store store, JSONObject user) throws Exception {
        JSONArray mine = store.owned("libao_turns", user);
        return mine.length() > 0 ? mine.getJSONObject(0) : null;
    }

    /** Seconds until a turn can take the pack: wait_hours after it was taken. */
    static long waitTime(Store store, JSONObject turn) throws Exception {
        long ready = turn.optLong("time") + store.object("libao").optLong("wait_hours") * 3600;
        return Math.max(0, ready - System.currentTimeMillis() / 1000);
    }

    /** A stored turn is in the queue (turn_state 1); its wait counts down until it is taken. */
    static JSONObject turnJson(Store store, JSONObject turn) throws Exception {
        return new JSONObject().put("uid", turn.optString("uid")).put("disname", turn.optString("disname")).put("avatar", turn.optString("avatar"))
                .put("turn_num", turn.optInt("turn_num")).put("turn_state", 1).put("wait_time", turn.optBoolean("received") ? 0 : waitTime(store, turn));
    }

    static JSONObject giftPack(Store store, Request request) throws Exception {
        JSONObject pack = store.object("libao");
        JSONArray turns = store.list("libao_turns");
        JSONArray prev = new JSONArray();
        int received = 0;
        for (int i = turns.length() - 1; i >= 0; i--) {
            prev.put(turnJson(store, turns.getJSONObject(i)));
            if (turns.getJSONObject(i).optBoolean("received")) received++;
        }
        JSONObject user = request.user();
        JSONObject mine = user == null ? null : myTurn(store, user);
        return ShopServer.ok().put("package_name", pack.optString("package_name")).put("allow_turn", pack.optInt("allow_turn"))
                .put("stop_tip", "本期礼包已领完").put("people_num", String.valueOf(turns.length()))
                .put("total_amont", String.valueOf(received)).put("prev_turns", prev)
                .put("myturn", mine == null ? new JSONObject() : turnJson(store, mine));
    }

    /** The three conditions: a bound phone, a pet in the account, and paid orders reaching the lowest spend. */
    static JSONObject conditions(Store store, JSONObject user) throws Exception {
        double spent = 0;
        JSONArray orders = store.owned("orders", user);
        for (int i = 0; i < orders.length(); i++) {
            String status = orders.getJSONObject(i).optString("status");
            if ("paid".equals(status) || "shipped".equals(status) || "received".equals(status)) spent += orders.getJSONObject(i).optDouble("total", 0);
        }
        int low = store.object("libao").optInt("low_consumer");
        return new JSONObject().put("bdphone_state", user.optString("phone").isEmpty() ? 0 : 1)
                .put("pet_state", store.owned("pets", user).length() > 0 ? 1 : 0)
                .put("consumer_state", spent >= low ? 1 : 0).put("my_consumer", "已消费" + SaleActions.money(spent) + "元")
                .put("package_low_consumer", "消费满" + low + "元");
    }

    static JSONObject giftPackConditions(Store store, Request request) throws Exception {
        return ShopServer.ok().put("data", conditions(store, request.requireUser()));
    }

    static JSONObject giftPackJoin(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        if (myTurn(store, user) != null) throw new ShopServer.Refused("您已排队");
        JSONObject met = conditions(store, user);
        if (met.getInt("bdphone_state") + met.getInt("pet_state") + met.getInt("consumer_state") < 3) throw new ShopServer.Refused("还未满足领取条件");
        JSONObject turn = store.add("libao_turns", new JSONObject().put("uid", user.optString("uid"))
                .put("disname", user.optString("username")).put("avatar", user.optString("avatar"))
                .put("turn_num", store.list("libao_turns").length() + 1).put("time", System.currentTimeMillis() / 1000).put("received", false));
        return ShopServer.ok().put("myturn", turnJson(store, turn));
    }

    static JSONObject giftPackGoods(Store store) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray gids = store.object("libao").optJSONArray("goods");
        for (int i = 0; gids != null && i < gids.length(); i++) {
            JSONObject goods = store.goods(gids.getString(i));
            if (goods != null) out.put(new JSONObject().put("gid", goods.getString("gid")).put("photo", goods.optString("photo")).put("subject", goods.getString("subject")));
        }
        return ShopServer.ok().put("package_name", store.object("libao").optString("package_name")).put("goods", out.toString());
    }

    /** Takes the pack when the user's turn has come: its goods go into the cart at price 0. */
    static JSONObject giftPackTake(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject turn = myTurn(store, user);
        if (turn == null) throw new ShopServer.Refused("请先排队");
        if (turn.optBoolean("received")) throw new ShopServer.Refused("礼包已领取");
        if (waitTime(store, turn) > 5) throw new ShopServer.Refused("还没轮到您");
        turn.put("received", true);
        JSONArray gids = store.object("libao").optJSONArray("goods");
        for (int i = 0; gids != null && i < gids.length(); i++) putLine(store, user, gids.getString(i), 1, "libao", "libao", "0.00", true);
        return ShopServer.ok().put("msg", "礼包已放入购物车");
    }

    // ---- one-key buy -------------------------------------------------------------------------------------------

    static JSONObject oneKeyQuestions(Request request) throws Exception {
        String petType = SaleActions.petType(request);
        JSONArray types = new JSONArray().put(new JSONObject().put("label", "狗狗").put("value", "dog"))
                .put(new JSONObject().put("label", "猫咪").put("value", "cat"));
        JSONArray ages = new JSONArray().put(new JSONObject().put("label", "幼年(1岁以下)").put("value", "young"))
                .put(new JSONObject().put("label", "成年(1岁及以上)").put("value", "adult"));
        return ShopServer.ok().put("types", types).put("ages", ages).put("type_def_value", petType)
                .put("type_def_label", "cat".equals(petType) ? "猫咪" : "狗狗").put("ages_def_value", "adult");
    }

    /** The pet type's food for the age (young: puppy/kitten food) and its snacks or litter, one of each category. */
    static JSONObject oneKeyGoods(Store store, Request request) throws Exception {
        String type = "dog".equals(request.param("type")) || "cat".equals(request.param("type")) ? request.param("type") : SaleActions.petType(request);
        boolean young = "young".equals(request.param("age"));
        JSONArray out = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject goods : SaleActions.goodsOf(store, type)) {
            JSONObject category = store.find("categories", "cateid", goods.optString("cateid"));
            String name = category == null ? "" : category.optString("name");
            if (goods.optInt("stock") <= 0 || seen.contains(goods.optString("cateid"))) continue;
            if ((name.startsWith("幼") && !young) || (name.startsWith("成") && young)) continue;
            seen.add(goods.optString("cateid"));
            out.put(new JSONObject().put("gid", goods.getString("gid")).put("subject", goods.getString("subject"))
                    .put("photo", goods.optString("photo")).put("sale_price", goods.getString("price")));
        }
        return ShopServer.ok().put("list", out);
    }
}
