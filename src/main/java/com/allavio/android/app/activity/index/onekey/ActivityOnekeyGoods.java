/*
 * Shows goods for the type and age received as intent extras, lets the user tick items and adds
 * the ticked ones to the cart. httpInitData passes both extras to PublicApi.httpGetCommen under
 * code 0; ResultSucceed stores the "list" array in ManagerOnekeyGoods, creates the adapter on the
 * first response and refreshes. Row taps toggle an item's check, the change button re-requests the
 * list, and add-to-cart sends the manager's chosen ids. Adapter callbacks open an image viewer or
 * the goods detail page.
 */
package com.allavio.android.app.activity.index.onekey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.onekey.AdapterOnekeyGoods;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import app.web.OnClickCallback;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.manager.index.onekey.ManagerOnekeyGoods;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

public class ActivityOnekeyGoods extends BaseHeadActivity implements OnClickCallback{
    private final int GET_GOODS_CODE = 0;
    private ManagerOnekeyGoods managerOnekeyGoods;
    private ListView listView;
    private AdapterOnekeyGoods onekeyGoods;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_onekey_goods_layout);
        setTitle("一键购买");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        managerOnekeyGoods = new ManagerOnekeyGoods();
        listView = (ListView) findViewById(R.id.activity_listview_id);
        // Row taps arrive in onItemClick below.
        listView.setOnItemClickListener(this);
        findViewById(R.id.btn_onekey_change).setOnClickListener(this);
        findViewById(R.id.btn_onekey_addcart).setOnClickListener(this);
    }

    private ManagerOnekeyGoods getManager(){
        return managerOnekeyGoods;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_onekey_change:
                httpInitData();
                break;
            case R.id.btn_onekey_addcart:
                // Holds the ids of the checked items; when empty, a toast is shown and nothing is
                // sent.
                String gids = getManager().getChoosed();
                if(TextUtils.isEmpty(gids)){
                    ToastUtil.Toast("请选择商品");
                    break;
                }
                setLoading();
                // Sends the chosen ids with the "matchbuy" mode; the other arguments are passed as
                // they stand.
                GoHttpAddCart("0","matchbuy",gids,"");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void notifyDataSetChanged(){
        // The adapter is null until the first response arrives.
        if(onekeyGoods!=null){
            onekeyGoods.notifyDataSetChanged();
        }
        // With items present the no-content view is hidden; otherwise the "暂无数据" placeholder is
        // shown.
        if(getManager().isHasInfos()){
            getHeadView().setVisiNocontent(false);
        }else{
            setNocontent("暂无数据");
        }
    }

    @Override
    public void ResultSucceed(JSONObject data, int OprateID, Object... objects) {
        super.ResultSucceed(data, OprateID, objects);
        if(OprateID == GET_GOODS_CODE){
            getManager().setInfos(data.optJSONArray("list"));
            // The adapter is built and attached once; later responses, such as after the change
            // button, only store data and notify.
            if(onekeyGoods==null){
                onekeyGoods = new AdapterOnekeyGoods(getLayoutInflater(),getManager().getInfos());
                onekeyGoods.setClickListener(this);
                listView.setAdapter(onekeyGoods);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adap, View v, int position, long id) {
        super.onItemClick(adap, v, position, id);
        // position is the row index into the manager's list; setAutoCheck toggles that item and
        // the refresh redraws the row.
        getManager().getInfos().get(position).setAutoCheck();
        notifyDataSetChanged();
    }

    @Override
    public void Click(int opeargID, int position, Object... objects) {
        switch (opeargID){
            // Id 1 carries an image address in objects[0]; an empty one shows a load-failure toast
            // instead of opening the viewer.
            case 1:
                if(TextUtils.isEmpty(objects[0].toString())){
                    ToastUtil.Toast("加载图片失败");
                }else{
                    ManagerImageViewer.GoImages(ActivityOnekeyGoods.this, objects[0].toString());
                }
                break;
            case 0:
                // Id 0 opens the detail page for the tapped row's gid.
                GoActivity.GoGoodsDetail(this,getManager().getInfos().get(position).getGid(),0,"");
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading();
        // type and age are the extras ActivityOnekey put on the starting intent.
        PublicApi.httpGetCommen(GET_GOODS_CODE, ActivityOnekeyGoods.this,this
                ,getIntent().getStringExtra("type"),getIntent().getStringExtra("age"));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the manager and adapter are released and nulled so their data is dropped with the
        // activity.
        if (managerOnekeyGoods!=null){
            managerOnekeyGoods.onDestory();
            managerOnekeyGoods = null;
        }
        if(onekeyGoods!=null){
            onekeyGoods.onDestory();
            onekeyGoods = null;
        }
    }
}
