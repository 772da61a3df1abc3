/*
 * Shows a bottom-anchored dialog listing gifts, one row per GiftsPresentEntity with a picture,
 * subject and quantity. Tapping the close icon or the button dismisses it. The list must be passed
 * to the two-argument constructor, because initView reads giftList; with no list, the dialog only
 * sets its layout and leaves the rows, listeners and sizing unset. The dialog height grows with
 * the number of gifts.
 */
package com.allavio.android.app.goods.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.target.GiftsPresentEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;

import dimen.DimenUtils;

/**
 * 商品赠品展示弹框
 */

public class GoodsGiftShowDialog extends BasicDialog implements View.OnClickListener {
    private final int GOODS_GIFTS_SHOW_REQUEST = 1;//赠品查看请求
    private ArrayList<GiftsPresentEntity> giftList;//赠品列表

    private RecyclerView mRvGoodsGiftShow;
    private TextView mTvGoodsGiftTitle;
    private ImageView mIvGoodsGiftCancel;
    private Button mBtnGoodsGift;

    /**
     * giftList is assigned after the chained constructor has run BasicDialog's initViews but
     * before initView, which depends on it.
     */
    public GoodsGiftShowDialog(Context context, ArrayList<GiftsPresentEntity> giftList) {
        this(context, R.style.gift_dialog_style);
        this.giftList = giftList;
        initView(context);
    }

    public GoodsGiftShowDialog(Context context) {
        this(context, R.style.gift_dialog_style);
        initView(context);
    }

    public GoodsGiftShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    protected void initView(final Context context) {
        super.initViews(context);
        setContentView(R.layout.dialog_goods_gift_show);
        // Returning here skips all wiring, so a dialog built without gifts has no close listeners,
        // and none of the sizing below is applied.
        if (null == giftList || giftList.isEmpty()) {
            return;
        }
        mRvGoodsGiftShow = findViewById(R.id.rv_goods_gift_show);
        mTvGoodsGiftTitle = findViewById(R.id.tv_goods_gift_title);
        mIvGoodsGiftCancel = findViewById(R.id.iv_goods_gift_cancel);
        mBtnGoodsGift = findViewById(R.id.btn_goods_gift);
        mIvGoodsGiftCancel.setOnClickListener(this);
        mBtnGoodsGift.setOnClickListener(this);
        mRvGoodsGiftShow.setLayoutManager(new LinearLayoutManager(context));
        mRvGoodsGiftShow.setAdapter(new RecyclerView.Adapter<GiftsPresentHolder>() {

            @Override
            public int getItemCount() {
                return giftList.size();
            }

            @Override
            public void onBindViewHolder(GiftsPresentHolder assistantGoodsViewHolder, int i) {
                assistantGoodsViewHolder.mTvGoodsGiftContent.setText(giftList.get(i).getSubject());
                // The quantity is shown with an x prefix; for example, a buynum of 2 shows as x2.
                assistantGoodsViewHolder.mTvGoodsGiftCount.setText("x" + giftList.get(i).getBuynum());
                Glide.with(context).load(giftList.get(i).getPhoto()).into(assistantGoodsViewHolder.mIvGoodsGiftPicture);
            }

            @Override
            public GiftsPresentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new GiftsPresentHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_gift_show, viewGroup, false));
            }
        });
        setFull();

        //按赠品数量计算弹框高度
        float screenWidth = ((float) AppConfig.getScreenWidth()) / ((float) 750.0);
        // One 85dp block per gift plus one extra 85dp block, converted to pixels; three gifts give
        // four blocks, or 340dp. Below Android 7.0 (API 24), another 100dp is added.
        float itemContentHeight = DimenUtils.dp2px(context, 85F) * giftList.size() + DimenUtils.dp2px(context, 85F);
        float contentHeight = itemContentHeight;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            contentHeight += DimenUtils.dp2px(context, 100F);
        setHeight((int) contentHeight);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    class GiftsPresentHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGoodsGiftPicture;
        private TextView mTvGoodsGiftContent;
        private TextView mTvGoodsGiftCount;

        public GiftsPresentHolder(View itemView) {
            super(itemView);
            mIvGoodsGiftPicture = itemView.findViewById(R.id.iv_goods_gift_picture);
            mTvGoodsGiftContent = itemView.findViewById(R.id.iv_goods_gift_content);
            mTvGoodsGiftCount = itemView.findViewById(R.id.iv_goods_gift_count);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cancel icon and the button share this listener, so either one just closes the
        // dialog.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
