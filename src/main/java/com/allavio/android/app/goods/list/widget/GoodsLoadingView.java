/*
 * A status panel shown in place of a goods list when there is no network, no data or a failed
 * request. setLoadStatus switches among these three states by changing the image and toggling the
 * bottom button area, the suggestion area and the settings button. The texts, the retry listener
 * and the recommended search words are set through separate calls. The retry button calls the
 * listener, the settings button opens the system settings screen, and both taps are then tracked.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.adapter.GoodsListStringAdapterForGoods;
import com.allavio.android.app.goods.list.entity.template.StringEntity;
import com.allavio.android.app.goods.listener.SearchKeyClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于配置加载信息，状态等。
 */
public class GoodsLoadingView extends LinearLayout implements View.OnClickListener {
    private TextView loadingText = null; //文本描述
    private TextView loadingButton = null; //加载按钮
    private TextView inspectionButton = null; //打开系统设置的按钮
    private ImageView loadingImage = null; //图片
    /**
     * Suggestion area; shown only by the NO_DATA state or by needShowSuggestView.
     */
    private View noDataLayout;
    private TextView noDatatitle;

    public void needShowSuggestView(boolean isNeed) {
        // setLoadStatus also sets this area, so call this method after it to override the state's
        // choice.
        noDataLayout.setVisibility(isNeed ? View.VISIBLE : View.GONE);
    }

    private MyRecyclerView recyclerview = null;
    /**
     * Container for the retry and settings buttons.
     */
    private View buttomLyout;

    public GoodsLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 加载按钮事件处理
     */
    public interface GoodsLoadingListener {
        void buttonClick();//点击事件
    }

    /**
     * Optional; a retry tap with no listener is only tracked.
     */
    private GoodsLoadingListener loadingListener = null;

    /**
     * 加载状态更改外部控制状态。三个状态
     */
    public enum LoadingEnum {
        /**
         * setLoadStatus handles all three values.
         */
        NO_INTERNET, NO_DATA, FAILURE;
    }

    /**
     * 无网络的提示
     */
    private void noInternet() {
        // Offline: the button area and the settings button are shown, and the suggestions are
        // hidden.
        loadingImage.setImageResource(R.drawable.default_net_error);
        buttomLyout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        inspectionButton.setVisibility(View.VISIBLE);
    }

    /**
     * 没有数据提示
     */
    private void noData() {
        // No data: only the suggestion area is shown; the button area and the settings button are
        // hidden.
        loadingImage.setImageResource(R.drawable.default_empty_data);
        buttomLyout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        inspectionButton.setVisibility(View.GONE);
    }

    /**
     * 加载失败提示
     */
    private void loadFailure() {
        // Failure: the button area is shown for retry, but the settings button stays hidden.
        loadingImage.setImageResource(R.drawable.default_request_fail);
        buttomLyout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        inspectionButton.setVisibility(View.GONE);
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    public void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this layout, so the lookups below find the inflated children under it.
        inflater.inflate(R.layout.goods_loading_layout, this, true);
        loadingText = findViewById(R.id.loading_text);
        loadingButton = findViewById(R.id.loading_button);
        inspectionButton = findViewById(R.id.inspection_button);
        loadingImage = findViewById(R.id.loading_image);
        noDataLayout = findViewById(R.id.noDataLayout);
        buttomLyout = findViewById(R.id.buttomLyout);
        noDatatitle = findViewById(R.id.title);
        recyclerview = findViewById(R.id.recyclerview);
        // Only these two buttons are clickable here; taps on suggestion words go to the listener
        // given with the words.
        inspectionButton.setOnClickListener(this);
        loadingButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.loading_button) {
            if (loadingListener != null) {
                loadingListener.buttonClick();
            }

        } else if (v.getId() == R.id.inspection_button) {
            //设置跳转到系统设置页面
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            // Opens the general system settings screen using this view's context.
            getContext().startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置状态
     *
     * @param loadEnum
     */
    public void setLoadStatus(LoadingEnum loadEnum) {
        switch (loadEnum) {
            case FAILURE:
                loadFailure();
                break;
            case NO_DATA:
                noData();
                break;
            case NO_INTERNET:
                noInternet();
                break;
        }
    }

    /**
     * 设置文本信息
     *
     * @param loadingText
     * @param buttonText
     */
    public void setLoadingInfoText(String loadingText, String buttonText) {
        // Plain text with no HTML parsing, unlike setLoadingText, which also sets the button
        // label.
        this.loadingText.setText(loadingText);
        this.loadingButton.setText(buttonText);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setLoadingListener(GoodsLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * 设置：加载失败时，通过此分支展示内容信息
     *
     * @param loadingText String
     */
    public void setLoadingText(String loadingText) {
        // null or empty input falls back to a default failure message; the text is then parsed as
        // HTML, so markup in it is rendered rather than shown.
        if (TextUtils.isEmpty(loadingText)) {
            loadingText = "伙伴，网络请求失败";
        }
        this.loadingText.setText(Html.fromHtml(loadingText));
    }

    /**
     * 设置推荐词
     *
     * @param recommendWords
     * @param searchKeyClickListener
     */
    public void setRecommendWordsData(List<String> recommendWords, SearchKeyClickListener searchKeyClickListener) {
        // null hides the title and leaves any earlier grid in place; an empty list still shows the
        // title above an empty grid.
        if (recommendWords != null) {
            // Each word is wrapped in a StringEntity, the item type the adapter takes.
            List entityList = new ArrayList<>();
            for (String str : recommendWords) {
                entityList.add(new StringEntity(str));
            }
            noDatatitle.setVisibility(VISIBLE);
            noDatatitle.setText("没有更多商品，换个词搜搜");
            // Four words per row; nested scrolling is off so the grid scrolls with its parent
            // instead of on its own.
            recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(new GoodsListStringAdapterForGoods(entityList, R.layout.item_goods_list_key_item_layout, searchKeyClickListener));
        } else {
            noDatatitle.setVisibility(GONE);
        }
    }

    /**
     * 构造
     *
     * @param context
     * @param attrs
     */
    public GoodsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 构造
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public GoodsLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


}
