/*
 * Renders a list with three row kinds chosen by item type: code cards, activity rows and section
 * titles. A code card shows images, the discount value, descriptions and a detail text under an
 * arrow that flips the card's check flag. It also shows either an action button or a top-right
 * image. The button asks ObtainBuyNumListener to receive the card's code when can_get_code is "1",
 * and otherwise opens the button's target. Button backgrounds are copies of one ConstantState
 * taken from the first bound button, recolored per card.
 */
package com.allavio.android.goods.adapter.bottomDialog;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.template.template2011.EntityWalletButton;
import com.allavio.android.goods.entity.bottomDialog.template.template2011.Template2011ActivityEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2011.Template2011ItemEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2011.Template2011TitleEntity;
import com.allavio.android.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 提货码
 */
public class WalletCodesAdapter extends BaseMultiItemQuickAdapter<BasicEntity> {


    private ObtainBuyNumListener obtainBuyNumListener;

    /**
     * Holds the first bound button's original background state, which all code cards share.
     */
    private Drawable.ConstantState btnBgState;

    public WalletCodesAdapter(List<BasicEntity> data, ObtainBuyNumListener obtainBuyNumListener) {
        super(data);
        this.obtainBuyNumListener = obtainBuyNumListener;
        addItemType(0, R.layout.item_bottom_dialog_wallet_cades_layout);
        addItemType(1, R.layout.item_bottom_dialog_wallet_activity_layout);
        addItemType(2, R.layout.item_bottom_dialog_wallet_title_layout);

    }

    @Override
    protected void convert(final BaseViewHolder helper, BasicEntity entity) {
        // The type decides the cast, so each entity's item type must match its class: 0 for code
        // cards, 1 for activity rows, and anything else for a title entity.
        if (entity.getItemType() == 0) {
            Template2011ItemEntity itemEntity = (Template2011ItemEntity) entity;
            itemTemplate0(helper,itemEntity);
        } else if (entity.getItemType() == 1) {
            Template2011ActivityEntity activityEntity = (Template2011ActivityEntity) entity;
            itemTemplate1(helper,activityEntity);
        } else {
            Template2011TitleEntity titleEntity = (Template2011TitleEntity) entity;
            helper.setText(R.id.titleView,titleEntity.getTitle());
        }
    }


