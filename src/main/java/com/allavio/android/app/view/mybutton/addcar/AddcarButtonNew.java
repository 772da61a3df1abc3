/*
 * Builds the cart-state button as an inflated layout rather than a plain button. It finds a label,
 * a tip line, an icon and a background container once in initViews, and setResource then drives
 * all four. The state codes and colours mirror the single-button variant, but codes 6 to 9 also
 * reveal the tip, most of them with the icon, and code 7 turns grey. setText and setTextColor
 * forward to the inner views so callers can treat the layout like a button, and setTipText fills
 * the tip that those states reveal.
 */
package com.allavio.android.app.view.mybutton.addcar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;

import app.util.RandomColor;

public class AddcarButtonNew extends LinearLayout {
    protected int GoodsResouces=GOODS_RESOUCE_NOMAL;
    public static final int GOODS_RESOUCE_NOMAL=0;// 原始显示
    public static final int GOODS_RESOUCE_SEND=1;// 赠送
    public static final int GOODS_RESOUCE_DISTINE=2;// 到货通知
    public static final int GOODS_RESOUCE_OFF=3;// 已下架
    public static final int GOODS_RESOUCE_SOLDOUT=4;// 已售罄
    public static final int GOODS_RESOUCE_REDEMPTION=5;// 积分兑换
    TextView btnDetailFaddCart;
    TextView tipCustomer;
    View icon;

    View bgLayout;

    private final String GRAY="#ADADAD";
    private final String GREEN="#11C258";
    private final String RED="#F03E3E";
    public AddcarButtonNew(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaches the inflated content as child 0 of this layout, which the label lookup below
        // relies on.
        LayoutInflater.from(context).inflate(R.layout.add_cart_layout_new,this,true);
        // the bottom bar gives this button the same id as its inner text: look the text up inside the content
        btnDetailFaddCart = getChildAt(0).findViewById(R.id.btnDetailFaddCart);
        tipCustomer = findViewById(R.id.tip_customer);
        icon = findViewById(R.id.icon);
        bgLayout = findViewById(com.pay.library.R.id.bgLayout);
        setGravity(Gravity.CENTER);
        // Runs after the lookups above because it writes to both the label and the tip views.
        setTextColor(Color.WHITE);
        setResource(0);
    }

    public boolean getAddCarOk(){
        // Unlike the single-button variant, code 7 returns true here; the result is false only for
        // codes 2, 3, 4 and 6.
        return (GoodsResouces!=GOODS_RESOUCE_DISTINE)&&(GoodsResouces!=GOODS_RESOUCE_OFF)
                &&(GoodsResouces!=GOODS_RESOUCE_SOLDOUT) && (GoodsResouces != 6);
    }

    public int getResource() {
        return GoodsResouces;
    }

    public void setResource(int goodsResouces) {
        GoodsResouces = goodsResouces;

        // Both extras are hidden first, so a state that does not show them clears what an earlier
        // state revealed, for example going from 8 back to 0.
        icon.setVisibility(GONE);
        tipCustomer.setVisibility(GONE);

        int bg_color= RandomColor.Companion.parseColor(RED);;// 背景色
        String show_text="加入购物车";// 显示的内容
        switch (GoodsResouces){
            case GOODS_RESOUCE_DISTINE://到货通知
                bg_color= RandomColor.Companion.parseColor(GREEN);
                show_text="缺货,我要预订";
                break;
            case GOODS_RESOUCE_NOMAL:
                break;
            case GOODS_RESOUCE_OFF:
                show_text="已下架";
                bg_color= RandomColor.Companion.parseColor(GRAY);
                break;
            case GOODS_RESOUCE_SEND:
                show_text="加入购物车(有赠品)";
                break;
            // Codes 6, 8 and 9 keep the red default background and show both the icon and the tip.
            case 6: // 预约
                show_text="我要预订";
                icon.setVisibility(VISIBLE);
                tipCustomer.setVisibility(VISIBLE);
                break;
            case 7: // 已预约
                show_text="已预定";
                bg_color= RandomColor.Companion.parseColor(GRAY);
                tipCustomer.setVisibility(VISIBLE);
                break;
            case 8: // 到货通知
                show_text="到货通知";
                icon.setVisibility(VISIBLE);
                tipCustomer.setVisibility(VISIBLE);
                break;
            case 9: // 到货通知
                show_text="到货通知";
                icon.setVisibility(VISIBLE);
                tipCustomer.setVisibility(VISIBLE);
                break;
            case GOODS_RESOUCE_SOLDOUT:
                show_text="已售罄";
                bg_color= RandomColor.Companion.parseColor(GRAY);
                break;
        }
        // The colour goes on the inner background container, not on this layout.
        bgLayout.setBackgroundColor(bg_color);
        setText(show_text);

    }

    /**
     * LinearLayout has no setText, so this routes the label text to the inner TextView.
     */
    public void setText(String text){
        btnDetailFaddCart.setText(text);
    }

    public void setTextColor(int color){
        btnDetailFaddCart.setTextColor(color);
        tipCustomer.setTextColor(color);
    }

    public void setTipText(String text){
        tipCustomer.setText(text);
    }

    public AddcarButtonNew(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddcarButtonNew(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
