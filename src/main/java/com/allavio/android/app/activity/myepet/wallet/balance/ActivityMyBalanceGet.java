/*
 * Lets the user request a withdrawal of their balance to either a bank account or Alipay. onCreate
 * builds the form and loads the saved account details with INIT_GETVALUE_CODE, and ResultSucceed
 * prefills the common fields and then either the bank fields or the Alipay fields, according to
 * the current type held in walletGetcashInfo. The tab view switches that type and which input
 * section is visible, and the bank chooser records the selected bank in the same object. The
 * header's 提交 button builds a MyWalletGetCashPostInfo from the fields for the current type and
 * submits it with POST_GETVALUE_CODE; a successful reply closes the screen.
 */
package com.allavio.android.app.activity.myepet.wallet.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletGetCashPostInfo;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletGetcashInfo;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.widget.library.BaseDialog;
import com.widget.library.adapter.DialogListAdapter;
import com.widget.library.widget.MyEditText;
import com.widget.library.widget.MyTextView;

import java.util.List;

import com.widget.library.dialog.list.ListDialog;
import com.widget.library.dialog.list.OnDialogItemClickListener;
import app.model.DialogListItem;

import org.json.JSONObject;

import api.request.WalletApi;

/**
 * 余额提现
 */
public class ActivityMyBalanceGet extends BaseHeadActivity implements OnTabSelectedListener {

    /**
     * The two request codes let ResultSucceed tell the initial load apart from the reply to a
     * submission.
     */
    private final int INIT_GETVALUE_CODE = 1;
    private final int POST_GETVALUE_CODE = 2;

    @Override
    public void initViews() {
        super.initViews();
        // walletGetcashInfo is created before any request, so tab selection and the bank chooser
        // can write to it even before data arrives.
        walletGetcashInfo = new MyWalletGetcashInfo();
        finalEdit =new MyEditText[finalEditids.length];
        bankEdit =new MyEditText[bankeditids.length];
        alipayEdit =new MyEditText[alipayEditids.length];
        // The bound of 3 matches finalEditids and bankeditids, and the i<2 guard matches the two
        // entries of alipayEditids; changing the length of any id array means changing this loop.
        for (int i = 0; i <3 ; i++) {
            finalEdit[i]= (MyEditText) findViewById(finalEditids[i]);
            bankEdit[i]= (MyEditText) findViewById(bankeditids[i]);
            if(i<2)
            alipayEdit[i]= (MyEditText) findViewById(alipayEditids[i]);
        }
        chooseBank= (MyTextView) findViewById(R.id.tv_choose_bank);
        chooseBank.setOnClickListener(this);
        myTabViewofTwo= (MyTopTabView) findViewById(R.id.myTopTabView2);
        myTabViewofTwo.setOnTabCheckedListener(this);
    }
//  数据加载
    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        // Also rerun after a successful login, through LoginSucceed.
        WalletApi.getCashRecord(this,INIT_GETVALUE_CODE,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mybalance_get);
        setTitle("提现");
        setRight("提交");
        setAcTitle("提现页");
        initViews();
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject object, int what, Object... params) {
        super.ResultSucceed(object, what, params);
        switch (what)
        {
            case INIT_GETVALUE_CODE:
                walletGetcashInfo.formatByJson(object);
                // The balance is shown only as a hint, so the amount field starts empty; for
                // example, a balance of 50 shows "50元可提现".
                finalEdit[0].setHint(walletGetcashInfo.getBalance()+"元可提现");
                finalEdit[2].setText(walletGetcashInfo.getUser_phone());
                // Type 1 means bank and any other type fills the Alipay fields, so only the
                // section that matches the saved type is prefilled.
                if(walletGetcashInfo.getCurrentType()==1){
                    chooseBank.setText(walletGetcashInfo.getBank_name());
                    bankEdit[0].setText(walletGetcashInfo.getCode());
                    bankEdit[1].setText(walletGetcashInfo.getRealname());
                    bankEdit[2].setText(walletGetcashInfo.getBank_city());
                }else{
                    alipayEdit[0].setText(walletGetcashInfo.getCode());
                    alipayEdit[1].setText(walletGetcashInfo.getRealname());
                }
                break;
            case POST_GETVALUE_CODE:
                // A successful submission closes the page.
                finish();
                break;
        }
    }

