/*
 * Stand-in for the shop's API server: after-sales, registered from OrderActions. A received order's goods may be
 * returned or exchanged up to the count bought less what earlier applications took; an application becomes a record
 * of the store's collection "returns" {uid, ssid, oid, type, reason, remark, goods:[{gid, num}], photos, contact,
 * state, created, logistics}, which waits for the return's logistics (company and waybill) before the shop takes it.
 * A record's detail is a web page (the records list opens its "url" in the app's web view), built from the record; it
 * is on the API's host, whose session cookie the app hands its web view.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ReturnActions {

    /** Service types: tid, name, whether the shop needs an address to send back to (exchange). */
    static final String[][] TYPES = {{"1", "退货退款", "0"}, {"2", "换货", "1"}};
    /** Reasons: rid, name, whether a photo of the goods is needed. */
    static final String[][] REASONS = {{"1", "七天无理由退换", "0"}, {"2", "商品质量问题", "1"}, {"3", "发错货/漏发", "1"}, {"4", "其他原因", "0"}};
    static final String[][] COMPANIES = {{"11", "顺丰速运"}, {"12", "中通快递"}, {"13", "韵达快递"}, {"14", "邮政EMS"}};

    private ReturnActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/user/rgoods.html", "returnGoods", r -> goods(store, receivedOrder(store, r), r));
        server.on("/user/rgoods.html", "rgoodsInfo", r -> info(store, receivedOrder(store, r), r));
        server.on("/user/rgoods.html", "postReturn", r -> post(store, r));
        server.on("/user/rgoods.html", "", r -> records(store, r));
        server.on("/user/rgoods.html", "getGistics", r -> companies(store, record(store, r, r.param("ssid"))));
        server.on("/user/rgoods.html", "addSetwl", r -> setLogistics(store, r));
        server.on("/user/rgoods.html", "detail", r -> ShopServer.page("<title>售后详情</title><style>.k{color:#999}</style>", detail(store, r)));
    }

    static JSONObject receivedOrder(Store store, Request r) throws Exception {
        JSONObject order = OrderActions.order(store, r);
        if (!order.optString("status").equals("received")) throw new ShopServer.Refused("订单确认收货后才能申请售后");
        return order;
    }

    /** How many of the order's goods earlier applications have taken. */
    static int taken(Store store, JSONObject order, String gid) throws Exception {
        int n = 0;
        JSONArray returns = store.list("returns");
        for (int i = 0; i < returns.length(); i++) {
            JSONObject rec = returns.getJSONObject(i);
            if (!rec.optString("oid").equals(order.optString("oid"))) continue;
            JSONArray goods = rec.optJSONArray("goods");
            for (int j = 0; goods != null && j < goods.length(); j++) {
                if (goods.getJSONObject(j).optString("gid").equals(gid)) n += goods.getJSONObject(j).optInt("num");
            }
        }
        return n;
    }

    /** The goods lines of the order that may still be returned, with their counts left ("rnum"). */
    static JSONArray returnable(Store store, JSONObject order) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray lines = order.optJSONArray("goods");
        for (int i = 0; lines != null && i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            int left = line.optInt("num", 1) - taken(store, order, line.optString("gid"));
            JSONObject row = OrderActions.line(store, line).put("oid", order.optString("oid")).put("rnum", left)
                    .put("num", left).put("tips", left > 0 ? "" : "已申请售后");
            out.put(row);
        }
        return out;
    }

    /** The "rnum" parameter: "gid,count|gid,count|". */
    static JSONObject chosen(String rnum) throws Exception {
        JSONObject out = new JSONObject();
        for (String part : rnum.split("\\|")) {
            String[] gn = part.split(",");
            if (gn.length != 2) continue;
            try {
                out.put(gn[0].trim(), out.optInt(gn[0].trim()) + Integer.parseInt(gn[1].trim()));
            } catch (NumberFormatException e) {
                throw new ShopServer.Refused("售后数量有误");
            }
        }
        return out;
    }

    /** Checks the chosen goods against what may still be returned of the order; answers the chosen lines. */
    static JSONArray check(Store store, JSONObject order, String rnum) throws Exception {
        JSONObject chosen = chosen(rnum);
        if (chosen.length() == 0) throw new ShopServer.Refused("请选择需要申请售后的商品");
        JSONArray rows = returnable(store, order);
        JSONArray out = new JSONArray();
        for (java.util.Iterator<String> it = chosen.keys(); it.hasNext(); ) {
            String gid = it.next();
            int count = chosen.getInt(gid);
            JSONObject row = null;
            for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).optString("gid").equals(gid)) row = rows.getJSONObject(i);
            if (row == null) throw new ShopServer.Refused("该商品不在订单中");
            if (count <= 0) throw new ShopServer.Refused("售后数量至少为 1");
            if (count > row.optInt("rnum")) throw new ShopServer.Refused(row.optString("subject") + " 最多可申请 " + row.optInt("rnum") + " 件");
            out.put(new JSONObject(row.toString()).put("checked", count).put("num", count));
        }
        return out;
    }

    private static JSONObject goods(Store store, JSONObject order, Request r) throws Exception {
        return ShopServer.ok().put("oid", order.optString("oid")).put("goods", returnable(store, order)).put("fishGoodsTips", "");
    }

    private static JSONObject info(Store store, JSONObject order, Request r) throws Exception {
        JSONArray goods = check(store, order, r.param("rnum"));
        JSONArray types = new JSONArray();
        for (String[] t : TYPES) types.put(new JSONObject().put("tid", t[0]).put("tname", t[1]).put("set", t[2]));
        JSONArray reasons = new JSONArray();
        for (String[] t : REASONS) reasons.put(new JSONObject().put("rid", t[0]).put("rname", t[1]).put("mustimg", Integer.parseInt(t[2])));
        JSONObject a = order.optJSONObject("address");
        if (a == null) a = new JSONObject();
        return ShopServer.ok().put("oid", order.optString("oid")).put("goods", goods).put("type", types).put("r_reason", reasons)
                .put("petvalue_tips", "").put("sale_address", "售后地址：四川省成都市双流区物流大道 8 号 售后部 收")
                .put("tips_more", "").put("express_target", "")
                .put("address", new JSONObject().put("swid", "").put("realname", OrderActions.first(a, "realname", "name"))
                        .put("mobilphone", OrderActions.first(a, "phone", "mobile")).put("areas", OrderActions.addressLine(a))
                        .put("address", a.optString("address")).put("placeids", ""));
    }

    private static String[] find(String[][] table, String key) {
        for (String[] row : table) if (row[0].equals(key)) return row;
        return null;
    }

    /** An application: checked against the order and the rules of type, reason, photos and contact. */
    static JSONObject post(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONObject order = receivedOrder(store, r);
        JSONArray goods = check(store, order, r.param("rnum"));
        String[] type = find(TYPES, r.param("rettype"));
        if (type == null) throw new ShopServer.Refused("请选择服务类型");
        String[] reason = find(REASONS, r.param("r_reason"));
        if (reason == null) throw new ShopServer.Refused("请选择申请原因");
        if (reason[2].equals("1") && r.param("photos").trim().isEmpty()) throw new ShopServer.Refused("您选择的原因需要上传商品照片");
        if (r.param("remark").trim().isEmpty()) throw new ShopServer.Refused("请填写详细原因");
        if (r.param("realname").trim().isEmpty() || r.param("mobilphone").trim().isEmpty()) throw new ShopServer.Refused("请完善联系人信息");
        if (type[2].equals("1") && r.param("address").trim().isEmpty()) throw new ShopServer.Refused("换货请填写收货地址");
        int ssid = store.nextId();
        JSONArray lines = new JSONArray();
        for (int i = 0; i < goods.length(); i++) {
            lines.put(new JSONObject().put("gid", goods.getJSONObject(i).optString("gid")).put("num", goods.getJSONObject(i).optInt("checked")));
        }
        store.add("returns", new JSONObject().put("uid", user.optString("uid")).put("ssid", String.valueOf(ssid))
                .put("oid", order.optString("oid")).put("type", type[0]).put("reason", reason[0]).put("remark", r.param("remark"))
                .put("goods", lines).put("photos", r.param("photos"))
                .put("contact", new JSONObject().put("realname", r.param("realname")).put("mobilphone", r.param("mobilphone"))
                        .put("address", r.param("address")))
                .put("state", "wait_send").put("created", OrderActions.now()));
        boolean left = false;
        JSONArray rows = returnable(store, order);
        for (int i = 0; i < rows.length(); i++) left |= rows.getJSONObject(i).optInt("rnum") > 0;
        if (!left) order.put("after_sales", true); // all its goods applied for: the order's button leads to its records
        return ShopServer.ok().put("ssid", ssid).put("msg", "售后申请已提交，请寄回商品后填写物流单号");
    }

    static String stateName(String state) {
        switch (state) {
            case "wait_send":
                return "待寄回商品";
            case "sent":
                return "商品寄回中";
            default:
                return state;
        }
    }

    private static JSONObject records(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONArray owned = store.owned("returns", user);
        JSONArray all = new JSONArray();
        for (int i = owned.length() - 1; i >= 0; i--) all.put(owned.get(i));
        JSONArray page = Store.page(all, r.intParam("page", 1), OrderActions.PAGE_SIZE);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < page.length(); i++) {
            JSONObject rec = page.getJSONObject(i);
            JSONArray goods = new JSONArray();
            int num = 0;
            JSONArray lines = rec.optJSONArray("goods");
            for (int j = 0; lines != null && j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                JSONObject g = store.goods(line.optString("gid"));
                num += line.optInt("num");
                goods.put(new JSONObject().put("ssid", rec.optString("ssid")).put("gid", line.optString("gid")).put("rnum", line.optInt("num"))
                        .put("photo", g == null ? "" : g.optString("photo")).put("subject", g == null ? "" : g.optString("subject")));
            }
            String[] type = find(TYPES, rec.optString("type"));
            rows.put(new JSONObject().put("ssid", rec.optString("ssid")).put("no", "售后单号 " + rec.optString("ssid"))
                    .put("state", rec.optString("state")).put("state_name", stateName(rec.optString("state")))
                    .put("type_name", type == null ? "" : type[1]).put("num", num)
                    .put("setwl", rec.optString("state").equals("wait_send") ? 1 : 0).put("time", rec.optString("created"))
                    .put("url", "http://" + r.host + "/user/rgoods.html?do=detail&ssid=" + rec.optString("ssid"))
                    .put("onephoto", goods.length() > 0 ? goods.getJSONObject(0).optString("photo") : "").put("goods", goods));
        }
        return ShopServer.ok().put("list", rows);
    }

    static JSONObject record(Store store, Request r, String ssid) throws Exception {
        JSONObject user = r.requireUser();
        JSONObject rec = store.find("returns", "ssid", ssid);
        if (rec == null || !rec.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("售后记录不存在");
        return rec;
    }

    private static JSONObject companies(Store store, JSONObject rec) throws Exception {
        JSONArray ways = new JSONArray();
        for (String[] c : COMPANIES) ways.put(new JSONObject().put("swid", c[0]).put("name", c[1]));
        return ShopServer.ok().put("show_yf", "1".equals(rec.optString("type")) ? 0 : 1)
                .put("address", "售后地址：四川省成都市双流区物流大道 8 号 售后部 收").put("sendway", ways);
    }

    /** The return's logistics: only while the record waits for the goods; company and waybill both needed. */
    static JSONObject setLogistics(Store store, Request r) throws Exception {
        JSONObject rec = record(store, r, r.param("id"));
        if (!rec.optString("state").equals("wait_send")) throw new ShopServer.Refused("该售后单已填写物流信息");
        String[] company = find(COMPANIES, r.param("sendway"));
        if (company == null) {
            for (String[] c : COMPANIES) if (c[1].equals(r.param("sendway"))) company = c;
        }
        if (company == null) throw new ShopServer.Refused("请选择物流公司");
        if (r.param("kdno").trim().length() < 6) throw new ShopServer.Refused("请填写正确的物流单号");
        rec.put("state", "sent").put("logistics", new JSONObject().put("company", company[1]).put("no", r.param("kdno").trim())
                .put("ymoney", r.param("ymoney")).put("time", OrderActions.now()));
        return ShopServer.ok().put("msg", "物流信息已提交，商品到达后我们会尽快处理");
    }

    private static String row(String name, String value) {
        return "<p><span class=\"k\">" + ShopServer.esc(name) + "</span>" + ShopServer.esc(value) + "</p>\n";
    }

    /** The web page body of a record's detail (the web view sends the app's session cookie): the record as the store holds it. */
    static StringBuilder detail(Store store, Request r) throws Exception {
        StringBuilder body = new StringBuilder();
        JSONObject user = r.user();
        JSONObject rec = store.find("returns", "ssid", r.param("ssid"));
        if (user == null) {
            body.append("<p>请先登录后查看售后详情</p>\n");
        } else if (rec == null || !rec.optString("uid").equals(user.optString("uid"))) {
            body.append("<p>售后记录不存在</p>\n");
        } else {
            String[] type = find(TYPES, rec.optString("type"));
            String[] reason = find(REASONS, rec.optString("reason"));
            body.append("<h3>售后单号 ").append(ShopServer.esc(rec.optString("ssid"))).append("</h3>\n")
                    .append(row("状态：", stateName(rec.optString("state"))))
                    .append(row("服务类型：", type == null ? "" : type[1]))
                    .append(row("订单号：", rec.optString("oid")))
                    .append(row("申请时间：", rec.optString("created")));
            JSONArray lines = rec.optJSONArray("goods");
            body.append("<ul>\n");
            for (int i = 0; lines != null && i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                JSONObject g = store.goods(line.optString("gid"));
                body.append("<li><img src=\"").append(ShopServer.esc(g == null ? "" : g.optString("photo"))).append("\" width=\"48\"> ")
                        .append(ShopServer.esc(g == null ? line.optString("gid") : g.optString("subject"))).append(" × ").append(line.optInt("num"))
                        .append("</li>\n");
            }
            body.append("</ul>\n")
                    .append(row("申请原因：", reason == null ? "" : reason[1]))
                    .append(row("问题描述：", rec.optString("remark")));
            for (String aid : rec.optString("photos").split(",")) { // the uploads' aids
                JSONObject photo = store.find("uploads", "aid", aid.trim());
                if (photo != null) body.append("<img src=\"").append(ShopServer.esc(photo.optString("url"))).append("\" width=\"64\">\n");
            }
            JSONObject contact = rec.optJSONObject("contact");
            if (contact == null) contact = new JSONObject();
            body.append(row("联系人：", contact.optString("realname") + " " + contact.optString("mobilphone")));
            if (!contact.optString("address").isEmpty()) body.append(row("换货收货地址：", contact.optString("address")));
            JSONObject logistics = rec.optJSONObject("logistics");
            if (logistics == null) {
                body.append(row("寄回物流：", "请寄回商品后填写物流单号"));
            } else {
                body.append(row("寄回物流：", logistics.optString("company") + " " + logistics.optString("no")))
                        .append(row("填写时间：", logistics.optString("time")));
            }
            body.append(row("", "售后地址：四川省成都市双流区物流大道 8 号 售后部 收"));
        }
        return body;
    }
}
