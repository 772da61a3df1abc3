/*
 * Shows a paged, pull-to-refresh list of goods from the friend fund goods-list request, and opens
 * goods detail when a row is tapped. initViews binds the adapter to jijinGoodses and calls
 * setRefresh(true), which resets pageNum to 1 and sends httpInitData. Pulling down reloads page 1,
 * and pulling up raises pageNum and fetches the next page. ResultSucceed clears the list only for
 * page 1 and appends on later pages, then notifyDataSetChanged switches the empty message, and
 * ResultFinal stops the refresh indicator.
 */
package com.allavio.android.app.activity.myepet.jijin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.jijin.AdapterJijinfavourite;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinGoods;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 好朋友最爱买列表
 */
public class ActivityJijinFavourite extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Tags the goods-list request so ResultSucceed can route its reply by this value.
     */
    private final int GET_FAVOURITE_CODE = 1;

    /**
     * Handed to the adapter in initViews; ResultSucceed fills it in place instead of replacing it.
     */
    private List<EntityEpetJijinGoods> jijinGoodses;
    private AdapterJijinfavourite adapterJijinfavourite;


	@Override
	public void LoginSucceed(String action, String message) {
		super.LoginSucceed(action, message);
		// After a login, reload from page 1 with the loading text shown.
		setRefresh(true);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_torefresh_layout);
        setTitle("好友最爱买");
        // Must follow setContentViews, because initViews finds the list by id in that layout.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        initListView(R.id.activity_listview_id);
        listView.setOnRefreshListener(this);
        // BOTH enables the pull-down and pull-up callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        jijinGoodses = new ArrayList<EntityEpetJijinGoods>();
        adapterJijinfavourite = new AdapterJijinfavourite(getLayoutInflater(), jijinGoodses);
        setAdapter(adapterJijinfavourite);
        // First load, sent while onCreate is still running.
        setRefresh(true);
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Hides the no-content view when the adapter has rows; a null or empty adapter shows the
        // message.
        if(null != adapterJijinfavourite && !adapterJijinfavourite.isEmpty()){
            getHeadView().setVisiNocontent(false);
        }else{
            setNocontent("暂无商品信息!");
        }
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(null != jijinGoodses && !jijinGoodses.isEmpty() ){
            // position indexes jijinGoodses directly; the guard stops a lookup on an empty list.
            GoActivity.GoGoodsDetail(this , jijinGoodses.get(position).getGid() , 0 ,  "");
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int what, Object... objects) {
        super.ResultSucceed(result, what, objects);
        switch (what){
            case GET_FAVOURITE_CODE:
                // Page 1 replaces the rows; if pull-up has set pageNum to 3, the new items append
                // after those of pages 1 and 2.
                if(pageNum <= 1){
                    jijinGoodses.clear();
                }
                JSONArray goodsList = result.optJSONArray("goodsList");
                // A missing or empty goodsList adds nothing, but the notify call still runs so the
                // empty message can appear.
                if(!StringUtil.isEmptyJSONArray(goodsList)){
                    for (int kk = 0; kk < goodsList.length(); kk++ ){
                        jijinGoodses.add(new EntityEpetJijinGoods(goodsList.optJSONObject(kk)));
                    }
                }
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void ResultFinal(int where, Object... objects) {
        super.ResultFinal(where, objects);
        // Stops the pull-to-refresh indicator once the request has ended.
        onRefreshComplete();
    }

    @Override
    public void setRefresh(boolean isClearHead) {
        super.setRefresh(isClearHead);
        // Only the first load and the post-login load pass true; a pull-down passes false and
        // shows no loading text.
        if(isClearHead){
            setLoading("正在加载 ....");
        }
        // Resetting pageNum here makes every refresh start from page 1, which is what lets
        // ResultSucceed clear old rows.
        pageNum = 1;
        httpInitData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNum = 1;
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNum is advanced before the request because httpInitData reads it to build the page
        // parameter.
        pageNum++;
        httpInitData();
    }

    @Override
    public void httpInitData() {
        // Each call builds a new request carrying the current pageNum as "page".
        XHttpUtils xHttpUtils = new XHttpUtils(GET_FAVOURITE_CODE , this , this);
        xHttpUtils.addPara("page" , String.valueOf(pageNum));
        xHttpUtils.send("/friend/fund.html?do=getGoodsList");
    }
}
