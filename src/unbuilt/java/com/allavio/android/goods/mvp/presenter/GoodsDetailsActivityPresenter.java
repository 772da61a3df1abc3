/*
 * Drives the goods-detail screen. It issues requests through GoodsDetailsActivityApi with itself
 * as the listener, and ResultSucceed routes each result to the view by request code. Loading a
 * product runs in order: httpInitDynamicData sends the dynamic request. Its result is either
 * analyzed alone or followed by the static request, whose result is merged with the stored dynamic
 * JSON. analyze then builds a GoodsDetailsManager and publishes it to the view and to
 * WeakDataHolder under the gid, where the fragment presenters read it. The context, gid and extend
 * kept from that first call are reused by later requests.
 */
package com.allavio.android.goods.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.route.AdvRouteDispatcher;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.GoodsGlobalDataStore;
import com.allavio.android.app.base.utils.JsonMergeUtils;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.goods.entity.specification.SpecificationEntity;
import com.allavio.android.goods.fragment.GoodsDetailsMainDetailsFragment;
import com.allavio.android.goods.list.GoodsListActivity;
import com.allavio.android.goods.list.widget.GoodsLoadingView;
import com.allavio.android.goods.listener.OnRecyclerViewScrollListener;
import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.goods.mvp.model.api.GoodsDetailsActivityApi;
import com.allavio.android.goods.mvp.view.IGoodsDetailsActivityView;
import com.allavio.android.goods.utils.LoginUtils;
import com.allavio.android.goods.utils.WeakDataHolder;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 针对商品详情页面的Presenter数据解析
 */

public class GoodsDetailsActivityPresenter extends BaseMvpPresenter<IGoodsDetailsActivityView> implements OnPostResultListener {
    /**
     * Request codes passed to the API and matched in ResultSucceed. Codes 1, 2, 4, 5, 6, 8 and 9
     * are also fixed inside GoodsDetailsActivityApi, so changing one of them here alone breaks the
     * matching.
     */
    public static final int REQUEST_DYNAMIC_CODE = 1;//获取动态的代码
    public static final int REQUEST_COMMODITY_DETAILS = 2;// 详情的代码
    public static final int REQUEST_HISTORY_CODE = 3;// 历史记录的代码
    public static final int REQUEST_COLLECT_CODE = 4;// 收藏的代码
    public static final int REQUEST_SPECIFICATION_CODE = 5;// 规格请求的代码
    public static final int REQUEST_SPECIFICATION_UPDATE_CODE = 6;// 规格更新的代码
    public static final int REQUEST_SETTING_PLACE_CODE = 7;// 设置地区的代码
    public static final int REQUEST_SETTING_ARRIVAL_NOTICE = 8;// 到货登记
    public static final int REQUEST_ADD_CARD_CODE = 9;//加入购物车的代码
    public static final int REQUEST_ADD_CARD_MIX_SUPER_VALUE_CODE = 10;//加入购物车的代码 超级组合购
    public static final int REQUEST_BUY_NOW = 11;//立即购买的代码
    public static final int REQUEST_HARE_FOR_ENVELOPE = 20;//分享得红包
    public static final int REQUEST_HARE_FOR_ACTIVITY = 21;//参加活动



    /**
     * Created on the first successful analyze and reused on later reloads, so its scroll listener
     * is attached only once.
     */
    private GoodsDetailsMainDetailsFragment goodsDetailFragment;
    /**
     * 全局变量管理器
     */
    public GoodsDetailsManager cdMergeManager;
    /**
     * 当前商品详情的方法
     */
    private GoodsDetailsManager cdStaticManager;

    /**
     * result_dynamic must hold the dynamic response before code 2 is handled, because that branch
     * merges with it. This order holds because the static request is only sent from the code 1
     * branch.
     */
    private String result_static;
    private String result_dynamic;

    private String extend;
    private String gid;

