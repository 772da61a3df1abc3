/*
 * Lets the user change a whole-number quantity with minus and plus buttons, or by tapping the
 * number to type a value into a dialog. Every route ends in setResult. With an
 * OnNumberChangedListener registered, setResult hands it the old and proposed values; with none,
 * it shows the value through setDefaultNum. setDefaultNum also keeps the buttons in step with the
 * bounds: minus is enabled only above minNumber, and plus only below maxNumber. The displayed text
 * is the only stored quantity, and getNumber parses it back.
 */
package com.allavio.android.app.view.myedit;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;

/**
 * 数量编辑控件(一行的 - 数字编辑框 + 可输入.可监听)
 */

public class CNEditView extends BaseLinearLayout implements View.OnClickListener, EditDialog.OnEditInputListener{
    private ImageView btn_less;
    private ImageView btn_add;
    private TextView txt_num;
    private EditDialog numDialog;

    /**
     * Returned by getNumber when the text is empty or not a number.
     */
    private int defaultNumber=0;

    /**
     * 最小值 默认 0
     */
    protected int minNumber=0;
    /**
     * 最大值 默认无穷大
     */
    protected int maxNumber=Integer.MAX_VALUE;

    private OnNumberChangedListener changeListener;
    public CNEditView(Context context) {
        super(context);
        initViews(context);
    }

    public CNEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CNEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.change_num_edit_view, this, true);
        btn_less=findViewById(R.id.edit_change_num_less);
        btn_less.setOnClickListener(this);
        btn_add=findViewById(R.id.edit_change_num_add);
        btn_add.setOnClickListener(this);
        txt_num=findViewById(R.id.txt_change_num_edit);
        txt_num.setOnClickListener(this);

        numDialog=new EditDialog(context, "输入数量");
        numDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Nine digits keep any typed value within int range, since 999999999 is below
        // Integer.MAX_VALUE, so the parse in dialogEditInputed cannot overflow on length alone.
        numDialog.setMaxLength(9);
        numDialog.setListener(this);
    }

    /**
     * 设置编辑显示的默认数量
     */
    public void setDefaultNum(int number){
        txt_num.setText(String.valueOf(number));
        // Example: with min 0 and max 10, showing 0 disables minus and showing 10 disables plus;
        // both are enabled for 1 to 9.
        setEnableLess(number>minNumber);
        setEnableAdd(number<maxNumber);
    }

    /**
     * 设置 +是否可用
     */
    public void setEnableAdd(boolean enable) {
        if (null != btn_add) {
            btn_add.setEnabled(enable);
        }
    }

    /**
     * 设置 -是否可用
     */
    public void setEnableLess(boolean enable) {
        if (null != btn_less) {
            btn_less.setEnabled(enable);
        }
    }

    public void setEnableNumAuto() {
        if (null != txt_num) {
            // The number stays tappable while at least one button is enabled, matching the check
            // onClick makes before opening the dialog.
            txt_num.setEnabled((btn_add.isEnabled() || btn_less.isEnabled()));
        }
    }


    public void setEnableAll(boolean enable) {
        if (null != btn_add) {
            btn_add.setEnabled(enable);
        }
        if (null != btn_less) {
            btn_less.setEnabled(enable);
        }
        if (null != txt_num) {
            txt_num.setEnabled(enable);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Switches the three child controls together.
        txt_num.setEnabled(enabled);
        setEnableLess(enabled);
        setEnableAdd(enabled);
    }

    public void setBgStyle(int style){
        // Only style 2 is handled; any other value leaves the backgrounds unchanged.
        switch(style){
            case 2:
                btn_less.setBackgroundResource(R.drawable.bg_btn_changenum_less_style_2);
                btn_add.setBackgroundResource(R.drawable.bg_btn_changenum_add_style_2);
                txt_num.setBackgroundResource(R.drawable.bg_btn_changenum_num_style_2);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int num_int = getInt(txt_num, 0);
        switch(v.getId()){
            case R.id.edit_change_num_less:
                // Steps only when the move stays within bounds. For example, shown 1 with min 0
                // gives 0, while shown 0 does nothing.
                if(num_int>minNumber){
                    setResult(num_int-1);
                }
                break;

            case R.id.edit_change_num_add:
                if(num_int<maxNumber){
                    setResult(num_int+1);
                }
                break;
            case R.id.txt_change_num_edit:
                // The dialog opens only if either button is enabled, so setEnableAll(false) or
                // setEnabled(false) also blocks typing.
                if(btn_less.isEnabled() || btn_add.isEnabled()){
                    numDialog.setText(String.valueOf(num_int));
                    numDialog.show();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dialogEditInputed(BaseDialog editdialog, int btn, String content, String temptxt) {
        // Nothing happens when the dialog text equals content or is empty.
        if(content.equals(temptxt)||TextUtils.isEmpty(temptxt)){
            return;
        }
        int temp=Integer.parseInt(temptxt);
        // Out-of-range input is clamped rather than refused: with max 50, typing 120 gives 50.
        if(temp>maxNumber){
            temp=maxNumber;
        }
        if(temp<minNumber){
            temp=minNumber;
        }
        setResult(temp);
    }


    protected final void setResult(int number){
        if(changeListener!=null){
            // With a listener, the view is not updated here. The listener gets getNumber's current
            // value and the proposed one, and must call setDefaultNum itself to show the change.
            changeListener.numberChanged(this, getNumber(), number);
        }else{
            setDefaultNum(number);
        }
    }

    /**
     * 设置最大值
     */
    public void setMaxNum(int number){
        // Button states are not refreshed here; they follow the new bound on the next
        // setDefaultNum.
        maxNumber=number;
    }

    /**
     * 设置最小值
     */
    public void setMinNum(int number){
        // Like setMaxNum, the new bound affects the buttons only on the next setDefaultNum.
        minNumber=number;
    }

    /**
     *获取当前编辑声明的数量,如果出现错误，返回0
     */
    public int getNumber(){
        if(!TextUtils.isEmpty(txt_num.getText())){
            String temp = txt_num.getText().toString();
            try {
                return Integer.parseInt(temp);
            }catch (Exception e){
                return defaultNumber;
            }
        }
        return defaultNumber;
    }

    /**
     * 获取编辑的控件
     */
    public TextView getTxt_num() {
        return txt_num;
    }

    public void setOnChangeListener(OnNumberChangedListener listener){
        changeListener=listener;
    }



    /**
     * 数字发生改变的时候通知
     */
    public interface OnNumberChangedListener {
        /**
         * 数字发生改变的时候回调
         */
        public void numberChanged(CNEditView view, int numberInt,int number);
    }
}
