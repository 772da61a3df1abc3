/*
 * Stand-in for the shop's API server: checkout (J12), registered from CartActions. The order confirmation
 * (/cart/order410.html, OrderEditManager's modules) is built from the user's checked cart lines and the chosen
 * address; a module's "params" come back with its change ("action" names it). createOrder makes an order of the
 * store's collection "orders" ({"oid","uid","status":"unpaid","goods":[...],"address":{...},"total","created"}) and
 * takes its lines out of the cart.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class CheckoutActions {

    private CheckoutActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/cart/order410.html", "", r -> {
            JSONObject user = r.requireUser();
            JSONObject draft = draft(store, user);
            String action = r.param("action");
            if ("change_address".equals(action)) draft.put("adid", r.param("adid"));
            if ("set_remark".equals(action)) draft.put("remark", r.param("remark"));
            return confirmation(store, r, user, draft);
        });
        server.on("/cart/order410.html", "createOrder", r -> {
            JSONObject user = r.requireUser();
            JSONObject draft = draft(store, user);
            List<JSONObject> lines = CartActions.checkedLines(store, r);
            if (lines.isEmpty()) throw new ShopServer.Refused("请选择要结算的商品");
            JSONObject address = address(store, user, draft);
            if (address == null) throw new ShopServer.Refused("请填写收货地址");
            JSONArray goods = new JSONArray();
            double total = 0;
            for (JSONObject line : lines) {
                double price = CartActions.price(store, line);
                goods.put(new JSONObject().put("gid", line.optString("gid")).put("num", line.optInt("num"))
                        .put("price", CartActions.money(price)).put("option", line.optString("option")));
                total += price * line.optInt("num");
            }
            JSONObject order = store.add("orders", new JSONObject().put("oid", String.valueOf(store.nextId())).put("uid", user.optString("uid"))
                    .put("status", "unpaid").put("goods", goods)
                    .put("address", orderAddress(store, address)).put("total", CartActions.money(total))
                    .put("remark", r.param("remark").isEmpty() ? draft.optString("remark") : r.param("remark"))
                    .put("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date())));
            CartActions.remove(store, r, line -> line.optInt("checked") == 1 && CartActions.valid(store, line));
            draft.put("remark", "");
            return ShopServer.ok().put("msg", "下单成功").put("oidIds", order.optString("oid"))
                    .put("required_for_payment", new JSONObject().put("oid", order.optString("oid")).put("fromtype", "cart").toString())
                    .put("offline_pay_info", new JSONObject().put("is_offline", "0"));
        });
    }

    /** The address as the orders of the store keep it (the order screens read this shape). */
    private static JSONObject orderAddress(Store store, JSONObject address) throws Exception {
        JSONObject out = new JSONObject().put("adid", address.optString("adid")).put("realname", address.optString("realname"))
                .put("phone", address.optString("mobilphone")).put("address", address.optString("address")).put("is_default", address.optInt("default"));
        String[][] levels = {{"province", "province"}, {"city", "city"}, {"area", "district"}};
        for (String[] level : levels) {
            JSONObject region = AddressActions.region(store, address.optString(level[0]));
            out.put(level[1], region == null ? "" : region.optString("name"));
        }
        return out;
    }

    private static JSONObject draft(Store store, JSONObject user) throws Exception {
        JSONObject draft = store.find("checkouts", "uid", user.optString("uid"));
        return draft != null ? draft : store.add("checkouts", new JSONObject().put("uid", user.optString("uid")).put("adid", "").put("remark", ""));
    }

    private static JSONObject address(Store store, JSONObject user, JSONObject draft) throws Exception {
        JSONArray mine = store.owned("addresses", user);
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).optString("adid").equals(draft.optString("adid"))) return mine.getJSONObject(i);
        }
        return AddressActions.defaultAddress(store, user);
    }

    private static JSONObject confirmation(Store store, Request r, JSONObject user, JSONObject draft) throws Exception {
        JSONArray list = new JSONArray();
        JSONObject address = address(store, user, draft);
        if (address != null) {
            list.put(new JSONObject().put("type", 101).put("adid", address.optString("adid")).put("realname", address.optString("realname"))
                    .put("phone", address.optString("mobilphone")).put("address", AddressActions.row(store, address, true).optString("address"))
                    .put("default", String.valueOf(address.optInt("default")))
                    .put("params", new JSONObject().put("action", "change_address").put("need_set_value_key", "adid")));
        } else {
            list.put(new JSONObject().put("type", 102).put("tip", "请添加收货地址"));
        }
        List<JSONObject> lines = CartActions.checkedLines(store, r);
        list.put(new JSONObject().put("type", 301).put("wid", "1").put("title", "示例商城自营").put("subtitle", "共" + lines.size() + "种商品"));
        JSONArray goods = new JSONArray();
        double total = 0;
        int pieces = 0;
        for (JSONObject line : lines) {
            JSONObject g = store.goods(line.optString("gid"));
            double price = CartActions.price(store, line);
            goods.put(new JSONObject().put("subject", CartActions.subject(store, line)).put("photo", g == null ? "" : g.optString("photo"))
                    .put("price", CartActions.money(price)).put("buynum", String.valueOf(line.optInt("num"))));
            total += price * line.optInt("num");
            pieces += line.optInt("num");
        }
        list.put(new JSONObject().put("type", 302).put("wid", "1").put("goods", goods));
        list.put(new JSONObject().put("type", 501).put("content", draft.optString("remark")).put("placeText", "选填，给商家留言")
                .put("title", "订单备注").put("params", new JSONObject().put("action", "set_remark").put("need_set_value_key", "remark")));
        JSONObject data = new JSONObject().put("title", "订单结算页").put("totalPrice", "¥" + CartActions.money(total))
                .put("buttonName", "提交订单").put("installmentTip", "共" + pieces + "件").put("list", list)
                .put("isCanCheckOut", lines.isEmpty() || address == null ? 0 : 1)
                .put("notCheckOutMsg", address == null ? "请填写收货地址" : lines.isEmpty() ? "请选择要结算的商品" : "");
        return ShopServer.ok().put("msg", "").put("data", data);
    }
}
