/*
 * Turns the delivery list response for the cycle-purchase screen into list entities and passes
 * server results to the view. The http* methods send requests through MyCeyleHttpApi with a
 * request code and this object as the listener. ResultSucceed then switches on that code. A list
 * response is parsed into a MyCycleListEntity held in subscribeListEntity and handed to the view.
 * A queue-target response is routed by goOrder, and an add-to-cart response opens a dialog.
 * ResultFinal reports the end of each request, and getDataEntity reads the stored entity, so it
 * returns null until a list response has been parsed.
 */
package com.allavio.android.user.mvp.model.mycycle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.user.MyCeyleHttpApi;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsCateListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsDataListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsHeadListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsItemListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsPetListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleListEntity;
import com.allavio.android.user.mvp.presenter.MyCycleDeliveryListPresenter;
import com.allavio.android.user.mvp.view.IMyCycleDeliveryListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.router.RouteNavigator;
import app.router.UrlParams;

public class MyCycleDeliveryListModel extends BasicModel<IMyCycleDeliveryListModel> implements OnPostResultListener {
    /**
     * Request code for the order-queue target call. ResultSucceed switches on the values 6, 1 and
     * 11, so each code must stay distinct.
     */
    private final int HTTP_AUTO_ORDER_QUEUE_TARGET = 6;
    private final static int REQUEST_SUBSCRIBE_LIST_INIT = 1;
    private static final int REQUEST_ADD_CARD_CODE = 11;
    private MyCycleDeliveryListPresenter subscribeListPresenter;

    /**
     * Holds the last parsed list response and is replaced as a whole on each one. It stays null
     * until the first response that carries a data object.
     */
    MyCycleListEntity subscribeListEntity = null;

    public MyCycleDeliveryListModel(@NonNull MyCycleDeliveryListPresenter subscribeListPresenter) {
        super(subscribeListPresenter);
        this.subscribeListPresenter = subscribeListPresenter;

    }

