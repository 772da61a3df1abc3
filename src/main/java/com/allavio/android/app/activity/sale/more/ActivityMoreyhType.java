/*
 * Two-level category filter for the multi-item discount list. It loads the categories and shows
 * the parents in one list and the children of the selected parent in the other. The position field
 * holds the selected parent index; it starts from the intent's "position" extra and changes when a
 * parent is tapped, which refills the child adapter. Tapping a child sends a broadcast with the
 * parent position, the parent id and the child id through ManagerBroadcast, then closes the
 * screen, and ActivityMoreYouhui reloads with them.
 */
package com.allavio.android.app.activity.sale.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.adapter.sales.more.AdapterMoreyhTypeC;
import com.allavio.android.app.adapter.sales.more.AdapterMoreyhTypeP;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.manager.sale.more.ManagerMoreType;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

/**
 * 文件描述 多件优惠的筛选类型
 */
public class ActivityMoreyhType extends BaseHeadActivity {

    //******* Values *********
    private ManagerMoreType managerMoreType;//管理类
    /**
     * Request code used to match the category response in ResultSucceed.
     */
    private final int GET_TYPE_CODE = 0x01;
    /**
     * Selected parent index into the manager's category list.
     */
    private int position = 0;

    // ******* Components **********
    private AdapterMoreyhTypeP moreyhTypeP;//父级分类适配器
    private AdapterMoreyhTypeC moreyhTypeC;//子级分类适配器
    private ListView listview_p;//父级列表
    private ListView listview_c;//子级列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.moreyh_type_layout);
        setTitle("按类型筛选");

        initViews();
        httpInitData();

    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        setLoading("正在加载 ....");
        XHttpUtils util = new XHttpUtils(GET_TYPE_CODE, this, this);
        util.send("/activity/dazhe.html?do=getlist");
    }


    @Override
    public void ResultSucceed(org.json.JSONObject object, int Code, Object... args) {
        super.ResultSucceed(object, Code, args);
        switch (Code) {
            case GET_TYPE_CODE:
                // After loading, the parent passed in from the list screen is checked again so
                // that it starts out highlighted.
                getManager().setInfos(object.optJSONArray("categorys"));
                getManager().setChecked(position);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取管理器的方法
     *
     * @return
     */
    private ManagerMoreType getManager() {
        return managerMoreType;
    }

    @Override

    public void initViews() {

        managerMoreType = new ManagerMoreType();
        position = getIntent().getIntExtra("position", 0);

        listview_p = (ListView) findViewById(R.id.moerytpe_listview_p);
        listview_p.setOnItemClickListener(itemClickListener);
        moreyhTypeP = new AdapterMoreyhTypeP(getLayoutInflater(),
                managerMoreType.getInfos());
        listview_p.setAdapter(moreyhTypeP);

        listview_c = (ListView) findViewById(R.id.moerytpe_listview_c);
        listview_c.setOnItemClickListener(this);
        moreyhTypeC = new AdapterMoreyhTypeC(getLayoutInflater());
        listview_c.setAdapter(moreyhTypeC);

    }

    /**
     * 设置选择的父级分类Item的点击事件
     */

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the parent that is already selected only records the analytics event.
            if (ActivityMoreyhType.this.position == position) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // Stores the new parent index first, because notifyDataSetChanged reads it to pick the
            // children.
            ActivityMoreyhType.this.position = position;
            getManager().setChecked(ActivityMoreyhType.this.position);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * 通知数据改变
     */
    private void notifyDataSetChanged() {
        moreyhTypeP.notifyDataSetChanged();
        // The child adapter is given the selected parent's children each time, so the right list
        // always follows the left selection.
        moreyhTypeC
                .setInfos(getManager().getInfos().get(position).getInfos());
        moreyhTypeC.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        // this.position is the parent index, while the position parameter is the index of the
        // tapped child.
        String pcateid = getManager().getInfos().get(this.position).getPcateid();
        String cateid = getManager().getInfos().get(this.position).getInfos()
                .get(position).getCateid();
        ManagerBroadcast.sendBroadcastIndexSaleMoreType(this,
                this.position, pcateid, cateid);
        // Closes the filter screen once the choice has been sent.
        onBackPressed();
    }


}
