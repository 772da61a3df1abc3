/*
 * Stand-in for the shop's API server: the actions of my pets, the time album, subscriptions (J21-J23). Answers are
 * built from store/pets.json (pet kinds and varieties, live states, medal levels and rewards, the account's pets,
 * album trends, subscriptions) and what the user's actions add; the catalogue's goods come from catalog.json.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

final class PetActions {

    private PetActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        // my pets: the list, one pet's form, save (add or edit), delete
        server.on("/user/mypets.html", "", request -> {
            JSONArray list = new JSONArray();
            JSONArray pets = store.owned("pets", request.requireUser());
            for (int i = 0; i < pets.length(); i++) list.put(petRow(store, pets.getJSONObject(i)));
            return ShopServer.ok().put("list", list);
        });
        server.on("/user/mypets.html", "edit", request -> petForm(store, request));
        server.on("/user/mypets.html", "save", request -> savePet(store, request));
        server.on("/user/mypets.html", "del", request -> {
            JSONObject pet = ownPet(store, request.requireUser(), request.param("pid"));
            remove(store.list("pets"), pet);
            if (pet.optInt("is_main") == 1) {
                JSONArray left = store.owned("pets", request.requireUser());
                if (left.length() > 0) left.getJSONObject(0).put("is_main", 1);
            }
            return ShopServer.ok().put("msg", "删除成功");
        });
        // varieties: the common ones of a kind (with the "more" entry) and all of a kind grouped by first letter
        server.on("/user/pet/Main.html", "GetCommonType", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject variety : varieties(store, request.param("type"))) {
                if (variety.optInt("common") == 1) list.put(varietyItem(variety));
            }
            list.put(new JSONObject().put("value", "0").put("label", "更多品种")
                    .put("image", new JSONObject().put("image", "http://img.shop.example/pet/variety/more.png")));
            return ShopServer.ok().put("list", list);
        });
        server.on("/user/pet/Main.html", "GetPettype", request -> {
            TreeMap<String, JSONArray> groups = new TreeMap<>();
            for (JSONObject variety : varieties(store, request.param("type"))) {
                groups.computeIfAbsent(variety.optString("letter"), k -> new JSONArray()).put(varietyItem(variety));
            }
            JSONArray list = new JSONArray();
            for (String key : groups.keySet()) list.put(new JSONObject().put("key", key).put("list", groups.get(key)));
            return ShopServer.ok().put("list", list);
        });
        // pet medals: the level the account's pet value reaches, the rewards of silver and gold, taking a coupon
        server.on("/mypet/main.html", "medal", request -> ShopServer.ok().put("data", medal(store, request.requireUser())));
        server.on("/mypet/main.html", "getCoupon", request -> {
            JSONObject user = request.requireUser();
            String code = request.param("code");
            JSONObject reward = null;
            JSONObject coupon = null;
            JSONArray rewards = store.list("medal_rewards");
            for (int i = 0; i < rewards.length() && coupon == null; i++) {
                JSONArray coupons = rewards.getJSONObject(i).getJSONArray("coupons");
                for (int j = 0; j < coupons.length(); j++) {
                    if (coupons.getJSONObject(j).optString("code").equals(code)) {
                        reward = rewards.getJSONObject(i);
                        coupon = coupons.getJSONObject(j);
                    }
                }
            }
            if (coupon == null) throw new ShopServer.Refused("没有这张券");
            if (level(store, user).optInt("level") < reward.optInt("level")) throw new ShopServer.Refused("勋章等级不符，不能领取");
            if (taken(store, user, code)) throw new ShopServer.Refused("本月已领取过这张券");
            if (used(store, user, reward) + coupon.optInt("value") > reward.optInt("coupon_total")) {
                throw new ShopServer.Refused("本月额度不足");
            }
            store.add("medal_coupons_taken", new JSONObject().put("uid", user.optString("uid")).put("code", code)
                    .put("value", coupon.optInt("value")).put("level", reward.optInt("level")));
            return ShopServer.ok().put("msg", "领取成功");
        });
    }

    // ------------------------------------------------------------------ my pets

    private static JSONObject petRow(Store store, JSONObject pet) throws Exception {
        JSONObject variety = store.find("pet_varieties", "value", pet.optString("type"));
        return new JSONObject().put("pid", pet.optString("pid")).put("petname", pet.optString("petname"))
                .put("photo", pet.optString("photo")).put("ptname", variety == null ? "" : variety.optString("label"))
                .put("sex", pet.optInt("sex")).put("is_main", pet.optInt("is_main"))
                .put("birth", pet.optString("birth"));
    }

    private static JSONObject ownPet(Store store, JSONObject user, String pid) throws Exception {
        JSONArray pets = store.owned("pets", user);
        for (int i = 0; i < pets.length(); i++) {
            if (pets.getJSONObject(i).optString("pid").equals(pid)) return pets.getJSONObject(i);
        }
        throw new ShopServer.Refused("没有这只宠物");
    }

    /** The pet form: kinds and live states to choose from and, for a pid, that pet's values. */
    private static JSONObject petForm(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject answer = ShopServer.ok().put("typelist", labels(store.list("pet_kinds")))
                .put("stats", labels(store.list("pet_live_stats")));
        if (!request.param("pid").isEmpty()) {
            JSONObject pet = ownPet(store, user, request.param("pid"));
            JSONObject variety = store.find("pet_varieties", "value", pet.optString("type"));
            answer.put("pid", pet.optString("pid")).put("petname", pet.optString("petname"))
                    .put("photo", pet.optString("photo")).put("birth", pet.optString("birth"))
                    .put("sex", pet.optString("sex"))
                    .put("type", new JSONObject().put("value", pet.optString("type"))
                            .put("label", variety == null ? "" : variety.optString("label")))
                    .put("kind", new JSONObject().put("value", variety == null ? "" : variety.optString("kind")))
                    .put("live_stats", new JSONObject().put("value", pet.optString("live_stats")));
        }
        return answer;
    }

    /** Adds a pet (no pid; it becomes the main pet) or changes the account's pet of that pid. */
    private static JSONObject savePet(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        String name = request.param("petname").trim();
        if (name.isEmpty()) throw new ShopServer.Refused("请输入宠物昵称");
        if (name.length() > 10) throw new ShopServer.Refused("宠物昵称不能超过10个字");
        JSONObject variety = store.find("pet_varieties", "value", request.param("type"));
        if (variety == null) throw new ShopServer.Refused("请选择宠物品种");
        String birth = request.param("birth").trim();
        if (!birth.isEmpty()) {
            Date date = parseDay(birth);
            if (date == null) throw new ShopServer.Refused("生日格式不对");
            if (date.after(new Date())) throw new ShopServer.Refused("生日不能晚于今天");
        }
        JSONObject pet;
        if (request.param("pid").isEmpty()) {
            if (birth.isEmpty()) throw new ShopServer.Refused("请填写生日");
            JSONArray own = store.owned("pets", user);
            for (int i = 0; i < own.length(); i++) own.getJSONObject(i).put("is_main", 0);
            pet = store.add("pets", new JSONObject().put("uid", user.optString("uid")).put("pid", String.valueOf(store.nextId()))
                    .put("photo", "http://img.shop.example/pet/variety/" + variety.optString("value") + ".png")
                    .put("live_stats", "1").put("is_main", 1));
        } else {
            pet = ownPet(store, user, request.param("pid"));
        }
        pet.put("petname", name).put("type", variety.optString("value"));
        if (!birth.isEmpty()) pet.put("birth", birth);
        if (!request.param("sex").isEmpty()) pet.put("sex", request.param("sex"));
        if (!request.param("live_stats").isEmpty()) pet.put("live_stats", request.param("live_stats"));
        if (!request.param("aid").isEmpty()) pet.put("photo", "http://img.shop.example/upload/" + request.param("aid") + ".png");
        return ShopServer.ok().put("msg", "保存成功").put("pid", pet.optString("pid"));
    }

    private static List<JSONObject> varieties(Store store, String kind) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = store.list("pet_varieties");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("kind").equals(kind)) out.add(all.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject varietyItem(JSONObject variety) throws Exception {
        return new JSONObject().put("value", variety.optString("value")).put("label", variety.optString("label"))
                .put("image", new JSONObject().put("image", "http://img.shop.example/pet/variety/" + variety.optString("value") + ".png"));
    }

    private static JSONArray labels(JSONArray items) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            out.put(new JSONObject().put("label", items.getJSONObject(i).optString("label"))
                    .put("value", items.getJSONObject(i).optString("value")));
        }
        return out;
    }

    // ------------------------------------------------------------------ medals

    private static int score(Store store, JSONObject user) throws Exception {
        JSONArray values = store.owned("pet_values", user);
        return values.length() == 0 ? 0 : values.getJSONObject(0).optInt("score");
    }

    /** The highest medal level whose minimum the account's pet value reaches. */
    private static JSONObject level(Store store, JSONObject user) throws Exception {
        int score = score(store, user);
        JSONArray levels = store.list("medal_levels");
        JSONObject reached = levels.getJSONObject(0);
        for (int i = 0; i < levels.length(); i++) {
            if (score >= levels.getJSONObject(i).optInt("min")) reached = levels.getJSONObject(i);
        }
        return reached;
    }

    private static boolean taken(Store store, JSONObject user, String code) throws Exception {
        JSONArray taken = store.owned("medal_coupons_taken", user);
        for (int i = 0; i < taken.length(); i++) {
            if (taken.getJSONObject(i).optString("code").equals(code)) return true;
        }
        return false;
    }

    private static int used(Store store, JSONObject user, JSONObject reward) throws Exception {
        int used = 0;
        JSONArray taken = store.owned("medal_coupons_taken", user);
        for (int i = 0; i < taken.length(); i++) {
            if (taken.getJSONObject(i).optInt("level") == reward.optInt("level")) used += taken.getJSONObject(i).optInt("value");
        }
        return used;
    }

    private static JSONObject medal(Store store, JSONObject user) throws Exception {
        int score = score(store, user);
        JSONObject level = level(store, user);
        JSONArray levels = store.list("medal_levels");
        JSONObject next = null;
        for (int i = 0; i < levels.length() && next == null; i++) {
            if (levels.getJSONObject(i).optInt("min") > score) next = levels.getJSONObject(i);
        }
        int progress = 100;
        if (next != null) {
            int from = level.optInt("min");
            progress = (score - from) * 100 / (next.optInt("min") - from);
        }
        JSONObject levelInfo = new JSONObject()
                .put("image", new JSONObject().put("img_url", level.optString("image")).put("img_size", "120x120"))
                .put("level_name", level.optString("name")).put("level_desc", "宠溺值" + score)
                .put("level_progress", progress).put("level_color", level.optString("color"))
                .put("next_level", new JSONObject().put("title", next == null ? "" : next.optString("name"))
                        .put("sub_title", next == null ? "0" : String.valueOf(next.optInt("min") - score)))
                .put("score", new JSONObject().put("title", "宠溺值").put("sub_title", String.valueOf(score)))
                .put("up_down", new JSONArray().put(new JSONObject().put("title", "距下一级")
                        .put("sub_title", next == null ? 0 : next.optInt("min") - score)));
        JSONArray reward = new JSONArray();
        JSONArray rewards = store.list("medal_rewards");
        for (int i = 0; i < rewards.length(); i++) {
            JSONObject r = rewards.getJSONObject(i);
            JSONObject rLevel = store.find("medal_levels", "level", r.optInt("level"));
            boolean reachedIt = level.optInt("level") >= r.optInt("level");
            JSONArray coupons = new JSONArray();
            for (int j = 0; j < r.getJSONArray("coupons").length(); j++) {
                JSONObject c = r.getJSONArray("coupons").getJSONObject(j);
                coupons.put(new JSONObject(c.toString()).put("content", c.optString("value") + "元")
                        .put("available", reachedIt && !taken(store, user, c.optString("code")) ? 1 : 0));
            }
            reward.put(new JSONObject().put("level_name", rLevel == null ? "" : rLevel.optString("name"))
                    .put("selected", level.optInt("level") == r.optInt("level") || (i == 0 && level.optInt("level") < r.optInt("level")))
                    .put("show_medal", !reachedIt).put("medal_status", reachedIt ? 0 : (level.optInt("level") < r.optInt("level") ? 2 : 1))
                    .put("coupon_reward", new JSONObject().put("value", r.optInt("coupon_total")).put("content", r.optInt("coupon_total") + "元券"))
                    .put("emoney_reward", new JSONObject().put("value", r.optDouble("emoney_times")).put("content", r.optDouble("emoney_times") + "倍E宠币"))
                    .put("coupon_limit", new JSONObject().put("total", r.optInt("coupon_total"))
                            .put("used", r.optInt("coupon_total") - used(store, user, r)).put("rule", r.optString("rule")))
                    .put("explain", "购物得" + r.optDouble("emoney_times") + "倍E宠币")
                    .put("coupon_list", coupons));
        }
        return new JSONObject().put("tip", next == null ? "" : "再得" + (next.optInt("min") - score) + "宠溺值升级为" + next.optString("name"))
                .put("level", levelInfo).put("reward", reward);
    }

    // ------------------------------------------------------------------ helpers

    static Date parseDay(String text) {
        SimpleDateFormat format = new SimpleDateFormat(text.contains("-") ? "yyyy-M-d" : "yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static void remove(JSONArray list, JSONObject item) {
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i) == item) {
                list.remove(i);
                return;
            }
        }
    }
}
