/*
 * Shows one expert's profile header above a paged list of their articles. Pull-down reloads page 1
 * and pull-up fetches the next page. Every load goes through httpInitData, which sends the expert
 * id and the current pageNum. ResultSucceed fills the header through loadUI only for page 1, and
 * always hands the "list" array and pageNum to the manager. pageLoaded is cleared before each
 * request and set on success, and ResultFinal uses it to undo a page increment whose request
 * failed. The arrow under the description toggles it between two lines and full length.
 */
package com.allavio.android.app.activity.index.expert;

import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.expert.AdapterExpertDetailList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.manager.index.expert.ManagerExpertDetail;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.WidgetUtils;
import com.widget.library.image.circular.CirCularImage;

import org.json.JSONObject;

/**
 * @description: 专家详情页面
 */
@Route(path = "expert_info")
public class ExpertDetailActiviyty extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView>  {
    private TextView acticalNum;
    private AdapterExpertDetailList adapter;//详情适配器
    private ManagerExpertDetail manager;//管理类
    private CirCularImage headerImg;//头像图标
    /**
     * Request code given to XHttpUtils, and matched in ResultSucceed and ResultFinal to pick out
     * the article request.
     */
    private final int GET_EXPERT_DETAIL_CODE = 1;//详情请求code
    private TextView tvNickname;
    private TextView tvDescribe;
    private TextView tvJobType1;
    private TextView tvJobType2;
    private TextView tvDescripContent;
    private ImageView descripMoreImg;
    private TextView zanNum;
    private ImageView zanImg;
    private TextView readNum;
    private ImageView readImg;
    private TextView collectionNum;
    private ImageView collectionImg;
    private ImageView mediaImg;
    private TextView mediaName;
    private LinearLayout platform_layout;
    private String specialId = "";
    /**
     * Raw "total" string from the page-1 response, shown by loadUI in the article count label.
     */
    private String total= "";
    /**
     * True while the description is expanded. onClick flips it and uses it to pick the arrow's
     * rotation direction.
     */
    private boolean isCheck = false;
    /**
     * Set when the current page request has returned successfully.
     */
    private boolean pageLoaded = false;
    private ImageView imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_expert_detail_list_layout);
        //内容说明:专家ID
        specialId = this.getIntent().getStringExtra("param");
        initViews();
        setRefresh(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerExpertDetail();
        // The shared head bar is hidden. The expert_back image replaces it, and onClick maps it to
        // onBackPressed.
        getHeadView().getHead().setVisibility(View.GONE);
        imgBack = findViewById(R.id.expert_back);
        imgBack.setOnClickListener(this);

        listView = findViewById(R.id.activity_listview_id);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        setAdapter(adapter = new AdapterExpertDetailList(getLayoutInflater(), getManager().getInfos()));

        //内容说明:头布局相关
        View headView = LayoutInflater.from(this).inflate(R.layout.view_expert_detail_header, null);
        // Integer arithmetic gives 255 * 2 / 3 = 170, so the platform strip background is about
        // two-thirds opaque.
        headView.findViewById(R.id.platform_layout).getBackground().setAlpha(255 * 2 / 3);
        headerImg = headView.findViewById(R.id.header_img);
        mediaImg = headView.findViewById(R.id.media_img);
        mediaName = headView.findViewById(R.id.media_name);
        tvNickname = headView.findViewById(R.id.nickname);
        tvDescribe = headView.findViewById(R.id.describe);
        tvJobType1 = headView.findViewById(R.id.job_type1);
        tvJobType2 = headView.findViewById(R.id.job_type2);
        tvDescripContent = headView.findViewById(R.id.description_content);
        descripMoreImg = headView.findViewById(R.id.description_more);
        platform_layout = headView.findViewById(R.id.platform_layout);
        descripMoreImg.setOnClickListener(this);
        zanNum = headView.findViewById(R.id.zan_num);
        zanImg = headView.findViewById(R.id.zan_img);
        readNum = headView.findViewById(R.id.read_num);
        readImg = headView.findViewById(R.id.read_img);
        collectionNum = headView.findViewById(R.id.collection_num);
        collectionImg = headView.findViewById(R.id.collection_img);
        acticalNum = headView.findViewById(R.id.actical_num);
        // The profile is added as a list header view, which is why ItemClick shifts positions down
        // by one.
        listView.getRefreshableView().addHeaderView(headView);
    }

    @Override
    public void setRefresh(boolean clear) {
        super.setRefresh(clear);
        // Only a clearing refresh shows the plain loading state first. httpInitData then sets its
        // own loading text either way.
        if (clear) {
            setLoading();
        }
        httpInitData();
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        // Cleared before sending, so ResultFinal can tell whether this request reached
        // ResultSucceed.
        pageLoaded = false;
        XHttpUtils xHttpUtils = new XHttpUtils(GET_EXPERT_DETAIL_CODE, this, this);
        xHttpUtils.addPara("specialId", specialId);
        // pageNum is inherited: pull-down sets it to 1, and pull-up increments it before calling
        // here.
        xHttpUtils.addPara("page", String.valueOf(pageNum));
        xHttpUtils.send("/specialist/artical.html?do=GetArtical");
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int opearnid, Object... obj) {
        super.ResultSucceed(jsonObject, opearnid, obj);
        if (opearnid == GET_EXPERT_DETAIL_CODE) {
            pageLoaded = true;
            EpetLog.w("json-------------------" + jsonObject);
            //内容说明:只有刷新的时候节读取头部信息
            if(pageNum == 1) {
                total = jsonObject.optString("total");
                getManager().analysisHeader(jsonObject.optJSONObject("info"));
                //内容说明:加载头部UI
                loadUI();
            }

            getManager().setInfos(jsonObject.optJSONArray("list"), pageNum);
            notifyDataSetChanged();
        }
    }

    private void loadUI() {
        // Reads the header that analysisHeader has just parsed; loadUI is called only right after
        // that parse.
        EntityExpert entityHeader = getManager().entityHeader;
        //内容说明:头像
        EpetBitmap.getInstance().DisPlay(headerImg, entityHeader.getAvatar().getImage());
        EpetBitmap.getInstance().DisPlay(mediaImg, entityHeader.getMedia().getIcon().getImage());
        // The platform strip is hidden when the media text is empty, but the icon load and the
        // text assignment still run.
        if (TextUtils.isEmpty(entityHeader.getMedia().getContent())){
            platform_layout.setVisibility(View.GONE);
        }else {
            platform_layout.setVisibility(View.VISIBLE);
        }
        mediaName.setText(entityHeader.getMedia().getContent());
        //内容说明:昵称
        tvNickname.setText(entityHeader.getHonor() + "·" +entityHeader.getTitle());
        //内容说明:描述
        tvDescribe.setText(entityHeader.getCompany());

        // Handles up to two tags. With none, both labels are hidden; with one, the second is
        // hidden; with two or more, the first two fill the labels and the rest are ignored.
        int tagSize = entityHeader.getTags().size();
        if (tagSize== 0) {
            tvJobType1.setVisibility(View.GONE);
            tvJobType2.setVisibility(View.GONE);
        }else if (tagSize== 1){
            tvJobType1.setText(entityHeader.getTags().get(0));
            tvJobType2.setVisibility(View.GONE);
        }else if (tagSize>= 2){
            tvJobType1.setText(entityHeader.getTags().get(0));
            tvJobType2.setText(entityHeader.getTags().get(1));
        }
        //内容说明:专家详情
        tvDescripContent.setText(entityHeader.getDescription());
        //内容说明:点赞数
        zanNum.setText(entityHeader.getZan().getContent());
        //内容说明:阅读量
        readNum.setText(entityHeader.getHits().getContent());
        //内容说明:收藏量
        collectionNum.setText(entityHeader.getFav().getContent());
        EpetBitmap.getInstance().DisPlay(zanImg, entityHeader.getZan().getIcon().getImage());
        EpetBitmap.getInstance().DisPlay(readImg, entityHeader.getHits().getIcon().getImage());
        EpetBitmap.getInstance().DisPlay(collectionImg, entityHeader.getFav().getIcon().getImage());
        Paint paint = tvDescripContent.getPaint();
        //TextView中内容的宽度
        int textContentWidth = (int) paint.measureText(entityHeader.getDescription());
        descripMoreImg.setVisibility(View.GONE);
        // The arrow shows only when that width exceeds twice SystemConfig.getScreenW() minus what
        // widgetTransFormaDiptoPx returns for 40. Example: with a screen width of 1080 and a
        // conversion result of 120, the limit is 2160 − 120 = 2040. A 2100-pixel description then
        // shows the arrow and a 1900-pixel one keeps it hidden.
        if (textContentWidth > SystemConfig.getScreenW() * 2 - WidgetUtils.widgetTransFormaDiptoPx(mContext, 40)) {
            descripMoreImg.setVisibility(View.VISIBLE);
        }
        acticalNum.setText("( "+total+"篇 )");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expert_back:
                onBackPressed();
                break;
            case R.id.description_more:
                // Collapsing restores two lines and turns the arrow from 180 to 360 degrees.
                // Expanding lifts the limit with Integer.MAX_VALUE and turns it from 0 to 180, so
                // the arrow faces the opposite way in each state.
                if (isCheck){
                    tvDescripContent.setMaxLines(2);
                    tvDescripContent.requestLayout();
                    isCheck = false;
                    ObjectAnimator.ofFloat(descripMoreImg,"rotation",180,360).setDuration(300).start();

                }else{
                    tvDescripContent.setMaxLines(Integer.MAX_VALUE);
                    tvDescripContent.requestLayout();
                    isCheck = true;
                    ObjectAnimator.ofFloat(descripMoreImg,"rotation",0,180).setDuration(300).start();

                }
                break;

        }
        // Runs for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void ItemClick(AdapterView<?> ada, View v, int posi, long id) {
        // Shifts the position down by one to skip the header view added in initViews. A position
        // that drops below zero, which is the header itself, is ignored.
        posi--;
        if (posi < 0) {
            return;
        }
        EntityExpertArticl articl = getManager().getInfos().get(posi);
        TargetUtil.targetGo(this,articl.getTarget());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        EpetLog.w("下拉---------");
        // Restarts at page 1 with clear set to false, so the plain loading state from
        // setRefresh(true) is not shown.
        pageNum = 1;
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        EpetLog.w("上拉---------");
        // Page is advanced before the request; a failed load moves it back in ResultFinal.
        pageNum ++;
        httpInitData();

    }

    @Override
    public void ResultFinal(int request, Object... objects) {
        super.ResultFinal(request, objects);
        // Rolls back only for this request code, only when ResultSucceed did not run, and never
        // below page 1. Example: a pull-up from page 2 makes pageNum 3; if that request fails,
        // pageNum returns to 2, so the next pull-up asks for page 3 again.
        if (request == GET_EXPERT_DETAIL_CODE && !pageLoaded && pageNum > 1) {
            pageNum--;
        }
        onRefreshComplete();
    }

    public ManagerExpertDetail getManager() {
        return manager;
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Hides the no-content message when the manager holds articles. Otherwise it shows the
        // message.
        if (getManager().isHasInfos()) {
            getHeadView().setVisiNocontent(false);
        } else {
            setNocontent("暂无数据");
        }
        onRefreshComplete();
    }
}
