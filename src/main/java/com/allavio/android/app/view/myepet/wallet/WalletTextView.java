/*
 * Styles a text view as a wallet tab. One method picks a background drawable and another picks a
 * text colour, each from a type code and a selected flag. Both treat only flag value 1 as
 * selected, and any other value gives the same unselected look for every type. The two setters are
 * independent, so a caller normally calls both with the same arguments to keep background and text
 * in step.
 */
package com.allavio.android.app.view.myepet.wallet;

import android.content.Context;
import android.util.AttributeSet;

import com.pay.library.R;
import com.widget.library.widget.MyTextView;

/**
 * 钱包-按类型显示背景和文字颜色的文本控件
 */
public class WalletTextView extends MyTextView {
    /**
     * Type codes matched by both switches. There is no case for 4, so that code, like any other
     * unmatched value, changes nothing when selected.
     */
    private final int COMMON = 0;
    private final int DOG = 1;
    private final int CAT = 2;
    private final int FISH = 3;
    private final int SUBSCRIPTION = 5;
    /**
     * Kept from whichever constructor ran so that setMyTextColor can resolve colour resources.
     */
    private Context context;

    public WalletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WalletTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public WalletTextView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * @param type 类型
     * @param drawable_id 1 选中时的背景，其他为未选中时的背景
     */
    public void setMyBackgroundResource(int type, int drawable_id) {
        // Only 1 means selected. For example, type 2 with flag 1 gets the cat "on" background,
        // while type 2 with flag 0 falls to the shared "off" background below.
        if(drawable_id==1){
            switch (type){
                case COMMON:
                    setBackgroundResource(R.drawable.text_wallet_common_back_on);
                    break;
                case DOG:
                    setBackgroundResource(R.drawable.text_wallet_dog_back_on);
                    break;

                case CAT:
                    setBackgroundResource(R.drawable.text_wallet_cat_back_on);
                    break;
                case FISH:
                    setBackgroundResource(R.drawable.text_wallet_fishs_back_on);
                    break;
                case SUBSCRIPTION:
                    setBackgroundResource(R.drawable.bg_wallet_subscription);
                    break;
            }
        }else{
            setBackgroundResource(R.drawable.text_wallet_common_back_off);
        }
    }

    /**
     *
     * @param type 类型
     * @param color_id 1 选中时字体颜色，其他为未选中时字体的颜色
     */
    public void setMyTextColor(int type, int color_id) {

        // Same flag rule as setMyBackgroundResource. An unmatched type with flag 1 leaves the
        // current text colour unchanged.
        if(color_id==1){
            switch (type){
                case COMMON:
                    setTextColor(context.getResources().getColor(R.color.main_color_red_price_button));
                    break;
                case DOG:
                    setTextColor(context.getResources().getColor(R.color.wallet_txt_dog_on));
                    break;

                case CAT:
                    setTextColor(context.getResources().getColor(R.color.wallet_txt_cat_on));
                    break;
                case FISH:
                    setTextColor(context.getResources().getColor(R.color.wallet_txt_fish_on));
                    break;
                case SUBSCRIPTION:
                    setTextColor(context.getResources().getColor(R.color.main_color_txt_gray3));

                    break;
            }
        }else{
            // Every type shares this grey when not selected.
            setTextColor(context.getResources().getColor(R.color.main_color_txt_gray9));
        }
    }
}
