/*
 * Lets the user choose a payment way, then a delivery way offered for that payment way, then a
 * delivery time if needed, and submits the three keys. PaySendManager holds the lists and the
 * selections; the activity fetches data, feeds the JSON into it and refreshes three
 * LinearPeisendItem rows. httpInitData's reply loads the payment ways and calls notifyDataPays,
 * which requests delivery ways for a selected payment way. The delivery-way reply goes to
 * setInfos, and notifyDataSends shows the time row only when the chosen way has infos.
 * RightListener checks the choices through checkSubmit and posts them; a successful save navigates
 * on and finishes.
 */
package com.allavio.android.app.activity.buycar;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.order.SendWayAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.editorder.EntitySendTypeInfo;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.manager.car.PaySendManager;
import com.allavio.android.app.manager.car.pay.CarPayNavigator;
import com.allavio.android.app.view.dialog.listener.DialogItemClickListener;
import com.allavio.android.app.view.activity.order.LinearPeisendItem;

import org.json.JSONObject;

/**
 * 页面设置和跳转的管理类在PaySendManager里面
 */
public class ActivityPaySend extends BaseActivity {
    /**
     * 支付方式设置界面
     */
    private LinearPeisendItem itemPayWay;
    /**
     * 配送方式设置界面
     */
    private LinearPeisendItem itemPeisend;
    /**
     * 时间设置界面
     */
    private LinearPeisendItem itemTime;
    /**
     * 配送方式对话框适配器
     */
    private SendWayAdapter adapterSendWays;
    /**
     * Request codes passed to CheckResult and matched in ResultSucceed; each of the three server
     * calls needs its own value.
     */
    private final int INIT_DATA_CODE = 1;
    private final int GET_SEND_WAYS = 2;
    private final int SAVE_WAY_CODE = 3;
    /**
     * 页面的设置管理类
     */
    private PaySendManager paySendManager;

    /**
     * paySendManager exists only from initViews until onDestroy, so calls through getManager are
     * only valid in that window.
     */
    final PaySendManager getManager() {
        return paySendManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_paytype_layout);
        setTitle("");
        setRight("");
        initViews();

