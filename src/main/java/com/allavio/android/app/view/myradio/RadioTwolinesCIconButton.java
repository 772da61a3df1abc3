/*
 * Two-line labelled tab item that inflates a layout with two text views, left and right line
 * images and a dot image, then restyles them from a state code. setState first sets a base text
 * size from the state, then per-state images and text colour, and finally applies the highlight
 * flag, which overrides the dot and text colours set before it. A separate checked flag, starting
 * true, notifies a listener only when its value actually changes.
 */
package com.allavio.android.app.view.myradio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RadioTwolinesCIconButton extends BaseLinearLayout{
    private int position=0;  //记录当前的序号
    private int padding=8;   //内部的空隙
    private int margin=5;    //外部空隙
    private float textsize=18; //字体大小
    private int text_back= R.drawable.radio_text_back_selecter;//背景样式
    private RadioButton radioButton=null;//按钮对象
    private OnClickListener listener;//接受事件的接口
    //选中时文字的颜色
    private int checked_color;
    //没有选中时文字的颜色
    private int uncheck_color;

    /**
     * State code from the last setState call, read by setTextSize() to choose the base size.
     */
    int state=0;
    /**
     * Holds the second line's text from the last setText call.
     */
    public CharSequence sss="";

    /**
     * Starts true, so setChecked(true) before any other change does nothing.
     */
    private boolean mChecked = true;

    public RadioTwolinesCIconButton(Context context) {
        super(context);
        // Attaches the inflated layout to this view, so the findViewById calls below can find its
        // children. Every later method assumes these ids exist in the layout.
        LayoutInflater.from(context).inflate(R.layout.homepage_maintitlect1,this,true);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);

        line_l= (ImageView) findViewById(R.id.line_l);
        line_r= (ImageView) findViewById(R.id.line_r);
        yuandian= (ImageView) findViewById(R.id.yuandian);
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(RadioTwolinesCIconButton radio,boolean checkedId);
    }

    public boolean isChecked() {
        return mChecked;
    }
    public void setChecked(boolean checked) {
        // Unchanged values return early, so the listener hears only real changes.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;

        if (mOnCheckedChangeWidgetListener != null) {
            mOnCheckedChangeWidgetListener.onCheckedChanged(this, checked);
        }
    }

    private OnCheckedChangeListener mOnCheckedChangeWidgetListener;

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeWidgetListener = listener;
    }
    TextView text1,text2;
    ImageView line_l,line_r,yuandian;
    public void setText(CharSequence ssss,CharSequence msss){
        // The first argument goes to the top text and the second to the bottom one.
        this.sss=msss;
        text1.setText(ssss);
        text2.setText(msss);

    }
    public void setYuanDian(int msss){
     yuandian.setImageResource(msss);
    }
    public  void setTextSize(){
        // State 0 gives size 11, and any other state gives 12.
        if(state==0){
            text1.setTextSize(11);
            text2.setTextSize(11);
        }else {
        text1.setTextSize(12);
        text2.setTextSize(12);
    }
    }
    public void setTextSize(float size){
        text1.setTextSize(size);
        text2.setTextSize(size);

    }
    public void setTextColor(int color){
        // Applies one colour to both lines and also stores it in text_back.
        text_back=color;
        text1.setTextColor(color);
        text2.setTextColor(color);
    }
    public void setState(int a,boolean indecess){
        state=a;
        // Sets the base size first. Case 0 then overrides it to 10, while other states keep 12.
        setTextSize();
        // States 3 and 4, and codes other than 0, 1, 2 and 5, match no case and only get the base
        // size.
        switch (a){
            case 0:
                setTextSize(10);
                yuandian.setImageResource(R.drawable.yuandian);
                line_l.setImageResource(R.drawable.line_b);
                line_r.setImageResource(R.drawable.line_b);
                setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray9));
                break;
            case 1:
                // Of the two dot images set in this case, the later one is what remains.
                yuandian.setImageResource(R.drawable.list_head_hide_yuandian);
                line_l.setImageResource(R.drawable.line_b);
                line_r.setImageResource(R.drawable.shape_source_res_line_light);
                yuandian.setImageResource(R.drawable.yuandian);
                setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray9));
                break;
            case 2:
            // State 5 shares state 2's look.
            case 5:
                yuandian.setImageResource(R.drawable.shape_rorated_tab);
                line_l.setImageResource(R.drawable.shape_source_res_line_light);
                line_r.setImageResource(R.drawable.shape_source_res_line_light);
                setTextColor(ContextCompat.getColor(context, R.color.black));
                break;
        }

        // Runs after the switch, so its dot and colours replace the state's. When false, only the
        // second line's background is cleared, and the text colours from the switch stay.
        if(indecess){
            yuandian.setImageResource(R.drawable.list_head_hide_yuandian);
            text1.setTextColor(Color.parseColor("#F03E3E"));
            text2.setTextColor(Color.parseColor("#FFFFFF"));
            text2.setBackgroundResource(R.drawable.shape_switcher);
        } else {
            text2.setBackgroundResource(0);
        }

    }
    public void setTypeface(Typeface font){
        text1.setTypeface(font);
        text2.setTypeface(font);

    }
    public void setImageViewLR(int l ,int r){
        line_l.setImageResource(l);
        line_r.setImageResource(r);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Delegates to the base class handler, then records the click for tracking.
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
