/*
 * Builds a CUDialog in a fixed order: a white vertical root with 10 dp rounded corners, an
 * optional bold title, the subclass's content from onCreateContent, then a row of equal-width
 * buttons for the added actions. Setters return the concrete builder type T, so chained calls keep
 * subclass methods such as addMessage. Title, actions and the two cancel flags are stored until
 * onCreate reads them.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.dialog.entity.ButtonDrawableEntity;
import com.allavio.android.app.dialog.helper.CUDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 居中对话框的构建：标题、子类给出的内容、底部一排按钮；onCreate 生成 CUDialog
 */
public abstract class CUDialogBuilder<T extends CUDialogBuilder> {
    protected final Context mContext;
    protected String mTitle;
    protected CUDialog mDialog;
    protected final List<CUDialogAction> mActions = new ArrayList<>();
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public CUDialogBuilder(Context context) {
        this.mContext = context;
    }

    public Context getBaseContext() {
        return mContext;
    }

    public T setTitle(String title) {
        this.mTitle = title;
        // The unchecked cast is what returns the subclass type; it holds as long as each subclass
        // names itself as T.
        return (T) this;
    }

    public T setTitle(int resId) {
        return setTitle(mContext.getResources().getString(resId));
    }

    public T setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return (T) this;
    }

    public T setCanceledOnTouchOutSide(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    public T addAction(CUDialogAction action) {
        // A null action is ignored.
        if (action != null) {
            mActions.add(action);
        }
        return (T) this;
    }

    /**
     * Actions added without a prop use ACTION_PROP_POSITIVE.
     */
    public T addAction(String str, CUDialogAction.ActionListener listener) {
        return addAction(str, CUDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(String str, int prop, CUDialogAction.ActionListener listener) {
        return addAction(new CUDialogAction(mContext, str, prop, listener));
    }

    public T addAction(int strRes, CUDialogAction.ActionListener listener) {
        return addAction(strRes, CUDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(int strRes, int prop, CUDialogAction.ActionListener listener) {
        return addAction(new CUDialogAction(mContext, strRes, prop, listener));
    }

    public T addAction(String str, ButtonDrawableEntity drawable, CUDialogAction.ActionListener listener) {
        return addAction(str, drawable, CUDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(String str, ButtonDrawableEntity drawable, int prop, CUDialogAction.ActionListener listener) {
        return addAction(new CUDialogAction(mContext, str, drawable, prop, listener));
    }

    protected boolean hasTitle() {
        // A null or empty title gives no title view, and the root's top padding then sits directly
        // above the content.
        return mTitle != null && mTitle.length() > 0;
    }

    public CUDialog onCreate() {
        // Each call builds a new dialog and new views from the stored settings and replaces
        // mDialog.
        mDialog = new CUDialog(mContext);
        // Views are built with the dialog's context, not the builder's.
        Context context = mDialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(CUDisplayHelper.dp2px(context, 10));
        root.setBackground(background);
        int padding = CUDisplayHelper.dp2px(context, 20);
        root.setPadding(0, padding, 0, padding);
        if (hasTitle()) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(padding, 0, padding, padding / 2);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Content goes in before the button bar, so it always sits between the title and the
        // buttons.
        onCreateContent(mDialog, root, context);
        onCreateHandlerBar(mDialog, root, context);
        // Dialog width is 80% of the screen width, e.g. 864 px on a 1080 px screen; height wraps
        // the content.
        int width = (int) (CUDisplayHelper.getScreenWidth(context) * 0.8);
        mDialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCancelable(mCancelable);
        // A dialog that cannot be canceled is never closed by an outside touch either, whatever
        // setCanceledOnTouchOutSide stored.
        mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
        return mDialog;
    }

    /**
     * 把内容加进 parent
     */
    protected abstract void onCreateContent(CUDialog dialog, ViewGroup parent, Context context);

    protected void onCreateHandlerBar(CUDialog dialog, ViewGroup parent, Context context) {
        // With no actions, no bar is added at all, so no empty padded row remains.
        if (mActions.isEmpty()) {
            return;
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = CUDisplayHelper.dp2px(context, 15);
        // No bottom padding here, since the root already pads 20 dp below.
        bar.setPadding(padding, padding, padding, 0);
        // Each button gets its index, width 0 with weight 1 so all share the row equally, 40 dp
        // height and 5 dp on each side; e.g. three actions each take a third.
        for (int i = 0; i < mActions.size(); i++) {
            Button button = mActions.get(i).buildActionView(dialog, i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, CUDisplayHelper.dp2px(context, 40), 1);
            lp.leftMargin = lp.rightMargin = CUDisplayHelper.dp2px(context, 5);
            bar.addView(button, lp);
        }
        parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
