/*
 * Loads the user's tool list once when the screen is created and lays it out in a four-column
 * grid. ResultSucceed walks the response's groups, and resolve flattens each group into entries in
 * the shared data list: a full-width header with the group name, one single-column cell per tool,
 * and a full-width separator after every group but the last. The grid's span lookup reads each
 * entry's item type to decide its width, and tapping an entry follows its target when it has one.
 */
package com.allavio.android.user.independent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.MoreToolAdapter;
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity25;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.OnItemClickListener;

@Route(path = "tore_tool")
public class MoreToolActivity extends BaseActivity implements OnItemClickListener {
    MyRecyclerView recyclerView;
    List<TemplateItemHeaderEntity25> data=new ArrayList<>();
    MoreToolAdapter goodsHistoryAdapter=new MoreToolAdapter(data);
    /**
     * Column count of the grid; headers and separators span all of it, tool cells one column.
     */
    int spanSize=4;
    /**
     * Adds entries for one group: a type 0 header, a type 1 entry for each item, then a type 2
     * separator unless isEnd is set. A null group adds nothing. Each item is first built by
     * fastjson from the item's text and then given FormatByJSON over the same object.
     */
    private void resolve(JSONObject jsonObject,boolean isEnd){
        if(jsonObject!=null){
            TemplateItemHeaderEntity25 templateItemHeaderEntity=new TemplateItemHeaderEntity25();
            templateItemHeaderEntity.setType("group");
            templateItemHeaderEntity.setSub_title(jsonObject.optString("name"));
            templateItemHeaderEntity.setItemType(0);
            data.add(templateItemHeaderEntity);
            JSONArray array=jsonObject.optJSONArray("items");
            if(array!=null&&array.length()>0){
                for(int i=0;i<array.length();i++){
                    JSONObject item=array.optJSONObject(i);
                    TemplateItemHeaderEntity25 itemHeader=JSON.parseObject(item.toString(), TemplateItemHeaderEntity25.class) ;
                    itemHeader.FormatByJSON(item);
                    itemHeader.setItemType(1);
                    data.add(itemHeader);
                }
            }
            if(!isEnd){
                TemplateItemHeaderEntity25 templateItemHeaderEntity25=new TemplateItemHeaderEntity25();
                templateItemHeaderEntity25.setItemType(2);
                data.add(templateItemHeaderEntity25);
            }
        }
    }
    @Override
    public void ResultSucceed(JSONObject jSONObject, int code, Object... obj) {
        super.ResultSucceed(jSONObject, code, obj);
        app.util.LogUtils2.logJsonResponse("",jSONObject.toString());
        // Groups sit under data.group; their entries are appended to data in response order, and
        // the last group is flagged so it gets no trailing separator.
        JSONArray rows = jSONObject.optJSONObject("data").optJSONArray("group");
        if (rows != null && rows.length() > 0) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject jsonObject = rows.optJSONObject(i);
                resolve(jsonObject,i==rows.length()-1);
            }
        }
        goodsHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        XHttpUtils xHttpUtils=new XHttpUtils(0,this,this);
        xHttpUtils.send("/user/UserCenter.html?do=ServerList");
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.fl_subscribe_list_back).setOnClickListener(this);
        recyclerView=findViewById(R.id.recyclerView);
        goodsHistoryAdapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,spanSize);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(data.size()>0&&position<data.size()&&data.get(position).getItemType()==1){
                    return  1;
                }else{
                    return  spanSize;
                }
            }
        });
        recyclerView.setAdapter(goodsHistoryAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The list is requested once, after the adapter and layout manager are in place.
        httpInitData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.fl_subscribe_list_back) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_tool_list_layout);
        initViews();
    }

    /**
     * Navigation runs only for entries with a non-null target.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TemplateItemHeaderEntity25 templateItemHeaderEntity24=data.get(position);
        EntityAdvInfo entityAdvInfo=templateItemHeaderEntity24.getTarget();
        if(entityAdvInfo!=null){
            entityAdvInfo.Go(mContext);
        }
    }

    /**
     * Refresh shows the wait dialog if asked and sends the list request again.
     */
    @Override
    public void setRefresh(boolean refresh) {
        super.setRefresh(refresh);
        if(refresh){
            setLoading("请稍后....");
        }
        httpInitData();
    }
}
