/*
 * Stand-in for the shop's API server: the actions of my orders, after-sales, wallet.
 * Orders are the store's collection "orders" in the plain shape {oid, uid, status, goods:[{gid, num, price, option}],
 * address, total, created} (the checkout adds unpaid ones; store/orders.json holds the account's past orders with
 * their logistics); each answer turns them into the fields the order screens read. After-sales are in
 * ReturnActions, the wallet in WalletActions.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class OrderActions {

    static final int PAGE_SIZE = 10;

    private OrderActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/user/orders.html", "", r -> list(store, r));
        server.on("/user/orders.html", "viewV3", r -> detail(store, order(store, r)));
        server.on("/user/orders.html", "delOrder", r -> cancel(store, order(store, r), r));
        server.on("/user/orders.html", "deleteOrder", r -> delete(order(store, r)));
        server.on("/user/orders.html", "confirmOrder", r -> confirm(order(store, r)));
        server.on("/user/orders.html", "getDelivery", r -> delivery(store, order(store, r)));
        server.on("/user/orders.html", "getgoodslist", r -> goodsList(store, order(store, r)));
        ShopServer.Action cartAdd = server.action("/cart.html", "addToCart");
        server.on("/cart.html", "addToCart", r -> {
            if ("rebuy".equals(r.param("buytype"))) return rebuy(store, r);
            if (cartAdd == null) throw new ShopServer.Refused("stand-in has no action /cart.html do=addToCart");
            return cartAdd.handle(r);
        });
        ReturnActions.register(server);
        WalletActions.register(server);
    }

    // region the rules of an order's state

    /** The number the order screens give a state (0 to pay, 1 to ship, 2 shipped, 4 done, -1 cancelled). */
    static int statsId(String status) {
        switch (status) {
            case "unpaid":
                return 0;
            case "paid":
                return 1;
            case "shipped":
                return 2;
            case "received":
                return 4;
            default:
                return -1;
        }
    }

    static String statsName(String status) {
        switch (status) {
            case "unpaid":
                return "等待付款";
            case "paid":
                return "等待发货";
            case "shipped":
                return "已发货";
            case "received":
                return "交易成功";
            default:
                return "已取消";
        }
    }

    /**
     * The buttons of an order in its state: pop status 0 follows the target, 1 buys the goods again, 2 confirms
     * receipt (what the list's and the detail's click code does with them).
     */
    static JSONArray buttons(JSONObject order) throws Exception {
        String oid = order.optString("oid");
        JSONArray out = new JSONArray();
        switch (order.optString("status")) {
            case "unpaid":
                out.put(button("去付款", "payment", oid, 0));
                break;
            case "paid":
                out.put(button("再次购买", "", "", 1));
                break;
            case "shipped":
                out.put(button("物流跟踪", "wuliu", oid, 0));
                out.put(button("确认收货", "", "", 2));
                break;
            case "received":
                out.put(button("再次购买", "", "", 1));
                out.put(order.optBoolean("after_sales") ? button("售后记录", "rep_return", "", 0) : button("申请售后", "exchange?oid=" + oid, oid, 0));
                out.put(button("评价晒单", "evaluation", oid, 0));
                break;
            default:
                out.put(button("再次购买", "", "", 1));
        }
        return out;
    }

    private static JSONObject button(String content, String mode, String param, int pop) throws Exception {
        return new JSONObject().put("content", content)
                .put("target", new JSONObject().put("mode", mode).put("param", param))
                .put("pop", new JSONObject().put("status", pop));
    }

    /** Which orders a tab of the list shows (all, wait_pay, wait_receive, wait_reply). */
    static boolean inTab(JSONObject order, String tab) {
        String status = order.optString("status");
        switch (tab) {
            case "wait_pay":
                return status.equals("unpaid");
            case "wait_receive":
                return status.equals("paid") || status.equals("shipped");
            case "wait_reply":
                return status.equals("received");
            default:
                return true;
        }
    }

    // endregion

    /** The account's orders, newest first, without the deleted ones. */
    static JSONArray orders(Store store, JSONObject user) throws Exception {
        JSONArray owned = store.owned("orders", user);
        JSONArray out = new JSONArray();
        for (int i = owned.length() - 1; i >= 0; i--) {
            JSONObject order = owned.getJSONObject(i);
            if (!order.optBoolean("deleted")) out.put(order);
        }
        java.util.List<JSONObject> sorted = new java.util.ArrayList<>();
        for (int i = 0; i < out.length(); i++) sorted.add(out.getJSONObject(i));
        sorted.sort((a, b) -> created(b).compareTo(created(a)));
        return new JSONArray(sorted);
    }

    /** The request's order ("oid"), which must be the logged-in account's. */
    static JSONObject order(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONObject order = store.find("orders", "oid", r.param("oid"));
        if (order == null || !order.optString("uid").equals(user.optString("uid")) || order.optBoolean("deleted")) {
            throw new ShopServer.Refused("订单不存在");
        }
        return order;
    }

    static String total(Store store, JSONObject order) throws Exception {
        if (order.has("total")) return money(Double.parseDouble(order.optString("total", "0")));
        double sum = 0;
        JSONArray goods = order.optJSONArray("goods");
        for (int i = 0; goods != null && i < goods.length(); i++) {
            JSONObject line = goods.getJSONObject(i);
            sum += Double.parseDouble(line.optString("price", "0")) * line.optInt("num", 1);
        }
        return money(sum);
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    static int count(JSONObject order) {
        int n = 0;
        JSONArray goods = order.optJSONArray("goods");
        for (int i = 0; goods != null && i < goods.length(); i++) n += goods.optJSONObject(i).optInt("num", 1);
        return n;
    }

    /** An order line with the catalogue's name, picture and the option's name. */
    static JSONObject line(Store store, JSONObject line) throws Exception {
        JSONObject goods = store.goods(line.optString("gid"));
        String option = optionName(goods, line.optString("option"));
        return new JSONObject().put("gid", line.optString("gid"))
                .put("subject", goods == null ? "" : goods.optString("subject"))
                .put("photo", goods == null ? "" : goods.optString("photo"))
                .put("price", line.optString("price"))
                .put("buynum", line.optInt("num", 1))
                .put("formats", option)
                .put("tip", "");
    }

    static String optionName(JSONObject goods, String option) {
        JSONArray options = goods == null ? null : goods.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            JSONObject o = options.optJSONObject(i);
            if (o != null && (o.optString("optid").equals(option) || o.optString("name").equals(option))) return o.optString("name");
        }
        return option;
    }

    static String goodsIds(JSONObject order) {
        StringBuilder ids = new StringBuilder();
        JSONArray goods = order.optJSONArray("goods");
        for (int i = 0; goods != null && i < goods.length(); i++) {
            ids.append(i == 0 ? "" : ",").append(goods.optJSONObject(i).optString("gid"));
        }
        return ids.toString();
    }

    private static boolean matches(Store store, JSONObject order, String keyword) throws Exception {
        if (keyword.isEmpty() || order.optString("oid").contains(keyword)) return true;
        JSONArray goods = order.optJSONArray("goods");
        for (int i = 0; goods != null && i < goods.length(); i++) {
            JSONObject g = store.goods(goods.getJSONObject(i).optString("gid"));
            if (g != null && g.optString("subject").contains(keyword)) return true;
        }
        return false;
    }

    private static JSONObject list(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String tab = r.param("tp");
        String keyword = r.param("keyword").trim();
        JSONArray all = orders(store, user);
        JSONArray chosen = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject order = all.getJSONObject(i);
            if (inTab(order, tab) && matches(store, order, keyword)) chosen.put(order);
        }
        JSONArray page = Store.page(chosen, r.intParam("page", 1), PAGE_SIZE);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < page.length(); i++) {
            JSONObject order = page.getJSONObject(i);
            String status = order.optString("status");
            JSONArray goods = new JSONArray();
            JSONArray lines = order.optJSONArray("goods");
            for (int j = 0; lines != null && j < lines.length(); j++) goods.put(line(store, lines.getJSONObject(j)));
            rows.put(new JSONObject().put("oid", order.optString("oid"))
                    .put("gettime", "订单号 " + order.optString("oid"))
                    .put("stats", statsName(status))
                    .put("stats_id", statsId(status))
                    .put("needpay", status.equals("unpaid") ? 1 : 0)
                    .put("summoney", status.equals("unpaid") ? "应付款:" : "实付款:")
                    .put("paymoney", total(store, order))
                    .put("total_goods_count", String.valueOf(count(order)))
                    .put("display_name", "自营")
                    .put("goods_ids", goodsIds(order))
                    .put("rgoods_btn", status.equals("received") ? 1 : 0)
                    .put("list", goods)
                    .put("button", buttons(order)));
        }
        return ShopServer.ok().put("orders", rows).put("adv", new JSONArray())
                .put("total", chosen.length()).put("page", r.intParam("page", 1));
    }

    static JSONObject detail(Store store, JSONObject order) throws Exception {
        String status = order.optString("status");
        String oid = order.optString("oid");
        JSONObject address = order.optJSONObject("address");
        if (address == null) address = new JSONObject();
        JSONArray goods = new JSONArray();
        JSONArray lines = order.optJSONArray("goods");
        for (int j = 0; lines != null && j < lines.length(); j++) goods.put(line(store, lines.getJSONObject(j)));
        String total = total(store, order);
        JSONArray money = new JSONArray()
                .put(new JSONObject().put("name", "商品金额").put("value", "¥" + total))
                .put(new JSONObject().put("name", "运费").put("value", "¥0.00"));
        JSONObject logistics = order.optJSONObject("logistics");
        long leftTime = 0;
        if (status.equals("unpaid")) {
            leftTime = Math.max(0, (parseTime(created(order)) + 24 * 3600_000L - System.currentTimeMillis()) / 1000);
        }
        JSONArray reasons = new JSONArray();
        String[] reasonNames = {"我不想买了", "信息填写错误，重新下单", "商品降价", "其他原因"};
        for (int i = 0; i < reasonNames.length; i++) {
            reasons.put(new JSONObject().put("key", String.valueOf(i + 1)).put("name", reasonNames[i]));
        }
        boolean right = status.equals("unpaid") || status.equals("cancelled");
        return ShopServer.ok().put("oid", oid)
                .put("stats_name", statsName(status))
                .put("stats_id", statsId(status))
                .put("stats", statsId(status))
                .put("payed_stats", status.equals("unpaid") || status.equals("cancelled") && !order.has("paytype") ? 0 : 1)
                .put("need_pay", status.equals("unpaid") ? total : "0.00")
                .put("left_time", leftTime)
                .put("markstr", order.optString("remark", "无"))
                .put("gettime", created(order))
                .put("approval_time", logistics == null ? "" : logistics.optString("shipped"))
                .put("paytype", order.optString("paytype", "未支付"))
                .put("emoney", String.valueOf((int) Double.parseDouble(total)))
                .put("summoney_text", status.equals("unpaid") ? "应付款:" : "实付款:")
                .put("summoney", total)
                .put("rgoods_btn", status.equals("received") ? 1 : 0)
                .put("rstata", status.equals("received") ? 1 : 0)
                .put("button", buttons(order))
                .put("addr_info", new JSONObject()
                        .put("realname", first(address, "realname", "name", "consignee"))
                        .put("phone", first(address, "phone", "mobile", "tel"))
                        .put("addrstr", addressLine(address))
                        .put("is_default", address.optInt("is_default")))
                .put("can_edit_address", "0")
                .put("realname", first(address, "realname", "name", "consignee"))
                .put("phone", first(address, "phone", "mobile", "tel"))
                .put("address", addressLine(address))
                .put("pay_logs", new JSONArray().toString())
                .put("sendway", new JSONObject().put("name", logistics == null ? "普通快递" : logistics.optString("company"))
                        .put("info", logistics == null ? "" : "运单号 " + logistics.optString("no"))
                        .put("time", logistics == null ? "" : logistics.optString("shipped")))
                .put("money_items", money)
                .put("ware_flag", new JSONObject().put("display_name", "自营"))
                .put("order_header", new JSONObject().put("text", statsName(status)))
                .put("order_name", "订单 " + oid)
                .put("right_display", right ? "1" : "0")
                .put("repeal_reasons", reasons)
                .put("repeal_prompt", "订单取消后无法恢复")
                .put("goods", goods);
    }

    static String first(JSONObject o, String... names) {
        for (String name : names) if (!o.optString(name).isEmpty()) return o.optString(name);
        return "";
    }

    static String addressLine(JSONObject a) {
        if (!a.optString("addrstr").isEmpty()) return a.optString("addrstr");
        StringBuilder line = new StringBuilder();
        for (String name : new String[]{"province", "city", "area", "district", "address"}) {
            String part = a.optString(name);
            if (part.isEmpty() && a.optJSONObject(name) != null) part = a.optJSONObject(name).optString("name");
            line.append(part);
        }
        return line.toString();
    }

    static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** When the order was made, as text (the checkout keeps it in epoch seconds, the data file as text). */
    static String created(JSONObject order) {
        Object created = order.opt("created");
        if (created instanceof Number) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) created).longValue() * 1000));
        }
        return created == null ? "" : String.valueOf(created);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject cancel(Store store, JSONObject order, Request r) throws Exception {
        if (!order.optString("status").equals("unpaid")) throw new ShopServer.Refused("只有待付款的订单可以取消");
        order.put("status", "cancelled").put("cancel_reason", r.param("repeal_reason_id")).put("cancelled", now());
        return ShopServer.ok().put("msg", "订单已取消");
    }

    private static JSONObject delete(JSONObject order) throws Exception {
        String status = order.optString("status");
        if (!status.equals("cancelled") && !status.equals("received")) throw new ShopServer.Refused("该订单不能删除");
        order.put("deleted", true);
        return ShopServer.ok().put("msg", "订单已删除");
    }

    private static JSONObject confirm(JSONObject order) throws Exception {
        if (!order.optString("status").equals("shipped")) throw new ShopServer.Refused("订单尚未发货，不能确认收货");
        order.put("status", "received").put("received", now());
        return ShopServer.ok().put("msg", "确认收货成功");
    }

    private static JSONObject delivery(Store store, JSONObject order) throws Exception {
        JSONObject logistics = order.optJSONObject("logistics");
        JSONObject answer = ShopServer.ok().put("tips", "");
        if (logistics == null) {
            return answer.put("sendway", "普通快递").put("state", statsName(order.optString("status"))).put("baglist", new JSONArray());
        }
        JSONArray traces = logistics.optJSONArray("traces");
        JSONArray delist = new JSONArray();
        for (int i = traces == null ? -1 : traces.length() - 1; i >= 0; i--) {
            JSONObject t = traces.getJSONObject(i);
            delist.put(new JSONObject().put("time", t.optString("time")).put("info", t.optString("text")));
        }
        if (order.optString("status").equals("received") && order.has("received")) {
            delist = new JSONArray().put(new JSONObject().put("time", order.optString("received")).put("info", "已签收，感谢使用"));
            for (int i = traces == null ? -1 : traces.length() - 1; i >= 0; i--) {
                JSONObject t = traces.getJSONObject(i);
                delist.put(new JSONObject().put("time", t.optString("time")).put("info", t.optString("text")));
            }
        }
        return answer.put("sendway", logistics.optString("company"))
                .put("state", order.optString("status").equals("received") ? "已签收" : "运输中")
                .put("baglist", new JSONArray().put(new JSONObject().put("bagname", "包裹1")
                        .put("mailno", logistics.optString("no")).put("delist", delist)));
    }

    private static JSONObject goodsList(Store store, JSONObject order) throws Exception {
        JSONArray goods = new JSONArray();
        JSONArray lines = order.optJSONArray("goods");
        for (int j = 0; lines != null && j < lines.length(); j++) {
            JSONObject line = line(store, lines.getJSONObject(j));
            JSONObject g = store.goods(line.optString("gid"));
            goods.put(line.put("stock", g == null ? 0 : g.optInt("stock")));
        }
        return ShopServer.ok().put("goods", goods);
    }

    /**
     * Buy again: the goods of the order (pam: its oid, or the goods ids of one of the account's orders) go back into the
     * account's cart, as cart lines {uid, gid, option, num, checked}; a line of the same goods and option grows.
     */
    private static JSONObject rebuy(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String pam = r.param("pam");
        JSONObject order = store.find("orders", "oid", pam);
        if (order == null || !order.optString("uid").equals(user.optString("uid"))) {
            order = null;
            JSONArray mine = orders(store, user);
            for (int i = 0; i < mine.length() && order == null; i++) {
                if (goodsIds(mine.getJSONObject(i)).equals(pam)) order = mine.getJSONObject(i);
            }
        }
        if (order == null) throw new ShopServer.Refused("订单不存在");
        JSONArray lines = order.optJSONArray("goods");
        int added = 0;
        for (int i = 0; lines != null && i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject goods = store.goods(line.optString("gid"));
            if (goods == null || goods.optInt("stock") <= 0) continue;
            JSONObject cart = null;
            JSONArray carts = store.owned("cart", user);
            for (int j = 0; j < carts.length(); j++) {
                JSONObject c = carts.getJSONObject(j);
                if (c.optString("gid").equals(line.optString("gid")) && c.optString("option").equals(line.optString("option"))) cart = c;
            }
            if (cart == null) {
                store.add("cart", new JSONObject().put("uid", user.optString("uid")).put("gid", line.optString("gid"))
                        .put("option", line.optString("option")).put("num", line.optInt("num", 1)).put("checked", 1));
            } else {
                cart.put("num", cart.optInt("num") + line.optInt("num", 1)).put("checked", 1);
            }
            added++;
        }
        if (added == 0) throw new ShopServer.Refused("订单中的商品已无货");
        return ShopServer.ok().put("msg", "已加入购物车");
    }
}
