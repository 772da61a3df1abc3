/*
 * Quantity stepper made of a minus button, a plus button and a number label; tapping the label
 * opens a numeric input dialog. Every change from a button or the dialog goes through setResult.
 * setResult either hands the old and new values to an OnNumberChangedListener or, when none is
 * set, writes the value itself through setDefaultNum. minNumber and maxNumber limit both button
 * steps and dialog input. While a listener is installed, the label changes only if that listener
 * calls setDefaultNum.
 */
package com.allavio.android.app.goods.specification;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;

/**
 * @Description: 编辑数字View
 * @Definition: 有加号和减号两个按钮, 以及一个数字框, 点击数字框可以编辑内容.
 */
public class CNEditViewForGoods extends BaseLinearLayout implements View.OnClickListener, EditDialog.OnEditInputListener {
    /**
     * 减号按钮
     */
    private ImageView btn_less;
    /**
     * 加法按钮
     */
    private ImageView btn_add;
    /**
     * 数字框
     */
    private TextView txt_num;
    /**
     * 默认数字
     */
    private int defaultNumber = 0;
    /**
     * 数量改变监听器
     */
    private OnNumberChangedListener changeListener;
    /**
     * 编辑框
     */
    private EditDialog numDialog;
    /**
     * 最小数量
     */
    protected int minNumber = 0;
    /**
     * 最大数量
     */
    protected int maxNumber = Integer.MAX_VALUE;

    public CNEditViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public CNEditViewForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public CNEditViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    @Override
    public void dialogEditInputed(BaseDialog dialog, int id, String oldValue, String inputText) {
        // Unchanged or empty input is ignored. The dialog limits input to 9 characters, so a digit
        // string stays within int range for parseInt.
        if (!oldValue.equals(inputText) && !TextUtils.isEmpty(inputText)) {
            int inputInt = Integer.parseInt(inputText);
            // The input is clamped to the bounds after parsing: with max 99, 250 becomes 99; with
            // min 1, 0 becomes 1.
            inputInt = inputInt > maxNumber ? maxNumber : inputInt;
            inputInt = inputInt < minNumber ? minNumber : inputInt;
            setResult(inputInt);
        }
    }

    /**
     * 获取当前值
     */
    public int getNumber() {
        // Falls back to defaultNumber, which is 0, when the label is empty or not a valid integer.
        if (!TextUtils.isEmpty(txt_num.getText())) {
            String text = txt_num.getText().toString();
            int result;
            try {
                result = Integer.parseInt(text);
            } catch (Exception e) {
                result = defaultNumber;
            }
            return result;
        }
        return defaultNumber;
    }

    /***
     * 获取数字文本框
     * */
    public TextView getTxt_num() {
        return txt_num;
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_commodity_detials_myedit_changenum, this, true);
        btn_less = (ImageView) findViewById(R.id.edit_change_num_less);
        btn_less.setOnClickListener(this);
        btn_add = (ImageView) findViewById(R.id.edit_change_num_add);
        btn_add.setOnClickListener(this);
        txt_num = (TextView) findViewById(R.id.txt_change_num_edit);
        txt_num.setOnClickListener(this);

