/*
 * Builds a bottom-sheet dialog in two phases: the setters record a title, a close-button flag,
 * cancel flags and a list of actions, and onCreate later reads them to assemble the views.
 * onCreate inflates the root layout, adds an optional title row with a divider, lets the subclass
 * fill the content through onCreateContentView, then adds a row of action buttons and applies the
 * cancel flags. T is the subclass type, so every setter returns it for chained calls, with an
 * unchecked cast. The close button and the action views reach the sheet through the mBottomSheet
 * field, which onCreate assigns before building any of them.
 */
package com.allavio.android.app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.dialog.helper.CUDisplayHelper;
import com.allavio.android.app.dialog.helper.CUResHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选项对话框展示 <br>
 */
public abstract class CUBottomSheetBuilder<T extends CUBottomSheetBuilder> {

    private Context mContext;
    protected String mTitle;
    protected LinearLayout mRootView;
    protected CUBottomSheet mBottomSheet;
    protected LinearLayout mActionContainer;
    /**
     * Only the HORIZONTAL value installs the overflow-shrinking layout listener in
     * onCreateHandlerBar; the container's own orientation is set to HORIZONTAL either way.
     */
    private int mActionContainerOrientation = HORIZONTAL;

    public static final int HORIZONTAL = 0;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    protected TextView mTitleView;
    protected List<CUDialogAction> mActions = new ArrayList<>();
    /**
     * The value -1 means no explicit limit, so getContentAreaMaxHeight computes one from the
     * screen height.
     */
    private int mContentAreaMaxHeight = -1;
    private ArrayList<String> params = new ArrayList<>();

    /**
     * 是否显示关闭按钮
     * */
    protected boolean isShowCloseBtn;

    public CUBottomSheetBuilder(Context context) {
        mContext = context;
    }

