/*
 * Stand-in for the shop's API server: the actions of cart, checkout, payment, addresses. The cart and the
 * add-on (pool order) list here; checkout in CheckoutActions, pay in PayActions, the address book in AddressActions.
 *
 * A cart needs no login (the cart tab and add-to-cart work for a guest; only settling asks the user to log in): a
 * guest's lines are kept under a guest cookie, and move to the account once the user logs in. Cart lines are the
 * store's collection "cart": {"uid", "gid", "option", "num", "checked"}. A line whose goods (or option) is out of
 * stock or gone is an invalid line.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class CartActions {

    static final String GUEST_COOKIE = "shop_guest";
    /** Free delivery from this sum of the checked lines' prices (the add-on page helps reach it). */
    static final double FREE_DELIVERY = 99.0;

    private CartActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/cart/new/main.html", "", r -> cart(store, r, null));
        server.on("/cart.html", "addToCart", r -> "matchbuy".equals(r.param("buytype")) ? addMatched(store, r) : addToCart(store, r, chosen(store, r, r.param("gid"))));
        // buy now (the goods detail): the goods, option and quantity chosen are the confirmation's one line, the cart untouched
        server.on("/cart.html", "directBuy", r -> {
            JSONObject draft = CheckoutActions.draft(store, r.requireUser());
            JSONObject line = chosen(store, r, r.param("gid")).put("checked", 1);
            int stock = stock(store, line);
            if (line.optInt("num") > stock) throw new ShopServer.Refused("库存不足，最多可购买" + stock + "件");
            draft.put("direct", line);
            return ShopServer.ok().put("add_success", "1");
        });
        server.on("/cart/new/main.html", "check", r -> {
            String value = r.param("value");
            boolean checked = "1".equals(r.param("checked"));
            for (JSONObject line : lines(store, r)) {
                boolean all = !"goods".equals(r.param("type"));
                if (all || value.equals(line.optString("gid"))) line.put("checked", checked && valid(store, line) ? 1 : 0);
            }
            return cart(store, r, null);
        });
        server.on("/cart/new/main.html", "changeBuyNum", r -> {
            int num = r.intParam("num", 0);
            for (JSONObject line : lines(store, r)) {
                if (!line.optString("gid").equals(r.param("gid"))) continue;
                if (num < 1) throw new ShopServer.Refused("购买数量不能少于1件");
                if (num > stock(store, line)) throw new ShopServer.Refused("库存不足，最多可购买" + stock(store, line) + "件");
                line.put("num", num);
            }
            return cart(store, r, "delList".equals(r.param("type")) ? r.param("selectGidIds") : null);
        });
        server.on("/cart/new/main.html", "delList", r -> cart(store, r, r.param("selectGidIds")));
        server.on("/cart/new/main.html", "del", r -> {
            List<String> gids = Arrays.asList(r.param("gidIds").split(","));
            remove(store, r, line -> gids.contains(line.optString("gid")));
            return cart(store, r, null);
        });
        server.on("/cart/new/main.html", "deleteAllInvalidGoods", r -> {
            remove(store, r, line -> !valid(store, line));
            return cart(store, r, null);
        });
        server.on("/cart/new/main.html", "closeFishTip", r -> ShopServer.ok());
        server.on("/cart/new/main.html", "orderQueueTarget", r -> {
            CheckoutActions.draft(store, r.requireUser()).remove("direct");
            if (checkedLines(store, r).isEmpty()) throw new ShopServer.Refused("请选择要结算的商品");
            return ShopServer.ok();
        });
        server.on("/cart/coudannew.html", "getCartInfo", r -> ShopServer.ok().put("cart_info", poolInfo(store, r)));
        server.on("/cart/coudannew.html", "getWare", r -> {
            JSONArray ware = new JSONArray().put(new JSONObject().put("wid", "1").put("display_name", "示例商城").put("selected", 1));
            JSONArray areas = new JSONArray();
            String[][] priceAreas = {{"0", "全部"}, {"1", "30元以下"}, {"2", "30-100元"}, {"3", "100元以上"}};
            for (String[] area : priceAreas) {
                areas.put(new JSONObject().put("priceid", area[0]).put("name", area[1])
                        .put("selected", area[0].equals(r.param("priceid").isEmpty() ? "0" : r.param("priceid")) ? 1 : 0));
            }
            JSONArray ranges = new JSONArray()
                    .put(new JSONObject().put("priceValue", "asc").put("priceName", "价格从低到高").put("selected", "desc".equals(r.param("priceValue")) ? 0 : 1))
                    .put(new JSONObject().put("priceValue", "desc").put("priceName", "价格从高到低").put("selected", "desc".equals(r.param("priceValue")) ? 1 : 0));
            return ShopServer.ok().put("ware", ware).put("price_area", areas).put("price_range", ranges);
        });
        server.on("/cart/coudannew.html", "", r -> {
            List<JSONObject> goods = new ArrayList<>();
            JSONArray all = store.list("goods");
            String area = r.param("priceid");
            for (int i = 0; i < all.length(); i++) {
                JSONObject g = all.getJSONObject(i);
                double price = g.optDouble("price");
                if (g.optInt("stock") < 1) continue;
                if ("1".equals(area) && price >= 30 || "2".equals(area) && (price < 30 || price > 100) || "3".equals(area) && price <= 100) continue;
                goods.add(g);
            }
            goods.sort((a, b) -> Double.compare(a.optDouble("price"), b.optDouble("price")) * ("desc".equals(r.param("priceValue")) ? -1 : 1));
            JSONArray list = new JSONArray();
            for (JSONObject g : goods) {
                list.put(new JSONObject().put("gid", g.optString("gid")).put("subject", g.optString("subject"))
                        .put("photo", new JSONObject().put("image", g.optString("photo")).put("img_size", "1:1"))
                        .put("sale_price", g.optString("price")).put("sold", g.optString("sold")));
            }
            int size = 10;
            int pages = Math.max(1, (list.length() + size - 1) / size);
            return ShopServer.ok().put("list", Store.page(list, r.intParam("page", 1), size))
                    .put("currentPage", r.intParam("page", 1)).put("pageSize", pages).put("cart_info", poolInfo(store, r));
        });
        CheckoutActions.register(server);
        PayActions.register(server);
        AddressActions.register(server);
    }

    /** The add-on page's bar: what the selected lines come to against the free delivery. */
    static JSONObject poolInfo(Store store, Request r) throws Exception {
        double bought = checkedSum(store, r);
        return new JSONObject().put("free", money(FREE_DELIVERY)).put("currentprices", money(bought))
                .put("status", bought >= FREE_DELIVERY ? 1 : 0).put("baoyou_cha", money(Math.max(0, FREE_DELIVERY - bought)))
                .put("wid", "1");
    }

    /** The uid the request's cart belongs to: the account's, or a guest's (its cookie set on first use). */
    static String owner(Store store, Request r) throws Exception {
        JSONObject user = r.user();
        String guest = r.cookies.get(GUEST_COOKIE);
        if (user != null) {
            if (guest != null) {
                // the guest's lines join the account's cart on the first cart request after login
                for (JSONObject line : owned(store, "guest-" + guest)) {
                    JSONObject same = null;
                    for (JSONObject mine : owned(store, user.optString("uid"))) {
                        if (mine.optString("gid").equals(line.optString("gid")) && mine.optString("option").equals(line.optString("option"))) same = mine;
                    }
                    if (same != null) {
                        same.put("num", same.optInt("num") + line.optInt("num"));
                        line.put("uid", "");
                    } else {
                        line.put("uid", user.optString("uid"));
                    }
                }
            }
            return user.optString("uid");
        }
        if (guest == null) {
            guest = String.valueOf(store.nextId());
            r.setCookie(GUEST_COOKIE, guest);
        }
        return "guest-" + guest;
    }

    static List<JSONObject> owned(Store store, String uid) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = store.list("cart");
        for (int i = 0; i < all.length(); i++) {
            JSONObject line = all.optJSONObject(i);
            if (line != null && uid.equals(line.optString("uid"))) out.add(line);
        }
        return out;
    }

    static List<JSONObject> lines(Store store, Request r) throws Exception {
        return owned(store, owner(store, r));
    }

    static List<JSONObject> checkedLines(Store store, Request r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject line : lines(store, r)) if (line.optInt("checked") == 1 && valid(store, line)) out.add(line);
        return out;
    }

    interface LineTest {
        boolean test(JSONObject line) throws Exception;
    }

    static void remove(Store store, Request r, LineTest which) throws Exception {
        String uid = owner(store, r);
        JSONArray all = store.list("cart");
        synchronized (store) {
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject line = all.optJSONObject(i);
                if (line != null && uid.equals(line.optString("uid")) && which.test(line)) all.remove(i);
            }
        }
    }

    /** The option of the line's goods, or null when the line has none. */
    static JSONObject option(Store store, JSONObject line) throws Exception {
        JSONObject goods = store.goods(line.optString("gid"));
        JSONArray options = goods == null ? null : goods.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            if (options.getJSONObject(i).optString("optid").equals(line.optString("option"))) return options.getJSONObject(i);
        }
        return null;
    }

    static int stock(Store store, JSONObject line) throws Exception {
        JSONObject goods = store.goods(line.optString("gid"));
        if (goods == null) return 0;
        JSONObject option = option(store, line);
        return option != null ? option.optInt("stock") : goods.optInt("stock");
    }

    static double price(Store store, JSONObject line) throws Exception {
        JSONObject option = option(store, line);
        JSONObject goods = store.goods(line.optString("gid"));
        return option != null ? option.optDouble("price") : goods == null ? 0 : goods.optDouble("price");
    }

    static boolean valid(Store store, JSONObject line) throws Exception {
        return stock(store, line) >= 1;
    }

    static String subject(Store store, JSONObject line) throws Exception {
        JSONObject goods = store.goods(line.optString("gid"));
        JSONObject option = option(store, line);
        return (goods == null ? "商品" + line.optString("gid") : goods.optString("subject")) + (option != null ? " " + option.optString("name") : "");
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static double checkedSum(Store store, Request r) throws Exception {
        double sum = 0;
        for (JSONObject line : checkedLines(store, r)) sum += price(store, line) * line.optInt("num");
        return sum;
    }

    /** The goods, option (its first when none is named) and quantity a goods screen sends, as a line; refused when gone or out of stock. */
    private static JSONObject chosen(Store store, Request r, String gid) throws Exception {
        String optid = r.param("optid").isEmpty() ? r.param("option") : r.param("optid");
        JSONObject goods = store.goods(gid);
        if (goods == null) throw new ShopServer.Refused("商品不存在或已下架");
        JSONArray options = goods.optJSONArray("options");
        if (optid.isEmpty() && options != null && options.length() > 0) optid = options.getJSONObject(0).optString("optid");
        JSONObject probe = new JSONObject().put("gid", gid).put("option", optid).put("num", Math.max(1, r.intParam("buynum", r.intParam("buyNum", 1))));
        if (stock(store, probe) < 1) throw new ShopServer.Refused("该商品暂时缺货");
        return probe;
    }

    /** The one-key buy (buytype matchbuy, gid 0): its ticked goods in pam ("1001,1004"), one of each, all refused if one is. */
    private static JSONObject addMatched(Store store, Request r) throws Exception {
        List<JSONObject> probes = new ArrayList<>();
        for (String gid : r.param("pam").split(",")) probes.add(chosen(store, r, gid));
        JSONObject answer = null;
        for (JSONObject probe : probes) answer = addToCart(store, r, probe);
        return answer.put("addnum", probes.size());
    }

    private static JSONObject addToCart(Store store, Request r, JSONObject probe) throws Exception {
        String gid = probe.optString("gid");
        String optid = probe.optString("option");
        int num = probe.optInt("num");
        JSONObject line = null;
        for (JSONObject mine : lines(store, r)) {
            if (mine.optString("gid").equals(gid) && mine.optString("option").equals(optid)) line = mine;
        }
        int stock = stock(store, probe);
        int already = line == null ? 0 : line.optInt("num");
        if (already + num > stock) throw new ShopServer.Refused("库存不足，最多可购买" + stock + "件");
        if (line == null) {
            store.add("cart", new JSONObject().put("uid", owner(store, r)).put("gid", gid).put("option", optid).put("num", num).put("checked", 1));
        } else {
            line.put("num", already + num).put("checked", 1);
        }
        int total = 0;
        for (JSONObject mine : lines(store, r)) total += mine.optInt("num");
        // the list pages (GoodUtilsForGoods.addCart always sends search_keywords) and the add-on page take the
        // "confirm" answer (BaseActivity.ResultAddcart); the goods detail reads a succeed answer (its addnum)
        String code = r.params.containsKey("search_keywords") || "coudan".equals(r.param("buytype")) ? "confirm" : "succeed_toast";
        return new JSONObject().put("code", code).put("msg", "加入购物车成功").put("addnum", num).put("totalnum", total);
    }

    /**
     * The cart as MainCarFragment's managers read it. selectGids is null for the cart itself; in the edit (delete)
     * mode it names the lines selected for deleting: "0" none, "-1" all, else gids separated by commas.
     */
    static JSONObject cart(Store store, Request r, String selectGids) throws Exception {
        boolean edit = selectGids != null;
        List<String> selected = edit ? Arrays.asList(selectGids.split(",")) : null;
        JSONArray list = new JSONArray();
        JSONArray invalid = new JSONArray();
        int checkedNum = 0;
        int allNum = 0;
        int lines = 0;
        int checkedLines = 0;
        double sum = 0;
        double market = 0;
        for (JSONObject line : lines(store, r)) {
            boolean ok = valid(store, line);
            boolean checked = edit ? "-1".equals(selectGids) || selected.contains(line.optString("gid")) : ok && line.optInt("checked") == 1;
            int num = line.optInt("num");
            double price = price(store, line);
            JSONObject goods = store.goods(line.optString("gid"));
            int stock = stock(store, line);
            JSONObject item = new JSONObject().put("gid", line.optString("gid")).put("subject", subject(store, line))
                    .put("photo", goods == null ? "" : goods.optString("photo")).put("price", money(price))
                    .put("sale_price", money(price)).put("sumprice", money(price * num)).put("buynum", num)
                    .put("is_selected", checked ? 1 : 0).put("disable_num", 0)
                    .put("stock_now", String.valueOf(stock))
                    .put("stock_tip", !ok ? "已售罄" : stock <= 10 ? "仅剩" + stock + "件" : "")
                    .put("changeNum", new JSONObject().put("can_add", num < stock ? 1 : 0).put("can_sub", num > 1 ? 1 : 0))
                    .put("target", new JSONObject().put("mode", "goods").put("param", line.optString("gid")));
            if (ok) {
                list.put(item);
                lines++;
                allNum += num;
                if (checked) {
                    checkedLines++;
                    checkedNum += num;
                    if (!edit) {
                        sum += price * num;
                        if (goods != null) market += (goods.optDouble("market_price", price) - goods.optDouble("price")) * num;
                    }
                }
            } else {
                invalid.put(item);
            }
        }
        JSONObject answer = ShopServer.ok().put("delList", edit ? 1 : 0).put("list_flag", 0);
        JSONArray orders = new JSONArray();
        if (list.length() > 0) {
            double bought = sum;
            orders.put(new JSONObject().put("wid", "1").put("display_name", "示例商城自营").put("is_selected", checkedLines == lines ? 1 : 0)
                    .put("free", money(FREE_DELIVERY)).put("baoyou_status", bought >= FREE_DELIVERY ? 1 : 0)
                    .put("baoyou_tips", bought >= FREE_DELIVERY ? "已满" + money(FREE_DELIVERY) + "元包邮" : "再买" + money(FREE_DELIVERY - bought) + "元包邮")
                    .put("list", list));
        }
        answer.put("orders", orders);
        if (invalid.length() > 0) {
            answer.put("invalidOrders", new JSONArray().put(new JSONObject().put("wid", "-1").put("display_name", "失效商品").put("list", invalid)));
        }
        answer.put("is_selected", lines > 0 && checkedLines == lines ? 1 : 0);
        answer.put("isCanCheckOut", !edit && checkedLines > 0 ? 1 : 0);
        answer.put("cart_tip", checkedLines > 0 ? "" : "您还没有选择商品哦");
        answer.put("sum", new JSONObject().put("totalnum", String.valueOf(checkedNum)).put("priceFinal", money(sum))
                .put("goodsNumTotal", allNum).put("totalEconomize", money(market)).put("cess", "0.00").put("cessDelete", 1));
        return answer;
    }
}
