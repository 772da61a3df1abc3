/*
 * Edit text with helpers to register a text watcher and to switch password text between masked and
 * plain display. The nested watcher gives empty bodies for all three callbacks, so callers
 * override only what they need. Two empty subclasses offer the same watcher under other names.
 */
package com.widget.library.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 通用输入框：文本变化监听、密码显示切换
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds rather than replaces, so each call stacks another watcher; null is ignored.
     */
    public void setOnTextChangedListener(TextChangedWatcher watcher) {
        if (watcher != null) {
            addTextChangedListener(watcher);
        }
    }

    public void setInputTypePassword() {
        // Sets the password input class. Masking on screen is switched separately by
        // setVisiblePassword.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /** 明文或密文显示，光标保持在末尾 */
    public void setVisiblePassword(boolean visible) {
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Null text gives position 0; otherwise the cursor goes after the last character.
        setSelection(getText() == null ? 0 : getText().length());
    }

    /** 文本变化监听，只需重写关心的方法 */
    public static class TextChangedWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public static class OnTextChangedListener extends TextChangedWatcher {
    }

    public static class OnTextChangeListener extends TextChangedWatcher {
    }
}
