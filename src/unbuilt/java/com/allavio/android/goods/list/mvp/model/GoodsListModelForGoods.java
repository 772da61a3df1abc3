/*
 * Drives a goods list screen by building request parameters, sending list, price, count, cart and
 * promotion-cancel requests, and turning the responses into list items, sort tabs and filters for
 * the presenter. Every API call passes this object as the callback, so all responses return
 * through ResultSucceed, ResultFailed and ResultFinal, where the integer request code picks the
 * branch. A list response is kept as raw text in result_static. When it carries non-empty gids, a
 * price request follows, and possibly a second, international price request. Each price response
 * is merged into result_static before analyzeData parses it. The fields result_static, gids,
 * has_international and isCanJumpNoData carry that sequence between callbacks, and initModel has
 * to run first so the API object gets its Context.
 */
package com.allavio.android.goods.list.mvp.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.constant.AppConstants;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.app.base.utils.JsonMergeUtils;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1003;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1004;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1005;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1006;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1010;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1011;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.allavio.android.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.goods.list.entity_old.EntitySortRankItemInfoForGoods;
import com.allavio.android.goods.list.mvp.entity.EntityGoodsListParamsForGoods;
import com.allavio.android.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.allavio.android.goods.list.mvp.view.GoodsListModelViewForGoods;
import com.allavio.android.goods.list.mvp.view.IGoodsListViewForGoods;
import com.allavio.android.goods.otto.UpdateGoodsListFilterCountEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BasicModel with the presenter as its model view, and implements the listener so it
 * receives its own responses; getModelView() and mModelView refer to the presenter passed to the
 * constructor.
 */
public class GoodsListModelForGoods extends BasicModel<GoodsListModelViewForGoods> implements OnPostResultListener {

    //数据请求type 标示
    private final int GET_GOODS_CODE = 1;
    /**
     * Both price requests (mainland and international) use this code, so both responses go through
     * the same branch; ResultFinal also treats this code as the end of a list load.
     */
    private final int GET_GOODS_DYNAMIC_CODE = 2;
    /**
     * Count requests send the same parameters as a list request but with the boolean flag set to
     * true, and the response only updates the total goods count.
     */
    private final int GET_GOODS_COUNT_CODE = 3;
    //推广取消请求标识
    private final int CANCEL_ADVERTISING_CODE = 4;
    //tab切换获取购物车参数的的标识
    private final int GET_CART_CODE = 5;
    //有新数据
    private boolean isChangedSelectorInfos = true;

    /**
     * 快捷筛选器索引,最多4条，为该筛选器在{@link #mSelectInfos}中的索引位置
     */
    private final int[] mQuickSelectIndex = new int[4];
    /**
     * 用于排除是否是国际站的筛选
     */
    private int has_international = 0;

    /**
     * 筛选参数
     */
    public HashMap<String, String> mFilterParamsMap;

    /**
     * 筛选参数 临时
     */
    public HashMap<String, String> mFilterParamsMapTemp;

    /**
     * Shared Gson used to parse template items; formatRequestParam builds its own instance with a
     * custom deserializer.
     */
    private final Gson gson;
    /**
     * Starts as "def_desc", but generateSortModel first sets it to "" and then to a sort entry's
     * short name whenever sort entries exist.
     */
    private String mCurrentSortModelTitle = "def_desc";
    /**
     * Sort parameter sent with list and count requests; generateSortModel overwrites it with the
     * param of the checked sort child whenever a sort entry is checked.
     */
    private String mCurrentSortModel;

    private String mCurrentSortTemp = "";

    /**
     * Index into mSortInfos that setCheckedTabChild uses; it has to stay below the size of
     * mSortInfos.
     */
    private int mCurrentClickPosition = 0;

    // 是否可以处理无数据状态
    private boolean isCanJumpNoData = true;

    /**
     * Copy of the last non-empty atid seen in httpInitCartData, so httpInitCartDataSearch can
     * still request the cart after the params object has changed.
     */
    private String atid = "";

    /**
     * 是否是空状态
     */
    private boolean isEmpty = true;

    /**
     * http 请求结果数据
     */
    private String result_dynamic;
    /**
     * Raw list response text; after each price response it holds the merged static+price JSON that
     * analyzeData re-parses, and it is set to null when parsing the list response fails so
     * isHasData turns false.
     */
    private String result_static;
    /**
     * 是否有更多
     */
    private boolean hasMore = true;

    /**
     * 请求参数字段
     */
    private HashMap<String, String> request_param;

    /**
     * The "gids" value of the last list response as text; a non-empty value starts the price
     * request and keeps ResultFinal from finishing the load early.
     */
    private String gids;

    /**
     * 购物车数据
     */
    private EntityGoodsListCart listCartData = null;

    //cate身份，请求参数
    private EntityGoodsListParamsForGoods mParams;

    //API
    private GoodsListAPIForGoods mGoodsListApiForGoods;

    //筛选、排序的条件参数
    private HashMap<String, String> mParamsCommon;
    /**
     * Extra filter map sent only by httpGetGoodsListBySearch, and cleared in onDestroy.
     */
    private HashMap<String, String> searchParamsMap;

    //数据模型
    private ArrayList<BasicTemplateEntity> mGoodsInfos;

    //数据分析参数信息
    private List<EntitySortRankInfoForGoods> mSortInfos;

    //筛选器数据分析参数
    private List<EntityGoodsListSelectorForGoods> mSelectInfos;
    /**
     * Position in mSelectInfos of the selector whose varname is "brandid", or -1 when the last
     * filter data had none.
     */
    private int mBrandDataInSelectorIndex;

    /**
     * mvp 模型层控制器
     */
    private GoodsListPresenterForGoods mModelView;


    /**
     * name/value pairs from formatNoDataParams; merged last in formatParamsForHttp, so they
     * override filter and external values under the same key.
     */
    private HashMap<String, String> noDataParamsMap;
    /**
     * Extra key/value pairs from formatExternalParams, with "keyword" and "cateid" removed because
     * those go into mParams instead.
     */
    private HashMap<String, String> externalParamsMap;

    /**
     * Refilled from the top-level "recommend_words" array of each list response.
     */
    private ArrayList<String> recommendWords;

