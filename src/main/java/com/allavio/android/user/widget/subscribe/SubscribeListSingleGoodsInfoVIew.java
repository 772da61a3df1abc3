/*
 * Fills one subscription goods card from a GoodsListEntity: the cover image loaded with Glide, the
 * title, the price and the bought count. The constructors inflate the layout and look up its four
 * child views once. setInfo then only writes to those views and can be called again to show a
 * different item.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.subscribe.list.v485.GoodsListEntity;

import app.util.TextViewUtils;

/**
 * <p>描述：</p>
 * Function:
 * <p>
 * 1. 订阅记录单本书信息
 *   <br/>-android.widget.LinearLayout
 *   <br/>|-android.widget.ImageView 订阅 img
 *   <br/>|-android.widget.TextView 订阅标题
 *   <br/>|-com.allavio.android.app.base.widget.EpetMoneyView 订阅价钱
 *   <br/>|-TextView 订阅数量
 * </p>
 * 调用方式：直接使用
 */
public class SubscribeListSingleGoodsInfoVIew extends LinearLayout {
    // 订阅记录单本书 img
    private ImageView goodsListIvSingleGoodsInfoImages;
    // 订阅记录单本书 标题
    private TextView goodsListIvSingleGoodsInfoTitle;
    // 订阅记录单本书 价钱
    private EpetMoneyView goodsListIvSingleGoodsInfoPrice;
    // 订阅记录单本书 数量
    private TextView goodsListIvSingleGoodsInfoNumber;

    public SubscribeListSingleGoodsInfoVIew(Context context) {
        super(context);
        initView(context);
    }

    public SubscribeListSingleGoodsInfoVIew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscribeListSingleGoodsInfoVIew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout under this LinearLayout. That is why
     * findViewById on this view finds the four children right afterwards.
     */
    private void initView(Context context) {
        // 加入布局
        LayoutInflater.from(context).inflate(R.layout.widget_goods_list_single_goods_info, this, true);
        goodsListIvSingleGoodsInfoImages = findViewById(R.id.goods_list_iv_single_goods_info_images);
        goodsListIvSingleGoodsInfoTitle = findViewById(R.id.goods_list_iv_single_goods_info_title);
        goodsListIvSingleGoodsInfoPrice = findViewById(R.id.goods_list_iv_single_goods_info_price);
        goodsListIvSingleGoodsInfoNumber = findViewById(R.id.goods_list_iv_single_goods_info_number);
    }

    // 设置信息
    public void setInfo(GoodsListEntity entity) {
        // The entity is dereferenced at once, so callers must pass a non-null item. The group view
        // passes goods_list.get(0) only after checking that the list is non-empty.
        ImagesEntity image = entity.getImage();
        // When the item has no image, no load is started and the ImageView keeps whatever it
        // showed before.
        if (image != null) {
            Glide.with(getContext()).load(image.getImg_url()).into(goodsListIvSingleGoodsInfoImages);
        }
        // Title
        TextViewUtils.setText(goodsListIvSingleGoodsInfoTitle, entity.getGoods_title());
        // Price
        TextViewUtils.setMoney(goodsListIvSingleGoodsInfoPrice, entity.getPrice());
        // 订阅期数
        TextViewUtils.setText(goodsListIvSingleGoodsInfoNumber, entity.getBuy_num());
    }
}
