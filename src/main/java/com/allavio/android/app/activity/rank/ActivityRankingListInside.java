/*
 * Shows a ranking list, chosen by an id from the intent, in a RecyclerView, and fades the toolbar
 * header from transparent to opaque white as the list scrolls. onCreate binds the views, attaches
 * the scroll listener and sends the request. ResultSucceed parses the response into a lazily
 * created RankListManager, builds a new adapter from it and sets the analytics page tag. On each
 * scroll the vertical offset is estimated and mapped over the first 100 units to an alpha. That
 * alpha is applied to the header background and the status bar, and it also switches the back icon
 * and the title text.
 */
package com.allavio.android.app.activity.rank;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.adapter.rank.AdapterRankListInside;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.home.listener.RecyclerViewOnScollerListener;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.analytics.RankListManager;

import org.json.JSONObject;

import app.util.ColorUtils2;

@Route(path = "rank")
public class ActivityRankingListInside extends BaseActivity implements RecyclerViewOnScollerListener {

    /**
     * Request code passed to XHttpUtils so that ResultSucceed can tell this response apart from
     * others.
     */
    private final int RANK_DATAS_CODE = 0x01;

    private int[] mRgb;// 头部背景颜色

    private MyRecyclerView recyclerView;
    private MyTextView title;//标題

    private AdapterRankListInside adapter;

    private RankListManager manager;
    /**
     * The default "1" is replaced in onCreate by the "param" extra, which is null when the intent
     * lacks it.
     */
    private String rlid = "1";//榜单列表ID
    private static final int maxDistance = 100;//头部渐变距离

    private RelativeLayout headLayout;//头部背景

    private int mStateBarColor;

    private MyImageView image;//返回按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list_inside_layout);
        setTitle("E宠榜单页");
        setAcTitle("E宠榜单页");
        rlid = getIntent().getStringExtra("param");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // White colour components; makeColor pairs them with a changing alpha, so the header goes
        // from transparent white to opaque white.
        mRgb = ColorUtils2.toRgbArray("#ffffff");
        title = findViewById(R.id.head_tag_textview_id);
        recyclerView = findViewById(R.id.activity_rank_list_inside_recyclerview);
        headLayout = findViewById(R.id.toolbar);
        image = findViewById(R.id.head_tag_back);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                changeLayoutAlpha();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        httpGetRankDatas();
    }

    /**
     * Three cases: no scroll gives a transparent header with a white icon; a distance of 1..100
     * scales linearly; beyond 100 gives an opaque header with the title shown. Example: a distance
     * of 50 gives a ratio of 0.5 and an alpha of 127.5, which is truncated to 127 later.
     */
    private void changeLayoutAlpha() {
        int sCollYDistance = getSCollYDistance();
        if (sCollYDistance <= 0) {
            //设置布局为透明
            changeColorAndAlpha(0, 0, getTaskId());
            onRefreshChangeAlpha(0, 0);
        } else {
            if (sCollYDistance > 0 && sCollYDistance <= maxDistance) {
                float deltY = sCollYDistance;
                float radio = deltY / maxDistance;
                float alpha = 255 * radio;
                float alpha1 = radio;
                changeColorAndAlpha(alpha, alpha1, getTaskId());
                // type 0 keeps the title text empty while the header is only partly opaque.
                onRefreshChangeAlpha(alpha, 0);
            } else {
                //设置布局为不透明
                changeColorAndAlpha(255, 1, getTaskId());
                // type 1 is the only case in which onRefreshChangeAlpha fills in the head title.
                onRefreshChangeAlpha(255, 1);
            }

        }
    }

    //获取滑动的距离
    private int getSCollYDistance() {
        // The cast requires the RecyclerView to use a LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemPosition = lm.findFirstVisibleItemPosition();
        View itemView = lm.findViewByPosition(itemPosition);
        // With no laid-out first item, for example an empty list, the offset is treated as zero,
        // so the header stays transparent.
        if (itemView == null) {
            return 0;
        }
        int itemHeight = itemView.getHeight();
        // Estimates the offset by assuming every earlier item is as tall as the first visible one.
        // Example: position 2, height 300 and top -40 give 2*300 + 40 = 640.
        return itemPosition * itemHeight - itemView.getTop();
    }


    /**
     * 获取榜单数据
     */
    private void httpGetRankDatas() {
        // The response comes back through ResultSucceed with RANK_DATAS_CODE.
        XHttpUtils util = new XHttpUtils(RANK_DATAS_CODE, this, this);
        util.addPara("rlid", rlid);
        util.send("/activity/ranking/rankList.html?do=GetCommonList");
    }


    @Override
    public void ResultSucceed(JSONObject object, int Code, Object... args) {
        super.ResultSucceed(object, Code, args);
        switch (Code) {
            case RANK_DATAS_CODE:
                getManager().parse(object);
                // A new adapter is built on every response from the items, head info and recommend
                // count just parsed.
                adapter = new AdapterRankListInside(getManager().getItems(), getManager().getHeadInfo(), getManager().getRecommendCount());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (object.has("data")) {
                    // The "sensor" object under "data" becomes the analytics page tag.
                    setEpetPageTag(object.optJSONObject("data").optJSONObject("sensor"));
                }
                break;
        }
    }

    @Override
    public void moveToLayout(boolean isVisible) {

    }

    @Override
    public void onScroll(float firstCompletelyVisibleItemHeight, float computeVerticalScrollOffset) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    /**
     * Created on first use, so calls made before any response still get a manager.
     */
    private RankListManager getManager() {
        if (manager == null) {
            manager = new RankListManager("1");
        }
        return manager;
    }

    @Override
    public void onRefreshChangeAlpha(float alpha, int type) {
        if (alpha >= 0) {
            // withAlpha takes an int from 0 to 255, so the float alpha is truncated.
            ColorStateList colorStateList = this.title.getTextColors();
            title.setTextColor(colorStateList.withAlpha((int) alpha));
        }
        // At zero alpha the header is transparent, so a white back icon and an empty white title
        // are used. Otherwise a black icon and #333333 text are used, and the title appears only
        // when type is 1.
        if (alpha == 0) {
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(R.drawable.icon_top_white_back);
            title.setTextColor(Color.parseColor("#ffffff"));
            title.setText("");
        } else {
            image.setImageResource(R.drawable.icon_top_black_back);
            if (type == 1) {
                title.setText(getManager().getHeadInfo().getHead_title());
            } else {
                title.setText("");
            }
            title.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void changeColorAndAlpha(float alpha, float offsetAlpa, int taskId) {
        // Truncates the scroll alpha, for example 127.5 to 127, before it is combined with the
        // white components.
        int newAlpha = (int) alpha;
        int newColor = ColorUtils2.makeColor(newAlpha, mRgb);
        //设置背景及StateBar颜色
        headLayout.setBackgroundColor(newColor);
        mStateBarColor = newColor;
        // The status bar colour is only changed on API 24 and above; the header background is
        // updated on every version.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarUtil.setStatusBarColor(this, newColor);
            setStateBarAlpha(newAlpha);
        }
    }

    private void setStateBarAlpha(int alpha) {
        // Passes true as soon as any white shows behind the status bar, and false only at full
        // transparency.
        if (alpha > 0) {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        }
    }

    @Override
    public void sharedAppViewScreen() {
        // The page view is reported only after the manager holds parsed data.
        if (getManager().hasData()) {
            super.sharedAppViewScreen();
        }
    }
}
