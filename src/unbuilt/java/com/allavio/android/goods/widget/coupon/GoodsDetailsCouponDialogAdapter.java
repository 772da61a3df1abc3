/*
 * Binds coupon entities to a two-panel row layout registered under item type 0. The left panel
 * shows title, price, symbol and corner images, type texts and an optional arrow that reveals a
 * detail text. The right panel shows a background, corner image, name, time and an action button
 * whose style and click handling depend on the coupon's type string. Tapping an "available" button
 * reports the item's code through ClickItemListener and sends the item's analytics data. Original
 * text colours are cached in each TextView's tag by restoreTextColor so recycled rows can get them
 * back before new colours are applied.
 */
package com.allavio.android.goods.widget.coupon;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.CornerBackgroundBuilder;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.coupon.GoodsDetailsButtonEntity;
import com.allavio.android.goods.entity.coupon.GoodsDetailsContentEntity;
import com.allavio.android.goods.entity.coupon.GoodsDetailsCouponEntity;
import com.allavio.android.goods.entity.coupon.GoodsDetailsLeftEntity;
import com.allavio.android.goods.entity.coupon.GoodsDetailsRightEntity;

import java.util.List;

public class GoodsDetailsCouponDialogAdapter extends BaseMultiItemQuickAdapter<GoodsDetailsCouponEntity>{

    /**
     * One flag shared by all rows, not per row; each row's arrow reads its own detail visibility
     * instead.
     */
    private boolean isOpen = false;
    /**
     * Optional; when null, tapping an available button still records analytics but reports no
     * code.
     */
    private ClickItemListener clickItemListener;

