/*
 * Stand-in for the shop's API server: checkout, registered from CartActions. The order confirmation
 * (/cart/order410.html, OrderEditManager's modules) is built from the user's checked cart lines (or the goods bought
 * now: CartActions' directBuy, kept in the draft until the order or the cart's settling) and the chosen address; a
 * module's "params" come back with its change ("action" names it). createOrder makes an order of the store's collection
 * "orders" ({"oid","uid","status":"unpaid","goods":[...],"address":{...},"total","created"}) and takes its cart lines
 * out of the cart. Goods of store/cart.json's "idcard_goods" need the receiver's ID card (collection
 * "idcards": {"uid", "adid", "real_name", "id_card"}, /idcard.html) before the order is made. The draft keeps the
 * invoice asked for (setReceipt) until the order takes it, and the balance or gift money chosen (refused beyond the
 * account's sums). Coupons at checkout (/cart/code.html, the 401 module) are the account's: its wallet coupons
 * ("mycodes", for any goods) and the goods coupons it took ("coupon_receipts" of GoodsActions, for the goods whose
 * goods_details list them); one an order, usable when unused, not past its end and the lines it is for reach its
 * least sum. A code typed in takes a goods coupon of the store (goods_coupons) to the account; an unknown one is refused.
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
            if ("use_codes".equals(action)) {
                String code = r.param("codes");
                if (!code.isEmpty() && discount(store, user, lines(store, r, draft), code) == 0) throw new ShopServer.Refused("该优惠券不可用");
                draft.put("codes", code);
            }
            if ("set_left_pay".equals(action)) {
                // balance or gift money: the account's sum must cover the selected lines' total after the coupon (a new account's is zero)
                double total = -discount(store, user, lines(store, r, draft), draft.optString("codes"));
                for (JSONObject line : lines(store, r, draft)) total += CartActions.price(store, line) * line.optInt("num");
                String way = r.param("way");
                if (!"none".equals(way) && WalletActions.sum(store, user, way) < total) {
                    throw new ShopServer.Refused("balance".equals(way) ? "账户余额不足，无法使用余额支付" : "礼金不足，无法使用礼金支付");
                }
                draft.put("left_pay", way);
            }
            return confirmation(store, r, user, draft);
        });
        // the goods list behind the confirmation's row of several goods
        server.on("/cart/order410.html", "goodsList", r -> {
            JSONArray goods = new JSONArray();
            for (JSONObject line : lines(store, r, draft(store, r.requireUser()))) goods.put(goodsRow(store, line).put("gid", line.optString("gid")).put("format", ""));
            return ShopServer.ok().put("msg", "").put("goods", goods);
        });
        server.on("/cart/order410.html", "setReceipt", r -> {
            JSONObject user = r.requireUser();
            JSONObject draft = draft(store, user);
            if ("1".equals(r.param("cancel"))) {
                draft.remove("receipt");
            draft.remove("left_pay");
                return confirmation(store, r, user, draft);
            }
            boolean company = "company".equals(r.param("receipt_type"));
            if (company && r.param("company").trim().isEmpty()) throw new ShopServer.Refused("请填写单位名称");
            if (company && r.param("identity_code").trim().isEmpty()) throw new ShopServer.Refused("请填写纳税人识别号");
            if (!r.param("mobile").matches("1\\d{10}")) throw new ShopServer.Refused("请填写正确的收票人手机号码");
            draft.put("receipt", new JSONObject().put("receipt_type", company ? "company" : "personal").put("mobile", r.param("mobile"))
                    .put("company", company ? r.param("company").trim() : "").put("identity_code", company ? r.param("identity_code").trim() : ""));
            return confirmation(store, r, user, draft);
        });
        server.on("/idcard.html", "getinfo", r -> {
            JSONObject user = r.requireUser();
            JSONObject idCard = idCard(store, user, AddressActions.mine(store, r, r.param("adid")));
            return ShopServer.ok().put("msg", "").put("info", new JSONObject().put("real_name", idCard == null ? "" : idCard.optString("real_name"))
                    .put("id_card", idCard == null ? "" : idCard.optString("id_card")));
        });
        server.on("/idcard.html", "verify", r -> {
            JSONObject user = r.requireUser();
            JSONObject address = AddressActions.mine(store, r, r.param("adid"));
            if (r.param("name").trim().isEmpty()) throw new ShopServer.Refused("请输入真实姓名");
            if (!r.param("number").matches("\\d{17}[\\dXx]")) throw new ShopServer.Refused("请输入正确的身份证号码");
            JSONObject idCard = idCard(store, user, address);
            if (idCard == null) idCard = store.add("idcards", new JSONObject().put("uid", user.optString("uid")).put("adid", address.optString("adid")));
            idCard.put("real_name", r.param("name").trim()).put("id_card", r.param("number").toUpperCase(java.util.Locale.ROOT));
            return ShopServer.ok().put("msg", "实名认证成功").put("data", new JSONObject().put("alert", ""));
        });
        server.on("/cart/code.html", "getCodepayNew", r -> {
            JSONObject user = r.requireUser();
            List<JSONObject> lines = lines(store, r, draft(store, user));
            String checked = r.param("checkCodes");
            String typed = r.param("writeCode").trim();
            if (!typed.isEmpty()) {
                // a code typed in: the account's own, or a goods coupon of the store that it then takes
                JSONObject coupon = coupon(store, user, typed);
                if (coupon == null) coupon = goodsCoupon(store, typed);
                if (coupon == null) throw new ShopServer.Refused("优惠券不存在，请核对后重新输入");
                if (discount(store, lines, coupon) == 0) throw new ShopServer.Refused("该优惠券不满足使用条件");
                if (coupon(store, user, typed) == null) store.add("coupon_receipts", new JSONObject().put("uid", user.optString("uid")).put("code", typed));
                checked = typed;
            }
            // one coupon an order: the one just checked, else the first of the checked that still applies
            String chosen = "";
            for (String code : checked.split(",")) {
                if (discount(store, user, lines, code) > 0 && (chosen.isEmpty() || code.equals(r.param("newCode")))) chosen = code;
            }
            JSONArray usable = new JSONArray(), other = new JSONArray();
            for (JSONObject coupon : coupons(store, user)) {
                if (WalletActions.codeState(coupon) != 1) continue;
                double base = base(store, lines, coupon);
                boolean applies = base >= coupon.optDouble("least");
                JSONObject row = new JSONObject().put("code", coupon.optString("code")).put("checked", coupon.optString("code").equals(chosen) ? 1 : 0)
                        .put("left", new JSONObject().put("discount_value", "¥" + coupon.optString("value")).put("desc", "满" + coupon.optString("least") + "可用"))
                        .put("right", new JSONObject().put("desc", coupon.optString("name")).put("detail", new JSONObject()
                                .put("time_field", "有效期至" + coupon.optString("end"))
                                .put("content", applies ? "" : "还差¥" + CartActions.money(coupon.optDouble("least") - base) + "可用")));
                (applies ? usable : other).put(row);
            }
            return ShopServer.ok().put("msg", "").put("codes", "0".equals(r.param("tp")) ? other : usable)
                    .put("codes_count", usable.length()).put("codes_unused_count", other.length());
        });
        server.on("/cart/order410.html", "createOrder", r -> {
            JSONObject user = r.requireUser();
            JSONObject draft = draft(store, user);
            List<JSONObject> lines = lines(store, r, draft);
            if (lines.isEmpty()) throw new ShopServer.Refused("请选择要结算的商品");
            JSONObject address = address(store, user, draft);
            if (address == null) throw new ShopServer.Refused("请填写收货地址");
            if (idCardTip(store, lines) != null && idCard(store, user, address) == null) throw new ShopServer.Refused("订单含跨境商品，请先完成实名认证");
            double discount = discount(store, user, lines, draft.optString("codes"));
            JSONArray goods = new JSONArray();
            double total = -discount;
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
                    .putOpt("invoice", draft.optJSONObject("receipt"))
                    .putOpt("coupon", discount > 0 ? draft.optString("codes") : null).putOpt("discount", discount > 0 ? CartActions.money(discount) : null)
                    .put("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date())));
            if (draft.remove("direct") == null) CartActions.remove(store, r, line -> line.optInt("checked") == 1 && CartActions.valid(store, line));
            if (discount > 0) markUsed(store, user, draft.optString("codes"));
            draft.put("remark", "");
            draft.remove("codes");
            draft.remove("receipt");
            draft.remove("left_pay");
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

    /** The balance / gift money module: the ways with the account's sums (WalletActions' records), the draft's one checked. */
    private static JSONObject leftPay(Store store, JSONObject user, JSONObject draft) throws Exception {
        String[][] ways = {{"none", "不使用余额"}, {"balance", "账户余额"}, {"emoney", "礼金"}};
        String chosen = draft.optString("left_pay", "none");
        JSONArray list = new JSONArray();
        int at = 0;
        for (int i = 0; i < ways.length; i++) {
            JSONObject way = new JSONObject().put("name", ways[i][1]).put("checked", ways[i][0].equals(chosen) ? 1 : 0)
                    .put("params", new JSONObject().put("action", "set_left_pay").put("way", ways[i][0]));
            if (i > 0) {
                String sum = CartActions.money(WalletActions.sum(store, user, ways[i][0]));
                way.put("total_left", sum).put("can_use", "可用¥" + sum);
            }
            if (ways[i][0].equals(chosen)) at = i;
            list.put(way);
        }
        return new JSONObject().put("type", 407).put("title", "余额/礼金").put("subtitle", ways[at][1]).put("default", at).put("isVerify", 1)
                .put("leftPayWays", list);
    }

    /** The invoice module: the draft's invoice (none, personal or a company's) and the form of its dialog. */
    private static JSONObject receipt(JSONObject user, JSONObject draft) throws Exception {
        JSONObject receipt = draft.optJSONObject("receipt");
        String type = receipt == null ? "personal" : receipt.optString("receipt_type");
        JSONArray headers = new JSONArray()
                .put(new JSONObject().put("name", "个人").put("value", "personal").put("checked", "personal".equals(type) ? 1 : 0))
                .put(new JSONObject().put("name", "单位").put("value", "company").put("checked", "company".equals(type) ? 1 : 0)
                        .put("company", receipt == null ? "" : receipt.optString("company")).put("identity_code", receipt == null ? "" : receipt.optString("identity_code")));
        JSONArray form = new JSONArray()
                .put(new JSONObject().put("type", "header").put("title", "发票抬头").put("select", headers))
                .put(new JSONObject().put("type", "user_info").put("title", "收票人手机").put("right_placeholder", "请填写收票人手机号码")
                        .put("mobile", receipt == null ? user.optString("phone") : receipt.optString("mobile")))
                .put(new JSONObject().put("type", "receipt_content").put("title", "发票内容")
                        .put("select", new JSONArray().put(new JSONObject().put("name", "商品明细").put("value", "detail").put("checked", 1))));
        String shown = receipt == null ? "不开发票" : "company".equals(type) ? "单位 " + receipt.optString("company") : "个人 商品明细";
        return new JSONObject().put("type", 1001).put("title", "发票").put("subtitle", shown).put("alertTitle", "发票信息").put("form", form);
    }

    /** The account's coupons as {code, name, value, least, end, used, goods}: its wallet's and the goods coupons it took. */
    private static List<JSONObject> coupons(Store store, JSONObject user) throws Exception {
        List<JSONObject> out = new java.util.ArrayList<>();
        JSONArray wallet = store.owned("mycodes", user);
        for (int i = 0; i < wallet.length(); i++) out.add(wallet.getJSONObject(i));
        JSONArray taken = store.owned("coupon_receipts", user);
        for (int i = 0; i < taken.length(); i++) {
            JSONObject terms = goodsCoupon(store, taken.getJSONObject(i).optString("code"));
            if (terms != null) out.add(terms.put("used", taken.getJSONObject(i).optBoolean("used")));
        }
        return out;
    }

    /** A goods coupon of the store (goods_coupons) in the shape of the account's coupons, or null. */
    private static JSONObject goodsCoupon(Store store, String code) throws Exception {
        JSONObject coupon = store.find("goods_coupons", "code", code);
        return coupon == null ? null : new JSONObject().put("code", code).put("name", coupon.optString("title")).put("value", coupon.optString("amount"))
                .put("least", coupon.optString("least")).put("end", coupon.optString("expire")).put("goods", true);
    }

    /** Marks the account's coupon of that code used (its wallet's, or its receipt of a goods coupon). */
    private static void markUsed(Store store, JSONObject user, String code) throws Exception {
        for (String name : new String[]{"mycodes", "coupon_receipts"}) {
            JSONArray mine = store.owned(name, user);
            for (int i = 0; i < mine.length(); i++) if (mine.getJSONObject(i).optString("code").equals(code)) mine.getJSONObject(i).put("used", true);
        }
    }

    private static JSONObject coupon(Store store, JSONObject user, String code) throws Exception {
        for (JSONObject coupon : coupons(store, user)) if (coupon.optString("code").equals(code)) return coupon;
        return null;
    }

    /** The sum of the lines a coupon is for: all of them, or a goods coupon's goods only. */
    private static double base(Store store, List<JSONObject> lines, JSONObject coupon) throws Exception {
        double sum = 0;
        for (JSONObject line : lines) {
            JSONArray codes = GoodsActions.details(store, line.optString("gid")).optJSONArray("coupons");
            boolean forLine = !coupon.optBoolean("goods");
            for (int i = 0; codes != null && i < codes.length(); i++) forLine |= codes.getString(i).equals(coupon.optString("code"));
            if (forLine) sum += CartActions.price(store, line) * line.optInt("num");
        }
        return sum;
    }

    /** What the account's coupon of that code takes off these lines: its value when it applies, else 0. */
    private static double discount(Store store, JSONObject user, List<JSONObject> lines, String code) throws Exception {
        return discount(store, lines, code == null || code.isEmpty() ? null : coupon(store, user, code));
    }

    private static double discount(Store store, List<JSONObject> lines, JSONObject coupon) throws Exception {
        if (coupon == null || WalletActions.codeState(coupon) != 1 || base(store, lines, coupon) < coupon.optDouble("least")) return 0;
        return coupon.optDouble("value");
    }

    /** The coupon module: the draft's coupon while it applies, else how many the account could use. */
    private static JSONObject couponModule(Store store, JSONObject user, List<JSONObject> lines, JSONObject draft) throws Exception {
        double discount = discount(store, user, lines, draft.optString("codes"));
        int usable = 0;
        for (JSONObject coupon : coupons(store, user)) if (discount(store, user, lines, coupon.optString("code")) > 0) usable++;
        return new JSONObject().put("type", 401).put("title", "优惠券").put("codes", discount > 0 ? draft.optString("codes") : "")
                .put("subtitle", discount > 0 ? "-¥" + CartActions.money(discount) : usable > 0 ? usable + "张可用" : "无可用优惠券")
                .put("params", new JSONObject().put("action", "use_codes").put("need_set_value_key", "codes"));
    }

    /** The tip of the first checked goods that needs the receiver's ID card (store/cart.json's idcard_goods), or null. */
    private static String idCardTip(Store store, List<JSONObject> lines) throws Exception {
        for (JSONObject line : lines) {
            JSONObject need = store.find("idcard_goods", "gid", line.optString("gid"));
            if (need != null) return need.optString("tip");
        }
        return null;
    }

    /** The ID card the user gave for the receiver of that address, or null. */
    private static JSONObject idCard(Store store, JSONObject user, JSONObject address) throws Exception {
        JSONArray mine = store.owned("idcards", user);
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).optString("adid").equals(address.optString("adid"))) return mine.getJSONObject(i);
        }
        return null;
    }

    /** The confirmation's lines: the goods bought now (the goods detail's directBuy) while the draft holds them, else the cart's checked lines. */
    private static List<JSONObject> lines(Store store, Request r, JSONObject draft) throws Exception {
        JSONObject direct = draft.optJSONObject("direct");
        if (direct == null) return CartActions.checkedLines(store, r);
        return CartActions.valid(store, direct) ? java.util.Collections.singletonList(direct) : java.util.Collections.emptyList();
    }

    /** A line's goods as the confirmation and its goods list show it: subject, photo, price and count. */
    private static JSONObject goodsRow(Store store, JSONObject line) throws Exception {
        JSONObject g = store.goods(line.optString("gid"));
        return new JSONObject().put("subject", CartActions.subject(store, line)).put("photo", g == null ? "" : g.optString("photo"))
                .put("price", CartActions.money(CartActions.price(store, line))).put("buynum", String.valueOf(line.optInt("num")));
    }

    static JSONObject draft(Store store, JSONObject user) throws Exception {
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
        List<JSONObject> lines = lines(store, r, draft);
        String idCardTip = idCardTip(store, lines);
        JSONObject idCard = address == null ? null : idCard(store, user, address);
        if (address != null && idCardTip != null) {
            list.put(new JSONObject().put("type", 103).put("adid", new JSONObject().put("adid", address.optString("adid")).toString())
                    .put("idcard", new JSONObject().put("isNeedCard", "1").put("display", "1").put("isSetIdCard", idCard == null ? "0" : "1")
                            .put("tip", idCard == null ? idCardTip : "已实名认证：" + idCard.optString("real_name"))
                            .put("button", idCard == null ? "去认证" : "修改")));
        }
        list.put(new JSONObject().put("type", 301).put("wid", "1").put("title", "示例商城自营").put("subtitle", "共" + lines.size() + "种商品"));
        JSONArray goods = new JSONArray();
        double total = 0;
        int pieces = 0;
        for (JSONObject line : lines) {
            goods.put(goodsRow(store, line));
            total += CartActions.price(store, line) * line.optInt("num");
            pieces += line.optInt("num");
        }
        list.put(new JSONObject().put("type", lines.size() > 1 ? 304 : 302).put("wid", "1").put("goods", goods));   // several: their photos
        list.put(couponModule(store, user, lines, draft));
        total -= discount(store, user, lines, draft.optString("codes"));
        list.put(leftPay(store, user, draft));
        list.put(receipt(user, draft));
        list.put(new JSONObject().put("type", 501).put("content", draft.optString("remark")).put("placeText", "选填，给商家留言")
                .put("title", "订单备注").put("params", new JSONObject().put("action", "set_remark").put("need_set_value_key", "remark")));
        JSONObject data = new JSONObject().put("title", "订单结算页").put("totalPrice", "¥" + CartActions.money(total))
                .put("buttonName", "提交订单").put("installmentTip", "共" + pieces + "件").put("list", list)
                .put("isCanCheckOut", lines.isEmpty() || address == null || idCardTip != null && idCard == null ? 0 : 1)
                .put("notCheckOutMsg", address == null ? "请填写收货地址" : lines.isEmpty() ? "请选择要结算的商品"
                        : idCardTip != null && idCard == null ? "订单含跨境商品，请先完成实名认证" : "");
        return ShopServer.ok().put("msg", "").put("data", data);
    }
}
