/*
 * Main page of the gift-package queue. It loads the queue state into ManagerLibaoMain and shows
 * the people count, the total and a countdown, with a list backed by the manager's items. Tapping
 * the countdown opens the goods page and tells it whether claiming is allowed. A list callback of
 * type 0 opens the conditions page only while the manager's libaoTakeEnable is true. After each
 * load, if taking is not enabled, an animated alert shows the manager's stop tip. onDestroy
 * releases the countdown view and the manager.
 */
package com.allavio.android.app.activity.sale.libao;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.libao.AdapterLibaoMain;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.manager.index.sales.libao.ManagerLibaoMain;
import com.allavio.android.app.view.activity.libao.LinearLibaoCountdown;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;

import org.json.JSONObject;

/**
 * Implements OnClickCallback so that the adapter's item actions arrive in Click.
 */
public class ActivityLibaoMain extends BaseHeadActivity implements OnClickCallback {
    /*-------------------------成员变量区域---------------------------*/
    //网络请求变量
    /**初始化数据*/
    private final int HTTP_INIT_DATA=1;

    //listview变量
    private ListView listView;
    private AdapterLibaoMain adapterLibaoMain;

    //ui变量
    private TextView txtOrdernum,txtOrderTotal;
    private LinearLibaoCountdown libaoCountdown;

    //其他变量
    private final ManagerLibaoMain manager=new ManagerLibaoMain();

    /*-------------------------内部函数区域--------------------------*/
    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_libao_main_layout);
        setTitle("排队领礼包");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        txtOrdernum= (TextView) findViewById(R.id.txtLibaoOrdernum);
        txtOrderTotal= (TextView) findViewById(R.id.txtLibaoTotal);
        libaoCountdown= (LinearLibaoCountdown) findViewById(R.id.linearLibaoCountDown);
        libaoCountdown.setOnClickListener(this);
        listView= (ListView) findViewById(R.id.listviewLibao);
        listView.setOnItemClickListener(this);
        // The adapter is bound once to the list from manager.getInfos(); later loads only call
        // notifyDataSetChanged and never create a new adapter.
        adapterLibaoMain=new AdapterLibaoMain(getLayoutInflater(),manager.getInfos());
        adapterLibaoMain.setClickListener(this);
        listView.setAdapter(adapterLibaoMain);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId()==R.id.linearLibaoCountDown){
            Intent intent=new Intent(this, ActivityLibaoGoods.class);
            // Passes 1 or 0 as "pam1"; ActivityLibaoGoods enables its claim button only for 1.
            intent.putExtra("pam1",manager.isCanReceive()?1:0);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void Click(int type, int posi, Object... obj) {
        // Other callback types, and type 0 while taking is disabled, are ignored.
        if(type==0&&manager.libaoTakeEnable){
            startActivity(new Intent(this, ActivityLibaoCondition.class));
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch(opearnid){
            case HTTP_INIT_DATA:
                // setInfo must run before manager.getInfo() is handed to the countdown, so that
                // the countdown gets this reply's data.
                manager.setInfo(result);
                txtOrdernum.setText(result.optString("people_num"));
                txtOrderTotal.setText(result.optString("total_amont"));
                libaoCountdown.setCountDownInfo(manager.getInfo());
                if(adapterLibaoMain!=null){
                    adapterLibaoMain.notifyDataSetChanged();
                }
                // Runs after every successful load, so each reload while taking is disabled shows
                // the alert again.
                stopLibaoDialog();
                break;
        }
    }

    /*-------------------------网络请求区域--------------------------*/
    /**初始化数据*/
    @Override
    public void httpInitData(){
        setLoading();
        new XHttpUtils(HTTP_INIT_DATA,this,this).send("/package_turn.html");
    }

    /**弹出窗口*/
    public void stopLibaoDialog(){
        if(manager!=null&&!manager.libaoTakeEnable) {
            AlertDialog dialog = new AlertDialog(this,"");
            dialog.setCanceledOnTouchOutside(false);
            // The head animation matches the stored pet type: dog style if isDog, otherwise cat
            // style.
            if (ShareperferencesUitl.getInstance().isDog()) {
                dialog.setHeadImageResource(R.drawable.animation_gif_libao_dog_style);
            } else {
                dialog.setHeadImageResource(R.drawable.animation_gif_libao_cat_style);
            }
            ((AnimationDrawable) dialog.getHeadImageView().getDrawable()).start();
            dialog.setOnButtonClickListener(new OnDialogBtnClickListener() {
                @Override
                public void clickDialogButton(BaseDialog baseDialog, View view) {
                    ((AnimationDrawable) ((AlertDialog) baseDialog).getHeadImageView().getDrawable()).stop();
                }
            });
            // The stop tip is centred and shown; touching outside does not close the dialog, so a
            // button must be used.
            dialog.getContentView().setGravity(Gravity.CENTER);
            dialog.setContent(manager.libaoStopTip);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown view and the manager are each given an explicit teardown call when the
        // activity is destroyed.
        super.onDestroy();
        if(libaoCountdown!=null){
            libaoCountdown.onDestroy();
        }
        if(manager!=null){
            manager.onDestory();
        }
    }
}