    /**
     * Runs last in onCreate; the root's click handler only reports the click to the analytics
     * helper, and installing it also makes the root view clickable.
     */
    private void onAfter(final CUBottomSheet bottomSheet) {
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 创建顶部分隔线类目
     * @param context
     * @param rootView
     */
    private void onCreateDriver(Context context, ViewGroup rootView){
        // The outer strip and the inner line are both 2px tall; the white strip spans the full
        // width while the coloured line inside it is inset 20dp on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
        LinearLayout pad = new LinearLayout(context);
        pad.setBackgroundColor(context.getResources().getColor(R.color.cn_config_color_white));
        pad.setLayoutParams(lp);

        View driver = new View(context);
        driver.setBackgroundColor(context.getResources().getColor(R.color.cu_config_driver));
        LinearLayout.LayoutParams lpDriver = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
        int padding = CUDisplayHelper.dp2px(mContext, 20);
        lpDriver.setMargins(padding, 0, padding, 0);
        driver.setLayoutParams(lpDriver);
        pad.addView(driver);

        rootView.addView(pad);
    }

    /**
     * 创建顶部标题区域显示
     *
     * @param context
     * @param rootView
     */
    private void onCreateTitle(Context context, ViewGroup rootView) {
        // With a null or empty title, neither the title row nor its divider is added, and
        // mTitleView keeps whatever value it had before.
        if (hasTitle()) {
            RelativeLayout titleLay = new RelativeLayout(context);
            titleLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTitleView = new TextView(context);
            mTitleView.setText(mTitle);
            CUResHelper.assignTextViewWithAttr(mTitleView, R.attr.cu_dialog_title_style);
            // The hook runs after the theme style is applied, so a subclass's changes to the view
            // override the styled values.
            onConfigTitleView(mTitleView);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mTitleView.setLayoutParams(titleParams);
            titleLay.addView(mTitleView);

            // The close icon is a 15dp square, centred vertically and aligned right with a 20dp
            // margin; it is added after the title, so it sits above it in the RelativeLayout.
            if(isShowCloseBtn){
                ImageView close = new ImageView(context);
                int width = CUDisplayHelper.dp2px(context, 15);
                RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(
                        width, width);
                imageparams.addRule(RelativeLayout.CENTER_VERTICAL);
                imageparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageparams.setMargins(0, 0, CUDisplayHelper.dp2px(context, 20), 0);
                close.setLayoutParams(imageparams);
                close.setImageDrawable(mContext.getResources().getDrawable(R.drawable.close));

                titleLay.addView(close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // mBottomSheet is assigned at the start of onCreate, so this check only
                        // matters if the listener somehow fires without a built sheet.
                        if(null != mBottomSheet){
                            mBottomSheet.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            }
            rootView.addView(titleLay);

            //添加分隔线
            onCreateDriver(context, rootView);
        }
    }

    /**
     * A null action is silently ignored, so callers can pass optional actions without checking
     * them first.
     */
    public T addAction(@Nullable CUDialogAction action) {
        if (action != null) {
            mActions.add(action);
        }
        return (T) this;
    }

    public Context getBaseContext() {
        return mContext;
    }

    protected int getContentAreaMaxHeight() {
        // Example: a 2000px screen at density 3 gives (int)(2000 × 0.85) − 300 = 1700 − 300 =
        // 1400px.
        if (mContentAreaMaxHeight == -1) {
            //默认的高度为屏幕高度的0.85倍减去100dp
            return (int) (CUDisplayHelper.getScreenHeight(mContext) * 0.85) - CUDisplayHelper.dp2px(mContext, 100);
        }
        return mContentAreaMaxHeight;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    protected boolean hasTitle() {
        return !(mTitle == null || mTitle.length() == 0);
    }

    @SuppressLint("InflateParams")
    public CUBottomSheet onCreate() {
        // The sheet is created first so that all views are built with the sheet's own context,
        // which supplies the theme attributes read by the styled lookups below.
        mBottomSheet = new CUBottomSheet(mContext);
        Context context = mBottomSheet.getContext();
        mRootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        // The content view is stored on the sheet before the title, content and action bar are
        // added to it, so those steps can already reach it through the sheet.
        mBottomSheet.mContentView = mRootView;
        onCreateTitle(context, mRootView);
        onCreateContentView(mBottomSheet, mRootView, context);
        onCreateHandlerBar(mBottomSheet, mRootView, context);
        mBottomSheet.addContentView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The cancel flags are read here, so setCancelable and setCanceledOnTouchOutSide only take
        // effect if they are called before onCreate.
        mBottomSheet.setCancelable(mCancelable);
        mBottomSheet.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        onAfter(mBottomSheet);
        return mBottomSheet;
    }

    protected abstract void onCreateContentView(CUBottomSheet dialog, ViewGroup parent, Context context);

    protected void onCreateHandlerBar(final CUBottomSheet dialog, ViewGroup rootView, Context context) {
        // With no actions, no container is created, and mActionContainer stays as it was.
        int count = mActions.size();
        if (count > 0) {
            TypedArray ta = context.obtainStyledAttributes(null, R.styleable.CUDialogActionContainerCustomDef,
                    R.attr.cu_dialog_action_container_style, 0);
            int justifyContentType = 1;
            int indexOfCustom = 0;
            int space = 0;
            // The default -1 equals LayoutParams.MATCH_PARENT, so actions fill the container
            // height unless the style sets a height.
            int actionHeight = -1;
            // Only attributes actually defined by the style appear among the indices; any that are
            // missing keep the defaults above.
            int indexCount = ta.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.CUDialogActionContainerCustomDef_cu_dialog_action_container_justify_content) {
                    justifyContentType = ta.getInteger(attr, justifyContentType);
                } else if (attr == R.styleable.CUDialogActionContainerCustomDef_cu_dialog_action_container_custom_space_index) {
                    indexOfCustom = ta.getInteger(attr, indexOfCustom);
                } else if (attr == R.styleable.CUDialogActionContainerCustomDef_cu_dialog_action_space) {
                    space = ta.getDimensionPixelSize(attr, 0);
                } else if (attr == R.styleable.CUDialogActionContainerCustomDef_cu_dialog_action_height) {
                    actionHeight = ta.getDimensionPixelSize(attr, 0);
                }
            }
            // The TypedArray must not be read after recycle, so all the values are copied into
            // locals first.
            ta.recycle();

            mActionContainer = new LinearLayout(context, null, R.attr.cu_dialog_action_container_style);
            mActionContainer.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams stackActionParams;
            int padding = CUDisplayHelper.dp2px(mContext, 10);
            mActionContainer.setPadding(padding, 0, padding, CUDisplayHelper.dp2px(mContext, 20));
            mActionContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mActionContainer.setGravity(Gravity.CENTER_HORIZONTAL);

            for (int i = 0; i < count; i++) {
                CUDialogAction action = mActions.get(i);
                stackActionParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, actionHeight);
                stackActionParams.leftMargin = space;
                stackActionParams.rightMargin = space;

                Button actionView = action.buildActionView(mBottomSheet, i);
                // 2: 自定义排列方式
                if (justifyContentType == 2
                        && mActions.size() == 1) {
                    stackActionParams.weight = 1;
                } else {
                    // Example: screen width 1080px, space 10px, padding 30px (10dp at density 3)
                    // and count 2 give (1080 − 40 − 60) / 2 = 490px per button.
                    stackActionParams.width = (CUDisplayHelper.getScreenWidth(context) - space * 4 - 2 * padding) / count;
                }

                mActionContainer.addView(actionView, stackActionParams);
            }
            if (mActionContainerOrientation == HORIZONTAL) {
                mActionContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // If the last button's right edge passes the container width, the row
                        // overflows, and every button's horizontal padding is reduced.
                        int containerWidth = right - left;
                        int actionCount = mActionContainer.getChildCount();
                        if (actionCount > 0) {
                            View lastAction = mActionContainer.getChildAt(actionCount - 1);
                            if (lastAction.getRight() > containerWidth) {
                                // The new padding is the last button's left padding minus 3dp,
                                // floored at 0; changing padding requests another layout, so the
                                // check repeats and steps down 3dp each time until the row fits or
                                // the padding reaches 0.
                                int currentPadding = Math.max(0, lastAction.getPaddingLeft() - CUDisplayHelper.dp2px(mContext, 3));
                                View child;
                                for (int i = 0; i < actionCount; i++) {
                                    child = mActionContainer.getChildAt(i);
                                    child.setPadding(currentPadding, 0, currentPadding, 0);
                                }
                            }
                        }
                    }
                });
            }

