/*
 * A gift selection row for the goods page. addSendGoods(EntityGoodsDetialSendGoods) stores the
 * gift set and marks its first gift as checked. It then shows one inflated row with the maximum
 * number of gifts allowed and the names of the checked gifts. A click on the row hands the stored
 * set to ClickSendGoods. After outside code changes the check flags on that same set,
 * notifyDataChanged redraws the row from the stored data.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;
import com.allavio.android.app.entity.goods.detial.EntitySendGoodsInfo;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LinearGoodsDetailSend extends BaseLinearLayout {

    private int send_view = R.layout.item_goods_detial_send_layout;
    /**
     * Holds one id, the row's max-count text, read as send_viewid[0].
     */
    private int[] send_viewid = {R.id.item_textview_id,};


    private GoodsDetialInterface goodsDetialInterface;
    private EntityGoodsDetialSendGoods entityGoodsDetialSendGoods;

    public void setOnGoodsDetailListener(GoodsDetialInterface gdi) {
        goodsDetialInterface = gdi;
    }

    @Override
    public boolean isHasInfos() {
        // Without a stored set this reports no data, so the row is hidden.
        return entityGoodsDetialSendGoods == null ? false : entityGoodsDetialSendGoods.isHasInfos();
    }

    /**
     * 得到所选赠品的ID
     **/
    public String getWtid() {
        // Returns an empty string when no gift set is stored; otherwise the set supplies its own
        // value.
        return entityGoodsDetialSendGoods == null ? "" : entityGoodsDetialSendGoods.getWtid();
    }

    public LinearGoodsDetailSend(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailSend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailSend(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
    }


    public void addSendGoods(EntityGoodsDetialSendGoods sendGoods) {
        // A null or empty set hides the row and clears the previously stored set.
        this.removeAllViews();
        if (sendGoods != null && sendGoods.isHasInfos()) {
            setVisibility(View.VISIBLE);
            entityGoodsDetialSendGoods=sendGoods;
            // The first gift is checked on every call, on top of any check flags already in the
            // set; this relies on isHasInfos meaning the list has at least one entry.
            entityGoodsDetialSendGoods.getList().get(0).setCheck(true);
            this.addSendGoods();
        }else{
            entityGoodsDetialSendGoods = null;
            setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds from the stored set without touching its check flags, which lets notifyDataChanged
     * show selections made elsewhere.
     */
    private void addSendGoods() {
        removeAllViews();
        if (isHasInfos()) {
            setVisibility(View.VISIBLE);
            // Inflated without a parent, so the row's root layout params from the XML are not
            // used.
            addeItemView(inflater.inflate(send_view, null), new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (goodsDetialInterface != null) {
                        goodsDetialInterface.ClickSendGoods(entityGoodsDetialSendGoods);
                    }
                }
            });
        }else{
            setVisibility(View.GONE);
        }
    }

    private void addeItemView(View view, OnClickListener onClickListener) {
        TextView txttext = (TextView) view.findViewById(send_viewid[0]);
        // For example, random_num 2 shows "最多可选择2件商品".
        txttext.setText("最多可选择" + entityGoodsDetialSendGoods.getRandom_num() + "件商品");
        // Every checked gift writes into the same TextView, so when several are checked the last
        // one in list order is the name shown.
        for (EntitySendGoodsInfo sendGoodsInfo : entityGoodsDetialSendGoods.getList()) {
            if (sendGoodsInfo.isCheck()) {
                TextView txtname = (TextView) view.findViewById(R.id.textSendGoodsName);
                txtname.setText(sendGoodsInfo.getSubject());
            }
        }
        // The row and its text share one listener, so a tap on either opens the same gift
        // selection callback.
        view.setOnClickListener(onClickListener);
        txttext.setOnClickListener(onClickListener);
        addView(view);
    }

    /**
     * Clears and redraws the single row from the stored set; with no set stored it just hides the
     * view.
     */
    public void notifyDataChanged() {
        this.addSendGoods();
    }
}
