/*
 * Shows a full-width dialog whose confirm button does nothing until a checkbox is ticked. Ticking
 * swaps the button background between the gray and green drawables. A confirmed click stores the
 * local-delivery preference, calls the EnterListener and closes the dialog. The listener is read
 * at click time, so it must be set before the user confirms.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.R;
import com.widget.library.BaseDialog;

import java.util.Objects;

import app.util.AppPrefs;

/**
 * 这个对话框带类似微信弹框的检查框和操作按钮，用于需要单项选择的弹窗，调用setEnterListener后再 show
 */
public class AgreeCheckBoxDialog extends BaseDialog {
    private CheckBox checkBox;//选择框
    private TextView button;//确定按钮
    private Drawable mNormalDrawable;
    private Drawable mSelectDrawable;
    private EnterListener mEnterListener;

    public AgreeCheckBoxDialog(@NonNull Context context) {
        super(context, R.style.dialog_trans_style);
    }

    private void initWindow() {
        // The base show runs first, then the window is widened to MATCH_PARENT and its decor
        // padding is cleared so the content spans the screen edge to edge.
        super.show();
        Window window = this.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.view_dialog_agree_checkbox_layout);
        mNormalDrawable = ContextCompat.getDrawable(context, R.drawable.bg_gray_circular_corner_23_style);
        mSelectDrawable = ContextCompat.getDrawable(context, R.drawable.bg_green_circular_corner_23_style);
        checkBox = findViewById(R.id.checkBox);
        button = findViewById(R.id.button);
        button.setOnClickListener((v)->{
            if (!checkBox.isChecked()) {
                return;
            }
            // The preference is saved before the listener check, so it is stored even when no
            // listener has been set.
            AppPrefs.getInstance().setLocalDelivery(true);
            if (mEnterListener == null) {
                return;
            }
            mEnterListener.enter();
            dismiss();
        });

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            button.setBackground(isChecked ? mSelectDrawable : mNormalDrawable);
        });

        // Tapping anywhere in the row toggles the checkbox, which fires the change listener above
        // and updates the button.
        findViewById(R.id.checkbox_layout).setOnClickListener((v)->{
            checkBox.setChecked(!checkBox.isChecked());
        });
    }

    public void setEnterListener(EnterListener enterListener) {
        mEnterListener = enterListener;
    }

    public interface EnterListener{
        public void enter();
    }

    @Override
    public void show() {
        // Routes every show through initWindow so the width and padding settings are applied each
        // time.
        initWindow();
    }
}
