/*
 * Binds a category section header made of a title, a flag icon and an optional right-hand image.
 * Construction inflates item_alltype_title_layout, and iniData later stores the title entity and
 * fills the views. When the entity has a right image with a non-empty URL, that image is shown and
 * the whole row becomes clickable, following the image's target. Otherwise the image is removed
 * from the layout and any earlier click listener is cleared, so a header that is bound again does
 * not keep an old action.
 */
package com.allavio.android.app.view.goods.type.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfoTitle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

public class GoodsTypeItemTitleView extends BaseLinearLayout implements View.OnClickListener {
    private EntityGoodsTypeInfoTitle infos;

    public GoodsTypeItemTitleView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsTypeItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsTypeItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public static final int view = R.layout.item_alltype_title_layout;

    public void iniData(EntityGoodsTypeInfoTitle infos, int width) {
        this.infos = infos;
        final TextView textView = (TextView) findViewById(R.id.txtGoodsTypeTitle);
        final TextView textView2 = (TextView) findViewById(R.id.txtGoodsTypeTitle2);
        final ImageView imgview = (ImageView) findViewById(R.id.more_icon);
        final ImageView rightImg = (ImageView) findViewById(R.id.jiantou_right);
        textView.setText(this.infos.getTitle());
        // The flag icon is loaded with no check on its URL, unlike the right image.
        GlideImageLoader2.getInstance().display(imgview, this.infos.getFlag_icon());
        if (this.infos.getRigth_img() != null && !TextUtils.isEmpty(this.infos.getRigth_img().getImage())) {
            GlideImageLoader2.getInstance().display(rightImg, this.infos.getRigth_img().getImage());
            rightImg.setVisibility(View.VISIBLE);
            // The row's tag becomes the category type id; it is set only in the clickable case.
            this.setTag(this.infos.getTypeid());
            this.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads infos through the outer instance when the click happens, rather than
                    // capturing the entity at bind time.
                    GoodsTypeItemTitleView.this.infos.getRigth_img().target.Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v); // 该方法为数据埋点生成
                }
            });
        } else {
            // GONE rather than INVISIBLE, so an absent right image takes no space.
            rightImg.setVisibility(View.GONE);
            this.setOnClickListener(null);
        }
    }

    //******************************************view and data ini********************************/
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.context = context;
        this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(view, this, true);
    }

    @Override
    public boolean isHasInfos() {
        return this.infos != null && !this.infos.isEmpty();
    }

    /**
     * This view's own OnClickListener callback; only the tracking call has an effect.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        isHasInfos();
        SensorsDataAutoTrackHelper.trackViewOnClick(v); // 该方法为数据埋点生成
    }
}
