/*
 * Builds the dialog's bottom button bar from a list of button entities. Exactly two entities
 * inflate a two-half bar, exactly one inflates a single rounded button, and any other size,
 * including null or empty, leaves the current bar as it is. Each button's click passes its entity
 * to the BottomButtonListener through clickEvent. The listener is read at click time, so a new
 * listener also applies to buttons already shown. The outer container is inflated on the first
 * successful setInfo and reused after that.
 */
package com.allavio.android.goods.widget.bottomDialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.app.base.utils.CornerBackgroundBuilder;
import com.allavio.android.app.base.widget.badeview.CornerRadiusUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.goods.listener.bottomDialog.BottomButtonListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BottomDialogBottomBarView extends LinearLayout {

    private Context context;
    private int buynum;
    /**
     * Set both by the setter and by setInfo; while null, clicks are only tracked and no button
     * event is dispatched.
     */
    private BottomButtonListener bottomButtonListener;

    public void setBottomButtonListener(BottomButtonListener bottomButtonListener) {
        this.bottomButtonListener = bottomButtonListener;
    }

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
     * Only stores the context; the container layout is inflated later, in setInfo.
     */
    public void initViews(Context context) {
        this.context = context;
    }

    /**
     * 数据赋值
     */
    public void setInfo(List<BottomDialogButtonEntity> buttonListEntities,BottomButtonListener bottomButtonListener) {
        // The listener is replaced before the size check, so it changes even when the list size
        // builds no new bar.
        this.bottomButtonListener = bottomButtonListener;
        View buttonView = null;
        // Branches on the exact list size: 2 gives the double layout, 1 the single layout, and
        // anything else leaves buttonView null.
        if (buttonListEntities != null && buttonListEntities.size() == 2) {
            //两个按键
            buttonView = LayoutInflater.from(context).inflate(R.layout.widget_bottom_dialog_button_bar_double_button, null);
            LinearLayout doubleButtonMainLayout = buttonView.findViewById(R.id.bottom_dialog_double_button_main);
            LinearLayout leftLayout = buttonView.findViewById(R.id.bottom_dialog_double_button_left_main);
            TextView leftContent = buttonView.findViewById(R.id.bottom_dialog_double_button_left_content);
            TextView leftSubtitle = buttonView.findViewById(R.id.bottom_dialog_double_button_left_subtitle);
            FrameLayout rightLayout = buttonView.findViewById(R.id.bottom_dialog_double_button_right_main);
            TextView rightContent = buttonView.findViewById(R.id.bottom_dialog_double_button_right_content);
            // Either entity may be null; that half then keeps its inflated defaults and gets no
            // background, text or click listener.
            final BottomDialogButtonEntity leftEntity = buttonListEntities.get(0);
            final BottomDialogButtonEntity rightEntity = buttonListEntities.get(1);
            if (leftEntity != null) {
                // The left and right halves get mirrored radius arrays, {22, 0, 0, 22} and {0, 22,
                // 22, 0}, with each entity's background colour.
                CornerBackgroundBuilder.create().setCornerRadii(new int[]{22, 0, 0, 22}).setBackgroundColor(leftEntity.getBg_color()).applyTo(context, leftLayout);
                // A null title or subtitle leaves that text view as inflated.
                if (leftEntity.getTitle() != null){
                    TextViewUtils.setText(leftContent,leftEntity.getTitle().getName());
                    TextViewUtils.setTextColor(leftContent,leftEntity.getTitle().getText_color());
                }
                if (leftEntity.getSub_title() != null){
                    TextViewUtils.setText(leftSubtitle,leftEntity.getSub_title().getName());
                    TextViewUtils.setTextColor(leftSubtitle,leftEntity.getSub_title().getText_color());
                }
                leftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        clickEvent(leftEntity);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Disabling the half after attaching the listener keeps the listener but stops
                // Android from dispatching its clicks, so clickEvent does not run for a disabled
                // button.
                leftLayout.setEnabled(leftEntity.getEnable());
            }
            // The right half has no subtitle view, so only its title is applied.
            if (rightEntity != null) {
                CornerBackgroundBuilder.create().setCornerRadii(new int[]{0, 22, 22, 0}).setBackgroundColor(rightEntity.getBg_color()).applyTo(context, rightLayout);
                if (rightEntity.getTitle() != null){
                    TextViewUtils.setText(rightContent,rightEntity.getTitle().getName());
                    TextViewUtils.setTextColor(rightContent,rightEntity.getTitle().getText_color());
                }
                rightLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        clickEvent(rightEntity);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                rightLayout.setEnabled(rightEntity.getEnable());
            }
        }else if (buttonListEntities != null && buttonListEntities.size() == 1){
            //一个按键
            buttonView = LayoutInflater.from(context).inflate(R.layout.widget_bottom_dialog_button_bar_single_button, null);
            LinearLayout singleButtonMainLayout = buttonView.findViewById(R.id.bottom_dialog_single_button_main);
            TextView singleButtonContentTv = buttonView.findViewById(R.id.bottom_dialog_single_button_content);
            TextView singleButtonSubtitleTv = buttonView.findViewById(R.id.bottom_dialog_single_button_subtitle);
            if (buttonListEntities.isEmpty()){
                return;
            }
            // The single entity is used without a null check, so a list holding one null element
            // fails here.
            final BottomDialogButtonEntity singleBtn = buttonListEntities.get(0);
            // Unlike the two-button bar, the 22 radius here is converted from dp to pixels with
            // dip2px before being applied.
            CornerBackgroundBuilder.create().setCornerRadius(CornerRadiusUtils.dip2px(context,22f)).setBackgroundColor(singleBtn.getBg_color()).applyTo(context,singleButtonMainLayout);
            if (singleBtn.getTitle() != null){
                TextViewUtils.setText(singleButtonContentTv,singleBtn.getTitle().getName());
                TextViewUtils.setTextColor(singleButtonContentTv,singleBtn.getTitle().getText_color());
            }
            if (singleBtn.getSub_title() != null){
                TextViewUtils.setText(singleButtonSubtitleTv,singleBtn.getSub_title().getName());
                TextViewUtils.setTextColor(singleButtonSubtitleTv,singleBtn.getSub_title().getText_color());
            }
            singleButtonMainLayout.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickEvent(singleBtn);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The enabled state is applied to each button from its entity.
            singleButtonMainLayout.setEnabled(singleBtn.getEnable());
        }
        // buttonView is null when the list size matched neither branch; the previous bar then
        // stays.
        if (buttonView != null){
            // The container layout is inflated once and reused; removeAllViews clears the
            // previous bar before the new one is added.
            FrameLayout mainLayoutFl = findViewById(R.id.fl_bottom_dialog_bottom_main);
            // On later calls findViewById finds the container inflated the first time; it is null
            // only before the first bar is built.
            if (mainLayoutFl == null) {
                View mainLayout = LayoutInflater.from(context).inflate(R.layout.widget_bottom_dialog_button_bar, this, true);
                mainLayoutFl = mainLayout.findViewById(R.id.fl_bottom_dialog_bottom_main);
            }
            mainLayoutFl.removeAllViews();
            mainLayoutFl.addView(buttonView);
        }
    }

    /**
     * 点击事件
     */
    private void clickEvent(BottomDialogButtonEntity bottomButtonEntity){
        // With no listener the click does nothing beyond the tracking call in the caller.
        if (bottomButtonListener != null){
            bottomButtonListener.buttonEvent(bottomButtonEntity);
        }
    }

}