        // Must come after initViews, since the reply handler uses the manager created there.
        httpInitData();
    }

    @Override
    protected void LoginResult(String meta, String message) {
        super.LoginResult(meta, message);
        // After a login the flow restarts from loading the payment ways.
        httpInitData();
    }

    /**
     * Posts the chosen payment way's key as pwid; the reply comes back under GET_SEND_WAYS. Each
     * call from notifyDataPays with a selected way fetches again, so the delivery list follows the
     * current payment way.
     */
    private void httpGetSendWays(String payWayKey) {
        setLoading();
        final AfinalHttpUtil httpClient = new AfinalHttpUtil(this, true);
        httpClient.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult code, String meta, JSONObject message) {
                CheckResult(code, GET_SEND_WAYS, meta, message);
            }
        });
        httpClient.addPara("pwid", payWayKey);
        httpClient.Post("appmall/paysend.html?do=getSendway");
    }

    @Override
    public void ResultSucceed(JSONObject result, int resultCode, Object... args) {
        switch (resultCode) {
            case INIT_DATA_CODE:
                //设置支付方式组件
                getManager().loadPayWays(result);
                // If the manager already has a selected payment way, this goes straight on to the
                // delivery-way request.
                notifyDataPays();
                break;
            case GET_SEND_WAYS:
                //设置配送方式组件
                getManager().setInfos(result.optJSONArray("sendways"));
                // Refreshes the delivery row and shows or hides the time row to match the new
                // list's selection.
                notifyDataSends();
                break;
            case SAVE_WAY_CODE:
                // The save went through, so the next screen opens and this one is closed.
                CarPayNavigator.navigate(this, 1, "");
                finish();
                break;
        }
    }

    @Override
    public void RightListener(View v) {
        super.RightListener(v);
        //保存当前的设置信息并且返回支付界面的另外一个接口
        final String meta = getManager().checkSubmit();
        // checkSubmit returns the string "true" when the choices are complete; any other value is
        // a message shown as a toast, and nothing is posted.
        if (meta.equals("true")) {
            //提交
            httpPostSave();
        } else {
            Toast(meta);
        }
    }

    /**
     * 初始化请求数据接口
     */
    @Override
    public void httpInitData() {
        setLoading();
        final AfinalHttpUtil httpClient = new AfinalHttpUtil(this, false);
        httpClient.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult code, String meta, JSONObject message) {
                CheckResult(code, INIT_DATA_CODE, meta, message);
            }
        });
        httpClient.Post("appmall/paysend.html?do=getPayway");
    }

    /**
     * 提交当前设置的数据
     */
    public void httpPostSave() {
        setLoading();
        final AfinalHttpUtil httpClient = new AfinalHttpUtil(this, true);
        httpClient.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult code, String meta, JSONObject message) {
                CheckResult(code, SAVE_WAY_CODE, meta, message);
            }
        });
        // All three values come from the manager's current selections at the moment of submit.
        httpClient.addPara("pwid", getManager().getPayWayKey());
        httpClient.addPara("swid", getManager().getSendWayKey());
        httpClient.addPara("sendtime", getManager().getSendTime());
        httpClient.Post("appmall/paysend.html?do=postSubmit");
    }

    @Override
    public void initViews() {
        super.initViews();
        paySendManager = new PaySendManager();
        itemPayWay = (LinearPeisendItem) findViewById(R.id.viewChoosePayway);
        itemPayWay.setTitle("");
        // All three rows use this activity as click listener; onClick tells them apart by view id.
        itemPayWay.setOnClickListener(this);

        itemPeisend = (LinearPeisendItem) findViewById(R.id.viewChooseSendway);
        itemPeisend.setTitle("");
        itemPeisend.setOnClickListener(this);

        itemTime = (LinearPeisendItem) findViewById(R.id.viewChooseSendTime);
        itemTime.setTitle("");
        itemTime.setOnClickListener(this);
    }

    /**
     * 当支付方式被修改的时候执行该方法
     */
    public void notifyDataPays() {
        final EntityLabelKeyInfo item = getManager().getSelectedPayWay();
        if (item != null) {
            // getReamrk is the entity's own spelling of its remark getter.
            itemPayWay.setContentAndTip(item.getLabel(), item.getReamrk());
            //进入设置时候，开始自动设置配送方式
            httpGetSendWays(item.getKey());
        } else {
            itemPayWay.setContentAndTip("", "请选择支付方式");
            // Keeps the delivery and time rows in step with the manager's current state when no
            // payment way is chosen.
            notifyDataSends();

        }
    }

    /**
     * 当配送方式被修改的时候执行该方法
     */
    public void notifyDataSends() {
        final EntitySendTypeInfo item = getManager().getSelectedSendWay();
        if (item != null) {
            itemPeisend.setContentAndTip(item.getLabel(), item.getRemark());
            // The time row is shown only for a delivery way that has infos; its text is refreshed
            // at the same time.
            if (item.isHasInfos()) {
                itemTime.setVisibility(View.VISIBLE);
                notifyDataTimes();
            } else {
                itemTime.setVisibility(View.GONE);
            }
        } else {
            // With no delivery way chosen, no time choice is offered.
            itemTime.setVisibility(View.GONE);
            itemPeisend.setContentAndTip("", "请选择配送方式");
        }
    }

    /**
     * 当配送时间被修改的时候执行该方法
     */
    public void notifyDataTimes() {
        final EntityLabelKeyInfo item = getManager().getSelectedSendTime();
        if (item != null) {
            itemTime.setContentAndTip(item.getLabel(), item.getReamrk());
        } else {
            // Placeholder shown until a time is chosen.
            itemTime.setContentAndTip("", "请选择送货时间");
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.viewChoosePayway://选择支付方式
                // If the payment ways are not loaded yet, a tap retries the initial request
                // instead of opening an empty list.
                if (getManager().hasPayWays()) {
                    AlertList("选择支付方式", getManager().getPayWayNames(), new DialogItemClickListener() {
                        @Override
                        public void onItemClick(BasicDialog dialog, AdapterView<?> listView, View view, int position, long id) {
                            dialog.dismiss();
                            //获取到当前选中的支付方式之后，对配送方式的选择，根据支付方式的key值加载数据，
                            //此时使用httpGetSendWays方法，查询需要使用的配送方式
                            getManager().selectPayWay(position);
                            // selectPayWay must run first, because notifyDataPays reads
                            // getSelectedPayWay to get the key for the new request.
                            notifyDataPays();
                        }
                    });
                } else {
                    httpInitData();
                }
                break;
            case R.id.viewChooseSendway://配送方式配送的方式
                // The delivery list is fetched per payment way, so without it the user is asked to
                // choose a payment way first.
                if (getManager().isHasInfos()) {
                    // The adapter is rebuilt on each tap from the manager's current list, so it
                    // shows the latest fetch.
                    adapterSendWays = new SendWayAdapter(getLayoutInflater(), getManager().getInfos());
                    AlertList("选择配送方式", adapterSendWays, new DialogItemClickListener() {
                        @Override
                        public void onItemClick(BasicDialog dialog, AdapterView<?> listView, View view, int position, long id) {
                            dialog.dismiss();
                            getManager().selectSendWay(position);
                            notifyDataSends();
                        }
                    });
                } else {
                    Toast("请先选择支付方式");
                }

                break;
            case R.id.viewChooseSendTime://选择送货时间
                // Without time options the dialog is not opened and a toast is shown instead.
                if (getManager().hasSendTimes()) {
                    AlertList("选择送货时间", getManager().getSendTimes(), new DialogItemClickListener() {
                        @Override
                        public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                            dialog.dismiss();
                            // The selection is stored before notifyDataTimes reads it back.
                            getManager().selectSendTime(position);
                            notifyDataTimes();
                        }
                    });
                } else {
                    Toast("请先选择送货时间");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is released with its own onDestory method and the field is cleared; the null
        // check skips this if it has already been done.
        if (paySendManager != null) {
            paySendManager.onDestory();
            paySendManager = null;
        }
    }
}