    private void itemTemplate0(final BaseViewHolder helper, final Template2011ItemEntity info) {
        if (info.getLeft_top_left_img() != null) {
            ImageLoader.getInstance().display(helper.getView(R.id.topLeftImg),info.getLeft_top_left_img().getImg_url());
        }
        // helper.a gets the image's presence on every bind, whether or not an image was loaded
        // above.
        helper.a(R.id.topLeftImg,info.getLeft_top_left_img() != null);

        if (info.getLeft_bg_img() != null) {
            ImageLoader.getInstance().display(helper.getView(R.id.topLeftBg),info.getLeft_bg_img().getImg_url());
        }
        helper.a(R.id.topLeftBg,info.getLeft_bg_img() != null);
        // The discount value goes through setText below, so its color changes only when a font
        // color is given.
        setText (helper.getView(R.id.wallet_price), info.getLeft_discount_value(),info.getLeft_font_color());
        helper.setText(R.id.wallet_leftTxt, info.getLeft_desc());
        helper.setText(R.id.wallet_rigthTxt,info.getRight_desc());
        helper.setText(R.id.wallet_rigthTime,info.getDetail_time_field());
        helper.setText(R.id.myTextView2,info.getDetail_content());
        // Both detail views start with the plain content; wallet_bottomTxt is rewritten below when
        // the instructions carry a mode.
        helper.setText(R.id.wallet_bottomTxt,info.getDetail_content());
        if (info.getInstructions() != null && !TextUtils.isEmpty(info.getInstructions().getMode())) {
            // The HTML string appends a gray suffix after five spaces, and tapping the text opens
            // the instructions target through Go.
            helper.setText(R.id.wallet_bottomTxt, Html.fromHtml(info.getDetail_content() + "     <font color='#666666'>查看更多>></font>"));
            helper.setOnClickListener(R.id.wallet_bottomTxt, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    info.getInstructions().Go(mContext);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping another card's instructions
            // click.
            helper.getView(R.id.wallet_bottomTxt).setOnClickListener(null);
        }
        final EntityWalletButton button = info.getButton();
        if (button != null && !TextUtils.isEmpty(button.getContent())) {
            helper.a(R.id.wallet_btnTxt,true);
            helper.a(R.id.right_top_img,false);
            helper.setOnClickListener(R.id.wallet_btnTxt, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Comparing from the literal means a null can_get_code falls to the target
                    // branch; only "1" asks the listener to receive this card's code.
                    if ("1".equals(button.getCan_get_code())) {
                        if(obtainBuyNumListener != null)obtainBuyNumListener.receiveCoupon(info.getCode());
                    } else {
                        EntityAdvInfo advInfo = button.getTarget();
                        if (advInfo != null) {
                            advInfo.Go(mContext);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            setText(helper.getView(R.id.wallet_btnTxt),button.getContent(),button.getFont_color());
            // The background is a fresh GradientDrawable copy of the layout's original, whose stroke
            // and fill are then set; Color.parseColor throws on a malformed color string.
            View btnView = helper.getView(R.id.wallet_btnTxt);
            // Captured only once, because after the first bind the button's background is the
            // recolored copy. Capturing it again would carry one card's colors into the next.
            if (btnBgState == null) btnBgState = btnView.getBackground().getConstantState();
            GradientDrawable shape = (GradientDrawable) btnBgState.newDrawable().mutate();
            btnView.setBackground(shape);
            // The 1-pixel stroke and the fill change only when those colors are given; otherwise
            // the copy keeps the layout's values.
            if (!TextUtils.isEmpty(button.getBorder_color())) {
                shape.setStroke(1, Color.parseColor(button.getBorder_color()));
            }
            if (!TextUtils.isEmpty(button.getBg_color())) {
                shape.setColor(Color.parseColor(button.getBg_color()));

            }
        } else {
            // Without a button, the top-right image takes its place and is loaded only when
            // present.
            helper.a(R.id.wallet_btnTxt,false);
            if (info.getRight_top_img() != null) {
                ImageLoader.getInstance().display(helper.getView(R.id.right_top_img), info.getRight_top_img().getImg_url());
            }
            helper.a(R.id.right_top_img,info.getRight_top_img() != null ? true : false);
        }

        // Expansion is read from the entity's check flag on every bind, so a recycled row shows
        // the arrow at 180 degrees only for an expanded card.
        helper.a(R.id.wallet_bottomTxt, info.isCheck());
        helper.getView(R.id.wallet_pointImg).setRotation(info.isCheck() ? 180f : 0f);
        helper.setOnClickListener(R.id.wallet_pointImg, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The tap flips the flag and animates the arrow over 300 ms, from 0 to 180 when
                // opening and back when closing, without rebinding the row.
                if (!info.isCheck()) {
                    info.setCheck(true);
                    ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).setDuration(300).start();
                    helper.a(R.id.wallet_bottomTxt,true);
                } else {
                    info.setCheck(false);
                    ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).setDuration(300).start();
                    helper.a(R.id.wallet_bottomTxt,false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void itemTemplate1(BaseViewHolder helper, Template2011ActivityEntity entity) {

        TextView detailTextView = helper.getView(R.id.detail_text);
        TextView txt_detail_intro = helper.getView(R.id.txt_detail_intro);
        // The layout's own background drawable is changed in place and set back, with a fixed
        // stroke color 1 pixel wide.
        GradientDrawable shape = (GradientDrawable) detailTextView.getBackground();
        shape.setStroke(1, Color.parseColor("#F78A9F"));
        detailTextView.setBackground(shape);
        detailTextView.setText(entity.getBuymode_name());
        txt_detail_intro.setText(Html.fromHtml(entity.getTitle()));
    }
    /**
     * Sets the text, and sets the color only when textColor is non-empty; without a color the view
     * keeps the color it already had. Color.parseColor throws on a malformed string.
     */
    private void setText (TextView textView, String text,String textColor) {
        textView.setText(text);
        if (!TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.parseColor(textColor));
        }
    }

}
