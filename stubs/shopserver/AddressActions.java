/*
 * Stand-in for the shop's API server: the address book, registered from CartActions. Addresses are the
 * store's collection "addresses": {"adid", "uid", "realname", "mobilphone", "province", "city", "area", "address",
 * "default"}; the regions (province, city, area, each with its parent and a point for the map pick) come from
 * store/cart.json.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddressActions {

    private AddressActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/user/place.html", "getList", r -> list(store, r));
        server.on("/cart/new/main.html", "getAddressList", r -> list(store, r));
        server.on("/user/place.html", "edit", r -> {
            JSONObject address = mine(store, r, r.param("adid"));
            return ShopServer.ok().put("addr", detail(store, address));
        });
        server.on("/user/place.html", "save", r -> {
            JSONObject user = r.requireUser();
            String[] ids = r.param("placeIds").split("_");
            String province = r.param("province").isEmpty() && ids.length > 0 ? ids[0] : r.param("province");
            String city = r.param("city").isEmpty() && ids.length > 1 ? ids[1] : r.param("city");
            String area = r.param("area").isEmpty() && ids.length > 2 ? ids[2] : r.param("area");
            if (region(store, province) == null || region(store, city) == null || region(store, area) == null) throw new ShopServer.Refused("请选择地址信息");
            if (r.param("address").trim().isEmpty()) throw new ShopServer.Refused("请填写详细街道地址");
            if (r.param("realname").trim().isEmpty()) throw new ShopServer.Refused("请填写收货人姓名");
            if (!r.param("mobilphone").matches("1\\d{10}")) throw new ShopServer.Refused("请填写正确的手机号码");
            JSONArray mine = store.owned("addresses", user);
            JSONObject address = r.param("adid").isEmpty() ? null : mine(store, r, r.param("adid"));
            if (address == null) {
                address = store.add("addresses", new JSONObject().put("adid", String.valueOf(store.nextId())).put("uid", user.optString("uid")).put("default", 0));
            }
            address.put("realname", r.param("realname").trim()).put("mobilphone", r.param("mobilphone")).put("province", province)
                    .put("city", city).put("area", area).put("address", r.param("address").trim());
            if ("1".equals(r.param("default")) || mine.length() == 0) setDefault(store, user, address.optString("adid"));
            return ShopServer.ok().put("adid", address.optString("adid")).put("msg", "保存成功");
        });
        server.on("/user/place.html", "delete", r -> {
            JSONObject user = r.requireUser();
            JSONObject address = mine(store, r, r.param("adid"));
            JSONArray all = store.list("addresses");
            synchronized (store) {
                for (int i = all.length() - 1; i >= 0; i--) if (all.optJSONObject(i) == address) all.remove(i);
            }
            JSONArray rest = store.owned("addresses", user);
            if (address.optInt("default") == 1 && rest.length() > 0) setDefault(store, user, rest.getJSONObject(0).optString("adid"));
            return ShopServer.ok().put("msg", "删除成功");
        });
        server.on("/user/place.html", "setDefault", r -> {
            JSONObject user = r.requireUser();
            setDefault(store, user, mine(store, r, r.param("adid")).optString("adid"));
            return ShopServer.ok();
        });
        server.on("/user/place.html", "getPlace", r -> {
            JSONArray places = new JSONArray();
            String parent = r.param("faid").isEmpty() ? "0" : r.param("faid");
            JSONArray regions = store.list("regions");
            for (int i = 0; i < regions.length(); i++) {
                JSONObject region = regions.getJSONObject(i);
                if (!parent.equals(region.optString("parent"))) continue;
                places.put(new JSONObject().put("placeid", region.optString("placeid")).put("name", region.optString("name"))
                        .put("letter", region.optString("letter")));
            }
            JSONObject answer = ShopServer.ok().put("places", places);
            JSONObject user = r.user();
            JSONObject dflt = user == null ? null : defaultAddress(store, user);
            if (dflt != null) answer.put("default_place_show", placeNames(store, dflt));
            return answer;
        });
        server.on("/user/place.html", "GetPlaceInfo", r -> {
            JSONObject answer = ShopServer.ok();
            String[] levels = {"province", "city", "area"};
            String parent = "0";
            for (String level : levels) {
                JSONObject region = region(store, r.param(level));
                if (region == null) break;
                JSONArray next = new JSONArray();
                JSONArray regions = store.list("regions");
                for (int i = 0; i < regions.length(); i++) {
                    if (parent.equals(regions.getJSONObject(i).optString("parent"))) {
                        JSONObject each = regions.getJSONObject(i);
                        next.put(new JSONObject().put("placeid", each.optString("placeid")).put("name", each.optString("name")).put("letter", each.optString("letter")));
                    }
                }
                answer.put(level, new JSONObject().put("cur_id", region.optString("placeid")).put("cur_title", region.optString("name")).put("next", next));
                parent = region.optString("placeid");
            }
            return answer;
        });
        server.on("/user/place.html", "LoactionPlace", r -> {
            // the map pick: the area whose point is nearest to the picked one, with its city and province
            double lat = Double.parseDouble(r.param("latitude").isEmpty() ? "0" : r.param("latitude"));
            double lng = Double.parseDouble(r.param("longitude").isEmpty() ? "0" : r.param("longitude"));
            JSONObject nearest = null;
            double best = Double.MAX_VALUE;
            JSONArray regions = store.list("regions");
            for (int i = 0; i < regions.length(); i++) {
                JSONObject region = regions.getJSONObject(i);
                if (!region.has("lat")) continue;
                double d = Math.pow(region.optDouble("lat") - lat, 2) + Math.pow(region.optDouble("lng") - lng, 2);
                if (d < best) {
                    best = d;
                    nearest = region;
                }
            }
            if (nearest == null) throw new ShopServer.Refused("地址定位失败，请重新选择");
            JSONObject city = region(store, nearest.optString("parent"));
            JSONObject province = region(store, city.optString("parent"));
            return ShopServer.ok().put("fourth", "0")
                    .put("address_title", province.optString("name") + " " + city.optString("name") + " " + nearest.optString("name"))
                    .put("address_ids", new JSONArray().put(province.optString("placeid")).put(city.optString("placeid")).put(nearest.optString("placeid")));
        });
        server.on("/cart/new/main.html", "setPlace", r -> {
            JSONObject user = r.user();
            if (user != null && !r.param("adid").isEmpty()) setDefault(store, user, mine(store, r, r.param("adid")).optString("adid"));
            return CartActions.cart(store, r, null);
        });
    }

    static JSONObject region(Store store, String placeid) throws Exception {
        if (placeid == null || placeid.isEmpty()) return null;
        JSONObject region = store.find("regions", "placeid", placeid);
        return region != null ? region : store.find("regions", "name", placeid);
    }

    static String placeNames(Store store, JSONObject address) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String level : new String[]{"province", "city", "area"}) {
            JSONObject region = region(store, address.optString(level));
            if (region != null) out.append(out.length() > 0 ? " " : "").append(region.optString("name"));
        }
        return out.toString();
    }

    static String placeIds(JSONObject address) {
        return address.optString("province") + "_" + address.optString("city") + "_" + address.optString("area");
    }

    static JSONObject defaultAddress(Store store, JSONObject user) throws Exception {
        JSONArray mine = store.owned("addresses", user);
        for (int i = 0; i < mine.length(); i++) if (mine.getJSONObject(i).optInt("default") == 1) return mine.getJSONObject(i);
        return mine.length() > 0 ? mine.getJSONObject(0) : null;
    }

    /** The user's address with that id; another's or none answers a toast. */
    static JSONObject mine(Store store, Request r, String adid) throws Exception {
        JSONArray mine = store.owned("addresses", r.requireUser());
        for (int i = 0; i < mine.length(); i++) if (mine.getJSONObject(i).optString("adid").equals(adid)) return mine.getJSONObject(i);
        throw new ShopServer.Refused("地址不存在");
    }

    private static void setDefault(Store store, JSONObject user, String adid) throws Exception {
        JSONArray mine = store.owned("addresses", user);
        for (int i = 0; i < mine.length(); i++) mine.getJSONObject(i).put("default", adid.equals(mine.getJSONObject(i).optString("adid")) ? 1 : 0);
    }

    /** One address as the list rows read it (EntityAddressInfo). */
    static JSONObject row(Store store, JSONObject address, boolean checked) throws Exception {
        return new JSONObject().put("adid", address.optString("adid")).put("realname", address.optString("realname"))
                .put("phone", address.optString("mobilphone", address.optString("mobilephone"))).put("address", placeNames(store, address) + " " + address.optString("address"))
                .put("default", address.optInt("default")).put("checked", checked ? 1 : 0).put("placeIds", placeIds(address));
    }

    /** One address as the edit screen reads it (EntityAddDetial). */
    static JSONObject detail(Store store, JSONObject address) throws Exception {
        JSONObject out = new JSONObject().put("adid", address.optString("adid")).put("default", address.optInt("default"))
                .put("address", address.optString("address")).put("realname", address.optString("realname"))
                .put("mobilphone", address.optString("mobilphone")).put("placeNames", placeNames(store, address)).put("placeIds", placeIds(address));
        for (String level : new String[]{"province", "city", "area"}) {
            JSONObject region = region(store, address.optString(level));
            out.put(level, address.optString(level)).put(level + "_name", region == null ? "" : region.optString("name"));
        }
        return out;
    }

    private static JSONObject list(Store store, Request r) throws Exception {
        JSONObject user = r.requireUser();
        JSONArray mine = store.owned("addresses", user);
        JSONObject chosen = r.param("adid").isEmpty() ? defaultAddress(store, user) : null;
        JSONArray rows = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject address = mine.getJSONObject(i);
            boolean checked = chosen == null ? address.optString("adid").equals(r.param("adid")) : chosen == address;
            rows.put(row(store, address, checked));
        }
        return ShopServer.ok().put("addressList", rows);
    }
}
