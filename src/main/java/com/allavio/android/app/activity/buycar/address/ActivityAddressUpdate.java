/*
 * Edits an existing delivery address: loads it by id, lets the user pick any region level again
 * through ActivityAddressCheck, and posts the edited record back. The loaded record DetialInfo
 * feeds both the form and the save request. Region picks arrive as a broadcast that rewrites its
 * ids and names and then redraws the form. The receiver is registered in onResume but unregistered
 * only in onDestroy, so it stays live while the pick screens sit on top. After a successful save
 * the screen closes with result code 4.
 */
package com.allavio.android.app.activity.buycar.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.entity.myepet.address.EntityAddressDetialInfo;
import com.allavio.android.app.manager.car.address.ManagerCheckAddress;

import org.json.JSONObject;

/**
 * 用于更新地址
 */
public class ActivityAddressUpdate extends BaseActivity {
    /**
     * Null until the load succeeds; the region clicks and the save both check it first, so a pick
     * broadcast can only follow a loaded record.
     */
    private EntityAddressDetialInfo DetialInfo;

    private ManagerCheckAddress checkAddress;

    /**
     * Request tags passed to CheckResult and read back as type in ResultSucceed.
     */
    private final int INIT_ADDRESS_CODE = 1;
    private final int POST_ADDRESS_CODE = 2;

    //要更新的地址id
    private String adid = "";

