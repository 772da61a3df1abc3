/*
 * Binds label tags into a single text view. The tag's type chooses the background: "discount_code"
 * draws the entity's bg_img through ImageHelper, and "activity_tag" uses a red label drawable. The
 * text is the tag's code_notice, or empty when there is none.
 */
package com.allavio.android.home.adapter.template;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemTagEntity221;

import java.util.List;

import app.util.ImageHelper;

public class ItemTemplateAdapter221ForLabelV465 extends BaseQuickAdapter<TemplateItemTagEntity221, BaseViewHolder> {
    public ItemTemplateAdapter221ForLabelV465(int layoutResId, @Nullable List<TemplateItemTagEntity221> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateItemTagEntity221 templateItemTagEntity221) {
        TextView mTextView = holder.getView(R.id.index_tv_red_label_v465);
        switch (templateItemTagEntity221.getType()) {
            case "discount_code":
                //商品优惠券
                ImagesEntity imagesEntity = templateItemTagEntity221.getBg_img();
                ImageHelper.builder().setEntity(imagesEntity).show(getContext(), mTextView);
                break;
            // This case has no break and falls into default, which only breaks, so nothing more
            // runs.
            case "activity_tag":
                //活动标签、商品标签
                mTextView.setBackgroundResource(R.drawable.shape_goods_red_label_v465);
            default:
                break;
        }

        String codeNotice = templateItemTagEntity221.getCode_notice();
        // The text is cleared explicitly when code_notice is empty, so a reused holder does not
        // keep the previous tag's notice.
        if (!TextUtils.isEmpty(codeNotice)) {
            holder.setText(R.id.index_tv_red_label_v465, codeNotice);
        } else {
            holder.setText(R.id.index_tv_red_label_v465, "");
        }
    }
}
