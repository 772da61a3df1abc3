/*
 * Stand-in for the shop's API server: the goods lists, brand pages, search and videos of the catalogue area,
 * registered from CatalogActions. A list is the catalogue's goods of the request's pet type, narrowed by its
 * category (with the categories under it), brand, keyword and filters, sorted by its sort and paged.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CatalogListActions {

    /** Goods a page of a goods list. */
    static final int LIST_PAGE_SIZE = 3;

    /** The price ranges the list's price filter offers: id "min-max" (max 0 for none). */
    static final String[][] PRICE_RANGES = {{"0-50", "50元以下"}, {"50-200", "50-200元"}, {"200-0", "200元以上"}};

    private CatalogListActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/goods/list/list.html", "", request -> goodsList(store, request));
        server.on("/goods/list/goodsList.html", "", request -> goodsList(store, request));
        server.on("/goods/list/main.html", "", request -> olderList(store, request));
        server.on("/goods/list/main.html", "Dynamic", request -> olderListPrices(store, request));
        server.on("/goodslist.html", "getHotkeys", request -> hotKeys(store, request));
        server.on("/search/main.html", "suggest", request -> suggest(store, request));
        server.on("/goods/list/menu.html", "", request -> searchTabs(store, request));
        server.on("/goods/list/content.html", "", request -> searchContent(store, request));
        server.on("/goods/list/onlineInquiry.html", "", request -> searchQuestions(store, request));
    }

    // ------------------------------------------------------------------ the rules of a list

    /** The request's value of a list parameter, from itself or from the extend parameters it carries. */
    static String listParam(Map<String, String> params, String name) {
        String value = params.getOrDefault(name, "");
        if (value.isEmpty() && name.equals("cateid")) value = params.getOrDefault("id_param", "");
        return value.trim();
    }

    static String listParam(Request request, String name) {
        return listParam(request.params, name);
    }

    /**
     * The goods a list request selects: pet type (unless a keyword searches all), category with its children, brands
     * (comma list), keyword (in the subject, brand or category name), price ranges ("min-max", comma list) and stock
     * ("1": in stock only), in the order its "orderby" names (sold_desc, price_asc, price_desc, new_desc; else the
     * store's order).
     */
    static List<JSONObject> selectGoods(Store store, Map<String, String> request) throws Exception {
        String type = listParam(request, "pet_type").isEmpty() ? "dog" : listParam(request, "pet_type");
        String keyword = listParam(request, "keyword");
        List<String> cates = CatalogActions.cateTree(store, listParam(request, "cateid"));
        List<String> brands = split(listParam(request, "brandid"));
        List<String> prices = split(listParam(request, "price"));
        boolean inStock = "1".equals(listParam(request, "stock"));
        List<JSONObject> goods = CatalogActions.items(store, "goods", g -> {
            try {
                return (!keyword.isEmpty() || g.optString("pet_type").equals(type))
                        && (cates.isEmpty() || cates.contains(g.optString("cateid")))
                        && (brands.isEmpty() || brands.contains(g.optString("brandid")))
                        && (keyword.isEmpty() || matches(store, g, keyword))
                        && (prices.isEmpty() || prices.stream().anyMatch(p -> inRange(g, p)))
                        && (!inStock || g.optInt("stock") > 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        String order = listParam(request, "orderby");
        CatalogActions.sort(goods, order, order.endsWith("_desc"));
        return goods;
    }

    static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /**
     * Whether the goods' subject, brand, category or a category above it names the keyword: each of its words, a Latin
     * word as it stands, a Chinese one by each of its characters (狗粮 finds the goods of 狗狗主粮).
     */
    static boolean matches(Store store, JSONObject goods, String keyword) throws Exception {
        JSONObject brand = store.find("brands", "brandid", goods.optString("brandid"));
        String text = goods.optString("subject") + " " + (brand == null ? "" : brand.optString("name") + " " + brand.optString("en_name"));
        for (JSONObject cate = store.find("categories", "cateid", goods.optString("cateid")); cate != null; cate = store.find("categories", "cateid", cate.optString("parent"))) {
            text += " " + cate.optString("name");
        }
        text = text.toLowerCase();
        for (String word : keyword.toLowerCase().split("\\s+")) {
            if (word.matches("[\\x00-\\x7f]*")) {
                if (!text.contains(word)) return false;
            } else {
                for (char c : word.toCharArray()) if (text.indexOf(c) < 0) return false;
            }
        }
        return true;
    }

    static boolean inRange(JSONObject goods, String range) {
        String[] bounds = range.split("-");
        double price = CatalogActions.price(goods);
        try {
            double min = Double.parseDouble(bounds[0]);
            double max = bounds.length > 1 ? Double.parseDouble(bounds[1]) : 0;
            return price >= min && (max <= 0 || price < max);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ goods list

    /** A goods as a list row (template 1002) reads it. */
    static JSONObject goodsRow(JSONObject g) throws Exception {
        return new JSONObject().put("type", "1002").put("data", new JSONObject().put("gid", g.optString("gid"))
                .put("subject", g.optString("subject")).put("photo", CatalogActions.image(g.optString("photo"), "300,300"))
                .put("sale_price", g.optString("price")).put("market_price", g.optString("market_price"))
                .put("sold", "已售" + g.optInt("sold")).put("has_scan_buy", g.optInt("stock") > 0 ? 1 : 0)
                .put("target", new JSONObject().put("mode", "goods").put("param", g.optString("gid"))));
    }

    /**
     * The goods list (GoodsListActivity and the search list): a page of the selected goods, the sorts (their params
     * are what the next request sends as orderby) and the filters of the goods of the category or keyword (brands, price
     * ranges, stock), the ones the request chose checked.
     */
    static JSONObject goodsList(Store store, Request request) throws Exception {
        int page = Math.max(1, request.intParam("page", 1));
        List<JSONObject> goods = selectGoods(store, request.params);
        int pages = (goods.size() + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE;
        JSONArray lists = new JSONArray();
        for (JSONObject g : CatalogActions.page(goods, page, LIST_PAGE_SIZE)) lists.put(goodsRow(g));
        JSONObject data = new JSONObject().put("total_goods_count", goods.size()).put("total_page_count", pages)
                .put("has_more", page < pages ? 1 : 0).put("menu_text", "商品(" + goods.size() + ")");
        if (!"1".equals(request.param("number_only"))) {
            data.put("lists", lists).put("condition_one_list", sorts(listParam(request, "orderby")))
                    .put("condition_second_list", filters(store, request));
        }
        JSONObject answer = ShopServer.ok().put("data", data)
                .put("request_param", new JSONObject().put("cateid", listParam(request, "cateid")).put("keyword", listParam(request, "keyword")));
        if (goods.isEmpty() && page == 1) answer.put("empty_desc", "没有找到相关商品");
        return answer;
    }

    /** A goods as a row of the older goods list (ActivityGoodsList) reads it. */
    static JSONObject olderRow(JSONObject g) throws Exception {
        return new JSONObject().put("gid", g.optString("gid")).put("subject", g.optString("subject")).put("photo", g.optString("photo"))
                .put("sale_price", g.optString("price")).put("market_price", g.optString("market_price"))
                .put("sold", "已售" + g.optInt("sold")).put("stock", g.optInt("stock"));
    }

    /**
     * The older goods list (ActivityGoodsList): a page of the goods its request selects, a first request's category or
     * keyword given in the search_param of its extend_pam; the count and pages, and the category and keyword listed, which
     * its next pages send (number_only: the count alone).
     */
    static JSONObject olderList(Store store, Request request) throws Exception {
        Map<String, String> params = new LinkedHashMap<>(request.params);
        JSONObject search = request.param("extend_pam").startsWith("{") ? new JSONObject(request.param("extend_pam")).optJSONObject("search_param") : null;
        for (java.util.Iterator<String> keys = search == null ? java.util.Collections.emptyIterator() : search.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (listParam(params, key).isEmpty()) params.put(key, search.optString(key));
        }
        List<JSONObject> goods = selectGoods(store, params);
        JSONObject answer = ShopServer.ok().put("total_count", goods.size()).put("total_page", (goods.size() + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE)
                .put("cateid", listParam(params, "cateid")).put("keyword", listParam(params, "keyword"))
                .put("sort_rank", sorts(listParam(params, "orderby")));
        if ("1".equals(request.param("number_only"))) return answer;
        JSONArray list = new JSONArray();
        for (JSONObject g : CatalogActions.page(goods, Math.max(1, request.intParam("page", 1)), LIST_PAGE_SIZE)) list.put(olderRow(g));
        return answer.put("list", list);
    }

    /** The older goods list's current prices and stock of the goods it shows (gids). */
    static JSONObject olderListPrices(Store store, Request request) throws Exception {
        JSONArray list = new JSONArray();
        for (String gid : split(request.param("gids"))) {
            if (store.goods(gid) != null) list.put(olderRow(store.goods(gid)));
        }
        return ShopServer.ok().put("list", list);
    }

    static JSONObject sortItem(String item, String orderby, String current) throws Exception {
        return new JSONObject().put("item", item).put("short_name", item).put("value", orderby)
                .put("param", new JSONObject().put("orderby", orderby).toString()).put("checked", orderby.equals(current) ? 1 : 0);
    }

    /** The list's sorts: 综合 (store order, newest), 销量, 价格 (up, down). */
    static JSONArray sorts(String current) throws Exception {
        if (current.isEmpty()) current = "default";
        return new JSONArray()
                .put(new JSONObject().put("title", "综合").put("type", "default")
                        .put("list", new JSONArray().put(sortItem("综合", "default", current)).put(sortItem("新品", "new_desc", current))))
                .put(new JSONObject().put("title", "销量").put("type", "sold").put("list", new JSONArray().put(sortItem("销量", "sold_desc", current))))
                .put(new JSONObject().put("title", "价格").put("type", "price")
                        .put("list", new JSONArray().put(sortItem("价格从低到高", "price_asc", current)).put(sortItem("价格从高到低", "price_desc", current))));
    }

    /** The filters of a list: the brands of its goods before filtering, price ranges and stock; chosen rows checked. */
    static JSONArray filters(Store store, Request request) throws Exception {
        Map<String, String> unfiltered = new LinkedHashMap<>(request.params);
        unfiltered.remove("brandid");
        unfiltered.remove("price");
        unfiltered.remove("stock");
        List<String> chosenBrands = split(listParam(request, "brandid"));
        List<String> chosenPrices = split(listParam(request, "price"));
        Map<String, JSONObject> brands = new LinkedHashMap<>();
        for (JSONObject g : selectGoods(store, unfiltered)) {
            JSONObject b = store.find("brands", "brandid", g.optString("brandid"));
            if (b != null) brands.put(b.optString("brandid"), b);
        }
        JSONArray letters = new JSONArray();
        JSONArray hot = new JSONArray();
        for (JSONObject b : brands.values()) {
            int checked = chosenBrands.contains(b.optString("brandid")) ? 1 : 0;
            letters.put(new JSONObject().put("letter", b.optString("en_name").substring(0, 1).toUpperCase())
                    .put("items", new JSONArray().put(new JSONObject().put("id", b.optString("brandid")).put("name", b.optString("name")).put("checked", checked))));
            hot.put(new JSONObject().put("id", b.optString("brandid")).put("name", b.optString("name")).put("checked", checked));
        }
        JSONArray priceRows = new JSONArray();
        for (String[] range : PRICE_RANGES) {
            priceRows.put(new JSONObject().put("id", range[0]).put("name", range[1]).put("checked", chosenPrices.contains(range[0]) ? 1 : 0));
        }
        return new JSONArray()
                .put(new JSONObject().put("name", "品牌").put("varname", "brandid").put("is_quick", 1).put("rows", letters).put("hot_rows", hot))
                .put(new JSONObject().put("name", "价格").put("varname", "price").put("is_quick", 1).put("rows", priceRows))
                .put(new JSONObject().put("name", "仅看有货").put("varname", "stock").put("is_quick", 0)
                        .put("rows", new JSONArray().put(new JSONObject().put("id", "1").put("name", "仅看有货")
                                .put("checked", "1".equals(listParam(request, "stock")) ? 1 : 0))));
    }

    // ------------------------------------------------------------------ search

    /** A target that opens the goods list of a keyword. */
    static JSONObject keywordTarget(String keyword) throws Exception {
        return new JSONObject().put("mode", "goods_list_v4").put("param", new JSONObject()
                .put("search_param", new JSONObject().put("keyword", keyword)).put("search_keyword", keyword).toString());
    }

    /** The search page's hot words of the pet type. */
    static JSONObject hotKeys(Store store, Request request) throws Exception {
        String type = CatalogActions.petType(request);
        JSONArray list = new JSONArray();
        for (JSONObject w : CatalogActions.items(store, "search_words", w -> w.optString("pet_type").equals(type))) {
            list.put(new JSONObject().put("words", w.optString("words")).put("is_hot", w.optInt("is_hot"))
                    .put("target", keywordTarget(w.optString("words"))));
        }
        return ShopServer.ok().put("list", list).put("list_flag", 1);
    }

    /** Suggestions for the typed text: the hot words and goods subjects that hold it, each with its goods count. */
    static JSONObject suggest(Store store, Request request) throws Exception {
        String kw = request.param("kw").trim();
        JSONArray base = new JSONArray();
        if (!kw.isEmpty()) {
            List<String> words = new ArrayList<>();
            for (JSONObject w : CatalogActions.items(store, "search_words", w -> w.optString("words").contains(kw))) words.add(w.optString("words"));
            for (JSONObject g : CatalogActions.items(store, "goods", g -> g.optString("subject").contains(kw))) words.add(g.optString("subject"));
            for (String w : new java.util.LinkedHashSet<>(words)) {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("keyword", w);
                int n = selectGoods(store, params).size();
                if (n > 0) base.put(new JSONObject().put("title", w).put("text", "约" + n + "件商品").put("target", keywordTarget(w)));
            }
        }
        return ShopServer.ok().put("data", new JSONObject().put("base", base).put("content", new JSONArray()));
    }

    /** Whether a text holds each word of the keyword (a Chinese word by each of its characters, as goods match). */
    static boolean textMatches(String text, String keyword) {
        text = text.toLowerCase();
        for (String word : keyword.toLowerCase().trim().split("\\s+")) {
            if (word.matches("[\\x00-\\x7f]*")) {
                if (!text.contains(word)) return false;
            } else {
                for (char c : word.toCharArray()) if (text.indexOf(c) < 0) return false;
            }
        }
        return true;
    }

    /** The content (posts) whose title or text holds the keyword, newest first. */
    static List<JSONObject> contentOf(Store store, String keyword) throws Exception {
        List<JSONObject> posts = CatalogActions.items(store, "posts",
                p -> !keyword.trim().isEmpty() && textMatches(p.optString("title") + " " + p.optString("describe"), keyword));
        posts.sort((a, b) -> b.optString("times").compareTo(a.optString("times")));
        return posts;
    }

    /** The goods questions whose question, answer or goods hold the keyword, latest first. */
    static List<JSONObject> questionsOf(Store store, String keyword) throws Exception {
        List<JSONObject> out = CatalogActions.items(store, "questions", q -> {
            JSONObject g;
            try {
                g = store.goods(q.optString("gid"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return !keyword.trim().isEmpty() && textMatches(q.optString("question") + " " + q.optString("reply")
                    + " " + (g == null ? "" : g.optString("subject")), keyword);
        });
        out.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return out;
    }

    /** The search result page's tabs: goods, content and questions, each with how many the keyword finds. */
    static JSONObject searchTabs(Store store, Request request) throws Exception {
        String keyword = request.param("keyword");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keyword", keyword);
        return ShopServer.ok().put("data", new JSONObject().put("menu", new JSONArray()
                .put(new JSONObject().put("text", "商品(" + selectGoods(store, params).size() + ")"))
                .put(new JSONObject().put("text", "内容(" + contentOf(store, keyword).size() + ")"))
                .put(new JSONObject().put("text", "问大家(" + questionsOf(store, keyword).size() + ")"))));
    }

    /** A page of rows (template 1002) over a found list, or its count alone (number_only), or the empty note. */
    static JSONObject searchPage(Request request, List<JSONObject> found, java.util.function.Function<JSONObject, JSONObject> row,
                                 String empty, String tab) throws Exception {
        int page = Math.max(1, request.intParam("page", 1));
        int pages = (found.size() + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE;
        JSONObject data = new JSONObject().put("total_goods_count", found.size()).put("has_more", page < pages ? 1 : 0)
                .put("menu_text", tab + "(" + found.size() + ")"); // the tab's title with the count
        JSONObject answer = ShopServer.ok().put("data", data);
        if ("1".equals(request.param("number_only"))) return answer;
        JSONArray lists = new JSONArray();
        for (JSONObject item : CatalogActions.page(found, page, LIST_PAGE_SIZE)) lists.put(new JSONObject().put("type", 1002).put("data", row.apply(item)));
        data.put("lists", lists).put("condition_one_list", new JSONArray()).put("condition_second_list", new JSONArray());
        if (found.isEmpty()) answer.put("empty_desc", empty);
        return answer;
    }

    /** The search's content tab: the posts the keyword finds, each opening the post. */
    static JSONObject searchContent(Store store, Request request) throws Exception {
        return searchPage(request, contentOf(store, request.param("keyword")), p -> {
            try {
                JSONObject a = store.find("content_authors", "uid", p.optString("author"));
                JSONObject user = new JSONObject().put("username", a == null ? "" : a.optString("username"))
                        .put("avatar", CatalogActions.image(a == null ? "" : a.optString("avatar"), "100x100"))
                        .put("target", new JSONObject().put("mode", "mengzhua_personhome").put("param", p.optString("author")));
                return new JSONObject().put("title", p.optString("title")).put("viewnums", String.valueOf(p.optInt("views")))
                        .put("cover", CatalogActions.image(p.optString("cover"), "300x300")).put("user", user).put("is_video", 0)
                        .put("is_essence", "0").put("target", new JSONObject().put("mode", "mengzhua_comments")
                                .put("param", new JSONObject().put("articleId", p.optString("id")).put("type", "1").toString()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "没有找到相关内容", "内容");
    }

    /** The search's questions tab: the goods questions the keyword finds, each opening its goods' questions. */
    static JSONObject searchQuestions(Store store, Request request) throws Exception {
        return searchPage(request, questionsOf(store, request.param("keyword")), q -> {
            try {
                return new JSONObject().put("detail", q.optString("question")).put("username", q.optString("username"))
                        .put("userPhoto", "http://img.shop.example/user/" + q.optString("uid") + ".png")
                        .put("statusName", q.optString("reply").isEmpty() ? "待回答" : "已回答").put("right_top_text", q.optString("time"))
                        .put("target", GoodsActions.target("goods_asks?gid=" + q.optString("gid"), q.optString("gid")));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "没有找到相关问题", "问大家");
    }
}
