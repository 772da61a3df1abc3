/*
 * Drives the goods details screen: it sends requests through GoodsDetailsActivityApi, receives
 * every response as the OnPostResultListener, and turns each one into view calls chosen by request
 * id. Loading starts with httpInitDynamicData, which stores context, gid and extend and requests
 * the dynamic data. That response is either parsed on its own or triggers the static request,
 * whose response is merged with the stored dynamic JSON. analyze then builds a
 * GoodsDetailsManager, saves it in WeakDataHolder under gid for the fragment presenters, and hands
 * it to the view along with a reused details fragment. The collect and arrival notice actions read
 * cdMergeManager, which httpInitDynamicData sets.
 */
package com.allavio.android.app.goods.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.goods.entity.specification.SpecificationEntity;
import com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment;
import com.allavio.android.app.goods.list.GoodsListActivity;
import com.allavio.android.app.goods.list.widget.GoodsLoadingView;
import com.allavio.android.app.goods.listener.OnRecyclerViewScrollListener;
import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.app.goods.mvp.model.api.GoodsDetailsActivityApi;
import com.allavio.android.app.goods.mvp.view.IGoodsDetailsActivityView;
import com.allavio.android.app.goods.utils.LoginUtils;
import com.allavio.android.app.goods.utils.WeakDataHolder;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.jump.TargetNavigator;
import app.util.CdnVersionParser;
import app.util.JsonMerger;
import app.util.SensorsTracker;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsActivityPresenter extends BaseMvpPresenter<IGoodsDetailsActivityView> implements OnPostResultListener {

    @Override
    public void resultFirst(int requestId, Object... params) {

    }

    /**
     * Each branch handles one request id, and most end with dimmssLoading. The place, envelope and
     * activity branches do not call it.
     */
    @Override
    public void ResultSucceed(JSONObject result, int requestId, Object... params) {
        switch (requestId) {
            // The static request is only sent from the dynamic branch, after result_dynamic is
            // stored, so JsonMerger receives the static object first and the dynamic object
            // second. A parse or merge failure shows the failure page, and loading is hidden in
            // every case.
            case REQUEST_COMMODITY_DETAILS:
                try {
                    result_static = result.toString();
                    com.alibaba.fastjson.JSONObject jsonObjectStatic = JSON.parseObject(result_static);
                    com.alibaba.fastjson.JSONObject jsonObjectDynamics = JSON.parseObject(result_dynamic);
                    com.alibaba.fastjson.JSONObject jsonObject = JsonMerger.merge(jsonObjectStatic, jsonObjectDynamics);
                    // The merged object is serialized, parsed again and serialized once more, so
                    // analyze receives a plain JSON string.
                    result_static = jsonObject.toJSONString();
                    jsonObject = JSON.parseObject(result_static);
                    String mergeValue2 = jsonObject.toJSONString();
                    analyze(mergeValue2);
                } catch (Exception e) {
                    getMvpView().setDefaultPage(GoodsLoadingView.LoadingEnum.FAILURE);
                } finally {
                    dimmssLoading();
                }
                break;
            // result_dynamic is stored first so that a later static response can be merged with
            // it. The data field is parsed as a JSON object and passed to CdnVersionParser; if it
            // does not parse, that step is skipped.
            case REQUEST_DYNAMIC_CODE:
                result_dynamic = result.toString();
                try {
                    JSONObject array = new JSONObject(result.optString("data"));
                    CdnVersionParser.fetchCdnVersion(array);
                } catch (JSONException e) {
                }

                // Only the exact epet_site value "epet" is analyzed directly from the dynamic
                // data. Any other or missing value requests the static details with the saved gid
                // and extend.
                String epetSite = result.optString("epet_site");
                boolean isEpetSite = "epet".equals(epetSite);
                if (isEpetSite) {
                    analyze(result_dynamic);
                } else {
                    httpInitStaticData(gid, extend);
                }
                break;
            // state 1 reports collected and state 2 reports not collected; any other state leaves
            // the view unchanged. A non-empty msg is shown as a toast. A missing state or msg
            // throws JSONException, which is printed, and loading is hidden either way.
            case REQUEST_COLLECT_CODE:
                if (result != null) {
                    try {
                        int state = (Integer) result.get("state");
                        if (1 == state) {
                            getMvpView().updateCollectEvent(true);
                        } else if (2 == state) {
                            getMvpView().updateCollectEvent(false);
                        }
                        if (!TextUtils.isEmpty(result.get("msg").toString())) {
                            ToastUtils.showShort(result.get("msg").toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        dimmssLoading();
                    }
                } else {
                    dimmssLoading();
                }
                break;
            case REQUEST_HISTORY_CODE:
                getMvpView().resolverHistoryData(result);
                dimmssLoading();
                break;
            // Setting a place only refreshes the page; this branch does not hide the loading view.
            case REQUEST_SETTING_PLACE_CODE:
                getMvpView().pageRefresh();
                break;
            case REQUEST_SETTING_ARRIVAL_NOTICE:
                ToastUtils.showShort("添加成功");
                getMvpView().pageRefresh();
                getMvpView().refreshBottomDialog();
                dimmssLoading();
                break;
            // Gson maps the response into SpecificationEntity. The initial load shows it, while
            // the update branch below passes it to updateSpecification.
            case REQUEST_SPECIFICATION_CODE:
                Gson gson = new Gson();
                SpecificationEntity entity = gson.fromJson(result.toString(), SpecificationEntity.class);
                getMvpView().showSpecification(entity);
                dimmssLoading();
                break;
            case REQUEST_SPECIFICATION_UPDATE_CODE:
                Gson gson2 = new Gson();
                SpecificationEntity entity2 = gson2.fromJson(result.toString(), SpecificationEntity.class);
                getMvpView().updateSpecification(entity2);
                dimmssLoading();
                break;
            // optInt gives 0 when addnum is absent. Both add-to-cart request methods in the API
            // report under this id.
            case REQUEST_ADD_CARD_CODE:
                int addNum = result.optInt("addnum");
                getMvpView().addCarSuccess(addNum);
                dimmssLoading();
                break;
            case REQUEST_ADD_CARD_MIX_SUPER_VALUE_CODE:
                getMvpView().addCarMixSuperValueSuccess();
                dimmssLoading();
                break;
            // Success requires add_success to be exactly the string "1". Otherwise any non-empty
            // msg is shown as a toast and AfterBuyNowSuccess is not called.
            case REQUEST_BUY_NOW:
                String addSuccess = (String) result.opt("add_success");
                if (TextUtils.isEmpty(addSuccess) || !"1".equals(addSuccess)) {
                    String result_msg = (String) result.opt("msg");
                    if (!TextUtils.isEmpty(result_msg)) {
                        ToastUtils.showShort(result_msg);
                    }
                } else {
                    getMvpView().AfterBuyNowSuccess();
                }
                dimmssLoading();
                break;
            // The share field is wrapped in an EntityAdvInfo of type sharetoenvelope, and the
            // result of Tocompare is passed to TargetNavigator.
            case REQUEST_HARE_FOR_ENVELOPE:
                EntityAdvInfo advInfo = new EntityAdvInfo("sharetoenvelope", result.optString("share"));
                TargetNavigator.getInstance().handleTargetJson(mContext, advInfo.Tocompare());
                break;
            // httpActivityBuy sends its request under this id, so an activity purchase response is
            // handled by navigating to its target field.
            case REQUEST_HARE_FOR_ACTIVITY:
                EntityAdvInfo advInfo1 = new EntityAdvInfo(result.optString("target"));
                advInfo1.Go(mContext);
                break;
            default:
                break;

        }
    }

    @Override
    public void ResultFinal(int requestId, Object... params) {
        dimmssLoading();
    }

    /**
     * Jumps to the login route when the response code is not_login and LoginUtils.isHaveLogin()
     * returns true. A missing code is ignored, and loading is hidden in every case.
     */
    @Override
    public void resultOtherMode(JSONObject result, int requestId, Object... params) {
        try {
            String code = result.getString("code");
            if (!TextUtils.isEmpty(code)) {
                if ("not_login".equals(code)) {
                    if (LoginUtils.isHaveLogin()) {
                        ManagerRoute.jump(mContext, "login", "", "");
                    }
                }
            }
        } catch (JSONException e) {
        } finally {
            dimmssLoading();
        }
    }

    @Override
    public void ResultFailed(int requestId, String message, Object... params) {

    }

    @Override
    public void onHttpLoading(int requestId, long total, long current, boolean isUploading, Object... params) {

    }

    /**
     * Builds a GoodsDetailsManager from the JSON string and assigns it to both cdStaticManager and
     * cdMergeManager, so both fields then point to the same object. The manager is saved in
     * WeakDataHolder under gid, where GoodsDetailsFragmentPresenter and
     * GoodsDetailsTemplateFragmentPresenter read it.
     */
    private void analyze(String data) {
        try {
            cdStaticManager = new GoodsDetailsManager(data);
            cdMergeManager = cdStaticManager;
            cdMergeManager.setGid(gid);
            WeakDataHolder.getInstance().saveData(gid, cdStaticManager);
            // The details fragment is created once, with its scroll listener, and reused on later
            // loads; only its gid and goods_uuid are updated.
            if (null == goodsDetailFragment) {
                goodsDetailFragment = GoodsDetailsMainDetailsFragment.newInstance();
                goodsDetailFragment.setScrollListener(new RecyclerViewOnSCollerListenerImp());
            }
            goodsDetailFragment.setGid(gid);
            goodsDetailFragment.setGoods_uuid(goods_uuid);
            getMvpView().resolverData(cdMergeManager, goodsDetailFragment, goods_uuid);
            // A pending specification update is sent once with the manager's specification
            // parameters. The flag is then cleared so that reloads do not repeat it.
            if (specificationUpdate) {
                getMvpView().showLoading();
                httpSpecificationUpdateData(mContext, cdMergeManager.getSpecificationParam());
                specificationUpdate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            getMvpView().setDefaultPage(GoodsLoadingView.LoadingEnum.FAILURE);
        } finally {
            dimmssLoading();
        }
    }

    /**
     * Forwards the fragment's scroll distance and scroll state changes to the view; plain
     * onScrolled callbacks are dropped.
     */
    private class RecyclerViewOnSCollerListenerImp implements OnRecyclerViewScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollDistance(@NonNull RecyclerView recyclerView, int dx, int dy) {
            getMvpView().onScrollDistance(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            getMvpView().onScrollStateChanged(recyclerView, newState);
        }
    }

    private GoodsDetailsManager cdStaticManager;
    /**
     * Set to an empty GoodsDetailsManager by httpInitDynamicData and replaced by the parsed
     * manager in analyze. httpGetCollect and httpArrivalNotice read its hk key, and
     * httpArrivalNotice also reads its gid.
     */
    public GoodsDetailsManager cdMergeManager;
    private GoodsDetailsMainDetailsFragment goodsDetailFragment;
    private String gid;
    private String extend;
    private Context mContext;
    /**
     * Set by httpInitDynamicData and cleared by analyze after the update request is sent.
     */
    private boolean specificationUpdate = false;
    /**
     * Fixed when the presenter is created and passed unchanged to the fragment and the view on
     * every analyze.
     */
    private long goods_uuid = System.currentTimeMillis();
    /**
     * The raw dynamic response, kept until the static response needs to be merged with it.
     */
    private String result_dynamic;
    private String result_static;

    /**
     * These ids must stay distinct because ResultSucceed chooses its branch by them.
     */
    public final static int REQUEST_DYNAMIC_CODE = 0x01;//动态请求
    public final static int REQUEST_COMMODITY_DETAILS = 0x02;//详情
    public final static int REQUEST_HISTORY_CODE = 0x03;//足迹
    public final static int REQUEST_COLLECT_CODE = 0x04;// 商品收藏
    public final static int REQUEST_SPECIFICATION_CODE = 0x05;
    public final static int REQUEST_SPECIFICATION_UPDATE_CODE = 0x06;
    public final static int REQUEST_SETTING_PLACE_CODE = 0x07;
    public final static int REQUEST_SETTING_ARRIVAL_NOTICE = 0x08;//设置到货通知
    public final static int REQUEST_ADD_CARD_CODE = 0x09;// 添加购物车
    public final static int REQUEST_ADD_CARD_MIX_SUPER_VALUE_CODE = 10;//普通超值购

    public final static int REQUEST_BUY_NOW = 11;//立即购买
    public final static int REQUEST_HARE_FOR_ENVELOPE = 0x14;//分享领取红包
    public final static int REQUEST_HARE_FOR_ACTIVITY = 0x15; //活动分享

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Falls back to the view as the Context when none was stored. If neither exists, no static
     * request is sent.
     */
    private void httpInitStaticData(String gid, String extend) {
        if (mContext == null) {
            if (getMvpView() != null) {
                mContext = (Context) getMvpView();
            }
        }
        if (mContext != null) {
            GoodsDetailsActivityApi.httpInitStaticDataRequest(mContext, gid, extend, this);
        }
    }

    /**
     * 通过gid,adid及地区等参数请求动态数据
     */
    public void httpInitDynamicData(Context context, String gid, String adid, String province, String city, String area, String areadeep, String extend, boolean specificationUpdate) {
        // Resets cdMergeManager to an empty manager and stores context, gid and extend, which the
        // dynamic and static response branches read later.
        this.specificationUpdate = specificationUpdate;
        cdMergeManager = new GoodsDetailsManager();
        mContext = context;
        this.gid = gid;
        this.extend = extend;
        GoodsDetailsActivityApi.httpInitDynamicDataRequest(mContext, gid, adid, province, city, area, areadeep, extend, this);
    }

    public void httpGetHistory(String gids) {
        GoodsDetailsActivityApi.httpGetHistory(REQUEST_HISTORY_CODE, mContext, this, gids);
    }

    /**
     * Shows loading and posts the favorite only when LoginUtils.isHaveLogin() returns false;
     * otherwise it jumps to the login route.
     */
    public void httpGetCollect(Context context, String gids) {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(context, "login", "", "");
        } else {
            getMvpView().showLoading();
            GoodsDetailsActivityApi.httpCollectRequest(context, gids, cdMergeManager.isHkKey(), this);
        }
    }

    /**
     * Unlike httpAddCarMixSuperValue, this shows no loading view before sending.
     */
    public void httpAddCar(Context context, int buyNum, String dependScences, Map<String, String> params) {
        GoodsDetailsActivityApi.httpAddCarRequest(context, buyNum, dependScences, getValueSource(), params, this);
    }

    public void httpAddCarMixSuperValue(Context context, int buyNum, String pam1, String pam2, String dependScences) {
        getMvpView().showLoading();
        GoodsDetailsActivityApi.httpAddCarMixSuperValueRequest(context, buyNum, pam1, pam2, dependScences, getValueSource(), this);
    }

    public void httpArrivalNotice(Context context) {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(context, "login", "", "");
        } else {
            getMvpView().showLoading();
            GoodsDetailsActivityApi.httpArrivalNoticeRequest(context, cdMergeManager.getGid(), cdMergeManager.isHkKey(), this);
        }
    }

    /**
     * Here hkKey comes from the caller, not from cdMergeManager.
     */
    public void httpSetAddressSelect(Context context, TreeMap<Integer, EntityPlaceInfo> place, boolean hkKey) {
        GoodsDetailsActivityApi.httpSetPlace(REQUEST_SETTING_PLACE_CODE, context, this, place, hkKey);
    }

    /**
     * 请求活动购买
     */
    public void httpActivityBuy(Context mContext, HashMap<String, Object> dependScences) {
        // Modifies the caller's map: search_keywords is added even when empty, and the response
        // comes back under REQUEST_HARE_FOR_ACTIVITY.
        getMvpView().showLoading();
        dependScences.put("search_keywords", getValueSource());
        GoodsDetailsActivityApi.httpActivityNowRequest(mContext, REQUEST_HARE_FOR_ACTIVITY, dependScences, this);
    }

    /**
     * Returns the tracked search keyword when the previous activity is a GoodsListActivity. It
     * also does so when the previous activity's class is named ActivityBrandDetial and the one
     * before it is a GoodsListActivity. Otherwise it returns an empty string, which the
     * add-to-cart requests leave out.
     */
    private String getValueSource() {
        Activity fistActivity = MyActivityManager.getInstance().getPreviousActivity();
        if (fistActivity instanceof GoodsListActivity) {
            return SensorsTracker.getInstance().getSearchKeyword();
        } else {
            Activity twoActivity = MyActivityManager.getInstance().getPreviousTwoActivity();//从搜索结果进入品牌页时同样取搜索关键词
            if (fistActivity != null && "ActivityBrandDetial".equals(fistActivity.getClass().getSimpleName()) && twoActivity instanceof GoodsListActivity) {
                return SensorsTracker.getInstance().getSearchKeyword();
            }
        }
        return "";
    }

    //立即购买
    public void httpBeforeBuyNow(Context mContext, HashMap<String, Object> dependScences) {
        // As in httpActivityBuy, search_keywords is put into the caller's map before sending, so
        // the key is always present.
        getMvpView().showLoading();
        dependScences.put("search_keywords", getValueSource());
        GoodsDetailsActivityApi.httpBuyNowRequest(mContext, REQUEST_BUY_NOW, dependScences, this);
    }

    /**
     * A null context sends nothing and shows no loading.
     */
    public void httpSpecificationInitData(Context context, String gid, String extend) {
        if (null != context) {
            GoodsDetailsActivityApi.specificationInitDataRequest(context, gid, extend, this);
            getMvpView().showLoading();
        }
    }

    /**
     * Shows no loading itself; analyze shows it before calling this for a pending update.
     */
    public void httpSpecificationUpdateData(Context context, String extend) {
        if (null != context) {
            GoodsDetailsActivityApi.specificationChangerRequest(context, extend, this);
        }
    }

    /**
     * Uses the context stored by httpInitDynamicData.
     */
    public void httpShareForEnvelope(String templateId) {
        GoodsDetailsActivityApi.httpShareForEnvelope(REQUEST_HARE_FOR_ENVELOPE, mContext, this, templateId);
    }

    /**
     * Does nothing when getMvpView() returns null.
     */
    private void dimmssLoading() {
        if (null != getMvpView()) {
            getMvpView().cancelLoading();
        }
    }
}
