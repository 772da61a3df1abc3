/*
 * Quantity stepper made of a minus button, a plus button and a number text that opens a numeric
 * input dialog when tapped. Every change, whether from a button or from the dialog, goes through
 * setResult. With an OnNumberChangedListener registered, setResult passes it the old and new
 * values; with none, it writes the number back through setDefaultNum. setDefaultNum also enables
 * each button only while a step in its direction stays within minNumber..maxNumber. initViews must
 * run before the other methods, since they use the inflated children.
 */
package com.allavio.android.goods.specification;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.InputDialog;

//可输入修改数字的button
public class CNEditViewForGoods extends BaseLinearLayout implements View.OnClickListener,
        InputDialog.OnEditInputListener {
    private ImageView btn_less;
    private ImageView btn_add;
    private TextView txt_num;

    /**
     * Fallback that getNumber returns for empty or unparsable text, also passed to the listener as
     * the old value; nothing here changes it from 0.
     */
    private int defaultNumber=0;
    protected int minNumber = 0;
    protected int maxNumber = Integer.MAX_VALUE;

    public CNEditViewForGoods(Context context) {
        super(context);
        initViews(context);
    }
    public CNEditViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }
    public CNEditViewForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * New bounds don't refresh the buttons; they take effect at the next setDefaultNum or click.
     */
    public void setMinNum(int min) {
        this.minNumber = min;
    }

    public void setMaxNum(int max) {
        this.maxNumber = max;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Toggles the three children rather than this layout itself.
        txt_num.setEnabled(enabled);
        setEnableLess(enabled);
        setEnableAdd(enabled);
    }
    public void setEnableLess(boolean enable){
        if(btn_less!=null) {
            btn_less.setEnabled(enable);
        }
    }
    public void setEnableAdd(boolean enable){
        if(btn_add!=null) {
            btn_add.setEnabled(enable);
        }
    }

    /**
     * 如果两个按钮会有一个可用就设置为可用，否则为不可用
     */
    public void setEnableNumAuto(){
        if(txt_num!=null) {
            // Reads the buttons' current state, so it belongs after setEnableLess and
            // setEnableAdd.
            txt_num.setEnabled(btn_add.isEnabled()||btn_less.isEnabled());
        }
    }

    /**
     * 设置所有控件全部可用或者全部不可用
     * @param enable
     */
    public void setEnableAll(boolean enable){
        if(btn_add!=null) {
            btn_add.setEnabled(enable);
        }
        if(btn_less!=null) {
            btn_less.setEnabled(enable);
        }
        if(txt_num!=null) {
            txt_num.setEnabled(enable);
        }
    }
    public int getNumber() {
        if(TextUtils.isEmpty(txt_num.getText())) {
            return defaultNumber;
        }
        String s = txt_num.getText().toString();
        try {
            return Integer.parseInt(s);
        }
        catch (Exception ex) {
            return defaultNumber;
        }
    }
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_commodity_detials_myedit_changenum,
                this, true);

        btn_less = (ImageView) findViewById(R.id.edit_change_num_less);
        btn_less.setOnClickListener(this);
        btn_add = (ImageView) findViewById(R.id.edit_change_num_add);
        btn_add.setOnClickListener(this);
        txt_num = (TextView) findViewById(R.id.txt_change_num_edit);
        txt_num.setOnClickListener(this);

        numDialog = new InputDialog(context,"输入数量");
        numDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        //9位字符
        numDialog.setMaxLength(9);
        numDialog.setOnEditInputListener(this);
    }
    public void setBgStyle(int style){
        // Only styles 2 and 5 are recognised; any other value leaves the backgrounds unchanged.
        if(style==2){
            btn_less.setBackgroundResource(R.drawable.bg_btn_changenum_less_style_2_for_goods);
            btn_add.setBackgroundResource(R.drawable.bg_btn_changenum_add_style_2);
            txt_num.setBackgroundResource(R.drawable.bg_btn_changenum_num_style_2_for_goods);
        }else if(style==5){
            btn_less.setBackgroundResource(R.drawable.bg_btn_changenum_less_style_for_goods);
            btn_add.setBackgroundResource(R.drawable.bg_btn_change_add_style);
            txt_num.setBackgroundResource(R.drawable.bg_btn_changenum_num_style_for_goods);
        }
    }

    public TextView getTxt_num(){
        return this.txt_num;
    }
    public void setDefaultNum(int num) {
        txt_num.setText(String.valueOf(num));
        // Example with min 1 and max 5: a value of 1 disables minus and keeps plus enabled, 5 does
        // the reverse, and 3 enables both.
        setEnableLess(num > minNumber);
        setEnableAdd(num < maxNumber);
    }

    private InputDialog numDialog;

    @Override
    public void dialogEditInputed(BaseDialog dialog, int which,String oldText, String newText) {
        // Unchanged or empty input leaves the number alone and notifies nobody.
        if(oldText.equals(newText)||TextUtils.isEmpty(newText)) {
            //新旧值没变或为空，什么都不变
            return;
        }
        int num = Integer.parseInt(newText);
        // Clamps into range: with min 1 and max 99, an entry of 150 becomes 99 and 0 becomes 1. If
        // min exceeds max, the min check runs last and wins.
        if(num > maxNumber) {
            num = maxNumber;
        }
        if(num < minNumber) {
            num = minNumber;
        }
        setResult(num);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Current number taken from the text view, with 0 passed to getInt as the fallback.
        int dnum = getInt(txt_num, 0);
        if (v.getId() == R.id.edit_change_num_less) {
            // Steps are refused at the bounds, so minus at minNumber or plus at maxNumber does
            // nothing.
            if(dnum > minNumber) {
                dnum--;
                setResult(dnum);
            }
        } else if (v.getId() == R.id.edit_change_num_add) {
            if(dnum < maxNumber) {
                dnum ++;
                setResult(dnum);
            }
        } else if(v.getId() == R.id.txt_change_num_edit) {
            // The dialog opens only while at least one button is enabled, so a fully disabled
            // stepper can't be edited by typing.
            if(btn_less.isEnabled() || btn_add.isEnabled()) {
                numDialog.setEditText(String.valueOf(dnum));
                numDialog.show();
            }

        }
        // Reports the click to the Sensors Data analytics SDK after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    protected final void setResult(int num) {
        // With a listener registered, the shown number is not updated here; the listener has to
        // call setDefaultNum to accept the change.
        if(changeListener != null) {
            changeListener.numberChanged(this, defaultNumber, num);
        }
        else {
            setDefaultNum(num);
        }
    }

    public void setOnChangeListener(OnNumberChangedListener listener) {
        changeListener = listener;
    }

    private OnNumberChangedListener changeListener;
    /**
     * Receives the view, the old value (defaultNumber) and the proposed new value.
     */
    public interface OnNumberChangedListener {
        void numberChanged(CNEditViewForGoods view, int old, int now);
    }
}
