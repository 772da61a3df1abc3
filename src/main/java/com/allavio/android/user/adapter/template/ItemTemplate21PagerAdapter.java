/*
 * Supplies ViewPager pages, one per header entity, each inflated from item_template_user_center_21
 * and filled with a pet image, name, sex and right images, labels, an optional notice row and an
 * optional goods block. instantiateItem builds and attaches a page and returns the page view
 * itself as the key, which isViewFromObject compares by identity and destroyItem removes again.
 * Tapping a part of a page passes that part's target to Go and then reports the click to Sensors
 * auto-tracking. Whether the goods block shows is decided by hasGoods across the whole list, and
 * initGoods then fills it from the current page's own goods.
 */
package com.allavio.android.user.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.template.TemplateItemGoodsEntity21;
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity21;
import com.allavio.android.user.entity.template.TemplateItemNoticeEntity21;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class ItemTemplate21PagerAdapter extends PagerAdapter {
    private List<TemplateItemHeaderEntity21> petEntityArrays = new ArrayList<TemplateItemHeaderEntity21>();
    private LayoutInflater inflater;
    private Context context;

    public ItemTemplate21PagerAdapter(Context context, LayoutInflater inflater, List<TemplateItemHeaderEntity21> petEntityArrays) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the pager; a null argument makes addAll throw.
        this.petEntityArrays.addAll(petEntityArrays);
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public int getCount() {
        return petEntityArrays == null ? 0 : petEntityArrays.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, so a plain identity check is enough.
        return view == object;
    }

    /**
     * 处理图片事件
     *
     * @param imageView
     * @param imagesEntity
     * @param isSetSize
     */
    private void dealImageEvent(final ImageView imageView, final ImagesEntity imagesEntity, boolean isSetSize) {
        // Each guard returns before any loading or listener setup, so a missing view, entity or
        // image URL leaves the view as inflated, with no image and no click handler.
        if (null == imageView) {
            return;
        }
        if (null == imagesEntity) {
            return;
        }
        if (TextUtils.isEmpty(imagesEntity.getImg_url())) {
            return;
        }
        if (isSetSize) {
            // Only callers passing true get ratio-based sizing from the image's size value; the
            // right image is sized this way, the sex image is not.
            ViewUtils2.setSizeByRatio(imageView, imagesEntity.getImg_size(), true);
        }
        GlideImageLoader2.getInstance().display(imageView, imagesEntity.getImg_url());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != imagesEntity && null != imagesEntity.getTarget()) {
                    // The target is turned into a JSON object and wrapped in a new EntityAdvInfo
                    // before Go runs, using the tapped view's context.
                    new EntityAdvInfo(imagesEntity.getTarget().toJSONObject()).Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The object is the layout returned by instantiateItem, so the cast back to View is what
        // removes the page.
        collection.removeView((View) view);
    }

    /**
     * @desc： 是否有附属商品view
     * @call： hasGoods();
     */
    public boolean hasGoods() {
        // Scans every entry, not only the page being built, and returns true at the first one
        // whose goods exist with empty text. Example: entries [goods text "", no goods] give true;
        // [goods text "x", no goods] give false; an empty list gives false.
        for (TemplateItemHeaderEntity21 headerEntity21 : petEntityArrays) {
            if (headerEntity21.getGoods() != null) {
                if (TextUtils.isEmpty(headerEntity21.getGoods().getText()))
                    //必须为空
                    return true;
            }
        }
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final TemplateItemHeaderEntity21 itemEntity21 = this.petEntityArrays.get(position);
        // Inflated without attaching so the layout params come from the container; the page is
        // added explicitly further down.
        View layout = inflater.inflate(R.layout.item_template_user_center_21,
                collection, false);
        layout.findViewById(R.id.relativelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != itemEntity21 && null != itemEntity21.getTarget()) {
                    // The whole-row click uses the header's own target, while the pet image below
                    // has its own target and handler.
                    new EntityAdvInfo(itemEntity21.getTarget().toJSONObject()).Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView imagePet = (CirCularImage) layout.findViewById(R.id.image_pet);
        TextView textView = layout.findViewById(R.id.tv_name);
        ImageView image_sex = layout.findViewById(R.id.image_sex);
        LabelsView labelsView = (LabelsView) layout.findViewById(R.id.lv_template_21_item_labels_group);
        ImageView image_right = layout.findViewById(R.id.image_pet_right);
        GlideImageLoader2.getInstance().displayWithScaleType(imagePet, itemEntity21.getPet_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        imagePet.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != itemEntity21.getPet_image() && null != itemEntity21.getPet_image().getTarget()) {
                    // This handler uses the adapter's stored context, whereas the row and image
                    // handlers use the tapped view's context.
                    new EntityAdvInfo(itemEntity21.getPet_image().getTarget().toJSONObject()).Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The right image is resized by ratio; the sex image keeps its layout size.
        dealImageEvent(image_right, itemEntity21.getRight_image(), true);
        dealImageEvent(image_sex, itemEntity21.getSex_image(), false);

        if (null != itemEntity21.getName()) {
            textView.setText(itemEntity21.getName());
        }

        labelsView.setLabels(itemEntity21.getLabels());

        // The page is attached before the notice and goods parts are bound; those are found
        // through the layout itself, so the order does not change the lookups.
        collection.addView(layout);

        //消息
        View messLayout = layout.findViewById(R.id.messageLayout);
        final TemplateItemNoticeEntity21 noticeEntity = itemEntity21.getNotice();
        // The notice row shows only when a notice exists; its title comes from the message and its
        // content line from the date.
        if (null != noticeEntity) {
            messLayout.setVisibility(View.VISIBLE);
            ImageView picView = layout.findViewById(R.id.messageIcon);
            GlideImageLoader2.getInstance().display(picView, noticeEntity.getImg_url());
            TextView titleView = layout.findViewById(R.id.messageTitle);
            titleView.setText(noticeEntity.getMsg());
            TextView contentView = layout.findViewById(R.id.messageContent);
            contentView.setText(noticeEntity.getDate());
            messLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (noticeEntity.getTarget() != null) {
                        // Go is called on the notice's target directly, without the JSON rewrap
                        // used for the header and image targets.
                        noticeEntity.getTarget().Go(context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            messLayout.setVisibility(View.GONE);
            // Clearing the listener keeps the hidden row from reacting to taps.
            messLayout.setOnClickListener(null);
        }

        View goodsLayout = layout.findViewById(R.id.goodsOutLayout);
        // Visibility follows the list-wide hasGoods result, so every page shows or hides this
        // outer block the same way, whatever its own goods hold.
        goodsLayout.setVisibility(hasGoods() ? View.VISIBLE : View.GONE);
        //附带的商品列表
        if (hasGoods())
            initGoods(itemEntity21.getGoods(), layout);
        return layout;

    }


    /**
     * @desc： 初始化商品
     * @call： initGoods(TemplateItemGoodsEntity21 goods, View view);
     */
    private void initGoods(final TemplateItemGoodsEntity21 goods, View view) {
        View goodsLayout = view.findViewById(R.id.goodsLayout);
        // This first visibility is overridden a few lines down by the text check on this page's
        // goods.
        goodsLayout.setVisibility(hasGoods() ? View.VISIBLE : View.GONE);

        TextView txt_latest = view.findViewById(R.id.txt_notice_title);
        txt_latest.setText(goods.getTime_text());
        final TextView goodsTipView = view.findViewById(R.id.goodTip);
        goodsTipView.setText(goods.getText());
        TextView latestView = view.findViewById(R.id.txt_latest_date);
        latestView.setText(goods.getTime_date());
        TextView content_view = view.findViewById(R.id.txt_notice_content);
        content_view.setText(goods.getSubject());
        TextView priceView = view.findViewById(R.id.price);
        // The sale price is concatenated after a yuan sign, so the value is shown as given with no
        // formatting.
        priceView.setText("¥" + goods.getSale_price());
        // Non-empty goods text means the hidden-goods case: the tip shows the text and the inner
        // block is hidden; empty text shows the photo, when present, and the inner block.
        if (!TextUtils.isEmpty(goods.getText())) {
            //表示隐藏的商品信息
            goodsTipView.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
        } else {
            //正常展示
            if (goods.getPhoto() != null)
                GlideImageLoader2.getInstance().display(view.findViewById(R.id.image_goods), goods.getPhoto().getImg_url());
            goodsTipView.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);
        }
        // The listener is set in both branches, including when the inner block is hidden.
        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != goods.getTarget()) {
                    goods.getTarget().Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
