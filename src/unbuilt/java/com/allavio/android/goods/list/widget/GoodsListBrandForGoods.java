/*
 * A brand card showing a logo, title, description, optional tip, a "more" image and a horizontal
 * strip of that brand's goods. setInfo fills the card for one brand entity. The three-argument
 * overload stores the presenter and then delegates to the two-argument one, so strip items built
 * there receive that presenter for click analytics. The two-argument overload uses whatever
 * presenter an earlier call stored, which is null if none was ever given. The card's own onClick
 * only reports to Sensors analytics.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;
import com.allavio.android.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsListBrandForGoods extends LinearLayout  implements View.OnClickListener {
    private ImageView imageBrandLogo;              //品牌logo
    private TextView textTitle;                     //品牌标题
    private TextView textSubTitle;                  //品牌描述
    private TextView textTip;                       //品牌优惠信息
    private ImageView enterImage;                  //品牌查看图标
    private MainHorizontalListView listView;

    /**
     * Holds the position passed to the latest setInfo call.
     */
    private int mCurrentPosition = 0;
    /**
     * Handed to each strip item; while it is null, strip clicks still navigate but are not
     * reported to AnalyticsManager.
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

    public GoodsListBrandForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_brand_layout, this, true) ;
        imageBrandLogo = (ImageView) findViewById(R.id.image_brand_logo);
        textTitle = (TextView) findViewById(R.id.text_title);
        textSubTitle = (TextView)findViewById(R.id.text_sub_title);
        textTip = (TextView) findViewById(R.id.text_tip);
        enterImage = (ImageView)findViewById(R.id.enterImage);
        listView = findViewById(R.id.listgoodsview);
    }

    /**
     * 设置品牌的显示信息
     *
     * @param position          此显示的项目编号
     * @param entityBrandInfo   显示数据
     */
    public void setInfo(int position, @NonNull GoodsListTempItemlateEntity1001 entityBrandInfo,GoodsListPresenterForGoods presenterForGoods){
        // Must be assigned before delegating, because the delegate builds the strip item with this
        // field.
        this.presenterForGoods = presenterForGoods;
        setInfo(position,entityBrandInfo);
    }


    /**
     * 设置品牌的显示信息
     *
     * @param position          此显示的项目编号
     * @param entityBrandInfo   显示数据
     */
    public void setInfo(int position, @NonNull GoodsListTempItemlateEntity1001 entityBrandInfo){
        mCurrentPosition = position ;
        textTitle.setText(entityBrandInfo.getBrand_name());
        textSubTitle.setText(entityBrandInfo.getBrand_desc());
        // A null or empty tip hides the tip view, so a reused card does not keep an earlier
        // brand's tip.
        if(!TextUtils.isEmpty(entityBrandInfo.getTips())){
            textTip.setVisibility(View.VISIBLE);
            textTip.setText(entityBrandInfo.getTips());
        }else{
            textTip.setVisibility(View.GONE);
        }
        // getBrand_image() and getMore_image() must both be non-null, or binding throws.
        ImageLoader.getInstance().displayImage(imageBrandLogo, entityBrandInfo.getBrand_image().getImg_url()) ;
        ImageLoader.getInstance().displayImage(enterImage, entityBrandInfo.getMore_image().getImg_url()) ;
        ImageSizeUtils.resizeView(enterImage,entityBrandInfo.getMore_image().getImg_size(),true);

        // If the entity has no goods the strip is hidden, so a reused view does not show an
        // earlier brand's goods.
        if(listView != null && entityBrandInfo.getGoods() != null){
            listView.setVisibility(View.VISIBLE);
            // A new item binder is created on every call with index 0 and the presenter held at
            // that moment.
            listView.setHorizontalItem(new GoodsListBrandItemForGoods(0,presenterForGoods));
            listView.setData(entityBrandInfo.getGoods());
            listView.setmItemWidthIndex(4.3) ;
        }else if(listView != null){
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing but report the click to Sensors analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {//-----点击事件-----
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
