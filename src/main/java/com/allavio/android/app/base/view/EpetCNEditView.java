/*
 * Implements a quantity stepper: a minus button, a plus button, and a number that opens a numeric
 * input dialog when tapped. All changes go through setResult. With a change listener set, the
 * listener gets the old and new value and the display stays as it is. Without one, setDefaultNum
 * writes the value and recomputes which buttons are enabled. minNum, maxNum and multiple limit the
 * values, and plus-button steps snap to multiples of multiple.
 */
package com.allavio.android.app.base.view;

import com.allavio.android.app.base.R;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;

public class EpetCNEditView extends BaseLinearLayout implements View.OnClickListener, EditDialog.OnEditInputListener {
    /**
     * Receives oldNum as parsed from the current text. Once set, the view no longer updates its
     * own text, so the implementation has to call setDefaultNum to show newNum.
     */
    public interface NumberChangeListener {
        /**
         * 当选择的数字改变之后
         */
        void numberChanged(EpetCNEditView view, int oldNum, int newNum);
    }

    private ImageView lessButton;
    private ImageView addButton;
    private TextView numberText;
    /**
     * Returned by getNumber when the text is empty or not an integer.
     */
    private int defaultNumber = 0;
    protected int minNum = 0;
    protected int maxNum = Integer.MAX_VALUE;
    private EditDialog inputDialog;
    private NumberChangeListener changeListener;
    /**
     * Step size for both buttons. It must not be zero, because setDefaultNum and the plus branch
     * take a remainder by it.
     */
    private int multiple = 1;

    public EpetCNEditView(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void dialogEditInputed(BaseDialog dialog, int key, String sourceValue, String inputValue) {
        // Empty or unchanged input is ignored. Since the dialog accepts at most 9 unsigned digits,
        // parseInt cannot overflow.
        if (!sourceValue.equals(inputValue) && !TextUtils.isEmpty(inputValue)) {
            int num = Integer.parseInt(inputValue);
            // Checks the maximum first and then the minimum, so if minNum exceeds maxNum the
            // minimum wins. For example, input 25 with max 20 gives 20.
            if (num > maxNum) {
                num = maxNum;
            }
            if (num < minNum) {
                num = minNum;
            }
            setResult(num);
        }
    }

    public int getMultiple() {
        return multiple;
    }

    public TextView getNumTextView() {
        return numberText;
    }

    public int getNumber() {
        if (!TextUtils.isEmpty(numberText.getText())) {
            String num = numberText.getText().toString();
            try {
                return Integer.parseInt(num);
            } catch (Exception e) {
                return defaultNumber;
            }
        } else {
            return defaultNumber;
        }
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_my_edit_changenum_layout, this, true);
        lessButton = findViewById(R.id.edit_change_less);
        // All three children share this listener, and onClick tells them apart by view id.
        lessButton.setOnClickListener(this);
        addButton = findViewById(R.id.edit_change_add);
        addButton.setOnClickListener(this);
        numberText = findViewById(R.id.txt_change_edit);
        numberText.setOnClickListener(this);
        inputDialog = new EditDialog(context, "输入数量");
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialog.setMaxLength(9);
        inputDialog.setListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int currentNum = getInt(numberText, 0);
        int id = v.getId();
        if (id == R.id.edit_change_less) {
            // Steps down only while above the minimum and never goes below it. With min 0,
            // multiple 6 and a current value of 4, the result is max(0, -2) = 0.
            if (currentNum > minNum)
                setResult(Math.max(minNum, currentNum - multiple * 1));
        } else if (id == R.id.edit_change_add) {
            // The cap is maxNum rounded down to a multiple. With max 20 and multiple 6 the cap is
            // 18, so 16 + 6 = 22 is clamped to 18.
            if (currentNum < maxNum)
                setResult(Math.min(maxNum - maxNum % multiple, currentNum + multiple * 1));
        } else if (id == R.id.txt_change_edit) {
            // The input dialog opens only while at least one step button is enabled, so disabling
            // both also locks manual entry.
            if (lessButton.isEnabled() || addButton.isEnabled()) {
                inputDialog.setText(String.valueOf(currentNum));
                inputDialog.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setBgStyle(int style) {
        if (style == 2) {
            lessButton.setBackgroundResource(R.drawable.bg_btn_change_less_style_2);
            addButton.setBackgroundResource(R.drawable.bg_btn_change_add_style_2);
            numberText.setBackgroundResource(R.drawable.icon_number_selector_middle_arrow);
        }
    }

    public void setDefaultNum(int num) {
        // Shows num rounded down to a multiple, for example 17 with multiple 5 shows 15. The
        // button states are judged on the unrounded num.
        numberText.setText(String.valueOf(num - num % multiple));
        setEnableLess(num > minNum);
        setEnableAdd(num < maxNum);
    }

    public void setEnableAdd(boolean enable) {
        if (addButton != null)
            addButton.setEnabled(enable);
    }

    public void setEnableAll(boolean enable) {
        if (addButton != null)
            addButton.setEnabled(enable);
        if (lessButton != null)
            lessButton.setEnabled(enable);
        if (numberText != null)
            numberText.setEnabled(enable);
    }

    public void setEnableLess(boolean enable) {
        if (lessButton != null)
            lessButton.setEnabled(enable);
    }

    public void setEnableNumAuto() {
        //当前的增减都不可用的时候，才去禁用数量的点击事件
        if (numberText != null)
            numberText.setEnabled(addButton.isEnabled() || lessButton.isEnabled());
    }

    @Override
    public void setEnabled(boolean enable) {
        numberText.setEnabled(enable);
        setEnableLess(enable);
        setEnableAdd(enable);
    }

    public void setMaxNum(int maxNum) {
        // Changing a limit or the multiple does not refresh the text or the buttons. A later
        // setDefaultNum applies it.
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setOnChangeListener(NumberChangeListener listener) {
        this.changeListener = listener;
    }

    protected final void setResult(int newNum) {
        if (changeListener != null) {
            // The old value is read from the text before any change, so the listener sees the
            // value currently shown.
            changeListener.numberChanged(this, getNumber(), newNum);
        } else {
            setDefaultNum(newNum);
        }
    }

    public EpetCNEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EpetCNEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