    public GoodsDetailsCouponDialogAdapter(List<GoodsDetailsCouponEntity> items) {
        super(items);
        // Only type 0 has a layout, so every entity given to this adapter is expected to report
        // item type 0.
        addItemType(0, R.layout.item_goods_details_coupon_dialog);
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Views are recycled; the left panel is reset first, but right-panel fields are only set when
     * the data is non-empty, so they can keep text, images or colours from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsCouponEntity item) {
        RelativeLayout goodsDetailsCouponRlLeftMain = helper.getView(R.id.goods_details_coupon_rl_left_main);
        TextView goodsDetailsCouponTitle = helper.getView(R.id.goods_details_coupon_title);
        ImageView goodsDetailsCouponResidue = helper.getView(R.id.goods_details_coupon_residue);
        LinearLayout goodsDetailsCouponPriceMain = helper.getView(R.id.goods_details_coupon_price_main);
        ImageView goodsDetailsCouponPriceSymbol = helper.getView(R.id.goods_details_coupon_price_symbol);
        TextView goodsDetailsCouponPrice = helper.getView(R.id.goods_details_coupon_price);
        //通用券类型文案
        TextView goodsDetailsCouponGeneralContent = helper.getView(R.id.goods_details_coupon_general_content);
        //小票券类型文案
        TextView goodsDetailsCouponTicketContent = helper.getView(R.id.goods_details_coupon_ticket_content);
        RelativeLayout goodsDetailsCouponBottomMain = helper.getView(R.id.goods_details_coupon_bottom_main);
        TextView goodsDetailsCouponMoreContent = helper.getView(R.id.goods_details_coupon_more_content);
        ImageView goodsDetailsCouponMoreArrow = helper.getView(R.id.goods_details_coupon_more_arrow);
        FrameLayout goodsDetailsFlCouponMoreArrow = helper.getView(R.id.goods_details_fl_coupon_more_arrow);
        RelativeLayout goodsDetailsCouponRlRightMain = helper.getView(R.id.goods_details_coupon_rl_right_main);
        ImageView goodsDetailsCouponIvRightTopImg = helper.getView(R.id.goods_details_coupon_iv_right_top_img);
        TextView goodsDetailsCouponTvRightTitle = helper.getView(R.id.goods_details_coupon_tv_right_title);
        TextView goodsDetailsCouponTvRightTime = helper.getView(R.id.goods_details_coupon_tv_right_time);
        TextView goodsDetailsCouponTvRightButton = helper.getView(R.id.goods_details_coupon_tv_right_button);
        View goodsDetailsCouponMoreLine = helper.getView(R.id.goods_details_coupon_more_line);
        FrameLayout goodsDetailsCouponFlMoreDetails = helper.getView(R.id.goods_details_coupon_fl_more_details);
        TextView goodsDetailsCouponTvMoreDetails = helper.getView(R.id.goods_details_coupon_tv_more_details);
        //赋值数据
        GoodsDetailsLeftEntity left = item.getLeft();
        GoodsDetailsRightEntity right = item.getRight();

        // Recycled rows may hold an expanded detail, a rotated arrow or custom colours from an
        // earlier item, so the left panel is blanked and collapsed before the new data is applied.
        goodsDetailsCouponTitle.setText("");
        goodsDetailsCouponPrice.setText("");
        goodsDetailsCouponGeneralContent.setText("");
        goodsDetailsCouponTicketContent.setText("");
        goodsDetailsCouponTvMoreDetails.setText("");
        goodsDetailsCouponPriceSymbol.setImageDrawable(null);
        goodsDetailsCouponResidue.setImageDrawable(null);
        // On a view's first bind its layout colours are stored in the tag; on later binds they are
        // restored here before any font_color overrides them.
        restoreTextColor(goodsDetailsCouponPrice);
        restoreTextColor(goodsDetailsCouponGeneralContent);
        restoreTextColor(goodsDetailsCouponTicketContent);
        goodsDetailsCouponMoreLine.setVisibility(View.GONE);
        goodsDetailsCouponFlMoreDetails.setVisibility(View.GONE);
        goodsDetailsCouponMoreArrow.setRotation(0);

        if(left != null){
            String desc = left.getDesc();
            String code_type = left.getCode_type();
            String font_color = left.getFont_color();
            ImagesEntity moneyImg = left.getMoney_img();
            ImagesEntity rightTopImg = left.getRight_top_img();
            String discount_value = left.getDiscount_value();
            String msg_above_code_type = left.getMsg_above_code_type();
            if(!TextUtils.isEmpty(desc)){
                goodsDetailsCouponTitle.setText(desc);
            }
            if(moneyImg != null && !TextUtils.isEmpty(moneyImg.getImg_url())){
                ImageLoader.getInstance().display(goodsDetailsCouponPriceSymbol, moneyImg.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            if(!TextUtils.isEmpty(discount_value)){
                goodsDetailsCouponPrice.setText(discount_value);
            }
            if(!TextUtils.isEmpty(msg_above_code_type)){
                goodsDetailsCouponGeneralContent.setText(msg_above_code_type);
            }
            if(!TextUtils.isEmpty(code_type)){
                goodsDetailsCouponTicketContent.setText(code_type);
            }
            if(!TextUtils.isEmpty(font_color)){
                // Color.parseColor throws IllegalArgumentException for strings it cannot read, so
                // font_color must be a form such as "#RRGGBB".
                goodsDetailsCouponPrice.setTextColor(Color.parseColor(font_color));
                goodsDetailsCouponGeneralContent.setTextColor(Color.parseColor(font_color));
                goodsDetailsCouponTicketContent.setTextColor(Color.parseColor(font_color));
            }
            if(rightTopImg != null && !TextUtils.isEmpty(rightTopImg.getImg_url())){
                ImageLoader.getInstance().display(goodsDetailsCouponResidue, rightTopImg.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            //是否展示下拉箭头，设置监听
            int show_detail_arrow = left.getShow_detail_arrow();
            // Only the value 1 shows the arrow. The listener is set again on every bind so it
            // captures this holder's views, not those of an earlier binding.
            if(1 == show_detail_arrow){
                goodsDetailsFlCouponMoreArrow.setVisibility(View.VISIBLE);
                goodsDetailsFlCouponMoreArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arrowEvent(goodsDetailsCouponMoreArrow, goodsDetailsCouponMoreLine, goodsDetailsCouponFlMoreDetails);
                    }
                });
            } else {
                goodsDetailsFlCouponMoreArrow.setVisibility(View.GONE);
            }
            //查看详情内容
            GoodsDetailsContentEntity detail = left.getDetail();
            // The detail text is filled in here but stays hidden, because the reset above set its
            // container to GONE until the arrow is tapped.
            if(detail != null && !TextUtils.isEmpty(detail.getContent())){
                goodsDetailsCouponTvMoreDetails.setText(detail.getContent());
            }
        }

        if(right != null){
            ImagesEntity bg_img = right.getBg_img();
            if(bg_img != null && !TextUtils.isEmpty(bg_img.getImg_url())){
                ImageUtils.setBackgroundImage(mContext, goodsDetailsCouponRlRightMain, bg_img);
            }
            ImagesEntity top_right_img = right.getTop_right_img();
            if(top_right_img != null && !TextUtils.isEmpty(top_right_img.getImg_url())){
                ImageLoader.getInstance().display(goodsDetailsCouponIvRightTopImg, top_right_img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            String code_name = right.getCode_name();
            String time_field = right.getTime_field();
            String font_color = right.getFont_color();
            if(!TextUtils.isEmpty(code_name)){
                goodsDetailsCouponTvRightTitle.setText(code_name);
            }
            if(!TextUtils.isEmpty(time_field)){
                goodsDetailsCouponTvRightTime.setText(time_field);
            }
            if(!TextUtils.isEmpty(font_color)){
                goodsDetailsCouponTvRightTitle.setTextColor(Color.parseColor(font_color));
                goodsDetailsCouponTvRightTime.setTextColor(Color.parseColor(font_color));
            }
            //判断按钮类型
            GoodsDetailsButtonEntity button = right.getButton();
            if(button != null){
                String button_content = button.getContent();
                String button_font_color = button.getFont_color();
                String button_bg_color = button.getBg_color();
                if(TextUtils.isEmpty(button_content)){
                    goodsDetailsCouponTvRightButton.setVisibility(View.GONE);
                } else {
                    goodsDetailsCouponTvRightButton.setVisibility(View.VISIBLE);
                    goodsDetailsCouponTvRightButton.setText(button_content);
                    String type = right.getType();
                    // A Java switch on a null String throws NullPointerException, so type must be
                    // non-null whenever the button has content; any other unmatched value changes
                    // neither the style nor the click listener.
                    switch (type){
                        case "available":
                            //可使用
                            button_font_color = TextUtils.isEmpty(button_font_color) ? "#FFFFFF" : button_font_color;
                            CornerBackgroundBuilder.getInstance().setRadius(25).setStrokeWidth(2)
                                    .setStrokeColor(button_font_color).apply(mContext, goodsDetailsCouponTvRightButton);
                            goodsDetailsCouponTvRightButton.setTextColor(Color.parseColor(button_font_color));
                            goodsDetailsCouponTvRightButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickItemListener != null){
                                        // The listener receives the item's code; analytics
                                        // tracking runs afterwards whether or not a listener is
                                        // set.
                                        clickItemListener.clickItem(item.getCode());
                                    }
                                    AnalyticsManager.getInstance().track(item.getSensorData());
                                }
                            });
                            break;
                        case "has_got":
                            //已领取
                            button_bg_color = TextUtils.isEmpty(button_bg_color) ? "#FFFFFF" : button_bg_color;
                            button_font_color = TextUtils.isEmpty(button_font_color) ? "#FFFFFF" : button_font_color;
                            CornerBackgroundBuilder.getInstance().setRadius(25).setBackgroundColor(button_bg_color).apply(mContext, goodsDetailsCouponTvRightButton);
                            goodsDetailsCouponTvRightButton.setTextColor(Color.parseColor(button_font_color));
                            goodsDetailsCouponTvRightButton.setOnClickListener(null);
                            break;
                        case "sale_out":
                            //抢光了
                            button_font_color = TextUtils.isEmpty(button_font_color) ? "#FFFFFF" : button_font_color;
                            // Sold-out styling matches the available outline but with no click
                            // listener.
                            CornerBackgroundBuilder.getInstance().setRadius(25).setStrokeWidth(2).setStrokeColor(button_font_color).apply(mContext, goodsDetailsCouponTvRightButton);
                            goodsDetailsCouponTvRightButton.setTextColor(Color.parseColor(button_font_color));
                            goodsDetailsCouponTvRightButton.setOnClickListener(null);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 下拉箭头点击事件
     * @param view
     * @param bottomView
     * @param contentView
     */
    private void arrowEvent(View view, View bottomView, View contentView) {
        if (view == null) return;
        // Direction follows the detail container's own visibility: hidden turns the arrow 0 to 180
        // degrees and shows the line and details, visible turns it 180 to 360 and hides them. 360
        // looks the same as 0, and convert sets rotation back to 0 on rebind.
        if (contentView.getVisibility() != View.VISIBLE) {
            ObjectAnimator.ofFloat(view, "rotation", 0, 180).setDuration(300).start();
            bottomView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            ObjectAnimator.ofFloat(view, "rotation", 180, 360).setDuration(300).start();
            bottomView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
        // The flag flips after the animation starts; the branch follows this row's own visibility.
        isOpen = !isOpen;
    }

    /**
     * The tag slot of these TextViews is used as the colour cache; a tag that is neither null nor
     * a ColorStateList matches neither branch, so no colour is restored.
     */
    private void restoreTextColor(TextView view) {
        Object tag = view.getTag();
        if (tag instanceof ColorStateList) {
            view.setTextColor((ColorStateList) tag);
        } else if (tag == null) {
            view.setTag(view.getTextColors());
        }
    }

    /**
     * Called with the coupon entity's code when its available button is tapped.
     */
    public interface ClickItemListener{
        void clickItem(String couponId);
    }
}
