/*
 * Shows a horizontal row of coupons in the given RecyclerView and lets the user claim one by
 * tapping it. bindCoupons must run first, because it installs the layout manager and creates the
 * adapter that requestCoupon later reads and refreshes. A tap on an unclaimed coupon posts its
 * promid to the claim endpoint. On success that coupon's is_get becomes 1 and only its row is
 * redrawn, so convert swaps in the claimed background. The tapped position is the one key shared
 * by the list, the request and the row refresh.
 */
package app.home.section;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.templeteindex.EntityCashCoupon;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.CommonUtils;

import app.config.AppConfig;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 优惠券列表绑定
 */
public class CouponBinder {
    private Context context;
    MyRecyclerView recyclerView;
    /**
     * Created by bindCoupons and null until then, so the success callback in requestCoupon relies
     * on bindCoupons having run first.
     */
    CouponAdapter adapter;

    public CouponBinder(MyRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * @param couponid 优惠券id
     * @param index    位置
     */
    private void requestCoupon(String couponid, final int index) {
        // Request id 0 is handed back to every callback. Only the success and other-mode callbacks
        // act; the rest are empty, so a failed request leaves the coupon unchanged.
        XHttpUtils httpUtils = new XHttpUtils(0, context, HttpRequest.HttpMethod.POST, new OnPostResultListener() {
            @Override
            public void resultFirst(int requestID, Object... obj) {

            }

            @Override
            public void ResultSucceed(JSONObject resultObject, int requestID, Object... obj) {
                // Reads the list held by the adapter, so the change is what convert sees when the
                // row is rebound.
                ArrayList<EntityCashCoupon> list = (ArrayList<EntityCashCoupon>) adapter.getData();

                // index is the adapter position captured at tap time. Setting 1 marks the coupon
                // claimed, which also makes a later tap show the toast instead of sending another
                // request.
                list.get(index).setIs_get(1);
                adapter.notifyItemChanged(index);
            }

            @Override
            public void resultOtherMode(JSONObject resultObject, int requestID, Object... obj) {
                // A missing or empty code is passed on as the literal "other", so the mode lookup
                // always gets a non-empty key.
                String code = TextUtils.isEmpty(resultObject.optString("code")) ? "other" : resultObject.optString("code");
                JSONModeInfo mode = JSONModeInfo.transFormationToJsonMode(code);
                switch (mode) {
                    // Only the not-logged-in mode is handled, by opening the login screen; other
                    // modes have no effect.
                    case NOT_LOGIN:
                        GoActivity.GoLogin(context);
                        break;
                }
            }

            @Override
            public void ResultFailed(int requestID, String message, Object... obj) {

            }

            @Override
            public void onHttpLoading(int requestID, long total, long current, boolean isupload, Object... obj) {

            }

            @Override
            public void ResultFinal(int requestID, Object... obj) {

            }
        });

        httpUtils.addPara("promid", couponid);
        httpUtils.send("/brand/detail/main.html?do=getcode");
    }

    public void bindCoupons(final ArrayList<EntityCashCoupon> coupons) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // Two coupons fit across the screen after 16dp is taken off. For example, if 16dp is 48px
        // on a 1080px screen, the width is (1080 - 48) / 2 = 516px.
        int itemWidth = (AppConfig.getScreenWidth() - CommonUtils.dpToPx(context, 16.0F)) / 2;
        // Keeps a 359:162 width-to-height ratio with integer math: 516 * 162 / 359 = 232 after
        // truncation.
        int itemHeight = itemWidth * 162 / 359;
        adapter = new CouponAdapter(coupons, itemWidth, itemHeight);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the same list and position the adapter shows, so position maps straight to
                // the tapped coupon.
                EntityCashCoupon entityCashCoupon = coupons.get(position);
                //未领取状态，要走接口。
                if (entityCashCoupon.getIs_get() == -1) {
                    return;
                } else if (entityCashCoupon.getIs_get() == 0) {
                    requestCoupon(entityCashCoupon.getPromid(), position);
                } else {
                    ToastUtils.showShort("你已经领取了该代金券");
                }
            }
        });
    }

    /*--------------------------------------------------------------数据适配器-----------------------------------------------------------------------------*/
    class CouponAdapter extends BaseMultiItemQuickAdapter<EntityCashCoupon, BaseViewHolder> {

        private int itemWidth;
        private int itemHeight;

        public CouponAdapter(List<EntityCashCoupon> data, int itemWidth, int itemHeight) {
            super(data);
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
            // Registers item_home_coupon for view type 0, the only type registered here.
            addItemType(0, R.layout.item_home_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, EntityCashCoupon item) {
            TextView couponTV = helper.getView(R.id.textView);

            // Every bind forces the TextView to the size computed in bindCoupons, so all coupons
            // share one size.
            ViewGroup.LayoutParams params = couponTV.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            couponTV.setLayoutParams(params);

            int is_get = item.getIs_get(); //是否领取状态
            if (is_get==1) {
                couponTV.setBackgroundResource(R.mipmap.icon_coupon_over);
            } else if(is_get==0){
                couponTV.setBackgroundResource(R.mipmap.icon_coupon_bg);
            } else if(is_get==-1){
                couponTV.setBackgroundResource(R.mipmap.icon_coupon_general);
            }

            // -1 coupons show only their background with empty text. Others show an HTML block:
            // the ¥ sign and "立减" one size step up, the avg_cost amount three steps up, and
            // fee_beg on a second line.
            if(is_get!=-1){
                couponTV.setText(Html.fromHtml(
                        "<big>¥</big>" +
                                "<big><big><big>" + item.getAvg_cost() + "</big></big></big>" +
                                "<big>立减</big>" +
                                "<br/>" + item.getFee_beg()
                ));
            }else {
                couponTV.setText("");
            }
        }
    }
}
