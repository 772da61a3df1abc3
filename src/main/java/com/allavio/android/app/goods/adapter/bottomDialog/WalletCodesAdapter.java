/*
 * Renders a mixed list of coupon rows, activity rows and title rows, choosing a layout and a
 * binding step from each entity's item type. Coupon rows show images, the amount and its texts, an
 * action button styled with colors from the data, and a collapsible detail text. The open state of
 * that text is kept in the entity's check flag, so it survives recycling. A button tap either
 * claims a coupon through the buy-number listener by its code or opens the button's target. A tap
 * on the detail text opens the instructions target.
 */
package com.allavio.android.app.goods.adapter.bottomDialog;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletButton;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011ActivityEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011ItemEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011TitleEntity;
import com.allavio.android.app.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * @description: 钱包码
 **/
public class WalletCodesAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    private ObtainBuyNumListener obtainBuyNumListener;
    /**
     * Holds the background state of the first bound button, reused as a template so each row gets
     * its own drawable copy.
     */
    private Drawable.ConstantState btnBgState;
    public WalletCodesAdapter(List<BasicEntity> entities, ObtainBuyNumListener obtainBuyNumListener) {
        super(entities);
        this.obtainBuyNumListener = obtainBuyNumListener;
        addItemType(0, R.layout.item_bottom_dialog_wallet_cades_layout);
        addItemType(1, R.layout.item_bottom_dialog_wallet_activity_layout);
        // Type 0 is a coupon, 1 an activity and 2 a title; convert treats any type other than 0
        // and 1 as a title.
        addItemType(2, R.layout.item_bottom_dialog_wallet_title_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item)
    {
        if(item.getItemType()==0){
            // The casts rely on each entity's item type matching its class; a mismatch throws
            // ClassCastException.
            itemTemplate0(helper, (Template2011ItemEntity) item);
        }else if(item.getItemType()==1){
            itemTemplate1(helper, (Template2011ActivityEntity) item);
        }else {
            TextView titleView = helper.getView(R.id.titleView);
            titleView.setText(((Template2011TitleEntity) item).getTitle());
        }

    }


    private void itemTemplate0(BaseViewHolder helper, Template2011ItemEntity info){
        // 左侧图片
        if(info.getLeft_top_left_img() != null){
            GlideImageLoader2.getInstance().display(helper.getView(R.id.topLeftImg),info.getLeft_top_left_img().getImg_url());
        }
        // Visibility is set on every bind, so a recycled row does not keep showing an earlier
        // row's image.
        helper.setGone(R.id.topLeftImg,info.getLeft_top_left_img() == null);
        //优惠券背景图
        if(info.getLeft_bg_img() != null){
            GlideImageLoader2.getInstance().display(helper.getView(R.id.topLeftBg),info.getLeft_bg_img().getImg_url());
        }
        helper.setGone(R.id.topLeftBg,info.getLeft_bg_img() == null);


        // The discount value is shown in the item's own font color when one is given.
        setText(helper.getView(R.id.wallet_price),info.getLeft_discount_value(),info.getLeft_font_color());


        helper.setText(R.id.wallet_leftTxt,info.getLeft_desc());
        helper.setText(R.id.wallet_rigthTxt,info.getRight_desc());
        helper.setText(R.id.wallet_rigthTime,info.getDetail_time_field());
        //展开部分顶部标题
        helper.setText(R.id.myTextView2,info.getDetail_content());
        // The plain detail text is set first and is overwritten below with a "view more" suffix
        // when the instructions have a mode.
        helper.setText(R.id.wallet_bottomTxt,info.getDetail_content());
        //展开说明部分
        if(info.getInstructions() != null && !TextUtils.isEmpty(info.getInstructions().getMode())){
            // Appends a grey suffix through an HTML font tag; the detail content passes through
            // Html.fromHtml too, so any markup in it is interpreted.
            helper.setText(R.id.wallet_bottomTxt, Html.fromHtml(info.getDetail_content()+"     <font color='#666666'>查看更多>></font>"));
            helper.getView(R.id.wallet_bottomTxt).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    info.getInstructions().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }else{
            // Clears a listener that a recycled row may still carry from an earlier coupon.
            helper.getView(R.id.wallet_bottomTxt).setOnClickListener(null);
        }

        /*************************************按钮开始***************************************/
        final EntityWalletButton  button = info.getButton();
        if(button != null && !TextUtils.isEmpty(button.getContent())){
            //按钮有值
            helper.setGone(R.id.wallet_btnTxt,false);
            // The button and the right top image are exclusive: showing the button hides the
            // image.
            helper.setGone(R.id.right_top_img,true);
            helper.getView(R.id.wallet_btnTxt).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Only the string "1" means the coupon can be claimed. Any other value,
                    // including null, falls through to opening the target, and a null target does
                    // nothing.
                    if("1".equals(button.getCan_get_code())){
                        //可以点击领取优惠码
                        if(obtainBuyNumListener != null){
                            obtainBuyNumListener.receiveCoupon(info.getCode());
                        }
                    }else{
                        //目标页不可以领取优惠 判断有无URL 前往
                        EntityAdvInfo advInfo = button.getTarget();
                        if(advInfo != null){
                            advInfo.Go(getContext());
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            //填入文案
            setText((TextView) helper.getView(R.id.wallet_btnTxt), button.getContent(), button.getFont_color());
            View btnView = helper.getView(R.id.wallet_btnTxt);
            // The state is taken once from the layout's own background. newDrawable().mutate()
            // then gives each row a private GradientDrawable, so the stroke and color set here do
            // not reach other buttons sharing that state. The cast requires the layout background
            // to be a shape drawable.
            if (btnBgState == null) btnBgState = btnView.getBackground().getConstantState();
            GradientDrawable btnGradientDrawable = (GradientDrawable) btnBgState.newDrawable().mutate();
            btnView.setBackground(btnGradientDrawable);
            //按钮框的颜色
            if(!TextUtils.isEmpty(button.getBorder_color())){
                // The stroke is 1 pixel wide; Color.parseColor throws IllegalArgumentException on
                // a malformed color string.
                btnGradientDrawable.setStroke(1,Color.parseColor(button.getBorder_color()));
            }
            //按钮背景颜色
            if(!TextUtils.isEmpty(button.getBg_color())){
                btnGradientDrawable.setColor(Color.parseColor(button.getBg_color()));
            }
        }else {
            //按钮无数据情况
            helper.setGone(R.id.wallet_btnTxt,true);
            //无按钮情况 使用右侧图标
            if(info.getRight_top_img() != null){
                GlideImageLoader2.getInstance().display(helper.getView(R.id.right_top_img),info.getRight_top_img().getImg_url());
            }
            // Without a button, the right top image shows only when the item supplies one.
            helper.setGone(R.id.right_top_img,info.getRight_top_img() == null);
        }
        /*************************************按钮结束***************************************/

        helper.setGone(R.id.wallet_bottomTxt,!info.isCheck());
        // The detail visibility and the arrow angle are restored from isCheck on each bind,
        // matching what the click handler leaves behind.
        helper.getView(R.id.wallet_pointImg).setRotation(info.isCheck() ? 180.0F : 0.0F);
        helper.getView(R.id.wallet_pointImg).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Toggles the flag and animates the arrow over 300 ms, changing visibility
                // directly rather than rebinding through a notify call.
                if(!info.isCheck()){
                    //未选中 点击转为选中状态
                    info.setCheck(true);
                    ObjectAnimator.ofFloat(view,"rotation", 0.0F, 180.0F).setDuration(300).start();
                    helper.setGone(R.id.wallet_bottomTxt,false);
                }else{
                    //选中  点击转为未选中状态
                    info.setCheck(false);
                    ObjectAnimator.ofFloat(view,"rotation", 180.0F, 0.0F).setDuration(300).start();
                    helper.setGone(R.id.wallet_bottomTxt,true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void itemTemplate1(BaseViewHolder helper, Template2011ActivityEntity item){
        TextView btnText = helper.getView(R.id.detail_text);
        TextView contentText = helper.getView(R.id.txt_detail_intro);
        // Changes the background drawable in place with a fixed pink 1 px stroke; setBackground
        // then passes the same object back.
        GradientDrawable btnTextGradientDrawable = (GradientDrawable) btnText.getBackground();
        btnTextGradientDrawable.setStroke(1, Color.parseColor("#F78A9F"));
        btnText.setBackground(btnTextGradientDrawable);
        btnText.setText(item.getBuymode_name());
        // The activity title is treated as HTML, so its markup is rendered.
        contentText.setText(Html.fromHtml(item.getTitle()));
    }

    /**
     * The color is applied only for a non-empty color string; otherwise the view keeps the color
     * it already has.
     */
    private void setText(TextView textView,String txt,String color){
        textView.setText(txt);
        if(!TextUtils.isEmpty(color)){
            textView.setTextColor(Color.parseColor(color));
        }
    }

}
