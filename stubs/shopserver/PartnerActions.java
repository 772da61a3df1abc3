/*
 * Stand-in for the shop's API server: invites and partners, registered from SaleActions. The partner binds
 * friends' phones (batch from the contacts, or typed in) into the store's "partner_bindings" {uid, phone, remark},
 * up to the limit in store/sales.json; the invite page counts the user's bound friends.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

final class PartnerActions {

    private PartnerActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/partner/Main.html", "CheckImportLeftNum", request -> leftNum(store, request));
        server.on("/partner/Main.html", "BindFriendPhones", request -> bind(store, request));
        server.on("/friend/main.html", "InviteFriend", request -> invite(store, request));
    }

    static int limit(Store store) throws Exception {
        return store.object("partner").optInt("bind_limit");
    }

    static int left(Store store, JSONObject user) throws Exception {
        return Math.max(0, limit(store) - store.owned("partner_bindings", user).length());
    }

    static JSONObject leftNum(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        return ShopServer.ok().put("numLimit", new JSONObject().put("leftnum", left(store, user)).put("limit", limit(store)));
    }

    /** The posted JSON [{phone: remark}, ...]: each new, well-formed phone is bound; all refused past the limit. */
    static JSONObject bind(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONArray posted;
        try {
            posted = new JSONArray(request.param("json"));
        } catch (org.json.JSONException e) {
            throw new ShopServer.Refused("至少选择一位好友");
        }
        JSONArray bindings = store.owned("partner_bindings", user);
        int bound = 0;
        int already = 0;
        for (int i = 0; i < posted.length(); i++) {
            JSONObject pair = posted.getJSONObject(i);
            for (Iterator<String> keys = pair.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String phone = key.replaceAll("[^0-9]", "");
                if (!phone.matches("1\\d{10}")) throw new ShopServer.Refused("手机号码格式不正确：" + phone);
                boolean known = phone.equals(user.optString("phone"));
                for (int j = 0; j < bindings.length() && !known; j++) known = phone.equals(bindings.getJSONObject(j).optString("phone"));
                if (known) {
                    already++;
                    continue;
                }
                if (left(store, user) <= 0) throw new ShopServer.Refused("最多可绑定" + limit(store) + "位好友");
                JSONObject binding = store.add("partner_bindings", new JSONObject().put("uid", user.optString("uid")).put("phone", phone)
                        .put("remark", pair.optString(key)).put("id", store.nextId()));
                bindings.put(binding);
                bound++;
            }
        }
        if (bound == 0 && already == 0) throw new ShopServer.Refused("至少选择一位好友");
        String msg = "成功绑定" + bound + "位好友" + (already > 0 ? "，" + already + "位已绑定过" : "");
        return ShopServer.ok().put("msg", msg).put("bound", bound)
                .put("friend_list", new JSONObject().put("target", new JSONObject().put("mode", "web")
                        .put("param", "http://wap.shop.example/partner/friends.html")));
    }

    static JSONObject invite(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        int friends = store.owned("partner_bindings", user).length();
        return ShopServer.ok().put("shareLink", "http://wap.shop.example/invite.html?uid=" + user.optString("uid"))
                .put("shareImg", "http://img.shop.example/invite/share.png").put("rulesLink", "http://wap.shop.example/invite/rules.html")
                .put("activityImg", "http://img.shop.example/invite/top.png").put("friendNum", friends)
                .put("shareTitle", "邀请好友一起来购物").put("description", "注册即得新人礼包，快来看看吧")
                .put("activityUrl", "http://wap.shop.example/invite/activity.html").put("isShowactivity", 0);
    }
}
