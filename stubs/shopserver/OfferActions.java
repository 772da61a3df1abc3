/*
 * Stand-in for the shop's API server: the offers of the sales (J25), registered from SaleActions. Collective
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
        LocalDate today = SaleActions.today();
        return sale != null && !LocalDate.parse(sale.getString("start")).isAfter(today) && !LocalDate.parse(sale.getString("end")).isBefore(today);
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