//    发送提现申请的方法
    @Override
    public void RightListener(View rightView) {
        // Runs when the header's 提交 button is tapped. The branch below mirrors the load: bank type
        // sends the chosen bank name, account, name and city, and any other type sends the Alipay
        // account and name.
        MyWalletGetCashPostInfo postInfo = new MyWalletGetCashPostInfo();
        postInfo.setType(walletGetcashInfo.getCurrentType());
        postInfo.setNumber(finalEdit[0].getText().toString());//提现金额
        postInfo.setPassword(finalEdit[1].getText().toString());//登录密码
        postInfo.setPhone(finalEdit[2].getText().toString());//手机号码
        if (walletGetcashInfo.getCurrentType()==1) {
            postInfo.setBankname(chooseBank.getText().toString());//银行名称
            postInfo.setCode(bankEdit[0].getText().toString());//银行账号
            postInfo.setRealname(bankEdit[1].getText().toString());//真实姓名
            postInfo.setBankCity(bankEdit[2].getText().toString());//银行所在地
        }else{
            postInfo.setCode(alipayEdit[0].getText().toString());//支付宝账号
            postInfo.setRealname(alipayEdit[1].getText().toString());//真实姓名
        }
        // Nothing is sent when isComplete returns false; that check is done in
        // MyWalletGetCashPostInfo.
        if (postInfo.isComplete())
            WalletApi.submitCash(this, POST_GETVALUE_CODE, this, postInfo);
    }

    @Override
    public void LoginSucceed(String code, String msg)
    {
        super.LoginSucceed(code, msg);
        httpInitData();
    }
    @Override
    public void MyTabSelected(int position){
        // Every tab position except 2 selects bank withdrawal (type 1, local position 0), and
        // position 2 selects Alipay (type 2, local position 1). Each branch shows one input
        // section and hides the other.
        if(position!=2){
            this.position=0;
            walletGetcashInfo.setCurrentType(1);
            findViewById(R.id.ll_lower_part).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_lower_part_ali).setVisibility(View.GONE);

        }
        else{
            this.position=1;
            walletGetcashInfo.setCurrentType(2);
            findViewById(R.id.ll_lower_part).setVisibility(View.GONE);
            findViewById(R.id.ll_lower_part_ali).setVisibility(View.VISIBLE);

        }

    }
    @Override
    public void onClick(View v) {
        // super.onClick runs first, so any click handling in the base activity still happens.
        super.onClick(v);
        if(v.getId()==R.id.tv_choose_bank)
        {
            List<DialogListItem> listItems=walletGetcashInfo.getKeyValueInfos();
            // If no bank options are loaded, the tap does nothing.
            if(listItems==null||listItems.isEmpty())
                return;
            DialogListAdapter dialogListAdapter=new DialogListAdapter(getLayoutInflater(),listItems);
            ListDialog listDialog=new ListDialog(this, "请选择以下选项",dialogListAdapter, new OnDialogItemClickListener() {
                @Override
                public void dialogItemClick(BaseDialog dialog, AdapterView<?> parent,
                                            View view, int position, long id) {
                    dialog.dismiss();
                    // The chosen index is stored in walletGetcashInfo, and the label shows that
                    // item's value, which RightListener later sends as the bank name.
                    walletGetcashInfo.setChecked(position);
                    chooseBank.setText(walletGetcashInfo.getKeyValueInfos().get(position).getValue());
                }
            });
            listDialog.show();
        }
    }
    private MyWalletGetcashInfo walletGetcashInfo;
    private MyEditText[] finalEdit ;//全部通用的属性
    private MyEditText[] bankEdit;//银行专属属性
    private MyEditText[] alipayEdit ;//支付宝专属属性
    private MyTextView chooseBank;
    private MyTopTabView myTabViewofTwo;
    /**
     * Holds 0 for bank and 1 for Alipay, as set by MyTabSelected.
     */
    private int position=0;
//  最上面的一些绑定的id值
    private final int[] finalEditids = {R.id.et_balance,R.id.et_password,R.id.et_phone};
//  银行相关的绑定的id值
    private final int[] bankeditids = {R.id.et_user_account,R.id.et_realname,R.id.et_bank_address};
//  支付宝提现的绑定的id值
    private final int[] alipayEditids = {R.id.et_ali_user_account,R.id.et_ali_realname};
}
