/*
 * Shows one user's personal home page as a pull-to-refresh list. The user id comes from the
 * launching intent, and each load posts the uid and the page number to the user-info endpoint. A
 * successful reply is stored in ManagerAdorableClawUnion, and then the header and the list are
 * redrawn from it. initViews must run before any request, because it builds the list, adapter and
 * header views that loadUI and the click handler write into. Pulling down restarts at page 1 and
 * pulling up asks for the next page; both, like the first load, go through setRefresh and
 * httpInitData.
 */
package com.allavio.android.app.activity.adorableclawunion;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.adapter.adorableclawunion.AdapterAdorableClawUnionList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.adorableclawunion.EntityDataColumn;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfo;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfoRole;
import com.allavio.android.app.manager.adorableclawunion.ManagerAdorableClawUnion;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import app.image.GlideImageLoader2;

import org.json.JSONObject;

import app.util.ViewUtils2;
import app.util.LogUtils2;

/**
 * 萌爪联盟：个人主页
 */
@Route(path = "mengzhua_personhome")
public class AdorableClawUnionListActivity extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * User id read from the intent extra "uid" in onCreate and sent with every request; nothing
     * here changes it afterwards.
     */
    private String uid;
    private AdapterAdorableClawUnionList adapter;
    private ManagerAdorableClawUnion manager;
    /**
     * Header views bound in loadHeadView; they are only filled by loadUI after a successful
     * response.
     */
    private TextView tvColumnTitle,tvColumnCount,tvRole1,tvRole2,tvRole3,tvRole4,tvRole5,tvUserName;
    private ImageView imgColumnIcon,imgBackground;
    private CirCularImage userInfoImage;

    /**
     * Request code given to XHttpUtils; ResultSucceed only parses a response whose statusCode
     * equals this value.
     */
    private final int GET_ADORABLE_CLAW_UNION_CODE=1;
    private boolean isFrist=true;

    public AdorableClawUnionListActivity()
    {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容区域显示
        setContentViews(R.layout.activity_listview);
        //设置标题
        setAcTitle("小萌书");
        setPagePam("个人主页");
        //获取用户ID
        uid=getIntent().getStringExtra("uid");
        // Views and adapter must exist before the first request, because its response handler
        // writes into them.
        initViews();
        // true shows the loading view before the first fetch; pull-down refreshes pass false
        // instead.
        setRefresh(true);
    }

    private void loadHeadView(){
        // Inflated without a parent and added as a list header, so it scrolls with the items and
        // takes a list position ahead of them.
        View head= LayoutInflater.from(this).inflate(R.layout.head_personal_center,null);
        imgBackground=head.findViewById(R.id.img_background);
        userInfoImage=head.findViewById(R.id.img_icon);
        tvUserName=head.findViewById(R.id.tv_username);
        tvRole1=head.findViewById(R.id.tv_role_1);
        tvRole2=head.findViewById(R.id.tv_role_2);
        tvRole3=head.findViewById(R.id.tv_role_3);
        tvRole4=head.findViewById(R.id.tv_role_4);
        tvRole5=head.findViewById(R.id.tv_role_5);
        imgColumnIcon=head.findViewById(R.id.img_icon_column);
        tvColumnTitle=head.findViewById(R.id.tv_column_title);
        tvColumnCount=head.findViewById(R.id.tv_page_count);

        listView.getRefreshableView().addHeaderView(head);
    }

    private void loadUI(){
        // Reads everything from the manager, so it must only run after setInfo has stored a
        // response.
        EntityDataUserInfo entityDataUserInfo=getManager().getDataUserInfo();

        setTitle(getManager().getDataUserInfo().getUsername()+"的个人主页");
        GlideImageLoader2.getInstance().displayWithScaleType(imgBackground,entityDataUserInfo.getImg().getImage(), ImageView.ScaleType.CENTER_CROP);
        ViewUtils2.setSizeByRatio(imgBackground,entityDataUserInfo.getImg().getImg_size(),true);
        GlideImageLoader2.getInstance().displayWithScaleType(userInfoImage,entityDataUserInfo.getAvatar().getImage(), ImageView.ScaleType.CENTER_CROP);
        tvUserName.setText(entityDataUserInfo.getUsername());

        setRole(entityDataUserInfo.getRole());

        List<EntityDataColumn> columnList=getManager().getDataColumn();
        // With no column the method returns here, so the column icon, title and count keep
        // whatever they showed before.
        if(columnList.isEmpty()){
            return;
        }
        GlideImageLoader2.getInstance().display(imgColumnIcon,columnList.get(0).getImg().getImage());
        ViewUtils2.setSizeByRatio(imgColumnIcon,columnList.get(0).getImg().getImg_size(),true);
        // Only the first column is shown; its title is parsed as HTML, so markup in it is rendered
        // rather than shown as text.
        tvColumnTitle.setText(Html.fromHtml(columnList.get(0).getTitle()));
        String color=columnList.get(0).getColor();
        tvColumnCount.setText(columnList.get(0).getCount()+"篇");
        // Applies the colour only to strings longer than six characters, e.g. "#FF8800" (7) is
        // parsed but "FF8800" (6) is skipped; Color.parseColor throws IllegalArgumentException if
        // a longer string is not a valid colour.
        if(!TextUtils.isEmpty(color) && color.length()>6){
            tvColumnTitle.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Shows one role badge per entry, at most five: a list of size n fills tvRole1 to tvRoleN, and
     * any list of five or more fills all five, e.g. seven roles show the first five and drop the
     * other two. Badges are only made visible here, never hidden, so a badge shown by an earlier
     * load keeps its last text.
     */
    private void setRole(List<EntityDataUserInfoRole> list){
        switch (list.size()){
            case 0:
                break;
            case 1:
                setTvRole1(list);
                break;
            case 2:
                setTvRole1(list);
                setTvRole2(list);
                break;
            case 3:
                setTvRole1(list);
                setTvRole2(list);
                setTvRole3(list);
                break;
            case 4:
                setTvRole1(list);
                setTvRole2(list);
                setTvRole3(list);
                setTvRole4(list);
                break;
            case 5:
            default:
                setTvRole1(list);
                setTvRole2(list);
                setTvRole3(list);
                setTvRole4(list);
                setTvRole5(list);
                break;
        }
    }

    /**
     * Each role setter reads a fixed index (0 to 4 for tvRole1 to tvRole5), so it may only be
     * called when the list is long enough, which setRole ensures. The badge background must be a
     * GradientDrawable or the cast fails; its fill and its 1 px border both take the role's
     * background colour, and the text takes its color value, all parsed with Color.parseColor.
     */
    private void setTvRole1(List<EntityDataUserInfoRole> list){
        tvRole1.setVisibility(View.VISIBLE);
        tvRole1.setText(list.get(0).getTitle());
        GradientDrawable myGrad = (GradientDrawable)tvRole1.getBackground();
        myGrad.setStroke(1, Color.parseColor(list.get(0).getBackground()));
        myGrad.setColor(Color.parseColor(list.get(0).getBackground()));
        tvRole1.setTextColor(Color.parseColor(list.get(0).getColor()));
    }

    private void setTvRole2(List<EntityDataUserInfoRole> list){
        tvRole2.setVisibility(View.VISIBLE);
        tvRole2.setText(list.get(1).getTitle());
        GradientDrawable myGrad = (GradientDrawable)tvRole2.getBackground();
        myGrad.setStroke(1, Color.parseColor(list.get(1).getBackground()));
        myGrad.setColor(Color.parseColor(list.get(1).getBackground()));
        tvRole2.setTextColor(Color.parseColor(list.get(1).getColor()));
    }

    private void setTvRole3(List<EntityDataUserInfoRole> list){
        tvRole3.setVisibility(View.VISIBLE);
        tvRole3.setText(list.get(2).getTitle());
        GradientDrawable myGrad = (GradientDrawable)tvRole3.getBackground();
        myGrad.setStroke(1, Color.parseColor(list.get(2).getBackground()));
        myGrad.setColor(Color.parseColor(list.get(2).getBackground()));
        tvRole3.setTextColor(Color.parseColor(list.get(2).getColor()));
    }

    private void setTvRole4(List<EntityDataUserInfoRole> list){
        tvRole4.setVisibility(View.VISIBLE);
        tvRole4.setText(list.get(3).getTitle());
        GradientDrawable myGrad = (GradientDrawable)tvRole4.getBackground();
        myGrad.setStroke(1, Color.parseColor(list.get(3).getBackground()));
        myGrad.setColor(Color.parseColor(list.get(3).getBackground()));
        tvRole4.setTextColor(Color.parseColor(list.get(3).getColor()));
    }

    private void setTvRole5(List<EntityDataUserInfoRole> list){
        tvRole5.setVisibility(View.VISIBLE);
        tvRole5.setText(list.get(4).getTitle());
        GradientDrawable myGrad = (GradientDrawable)tvRole5.getBackground();
        myGrad.setStroke(1, Color.parseColor(list.get(4).getBackground()));
        myGrad.setColor(Color.parseColor(list.get(4).getBackground()));
        tvRole5.setTextColor(Color.parseColor(list.get(4).getColor()));
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();
        // Created here so the adapter below is built on this manager's list; getManager would
        // otherwise create one lazily.
        manager=new ManagerAdorableClawUnion();

        //设置刷新模式
        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        //设置Item的监听器
        listView.setOnItemClickListener(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //初始化适配器
        setAdapter(adapter = new AdapterAdorableClawUnionList(getLayoutInflater(), getManager().getInfos()));
        loadHeadView();
        //项目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the clicked row to an index in getInfos() by subtracting 2: rows 0 and 1
                // are ignored, and e.g. row 5 opens entry 3. The entry's target is wrapped in
                // EntityAdvInfo and opened with Go.
                int position = i - 2;
                if(position>=0){
                    List<EntityDataList> entityDataLists = getManager().getInfos();
                    (new EntityAdvInfo(entityDataLists.get(position).getTarget())).Go(mContext);
                }
                // Reports every click to Sensors Data, including the ignored top rows.
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

    }

    /**
     * 按用户ID和页码获取数据
     */
    @Override
    public void httpInitData() {
        // Sends the uid and the current pageNum; the response comes back to ResultSucceed or
        // ResultFailed with this request code.
        XHttpUtils httpUtils = new XHttpUtils(GET_ADORABLE_CLAW_UNION_CODE, this, this);
        httpUtils.addPara("uid", uid);
        httpUtils.addPara("page", String.valueOf(pageNum));
        httpUtils.addPara("type", "");
        httpUtils.send("/union/user/User.html?do=UserInfo");
    }


    /**
     * 数据请求成功，开始解析
     */
    @Override
    public void ResultSucceed(JSONObject jsonObject, int statusCode, Object... params) {
        super.ResultSucceed(jsonObject, statusCode, params);
        // Stops the pull spinner for every response, before the request code is checked.
        onRefreshComplete();
        if(statusCode == GET_ADORABLE_CLAW_UNION_CODE){
            //获取相关的数据信息
            getManager().setInfo(jsonObject.optJSONObject("data"),pageNum);

            // The analytics page tag is set from the response's "sensor" object before the screen
            // view is reported below.
            setEpetPageTag(jsonObject.optJSONObject("sensor"));
            // The header is redrawn from the stored data on every page, pull-up pages included.
            loadUI();
            adapter.notifyDataSetChanged();
            //神策统计
            sharedAppViewScreen();
        }

    }

    /**
     * 停止刷新
     */
    @Override
    public void ResultFailed(int statusCode, String info, Object... params) {
        // Only ends the refresh animation; list data and pageNum are left as they are.
        super.ResultFailed(statusCode, info, params);
        onRefreshComplete();
    }

    /**
     * 获取相关的操作类
     */
    public ManagerAdorableClawUnion getManager() {
        // Lazily creates the manager, so callers get one even before initViews runs.
        if (this.manager == null) {
            this.manager = new ManagerAdorableClawUnion();
        }
        return manager;
    }

    @Override
    public void ItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        LogUtils2.logInfo("下拉---------");
        // Restarts paging at page 1; false skips the setLoading call that the first load makes.
        pageNum = 1;
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        LogUtils2.logInfo("上拉---------");
        // Advances before requesting, e.g. after page 1 the pull-up fetches page 2.
        pageNum++;
        httpInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 设置下拉刷新
    @Override
    public void setRefresh(final boolean canUseCache) {
        super.setRefresh(canUseCache);
        // Only a true argument, used by the first load, shows the loading view; every call then
        // fetches the current pageNum.
        if (canUseCache) {
            setLoading();
        }
        httpInitData();
    }

    /**
     * 当返回数据成功时候，再执行神策统计
     */
    @Override
    public void sharedAppViewScreen(){
        // Reports the screen view only once the manager holds list data, so a response without
        // items sends nothing.
        if(getManager().isHasInfos()){
            super.sharedAppViewScreen();
        }
    }
}
