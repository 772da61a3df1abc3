/*
 * Binds home-page template 217: an advertising banner with a cover image, plus a three-column
 * goods list. onBindViewHolder sizes the banner and cover views from the image sizes in the data
 * and loads both centre-cropped through GlideImageLoader2. It also makes the banner open its
 * target through EntityAdvInfo. The goods list gets an inner background (white by default), one
 * item type and three columns before its data is set. The CSS entity finally sets the block
 * background and bottom padding.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.TemplatItemDataView217;
import com.allavio.android.home.entity.template.TemplateDataEntity217;
import com.allavio.android.home.entity.template.TemplateEntity217;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.MainMultiItemListView;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.RandomColor;
import app.util.ViewUtils2;

/***
 * 主页 首页备案首页展示 217-模块广告商品模块
 */

public class TemplateAdapter217 extends SubAdapter {
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type that onCreateViewHolder matches in order to inflate
        // template_main_index_217.
        return 217;
    }

    public TemplateAdapter217(Context mContext, LayoutHelper layoutHelper, int count) {
        super(mContext, layoutHelper, count);
    }

    public TemplateAdapter217(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity) {
        super(mContext, layoutHelper, count, templateEntity);
    }

    public TemplateAdapter217(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, templateEntity, layoutParams);
    }

    public TemplateAdapter217(Context mContext, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, layoutParams);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 217) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_217, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TemplateEntity217 entity=(TemplateEntity217)mTemplateEntity;
        if(entity==null){
            return;
        }
        final TemplateDataEntity217 data=entity.getData();
        if(data==null){
            return;
        }
        //广告图片
        ImageView imageView=(ImageView) holder.itemView.findViewById(R.id.image);
        ImageView cover_img=(ImageView) holder.itemView.findViewById(R.id.cover_img);
        //广告图片宽高尺寸取自json
        final ImagesEntity bannerImage=data.getBanner_img();
        // Both banner_img and banner_cover_img must be present, because their sizes and URLs are
        // read without null checks.
        final ImagesEntity coverImage=data.getBanner_cover_img();
        // Each view is sized from its own img_size, so the banner and the cover can differ in
        // shape.
        ViewUtils2.setSizeByRatio(imageView, bannerImage.getImg_size(), false);
        ViewUtils2.setSizeByRatio(cover_img,coverImage.getImg_size(), false);
        GlideImageLoader2.getInstance().displayWithScaleType(imageView,bannerImage.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        GlideImageLoader2.getInstance().displayWithScaleType(cover_img,coverImage.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        // Only the banner is clickable. Tapping it builds an EntityAdvInfo from the banner's
        // target and calls Go with the adapter's context.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EntityAdvInfo(bannerImage.getTarget()).Go(mContext);
            }
        });

        MainMultiItemListView listview= holder.itemView.findViewById(R.id.listview);
        //列表背景色默认值#ffffff
        String inner_background_color=entity.getData().getInner_background_color();
        // A missing colour falls back to #ffffff; a non-empty value that Color.parseColor cannot
        // parse throws IllegalArgumentException.
        inner_background_color=TextUtils.isEmpty(inner_background_color) ?"#ffffff":inner_background_color;
        listview.setBackgroundColor(Color.parseColor(inner_background_color));
        listview.setHasFixedSize(true);
        // The goods are copied into a raw ArrayList for initDatas. getGoods_list must not return
        // null, since addAll(null) throws NullPointerException.
        ArrayList listEntityJson=new ArrayList<>();
        listEntityJson.addAll(entity.getData().getGoods_list());
        // The item type and column count are configured before initDatas hands over the data, and
        // addItemType runs on every bind of the holder.
        listview.addItemType(new TemplatItemDataView217(0, R.layout.item_main_goods_217));
        listview.setListColumns(3);
        listview.initDatas(listEntityJson);
        CssEntity cssEntity = entity.getCss();
        // A null CSS entity stops the bind after the list is filled, leaving the outer block
        // unstyled.
        if (cssEntity == null) {
            return;
        }
        //设置模块的背景
        String background_color = cssEntity.getBackground_color();
        LinearLayout ll_template217_main = holder.itemView.findViewById(R.id.ll_template217_main);
        if (!TextUtils.isEmpty(background_color)) {
            ll_template217_main.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
        }

        // Bottom padding is half the pixel value of margin_bottom; for example, 48 px becomes 24
        // px.
        ViewUtils.setViewPaddingBottom(ll_template217_main, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
    }

}
