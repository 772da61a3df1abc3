/*
 * Shows the user's message-receiving switches and lets each be toggled. Creating the screen calls
 * setRefresh(true), which shows a loading text and requests the settings list; the response rows
 * are appended to infos and shown through AdapterMessage. Tapping a row sends a switch request
 * carrying the row position, and only the success response flips that row's local flag. Both
 * requests pass a request code that comes back as pWhat, which is how ResultSucceed tells them
 * apart. ResultFinal calls Cancel for every code, after the setLoading call that started each
 * request.
 */
package com.allavio.android.app.activity.myepet.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.message.AdapterMessage;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityMessageSettingItemInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MainManager;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

import listener.OnItemClickListener;

public class ActivityMessageSetting extends BaseHeadActivity implements OnItemClickListener {


    /**
     * Request code for the settings-list fetch; it is handed to XHttpUtils and returned as pWhat
     * in ResultSucceed.
     */
    private final int GET_DATA_CODE = 1;

    /**
     * Request code for a single switch toggle, kept distinct from the list fetch so the two
     * responses take different branches.
     */
    private final int GET_DATA_SWITCH_CODE = 2;


    private MyRecyclerView mRecyclerView;
    /**
     * Rows of the list; positions from clicks and from switch responses are used as indexes into
     * it.
     */
    List<EntityMessageSettingItemInfo> infos = new ArrayList<>();
    private AdapterMessage adapterMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_message_setting);
        setTitle("消息接收设置");
        setAcTitle("消息接收设置");
        initViews();
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        MainManager.getInstance().ClearMessage();
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new VirtualLayoutManager(mContext));
        adapterMessage = new AdapterMessage(infos);
        adapterMessage.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapterMessage);
    }

    @Override
    public void setRefresh(boolean pIsLoading) {
        super.setRefresh(pIsLoading);
        if (pIsLoading) {
            setLoading("正在加载 ....");
        }
        httpInitData();
    }

    @Override
    public void httpInitData() {
        new XHttpUtils(GET_DATA_CODE, this, ActivityMessageSetting.this)
                .send("/user/notification/Index.html?do=MsgSetting");
    }

    @Override
    public void ResultSucceed(JSONObject pJson, int pWhat, Object... pObjects) {
        super.ResultSucceed(pJson, pWhat, pObjects);

        switch (pWhat) {
            case GET_DATA_CODE:
                JSONArray jsonArray = pJson.optJSONArray("data");
                // A missing or empty "data" array leaves both the list and the adapter untouched.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        infos.add(new EntityMessageSettingItemInfo(obj));
                    }
                    adapterMessage.notifyDataSetChanged();
                }

                break;
            case GET_DATA_SWITCH_CODE:
                // pObjects[0] is the position attached with setObjects in onItemClick; it goes
                // through toString so a boxed Integer works, e.g. 3 becomes "3" and then 3.
                int position = Integer.valueOf(pObjects[0].toString());
                EntityMessageSettingItemInfo infoSwitch = infos.get(position);
                // The local flag changes only after the server accepts the switch: "1" becomes
                // "0", and any other value becomes "1", matching what onItemClick sent.
                infoSwitch.setOpen("1".equals(infoSwitch.getOpen()) ? "0" : "1");
                adapterMessage.notifyDataSetChanged();
                LogUtils2.logJsonResponse("sss", pJson.toString());
                break;
        }
    }

    @Override
    public void ResultFinal(int pWhat, Object... pObjects) {
        super.ResultFinal(pWhat, pObjects);
        Cancel();
    }

    /**
     * item 点击滑动开关
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is not changed here; the request asks for the opposite of its current open
        // value, and the result is applied in ResultSucceed.
        setLoading();
        EntityMessageSettingItemInfo info = infos.get(position);

        XHttpUtils xHttpUtils = new XHttpUtils(GET_DATA_SWITCH_CODE, this, ActivityMessageSetting.this);
        // The position travels with the request so the response can find the same row.
        xHttpUtils.setObjects(position);
        xHttpUtils.addPara("cid", info.getCid());
        xHttpUtils.addPara("open", "1".equals(info.getOpen()) ? "0" : "1");
        xHttpUtils.send("/user/notification/Index.html?do=MsgSwitch");
    }
}
