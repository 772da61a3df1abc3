/*
 * Shows the wallet home page: it fetches wallet data through WalletApi.getWallet, wraps the JSON
 * response in MyWalletMainInfo and fills three amount labels plus a list of per-store balance rows
 * from it. Taps on six fixed views open the balance, withdrawal, code and record screens, or
 * follow the server-supplied target of the coin and red-envelope entries. A PayforRecever
 * registered in initViews and removed in onDestroy reports payment results. A successful payment
 * sets isNeedRefresh and sends a refresh broadcast, so the next onResume reloads the data. Store
 * rows after the first are collapsed or expanded through the open flag.
 */
package com.allavio.android.app.activity.myepet.wallet;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalance;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalanceGet;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletMainInfo;
import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.library.pay.utils.PayforRecever;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.devin.router.annotation.Route;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

import org.json.JSONObject;

import api.request.WalletApi;

/**
 * 钱包的首页
 */
@Route(path = "my_account")
public class ActivityMyWallet extends BaseHeadActivity implements PayResultListener
{
    @Override
    public void initViews(){
        super.initViews();
        // The receiver is kept in payforRecever so that onDestroy can unregister the same instance
        // that is registered here for the "action_payfor_result" action.
        payforRecever=new PayforRecever(this);
        this.registerReceiver(this.payforRecever, new IntentFilter("action_payfor_result"));

        // myTextViews is sized and filled from numberViewid, so indexes 0, 1 and 2 are the total,
        // coin and red-envelope labels that notifyDataByInfo writes; reordering numberViewid
        // changes which amount lands in which label.
        myTextViews=new MyTextView[numberViewid.length];
        for (int i=0;i<numberViewid.length;i++){
            myTextViews[i]= (MyTextView) findViewById(numberViewid[i]);
        }
        // All six ids go to this activity's onClick, which tells them apart by their index in
        // listenerViewid.
        for(int id:listenerViewid)
            findViewById(id).setOnClickListener(this);
        mLlShop= (LinearLayout) findViewById(R.id.ll_shops);
        mTvOpen= (TextView) findViewById(R.id.tv_open);
    }

    @Override
    public void httpInitData() {
        setLoading();
        // Request code 0 is passed, and ResultSucceed does not check it because this is the only
        // request the class issues.
        WalletApi.getWallet(this, 0, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mywallet);
        setTitle("我的钱包");
        setAcTitle("我的钱包页");
        initViews();
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject object, int what, Object... params) {
        super.ResultSucceed(object, what, params);
        walletMainInfo=new MyWalletMainInfo(object);
        notifyDataByInfo();
    }

