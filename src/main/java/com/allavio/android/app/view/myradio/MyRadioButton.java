/*
 * Wraps a plain RadioButton with the styling and state that AutoChangelineRadio needs, and is not
 * a view itself. The constructor sets the text, id, check state and matching colour.
 * CreateRadioBtn then applies margins, background, padding, text size and the click listener in
 * one pass. setChecked keeps the text colour in step with the checked state, and getWidth
 * estimates the button's width from its text for row packing.
 */
package com.allavio.android.app.view.myradio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pay.library.R;

public class MyRadioButton {
    private int position=0;  //记录当前的序号
    private int padding=8;   //内部的空隙
    private int margin=5;    //外部空隙
    private float textsize=18; //字体大小
    /**
     * Drawable resource applied as the background in CreateRadioBtn and setTextBack.
     */
    private int text_back=R.drawable.radio_text_back_selecter;//背景样式
    private RadioButton radioButton=null;//按钮对象
    private View.OnClickListener listener;//接受事件的接口
    //选中时文字的颜色
    private int checked_color;
    //没有选中时文字的颜色
    private int uncheck_color;
    public MyRadioButton(Context context, int pos, String title, boolean is_checked,int checked,int uncheck){
        position =pos;
        radioButton=new RadioButton(context);
        // The view id doubles as the index the owner uses to look this button up on click.
        radioButton.setId(pos);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // failing.
        radioButton.setText(""+title);
        radioButton.setChecked(is_checked);

        checked_color=checked;
        uncheck_color=uncheck;
        // Colour is chosen the same way as in setChecked, so the initial look matches the initial
        // state.
        radioButton.setTextColor((!is_checked) ? uncheck_color : checked_color);
    }

    /**
     * 设置监听接口
     * @param listener OnClickListener
     */
    public void setListener(View.OnClickListener listener){
        this.listener=listener;
    }

    /**
     * 按钮之间的间距
     * @param margin int
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }
    //创建RadioButton
    public void CreateRadioBtn(){
        // Reads margin, padding, textsize and listener as they are at this moment. Later
        // setMargin, setPadding or setListener calls do not change the view.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        radioButton.setLayoutParams(params);
        radioButton.setBackgroundResource(text_back);
        // A colour drawable with value 0 is transparent, which hides the radio circle so that only
        // the background shows the state.
        radioButton.setButtonDrawable(new ColorDrawable(0));
        radioButton.setPadding(padding, padding, padding, padding);
        radioButton.setTextSize(textsize);
        // If no listener was set first, the button gets no click listener.
        if(listener!=null){
            radioButton.setOnClickListener(listener);
        }
    }

    /**
     * 间距
     * @return int
     */
    public int getMargin() {
        return margin;
    }
    /**
     * 返回按钮的填充的边距
     * @return Padding
     */
    public int getPadding() {
        return padding;
    }

    /**
     * 序号
     * @return int
     */
    public int getPosition() {
        return position;
    }

    /**
     * 获取按钮
     * @return RadioButton
     */
    public RadioButton getRadioButton() {
        return radioButton;
    }

    /**
     * 返回按钮的内容
     * @return String
     */
    public String getText(){
        return radioButton.getText().toString();
    }

    /**
     * 返回按钮的背景
     * @return int
     */
    public int getTextBack(){
        return text_back;
    }

    /**
     * 返回按钮字体大小
     * @return float
     */
    public float getTextsize(){
        return textsize;
    }

    /**
     * 获取按钮的宽度
     * @return float
     */
    public float getWidth(){
        // Empty text counts as zero width.
        if(TextUtils.isEmpty(radioButton.getText().toString())){
            return 0;
        }
        // Uses the paint's current text size, so call it after CreateRadioBtn has applied
        // textsize. Padding is added once per side, but margins are not included.
        return radioButton.getPaint().measureText(radioButton.getText().toString())+padding*2;
    }

    /**
     * 设置RadioButton是否被选择
     * @param is_checked boolean
     */
    public void setChecked(boolean is_checked){
        radioButton.setChecked(is_checked);
        // Text colour changes only through this method. Calling setChecked on the raw RadioButton
        // from getRadioButton bypasses it.
        radioButton.setTextColor((is_checked) ? checked_color : uncheck_color);
    }

    /**
     * 按钮是否被选中
     * @return boolean
     */
    public boolean isChecked(){
        return radioButton.isChecked();
    }

    /**
     * 设置按钮的填充内容
     * @param padding int
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * 序号
     * @param position int
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 按钮的内容
     * @param title 按钮的内容
     */
    public void setText(String title) {
        radioButton.setText(""+title);
    }

    /**
     * 按钮的背景
     * @param text_back int
     */
    public void setTextBack(int text_back){
        this.text_back=text_back;
        radioButton.setBackgroundResource(text_back);
    }

    /**
     * 字体大小
     * @param textsize float
     */
    public void setTextsize(float textsize) {
        this.textsize = textsize;
        radioButton.setTextSize(textsize);
    }
}
