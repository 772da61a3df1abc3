/*
 * Shows a brand list sorted by pinyin, with a letter side bar for jumping to sections. Creating
 * the activity builds the views and adapter, then setRefresh resets pageNum to 1 and httpInitData
 * requests all brands. The response comes back in ResultSucceed under GET_BRAND_CODE, and initData
 * flattens the grouped JSON into brandInfos, which the adapter shares. Pull-down refresh and a
 * login success both go through setRefresh, while pull-up raises pageNum so the next result is
 * appended instead of replacing the list.
 */
package com.allavio.android.app.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.type.AdapterBrandList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.widget.SideBar;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfo;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.view.orderlist.PinyinComparator;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * FileName: ActivityGoodsBrandList.java
 * </p>
 * <p>
 * Description:品牌列表
 * </p>
 */
@Route(path = "brand_list")
public class ActivityGoodsBrandList extends BaseRefreshListViewActivity
        implements PullToRefreshBase.OnRefreshListener2<ListView>, SideBar.SideBarTouchListener {
    /**
     * Request code passed to XHttpUtils and matched in ResultSucceed to route the response to
     * initData.
     */
    private final int GET_BRAND_CODE = 1;
    // 列表填充的数据集
    private List<EntityGoodsBrandInfo> brandInfos = null;
    private ListView listView;
    private SideBar sidrbar_onekey;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_goods_brand_list);
        setTitle("品牌列表页");
        setAcTitle("品牌列表页");
        initViews();
        // Passing true shows the loading text and sends the first request; initViews must run
        // before this because the response is written into brandInfos and the adapter.
        setRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void httpInitData() {
        setLoading();
        // This activity is passed as both the context and the callback, so results come back
        // through ResultSucceed and ResultFinal tagged with GET_BRAND_CODE.
        final XHttpUtils xHttpUtils = new XHttpUtils(GET_BRAND_CODE, this, this);
        xHttpUtils.send("/brand/list/main.html?do=getall");
    }

    @Override
    public void initViews() {
        super.initViews();
        sidrbar_onekey = findViewById(R.id.sidrbar_onekey);
        sidrbar_onekey.setOnTouchSlideBarListener(this);
        listView = findViewById(R.id.listview_brand_list);
        listView.setOnItemClickListener(this);
        brandInfos = new ArrayList<>();
        pinyinComparator = new PinyinComparator();
        // The adapter gets this same list instance, so initData changes it in place and then
        // notifies the adapter rather than building a new list.
        baseAdapter = new AdapterBrandList(LayoutInflater.from(ActivityGoodsBrandList.this), brandInfos);
        listView.setAdapter((AdapterBrandList) baseAdapter);
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 点击返回按钮关闭页面
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.windows_btn_back:
                finish();
                break;

        }
        // Records the click with the analytics SDK after handling it, for every view id and not
        // only the back button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntityGoodsBrandInfo entityGoodsBrandInfo = brandInfos.get(position + 1);
        if (entityGoodsBrandInfo.getTargets() != null) {
            entityGoodsBrandInfo.getTargets().Go(this);
        }
    }

    @Override
    public void ResultSucceed(JSONObject responObj, int code, Object... param) {
        super.ResultSucceed(responObj, code, param);
        switch (code) {
            case GET_BRAND_CODE:
                // 提取品牌列表数据信息
                initData(responObj.optJSONArray("brand"));
                break;
        }
    }

    /**
     * 提取品牌数据列表
     */
    private void initData(JSONArray jsonArray) {
        // A null or empty brand array leaves the current list and display unchanged.
        if (jsonArray != null && jsonArray.length() > 0) {
            final List<EntityGoodsBrandInfo> branInfoList = new ArrayList<>();
            // 循环提取所有的品牌信息列表
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Each top-level entry is a group holding a brand list and an order value. Every
                // brand in the group gets that value as firstName, or "#" when it is empty. For
                // example, a group with order "B" and three brands yields three entries whose
                // firstName is "B".
                final JSONArray jsonArrayValue = jsonObject.optJSONArray("list");
                for (int j = 0; j < jsonArrayValue.length(); j++) {
                    final JSONObject jsonObjectValue = jsonArrayValue.optJSONObject(j);
                    //将json对象转换为实体类对象
                    EntityGoodsBrandInfo entityGoodsBrandInfo = new EntityGoodsBrandInfo(jsonObjectValue);
                    entityGoodsBrandInfo
                            .setFirstName((TextUtils.isEmpty(jsonObject.optString("order")) ? "#" : jsonObject
                                    .optString("order")));
                    branInfoList.add(entityGoodsBrandInfo);
                }
            }
            //是否需要清除
            if(pageNum==1){
                // Only a first-page load replaces the data; later pages add to it.
                brandInfos.clear();
            }
            // The combined list is sorted again after adding, so appended brands land in their
            // pinyin position rather than at the end.
            brandInfos.addAll(branInfoList);
            // 根据firstName对数据进行排序
            Collections.sort(brandInfos, pinyinComparator);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onTouchingSlideBar(String s) {
        if (baseAdapter != null) {
            // The adapter maps the first char of the touched letter to the first row of that
            // section. A result of -1 means no brand has that letter, so the list stays where it
            // is.
            final int position = ((AdapterBrandList) baseAdapter).getPositionForSection(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }

    @Override
    public void LoginSucceed(String request, String loginBean) {
        super.LoginSucceed(request, loginBean);
        // After login the list is reloaded from page 1 with the loading text shown.
        setRefresh(true);
    }

    @Override
    public void ResultFinal(int code, Object... param) {
        super.ResultFinal(code, param);
    }

    @Override
    public void setRefresh(boolean show) {
        super.setRefresh(show);
        if(show){
            setLoading("正在加载 ....");
        }
        // Resetting to 1 makes initData clear the list when the response arrives.
        pageNum = 1;
        httpInitData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // FALSE reloads page 1 without showing the extra loading text.
        setRefresh(Boolean.FALSE);
    }

    /**
     * Increments pageNum before sending the same request, so its result is added to the list
     * instead of replacing it.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 刷新分页信息
        pageNum++;
        // 刷新一下数据集
        httpInitData();
    }

}
