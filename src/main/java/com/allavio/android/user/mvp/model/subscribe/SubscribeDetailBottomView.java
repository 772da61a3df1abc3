/*
 * Bottom bar of the subscription detail screen. Each constructor inflates the layout into the bar
 * and binds child views and click listeners. handleViewByBean fills texts and visibility from a
 * SubscribeBottomBean and keeps that bean, so clicks on the left and right buttons can report its
 * button targets to the ISubscribeDetailView set through setSubscribeDetailView. Clicks on the
 * detail title or icon call clickDetailView, and setStatusOpen swaps the detail icon. Without a
 * bean or a view, clicks only reach analytics tracking.
 */
package com.allavio.android.user.mvp.model.subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.detail.SubscribeBottomBean;
import com.allavio.android.user.mvp.view.ISubscribeDetailView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

public class SubscribeDetailBottomView extends LinearLayout implements View.OnClickListener {
    public SubscribeDetailBottomView(Context context) {
        super(context);
        initViews(context);
    }
    public SubscribeDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public SubscribeDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private TextView title1, title2;
    private EpetPriceView price1;
    private TextView price2;
    private TextView tipView, detailTitle;
    private ImageView detailIcon;
    private TextView buttonLeft, buttonRight;
    private SubscribeBottomBean subscribeBottomBean;

    private void initViews(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this bar, so the
        // findViewById calls below search this bar.
        LayoutInflater.from(context).inflate(R.layout.user_subscribe_detail_bottom_layout, this, true);
        title1 = findViewById(R.id.subscribe_detail_bottom_title1);
        price1 = findViewById(R.id.subscribe_detail_bottom_price1);
        title2 = findViewById(R.id.subscribe_detail_bottom_title2);
        price2 = findViewById(R.id.subscribe_detail_bottom_price2);
        tipView = findViewById(R.id.subscribe_detail_bottom_tip);
        detailTitle = findViewById(R.id.subscribe_detail_bottom_detail_title);
        detailIcon = findViewById(R.id.subscribe_detail_bottom_detail_icon);
        buttonLeft = findViewById(R.id.subscribe_detail_bottom_button_left);
        buttonRight = findViewById(R.id.subscribe_detail_bottom_button_right);
        // The detail title and icon share one click path in onClick.
        detailTitle.setOnClickListener(this);
        detailIcon.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
    }

    /**
     * Can be called again with a new bean. The bean is stored first, so later button clicks use
     * its targets.
     */
    public void handleViewByBean(@NonNull SubscribeBottomBean subscribeBottomBean) {
        this.subscribeBottomBean = subscribeBottomBean;
        this.title1.setText(subscribeBottomBean.getTitle1());

        // The text passed is "¥" followed by price1, so a price1 of "12.50" is passed as "¥12.50".
        // The currency sign gets its own registered style.
        this.price1.addPriceStyle("¥", R.style.user_text_size_10, 0);
        this.price1.formatText("¥" + subscribeBottomBean.getPrice1());

        this.tipView.setText(subscribeBottomBean.getTip());
        // The second title and price are hidden together only when both are empty. If only one is
        // set, both are shown and the empty one is blank.
        if (TextUtils.isEmpty(subscribeBottomBean.getTitle2()) && TextUtils.isEmpty(subscribeBottomBean.getPrice2())) {
            this.title2.setVisibility(GONE);
            this.price2.setVisibility(GONE);
        } else {
            this.title2.setVisibility(VISIBLE);
            this.price2.setVisibility(VISIBLE);
            this.title2.setText(subscribeBottomBean.getTitle2());
            this.price2.setText(subscribeBottomBean.getPrice2());
        }

        // A button is shown only when the bean has it and isShow is true. Otherwise it is GONE, so
        // it takes no layout space.
        SubscribeBottomBean.ButtonBean leftButton = subscribeBottomBean.getLeftButton();
        if (leftButton != null && leftButton.isShow()) {
            this.buttonLeft.setVisibility(VISIBLE);
            this.buttonLeft.setText(leftButton.getTitle());
        } else {
            this.buttonLeft.setVisibility(GONE);
        }

        SubscribeBottomBean.ButtonBean rightButton = subscribeBottomBean.getRightButton();
        if (rightButton != null && rightButton.isShow()) {
            this.buttonRight.setVisibility(VISIBLE);
            this.buttonRight.setText(rightButton.getTitle());
        } else {
            this.buttonRight.setVisibility(GONE);
        }
        // The detail title and icon are always shown or hidden together.
        if (subscribeBottomBean.isShowDetail()) {
            this.detailTitle.setVisibility(VISIBLE);
            this.detailIcon.setVisibility(VISIBLE);
        } else {
            this.detailTitle.setVisibility(GONE);
            this.detailIcon.setVisibility(GONE);
        }

    }


    /**
     * Title and icon clicks need only a view. Button clicks also need a stored bean and that
     * button, and then forward the button's target. The analytics call runs after the handling for
     * every click, including ones that do nothing else.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.subscribe_detail_bottom_detail_title||v.getId() == R.id.subscribe_detail_bottom_detail_icon) {
            if(subscribeDetailView!=null){
                subscribeDetailView.clickDetailView();
            }
        }else if(v.getId() == R.id.subscribe_detail_bottom_button_left){
            if(subscribeDetailView!=null&&subscribeBottomBean!=null&&subscribeBottomBean.getLeftButton()!=null){
                subscribeDetailView.clickBottomButton(subscribeBottomBean.getLeftButton().getTarget());
            }
        }else if(v.getId() == R.id.subscribe_detail_bottom_button_right){
            if(subscribeDetailView!=null&&subscribeBottomBean!=null&&subscribeBottomBean.getRightButton()!=null){
                subscribeDetailView.clickBottomButton(subscribeBottomBean.getRightButton().getTarget());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * true shows the down-red icon and false shows the up-red icon.
     */
    public void setStatusOpen(boolean status){
        if(status){
            detailIcon.setImageResource(R.drawable.common_ico_down_red);
        }else{
            detailIcon.setImageResource(R.drawable.common_ico_up_red);
        }
    }

    /**
     * Null until setSubscribeDetailView is called; clicks that need it are ignored until then.
     */
    private ISubscribeDetailView subscribeDetailView;

    public void setSubscribeDetailView(ISubscribeDetailView subscribeDetailView) {
        this.subscribeDetailView = subscribeDetailView;
    }
}
