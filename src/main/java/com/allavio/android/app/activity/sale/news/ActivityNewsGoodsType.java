/*
 * Loads the new-goods category groups in one request and shows them in an expandable list with
 * every group kept expanded. A header view shows text built from the first "log" entry. Tapping a
 * group or a child opens ActivityNewGoods with that category's id and name. The infos list is
 * shared with AdapterNewsType and is refilled in place, so the adapter sees new data after
 * notifyDataChanged.
 */
package com.allavio.android.app.activity.sale.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.news.AdapterNewsType;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.sales.news.EntityNewsType;
import com.allavio.android.app.entity.sales.news.EntityNewsTypeGroup;
import com.allavio.android.app.entity.sales.news.EntityNewsTypeHead;
import com.allavio.android.app.view.activity.HeadNewsGoodsView;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "news_goods")
public class ActivityNewsGoodsType extends BaseHeadActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    private HeadNewsGoodsView newsGoodsView;
    private ExpandableListView listView;
    private List<EntityNewsTypeGroup> infos;
    private  AdapterNewsType adapterNewsType;
    private final int INIT_TYPE_CODE=1;
    private TextView textViewHead;

    /**
     * After a login, the categories are fetched again.
     */
    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        httpInitData();
    }
    /**
     * Returns false before any data arrives and after onDestroy has set infos to null.
     */
    public boolean isHasInfos(){
        return !(infos==null || infos.isEmpty());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_news_goods_type_layout);
        setTitle("新品出炉");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView= (ExpandableListView) findViewById(R.id.activity_listview_id);
        // Removes the default expand/collapse arrow, since groups never toggle.
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(this);
        listView.setOnChildClickListener(this);
        // The header height is 26/75 of the screen width. For example, 1080 px wide gives
        // 1080*26/75 = 374 px by integer division.
        int view_h=getScreenW()*26/75;
        AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, view_h);
        textViewHead=new TextView(this);
        textViewHead.setTextSize(15);
        textViewHead.getPaint().setFakeBoldText(true);
        textViewHead.setTextColor(Color.parseColor("#772400"));
        textViewHead.setBackgroundResource(R.drawable.bg_news_goods_type_head);
        textViewHead.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textViewHead.setLayoutParams(layoutParams);
        newsGoodsView=new HeadNewsGoodsView(this);
        newsGoodsView.setLayoutParams(layoutParams);
        // The header is added before setAdapter, which older Android versions require.
        listView.addHeaderView(newsGoodsView);
        // The adapter holds this same list object, so ResultSucceed must clear and refill it
        // rather than assign a new list.
        infos=new ArrayList<>();
        adapterNewsType=new AdapterNewsType(getLayoutInflater(),infos);
        listView.setAdapter(adapterNewsType);
    }

    /**
     * ActivityNewGoods reads "pam1" as the category id and "pam2" as its title.
     */
    public void GoNewsGoods(String catid,String title){
        Intent i=new Intent(ActivityNewsGoodsType.this,ActivityNewGoods.class);
        i.putExtra("pam1",catid);
        i.putExtra("pam2",title);
        startActivity(i);
    }



    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The guard prevents navigating when no data has loaded. The positions are used directly
        // as indexes into infos and its children.
        if(isHasInfos()){
            EntityNewsType entityNewsType=infos.get(groupPosition).getChild().get(childPosition);
            GoNewsGoods(entityNewsType.getCateid(),entityNewsType.getName());
        }
        // The analytics tracking call runs whether or not navigation happened.
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
        // Returning true consumes the click, so the list does not run its own handling of the tap.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if(isHasInfos()){
            GoNewsGoods(infos.get(groupPosition).getCateid(),infos.get(groupPosition).getName());
        }
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        // Returning true stops a tap from collapsing the group, so children stay visible.
        return true;
    }

    public void notifyDataChanged(){
        if(adapterNewsType!=null){
            adapterNewsType.notifyDataSetChanged();
            // Every group is expanded after each data change, because tapping never expands them.
            for(int i=0;i<infos.size();i++){
                listView.expandGroup(i);
            }
        }
    }

    @Override
    public void ResultSucceed(JSONObject content, int opearnid, Object... obj) {
        super.ResultSucceed(content, opearnid, obj);
        switch (opearnid){
            case INIT_TYPE_CODE:
                // When "cates" is missing or empty, nothing is cleared and the previous list stays
                // shown.
                if(content.has("cates") && !TextUtils.isEmpty(content.optString("cates"))){
                    infos.clear();
                    // Groups are parsed in order from the array, then appended to infos in one
                    // step.
                    List<EntityNewsTypeGroup> temp=new ArrayList<>();
                    JSONArray cates=content.optJSONArray("cates");
                    for(int i=0;i<cates.length();i++){
                        EntityNewsTypeGroup entityNewsGoodsType=new EntityNewsTypeGroup();
                        entityNewsGoodsType.FormatByJSON(cates.optJSONObject(i));
                        temp.add(entityNewsGoodsType);
                    }
                    infos.addAll(temp);
                    notifyDataChanged();
                    JSONArray log=content.optJSONArray("log");
                    // Only the first "log" entry is used. Its toString text is rendered as HTML in
                    // the header.
                    if(log!=null && log.length()>0){
                        EntityNewsTypeHead entityNewsTypeHead=new EntityNewsTypeHead(log.optJSONObject(0));
                        CharSequence sequence=Html.fromHtml(entityNewsTypeHead.toString());
                        newsGoodsView.setSubject(sequence);
                    }
                }
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        XHttpUtils xHttpUtils=new XHttpUtils(INIT_TYPE_CODE,this,this);
        xHttpUtils.send("/activity/new.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // infos is cleared and set to null so that isHasInfos returns false from then on.
        if(adapterNewsType!=null){
            adapterNewsType.onDestory();
            adapterNewsType=null;
        }
        if(infos!=null){
            infos.clear();
            infos=null;
        }
    }

}
