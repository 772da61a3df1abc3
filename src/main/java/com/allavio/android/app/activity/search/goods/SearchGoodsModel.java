/*
 * Drives the search goods list: it builds request parameters, sends list, count, cart and
 * ad-cancel requests through NewGoodsListAPIForGoods, and turns the replies into template rows, a
 * sort bar and filter selectors for the presenter. Every request carries one of the private
 * request codes, and the OnPostResultListener callbacks switch on that code to pick a handler. A
 * list reply is kept as raw JSON in result_static; when it carries non-empty gids, a dynamic
 * request follows (plus one more when has_international is 1), each reply is merged into
 * result_static, and only then does analyzeData parse the combined text. Selected filters are
 * flattened into mFilterParamsMap by saveChoosedFilterParams, and formatParamsForHttp merges that
 * map with the external and no-data maps into mParamsCommon before a request is sent. Paging lives
 * in mParams: page 0 or 1 replaces the rows and rebuilds the sort bar, and later pages append
 * rows.
 */
package com.allavio.android.app.activity.search.goods;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1003;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1004;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1005;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1006;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1010;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1011;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods;
import com.allavio.android.app.goods.list.mvp.entity.EntityGoodsListParamsForGoods;
import com.allavio.android.app.goods.otto.UpdateGoodsListFilterCountEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.config.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonMerger;
import app.util.LogUtils2;
import app.util.StringUtils;

/**
 * 搜索商品列表的model层
 */
public class SearchGoodsModel extends BasicModel<ISearchGoodsContract.Model> implements OnPostResultListener {
    /**
     * Taken from data.menu_text on every successful list reply that has a data object; public so
     * callers read it directly.
     */
    public String menu_text;
    /**
     * Request IDs passed with each API call and handed back to the result callbacks to choose a
     * handler, so each must stay distinct.
     */
    private final int GET_GOODS_CODE = 1;
    private final int GET_GOODS_DYNAMIC_CODE = 2;
    private final int GET_GOODS_COUNT_CODE = 3;
    private final int CANCEL_ADVERTISING_CODE=4;
    private final int GET_CART_CODE = 5;

    /**
     * Kept as the concrete presenter so its view, showLoading and refresh calls can be reached.
     */
    private SearchGoodsPresenter mModelView;

    /** 模块数据*/
    public ArrayList<EntitySortRankInfoForGoods> mSortInfos;
    /**
     * Rows shown in the list. getInfos returns this same list, so clearing or appending here
     * changes what the adapter sees.
     */
    private ArrayList<BasicTemplateEntity> mGoodsInfos;
    /**
     * Second-level filter selectors; mBrandDataInSelectorIndex and mQuickSelectIndex hold
     * positions in the list built by parserFilterDatas.
     */
    private ArrayList<EntityGoodsListSelectorForGoods> mSelectInfos;

    /** 是否改变过选中的过滤器数据*/
    private boolean isChangedSelectorInfos = true;
    /**
     * Committed filter values keyed by selector varname, rebuilt by saveChoosedFilterParams and
     * merged first into mParamsCommon.
     */
    public HashMap<String, String> mFilterParamsMap;
    /**
     * Filters still being edited; sent only by httpSelectItemTempGetCount to preview a count.
     */
    public HashMap<String, String> mFilterParamsMapTemp;
    /**
     * Reset to null by every analyzeData run that lacks the key, so an older value does not carry
     * over.
     */
    private JSONArray pet_type_recommend;
    private EntityGoodsListParamsForGoods mParams;
    /**
     * Set from a list reply; when it is 1, the first dynamic merge triggers one extra request and
     * sets it back to 0.
     */
    private int has_international;
    /**
     * Rebuilt by formatParamsForHttp before most requests from three maps; on a shared key the
     * later map wins, in the order filters, external, no-data.
     */
    private HashMap<String, String> mParamsCommon;
    /**
     * Extra parameters sent only by httpGetGoodsListBySearch.
     */
    private HashMap<String, String> searchParamsMap;
    /**
     * Request parameters echoed by the server in the last parsed reply and sent back with the
     * httpInitData-style calls.
     */
    private HashMap<String, String> request_param;
    /**
     * Name/value pairs filled by formatNoDataParams; merged last into mParamsCommon and sent alone
     * by httpGetGoodsListBySite.
     */
    private HashMap<String, String> noDataParamsMap;
    /**
     * Parameters from formatExternalParams, with keyword and cateid already moved into mParams.
     */
    private HashMap<String, String> externalParamsMap;
    /**
     * Rebuilt on each list reply; an absent array leaves it empty.
     */
    private ArrayList<String> recommendWords;

    /** 品牌筛选数据在列表中的位置*/
    private int mBrandDataInSelectorIndex;
    private NewGoodsListAPIForGoods mGoodsListApiForGoods;

    /** 快捷筛选在筛选列表中的位置，-1表示无数据*/
    private final int[] mQuickSelectIndex = new int[4];