            rootView.addView(mActionContainer);
        }
    }

    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    public T setCanceledOnTouchOutSide(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    public T setShowCloseBtn(boolean isShowCloseBtn){
        this.isShowCloseBtn = isShowCloseBtn;
        return (T)this;
    }

    public T setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // A null or empty title is ignored and leaves any earlier title in place.
            mTitle = "" + title;
        }

        return (T) this;
    }

    public T addAction(int titleRes, CUDialogAction.ActionListener listener) {
        return addAction(mContext.getResources().getString(titleRes), listener);
    }

    public T addAction(CharSequence title, CUDialogAction.ActionListener listener) {
        // Uses theme 0 when no theme is given.
        return addAction(title, 0, listener);
    }

    protected void onConfigTitleView(TextView titleView) {}

    public T setTitle(int titleRes) {
        // Unlike setTitle(String), this assigns without checking, so an empty resource string
        // clears the title and hasTitle then hides the title row.
        mTitle = mContext.getResources().getString(titleRes);
        return (T) this;
    }

    public T addAction(int titleRes, int theme, CUDialogAction.ActionListener listener) {
        return addAction(mContext.getResources().getString(titleRes), theme, listener);
    }

    public T addAction(CharSequence title, int theme, CUDialogAction.ActionListener listener) {
        // This overload always creates and adds a new action, so adding the same title twice
        // produces two buttons.
        CUDialogAction action = new CUDialogAction(mContext, title, theme, listener);
        mActions.add(action);
        return (T) this;
    }

}
