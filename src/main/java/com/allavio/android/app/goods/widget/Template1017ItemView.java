/*
 * Renders one row of a join-group list with the member's nickname, a button label, an avatar and a
 * line that highlights how many more people are still needed. The renderer is registered with
 * ZLVerticalListView by item type and layout, and initViews fills the row through the view holder.
 * Each read tolerates a null holder or item. Tapping the button navigates through the entity's
 * button target using the row's context.
 */
package com.allavio.android.app.goods.widget;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1017.JoinGroupEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.image.GlideImageLoader2;

public final class Template1017ItemView extends ZLVerticalListView.ItemTypeRenderer<JoinGroupEntity> {
    public Template1017ItemView(int type, int layout) {
        super(type, layout);
    }

    @Override
    protected void initViews(final BaseViewHolder helper, final JoinGroupEntity item) {
        if (helper != null) {
            helper.setText(R.id.name, null == item ? null : item.getNickname());
        }
        if (helper != null) {
            helper.setText(R.id.button, null == item ? null : (item.getButton() == null ? null : item.getButton().getText()));
        }
        if (helper != null) {
            // Html.fromHtml turns the font tag into a colored span, so only the waiting count
            // after the fixed prefix is colored.
            helper.setText(R.id.textNumber, Html.fromHtml("只差<font color='#FF5757'>" + (null == item ? null : item.getWait_join_num()) + "</font>"));
        }
        GlideImageLoader2.getInstance().display(null == helper ? null : helper.getView(R.id.icon), null == item ? null : item.getAvatar());
        if (helper != null && helper.getView(R.id.button) != null) {
            // Navigation runs only when the item, its button and the button's target all exist;
            // the click is reported to analytics in every case.
            helper.getView(R.id.button).setOnClickListener((v -> {
                if (null != item && null != item.getButton() && null != item.getButton().getTarget()) {
                    item.getButton().getTarget().Go(null == helper ? null : (null == helper.itemView ? null : helper.itemView.getContext()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }));
        }
    }

    @Override
    protected void onItemClick(ZLVerticalListView.Adapater parent, final View view, final JoinGroupEntity item, final int position, final List<BasicEntity> mData) {

    }
}
