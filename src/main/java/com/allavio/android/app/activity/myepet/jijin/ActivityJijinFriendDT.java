/*
 * Shows a paged, pull-to-refresh list of friend activity entries, and opens an order's goods list
 * when a row is tapped. jijinDongtais is shared with the adapter and filled in place from the
 * friendDynamic reply. setRefresh resets pageNum to 1 and requests, a pull-down goes through it
 * without the loading text, and a pull-up raises pageNum and requests the next page. Replies clear
 * the list only on page 1, and ResultFinal ends the refresh indicator whatever the outcome.
 */
package com.allavio.android.app.activity.myepet.jijin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.jijin.AdapterJijinDongtai;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinDongtai;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 好友动态列表
 */
public class ActivityJijinFriendDT extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {


    //好友动态码
    private final int GET_DONGTAI_CODE = 1;

    /**
     * Built over jijinDongtais in initViews and redrawn through notifyDataSetChanged.
     */
    private AdapterJijinDongtai adapterJijinDongtai;
    /**
     * Filled in place by ResultSucceed; never reassigned after initViews.
     */
    private List<EntityEpetJijinDongtai> jijinDongtais;


	@Override
	public void LoginSucceed(String action, String message) {
		super.LoginSucceed(action, message);
		// Reload from page 1 with loading text once a login succeeds.
		setRefresh(true);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_torefresh_layout);
        setTitle("好友动态");
        // initViews needs the layout set just above to find the list by id.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        initListView(R.id.activity_listview_id);
        listView.setOnRefreshListener(this);
        // Enables both the pull-down and pull-up callbacks.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        jijinDongtais = new ArrayList<EntityEpetJijinDongtai>();
        adapterJijinDongtai = new AdapterJijinDongtai(getLayoutInflater(), jijinDongtais);
        setAdapter(adapterJijinDongtai);
        // Starts the first load while onCreate is running.
        setRefresh(true);
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The empty check reads the backing list here rather than the adapter.
        if(null != jijinDongtais && !jijinDongtais.isEmpty()){
            getHeadView().setVisiNocontent(false);
        }else{
            setNocontent("暂无好友动态");
        }
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(null != jijinDongtais && !jijinDongtais.isEmpty()){
            // Uses each entry's getOid as the order to open; position indexes the list directly.
            GoActivity.GoEpetOrderGoodsList(this , jijinDongtais.get(position).getOid());
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int what, Object... objects) {
        super.ResultSucceed(result, what, objects);
        switch (what){
            case GET_DONGTAI_CODE:
                // For page 1 the old rows are dropped; for later pages, e.g. pageNum 2, the new
                // entries append after page 1.
                if(pageNum <= 1){
                    jijinDongtais.clear();
                }
                JSONArray friendDynamicList = result.optJSONArray("friendDynamicList");
                // An empty or missing friendDynamicList adds nothing, yet notifyDataSetChanged
                // still shows the empty message.
                if(!StringUtil.isEmptyJSONArray(friendDynamicList)){
                    for(int kk = 0; kk < friendDynamicList.length(); kk++){
                        jijinDongtais.add(new EntityEpetJijinDongtai(friendDynamicList.optJSONObject(kk)));
                    }
                }
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void ResultFinal(int where, Object... objects) {
        super.ResultFinal(where, objects);
        // Ends the pull-to-refresh state after the request ends, whether it succeeded or not.
        onRefreshComplete();
    }

    @Override
    public void setRefresh(boolean isClearHead) {
        super.setRefresh(isClearHead);
        // The loading text shows only when isClearHead is true; pull-down passes false.
        if(isClearHead){
            setLoading("正在加载 ....");
        }
        // Forces page 1 so ResultSucceed clears the previous rows.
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
        // Raised before httpInitData because that method reads pageNum to build the page
        // parameter.
        pageNum++;
        httpInitData();
    }

    @Override
    public void httpInitData() {
        // A fresh request per call, carrying the current pageNum.
        XHttpUtils xHttpUtils = new XHttpUtils(GET_DONGTAI_CODE , this , this);
        xHttpUtils.addPara("page" , String.valueOf(pageNum));
        xHttpUtils.send("/friend/fund.html?do=friendDynamic");
    }
}
