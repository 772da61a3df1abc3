/*
 * Stand-in for the shop's API server: the wallet, registered from OrderActions. Every figure is summed from the
 * account's records in the store (a new account has none, so it starts at zero): "wallet_logs" {uid, kind: balance |
 * emoney | credits, amount, type, time, remark}, "hongbao" red packets {uid, money, type, gettime, life_end, used},
 * "drawmoney" withdrawals, "mycodes" coupons {uid, code, name, value, least, end, used}, "cdkeys" gift-bag codes,
 * "props" {uid, pyid, pcid, name, img, num, intro}, and the friend fund's "fund_friends", "fund_dynamics", "fund_goods".
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class WalletActions {

    static final int PAGE_SIZE = 10;

    private WalletActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/user/main.html", "mywallet", r -> wallet(store, r.requireUser()));
        server.on("/user/balance.html", "", r -> logs(store, r, "balance"));
        server.on("/user/emoney.html", "", r -> logs(store, r, "emoney"));
        server.on("/user/credits.html", "", r -> logs(store, r, "credits"));
        server.on("/user/hongbao.html", "", r -> hongbao(store, r));
        server.on("/user/drawmoney.html", "", r -> drawForm(store, r.requireUser()));
        server.on("/user/drawmoney.html", "add", r -> draw(store, r));
        server.on("/user/drawmoney.html", "getList", r -> draws(store, r));
        server.on("/user/mycode.html", "indexV3", r -> codes(store, r));
        server.on("/activity/CDKEY.html", "getCDKEY", r -> cdkey(store, r));
        server.on("/prop/prop.html", "", r -> props(store, r.requireUser(), false));
        server.on("/prop/prop.html", "reorder", r -> props(store, r.requireUser(), true));
        server.on("/prop.html", "", r -> ShopServer.page("<title>道具详情</title>", propPage(store, r)));
        server.on("/friend/fund.html", "", r -> fund(store, r.requireUser()));
        server.on("/friend/fund.html", "GetFriendList", r -> friends(store, r.requireUser()));
        server.on("/friend/fund.html", "DelFriends", r -> delFriend(store, r));
        server.on("/friend/fund.html", "FriendIncomeList", r -> income(store, r.requireUser()));
        server.on("/friend/fund.html", "friendDynamic", r -> dynamics(store, r));
        server.on("/friend/fund.html", "getGoodsList", r -> fundGoods(store, r));
    }

    // region figures

    /** The account's records of one kind, newest first. */
    static List<JSONObject> records(Store store, JSONObject user, String kind) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray owned = store.owned("wallet_logs", user);
        for (int i = 0; i < owned.length(); i++) {
            JSONObject log = owned.getJSONObject(i);
            if (log.optString("kind").equals(kind)) out.add(log);
        }
        out.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return out;
    }

    /** The sum of the account's records of one kind. */
    static double sum(Store store, JSONObject user, String kind) throws Exception {
        double sum = 0;
        for (JSONObject log : records(store, user, kind)) sum += Double.parseDouble(log.optString("amount", "0"));
        return sum;
    }

    /** The balance, e-money and points figures, as the wallet and the me tab show them. */
    static String balance(Store store, JSONObject user) throws Exception {
        return OrderActions.money(sum(store, user, "balance"));
    }

    static String emoney(Store store, JSONObject user) throws Exception {
        return OrderActions.money(sum(store, user, "emoney"));
    }

    static String credits(Store store, JSONObject user) throws Exception {
        return String.valueOf((int) sum(store, user, "credits"));
    }

    /** Adds a record of one kind to the account's (a negative amount spends), so its sum is the figure after it. */
    static void log(Store store, JSONObject user, String kind, String amount, String type, String remark) throws Exception {
        store.add("wallet_logs", new JSONObject().put("uid", user.optString("uid")).put("kind", kind).put("amount", amount)
                .put("type", type).put("time", OrderActions.now()).put("remark", remark));
    }

    static String today() {
        return OrderActions.now().substring(0, 10);
    }

    /** Red packets the account may still use: not used, not past their end day. */
    static List<JSONObject> usablePackets(Store store, JSONObject user) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray owned = store.owned("hongbao", user);
        for (int i = 0; i < owned.length(); i++) {
            JSONObject p = owned.getJSONObject(i);
            if (!p.optBoolean("used") && p.optString("life_end").compareTo(today()) >= 0) out.add(p);
        }
        return out;
    }

    /** A coupon's state: 1 unused, 2 used, 3 expired (the tabs of my codes). */
    static int codeState(JSONObject code) {
        if (code.optBoolean("used")) return 2;
        return code.optString("end").compareTo(today()) < 0 ? 3 : 1;
    }

    // endregion

    private static JSONObject wallet(Store store, JSONObject user) throws Exception {
        String balance = balance(store, user);
        double packets = 0;
        for (JSONObject p : usablePackets(store, user)) packets += Double.parseDouble(p.optString("money"));
        return ShopServer.ok().put("summoney", balance).put("leftmoney", balance).put("sysmoney", "0.00")
                .put("credits", credits(store, user))
                .put("emoney", new JSONObject().put("text", emoney(store, user))
                        .put("target", new JSONObject().put("mode", "my_emoney").put("param", "")))
                .put("hongbao", new JSONObject().put("text", OrderActions.money(packets))
                        .put("target", new JSONObject().put("mode", "red_packet").put("param", "")))
                .put("store_money", new JSONArray());
    }

    private static JSONObject logs(Store store, Request r, String kind) throws Exception {
        JSONObject user = r.requireUser();
        List<JSONObject> all = records(store, user, kind);
        JSONArray page = Store.page(new JSONArray(all), r.intParam("page", 1), PAGE_SIZE);
        double total = sum(store, user, kind);
        // the balance after each record, counted back from the total
        double after = total;
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject log = all.get(i);
            boolean shown = false;
            for (int j = 0; j < page.length(); j++) shown |= page.opt(j) == log;
            if (shown) {
                String amount = log.optString("amount");
                rows.put(new JSONObject().put("amount", amount).put("credits", amount)
                        .put("temporary", OrderActions.money(after)).put("type", log.optString("type"))
                        .put("acter", log.optString("type")).put("acttime", log.optString("time"))
                        .put("remark", log.optString("remark")));
            }
            after -= Double.parseDouble(log.optString("amount", "0"));
        }
        JSONObject answer = ShopServer.ok().put("logs", rows);
        switch (kind) {
            case "balance":
                return answer.put("total", OrderActions.money(total)).put("leftmoney", total > 0 ? OrderActions.money(total) : "");
            case "emoney":
                return answer.put("emoney", OrderActions.money(total));
            default:
                return answer.put("credits", String.valueOf((int) total));
        }
    }

    private static JSONObject hongbao(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        List<JSONObject> usable = usablePackets(store, user);
        double sum = 0;
        for (JSONObject p : usable) sum += Double.parseDouble(p.optString("money"));
        List<JSONObject> all = new ArrayList<>();
        JSONArray owned = store.owned("hongbao", user);
        for (int i = 0; i < owned.length(); i++) all.add(owned.getJSONObject(i));
        all.sort((a, b) -> b.optString("gettime").compareTo(a.optString("gettime")));
        JSONArray rows = new JSONArray();
        JSONArray page = Store.page(new JSONArray(all), r.intParam("page", 1), PAGE_SIZE);
        for (int i = 0; i < page.length(); i++) {
            JSONObject p = page.getJSONObject(i);
            String state = p.optBoolean("used") ? "已使用" : usable.contains(p) ? "可使用" : "已过期";
            rows.put(new JSONObject().put("money", p.optString("money")).put("type", p.optString("type"))
                    .put("gettime", p.optString("gettime")).put("life_end", p.optString("life_end"))
                    .put("remark", state + (p.optString("remark").isEmpty() ? "" : "，" + p.optString("remark"))));
        }
        return ShopServer.ok().put("title", "可用红包(元)").put("hongbao", OrderActions.money(sum))
                .put("subtitle", "共" + usable.size() + "个红包可用").put("logs", rows);
    }

    // region withdrawal

    private static JSONObject drawForm(Store store, JSONObject user) throws Exception {
        JSONArray draws = store.owned("drawmoney", user);
        JSONObject last = draws.length() == 0 ? new JSONObject() : draws.getJSONObject(draws.length() - 1);
        JSONArray banks = new JSONArray().put("中国工商银行").put("中国建设银行").put("中国农业银行").put("招商银行");
        return ShopServer.ok().put("type", last.optInt("drawtype", 1))
                .put("balance", OrderActions.money(sum(store, user, "balance"))).put("state", 0)
                .put("bank_name", last.optString("bank_name", "请选择")).put("bank_code", last.optString("bank_code"))
                .put("realname", last.optString("realname")).put("bank_city", last.optString("bank"))
                .put("user_phone", user.optString("phone"))
                .put("type_list", new JSONArray().put(new JSONObject().put("draw_type", 1).put("banks", banks))
                        .put(new JSONObject().put("draw_type", 2)));
    }

    /** A withdrawal: refused when the amount is not a positive figure within the balance; else kept, the balance held. */
    static JSONObject draw(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        double money;
        try {
            money = Double.parseDouble(r.param("money"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("请输入提现金额");
        }
        if (money <= 0) throw new ShopServer.Refused("请输入提现金额");
        if (r.param("bank_code").isEmpty() || r.param("realname").isEmpty()) throw new ShopServer.Refused("请填写提现账号和姓名");
        if (r.param("pass").isEmpty()) throw new ShopServer.Refused("请输入登录密码");
        double balance = sum(store, user, "balance");
        if (money > balance + 1e-9) {
            throw new ShopServer.Refused("可提现余额不足，当前可提现 ¥" + OrderActions.money(balance));
        }
        String now = OrderActions.now();
        store.add("drawmoney", new JSONObject().put("uid", user.optString("uid")).put("id", String.valueOf(store.nextId()))
                .put("realname", r.param("realname")).put("drawtype", r.param("drawtype")).put("bank_code", r.param("bank_code"))
                .put("bank_name", r.param("bank_name")).put("bank", r.param("bank")).put("money", OrderActions.money(money))
                .put("addtime", now).put("state", "审核中"));
        log(store, user, "balance", OrderActions.money(-money), "提现", "提现申请，审核中");
        return ShopServer.ok().put("msg", "提现申请已提交");
    }

    private static JSONObject draws(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONArray owned = store.owned("drawmoney", user);
        List<JSONObject> all = new ArrayList<>();
        for (int i = owned.length() - 1; i >= 0; i--) all.add(owned.getJSONObject(i));
        JSONArray rows = new JSONArray();
        JSONArray page = Store.page(new JSONArray(all), r.intParam("page", 1), PAGE_SIZE);
        for (int i = 0; i < page.length(); i++) {
            JSONObject d = page.getJSONObject(i);
            rows.put(new JSONObject().put("id", d.optString("id")).put("realname", d.optString("realname"))
                    .put("drawtype", "1".equals(d.optString("drawtype")) ? d.optString("bank_name", "银行卡") : "支付宝")
                    .put("bank_code", d.optString("bank_code")).put("money", d.optString("money"))
                    .put("addtime", d.optString("addtime")).put("state", d.optString("state")));
        }
        return ShopServer.ok().put("list", rows);
    }

    // endregion

    private static JSONObject codes(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        int tab = r.intParam("tp", 1);
        JSONArray owned = store.owned("mycodes", user);
        JSONArray chosen = new JSONArray();
        for (int i = 0; i < owned.length(); i++) {
            if (codeState(owned.getJSONObject(i)) == tab) chosen.put(owned.getJSONObject(i));
        }
        JSONArray page = Store.page(chosen, r.intParam("page", 1), 20);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < page.length(); i++) {
            JSONObject c = page.getJSONObject(i);
            String color = tab == 1 ? "#F03E3E" : "#999999";
            JSONObject right = new JSONObject().put("font_color", "#333333").put("desc", c.optString("name")).put("type", "")
                    .put("detail", new JSONObject().put("time_field", "有效期至 " + c.optString("end")).put("font_color", "#999999")
                            .put("content", "券号 " + c.optString("code")).put("show_detail_arrow", "0"));
            if (tab == 1) {
                right.put("button", new JSONObject().put("content", "去使用").put("font_color", color).put("border_color", color)
                        .put("target", new JSONObject().put("mode", "goods_list").put("param", "")));
            }
            rows.put(new JSONObject().put("code", c.optString("code")).put("checked", 0)
                    .put("left", new JSONObject().put("font_color", color).put("discount_value", c.optString("value"))
                            .put("desc", "满" + c.optString("least") + "元可用"))
                    .put("right", right));
        }
        return ShopServer.ok().put("mycode", rows).put("list_flag", 0).put("target", "");
    }

    /** A gift-bag code: each code once per account; its gift (e-money, points, a coupon) goes to the account's records. */
    private static JSONObject cdkey(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        String code = r.param("CDKEY").trim();
        JSONObject key = store.find("cdkeys", "cdkey", code);
        if (key == null) throw new ShopServer.Refused("兑换码不存在，请核对后再输入");
        if (key.optString("end").compareTo(today()) < 0) throw new ShopServer.Refused("兑换码已过期");
        JSONArray usedBy = key.optJSONArray("used_by");
        if (usedBy == null) key.put("used_by", usedBy = new JSONArray());
        for (int i = 0; i < usedBy.length(); i++) {
            if (usedBy.optString(i).equals(user.optString("uid"))) throw new ShopServer.Refused("您已兑换过该礼包");
        }
        usedBy.put(user.optString("uid"));
        if (key.has("emoney")) log(store, user, "emoney", OrderActions.money(key.optDouble("emoney")), "礼包兑换", key.optString("name"));
        if (key.has("credits")) log(store, user, "credits", String.valueOf(key.optInt("credits")), "礼包兑换", key.optString("name"));
        if (key.has("coupon")) {
            JSONObject coupon = new JSONObject(key.getJSONObject("coupon").toString());
            store.add("mycodes", coupon.put("uid", user.optString("uid")).put("code", "CP" + store.nextId()).put("used", false));
        }
        return ShopServer.ok().put("msg", "兑换成功：" + key.optString("name"));
    }

    private static JSONObject props(Store store, JSONObject user, boolean reorder) throws Exception {
        JSONArray owned = store.owned("props", user);
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < owned.length(); i++) if (owned.getJSONObject(i).optInt("num") > 0) all.add(owned.getJSONObject(i));
        if (reorder) all.sort((a, b) -> a.optString("pcid").compareTo(b.optString("pcid")));
        JSONArray pages = new JSONArray();
        for (JSONObject p : all) {
            pages.put(new JSONObject().put("img", p.optString("img")).put("pcid", p.optString("pcid")).put("pyid", p.optString("pyid"))
                    .put("num", p.optInt("num")).put("name", p.optString("name")));
        }
        return ShopServer.ok().put("pages", pages);
    }

    /**
     * A prop's page body (wap.shop.example/prop.html?pyid=&pcid=, opened from my props): the prop its address names, as the
     * store holds it. The web view there carries no session (the cookie is set for the API's host), so the address's
     * ids name the account's prop.
     */
    private static String propPage(Store store, Request r) throws Exception {
        JSONObject prop = store.find("props", "pyid", r.param("pyid"));
        String body;
        if (prop == null || !prop.optString("pcid").equals(r.param("pcid"))) {
            body = "<p>道具不存在</p>\n";
        } else {
            body = "<h3>" + ShopServer.esc(prop.optString("name")) + "</h3>\n<img src=\"" + ShopServer.esc(prop.optString("img")) + "\" width=\"96\">\n"
                    + "<p>拥有数量：" + prop.optInt("num") + "</p>\n<p>" + ShopServer.esc(prop.optString("intro")) + "</p>\n";
        }
        return body;
    }

    // region friend fund

    private static JSONObject fund(Store store, JSONObject user) throws Exception {
        JSONArray friends = store.owned("fund_friends", user);
        double income = 0;
        for (int i = 0; i < friends.length(); i++) income += friends.getJSONObject(i).optDouble("incomeTotal", 0);
        JSONArray dynamics = store.owned("fund_dynamics", user);
        JSONObject first = new JSONObject();
        if (dynamics.length() > 0) first = dynamics.getJSONObject(dynamics.length() - 1);
        boolean canInvite = friends.length() < 10;
        return ShopServer.ok().put("my_income", OrderActions.money(income)).put("friendNum", String.valueOf(friends.length()))
                .put("bindFriend", "http://wap.shop.example/friend/bind.html").put("title", "什么是好友基金？")
                .put("link", "http://wap.shop.example/friend/rules.html").put("tipLink", "")
                .put("is_first", friends.length() == 0 ? 1 : 0)
                .put("isAbleInvite", canInvite ? 1 : 0).put("isAbleInviteTip", canInvite ? "" : "好友已满 10 位")
                .put("isAbleBind", 0).put("isAbleBindTip", "您已绑定过邀请人")
                .put("friendFirst", first);
    }

    private static JSONObject friends(Store store, JSONObject user) throws Exception {
        JSONArray friends = store.owned("fund_friends", user);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < friends.length(); i++) {
            JSONObject f = friends.getJSONObject(i);
            rows.put(new JSONObject().put("uid", f.optString("fuid")).put("friendName", f.optString("friendName"))
                    .put("avatar", f.optString("avatar")).put("time", f.optString("time"))
                    .put("incomeTotal", f.optString("incomeTotal")).put("orderTotal", f.optString("orderTotal")));
        }
        return ShopServer.ok().put("friendList", rows).put("tip", "解除后将不再获得该好友的基金收益")
                .put("isAbleDel", 1).put("isAbleInvite", friends.length() < 10 ? 1 : 0).put("isAbleInviteTip", "");
    }

    private static JSONObject delFriend(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONArray friends = store.owned("fund_friends", user);
        for (int i = 0; i < friends.length(); i++) {
            JSONObject f = friends.getJSONObject(i);
            if (f.optString("fuid").equals(r.param("uid"))) {
                f.put("uid", "removed-" + f.optString("uid"));
                return ShopServer.ok().put("msg", "已解除好友关系");
            }
        }
        throw new ShopServer.Refused("该好友不存在");
    }

    private static JSONObject income(Store store, JSONObject user) throws Exception {
        JSONArray friends = store.owned("fund_friends", user);
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < friends.length(); i++) all.add(friends.getJSONObject(i));
        all.sort((a, b) -> Double.compare(b.optDouble("incomeTotal", 0), a.optDouble("incomeTotal", 0)));
        JSONArray rows = new JSONArray();
        for (JSONObject f : all) {
            rows.put(new JSONObject().put("friendName", f.optString("friendName")).put("avatar", f.optString("avatar"))
                    .put("time", f.optString("time")).put("incomeTotal", f.optString("incomeTotal")));
        }
        return ShopServer.ok().put("FriendIncomeList", rows);
    }

    private static JSONObject dynamics(Store store, Request r) throws Exception {
        JSONArray owned = store.owned("fund_dynamics", r.requireUser());
        List<JSONObject> all = new ArrayList<>();
        for (int i = owned.length() - 1; i >= 0; i--) all.add(owned.getJSONObject(i));
        return ShopServer.ok().put("friendDynamicList", Store.page(new JSONArray(all), r.intParam("page", 1), PAGE_SIZE));
    }

    private static JSONObject fundGoods(Store store, Request r) throws Exception {
        JSONArray owned = store.owned("fund_goods", r.requireUser());
        JSONArray rows = new JSONArray();
        JSONArray page = Store.page(owned, r.intParam("page", 1), PAGE_SIZE);
        for (int i = 0; i < page.length(); i++) {
            JSONObject g = page.getJSONObject(i);
            JSONObject goods = store.goods(g.optString("gid"));
            rows.put(new JSONObject().put("gid", g.optString("gid")).put("buyTime", g.optString("buyTime"))
                    .put("photo", goods == null ? "" : goods.optString("photo")).put("subject", goods == null ? "" : goods.optString("subject")));
        }
        return ShopServer.ok().put("goodsList", rows);
    }

    // endregion
}
