/*
 * Lets the user pick a pet category and an age, then passes both to the goods screen. On create
 * and after login it requests "/fastbuy.html", and ResultSucceed hands the JSON to ManagerOnekey,
 * which holds the type key, the age list and the checked age. The category is picked in
 * ActivityCheckPetKind, which is started with a broadcast action name; the OrderListChecked
 * receiver registered for that action calls CheckedValue. Age comes from a single-choice dialog
 * built from the manager's list, and the next button forwards type and age to ActivityOnekeyGoods,
 * then closes this screen.
 */
package com.allavio.android.app.activity.index.onekey;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.utilactivity.ActivityCheckPetKind;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.listenner.orderlist.OnValueCheckedListener;
import com.allavio.android.app.listenner.orderlist.OrderListChecked;
import com.allavio.android.app.manager.index.onekey.ManagerOnekey;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

@Route(path = "one_key")
public class ActivityOnekey extends BaseHeadActivity implements OnValueCheckedListener{
    private TextView txt_type,txt_age;
    private ManagerOnekey manager;
    /**
     * Request id given to XHttpUtils and matched in ResultSucceed to route the fastbuy response.
     */
    private final int GET_INDEX_CODE = 0;
    /**
     * Sent to ActivityCheckPetKind as the "action" extra and also used as the receiver's
     * IntentFilter, so both sides must share this exact value.
     */
    private final String ACTION_CHECKED_KIND="action_checked_kind";
    private OrderListChecked typeRecever;
    /**
     * onResume runs on every return to the screen; this flag makes registration happen once.
     */
    private boolean typeReceverRegistered;
    private ManagerOnekey getManager(){
        return manager;
    }

    @Override
    public void LoginSucceed(String uName, String uPassword) {
        super.LoginSucceed(uName, uPassword);
        // Repeats the initial fastbuy request once login succeeds.
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_onekey_layout);
        setTitle("一键购买");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The manager must exist before any click or response, since both go through getManager();
        // onCreate calls initViews before httpInitData for that reason.
        manager = new ManagerOnekey();
        txt_type = (TextView) findViewById(R.id.txt_onekey_type);
        txt_type.setOnClickListener(this);
        findViewById(R.id.view_select_type).setOnClickListener(this);
        txt_age = (TextView) findViewById(R.id.txt_onekey_age);
        txt_age.setOnClickListener(this);
        findViewById(R.id.view_select_age).setOnClickListener(this);
        findViewById(R.id.onekey_next_btn).setOnClickListener(this);
        typeRecever = new OrderListChecked();
        // The receiver forwards each picked category to CheckedValue below.
        typeRecever.setCheckedListener(ActivityOnekey.this);

    }

    /**
     * The receiver is registered here on the first resume only and unregistered in onDestroy,
     * so any change to that pairing must keep the counts matched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!typeReceverRegistered){
            IntentFilter filter = new IntentFilter(ACTION_CHECKED_KIND);
            registerReceiver(typeRecever, filter);
            typeReceverRegistered = true;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.txt_onekey_type:
            case R.id.view_select_type:
                //选择宠物品类
                Intent intent = new Intent(ActivityOnekey.this,ActivityCheckPetKind.class);
                intent.putExtra("action",ACTION_CHECKED_KIND);
                // The "key" extra is "1" when the stored preference reports a dog, otherwise "2".
                intent.putExtra("key",ShareperferencesUitl.getInstance().isDog()?"1":"2");
                startActivity(intent);
                break;
            case R.id.txt_onekey_age:
            case R.id.view_select_age:
                //选择年龄
                if(getManager().isHasAges()){
                    AlertList("选择年龄",getManager().getAges(),AgeItemClick);
                }else{
                    httpInitData();
                }
                break;
            case R.id.onekey_next_btn:
                //点击下一步
                intent = new Intent(ActivityOnekey.this,ActivityOnekeyGoods.class);
                intent.putExtra("type",getManager().getType());
                intent.putExtra("age",getManager().getAgeValue());
                startActivity(intent);
                // Finishing here removes this screen, so Back from the goods list does not return
                // to it.
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void CheckedValue(String key, String value) {
        // Only the key is kept for the next request; the value is just the label shown.
        getManager().setType(key);
        txt_type.setText(value);
    }

    protected final DialogSingleList.OnItemClickListener AgeItemClick = new DialogSingleList.OnItemClickListener() {
        @Override
        public void DialogListItemClick(BasicDialog dialog, AdapterView<?> adap, View v, int posi, long id) {
            dialog.dismiss();
            // posi indexes the dialog rows, which were built from getAges(), so it matches the
            // manager's own list.
            getManager().setCheckedAge(posi);
            notifyDataChanged();
        }

        @Override
        public void DialogDismiss(BasicDialog dialog) {

        }
    };
    public void notifyDataChanged() {
        txt_age.setText(getManager().getCheckedAge().getLabel());
    }

    @Override
    public void ResultSucceed(JSONObject data, int OprateID, Object... objects) {
        super.ResultSucceed(data, OprateID, objects);
        switch (OprateID){
            case GET_INDEX_CODE:
                getManager().setInfo(data);
                // The type label comes straight from the response, while setInfo has already
                // stored the data in the manager.
                txt_type.setText(data.optString("type_def_label"));
                // Redraws the age text from the manager's checked age after the new data is set.
                notifyDataChanged();
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading();
        new XHttpUtils(GET_INDEX_CODE,this,ActivityOnekey.this).send("/fastbuy.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(typeRecever!=null){
            unregisterReceiver(typeRecever);
        }
    }
}
