/*
 * Shows the three conditions for joining the gift-package queue and lets the user join once the
 * server allows it. initViews builds a fixed three-row list (bind phone, complete pet info, spend
 * 88 yuan) and keeps the join button disabled. The HTTP_INIT_DATA response then fills each row's
 * check state and the spending text, and enables the button from the server's flag. Tapping either
 * of the first two rows opens its page and sets isNeedRefresh, so onResume reloads the conditions
 * on return. Joining posts a request, shows DialogResultTurn with the reply, and confirming that
 * dialog closes this screen.
 */
package com.allavio.android.app.activity.sale.libao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.pet.ActivityMypetMain;
import com.allavio.android.app.activity.myepet.safe.ActivityBindPhone;
import com.allavio.android.app.adapter.sales.libao.AdapterLibaoCondition;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.dialog.sale.DialogResultTurn;
import com.allavio.android.app.entity.sales.libao.EntityLibaoCondition;
import com.allavio.android.app.entity.sales.libao.EntityLibaoDition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the dialog's sure-listener so that confirming the join result comes back to
 * ClickTurnSure.
 */
public class ActivityLibaoCondition extends BaseHeadActivity implements DialogResultTurn.onTurnSureListener {
    /*-------------------------成员变量区域---------------------------*/
    //网络请求变量
    /**初始化数据*/
    private final int HTTP_INIT_DATA=1;
    /**参与排队*/
    private final int HTTP_JOIN_ORDER=2;

    //ui变量
    private TextView btnOrder;
    private AdapterLibaoCondition adapterCondition;
    private DialogResultTurn dialogResultTurn;
    private ListView listView;

    //其他变量
    private EntityLibaoCondition conditionInfo=new EntityLibaoCondition();
    /**
     * ResultSucceed writes to positions 0, 1 and 2 of this list, so it relies on initViews adding
     * exactly three rows in the order phone, pet info, spending.
     */
    private List<EntityLibaoDition> infos=new ArrayList<>();

    /*-------------------------内部函数区域--------------------------*/
    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        // After a login completes, the conditions are fetched again for the logged-in user.
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_libao_condition_layout);
        setTitle("参与条件");
        initViews();
        httpInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so each return from a condition page triggers
        // only one reload.
        if(isNeedRefresh){
            isNeedRefresh=false;
            httpInitData();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The list is cleared first so that calling initViews again still leaves three rows rather
        // than six.
        infos.clear();
        infos.add(new EntityLibaoDition("绑定手机","去绑定"));
        infos.add(new EntityLibaoDition("完善宠物资料","去完善"));
        // The title and tip of this row are placeholders; the server's consumer string and amount
        // replace them at index 2.
        infos.add(new EntityLibaoDition("消费满88元","已消费0.00元"));
        listView= (ListView) findViewById(R.id.listviewLibaoCondition);
        listView.setOnItemClickListener(this);
        adapterCondition=new AdapterLibaoCondition(getLayoutInflater(),infos);
        listView.setAdapter(adapterCondition);
        btnOrder= (TextView) findViewById(R.id.btnJoinOrder);
        btnOrder.setOnClickListener(this);
        // The button stays disabled until the server's enable flag arrives.
        btnOrder.setEnabled(false);
        dialogResultTurn=new DialogResultTurn(this);
        dialogResultTurn.setOnSureListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId()==R.id.btnJoinOrder){
            httpJoinOrder();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int posi, long id) {
        super.onItemClick(adapterView, view, posi, id);
        // The position follows the row order built in initViews; the spending row (2) has no page
        // to open and only logs.
        switch(posi){
            case 0:
                //绑定手机页面
                isNeedRefresh=true;
                startActivity(new Intent(this, ActivityBindPhone.class));
                break;
            case 1:
                //完善宠物资料
                isNeedRefresh=true;
                startActivity(new Intent(this, ActivityMypetMain.class));
                break;
            default:
                EpetLog.w("其他的不需要跳转界面");
                break;
        }
    }

    @Override
    public void ClickTurnSure(BaseDialog dialog, View view) {
        // The dialog is dismissed before finish so that it is not left attached to a closing
        // activity.
        dialog.dismiss();
        finish();
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch(opearnid){
            case HTTP_INIT_DATA:
                // The request id passed to XHttpUtils is the value this switch matches, so each
                // request's reply lands in its own branch.
                conditionInfo.FormatByJSON(result.optJSONObject("data"));
                // Rows 0 and 1 only get a check state; row 2 also gets its title and tip from the
                // server.
                infos.get(0).setCheck(conditionInfo.isBdphone());
                infos.get(1).setCheck(conditionInfo.isPetmsg());
                infos.get(2).setTitle(conditionInfo.getConsumerstr());
                infos.get(2).setTip(conditionInfo.getMy_consumer());
                infos.get(2).setCheck(conditionInfo.isConsumer_state());
                adapterCondition.notifyDataSetChanged();
                // Joining is possible only when the server reports the conditions as met, whatever
                // the individual row checks show.
                btnOrder.setEnabled(conditionInfo.isEnable());
                break;
            case HTTP_JOIN_ORDER:
                // The join reply's "myturn" object is passed to the dialog, which is then shown.
                dialogResultTurn.setInfo(result.optJSONObject("myturn"));
                dialogResultTurn.show();
                break;
        }
    }

    /*-------------------------网络请求区域--------------------------*/
    /**初始化数据*/
    @Override
    public void httpInitData(){
        setLoading();
        new XHttpUtils(HTTP_INIT_DATA,this,this).send("/package_turn.html?do=getTurnThreeMsg");
    }

    /**参与排队*/
    public void httpJoinOrder(){
        setLoading();
        new XHttpUtils(HTTP_JOIN_ORDER,this,this).send("/package_turn.html?do=postMyTurn");
    }
}
