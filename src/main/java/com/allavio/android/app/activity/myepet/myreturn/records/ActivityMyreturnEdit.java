/*
 * Lets the user record the courier company, the tracking number and, when the server asks for it,
 * the freight charge for one return. The return is identified by the "ssid" intent extra. On
 * creation and after login the screen requests the form data. The response sets whether freight is
 * needed, fills in the return address and hands the company list to the manager, which then keeps
 * the selected index. The header's submit button checks the fields and posts them, and a
 * successful post shows the server message in a dialog whose button closes the screen.
 */
package com.allavio.android.app.activity.myepet.myreturn.records;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.myepet.MyepetTurnHttpConfig;
import com.allavio.android.app.manager.myepet.myreturn.ManagerMyreturnEdit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;
import com.widget.library.widget.MyEditText;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

/**
 * activity - 填写物流信息
 *
 */
public class ActivityMyreturnEdit extends BaseHeadActivity implements DialogSingleList.OnItemClickListener {

    /**
     * Request codes passed with each HTTP call so ResultSucceed can tell the form-data response
     * (1) from the submission response (2).
     */
    private final int GET_WLCOMPANY_CDE = 1;
    private final int POST_WLCOMPANY_CDE = 2;
    /**
     * manager
     */
    private ManagerMyreturnEdit manager;
    /**
     * widget
     */
    private MyTextView txtCompany;
    /**
     * widget 物流单号
     */
    private MyEditText editWuliu;

    /**
     * Set from the server's "show_yf" field. It is false until the first response arrives, so
     * until then the freight row stays hidden and freight is not checked on submit.
     */
    private boolean isNeedYunfei = false;

    private MyEditText editYunfei;

    private MyTextView txt_address;

    @Override
    public void LoginSucceed(String userName, String userId) {
        // Once login succeeds, the form data is requested again.
        super.LoginSucceed(userName, userId);
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_epet_myreturn_edit);
        setTitle("填写物流信息");
        setRight("提交");
        initViews();
        httpInitData();
    }

    /**
     * 初始化
     */
    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerMyreturnEdit();
        findViewById(R.id.view_select_company).setOnClickListener(this);
        txtCompany = findViewById(R.id.txt_input_wlnum_com);
        editWuliu = findViewById(R.id.editInputWlid);
        editYunfei = findViewById(R.id.editCborderYunfei);
        txt_address = findViewById(R.id.txt_input_wl_address);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.view_select_company:
                // If no company list has loaded yet, for example because the first request failed,
                // tapping the row retries the load instead of opening an empty chooser.
                if (manager.isHasInfos()) {
                    AlertList("选择物流公司", manager.getInfos(), ActivityMyreturnEdit.this);
                } else {
                    //重新加载一次数据
                    httpInitData();
                }
                break;
            default:
                break;
        }
        // 神策统计注入
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

    @Override
    public void DialogListItemClick(BasicDialog dialog, AdapterView<?> adapter, View view, int posi, long id) {
        // Closes the chooser first, then stores the tapped position as the selection so that
        // notifyDataChanged shows its label.
        dialog.dismiss();
        manager.setChecked(posi);
        notifyDataChanged();
    }

    @Override
    public void DialogDismiss(BasicDialog basicDialog) {

    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            case GET_WLCOMPANY_CDE:
                //获取物流公司
                isNeedYunfei = result.optInt("show_yf") == 1;
                txt_address.setText(result.optString("address"));
                manager.setInfos(result.optJSONArray("sendway"));
                notifyDataChanged();
                break;
            case POST_WLCOMPANY_CDE:
                final String msg = result.optString("msg");
                //提交物流信息
                new AlertDialog(this, msg, "我知道了", new OnDialogBtnClickListener() {
                    @Override
                    public void clickDialogButton(BaseDialog baseDialog, View view) {
                        finish();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 通知
     */
    public void notifyDataChanged() {
        // Guards against calls made before the views are bound or after onDestroy has cleared the
        // manager.
        if (txtCompany != null && manager != null) {
            txtCompany.setText(manager.getCheckedLabel());
        }

        if(isNeedYunfei){
            //需要填写运费
            findViewById(R.id.viewMyreturnEditYunfei).setVisibility(View.VISIBLE);
        }else{
            //无需填写运费
            findViewById(R.id.viewMyreturnEditYunfei).setVisibility(View.GONE);
        }
    }

    @Override
    public void httpInitData() {
        // Shows the loading view; the result arrives later through ResultSucceed under
        // GET_WLCOMPANY_CDE.
        setLoading();
        MyepetTurnHttpConfig.MyreturnRecordEditInit(GET_WLCOMPANY_CDE, this, this, getIntent().getStringExtra("ssid"));
    }

    @Override
    public void RightListener(View view) {
        super.RightListener(view);
        // The checks run in order and stop at the first failure with a toast: company, then
        // tracking number, then freight only when isNeedYunfei is true. A negative checked index
        // means no company has been picked.
        if (manager.getChecked() < 0) {
            ToastUtil.Toast("请选择物流公司!");
            return;
        }
        if (TextUtils.isEmpty(editWuliu.getText())) {
            ToastUtil.Toast("请填写物流单号!");
            return;
        }

        if (isNeedYunfei){
            if(TextUtils.isEmpty(editYunfei.getText())){
                ToastUtil.Toast("请填写运费!");
                return;
            }
        }
        //提交物流信息.
        setLoading("正在提交 ....");
        // The freight text is sent even when freight is not required, and in that case it may be
        // empty. The company is sent as the manager's key for the chosen item, not as its label.
        MyepetTurnHttpConfig.MyreturnRecordPost(POST_WLCOMPANY_CDE, this, this, getIntent().getStringExtra("ssid"), editWuliu.getText().toString(),editYunfei.getText().toString(), manager.getCheckedKey());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the manager release its data, then drops the reference that the null check in
        // notifyDataChanged looks at.
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }


}
