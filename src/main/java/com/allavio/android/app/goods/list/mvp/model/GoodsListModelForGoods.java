/*
 * Backs a goods list screen: it builds request parameters from the sort tabs, the filter
 * selections and the external and no-data maps, sends list, count, cart and advert-cancel requests
 * through GoodsListAPIForGoods, and routes every response back through the OnPostResultListener
 * callbacks by request code. A list response is stored raw in result_static. If it carries gids, a
 * dynamic request follows and its JSON is merged into result_static. When has_international is 1,
 * a second dynamic request is merged in as well. Only after the last of these does analyzeData
 * turn the stored JSON into template entities, sort tabs and filter selectors and tell the
 * presenter. formatParamsForHttp must run before a list or count request so that the sort and the
 * merged parameter map are current.
 */
package com.allavio.android.app.goods.list.mvp.model;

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
import com.allavio.android.app.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.allavio.android.app.goods.list.mvp.view.GoodsListModelViewForGoods;
import com.allavio.android.app.goods.list.mvp.view.IGoodsListViewForGoods;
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

import app.util.StringUtils;
import app.util.LogUtils2;
import app.util.JsonMerger;

/**
 * Passes itself as the listener to every API call, so all responses arrive in ResultSucceed,
 * ResultFailed, ResultFinal and resultFirst, and requestCode is the only thing that tells them
 * apart.
 */
public class GoodsListModelForGoods extends BasicModel<GoodsListModelViewForGoods> implements OnPostResultListener {
    /**
     * Presenter given to the constructor; its getMvpView() and showLoading() are used directly
     * here, alongside getModelView() from BasicModel.
     */
    private GoodsListPresenterForGoods mModelView;

    /**
     * 列表请求参数
     */
    private EntityGoodsListParamsForGoods mParams;
    /**
     * Created in the constructor; initModel recreates it if it is null and hands it the Context.
     */
    private GoodsListAPIForGoods mGoodsListApiForGoods;

    /**
     * 商品数据
     */
    private ArrayList<BasicTemplateEntity> mGoodsInfos;
    /**
     * 排序数据
     */
    private List<EntitySortRankInfoForGoods> mSortInfos;
    /**
     * 筛选数据
     */
    private List<EntityGoodsListSelectorForGoods> mSelectInfos;

    /**
     * Sort parameter sent with every list and count request; generateSortModel sets it from the
     * checked sort item, setMode overrides it, and the clear methods reset it to "".
     */
    private String mCurrentSortModel;


    /**
     * Raw array from the last analyzed response, or null when that response lacked the key.
     */
    private JSONArray pet_type_recommend;

    // 标示品牌筛选
    private int mBrandDataInSelectorIndex;

    /**
     * Request codes handed to the API and echoed back in the callbacks; GET_GOODS_DYNAMIC_CODE is
     * shared by the normal and the international dynamic request.
     */
    private final int GET_GOODS_CODE = 1;
    private final int GET_GOODS_DYNAMIC_CODE = 2;
    private final int GET_GOODS_COUNT_CODE = 3;
    private final int CANCEL_ADVERTISING_CODE = 4;
    private final int GET_CART_CODE = 5;

    // 保存静态初始数据
    private String result_static;

    // 保存全量数据
    private String result_dynamic;

    // 是否改变了筛选列表
    private boolean isChangedSelectorInfos = true;

    /**
     * Positions in mSelectInfos of at most four quick filters, in response order; -1 marks an
     * empty slot.
     */
    private final int[] mQuickSelectIndex = new int[4];

    // 保存全量商品id
    private String gids;

    // 判断是不是需要请求国家馆
    private int has_international = 0;


    //  排序判断

    private String mCurrentSortModelTitle = "def_desc";

    /**
     * Set only by generateSortModel from the second sort tab; it is "" whenever that tab is
     * unchecked or of type sold.
     */
    private String mCurrentSortTemp = "";
    /**
     * 当前点击的排序类型
     **/
    private int mCurrentClickPosition = 0;

    // 用于判断筛选选中状态
    public HashMap<String, String> mFilterParamsMap;

    /**
     * Filter selection still being edited, used only by httpSelectItemTempGetCount;
     * mFilterParamsMap holds the committed selection that formatParamsForHttp copies into
     * mParamsCommon.
     */
    public HashMap<String, String> mFilterParamsMapTemp;

    // 提交筛选数据到接口
    private HashMap<String, String> mParamsCommon;

    /**
     * 搜索相关通用参数
     */
    private HashMap<String, String> searchParamsMap;

    /**
     * (数据分析) 搜索相关参数
     */
    private HashMap<String, String> request_param;

    /**
     * 当前无数据下，带上参数，进行跳转
     */
    private HashMap<String,String> noDataParamsMap;


    /**
     * 如果当前页面需要数据之外的参数
     */

    private HashMap<String,String> externalParamsMap;

    // 用于控制ResultFinal只执行一次
    private boolean isCanJumpNoData = true;


    /**
     * 推荐搜索数据
     */
    private ArrayList<String> recommendWords;

    /**
     * Last non-empty store id seen in mParams, kept so httpInitCartDataSearch can ask for the cart
     * after mParams has changed.
     */
    private String atid = "";

    // 判断是否提示
    private boolean isEmpty = true;

    /**
     * 是否还有更多
     */
    private boolean hasMore = true;

    /**
     * Reused for every template item except type 1002, which goes through fastjson.
     */
    private final Gson gson;
    /**
     * 商品的购物车信息
     */
    private EntityGoodsListCart listCartData = null;



