/*
 * Renders one brand-zone entry in the goods list. Every constructor inflates the brand layout into
 * this LinearLayout and looks up its child views. setInfo then fills in the logo, title,
 * description, optional tip and entry image, plus a horizontal strip of the brand's goods. The
 * three-argument setInfo stores the search presenter before delegating, so the goods item binder
 * created in the two-argument version carries that presenter for click tracking.
 */
package com.allavio.android.app.activity.search.goods;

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
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;
import com.allavio.android.user.R;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 品牌专区布局
 */
public class NewGoodsListBrandForGoods extends LinearLayout implements View.OnClickListener {
    private MainHorizontalListView listView;
    /**
     * 当前在列表中的位置
     */
    private int mCurrentPosition = 0;
    /**
     * Stays null unless the three-argument setInfo is used; while it is null, items skip search
     * tracking.
     */
    private SearchGoodsPresenter presenterForGoods = null;
    public NewGoodsListBrandForGoods(Context context) {
        super(context);
        initViews(context);
    }
    public NewGoodsListBrandForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public NewGoodsListBrandForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    private ImageView imageBrandLogo;
    private TextView textTitle;
    private TextView textSubTitle;
    private TextView textTip;
    private ImageView enterImage;
    public void initViews(Context context){
        //通过Inflater加载实例化到当前布局中
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_brand_layout,this,true);
        imageBrandLogo = findViewById(R.id.image_brand_logo);
        textTitle = findViewById(com.pay.library.R.id.text_title);
        textSubTitle = findViewById(R.id.text_sub_title);
        textTip = findViewById(R.id.text_tip);
        enterImage = findViewById(R.id.enterImage);
        listView = findViewById(R.id.listgoodsview);
    }

    @Override
    public void onClick(View v) {
        //无点击处理
    }

    /**
     * 传入的需包含当前数据在列表中的位置
     *
     * @param position 默认为0，需要传入
     * @param brandBrandTemplateEntity 品牌专区数据
     */
    public void setInfo(int position,@NonNull GoodsListTempItemlateEntity1001 brandBrandTemplateEntity, SearchGoodsPresenter presenterForGoods){
        this.presenterForGoods = presenterForGoods;
        setInfo(position,brandBrandTemplateEntity);
    }

    public void setInfo(int position,@NonNull GoodsListTempItemlateEntity1001 brandBrandTemplateEntity) {
        mCurrentPosition = position;
        textTitle.setText(brandBrandTemplateEntity.getBrand_name());
        textSubTitle.setText(brandBrandTemplateEntity.getBrand_desc());
        // Both branches set the visibility, so calling setInfo again with no tip hides a tip shown
        // before.
        if(!TextUtils.isEmpty(brandBrandTemplateEntity.getTips())){
            textTip.setVisibility(VISIBLE);
            textTip.setText(brandBrandTemplateEntity.getTips());
        }else{
            textTip.setVisibility(GONE);
        }
        // brand_image and more_image must be non-null, since their URLs are read without a check.
        GlideImageLoader2.getInstance().display(imageBrandLogo, brandBrandTemplateEntity.getBrand_image().getImg_url());
        GlideImageLoader2.getInstance().display(enterImage, brandBrandTemplateEntity.getMore_image().getImg_url());
        ViewUtils2.setSizeByRatio(enterImage,brandBrandTemplateEntity.getMore_image().getImg_size(),true);
        if(listView != null && brandBrandTemplateEntity.getGoods() != null){
            listView.setVisibility(VISIBLE);
            // A binder with grid index 0 is created on each call and given whatever presenter is
            // held at that moment.
            listView.addItemBinder(new NewGoodsListBrandItemForGoods(0,presenterForGoods));
            listView.initDatas(brandBrandTemplateEntity.getGoods());
            listView.setItemWidthIndex(4.3);
        }else if(listView != null){
            // With no goods list the strip is hidden rather than left showing earlier goods.
            listView.setVisibility(GONE);
        }
    }


}
