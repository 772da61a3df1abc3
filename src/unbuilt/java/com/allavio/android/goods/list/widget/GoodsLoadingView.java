/*
 * A status panel for the goods list with three looks: request failed, no network and no data.
 * setLoadStatus picks one, and each look sets an image and which of the bottom button area, the
 * suggestion block and the network-settings button are visible. The retry button forwards to an
 * optional GoodsLoadingListener, and the check-network button opens the system settings screen.
 * setRecommendWordsData fills the suggestion block with a four-column grid of tappable words. All
 * views are looked up once in initViews, which every constructor calls.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.goods.R;
import com.allavio.android.goods.list.adapter.GoodsListStringAdapterForGoods;
import com.allavio.android.goods.list.entity.template.StringEntity;
import com.allavio.android.goods.listener.SearchKeyClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsLoadingView extends LinearLayout implements View.OnClickListener {


    public GoodsLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private TextView loadingText = null;

    private TextView loadingButton = null;
    private ImageView loadingImage = null;

    public void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.goods_loading_layout, this, true);
        loadingText = (TextView) findViewById(R.id.loading_text);
        loadingButton = (TextView) findViewById(R.id.loading_button);
        // These fields are declared further down the class. Each lookup is expected to succeed,
        // because the click handling and the status methods use the results without null checks.
        inspectionButton = (TextView) findViewById(R.id.inspection_button);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        noDataLayout = findViewById(R.id.noDataLayout);
        buttomLyout = findViewById(R.id.buttomLyout);
        noDatatitle = (TextView) findViewById(R.id.title);
        recyclerview = (MyRecyclerView) findViewById(R.id.recyclerview);
        inspectionButton.setOnClickListener(this);
        loadingButton.setOnClickListener(this);
    }

    /**
     * Sets both texts exactly as given, with no fallback for empty values, unlike setLoadingText.
     */
    public void setLoadingInfoText(String loadingTipsText, String buttonText) {
        this.loadingText.setText(loadingTipsText);
        this.loadingButton.setText(buttonText);
    }

    public void setLoadingText(String loadingText) {
        // Null or empty falls back to a default failure message. The text is then parsed as HTML,
        // so markup in it is rendered and not shown literally.
        if (TextUtils.isEmpty(loadingText)) {
            loadingText = "伙伴，网络请求失败";
        }
        this.loadingText.setText(Html.fromHtml(loadingText));
    }

    private TextView inspectionButton = null;//检查网络

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.loading_button) {//触发重试
            if (loadingListener != null) {
                loadingListener.buttonClick();
            }
        } else if (v.getId() == R.id.inspection_button) {//检查网络
            // Opens the general system settings screen, started from this view's context.
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            getContext().startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setLoadStatus(LoadingEnum loadingEnum) {
        // Each case sets the same four things (bottom area, suggestion block, settings button and
        // image), so the last call fully decides the look whatever state came before.
        switch (loadingEnum) {
            case FAILURE:
                loadFailure();
                break;
            case NO_INTERNET:
                noInternet();
                break;
            case NO_DATA:
                noData();
                break;
        }
    }


    /**
     * 设置空界面
     */
    private void noData() {
        // The no-data look hides the retry area and shows the suggestion block instead.
        buttomLyout.setVisibility(GONE);
        noDataLayout.setVisibility(VISIBLE);
        inspectionButton.setVisibility(GONE);
        loadingImage.setImageResource(R.drawable.default_empty_data);
    }

    /**
     * 设置无网络界面
     */
    private void noInternet() {
        buttomLyout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        // Only the no-network look shows the check-network button; the failure look shows the
        // retry area alone.
        inspectionButton.setVisibility(VISIBLE);
        loadingImage.setImageResource(R.drawable.default_net_error);
    }

    /**
     * 加载失败的处理部分
     */
    private void loadFailure() {
        buttomLyout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        inspectionButton.setVisibility(GONE);
        loadingImage.setImageResource(R.drawable.default_request_fail);
    }

    private View noDataLayout, buttomLyout;//无数据界面
    private TextView noDatatitle;//推荐词标题
    private MyRecyclerView recyclerview;//推荐词列表

    /**
     * 推荐词
     *
     * @param flag
     */
    public void needShowSuggestView(boolean flag) {
        // Toggles only the suggestion block. setLoadStatus also sets this visibility, so whichever
        // of the two runs later wins.
        noDataLayout.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * 添加推荐的词语
     *
     * @param recommendWords
     * @param onWordClickListener
     */
    public void setRecommendWordsData(List<String> recommendWords, SearchKeyClickListener onWordClickListener) {
        // A null list hides the title and leaves any earlier adapter in place. An empty but
        // non-null list still shows the title, above an empty grid.
        if (null != recommendWords) {
            List<StringEntity> list = new ArrayList<>();
            for (String item : recommendWords) {
                list.add(new StringEntity(item));
            }
            noDatatitle.setVisibility(VISIBLE);
            noDatatitle.setText("没有更多商品，换个词搜搜");
            // Each call builds a new layout manager and adapter with four words per row, and turns
            // nested scrolling off for the grid.
            recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(new GoodsListStringAdapterForGoods(list, R.layout.item_goods_list_key_item_layout, onWordClickListener));
        } else {
            noDatatitle.setVisibility(GONE);
        }
    }

    private GoodsLoadingListener loadingListener = null;

    public void setLoadingListener(GoodsLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }


    public enum LoadingEnum {
        NO_INTERNET, NO_DATA, FAILURE
    }

    public interface GoodsLoadingListener {
        void buttonClick();
    }

}
