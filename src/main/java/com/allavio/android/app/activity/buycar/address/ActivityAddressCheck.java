/*
 * Walks the user down a region hierarchy one level per screen, then takes the street address and
 * either saves a new address or reports the chosen region back by broadcast. Each instance fetches
 * the children of the place id it was given. Tapping a child opens a new instance of this same
 * screen, with that id appended to the comma-joined id path and its name appended to the
 * dot-joined name path. When the server returns no children, the path is complete: the list is
 * hidden and the form for the current mode is shown. The add-or-update mode lives in the
 * ManagerCheckAddress singleton, so deeper screens, started with mode 0, inherit whatever the
 * first screen set.
 */
package com.allavio.android.app.activity.buycar.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.library.address.adapter.AdapterAddressCheck;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.manager.car.address.ManagerCheckAddress;

import java.util.List;

import org.json.JSONObject;

public class ActivityAddressCheck extends BaseActivity {
    private List<EntityPlaceInfo> placeInfos;
    private AdapterAddressCheck addressCheck;

    private ManagerCheckAddress checkAddress;
    private ListView listView;
    /**
     * Request tags handed to CheckResult; ResultSucceed receives the same value as type, which
     * tells a place-list reply from a save reply.
     */
    private final int GET_ADDRESS_CODE = 1;
    private final int ADD_ADDRESS_CODE = 2;

