/*
 * Fills BaseMultiItemQuickAdapter cells from item_template_user_center_25 by casting each
 * BasicEntity to TemplateItemHeaderEntity25 and binding an above image, subtitle, below text and
 * badge. No click handling is set up here.
 */
package com.allavio.android.user.adapter.template;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity25;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.BadgeUpdater;
import app.util.ViewUtils2;

public class ItemTemplate25PagerAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {


    public ItemTemplate25PagerAdapter(List data) {
        super(data);
        // Registers a single item type 0, so only items reporting type 0 resolve to this layout.
        addItemType(0, R.layout.item_template_user_center_25);
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity item) {
        // Any item that is not a TemplateItemHeaderEntity25 makes this cast throw.
        final TemplateItemHeaderEntity25 template25Entity = (TemplateItemHeaderEntity25) item;
        ImageView image = holder.getView(R.id.image_above);
        TextView tv = holder.getView(R.id.tv_below);
        BGABadgeTextView badge = holder.getView(R.id.tv_badge);

        if (null != template25Entity) {
            // With an image URL present, the view is resized by ratio from the image size and then
            // loaded center-cropped; otherwise its drawable is cleared for recycled cells.
            if (null != template25Entity.getAbove_image() && !TextUtils.isEmpty(template25Entity.getAbove_image().getImg_url())) {
                ViewUtils2.setSizeByRatio(image, template25Entity.getAbove_image().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(image, template25Entity.getAbove_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                image.setImageDrawable(null);
            }
        }

        if (null != template25Entity) {
            holder.setText(R.id.sub_title, template25Entity.getSub_title());
        }

        // A null below text leaves the view untouched, so a recycled cell keeps its earlier text.
        if (null != template25Entity.getBelow_text()) {
            tv.setText(template25Entity.getBelow_text());
        }
        BadgeUpdater badgeUpdater = new BadgeUpdater();
        badgeUpdater.updateBadge(badge, template25Entity.getSuperscript());
    }
}
