/*
 * Shows the goods of one order that can be sent back for after-sales service, lets the user check
 * some or all of them, and moves on to the apply screen. ManagerMyreturnApply holds the loaded
 * goods and their checked state, the adapter draws that list, and notifyDataSetChanged keeps the
 * list, the tip text and the apply button in step after every change. Two requests run in order:
 * the first loads the goods for the "oid" extra, and the second sends the checked goods and then
 * opens ActivityMyreturnApplyPost. The activity registers on the Otto bus in initViews and
 * unregisters in onDestroy, so a MyreturnSuccessEvent reloads the list.
 */
package com.allavio.android.app.activity.myepet.myreturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.myretrun.AdapterMyreturnApply;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.myreturn.ManagerMyreturnApply;
import com.allavio.android.app.ottoevent.epet.MyreturnSuccessEvent;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.squareup.otto.Subscribe;
import com.widget.library.widget.MyTextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退货选择商品界面
 */
@Route(path = "exchange")
public class ActivityMyreturnApply extends BaseHeadActivity implements OnClickCallback {

    /**
     * Each request code is handed to XHttpUtils and comes back as the mark that ResultSucceed
     * switches on, so the two values must stay distinct.
     */
    private final int                   GET_GOODS_CODE          = 1;
    private final int                   GET_GOODS_APPLY_CODE    = 2;
    private ListView                    listView;
    private AdapterMyreturnApply        changeBackGoods;
    private ManagerMyreturnApply        managerMyreturnApply;
    private MyTextView                  myreturnApplyTip;
    private TextView                    tvFishTips;

    private TextView btnApplyPost;

    /**
     * The right header button ("全选") flips the select-all state in the manager, then redraws so
     * the count and button match.
     */
    @Override
    public void RightListener(View v) {
        super.RightListener(v);
        if(managerMyreturnApply != null){
            managerMyreturnApply.setCheckAll();
            notifyDataSetChanged();
        }
    }

    @Override
    public void LoginSucceed(String userName, String passWord) {
        super.LoginSucceed(userName, passWord);
        // Reloads the goods after a login, since the first request may have needed the user to be
        // signed in.
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_epet_return_goods_layout);
        setTitle("选择售后商品");
        /**
         * 添加右侧按钮
         */
        setRight("全选");
        // Views must exist before httpInitData, because the response handler writes to tvFishTips
        // and the tip view.
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registration here is paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
        managerMyreturnApply = new ManagerMyreturnApply();
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        // The adapter is built on the list returned by getInfos, so later changes to the manager's
        // data only show after notifyDataSetChanged.
        changeBackGoods = new AdapterMyreturnApply(getLayoutInflater(), managerMyreturnApply.getInfos());
        changeBackGoods.setClickListener(this);
        listView.setAdapter(changeBackGoods);

        myreturnApplyTip = (MyTextView) findViewById(R.id.myreturnApplyTip);
        btnApplyPost = (TextView) findViewById(R.id.btnGoApplyReturn);
        btnApplyPost.setOnClickListener(this);
        tvFishTips = (TextView) findViewById(R.id.myreturn_fishgoods_tips);
        notifyDataSetChanged();
    }

    /**
     * Redraws the list, rewrites the tip from the current checked count, and enables the apply
     * button only when at least one item is checked. For example, a count of 0 disables it and a
     * count of 2 enables it.
     */
    private void notifyDataSetChanged() {
        if(changeBackGoods != null){
            changeBackGoods.notifyDataSetChanged();
        }
        if(managerMyreturnApply != null){
            int num = managerMyreturnApply.getCurrentCheckedNumber();
            myreturnApplyTip.setTextHtml(managerMyreturnApply.getCurrentCheckTip(num));
            btnApplyPost.setEnabled(num > 0);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The apply button starts the second request, and the next screen only opens once that
        // request succeeds.
        if (R.id.btnGoApplyReturn == v.getId()) {
            httpapplyRgoods();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Taps are ignored until goods have loaded, so a position is never checked against an
        // empty list.
        if(managerMyreturnApply != null && managerMyreturnApply.isHasInfos()){
            managerMyreturnApply.setOnclickPositionCheck(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void Click(int clickid, int position, Object... obj) {
        // Click ids come from the adapter: 0 opens the detail page for the row's gid, and 1 only
        // redraws after the row changed its own state.
        switch (clickid){
            case 0:
                GoActivity.GoGoodsDetail(this, managerMyreturnApply.getInfos().get(position).getGid(), 0, "");
                break;
            case 1:
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void ResultSucceed(JSONObject jsonObj, int mark, Object... obj) {
        super.ResultSucceed(jsonObj, mark, obj);
        switch (mark) {
            case GET_GOODS_CODE: // 获得商品列表
                String fishGoodsTips = jsonObj.optString("fishGoodsTips");
                // optString gives "" when the key is missing, so a missing or empty tip hides the
                // view.
                if ("".equals(fishGoodsTips)) {
                    tvFishTips.setVisibility(View.GONE);
                } else {
                    tvFishTips.setVisibility(View.VISIBLE);
                    tvFishTips.setText(fishGoodsTips);
                }
                // The whole response is kept so it can be forwarded to the next screen.
                managerMyreturnApply.setResultJson(jsonObj);
                managerMyreturnApply.setInfos(jsonObj.optJSONArray("goods"));
                notifyDataSetChanged();
                break;
            case GET_GOODS_APPLY_CODE:

                // The goods to forward are rebuilt from the local checked state, not from this
                // response. If none are checked, a toast is shown and the screen stays.
                JSONArray jsonArray = managerMyreturnApply.toArrayByGoodsInfos();
                if(StringUtil.isEmptyJSONArray(jsonArray)){
                    ToastUtil.Toast("请选择需要申请售后的商品");
                    return;
                }

                Intent intent = new Intent(ActivityMyreturnApply.this, ActivityMyreturnApplyPost.class);
                // The order id is passed through unchanged from this activity's own intent.
                intent.putExtra("oid", getIntent().getStringExtra("oid"));
                intent.putExtra("result", managerMyreturnApply.resultJsonObject);
                intent.putExtra("goods", jsonArray.toString());
                ActivityMyreturnApply.this.startActivity(intent);

                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading();
        XHttpUtils xHttpUtils = new XHttpUtils(GET_GOODS_CODE, this, this);
        xHttpUtils.addPara("oid", getIntent().getStringExtra("oid"));
        xHttpUtils.send("/user/rgoods.html?do=returnGoods");
    }

    /**
     * 申请商品退货
     */
    private void httpapplyRgoods() {
        setLoading();
        XHttpUtils xHttpUtils = new XHttpUtils(GET_GOODS_APPLY_CODE, this, this);
        xHttpUtils.addPara("oid", getIntent().getStringExtra("oid"));
        // Sends the checked goods under "rnum", as produced by the manager.
        xHttpUtils.addPara("rnum", managerMyreturnApply.getGoodsGids());
        xHttpUtils.send("/user/rgoods.html?do=rgoodsInfo");
    }

    /***
     * 刷新列表事件的监听
     */
    @Subscribe
    public void MyReturnApplayCallBackRefresh(MyreturnSuccessEvent event) {
        // Any success event posted on the bus reloads the goods list for the same order.
        httpInitData();
    }

    /**
     * 注销observer
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        BusProvider.getInstance().unregister(this);
    }



}