    //fid
    private String Placeid = "";
    //省市区id
    private String PlaceIds = "";
    //省市区名称
    private String PlaceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_check_layout);
        // Shared singleton whose mode carries across every stacked instance of this screen, since
        // deeper instances do not set it themselves.
        checkAddress = ManagerCheckAddress.getInstance();
        setActivityTitle("设置收货地址");
        initMsg();
        initUI();
        // initMsg must run first so that Placeid holds the parent id to query; the update screen
        // passes an empty id when the province itself is to be chosen again.
        getPlace(Placeid);
    }

    /**
     * 初始化要检查的类型
     */
    private void initMsg() {
        // Mode 1 selects adding and 2 selects updating; any other value, such as the 0 that
        // onItemClick sends for deeper levels, leaves the singleton's current mode unchanged.
        int type = getIntent().getIntExtra("IS_ADD", 0);
        Placeid = getIntent().getStringExtra("PLACE_ID");//fID
        PlaceIds = getIntent().getStringExtra("PLACE_IDS");//多个
        PlaceName = getIntent().getStringExtra("PLACE_NAME");
        switch (type) {
            case 1:
                checkAddress.setModeOfAddress(ManagerCheckAddress.ModeOfAddress.ADD_NEWS);
                break;
            case 2:
                checkAddress.setModeOfAddress(ManagerCheckAddress.ModeOfAddress.OLD_UPDATE);
                break;
        }
    }

    private void initUI() {
        if (!TextUtils.isEmpty(PlaceName)) {
            ((TextView) findViewById(R.id.txt_checked_address)).setText(PlaceName + "");
        }
        listView = (ListView) findViewById(R.id.address_check_list);
        listView.setOnItemClickListener(this);
    }

    /****************************************************
     * Post事件
     * *******************************************
     */
    public void Post(View v) {
        // Dispatches on the shared mode: adding validates every field and posts to the server,
        // while updating hands the region back by broadcast.
        switch (checkAddress.getModeOfAddress()) {
            case ADD_NEWS:
                addRess();
                break;
            case OLD_UPDATE:
                Update();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        //点击选中某一个
        setCheckEd(position);
        String PlaceId = placeInfos.get(position).getPlaceid();
        // Each tap pushes a new instance rather than reloading this one, so Back returns to the
        // previous level's list. Example: PlaceIds "11" and PlaceName "Beijing" with a child
        // "1101" named "Dongcheng" give "11,1101" and "Beijing.Dongcheng"; when the path is empty,
        // the separator is left out.
        Intent intent = new Intent(this, ActivityAddressCheck.class);
        intent.putExtra("IS_ADD", 0);
        intent.putExtra("PLACE_ID", PlaceId);
        if (TextUtils.isEmpty(PlaceIds)) {
            intent.putExtra("PLACE_IDS", PlaceIds + PlaceId);
        } else {
            intent.putExtra("PLACE_IDS", PlaceIds + "," + PlaceId);
        }
        if (TextUtils.isEmpty(PlaceName)) {
            intent.putExtra("PLACE_NAME", PlaceName + placeInfos.get(position).getName());
        } else {
            intent.putExtra("PLACE_NAME", PlaceName + "." + placeInfos.get(position).getName());
        }
        intentAnimal(intent);
    }

    /**
     * 选中效果
     */
    private void setCheckEd(int my) {
        // Exactly one entry, the one at index my, ends checked; the adapter is refreshed only once
        // it has been built.
        if (placeInfos != null && !placeInfos.isEmpty()) {
            for (int i = 0; i < placeInfos.size(); i++) {
                if (i == my) {
                    placeInfos.get(i).setCheck(true);
                } else {
                    placeInfos.get(i).setCheck(false);
                }
            }
            if (addressCheck != null) {
                addressCheck.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据当前模式设置显示的类型
     */
    private void setCurrentType() {
        // Runs only when the server reports no further children, meaning the region path is
        // complete. Name and phone show only when adding, because the update screen edits those
        // fields itself.
        switch (checkAddress.getModeOfAddress()) {
            case ADD_NEWS://新增
                listView.setVisibility(View.GONE);
                findViewById(R.id.view_detail_address).setVisibility(View.VISIBLE);
                findViewById(R.id.view_phone_name).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_post).setVisibility(View.VISIBLE);
                break;
            case OLD_UPDATE://更新老地址
                listView.setVisibility(View.GONE);
                findViewById(R.id.view_detail_address).setVisibility(View.VISIBLE);
                findViewById(R.id.view_phone_name).setVisibility(View.GONE);
                findViewById(R.id.btn_post).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取地区列表
     */
    private void getPlace(String faid) {
        setLoading("正在加载 ....");
        AfinalHttpUtil util = new AfinalHttpUtil(this, true);
        util.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult result, String url, JSONObject jsonObject) {
                CheckResult(result, GET_ADDRESS_CODE, url, jsonObject);
            }
        });
        // The parent id is sent as faid, and the reply comes back through CheckResult tagged
        // GET_ADDRESS_CODE.
        util.addPara("faid", faid);
        util.Post("appmall/address.html?do=getPlace1");
    }

    /**
     * 加载地址信息
     */
    private void LoadPlace(List<EntityPlaceInfo> places) {
        // An empty or missing list ends the drill-down: the address form is shown in place of the
        // list, and placeInfos is not set.
        if (places == null || places.isEmpty()) {
            setCurrentType();
            return;
        }
        placeInfos = places;
        addressCheck = new AdapterAddressCheck(getLayoutInflater(), placeInfos);
        listView.setAdapter(addressCheck);
    }

    /**
     * 保存更新地址
     */
    private void Update() {
        String edit_address = ((EditText) findViewById(R.id.edit_address)).getText().toString();
        // Needs at least one chosen id and a street address. No server call is made here; the
        // result reaches the update screen by broadcast.
        if (TextUtils.isEmpty(PlaceIds)) {
            Toast("请先选择地址");
        } else {
            if (TextUtils.isEmpty(edit_address)) {
                Toast("请填写详细街道地址");
            } else {
                AppLog.log(PlaceIds + "==" + PlaceName + "==" + edit_address);
                //成功 跳转
                Intent intent = new Intent("com.fang.epet.android.update_address_recever");
                intent.putExtra("PLACE_IDS", PlaceIds + "");
                intent.putExtra("PLACE_NAME", PlaceName + "");
                intent.putExtra("PLACE_DETIAL", edit_address + "");
                sendBroadcast(intent);
                CloseActivity(getClass());
                onBackPressed();
            }
        }
    }

    /**
     * 新增
     */
    private void addRess() {
        String edit_address = ((EditText) findViewById(R.id.edit_address)).getText().toString();
        String edit_name = ((EditText) findViewById(R.id.edit_name)).getText().toString();
        String edit_phone = ((EditText) findViewById(R.id.edit_phone)).getText().toString();
        // Checks run in a fixed order: region, street, name, phone. The first empty one shows its
        // message and stops.
        if (TextUtils.isEmpty(PlaceIds)) {
            Toast("请先选择地址");
        } else {
            if (TextUtils.isEmpty(edit_address)) {
                Toast("请填写详细街道地址");
            } else {
                if (TextUtils.isEmpty(edit_name)) {
                    Toast("请填写真实姓名");
                } else {
                    if (TextUtils.isEmpty(edit_phone)) {
                        Toast("请填写联系电话");
                    } else {
                        // Example: "11,1101,110101" gives three ids and an empty fourth;
                        // "11,1101,110101,9" gives four. With fewer than three ids, no request is
                        // sent and no message is shown; more than four ids are treated like three.
                        String[] str = StringSplitter.split(PlaceIds, ',');
                        if (str != null && str.length >= 3) {
                            //四级地址
                            if (str.length == 4) {
                                //省  市  区   四级
                                AddRess(str[0], str[1], str[2], str[3], edit_address, edit_name, edit_phone);
                            } else {
                                //三级地址
                                AddRess(str[0], str[1], str[2], "", edit_address, edit_name, edit_phone);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the save request through the singleton and posts it; the reply is tagged
     * ADD_ADDRESS_CODE.
     */
    private void AddRess(String provinceId, String cityId, String areaId, String deepId, String adress, String realname, String phonenum) {
        setLoading("正在保存 ....");
        checkAddress.buildEditAddressRequest(ActivityAddressCheck.this, provinceId, cityId, areaId, deepId, adress, realname, phonenum, new onPostResult() {
                    @Override
                    public void dealResult(ModeResult result, String url, JSONObject jsonObject) {
                        CheckResult(result, ADD_ADDRESS_CODE, url, jsonObject);
                    }
                }
        ).Post();
    }


    @Override
    protected void ResultSucceed(JSONObject jsonObject, int type, Object... obj) {
        switch (type) {
            case GET_ADDRESS_CODE://获取地区列表
                // optJSONArray gives null when "places" is absent or is not an array.
                LoadPlace(checkAddress.parsePlaceList(jsonObject.optJSONArray("places")));
                break;
            case ADD_ADDRESS_CODE://新增
                // Marks the shared manager as checked before leaving this screen.
                checkAddress.setChecked(true);
                CloseActivity(getClass());
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
