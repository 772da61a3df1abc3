/*
 * Stand-in for the shop's API server: payment, registered from CartActions. The pay screen lists the pay types
 * of store/cart.json for the user's unpaid orders; each third-party pay action answers the parameters its SDK takes,
 * computed from the order. No action here marks an order paid (the SDK stand-ins answer unpaid): the pay status
 * answers what the store holds. A recharge (no order, "need_pay") is paid the same way and changes no balance; its
 * amounts come from store/cart.json's "recharge_ladder".
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class PayActions {

    private PayActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/payment.html", "getPayAccount", r -> {
            if ("0".equals(r.param("oids"))) return recharge(store, r);
            List<JSONObject> orders = unpaid(store, r, r.param("oids"));
            JSONArray paylist = new JSONArray();
            double total = 0;
            for (JSONObject order : orders) {
                JSONArray types = new JSONArray();
                JSONArray payTypes = store.list("pay_types");
                for (int i = 0; i < payTypes.length(); i++) {
                    JSONObject type = payTypes.getJSONObject(i);
                    types.put(new JSONObject().put("type", type.optString("type")).put("name", type.optString("name"))
                            .put("description", type.optString("description")).put("ico_img", "http://img.shop.example/pay/" + type.optString("type") + ".png")
                            .put("param", new JSONObject()));
                }
                paylist.put(new JSONObject().put("oidIds", order.optString("oid")).put("subtitle", "订单号").put("title", "实付款")
                        .put("needPay", "¥" + order.optString("total")).put("pay_param", new JSONObject().put("oid", order.optString("oid")).toString())
                        .put("paytype", types));
                total += order.optDouble("total");
            }
            JSONObject payinfo = new JSONObject().put("payorder", orders.isEmpty() ? "0" : "1").put("isback", "1").put("issuccess", "0")
                    .put("title", "普通订单付款").put("needPayTotal", CartActions.money(total))
                    .put("description", orders.isEmpty() ? "" : "共" + orders.size() + "个订单待支付");
            return ShopServer.ok().put("payorder", orders.isEmpty() ? "0" : "1").put("payinfo", payinfo).put("paylist", paylist);
        });
        server.on("/payment.html", "useNewAlipayAppPay", r -> ShopServer.ok().put("signed", signed(store, r, "alipay")));
        server.on("/payment.html", "useAlipayOverseaAppPay", r -> ShopServer.ok().put("signed", signed(store, r, "alipaytrade")));
        server.on("/payment.html", "useChinaumsAppPay", r -> ShopServer.ok().put("signed", signed(store, r, "chinaums")));
        server.on("/payment.html", "useWeChatAppPay", r -> {
            JSONObject order = order(store, r);
            String nonce = Integer.toHexString((order.optString("oid") + r.param("oid")).hashCode());
            // The sign here is the hex of a Java String hash of the oid, the total and the nonce.
            // WeChat Pay's app payment instead takes an MD5 or HMAC-SHA256 signature over appid,
            // partnerid, prepayid, noncestr, timestamp and package, made with the merchant key,
            // plus a prepay id issued by WeChat's unified order. Neither of those is produced
            // here.
            return ShopServer.ok().put("appid", "wx-shop").put("partnerid", "shop").put("prepayid", "prepay" + order.optString("oid"))
                    .put("noncestr", nonce).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("package", "Sign=WXPay")
                    .put("sign", Integer.toHexString((order.optString("oid") + order.optString("total") + nonce).hashCode()));
        });
        server.on("/payment.html", "upopAppPay", r -> ShopServer.ok().put("tn", "tn" + order(store, r).optString("oid")).put("mode", "01"));
        server.on("/payment.html", "upopKjAppPay", r -> ShopServer.ok().put("tn", "kj" + order(store, r).optString("oid")).put("mode", "01"));
        server.on("/payment.html", "useJdpay", r -> {
            JSONObject order = order(store, r);
            return ShopServer.ok().put("orderId", order.optString("oid")).put("merchant", "shop").put("appid", "shop-app")
                    .put("signData", Integer.toHexString((order.optString("oid") + order.optString("total")).hashCode()));
        });
        server.on("/user/recharge.html", "", r -> {
            JSONObject user = r.requireUser();
            return ShopServer.ok().put("leftmoney", CartActions.money(WalletActions.sum(store, user, "balance")))
                    .put("notice_tip", "充值金额到账后可用于支付订单").put("ladder", store.list("recharge_ladder"));
        });
        server.on("/payment.html", "getPayStatus", r -> {
            JSONObject order = r.param("oid").isEmpty() ? null : store.find("orders", "oid", r.param("oid"));
            boolean paid = order != null && !"unpaid".equals(order.optString("status")) && !"cancelled".equals(order.optString("status"));
            return ShopServer.ok().put("data", new JSONObject().put("payed", paid ? 1 : 0));
        });
    }

    /** The user's unpaid orders among the ids (separated by commas). */
    static List<JSONObject> unpaid(Store store, Request r, String oids) throws Exception {
        JSONArray mine = store.owned("orders", r.requireUser());
        List<JSONObject> out = new ArrayList<>();
        for (String oid : oids.split(",")) {
            for (int i = 0; i < mine.length(); i++) {
                JSONObject order = mine.getJSONObject(i);
                if (order.optString("oid").equals(oid.trim()) && "unpaid".equals(order.optString("status"))) out.add(order);
            }
        }
        return out;
    }

    /** The pay screen of a recharge (no order, "need_pay" the amount): the same pay types. */
    private static JSONObject recharge(Store store, Request r) throws Exception {
        JSONObject payee = order(store, r);
        JSONArray types = new JSONArray();
        JSONArray payTypes = store.list("pay_types");
        for (int i = 0; i < payTypes.length(); i++) {
            JSONObject type = payTypes.getJSONObject(i);
            types.put(new JSONObject().put("type", type.optString("type")).put("name", type.optString("name"))
                    .put("description", type.optString("description")).put("ico_img", "http://img.shop.example/pay/" + type.optString("type") + ".png"));
        }
        return ShopServer.ok().put("pay", new JSONObject().put("msg", "充值 ¥" + payee.optString("total") + " 到账户余额")
                .put("needPayTotal", payee.optString("total")).put("paylist", new JSONArray().put(new JSONObject().put("paytype", types))));
    }

    /** What is paid: the user's unpaid order "oid", or with none a recharge of "need_pay" (a positive amount). */
    private static JSONObject order(Store store, Request r) throws Exception {
        if ((r.param("oid").isEmpty() || "0".equals(r.param("oids"))) && !r.param("need_pay").isEmpty()) {
            JSONObject user = r.requireUser();
            double amount;
            try {
                amount = Double.parseDouble(r.param("need_pay"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) throw new ShopServer.Refused("充值金额不正确");
            return new JSONObject().put("oid", "R" + user.optString("uid")).put("total", CartActions.money(amount));
        }
        List<JSONObject> orders = unpaid(store, r, r.param("oid"));
        if (orders.isEmpty()) throw new ShopServer.Refused("订单不存在或已支付");
        return orders.get(0);
    }

    private static String signed(Store store, Request r, String channel) throws Exception {
        JSONObject order = order(store, r);
        String content = "channel=" + channel + "&out_trade_no=" + order.optString("oid") + "&total_amount=" + order.optString("total");
        // The sign here is the hex of a Java String hash of the content. Alipay's app payment
        // instead takes an order string signed with the merchant's RSA key, which this does not
        // produce.
        return content + "&sign=" + Integer.toHexString(content.hashCode());
    }
}
