/*
 * Banner page view that inflates a layout into itself and shows one image; every constructor runs
 * initView, and setData then loads an ImagesEntity into that image.
 */
package com.allavio.android.opgc.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.opgc.R;

import app.util.ImageLoadUtils;
import app.util.StringUtils;

public class BannerTypeView extends ConstraintLayout {
    private ImageView mBannerBg;

    public BannerTypeView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the inflated layout to this view, so opgc_banner_bg can be found right after.
        LayoutInflater.from(context).inflate(R.layout.template_opgc_type5_item, this);
        mBannerBg = findViewById(R.id.opgc_banner_bg);
    }

    public void setData(ImagesEntity itemEntity) {
        // Passes a 10 dp value converted to pixels, plus two flags, to ImageLoadUtils, which does
        // the loading.
        ImageLoadUtils.loadImageWithOptions(getContext(), mBannerBg, itemEntity, StringUtils.dpToPx(getContext(),10.0F),false,true);

    }

    public BannerTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
