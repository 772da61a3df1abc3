/*
 * A side dialog listing the user's goods history. It sits at the top-right, is one third of the
 * screen wide, and is the screen height minus 20dp tall. Data comes in either as a list or as a
 * JSON array string; the string is parsed into entries and passed to the list overload. That
 * overload copies entries into the final infos list, which the adapter shares, and refreshes it.
 * Tapping a row logs an analytics event and routes to the goods page using the row's gid. dismiss
 * ends the analytics page, clears the list and tears down the adapter.
 */
package com.allavio.android.goods.widget.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史足迹
 */
public class DialogHistoryRecord extends BasicDialog implements AdapterView.OnItemClickListener {

    /**
     * Final and shared with the adapter: contents are replaced in place so the adapter's reference
     * stays valid.
     */
    protected final List<EntityGoodsRecordInfo> infos = new ArrayList<EntityGoodsRecordInfo>();
    protected AdapterHistoryRecord adapter;
    private ListView listView;

    public DialogHistoryRecord(Context context) {
        super(context);
        initViews(context);
    }

    public void setInfos(List<EntityGoodsRecordInfo> infos) {
        // A null or empty list is ignored, so the previous entries stay on screen.
        if (infos != null && infos.size() > 0) {
            this.infos.clear();
            this.infos.addAll(infos);
            // adapter always exists here because the constructor runs initViews before any setter
            // can be called.
            adapter.notifyDataSetChanged();
        }
    }

    public void setInfos(String data) {
        try {
            // An empty or null string is skipped. Malformed JSON is caught and printed. Because
            // parsing fills a local list first, a failure partway through leaves the shown entries
            // unchanged.
            if (!TextUtils.isEmpty(data)) {
                JSONArray array = new JSONArray(data);
                List<EntityGoodsRecordInfo> infos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    EntityGoodsRecordInfo info = new EntityGoodsRecordInfo();
                    // optString returns an empty string for a missing key, so an incomplete object
                    // still yields an entry.
                    info.setGid(object.optString("gid"));
                    info.setPhoto(object.optString("photo"));
                    info.setSubject(object.optString("subject"));
                    info.setSale_price(object.optString("sale_price"));
                    infos.add(info);
                }
                // The input "[]" yields an empty list, which the list overload ignores.
                setInfos(infos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.dialog_goods_history_layout);
        listView = (ListView) findViewById(R.id.dialog_listview_history_record);
        listView.setOnItemClickListener(this);
        adapter = new AdapterHistoryRecord(getLayoutInflater(), infos);
        listView.setAdapter(adapter);
        // For example, if dip2px gives 60 px on a 1920 px tall screen, the height is 1860 px.
        getWindow().getAttributes().height = AppConstants.getScreenHeight()
                - DensityUtils.dip2px(context, 20.0F);
        // For example, on a 1080 px wide screen the width is 360 px.
        setWidth(AppConstants.getScreenWidth() / 3);
        setGravity(Gravity.END | Gravity.TOP);
        setWindowAnimations(R.style.right_in_right_out_animation);

    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("event_source", "我的足迹");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance()
                .trackEvent(jObj);
        // position indexes infos directly, which matches the adapter's rows because both use the
        // same list.
        ManagerRoute.jump(context, "goods",
                infos.get(position).getGid(), "");
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void dismiss() {
        // After this, the adapter has dropped its list reference and reports zero rows, while this
        // dialog's own infos list remains, now empty.
        super.dismiss();
        AnalyticsManager.getInstance().endPage();
        infos.clear();
        if (adapter != null)
            adapter.onDestory();
    }
}