    /**
     * When true, the next analyze also requests a specification update and then clears this flag.
     */
    private boolean specificationUpdate = false;
    private Context mContext;

    /**
     * Fixed when the presenter is created and passed on each analyze, so reloads keep the same
     * value.
     */
    private long goods_uuid = System.currentTimeMillis();

    /**
     * Starts a product load. It replaces cdMergeManager with a fresh GoodsDetailsManager until
     * analyze sets the parsed one. It also stores the context, gid and extend that the static
     * request and later calls reuse.
     */
    public void httpInitDynamicData(Context mContext, String gid, String adid, String province, String city, String area, String areadeep, String extend,boolean specificationUpdate) {
        this.specificationUpdate = specificationUpdate;
        cdMergeManager = new GoodsDetailsManager();
        this.mContext = mContext;
        this.gid = gid;
        this.extend = extend;
        GoodsDetailsActivityApi.httpInitDynamicDataRequest(mContext, gid, adid, province, city, area, areadeep, extend,this);
    }

    /**
     * Falls back to the view as a Context when none was stored, which requires the view to be a
     * Context. With neither, no request is sent.
     */
    private void httpInitStaticData(String gid, String extend) {
        if (mContext == null && getMvpView() != null) {
            mContext = (Context) getMvpView();
        }
        if (mContext != null) {
            GoodsDetailsActivityApi.httpInitStaticDataRequest(mContext, gid, extend, this);
        }
    }

    /**
     * 规格初始化数据
     */
    public void httpSpecificationInitData(Context mContext, String gid, String params) {
        // Loading is shown only when a request was sent, and the code 5 branch cancels it.
        if (mContext != null) {
            GoodsDetailsActivityApi.specificationInitDataRequest(mContext, gid, params, this);
            getMvpView().showLoading();
        }
    }

    /**
     * 规格更新数据
     */
    public void httpSpecificationUpdateData(Context mContext, String params) {
        if (mContext != null)
            GoodsDetailsActivityApi.specificationChangerRequest(mContext, params, this);
    }

    /**
     * 获取历史记录
     */
    public void httpGetHistory(final String gids) {
        // Uses the context stored by httpInitDynamicData, so a load must have started first.
        // httpShareForEnvelope below relies on the same context.
        GoodsDetailsActivityApi.httpGetHistory(REQUEST_HISTORY_CODE, mContext, this, gids);
    }

    /**
     * 分享得红包
     */
    public void httpShareForEnvelope(final String gid) {
        GoodsDetailsActivityApi.httpShareForEnvelope(REQUEST_HARE_FOR_ENVELOPE, mContext, this, gid);
    }

    /**
     * 获取收藏的记录
     */
    public void httpGetCollect(Context context, String gid) {
        //没有登录
        if(LoginUtils.isHaveLogin()){
            // This branch runs when LoginUtils.isHaveLogin() returns true: the user is routed to
            // the login screen and no request is sent.
            ManagerRoute.jump(context, "login","","");
            return ;
        }
        //已经登录
        getMvpView().showLoading();
        // The hk flag comes from cdMergeManager, so it reflects the latest analyze, or the fresh
        // manager set at load start.
        GoodsDetailsActivityApi.httpCollectRequest(context,gid,cdMergeManager.isHkKey(),this);
    }

    //设置收收地址信息
    public void httpSetAddressSelect(Context mcontext, TreeMap<Integer, EntityPlaceInfo> placeMap, boolean is_hk_key) {
        // No loading view is shown here, and the result only triggers the existing pageRefresh
        // branch.
        GoodsDetailsActivityApi.httpSetPlace(REQUEST_SETTING_PLACE_CODE, mcontext, this, placeMap, is_hk_key);
    }

