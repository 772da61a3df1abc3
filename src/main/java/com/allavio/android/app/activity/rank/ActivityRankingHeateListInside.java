/*
 * Shows a ranking list whose header bar fades from transparent to white as the list scrolls.
 * onCreate reads the list id from the intent extra "param", and initViews wires the views and the
 * scroll listener and sends the request. ResultSucceed parses the reply into the manager and
 * builds a new adapter from it. On each scroll, the offset from getSCollYDistance is turned into
 * an alpha from 0 to 255 over the first 100 pixels. changeColorAndAlpha applies that alpha to the
 * header and the status bar, and onRefreshChangeAlpha uses it to swap the back icon, the title
 * text and its colour. sharedAppViewScreen reports a page view only once the manager holds data.
 */
package com.allavio.android.app.activity.rank;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.rank.AdapterRankHeateListInside;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.util.ColorUtils2;
import app.analytics.RankListManager;
import com.allavio.android.home.listener.RecyclerViewOnScollerListener;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

@Route(path = "rankHeat")
public class ActivityRankingHeateListInside extends BaseActivity implements RecyclerViewOnScollerListener {
    /**
     * Request code matched in ResultSucceed.
     */
    private final int RANK_DATAS_CODE = 1;
    private RankListManager manager;
    private MyRecyclerView recyclerView;
    private AdapterRankHeateListInside adapter;

