/*
 * Side-panel dialog listing browsed goods, pinned to the top-right corner at a third of the screen
 * width. Data arrives through setInfos, either as a list or as a JSON string parsed into entities.
 * It is copied into the infos list that the adapter also holds, and the adapter is then notified.
 * Tapping a row opens that product's detail and closes the panel, and dismissing empties infos and
 * calls the adapter's onDestory.
 */
package com.allavio.android.app.dialog.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.adapter.goods.AdapterHistoryRecord;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import com.allavio.android.app.manager.PublicJxtor;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * <p>
 * Description:浏览记录
 */
public class DialogHistoryRecord extends BasicDialog implements AdapterView.OnItemClickListener {
    //浏览记录
    protected final List<EntityGoodsRecordInfo> infos = new ArrayList<EntityGoodsRecordInfo>();
    private ListView listView;//列表
    protected AdapterHistoryRecord adapter;

    public DialogHistoryRecord(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The list is emptied after dismissal, so the next opening needs setInfos again before
        // anything is shown.
        infos.clear();
        if (adapter != null) {
            adapter.onDestory();
        }
    }

    @Override
    protected void initViews(Context context) {
        // The superclass setup runs before this class sets the content view and window attributes.
        super.initViews(context);
        setContentView(R.layout.dialog_history_record);
        listView = (ListView) findViewById(R.id.dialog_listview_history_record);
        listView.setOnItemClickListener(this);
        // The adapter gets the same infos instance, so setInfos changes it in place and only has
        // to notify.
        adapter = new AdapterHistoryRecord(getLayoutInflater(), infos);
        listView.setAdapter(adapter);
        // Height is the screen height minus 20 dp, set by writing to the window's current
        // attributes object.
        getWindow().getAttributes().height = AppConfig.getScreenHeight() - StringUtils.dpToPx(context, 20.0F);
        setWidth(AppConfig.getScreenWidth() / 3);
        setGravity(Gravity.END | Gravity.TOP);
        setWindowAnimations(com.pay.library.R.style.right_in_right_out_animation);
    }


    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes infos directly, which matches the adapter's row order.
        GoActivity.GoGoodsDetail(context, infos.get(position).getGid(), 0, "");
        dismiss();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void setInfos(List<EntityGoodsRecordInfo> goodss) {
        // A null or empty input leaves the current entries unchanged.
        if (!PublicJxtor.isEmpty(goodss)) {
            infos.clear();
            infos.addAll(goodss);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * json转换实体类
     *
     * @param goodssJson
     */
    public void setInfos(String goodssJson) {
        // Malformed JSON is caught and printed, and the list stays unchanged; an empty string
        // skips parsing altogether.
        try {
            if (!TextUtils.isEmpty(goodssJson)) {
                JSONArray infojson = new JSONArray(goodssJson);
                List<EntityGoodsRecordInfo> goodsRecordInfos = new ArrayList<EntityGoodsRecordInfo>();
                for (int i = 0; i < infojson.length(); i++) {
                    JSONObject obj = infojson.getJSONObject(i);
                    EntityGoodsRecordInfo goodsRecordInfo = new EntityGoodsRecordInfo();
                    // optString turns a missing key into an empty string instead of throwing.
                    goodsRecordInfo.setGid(obj.optString("gid"));
                    goodsRecordInfo.setPhoto(obj.optString("photo"));
                    goodsRecordInfo.setSubject(obj.optString("subject"));
                    goodsRecordInfo.setSale_price(obj.optString("sale_price"));
                    goodsRecordInfos.add(goodsRecordInfo);
                }
                // Goes through the list overload, so an empty JSON array also leaves the existing
                // entries in place.
                setInfos(goodsRecordInfos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
