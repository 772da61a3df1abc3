/*
 * Shows recently viewed goods in a dialog pinned to the top end of the screen, one third of the
 * screen wide, and opens a goods page when a row is tapped. Data arrives as a JSON array string
 * and is parsed into EntityGoodsRecordInfo objects. Those are handed to setInfos(List), which
 * refills the infos list that the adapter also holds and refreshes the ListView. Dismissing clears
 * the analytics referer, that list and the adapter's data.
 */
package com.allavio.android.app.goods.widget.history;

import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.StringUtils;

public class DialogHistoryRecord extends BasicDialog implements
        AdapterView.OnItemClickListener {
    /**
     * Final and shared with the adapter by reference, so it is only changed in place, through
     * clear and addAll.
     */
    protected final List<EntityGoodsRecordInfo> infos = new ArrayList<EntityGoodsRecordInfo>();
    protected AdapterHistoryRecord adapter;
    private ListView listView;

    public DialogHistoryRecord(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        SensorsTracker.getInstance().clearReferer();
        infos.clear();
        if(adapter!=null){
            adapter.onDestory();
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
        getWindow().getAttributes().height = AppConfig.getScreenHeight()
                - StringUtils.dpToPx(context, 20.0F);
        // The width is a third of the screen: a 1080-pixel-wide screen gives a 360-pixel dialog.
        // The height above is the screen height less 20 dp.
        setWidth(AppConfig.getScreenWidth() / 3);
        setGravity(Gravity.TOP | Gravity.END);
        setWindowAnimations(R.style.right_in_right_out_animation);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The event source is handed to the tracker before the jump to the goods page.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_source", "我的足迹");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.getInstance().setEntityFromJson(jsonObject);

        // position indexes infos, the same list the adapter renders, so the tapped row and its gid
        // match.
        ManagerRoute.jump(context, "goods", infos.get(position).getGid(), "");
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void setInfos(List<EntityGoodsRecordInfo> lists) {
        // A null or empty list leaves the current rows in place and skips the refresh.
        if (lists != null && lists.size() > 0) {
            infos.clear();
            infos.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 直接赋值
     *
     * @param result
     */
    public void setInfos(String result) {
        try {
            // Null or empty input is ignored. If any element is not a JSON object, the
            // JSONException is caught and nothing is applied, because setInfos(lists) runs only
            // after the whole array parses.
            if (!TextUtils.isEmpty(result)) {
                JSONArray jsonArray = new JSONArray(result);
                EntityGoodsRecordInfo info;
                JSONObject jsonObject;
                List<EntityGoodsRecordInfo> lists = new ArrayList<EntityGoodsRecordInfo>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    info = new EntityGoodsRecordInfo();
                    // optString gives an empty string for a missing key, so incomplete records are
                    // still added.
                    info.setGid(jsonObject.optString("gid"));
                    info.setPhoto(jsonObject.optString("photo"));
                    info.setSubject(jsonObject.optString("subject"));
                    info.setSale_price(jsonObject.optString("sale_price"));
                    lists.add(info);
                }
                setInfos(lists);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