    /** 当前排序参数*/
    private String mCurrentSortModel;
    /**
     * Default title until generateSortModel overwrites it with a sort entry's short name.
     */
    private String mCurrentSortModelTitle = "def_desc";
    /**
     * Holds the second sort entry's select value when that entry is checked and its type is not
     * "sold", otherwise empty.
     */
    private String mCurrentSortTemp = "";
    /**
     * Position in mSortInfos whose children setCheckedTabChild updates; set by setClickSortIndex.
     */
    private int mCurrentClickPosition = 0;
    /**
     * Raw list reply; after a dynamic merge it holds the merged JSON. isHasData tests it, and a
     * parse error sets it to null.
     */
    private String result_static;
    private String result_dynamic;
    /**
     * Goods-id text from the list reply that keys the dynamic request; clearData empties it on the
     * first page.
     */
    private String gids;
    /**
     * False only while the extra dynamic request is pending; it mutes ResultFinal and lets a
     * failed dynamic request fall back to analyzeData.
     */
    private boolean isCanJumpNoData = true;
    private EntityGoodsListCart listCartData = null;
    private int hasMore = 0;
    /**
     * Shared by templateDataHandler for every Gson-parsed row.
     */
    private final Gson gson;
    /**
     * All collections are created here so later clear calls need no null checks; every
     * quick-select slot and the brand index start at -1, meaning none.
     */
    public SearchGoodsModel(@NonNull SearchGoodsPresenter modelView) {
        super(modelView);
        mModelView = modelView;
        mParams = new EntityGoodsListParamsForGoods();
        mGoodsListApiForGoods = new NewGoodsListAPIForGoods();
        mGoodsInfos = new ArrayList<>();
        mSortInfos = new ArrayList<>();
        mSelectInfos = new ArrayList<>();
        mBrandDataInSelectorIndex = -1;
        mQuickSelectIndex[0] = -1;
        mQuickSelectIndex[1] = -1;
        mQuickSelectIndex[2] = -1;
        mQuickSelectIndex[3] = -1;
        mFilterParamsMap = new HashMap<>();
        mFilterParamsMapTemp = new HashMap<>();
        mParamsCommon = new HashMap<>();
        searchParamsMap= new HashMap<>();
        request_param = new HashMap<>();
        noDataParamsMap= new HashMap<>();
        externalParamsMap=new HashMap<>();
        recommendWords = new ArrayList<>();
        gson=new Gson();
    }

    /** 解析数据*/
    private void analyzeData(){
        try {
            // Set back to true so ResultFinal handles the empty state again once the extra dynamic
            // request has been answered.
            isCanJumpNoData = true;
            JSONObject obj = new JSONObject(result_static);
            JSONObject data = obj.getJSONObject("data");

            // 解析分页信息和搜索参数
            mParams.parse(obj);

            // The search tracking event is sent only for page 0 or 1, not when loading more.
            if (getModelView()!=null&& mParams.getCurrentPage()<2){
                getModelView().sensorsSearchRequest();
            }

            // 解析商品列表
            formatGoodsList(data, mParams.getCurrentPage());

            // The sort bar is built only on the first page, so later pages keep the bar the user
            // is already using.
            if (mParams.getCurrentPage() < 2) {

                formatSortRank(data.optJSONArray("condition_one_list"));

            }

            // Selectors are replaced only when the reply carries them; a reply without the key
            // keeps the current filters.
            if (data.has("condition_second_list")) {
                parserFilterDatas(data.optJSONArray("condition_second_list"));
            }

            if (data.has("pet_type_recommend")){
                pet_type_recommend = data.optJSONArray("pet_type_recommend");
            }else {
                pet_type_recommend = null;
            }

            // A missing request_param keeps the previous map, which is sent again with the next
            // request.
            if (obj.has("request_param")) {
                formatRequestParam(obj.getString("request_param"));
            }

            formatRecommendWords(obj.optJSONArray("recommend_words"));

            // Tells the presenter which page was parsed so it can either replace or append on
            // screen.
            if (getModelView()!=null){
                getModelView().analysisGoodsListComplete(mParams.getCurrentPage());
            }

        } catch (JSONException e) {
            // Any JSON error here empties the list and refreshes the adapter rather than showing
            // half-parsed rows.
            clearGoodsInfoList();
        }
    }

    /**
     * Only page 0 or 1 wipes gids and rows; a failed or empty later page keeps what was already
     * loaded.
     */
    private void clearData() {
        if (mParams.getCurrentPage() < 2) {
            gids = "";
            clearGoodsInfoList();
        }

    }

    /**
     * 清空数据
     */
    private void clearGoodsInfoList() {
        if (mGoodsInfos != null) {
            mGoodsInfos.clear();
            // Refreshes at once so the adapter never points at rows that were just removed.
            mModelView.getMvpView().refreshRecyclerViewAdapter();
        }
    }

    /**
     * 一个过滤器Params转到PostParams
     * @param itemSelectorInfo 一个过滤器
     * @param target 目标PostParams
     */
    private void formatFilters2PostParams(EntityGoodsListSelectorForGoods itemSelectorInfo, @NonNull HashMap<String, String> target) {
        // A brand selector contributes the values of its checked letter rows, any other selector
        // the ids of its checked rows; the collected strings are joined with ',' under the
        // selector's varname, so checked ids 12 and 35 give one value built from both.
        if (itemSelectorInfo == null) {
            return;
        }
        String params = "";
        List<String> temp = new ArrayList<>();
        if (itemSelectorInfo.isBrand()) {
            List<EntityValuelabel> brandParams = itemSelectorInfo.getRows_brand_letter();
            if (brandParams != null && !brandParams.isEmpty()) {
                for (EntityValuelabel itemBrandParams : brandParams) {
                    if (itemBrandParams.isCheck()) {
                        temp.add(itemBrandParams.getValue());
                    }
                }
            }
        } else {
            List<EntityGoodsListSelectorRowForGoods> normalParams = itemSelectorInfo.getRows();
            if (normalParams != null && !normalParams.isEmpty()) {
                for (EntityGoodsListSelectorRowForGoods itemNormalParams : normalParams) {
                    if (itemNormalParams.isCheck()) {
                        temp.add(itemNormalParams.getId());
                    }
                }
            }
        }

        params = StringUtils.joinList(temp, ',');
        // Nothing is written when no row is checked, so the selector's key is absent rather than
        // empty.
        if (!TextUtils.isEmpty(params)) {
            target.put(itemSelectorInfo.getVarname(), params);
        }
    }
    /** 格式化商品数据*/
    private void formatGoodsList(@NonNull JSONObject jsonObject, int currentPage) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("lists");
            // A missing "lists" key throws and lands in the catch below, while an empty array
            // returns before the clear, so existing rows stay in both cases.
            if (jsonArray == null || jsonArray.length() == 0) {
                return;
            }