    /**
     * The "pet_type_recommend" array of the last analysed response, or null when that response
     * lacked it.
     */
    private JSONArray pet_type_recommend;

    /**
     * 构造方法
     *
     * @param goodsListModelView
     */
    public GoodsListModelForGoods(@NonNull GoodsListPresenterForGoods goodsListModelView) {
        // The presenter is kept both in the base class and in mModelView; later code reaches the
        // view through mModelView.getMvpView().
        super(goodsListModelView);
        this.mModelView = goodsListModelView;
        mParams = new EntityGoodsListParamsForGoods();
        mGoodsListApiForGoods = new GoodsListAPIForGoods();
        mGoodsInfos = new ArrayList<>();
        mSortInfos = new ArrayList<>();
        mSelectInfos = new ArrayList<>();
        //筛选器主题数据索引集中为-1，避免业务冲突
        mBrandDataInSelectorIndex = -1;
        //快捷筛选器数据多来直接给确定值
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
        // Every collection is created here, so the public getters never return null unless a
        // setter replaces them.
        gson = new Gson();
    }

    /**
     * 初始化model对象，使其拥有context
     *
     * @param context 上下文
     */
    public void initModel(Context context) {
        // Recreates the API object if it is missing; this is the only place the API object gets
        // its Context.
        if (mGoodsListApiForGoods == null) {
            mGoodsListApiForGoods = new GoodsListAPIForGoods();
        }
        mGoodsListApiForGoods.setContext(context);
    }

    /**
     * 初始化参数
     *
     * @param id_param
     * @param extend_pam
     * @param key_word
     * @param search_HK
     */
    public void initParams(String id_param, String extend_pam, String key_word, String search_HK) {
        // An id_param starting with "epethk" marks the params as coming from the HK
        // classification; any other id leaves the earlier fromHkClassify value unchanged instead
        // of resetting it.
        mParams.setId_param(id_param);
        if (!TextUtils.isEmpty(id_param)) {
            if (id_param.startsWith("epethk")) {
                mParams.setFromHkClassify(AppConstants.HK_CLASSIFY);
            }
        }
        mParams.setKey_word(key_word);
        mParams.setExtend_pam(extend_pam);
        mParams.setSearch_HK(search_HK);
    }

    /**
     * 获取参数对象
     *
     * @return
     */
    public EntityGoodsListParamsForGoods getParams() {
        // Lazily recreates the params object, so callers of getParams() always get a non-null
        // instance.
        if (mParams == null) {
            mParams = new EntityGoodsListParamsForGoods();
        }
        return mParams;
    }

    public void setKey_word(String key_word) {
        // An empty keyword is ignored, so this method cannot clear the current keyword.
        if (mParams != null && !TextUtils.isEmpty(key_word)) {
            mParams.setKey_word(key_word);
        }
    }

    /**
     * 判断外部是数据是否有数据
     *
     * @return Yes ，No
     */
    public boolean isHasData() {
        // True once any list response has been stored; ResultFinal uses this to tell a failed or
        // missing load from one still waiting for prices.
        return !TextUtils.isEmpty(result_static);
    }

    /**
     * 判断获取的数据是否有信息
     *
     * @return Yes , No
     */
    public boolean isHasInfos() {
        return mGoodsInfos != null && !mGoodsInfos.isEmpty();
    }

    /**
     * 获取对象集的总长度
     *
     * @return
     */
    public int getSize() {
        return isHasInfos() ? mGoodsInfos.size() : 0;
    }

    /**
     * @return {@link #mGoodsInfos}
     */
    public List<BasicTemplateEntity> getInfos() {
        return mGoodsInfos;
    }



    /**
     * 获取商品在列表中的位置
     *
     * @param tempIndex
     * @return int
     */
    public int getGoodsIndex(int tempIndex) {
        // Converts a position in the mixed template list into the goods-only position by
        // subtracting each earlier non-1002 entry; e.g. for types [1001, 1002, 1003, 1002],
        // tempIndex 3 gives 3 - 2 = 1, and tempIndex must not exceed the list size.
        int index = tempIndex;
        //计算真是的商品坐标
        for (int i = 0; i < tempIndex; i++) {
            //某一位置上面的商品如果不是商品类型则对索引进行递减
            if (!(getInfos().get(i) instanceof GoodsListTemplateEntity1002)) {
                --index;
            }
        }
        return index;
    }

    /**
     * 判断是否改变了筛选器数据，用于上层UI处理
     *
     * @return
     */
    public boolean isChangedSelectorInfos() {
        return isChangedSelectorInfos;
    }

    /**
     * 设置筛选器数据是否改变的标识
     *
     * @param changedSelectorInfos
     */
    public void setChangedSelectorInfos(boolean changedSelectorInfos) {
        isChangedSelectorInfos = changedSelectorInfos;
    }

    /**
     * 获取全部筛选器集，便于管理
     *
     * @return
     */
    public List<EntityGoodsListSelectorForGoods> getSelectInfos() {
        return mSelectInfos;
    }

    public void setSelectInfos(List<EntityGoodsListSelectorForGoods> selectInfos) {
        mSelectInfos = selectInfos;
    }

    /**
     * 获取购物车数据
     *
     * @return {@link EntityGoodsListCart}
     */
    public EntityGoodsListCart getListCartData() {
        return listCartData;
    }

    /**
     * 判断筛选器集是否为空
     *
     * @return YES 为空，No 不为空
     */
    public boolean isEmptySelectors() {
        return mSelectInfos == null || mSelectInfos.isEmpty();
    }

