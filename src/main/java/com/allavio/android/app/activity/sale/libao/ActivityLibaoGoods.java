/*
 * Lists the goods in the free gift package in a grid and lets the user claim the package. The
 * grid's cell width is computed from the screen width, and the claim button is enabled only when
 * the launching intent carries "pam1" equal to 1. The init reply supplies the package name and the
 * goods list. Tapping a cell opens that item's goods detail, and a successful claim closes the
 * screen.
 */
package com.allavio.android.app.activity.sale.libao;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.libao.AdapterLibaoGoods;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.sales.libao.EntityLibaoGoods;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityLibaoGoods extends BaseHeadActivity {
    /*-------------------------成员变量区域---------------------------*/
    //网络请求变量
    /**初始化数据*/
    private final int HTTP_INIT_DATA=1;
    /**领取礼包*/
    private final int HTTP_RECEIVE_LIBAO=2;

    //ui变量
    private TextView btnReceiveGoods;
    private GridView gridView;

    //adapter变量
    private AdapterLibaoGoods adapterLibaoGoods;

    //其他变量
    private List<EntityLibaoGoods> infos=new ArrayList<>();

    /*-------------------------内部函数区域--------------------------*/
    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_libao_goods_layout);
        setTitle("免费礼包");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        gridView= (GridView) findViewById(R.id.GirdviewLibaoGoods);
        gridView.setOnItemClickListener(this);
        // Cell width is the screen width minus a 24-unit margin from StringUtil.FormatDipTopx,
        // halved. For example, if that call yields 72 on a 1080-pixel-wide screen, each cell is
        // (1080 - 72) / 2 = 504.
        int rline= StringUtil.FormatDipTopx(this,24);
        int liw=(getScreenW()-rline)/2;
        adapterLibaoGoods=new AdapterLibaoGoods(getLayoutInflater(),infos,liw);
        gridView.setAdapter(adapterLibaoGoods);
        btnReceiveGoods= (TextView) findViewById(R.id.btnReceiveGoods);
        // If the extra is missing, the default of 0 leaves the claim button disabled.
        int type=getIntent().getIntExtra("pam1",0);
        btnReceiveGoods.setEnabled(type==1);
        btnReceiveGoods.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId()==R.id.btnReceiveGoods){
            httpReceiveLibao();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int posi, long id) {
        super.onItemClick(adapterView, view, posi, id);
        // The position indexes infos, the same list the adapter displays, so a tap maps to the
        // item shown in that cell.
        GoActivity.GoGoodsDetail(this,infos.get(posi).getGid(),0,"");
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch(opearnid){
            case HTTP_INIT_DATA:
                TextView tview= (TextView) findViewById(R.id.txtLibaoGoodsTip);
                tview.setText(result.optString("package_name"));
                // The list is cleared and refilled in place because the adapter keeps this list
                // object; assigning a new list would leave the grid showing the old items.
                infos.clear();
                // The "goods" field is read as a string and parsed by fastjson into
                // EntityLibaoGoods objects.
                infos.addAll(JSON.parseArray(result.optString("goods"),EntityLibaoGoods.class));
                if(adapterLibaoGoods!=null){
                    adapterLibaoGoods.notifyDataSetChanged();
                }
                break;
            case HTTP_RECEIVE_LIBAO:
                // Only a successful claim reply closes the page.
                finish();
                break;
        }
    }

    /*-------------------------网络请求区域--------------------------*/
    /**初始化数据*/
    @Override
    public void httpInitData(){
        setLoading();
        new XHttpUtils(HTTP_INIT_DATA,this,this).send("/package_turn.html?do=getPackageGoods");
    }

    /**领取排队礼包*/
    public void httpReceiveLibao(){
        setLoading();
        new XHttpUtils(HTTP_RECEIVE_LIBAO,this,this).send("/package_turn.html?do=pullPackage");
    }
}
