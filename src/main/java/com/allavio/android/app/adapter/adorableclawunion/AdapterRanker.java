/*
 * Displays EntityExperientialTeacherRank items in a BaseMultiItemQuickAdapter as square cells,
 * each with an avatar and a name. The first three adapter positions get a medal image. Cells are
 * sized so that five fit across the screen. Tapping an avatar opens its target through
 * EntityAdvInfo.Go and reports the click to Sensors Analytics.
 */
package com.allavio.android.app.adapter.adorableclawunion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacherRank;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import app.config.AppConfig;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class AdapterRanker extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder> {

    public AdapterRanker(List data) {
        super(data);
        // Only item type 0 is registered, so this layout is used only for items whose type is 0.
        addItemType(0, com.allavio.android.app.R.layout.item_adorable_claw_union_ranker_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        CirCularImage userIcon = (CirCularImage) helper.getView(R.id.user_icon);
        ImageView ivRanker = (ImageView) helper.getView(com.allavio.android.app.R.id.iv_ranker);
        TextView userName = (TextView) helper.getView(R.id.user_name);
        RelativeLayout conten = (RelativeLayout) helper.getView(com.allavio.android.user.R.id.layout);
        // The cast assumes each entry in the data is an EntityExperientialTeacherRank. Any other
        // BasicEntity subtype throws ClassCastException.
        final EntityExperientialTeacherRank experientialTeacherRank = (EntityExperientialTeacherRank) item;
        GlideImageLoader2.getInstance().displayWithScaleType(userIcon,experientialTeacherRank.getAvatar().getImage(), ImageView.ScaleType.CENTER_CROP);
        userName.setText(experientialTeacherRank.getUsername());

        // Positions 0, 1 and 2 each get their own medal drawable. The GONE branch is needed
        // because a recycled holder may still show a medal from an earlier top-three row.
        int pos = helper.getAdapterPosition();
        if (pos < 3){
            ivRanker.setVisibility(View.VISIBLE);
            if (pos == 0) {
                ivRanker.setImageResource(com.allavio.android.app.R.drawable.icon_adorable_claw_union_ranking_gold_top);
            } else if (pos == 1) {
                ivRanker.setImageResource(com.allavio.android.app.R.drawable.icon_adorable_claw_union_ranking_strapped_heeled_shoes_comerado);
            } else if (pos == 2) {
                ivRanker.setImageResource(com.allavio.android.app.R.drawable.icon_adorable_claw_union_ranking_hat_comerado);
            }
        }else {
            ivRanker.setVisibility(View.GONE);
        }

        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo adv = new EntityAdvInfo(experientialTeacherRank.getAvatar().getTarget());
                adv.Go(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        int width = ViewUtils2.dp2px(getContext(), 12);
        // Five cells with six 12dp gaps: on a 1080px screen where 12dp is 36px, the width is (1080
        // - 216) / 5 = 172 after integer division.
        width = (AppConfig.getScreenWidth() - width * 6) / 5;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) conten.getLayoutParams();
        params.width = width;
        params.height = width;
        conten.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) userIcon.getLayoutParams();
        // The avatar is 12dp smaller than its square cell, which gives 172 - 36 = 136px in the
        // example above.
        params1.width = width - ViewUtils2.dp2px(getContext(), 12);
        params1.height = width - ViewUtils2.dp2px(getContext(), 12);
        userIcon.setLayoutParams(params1);
    }
}
