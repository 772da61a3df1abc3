/*
 * One row for a vertical flipper that shows a round avatar and an HTML-formatted title. The
 * constructors inflate the row layout into this view and look up its parts. setInfo then fills the
 * row from a TemplateDataEntity219 entity and makes a tap open the entity's target. The avatar is
 * loaded as a bitmap and cropped to a circle before it is shown.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity219;

public class VerticalViewFlipperItemView extends LinearLayout {
    private ImageView ivHeadPortrait;
    private AppCompatTextView tvSubject;
    private RelativeLayout rlVerticalScrollItem;



    public VerticalViewFlipperItemView(Context context) {
        super(context);
        initView(context);
    }

    public VerticalViewFlipperItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VerticalViewFlipperItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //初始化view
    public void initView(Context mContext) {
        // With attachToRoot true the layout is added as a child of this view, and the call returns
        // this view, so the lookups below search the row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_vertical_flipper_item, this, true);
        ivHeadPortrait = inflate.findViewById(R.id.iv_vf_head_portrait);
        tvSubject = inflate.findViewById(R.id.tv_vf_subject);//通告title
        rlVerticalScrollItem = inflate.findViewById(R.id.rl_vertical_scroll_item);


    }

    public void setInfo(final TemplateDataEntity219 templateDataEntity219){
        // An empty avatar address skips the load, leaving whatever image the view already showed.
        if (!TextUtils.isEmpty(templateDataEntity219.getAvatar()) && ivHeadPortrait != null){
            //头像
            RequestManager requestManager = Glide.with(getContext());
            requestManager.asBitmap() // You can also pass a URL, File, object, etc.
                    .load(templateDataEntity219.getAvatar()).into(new BitmapImageViewTarget(ivHeadPortrait) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(),resource);
                    // setCircular clips the bitmap to a circle whose diameter is its shorter side.
                    circularBitmapDrawable.setCircular(true);
                    ivHeadPortrait.setImageDrawable(circularBitmapDrawable);
                }
            });


        }
        // An empty title leaves the current text in place rather than clearing it.
        if (!TextUtils.isEmpty(templateDataEntity219.getText_back()) && tvSubject != null){
            String information = templateDataEntity219.getText_back();//title值
            // Html.fromHtml turns tags in the title into styled text, for example bold or coloured
            // spans.
            tvSubject.setText(Html.fromHtml(information));

        }
        // Each setInfo call replaces the row's click listener, so only the most recently set
        // entity responds to taps.
        rlVerticalScrollItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EntityAdvInfo target = templateDataEntity219.getTarget();
                // The target is read when the tap happens; with no target the tap does nothing.
                if(null != target){
                    target.Go(getContext());
                }
            }
        });

    }


}
