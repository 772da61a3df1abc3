/*
 * Shows one goods card: photo, title with an optional label icon, subtitle, price with its
 * currency symbol, and sold count. Each constructor binds the child views once through initView.
 * setGoodsInfo then fills them from a TemplateDataEntity220 and wires the card's click to open the
 * item's target and report the click for tracking. The title is rendered as HTML so that a remote
 * label image, loaded through URLImageGetter, can sit before the text.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity220;
import com.allavio.android.home.utils.imagegetter.URLImageGetter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class BigGoodsItemView extends LinearLayout implements View.OnClickListener {

    private ImageView ivBigGoodsPhoto;//商品图片
    private AppCompatTextView tvBigGoodsSubject;//商品主题
    private AppCompatTextView tvBigGoodsDescription;//商品描述
    private AppCompatTextView tvBigGoodsPrice;//商品价格
    private AppCompatTextView tvBigGoodsPriceSymbol;//商品货币符号
    private AppCompatTextView tvBigGoodsTraded;//商品已售
    private LinearLayout tvBigGoodsItem;

    public BigGoodsItemView(Context context) {
        super(context);
        initView(context);
    }

    public BigGoodsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigGoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The view itself only reports the click to tracking; navigation lives in the listener set
        // by setGoodsInfo.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_big_goods, this, true);
        ivBigGoodsPhoto = view.findViewById(R.id.widget_round_image_big_goods);
        tvBigGoodsSubject = view.findViewById(R.id.tv_subject_big_goods);
        tvBigGoodsDescription = view.findViewById(R.id.tv_description_big_goods);
        tvBigGoodsPrice = view.findViewById(R.id.tv_price_big_goods);
        tvBigGoodsPriceSymbol = view.findViewById(R.id.tv_symbol_big_goods);
        tvBigGoodsTraded = view.findViewById(R.id.tv_traded_home_goods);
        tvBigGoodsItem = view.findViewById(R.id.ll_big_goods_item);
    }

    //加载商品主题标签的icon
    private void loadGoodsSubjectIcon(TemplateDataEntity220 data220) {
        if (null != tvBigGoodsSubject) {
            // The tag keeps the item attached to the title view.
            tvBigGoodsSubject.setTag(data220);
            String text = data220.getSubject();
            // The icon box defaults to 54 by 15 dp, converted to pixels.
            int iconHeight = ViewUtils2.dp2px(getContext(), 15.0F);
            int iconWidth = ViewUtils2.dp2px(getContext(), 54.0F);
            //获取商品标题前面的标签图片处理
            ImagesEntity img = data220.getMarketLabel();
            if (null != img && !TextUtils.isEmpty(img.getImg_url())) {
                // The width is scaled to keep the label's aspect ratio at the fixed height. With
                // iconHeight 45 px, percent height 30 and percent width 108, the factor is 1.5 and
                // the width is 162 px.
                Float percentOfHeight = Float.valueOf("" + iconHeight) / Float.valueOf("" + img.getImagePercentHeight());
                //获取图片像素宽度=图片百分比宽度*图片百分比比例
                float percentOfWidth = img.getImagePercentWidth() * percentOfHeight;
                iconWidth = (int) (percentOfWidth);
                // The label image is prepended as an img tag followed by two non-breaking spaces,
                // and Html.fromHtml hands that tag to the image getter.
                text = "<img src='" + img.getImg_url() + "'></img>&nbsp;&nbsp;" + text;
            }
            // The size string follows URLImageGetter's WxH format, for example "162X45".
            URLImageGetter imageGetter = new URLImageGetter(getContext(), tvBigGoodsSubject, "" + iconWidth + "X" + iconHeight);
            // An empty title leaves the previous text on the view.
            if (!TextUtils.isEmpty(text)) {
                tvBigGoodsSubject.setText(Html.fromHtml(text, imageGetter, null));
                tvBigGoodsSubject.setMaxLines(2);
            }
        }
    }

    /**
     * 设置商品信息数据
     *
     * @param data220 商品信息
     */
    public void setGoodsInfo(TemplateDataEntity220 data220) {
        // A null item leaves every child view unchanged.
        if (data220 == null) {
            return;
        }
        //进行商品主题标签的icon处理
        loadGoodsSubjectIcon(data220);
        //商品描述
        if (!TextUtils.isEmpty(data220.getSubtitle())) {
            // Empty values here and below skip the update, so a reused card keeps the earlier
            // item's subtitle and sold count.
            if (null != tvBigGoodsDescription) {
                tvBigGoodsDescription.setText(data220.getSubtitle());
            }
        }
        //商品价格
        if (!TextUtils.isEmpty(data220.getSale_price()) && null != tvBigGoodsPrice) {
            // The currency symbol shows only when there is a price and hides when the price is
            // empty; the price text itself is not cleared in that case.
            tvBigGoodsPriceSymbol.setVisibility(VISIBLE);
            tvBigGoodsPrice.setText(data220.getSale_price());
        } else {
            tvBigGoodsPriceSymbol.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(data220.getSoldNum())) {
            if (null != tvBigGoodsTraded) {
                tvBigGoodsTraded.setText(data220.getSoldNum());
            }
        }
        //商品图片
        if (data220.getGoods_img() != null && !TextUtils.isEmpty(data220.getGoods_img().getImg_url())) {
            // The placeholder background is removed before the remote photo loads.
            ivBigGoodsPhoto.setBackgroundResource(0);
            GlideImageLoader2.getInstance().displayWithFlag(ivBigGoodsPhoto, data220.getGoods_img().getImg_url(), true);
        }
        // The listener is replaced on each call, so a click always acts on the latest item; when
        // there is no target, it only records the click.
        tvBigGoodsItem.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo target = data220.getTarget();
                if (target != null) {
                    target.Go(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
