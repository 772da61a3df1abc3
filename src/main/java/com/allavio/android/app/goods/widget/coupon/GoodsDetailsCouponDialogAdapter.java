/*
 * Binds coupon cards in a RecyclerView list, all drawn with one layout registered as item type 0.
 * Each card has a left part (title, currency symbol, price, usage texts, corner badge, expandable
 * details) and a right part (background, corner image, name, time text, action button). Each field
 * is filled from the entity's left and right objects only when a value is present. The right
 * part's type sets the button's style and click: "available" reports the coupon code through
 * ClickItemListener and sends a tracking event, while "sale_out" and "has_got" have no click
 * action. An arrow on the left part shows or hides the details panel with a rotation animation and
 * flips isOpen.
 */
package com.allavio.android.app.goods.widget.coupon;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.coupon.GoodsDetailsButtonEntity;
import com.allavio.android.app.goods.entity.coupon.GoodsDetailsContentEntity;
import com.allavio.android.app.goods.entity.coupon.GoodsDetailsCouponEntity;
import com.allavio.android.app.goods.entity.coupon.GoodsDetailsLeftEntity;
import com.allavio.android.app.goods.entity.coupon.GoodsDetailsRightEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import java.util.List;

import app.util.BackgroundDrawableHelper;
import app.util.ImageLoadUtils;
import app.util.SensorsTracker;

public class GoodsDetailsCouponDialogAdapter extends BaseMultiItemQuickAdapter<GoodsDetailsCouponEntity, BaseViewHolder> {

    /**
     * One flag for the whole adapter, not one per card. Each arrow tap on any card flips it, and
     * setOpen sets it directly.
     */
    private boolean isOpen = false;
    private ClickItemListener clickItemListener;

    /**
     * Receives the coupon code when an "available" button is tapped. With no listener set, the tap
     * only sends tracking events.
     */
    public interface ClickItemListener{
        void clickItem(String code);
    }

    public void setClickItemListener(ClickItemListener clickItemListener){
        this.clickItemListener = clickItemListener;
    }

    public GoodsDetailsCouponDialogAdapter(List<GoodsDetailsCouponEntity> data) {
        super(data);
        // Only type 0 has a layout, so every entity must report item type 0 for
        // BaseMultiItemQuickAdapter to inflate it.
        addItemType(0, R.layout.item_goods_details_coupon_dialog);
    }

