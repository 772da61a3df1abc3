/*
 * Lists the goods the user has recently viewed and opens a goods detail page when one is tapped.
 * The viewed goods IDs come from local storage through ShareperferencesUitl. If there are none,
 * the page shows a toast and no request is sent. Otherwise PublicApi.httpGetHistory is called with
 * GET_GOODS_CODE, and ResultSucceed loads the JSON into the ManagerGoodsList and redraws the list.
 * The adapter is built over the manager's info list, so the manager must exist before the adapter;
 * initViews creates them in that order.
 */
package com.allavio.android.app.activity.goods;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.GoodsPoolOrderListAdapterV4;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.manager.goods.list.ManagerGoodsList;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

/**
 * 足迹
 */
public class ActivityGoodsHistoryRecord extends BaseHeadActivity {

    @Override
    public void LoginSucceed(String url, String params) {
        super.LoginSucceed(url, params);
        // After a login, reload the history with the loading indicator shown.
        setRefresh(true);
    }

    @Override
    public void BackListener(View v) {
        onBackPressed();
    }

    /**
     * Request code passed to PublicApi.httpGetHistory and matched in ResultSucceed; a different code would skip the
     * list update.
     */
    private final int GET_GOODS_CODE = 1;
    /**
     * 数据管理对象
     */
    private ManagerGoodsList manager;

    private ManagerGoodsList getManager(){
        return manager;
    }

    /**
     * 列表控件
     */
    private ListView listView;
    private GoodsPoolOrderListAdapterV4 goodsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_layout);
        // initViews creates the manager, so it must run before the manager calls below or they
        // would throw a NullPointerException.
        initViews();
        setTitle("浏览历史");
        final Intent intent=getIntent();
        manager.setCateid(intent.getStringExtra("GOODS_CATEID_NAME"));
        getManager().FormatParams(intent.getStringExtra("GOODS_PARAM_NAME"));
        setRefresh(true);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);
        // The tapped position indexes the manager's info list, which is the list the adapter
        // displays.
        GoActivity.GoGoodsDetail(this, getManager().getInfos().get(position).getGid(),0,0,"");
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerGoodsList();
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        goodsListAdapter = new GoodsPoolOrderListAdapterV4(getLayoutInflater(), getManager().getInfos());
        listView.setAdapter(goodsListAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        super.onClick(v);
        switch (v.getId()){
        }
    }

    @Override
    public void ResultSucceed(JSONObject json, int type, Object... params) {
        super.ResultSucceed(json, type, params);
        switch (type){
            case GET_GOODS_CODE:
                // Only responses carrying GET_GOODS_CODE reach this branch; the manager parses the
                // JSON and the adapter is then told to redraw.
                getManager().setInfo(json,0);
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setRefresh(boolean isSetLoading) {
        super.setRefresh(isSetLoading);
        // When asked, show the generic loading state first. httpInitData then replaces it with its
        // own message when it sends a request.
        if(isSetLoading){
            setLoading();
        }
        httpInitData();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void httpInitData() {
        final String gids=ShareperferencesUitl.getInstance().getGoodsRecord();
        // isEmpty treats both null and "" as no history, so a user who has never viewed goods gets
        // the toast instead of a request.
        if(TextUtils.isEmpty(gids)){
            ToastUtil.Toast("您还未浏览过任何商品");
            Cancel();
        }else{
            setLoading("正在加载 ....");
            PublicApi.httpGetHistory(GET_GOODS_CODE,this,this,gids);
        }
    }

    protected void notifyDataSetChanged(){
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let this cleanup run only once. Clearing the references afterwards keeps
        // later code from using released objects.
        if(goodsListAdapter!=null){
            goodsListAdapter.onDestory();
            goodsListAdapter=null;
        }
        if(manager!=null){
            manager.onDestory();
            manager=null;
        }
    }

    /**
     * 返回页面名
     */
    @NonNull
    @Override
    public String getPageName() {
        return "商品浏览历史";
    }
}