            // Page 0 or 1 replaces the rows; higher pages append to them.
            if (currentPage <= 1) {
                clearGoodsInfoList();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // Empty objects are skipped; an object without "type" throws, which ends parsing
                // of the rest of this page.
                if (item.length() == 0) {
                    continue;
                }
                int type = item.getInt("type");
                // Each known type code maps to its template class and unknown codes are skipped;
                // only 1002 rows go through fastjson so their tags can be read from the raw data.
                switch (type) {
                    case 1001:
                        templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1001(),item);
                        break;
                    case 1002:
                        templateDataHandlerByFastJson(mGoodsInfos,new GoodsListTemplateEntity1002(),item);
                        break;
                    case 1003:
                        // Turns off the line flag on the previous row when it is a 1002 row,
                        // before this row is appended after it.
                        setLineShowOrHide(i);
                        templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1003(),item);
                        break;
                    case 1004:
                        setLineShowOrHide(i);
                        templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1004(),item);
                        break;
                    case 1005:
                        templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1005(),item);
                        break;
                    case 1006:
                        // A 1006 row is added only when the list already has rows and the last one
                        // is not 1006, so it is never first and never repeated back to back; for
                        // example, an incoming 1006 after a 1006 is dropped.
                        if (mGoodsInfos.size() > 0) {
                            if (type != mGoodsInfos.get(mGoodsInfos.size() - 1)
                                    .getItemType()) {
                                setLineShowOrHide(i);
                                templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1006(),item);
                            }
                        }
                        break;
                    case 1010:
                        templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1010(),item);
                        break;
                    case 1011:
                        templateDataHandler(gson,mGoodsInfos,new GoodsListTemplateEntity1011(),item);
                        break;

                }
            }
        } catch (JSONException e) {

        }
    }


    /**
     * 一个Params转到PostParams
     * @param source 原始Params
     * @param target 目标PostParams
     */
    private void formatParams2PostParams(HashMap<String, String> source, @NonNull HashMap<String, String> target) {
        // Copies every entry into target, overwriting any value already stored under the same key.
        if (source == null || source.isEmpty()) return;
        for (String key : source.keySet()) {
            target.put(key, source.get(key));
        }
    }

    /** 重组参数以备HTTP请求*/
    private void formatParamsForHttp() {
        // Runs first so mCurrentSortModel reflects the checked sort entry before the request uses
        // it.
        generateSortModel();
        if (mParamsCommon == null) {
            mParamsCommon = new HashMap<>();
        } else {
            mParamsCommon.clear();
        }

        // Merge order matters: if filters and no-data params both hold a key, the no-data value is
        // the one sent.
        formatParams2PostParams(mFilterParamsMap, mParamsCommon);
        formatParams2PostParams(externalParamsMap, mParamsCommon);
        formatParams2PostParams(noDataParamsMap,mParamsCommon);
    }

    private void formatRecommendWords(@Nullable JSONArray array) {
        // Cleared first so a reply without the array leaves no stale words.
        recommendWords.clear();
        if (array == null || array.length() <= 0) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            recommendWords.add(array.optString(i));
        }
    }
    /**
     * The custom deserializer keeps each top-level value as its raw JsonElement in a HashMap
     * instead of converting it; a null parse becomes an empty map, and a parse exception leaves
     * the previous map in place.
     */
    private void formatRequestParam(String string){
        Gson gson = new GsonBuilder().registerTypeAdapter(
                new TypeToken<Map<String, Object>>() {}.getType(),
                new JsonDeserializer<Map<String, Object>>() {
                    @Override
                    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        Map<String, Object> treeMap = new HashMap<>();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            treeMap.put(entry.getKey(), entry.getValue());
                        }
                        return treeMap;
                    }
                }
        ).create();
        try {
            request_param = gson.fromJson(string, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (request_param == null) {
                request_param = new HashMap<>();
            }
        }catch (Exception e){

        }
    }
    /** 解析排序条件列表*/
    private void formatSortRank(@Nullable JSONArray jsAScreen) {
        // Rebuilt from scratch, one sort entity per JSON entry in server order.
        mSortInfos.clear();
        if (jsAScreen == null || jsAScreen.length() <= 0||isHasSort()) {
            return;
        }
        for (int i = 0; i < jsAScreen.length(); i++) {
            mSortInfos.add(new EntitySortRankInfoForGoods(jsAScreen.optJSONObject(i)));
        }
    }

    /** 解析二级筛选的列表*/
    private void parserFilterDatas(@Nullable JSONArray jsAScreen) {
        mSelectInfos.clear();

        // Marks selectors as new so the view can rebuild its filter panel.
        isChangedSelectorInfos = true;

        // All positions are reset before parsing, so an empty list leaves no quick or brand
        // selector behind.
        mQuickSelectIndex[0] = -1;
        mQuickSelectIndex[1] = -1;
        mQuickSelectIndex[2] = -1;
        mQuickSelectIndex[3] = -1;
        mBrandDataInSelectorIndex = -1;
        if (jsAScreen == null || jsAScreen.length() <= 0) {
            // The presenter is told on the empty path too, so the filter panel is updated either
            // way.
            if (getModelView()!=null){
                getModelView().analysisFilterComplete();
            }
            return;
        }
        // Starts at -1 so the first quick selector lands in slot 0; only the first four are
        // recorded, so quick flags at positions 1, 3, 4, 6 and 7 give slots [1, 3, 4, 6] and 7 is
        // left out.
        int quickCount = -1;
        for (int i = 0; i < jsAScreen.length(); i++) {
            JSONObject item = jsAScreen.optJSONObject(i);
            // If several entries are named brandid, the last one's position is kept.
            if ("brandid".equals(item.optString("varname"))) {
                mBrandDataInSelectorIndex = i;
            }
            mSelectInfos.add(i, new EntityGoodsListSelectorForGoods(item));
            if (item.optInt("is_quick") == 1) {
                quickCount++;
                if (quickCount < mQuickSelectIndex.length) {
                    mQuickSelectIndex[quickCount] = i;
                }
            }
        }
        if (getModelView()!=null){
            getModelView().analysisFilterComplete();
        }
    }

    /**
     * Turns off the line flag of the current last row when it is a 1002 entity; other row types
     * are left as they are.
     */
    private void setLineShowOrHide(int index) {
        if (!mGoodsInfos.isEmpty()) {
            BasicTemplateEntity entity = mGoodsInfos.get(mGoodsInfos.size() - 1);
            if (entity != null && entity instanceof GoodsListTemplateEntity1002) {
                ((GoodsListTemplateEntity1002) entity).setShowLine(false);
            }
        }
    }

    /**
     * 七种模板类型的数据处理，反射的方式
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(Gson gson, ArrayList<BasicTemplateEntity> templates, BasicTemplateEntity entity, JSONObject object){
        // Only the runtime class of the entity argument is used, as the Gson target type. A row
        // with an empty type string is dropped; otherwise the string is parsed to an int and
        // stored as the item type.
        BasicTemplateEntity item= gson.fromJson(object.toString(),entity.getClass());
        if (item!=null){
            if (!TextUtils.isEmpty(item.getType())){
                item.setItemType(Integer.parseInt(item.getType()));
                templates.add(item);
            }
        }
        return templates;
    }

    private ArrayList<BasicTemplateEntity> templateDataHandlerByFastJson(ArrayList<BasicTemplateEntity> templates, GoodsListTemplateEntity1002 entity, JSONObject object){
        // After fastjson builds the entity, analysisTag reads the raw data object again so tag
        // details end up on the item; rows with an empty type are not added.
        GoodsListTemplateEntity1002 item= JSON.parseObject(object.toString(),entity.getClass());
        GoodsListTemplateItemEntity1002 material= item.getData();
        if (material!=null){
            material.analysisTag(object.optJSONObject("data"));
        }
        if (TextUtils.isEmpty(item.getType())){
            return templates;
        }
        item.setItemType(Integer.parseInt(item.getType()));
        templates.add(item);
        return templates;
    }

    @Override
    public void ResultFinal(int requestID, Object... params) {
        // Muted while the extra dynamic request is pending, so the empty state is not judged on
        // half-merged data.
        if (getModelView()==null||!isCanJumpNoData){
            return;
        }
        // A finished dynamic request always ends loading and checks for the empty state.
        if (requestID == GET_GOODS_DYNAMIC_CODE){
            getModelView().afterRequestFinished(requestID);
            getModelView().handleNoContentStatus();
            getModelView().sharedAppViewScreen();
        } else if ((!isHasData() || TextUtils.isEmpty(gids))) {
            getModelView().afterRequestFinished(requestID);

            getModelView().handleNoContentStatus();
            getModelView().sharedAppViewScreen();
        }

    }

    @Override
    public void ResultFailed(int requestID, String result, Object... params) {
        // When the extra dynamic request fails, the data already merged is parsed so the list
        // still shows.
        if (requestID == GET_GOODS_DYNAMIC_CODE && !isCanJumpNoData) {
            analyzeData();
        }
    }

    @Override
    public void ResultSucceed(JSONObject obj, int requestID, Object... params) {
        switch (requestID) {
            // List reply: stores raw JSON, updates paging, cart and load-more state, then either
            // parses now or waits for the dynamic data.
            case GET_GOODS_CODE:
                try {
                    // Stored before any check, so isHasData turns true even when the page has no
                    // rows.
                    result_static = obj.toString();
                    JSONObject data = obj.getJSONObject("data");
                    // org.json throws on a missing data object rather than returning null, so that
                    // case goes to the catch.
                    if (data == null) {
                        clearData();
                        return;
                    }

                    // 解析分页信息

                    menu_text = data.optString("menu_text");

                    if (mParams != null) {
                        mParams.parse(obj);
                        // Paging is parsed first so the shown goods count is current before the
                        // rows arrive.
                        getModelView().updateGoodsListNum();
                    }

                    /** 请求购物车数据*/
                    if( mParams!=null&&!TextUtils.isEmpty(mParams.getAtid())) httpInitCartData();
                    else {
                        listCartData = new EntityGoodsListCart();
                        getModelView().updateGoodsListCart();
                    }
                    if (data.has("has_more")){
                        hasMore = data.optInt("has_more");
                        // Only has_more equal to 1 turns load-more on; any other value or an
                        // absent key turns it off.
                        if (hasMore == 1){
                            getModelView().handleLoadMore(true);
                        }else {
                            getModelView().handleLoadMore(false);
                        }
                    }else {
                        getModelView().handleLoadMore(false);
                    }

                    formatRecommendWords(obj.optJSONArray("recommend_words"));


                    // An empty page stops here without analyzeData; on the first page the old rows
                    // are cleared too.
                    if (!data.has("lists")||data.getJSONArray("lists") ==  null || data.getJSONArray("lists").length() == 0) {
                        if(mParams!=null&&mParams.getCurrentPage() <= 1) clearData();
                        return;
                    }
                    if (data.has("has_international")){
                        has_international = data.getInt("has_international");
                    }
                    // 判断是否需要动态加载后更新
                    if (data.has("gids")) {
                        // toString keeps the JSON form, so an array becomes its text; a non-empty
                        // value defers parsing until the dynamic reply is merged.
                        gids = data.get("gids").toString();
                        if (TextUtils.isEmpty(gids)) {
                            analyzeData();
                        } else {
                            httpGetGoodsListDynamic(gids);
                        }
                    } else {
                        result_static = obj.toString();
                        analyzeData();
                    }
                    isloadding = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Null makes isHasData false, so ResultFinal shows the empty state.
                    result_static = null;
                    clearData();
                }
                break;

            case GET_GOODS_DYNAMIC_CODE:
                result_dynamic = obj.toString();
                if (TextUtils.isEmpty(result_dynamic)) {

                    clearData();
                } else {
                    // Both texts are combined with JsonMerger.merge and the result replaces
                    // result_static, so analyzeData later parses one merged document.
                    com.alibaba.fastjson.JSONObject result1 = JSON.parseObject(result_static);
                    com.alibaba.fastjson.JSONObject result2 = JSON.parseObject(result_dynamic);
                    result1= JsonMerger.merge(result1,result2);
                    result_static=result1.toJSONString();

                    // Sends the extra dynamic request at most once per page: the flag is set to 0
                    // so its reply goes straight to analyzeData, and isCanJumpNoData mutes
                    // ResultFinal meanwhile.
                    if (1==has_international&& !TextUtils.isEmpty(gids)){
                        httpGetGoodsListHKDynamic(gids);
                        has_international = 0;
                        isCanJumpNoData = false;
                    }else {
                        analyzeData();
                    }
                }
                break;
            case GET_GOODS_COUNT_CODE:
                try {

                    // Count reply: updates the total in mParams and posts it on the event bus so
                    // the filter panel shows the same number.
                    JSONObject data = obj.getJSONObject("data");
                    if (data==null){
                        return;
                    }

                    if (mParams!=null&&data.has("total_goods_count")) {
                        mParams.setTotal_count(data.optInt("total_goods_count"));
                        getModelView().updateGoodsListNum();
                        /*更新筛选看到件数*/
                        BusProvider.getInstance().post(new UpdateGoodsListFilterCountEvent(mParams.getTotal_count()));
                    }
                } catch (JSONException e) {
                }
                break;
            case CANCEL_ADVERTISING_CODE:
                getModelView().cancelAdvertisingTemplate();
                break;
            case GET_CART_CODE:
                // Logs the raw reply, then builds the cart from the data object, which may be null
                // when absent.
                LogUtils2.logJsonResponse("\u5e95\u90e8\u8d2d\u7269\u8f66", obj.toString());
                JSONObject data = obj.optJSONObject("data");
                listCartData = new EntityGoodsListCart(data);
                getModelView().updateGoodsListCart();
                break;
        }
    }

    @Override
    public void resultFirst(int requestID, Object... params) {
        // Passes each request's ID to afterRequestFinished whenever a presenter is present.
        if (getModelView()!=null){
            getModelView().afterRequestFinished(requestID);
        }
    }

    @Override
    public void resultOtherMode(JSONObject obj, int requestID, Object... params) {

    }

    @Override
    public void onHttpLoading(int requestID, long count, long current, boolean isUpload, Object... params) {

    }

    /**
     * The reply comes back under CANCEL_ADVERTISING_CODE and tells the presenter to remove the ad
     * row.
     */
    public void cancelAdvertisingRequest(String atid) {
        mGoodsListApiForGoods.httpCancelAdvertisingData(CANCEL_ADVERTISING_CODE,atid,this);
    }

    /**
     * Resets sort, paging, filter and parameter state; this and the next method differ only in the
     * flag handed to mParams.clearData.
     */
    public void clearSearchParams() {
        mSortInfos.clear();
        mCurrentSortModel = "";
        mParams.clearData(true);
        request_param.clear();
        mParamsCommon.clear();
        mFilterParamsMap.clear();
        mFilterParamsMapTemp.clear();
        mSelectInfos.clear();
        noDataParamsMap.clear();
        externalParamsMap.clear();
    }
    public void clearSearchParamsNotKeyWords() {
        mSortInfos.clear();
        mCurrentSortModel = "";
        mParams.clearData(false);
        request_param.clear();
        mParamsCommon.clear();
        mFilterParamsMap.clear();
        mFilterParamsMapTemp.clear();
        mSelectInfos.clear();
        noDataParamsMap.clear();
        externalParamsMap.clear();
    }

    /**
     * Parses a JSON object of strings with fastjson. keyword and cateid are moved into mParams and
     * removed, so {"keyword":"k","cateid":"5","x":"1"} leaves only x=1 here.
     */
    public void formatExternalParams(String jsonString) {
        if (externalParamsMap==null){
            externalParamsMap=new HashMap<>();
        }else {
            externalParamsMap.clear();
        }
        if (!TextUtils.isEmpty(jsonString)) {
            externalParamsMap.clear();
            externalParamsMap.putAll(JSON.parseObject(jsonString,new TypeReference<Map<String,String>>(){}));
            if (externalParamsMap!=null&&!externalParamsMap.isEmpty()){
                if (externalParamsMap.containsKey("keyword")){
                    mParams.addKey_word(externalParamsMap.get("keyword"));
                    externalParamsMap.remove("keyword");
                }
                if (externalParamsMap.containsKey("cateid")){
                    mParams.setCateid(externalParamsMap.get("cateid"));
                    externalParamsMap.remove("cateid");
                }
            }
        }
    }

    /**
     * Each array element supplies a name and a value; on a repeated name the later value wins, and
     * each call replaces the whole map.
     */
    public void formatNoDataParams(@Nullable JSONArray js_param) {
        if (noDataParamsMap==null){
            noDataParamsMap=new HashMap<>();
        }else {
            noDataParamsMap.clear();
        }
        if (js_param!=null&&js_param.length()>0){
            JSONObject js;
            for(int i=0;i<js_param.length();i++){
                js=js_param.optJSONObject(i);
                noDataParamsMap.put(js.optString("name"),js.optString("value"));
            }
        }
    }

    /**
     * The title defaults to the first entry's short name. The first checked entry sets the sort: a
     * single child gives its param, several children give the param of the last checked one; then
     * the title is set and the method returns. If nothing is checked, mCurrentSortModel keeps its
     * previous value.
     */
    public void generateSortModel() {
        mCurrentSortModelTitle = "";
        if (mSortInfos != null && !mSortInfos.isEmpty()) {
            mCurrentSortModelTitle = mSortInfos.get(0).getSelectShortName();
            for (EntitySortRankInfoForGoods entitySortRankInfo : mSortInfos) {
                if (entitySortRankInfo.isCheck()) {
                    if (entitySortRankInfo.getList().size() == 1) {
                        mCurrentSortModel = entitySortRankInfo.getList().get(0).getParam();
                    } else if (entitySortRankInfo.getList().size() > 1){
                        for (EntitySortRankItemInfoForGoods entityItem : entitySortRankInfo.getList()) {
                            if (entityItem.isCheck()) {
                                mCurrentSortModel = entityItem.getParam();
                            }
                        }
                    }
                    mCurrentSortModelTitle = entitySortRankInfo.getSelectShortName();
                    return;
                }
            }

            // Reached only when no entry is checked; it derives mCurrentSortTemp from the second
            // entry.
            if (mSortInfos.size()>1) {
                EntitySortRankInfoForGoods entitySortRankInfo=mSortInfos.get(1);
                if (entitySortRankInfo.isCheck() && !"sold".equals(entitySortRankInfo.getType())) {
                    mCurrentSortTemp = entitySortRankInfo.getSelectValue();
                } else {
                    mCurrentSortTemp = "";
                }
            }
        }
    }

    public EntityGoodsListSelectorForGoods getBrandSelector() {
        // Returns null when there are no selectors or no brand selector was found.
        if (!isEmptySelectors() && mBrandDataInSelectorIndex >= 0) {
            return mSelectInfos.get(mBrandDataInSelectorIndex);
        } else {
            return null;
        }
    }

    public String getGids() {
        return gids;
    }

    /**
     * Counts how many of the rows before index are not 1002 rows and subtracts them: for rows
     * [1002, 1001, 1002, 1003, 1002] and index 4, two rows are skipped and the result is 2.
     */
    public int getGoodsIndex(int index){
        int result = index;
        for(int i = 0 ; i < index;i++){
            if (!(getInfos().get(i) instanceof GoodsListTemplateEntity1002)){
                result--;
            }
        }
        return result;
    }

    public int getHasMore() {
        return hasMore;
    }

    public List<BasicTemplateEntity> getInfos() {
        return this.mGoodsInfos;
    }

    public EntityGoodsListCart getListCartData() {
        return listCartData;
    }

    public EntityGoodsListParamsForGoods getParams() {
        // Recreated lazily so callers never receive null.
        if (mParams == null){
            mParams = new EntityGoodsListParamsForGoods();
        }
        return mParams;
    }

    public JSONArray getPet_type_recommend() {
        return pet_type_recommend;
    }

    public EntityGoodsListSelectorForGoods getQuickInfoByIndex(int index) {
        if (isEmptySelectors()) {
            return null;
        } else if (index >= 0 && index < mQuickSelectIndex.length && mQuickSelectIndex[index] >= 0) {
            return mSelectInfos.get(mQuickSelectIndex[index]);
        } else {
            return null;
        }
    }

    public ArrayList<String> getRecommendWords() {
        return recommendWords;
    }

    public ArrayList<EntityGoodsListSelectorForGoods> getSelectInfos() {
        return mSelectInfos;
    }

    public int getSize() {
        return isHasInfos() ? mGoodsInfos.size() : 0;
    }

    public ArrayList<EntitySortRankInfoForGoods> getSortInfos() {
        return mSortInfos;
    }

    /**
     * Returns the first sort entry whose type equals the argument, or null; the argument must not
     * be null.
     */
    public EntitySortRankInfoForGoods getSortRankByType(String type) {
        for (EntitySortRankInfoForGoods item : mSortInfos){
            if (type.equals(item.getType())){
                return item;
            }
        }
        return null;
    }

    public String getmCurrentSortModelTitle() {
        return mCurrentSortModelTitle;
    }

    /**
     * Always asks for page 1 and sends the caller's search params together with the merged common
     * params; no word-error value is sent.
     */
    public void httpBySureKeyWord(Map<String, String> postSearchParams) {
        getParams().setCurrentPage(1);
        formatParamsForHttp();
        mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        mModelView.showLoading();
        mGoodsListApiForGoods.httpInitData(GET_GOODS_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel, false,getParams().getFromHkClassify(),postSearchParams,mParamsCommon ,request_param,-1,this);
    }

    public void httpGetCount() {
        formatParamsForHttp();
        if (mModelView!=null){
            ISearchGoodsContract.View rView= mModelView.getMvpView();
            if (rView!=null){
                rView.handleSearchView(getParams().getKey_word());
                // Same query as the list request but with the count-only flag, sent only when the
                // view exists.
                mGoodsListApiForGoods.httpInitData(GET_GOODS_COUNT_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel, true,getParams().getFromHkClassify(),null,mParamsCommon ,request_param,-1,this);
            }
        }

    }

    public void httpGetGoodsListBySearch() {
        if (mGoodsListApiForGoods != null) {
            getParams().setCurrentPage(1);
            if (mModelView.getMvpView()!=null){
                mModelView.getMvpView().handleSearchView(getParams().getKey_word());
                mModelView.showLoading();
                // Uses the search endpoint with searchParamsMap instead of the merged common
                // params.
                mGoodsListApiForGoods.httpGetGoodsListBySearch(GET_GOODS_CODE,getParams().getCurrentPage(),getParams().getKey_word(),getParams().getFromHkClassify(),mCurrentSortModel,searchParamsMap,this);
            }
        }
    }

    public void httpGetGoodsListBySite() {
        if (mGoodsListApiForGoods != null) {
            getParams().setCurrentPage(1);
            mModelView.showLoading();
            // Same endpoint, sent with the no-data params and without a view check.
            mGoodsListApiForGoods.httpGetGoodsListBySearch(GET_GOODS_CODE,getParams().getCurrentPage(),getParams().getKey_word(),getParams().getFromHkClassify(),mCurrentSortModel,noDataParamsMap,this);
        }
    }

    public void httpGetGoodsListDynamic(String gids) {
        if (TextUtils.isEmpty(gids)) {
            return;
        }
        if (mGoodsListApiForGoods != null && mParams != null) {
            // Its reply goes through the dynamic merge branch of ResultSucceed.
            mGoodsListApiForGoods.httpInitDynamicData(GET_GOODS_DYNAMIC_CODE, mParams.getFromHkClassify(), gids, mParams.getExtend_pam(), this);
        }
    }
    public void httpGetGoodsListHKDynamic(String gids){
        if (TextUtils.isEmpty(gids)) {
            return;
        }
        if (mGoodsListApiForGoods != null) {
            // Uses the same request code, so its reply is merged the same way; has_international
            // is already 0 by then, so that reply ends in analyzeData.
            mGoodsListApiForGoods.httpInitDynamicHKData(GET_GOODS_DYNAMIC_CODE, gids, this);
        }
    }

    public void httpInitCartData() {
        // The loading view is shown only while a view is attached.
        if(mModelView!=null && mModelView.getMvpView() != null) mModelView.showLoading();
        mGoodsListApiForGoods.httpGoodsListCartData(GET_CART_CODE, mParams.getAtid(), this);
    }


    /**
     * Sends the current page, so callers set the page number first when loading more.
     */
    public void httpInitData() {

        formatParamsForHttp();
        if (mModelView!=null&&mModelView.getMvpView()!=null){
            mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        }
        int wordError = -1;
        if (mParams!=null){
            // The word-error value is sent only once after a double keyword click; the flag is
            // cleared at once.
            if (mParams.isClickDoubleKeyWord()) {
                wordError = mParams.getWord_error();
                mParams.setClickDoubleKeyWord(false);
            }

            mGoodsListApiForGoods.httpInitData(GET_GOODS_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(), mParams.getCateid(),
                    mParams.getExtend_pam(), mCurrentSortModel, false,getParams().getFromHkClassify(),null,mParamsCommon ,request_param,wordError,this);

            // Stays true until a list reply reaches the end of the success branch.
            isloadding = true;
        }
    }

    public void httpSelectItemTempGetCount() {
        // Sends the temporary filter map in place of mParamsCommon, so external and no-data params
        // are left out, and the sort is whatever generateSortModel last computed.
        mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        mGoodsListApiForGoods.httpInitData(GET_GOODS_COUNT_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel, true,getParams().getFromHkClassify(),null,mFilterParamsMapTemp ,request_param,-1,this);
    }
    public void initModel(Context context) {
        if (mGoodsListApiForGoods==null){
            mGoodsListApiForGoods = new NewGoodsListAPIForGoods();
        }
        // Passes the context to the API object before requests are sent.
        mGoodsListApiForGoods.setContext(context);
    }
    public void initParams(String id_param, String pam, String key_word, String is_search_HK) {
        mParams.setId_param(id_param);
        // An id_param with this prefix sets fromHkClassify to the configured version tag; any
        // other id leaves that field as it was.
        if (!TextUtils.isEmpty(id_param)&&id_param.startsWith("epethk")){
            mParams.setFromHkClassify(AppConfig.versionTag);
        }
        mParams.setKey_word(key_word);
        mParams.setExtend_pam(pam);
        mParams.setSearch_HK( is_search_HK);
    }

    public boolean isChangedSelectorInfos() {
        return isChangedSelectorInfos;
    }

    public boolean isEmptySelectors() {
        return mSelectInfos == null || mSelectInfos.isEmpty();
    }

    public boolean isHasData() {
        // True whenever a raw list reply is stored, even if it held no rows.
        return !TextUtils.isEmpty(result_static);
    }

    public boolean isHasInfos() {
        return mGoodsInfos != null && !mGoodsInfos.isEmpty();
    }

    public boolean isHasQuickSelector() {
        // True when at least one of the four quick slots holds a position.
        for (int item : mQuickSelectIndex) {
            if (item >= 0) return true;
        }
        return false;
    }

    public boolean isHasRecommendWords() {
        return recommendWords != null & !recommendWords.isEmpty();
    }

    public boolean isHasSort() {
        return mSortInfos!=null&&!mSortInfos.isEmpty();
    }

    /** 是否正在请求中*/
    private boolean isloadding = false;

    public boolean isIsloadding() {
        return isloadding;
    }

    @Override
    public void onDestroy() {
        // Empties the lists and maps after the base class cleanup.
        super.onDestroy();

        if (mSortInfos != null) {
            mSortInfos.clear();
        }
        if (mGoodsInfos != null) {
            mGoodsInfos.clear();
        }
        if (mSelectInfos != null) {
            mSelectInfos.clear();
        }
        if (mParamsCommon!=null){
            mParamsCommon.clear();
        }
        if (searchParamsMap!=null){
            searchParamsMap.clear();
        }
        if (noDataParamsMap!=null){
            noDataParamsMap.clear();
        }
        if (externalParamsMap!=null){
            externalParamsMap.clear();
        }
        if (request_param!=null){
            request_param.clear();
        }
    }

    public void reSetAllFilter(){
        // Resets each selector's check state; mFilterParamsMap changes only when
        // saveChoosedFilterParams runs.
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods goodsFilters : mSelectInfos) {
                goodsFilters.setReset();
            }
        }
    }
    public void reSetPrice() {
        // Sets both price bounds on mParams to 0.
        getParams().setMin_price(0);
        getParams().setMax_price(0);
    }

    public void reSetStatus() {
        // Each selector resets its checks through its own setCheckByService.
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods goodsFilters : mSelectInfos) {
                goodsFilters.setCheckByService();
            }
        }
    }
    public void saveChoosedFilterParams() {
        // Rebuilt from scratch so filters the user unchecked are no longer sent.
        mFilterParamsMap.clear();
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods goodsFilters : mSelectInfos) {
                formatFilters2PostParams(goodsFilters, mFilterParamsMap);
            }
        }
    }

    public void saveChoosedFilterTempParams(List<EntityGoodsListSelectorForGoods> selectInfos) {
        // Same flattening as the committed filters, but from the list the caller passes in.
        mFilterParamsMapTemp.clear();
        if (selectInfos != null && !selectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods goodsFilters : selectInfos) {
                formatFilters2PostParams(goodsFilters, mFilterParamsMapTemp);
            }
        }
    }

    public void setChangedSelectorInfos(boolean changedSelectorInfos) {
        isChangedSelectorInfos = changedSelectorInfos;
    }

    /**
     * 设置选中的二级分类
     * @param index 选中项的位置
     */
    public void setCheckedTabChild(int index) {
        // Uses mCurrentClickPosition, so setClickSortIndex must run first. Exactly the child at
        // index is checked: with three children and index 1 the checks become [false, true,
        // false]; an index outside the range unchecks them all.
        if (!isHasSort()) {
            return;
        }
        List<EntitySortRankItemInfoForGoods> listChilds = mSortInfos.get(mCurrentClickPosition).getList();
        if (listChilds == null || listChilds.isEmpty()) {
            return;
        }

        for (int i = 0; i < listChilds.size(); i++) {
            EntitySortRankItemInfoForGoods entitySortRankItemInfo = listChilds.get(i);
            if (index == i) {
                entitySortRankItemInfo.setCheck(true);
            } else {
                entitySortRankItemInfo.setCheck(false);
            }
        }
    }

    public void setClickSortIndex(int index) {
        mCurrentClickPosition = index;
    }

    public void setKey_word(String key_word) {
        // Null or empty keywords are ignored, so the current keyword stays.
        if(mParams!=null&&!TextUtils.isEmpty(key_word)){
            mParams.setKey_word(key_word);
        }
    }

    public void setMode(String mode) {
        // generateSortModel overwrites this when it finds a checked sort entry.
        mCurrentSortModel = mode;
    }

    public void setSelectInfos(ArrayList<EntityGoodsListSelectorForGoods> mSelectInfos) {
        // Replaces the list reference only; the brand and quick positions are not recalculated.
        this.mSelectInfos = mSelectInfos;
    }
    public void setSelectKey(String name) {
        // Checks every ordinary row whose name equals the argument in every selector, without
        // unchecking other rows; every selector must have a non-null row list.
        for (int j = 0; j < mSelectInfos.size(); j++){
            for (int i = 0; i < mSelectInfos.get(j).getRows().size(); i++) {
                if (mSelectInfos.get(j).getRows().get(i).getName().equals(name)) {
                    mSelectInfos.get(j).getRows().get(i).setCheck(true);
                }
            }
        }
        // Then checks the brand letter rows whose label equals the argument, if a brand selector
        // exists.
        if (mBrandDataInSelectorIndex >= 0) {
            if (mSelectInfos.get(mBrandDataInSelectorIndex).getRows_brand_letter() == null) {
                return;
            }
            for (int i = 0; i < mSelectInfos.get(mBrandDataInSelectorIndex).getRows_brand_letter().size(); i++) {
                if (mSelectInfos.get(mBrandDataInSelectorIndex).getRows_brand_letter().get(i).getLabel().equals(name)) {
                    mSelectInfos.get(mBrandDataInSelectorIndex).getRows_brand_letter().get(i).setCheck(true);
                }
            }
        }
    }
}