    public void setOpen(boolean open){
        isOpen = open;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsCouponEntity item) {
        // Views are looked up again on each bind because holders are recycled. Fields are written
        // only when the data has a value, so a missing value leaves whatever the recycled view
        // last showed.
        RelativeLayout rlLeftMain = helper.getView(R.id.goods_details_coupon_rl_left_main);
        TextView title = helper.getView(R.id.goods_details_coupon_title);
        ImageView residue = helper.getView(R.id.goods_details_coupon_residue);
        LinearLayout priceMain = helper.getView(R.id.goods_details_coupon_price_main);
        ImageView priceSymbol = helper.getView(R.id.goods_details_coupon_price_symbol);
        TextView price = helper.getView(R.id.goods_details_coupon_price);
        TextView generalContent = helper.getView(R.id.goods_details_coupon_general_content);
        TextView ticketContent = helper.getView(R.id.goods_details_coupon_ticket_content);
        RelativeLayout bottomMain = helper.getView(R.id.goods_details_coupon_bottom_main);
        TextView moreContent = helper.getView(R.id.goods_details_coupon_more_content);
        ImageView goodsDetailsCouponMoreArrow = helper.getView(R.id.goods_details_coupon_more_arrow);
        FrameLayout flMoreArrow = helper.getView(R.id.goods_details_fl_coupon_more_arrow);

        RelativeLayout rlRightMain = helper.getView(R.id.goods_details_coupon_rl_right_main);
        ImageView rightTopImg = helper.getView(R.id.goods_details_coupon_iv_right_top_img);
        TextView rightTitle = helper.getView(R.id.goods_details_coupon_tv_right_title);
        TextView rightTime = helper.getView(R.id.goods_details_coupon_tv_right_time);
        TextView rightButton = helper.getView(R.id.goods_details_coupon_tv_right_button);

        View goodsDetailsCouponMoreLine = helper.getView(R.id.goods_details_coupon_more_line);
        FrameLayout goodsDetailsCouponFlMoreDetails = helper.getView(R.id.goods_details_coupon_fl_more_details);
        TextView tvMoreDetails = helper.getView(R.id.goods_details_coupon_tv_more_details);

        // Clears a listener left by an earlier binding of this recycled view, so the button stays
        // inert unless a case below sets one.
        rightButton.setOnClickListener(null);
        GoodsDetailsLeftEntity left = item.getLeft();
        GoodsDetailsRightEntity right = item.getRight();
        //左边
        if(left != null){
            //标题
            String desc = left.getDesc();
            if(!TextUtils.isEmpty(desc)){
                title.setText(desc);
            }
            //￥符号
            ImagesEntity money_img = left.getMoney_img();
            // The currency symbol is an image from the server, cropped to fill its view, not a
            // text glyph.
            if(money_img != null && !TextUtils.isEmpty(money_img.getImg_url())){
                GlideImageLoader2.getInstance().displayWithScaleType(priceSymbol,money_img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            //优惠价格
            String discountValue = left.getDiscount_value();
            if(!TextUtils.isEmpty(discountValue)){
                price.setText(discountValue);
            }
            //满减使用文字
            String msgAboveCodeType = left.getMsg_above_code_type();
            //优惠卷内容
            String codeType = left.getCode_type();
            if(!TextUtils.isEmpty(msgAboveCodeType)){
                generalContent.setText(msgAboveCodeType);
            }
            if(!TextUtils.isEmpty(codeType)){
                ticketContent.setText(codeType);
            }
            //字体颜色
            String fontColor = left.getFont_color();
            // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB". The single left
            // font color tints the price, the usage text and the coupon content.
            if(!TextUtils.isEmpty(fontColor)){
                price.setTextColor(Color.parseColor(fontColor));
                generalContent.setTextColor(Color.parseColor(fontColor));
                ticketContent.setTextColor(Color.parseColor(fontColor));
            }
            //右上角的图标
            ImagesEntity rightTopImg1 = left.getRight_top_img();
            if(rightTopImg1 != null && !TextUtils.isEmpty(rightTopImg1.getImg_url())){
                GlideImageLoader2.getInstance().displayWithScaleType(residue,rightTopImg1.getImg_url(),ImageView.ScaleType.CENTER_CROP);
            }
            //点击箭头
            int showDetailArrow = left.getShow_detail_arrow();
            // Only the value 1 shows the arrow; any other value hides it. The click listener
            // captures this holder's arrow, divider and details views, so a tap toggles only its
            // own card.
            if(1 == showDetailArrow){//箭头显示
                flMoreArrow.setVisibility(View.VISIBLE);
                flMoreArrow.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        arrowEvent(goodsDetailsCouponMoreArrow,goodsDetailsCouponMoreLine,goodsDetailsCouponFlMoreDetails);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else{
                flMoreArrow.setVisibility(View.GONE);//隐藏当前，避免出事
            }
            //多余内容
            GoodsDetailsContentEntity detail = left.getDetail();
            // The details text is set even while the panel is hidden; the arrow reveals it later.
            if(detail != null && !TextUtils.isEmpty(detail.getContent())){
                tvMoreDetails.setText(detail.getContent());
            }
        }
        //右边
        if(right != null){
            //优惠卡片背景
            ImagesEntity bgImg = right.getBg_img();
            if(bgImg != null && !TextUtils.isEmpty(bgImg.getImg_url())){
                // The whole ImagesEntity is passed on as the background of the right part, not
                // just its URL.
                ImageLoadUtils.loadBackgroundImage(this.getContext(),rlRightMain, bgImg );
            }
            //右边上面的图片
            ImagesEntity rightTopImg1 = right.getTop_right_img();
            if(rightTopImg1 != null && !TextUtils.isEmpty(rightTopImg1.getImg_url())){
                GlideImageLoader2.getInstance().displayWithScaleType(rightTopImg,rightTopImg1.getImg_url(),ImageView.ScaleType.CENTER_CROP);
            }
            //中间文字
            String codeName = right.getCode_name();
            //颜色
            String fontColor = right.getFont_color();
            // The right part has its own font color, applied to both the name and the time text
            // below.
            if(!TextUtils.isEmpty(codeName)){
                rightTitle.setText(codeName);
            }

            //下面文字
            String timeField = right.getTime_field();
            if(!TextUtils.isEmpty(timeField)){
                rightTime.setText(timeField);
            }
            //文字颜色
            if(!TextUtils.isEmpty(fontColor)){
                rightTitle.setTextColor(Color.parseColor(fontColor));
                rightTime.setTextColor(Color.parseColor(fontColor));
            }
            //按钮
            GoodsDetailsButtonEntity button = right.getButton();
            if(button != null){
                //按钮文字
                String content = button.getContent();
                //字色
                String fontColor1 = button.getFont_color();
                //按钮颜色
                String bgColor = button.getBg_color();

                // Empty button text hides the button; otherwise the type decides its style and
                // click. A type that matches no case keeps the new text but keeps the style from
                // the previous binding, with no listener.
                if(!TextUtils.isEmpty(content)){
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText(content);
                    String type = right.getType();
                    switch (type) {
                        // Outlined button with corner radius 25 and stroke width 2, drawn in the
                        // button font color (white when none is given). This is the only case that
                        // makes the button clickable.
                        case "available":{
                            if(fontColor1 == null || TextUtils.isEmpty(fontColor1)){
                                fontColor1 = "#FFFFFF";
                            }
                            BackgroundDrawableHelper.newBuilder().setCornerRadius(25).setStrokeWidth(2).setStrokeColor(fontColor1).apply(getContext(),rightButton);
                            rightButton.setTextColor(Color.parseColor(fontColor1));
                            rightButton.setOnClickListener(new View.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(View v) {
                                    if(GoodsDetailsCouponDialogAdapter.this.clickItemListener != null){
                                        // item is the entity captured at bind time, so the
                                        // reported code belongs to this card even after later
                                        // scrolling.
                                        clickItemListener.clickItem(item.getCode());
                                    }
                                    // A tracking event for the coupon's sensor data is sent on
                                    // every tap, whether or not a listener is set.
                                    SensorsTracker.getInstance().trackEntityClick(item.getSensorData());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            break;
                        }
                        // Same outline and default color as available, but with no click action.
                        case "sale_out":{
                            if(fontColor1 == null || TextUtils.isEmpty(fontColor1)){
                                fontColor1 = "#FFFFFF";
                            }
                            BackgroundDrawableHelper.newBuilder().setCornerRadius(25).setStrokeWidth(2).setStrokeColor(fontColor1).apply(getContext(),rightButton);
                            rightButton.setTextColor(Color.parseColor(fontColor1));
                            rightButton.setOnClickListener(null);
                            break;
                        }
                        // Filled button in bgColor instead of an outline. Both the fill and the
                        // text default to white when missing.
                        case "has_got":{
                            if(bgColor == null || TextUtils.isEmpty(bgColor)){
                                bgColor = "#FFFFFF";
                            }
                            if(fontColor1 == null || TextUtils.isEmpty(fontColor1)){
                                fontColor1 = "#FFFFFF";
                            }
                            BackgroundDrawableHelper.newBuilder().setCornerRadius(25).setSolidColor(bgColor).apply(getContext(),rightButton);
                            rightButton.setTextColor(Color.parseColor(fontColor1));
                            rightButton.setOnClickListener(null);
                            break;
                        }
                        default:

                            break;
                    }
                }else{
                    rightButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picks the direction from the details panel's current visibility, not from isOpen. If the
     * panel is hidden, the arrow turns 0 to 180 degrees over 300 ms and the divider and panel
     * appear. If it is shown, the arrow turns 180 to 360, which looks like the start position, and
     * both are hidden. A null arrow changes nothing, including isOpen.
     */
    private void arrowEvent(View arrow, View goodsDetailsCouponMoreLine,View goodsDetailsCouponFlMoreDetails) {
        if(arrow == null){
            return;
        }
        if(goodsDetailsCouponFlMoreDetails.getVisibility() != View.VISIBLE){
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow,"rotation",0F,180F);
            animator.setDuration(300).start();
            goodsDetailsCouponMoreLine.setVisibility(View.VISIBLE);
            goodsDetailsCouponFlMoreDetails.setVisibility(View.VISIBLE);
        }else{
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow,"rotation",180F,180 * 2F);
            animator.setDuration(300).start();
            goodsDetailsCouponMoreLine.setVisibility(View.GONE);
            goodsDetailsCouponFlMoreDetails.setVisibility(View.GONE);
        }
        // Flips on every tap from any card, so with several cards open its value does not match
        // any single card's panel.
        isOpen = !isOpen;
    }
}