    /**
     * Flattens the modules array into adapter entries. Types 1001, 1003 and 1004 give one entry
     * each, and 1002 gives one grouped entry or a placeholder. Type 1005 adds one entry per item,
     * and unknown types are dropped. Example: modules of types 1001, 1002 with 3 items, 1005 with
     * 2 items, and 9999 give 1 head, 1 group holding 3 children and 2 items, which is 4 entries. A
     * null array gives an empty list.
     */
    private List<BasicEntity> resolveData(JSONArray list) {
        List<BasicEntity> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.optJSONObject(i);
                // A module with no type reads as 0 through optInt, falls to default and is
                // skipped.
                int type = jsonObject.optInt("type");
                switch (type) {
                    case 1001://我的配送标题
                        BasicEntity basicEntity = new MyCycleGoodsHeadListEntity(type, jsonObject);
                        result.add(basicEntity);
                        break;
                    case 1002://商品item
                        JSONArray array = jsonObject.optJSONArray("items");
                        if (null != array && array.length() > 0) {
                            MyCycleGoodsDataListEntity dataListEntity = new MyCycleGoodsDataListEntity(jsonObject);
                            dataListEntity.setItemType(type);
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject object = array.optJSONObject(j);
                                MyCycleGoodsItemListEntity listEntity = new MyCycleGoodsItemListEntity(object);
                                listEntity.setItemType(type);
                                // The button text comes from the parent module, not the item, so
                                // every child of one module shares it.
                                listEntity.setButton(jsonObject.optString("button"));
                                dataListEntity.addData(listEntity);
                            }
                            result.add(dataListEntity);
                        } else {
                            // With items absent or empty, a bare entity with item type 100200
                            // still takes the module's place in the list.
                            BasicEntity simpleEmptyEntity = new BasicEntity();
                            simpleEmptyEntity.setItemType(100200);
                            result.add(simpleEmptyEntity);
                        }
                        break;
                    case 1003:
                        BasicEntity horizontalScrollEntity = new MyCycleGoodsPetListEntity(type, jsonObject);
                        result.add(horizontalScrollEntity);
                        break;
                    case 1004:
                        // Type 1004 keeps no JSON fields; only its type is recorded.
                        BasicEntity mPageTracksEntity = new BasicEntity(type);
                        mPageTracksEntity.setItemType(type);
                        result.add(mPageTracksEntity);
                        break;
                    case 1005:
                        JSONArray recommendArray = jsonObject.optJSONArray("items");
                        // Unlike 1002, an empty 1005 module adds nothing at all.
                        if (null != recommendArray && recommendArray.length() > 0) {
                            for (int j = 0; j < recommendArray.length(); j++) {
                                JSONObject object = recommendArray.optJSONObject(j);
                                MyCycleGoodsItemListEntity listEntity = new MyCycleGoodsItemListEntity(object);
                                listEntity.setItemType(type);
                                listEntity.setButton(jsonObject.optString("button"));
                                result.add(listEntity);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    /*我的配送*/
    private MyCycleGoodsDataListEntity resolveDeliveryData(JSONArray list) {
        // Builds the my_delivery group. It returns null, not an empty group, when the array is
        // null or empty. Each child gets item type 1002, the same type that module 1002 children
        // get.
        MyCycleGoodsDataListEntity dataListEntity = null;
        if (null != list && list.length() > 0) {
            dataListEntity = new MyCycleGoodsDataListEntity();
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.optJSONObject(i);
                MyCycleGoodsItemListEntity listEntity = new MyCycleGoodsItemListEntity(jsonObject);
                listEntity.setItemType(1002);
                dataListEntity.addData(listEntity);
            }
        }
        return dataListEntity;
    }

    /**
     * Returns null until a list response with a data object has arrived.
     */
    public MyCycleListEntity getDataEntity() {
        return subscribeListEntity;
    }

    @Override
    public void resultFirst(int requestCode, Object... tParams) {

    }

    /**
     * Dispatches on the request code given when the call was made. Codes not listed here are
     * ignored.
     */
    @Override
    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... tParams) {
        switch (requestCode) {
            case REQUEST_SUBSCRIBE_LIST_INIT:
                // A response without a data object leaves the previous subscribeListEntity in
                // place, and the view is not called.
                if (jsonObject != null && jsonObject.has("data")) {
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if (jsonData != null) {
                        subscribeListEntity = new MyCycleListEntity();
                        JSONArray dataListArray = jsonData.optJSONArray("modules");
                        subscribeListEntity.setDataList(resolveData(dataListArray));
                        JSONArray dataDeliveryListArray = jsonData.optJSONArray("my_delivery");//我的配送
                        subscribeListEntity.setMyCycleGoodsDataListEntity(resolveDeliveryData(dataDeliveryListArray));
                        JSONArray cateArray = jsonData.optJSONArray("cate");
                        if (null != cateArray) {
                            List<MyCycleGoodsCateListEntity> cateListEntities = new ArrayList<>();
                            for (int i = 0; i < cateArray.length(); i++) {
                                JSONObject cateJsonObject = cateArray.optJSONObject(i);
                                cateListEntities.add(new MyCycleGoodsCateListEntity(cateJsonObject));
                            }
                            // An empty cate array leaves setCateList uncalled, so the entity keeps
                            // its own default.
                            if (cateListEntities.size() > 0) {
                                subscribeListEntity.setCateList(cateListEntities);
                            }
                        }
                        // The view may already be detached, so each callback checks for it before
                        // use.
                        if (null != getModelView()) {
                            getModelView().resolveData(subscribeListEntity);;
                        }
                    }
                }
                break;
            case HTTP_AUTO_ORDER_QUEUE_TARGET://自动进入排队流程返回的target
                goOrder(jsonObject);
                break;
            case REQUEST_ADD_CARD_CODE://加入购物车
                if (null != getModelView()){
                    getModelView().resolveDialog();
                }
                break;
        }
    }

    /**
     * Opens the screen named by the response's target, using the current activity from
     * MyActivityManager instead of a passed context. An empty target does nothing. Mode edit_order
     * opens that route with parameters built from the target's param, and any other mode is
     * handled by EntityAdvInfo.Go.
     */
    public void goOrder(JSONObject jsonObject) {
        Activity mActivity = MyActivityManager.getInstance().getCurrentActivity();
        String target = jsonObject.optString("target");
        if (!TextUtils.isEmpty(target)) {
            EntityAdvInfo entityAdvInfo = new EntityAdvInfo(target);
            if ("edit_order".equals(entityAdvInfo.getMode())) {
                HashMap<String, Object> urlParams = UrlParams.buildFromWayParams(entityAdvInfo.getParam(), "", "");
                RouteNavigator.open(mActivity, "edit_order", urlParams);
            } else {
                entityAdvInfo.Go(mActivity);
            }
        }
    }

    /**
     * Failures are not reported here; the view learns of a failed request only through
     * ResultFinal.
     */
    @Override
    public void ResultFailed(int requestCode, String error, Object... tParams) {

    }

    /**
     * Passes the request code to the view so it can react to the end of that particular request.
     */
    @Override
    public void ResultFinal(int requestCode, Object... tParams) {
        if (null != getModelView()) {
            getModelView().afterRequestFinished(requestCode);
        }
    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int requestCode, Object... tParams) {

    }

    @Override
    public void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object... tParams) {

    }

    /*加入购物车*/
    public void httpAddCarRequest(Context context,String goodsId, Map<String, String> specParamMap) {
        // The response arrives in ResultSucceed under REQUEST_ADD_CARD_CODE and triggers
        // resolveDialog.
        MyCeyleHttpApi.httpAddCarRequest(REQUEST_ADD_CARD_CODE, context, goodsId, specParamMap, this);
    }

    /**
     * Cancelling uses the list request code, so its response is parsed like a list response and
     * replaces subscribeListEntity.
     */
    public void httpDeliveryCancelData(Context context, String user_id, String token, String delivery_id, String index) {
        MyCeyleHttpApi.httpDeliveryCancelData(REQUEST_SUBSCRIBE_LIST_INIT, context, user_id, token, delivery_id, index, this);
    }

    /*我的定期频道信息*/
    public void httpInitSubscribeList(Context context, String user_id, String token, String sort, int type) {
        // The result is parsed into subscribeListEntity and then passed to the view's resolveData.
        MyCeyleHttpApi.httpMyCeyleListRequest(REQUEST_SUBSCRIBE_LIST_INIT, context, user_id, token, sort, type, this);
    }

    public void httpOrderQueueTarget(Context context) {
        MyCeyleHttpApi.httpOrderQueueTarget(HTTP_AUTO_ORDER_QUEUE_TARGET, context, this);
    }

    /**
     * Returns null when no list has been parsed, when the data list is null, or when position is
     * past the end. For example, with 4 entries, position 4 gives null.
     */
    public BasicEntity getDataEntity(int position) {
        if (null != subscribeListEntity) {
            List<BasicEntity> entities = subscribeListEntity.getDataList();
            if (null == entities || position >= entities.size()) return null;
            return entities.get(position);
        }
        return null;
    }
}
