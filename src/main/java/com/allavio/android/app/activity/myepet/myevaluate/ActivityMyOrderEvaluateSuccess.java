/*
 * Shows the result screen after an order evaluation is submitted. onCreate reads a shared static
 * success payload, and initViews fills the header texts, radio banner and coin image from it,
 * records is_more and wires the lists. Each onResume then either reloads page one of orders still
 * awaiting evaluation or requests a recommendation grid. Both requests come back through
 * ResultSucceed, which switches on the request code and shows one section while hiding the other.
 * Reaching the bottom of the NestedScrollView fetches further pending pages while canLoadMore is
 * true.
 */
package com.allavio.android.app.activity.myepet.myevaluate;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.myevaluate.AdapterMyWaitEvaluate;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyEvaluateSuccess;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyEvaluateSuccessHelper;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.home.adapter.template.ItemTemplateAdapter221;
import com.allavio.android.home.entity.template.TemplateEntity221;
import com.allavio.devin.router.annotation.Route;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ColorHelper;
import app.util.StringUtils;
import app.util.ViewUtils2;

import listener.OnItemClickListener;

@Route(path = "my_evaluate_success")
public class ActivityMyOrderEvaluateSuccess extends BaseHeadActivity implements OnMyOrderListListener, OnItemClickListener {
    /**
     * Request codes are handed to XHttpUtils and switched on in ResultSucceed to tell the two
     * responses apart, so they must stay distinct.
     */
    private final int GET_WAIT_EVALUATED_CODE=0x01;
    private final int GET_RELATED_CODE=0x02;

    private AdapterMyWaitEvaluate adapterMyWaitEvaluate;
    /**
     * This list is handed to the adapter on creation, so it is cleared and appended in place and
     * never replaced. It is created in initViews, before any request can answer.
     */
    private List<EntityMyWaitEvaluate> evaluateInfos;
    /**
     * Copied from EntityMyEvaluateSuccessHelper.evaluateSuccess in onCreate and may be null, which
     * is why every use in initViews checks it first.
     */
    private EntityMyEvaluateSuccess successData;

    private MyTextView tvRadio;
    private LinearLayout radioLayout;
    private MyImageView ivCoin;

    private MyTextView tvTop;
    private MyTextView tvMiddle;
    private MyTextView tvBottom;

    /**
     * Only "1" makes onResume load the paged pending list; null or any other value loads the
     * related grid instead.
     */
    private String is_more;

    private RelativeLayout rLEvaluationSuccessRelatedMain;
    private TextView rvEvaluationSuccessRelatedTitle;
    private TextView rvEvaluationSuccessRelatedRefresh;

    private MyRecyclerView rvEvaluationSuccessRelated;
    private MyRecyclerView rvEvaluationSuccessNoEvaluation;

    private NestedScrollView nestScrollView;

    /**
     * The request takes no page parameter, and each response builds a fresh grid adapter, so the
     * refresh button simply repeats this call.
     */
    private void httpGetRelated(){
        XHttpUtils xHttpUtils=new XHttpUtils(GET_RELATED_CODE,this,this);
        xHttpUtils.send("/content/GoodsComment/main.html?do=GuessYourLike");
    }

    /**
     * One-based page index, reset to 1 on every onResume and raised by the scroll listener before
     * each further request.
     */
    private int pageNum=1;
    private void httpGetWaitEvaluated(){
        XHttpUtils xHttpUtils=new XHttpUtils(GET_WAIT_EVALUATED_CODE,this,this);
        xHttpUtils.addPara("page", String.valueOf(pageNum));
        xHttpUtils.addPara("tp", "wait_reply");
        xHttpUtils.addPara("is_order", "1");
        xHttpUtils.send("/content/GoodsComment/main.html?do=CommentList");
    }

    /**
     * Gates the scroll listener: set true by any non-empty pending page, false by an empty page or
     * by any related-grid response.
     */
    private boolean canLoadMore=false;

    @Override
    public void ResultFinal(int code, Object... obj) {
        super.ResultFinal(code, obj);
        // Runs after the base handling, so the indicator shown by the refresh button or by paging
        // is dismissed once a request ends.
        dismissLoading();
    }

