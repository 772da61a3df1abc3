/*
 * Stand-in for the shop's API server: the actions of home, pet type, category, goods lists, brands, search, videos.
 * Every answer is built from the catalogue (store/catalog.json: categories, brands, goods) and the home, search and
 * video data (store/catalog-*.json), filtered by the request's pet type, category, brand or keyword, sorted and paged.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CatalogActions {

    /** Goods a page of the home's "guess you like" feed. */
    static final int HOME_PAGE_SIZE = 4;

    private CatalogActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/index/home.html", "", request -> home(store, request));
        server.on("/goods/category/main.html", "", request -> categories(store, request));
        server.on("/goods/category/main.html", "getChildren", request -> categoryChildren(store, request));
        server.on("/brand/list/main.html", "", request -> brandTab(store, request));
        server.on("/brand/list/main.html", "getall", request -> allBrands(store, request));
        server.on("/brand/detail/main.html", "", request -> brandHome(store, request));
        server.on("/goods/list/new.html", "", request -> brandGoodsPage(store, request));
        server.on("/index/main.html", "", request -> siteIndex(store, request));
        server.on("/global/main.html", "", request -> ShopServer.page("<title>全球购</title>", globalPage(store)));
        server.on("/index/main.html", "getDynamicV315", request -> ShopServer.ok().put("data", new JSONArray()));
        server.on("/main.html", "GetPetList", request -> petList(store, request));
        server.on("/main.html", "choosePetType", request -> choosePetType(store, request));
        CatalogListActions.register(server);
        VideoActions.register(server);
    }

    // ------------------------------------------------------------------ shared helpers

    /** The pet type a request asks for ("dog" when it names none). */
    static String petType(Request request) {
        String type = request.param("pet_type");
        return type.isEmpty() ? "dog" : type;
    }

    static List<JSONObject> items(Store store, String name, Predicate<JSONObject> keep) throws Exception {
        JSONArray list = store.list(name);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && keep.test(item)) out.add(item);
        }
        return out;
    }

    static JSONArray array(List<?> items) {
        JSONArray out = new JSONArray();
        for (Object item : items) out.put(item);
        return out;
    }

    /** The ids of a category and the categories under it. */
    static List<String> cateTree(Store store, String cateid) throws Exception {
        List<String> ids = new ArrayList<>();
        if (cateid.isEmpty()) return ids;
        ids.add(cateid);
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            for (JSONObject c : items(store, "categories", c -> c.optString("parent").equals(id))) ids.add(c.optString("cateid"));
        }
        return ids;
    }

    static double price(JSONObject goods) {
        try {
            return Double.parseDouble(goods.optString("price"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Goods sorted by what a list's sort names: sales, price (up/down), newest (id) or the store's order. */
    static void sort(List<JSONObject> goods, String by, boolean descending) {
        Comparator<JSONObject> order = null;
        if (by.contains("sale") || by.contains("sold")) order = Comparator.comparingInt(g -> g.optInt("sold"));
        else if (by.contains("price")) order = Comparator.comparingDouble(CatalogActions::price);
        else if (by.contains("new")) order = Comparator.comparingInt(g -> g.optInt("gid"));
        if (order != null) goods.sort(descending ? order.reversed() : order);
    }

    static JSONObject image(String url, String size) throws Exception {
        return new JSONObject().put("img_url", url).put("img_size", size);
    }

    /** A goods as the home's waterfall block (218) reads it. */
    static JSONObject goods218(JSONObject goods) throws Exception {
        return new JSONObject().put("gid", goods.optString("gid")).put("subject", goods.optString("subject"))
                .put("sale_price", "¥" + goods.optString("price")).put("photo", image(goods.optString("photo"), "300,300"))
                .put("extend_pam", "").put("has_scan_buy", goods.optInt("stock") > 0 ? 1 : 0);
    }

    // ------------------------------------------------------------------ home

    /**
     * The template home of a pet type: page 1 ("leaf" 1) holds the page's configured blocks (banner with menus and
     * notices, goods blocks filled from the catalogue); the next leaves page the "guess you like" goods of that pet type,
     * best sellers first, as a goods waterfall block; page_can_pull_up says whether a further leaf has goods.
     */
    static JSONObject home(Store store, Request request) throws Exception {
        String type = petType(request);
        String param = request.param("menu_param");
        JSONObject page = null;
        for (JSONObject p : items(store, "home_pages", p -> p.optString("param").equals(param))) {
            if (page == null || p.optString("pet_type").equals(type)) page = p;
        }
        if (page == null) throw new ShopServer.Refused("页面不存在");
        int leaf = Math.max(1, request.intParam("leaf", 1));
        List<JSONObject> guess = items(store, "goods", g -> g.optString("pet_type").equals(type));
        sort(guess, "sold", true);
        JSONArray list = new JSONArray();
        if (leaf == 1) {
            JSONArray blocks = page.optJSONArray("blocks");
            for (int i = 0; blocks != null && i < blocks.length(); i++) {
                JSONObject block = homeBlock(store, blocks.getJSONObject(i), type);
                if (block != null) list.put(block.put("index", i + 1));
            }
        } else {
            JSONArray more = new JSONArray();
            for (JSONObject g : page(guess, leaf - 1, HOME_PAGE_SIZE)) more.put(goods218(g));
            if (more.length() > 0) {
                list.put(new JSONObject().put("type", 218).put("is_show", 1).put("index", leaf)
                        .put("data", new JSONObject().put("goods", more)));
            }
        }
        JSONObject colors = page.optJSONObject("colors");
        JSONObject datas = new JSONObject(colors == null ? "{}" : colors.toString())
                .put("current_page_name", page.optString("name")).put("list", list)
                .put("navs", new JSONObject().put("bg_color", colors == null ? "#ffffff" : colors.optString("bgColor"))
                        .put("menus", new JSONObject()
                                .put("data", new JSONArray().put(new JSONObject().put("name", page.optString("name"))
                                        .put("param", page.optString("param")).put("page_type", 0)))
                                .put("default_color", new JSONObject().put("default_color", "#333333").put("choose_color", "#ff5000")))
                        .put("searchList", searchWords(store, type)));
        return ShopServer.ok().put("datas", datas).put("page_title", page.optString("name"))
                .put("page_can_pull_up", (leaf - 1) * HOME_PAGE_SIZE < guess.size())
                .put("transfer_params", "pet_type=" + type);
    }

    static List<JSONObject> page(List<JSONObject> list, int page, int size) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * size); i < list.size() && i < page * size; i++) out.add(list.get(i));
        return out;
    }

    /** One configured block of a home page, filled from the catalogue. */
    private static JSONObject homeBlock(Store store, JSONObject config, String type) throws Exception {
        JSONObject block = new JSONObject().put("type", config.optInt("type")).put("is_show", 1)
                .put("type_name", config.optString("title"));
        switch (config.optInt("type")) {
            case 201: {
                JSONArray notices = new JSONArray();
                JSONArray words = config.optJSONArray("notices");
                for (int i = 0; words != null && i < words.length(); i++) {
                    notices.put(new JSONObject().put("name", words.getString(i)).put("unread", "0"));
                }
                return block.put("data", new JSONObject().put("images", config.optJSONArray("images"))
                        .put("menus", config.optJSONArray("menus")).put("menu_column", 4).put("notices", notices)
                        .put("bg_image", "http://img.shop.example/home/bg_" + type + ".png"));
            }
            case 218: {
                List<String> cates = cateTree(store, config.optString("cateid"));
                String brand = config.optString("brandid");
                List<JSONObject> goods = items(store, "goods", g -> g.optString("pet_type").equals(type)
                        && (cates.isEmpty() || cates.contains(g.optString("cateid")))
                        && (brand.isEmpty() || brand.equals(g.optString("brandid"))));
                sort(goods, "sold", true);
                JSONArray out = new JSONArray();
                for (JSONObject g : goods) out.put(goods218(g));
                return out.length() == 0 ? null
                        : block.put("data", new JSONObject().put("cateid", config.optString("cateid")).put("goods", out));
            }
            default:
                return null;
        }
    }

    static JSONArray searchWords(Store store, String type) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject w : items(store, "search_words", w -> w.optString("pet_type").equals(type))) {
            out.put(new JSONObject().put("words", w.optString("words")).put("is_hot", w.optInt("is_hot"))
                    .put("target", CatalogListActions.keywordTarget(w.optString("words")).put("mode", "search_list")));
        }
        return out;
    }

    // ------------------------------------------------------------------ category tab

    /** The top categories of the pet type (the tab's left column). */
    static JSONObject categories(Store store, Request request) throws Exception {
        String type = petType(request);
        JSONArray out = new JSONArray();
        for (JSONObject c : items(store, "categories", c -> c.optString("pet_type").equals(type) && c.optString("parent").equals("0"))) {
            boolean children = !items(store, "categories", x -> x.optString("parent").equals(c.optString("cateid"))).isEmpty();
            out.put(new JSONObject().put("cateid", c.optString("cateid")).put("name", c.optString("name"))
                    .put("ownerid", "0").put("typeid", c.optString("cateid")).put("haschilds", children));
        }
        return ShopServer.ok().put("categorys", out);
    }

    /** A top category's right column: its sub-categories, then the brands of its goods. */
    static JSONObject categoryChildren(Store store, Request request) throws Exception {
        String owner = request.param("owner");
        JSONObject top = store.find("categories", "cateid", owner);
        if (top == null) throw new ShopServer.Refused("分类不存在");
        JSONArray subs = new JSONArray();
        for (JSONObject c : items(store, "categories", c -> c.optString("parent").equals(owner))) {
            subs.put(new JSONObject().put("id", c.optString("cateid")).put("cateid", c.optString("cateid"))
                    .put("ownerid", owner).put("name", c.optString("name")).put("id_param", c.optString("cateid"))
                    .put("photo", "http://img.shop.example/cate/" + c.optString("cateid") + ".png"));
        }
        List<String> cates = cateTree(store, owner);
        JSONArray brands = new JSONArray();
        for (JSONObject b : items(store, "brands", b -> true)) {
            try {
                if (items(store, "goods", g -> g.optString("brandid").equals(b.optString("brandid"))
                        && cates.contains(g.optString("cateid"))).isEmpty()) continue;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            brands.put(brandInfo(b));
        }
        JSONObject noImage = new JSONObject().put("image", "").put("img_size", "");
        JSONArray cateList = new JSONArray().put(new JSONObject().put("type", 0).put("title", top.optString("name"))
                .put("rigth_img", noImage).put("list", subs));
        if (brands.length() > 0) {
            cateList.put(new JSONObject().put("type", 2).put("title", "热门品牌").put("rigth_img", noImage).put("list", brands));
        }
        return ShopServer.ok().put("cate_list", cateList).put("list_flag", 1).put("show_history", 0);
    }

    /** A brand as the category and brand tabs read it; its target opens the brand's home. */
    static JSONObject brandInfo(JSONObject b) throws Exception {
        return new JSONObject().put("brandid", b.optString("brandid")).put("name", b.optString("name"))
                .put("logo", b.optString("logo")).put("address", b.optString("en_name"))
                .put("target", new JSONObject().put("mode", "brand_homepage").put("param", b.optString("brandid")));
    }

    /** The brand tab: the brands of the pet type. */
    static JSONObject brandTab(Store store, Request request) throws Exception {
        String type = petType(request);
        JSONArray list = new JSONArray();
        for (JSONObject b : items(store, "brands", b -> b.optString("pet_type").equals(type))) list.put(brandInfo(b));
        return ShopServer.ok().put("brand", new JSONArray().put(new JSONObject().put("title", "热门品牌").put("list", list)));
    }

    /** The brand list: every brand of the catalogue, grouped by the first letter of its name in latin letters. */
    static JSONObject allBrands(Store store, Request request) throws Exception {
        java.util.Map<String, JSONArray> groups = new java.util.TreeMap<>();
        for (JSONObject b : items(store, "brands", b -> true)) {
            String en = b.optString("en_name").trim().toUpperCase();
            String letter = !en.isEmpty() && en.charAt(0) >= 'A' && en.charAt(0) <= 'Z' ? en.substring(0, 1) : "#";
            groups.computeIfAbsent(letter, k -> new JSONArray()).put(brandInfo(b));
        }
        JSONArray brand = new JSONArray();
        for (java.util.Map.Entry<String, JSONArray> g : groups.entrySet()) {
            brand.put(new JSONObject().put("order", g.getKey()).put("list", g.getValue()));
        }
        return ShopServer.ok().put("brand", brand);
    }

    /** Goods a page of a brand home's goods. */
    static final int BRAND_PAGE_SIZE = 2;

    /** A brand's goods, best sellers first. */
    static List<JSONObject> brandGoods(Store store, String brandid) throws Exception {
        List<JSONObject> goods = items(store, "goods", g -> g.optString("brandid").equals(brandid));
        sort(goods, "sold", true);
        return goods;
    }

    static JSONArray goodsRows(List<JSONObject> goods) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject g : goods) out.put(CatalogListActions.goodsRow(g).getJSONObject("data"));
        return out;
    }

    /**
     * A brand's home: its head (name, logo, how many goods it sells) and one goods block (template 12) holding the first
     * page of its goods; the block's one tab names the brand, so the next pages come from /goods/list/new.html.
     */
    static JSONObject brandHome(Store store, Request request) throws Exception {
        String brandid = request.param("brandid").isEmpty() ? request.param("param") : request.param("brandid");
        JSONObject b = store.find("brands", "brandid", brandid);
        if (b == null) throw new ShopServer.Refused("品牌不存在");
        List<JSONObject> goods = brandGoods(store, brandid);
        JSONObject head = new JSONObject().put("brandname", b.optString("name")).put("baname", b.optString("name"))
                .put("bpname", b.optString("en_name")).put("brandlogo", b.optString("logo"))
                .put("banner", "http://img.shop.example/brand/banner_" + brandid + ".png")
                .put("description", b.optString("name") + " " + b.optString("en_name"))
                .put("sellingnum", String.valueOf(goods.size())).put("follownum", 0).put("isfollow", "0");
        JSONObject block = new JSONObject().put("type", 12).put("is_show", 1)
                .put("menus", new JSONArray().put(new JSONObject().put("menu_name", "全部商品")
                        .put("menu_param_key", "brandid").put("menu_param", brandid)))
                .put("list", goodsRows(page(goods, 1, BRAND_PAGE_SIZE)));
        return ShopServer.ok().put("head_info", head).put("data", new JSONArray().put(block)).put("share", "");
    }

    /** A further page of a brand's goods (the brand home's load-more). */
    static JSONObject brandGoodsPage(Store store, Request request) throws Exception {
        String brandid = request.param("brandid");
        if (store.find("brands", "brandid", brandid) == null) throw new ShopServer.Refused("品牌不存在");
        return ShopServer.ok().put("list", goodsRows(page(brandGoods(store, brandid), Math.max(1, request.intParam("page", 1)), BRAND_PAGE_SIZE)));
    }

    /**
     * A site's template index (the HK store's when the request names the site "hk"): a banner of its goods' photos and
     * its goods (template 11), each opening the goods; for no site, the pet type's goods that belong to no other site.
     */
    static JSONObject siteIndex(Store store, Request request) throws Exception {
        String site = request.param("epet_site");
        String type = petType(request);
        List<JSONObject> goods = items(store, "goods", g -> g.optString("site").equals(site)
                && (!site.isEmpty() || g.optString("pet_type").equals(type)));
        sort(goods, "sold", true);
        JSONArray banner = new JSONArray();
        JSONArray list = new JSONArray();
        for (JSONObject g : goods) {
            String target = new JSONObject().put("mode", "goods").put("param", g.optString("gid")).toString();
            banner.put(new JSONObject().put("image", g.optString("photo")).put("img_size", "750x300").put("target", target));
            JSONObject b = store.find("brands", "brandid", g.optString("brandid"));
            list.put(new JSONObject().put("image", new JSONObject().put("image", g.optString("photo")).put("img_size", "300x300"))
                    .put("subject", g.optString("subject")).put("sale_price", "¥" + g.optString("price"))
                    .put("text", b == null ? "" : b.optString("name")).put("target", target));
        }
        String title = "hk".equals(site) ? "海外购" : "首页";
        JSONArray datas = new JSONArray().put(new JSONObject().put("type", 1).put("index", 1).put("is_show", 1).put("value", banner))
                .put(new JSONObject().put("type", 11).put("index", 2).put("is_show", 1).put("center_title", title + "好货").put("list", list));
        return ShopServer.ok().put("page_title", title).put("datas", datas)
                .put("search_bar", new JSONObject().put("tip", "搜索" + title + "商品").put("params", site.isEmpty() ? "" : "epet_site=" + site));
    }

    /** The global-buy web page's body (wap host): the overseas site's goods, best sellers first, each opening the goods through the app's bridge. */
    static StringBuilder globalPage(Store store) throws Exception {
        List<JSONObject> goods = items(store, "goods", g -> !g.optString("site").isEmpty());
        sort(goods, "sold", true);
        StringBuilder body = new StringBuilder();
        for (JSONObject g : goods) {
            String target = new JSONObject().put("mode", "goods").put("param", g.optString("gid")).toString().replace("\"", "&quot;");
            body.append("<a href=\"javascript:native.JSCallNativeMethodByJson('").append(target).append("')\"><img src=\"")
                    .append(g.optString("photo")).append("\" width=\"96\"><p>").append(ShopServer.esc(g.optString("subject")))
                    .append("</p><p>¥").append(g.optString("price")).append("</p></a>\n");
        }
        return body;
    }

    // ------------------------------------------------------------------ pet type

    /** The switch sheet: the dog and cat stations (the current one checked), then the user's own pets. */
    static JSONObject petList(Store store, Request request) throws Exception {
        String type = petType(request);
        JSONArray info = new JSONArray();
        for (String[] station : new String[][]{{"dog", "狗狗站"}, {"cat", "猫猫站"}}) {
            info.put(new JSONObject().put("type", "0").put("pet_type", station[0]).put("name", station[1]).put("show_name", station[1])
                    .put("img", "http://img.shop.example/station/" + station[0] + ".png").put("checked", station[0].equals(type) ? 1 : 0));
        }
        JSONObject user = request.user();
        if (user != null) {
            JSONArray pets = store.owned("pets", user);
            for (int i = 0; i < pets.length(); i++) {
                JSONObject pet = pets.getJSONObject(i);
                info.put(new JSONObject().put("type", "1").put("pet_type", pet.optString("pet_type", pet.optString("type")))
                        .put("pet_id", pet.optString("pid", pet.optString("pet_id"))).put("name", pet.optString("name"))
                        .put("show_name", pet.optString("name")).put("img", pet.optString("avatar")));
            }
        }
        return ShopServer.ok().put("petInfo", info)
                .put("manage_pet", new JSONObject().put("target", new JSONObject().put("mode", "myPet").put("param", "")));
    }

    /** Switches the station: dog or cat, kept for a logged-in user. */
    static JSONObject choosePetType(Store store, Request request) throws Exception {
        String type = request.param("pet_type");
        if (!type.equals("dog") && !type.equals("cat")) throw new ShopServer.Refused("请选择狗狗站或猫猫站");
        JSONObject user = request.user();
        if (user != null) {
            JSONObject choice = null;
            JSONArray mine = store.owned("pet_type_choices", user);
            if (mine.length() > 0) choice = mine.getJSONObject(0);
            else choice = store.add("pet_type_choices", new JSONObject().put("uid", user.optString("uid")));
            choice.put("pet_type", type);
        }
        return ShopServer.ok().put("pet_type", type);
    }
}