    @Override
    public void LoginSucceed(String code, String msg) {
        super.LoginSucceed(code, msg);
        // Requests the wallet again once a login succeeds.
        httpInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one successful payment causes exactly one
        // reload on the next resume.
        if(isNeedRefresh)
        {
            isNeedRefresh=false;
            httpInitData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(payforRecever!=null)
        {
            unregisterReceiver(payforRecever);
        }
    }
    // 根据钱包信息刷新界面
    private void notifyDataByInfo()
    {
        // Rebuilds the whole balance section from walletMainInfo each time a response arrives.
        if(walletMainInfo!=null&&myTextViews!=null){
            myTextViews[0].setText(walletMainInfo.getSummoney());
            myTextViews[1].setText(walletMainInfo.getEmoney().getText());
            myTextViews[2].setText(walletMainInfo.getHongbao().getText());
        }
        //处理商家余额
        if(!walletMainInfo.getStoreMoney().isEmpty()){
            mLlShop.setVisibility(View.VISIBLE);
        }
        else{
            mLlShop.setVisibility(View.GONE);
        }
        // 移除上次加载的商家余额
        for(WalletShopView oldView:shopViewArrayList){
            mLlShop.removeView(oldView);
        }
        shopViewArrayList.clear();
        for(int i=0;i<walletMainInfo.getStoreMoney().size();i++){
            WalletShopView view=new WalletShopView(this);
            view.setData(this,walletMainInfo.getStoreMoney().get(i));
            // Rows are inserted at index i, which places them in list order ahead of any other
            // children already in mLlShop.
            mLlShop.addView(view,i);
            shopViewArrayList.add(view);
        }
        // The toggle appears only with at least two stores; for example, one store gives a single
        // row and no toggle, while three stores give a toggle that hides rows 2 and 3 while
        // collapsed.
        if(walletMainInfo.getStoreMoney().size()>1){
            mTvOpen.setVisibility(View.VISIBLE);
        }
        else{
            mTvOpen.setVisibility(View.GONE);
        }
        // Applies the current open state to the rows just built; open keeps its value across
        // reloads, so an expanded list stays expanded after a refresh.
        openClose();
        // The listener is replaced on every refresh; each tap flips open and reapplies visibility.
        mTvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open=!open;
                openClose();
            }
        });
    }

    /**
     * Row 0 is never changed, so the first store always stays visible while the rest follow open;
     * the toggle switches between 收起 with icon_daw2 and 展开 with icon_daw.
     */
    private void openClose(){
        for(int i=0;i<shopViewArrayList.size();i++){
            if(i!=0){
                if(open){
                    shopViewArrayList.get(i).setVisibility(View.VISIBLE);
                }
                else{
                    shopViewArrayList.get(i).setVisibility(View.GONE);
                }
            }
        }
        if(open){
            mTvOpen.setText("收起");
            mTvOpen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_daw2,0);
        }
        else{
            mTvOpen.setText("展开");
            mTvOpen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_daw,0);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch matches by position in listenerViewid, so the order of that array must stay
        // in step with these checks.
        if(listenerViewid[0]==v.getId())
        {// 我的余额
            startActivity(new Intent(this, ActivityMyBalance.class));
        }else if(listenerViewid[1]==v.getId()){// 余额提现
            startActivity(new Intent(this, ActivityMyBalanceGet.class));
        }else if(listenerViewid[2]==v.getId()){// 游币
            // A coin or red-envelope tap does nothing until wallet data has loaded and carries a
            // target; the target is turned into an EntityAdvInfo, whose Go call handles the
            // navigation.
            if(walletMainInfo!=null&&walletMainInfo.getEmoney()!=null&&walletMainInfo.getEmoney().getTarget()!=null)
            new EntityAdvInfo(walletMainInfo.getEmoney().getTarget().toJSONObject()).Go(this);
        }else if(listenerViewid[3]==v.getId()){
            if(walletMainInfo!=null&&walletMainInfo.getHongbao()!=null&&walletMainInfo.getHongbao().getTarget()!=null)
                new EntityAdvInfo(walletMainInfo.getHongbao().getTarget().toJSONObject()).Go(this);
        }else if(listenerViewid[4]==v.getId()){//我的返现码
            startActivity(new Intent(this, ActivityMyCode.class));
        }else if(listenerViewid[5]==v.getId()){// 提现记录
            startActivity(new Intent(this, ActivityMyCashRecords.class));
        }
    }
    @Override
    public void PayforResult(boolean isSuccess, String type, String msg) {
        // Failed payments are ignored; only a success marks the page stale and sends the
        // ManagerBroadcast refresh.
        if(isSuccess)
        {
            isNeedRefresh = true;
            ManagerBroadcast.sendEpetRefresh(this);
        }
    }

    private MyWalletMainInfo walletMainInfo;// 钱包信息
    private PayforRecever payforRecever;//注册支付结果
    private MyTextView[] myTextViews;
    private LinearLayout mLlShop;
    private ArrayList<WalletShopView> shopViewArrayList=new ArrayList<>();
    private TextView mTvOpen;
    /**
     * Starts false, so store rows after the first are collapsed when the page first loads.
     */
    private boolean open=false;

    private final int[] numberViewid={R.id.tv_money_big_number,R.id.tv_egg_number,R.id.tv_red_number};
    private final int[] listenerViewid={
            R.id.tv_market_money,R.id.tv_money_get_cash,R.id.tv_egg,R.id.tv_red,R.id.tv_myts,R.id.tv_cash_records
    };
}