    /**
     * 判断是否有快捷筛选器
     *
     * @return boolean
     */
    public boolean isHasQuickSelector() {
        // Any slot holding a non-negative index means at least one quick selector was found by
        // parserFilterDatas.
        for (int i : mQuickSelectIndex) {
            if (i >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据整型下标获取筛选器
     *
     * @param index int
     * @return {@link EntityGoodsListSelectorForGoods}
     */
    public EntityGoodsListSelectorForGoods getQuickInfoByIndex(int index) {
        if (isEmptySelectors()) return null;
        EntityGoodsListSelectorForGoods info = null;
        // The slot index is bounds-checked against the four quick slots, and slots still at -1
        // yield null instead of a list lookup.
        if (index >= 0 && index < mQuickSelectIndex.length && mQuickSelectIndex[index] >= 0) {
            info = mSelectInfos.get(mQuickSelectIndex[index]);
        }
        return info;
    }

    /**
     * 获取品牌筛选器
     *
     * @return
     */
    public EntityGoodsListSelectorForGoods getBrandSelector() {
        // Returns null both when there are no selectors and when no "brandid" selector was found.
        if (isEmptySelectors() || mBrandDataInSelectorIndex < 0) return null;
        return mSelectInfos.get(mBrandDataInSelectorIndex);
    }

    /**
     * 重置全部筛选参数
     */
    public void reSetAllFilter() {
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods info : mSelectInfos) {
                // Delegates the reset to each selector entity; the request maps stay unchanged
                // until saveChoosedFilterParams is called again.
                info.setReset();
            }
        }
    }

    /**
     * 重置价格信息
     */
    public void reSetPrice() {
        getParams().setMin_price(0);
        getParams().setMax_price(0);
    }

    /**
     * 重置，保留上次状态
     */
    public void reSetStatus() {
        if (mSelectInfos != null && !mSelectInfos.isEmpty()) {
            for (EntityGoodsListSelectorForGoods info : mSelectInfos) {
                // Each selector restores its own state through setCheckByService, which undoes
                // uncommitted choices made in the filter panel.
                info.setCheckByService();
            }
        }
    }

    /**
     * 保存选择过的筛选器参数，并格式化
     */
    public void saveChoosedFilterParams() {
        // Clearing first makes sure a filter the user deselected is dropped from the map instead
        // of keeping its old value.
        mFilterParamsMap.clear();
        if (mSelectInfos == null || mSelectInfos.isEmpty()) return;
        for (EntityGoodsListSelectorForGoods info : mSelectInfos) {
            formatFilters2PostParams(info, mFilterParamsMap);
        }
    }

    /**
     * 保存筛选的不确定性参数
     *
     * @param tempSelectInfos
     */
    public void saveChoosedFilterTempParams(List<EntityGoodsListSelectorForGoods> tempSelectInfos) {
        // Fills a separate temporary map so httpSelectItemTempGetCount can preview a count without
        // changing the committed filters in mFilterParamsMap.
        mFilterParamsMapTemp.clear();
        if (tempSelectInfos == null || tempSelectInfos.isEmpty()) return;
        for (EntityGoodsListSelectorForGoods info : tempSelectInfos) {
            formatFilters2PostParams(info, mFilterParamsMapTemp);
        }
    }

    /**
     * 设置排序模式
     *
     * @param mode
     */
    public void setMode(String mode) {
        // A mode set here lasts only until the next formatParamsForHttp call, because
        // generateSortModel replaces it whenever a sort entry is checked.
        mCurrentSortModel = mode;
    }

    /**
     * 获取当前选择的排序方式标题
     *
     * @return string
     */
    public String getmCurrentSortModelTitle() {
        return mCurrentSortModelTitle;
    }

    /**
     * 设置选中的tab页索引
     *
     * @param position
     */
    public void setClickSortIndex(int position) {
        mCurrentClickPosition = position;
    }

    /**
     * 是否有排序字段
     *
     * @return boolean
     */
    public boolean isHasSort() {
        return mSortInfos != null && mSortInfos.isEmpty() == false;
    }

    /**
     * 是否有推荐词
     *
     * @return boolean
     */
    public boolean isHasRecommendWords() {
        return recommendWords != null & !recommendWords.isEmpty();
    }

    /**
     * 获取推荐词集
     *
     * @return array list
     */
    public ArrayList<String> getRecommendWords() {
        return recommendWords;
    }

    /**
     * 返回排序
     *
     * @return {@link #mSortInfos}
     */
    public List<EntitySortRankInfoForGoods> getSortInfos() {
        return mSortInfos;
    }

    /**
     * 根据标识索引获取排序对象
     *
     * @param type 标识
     * @return 排序对象
     */
    public EntitySortRankInfoForGoods getSortRankByType(String type) {
        // type must be non-null because equals is called on it; the first entry with a matching
        // type wins.
        for (EntitySortRankInfoForGoods info : mSortInfos) {
            if (type.equals(info.getType())) return info;
        }
        return null;
    }

    /**
     * 生成排序model支持「升序」、「降序」排序参数
     */
    public void generateSortModel() {
        // Starts from "" so that an empty sort list leaves an empty title.
        mCurrentSortModelTitle = "";
        if (mSortInfos != null && !mSortInfos.isEmpty()) {
            //设置默认标题
            mCurrentSortModelTitle = mSortInfos.get(0).getSelectShortName();
            EntitySortRankInfoForGoods info;
            // Example: entries [A unchecked, B checked with children p1 unchecked and p2 checked]
            // give mCurrentSortModel = p2 and B's short name as the title; with several checked
            // children the loop does not break, so the last checked child wins, and a checked
            // entry with no children leaves mCurrentSortModel unchanged.
            for (int i = 0, j = mSortInfos.size(); i < j; i++) {
                info = mSortInfos.get(i);
                if (info.isCheck()) {
                    //只有一个属性参数
                    if (info.getList().size() == 1) {
                        mCurrentSortModel = info.getList().get(0).getParam();
                    }
                    //有多个属性参上，筛选出被选中的一个
                    else if (info.getList().size() > 1) {
                        for (EntitySortRankItemInfoForGoods childInfo : info.getList()) {
                            if (childInfo.isCheck()) {
                                mCurrentSortModel = childInfo.getParam();
                            }
                        }
                    }
                    //只要是被选中，方法即刻返回
                    mCurrentSortModelTitle = info.getSelectShortName();
                    return;
                }
            }
            // Reached only when no sort entry was checked, so mCurrentSortModel keeps its earlier
            // value.
            if (mSortInfos.size() > 1) {
                info = mSortInfos.get(1);
                if (info.isCheck() && !"sold".equals(info.getType())) {
                    mCurrentSortTemp = info.getSelectValue();
                } else {
                    mCurrentSortTemp = "";
                }
            }
        }
    }

    /**
     * 设置排序选中的子元素
     *
     * @param childPosition
     */
    public void setCheckedTabChild(int childPosition) {
        if (!isHasSort()) {
            return;
        }
        // Exactly the child at childPosition becomes checked and all others unchecked; a
        // childPosition outside the list unchecks every child.
        List<EntitySortRankItemInfoForGoods> childInfos = mSortInfos.get(mCurrentClickPosition).getList();
        if (childInfos == null || childInfos.isEmpty()) {
            return;
        }
        for (int i = 0; i < childInfos.size(); i++) {
            childInfos.get(i).setCheck(childPosition == i);
        }
    }

    /**
     * 把请求参数进行拼接
     */
    private void formatParamsForHttp() {
        // The sort mode is regenerated first so every request built from here sends the sort
        // choice currently checked in mSortInfos.
        generateSortModel();
        if (mParamsCommon == null) {
            mParamsCommon = new HashMap<>();
        } else {
            mParamsCommon.clear();
        }
        // Merge order is filters, then external, then no-data parameters, so a later map
        // overwrites an earlier one; e.g. brandid=1 in the filters and brandid=2 in the no-data
        // map sends brandid=2.
        formatParams2PostParams(mFilterParamsMap, mParamsCommon);
        formatParams2PostParams(externalParamsMap, mParamsCommon);
        formatParams2PostParams(noDataParamsMap, mParamsCommon);
    }

    /**
     * 执行GoodsList请求
     * <p>用于GoodsList第一次加载时使用</p>
     */
    public void httpInitData() {
        // Uses the current page from mParams and passes no header map, with the boolean flag
        // false, which marks a full list request rather than a count request.
        formatParamsForHttp();
        if (mModelView != null && mModelView.getMvpView() != null) {
            mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        }

        //纠错词索引
        int wordError = -1;
        if (mParams != null) {

            // The keyword-error index is sent only on the first request after a double keyword
            // click; the flag is reset here, so later requests send -1.
            if (mParams.isClickDoubleKeyWord()) {
                wordError = mParams.getWord_error();
                mParams.setClickDoubleKeyWord(false);
            }

            mGoodsListApiForGoods.httpInitData(GET_GOODS_CODE, mParams.getCurrentPage(), mParams.getKey_word(),
                    mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(),
                    mCurrentSortModel, false, getParams().getFromHkClassify(), null,
                    mParamsCommon, request_param, wordError, this);

        }
    }

    /**
     * 发起加载购物车请求的方法
     */
    public void httpInitCartData() {
        if (mModelView != null && mModelView.getMvpView() != null) {
            // The loading state is shown only when a view is attached.
            mModelView.showLoading();
        }
        // The cached atid only changes for a non-empty value, but this request itself always sends
        // the atid currently in mParams.
        if (!TextUtils.isEmpty(mParams.getAtid())) {
            atid = mParams.getAtid();
        }
        mGoodsListApiForGoods.httpGoodsListCartData(GET_CART_CODE, mParams.getAtid(), this);
    }

    /**
     * 获取购物车
     */
    public void httpInitCartDataSearch() {
        if (mModelView != null && mModelView.getMvpView() != null) {
            mModelView.showLoading();
        }
        // Sends the cached atid instead of reading mParams, which may have been cleared by a new
        // search.
        mGoodsListApiForGoods.httpGoodsListCartData(GET_CART_CODE, atid, this);
    }

    /**
     * 根据搜索关键字进行请求
     */
    public void httpBySureKeyWord(Map<String, String> headerMap) {
        // A new keyword always restarts at page 1 and rebuilds the merged parameters before the
        // request; the header map is passed through to the API.
        getParams().setCurrentPage(1);
        formatParamsForHttp();

        mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        mModelView.showLoading();
        mGoodsListApiForGoods.httpInitData(GET_GOODS_CODE, mParams.getCurrentPage(), mParams.getKey_word(),
                mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(),
                mCurrentSortModel, false, getParams().getFromHkClassify(), headerMap,
                mParamsCommon, request_param, -1, this);
    }

    public void httpGetCount() {
        // Rebuilds mParamsCommon so the count reflects the committed filters; nothing is sent when
        // no presenter or view is attached.
        formatParamsForHttp();
        if (mModelView != null) {
            IGoodsListViewForGoods view = mModelView.getMvpView();
            if (view != null) {
                view.handleSearchView(getParams().getKey_word());
                mGoodsListApiForGoods.httpInitData(GET_GOODS_COUNT_CODE, mParams.getCurrentPage(), mParams.getKey_word(),
                        mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(),
                        mCurrentSortModel, true, getParams().getFromHkClassify(), null,
                        mParamsCommon, request_param, -1, this);
            }
        }
    }

    public void httpSelectItemTempGetCount() {
        // Does not rebuild mParamsCommon: it sends the temporary filter map from
        // saveChoosedFilterTempParams together with the current sort mode, so the count previews
        // unsaved choices.
        mModelView.getMvpView().handleSearchView(getParams().getKey_word());
        mGoodsListApiForGoods.httpInitData(GET_GOODS_COUNT_CODE, mParams.getCurrentPage(), mParams.getKey_word(),
                mParams.getId_param(), mParams.getCateid(), mParams.getExtend_pam(),
                mCurrentSortModel, true, getParams().getFromHkClassify(), null,
                mFilterParamsMapTemp, request_param, -1,this);
    }

    public void httpGetGoodsListBySearch() {
        if (mGoodsListApiForGoods != null) {
            // Restarts at page 1 and sends only searchParamsMap as filter parameters, without the
            // merged mParamsCommon.
            getParams().setCurrentPage(1);
            mModelView.getMvpView().handleSearchView(getParams().getKey_word());
            mModelView.showLoading();
            mGoodsListApiForGoods.httpGetGoodsListBySearch(GET_GOODS_CODE, getParams().getCurrentPage(), getParams().getKey_word(),
                    getParams().getFromHkClassify(), mCurrentSortModel, searchParamsMap, this);
        }
    }
    /**
     * 根据无数据参数请求商品列表
     */
    public void httpGetGoodsListBySite() {
        if (mGoodsListApiForGoods != null) {
            // Sends only the no-data parameters, with no filter or external values, and does not
            // update the search view.
            getParams().setCurrentPage(1);
            mModelView.showLoading();
            mGoodsListApiForGoods.httpGetGoodsListBySearch(GET_GOODS_CODE, getParams().getCurrentPage(), getParams().getKey_word(),
                    getParams().getFromHkClassify(), mCurrentSortModel, noDataParamsMap, this);
        }
    }
    /**
     * 获取商品列表价格接口
     *
     * @param gids 商品的Id标识
     */
    public void httpGetGoodsListDynamic(String gids) {
        // No request is made for empty gids, so the caller must have taken the no-price path
        // already.
        if (TextUtils.isEmpty(gids)) return;
        if (mGoodsListApiForGoods != null && mParams != null) {
            mGoodsListApiForGoods.httpInitDynamicData(GET_GOODS_DYNAMIC_CODE, mParams.getFromHkClassify(),
                    gids, mParams.getExtend_pam(), this);
        }
    }

    /**
     * 发送国际站的获取价格请求
     *
     * @param gids
     */
    public void httpGetGoodsListHKDynamic(String gids) {
        // Uses the same request code as the mainland price request, so its response is merged by
        // the same branch of ResultSucceed.
        if (TextUtils.isEmpty(gids)) return;
        if (mGoodsListApiForGoods != null) {
            mGoodsListApiForGoods.httpInitDynamicHKData(GET_GOODS_DYNAMIC_CODE, gids, this);
        }
    }

    @Override
    public void resultFirst(int type, Object... params) {
        // Tells the presenter a response of this request code arrived, whatever its outcome.
        if (getModelView() != null) {
            getModelView().afterRequestFinished(type);
        }
    }

    @Override
    public void onHttpLoading(int type, long total, long current, boolean isUploading, Object... params) {
    }

    @Override
    public void ResultSucceed(JSONObject result, int type, Object... params) {
        // Each case matches the request code passed when the request was sent.
        switch (type) {
            //正常加载的数据
            case GET_GOODS_CODE:
                JSONObject jsonObject = null;
                try {
                    // The raw response is stored before any parsing, so isHasData is already true
                    // even if a later step returns early.
                    result_static = result.toString();
                    // org.json throws when "data" is missing, so that case lands in the catch
                    // block below rather than in the null check.
                    jsonObject = result.getJSONObject("data");
                    if (jsonObject == null) {
                        clearData();
                        break;
                    }
                    //获取是否有空状态
                    if (mParams != null) {
                        // The empty state is recorded only for page 1 and only when the response
                        // contains "empty_desc"; it later decides what updateGoodsListCart is told
                        // when the cart response arrives.
                        isEmpty = result.has("empty_desc") && mParams.getCurrentPage() == 1;
                    }
                    //参数解析
                    if (mParams != null) {
                        mParams.parse(result);
                        getModelView().updateGoodsListNum();
                    }
                    //有atid时请求购物车数据
                    if (mParams != null && !TextUtils.isEmpty(mParams.getAtid())) {
                        httpInitCartData();
                    } else {
                        listCartData = new EntityGoodsListCart();
                        getModelView().updateGoodsListCart(true);
                    }
                    //是否有更多
                    if (jsonObject.has("has_more")) {
                        // Only a value of exactly 1 enables loading more; any other value, or a
                        // missing key, disables it.
                        int moreFlag = jsonObject.optInt("has_more");
                        if (moreFlag == 1) {
                            getModelView().handleLoadMore(true);
                        } else {
                            getModelView().handleLoadMore(false);
                        }
                        hasMore = moreFlag == 1 ? true : false;
                    } else {
                        getModelView().handleLoadMore(false);
                        hasMore = false;
                    }
                    //处理推荐关键字
                    formatRecommendWords(result.optJSONArray("recommend_words"));
                    //普通加载，判断当前列表数据是否有东西
                    JSONArray listObj = jsonObject.has("lists") ? jsonObject.getJSONArray("lists") : null;
                    //如果当前数据没东西的时候，不再执行任何东西
                    if (listObj == null || listObj.length() == 0) {
                        // An empty or missing list clears the screen only on the first page; on
                        // later pages earlier items stay.
                        if (mParams != null && mParams.getCurrentPage() <= 1) {
                            clearData();
                        }
                        break;
                    }
                    if (jsonObject.has("has_international")) {
                        // Remembered for the price step, which uses it to decide whether an
                        // international price request follows.
                        has_international = jsonObject.getInt("has_international");
                    }

                    //获取价格
                    if (jsonObject.has("gids")) {
                        // With non-empty gids, analysis waits for the price response; with empty
                        // gids the list is analysed immediately without prices.
                        gids = jsonObject.get("gids").toString();
                        if (TextUtils.isEmpty(gids)) {
                            analyzeData();
                        } else {
                            httpGetGoodsListDynamic(gids);
                        }
                    } else {
                        result_static = result.toString();
                        analyzeData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing the stored text makes isHasData false, so ResultFinal ends the
                    // load.
                    result_static = null;
                    clearData();
                }

                break;
            //获取动态价格
            case GET_GOODS_DYNAMIC_CODE:
                result_dynamic = result.toString();
                if (TextUtils.isEmpty(result_dynamic)) {
                    clearData();
                    break;
                }
                // Both the stored list text and the price response are re-parsed with fastjson,
                // and the merged object becomes the new result_static for the next step.
                com.alibaba.fastjson.JSONObject jsonStatic = com.alibaba.fastjson.JSONObject.parseObject(result_static);
                com.alibaba.fastjson.JSONObject jsonDynamic = com.alibaba.fastjson.JSONObject.parseObject(result_dynamic);
                com.alibaba.fastjson.JSONObject responseJsonObject = JsonMergeUtils.merge(jsonStatic, jsonDynamic);
                result_static = responseJsonObject.toJSONString();
                //判定是否是海淘
                if (1 == has_international && !TextUtils.isEmpty(gids)) {
                    httpGetGoodsListHKDynamic(gids);
                    has_international = 0;
                    isCanJumpNoData = false;
                } else {
                    analyzeData();
                }
                break;
            //获取当前结果筛选下的数据总数量
            case GET_GOODS_COUNT_CODE:
                try {
                    // Only "total_goods_count" is read; the new total is shown and also posted on
                    // the event bus for other listeners.
                    jsonObject = result.getJSONObject("data");
                    if (jsonObject == null) {
                        return;
                    }
                    if (mParams != null && jsonObject.has("total_goods_count")) {
                        mParams.setTotal_count(jsonObject.optInt("total_goods_count"));
                        getModelView().updateGoodsListNum();
                        BusProvider.getInstance().post(new UpdateGoodsListFilterCountEvent(mParams.getTotal_count()));
                    }
                } catch (JSONException e) {
                }
                break;
            case CANCEL_ADVERTISING_CODE:
                // The presenter removes the promotion template once the cancel request succeeds.
                getModelView().cancelAdvertisingTemplate();
                break;
            //获取购物车数据
            case GET_CART_CODE:
                LogUtils.log("底部购物车", result.toString());
                // The cart is built from the response's "data" object, and the view receives the
                // empty-state flag recorded from the list response.
                listCartData = new EntityGoodsListCart(result.optJSONObject("data"));
                getModelView().updateGoodsListCart(isEmpty);
                break;
        }
    }

    /**
     * 解析数据
     */
    private void analyzeData() {
        try {
            // Reset here so ResultFinal may end the load again after an international price step.
            isCanJumpNoData = true;
            // Re-parses result_static, which now holds the list merged with any price data, and
            // parses the params from that merged object again.
            JSONObject resultObj = new JSONObject(result_static);
            JSONObject jsonData = resultObj.getJSONObject("data");
            mParams.parse(resultObj);

            // The search analytics event and the sort tabs are handled only on the first page;
            // later pages keep the existing sort tabs.
            if(getModelView() != null && mParams.getCurrentPage() <2){
                getModelView().sensorsSearchRequest();
            }
            //分析商品列表模板
            formatGoodsList(jsonData, mParams.getCurrentPage());
            //分析排序字段
            if (mParams.getCurrentPage() < 2) {
                formatSortRank(jsonData.optJSONArray("condition_one_list"));
            }
            //分析筛选器字段
            if (jsonData.has("condition_second_list")) {
                // Filters are rebuilt whenever the response contains them, on any page.
                parserFilterDatas(jsonData.optJSONArray("condition_second_list"));
            }
            //分析宠值信息及其他类别
            pet_type_recommend = jsonData.has("pet_type_recommend") ? jsonData.optJSONArray("pet_type_recommend") : null;
            // request_param keeps its earlier value when the response has none; it is sent back
            // with later list and count requests.
            if (resultObj.has("request_param")) {
                formatRequestParam(resultObj.getString("request_param"));
            }
            //获取推荐词
            formatRecommendWords(resultObj.optJSONArray("recommend_words"));
            //刷新view中的数据
            if (getModelView() != null) {
                // The presenter is told which page was analysed so it can replace or append its
                // list.
                getModelView().analysisGoodsListComplete(mParams.getCurrentPage());
            }
        } catch (JSONException e) {
            // A parse failure clears the goods list regardless of the page.
            clearGoodsInfoList();
        }
    }

    /**
     * 清除商品列表数据
     */
    private void clearData() {
        // Only the first page is cleared, so a failed or empty later page keeps the items already
        // loaded; clearing gids also lets ResultFinal end the load.
        if (mParams.getCurrentPage() < 2) {
            gids = "";
            clearGoodsInfoList();
        }
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getGids() {
        return gids;
    }

    public String getAtid() {
        return atid;
    }

    @Override
    public void ResultFinal(int type, Object... params) {
        // Called after each response of any code; whether the load counts as finished depends on
        // the flags below.
        if (getModelView() == null) return;
        if (isCanJumpNoData) {
            // 1.当有数据，但是没有动态数据的情况，此时不会进行结束处理
            // 2.动态价格请求完成时处理结束
            // 3.当只有数据不需要其他数据的时候，说明这是一次可以停止的请求
            if (type == GET_GOODS_DYNAMIC_CODE || !isHasData() || TextUtils.isEmpty(gids)) {
                getModelView().afterRequestFinished(type);
                getModelView().handleNoContentStatus();
                // 界面浏览统计
                getModelView().sharedAppViewScreen();
            }
        }
    }

    /**
     * 获取宠值信息
     *
     * @return array of json
     */
    public JSONArray getPet_type_recommend() {
        return pet_type_recommend;
    }

    /**
     * Turns the "lists" array into template entities in mGoodsInfos; page 1 or less replaces the
     * list, later pages append.
     */
    private void formatGoodsList(@NonNull JSONObject jsonObject, int currentPage) {
        try {
            JSONArray listObj = jsonObject.getJSONArray("lists");
            if (listObj == null || listObj.length() == 0) return;
            if (currentPage <= 1) {
                clearGoodsInfoList();
            }

            JSONObject oeject;
            int itemType;
            for (int i = 0; i < listObj.length(); i++) {
                oeject = listObj.getJSONObject(i);
                // Empty objects are skipped, and items whose type matches no case below are
                // ignored.
                if (oeject.length() == 0) {
                    continue;
                }
                // A missing "type" throws, which ends the loop; items added before that point stay
                // in the list.
                itemType = oeject.getInt("type");
                switch (itemType) {
                    case 1001:
                        templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1001(), oeject);
                        break;
                    // 商品
                    case 1002:
                        // Goods items are parsed with fastjson so their tag data can be analysed
                        // from the raw JSON object.
                        templateDataHandlerByFastJson(mGoodsInfos, new GoodsListTemplateEntity1002(), oeject);
                        break;
                    case 1003:
                        // This hides the divider of the entry before this one when that entry is a
                        // goods item. The index used is this item's position in the goods
                        // list.
                        setLineShowOrHide(mGoodsInfos.size());
                        templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1003(), oeject);
                        break;

                    // 与上一条模板类型相同时不重复添加
                    case 1004:
                        // A 1004 item is never added as the first entry, and a 1004 directly after
                        // another 1004 is skipped; the same rule applies to 1006 below.
                        if (mGoodsInfos.size() > 0 && itemType != mGoodsInfos.get(mGoodsInfos.size() - 1).getItemType()) {
                            setLineShowOrHide(mGoodsInfos.size());
                            templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1004(), oeject);
                        }
                        break;
                    case 1005:
                        templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1005(), oeject);
                        break;
                    case 1006:
                        if (mGoodsInfos.size() > 0 && itemType != mGoodsInfos.get(mGoodsInfos.size() - 1).getItemType()) {
                            setLineShowOrHide(mGoodsInfos.size());
                            templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1006(), oeject);
                        }
                        break;
                    case 1010:
                        templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1010(), oeject);
                        break;
                    case 1011:
                        templateDataHandler(gson, mGoodsInfos, new GoodsListTemplateEntity1011(), oeject);
                        break;
                }
            }
        } catch (JSONException e) {
        }

    }

    /**
     * 清空商品列表数据并刷新列表
     */
    private void clearGoodsInfoList() {
        // The adapter is refreshed right after clearing so the view does not keep showing removed
        // entries.
        if (mGoodsInfos != null) {
            mGoodsInfos.clear();
            mModelView.getMvpView().refreshRecyclerViewAdapter();
        }
    }

    /**
     * 设置线条显示与隐藏的逻辑
     *
     * @param currentIndex
     */
    private void setLineShowOrHide(int currentIndex) {
        // Index 0 has no previous entry; only a previous goods item (1002) has its line hidden.
        if (currentIndex > 0) {
            BasicTemplateEntity itemEntity = mGoodsInfos.get(currentIndex - 1);
            if (itemEntity != null && itemEntity instanceof GoodsListTemplateEntity1002) {
                ((GoodsListTemplateEntity1002) itemEntity).setShowLine(false);
            }
        }
    }

    /**
     * The prototype instance only supplies the class Gson builds; the parsed entity is added only
     * when its type string is non-empty, and that string also becomes the numeric item type used
     * by the 1004/1006 duplicate check.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(Gson gson, ArrayList<BasicTemplateEntity> items, BasicTemplateEntity basicTemplateEntity, JSONObject jsonObject) {
        BasicTemplateEntity entity = gson.fromJson(jsonObject.toString(), basicTemplateEntity.getClass());
        //校验模板数据是否正确
        if (entity != null && !TextUtils.isEmpty(entity.getType())) {
            entity.setItemType(Integer.parseInt(entity.getType()));
            items.add(entity);
        }
        return items;
    }

    private ArrayList<BasicTemplateEntity> templateDataHandlerByFastJson(ArrayList<BasicTemplateEntity> items, GoodsListTemplateEntity1002 basicTemplateEntity, JSONObject jsonObject) {
        // Same rule as templateDataHandler but parsed with fastjson; the item's tag data is
        // analysed from the raw "data" object of the same JSON.
        GoodsListTemplateEntity1002 templateEntity1002 = JSON.parseObject(jsonObject.toString(), basicTemplateEntity.getClass());
        GoodsListTemplateItemEntity1002 entity1002Item = templateEntity1002.getData();
        if (entity1002Item != null) {
            entity1002Item.analysisTag(jsonObject.optJSONObject("data"));
        }
        //校验模板数据是否正确
        if (templateEntity1002 != null && !TextUtils.isEmpty(templateEntity1002.getType())) {
            templateEntity1002.setItemType(Integer.parseInt(templateEntity1002.getType()));
            items.add(templateEntity1002);
        }
        return items;
    }

    /**
     * 分析参数筛选器数据
     */
    private void parserFilterDatas(@Nullable JSONArray selectorObjs) {
        // All selector state is rebuilt from scratch, and the changed flag is raised so the UI
        // rebuilds its filter views.
        mSelectInfos.clear();
        isChangedSelectorInfos = true;
        //重置快捷筛选器的数据为无数据状态
        mQuickSelectIndex[0] = -1;
        mQuickSelectIndex[1] = -1;
        mQuickSelectIndex[2] = -1;
        mQuickSelectIndex[3] = -1;
        mBrandDataInSelectorIndex = -1;
        //筛选器无数据时不进行处理
        if (selectorObjs != null && selectorObjs.length() > 0) {
            //筛选器单个JSON数据
            JSONObject selectInfo;
            //筛选器单个实体数据
            EntityGoodsListSelectorForGoods info;
            //循环初始化筛选器数据
            int count = -1;
            // Quick selectors fill the four slots in array order and any further ones are dropped;
            // e.g. is_quick at positions 1, 3, 4, 6 and 7 gives slots [1, 3, 4, 6].
            for (int i = 0; i < selectorObjs.length(); i++) {
                selectInfo = selectorObjs.optJSONObject(i);
                if ("brandid".equals(selectInfo.optString("varname"))) {
                    mBrandDataInSelectorIndex = i;
                }

                info = new EntityGoodsListSelectorForGoods(selectInfo);
                // Since the list was just cleared, inserting at i appends, so entity positions
                // match the indices stored in the quick and brand slots.
                mSelectInfos.add(i, info);
                //快捷筛选器数据集
                if (selectInfo.optInt("is_quick") == 1) {
                    count++;
                    //快捷筛选器最多4个
                    if (count < mQuickSelectIndex.length) {
                        mQuickSelectIndex[count] = i;
                    }
                }
            }
        }
        if (getModelView() != null) {
            // The presenter is notified even when no selectors were found, so it can clear its
            // filter views.
            getModelView().analysisFilterComplete();
        }
    }

    /**
     * 格式化排序内容
     *
     * @param sortRankList
     */
    private void formatSortRank(@Nullable JSONArray sortRankList) {
        // The sort tabs are rebuilt from the array; a missing or empty array leaves no sort tabs.
        mSortInfos.clear();
        if (sortRankList != null && sortRankList.length() > 0) {
            int count = sortRankList.length();
            if (isHasSort()) {
                return;
            }
            for (int index = 0; index < count; index++) {
                mSortInfos.add(new EntitySortRankInfoForGoods(sortRankList.optJSONObject(index)));
            }
        }
    }

    /**
     * 格式化请求参数
     *
     * @param param 参数字段信息
     */
    private void formatRequestParam(String param) {
        try {
            // The custom deserializer copies each top-level entry into a HashMap without
            // converting the values, so nested objects stay as Gson JsonElements.
            Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                    }.getType(),
                    new JsonDeserializer<Map<String, Object>>() {
                        @Override
                        public Map<String, Object> deserialize(JsonElement json, Type typeOfT,
                                                               JsonDeserializationContext context) throws JsonParseException {
                            Map<String, Object> treeMap = new HashMap();
                            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                                treeMap.put(entry.getKey(), entry.getValue());
                            }
                            return treeMap;
                        }
                    }).create();
            // Any parse failure is swallowed and request_param keeps its previous contents.
            request_param = gson.fromJson(param, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
        }
    }

    /**
     * 格式话推荐关键词信息
     *
     * @param wordsObj
     */
    private void formatRecommendWords(@Nullable JSONArray wordsObj) {
        // Cleared on every call, so a response without recommend words empties the list.
        recommendWords.clear();
        if (wordsObj == null || wordsObj.length() <= 0) {
            return;
        }
        int length = wordsObj.length();
        String val;
        for (int i = 0; i < length; i++) {
            // optString returns "" for a missing element, so such entries are added as empty
            // strings.
            val = wordsObj.optString(i);
            recommendWords.add(val);
        }
    }


    /**
     * 获取外部传入的请求参数
     *
     * @param externalParam
     */
    public void formatExternalParams(String externalParam) {
        // An empty string just clears the external parameters.
        if (externalParamsMap == null) {
            externalParamsMap = new HashMap<>();
        } else {
            externalParamsMap.clear();
        }
        if (!TextUtils.isEmpty(externalParam)) {
            externalParamsMap.clear();
            // The string must be a JSON object of string values; "keyword" is added to the
            // existing keyword and "cateid" goes into mParams, and both are removed so they are
            // not sent twice as extra parameters.
            externalParamsMap.putAll(JSON.parseObject(externalParam, new TypeReference<Map<String, String>>() {
            }));
            if (externalParamsMap != null && !externalParamsMap.isEmpty()) {
                if (externalParamsMap.containsKey("keyword")) {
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
     * 无数据页面的
     *
     * @param params
     */
    public void formatNoDataParams(@Nullable JSONArray params) {
        // The map is cleared before reading, so a null or empty array removes all earlier no-data
        // parameters.
        if (noDataParamsMap == null) {
            noDataParamsMap = new HashMap<>();
        } else {
            noDataParamsMap.clear();
        }
        if (params == null || params.length() <= 0) return;
        JSONObject jsonObject;
        for (int index = 0; index < params.length(); index++) {
            jsonObject = params.optJSONObject(index);
            // Each element supplies one name/value pair; when a name repeats, the later value
            // wins.
            noDataParamsMap.put(jsonObject.optString("name"), jsonObject.optString("value"));
        }
    }

    /**
     * 请求中的排序、筛选参数拼接
     *
     * @param info
     * @param params 请求参数
     */
    private void formatFilters2PostParams(EntityGoodsListSelectorForGoods info, @NonNull HashMap<String, String> params) {
        if (info == null) return;
        List<String> valueIds = new ArrayList<>();
        // The brand selector reads its checked values from the letter-grouped brand rows, while
        // other selectors use the ids of their checked rows.
        if (info.isBrand()) {
            List<EntityValuelabel> rowsBrand = info.getRows_brand_letter();
            if (rowsBrand != null && !rowsBrand.isEmpty()) {
                for (EntityValuelabel brandInfo : rowsBrand) {
                    if (brandInfo.isCheck()) {
                        valueIds.add(brandInfo.getValue());
                    }
                }
            }
        } else {
            List<EntityGoodsListSelectorRowForGoods> rows = info.getRows();
            if (rows != null && !rows.isEmpty()) {
                //选中的数据进行拼接
                for (EntityGoodsListSelectorRowForGoods row : rows) {
                    if (row.isCheck()) {
                        valueIds.add(row.getId());
                    }
                }
            }
        }
        // Example: checked brand rows with values 12 and 15 give "brandid" -> "12,15"; when
        // nothing is checked the joined string is empty and the selector adds no key.
        String val = DensityUtils.join(valueIds, ',');
        if (TextUtils.isEmpty(val)) return;
        params.put(info.getVarname(), val);
    }

    /**
     * 格式化参数
     *
     * @param fromParams
     * @param toParams
     */
    private void formatParams2PostParams(HashMap<String, String> fromParams, @NonNull HashMap<String, String> toParams) {
        // Copies every entry, overwriting keys already in toParams; this overwrite creates the
        // merge order in formatParamsForHttp.
        if (fromParams == null || fromParams.isEmpty()) return;
        for (String key : fromParams.keySet()) {
            toParams.put(key, fromParams.get(key));
        }
    }


    @Override
    public void onDestroy() {
        // Clears the lists and parameter maps on teardown after the base class's own cleanup.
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
     * 清空搜索参数
     */
    public void clearSearchParams() {
        // Resets all sort, filter, request and extra parameters for a new search; it passes true
        // to clearData, while clearSearchParamsNotKeyWords passes false and is otherwise the same.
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

    /**
     * 清空搜索参数（不含关键字）
     */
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
     * 推广取消请求
     *
     * @param advertisingUrl
     */
    public void cancelAdvertisingRequest(String advertisingUrl) {
        // A successful cancel makes ResultSucceed ask the presenter to remove the promotion
        // template.
        mGoodsListApiForGoods.httpCancelAdvertisingData(CANCEL_ADVERTISING_CODE, advertisingUrl, this);
    }

    @Override
    public void ResultFailed(int type, String desc, Object... params) {
        // Only a failed international price request (isCanJumpNoData false) is handled: the list
        // is analysed with the prices already merged; other failures are left to ResultFinal.
        if (type == GET_GOODS_DYNAMIC_CODE && !isCanJumpNoData) {
            analyzeData();
        }
    }

    @Override
    public void resultOtherMode(JSONObject result, int type, Object... params) {
    }
}
