/*
 * Shows pet varieties in a grid as part of the add-pet flow. The list is requested again every
 * time the screen resumes. Each response stores the "is_register" value in ManagerOrderList,
 * replaces the stored list and builds a new adapter over it. Tapping a variety builds a jump
 * target from that variety's mode and parameter and navigates there; the skip text just goes back.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.pet.AdapterMypetVariety;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.manager.ManagerOrderList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * activity -添加宠物 品种详细
 *
 */
public class ActivityAddPetVariety extends BaseHeadActivity {

    private final int GET_PET_VARIETY = 1;
    /**
     * data
     */
    private List<EntityPetVarietyInfo> infos;
    /**
     * adapter
     */
    private AdapterMypetVariety adapterVariety;
    /**
     * widget
     */
    private GridView gridviewVariety;
    /**
     * textview 跳过
     */
    private TextView tvSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mypet_addpet_variety_layout);
        setTitle("添加宠物");
        // Created before initViews and before any response, so that ResultSucceed can clear it and
        // refill it.
        infos = new ArrayList<>();

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        gridviewVariety = findViewById(R.id.variety_gridview);
        gridviewVariety.setOnItemClickListener(this);
        tvSkip = findViewById(R.id.txt_skip);
        tvSkip.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the grid each time the user comes back
        // from a later screen.
        httpInitData();
    }

    @Override
    public void httpInitData() {
        //loading data .
        setLoading("正在加载 ....");

        new XHttpUtils(GET_PET_VARIETY, this, this).send("/user/pet/Main.html?do=selectPetByRegister");
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            //获取品种列表
            case GET_PET_VARIETY:
                // Stored through a static setter, so the value outlives this screen.
                ManagerOrderList.setIs_register(result.optString("is_register"));
                List<EntityPetVarietyInfo> infoList = JSON.parseArray(result.optJSONArray("list").toString(), EntityPetVarietyInfo.class);
                infos.clear();
                infos.addAll(infoList);
                // A new adapter replaces the old one on every load, and each one is built over the
                // same infos list.
                adapterVariety = new AdapterMypetVariety(getLayoutInflater(), infos, 2);
                gridviewVariety.setAdapter(adapterVariety);
                //刷新数据.
                notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * notify adapter
     */
    protected void notifyDataSetChanged() {
        // The adapter stays null until the first response arrives.
        if (adapterVariety != null) {
            adapterVariety.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.txt_skip) {
            onBackPressed();
        }
        // 神策统计注入
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int posi, long id) {
        super.onItemClick(adapterView, view, posi, id);
        // posi indexes infos directly, which matches the grid's rows because the adapter is built
        // over the same list.
        EntityPetVarietyInfo itemInfo = infos.get(posi);
        // The variety's target mode and parameter decide where Go navigates.
        EntityAdvInfo advInfo = new EntityAdvInfo(itemInfo.getTarget().getMode(), itemInfo.getTarget().getParam());
        advInfo.Go(this);
    }
}