    /**
     * Every collection starts non-null and every selector index starts at -1 ("none"), so the
     * getters work before the first response.
     */
    public GoodsListModelForGoods(@NonNull GoodsListPresenterForGoods viewDelegate) {
        super(viewDelegate);
        mModelView = viewDelegate;
        mParams = new EntityGoodsListParamsForGoods();
        mGoodsListApiForGoods = new GoodsListAPIForGoods();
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
        searchParamsMap = new HashMap<>();
        request_param = new HashMap<>();
        noDataParamsMap = new HashMap<>();
        externalParamsMap = new HashMap<>();
        recommendWords = new ArrayList<>();
        gson=new Gson();
    }


    //##################重写ResultFainal,跳转到数据分类页面############################
    // 如果数据为空或者请求全量数据时,跳转到对应页面


    @Override
    public void ResultFinal(int requestCode, Object... parms) {
        // isCanJumpNoData is false only while the international dynamic request is pending (set in
        // ResultSucceed, set back in analyzeData), so the empty-state handling is skipped until
        // the final merged data has been analyzed.
        if (getModelView() == null || !isCanJumpNoData) { // 为保证ResultFinal只执行一次
            return;
        }

        // 请求全量数据 或者 没有数据
        if (requestCode == GET_GOODS_DYNAMIC_CODE || !isHasData() || (TextUtils.isEmpty(gids))) {
            getModelView().afterRequestFinished(requestCode);
            getModelView().handleNoContentStatus();
            getModelView().sharedAppViewScreen();
        }
    }