    // 到货登记
    public void httpArrivalNotice(Context context) {
        //没有登录
        if(LoginUtils.isHaveLogin()){
            // As in httpGetCollect, the login route is taken and no request is sent when
            // isHaveLogin() returns true.
            ManagerRoute.jump(context, "login","","");
            return ;
        }
        //已经登录
        getMvpView().showLoading();
        // The gid comes from cdMergeManager, which analyze sets from this presenter's gid.
        GoodsDetailsActivityApi.httpArrivalNoticeRequest(context,cdMergeManager.getGid(),cdMergeManager.isHkKey(),this);
    }

    //加入购物车
    public void httpAddCar(Context mContext, int buyNum, String mSource, Map<String, String> hashMapKeys) {
        // Unlike the combined variant below, this method shows no loading view.
        GoodsDetailsActivityApi.httpAddCarRequest(mContext,buyNum,mSource,getValueSource(),hashMapKeys,this);
    }

    //加入购物车
    public void httpAddCarMixSuperValue(Context mContext, int buyNum, String pam, String pam1, String mSource) {
        getMvpView().showLoading();
        GoodsDetailsActivityApi.httpAddCarMixSuperValueRequest(mContext,buyNum,pam,pam1,mSource,getValueSource(),this);
    }

    /**
     * Puts search_keywords into the caller's map before sending, so the map passed in is modified.
     * An empty source is still sent here as an empty value.
     */
    public void httpBeforeBuyNow(Context context,HashMap<String, Object> hashMapKeys){
        getMvpView().showLoading();
        //判断购买来源
        hashMapKeys.put("search_keywords",getValueSource());
        GoodsDetailsActivityApi.httpBuyNowRequest(context,REQUEST_BUY_NOW,hashMapKeys,this);
    }

    /**
     * Works like httpBeforeBuyNow but is sent to the activity path under code 21, whose result
     * opens the returned target.
     */
    public void httpActivityBuy(Context context,HashMap<String, Object> hashMapKeys) {
        getMvpView().showLoading();
        //判断购买来源
        hashMapKeys.put("search_keywords",getValueSource());
        GoodsDetailsActivityApi.httpActivityNowRequest(context,REQUEST_HARE_FOR_ACTIVITY,hashMapKeys,this);
    }

