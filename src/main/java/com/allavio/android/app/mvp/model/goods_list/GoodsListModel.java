/*
 * Backs a goods list screen. It keeps the request parameters, sends list, count and per-item
 * dynamic requests through GoodsListAPI, and parses each JSON reply into display rows, sort
 * options and filter selectors. Before a list or count request, formatParamsForHttp merges filter
 * choices, external entry parameters and server-provided parameter maps into one shared map, with
 * later sources overwriting earlier ones. Replies come back through OnPostResultListener keyed by
 * request code. A list reply updates paging, rows, sort, parameter maps and filters, then fires a
 * dynamic request whose reply is merged into the existing rows by gid. The attached
 * GoodsListModelView is told after each step whenever it is non-null.
 */
package com.allavio.android.app.mvp.model.goods_list;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSearchTip;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelectorRow;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankInfo;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;
import com.allavio.android.app.mvp.entity.goods_list.EntityGoodsListParams;
import com.allavio.android.app.mvp.view.goods_list.GoodsListModelView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsListModel extends BasicModel<GoodsListModelView> implements OnPostResultListener {
    /**
     * Request codes passed to every GoodsListAPI call and handed back to ResultSucceed, whose
     * switch uses them to pick the parser for the reply.
     */
    private final int GET_GOODS_CODE = 1;
    private final int GET_GOODS_COUNT_CODE = 2;
    private final int GET_GOODS_DYNAMIC_CODE = 11;

    /**
     * Starts true and is set back to true on every filterBoxData parse; only
     * setChangedSelectorInfos clears it.
     */
    private boolean isChangedSelectorInfos = true;//是否已经转换过筛选条件

    //快捷下标 -1：默认都没有；>=0：在筛选信息集合中的索引
    private final int[] mQuickSelectIndex = new int[4];//记录4个快捷分类的索引，数据转换完会赋值；
    /**
     * Position of the row whose varname is "brandid" in mSelectInfos, or -1 when the last
     * filterBoxData had no such row.
     */
    private int mBrandDataInSelectorIndex = -1;//品牌在筛选中的索引
    /**
     * Sent as the sort mode with every list and count request. It keeps "def_desc" until setMode
     * or generateSortModel replaces it.
     */
    private String mCurrentSortModel = "def_desc";//当前真实的排序规则
    private String mCurrentSortModelTitle = "def_desc";//当前真实的排序规则title
    /**
     * Filled by generateSortModel from the second sort rank, and empty when that rank is unchecked
     * or is of type "sold".
     */
    private String mCurrentSortTemp = "";//当前排序规则-临时的 由于 价格排序和销量排序 每次服务器返回会改变

    //sort_rank
    private int mCurrentClickPosition = 0;//当前点击的一级排序-位置 默认为0


    private GoodsListAPI mGoodsListApi = new GoodsListAPI();
    private EntityGoodsListParams mParams = new EntityGoodsListParams();
    private List<EntitySortRankInfo> mSortInfos = new ArrayList<>();
    private List<BasicEntity> mGoodsInfos = new ArrayList<>();//商品列表 直接拿来展示
    private List<EntityGoodsListSelector> mSelectInfos = new ArrayList<>();//筛选信息集合

    /**
     * Rebuilt from the checked selector rows by saveChoosedFilterParams; only formatParamsForHttp
     * reads it.
     */
    private HashMap<String, String> mFilterParamsMap = new HashMap<>();
    private HashMap<String, String> defaultParamsMap = new HashMap<>();//服务器接口 default_params
    private HashMap<String, String> searchParamsMap = new HashMap<>();//服务器接口返回需要原路返回的参数 searchbar_params
    private HashMap<String, String> noDataParamsMap = new HashMap<>();//服务器接口 没数据有搜索条是 default_params
    /**
     * Cleared and refilled on every formatParamsForHttp call, so it only ever holds the merge made
     * for the latest list or count request.
     */
    private HashMap<String, String> mParamsCommon = new HashMap<>(); //请求网络时 统一使用的参数 需要最后拼接 先清空
    private HashMap<String, String> externalParamsMap = new HashMap<>();// 外部入口传递过来的参数



    private JSONArray  pet_type_recommend; //宠类图标


    /**
     * All four quick-selector slots start at -1, which getQuickInfoByIndex and isHasQuickSelector
     * treat as having no quick selector in that slot.
     */
    public GoodsListModel(GoodsListModelView mModelView) {
        super(mModelView);
        mQuickSelectIndex[0] = -1;
        mQuickSelectIndex[1] = -1;
        mQuickSelectIndex[2] = -1;
        mQuickSelectIndex[3] = -1;
    }

    /**
     * Recreates the API object if it is null, then gives it the Context that every later http call
     * relies on.
     */
    public void initModel(Context mContext) {
        if (null == mGoodsListApi) {
            mGoodsListApi = new GoodsListAPI();
        }
        mGoodsListApi.setContext(mContext);
    }

    /**
     * These values are stored in mParams and read back on each list and count request, so calling
     * this before httpInitData decides the first query.
     */
    public void initParams(String id_param, String extend_pam, String key_word, String search_HK) {
        mParams.setId_param(id_param);
        mParams.setExtend_pam(extend_pam);
        mParams.setKey_word(key_word);

        mParams.setSearch_HK(search_HK);


    }

    public EntityGoodsListParams getParams() {
        return mParams;
    }

    /**
     * A list that holds only the search-tip row still counts as having infos.
     */
    public boolean isHasInfos() {
        return null != mGoodsInfos && !mGoodsInfos.isEmpty();
    }

    public int getSize() {
        return isHasInfos() ? mGoodsInfos.size() : 0;
    }

    public List<BasicEntity> getInfos() {
        return mGoodsInfos;
    }

    public boolean isChangedSelectorInfos() {
        return isChangedSelectorInfos;
    }

    public void setChangedSelectorInfos(boolean changedSelectorInfos) {
        isChangedSelectorInfos = changedSelectorInfos;
    }



    public List<EntityGoodsListSelector> getSelectInfos() {
        return mSelectInfos;
    }

    public boolean isEmptySelectors() {
        return null == mSelectInfos || mSelectInfos.isEmpty();
    }

    //在快捷分类下标中 是否有任意一个不是-1
    public boolean isHasQuickSelector() {
        for (int index : mQuickSelectIndex) {
            if (index >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when there are no selectors, when indexCategory is outside 0..3, or when that
     * slot is still -1. Otherwise the slot holds a position in mSelectInfos, for example slot 1
     * holding 3 returns the fourth selector.
     */
    public EntityGoodsListSelector getQuickInfoByIndex(int indexCategory) {
        if (isEmptySelectors() || indexCategory < 0 || indexCategory >= mQuickSelectIndex.length)
            return null;
        if (mQuickSelectIndex[indexCategory] < 0) return null;
        return mSelectInfos.get(mQuickSelectIndex[indexCategory]);
    }

    public EntityGoodsListSelector getBrandSelector() {
        if (isEmptySelectors() || mBrandDataInSelectorIndex < 0)
            return null;
        return mSelectInfos.get(mBrandDataInSelectorIndex);
    }


    /**
     * 重置所有筛选条件
     */
    public void reSetAllFilter() {
        // Asks every selector to reset its own selection state. No parameter map is touched, so
        // the reset only reaches a request after saveChoosedFilterParams runs.
        if (null == mSelectInfos || mSelectInfos.isEmpty()) return;
        for (EntityGoodsListSelector mSelectInfo : mSelectInfos) {
            mSelectInfo.setReset();
        }
    }

    /**
     * 重置选择的价格区间
     */
    public void reSetPrice() {
        getParams().setMin_price(0.0);
        getParams().setMax_price(0.0);
    }

    /**
     * 重置筛选的选中项以防和服务端交互不一致
     */
    public void reSetStatus() {
        // Each selector puts back the selection the server reported, so the screen matches what
        // the last reply said.
        if (null == mSelectInfos || mSelectInfos.isEmpty()) return;
        for (EntityGoodsListSelector mSelectInfo : mSelectInfos) {
            //将当前的选中还原成原来的数据,防止不同步
            mSelectInfo.setCheckByService();
        }
    }

    /**
     * 将选择的筛选信息转化为合适格式 以便上传到服务段
     * 记录一个参数
     */
    public void saveChoosedFilterParams() {
        // The old map is cleared first so that filters deselected since the last save drop out of
        // the next request. If there are no selectors the map stays empty.
        mFilterParamsMap.clear();//先清掉原来的
        if (null == mSelectInfos || mSelectInfos.isEmpty()) return;
        for (EntityGoodsListSelector selector : mSelectInfos) {
            formatFilters2PostParams(selector, mFilterParamsMap);
        }
    }
    /**
     * 设置当前的排序方式
     *
     * @param mMode
     */
    public void setMode(String mMode) {
        this.mCurrentSortModel = mMode;
    }

    public String getmCurrentSortModelTitle() {
        return mCurrentSortModelTitle;
    }

    public void setClickSortIndex(int clickSortIndex) {
        this.mCurrentClickPosition = clickSortIndex;
    }



    /***********************************sort_rank 信息******************************************/
    public boolean isHasSort() {
        return null != mSortInfos && !mSortInfos.isEmpty();
    }

    public List<EntitySortRankInfo> getSortInfos() {
        return mSortInfos;
    }

    /**
     * 通过类型找到Rank
     *
     * @param type
     * @return
     */
    public EntitySortRankInfo getSortRankByType(String type) {
        // type must be non-null because equals is called on it. The first rank with a matching
        // type wins, and null means no rank matched.
        for (EntitySortRankInfo mSortInfo : mSortInfos) {
            if (type.equals(mSortInfo.getType())) {
                return mSortInfo;
            }
        }
        return null;
    }
    /**
     * 重新生成排序规则
     */
    public void generateSortModel() {
        //    第一个是综合排序 第二个是价格
        if (!isHasSort()) return;
        // Only the first checked rank sets the mode and its short title. If none is checked, the
        // previous mode and title stay.
        for (EntitySortRankInfo mSortInfo : mSortInfos) {
            if (mSortInfo.isCheck()) {
//                默认或销量
                mCurrentSortModel = mSortInfo.getSelectValue();
                mCurrentSortModelTitle = mSortInfo.getSelectShortName();
                break;
            }
        }
//        第二项价格排序
        if (null != mSortInfos && !mSortInfos.isEmpty() && mSortInfos.size() > 1) {
            EntitySortRankInfo sortRankInfo = mSortInfos.get(1);
            if (sortRankInfo.isCheck() && !"sold".equals(sortRankInfo.getType())) {
                mCurrentSortTemp = sortRankInfo.getSelectValue();
            } else {
                mCurrentSortTemp = "";
            }
        }
    }

    /**
     * 设置第一级排序中二级排序的选中项,默认为交替规则
     *
     * @param childClickPosition
     */
    public void setCheckedTabChild(int childClickPosition) {
        if (!isHasSort()) {
            return;
        }
        // The rank comes from mCurrentClickPosition, so setClickSortIndex has to be called first
        // with the tapped rank.
        EntitySortRankInfo sortRankInfo = mSortInfos.get(mCurrentClickPosition);
        List<EntitySortRankItemInfo> sortRankItemInfos = sortRankInfo.getList();
        if (null != sortRankItemInfos && !sortRankItemInfos.isEmpty()) {
            // Exactly the item at childClickPosition ends up checked. With three items and
            // position 1 the flags become false, true, false, and a position outside the list
            // unchecks them all.
            for (int i = 0; i < sortRankItemInfos.size(); i++) {
                EntitySortRankItemInfo sortRankItemInfo = sortRankItemInfos.get(i);
//                根据点击位置选中相应的参数 其他参数置空
                sortRankItemInfo.setCheck(childClickPosition == i);
            }
        }
    }
    /**
     * 将公共的参数(筛选+其它参数)整合好
     */
    private void formatParamsForHttp() {
        // Sort fields are rebuilt first so the mode and temp values sent with this request match
        // the current rank checks.
        generateSortModel();
        if (null == mParamsCommon) {
            mParamsCommon = new HashMap<>();
        } else {
            mParamsCommon.clear();
        }
        //添加各种params 筛选框
        formatParams2PostParams(mFilterParamsMap, mParamsCommon);// 1）筛选
        //这里还要将extent外部的参数拿过来
        formatParams2PostParams(externalParamsMap, mParamsCommon);// 2）外部
        formatParams2PostParams(defaultParamsMap, mParamsCommon);// 3）服务器返回
        formatParams2PostParams(noDataParamsMap, mParamsCommon);// 4）服务器返回
    }

    /**
     * Uses whatever page mParams holds, so a page above 1 appends rows in formatGoodsList instead
     * of replacing them.
     */
    public void httpInitData() {
        formatParamsForHttp();
        mGoodsListApi.httpInitData(GET_GOODS_CODE
                , mParams.getCurrentPage(), getParams().getId_param(), getParams().getKey_word()
                , getParams().getCateid(), getParams().getExtend_pam(), mCurrentSortTemp, getParams().getEpet_site(), mCurrentSortModel
                , getParams().getMinPrice(), getParams().getMaxPrice()

                , false//默认是waithing -false 不转圈

                , null, mParamsCommon, getParams().getSearch_HK(), this);
    }

    /**
     * 当顶部搜索框确定时请求
     */
    public void httpBySureKeyWord(JSONObject mJsonParamsBySure) {
        // A confirmed keyword always restarts at page 1, which clears the old rows when the reply
        // arrives. The extra JSONObject is passed where httpInitData passes null.
        getParams().setCurrentPage(1);
        formatParamsForHttp();
        mGoodsListApi.httpInitData(GET_GOODS_CODE
                , mParams.getCurrentPage(), getParams().getId_param(), getParams().getKey_word()
                , getParams().getCateid(), getParams().getExtend_pam(), mCurrentSortTemp, getParams().getEpet_site(), mCurrentSortModel
                , getParams().getMinPrice(), getParams().getMaxPrice()

                , false//默认是waithing -false 不转圈

                , mJsonParamsBySure, mParamsCommon, getParams().getSearch_HK(), this);

    }

    /**
     * Same merged parameters as the list request, but under the count code, so the reply only
     * updates total_count. It passes true for the waiting flag where the list requests pass false.
     */
    public void httpGetCount() {
        formatParamsForHttp();
        mGoodsListApi.httpInitData(GET_GOODS_COUNT_CODE
                , mParams.getCurrentPage(), getParams().getId_param(), getParams().getKey_word()
                , getParams().getCateid(), getParams().getExtend_pam(), mCurrentSortTemp, getParams().getEpet_site(), mCurrentSortModel
                , getParams().getMinPrice(), getParams().getMaxPrice(), true//默认是waithing -false 不转圈
                , null, mParamsCommon, getParams().getSearch_HK(), this);
    }




    /**
     * 请求搜索商品列表
     */
    public void httpGetGoodsListBySearch() {
        // Neither formatParamsForHttp nor the filter map is used here. The request carries only
        // the keyword, site, sort mode and the searchbar_params saved from the last list reply,
        // and it restarts at page 1.
        if (null == mGoodsListApi) return;
        getParams().setCurrentPage(1);
        mGoodsListApi.httpGetGoodsListBySearch(GET_GOODS_CODE, getParams().getCurrentPage(), getParams().getKey_word(), getParams().getEpet_site(), mCurrentSortModel, searchParamsMap,getParams().getSearch_HK(), this);
    }

    /**
     * 请求站点的商品列表
     */
    public void httpGetGoodsListBySite() {
        if (null == mGoodsListApi) return;
        getParams().setCurrentPage(1);
        // Same call as the search request, but the extra parameters come from noDataParamsMap,
        // which only formatNoDataParams fills.
        mGoodsListApi.httpGetGoodsListBySearch(GET_GOODS_CODE, getParams().getCurrentPage(), getParams().getKey_word(), getParams().getEpet_site(), mCurrentSortModel, noDataParamsMap, getParams().getSearch_HK(),this);
    }


    /**
     * 动态更新价格信息
     */
    public void httpGetGoodsListDynamic(JSONArray jsonArray) {
        if (null == jsonArray || jsonArray.length() < 0) return;
        // Builds a comma-separated gid list with no trailing comma. For items with gids 11, 12 and
        // 13 the string becomes "11,12,13".
        StringBuilder gids = new StringBuilder();
        JSONObject valuelabels = null;
       for(int i = 0; i<jsonArray.length(); i++) {
          valuelabels = jsonArray.optJSONObject(i);
          //拼接的过程中进行逻辑判断,取出最后一项后不在字符串后面添加","
          if (i == jsonArray.length() - 1) {
              gids.append(valuelabels.optString("gid"));
          } else {
              gids.append(valuelabels.optString("gid") + ",");
          }
        }

        // An empty array leaves the builder empty, so no dynamic request is sent.
        if(TextUtils.isEmpty(gids)) return;
        if (null != mGoodsListApi) {
            mGoodsListApi.httpInitDynamicData(GET_GOODS_DYNAMIC_CODE,getParams().getEpet_site(), gids.toString(), this);
        }
    }

    @Override
    public void resultFirst(int requestCode, Object... goods) {
        // Both this callback and ResultFinal forward the request code to afterRequestFinished.
        if (null != getModelView()) {
            getModelView().afterRequestFinished(requestCode);
        }
    }

    @Override
    public void onHttpLoading(int requestCode, long count, long current, boolean isUploading, Object... goods) {

    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... goods) {
        switch (requestCode) {
            case GET_GOODS_CODE:
                // mParams is parsed first so that formatGoodsList below sees the page number from
                // this reply.
                mParams.parse(jsonObject);
                // Checked before formatGoodsList adds rows, so the view hook only fires when the
                // list was empty before this reply.
                if(null != getModelView() && !isHasInfos()){
                    getModelView().sensorsSearchRequest();
                }
                formatGoodsList(jsonObject, mParams.getCurrentPage());//商品列表 遍历出来
                formatSortRank(jsonObject.optJSONArray("sort_rank"));//排序 判断有没有 默认不会null
                formatDefaultParams(jsonObject.optJSONArray("default_params"));
                formatSearchParams(jsonObject.optJSONArray("searchbar_params"));
                // Without the filterBoxData key, the selectors and quick indexes from the previous
                // reply are kept unchanged.
                if(jsonObject.has("filterBoxData"))
                    parserFilterDatas(jsonObject.optJSONArray("filterBoxData"));//筛选 遍历出来

                // Reset to null whenever the reply lacks the key, so getPet_type_recommend never
                // returns data from an older reply.
                pet_type_recommend = jsonObject.has("pet_type_recommend") ? jsonObject.optJSONArray("pet_type_recommend") : null;
               if (null != getModelView()) {
                    //这里的currentPage代表是 是否需要滚动到顶部
                    getModelView().analysisGoodsListComplete(mParams.getCurrentPage());
                    //解析动态商品信息
                    httpGetGoodsListDynamic(jsonObject.optJSONArray("list"));
                }
                break;
            case GET_GOODS_COUNT_CODE:
                // optInt yields 0 when total_count is missing, and that 0 is passed to the view.
                getParams().setTotal_count(jsonObject.optInt("total_count"));
                if (null != getModelView()) {
                    getModelView().analysisGoodsCountComplete(getParams().getTotal_count());
                }
                break;
            case GET_GOODS_DYNAMIC_CODE: //解析动态商品信息
                // The merge runs before the view is told, so analysisGoodsDyComplete sees updated
                // rows.
                analysisDynamicGoodsList(jsonObject);
                if (null != getModelView()) {
                    getModelView().analysisGoodsDyComplete();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void ResultFailed(int requestCode, String errorMsg, Object... goods) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... goods) {
        if (null != getModelView()) {
            getModelView().afterRequestFinished(requestCode);
        }
    }

    @Override
    public void resultOtherMode(JSONObject object, int requestCode, Object... goods) {

    }


    /***********************************解析数据******************************************/
    /**
     * 解析剂下来的 R1 以及 推荐商品列表
     */
    private void formatGoodsList(JSONObject jsonObject, int currentPage) {
        // Page 1 or lower replaces the list. Only on such a reply can an auto_correct_tips object
        // with a content key add a tip row ahead of the goods.
        if (currentPage <= 1) {
            mGoodsInfos.clear();
            // auto_correct_tips 拆成两个数据然后拼接
            if(jsonObject.has("auto_correct_tips")){
                JSONObject jsonTips2 = jsonObject.optJSONObject("auto_correct_tips");
                if(jsonTips2.has("content")){
                    EntityGoodsListSearchTip tipInfo2 = new EntityGoodsListSearchTip();
                    // Tip rows and goods rows get different item types so the shared BasicEntity
                    // list can hold both kinds.
                    tipInfo2.setItemType(825);
                    tipInfo2.parser(jsonTips2);
                    mGoodsInfos.add(tipInfo2);
                }
            }
        }

        JSONArray goods = jsonObject.optJSONArray("list");
        if (null != goods && goods.length() > 0) {
            for (int i = 0; i < goods.length(); i++) {
                JSONObject goodsObj = goods.optJSONObject(i);
                GoodsInfo info = new GoodsInfo(goodsObj);
                info.setItemType(824);
                //痛风友好，处方粮 ... 这个字段用于 Tag
                info.setTip(i == 0 ? goodsObj.optString("tip") : "");
                mGoodsInfos.add(info);
            }
        }
    }

    /**
     * 解析筛选数据 filterBoxData
     */
    private void parserFilterDatas(JSONArray selectors) {
        // The selector list and all quick and brand indexes are cleared before parsing, so indexes
        // never point into an older list.
        mSelectInfos.clear();
        isChangedSelectorInfos = true;
        //重置快速分类
        mQuickSelectIndex[0] = -1;
        mQuickSelectIndex[1] = -1;
        mQuickSelectIndex[2] = -1;
        mQuickSelectIndex[3] = -1;
        mBrandDataInSelectorIndex = -1;
        if (null != selectors && selectors.length() > 0) {
            int quickSelectIndex = -1;
            JSONObject rowJson = null;
            for (int i = 0; i < selectors.length(); i++) {
                rowJson = selectors.optJSONObject(i);
                //记录品牌索引
                if ("brandid".equals(rowJson.optString("varname"))) {
                    mBrandDataInSelectorIndex = i;
                }
                //存入筛选信息数据
                mSelectInfos.add(i, new EntityGoodsListSelector(rowJson));
                //防止意外返回多个快捷--只保存前面4个
                if (rowJson.optInt("is_quick") == 1) {
                    quickSelectIndex++;
                    if (quickSelectIndex < mQuickSelectIndex.length) {
                        mQuickSelectIndex[quickSelectIndex] = i;
                    }
                }
            }
        }
        if (null != getModelView()) {
            getModelView().analysisFilterComplete();
        }
    }
    private void formatSortRank(JSONArray rankJson) {
//        更新rank内容后需要重新解析
        mSortInfos.clear();
        if (rankJson != null && rankJson.length() > 0) {
            if (!isHasSort()) {//之前没有才需要
                for (int i = 0; i < rankJson.length(); i++) {
                    mSortInfos.add(new EntitySortRankInfo(rankJson.optJSONObject(i)));
                }
            }
        }
    }
    private void formatDefaultParams(JSONArray defJson) {
        if (null == defaultParamsMap) {
            defaultParamsMap = new HashMap<>();
        } else {
            defaultParamsMap.clear();
        }
        // Each element contributes a name/value pair. A repeated name keeps the value that comes
        // later in the array.
        if (null != defJson && defJson.length() > 0) {
            for (int i = 0; i < defJson.length(); i++) {
                JSONObject jsonObject = defJson.optJSONObject(i);
                defaultParamsMap.put(jsonObject.optString("name"), jsonObject.optString("value"));
            }
        }
    }

    /**
     * Stores searchbar_params so that httpGetGoodsListBySearch can send them back unchanged on the
     * next search.
     */
    private void formatSearchParams(JSONArray searchParams) {
        if (null == searchParamsMap) {
            searchParamsMap = new HashMap<>();
        } else {
            searchParamsMap.clear();
        }
        if (null != searchParams && searchParams.length() > 0) {
            for (int i = 0; i < searchParams.length(); i++) {
                JSONObject jsonObject = searchParams.optJSONObject(i);
                searchParamsMap.put(jsonObject.optString("name"), jsonObject.optString("value"));
            }
        }
    }

    /**
     * 格式化 前面筛选框的参数
     * 把新的extent参数放进去
     *
     * @param extentParams
     */
    public void formatExternalParams(String extentParams) {
        if (null == externalParamsMap) {
            externalParamsMap = new HashMap<>();
        } else {
            externalParamsMap.clear();
        }
        // A null or empty string leaves the external map empty, so no external parameters are
        // merged.
        if (TextUtils.isEmpty(extentParams)) return;
        externalParamsMap.clear();
        // fastjson parses the string as a JSON object of string values.
        externalParamsMap.putAll(JSON.parseObject(extentParams, new TypeReference<Map<String, String>>() {
        }));
        if(null == externalParamsMap || externalParamsMap.isEmpty()) return;
        // 从中找出 关键字
        if (externalParamsMap.containsKey("keyword")) {
            getParams().setKey_word(externalParamsMap.get("keyword"));
            externalParamsMap.remove("keyword");
        }
        if (externalParamsMap.containsKey("cateid")) {
            getParams().setCateid(externalParamsMap.get("cateid"));
            externalParamsMap.remove("cateid");
        }
    }
    /**
     * 格式化mDefaultParams
     *
     * @param jsonNoData
     */
    public void formatNoDataParams(JSONArray jsonNoData) {
        // Cleared on every call, so passing null or an empty array removes all no-data parameters
        // from later requests.
        if (null == noDataParamsMap) {
            noDataParamsMap = new HashMap<>();
        } else {
            noDataParamsMap.clear();
        }

        if (null != jsonNoData && jsonNoData.length() > 0) {
            for (int i = 0; i < jsonNoData.length(); i++) {
                JSONObject jsonObject = jsonNoData.optJSONObject(i);
                noDataParamsMap.put(jsonObject.optString("name"), jsonObject.optString("value"));
            }
        }
    }

    /**
     * 将界面上的筛选规则转换成对应的参数以便于网络请求加载
     * --只合法的筛选，其余的丢弃
     *
     * @param map
     */
    private void formatFilters2PostParams(EntityGoodsListSelector filterInfo, HashMap<String, String> map) {
        if (null == filterInfo) return;
        List<String> values = new ArrayList<>();
        // Brand selectors read their checked lettered labels and send each label's value. Other
        // selectors send the id of each checked row.
        if (filterInfo.isBrand()) {
            List<EntityValuelabel> brandLabels = filterInfo.getRows_brand_letter();
            if (null == brandLabels || brandLabels.isEmpty()) return;
            for (EntityValuelabel brandInfo : brandLabels) {
                if (brandInfo.isCheck()) {
                    values.add(brandInfo.getValue());
                }
            }
        } else {
            List<EntityGoodsListSelectorRow> filterRows = filterInfo.getRows();
            if (null == filterRows || filterRows.isEmpty()) return;
            for (EntityGoodsListSelectorRow rowInfo : filterRows) {
                if (rowInfo.isCheck()) {
                    values.add(rowInfo.getId());
                }
            }
        }

        // The checked values are joined with ','. Only a non-empty result is stored under the
        // selector's varname, so a selector with nothing checked adds no key.
        String valuePostParams = StringUtil.formatToStringByfuhao(values, ',');
        if (!TextUtils.isEmpty(valuePostParams)) {
            map.put(filterInfo.getVarname(), valuePostParams);
        }
    }

    /**
     * 将 HashMap<String, String>中的数据合并到HashMap<String, String>中
     *
     * @param resource 原数据
     * @param target   目标数据
     */
    private void formatParams2PostParams(HashMap<String, String> resource, HashMap<String, String> target) {
        // Copies every entry from resource into target, replacing values for keys already there. A
        // null or empty source changes nothing.
        if (null == resource || resource.isEmpty()) return;
        for (String tempKey : resource.keySet()) {
            target.put(tempKey, resource.get(tempKey));
        }
    }
    /**
     * Temporary holder for one dynamic reply. It is created per call and set back to null at the
     * end of analysisDynamicGoodsList.
     */
    private List<GoodsInfo> mGoodsDynamic;
    private void analysisDynamicGoodsList(JSONObject jsonObject) {
        // With no rows shown, nothing can be matched, so the reply is ignored.
        if(mGoodsInfos.isEmpty()) return;
        if (null == mGoodsDynamic) {
            mGoodsDynamic = new ArrayList<>();
        } else {
            mGoodsDynamic.clear();
        }

        JSONArray goods = jsonObject.optJSONArray("list");
        if (null != goods && goods.length() > 0) {
            for (int i = 0; i < goods.length(); i++) {
                JSONObject goodsObj = goods.optJSONObject(i);
                GoodsInfo info = new GoodsInfo(goodsObj);
                info.setTip(i == 0 ? goodsObj.optString("tip") : "");
                mGoodsDynamic.add(info);
            }
        }
        if(!mGoodsDynamic.isEmpty()) {
            for(int i =0; i < mGoodsDynamic.size(); i++){
                // Every dynamic item is compared with every row. Rows that are not GoodsInfo, such
                // as the search-tip row, are skipped, and a gid match copies the dynamic values
                // onto the shown row.
                for(int j = 0; j<mGoodsInfos.size();j++) {
                    if(mGoodsInfos.get(j) instanceof GoodsInfo){
                        GoodsInfo mGoodsInfo = (GoodsInfo)mGoodsInfos.get(j);
                        if (mGoodsDynamic.get(i).getGid().equals(mGoodsInfo.getGid())) {
                            Log.d("common", mGoodsDynamic.get(i).toString());
                            try {
                                // A missing getter throws here and is only printed. The fields
                                // already copied for that item stay copied, and the rest are
                                // skipped.
                                reflectAbeanToBbean(mGoodsDynamic.get(i), mGoodsInfos.get(j));
                            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        mGoodsDynamic.clear();
        mGoodsDynamic = null;
    }

    // 通过getter取出a的字段值，把非空值按字段下标写入b
    private void reflectAbeanToBbean(Object aInstance, Object bInstance)
            throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Fields are paired by position in the two getDeclaredFields arrays, so the copy relies on
        // both arrays lining up, as they do when both objects are the same class.
        Field[] aFields = aInstance.getClass().getDeclaredFields();
        Field[] bFields = bInstance.getClass().getDeclaredFields();
        for (int i = 0; i < aFields.length; i++) {
            String fieldName = aFields[i].getName();
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = "";

            if (TextUtils.isEmpty(firstLetter)) break;

            getter = firstLetter + fieldName.substring(1);
            Method method = null;
            // The getter name comes from the field name. A field named isNew calls isNew(), a
            // boolean field named sale calls isSale(), and any other field named price calls
            // getPrice().
            if (getter.startsWith("Is")) {
                getter = Character.toLowerCase(getter.charAt(0)) + getter.substring(1);
                method = aInstance.getClass().getMethod(getter);
            }else if (aFields[i].getGenericType().toString().equalsIgnoreCase("boolean")) {
                method = aInstance.getClass().getMethod("is" + getter);
            }else if(getter.contains("change") || getter.contains("serialVersionUID")){

            }else {
                method = aInstance.getClass().getMethod("get" + getter);
            }

            if (null != method) {
                Object value = method.invoke(aInstance);
                // Null values and values equal to "" are skipped, so the dynamic reply can only
                // overwrite a row's data with non-empty values.
                if (value != null && !value.equals("")) {
                    // setAccessible lets private fields of the target be written directly without
                    // going through a setter.
                    bFields[i].setAccessible(true);
                    bFields[i].set(bInstance, value);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the sort, row, selector and parameter collections but leaves the API object and
        // mParams as they are.
        super.onDestroy();
        if(null != mSortInfos)
            mSortInfos.clear();
        if(null != mGoodsInfos)
            mGoodsInfos.clear();
        if(null != mSelectInfos)
            mSelectInfos.clear();
        if(null != mParamsCommon)
            mParamsCommon.clear();
        if(null != defaultParamsMap)
            defaultParamsMap.clear();
        if(null != searchParamsMap)
            searchParamsMap.clear();
        if(null != noDataParamsMap)
            noDataParamsMap.clear();
        if(null != externalParamsMap)
            externalParamsMap.clear();
    }




    /**
     * Holds the pet_type_recommend array from the latest list reply, or null when that reply had
     * none.
     */
    public JSONArray getPet_type_recommend() {
        return pet_type_recommend;
    }
}
