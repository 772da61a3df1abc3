/*
 * Base for dialogs with no title bar that sit centred and close on an outside touch. Each
 * constructor runs initBase to set up the window and then call the initViews hook. On show, the
 * width becomes the screen width minus 15dp per side, unless auto width is off or setWidth or
 * setHeight ran first.
 */
package com.widget.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   : BaseDialog, 无标题、居中显示
 *
 *     >> 使用说明
 *     >>     -> 1. 调用setWidth(..)、 setHeight(..)后不再自动设定宽度
 *     >>     -> 2. setAutoWidth(..), 必须在show(..)前设定
 * </pre>
 */
public abstract class BaseDialog extends Dialog {

    public Context context;
    private boolean isAutoWidth = true;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);

        // initViews is called from this constructor, so a subclass's field initializers have not
        // run yet when its override executes.
        initBase(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        initBase(context);
    }

    private void initBase(Context context) {
        this.context = context;

        // Window features must be requested before content is set, so this call comes before
        // initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCanceledOnTouchOutside(true);
        setGravity(Gravity.CENTER);

        initViews(context);
    }

    protected void initViews(Context context) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 延时关闭dialog
     *
     * @param delayTime 延迟时间,ms
     */
    public void dismissAfter(long delayTime) {
        // A Handler made without a Looper uses the calling thread's Looper, so call this from a
        // thread that has one.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };

        handler.postDelayed(runnable, delayTime);
    }

    public void setAutoWidth(boolean autoWidth) {
        isAutoWidth = autoWidth;
    }

    public void setDefaultScreen() {
        // 默认宽度为屏幕宽度减去两侧各15dp
        int ms = CommonUtils.dpToPx(context, 15f);
        // Example: a 1080px display at density 3 gives ms = 45 and a width of 1080 - 90 = 990px.
        int widthScreen = getWindow().getWindowManager().getDefaultDisplay().getWidth() - ms * 2;
        // setWidth clears isAutoWidth, so the automatic width is applied on the first show only.
        setWidth(widthScreen);
    }

    /**
     * 设置dialog的位置
     *
     * @param gravity 窗体的gravity
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /**
     * 设置dialog高度
     *
     * @param height 高度, px
     */
    public void setHeight(int height) {
        isAutoWidth = false;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    /**
     * 设置dialog宽度
     *
     * @param width 宽度, px
     */
    public void setWidth(int width) {
        isAutoWidth = false;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    /**
     * 设置窗体切入切出动画
     *
     * @param anim 动画样式资源
     */
    public void setWindowAnimations(int anim) {
        getWindow().setWindowAnimations(anim);
    }

    @Override
    public void show() {
        super.show();

        if (isAutoWidth) {
            setDefaultScreen();
        }
    }

}
