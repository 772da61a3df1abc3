/*
 * Shows the questions for one product as tabs, one tab per question type. setRefresh, called on
 * create and after login, requests the types for the intent's "gid". ResultSucceed then rebuilds
 * the tab labels, creates one GoodsAskListFragment per type, sets them on the ViewPager and loads
 * the first. The tab bar and the pager are kept in step in both directions: tab positions start at
 * 1 and pages at 0, so MyTabSelected subtracts one and onPageSelected adds one. The ask button
 * opens ActivityAskPost with the same gid.
 */
package com.allavio.android.app.activity.goods.ask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.FragAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.allavio.android.app.fragment.ask.GoodsAskListFragment;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.sale.ManagerSales;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购买咨询页
 *
 * @ClassName: ActivityGoodsDetialAsk
 */
public class ActivityGoodsDetialAsk extends BaseHeadActivity implements OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private MyTopTabView myTabbar;
    private ViewPager viewPager;
    /**
     * Request code returned as option_code for the types request.
     */
    private final int GOODS_TABSELECTED_CODE = 1;
    private List<EntityTabSelected> tabDtas = new ArrayList<>();
    /**
     * Stays null until the first types response arrives; onPageSelected indexes into it.
     */
    List<BaseFragment> fragments = null;
    private ManagerSales manager;

    @Override
    public void LoginSucceed(String Username, String Userpwd) {
        super.LoginSucceed(Username, Userpwd);
        // Reloads after login. tabDtas is cleared before the tabs are added again.
        setRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_goods_detial_ask_layout);
        setTitle("购买咨询");
        initViews();
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerSales();
        findViewById(R.id.text_zixun).setOnClickListener(this);
        myTabbar = (MyTopTabView) findViewById(R.id.my_tab_sale);
        myTabbar.setOnTabCheckedListener(this);
        // Hidden until a response shows more than one type, or a single type whose count is not
        // "0".
        myTabbar.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void MyTabSelected(int index) {
        if (viewPager != null) {
            // Tab positions start at 1 and pages at 0, so tab 1 shows page 0.
            viewPager.setCurrentItem(index - 1);
        }
    }

    @Override
    public void ResultSucceed(JSONObject dataobj, int option_code, Object... pAttachment) {
        super.ResultSucceed(dataobj, option_code, pAttachment);
        try {
            switch (option_code) {
                case GOODS_TABSELECTED_CODE:
                    initData(dataobj);
                    // A new fragment list and a new adapter are built on every response rather
                    // than updating the old ones.
                    fragments = new ArrayList<>();
                    for(EntityTabSelected entity:tabDtas){
                        fragments.add(new GoodsAskListFragment(dataobj.optString("gid"),entity.getTid()));
                    }
                    viewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments));
                    myTabbar.setPosition(1);
                    // Only the first fragment is loaded here; the others load when onPageSelected
                    // selects their page.
                    if(fragments.size()>0){
                        ((GoodsAskListFragment)fragments.get(0)).initData();
                    }
                    // With a single type, the tabs appear only if its count is not "0"; e.g. one
                    // type with count "0" keeps the bar hidden.
                    if (tabDtas.size() >= 2 || !"0".equals(tabDtas.get(0).getTime())) {
                        myTabbar.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(JSONObject jsonObject) {
        // Each type becomes one entity: "typeid" as tid, "name" as state and "num" as time.
        JSONArray array = jsonObject.optJSONArray("types");
        tabDtas.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            EntityTabSelected entity = new EntityTabSelected();
            entity.setTid(object.optString("typeid"));
            entity.setState(object.optString("name"));
            entity.setTime(object.optString("num"));
            tabDtas.add(entity);
        }
        String data = "";
        for (EntityTabSelected entity : tabDtas) {
            // Each label is prefixed with a comma, so the first character is cut off before
            // splitting; e.g. types A with 3 and B with 5 give ",A(3),B(5)" and then the tabs
            // ["A(3)", "B(5)"]. A name that contains a comma splits into extra tabs.
            data += "," + entity.getState() + "(" + entity.getTime() + ")";
        }
        data = data.substring(1);
        String[] tab = data.split(",");
        myTabbar.setNewTabItems(tab, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_zixun:
                Intent intent = new Intent(this, ActivityAskPost.class);
                intent.putExtra("gid", getIntent().getStringExtra("gid"));
                startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setRefresh(boolean is) {
        super.setRefresh(is);
        // The loading indicator depends on the flag, but the request is sent either way.
        if (is) {
            setLoading("正在加载 ....");
        }
        httpInitData();
    }

    @Override
    public void httpInitData() {
        XHttpUtils xHttpUtils = new XHttpUtils(GOODS_TABSELECTED_CODE, this, this);
        xHttpUtils.addPara("gid", getIntent().getStringExtra("gid"));
        xHttpUtils.send("/goods.html?do=getConsultTypes");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tab bar and the manager and drops the references.
        if (myTabbar != null) {
            myTabbar.onDestory();
            myTabbar = null;
        }
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with a swipe and loads the fragment of the page each time it
        // is selected.
        myTabbar.setPosition(position + 1);
        ((GoodsAskListFragment)fragments.get(position)).initData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