    /**
     * Last header colour, also applied to the status bar.
     */
    private int mStateBarColor;
    private RelativeLayout headLayout;
    private MyTextView title;
    private MyImageView image;
    /**
     * Scroll offset, in pixels, over which the header goes from transparent to fully opaque.
     */
    private static final int maxDistance = 100; //开始变色渐深的高度
    private String rlid = "1";
    /**
     * RGB parts of white, combined with the current alpha by ColorUtils2.makeColor.
     */
    private int[] mRgb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list_inside_layout);
        setTitle("E宠榜单页");
        setAcTitle("E宠榜单页");
        // Replaces the default "1" and is later sent as the rlid parameter.
        rlid = getIntent().getStringExtra("param");
        initViews();
    }


    @Override
    public void initViews() {
        super.initViews();
        mRgb = ColorUtils2.toRgbArray("#ffffff");
        title = findViewById(R.id.rank_head_title);
        title.setText("E宠榜单");
        recyclerView = findViewById(R.id.rank_recyclerview);
        headLayout = (RelativeLayout) findViewById(R.id.rank_head_layout);
        image = findViewById(R.id.rank_back);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRankingHeateListInside.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only onScrolled does work; each call recomputes the offset from the layout instead of
        // summing dy.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                changeLayoutAlpha();
            }
        });
        httpGetRankDatas();
    }

    /**
     * Example: an offset of 50 gives scale 0.5 and alpha 127.5, which becomes 127 when
     * changeColorAndAlpha casts it. An offset of 0 or less gives alpha 0, and anything above 100
     * gives alpha 255 with scale 1. onRefreshChangeAlpha is passed 0 as scrollDy in all three
     * branches.
     */
    private void changeLayoutAlpha() {
        float alpha;
        int sCollYDistance = getSCollYDistance();
        //根据当前滑动距离,设置最新的颜色
        if (sCollYDistance <= 0) {
            alpha = 0;
            changeColorAndAlpha(alpha, 0, getTaskId());
            onRefreshChangeAlpha(alpha, 0);
        } else if (sCollYDistance > 0 && sCollYDistance <= maxDistance) {
            float scale = (float) sCollYDistance / maxDistance;
            alpha = (255 * scale);
            changeColorAndAlpha(alpha, scale, getTaskId());
            onRefreshChangeAlpha(alpha, 0);
        } else {
            changeColorAndAlpha(255, 1, getTaskId());
            onRefreshChangeAlpha(255, 0);
        }
    }

    /**
     * Estimates the offset as if every row had the first visible row's height. Position 3 with
     * height 200 and top -40 gives 3*200+40=640. Returns 0 when no view is found at that position,
     * as with an empty list.
     */
    private int getSCollYDistance() {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = llm.findFirstVisibleItemPosition();
        View firstVisibleView = llm.findViewByPosition(firstVisiblePosition);
        if (firstVisibleView != null) {
            return firstVisiblePosition * firstVisibleView.getHeight() - firstVisibleView.getTop();
        }
        return 0;
    }

    private RankListManager getManager() {
        if (manager == null) {
            // Created on first use, so ResultSucceed and sharedAppViewScreen can reach it at any
            // time.
            manager = new RankListManager("2");
        }
        return manager;
    }

    /**
     * 请求E宠榜单数据
     */
    private void httpGetRankDatas() {
        XHttpUtils utils = new XHttpUtils(RANK_DATAS_CODE, this, this);
        utils.addPara("rlid", rlid);
        // The request path carries do=GetHeateList, and the list id is added as a parameter.
        utils.send("/activity/ranking/rankList.html?do=GetHeateList");
    }

    /**
     * 在请求到数据的时候的回调方法
     *
     * @param result    服务器返回的json对象
     * @param opearnid  本次请求的标示
     * @param subObject 除了默认传递json之外的其他参数
     */
    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... subObject) {
        super.ResultSucceed(result, opearnid, subObject);
        if (opearnid == RANK_DATAS_CODE) {
            getManager().parse(result);
            // A new adapter is built after each successful reply, using what parse just stored.
            adapter = new AdapterRankHeateListInside(getManager().getItems(), getManager().getHeadInfo(), getManager().getRecommendCount());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The sensor object is passed on only when the reply has a "data" object.
            if (result.has("data")) {
                JSONObject data = result.optJSONObject("data");
                setEpetPageTag(data.optJSONObject("sensor"));
            }
        }
    }

    /**
     * Left empty; header changes are driven by the RecyclerView scroll listener instead.
     */
    @Override
    public void onScroll(float xDistance, float yDistance) {

    }

    @Override
    public void moveToLayout(boolean move) {

    }

    @Override
    public void changeColorAndAlpha(float alpha, float scrollDy, int taskId) {
        // The same alpha-applied colour is used for the header background and the status bar.
        headLayout.setBackgroundColor(ColorUtils2.makeColor((int) alpha, mRgb));
        mStateBarColor = ColorUtils2.makeColor((int) alpha, mRgb);
        // The status bar is recoloured only on Android N and above; older versions change only the
        // header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarUtil.setStatusBarColor(this, mStateBarColor);
            setStateBarAlpha((int) alpha);
        }

    }

    @Override
    public void onRefreshChangeAlpha(float alpha, int scrollDy) {
        if (alpha >= 0) {
            title.setTextColor(title.getTextColors().withAlpha((int) alpha));
        }
        // At alpha 0 the header is transparent, so a white back icon and the fixed title in white
        // are used. Any higher alpha switches to the black icon and to the manager's head title in
        // dark grey.
        if (alpha == 0) {
            Glide.with(this).load(R.drawable.icon_rank_write_back).into(image);
            title.setText("E宠榜单");
            title.setTextColor(Color.parseColor("#ffffff"));
        } else {
            Glide.with(this).load(R.drawable.icon_rank_black_back).into(image);
            // Head info comes from the manager, filled by parse in ResultSucceed.
            title.setText(getManager().getHeadInfo().getHead_title());
            title.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    /**
     * set statusbar alpha
     *
     * @param alphaValue 0 ~ 255
     */
    private void setStateBarAlpha(int alphaValue) {
        // Any alpha above 0 turns the dark status bar theme on, and 0 turns it off.
        if (alphaValue > 0) {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        }
    }

    @Override
    public void sharedAppViewScreen() {
        //当列表无数据的时候认为没有进入本页面
        if (!getManager().hasData()) {
            return;
        } else {
            super.sharedAppViewScreen();
        }
    }
}
