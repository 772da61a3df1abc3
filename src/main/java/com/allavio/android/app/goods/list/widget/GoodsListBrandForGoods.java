/*
 * Shows a brand block in the goods list: logo, title, description, an optional tip, a "more" image
 * and a horizontal strip of the brand's goods. Construction inflates the layout and caches the
 * child views. setInfo fills them from one template entity. The presenter passed to the
 * three-argument setInfo is handed to the goods strip's item binder, so clicks on goods can be
 * tracked.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;
import com.allavio.android.app.goods.list.mvp.presenter.GoodsListPresenterForGoods;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * Brand品牌
 */
public class GoodsListBrandForGoods extends LinearLayout implements View.OnClickListener {

    private TextView textTitle;
    private ImageView enterImage;
    private TextView textSubTitle;//subTxext
    private ImageView imageBrandLogo; // 品牌的log
    private TextView textTip;
    private MainHorizontalListView listView;// 列表
    /**
     * Position of the bound entity in the outer list, updated on every setInfo call.
     */
    private int mCurrentPosition=0;
    /**
     * Stays null unless the three-argument setInfo is used; a null presenter reaches the item
     * binder as is.
     */
    private GoodsListPresenterForGoods presenterForGoods = null;
    public GoodsListBrandForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListBrandForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListBrandForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_brand_layout, this, true);
        imageBrandLogo = (ImageView) findViewById(R.id.image_brand_logo);
        textTitle = findViewById(R.id.text_title);
        textSubTitle = findViewById(R.id.text_sub_title);
        textTip = findViewById(R.id.text_tip);
        enterImage=findViewById(R.id.enterImage);
        listView = findViewById(R.id.listgoodsview);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The presenter is stored before delegating because the two-argument setInfo creates the item
     * binder from this field. Storing it afterwards would give the binder a stale or null
     * presenter.
     */
    public void setInfo(int position, @NonNull GoodsListTempItemlateEntity1001 entity,
                        GoodsListPresenterForGoods presenterForGoods){
        this.presenterForGoods = presenterForGoods;
        setInfo(position,entity);
    }

    public void setInfo(int position, @NonNull GoodsListTempItemlateEntity1001 entity){
        mCurrentPosition = position;
        textTitle.setText(entity.getBrand_name());
        textSubTitle.setText(entity.getBrand_desc());
        // An empty or null tip removes the tip view from layout (GONE) instead of showing a blank
        // line.
        if(!TextUtils.isEmpty(entity.getTips())){
            textTip.setVisibility(VISIBLE);
            textTip.setText(entity.getTips());
        }else{
            textTip.setVisibility(GONE);
        }

        // The brand and "more" images are read without null checks, so the entity is expected to
        // carry both.
        GlideImageLoader2.getInstance().display(imageBrandLogo,entity.getBrand_image().getImg_url());

        GlideImageLoader2.getInstance().display(enterImage,entity.getMore_image().getImg_url());
        // Only the "more" image is resized from its reported size; the logo keeps its layout size.
        ViewUtils2.setSizeByRatio(enterImage, entity.getMore_image().getImg_size(), true);
        // The goods strip shows only when the entity has a goods list; otherwise it is hidden. The
        // null check on listView guards against a layout without that id.
        if (listView != null && entity.getGoods() != null) {
            listView.setVisibility(VISIBLE);
            // A binder for item type 0 is added on each bind. It carries the current presenter,
            // which goods clicks use for tracking.
            listView.addItemBinder(new GoodsListBrandItemForGoods(0, presenterForGoods));
            listView.initDatas(entity.getGoods());
            // Set after the data, with the fractional item width index 4.3.
            listView.setItemWidthIndex(4.3d);//显示列表数
        } else if (listView != null) {
            listView.setVisibility(GONE);
        }
    }


}
