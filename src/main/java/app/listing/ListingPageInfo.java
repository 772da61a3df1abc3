/*
 * Holds the state of a paged goods listing: category, keyword, site, sort and filter choices, a
 * two-ended price range, the current page and the totals the server reports, plus tracking and
 * empty-result data. applyJson fills most fields from a response object, and getters expose them.
 * Page position changes only through setPage and nextPage, which applyJson never touches, so a
 * caller can reload data without losing its place. Price bounds are kept as two unordered values
 * and put in order only when read.
 */
package app.listing;

import org.json.JSONObject;

public class ListingPageInfo {
    /**
     * Starts empty and is replaced on each applyJson with the "window" value, or with an empty
     * string when the key is absent.
     */
    private String window = "";

    public String getWindow() {
        return window;
    }

    //分类id
    private String cateId = "";
    //加载的第几页
    private int page = 1;
    //一共有多少页
    private int totalPages = 1;

    public String getCateId() {
        return cateId;
    }

    public int getPage() {
        return page;
    }

    public JSONObject getPageTag() {
        return pageTag;
    }

    //EpetPagetag的json数据
    private JSONObject pageTag;

    public String getEpetSite() {
        return epetSite;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getTagFilter() {
        return tagFilter;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the larger of the two price values, whichever setter supplied it; for example
     * priceOne 200 and priceTwo 50 gives 200. Equal values return priceTwo, which is the same
     * number, and both are 0 until set.
     */
    public double getMaxPrice() {
        if (this.priceOne <= this.priceTwo) {
            return this.priceTwo;
        } else {
            return this.priceOne;
        }
    }


    /**
     * Mirror of getMaxPrice: with priceOne 200 and priceTwo 50 the result is 50, so callers need
     * not set the bounds in order.
     */
    public double getMinPrice() {
        if (this.priceOne <= this.priceTwo) {
            return this.priceOne;
        } else {
            return this.priceTwo;
        }

    }

    private String epetSite = "";
    //排序方式
    private String sortKey = "";
    //过滤条件
    private String tagFilter = "";
    //关键字
    private String keyword = "";
    //可选价格区间中的第一个
    private double priceOne = 0;
    //可选价格区间中的第二个
    private double priceTwo = 0;

    public String getBrandName() {
        return brandName;
    }

    private String brandName = "";

    public JSONObject getSensor() {
        return sensor;
    }

    //埋点
    private JSONObject sensor;

    public String getNoGoodsTip() {
        return noGoodsTip;
    }

    //无商品提示
    private String noGoodsTip = "";

    public int getTotalCount() {
        return totalCount;
    }

    //商品总数
    private int totalCount = 0;

    public int getTotalPages() {
        return totalPages;
    }


    public void setPriceOne(double priceOne) {
        this.priceOne = priceOne;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSensor(JSONObject sensor) {
        this.sensor = sensor;
    }


    public void setNoGoodsTip(String noGoodsTip) {
        this.noGoodsTip = noGoodsTip;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * org.json optString yields an empty string, optInt yields 0 and optJSONObject yields null for
     * a missing key, so every field read here is overwritten even when the response lacks it.
     * Page, prices and brand name are left as they were.
     */
    public void applyJson(JSONObject json) {
        // Sort and filter are cleared before the new data is read, so a reload does not keep the
        // previous choice.
        setTagFilter("");
        setSortKey("");
        setWindow(json.optString("window"));

        setNoGoodsTip(json.optString("no_goods_tip"));
        setCateId(json.optString("cateid"));
        setKeyword(json.optString("keyword"));
        setEpetSite(json.optString("epet_site"));
        setTotalCount(json.optInt("total_count"));
        setTotalPages(json.optInt("total_page"));
        setPageTag(json.optJSONObject("epetPageTag"));
        setSensor(json.optJSONObject("sensor"));
        // applyAutoCorrect runs exactly once per applyJson: with the params object when
        // auto_correct_tips exists and has a params key, and with null otherwise. The base hook
        // does nothing with it.
        JSONObject autoCorrect = null;
        if (json.has("auto_correct_tips")) {
            autoCorrect = json.optJSONObject("auto_correct_tips");
            if (autoCorrect.has("params")) {
                applyAutoCorrect(autoCorrect.optJSONObject("params"));
            } else {
                applyAutoCorrect(null);
            }
        } else {
            applyAutoCorrect(null);
        }
    }

    //默认不处理纠错参数
    public void applyAutoCorrect(JSONObject json) {

    }

    public void setWindow(String window) {
        this.window = window;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Adds one and nothing more; no bound against totalPages is applied here.
     */
    public void nextPage() {
        page += 1;
    }


    public void setPageTag(JSONObject pageTag) {
        this.pageTag = pageTag;
    }

    public void setEpetSite(String epetSite) {
        this.epetSite = epetSite;
    }


    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }


    public void setTagFilter(String tagFilter) {
        this.tagFilter = tagFilter;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void setPriceTwo(double priceTwo) {
        this.priceTwo = priceTwo;
    }
}
