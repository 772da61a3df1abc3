/*
 * One notice row for a vertical flipper, with an unread marker and an HTML-formatted title.
 * setInfo fills the row from a TemplateItemNoticesEntity201 entity and makes a tap open the
 * notice's target. The rest works like the avatar row, except that the image is only shown or
 * hidden, never loaded.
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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemNoticesEntity201;

public class VerticalViewFlipperNoticesView extends LinearLayout {
    private ImageView ivHeadPortrait;
    private AppCompatTextView tvSubject;
    private RelativeLayout rlVerticalScrollItem;

    public VerticalViewFlipperNoticesView(Context context) {
        super(context);
        initView(context);
    }

    public VerticalViewFlipperNoticesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public VerticalViewFlipperNoticesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //初始化view
    public void initView(Context mContext) {
        // Inflates into this view with attachToRoot true, so the lookups below search the row's
        // own children.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_vertical_notices_flipper_item, this, true);
        ivHeadPortrait = inflate.findViewById(R.id.iv_vf_head_portrait);
        tvSubject = inflate.findViewById(R.id.tv_vf_subject);//通告title
        rlVerticalScrollItem = inflate.findViewById(R.id.rl_vertical_scroll_item);

    }

    public void setInfo(final TemplateItemNoticesEntity201 noticesEntity){
        // The image is shown only when getUnread returns exactly "1"; any other value, including
        // null, hides it.
        ivHeadPortrait.setVisibility("1".equals(noticesEntity.getUnread()) ? VISIBLE : GONE);

        // An empty name leaves the title's previous text unchanged.
        if (!TextUtils.isEmpty(noticesEntity.getName()) && tvSubject != null) {
            String information = noticesEntity.getName();//title值
            tvSubject.setText(Html.fromHtml(information));
        }
        // Replaces any listener from an earlier setInfo call, so taps follow the latest entity.
        rlVerticalScrollItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntityAdvInfo target = noticesEntity.getTarget();
                // With no target the tap is ignored.
                if(null != target){
                    target.Go(getContext());
                }
            }
        });
    }


}
