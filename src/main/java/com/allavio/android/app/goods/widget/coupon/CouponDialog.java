/*
 * Shows a bottom-sheet dialog that lists coupon offers for a goods page, fetched from the server.
 * httpInitData stores a JSON parameter string, expands its keys into form fields and posts the
 * list request. ResultSucceed rebuilds the shared items list (activity entries first, then a title
 * row and the claimable coupons) and refreshes one adapter that is created on the first result.
 * receiveCoupon, an ObtainBuyNumListener callback, posts a claim request with the stored
 * parameters plus the coupon code; its response refills the list when it carries items and shows a
 * toast. show and dismiss use startDegree so the dialog is shown at most once until it is
 * dismissed.
 */
package com.allavio.android.app.goods.widget.coupon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.bottomDialog.WalletCodesAdapter;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011TitleEntity;
import com.allavio.android.app.goods.entity.coupon.GoodsDetailsCouponMainEntity;
import com.allavio.android.app.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.util.ToastUtils;

public class CouponDialog extends BasicDialog implements OnPostResultListener, ObtainBuyNumListener {
    //获取优惠券列表
    private static final int HTTP_OBTAIN_COUP0N_LIST_CODE = 10086;
    //领取优惠券
    private static final int HTTP_RECEIVE_COUPON_CODE = 10087;
    private FrameLayout goodsDetailsCouponGeneralClose;
    private RecyclerView goodsDetailsRvCouponDialog;

    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same list reference across refreshes.
     */
    private List<BasicEntity> items = new ArrayList<>();

    //1: 尚未显示 | 大于1: 已显示，dismiss 后重置为1
    private int startDegree = 1;

    private WalletCodesAdapter couponDialogAdapter;

    /**
     * JSON parameter string from the last httpInitData call. receiveCoupon reuses it and does
     * nothing while it is null or empty.
     */
    private String param;

    public CouponDialog(Context context) {
        super(context, com.widget.library.R.style.dialog_trans_style);
        setContentView(R.layout.goods_details_coupon_dialog);
        initViews();
    }

    /**
     * Adds one request parameter for each top-level key, using the value's toString. For example,
     * {"goods_id":12,"sku":"a"} adds goods_id=12 and sku=a. An empty string adds nothing.
     */
    private void dealParamAssembly(String param, XHttpUtils xHttpUtils) {
        if (!TextUtils.isEmpty(param)) {
            Map<String, Object> map = JSON.parseObject(param);
            Set<String> keys = map.keySet();
            for (String key : keys) {
                xHttpUtils.addPara(key, map.get(key).toString());
            }
        }
    }

    @Override
    public void ResultFailed(int code, String msg, Object... objects) {
        System.out.println(code);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int code, Object... objects) {
        if (jsonObject == null) {
            return;
        }
        JSONObject datas = jsonObject.optJSONObject("datas");
        GoodsDetailsCouponMainEntity couponMainEntity = new GoodsDetailsCouponMainEntity();
        couponMainEntity.FormatByJSON(datas);
        // The list is rebuilt only when the response has claimable items; an empty items array
        // leaves the old rows, even if activity entries came back. For example, 2 activities and 3
        // coupons give 6 rows: 2 activity rows, the title, then 3 coupons.
        if (couponMainEntity.getItems() != null && !couponMainEntity.getItems().isEmpty()) {
            items.clear();

            //活动优惠
            if (couponMainEntity.getActivity() != null && couponMainEntity.getActivity().size() > 0) {
                items.addAll(couponMainEntity.getActivity());
            }
            //可用优惠券
            if (couponMainEntity.getItems() != null && couponMainEntity.getItems().size() > 0) {
                items.add(new Template2011TitleEntity(2, "可领优惠券"));
                items.addAll(couponMainEntity.getItems());
            }

            // The adapter is created on the first non-empty result and bound to items, so later
            // results only need notifyDataSetChanged.
            if (couponDialogAdapter == null) {
                couponDialogAdapter = new WalletCodesAdapter(items, this);
                goodsDetailsRvCouponDialog.setAdapter(couponDialogAdapter);
            }
            couponDialogAdapter.notifyDataSetChanged();
        }

        // The claim toast appears whether or not the list was refreshed, with a default success
        // text when msg is empty.
        if (code == HTTP_RECEIVE_COUPON_CODE) {
            String msg = jsonObject.optString("msg");
            if (TextUtils.isEmpty(msg)) {
                msg = "优惠劵领取成功";
            }
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void ResultFinal(int code, Object... objects) {

    }

    @Override
    public void resultFirst(int code, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int code, Object... objects) {
        System.out.println(code);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting to 1 lets the next show call display the dialog again.
        startDegree = 1;
    }

    /**
     * 获取数据
     */
    public void httpInitData(String code) {
        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_OBTAIN_COUP0N_LIST_CODE, context, this);
        // Stored before sending so that a later receiveCoupon can repeat the same parameters.
        this.param = code;
        dealParamAssembly(code, xHttpUtils);
        xHttpUtils.send("/goods/detail/main.html?do=GetCode");
    }

    @Override
    public void onHttpLoading(int code, long total, long current, boolean isUploading, Object... objects) {

    }

    public void initViews() {
        startDegree = 1;
        goodsDetailsCouponGeneralClose = findViewById(R.id.goods_details_coupon_general_close);
        goodsDetailsCouponGeneralClose.setOnClickListener(v -> {
            //关闭弹窗
            CouponDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        goodsDetailsRvCouponDialog = findViewById(R.id.goods_details_rv_coupon_dialog);
        goodsDetailsRvCouponDialog.setLayoutManager(new LinearLayoutManager(context));

        // The window fills the width and takes four fifths of the screen height (a 2000 px screen
        // gives 1600), anchored to the bottom with a slide-up animation.
        setFull();
        int screenHeight = AppConfig.getScreenHeight();
        setHeight(screenHeight * 4 / 5);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 只在尚未显示且所在 Activity 未结束时显示
     */
    @Override
    public void show() {
        // A second show before dismiss is ignored. startDegree is incremented even when the
        // Activity is finishing and super.show is skipped, so later calls stay blocked until
        // dismiss. The cast expects the dialog to have been built with an Activity context.
        if (startDegree != 1) {
            return;
        }
        startDegree++;
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void obtainPeriodsInfo(int selectPeriodsNumber, int lastBuyLimitNum, int unitTotalNum) {

    }

    @Override
    public void obtainBuyNum(int buyNum, boolean isRefresh) {

    }

    @Override
    public void receiveCoupon(String code) {
        // A claim needs the parameters from an earlier httpInitData call; before that call the
        // claim is dropped without notice.
        if (TextUtils.isEmpty(param)) {
            return;
        }
        XHttpUtils xHttpUtil = new XHttpUtils(HTTP_RECEIVE_COUPON_CODE, context, this);
        // Sends the coupon code along with the stored page parameters. The response reaches
        // ResultSucceed with HTTP_RECEIVE_COUPON_CODE.
        xHttpUtil.addPara("code", code);
        dealParamAssembly(param, xHttpUtil);
        xHttpUtil.send("/goods/detail/main.html?do=getCoupon");
    }
}
