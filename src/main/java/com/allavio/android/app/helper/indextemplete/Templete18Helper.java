/*
 * Shows a horizontal strip of cash coupons and lets the user claim one by tapping it. initDatas
 * sizes every cell from the screen width, builds the adapter and attaches the click handler. A tap
 * on a coupon whose is_get is 0 posts its promid, and a successful reply sets that row's is_get to
 * 1 and redraws it. The adapter reads is_get on every bind to pick the background and text, so the
 * flag on each entity decides what its cell shows. A reply with the NOT_LOGIN code opens the login
 * screen instead.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.entity.templeteindex.EntityCashCoupon;
import com.allavio.android.app.manager.jump.GoActivity;
import com.widget.library.WidgetUtils;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Templete18Helper {
    MyRecyclerView recyerView;
    private Context context;
    /**
     * Created in initDatas and read by the request callback; requestNet is only reachable from the
     * click handler set up after this is assigned.
     */
    Adapater adapater;

    public Templete18Helper(MyRecyclerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }

    /**
     * The same datas list feeds the adapter and is indexed by position in the click handler, so it
     * should not be replaced without rebuilding the adapter.
     */
    public void initDatas(final ArrayList<EntityCashCoupon> datas) {
        this.recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // two coupons per screen width, height keeps a 359:162 ratio
        int w = (SystemConfig.getScreenW() - WidgetUtils.widgetTransFormaDiptoPx(context, 16)) / 2;
        // Multiplying before dividing keeps integer precision. For example, with a 1080 px screen
        // and 16 dip equal to 48 px, w = (1080 - 48) / 2 = 516 and h = 516 * 162 / 359 = 232 after
        // truncation.
        int h = w * 162 / 359;
        adapater = new Adapater(datas, w, h);
        this.recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityCashCoupon entityCashCoupon = datas.get(position);
                // A value of -1 is the exhausted state, which the adapter draws with the no-more
                // background and empty text, so taps on it do nothing.
                if (entityCashCoupon.getIs_get() == -1) {
                    return;
                }
                // Only the unclaimed state (0) sends a request; every other value except -1 falls
                // to the already-claimed toast.
                if (entityCashCoupon.getIs_get() == 0) {
                    requestNet(entityCashCoupon.getPromid(), position);
                } else {
                    ToastUtil.Toast("你已经领取了该代金券");
                }
            }
        });
    }

    /**
     * The position is captured by the callback so the success handler updates the same row that
     * was tapped.
     */
    private void requestNet(String promid, final int position) {
        XHttpUtils xHttpUtils = new XHttpUtils(0, context, HttpRequest.HttpMethod.POST, new OnPostResultListener() {
            @Override
            public void ResultSucceed(JSONObject object, int requestCode, Object[] attach) {
                List<EntityCashCoupon> data = adapater.getData();
                EntityCashCoupon entityCashCoupon = data.get(position);
                // Flipping the flag to 1 and notifying only this item makes convert redraw it with
                // the already-claimed background without rebinding the whole strip.
                entityCashCoupon.setIs_get(1);
                adapater.notifyItemChanged(position);
            }

            @Override
            public void resultOtherMode(JSONObject object, int requestCode, Object[] attach) {
                // An empty or missing code is mapped to "other" before conversion. Of the
                // resulting modes only NOT_LOGIN is handled, and all others are ignored without
                // feedback.
                JSONModeInfo jsonModeInfo = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(object.optString("code")) ? "other" : object.optString("code"));
                switch (jsonModeInfo) {
                    case NOT_LOGIN:
                        GoActivity.GoLogin(context);
                        break;
                }
            }

            @Override
            public void ResultFailed(int requestCode, String msg, Object[] attach) {

            }

            @Override
            public void ResultFinal(int requestCode, Object[] attach) {

            }

            @Override
            public void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object[] attach) {

            }

            @Override
            public void resultFirst(int requestCode, Object[] attach) {

            }
        });
        xHttpUtils.addPara("promid", promid);
        xHttpUtils.send("/brand/detail/main.html?do=getcode");
    }


    /**
     * Registers a single item type 0, so every coupon uses the same cell layout; the cell size is
     * fixed when the adapter is built.
     */
    class Adapater extends BaseMultiItemQuickAdapter<EntityCashCoupon, BaseViewHolder> {
        private int w;
        private int h;

        public Adapater(List data, int w, int h) {
            super(data);
            this.w = w;
            this.h = h;
            addItemType(0, R.layout.cell_main_index_templete_18_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, EntityCashCoupon item) {
            TextView textView = helper.getView(R.id.textView);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // The size is applied on every bind, so each recycled text view gets the computed
            // coupon size.
            layoutParams.width = w;
            layoutParams.height = h;
            textView.setLayoutParams(layoutParams);
            int is_get = item.getIs_get();
            //是否已领了代金券
            if (is_get == 1) {
                textView.setBackgroundResource(R.drawable.brand_coupon_already);
            } else if (is_get == 0) {
                textView.setBackgroundResource(R.drawable.brand_coupon);
            } else if (is_get == -1) {
                textView.setBackgroundResource(R.drawable.brand_coupon_no_more);
            }
            // Exhausted coupons show only their background. Otherwise the HTML puts the yen sign
            // one size step up, avg_cost three steps up, then the fixed label, and fee_beg on a
            // second line.
            if (is_get == -1) {
                textView.setText("");
            } else {
                textView.setText(Html.fromHtml("<big>" + "\u00a5" + "</big>" + "<big><big><big>" + item.getAvg_cost() + "</big></big></big>" + "<big>立减</big>" + "<br/>" + item.getFee_beg()));
            }
        }
    }


}
