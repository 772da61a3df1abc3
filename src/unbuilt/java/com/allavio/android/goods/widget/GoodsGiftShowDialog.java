/*
 * Shows a list of gift items in a dialog that slides up from the bottom. The constructors that
 * take a list store it before initView runs, because initView sets the content view and then stops
 * early when the list is null or empty. With gifts, it wires the close icon and button to dismiss,
 * binds each gift's subject, count and photo through an inline adapter, and sizes the window from
 * the gift count.
 */
package com.allavio.android.goods.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.target.GiftsPresentEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.tagview.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 赠品
 */
public class GoodsGiftShowDialog extends BasicDialog implements View.OnClickListener {

    /**
     * Stays null for the context-only constructor, so that dialog gets only its content view and
     * no window setup.
     */
    private ArrayList<GiftsPresentEntity> giftList = null;
    private RecyclerView mRvGoodsGiftShow;
    private TextView mTvGoodsGiftTitle;
    private ImageView mIvGoodsGiftCancel;
    private Button mBtnGoodsGift;
    private final int GOODS_GIFTS_SHOW_REQUEST = 1;

    public GoodsGiftShowDialog(Context context) {
        //添加样式
        this(context, R.style.gift_dialog_style);
        initView(context);
    }

    public GoodsGiftShowDialog(Context context, ArrayList<GiftsPresentEntity> giftList) {
        //添加样式
        this(context, R.style.gift_dialog_style);
        // Assigned after the themed constructor returns but before initView, which reads it.
        this.giftList = giftList;
        initView(context);
    }

    public GoodsGiftShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    protected void initView(Context context) {
        super.initViews(context);
        setContentView(R.layout.dialog_goods_gift_show);
        if (giftList == null || giftList.isEmpty()) {
            return;
        }
        mRvGoodsGiftShow = findViewById(R.id.rv_goods_gift_show);
        mTvGoodsGiftTitle = findViewById(R.id.tv_goods_gift_title);
        mIvGoodsGiftCancel = findViewById(R.id.iv_goods_gift_cancel);
        mBtnGoodsGift = findViewById(R.id.btn_goods_gift);

        mIvGoodsGiftCancel.setOnClickListener(this);
        mBtnGoodsGift.setOnClickListener(this);
        mRvGoodsGiftShow.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads giftList on each bind and count, so it uses the dialog's current list
        // reference.
        mRvGoodsGiftShow.setAdapter(new RecyclerView.Adapter<GiftsPresentHolder>() {
            @Override
            public GiftsPresentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                GiftsPresentHolder mGiftsPresentHolder = new GiftsPresentHolder(LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_goods_gift_show, parent, false));
                return mGiftsPresentHolder;
            }

            @Override
            public void onBindViewHolder(GiftsPresentHolder holder, int position) {
                holder.mTvGoodsGiftContent.setText(giftList.get(position).getSubject());
                // Shows the count with an "x" prefix, for example "x2" when the buy number is 2.
                holder.mTvGoodsGiftCount.setText("x" + giftList.get(position).getBuynum());
                Glide.with(context).load(giftList.get(position).getPhoto()).into(holder.mIvGoodsGiftPicture);
            }

            @Override
            public int getItemCount() {
                return giftList.size();
            }
        });
        setFull();
        int defaultHeight = 85;
        // Scales one row per gift plus one extra row by screen width over 750. Example: if screen
        // width is 1080 and dp2px(85) gives 255, two gifts give 1080/750 × (510 + 255) = 1.44 ×
        // 765 ≈ 1101.6.
        float recyclerViewHeight = AppConstants.getScreenWidth() / 750f * (DensityUtils.dp2px(context, defaultHeight) * giftList.size()+ DensityUtils.dp2px(context, defaultHeight));
        // Before Android N, dp2px(100) is added to the height; from N on, the scaled value is used
        // as is, truncated to int.
        setHeight(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? (int) (recyclerViewHeight + DensityUtils.dp2px(context, 100f)) : (int) recyclerViewHeight);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both the close icon and the button lead here, and each simply dismisses the dialog.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Caches the picture, subject and count views of one gift row so onBindViewHolder can fill
     * them without new lookups.
     */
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
}
