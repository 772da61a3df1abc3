/*
 * Static requests for the wallet screens: the wallet summary, and paged records for balance, M
 * coins, credits, red packets and withdrawals. They also cover withdrawal setup and submission,
 * and recharge setup. Every method takes Context before the request code, builds one XHttpUtils
 * and sends at once. The paged calls differ only in path, plus an optional smid filter on balance
 * records. Withdrawal submission is the only call that uses POST.
 */
package com.allavio.android.app.config.myepet;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletGetCashPostInfo;
import com.allavio.android.app.util.pwd.AESHelper;

/**
 * MyepetWalletHttpConfig.java
 * 类的功能描述:与钱包有关的http请求集合
 */
public class MyepetWalletHttpConfig {
    /**
     * @param mContext
     * @param onHttpResult 初始化钱包信息
     */
    public static void httpGetWalletMainData(Context mContext, int request, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // The summary request sends no parameters.
        httpUtil.send("/user/main.html?do=mywallet");
    }

    /**
     * @param mContext
     * @param onHttpResult 初始化余额数据
     * @param pagenum
     * @param smid         当其不为空时候为搜索类型
     */
    public static void httpGetWalletBalanceRecords(Context mContext, int request, int pagenum, String smid, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // The page number is sent as its decimal string, so page 2 becomes "2".
        httpUtil.addPara("page", String.valueOf(pagenum));
        // smid is sent only when non-empty; null and empty are both treated as absent.
        if (!TextUtils.isEmpty(smid)) {
            httpUtil.addPara("smid", smid);
        }
        httpUtil.send("/user/balance.html");
    }

    /**
     * @param mContext
     * @param onHttpResult 初始化M币数据
     * @param pagenum
     */
    public static void httpGetWalletEmoneyRecords(Context mContext, int request, int pagenum, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", String.valueOf(pagenum));
        httpUtil.send("/user/emoney.html");
    }

    /**
     * @param mContext
     * @param onHttpResult 初始化积分数据
     * @param pagenum
     */
    public static void httpGetWalletScoreRecords(Context mContext, int request, int pagenum, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", String.valueOf(pagenum));
        httpUtil.send("/user/credits.html");
    }

    /**
     * @param mContext
     * @param onHttpResult 钱包的红包列表信息
     * @param pagenum
     */
    public static void httpGetWalletRedPacket(Context mContext, int request, int pagenum, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", String.valueOf(pagenum));
        httpUtil.send("/user/hongbao.html");
    }

    /**
     * @param request
     * @param mContext
     * @param onHttpResult 钱包提现记录信息
     * @param pagenum
     */
    public static void httpGetWalletCashRecords(Context mContext, int request, int pagenum, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", String.valueOf(pagenum));
        // The withdrawal list uses the getList action on the same path that httpGetCashInit calls
        // with no action.
        httpUtil.send("/user/drawmoney.html?do=getList");
    }
    /**
     * 获取提现的基本信息接口
     * @param mContext
     * @param onHttpResult
     */
    public static void httpGetCashInit(Context mContext,int request,OnPostResultListener onHttpResult){
        XHttpUtils httpUtil=new XHttpUtils(request,mContext,onHttpResult);
        httpUtil.send("/user/drawmoney.html");
    }

    /**
     * 提现的接口
     * @param mContext
     * @param onHttpResult
     * @param postInfo
     */
    public static void httpGetCashPost(Context mContext,int request,OnPostResultListener onHttpResult,MyWalletGetCashPostInfo postInfo){
        // postInfo must not be null, since every field is read from it without a check.
        XHttpUtils httpUtil=new XHttpUtils(request,mContext, HttpRequest.HttpMethod.POST,onHttpResult);
        // money and drawtype are sent as the String.valueOf form of whatever the getters return.
        httpUtil.addPara("money",String.valueOf(postInfo.getNumber()));
        httpUtil.addPara("drawtype",String.valueOf(postInfo.getType()));
        httpUtil.addPara("bank_code",postInfo.getCode());
        httpUtil.addPara("realname",postInfo.getRealname());
        // The password goes through AESHelper.Encrypt before it is added, so the plaintext itself
        // is never put into the parameters.
        httpUtil.addPara("pass", AESHelper.Encrypt(postInfo.getPassword()));
        httpUtil.addPara("user_phone",postInfo.getPhone());
        // Bank name and bank city are added only when the draw type is 1; any other type sends
        // neither.
        if(postInfo.getType()==1){
            httpUtil.addPara("bank_name",postInfo.getBankname());
            httpUtil.addPara("bank",postInfo.getBankCity());
        }
        httpUtil.send("/user/drawmoney.html?do=add");
    }


    /***
     * 充值请求初始化数据
     *
     * @param mContext
     * @param onHttpResult
     */
    public static void httpChargeInit(Context mContext, int request, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // No parameters are added; the path alone selects recharge setup.
        httpUtil.send("/user/recharge.html");
    }
}