    @Override
    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... parms) {
        switch (requestCode) {
            // 请求商品列表
            case GET_GOODS_CODE:
                try {
                    // Stored before parsing, so isHasData is true even when the lists turn out
                    // empty; the catch block sets it back to null.
                    result_static = jsonObject.toString();
                    //获取Data对象
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        clearData();
                        return;
                    }
                    if (mParams != null) {
                        // isEmpty is true only when the top level has empty_desc on page 1; it is
                        // later passed to updateGoodsListCart when the cart response arrives.
                        if (jsonObject.has("empty_desc") && mParams.getCurrentPage() == 1) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                    }
                    // 解析搜索相关参数
                    if (mParams != null) {
                        mParams.parse(jsonObject);
                        getModelView().updateGoodsListNum();
                    }
                    // 更新购物车信息 店铺id不为空的时候去请求购物车信息 为空的时候显示空视图
                    if (mParams != null && !TextUtils.isEmpty(mParams.getAtid())) {
                        // With a store id the cart comes back later as GET_CART_CODE; without one
                        // an empty cart entity is set and the view is told to show its empty state
                        // at once.
                        httpInitCartData();
                    } else {
                        listCartData = new EntityGoodsListCart();
                        getModelView().updateGoodsListCart(true);
                    }
                    // 是否有更多数据
                    if (data.has("has_more")) {
                        // Only the value 1 enables load-more; any other value, or a missing key,
                        // disables it and sets hasMore to false.
                        int hasMoreNum = data.optInt("has_more");
                        if (hasMoreNum == 1) {
                            getModelView().handleLoadMore(true);
                        } else {
                            getModelView().handleLoadMore(false);
                        }
                        hasMore = (hasMoreNum == 1);
                    } else {
                        // 若接口没有此字段，默认没有更多
                        getModelView().handleLoadMore(false);
                        hasMore = false;
                    }
                    // 推荐搜索词
                    formatRecommendWords(jsonObject.optJSONArray("recommend_words"));
                    // 判断是否有商品列表
                    if (!data.has("lists") || data.getJSONArray("lists") == null || data.getJSONArray("lists").length() == 0) {
                        // 商品为空的时候,清空第一页数据
                        if (mParams != null) {
                            // An empty page 1 clears the loaded list, while an empty later page
                            // keeps what was loaded; either way it returns before the gids step,
                            // so no dynamic request is sent and nothing is analyzed.
                            if (mParams.getCurrentPage() <= 1) {
                                clearData();
                            }
                            return;
                        }
                        return;
                    }
                    // 是否已选中国家馆
                    if (data.has("has_international")) {
                        // Kept until the dynamic response arrives, where a value of 1 triggers the
                        // international request once.
                        has_international = data.getInt("has_international");
                    }

                    // 请求全量商品列表
                    if (data.has("gids")) {
                        // Non-empty gids defer analysis until the dynamic response is merged in;
                        // empty gids, or no gids key, analyze the static JSON right away.
                        String gidsList = data.get("gids").toString();
                        gids = gidsList;
                        if (TextUtils.isEmpty(gidsList)) {
                            analyzeData();
                        } else {
                            httpGetGoodsListDynamic(gidsList);
                        }
                    } else {
                        result_static = jsonObject.toString();
                        analyzeData();
                    }
                } catch (JSONException e) {
                    // Any JSON error drops the stored response, so isHasData turns false, and
                    // clears the list only if the current page is below 2.
                    e.printStackTrace();
                    result_static = null;
                    clearData();
                }
                break;

            // 请求全量数据
            case GET_GOODS_DYNAMIC_CODE:
                // An empty body clears page-1 data rather than merging.
                result_dynamic = jsonObject.toString();
                if (TextUtils.isEmpty(result_dynamic)) {
                    clearData();
                    return;
                }

                // JsonMerger.merge combines the saved static document with this response, and the
                // result replaces result_static, so analyzeData and any later merge read the
                // combined JSON.
                com.alibaba.fastjson.JSONObject staticJson = JSON.parseObject(result_static);
                com.alibaba.fastjson.JSONObject dynamicJson = JSON.parseObject(result_dynamic);

                // 合并json
                com.alibaba.fastjson.JSONObject resultJson = JsonMerger.merge(staticJson, dynamicJson);
                String resultJsonStr = resultJson.toJSONString();
                result_static = resultJsonStr;

                // Only the first dynamic response can take this branch, because has_international
                // is reset to 0; the international response then merges into the already merged
                // JSON and falls through to analyzeData.
                if (1 == has_international && !TextUtils.isEmpty(gids)) {
                    // 请求国家馆商品列表
                    httpGetGoodsListHKDynamic(gids);
                    has_international = 0;
                    isCanJumpNoData = false; // 更改标示
                    return;
                }


                analyzeData();
                break;

            // Count responses change only the total count: the view shows it and an
            // UpdateGoodsListFilterCountEvent carries it over the bus. JSON errors are ignored.
            case GET_GOODS_COUNT_CODE:
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) return; // 检查数据有效性
                    if (mParams != null) {
                        if (data.has("total_goods_count")) {
                            mParams.setTotal_count(data.optInt("total_goods_count"));
                            getModelView().updateGoodsListNum();
                            BusProvider.getInstance().post(new UpdateGoodsListFilterCountEvent(mParams.getTotal_count()));
                        }
                    }
                } catch (JSONException e) {

                }
                break;
            case CANCEL_ADVERTISING_CODE:
                getModelView().cancelAdvertisingTemplate();
                break;
            // optJSONObject yields null when "data" is missing, and that null goes straight to the
            // EntityGoodsListCart constructor; the view then uses the isEmpty flag from the last
            // list response.
            case GET_CART_CODE:
                LogUtils2.logJsonResponse("底部购物车", jsonObject.toString());
                listCartData = new EntityGoodsListCart(jsonObject.optJSONObject("data"));
                getModelView().updateGoodsListCart(isEmpty);
                break;
            default:
                break;
        }
    }


    @Override
    public void ResultFailed(int requestCode, String msg, Object... parms) {
        // If the international dynamic request fails, the list is still built from the JSON
        // already merged once; other failures do nothing here.
        if (requestCode == GET_GOODS_DYNAMIC_CODE && !isCanJumpNoData) {
            analyzeData();
        }
    }


    @Override
    public void resultFirst(int requestCode, Object... parms) {
        // Runs for every request code, including cart and count requests.
        if (getModelView() != null) {
            getModelView().afterRequestFinished(requestCode);
        }
    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int requestCode, Object... parms) {

    }

    @Override
    public void onHttpLoading(int requestCode, long count, long current, boolean isUpLoading, Object... parms) {

    }

    /**
     * 数据初始化
     */
    private void analyzeData() {
        // Marks ResultFinal as runnable again, then rebuilds everything from result_static:
        // mParams is parsed again, the goods are replaced on page 1 or appended on later pages,
        // sort tabs and the analytics search call happen only below page 2, and filters are
        // rebuilt only when the key is present. A JSONException clears the whole goods list,
        // whatever the page.
        try {
            isCanJumpNoData = true;
            // 转换数据
            JSONObject json = new JSONObject(result_static);
            JSONObject data = json.getJSONObject("data");
            // 解析搜索相关参数
            mParams.parse(json);
            // get数据成功之后搜索（分类）
            if (getModelView() != null && mParams.getCurrentPage() < 2) {
                getModelView().sensorsSearchRequest();
            }
            // 商品列表
            formatGoodsList(data, mParams.getCurrentPage());
            // 排序信息
            if (mParams.getCurrentPage() < 2) {
                formatSortRank(data.optJSONArray("condition_one_list"));
            }

            // 刷新筛选数据
            if (data.has("condition_second_list")) {
                parserFilterDatas(data.optJSONArray("condition_second_list"));
            }
            pet_type_recommend = data.has("pet_type_recommend") ? data.optJSONArray("pet_type_recommend") : null;
            // 获取搜索相关参数（用于数据分析）
            if(json.has("request_param")){
                formatRequestParam(json.getString("request_param"));
            }
            // 推荐搜索词
            formatRecommendWords(json.optJSONArray("recommend_words"));
            if (getModelView() != null) {
                getModelView().analysisGoodsListComplete(mParams.getCurrentPage());
            }


        } catch (JSONException e) {
            clearGoodsInfoList();
        }
    }

    /**
     * Acts only on the current last entry of mGoodsInfos, hiding its line when it is a 1002 goods
     * item; it is called before 1003, 1004 and 1006 entries are appended.
     */
    private void setLineShowOrHide(int position) {
        if (!mGoodsInfos.isEmpty()) {
            BasicTemplateEntity templateEntity = mGoodsInfos.get(mGoodsInfos.size() - 1);
            if (templateEntity != null) {
                if (templateEntity instanceof GoodsListTemplateEntity1002) {
                    GoodsListTemplateEntity1002 dto = (GoodsListTemplateEntity1002) templateEntity;
                    dto.setShowLine(false);
                }
            }
        }
    }

    /**
     * 格式化商品列表
     *
     * @param json    数据
     * @param nowpage 当前页
     */
    private void formatGoodsList(@NonNull JSONObject json, int nowpage) {
        // A JSONException part-way through stops the loop but keeps the items added so far;
        // unknown types are skipped.
        try {
            JSONArray lists = json.getJSONArray("lists");
            if (lists == null || lists.length() == 0) {
                return;
            }
            // Page 1 (or 0) replaces the list; any later page appends to it.
            if (nowpage <= 1) {
                clearGoodsInfoList();
            }
            for (int i = 0; i < lists.length(); i++) {
                JSONObject jsonObject = lists.getJSONObject(i);
                if (jsonObject.length() == 0) {
                    continue;
                }
                int type = jsonObject.getInt("type");
                switch (type) {
                    case 1001:
                        templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1001(), jsonObject);
                        break;
                    case 1002:
                        templateDataHandlerByFastJson(mGoodsInfos, new GoodsListTemplateEntity1002(), jsonObject);
                        break;
                    case 1003:
                        setLineShowOrHide(mGoodsInfos.size());
                        templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1003(), jsonObject);
                        break;
                    case 1004:
                        // 1004 and 1006 are added only when the list is non-empty and its last
                        // entry is not the same type. For example, types 1002, 1004, 1004, 1002
                        // give 1002 (line hidden), 1004, 1002. A 1004 arriving first on page 1 is
                        // dropped.
                        if (mGoodsInfos.size() > 0)
                            if (type != mGoodsInfos.get(mGoodsInfos.size() - 1).getItemType()) {
                                setLineShowOrHide(mGoodsInfos.size());
                                templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1004(), jsonObject);
                            }
                        break;
                    case 1005:
                        templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1005(), jsonObject);
                        break;
                    case 1006:
                        if (mGoodsInfos.size() > 0)
                            if (type != mGoodsInfos.get(mGoodsInfos.size() - 1).getItemType()) {
                                setLineShowOrHide(mGoodsInfos.size());
                                templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1006(), jsonObject);
                            }
                        break;
                    case 1010:
                        templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1010(), jsonObject);
                        break;
                    case 1011:
                        templateDataHandler(gson,mGoodsInfos, new GoodsListTemplateEntity1011(), jsonObject);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Only the runtime class of the passed instance is used; Gson builds a fresh entity of that
     * class. An entity with an empty type is dropped. A non-numeric type throws
     * NumberFormatException, which the JSONException handlers in the callers do not catch.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(Gson gson, ArrayList<BasicTemplateEntity> list, BasicTemplateEntity templateEntity1003, JSONObject itemJsonObject) {
        BasicTemplateEntity templateEntity=gson.fromJson(itemJsonObject.toString(),templateEntity1003.getClass());
        if (templateEntity != null && !TextUtils.isEmpty(templateEntity.getType())) {
            templateEntity.setItemType(Integer.parseInt(templateEntity.getType()));
            list.add(templateEntity);
        }

        return list;
    }

    /**
     * Type 1002 is parsed with fastjson instead of Gson, and its tags are read from the raw "data"
     * object.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandlerByFastJson(ArrayList<BasicTemplateEntity> list, GoodsListTemplateEntity1002
            templateEntity1002, JSONObject itemJsonObject) {

        // The tags are parsed before the type check, so an item later dropped for an empty type
        // has still had analysisTag called on it.
        GoodsListTemplateEntity1002 entity = JSON.parseObject(itemJsonObject.toString(), templateEntity1002.getClass());
        GoodsListTemplateItemEntity1002 goodSEntity = entity.getData();
        if (goodSEntity != null) {
            goodSEntity.analysisTag(itemJsonObject.optJSONObject("data"));
        }

        if (TextUtils.isEmpty(entity.getType())) {
            return list;
        } else {
            entity.setItemType(Integer.parseInt(entity.getType()));
            list.add(entity);
        }

        return list;
    }

    /**
     * 排序格式化
     *
     * @param jsonArray 数组
     */
    private void formatSortRank(@Nullable JSONArray jsonArray) {
        // The list is cleared first, so the isHasSort() test below sees it empty; each array
        // element becomes one sort tab, in order.
        mSortInfos.clear();
        if (jsonArray == null || jsonArray.length() <= 0 || isHasSort()) return;

        for (int i = 0; i < jsonArray.length(); i++) {
            mSortInfos.add(new EntitySortRankInfoForGoods(jsonArray.optJSONObject(i)));
        }
    }

    /**
     * 筛选分类bean格式化
     *
     * @param jsonArray 数组
     */
    private void parserFilterDatas(@Nullable JSONArray jsonArray) {
        // Clears all selector state and marks it changed on every call, even for a null array, so
        // the brand and quick indices never point into an older list.
        mSelectInfos.clear();
        isChangedSelectorInfos = true;
        int tempQuickIndex = -1;
        mQuickSelectIndex[0] = -1;
        mQuickSelectIndex[1] = -1;
        mQuickSelectIndex[2] = -1;
        mQuickSelectIndex[3] = -1;
        mBrandDataInSelectorIndex = -1;
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject object = jsonArray.optJSONObject(i);
                String varname = object.optString("varname");
                // If several entries have varname brandid, the last one is kept.
                if ("brandid".equals(varname)) mBrandDataInSelectorIndex = i;
                // The && short-circuits, so the counter advances only for quick entries. For
                // example, with is_quick on positions 1, 3, 4, 6 and 7, the slots become [1, 3, 4,
                // 6] and position 7 is skipped.
                mSelectInfos.add(i, new EntityGoodsListSelectorForGoods(object));
                // 是否是快速筛选项
                if (object.optInt("is_quick") == 1 && ++tempQuickIndex < mQuickSelectIndex.length) {
                    mQuickSelectIndex[tempQuickIndex] = i;
                }
            }
        }
        if (getModelView() != null) {
            getModelView().analysisFilterComplete();
        }
    }

    /**
     * 推荐搜索词解析
     * @param jsonArray 数组
     */
    private void formatRecommendWords(@Nullable JSONArray jsonArray) {
        // Cleared before parsing, so a missing or empty array leaves no words. ResultSucceed and
        // analyzeData both call this, and the later call wins.
        recommendWords.clear();
        if(jsonArray == null || jsonArray.length() <= 0) return;
        for (int i = 0; i < jsonArray.length(); i++) {
            recommendWords.add(jsonArray.optString(i));
        }
    }

    /**
     * (数据分析) 搜索相关数据 用于数据统计
     * @param request_params json字符串
     */
    private void formatRequestParam(String request_params) {
        // The custom deserializer keeps each value as a Gson JsonElement rather than converting
        // it, and the raw cast stores the resulting HashMap in request_param. Any failure leaves
        // the previous request_param in place.
        try {
            Gson gson1 = new GsonBuilder().registerTypeAdapter(
                    new TypeToken<Map<String, Object>>() {}.getType(),
                    new JsonDeserializer<Map<String, Object>>() {
                        @Override
                        public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                            Map<String, Object> map = new HashMap<>();
                            JsonObject jsonObject = json.getAsJsonObject();
                            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                            for (Map.Entry<String, JsonElement> entry : entrySet) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                            return map;
                        }
                    }).create();
            Map<String, Object> temp = gson1.fromJson(request_params, new TypeToken<Map<String, Object>>() {}.getType());
            request_param = temp == null ? new HashMap<String, String>() : (HashMap) temp;
        } catch (Exception e) {}
    }
    public boolean isHasInfos() {
        return mGoodsInfos != null && !mGoodsInfos.isEmpty();
    }

    public boolean isHasSort() {
        return mSortInfos != null && !mSortInfos.isEmpty();
    }

    public boolean isHasRecommendWords() {
        return recommendWords != null && !recommendWords.isEmpty();
    }

    /**
     * Clears sort, filter, analytics, external and no-data state but leaves mGoodsInfos and
     * searchParamsMap alone; it differs from clearSearchParamsNotKeyWords only in the flag passed
     * to mParams.clearData.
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
     * 清除推荐的商品数据
     */
    private void clearData() {
        // 第一页没有数据,清空商品列表
        if (mParams.getCurrentPage() < 2) {
            // Only the first page is reset. Emptying gids makes ResultFinal treat the request as
            // having no data, while later pages keep what is already loaded.
            gids = "";
            clearGoodsInfoList();
        }
    }

    /**
     * Also refreshes the adapter, which needs the presenter's view to be present at this point.
     */
    private void clearGoodsInfoList() {
        if (mGoodsInfos != null) {
            mGoodsInfos.clear();
            mModelView.getMvpView().refreshRecyclerViewAdapter();
        }
    }

    public void cancelAdvertisingRequest(String id) {
        mGoodsListApiForGoods.httpCancelAdvertisingData(CANCEL_ADVERTISING_CODE, id, this);

    }

    public boolean isEmptySelectors() {
        return mSelectInfos == null || mSelectInfos.isEmpty();
    }

    /**
     * Returns null when there are no selectors or no brandid entry was found.
     */
    public EntityGoodsListSelectorForGoods getBrandSelector() {
        return isEmptySelectors() || mBrandDataInSelectorIndex < 0 ? null : mSelectInfos.get(mBrandDataInSelectorIndex);
    }

    /**
     * index is a quick-filter slot from 0 to 3, not a position in mSelectInfos; null is returned
     * for an out-of-range slot or an empty one.
     */
    public EntityGoodsListSelectorForGoods getQuickInfoByIndex(int index) {
        if (isEmptySelectors() || index < 0 || index >= mQuickSelectIndex.length || mQuickSelectIndex[index] < 0)
            return null;
        return mSelectInfos.get(mQuickSelectIndex[index]);
    }

    public boolean isHasQuickSelector() {
        for (int i : mQuickSelectIndex) {
            if (i >= 0) return true;
        }
        return false;
    }

    /**
     * Set true each time selectors are parsed; callers clear it through setChangedSelectorInfos
     * once they have shown the new list.
     */
    public boolean isChangedSelectorInfos() {
        return isChangedSelectorInfos;
    }

    public void setChangedSelectorInfos(boolean changedFilterInfos) {
        isChangedSelectorInfos = changedFilterInfos;
    }

    public JSONArray getPet_type_recommend() {
        return pet_type_recommend;
    }

    /**
     * Based only on whether raw static JSON is stored, so a response whose lists were empty still
     * counts as having data.
     */
    public boolean isHasData() {
        return !TextUtils.isEmpty(result_static);
    }



    public int getSize() {
        return isHasInfos() ? mGoodsInfos.size() : 0;
    }


    public List<BasicTemplateEntity> getInfos() {
        return mGoodsInfos;
    }

    /**
     * 返回的是0开始的数据,间隔顶部n行
     */
    public int getGoodsIndex(int index) {
        // Subtracts every entry before index that is not a 1002 goods item. For example, for
        // [1001, 1002, 1003, 1002] and index 3, two such entries come before it, giving 1. index
        // must not exceed the list size.
        int gIndex = index;
        for (int i = 0; i < index; i++) {
            BasicTemplateEntity itemEntity = getInfos().get(i);
            if (!(itemEntity instanceof GoodsListTemplateEntity1002)) {
                gIndex -= 1;
            }
        }
        return gIndex;
    }


    public ArrayList<String> getRecommendWords() {
        return recommendWords;
    }


    public void setMode(String m) {
        mCurrentSortModel = m;
    }


    public String getmCurrentSortModelTitle() {
        return mCurrentSortModelTitle;
    }

    public List<EntitySortRankInfoForGoods> getSortInfos() {
        return mSortInfos;
    }

    /**
     * type must be non-null; the first tab whose type matches is returned.
     */
    public EntitySortRankInfoForGoods getSortRankByType(String type) {
        for (EntitySortRankInfoForGoods temp : mSortInfos) {
            if (type.equals(temp.getType())) return temp;
        }
        return null;
    }

    public List<EntityGoodsListSelectorForGoods> getSelectInfos() {
        return mSelectInfos;
    }

    /**
     * Swaps the list reference only; the brand and quick indices still refer to positions computed
     * when the selectors were parsed.
     */
    public void setSelectInfos(List<EntityGoodsListSelectorForGoods> selectInfos) {
        mSelectInfos = selectInfos;
    }

    /**
     * Must be a valid index into mSortInfos, because setCheckedTabChild indexes the list with it
     * directly.
     */
    public void setClickSortIndex(int index) {
        this.mCurrentClickPosition = index;
    }


    //##############################需要知道的属性和方法##########################
    public EntityGoodsListParamsForGoods getParams() {
        // Creates the params lazily, so callers never receive null.
        if (mParams == null) {
            mParams = new EntityGoodsListParamsForGoods();
        }
        return mParams;
    }

    /**
     * An empty keyword is ignored, so the previous keyword stays.
     */
    public void setKey_word(String key_word) {
        if (mParams != null && !TextUtils.isEmpty(key_word)) {
            mParams.setKey_word(key_word);
        }
    }

    /**
     * 初始化contenxt
     *
     * @param context 上下文
     */
    public void initModel(Context context) {
        if (mGoodsListApiForGoods == null) {
            mGoodsListApiForGoods = new GoodsListAPIForGoods();
        }
        mGoodsListApiForGoods.setContext(context);
    }

    /**
     * 初始化参数
     *
     * @param catid    分类ID
     * @param extend   额外参数
     * @param key_word 关键字
     */
    public void initParams(String catid, String extend, String key_word,String search_HK) {
        // Only a catid with the prefix checked below also sets the classify marker to
        // AppConfig.versionTag; any other catid leaves the marker as it was.
        mParams.setId_param(catid);
        if (!TextUtils.isEmpty(catid) && catid.startsWith("epethk")) {
            mParams.setFromHkClassify(AppConfig.versionTag);
        }
        mParams.setKey_word(key_word);
        mParams.setExtend_pam(extend);
        mParams.setSearch_HK(search_HK);

    }

    /**
     * 重置参数
     */
    public void reSetStatus() {
        // Calls setCheckByService on each selector, whereas reSetAllFilter calls setReset; neither
        // touches the saved parameter maps.
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods temp : mSelectInfos) {
                temp.setCheckByService();
            }
        }
    }


    /**
     * 重置筛选
     */
    public void reSetAllFilter() {
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods temp : mSelectInfos) {
                temp.setReset();
            }
        }
    }

    /**
     * 重置价格
     */
    public void reSetPrice() {
        // Both bounds go to 0.0.
        getParams().setMin_price(0.0);
        getParams().setMax_price(0.0);
    }

    /**
     * 初始化排序信息
     */
    public void generateSortModel() {
        // The title defaults to the first tab's short name. The first checked tab then sets the
        // sort: its only item's param, or the param of its last checked item when it has several.
        // If no item is checked, mCurrentSortModel keeps its earlier value.
        mCurrentSortModelTitle = "";
        if (mSortInfos == null || mSortInfos.isEmpty()) return;
        /**初始排序字段**/
        mCurrentSortModelTitle = mSortInfos.get(0).getSelectShortName();
        for (EntitySortRankInfoForGoods temp : mSortInfos) {
            /**查找选中的排序字段**/
            if (temp.isCheck()) {
                if (temp.getList().size() == 1) {
                    mCurrentSortModel = temp.getList().get(0).getParam();

                } else if (temp.getList().size() > 1) {
                    for (EntitySortRankItemInfoForGoods m : temp.getList()) {
                        if (m.isCheck()) {
                            mCurrentSortModel = m.getParam();
                        }
                    }
                }
                mCurrentSortModelTitle = temp.getSelectShortName();
                return;
            }
        }
        // Reached only when no tab is checked, so mCurrentSortModel keeps its earlier value on
        // this path.
        if (mSortInfos.size() > 1) {
            EntitySortRankInfoForGoods temp = mSortInfos.get(1);
            if (temp.isCheck()) {
                if (!"sold".equals(temp.getType())) {
                    mCurrentSortTemp = temp.getSelectValue();
                } else {
                    mCurrentSortTemp = "";
                }
            } else {
                mCurrentSortTemp = "";
            }
        }
    }

    /**
     * 根据关键字查询结果
     */
    public void httpGetGoodsListBySearch() {
        // Does nothing if the API object is missing. It always asks for page 1.
        if (mGoodsListApiForGoods != null) {
            getParams().setCurrentPage(1);
            mModelView.getMvpView().handleSearchView(getParams().getKey_word());
            mModelView.showLoading();
            // The literal code 1 equals GET_GOODS_CODE, so the response is handled as a list
            // response. formatParamsForHttp is not called, so the sort is whatever was last
            // computed and only searchParamsMap is sent as extra parameters.
            mGoodsListApiForGoods.httpGetGoodsListBySearch(1, getParams().getCurrentPage(), getParams().getKey_word(), getParams().getFromHkClassify(),
                    mCurrentSortModel, searchParamsMap, this);
        }
    }

    /**
     * 根据搜索结果页填充值
     */
    public void httpGetGoodsListBySite() {
        // Same request as the search above, but the extra parameters are taken from
        // noDataParamsMap.
        if (mGoodsListApiForGoods != null) {
            getParams().setCurrentPage(1);
            mModelView.showLoading();
            mGoodsListApiForGoods.httpGetGoodsListBySearch(1, getParams().getCurrentPage(), getParams().getKey_word(), getParams().getFromHkClassify(),
                    mCurrentSortModel, noDataParamsMap, this);
        }
    }


    /**
     * Resets to page 1 and sends the given params in addition to the rebuilt mParamsCommon, with
     * the keyword-error flag fixed at -1.
     */
    public void httpBySureKeyWord(Map<String, String> params) {
        getParams().setCurrentPage(1);
        formatParamsForHttp();
        mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        mModelView.showLoading();
        mGoodsListApiForGoods.httpInitData(GET_GOODS_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(),
                mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel, false, getParams().getFromHkClassify(),
                params, mParamsCommon, request_param, -1, this);
    }

    /**
     * 开始请求数据
     */
    public void httpInitData() {
        // Unlike the search methods, this keeps the current page, so a caller loading more must
        // advance the page in getParams() first.
        formatParamsForHttp();

        if (mModelView != null && mModelView.getMvpView() != null) {
            mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        }

        if (mParams != null) {
            // The word_error value is sent only for the request right after a double keyword click
            // and then cleared; every other request sends -1.
            int flag = -1;
            if (mParams.isClickDoubleKeyWord()) {
                flag = mParams.getWord_error();
                mParams.setClickDoubleKeyWord(false);
            }
            mGoodsListApiForGoods.httpInitData(GET_GOODS_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(),
                    mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel,
                    false, getParams().getFromHkClassify(),
                    null, mParamsCommon, request_param, flag, this);
        }

    }


    /**
     * Does nothing for empty gids; the response arrives as GET_GOODS_DYNAMIC_CODE and is merged
     * into result_static.
     */
    public void httpGetGoodsListDynamic(String gids) {
        if (TextUtils.isEmpty(gids)) return;
        if (mGoodsListApiForGoods != null && mParams != null)
            mGoodsListApiForGoods.httpInitDynamicData(GET_GOODS_DYNAMIC_CODE, mParams.getFromHkClassify(), gids, mParams.getExtend_pam(), this);
    }

    /**
     * 请求国家馆全量数据
     *
     * @param gids 商品id
     */
    public void httpGetGoodsListHKDynamic(String gids) {
        // Shares GET_GOODS_DYNAMIC_CODE, so its response goes through the same merge branch, where
        // has_international is by then 0.
        if (TextUtils.isEmpty(gids)) return;
        if (mGoodsListApiForGoods != null)
            mGoodsListApiForGoods.httpInitDynamicHKData(GET_GOODS_DYNAMIC_CODE, gids, this);
    }

    /**
     * Asks for the count (the true argument) with the committed filters, and only while the
     * presenter has a view.
     */
    public void httpGetCount() {
        formatParamsForHttp();
        if (mModelView != null) {
            IGoodsListViewForGoods view = mModelView.getMvpView();
            if (view != null) {
                view.handleSearchView(getParams().getKey_word());
                mGoodsListApiForGoods.httpInitData(GET_GOODS_COUNT_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(),
                        mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel,
                        true, getParams().getFromHkClassify(),
                        null, mParamsCommon, request_param, -1, this);
            }
        }
    }


    /**
     * 选择tab项后，根据数据请求商品个数
     */
    public void httpSelectItemTempGetCount() {
        // Sends the temporary filter map instead of mParamsCommon, without recomputing the sort or
        // including the external and no-data maps, and without checking that the view exists.
        mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        mGoodsListApiForGoods.httpInitData(GET_GOODS_COUNT_CODE, mParams.getCurrentPage(), mParams.getKey_word(), mParams.getId_param(),
                mParams.getCateid(), mParams.getExtend_pam(), mCurrentSortModel,
                true, getParams().getFromHkClassify(),
                null, mFilterParamsMapTemp, request_param, -1, this);
    }


    /**
     * 保存筛选数据
     */
    public void saveChoosedFilterParams() {
        // Rebuilds the committed filter map from mSelectInfos; it reaches requests only at the
        // next formatParamsForHttp.
        mFilterParamsMap.clear();
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods temp : mSelectInfos) {
                formatFilters2PostParams(temp, mFilterParamsMap);
            }
        }
    }

    /**
     * 保存选中项数据用于获取数量
     */
    public void saveChoosedFilterTempParams(List<EntityGoodsListSelectorForGoods> mSelectInfo) {
        // Same conversion into the temporary map, from the list the caller passes in rather than
        // mSelectInfos.
        mFilterParamsMapTemp.clear();
        if (mSelectInfo != null && !mSelectInfo.isEmpty()) {
            for (EntityGoodsListSelectorForGoods temp : mSelectInfo) {
                formatFilters2PostParams(temp, mFilterParamsMapTemp);
            }
        }
    }
    //################################内部方法#########################

    /**
     * 将筛选的结果格式化成接口的数据
     *
     * @param data       筛选数据
     * @param postParams 提交参数
     */
    private void formatFilters2PostParams(EntityGoodsListSelectorForGoods data, @NonNull HashMap<String, String> postParams) {
        // Brand selectors contribute the values of their checked letter entries and other
        // selectors the ids of their checked rows. The values are joined with ',' under the
        // selector's varname. A selector with nothing checked adds no key, and a null selector is
        // skipped.
        if (data != null) {
            List<String> s = new ArrayList<>();
            if (data.isBrand()) {
                List<EntityValuelabel> brands = data.getRows_brand_letter();
                if (brands != null && !brands.isEmpty()) {
                    for (EntityValuelabel temp : brands) {
                        if (temp.isCheck()) {
                            s.add(temp.getValue());
                        }
                    }
                }
            } else {
                List<EntityGoodsListSelectorRowForGoods> temps = data.getRows();
                if (temps != null && !temps.isEmpty()) {
                    for (EntityGoodsListSelectorRowForGoods temp : temps) {
                        if (temp.isCheck()) {
                            s.add(temp.getId());
                        }
                    }
                }
            }
            // An empty join adds nothing, so the key stays absent rather than holding an empty
            // value.
            String result = StringUtils.joinList(s, ',');
            if (!TextUtils.isEmpty(result)) {
                postParams.put(data.getVarname(), result);
            }
        }
    }

    /**
     *格式化参数到普通请求接口用
     */
    private void formatParamsForHttp() {
        // The sort is recomputed and mParamsCommon rebuilt from scratch on every call.
        generateSortModel();
        if (mParamsCommon == null) {
            mParamsCommon = new HashMap<>();
        } else {
            mParamsCommon.clear();
        }
        // Later maps overwrite earlier ones for the same key. For example, a key present in both
        // mFilterParamsMap and noDataParamsMap is sent with the no-data value.
        formatParams2PostParams(this.mFilterParamsMap, mParamsCommon);
        formatParams2PostParams(this.externalParamsMap, mParamsCommon);
        formatParams2PostParams(this.noDataParamsMap, mParamsCommon);
    }

    /**
     * 外带的参数存入至HashMap
     * @param params json字符串
     */
    public void formatExternalParams(String params) {
        // A null or empty string leaves the map empty. Otherwise the JSON object is read as string
        // pairs.
        if (externalParamsMap == null) {
            externalParamsMap = new HashMap<>();
        } else {
            externalParamsMap.clear();
        }
        if (!TextUtils.isEmpty(params)) {
            externalParamsMap.clear();
            externalParamsMap.putAll(JSON.parseObject(params, new TypeReference<Map<String, String>>() {}));
            if (externalParamsMap != null && !externalParamsMap.isEmpty()) {
                /**特殊字段单独处理**/
                if (externalParamsMap.containsKey("keyword")) {
                    // keyword is added to mParams and cateid moved onto it; both are removed from
                    // the map so formatParamsForHttp does not send them again as generic
                    // parameters.
                    mParams.addKey_word(externalParamsMap.get("keyword"));
                    externalParamsMap.remove("keyword");
                }
                if (externalParamsMap.containsKey("cateid")) {
                    mParams.setCateid(externalParamsMap.get("cateid"));
                    externalParamsMap.remove("cateid");
                }
            }
        }
    }

    /**
     * 无数据时的跳转参数存入至HashMap
     * @param jsonArray name/value 数组
     */
    public void formatNoDataParams(@Nullable JSONArray jsonArray) {
        // Any previous entries are dropped first, even when the new array is empty.
        if (noDataParamsMap == null) {
            noDataParamsMap = new HashMap<>();
        } else {
            noDataParamsMap.clear();
        }
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                // A missing name or value becomes "" through optString, and a repeated name keeps
                // its last value.
                noDataParamsMap.put(object.optString("name"), object.optString("value"));
            }
        }
    }

    /**
     * 字段调整
     *
     * @param sourceParams 原有的字段
     * @param postParams   新的字段
     */
    private void formatParams2PostParams(HashMap<String, String> sourceParams, @NonNull HashMap<String, String> postParams) {
        // Copies every pair into postParams, overwriting any key already there.
        if (sourceParams != null && !sourceParams.isEmpty()) {
            for (String key : sourceParams.keySet()) {
                postParams.put(key, sourceParams.get(key));
            }
        }
    }


    // 请求购物车接口
    public void httpInitCartData() {
        // Shows loading only when the view exists, and records the store id for later searches.
        if (mModelView != null && mModelView.getMvpView() != null) {
            mModelView.showLoading();
        }
        // The request is sent even when the id is empty; only saving it into atid depends on the
        // id being non-empty.
        if (!TextUtils.isEmpty(mParams.getAtid())) {
            atid = mParams.getAtid();
        }
        mGoodsListApiForGoods.httpGoodsListCartData(GET_CART_CODE, mParams.getAtid(), this);
    }

    // 使用已保存的atid请求购物车接口
    public void httpInitCartDataSearch() {
        // Uses the saved atid, which stays "" until a request has seen a non-empty store id.
        if (mModelView != null && mModelView.getMvpView() != null) {
            mModelView.showLoading();
        }
        mGoodsListApiForGoods.httpGoodsListCartData(GET_CART_CODE, atid, this);
    }

    public EntityGoodsListCart getListCartData() {
        return listCartData;
    }

    public String getGids() {
        return gids;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getAtid() {
        return atid;
    }

    @Override
    public void onDestroy() {
        // Clears the base state first, then empties the lists and the parameter maps.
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
        if (mParamsCommon != null) {
            mParamsCommon.clear();
        }
        if (searchParamsMap != null) {
            searchParamsMap.clear();
        }
        if (noDataParamsMap != null) {
            noDataParamsMap.clear();
        }
        if (externalParamsMap != null) {
            externalParamsMap.clear();
        }
        if (request_param != null) {
            request_param.clear();
        }
    }

    /**
     * 设置当前排序项下选中的子项
     **/
    public void setCheckedTabChild(int position) {
        // Does nothing when there are no sort tabs.
        if (isHasSort()) {
            // Only the child at position is checked in the tab chosen by setClickSortIndex; a
            // position outside the list unchecks them all.
            List<EntitySortRankItemInfoForGoods> temp = mSortInfos.get(mCurrentClickPosition).getList();
            if (temp != null && !temp.isEmpty()) {
                for (int i = 0; i < temp.size(); i++) {
                    temp.get(i).setCheck(position == i);
                }
            }
        }
    }

}
