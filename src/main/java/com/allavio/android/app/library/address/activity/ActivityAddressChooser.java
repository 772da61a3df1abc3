/*
 * Lets the user drill down a place hierarchy one level per request and reports the chosen path
 * over the event bus. On open it loads the top level with an empty parent id. Tapping a row
 * records it in ManagerAddressChooser, updates the header and requests that place's children. When
 * a response returns no places, the path so far is the result: setChoosedResult posts an
 * OnAddressEvent and finishes. When the pet-type flag is on, a radio group also lets the user pick
 * a pet type, which posts an event and closes the screen at once.
 */
package com.allavio.android.app.library.address.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.library.address.adapter.AdapterAddressCheck;
import com.allavio.android.app.library.address.utils.ManagerAddressChooser;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import api.request.AddressApi;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 地址选择
 *
 */
public class ActivityAddressChooser extends BaseHeadActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code that routes the place-list response in ResultSucceed.
     */
    private final int GET_ADDRESS_CODE = 1;
    private RadioGroup radioGroup;
    private ManagerAddressChooser manager;
    private TextView txtAddressHead;
    private AdapterAddressCheck addressCheck;
    /**
     * True only when the launching Intent's "pam" string extra equals "1". It shows the pet-type
     * radios and takes the default address text from responses.
     */
    private boolean isNeedChoosedPet = false;

    @Override
    public void LoginSucceed(String action, String flag) {
        super.LoginSucceed(action, flag);
        // Reloads the top level after a login completes.
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject json, int code, Object... obj) {
        super.ResultSucceed(json, code, obj);
        switch (code) {
            case GET_ADDRESS_CODE:
                if (isNeedChoosedPet) {
                    // default_place_show from the response is kept only in pet-type mode.
                    getManager().currentDefaultAddress = json.optString("default_place_show");
                }
                JSONArray infos = json.optJSONArray("places");
                // A non-empty list means the tapped place has children to show; an empty or
                // missing one means the last tap was a leaf.
                if (!StringUtils.isEmptyArray(infos)) {
                    getManager().setInfos(infos);
                    notifyDataChanged();
                } else {
                    setChoosedResult();
                }
                break;
        }
    }

    public ManagerAddressChooser getManager() {
        return manager;
    }

    protected void httpGetPlaces(String pid) {
        setLoading("请稍后 ....");
        // pid is the parent place id, and "" asks for the top level.
        AddressApi.getPlace(GET_ADDRESS_CODE, false, this, this, pid);
    }

    @Override
    public void httpInitData() {
        setLoading();
        httpGetPlaces("");
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerAddressChooser();
        radioGroup = findViewById(R.id.chooseNav);
        isNeedChoosedPet = "1".equals(getIntent().getStringExtra("pam"));
        if (isNeedChoosedPet) {
            // Pet-type codes are 1 dog, 2 cat and 3 other, preselected from the app's current
            // setting. The listener is attached after the preselect, so this check does not fire
            // onCheckedChanged and close the screen.
            if (AppConfig.isDog()) {
                manager.currentChoosedPettype = 1;
                radioGroup.check(R.id.choosedDog);
            } else if (AppConfig.isCat()) {
                manager.currentChoosedPettype = 2;
                radioGroup.check(R.id.choosedCat);
            } else {
                manager.currentChoosedPettype = 3;
                radioGroup.check(R.id.choosedOther);
            }
            radioGroup.setOnCheckedChangeListener(this);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
        txtAddressHead = findViewById(R.id.txtAddressHead);
        // The adapter is created from manager.getInfos() before any data has loaded.
        addressCheck = new AdapterAddressCheck(getLayoutInflater(), manager.getInfos());
        ListView listView = findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        listView.setAdapter(addressCheck);
    }

    public void notifyDataChanged() {
        // The header shows the names of the places chosen so far.
        txtAddressHead.setText(getManager().getChoosedName());
        if (null != addressCheck) {
            addressCheck.notifyDataSetChanged();
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.choosedDog:
                manager.currentChoosedPettype = 1;
                break;
            case R.id.choosedCat:
                manager.currentChoosedPettype = 2;
                break;
            case R.id.choosedOther:
                manager.currentChoosedPettype = 3;
                break;

        }
        // Picking a pet type posts an event carrying only the type and closes the screen without
        // an address.
        BusProvider.getInstance().post(new OnAddressEvent().setPetType(manager.currentChoosedPettype));
        finish();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_address_chooser);
        setTitle("选择地址");
        initViews();
        httpInitData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        getManager().clickPlaceInfo(position);
        notifyDataChanged();
        //请求子项数据
        httpGetPlaces(getManager().getInfos().get(position).getPlaceid());
    }

    public void setChoosedResult() {
        // At least one level must have been chosen; an empty top-level response with nothing
        // picked lands here and shows an error toast.
        if (getManager().getChoosedPlaces().size() >= 1) {
            TreeMap<Integer, EntityPlaceInfo> info = getManager().getChoosedPlaces();
            String name = getManager().getChoosedName();
            // The event carries the chosen places keyed in a TreeMap, their combined name and the
            // current pet type.
            BusProvider.getInstance().post(new OnAddressEvent(info, name).setPetType(manager.currentChoosedPettype));
            finish();
        } else {
            ToastUtils.showShort("地址选择错误,请重试！");
        }
    }
}
