/*
 * Lists pet varieties fetched from the server and opens the target carried by the tapped entry.
 * onCreate creates the list before initViews gives it to the adapter, then requests the data. The
 * reply updates the register flag in ManagerOrderList and replaces the list contents in place, so
 * the adapter, which holds the same list, sees the change. A tap builds an EntityAdvInfo from the
 * entry's target mode and param and lets it navigate.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.pet.AdapterUpdatePetVariety;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.manager.ManagerOrderList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 宠物品种列表
 */
public class ActivityUpdatePetVariety extends BaseHeadActivity {
    private ListView listView;
    private final int GET_UPDATE_PET_VARIETY = 1;
    private AdapterUpdatePetVariety adapter;
    private List<EntityPetVarietyInfo> infos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.view_commen_listview);
        setTitle("选择品种");
        // The list must exist before initViews, which hands it to the adapter.
        infos = new ArrayList<EntityPetVarietyInfo>();
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        adapter = new AdapterUpdatePetVariety(getLayoutInflater(), infos);
        listView.setAdapter(adapter);
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        XHttpUtils xHttpUtils = new XHttpUtils(GET_UPDATE_PET_VARIETY, this, this);
        xHttpUtils.send("/fastbuy.html?do=getBigTypes");
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            case GET_UPDATE_PET_VARIETY:
                // The server's is_register value overwrites the global flag that the search screen
                // checks.
                ManagerOrderList.setIs_register(result.optString("is_register"));
                List<EntityPetVarietyInfo> temp = JSON.parseArray(result.optJSONArray("list").toString(), EntityPetVarietyInfo.class);
                // The list is cleared and refilled rather than replaced, because the adapter keeps
                // a reference to this same list.
                infos.clear();
                infos.addAll(temp);
                notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    protected void notifyDataSetChanged() {
        // Skips the refresh when no adapter exists yet.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        EntityPetVarietyInfo info = infos.get(position);
        // Where the tap leads is decided by the entry's target mode and param, not by this screen.
        EntityAdvInfo entityAdvInfo = new EntityAdvInfo(info.getTarget().getMode(), info.getTarget().getParam());
        entityAdvInfo.Go(this);
    }
}
