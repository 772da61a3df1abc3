/*
 * Shows a bottom-anchored dialog, four fifths of the screen tall, that lists coupons in a
 * RecyclerView and sends claim requests for them. httpInitData stores a JSON object string of
 * request parameters and posts a list request with them. receiveCoupon posts a claim request with
 * the coupon code plus the same stored parameters, so httpInitData must run first. Both responses
 * arrive in ResultSucceed, told apart by request code, which rebuilds the shared items list and,
 * after a claim, shows a toast. The startDegree counter in show and dismiss lets the dialog be
 * shown once until it is dismissed.
 */
package com.allavio.android.goods.widget.coupon;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.goods.adapter.bottomDialog.WalletCodesAdapter;
import com.allavio.android.goods.entity.bottomDialog.template.template2011.Template2011TitleEntity;
import com.allavio.android.goods.entity.coupon.GoodsDetailsCouponMainEntity;
import com.allavio.android.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.widget.library.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CouponDialog extends BasicDialog implements OnPostResultListener, ObtainBuyNumListener {

    /**
     * Request codes passed to XHttpUtils come back in the shared callbacks; ResultSucceed compares
     * against the claim code to decide whether to show the success toast.
     */
    private static final int HTTP_OBTAIN_COUP0N_LIST_CODE = 10086;
    private static final int HTTP_RECEIVE_COUPON_CODE = 10087;

    private FrameLayout goodsDetailsCouponGeneralClose;
    private RecyclerView goodsDetailsRvCouponDialog;

    /**
     * The adapter is built on this same list instance, so responses clear and refill it in place
     * rather than replacing it.
     */
    private List<BasicEntity> items = new ArrayList<>();

    private WalletCodesAdapter couponDialogAdapter;

    /**
     * Last doType given to httpInitData; when it is null or empty, receiveCoupon returns without
     * sending anything.
     */
    private String param;

    public CouponDialog(Context context) {
        super(context, R.style.dialog_trans_style);
        setContentView(com.allavio.android.goods.R.layout.goods_details_coupon_dialog);
        initViews();
    }

    public void initViews() {
        startDegree = 1;
        goodsDetailsCouponGeneralClose = (FrameLayout) findViewById(com.allavio.android.goods.R.id.goods_details_coupon_general_close);
        goodsDetailsCouponGeneralClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        goodsDetailsRvCouponDialog = (RecyclerView) findViewById(com.allavio.android.goods.R.id.goods_details_rv_coupon_dialog);
        goodsDetailsRvCouponDialog.setLayoutManager(new LinearLayoutManager(context));

        // Height uses integer math with the multiply first, e.g. a 2000 px screen gives 2000 * 4 /
        // 5 = 1600 px.
        setFull();
        setHeight(AppConstants.getScreenHeight() * 4 / 5);
        setWindowAnimations(com.allavio.android.goods.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER);
    }

    /**
     * 初始化数据
     * @param doType
     */
    public void httpInitData(String doType){
        XHttpUtils httpUtils = new XHttpUtils(HTTP_OBTAIN_COUP0N_LIST_CODE,context,this);
        param = doType;
        dealParamAssembly(doType,httpUtils);
        httpUtils.send("/goods/detail/main.html?do=GetCode");
    }


    @Override
    public void receiveCoupon(String code) {

        if(TextUtils.isEmpty(param)){
            return;
        }

        XHttpUtils httpUtils = new XHttpUtils(HTTP_RECEIVE_COUPON_CODE,context,this);
        httpUtils.addPara("code",code);
        // The claim request carries "code" plus every key of the stored parameter string, so it
        // addresses the same goods as the list request.
        dealParamAssembly(param,httpUtils);
        httpUtils.send("/goods/detail/main.html?do=getCoupon");

    }


    /**
     * 处理参数的拼接
     * @param doType
     * @param httpUtils
     */
    private void dealParamAssembly(String doType,XHttpUtils httpUtils) {
        // fastjson parses doType as a JSON object and each entry becomes a string parameter, e.g.
        // {"goods_id":"12","num":3} adds goods_id=12 and num=3.
        if(!TextUtils.isEmpty(doType)){
            Map map = JSON.parseObject(doType);
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                httpUtils.addPara(key.toString(), map.get(key).toString());
            }
        }
    }



    @Override
    public void resultFirst(int code, Object... params) {

    }

    @Override
    public void ResultSucceed(JSONObject Json, int code, Object... params) {
        if(Json == null){
            return;
        }
        JSONObject datas = Json.optJSONObject("datas");
        GoodsDetailsCouponMainEntity couponMainEntity = new GoodsDetailsCouponMainEntity();
        couponMainEntity.FormatByJSON(datas);

        // The list is rebuilt only when the response has coupon items; an empty or missing items
        // array leaves the rows already shown. Order is activity entries, then a title row of type
        // 2, then the coupons.
        if(couponMainEntity.getItems() != null && !couponMainEntity.getItems().isEmpty()){
            items.clear();
            if(couponMainEntity.getActivity() != null && couponMainEntity.getActivity().size() > 0){
                items.addAll(couponMainEntity.getActivity());
            }
            if(couponMainEntity.getItems() != null && couponMainEntity.getItems().size() > 0){
                items.add(new Template2011TitleEntity(2,"可领优惠券"));
                items.addAll(couponMainEntity.getItems());
            }

            // The adapter is created on the first non-empty response with this dialog as its
            // listener; later responses reuse it and only notify.
            if(couponDialogAdapter == null){
                couponDialogAdapter = new WalletCodesAdapter(items,this);
                goodsDetailsRvCouponDialog.setAdapter(couponDialogAdapter);
            }
            couponDialogAdapter.notifyDataSetChanged();
        }


        // After a claim the server's "msg" is shown, falling back to a built-in success text when
        // it is empty.
        if(code == HTTP_RECEIVE_COUPON_CODE){
            String message = Json.optString("msg");
            if(TextUtils.isEmpty(message)){
                message = "优惠劵领取成功";
            }
            ToastUtils.show(message);
        }


    }

    @Override
    public void ResultFailed(int code, String msg, Object... params) {
        System.out.println(code);
        // A failure toast appears only when the server supplies a message.
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.show(msg);
        }
    }

    @Override
    public void ResultFinal(int code, Object... params) {

    }

    @Override
    public void resultOtherMode(JSONObject Json, int requestCode, Object... params) {
        System.out.println(requestCode);
    }

    @Override
    public void obtainPeriodsInfo(int i, int i1, int i2) {

    }

    @Override
    public void obtainBuyNum(int i, boolean b) {

    }

    @Override
    public void onHttpLoading(int key, long count, long current, boolean isUpdate, Object... extras) {

    }

    /**
     * 1 means the dialog may be shown; show raises it to 2 so repeated calls do nothing until
     * dismiss puts it back to 1.
     */
    private int startDegree = 1;

    @Override
    public void show() {
        if (startDegree != 1) {
            return;
        }
        startDegree++;
        // show expects context to be an Activity, since it is cast before checking whether that
        // Activity is finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        startDegree = 1;
    }
}
