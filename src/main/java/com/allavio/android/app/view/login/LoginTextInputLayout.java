/*
 * Single-row login field built in code. An EditText with weight 1 takes the free width, followed
 * by clear, show-password and send-code controls that all start hidden. The visibility* methods
 * switch between password and code modes, and every mode or keyboard change ends in applyPassword.
 * applyPassword masks the text only while in password mode with the eye off. Three flags are
 * shared by these methods: isPassword, passwordShown and rightViewsGone. A tap on the code button
 * goes to the listener, not to the CaptchaManager.
 */
package com.allavio.android.app.view.login;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.view.countdown.AnimCountdownText;

import app.captcha.CaptchaManager;

/**
 * 登录/注册的输入行: 输入框 + 清除按钮 + 密码显示开关 + 获取验证码按钮
 */
public class LoginTextInputLayout extends LinearLayout implements View.OnClickListener, TextWatcher {
    private EditText editText;
    private ImageView ivClear;
    private ImageView ivPassword;
    private AnimCountdownText btnCode;
    private boolean isPassword = false;
    private boolean passwordShown = false;
    /**
     * Set by goneRightViews and cleared only by visibilityIsPassword or
     * visibilityVerificationCode. While set, it keeps the clear icon hidden.
     */
    private boolean rightViewsGone = false;
    private CaptchaManager nonInductiveUtil;
    private OnMyepetLoginTextinputListener nonInductiveListener;

    public LoginTextInputLayout(Context context) {
        this(context, null);
    }

    public LoginTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        editText.addTextChangedListener(this);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ivClear = new ImageView(context);
        ivClear.setImageResource(R.drawable.common_icon_delete_60);
        ivClear.setOnClickListener(this);
        ivClear.setVisibility(GONE);
        addView(ivClear);

        ivPassword = new ImageView(context);
        ivPassword.setImageResource(R.drawable.ico_login_eye);
        ivPassword.setOnClickListener(this);
        ivPassword.setVisibility(GONE);
        addView(ivPassword);

        btnCode = new AnimCountdownText(context);
        btnCode.setText(R.string.code_hint);
        btnCode.setOnClickListener(this);
        btnCode.setVisibility(GONE);
        addView(btnCode);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextString() {
        return editText.getText().toString().trim();
    }

    public AnimCountdownText getBtnCode() {
        return btnCode;
    }

    public void setLayoutHint(String hint) {
        editText.setHint(hint);
    }

    public void setDigits(String digits) {
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /** 弹出数字键盘 */
    public void ejectNumberKeyboard() {
        // Changing the input type can replace the text transformation, so applyPassword runs after
        // it to restore masking for the current mode.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        applyPassword();
    }

    /** 弹出普通键盘 */
    public void ejectNullKeyboard() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        applyPassword();
    }

    /** 隐藏右侧所有按钮 */
    public void goneRightViews() {
        rightViewsGone = true;
        ivClear.setVisibility(GONE);
        ivPassword.setVisibility(GONE);
        btnCode.setVisibility(GONE);
    }

    /** 密码输入: 显示"显示密码"开关 */
    public void visibilityIsPassword() {
        isPassword = true;
        passwordShown = false;
        // Entering password mode always starts masked and brings back the right-side icons after
        // goneRightViews.
        rightViewsGone = false;
        ivPassword.setVisibility(VISIBLE);
        btnCode.setVisibility(GONE);
        applyPassword();
    }

    /** 由验证码切换为密码输入 */
    public void visibilityPassword() {
        visibilityIsPassword();
        editText.setText("");
    }

    /** 验证码输入: 显示获取验证码按钮 */
    public void visibilityVerificationCode() {
        isPassword = false;
        rightViewsGone = false;
        ivPassword.setVisibility(GONE);
        btnCode.setVisibility(VISIBLE);
        editText.setText("");
        applyPassword();
    }

    private void applyPassword() {
        editText.setTransformationMethod(isPassword && !passwordShown
                ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Changing the transformation can move the caret, so it is put back at the end of the
        // text.
        editText.setSelection(editText.getText().length());
    }

    public CaptchaManager getNonInductiveUtil() {
        return nonInductiveUtil;
    }

    public void setNonInductiveUtil(CaptchaManager nonInductiveUtil) {
        this.nonInductiveUtil = nonInductiveUtil;
    }

    public void setNonInductiveListener(OnMyepetLoginTextinputListener listener) {
        this.nonInductiveListener = listener;
        // Passed on only when the manager is already set, so setNonInductiveUtil has to be called
        // first for the manager to receive this listener.
        if (nonInductiveUtil != null) {
            nonInductiveUtil.setListener(listener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivClear) {
            editText.setText("");
        } else if (v == ivPassword) {
            // Toggles between masked and plain text and swaps the eye icon to match.
            passwordShown = !passwordShown;
            ivPassword.setImageResource(passwordShown ? R.drawable.ico_login_eye_f : R.drawable.ico_login_eye);
            applyPassword();
        } else if (v == btnCode && nonInductiveListener != null) {
            nonInductiveListener.httpSendCode();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only when the right views are not hidden, the text is non-empty and
        // the field has focus. It is recomputed only on text edits; e.g. clearing the text through
        // the icon hides the icon again.
        ivClear.setVisibility(!rightViewsGone && !TextUtils.isEmpty(s) && editText.isFocused() ? VISIBLE : GONE);
    }
}
