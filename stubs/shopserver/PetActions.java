/*
 * Stand-in for the shop's API server: the actions of my pets, the time album, subscriptions. Answers are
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
        // varieties: the common ones of a kind (with the "more" entry) and all of a kind grouped by first letter; a
        // common one's target is the register wizard's next step with it, the "more" entry's the list of all of the kind
        server.on("/user/pet/Main.html", "GetCommonType", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject variety : varieties(store, request.param("type"))) {
                if (variety.optInt("common") == 1) list.put(varietyItem(variety)
                        .put("target", new JSONObject().put("mode", "add_petSec").put("param", variety.optString("value"))));
            }
            list.put(new JSONObject().put("value", "0").put("label", "更多品种")
                    .put("image", new JSONObject().put("image", "http://img.shop.example/pet/variety/more.png"))
                    .put("target", new JSONObject().put("mode", "add_petSec_allPetType").put("param", request.param("type"))));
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
        // the pet home of cycle delivery: the kind's top categories (kept in plans or not), the medal level and pet value
        server.on("/mypet/main.html", "petHome", request -> ShopServer.ok().put("data", petHome(store, request.requireUser(),
                request.param("pet_type_change"))));
        // one-key match: each empty top category asked gets the kind's best seller in stock as its recommendation;
        // cancel takes a category's recommendation back; both answer the pet home anew
        server.on("/mypet/main.html", "recommend", request -> {
            JSONObject user = request.requireUser();
            for (String cateId : request.param("cate_id").split(",")) {
                if (cateId.isEmpty() || recommendation(store, user, cateId) != null) continue;
                JSONObject best = null;
                JSONArray goods = store.list("goods");
                for (int i = 0; i < goods.length(); i++) {
                    JSONObject g = goods.getJSONObject(i);
                    JSONObject sub = store.find("categories", "cateid", g.optString("cateid"));
                    if (sub == null || !cateId.equals(sub.optString("parent")) || g.optInt("stock") <= 0) continue;
                    if (best == null || g.optInt("sold") > best.optInt("sold")) best = g;
                }
                if (best != null) store.add("pet_home_recommends", new JSONObject().put("uid", user.optString("uid"))
                        .put("cate_id", cateId).put("gid", best.optString("gid")));
            }
            return ShopServer.ok().put("data", petHome(store, user, request.param("pet_type_change")));
        });
        server.on("/mypet/main.html", "recommendCancel", request -> {
            JSONObject user = request.requireUser();
            remove(store.list("pet_home_recommends"), recommendation(store, user, request.param("cate_id")));
            return ShopServer.ok().put("data", petHome(store, user, request.param("pet_type_change")));
        });
        // a pet home category's standing list: the kind's top categories with their counts, the category's goods that
        // running plans hold and its one-key recommendation, the main pet and the category's goods in stock to add
        server.on("/mypet/main.html", "delivery", request -> ShopServer.ok().put("data", delivery(store, request.requireUser(),
                request.param("cate_id"), request.param("pet_type"), request.param("pet_type_change"))));
        // a tapped recommendation leaves the list; a running plan's goods are changed in its detail
        server.on("/mypet/main.html", "deliveryCancel", request -> {
            JSONObject user = request.requireUser();
            JSONObject recommended = recommendation(store, user, request.param("cate_id"));
            if (recommended == null || !recommended.optString("gid").equals(request.param("gid"))) {
                throw new ShopServer.Refused("周期购中的商品请到订阅详情修改");
            }
            remove(store.list("pet_home_recommends"), recommended);
            return ShopServer.ok().put("data", delivery(store, user, request.param("cate_id"), request.param("pet_type"), ""));
        });
        // the pet home's own add: a pet of the chosen variety (named by it) and birthday (seconds)
        server.on("/mypet/pet.html", "add", request -> {
            JSONObject user = request.requireUser();
            JSONObject variety = store.find("pet_varieties", "value", request.param("type"));
            if (variety == null) throw new ShopServer.Refused("请选择宠物品种");
            long seconds;
            try {
                seconds = Long.parseLong(request.param("birth").trim());
            } catch (NumberFormatException e) {
                throw new ShopServer.Refused("请填写生日");
            }
            if (seconds * 1000 > System.currentTimeMillis()) throw new ShopServer.Refused("生日不能晚于今天");
            store.add("pets", new JSONObject().put("uid", user.optString("uid")).put("pid", String.valueOf(store.nextId()))
                    .put("petname", variety.optString("label")).put("type", variety.optString("value"))
                    .put("birth", new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(new Date(seconds * 1000)))
                    .put("photo", "http://img.shop.example/pet/variety/" + variety.optString("value") + ".png")
                    .put("live_stats", "1").put("is_main", store.owned("pets", user).length() == 0 ? 1 : 0));
            return ShopServer.ok().put("msg", "保存成功");
        });
        // subscriptions (cycle delivery): the list by state, one plan's detail, its address and send way, its cycle
        server.on("/subscription/v2/order/list.html", "", request -> {
            JSONObject user = request.requireUser();
            int stats = request.intParam("stats", -1);
            JSONArray all = store.owned("subscriptions", user);
            JSONArray chosen = new JSONArray();
            for (int i = all.length() - 1; i >= 0; i--) {
                if (stats == -1 || all.getJSONObject(i).optInt("stats") == stats) chosen.put(subscriptionRow(store, all.getJSONObject(i)));
            }
            int page = Math.max(1, request.intParam("page", 1));
            return ShopServer.ok().put("data", new JSONObject().put("purchase_list", Store.page(chosen, page, 10))
                    .put("stats_list", store.list("subscription_stats")).put("is_next_page", chosen.length() > page * 10 ? 1 : 0)
                    .put("tip", new JSONObject().put("is_show", 0)));
        });
        server.on("/subscription/v2/order/detail.html", "", request -> {
            JSONObject plan = subscription(store, request);
            return ShopServer.ok().put("data", subscriptionDetail(store, plan));
        });
        server.on("/subscription/purchase/express.html", "", request -> {
            JSONObject plan = subscription(store, request);
            JSONObject way = store.find("send_ways", "send_way_id", plan.optInt("send_way_id"));
            return ShopServer.ok().put("list", new JSONObject().put("address", subscriptionAddress(plan.optJSONObject("address")))
                    .put("send_way", new JSONObject(way.toString()).put("is_checked", 1)).put("tips", "修改后从下一期开始生效"));
        });
        server.on("/subscription/purchase/express.html", "getAddress", request -> {
            JSONObject user = request.requireUser();
            JSONObject address = ownAddress(store, user, request.param("address_id"));
            return ShopServer.ok().put("list", new JSONObject().put("address", subscriptionAddress(addressCopy(store, address))));
        });
        server.on("/subscription/purchase/express.html", "getSendWayList", request -> {
            JSONObject plan = subscription(store, request);
            JSONArray ways = new JSONArray();
            for (int i = 0; i < store.list("send_ways").length(); i++) {
                JSONObject way = store.list("send_ways").getJSONObject(i);
                ways.put(new JSONObject(way.toString()).put("is_checked", way.optInt("send_way_id") == plan.optInt("send_way_id") ? 1 : 0));
            }
            return ShopServer.ok().put("list", new JSONObject().put("send_way_list", ways));
        });
        server.on("/subscription/purchase/express.html", "saveExpress", request -> {
            JSONObject plan = subscription(store, request);
            JSONObject address = ownAddress(store, request.requireUser(), request.param("address_id"));
            if (store.find("send_ways", "send_way_id", request.param("send_way_id")) == null) throw new ShopServer.Refused("请选择配送方式");
            plan.put("address", addressCopy(store, address)).put("send_way_id", request.intParam("send_way_id", 1));
            return ShopServer.ok().put("msg", "保存成功");
        });
        server.on("/subscription/purchase/cycle.html", "", request -> ShopServer.ok().put("list", store.list("subscription_cycles")));
        server.on("/subscription/purchase/cycle.html", "getCycleTips", request -> {
            JSONObject plan = subscription(store, request);
            JSONObject cycle = cycle(store, request.intParam("cycle_num", 0));
            return ShopServer.ok().put("list", new JSONObject().put("is_alert", 1)
                    .put("tips", "配送周期将由每" + plan.optInt("cycle_num") + "天改为" + cycle.optString("cycle_desc")
                            + "，下次配送日为" + nextDelivery(plan, cycle.optInt("cycle_num"))));
        });
        server.on("/subscription/purchase/cycle.html", "saveCycle", request -> {
            JSONObject plan = subscription(store, request);
            plan.put("cycle_num", cycle(store, request.intParam("cycle_num", 0)).optInt("cycle_num"));
            return ShopServer.ok().put("msg", "修改成功");
        });
        server.on("/subscription/purchase/detail.html", "getCloseTips", request -> {
            JSONObject plan = subscription(store, request);
            return ShopServer.ok().put("list", new JSONObject().put("is_alert", 1)
                    .put("tips", "还有" + (plan.optInt("times_total") - plan.optInt("times_done")) + "期未配送，确定退订吗？"));
        });
        server.on("/subscription/v2/order/close.html", "", request -> {
            JSONObject plan = subscription(store, request);
            if (plan.optInt("stats") != 200 && plan.optInt("stats") != 0) throw new ShopServer.Refused("该订阅不能退订");
            plan.put("stats", 900);
            return ShopServer.ok().put("msg", "已退订");
        });
        // one-key cycle: the cart with renewsubscription=1 shows each line's cycle choice; the choice is kept until the
        // order of its line is made at checkout, which starts the plan (unpaid) with the order's goods and address. Its
        // first answer (init=1, the one-key renewal) brings the goods of the open plans and of the one-key match into it
        for (String doName : new String[]{"", "check", "changeBuyNum"}) {
            ShopServer.Action cartAction = server.action("/cart/new/main.html", doName);
            server.on("/cart/new/main.html", doName, request -> {
                if ("1".equals(request.param("init")) && "1".equals(request.param("renewsubscription")) && request.user() != null) renew(store, request);
                return cycleCart(store, request, cartAction.handle(request));
            });
        }
        server.on("/cart/new/main.html", "getCycleDeliveryInfo", request -> {
            JSONObject user = request.requireUser();
            JSONObject goods = store.goods(request.param("gid"));
            if (goods == null) throw new ShopServer.Refused("没有这件商品");
            JSONObject choice = cycleChoice(store, user, request.param("gid"));
            return ShopServer.ok().put("data", cycleTerms(store, goods, choice, new JSONArray()
                    .put(new JSONObject().put("type", 2001).put("title", "周期购").put("subject", goods.optString("subject"))
                            .put("price", new JSONObject().put("value", goods.optString("price")))
                            .put("subscribe", new JSONObject().put("min", goods.optString("price")))
                            .put("photo", new JSONObject().put("img_url", goods.optString("photo"))))))
                    .put("button", new JSONArray()
                            .put(new JSONObject().put("type", choice == null ? "close" : "cancel_subscript").put("title_name", choice == null ? "取消" : "取消周期购")
                                    .put("title_color", "#666666").put("bg_color", "#f3f3f3"))
                            .put(new JSONObject().put("type", "edit_subscript").put("title_name", "确定").put("title_color", "#ffffff").put("bg_color", "#74be5f")));
        });
        // a standing list's "add to cycle" (the goods sheet with button_type=subscribe): the goods with the cycle's terms;
        // its button adds the goods to the cart with the cycle chosen, which the one-key cycle's checkout starts as a plan
        ShopServer.Action format = server.action("/activity/dazhe.html", "getFormat");
        server.on("/activity/dazhe.html", "getFormat", request -> {
            JSONObject answer = format.handle(request);
            if (!"subscribe".equals(request.param("button_type"))) return answer;
            JSONObject head = answer.getJSONArray("data").getJSONObject(0);
            return answer.put("data", cycleTerms(store, store.goods(request.param("gid")), null, new JSONArray().put(head)))
                    .put("button", new JSONArray().put(new JSONObject().put("type", "add_cart").put("enable", true).put("bg_color", "#74be5f")
                            .put("title", new JSONObject().put("name", "加入周期购").put("text_color", "#FFFFFF"))
                            .put("param", new JSONObject().put("gid", request.param("gid")))));
        });
        ShopServer.Action addToCart = server.action("/cart.html", "addToCart");
        server.on("/cart.html", "addToCart", request -> {
            JSONObject answer = addToCart.handle(request);
            if (!request.param("subtimes").isEmpty()) keepCycle(store, request.requireUser(), request);
            return answer;
        });
        server.on("/cart/new/main.html", "changeCycleDelivery", request -> {
            JSONObject user = request.requireUser();
            if (store.goods(request.param("gid")) == null) throw new ShopServer.Refused("没有这件商品");
            JSONObject choice = cycleChoice(store, user, request.param("gid"));
            if ("0".equals(request.param("changetype"))) {
                if (choice != null) remove(store.list("cycle_choices"), choice);
            } else {
                keepCycle(store, user, request);
            }
            return cycleCart(store, request, server.action("/cart/new/main.html", "").handle(request));
        });
        ShopServer.Action queue = server.action("/cart/new/main.html", "orderQueueTarget");
        server.on("/cart/new/main.html", "orderQueueTarget", request -> {
            JSONObject answer = queue.handle(request);
            if ("1".equals(request.param("renewsubscription"))) {
                answer.put("target", new JSONObject().put("mode", "edit_order").put("param", "").toString());
            }
            return answer;
        });
        ShopServer.Action createOrder = server.action("/cart/order410.html", "createOrder");
        server.on("/cart/order410.html", "createOrder", request -> {
            List<JSONObject> lines = request.user() == null ? new ArrayList<>() : CartActions.checkedLines(store, request);
            JSONObject answer = createOrder.handle(request);
            JSONObject order = store.find("orders", "oid", answer.optString("oidIds"));
            if (order == null) return answer;
            JSONObject user = request.requireUser();
            for (JSONObject line : lines) {
                JSONObject choice = cycleChoice(store, user, line.optString("gid"));
                if (choice == null) continue;
                store.add("subscriptions", new JSONObject().put("uid", user.optString("uid")).put("purchase_id", String.valueOf(store.nextId()))
                        .put("stats", 0).put("cycle_num", choice.optInt("subcycle")).put("send_way_id", 1)
                        .put("address", new JSONObject(order.getJSONObject("address").toString()))
                        .put("goods", new JSONArray().put(new JSONObject().put("gid", line.optString("gid")).put("num", line.optInt("num"))))
                        .put("created", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()))
                        .put("times_done", 0).put("times_total", choice.optInt("subtimes")).put("oid", order.optString("oid")));
                remove(store.list("cycle_choices"), choice);
            }
            return answer;
        });
        // time album: the album page (background, pets, trends), trends by pet, month and order, the months, delete,
        // background, publish (the pictures go up first to the upload host, see ShopServer.tls and ContentActions' upload.html)
        server.on("/user/timeAlbum/trends.html", "", request -> {
            JSONObject user = request.requireUser();
            return ShopServer.ok().put("data", new JSONObject().put("background_img", background(store, user))
                    .put("pets", albumPets(store, user)).put("trends", trends(store, user, "", "", "0", 1)));
        });
        server.on("/user/timeAlbum/trends.html", "getTrendsList", request -> ShopServer.ok().put("data",
                trends(store, request.requireUser(), request.param("petId"), request.param("month"), request.param("sortVal"),
                        Math.max(1, request.intParam("page", 1)))));
        server.on("/user/timeAlbum/pets.html", "", request -> ShopServer.ok().put("data",
                new JSONObject().put("pets", albumPets(store, request.requireUser()))));
        server.on("/user/timeAlbum/trends.html", "getTimeAxis", request -> {
            TreeMap<String, TreeMap<String, String>> years = new TreeMap<>(java.util.Collections.reverseOrder());
            JSONArray own = store.owned("time_trends", request.requireUser());
            for (int i = 0; i < own.length(); i++) {
                String day = own.getJSONObject(i).optString("notes_date");
                years.computeIfAbsent(day.substring(0, 4), k -> new TreeMap<>(java.util.Collections.reverseOrder()))
                        .put(day.substring(0, 4) + day.substring(5, 7), Integer.parseInt(day.substring(5, 7)) + "月");
            }
            JSONArray data = new JSONArray();
            for (String year : years.keySet()) {
                JSONArray months = new JSONArray();
                for (String value : years.get(year).keySet()) months.put(new JSONObject().put("value", value).put("text", years.get(year).get(value)));
                data.put(new JSONObject().put("year", year + "年").put("month", months));
            }
            return ShopServer.ok().put("data", data);
        });
        server.on("/user/timeAlbum/trends.html", "del", request -> {
            JSONObject user = request.requireUser();
            JSONArray own = store.owned("time_trends", user);
            for (int i = 0; i < own.length(); i++) {
                if (own.getJSONObject(i).optString("id").equals(request.param("detail_id"))) {
                    remove(store.list("time_trends"), own.getJSONObject(i));
                    return ShopServer.ok().put("msg", "删除成功");
                }
            }
            throw new ShopServer.Refused("没有这条动态");
        });
        server.on("/user/timeAlbum/trends.html", "background", request -> {
            JSONObject user = request.requireUser();
            if (request.param("photo").isEmpty()) throw new ShopServer.Refused("请选择背景图");
            JSONArray own = store.owned("time_album_backgrounds", user);
            JSONObject bg = own.length() > 0 ? own.getJSONObject(0)
                    : store.add("time_album_backgrounds", new JSONObject().put("uid", user.optString("uid")));
            bg.put("background_img", photoAddress(request.param("photo")));
            return ShopServer.ok();
        });
        server.on("/user/timeAlbum/trends.html", "publish", request -> {
            JSONObject user = request.requireUser();
            JSONArray photos = new JSONArray();
            for (String photo : request.param("photos").split(",")) if (!photo.trim().isEmpty()) photos.put(photoAddress(photo.trim()));
            if (photos.length() == 0) throw new ShopServer.Refused("请选择要发布的照片");
            JSONArray pets = new JSONArray();
            for (String pid : request.param("petIds").split(",")) {
                if (pid.trim().isEmpty()) continue;
                ownPet(store, user, pid.trim());
                pets.put(pid.trim());
            }
            Date day = parseDay(request.param("noticeDate"));
            if (day == null || day.after(new Date())) throw new ShopServer.Refused("请选择正确的日期");
            store.add("time_trends", new JSONObject().put("uid", user.optString("uid")).put("id", String.valueOf(store.nextId()))
                    .put("pets", pets).put("content", request.param("content"))
                    .put("notes_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day)).put("photos", photos));
            return ShopServer.ok().put("msg", "发布成功");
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
        if (!request.param("aid").isEmpty()) {
            JSONObject upload = store.find("uploads", "aid", request.param("aid"));
            if (upload == null) throw new ShopServer.Refused("请重新上传宠物头像");
            pet.put("photo", upload.optString("url"));
        }
        return ShopServer.ok().put("msg", "保存成功").put("pid", pet.optString("pid"));
    }

    private static List<JSONObject> varieties(Store store, String kind) throws Exception {
        // the pet type chooser names the kind by its pet type ("dog", "cat"), the add-pet wizard by its value
        JSONObject named = store.find("pet_kinds", "pet_type", kind);
        if (named != null) kind = named.optString("value");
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
                coupons.put(new JSONObject(c.toString()).put("content", taken(store, user, c.optString("code")) ? "已领取" : reachedIt ? "立即领取" : "未解锁")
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

    /** The pet kind ("dog", "cat") of a pet's variety. */
    private static String kindOf(Store store, JSONObject pet) throws Exception {
        JSONObject variety = store.find("pet_varieties", "value", pet.optString("type"));
        JSONObject kind = variety == null ? null : store.find("pet_kinds", "value", variety.optString("kind"));
        return kind == null ? "" : kind.optString("pet_type");
    }

    private static JSONObject petHome(Store store, JSONObject user, String asked) throws Exception {
        JSONArray pets = store.owned("pets", user);
        java.util.Set<String> kinds = new java.util.HashSet<>();
        for (int i = 0; i < pets.length(); i++) kinds.add(kindOf(store, pets.getJSONObject(i)));
        String type = kind(store, user, asked);
        // the categories' goods the account's running plans hold
        JSONArray plans = store.owned("subscriptions", user);
        JSONArray goods = new JSONArray();
        JSONArray status = new JSONArray();
        JSONArray cates = store.list("categories");
        for (int i = 0; i < cates.length(); i++) {
            JSONObject cate = cates.getJSONObject(i);
            if (!"0".equals(cate.optString("parent")) || !type.equals(cate.optString("pet_type"))) continue;
            int num = 0;
            String photo = "";
            for (JSONObject line : heldLines(store, user, cate.optString("cateid"))) {
                num += line.optInt("num");
                photo = store.goods(line.optString("gid")).optString("photo");
            }
            // a category no plan keeps shows its one-key recommendation, which its delete takes back
            JSONObject recommended = num > 0 ? null : recommendation(store, user, cate.optString("cateid"));
            if (recommended != null) photo = store.goods(recommended.optString("gid")).optString("photo");
            goods.put(new JSONObject().put("cate_id", cate.optInt("cateid")).put("cate_name", cate.optString("name"))
                    .put("status", num > 0 ? 2 : recommended != null ? 4 : 0).put("goods_num", recommended != null ? 1 : num).put("red_icon", false)
                    .put("photo", new JSONObject().put("img_url", photo).put("img_size", "100x100"))
                    .put("cate_img", new JSONObject().put("img_url", "http://img.shop.example/pet/cate/" + cate.optString("cateid") + ".png").put("img_size", "100x100"))
                    .put("left_img", new JSONObject().put("img_url", "").put("img_size", "100x100")));
            if (status.length() < 5) status.put(num > 0 ? 1 : 0);
        }
        int score = score(store, user);
        JSONObject level = level(store, user);
        JSONObject next = null;
        JSONArray levels = store.list("medal_levels");
        for (int i = 0; i < levels.length() && next == null; i++) {
            if (levels.getJSONObject(i).optInt("min") > score) next = levels.getJSONObject(i);
        }
        JSONObject reward = null;
        JSONArray rewards = store.list("medal_rewards");
        for (int i = 0; i < rewards.length(); i++) if (rewards.getJSONObject(i).optInt("level") == level.optInt("level")) reward = rewards.getJSONObject(i);
        int from = level.optInt("min");
        return new JSONObject().put("pet_type", type).put("has_pet", kinds.contains(type)).put("has_pet_multiple", kinds.contains("dog") && kinds.contains("cat"))
                .put("top_reward", false).put("show_renew", plans.length() > 0)
                .put("total_save", new JSONObject().put("title", "周期购已省").put("suffix_label", "")
                        .put("img", new JSONObject().put("img_url", "http://img.shop.example/pet/save.png").put("img_size", "100x100"))
                        .put("money", new JSONObject().put("value", "0.00")))
                .put("week_rank", new JSONObject().put("mode", "rank").put("param", ""))
                .put("pet_target", new JSONObject().put("mode", "myPet").put("param", ""))
                .put("level", new JSONObject().put("image", new JSONObject().put("img_url", level.optString("image")).put("img_size", "120x120"))
                        .put("level_name", level.optString("name")).put("level_desc", "宠溺值" + score)
                        .put("level_begin", String.valueOf(score)).put("level_end", String.valueOf(next == null ? score : next.optInt("min")))
                        .put("level_progress", next == null ? 100 : (score - from) * 100 / (next.optInt("min") - from)))
                .put("score", new JSONObject().put("reward_rate", reward == null ? 1 : reward.optDouble("emoney_times")).put("desc", "宠溺值 " + score)
                        .put("value", String.valueOf(score)).put("rule", new JSONObject().put("title", "宠溺值加速").put("desc", "").put("items", new JSONArray())))
                .put("goods", goods).put("cate_info", status);
    }

    /** The kind of pets a page shows: the one asked (dog or cat), else the main pet's, else dog. */
    private static String kind(Store store, JSONObject user, String asked) throws Exception {
        if ("dog".equals(asked) || "cat".equals(asked)) return asked;
        JSONArray pets = store.owned("pets", user);
        for (int i = 0; i < pets.length(); i++) if (pets.getJSONObject(i).optInt("is_main") == 1) return kindOf(store, pets.getJSONObject(i));
        return "dog";
    }

    /** The goods lines of the account's running plans whose goods lie under that top category. */
    private static List<JSONObject> heldLines(Store store, JSONObject user, String cateId) throws Exception {
        List<JSONObject> held = new ArrayList<>();
        JSONArray plans = store.owned("subscriptions", user);
        for (int p = 0; p < plans.length(); p++) {
            if (plans.getJSONObject(p).optInt("stats") == 900) continue;
            JSONArray lines = plans.getJSONObject(p).getJSONArray("goods");
            for (int l = 0; l < lines.length(); l++) {
                JSONObject g = store.goods(lines.getJSONObject(l).optString("gid"));
                JSONObject sub = g == null ? null : store.find("categories", "cateid", g.optString("cateid"));
                if (sub != null && cateId.equals(sub.optString("parent"))) held.add(lines.getJSONObject(l));
            }
        }
        return held;
    }

    /** The standing list of a top category (the first of the kind when none is asked); a pet type changed in the list wins. */
    private static JSONObject delivery(Store store, JSONObject user, String cateId, String petType, String changed) throws Exception {
        String type = kind(store, user, "dog".equals(changed) || "cat".equals(changed) ? changed : petType);
        JSONArray cates = new JSONArray();
        JSONArray mine = new JSONArray();
        JSONArray all = store.list("categories");
        for (int i = 0; i < all.length(); i++) {
            JSONObject cate = all.getJSONObject(i);
            if (!"0".equals(cate.optString("parent")) || !type.equals(cate.optString("pet_type"))) continue;
            if (cateId.isEmpty()) cateId = cate.optString("cateid");
            JSONArray held = new JSONArray();
            int num = 0;
            for (JSONObject line : heldLines(store, user, cate.optString("cateid"))) {
                held.put(deliveryItem(store.goods(line.optString("gid"))).put("status", 2).put("can_del", false).put("notice_str", "周期购中"));
                num += line.optInt("num");
            }
            // as on the pet home: a category no plan keeps holds its one-key recommendation
            JSONObject recommended = num > 0 ? null : recommendation(store, user, cate.optString("cateid"));
            if (recommended != null) {
                held.put(deliveryItem(store.goods(recommended.optString("gid"))).put("status", 4).put("can_del", true).put("notice_str", "一键匹配"));
                num = 1;
            }
            cates.put(new JSONObject().put("cate_id", cate.optString("cateid")).put("cate_name", cate.optString("name"))
                    .put("goods_num", String.valueOf(num)).put("checked", cateId.equals(cate.optString("cateid")) ? 1 : 0));
            if (cateId.equals(cate.optString("cateid"))) mine = held;
        }
        JSONArray modules = new JSONArray();
        JSONArray pets = store.owned("pets", user);
        for (int i = 0; i < pets.length(); i++) {
            if (pets.getJSONObject(i).optInt("is_main") != 1) continue;
            modules.put(new JSONObject().put("type", 1003).put("left_str", "我的宠物").put("right_str", "查看宠物")
                    .put("pet_info", new JSONObject().put("name", pets.getJSONObject(i).optString("petname")).put("age", ""))
                    .put("target", new JSONObject().put("mode", "myPet").put("param", "")));
        }
        JSONArray offered = new JSONArray();
        JSONArray goods = store.list("goods");
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            JSONObject sub = store.find("categories", "cateid", g.optString("cateid"));
            if (sub != null && cateId.equals(sub.optString("parent")) && g.optInt("stock") > 0) offered.put(deliveryItem(g));
        }
        modules.put(new JSONObject().put("type", 1001).put("title", "常备推荐").put("type_name", "recommend")
                .put("image", new JSONObject().put("img_url", "http://img.shop.example/pet/recommend.png").put("img_size", "40x40")));
        modules.put(new JSONObject().put("type", 1005).put("button", "加入周期购").put("items", offered));
        return new JSONObject().put("cate", cates).put("my_delivery", mine).put("modules", modules);
    }

    private static JSONObject deliveryItem(JSONObject g) throws Exception {
        return new JSONObject().put("gid", g.optString("gid")).put("subject", g.optString("subject"))
                .put("sale_price", g.optString("price")).put("delivery_price", g.optString("price")).put("pre_subject", "")
                .put("photo", new JSONObject().put("img_url", g.optString("photo")).put("img_size", "100x100"))
                .put("left_img", new JSONObject().put("img_url", "").put("img_size", "100x100"));
    }

    /** The cycle sheet's terms (2007) and its cycles with the count (2008), a kept choice selected, after the data's head. */
    private static JSONArray cycleTerms(Store store, JSONObject goods, JSONObject choice, JSONArray data) throws Exception {
        double price = Double.parseDouble(goods.optString("price", "0"));
        JSONArray times = new JSONArray();
        for (int n : new int[]{3, 6, 12}) {
            times.put(new JSONObject().put("subtimes", n).put("text", n + "期").put("price", price).put("discount_price", price)
                    .put("is_selected", choice != null && choice.optInt("subtimes") == n ? 1 : 0));
        }
        JSONArray cycles = new JSONArray();
        JSONArray all = store.list("subscription_cycles");
        for (int i = 0; i < all.length(); i++) {
            int days = all.getJSONObject(i).optInt("cycle_num");
            cycles.put(new JSONObject().put("subcycle", String.valueOf(days)).put("subcycle_text", all.getJSONObject(i).optString("cycle_desc"))
                    .put("is_selected", choice != null && choice.optInt("subcycle") == days ? 1 : 0));
        }
        return data.put(new JSONObject().put("type", 2007).put("subtimes", times))
                .put(new JSONObject().put("type", 2008).put("price", price).put("discount_price", price).put("qishu", 3)
                        .put("buynum", choice == null ? 1 : choice.optInt("buynum")).put("sub_stock", Math.max(1, goods.optInt("stock", 99)))
                        .put("cycle", cycles));
    }

    /** Keeps the account's cycle choice of the request's goods (cycle, terms, count) until its order starts the plan. */
    private static void keepCycle(Store store, JSONObject user, Request request) throws Exception {
        cycle(store, request.intParam("subcycle", 0));
        if (request.intParam("subtimes", 0) < 1) throw new ShopServer.Refused("请选择配送期数");
        JSONObject choice = cycleChoice(store, user, request.param("gid"));
        if (choice == null) choice = store.add("cycle_choices", new JSONObject().put("uid", user.optString("uid")).put("gid", request.param("gid")));
        choice.put("subcycle", request.intParam("subcycle", 0)).put("subtimes", request.intParam("subtimes", 0))
                .put("buynum", Math.max(1, request.intParam("buynum", 1)));
    }

    private static JSONObject recommendation(Store store, JSONObject user, String cateId) throws Exception {
        JSONArray own = store.owned("pet_home_recommends", user);
        for (int i = 0; i < own.length(); i++) if (own.getJSONObject(i).optString("cate_id").equals(cateId)) return own.getJSONObject(i);
        return null;
    }

    // ------------------------------------------------------------------ time album

    private static String background(Store store, JSONObject user) throws Exception {
        JSONArray own = store.owned("time_album_backgrounds", user);
        return own.length() == 0 ? "" : own.getJSONObject(0).optString("background_img");
    }

    private static JSONArray albumPets(Store store, JSONObject user) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray pets = store.owned("pets", user);
        for (int i = 0; i < pets.length(); i++) {
            JSONObject pet = pets.getJSONObject(i);
            out.put(new JSONObject().put("pid", pet.optString("pid")).put("petname", pet.optString("petname"))
                    .put("photo", pet.optString("photo")).put("is_main", String.valueOf(pet.optInt("is_main"))));
        }
        return out;
    }

    /** A picture's address: an OSS object key the app put up is served under the image host. */
    private static String photoAddress(String photo) {
        return photo.startsWith("http") ? photo : "http://img.shop.example/" + photo;
    }

    /** The account's trends of that pet (all for ""), that month (yyyyMM, all for ""), newest first unless sort is 1. */
    private static JSONArray trends(Store store, JSONObject user, String pid, String month, String sort, int page) throws Exception {
        List<JSONObject> chosen = new ArrayList<>();
        JSONArray own = store.owned("time_trends", user);
        for (int i = 0; i < own.length(); i++) {
            JSONObject t = own.getJSONObject(i);
            if (!pid.isEmpty() && !t.getJSONArray("pets").toString().contains("\"" + pid + "\"")) continue;
            if (!month.isEmpty() && !t.optString("notes_date").replace("-", "").startsWith(month)) continue;
            chosen.add(t);
        }
        chosen.sort((a, b) -> a.optString("notes_date").compareTo(b.optString("notes_date")));
        if (!"1".equals(sort)) java.util.Collections.reverse(chosen);
        JSONArray rows = new JSONArray();
        for (JSONObject t : chosen) {
            JSONArray names = new JSONArray();
            JSONArray pets = t.getJSONArray("pets");
            for (int i = 0; i < pets.length(); i++) {
                JSONObject pet = store.find("pets", "pid", pets.getString(i));
                if (pet != null) names.put(pet.optString("petname"));
            }
            JSONArray photos = new JSONArray();
            for (int i = 0; i < t.getJSONArray("photos").length(); i++) {
                photos.put(new JSONObject().put("img_url", t.getJSONArray("photos").getString(i)).put("img_size", "300x300"));
            }
            rows.put(new JSONObject().put("id", t.optString("id")).put("content", t.optString("content"))
                    .put("notes_date", t.optString("notes_date")).put("pets", names).put("photos", photos)
                    .put("share", new JSONObject().put("mode", "").put("param", "")));
        }
        return Store.page(rows, page, 10);
    }

    // ------------------------------------------------------------------ subscriptions

    private static JSONObject subscription(Store store, Request request) throws Exception {
        JSONArray own = store.owned("subscriptions", request.requireUser());
        for (int i = 0; i < own.length(); i++) {
            if (own.getJSONObject(i).optString("purchase_id").equals(request.param("purchase_id"))) return own.getJSONObject(i);
        }
        throw new ShopServer.Refused("没有这个订阅");
    }

    private static JSONObject ownAddress(Store store, JSONObject user, String id) throws Exception {
        JSONArray own = store.owned("addresses", user);
        for (int i = 0; i < own.length(); i++) {
            if (id.equals(own.getJSONObject(i).optString("adid"))) return own.getJSONObject(i);
        }
        throw new ShopServer.Refused("请选择收货地址");
    }

    /** An address of the account as a plan keeps it (region names), as the orders keep theirs. */
    private static JSONObject addressCopy(Store store, JSONObject address) throws Exception {
        JSONObject out = new JSONObject().put("adid", address.optString("adid")).put("realname", address.optString("realname"))
                .put("phone", address.optString("mobilphone")).put("address", address.optString("address"));
        String[][] levels = {{"province", "province"}, {"city", "city"}, {"area", "district"}};
        for (String[] level : levels) {
            JSONObject region = AddressActions.region(store, address.optString(level[0]));
            out.put(level[1], region == null ? address.optString(level[0]) : region.optString("name"));
        }
        return out;
    }

    /** The plan's delivery address in the shape the subscription screens read. */
    private static JSONObject subscriptionAddress(JSONObject a) throws Exception {
        if (a == null) return new JSONObject().put("address_id", 0).put("is_can_edit", 1);
        return new JSONObject().put("address_id", a.optInt("adid")).put("real_name", a.optString("realname"))
                .put("mobile_phone", a.optString("phone"))
                .put("address_detail", a.optString("province") + a.optString("city") + a.optString("district") + a.optString("address"))
                .put("is_can_edit", 1);
    }

    private static JSONObject cycleChoice(Store store, JSONObject user, String gid) throws Exception {
        JSONArray own = store.owned("cycle_choices", user);
        for (int i = 0; i < own.length(); i++) {
            if (own.getJSONObject(i).optString("gid").equals(gid)) return own.getJSONObject(i);
        }
        return null;
    }

    /** The one-key renewal: the goods in stock of the account's open plans and one-key match join its cart (checked). */
    private static void renew(Store store, Request request) throws Exception {
        JSONObject user = request.user();
        JSONArray renewed = new JSONArray();
        JSONArray plans = store.owned("subscriptions", user);
        for (int p = 0; p < plans.length(); p++) {
            if (plans.getJSONObject(p).optInt("stats") == 900) continue;
            JSONArray lines = plans.getJSONObject(p).getJSONArray("goods");
            for (int l = 0; l < lines.length(); l++) renewed.put(lines.getJSONObject(l));
        }
        JSONArray matched = store.owned("pet_home_recommends", user);
        for (int i = 0; i < matched.length(); i++) renewed.put(new JSONObject().put("gid", matched.getJSONObject(i).optString("gid")).put("num", 1));
        for (int i = 0; i < renewed.length(); i++) {
            JSONObject line = new JSONObject().put("uid", user.optString("uid")).put("gid", renewed.getJSONObject(i).optString("gid"))
                    .put("option", "").put("num", Math.max(1, renewed.getJSONObject(i).optInt("num"))).put("checked", 1);
            boolean inCart = false;
            for (JSONObject mine : CartActions.lines(store, request)) inCart |= mine.optString("gid").equals(line.optString("gid"));
            if (!inCart && CartActions.valid(store, line)) store.add("cart", line);
        }
    }

    /** The one-key cycle page's cart (renewsubscription=1): each line with its cycle choice and the button to set it. */
    private static JSONObject cycleCart(Store store, Request request, JSONObject answer) throws Exception {
        if (!"1".equals(request.param("renewsubscription")) || request.user() == null) return answer;
        JSONArray orders = answer.optJSONArray("orders");
        for (int i = 0; orders != null && i < orders.length(); i++) {
            JSONArray list = orders.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < list.length(); j++) {
                JSONObject item = list.getJSONObject(j);
                JSONObject choice = cycleChoice(store, request.user(), item.optString("gid"));
                item.put("cycleDeliveryNum", choice == null ? "" : String.valueOf(choice.optInt("subtimes")))
                        .put("cycleDeliveryTip", new JSONObject().put("logo", "http://img.shop.example/pet/cycle.png")
                                .put("tip", choice == null ? "开启周期购，按时送到家" : "每" + choice.optInt("subcycle") + "天配送一次，共" + choice.optInt("subtimes") + "期")
                                .put("tip_button", new JSONObject().put("name", choice == null ? "开启" : "修改").put("stats", choice == null ? "0" : "1")));
            }
        }
        return answer;
    }

    private static JSONObject cycle(Store store, int days) throws Exception {
        JSONObject cycle = store.find("subscription_cycles", "cycle_num", days);
        if (cycle == null) throw new ShopServer.Refused("请选择配送周期");
        return cycle;
    }

    /** The day of the next delivery: the plan's start plus one cycle for every delivery made and the one to come. */
    static String nextDelivery(JSONObject plan, int cycleDays) {
        Date start = parseDay(plan.optString("created"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(start);
        day.add(java.util.Calendar.DAY_OF_MONTH, cycleDays * plan.optInt("times_done"));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static double planTotal(Store store, JSONObject plan) throws Exception {
        double total = 0;
        JSONArray goods = plan.getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = store.goods(goods.getJSONObject(i).optString("gid"));
            if (g != null) total += Double.parseDouble(g.optString("price", "0")) * goods.getJSONObject(i).optInt("num");
        }
        return total;
    }

    private static String statsDesc(Store store, JSONObject plan) throws Exception {
        JSONObject stats = store.find("subscription_stats", "stats", plan.optInt("stats"));
        return stats == null ? "" : stats.optString("stats_desc");
    }

    private static JSONObject subscriptionRow(Store store, JSONObject plan) throws Exception {
        JSONArray goodsList = new JSONArray();
        JSONArray goods = plan.getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = store.goods(goods.getJSONObject(i).optString("gid"));
            if (g == null) continue;
            goodsList.put(new JSONObject().put("image", new JSONObject().put("img_url", g.optString("photo")))
                    .put("goods_title", g.optString("subject")).put("price", g.optString("price"))
                    .put("buy_num", String.valueOf(goods.getJSONObject(i).optInt("num"))));
        }
        JSONObject address = subscriptionAddress(plan.optJSONObject("address"));
        return new JSONObject().put("purchase_id", plan.optString("purchase_id"))
                .put("top_left_content", "订阅号 " + plan.optString("purchase_id") + " · 每" + plan.optInt("cycle_num") + "天")
                .put("top_right_content", new JSONObject().put("content", statsDesc(store, plan)).put("color", "#74be5f"))
                .put("center_content", new JSONObject().put("style", goodsList.length() > 1 ? 2 : 1).put("goods_list", goodsList))
                .put("left_bottom_content", new JSONObject().put("content", "每期合计 ").put("money", "¥" + money(planTotal(store, plan))))
                .put("insured_content", new JSONObject().put("left_label", "配送至").put("right_label", address.optString("address_detail")));
    }

    private static JSONObject subscriptionDetail(Store store, JSONObject plan) throws Exception {
        JSONArray goodsList = new JSONArray();
        JSONArray goods = plan.getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = store.goods(goods.getJSONObject(i).optString("gid"));
            if (g == null) continue;
            goodsList.put(new JSONObject().put("gid", Integer.parseInt(g.optString("gid"))).put("subject", g.optString("subject"))
                    .put("buy_price", g.optString("price")).put("buy_num", goods.getJSONObject(i).optInt("num")).put("unit", "件")
                    .put("image", new JSONObject().put("img_url", g.optString("photo"))));
        }
        JSONArray deliveries = new JSONArray();
        for (int i = 0; i < plan.optInt("times_total"); i++) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTime(parseDay(plan.optString("created")));
            day.add(java.util.Calendar.DAY_OF_MONTH, plan.optInt("cycle_num") * i);
            deliveries.put(new JSONObject().put("is_show", 1).put("label", "第" + (i + 1) + "期 "
                    + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()))
                    .put("sub_title", i < plan.optInt("times_done") ? "已配送" : "待配送").put("sub_title_color", i < plan.optInt("times_done") ? "#999999" : "#74be5f")
                    .put("is_light", i < plan.optInt("times_done") ? 0 : 1));
        }
        JSONArray list = new JSONArray()
                .put(new JSONObject().put("type", 1).put("address", subscriptionAddress(plan.optJSONObject("address")))
                        .put("stats", plan.optInt("stats")).put("stats_desc", statsDesc(store, plan))
                        .put("tips", "下次配送日 " + nextDelivery(plan, plan.optInt("cycle_num"))).put("type_name", "周期配送"))
                .put(new JSONObject().put("type", 2).put("left_label", "配送计划").put("right_label", "每" + plan.optInt("cycle_num") + "天")
                        .put("is_can_edit", plan.optInt("stats") == 200 ? 1 : 0).put("delivery_list", deliveries))
                .put(new JSONObject().put("type", 3).put("label_list", new JSONArray().put(new JSONObject()
                        .put("left_label", "每期商品").put("right_label", goodsList.length() + "种")
                        .put("sum_money", money(planTotal(store, plan))).put("goods_list", goodsList))));
        return new JSONObject().put("purchase_id", Integer.parseInt(plan.optString("purchase_id")))
                .put("need_pay_money", plan.optInt("stats") == 0 ? money(planTotal(store, plan)) : "0.00")
                .put("stats", plan.optInt("stats")).put("tip", "").put("list", list)
                .put("bottom", new JSONObject().put("is_show", 1).put("top_title", "每期合计")
                        .put("top_price", money(planTotal(store, plan))).put("down_title", "已配送" + plan.optInt("times_done") + "/" + plan.optInt("times_total") + "期")
                        .put("left_button", new JSONObject().put("title", "修改地址").put("is_show", plan.optInt("stats") == 200 ? 1 : 0)
                                .put("target", new JSONObject().put("mode", "subscribe_address").put("param", plan.optString("purchase_id"))))
                        .put("right_button", new JSONObject().put("title", "退订").put("is_show", plan.optInt("stats") == 200 ? 1 : 0)
                                .put("target", new JSONObject().put("mode", "").put("param", ""))));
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