        // One dialog instance is created per view and reused for every edit, and it returns its
        // input through dialogEditInputed.
        numDialog = new EditDialog(context, "输入数量");
        numDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        numDialog.setMaxLength(9);
        numDialog.setListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int tempNum = getInt(txt_num, 0);
        if (view.getId() == R.id.edit_change_num_less) {
            // Steps down only while the value is above minNumber. Example: with min 1 and label 1
            // nothing happens, and no listener is called.
            if (tempNum > minNumber) {
                tempNum = tempNum - 1;
                setResult(tempNum);
            }
        } else if (view.getId() == R.id.edit_change_num_add) {
            // Steps up only while the value is below maxNumber, so a value at the maximum triggers
            // no change.
            if (tempNum < maxNumber) {
                tempNum = tempNum + 1;
                setResult(tempNum);
            }
        } else if (view.getId() == R.id.txt_change_num_edit) {
            // The dialog opens only if at least one step button is enabled, and it is pre-filled
            // with the current value. With both buttons disabled, the number is read-only.
            if (btn_less.isEnabled() || btn_add.isEnabled()) {
                numDialog.setText(String.valueOf(tempNum));
                numDialog.show();
            }
        }
        // Reports the click to the Sensors Data analytics SDK after handling, for whichever view
        // was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置按钮背景
     */
    public void setBgStyle(int styleNum) {
        // Only styles 2 and 5 change backgrounds; any other value leaves the current drawables in
        // place.
        if (styleNum == 2) {
            btn_less.setBackgroundResource(R.drawable.bg_btn_changenum_less_style_2_for_goods);
            btn_add.setBackgroundResource(R.drawable.bg_btn_changenum_add_style_2);
            txt_num.setBackgroundResource(R.drawable.bg_btn_changenum_num_style_2_for_goods);
        } else if (styleNum == 5) {
            btn_less.setBackgroundResource(R.drawable.bg_btn_changenum_less_style_for_goods);
            btn_add.setBackgroundResource(R.drawable.bg_btn_change_add_style);
            txt_num.setBackgroundResource(R.drawable.bg_btn_changenum_num_style_for_goods);
        }
    }

    /**
     * 考虑边界条件,设置默认数值
     */
    public void setDefaultNum(int number) {
        // Does not clamp the value or call the listener. It only disables a button that would
        // cross a bound: with min 1 and max 5, the number 5 keeps minus enabled and disables plus.
        txt_num.setText(String.valueOf(number));
        setEnableLess(number > minNumber);
        setEnableAdd(number < maxNumber);
    }

    /**
     * 设置增加按钮的可触碰性
     */
    public void setEnableAdd(boolean isEnable) {
        if (btn_add != null) {
            btn_add.setEnabled(isEnable);
        }
    }

    /**
     * 设置加减按钮和数字框的可触碰性
     */
    public void setEnableAll(boolean isEnable) {
        if (btn_add != null) {
            btn_add.setEnabled(isEnable);
        }
        if (btn_less != null) {
            btn_less.setEnabled(isEnable);
        }
        if (txt_num != null) {
            txt_num.setEnabled(isEnable);
        }
    }

    /**
     * 设置减少按钮的可触碰性
     */
    public void setEnableLess(boolean isEnable) {
        if (btn_less != null) {
            btn_less.setEnabled(isEnable);
        }
    }

    /**
     * 根据按钮来设置是否可编辑数量
     */
    public void setEnableNumAuto() {
        if (txt_num != null) {
            // The label is editable only while at least one step button is enabled, which matches
            // the check in onClick.
            txt_num.setEnabled(btn_add.isEnabled() || btn_less.isEnabled());
        }
    }

    /**
     * 同时设置数字框和加减按钮的可用状态
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Overrides View.setEnabled without calling super, so only the three children change.
        // Bounds are ignored here, so a button at a limit is disabled again only by a later
        // setDefaultNum.
        txt_num.setEnabled(enabled);
        setEnableLess(enabled);
        setEnableAdd(enabled);
    }

    /**
     * 设置最大数字
     */
    public void setMaxNum(int maxNumber) {
        // Changing a bound does not recheck the displayed value or the button states until
        // setDefaultNum runs again.
        this.maxNumber = maxNumber;
    }

    /**
     * 设置最小数字
     */
    public void setMinNum(int minNum) {
        this.minNumber = minNum;
    }

    /**
     * 设置数量改变监听器
     */
    public void setOnChangeListener(OnNumberChangedListener listener) {
        this.changeListener = listener;
    }

    /**
     * 设置当前的数量
     */
    protected final void setResult(int result) {
        // getNumber reads the label before any update, so the listener receives the value still on
        // display as oldNum.
        if (changeListener != null) {
            changeListener.numberChanged(this, getNumber(), result);
        } else {
            setDefaultNum(result);
        }
    }

    /**
     * 数量改变监听器
     */
    public interface OnNumberChangedListener {
        /**
         * 当数字改变后所发生的动作
         *
         * @param inputView : 发生改变的View
         * @param oldNum    : 原数字
         * @param newNum    : 新数字
         */
        void numberChanged(CNEditViewForGoods inputView, int oldNum, int newNum);
    }

}