    /**
     * 数据解析实现
     * @param jsonObject json对象
     * @param requestCode  请求码
     * @param args   不定参数
     */
    @Override
    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... args) {
        // Request codes without a case here, such as 7's neighbours not listed, are ignored;
        // ResultFinal still cancels loading.
        switch (requestCode){
            case REQUEST_DYNAMIC_CODE://动态
                result_dynamic = jsonObject.toString();
                //保存数据
                try {
                    // The data field is stored globally before branching. A missing or non-object
                    // data field makes the JSONObject constructor throw, and that case is skipped
                    // silently.
                    GoodsGlobalDataStore.save(new JSONObject(jsonObject.optString("data")));
                } catch (JSONException e) {
                }
                //判断
                if ("epet".equals(jsonObject.optString("epet_site"))) {
                    analyze(result_dynamic);
                } else {
                    httpInitStaticData(gid, extend);
                }
                break;
            case REQUEST_COMMODITY_DETAILS://详情
                try {
                    result_static = jsonObject.toString();
                    com.alibaba.fastjson.JSONObject staticJson = com.alibaba.fastjson.JSONObject.parseObject(result_static);
                    com.alibaba.fastjson.JSONObject dynamicJson = com.alibaba.fastjson.JSONObject.parseObject(result_dynamic);
                    // Both responses are parsed again with fastjson and combined by
                    // JsonMergeUtils.merge, with the static JSON as the first argument. Any
                    // exception on this path shows the failure page, and loading is cancelled
                    // either way.
                    com.alibaba.fastjson.JSONObject result = JsonMergeUtils.merge(staticJson, dynamicJson);
                    result_static = result.toJSONString();
                    analyze(com.alibaba.fastjson.JSONObject.parseObject(result_static).toJSONString());
                } catch (Exception e) {
                    getMvpView().setDefaultPage(GoodsLoadingView.LoadingEnum.FAILURE);
                }finally {
                    dimmssLoading();
                }
                break;
            case REQUEST_HISTORY_CODE://历史
                getMvpView().resolverHistoryData(jsonObject);
                dimmssLoading();
                break;
            case REQUEST_COLLECT_CODE://收藏
                try {
                    if (jsonObject != null) {
                        // State 1 marks the product as collected and state 2 as not collected.
                        // Other values leave the view unchanged. A missing state or msg key throws
                        // a JSONException, which is printed, and loading is still cancelled.
                        int state = (int) jsonObject.get("state");
                        if (state == 1) {
                            getMvpView().updateCollectEvent(true);
                        } else if (state == 2) {
                            getMvpView().updateCollectEvent(false);
                        }
                        if (!TextUtils.isEmpty(jsonObject.get("msg").toString())) {
                            ToastUtils.show(jsonObject.get("msg").toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    dimmssLoading();
                }
                break;
            case REQUEST_SPECIFICATION_CODE://获取规格数据
                // The whole response, not only a data field, is mapped to SpecificationEntity with
                // Gson.
                SpecificationEntity mData = new Gson().fromJson(jsonObject.toString(), SpecificationEntity.class);
                getMvpView().showSpecification(mData);
                dimmssLoading();
                break;
            case REQUEST_SPECIFICATION_UPDATE_CODE://获取规格更新规格
                SpecificationEntity updateEntity = new Gson().fromJson(jsonObject.toString(), SpecificationEntity.class);
                getMvpView().updateSpecification(updateEntity);
                dimmssLoading();
                break;
            case REQUEST_SETTING_PLACE_CODE:// 提交地址
                // A place change only refreshes the page once and does not run the arrival-notice
                // steps.
                getMvpView().pageRefresh();
                break;
            case REQUEST_SETTING_ARRIVAL_NOTICE:// 到货登记
                getMvpView().pageRefresh();
                //刷新规格对话框
                getMvpView().refreshBottomDialog();
                dimmssLoading();
                break;
            case REQUEST_ADD_CARD_CODE://加入购物车
                // optInt gives 0 when addnum is missing.
                int num = jsonObject.optInt("addnum");
                getMvpView().addCarSuccess(num);
                dimmssLoading();
                break;
            case REQUEST_ADD_CARD_MIX_SUPER_VALUE_CODE://加入购物车 超级组合购
                getMvpView().addCarMixSuperValueSuccess();
                dimmssLoading();
                break;
            case REQUEST_BUY_NOW://立即购买
                // Only the string 1 counts as success. Otherwise a non-empty msg is shown as a
                // toast.
                String success = (String) jsonObject.opt("add_success");
                if (!TextUtils.isEmpty(success) && "1".equals(success)) {
                    getMvpView().AfterBuyNowSuccess();
                } else {
                    // 加入购物车失败
                    String msg = (String) jsonObject.opt("msg");
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtils.show(msg);  //Toast提示消息
                    }
                }
                dimmssLoading();
                break;
            case REQUEST_HARE_FOR_ENVELOPE://分享领取到红包,根据接口返回直接跳转
                // Builds a route from the share field and dispatches it with the stored context.
                // This branch does not cancel loading itself.
                EntityAdvInfo advInfo = new EntityAdvInfo("sharetoenvelope",jsonObject.optString("share"));
                AdvRouteDispatcher.getInstance().dispatch(mContext,advInfo.Tocompare());
                break;
            case REQUEST_HARE_FOR_ACTIVITY://参加活动
                EntityAdvInfo entity = new EntityAdvInfo(jsonObject.optString("target"));
                entity.Go(mContext);
                break;
        }
    }

    /**
     * 解析Post请求的数据
     * @param json 商品详情的json字符串
     */
    private void analyze(String json) {
        // Builds the manager from the JSON and stores it in WeakDataHolder under gid, so the
        // fragment presenters can find it by the same key. Any exception shows the failure page,
        // and loading is cancelled in every case.
        try {
            //创建商品详情的管理器
            cdStaticManager = new GoodsDetailsManager(json);
            // After this, cdMergeManager and cdStaticManager point to the same object.
            cdMergeManager = cdStaticManager;
            cdMergeManager.setGid(gid);

            WeakDataHolder.getInstance().saveData(gid, cdStaticManager);

            if(null == goodsDetailFragment){
                goodsDetailFragment = GoodsDetailsMainDetailsFragment.newInstance();
                goodsDetailFragment.setScrollListener(new RecyclerViewOnSCollerListenerImp());
            }
            goodsDetailFragment.setGid(gid);
            goodsDetailFragment.setGoods_uuid(goods_uuid);

            getMvpView().resolverData(cdMergeManager,goodsDetailFragment,goods_uuid);

            if(specificationUpdate){
                //自动打开规格信息
                getMvpView().showLoading();
                // The flag is cleared after sending, so later reloads do not request the
                // specification update again.
                httpSpecificationUpdateData(mContext,cdMergeManager.getSpecificationParam());
                specificationUpdate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            getMvpView().setDefaultPage(GoodsLoadingView.LoadingEnum.FAILURE);
        }finally {
            dimmssLoading();
        }
    }

    /**
     * 设置购买来源
     */
    private String getValueSource(){
        // Returns the analytics search keywords when the previous activity is GoodsListActivity.
        // It also returns them when the previous activity's simple class name is
        // ActivityBrandDetial and the activity before that is GoodsListActivity. Otherwise it
        // returns an empty string, which the add-to-cart calls then omit.
        Activity activity = MyActivityManager.getInstance().getPreviousActivity();
        if(activity instanceof  GoodsListActivity){
            return AnalyticsManager.getInstance().getSearchKeywords();
        }else{
            Activity activityPre = MyActivityManager.getInstance().getPreviousTwoActivity();
            if(null!=activity && "ActivityBrandDetial".equals(activity.getClass().getSimpleName())&& activityPre instanceof  GoodsListActivity){
                return AnalyticsManager.getInstance().getSearchKeywords();
            }else{
                return "";
            }
        }
    }

    @Override
    public void ResultFailed(int requestCode, String code, Object... args) {

    }

    @Override
    public void resultFirst(int requestCode, Object... args) {

    }

    @Override
    public void onHttpLoading(int requestCode, long count, long current, boolean isUploading, Object... args) {

    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int requestCode, Object... args) {
        // Acts only on a code of not_login, routing to login when LoginUtils.isHaveLogin() is
        // true. A missing code is ignored, and loading is cancelled either way.
        try {
            String mCode = jsonObject.getString("code");
            if (!TextUtils.isEmpty(mCode) && "not_login".equals(mCode)) {
                if(LoginUtils.isHaveLogin()){
                    ManagerRoute.jump(mContext, "login","","");
                }
            }
        } catch (JSONException e) {
        } finally {
            dimmssLoading();
        }
    }

    @Override
    public void ResultFinal(int requestCode, Object... args) {
        // Cancels loading for every request code, which also covers the ResultSucceed branches
        // that do not cancel it.
        dimmssLoading();
    }

    /**
     * 取消加载动画
     */
    private void dimmssLoading() {
        // Skips cancelling when no view is attached.
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
        }
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Forwards scroll-state changes and scroll distances from the detail fragment's list to the
     * view. Plain onScrolled events are dropped.
     */
    private class RecyclerViewOnSCollerListenerImp implements OnRecyclerViewScrollListener{

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            getMvpView().onScrollStateChanged(recyclerView,newState);
        }

        @Override
        public void onScrollDistance(@NonNull RecyclerView recyclerView, int dx, int dy) {
            getMvpView().onScrollDistance(recyclerView,dx,dy);
        }
    }
}