    @Override
    public void ResultSucceed(JSONObject result, int code, Object... obj) {
        super.ResultSucceed(result, code, obj);
        switch (code){
            case GET_WAIT_EVALUATED_CODE:
                JSONArray jsonArray = result.optJSONArray("data");
                List<EntityMyWaitEvaluate> list = JSON.parseArray(jsonArray.toString(),EntityMyWaitEvaluate.class);
                // Page 1 means a fresh load from onResume, so rows from an earlier visit are
                // dropped before the new ones are appended, avoiding duplicates.
                if(pageNum == 1){
                    evaluateInfos.clear();
                    if(adapterMyWaitEvaluate != null){
                        adapterMyWaitEvaluate.notifyDataSetChanged();
                    }
                }
                // Only an empty page stops paging. With two full pages, pages 1, 2 and 3 are
                // requested and the empty page 3 sets this false.
                if (list.size() == 0){
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                evaluateInfos.addAll(list);
                // Only a non-empty accumulated list switches to the pending section and hides the
                // related one; an empty first page leaves visibility unchanged.
                if (this.evaluateInfos != null && this.evaluateInfos.size() > 0){
                    rvEvaluationSuccessNoEvaluation.setVisibility(View.VISIBLE);
                    radioLayout.setVisibility(View.VISIBLE);
                    rLEvaluationSuccessRelatedMain.setVisibility(View.GONE);
                    // The adapter is built once on the first non-empty response; later pages only
                    // need a refresh because it holds the same list.
                    if(adapterMyWaitEvaluate == null) {
                        adapterMyWaitEvaluate = new AdapterMyWaitEvaluate(true, this.evaluateInfos,this);
                        adapterMyWaitEvaluate.setOnItemClickListener(this);
                        rvEvaluationSuccessNoEvaluation.setAdapter(adapterMyWaitEvaluate);
                    }else{
                        adapterMyWaitEvaluate.notifyDataSetChanged();
                    }
                }
                break;
            case GET_RELATED_CODE:
                // The related grid has no paging, so reaching the bottom stops sending requests.
                canLoadMore=false;
                // The org.json result is re-parsed into a fastjson object because the template
                // parser takes that type.
                com.alibaba.fastjson.JSONObject jsonObject= JSON.parseObject(result.toString());
                TemplateEntity221 entity221=new TemplateEntity221().FormatByFastJsonByMyEvaluate(jsonObject);

                // A two-column vertical staggered grid, configured on every response, including
                // responses that turn out to be empty below.
                StaggeredGridLayoutManager staggeredGridLayoutManager221 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                staggeredGridLayoutManager221.setAutoMeasureEnabled(true);
                rvEvaluationSuccessRelated.setHasFixedSize(true);
                rvEvaluationSuccessRelated.setItemViewCacheSize(200);
                rvEvaluationSuccessRelated.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                rvEvaluationSuccessRelated.setLayoutManager(staggeredGridLayoutManager221);
                rvEvaluationSuccessRelated.setNestedScrollingEnabled(false);

                List<BasicEntity> rowsDataList = entity221.getData();
                // An empty result returns early, leaving section visibility and any previous grid
                // adapter as they were.
                if(rowsDataList == null || rowsDataList.isEmpty()){
                    return;
                }

                rvEvaluationSuccessNoEvaluation.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                rLEvaluationSuccessRelatedMain.setVisibility(View.VISIBLE);

                // A new adapter per response replaces the previous grid contents, which is what
                // the refresh button relies on.
                ItemTemplateAdapter221 itemTemplateAdapter221=new ItemTemplateAdapter221(rowsDataList);
                rvEvaluationSuccessRelated.setAdapter(itemTemplateAdapter221);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first after onCreate, so returning from order
        // detail reloads the list from page 1.
        if("1".equals(is_more)) {
            pageNum = 1;
            httpGetWaitEvaluated();
        }else {
            httpGetRelated();
        }
    }

    @Override
    public void httpBuyOnce(String type, String oid) {
        setLoading("正在操作 ....");
        GoHttpAddCart("0", "rebuy", oid, "");
    }

    @Override
    public void sendEpetRefresh() {

    }

    @Override
    public void deliverySuccess(String url) {

    }

    @Override
    public void initViews() {
        super.initViews();
        // Created before any request is sent, since ResultSucceed clears and appends to it without
        // a null check.
        evaluateInfos = new ArrayList<>();
        nestScrollView = findViewById(R.id.nestScrollView);
        radioLayout = findViewById(R.id.ll_tvEvaluationSuccessRadio);
        ivCoin = findViewById(R.id.ivEvaluationSuccessCoin);
        tvRadio=findViewById(R.id.tvEvaluationSuccessRadio);
        if (successData != null && successData.getRadio()!=null){
            String radioColor = successData.getRadio().getBackground_color();
            // The banner needs a background colour, content and icon together; the icon is
            // required here but not drawn.
            if (!TextUtils.isEmpty(radioColor) && successData.getRadio()!=null&&successData.getRadio().getContent()!=null&&successData.getRadio().getIcon()!=null){
                radioLayout.setVisibility(View.VISIBLE);
                radioLayout.setBackgroundColor(ColorHelper.Companion.parseColor(radioColor));
                if(!TextUtils.isEmpty(successData.getRadio().getContent().getContent())){
                    tvRadio.setText(successData.getRadio().getContent().getContent());
                }
                if(!TextUtils.isEmpty(successData.getRadio().getContent().getColor())){
                    tvRadio.setTextColor(Color.parseColor(successData.getRadio().getContent().getColor()));
                }
            }else{
                radioLayout.setVisibility(View.GONE);
            }
        }else{
            radioLayout.setVisibility(View.GONE);
        }

        // The coin image is sized from img_size by ratio before its URL is loaded.
        if(successData!=null&&successData.getCoin_icon()!=null) {
            ViewUtils2.setSizeByRatio(ivCoin, successData.getCoin_icon().getImg_size(), true);
            GlideImageLoader2.getInstance().display(ivCoin, successData.getCoin_icon().getImg_url());
        }
        tvTop=findViewById(R.id.tvEvaluationSuccessTop);
        tvMiddle=findViewById(R.id.tvEvaluationSuccessMiddle);
        tvBottom=findViewById(R.id.tvEvaluationSuccessBottom);

        if (successData != null && !TextUtils.isEmpty(successData.getTop_msg())) {
            tvTop.setText(successData.getTop_msg());
        }

        if (successData != null && successData.getMiddle_msg() != null) {
            tvMiddle.setText(successData.getMiddle_msg().getContent());
            tvMiddle.setTextColor(Color.parseColor(successData.getMiddle_msg().getColor()));
        }

        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams)tvTop.getLayoutParams();
        LinearLayout.LayoutParams middleParams = (LinearLayout.LayoutParams)tvMiddle.getLayoutParams();

        // With a bottom message the top text gets an 11dp top margin and the middle none; without
        // one, bottom is cleared, top gets 6dp and middle 2dp.
        if(successData != null && !TextUtils.isEmpty(successData.getBottom_msg())){
            tvBottom.setText(successData.getBottom_msg());

            int topMargin = StringUtils.dpToPx(ActivityMyOrderEvaluateSuccess.this, 11.0F);
            topParams.setMargins(0,topMargin,0,0);

            middleParams.setMargins(0,0,0,0);

        }else{
            tvBottom.setText("");

            int topMargin = StringUtils.dpToPx(ActivityMyOrderEvaluateSuccess.this, 6.0F);
            topParams.setMargins(0,topMargin,0,0);

            int middleTopMargin = StringUtils.dpToPx(ActivityMyOrderEvaluateSuccess.this, 2.0F);
            middleParams.setMargins(0,middleTopMargin,0,0);
        }

        // The params objects were changed in place, and setting them back makes each view apply
        // the new margins.
        tvTop.setLayoutParams(topParams);
        tvMiddle.setLayoutParams(middleParams);

        if(successData != null){
            // Must be read here, in the onCreate path, because the first onResume that follows
            // branches on it.
            is_more = successData.getIs_more();
        }
        rvEvaluationSuccessNoEvaluation =findViewById(R.id.rv_evaluation_success_no_evaluation);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvEvaluationSuccessNoEvaluation.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView does all scrolling, which the
        // paging listener depends on.
        rvEvaluationSuccessNoEvaluation.setNestedScrollingEnabled(false);
        rvEvaluationSuccessNoEvaluation.setLayoutManager(linearLayoutManager);

        rLEvaluationSuccessRelatedMain = findViewById(R.id.rl_evaluation_success_related_main);
        rvEvaluationSuccessRelatedTitle = findViewById(R.id.rv_evaluation_success_related_title);
        rvEvaluationSuccessRelatedRefresh = findViewById(R.id.rv_evaluation_success_related_refresh);
        rvEvaluationSuccessRelated = findViewById(R.id.rv_evaluation_success_related);

        rvEvaluationSuccessRelatedRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator shown here is dismissed in ResultFinal.
                showLoading("");
                httpGetRelated();
            }
        });

        // Load the next page once the scroll view reaches its bottom
        nestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom means scrollY equals child height minus viewport height: content 3000 and
                // viewport 1800 match only at scrollY 1200, not 1199.
                if(scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                    if(!canLoadMore){
                        return;
                    }
                    showLoading("");
                    // The page number is raised before sending, so the request asks for the next
                    // unseen page.
                    pageNum ++;
                    httpGetWaitEvaluated();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.app_activity_order_evaluate_success);
        setTitle("评价成功");
        // The static helper field must be set before this activity starts; when it is null,
        // initViews keeps the layout defaults and hides the banner.
        successData=EntityMyEvaluateSuccessHelper.evaluateSuccess;
        initViews();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position is bounds-checked against the list before its order id opens the order
        // detail screen.
        if(evaluateInfos != null && !evaluateInfos.isEmpty()){
            if(position < evaluateInfos.size()){
                EntityMyWaitEvaluate entityMyWaitEvaluate = evaluateInfos.get(position);
                GoActivity.GoEpetOrderDetial(view.getContext(),entityMyWaitEvaluate.getOid());
            }
        }
    }
}
