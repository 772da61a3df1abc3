/*
 * Sends the wallet requests: cash-withdrawal records and submission, balance, cash, coin,
 * red-packet and credits lists, and the wallet summary. Each static method builds one XHttpUtils
 * from the caller's context, request code and listener, adds form fields and sends to a path.
 * submitCash is the only POST and the only method that transforms a value before sending, passing
 * the password through CryptoUtil.encrypt. The list methods share one pattern: the page number as
 * a decimal string, plus an optional smid in getBalanceList.
 */
package api.request;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletGetCashPostInfo;

import crypto.CryptoUtil;

/**
 * 钱包接口方法
 */

public class WalletApi {

    /**
     * 获取提现记录
     *
     * @param context
     * @param requestCode
     * @param listener
     */
    public static void getCashRecord(Context context,  int requestCode,
                                     OnPostResultListener listener) {
        // No parameters are added; only the path is sent.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        xHttpUtils.send("/user/drawmoney.html");
    }

    /**
     * 提交现金记录
     *
     * @param context
     * @param requestCode
     * @param listener
     * @param info
     */
    public static void submitCash(Context context, int requestCode,
                                  OnPostResultListener listener, MyWalletGetCashPostInfo info) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, HttpRequest.HttpMethod.POST, listener);
        // info must be non-null, since its getters are called at once; numeric fields go out as
        // decimal strings via String.valueOf.
        xHttpUtils.addPara("money", String.valueOf(info.getNumber()));
        xHttpUtils.addPara("drawtype", String.valueOf(info.getType()));
        xHttpUtils.addPara("bank_code", info.getCode());
        xHttpUtils.addPara("realname", info.getRealname());
        String passWord = info.getPassword();
        // The plain password is replaced by its CryptoUtil.encrypt result before being added, so
        // only the encrypted form is put under pass.
        passWord = CryptoUtil.encrypt(passWord);
        xHttpUtils.addPara("pass", passWord);
        xHttpUtils.addPara("user_phone", info.getPhone());
        // Bank name and bank city are sent only for drawtype 1; for any other type these two
        // fields are left out.
        if (info.getType() == 1) {
            xHttpUtils.addPara("bank_name", info.getBankname());
            xHttpUtils.addPara("bank", info.getBankCity());
        }
        xHttpUtils.send("/user/drawmoney.html?do=add");
    }

    /**
     * 获取余额列表
     *
     * @param context
     * @param requestCode
     * @param page
     * @param smid
     * @param listener
     */
    public static void getBalanceList(Context context, int requestCode, int page, String smid,
                                      OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        // The page goes out as a decimal string, e.g. page 3 becomes "3".
        xHttpUtils.addPara("page", String.valueOf(page));

        // smid is optional: null or empty omits it, so the request then carries only the page.
        if (!TextUtils.isEmpty(smid)) {
            xHttpUtils.addPara("smid", smid);
        }
        xHttpUtils.send("/user/balance.html");
    }

    /**
     * 获取现金列表
     *
     * @param context
     * @param requestCode
     * @param page
     * @param listener
     */
    public static void getCashList(Context context, int requestCode, int page,
                                   OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        // Shares the drawmoney path with getCashRecord and submitCash; only the do= query part and
        // the page field differ.
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.send("/user/drawmoney.html?do=getList");
    }

    /**
     * 获取云币列表
     *
     * @param context
     * @param requestCode
     * @param page
     * @param listener
     */
    public static void getEMoneyList(Context context, int requestCode, int page,
                                     OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.send("/user/emoney.html");
    }

    /**
     * 获取我的钱包数据
     *
     * @param context
     * @param requestCode
     * @param listener
     */
    public static void getWallet(Context context, int requestCode, OnPostResultListener listener) {
        // Like getCashRecord, no parameters are added.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        xHttpUtils.send("/user/main.html?do=mywallet");
    }

    /**
     * 获取红包数据
     *
     * @param context
     * @param requestCode
     * @param page
     * @param listener
     */
    public static void getRedPacketList(Context context, int requestCode, int page,
                                        OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.send("/user/hongbao.html");
    }

    /**
     * 请求积分接口
     *
     * @param context
     * @param requestCode
     * @param page
     * @param listener
     */
    public static void getCreditsList(Context context, int requestCode, int page,
                                      OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, listener);
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.send("/user/credits.html");
    }
}
