/*
 * Last step of adding a pet: the user picks a birthday with TimerPicker, and dates later than now
 * are refused. Confirming reads aid, petname and type from the JSON in the "param" extra, adds the
 * birthday, and posts them to postByRegister. On success the earlier add-pet screens are closed
 * along with this one.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.listenner.TimerPickSelectComplate;
import com.allavio.android.app.widget.timedata.TimerPicker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityPetBirthday extends BaseHeadActivity implements TimerPickSelectComplate {
    /**
     * A TextView rather than an EditText; its text is set only by the picker callback.
     */
    private TextView edPetBirthday;					//宝宝生日
    private TextView tvSure;							//确定

    private final int GET_COMPLETE_ADD_PET = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mypet_pet_birthday_layout);
        setTitle("添加宠物");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        edPetBirthday = (TextView)findViewById(R.id.ed_pet_birthday);
        edPetBirthday.setOnClickListener(this);

        tvSure = (TextView)findViewById(R.id.btn_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_sure:
                // An empty field means no accepted date has been picked yet.
                if ("".equals(edPetBirthday.getText().toString())){
                    ToastUtil.Toast("请输入宝宝生日");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                completeAddPet();
                break;
            case R.id.ed_pet_birthday:
                new TimerPicker.Builder()
                               .setFragmentManager(getSupportFragmentManager())
                               .setContext(this)
                               .setTimerPickSelectComplate(this)
                               .build()
                               .show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void completeAddPet(){
        setLoading("正在提交 ....");
        XHttpUtils httpUtils = new XHttpUtils(GET_COMPLETE_ADD_PET,this,this);
        String strParams = getIntent().getStringExtra("param");
        // For a missing, empty, "{}" or "[]" param the method returns without sending the request.
        if (TextUtils.isEmpty(strParams) || "{}".equals(strParams) || "[]".equals(strParams)){
            return;
        }else{
            // Parsed with fastjson; getString yields null for any of the three keys that is
            // absent.
            JSONObject paramJson = JSON.parseObject(strParams);
            httpUtils.addPara("aid",paramJson.getString("aid"));
            httpUtils.addPara("petname",paramJson.getString("petname"));
            // birth is sent as the date text shown in the field, not as the picker's millisecond
            // value.
            httpUtils.addPara("birth",edPetBirthday.getText().toString());
            httpUtils.addPara("type",paramJson.getString("type"));
            httpUtils.send("/user/pet/Main.html?do=postByRegister");
        }
    }


    @Override
    public void ResultSucceed(org.json.JSONObject resultJSONObject,int opearnid,Object... objects){
        super.ResultSucceed(resultJSONObject,opearnid,objects);
        switch (opearnid){
            case GET_COMPLETE_ADD_PET:
                closePage();
                break;
        }
    }

    @Override
    public void complate(long millseconds, String dateStr) {
        // Compares the picked instant with the current time: a date one day ahead is refused and
        // the field keeps its previous text, while any earlier instant is accepted.
        if (millseconds > System.currentTimeMillis()){
            ToastUtil.Toast("宝宝生日不能大于当前时间哟！");
            return;
        }
        edPetBirthday.setText(StringUtil.getValue(dateStr));
    }

    private void closePage() {
        // Removes the variety, search and nickname screens of the add-pet flow from the activity
        // manager, then finishes this one.
        MyActivityManager.getInstance().closeActivityByClass(ActivityAddPetVariety.class);
        MyActivityManager.getInstance().closeActivityByClass(ActivityChoicePetVariety.class);
        MyActivityManager.getInstance().closeActivityByClass(ActivityVarietyTopSearch.class);
        MyActivityManager.getInstance().closeActivityByClass(ActivityHeadNickName.class);
        finish();
    }
}
