/*
 * Builds the bottom action bar of the bottom sheet from a list of button entities, using one
 * layout for exactly two buttons and another for exactly one. setInfo inflates the chosen layout
 * without a parent, applies each button's background colour, title, subtitle and enabled state,
 * and routes taps through clickEvent. It then clears this view and inflates a wrapper layout whose
 * frame receives the built bar. Click handlers read the listener field when tapped, so the latest
 * listener set by either setter receives each tapped button's entity. A null list or any other
 * size leaves the current bar as it is.
 */
package com.allavio.android.app.goods.widget.bottomDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dimen.DimenUtils;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.app.goods.listener.bottomDialog.BottomButtonListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.BackgroundDrawableHelper;
import app.util.TextViewUtils;

/**
 * 商品底部浮窗的底部button按钮
 */
public class BottomDialogBottomBarView extends LinearLayout {
    /**
     * Used by setInfo for inflating and for the background builder; assigned only in initViews.
     */
    private Context context;


    private int buynum;

    /**
     * Shared by all button handlers and read at tap time, so replacing it also redirects taps on
     * buttons that are already built.
     */
    private BottomButtonListener bottomButtonListener;


    public BottomDialogBottomBarView(Context context) {
        super(context);
        initViews(context);
    }

    public BottomDialogBottomBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomDialogBottomBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Only stores the context; no children exist until setInfo builds the bar.
     */
    public void initViews(Context context) {
        this.context = context;
    }

    public void setBottomButtonListener(BottomButtonListener bottomButtonlistener) {
        this.bottomButtonListener = bottomButtonlistener;
    }

    /**
     * With no listener a tap is ignored, apart from the analytics call made by each handler.
     */
    private void clickEvent(BottomDialogButtonEntity clickButton) {
        if (bottomButtonListener != null) {
            bottomButtonListener.buttonEvent(clickButton);
        }
    }

    /**
     * 动态设置底部按钮
     * @param list 按钮列表
     */
    public void setInfo(List<BottomDialogButtonEntity> list, BottomButtonListener bottomButtonListener) {
        // Overwritten even with null, which turns later taps into no-ops until a listener is set
        // again.
        this.bottomButtonListener = bottomButtonListener;
        View view = null;
        if (list != null && list.size() == 2) {
            // Inflated with a null parent so it can be added to the wrapper frame later; with no
            // parent, the layout params on the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.widget_bottom_dialog_button_bar_double_button, null);
            LinearLayout main = view.findViewById(R.id.bottom_dialog_double_button_main);
            LinearLayout left_main = view.findViewById(R.id.bottom_dialog_double_button_left_main);
            TextView left_content = view.findViewById(R.id.bottom_dialog_double_button_left_content);
            TextView left_subtitle = view.findViewById(R.id.bottom_dialog_double_button_left_subtitle);

            FrameLayout right_main = view.findViewById(R.id.bottom_dialog_double_button_right_main);
            TextView right_content = view.findViewById(R.id.bottom_dialog_double_button_right_content);
            // Index 0 is the left button and index 1 the right. A null entry skips all setup for
            // its side, so that half keeps the layout's default look and has no click handler.
            final BottomDialogButtonEntity leftButton = list.get(0);
            final BottomDialogButtonEntity rightButton = list.get(1);

            if (leftButton != null) {
                //主要色块背景
                BackgroundDrawableHelper.newBuilder()
                        .setCornerRadii(new int[]{22, 0, 0, 22})
                        .setSolidColor(leftButton.getBg_color())
                        .apply(context, left_main);

                // A missing title or subtitle leaves that text view with its layout default.
                if (leftButton.getTitle() != null) {
                    TextViewUtils.setText(left_content, leftButton.getTitle().getName());
                    TextViewUtils.setTextColor(left_content, leftButton.getTitle().getText_color());
                }

                if (leftButton.getSub_title() != null) {
                    TextViewUtils.setText(left_subtitle, leftButton.getSub_title().getName());
                    TextViewUtils.setTextColor(left_subtitle, leftButton.getSub_title().getText_color());
                }

                // The handler captures the final entity, so it passes the exact button it was
                // built for.
                left_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        clickEvent(leftButton);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // A disabled view does not deliver clicks, so a button with enable false never
                // reaches clickEvent.
                left_main.setEnabled(leftButton.getEnable());
            }

            // The right button has no subtitle view, so any sub_title on that entity is not shown.
            if (rightButton != null) {
                BackgroundDrawableHelper.newBuilder()
                        .setCornerRadii(new int[]{0, 22, 22, 0})
                        .setSolidColor(rightButton.getBg_color())
                        .apply(context, right_main);

                if (rightButton.getTitle() != null) {
                    TextViewUtils.setText(right_content, rightButton.getTitle().getName());
                    TextViewUtils.setTextColor(right_content, rightButton.getTitle().getText_color());
                }

                right_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        clickEvent(rightButton);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                right_main.setEnabled(rightButton.getEnable());
            }
        } else if (list != null && list.size() == 1) {
            // The single-button layout also has a subtitle; its background is built with a 22dp
            // radius converted to pixels.
            view = LayoutInflater.from(context).inflate(R.layout.widget_bottom_dialog_button_bar_single_button, null);
            LinearLayout main = view.findViewById(R.id.bottom_dialog_single_button_main);
            TextView content = view.findViewById(R.id.bottom_dialog_single_button_content);
            TextView subTitle = view.findViewById(R.id.bottom_dialog_single_button_subtitle);

            if (list.isEmpty()) {
                return;
            }
            final BottomDialogButtonEntity singleButton = list.get(0);

            //第一个背景色块
            BackgroundDrawableHelper.newBuilder()
                    .setCornerRadius(DimenUtils.dip2px(context, 22.0F))
                    .setSolidColor(singleButton.getBg_color())
                    .apply(context, main);


            if (singleButton.getTitle() != null) {
                TextViewUtils.setText(content, singleButton.getTitle().getName());
                TextViewUtils.setTextColor(content, singleButton.getTitle().getText_color());
            }
            if (singleButton.getSub_title() != null) {
                TextViewUtils.setText(subTitle, singleButton.getSub_title().getName());
                TextViewUtils.setTextColor(subTitle, singleButton.getSub_title().getText_color());
            }

            // Same routing as the double layout: entity to the listener, then the tap is reported
            // to analytics.
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickEvent(singleButton);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            main.setEnabled(singleButton.getEnable());
        }

        // view stays null for a null list or a size other than 1 or 2, so the previous bar is
        // kept.
        if (view != null) {

            // Clearing first stops repeated setInfo calls from stacking wrappers inside this view.
            removeAllViews();
            // attachToRoot true adds the wrapper to this view and returns this view, so the frame
            // lookup searches the new wrapper.
            View bottom_main = LayoutInflater.from(context).inflate(R.layout.widget_bottom_dialog_button_bar, this, true);
            FrameLayout fl_bottom_dialog_bottom_main = bottom_main.findViewById(R.id.fl_bottom_dialog_bottom_main);

            // Clears anything already in the wrapper frame so that only the new bar appears in it.
            fl_bottom_dialog_bottom_main.removeAllViews();
            fl_bottom_dialog_bottom_main.addView(view);
        }
    }


}
