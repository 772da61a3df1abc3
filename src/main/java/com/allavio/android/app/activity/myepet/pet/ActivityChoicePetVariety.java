/*
 * Shows a pet-variety picker. On every resume it asks the server for the type list, sending the
 * "type" intent extra and the register flag read from ManagerOrderList. The response fills a
 * header image and label, a grid of common varieties held in infos, and a full list held by the
 * manager. Tapping the grid or the list does one of two things. When the flag is "1" it follows
 * the item's target; otherwise it stores the chosen label and type in ManagerPetDetail, closes
 * ActivityUpdatePetVariety and finishes. The search field opens ActivityVarietyTopSearch with no
 * transition animation.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.onekey.AdapterOrderList;
import com.allavio.android.app.adapter.myepet.pet.AdapterPetVariety;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.manager.MyActivityManager;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.manager.ManagerOrderList;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "pet_category")
public class ActivityChoicePetVariety extends BaseHeadActivity{
    private TextView edTopSearch;				//顶部搜索

    private ManagerOrderList manager;
    private ListView listview;

    private com.allavio.android.app.adapter.index.onekey.AdapterOrderList sortAdapter;

    private ImageView imgPetType;
    private TextView tvContent;
    private GridView gvCommonVariety;
    private List<EntityPetVarietyInfo> infos;
    private AdapterPetVariety adapterVariety;
    /**
     * Request id passed to XHttpUtils in httpInitData and matched in ResultSucceed, so only the
     * type-list response fills the views.
     */
    private final int GET_TYPE_LIST = 1;
    private String type ="";
    private String is_register = "";

    private ManagerOrderList getManager() {
        return manager;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mypet_choicepet_variety_layout);
        setTitle("选择品种");
        getHeadView().getHead().setBackgroundColor(Color.parseColor("#FFFFFF"));
        // May be null when the caller sets no "type" extra; it is sent unchanged as the "type"
        // request parameter.
        type = getIntent().getStringExtra("type");
        // Read once at creation, so the request parameter and every click branch use this captured
        // value for the life of the screen.
        is_register=ManagerOrderList.getIs_register();
        infos = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request fires on each resume, so coming back from the search screen reloads the data
        // and rebuilds the grid adapter.
        httpInitData();
    }
    @Override
    public void initViews() {
        super.initViews();
        // The manager must exist before the list adapter is built below, because that adapter is
        // given the manager's info list.
        manager = new ManagerOrderList();

        listview = (ListView) findViewById(R.id.list_order_type);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getListViewInfo(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        sortAdapter = new AdapterOrderList(getLayoutInflater(), getManager().getInfos());
        listview.setAdapter(sortAdapter);

        imgPetType = (ImageView)findViewById(R.id.image_pet_type);
        tvContent = (TextView)findViewById(R.id.txt_content);

        gvCommonVariety = (GridView) findViewById(R.id.gridview_common_variety);
        gvCommonVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getGridViewInfo(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        edTopSearch=(TextView)findViewById(R.id.ed_top_search);
        edTopSearch.setOnClickListener(this);
    }

    @Override
    public void ResultSucceed(JSONObject resultJSONObject, int opearnid, Object... objects) {
        super.ResultSucceed(resultJSONObject, opearnid, objects);
        if (opearnid == GET_TYPE_LIST){
            // The response must carry a common_str object with an image object inside it; img_size
            // sizes the header image by ratio and image is the picture it loads.
            ViewUtils2.setSizeByRatio(imgPetType,resultJSONObject.optJSONObject("common_str").optJSONObject("image").optString("img_size"),true);
            EpetBitmap.getInstance().DisPlay(imgPetType,resultJSONObject.optJSONObject("common_str").optJSONObject("image").optString("image"));
            tvContent.setText(resultJSONObject.optJSONObject("common_str").optString("label"));

            // infos is replaced by a new list parsed with fastjson, which is why the grid adapter
            // is re-created below instead of being notified.
            infos = JSON.parseArray(resultJSONObject.optJSONArray("common").toString(), EntityPetVarietyInfo.class);
            JSONArray list = resultJSONObject.optJSONArray("list");
            // When "list" is missing or empty, nothing below runs: the grid keeps its old adapter
            // even though infos already points at the new common entries.
            if (list != null && list.length() > 0) {
                getManager().setInfos(list);
                setDBPetVariety();
                adapterVariety = new AdapterPetVariety(getLayoutInflater(), infos, 4);
                gvCommonVariety.setAdapter(adapterVariety);

                notifyDataSetChanged();
                // If the manager still reports no entries after setInfos, the screen closes
                // instead of showing an empty list.
                if (getManager().isHasInfos()){
                    if (sortAdapter != null)
                        sortAdapter.notifyDataSetChanged();
                }else {
                    finish();
                }
            }
        }
    }

    protected void notifyDataSetChanged() {
        if (adapterVariety != null)
            adapterVariety.notifyDataSetChanged();
    }
    /**
     * Only the exact string "1" counts as registering; null or any other value takes the
     * non-register branch.
     */
    private boolean isRegister(){
        if ("1".equals(is_register)){
            return true;
        }else {
            return false;
        }
    }
    private void getListViewInfo(int position){
        if (isRegister()){
            // In the register flow, the tapped row's own target decides where navigation goes.
            getManager().getInfos().get(position).getTarget().Go(this);
        }else {
            // Otherwise the row's label becomes the variety and its value becomes the type.
            ManagerPetDetail.setPetVariety(getManager().getInfos().get(position).getLabel());
            ManagerPetDetail.setPetType(getManager().getInfos().get(position).getValue());
            // Closes the update-variety screen as well as this one, so both leave the activity
            // manager together.
            MyActivityManager.getInstance().closeActivityByClass(ActivityUpdatePetVariety.class);
            finish();
        }
    }
    private void getGridViewInfo(int position){
        if (isRegister()){
            infos.get(position).getTarget().Go(this);
        }else {
            ManagerPetDetail.setPetVariety(infos.get(position).getLabel());
            // Unlike the list rows, a grid item supplies its type from its target's param, not
            // from a value field.
            ManagerPetDetail.setPetType(infos.get(position).getTarget().getParam());
            MyActivityManager.getInstance().closeActivityByClass(ActivityUpdatePetVariety.class);
            finish();
        }
    }

    private void setDBPetVariety(){
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    @Override
    public void httpInitData() {
        setLoading();
        // Results come back through ResultSucceed with GET_TYPE_LIST as the operation id.
        XHttpUtils http = new XHttpUtils(GET_TYPE_LIST,this,this);
        http.addPara("is_register",is_register);
        http.addPara("type",type);
        http.send("/fastbuy.html?do=getTypeList");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ed_top_search){
            startActivity(new Intent(this,ActivityVarietyTopSearch.class));
            // Passing 0, 0 suppresses the transition animation; onPause does the same when this
            // screen is left.
            overridePendingTransition(0, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null){
            // The manager is released and nulled, so getManager returns null from here on.
            manager.onDestory();
            manager = null;
        }
    }
}