    /**
     * Set only after a successful save, so result code 4 is returned only then.
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update_layout);
        checkAddress = ManagerCheckAddress.getInstance();
        // The pick screens read and set this shared singleton's mode; it is reset here as the edit
        // flow begins.
        checkAddress.reset();
        setActivityTitle("修改收货地址");
        setRightText("提交");
        adid = getIntent().getStringExtra("UPDATE_ADID");
        LoadOldAddress(adid);
        // initUI creates the receiver here, before onResume registers it.
        initUI();
    }

    private void initUI() {
        updateAddressRecever = new UpdateAddressRecever(ActivityAddressUpdate.this);
        findViewById(R.id.view_select_province).setOnClickListener(this);
        findViewById(R.id.view_select_city).setOnClickListener(this);
        findViewById(R.id.view_select_area).setOnClickListener(this);
        findViewById(R.id.view_select_areadeep).setOnClickListener(this);
    }

    /**
     * 加载原位地址
     */
    private void LoadOldAddress(String adId) {
        setLoading("正在加载 ....");
        AfinalHttpUtil util = new AfinalHttpUtil(this, true);
        util.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult result, String url, JSONObject jsonObject) {
                CheckResult(result, INIT_ADDRESS_CODE, url, jsonObject);
            }
        });
        // The reply, tagged INIT_ADDRESS_CODE, fills the form through initMsg.
        util.addPara("adid", adId);
        util.Post("appmall/address.html?do=editAddress");
    }

    @Override
    public void RightListener(View v) {
        //保存事件
        String edit_name = ((EditText) findViewById(R.id.edit_name)).getText().toString();
        String edit_phone = ((EditText) findViewById(R.id.edit_phone)).getText().toString();
        String edit_address = ((EditText) findViewById(R.id.edit_detial)).getText().toString();
        // Fields are checked in the order name, phone, street; the first empty one shows its
        // message and nothing is saved.
        if (TextUtils.isEmpty(edit_name)) {
            Toast("请填写真实姓名");
        } else {
            if (TextUtils.isEmpty(edit_phone)) {
                Toast("请填写电话号码");
            } else {
                if (TextUtils.isEmpty(edit_address)) {
                    Toast("请填写详细街道地址");
                } else {
                    //保存
                    HttpPostSave(edit_name, edit_phone, edit_address);
                }
            }
        }
    }

    private void HttpPostSave(String realname, String phonenum, String edit_address) {
        // The region ids come from DetialInfo, so a save before the load has succeeded is refused.
        if (DetialInfo == null) {
            Toast("加载失败，请重试");
            return;
        }
        setLoading("正在保存 ....");
        checkAddress.buildEditAddressRequestWithId(this, adid, DetialInfo.getProvinceId(), DetialInfo.getCityId(), DetialInfo.getAreaId(),
                DetialInfo.getDeepId(), edit_address, realname, phonenum, new onPostResult() {
                    @Override
                    public void dealResult(ModeResult result, String url, JSONObject jsonObject) {
                        CheckResult(result, POST_ADDRESS_CODE, url, jsonObject);
                    }
                }).Post();
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int type, Object... obj) {
        switch (type) {
            case INIT_ADDRESS_CODE:
                // The record is read from the "addr" object; a null result shows the retry message
                // and leaves DetialInfo as it was.
                initMsg(checkAddress.parseAddressDetail(jsonObject.optJSONObject("addr")));
                break;
            case POST_ADDRESS_CODE:
                isUpdate = true;
                onBackPressed();
                break;
        }
    }

    /**
     * 加载信息
     */
    private void initMsg(EntityAddressDetialInfo DetialInfo) {
        // On success the record is kept and drawn; on failure the form stays empty and the region
        // rows stay inert.
        if (DetialInfo == null) {
            Toast("加载失败，请重试");
        } else {
            this.DetialInfo = DetialInfo;
            notifyDataChange();
        }
    }

    /**
     * Redraws every field from DetialInfo, replacing whatever is currently typed in the text
     * boxes.
     */
    private void notifyDataChange() {
        ((EditText) findViewById(R.id.edit_detial)).setText(DetialInfo.getAddress() + "");
        ((EditText) findViewById(R.id.edit_name)).setText(DetialInfo.getRelaname() + "");
        ((EditText) findViewById(R.id.edit_phone)).setText(DetialInfo.getPhonenum() + "");

        ((TextView) findViewById(R.id.txt_province)).setText(DetialInfo.getProvinceName() + "");
        ((TextView) findViewById(R.id.txt_city)).setText(DetialInfo.getCityName() + "");
        ((TextView) findViewById(R.id.txt_area)).setText(DetialInfo.getAreaName() + "");
        // The fourth-level row is shown only for records flagged as having a fourth level.
        if (DetialInfo.isFour()) {
            findViewById(R.id.view_select_areadeep).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_area_deep)).setText(DetialInfo.getDeepName() + "");
        } else {
            findViewById(R.id.view_select_areadeep).setVisibility(View.GONE);
        }
    }

    /**
     * 选择省市区
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each row reopens the picker one level below the last unchanged level: the first argument
        // is the parent id to list, and the id and name paths hold the levels above. Example for
        // the area row: parent cityId, ids "provinceId,cityId", name "Province.City".
        switch (v.getId()) {
            case R.id.view_select_province://省
                if (DetialInfo == null) break;
                GoCheckPlace("", "", "");
                break;
            case R.id.view_select_city://市
                if (DetialInfo == null) break;
                GoCheckPlace(DetialInfo.getProvinceId(), DetialInfo.getProvinceId(), DetialInfo.getProvinceName());
                break;
            case R.id.view_select_area://区
                if (DetialInfo == null) break;
                GoCheckPlace(DetialInfo.getCityId(), DetialInfo.getProvinceId() + "," + DetialInfo.getCityId(),
                        DetialInfo.getProvinceName() + "." + DetialInfo.getCityName());
                break;
            case R.id.view_select_areadeep://四级
                if (DetialInfo == null) break;
                GoCheckPlace(DetialInfo.getAreaId(),
                        DetialInfo.getProvinceId() + "," + DetialInfo.getCityId() + "," + DetialInfo.getAreaId(),
                        DetialInfo.getProvinceName() + "." + DetialInfo.getCityName() + "." + DetialInfo.getAreaName());
                break;
        }
    }

    /**
     * 跳转到校验地址
     */
    private void GoCheckPlace(String Placeid, String PlaceIds, String PlaceName) {
        Intent intent = new Intent(this, ActivityAddressCheck.class);
        // IS_ADD 2 puts the picker into update mode, so it shows only the street field and answers
        // by broadcast instead of saving.
        intent.putExtra("IS_ADD", 2);
        intent.putExtra("PLACE_ID", Placeid + "");
        intent.putExtra("PLACE_IDS", PlaceIds + "");
        intent.putExtra("PLACE_NAME", PlaceName + "");
        intentAnimal(intent);
    }

    /**
     * 更新选择省市区信息
     *
     * @param PlaceIds
     * @param PlaceName
     * @param detial
     */

    final void JXPlaces(String PlaceIds, String PlaceName, String detial) {
        // A non-empty street text from the picker replaces the stored street address.
        if (!TextUtils.isEmpty(detial)) {
            DetialInfo.setAddress(detial);
        }
        if (!TextUtils.isEmpty(PlaceIds)) {
            // Example: "11,1101,110101" sets three ids and clears the four-level flag; a fourth id
            // sets the flag and deepId. Fewer than three ids leave every id unchanged.
            String[] str = StringSplitter.split(PlaceIds, ',');
            if (str != null && str.length >= 3) {
                DetialInfo.setProvinceId(str[0]);
                DetialInfo.setCityId(str[1]);
                DetialInfo.setAreaId(str[2]);
                //是否有四级地址
                if (str.length >= 4) {
                    DetialInfo.setFour(true);
                    DetialInfo.setDeepId(str[3]);
                } else {
                    DetialInfo.setFour(false);
                }
            }
        }
        if (!TextUtils.isEmpty(PlaceName)) {
            // Names split on '.' the same way; when only three names arrive, the previous deep
            // name is kept.
            String[] str = StringSplitter.split(PlaceName, '.');
            if (str != null && str.length >= 3) {
                DetialInfo.setProvinceName(str[0]);
                DetialInfo.setCityName(str[1]);
                DetialInfo.setAreaName(str[2]);
                if (str.length >= 4) {
                    DetialInfo.setDeepName(str[3]);
                }
            }
        }
        //更新显示
        notifyDataChange();
    }

    @Override
    public void onBackPressed() {
        if (isUpdate) {
            // Result code 4 is set only after a successful save.
            setResult(4);
        }
        super.onBackPressed();
    }

    /**
     * 更新广播
     */
    private UpdateAddressRecever updateAddressRecever;

    class UpdateAddressRecever extends BroadcastReceiver {
        /**
         * Keeps the activity so the broadcast can call JXPlaces on it.
         */
        final ActivityAddressUpdate activity;

        UpdateAddressRecever(ActivityAddressUpdate activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String PlaceIds = intent.getStringExtra("PLACE_IDS");
            String PlaceName = intent.getStringExtra("PLACE_NAME");
            String detialAddress = intent.getStringExtra("PLACE_DETIAL");
            activity.JXPlaces(PlaceIds, PlaceName, detialAddress);
        }
    }

    ;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onPause, keeps the receiver active while the picker
        // screens cover this one.
        unregisterReceiver(updateAddressRecever);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This action must match the one ActivityAddressCheck broadcasts when it finishes in
        // update mode.
        registerReceiver(updateAddressRecever, new IntentFilter("com.fang.epet.android.update_address_recever"));
    }
}
