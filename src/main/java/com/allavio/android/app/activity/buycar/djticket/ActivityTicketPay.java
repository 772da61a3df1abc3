/*
 * Shows the user's usable vouchers in a list, lets them pick one or type a code, and submits that
 * code to start payment. onCreate builds the list through initUI and calls httpGetTickets. The
 * reply goes through CheckResult to ResultSucceed with GET_DJ_CODE, where JXTickets refills
 * ticketInfos and LoadTickets binds a new adapter. Tapping a row copies its code into the text
 * field. The right button posts the field's value with POST_DJ_CODE, and a non-empty code opens
 * CarPayNavigator and closes this screen.
 */
package com.allavio.android.app.activity.buycar.djticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.ticket.TicketAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.ticket.EntityTicketInfo;
import com.allavio.android.app.manager.car.pay.CarPayNavigator;
import com.allavio.android.app.manager.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityTicketPay extends BaseActivity {

    /**
     * Rows from the last list reply: created empty in initUI, refilled by JXTickets, indexed by
     * onItemClick and dropped in onDestroy.
     */
    private List<EntityTicketInfo> ticketInfos;

    private TicketAdapter adapter;
    private ListView listView;

    /**
     * Request tags that CheckResult hands back to ResultSucceed: 0 for fetching the voucher list,
     * 1 for submitting a code.
     */
    private final int GET_DJ_CODE = 0;
    private final int POST_DJ_CODE = 1;

    /**
     * 加载
     */
    private void LoadTickets() {
        // A null or empty list detaches any earlier adapter, so rows from a previous load no
        // longer show.
        if (CollectionUtil.isEmpty(ticketInfos)) {
            Toast("没有找到代金券,可以试试输入");
            listView.setAdapter(null);
        } else {
            // A new adapter is built on each non-empty load rather than refreshing the old one.
            adapter = new TicketAdapter(getLayoutInflater(), ticketInfos);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 获取所有的可以使用的代金券
     */
    private void httpGetTickets() {
        setLoading("正在加载代金券 ....");
        AfinalHttpUtil util = new AfinalHttpUtil(this, false);
        util.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult result, String msg, JSONObject jsonObject) {
                CheckResult(result, GET_DJ_CODE, msg, jsonObject);
            }
        });
        util.Post("appmall/account.html?do=useCodepay");
    }

    private void initUI() {
        // Must exist before any reply arrives, since JXTickets clears and fills this list without
        // a null check.
        this.ticketInfos = new ArrayList<>();
        this.listView = (ListView) this.findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
    }

    public void JXTickets(JSONArray jsonArray) {
        // Clearing first means a null or empty array leaves an empty list, which LoadTickets then
        // reports with a toast; missing keys fall back to optString's default.
        ticketInfos.clear();
        if (null == jsonArray || jsonArray.length() <= 0) return;
        for (int i = 0; i < jsonArray.length(); i++) {
            EntityTicketInfo info = new EntityTicketInfo();
            info.setTip(jsonArray.optJSONObject(i).optString("tip"));
            info.setLife(jsonArray.optJSONObject(i).optString("life"));
            info.setCode(jsonArray.optJSONObject(i).optString("code"));
            ticketInfos.add(info);
        }
    }

    @Override
    protected void LoginResult(String res, String result) {
        super.LoginResult(res, result);
        // After a login completes, the list is fetched again so it matches the logged-in account.
        httpGetTickets();
    }

    @Override
    public void ResultSucceed(JSONObject json, int tag, Object... object) {
        switch (tag) {
            case GET_DJ_CODE:
                JXTickets(json.optJSONArray("codes"));
                LoadTickets();
                break;
            case POST_DJ_CODE:
                // object[0] is the code string given to CheckResult in RightListener; an empty
                // value shows a toast and payment is not opened.
                if (TextUtils.isEmpty(object[0].toString())) {
                    Toast("代金券编码错误，请联系客服");
                } else {
                    //获取成功，需要进入到必要的流程中去
                    CarPayNavigator.open(this, 3, object[0].toString());
                    // Finishing removes this screen from the back stack once payment has been
                    // opened.
                    finish();
                }
                break;
        }
    }

    @Override
    public void RightListener(View view) {
        // The text field is the only source for the submitted code, whether it was typed or filled
        // in by onItemClick.
        final String ticketCode = ((EditText) findViewById(R.id.txt_ticket_code)).getText().toString();
        if (TextUtils.isEmpty(ticketCode)) {
            Toast("请选择或输入代金券编号");
        } else {
            setLoading("正在提交 ....");
            AfinalHttpUtil util = new AfinalHttpUtil(this, true);
            util.setPostResult(new onPostResult() {
                @Override
                public void dealResult(ModeResult result, String msg, JSONObject jsonObject) {
                    // The code goes along as an extra argument so ResultSucceed can pass it on to
                    // payment.
                    CheckResult(result, POST_DJ_CODE, msg, jsonObject, ticketCode);
                }
            });
            util.addPara("code", ticketCode);
            util.Post("appmall/account.html?do=useCodepayPost");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_daijin_layout);
        setActivityTitle("通用代金券");
        setRightText("提交");
        initUI();
        //获取当前可用的代金券
        httpGetTickets();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let cleanup run even when no non-empty load ever created an adapter.
        if (ticketInfos != null) {
            ticketInfos.clear();
            ticketInfos = null;
        }
        if (adapter != null) {
            adapter.onDestory();
            adapter = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        //获取优惠券号码
        final String ticketCode = ticketInfos.get(position).getCode();
        EditText editText = (EditText) this.findViewById(R.id.txt_ticket_code);
        editText.setText(ticketCode);
    }
}
