/*
 * Static navigation helpers that build an Intent from a context and a few string or int arguments,
 * attach named extras and start the target screen, or pass a route name and parameters to
 * RouteNavigator or ActivityRouter. Several helpers first check the login flag in AppPrefs and
 * send the user to the login screen instead. Other helpers handle side tasks: dialing, opening a
 * browser, system sharing, clipboard copy, APK download behind a storage permission request, and
 * the Unicorn online support chat. For the chat, goCustomer builds a ConsultSource, the public
 * goXiaoNeng checks both logins, and the private goXiaoNeng registers the user and opens the chat
 * only after the SDK reports success.
 */
package com.allavio.android.app.manager.jump;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.allavio.android.app.activity.PrivacyWebActivity;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.adorableclawunion.ActivityAdorableclawUnion;
import com.allavio.android.app.activity.adorableclawunion.AdorableClawUnionListActivity;
import com.allavio.android.app.activity.adorableclawunion.CommentPageActivity;
import com.allavio.android.app.activity.brand.ActivityBrandDetial;
import com.allavio.android.app.activity.buycar.ActivityCart;
import com.allavio.android.app.activity.goods.ActivityGoodsBrandList;
import com.allavio.android.app.activity.goods.ActivityGoodsPoolOrder;
import com.allavio.android.app.activity.goods.ask.ActivityGoodsDetialAsks;
import com.allavio.android.app.activity.goods.detial.ActivityGoodsDetialDistine;
import com.allavio.android.app.activity.index.ActivitySearch;
import com.allavio.android.app.activity.index.IndexTemplateSummaryActivity;
import com.allavio.android.app.activity.index.SurpriseEveryDay.SurpriseMainActivity;
import com.allavio.android.app.activity.index.wetgradevideo.WetGradeListActivity;
import com.allavio.android.app.activity.index.wetgradevideo.WetGradePresellActivity;
import com.allavio.android.app.activity.index.wetgradevideo.WetGradeVideoDetailActivity;
import com.allavio.android.app.activity.login.ActivityLogin;
import com.allavio.android.app.activity.login.ActivityLoginNew;
import com.allavio.android.app.activity.login.ActivityRegisterNew;
import com.allavio.android.app.activity.myepet.ActivityMyCollect;
import com.allavio.android.app.activity.myepet.ActivityNameAuthentication;
import com.allavio.android.app.activity.myepet.free_package.ActivityFreePackage;
import com.allavio.android.app.activity.myepet.medicalcare.NearbyHospitalActivity;
import com.allavio.android.app.activity.myepet.message.ActivityMessagesCenter;
import com.allavio.android.app.activity.myepet.myevaluate.ActivityMyEvaluate;
import com.allavio.android.app.activity.myepet.myevaluate.AddEvaluateActivity;
import com.allavio.android.app.activity.myepet.order.ActivityOrderGoods;
import com.allavio.android.app.activity.myepet.order.ActivityOrderList;
import com.allavio.android.app.activity.myepet.order.order.ActivityFollowOrder;
import com.allavio.android.app.activity.myepet.order.order.ActivityOrderDetial;
import com.allavio.android.app.activity.myepet.order.order.ActivityOrderPaylogs;
import com.allavio.android.app.activity.myepet.pet.ActivityPetVarietiesRetrieval;
import com.allavio.android.app.activity.myepet.pet.add.AddPetMainActivity;
import com.allavio.android.app.activity.myepet.safe.ActivityBindingPhone;
import com.allavio.android.app.activity.myepet.safe.ActivityModifyLoginPayPassword;
import com.allavio.android.app.activity.myepet.safe.ActivitySafeManager;
import com.allavio.android.app.activity.myepet.setting.ActivityFeedBack;
import com.allavio.android.app.activity.myepet.setting.ActivityPrivacyRightsManagement;
import com.allavio.android.app.activity.myepet.setting.ActivitySetting;
import com.allavio.android.app.activity.myepet.wallet.ActivityMyCode;
import com.allavio.android.app.activity.myepet.wallet.ActivityMyEmoney;
import com.allavio.android.app.activity.myepet.wallet.ActivityMyScore;
import com.allavio.android.app.activity.myepet.wallet.ActivityMyWallet;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalance;
import com.allavio.android.app.activity.sale.more.ActivityMoreYouhui;
import com.allavio.android.app.activity.search.ComprehensiveSearchActivity;
import com.allavio.android.app.activity.utilactivity.web.ActivityWebView;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.activity.ActivityPoster;
import com.allavio.android.app.base.activity.ActivityShareToRoutine;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.app.dialog.DialogShowBottom;
import com.allavio.android.app.dialog.DialogShowListBottom;
import com.allavio.android.app.download.ZLDownloadKt;
import com.allavio.android.app.goods.entity.EntityGoodsDetailInfo;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.app.activity.invite.ActivityInviteFriendsList;
import com.allavio.android.app.activity.invite.ActivityInviteFriendsMain;
import com.allavio.android.app.activity.invite.ActivityInviteFriendsMoreList;
import com.allavio.android.app.library.address.activity.ActivityAdressManager;
import com.allavio.android.app.library.pay.ActivityOrderPay;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.allavio.android.app.third.QiyuLeaveActivityEvent;
import com.allavio.android.app.third.QiyuRequestPermissionEvent;
import com.allavio.android.opgc.activity.VideoDetailsActivity;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.allavio.android.app.base.dialog.DialogSingleList;

import app.config.SwitchConfig;
import app.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.AppPrefs;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ServiceChatManager;
import app.util.PermissionHelper;
import app.util.LogUtils2;

import java.util.HashMap;

import app.router.UrlParams;
import app.router.RouteNavigator;
import app.jump.ActivityRouter;

/**
 * Every method here is static, so callers use the class without an instance. Each method that
 * starts a screen needs a usable Context or Activity, and only some of them guard against null.
 */
public class GoActivity {

    private DialogSingleList dialogSingleList;

    /**
     * 拨打电话
     */
    public static void CallPhoneBynumber(Context mContext, String callNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. Any exception here, such as no app that can handle the intent, is caught and
        // shown as a short toast instead of being thrown to the caller.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callNumber));
            // NEW_TASK lets a non-Activity context, such as the application, start the dialer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("拨号权限被禁止");
        }
    }

    /**
     * 跳转到活动详情
     */
    public static void GoActivityAdorableclawUnion(Context mContext) {
        // This method has no null check, so a null context throws NullPointerException.
        mContext.startActivity(new Intent(mContext, ActivityAdorableclawUnion.class));
    }

    /**
     * 跳转到用户首页
     */
    public static void GoActivityAdorableclawUnionPersonHome(Context mContext, String uid) {
        Intent intent_user_home = new Intent(mContext, AdorableClawUnionListActivity.class);
        // The user id is stored under the "uid" extra exactly as given, null included.
        intent_user_home.putExtra("uid", uid);
        mContext.startActivity(intent_user_home);
    }

    /**
     * 进入地址管理界面
     */
    public static void GoActivityAdressManager(Context mContext) {
        // A null context makes the call a silent no-op; the same guard appears in many helpers
        // below.
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityAdressManager.class));
        }
    }

    /**
     * 进入邀请通讯录好友界面
     */
    public static void GoActivityInviteFriendsList(Context mContext, String shareTitle, String description, String shareLink) {
        if (mContext != null) {
            // The three share strings are passed unchanged, each under an extra key equal to its
            // parameter name.
            Intent intent = new Intent(mContext, ActivityInviteFriendsList.class);
            intent.putExtra("shareTitle", shareTitle);
            intent.putExtra("description", description);
            intent.putExtra("shareLink", shareLink);
            mContext.startActivity(intent);
        }
    }

    /**
     * 进入邀请更多通讯录好友界面
     */
    public static void goActivityInviteFriendsMoreList(Context mContext, String shareTitle, String description, String shareLink) {
        if (mContext != null) {
            // Uses the same three extra keys as GoActivityInviteFriendsList.
            Intent intent = new Intent(mContext, ActivityInviteFriendsMoreList.class);
            intent.putExtra("shareTitle", shareTitle);
            intent.putExtra("description", description);
            intent.putExtra("shareLink", shareLink);
            mContext.startActivity(intent);
        }
    }

    /**
     * 进入好友基金邀请好友界面
     */
    public static void goEpetJijinInvitation(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityInviteFriendsMain.class));
        }
    }

    /**
     * 进入免费礼包界面
     */
    public static void GoActivityFreePackage(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityFreePackage.class));
        }
    }


    /**
     * 跳转时尚发布评论界面
     */
    public static void GoAdorableclawUnionCommentPageActivity(Context mContext, String type, String articleId) {
        // The type and the article id are passed as the "type" and "articleId" extras. There is no
        // null check on the context.
        Intent intent_comment_page = new Intent(mContext, CommentPageActivity.class);
        intent_comment_page.putExtra("type", type);
        intent_comment_page.putExtra("articleId", articleId);
        mContext.startActivity(intent_comment_page);
    }

    /**
     * 进入品牌详情
     *
     * @param bid :品牌ID
     */
    public static void GoActivityGoodsBrandDetial(Context mContext, String bid) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, ActivityBrandDetial.class);
            // The brand id is stored under the key "brandid", not under the parameter's own name.
            intent.putExtra("brandid", bid);
            mContext.startActivity(intent);
        }
    }

    /**
     * 进入品牌专区列表
     */
    public static void GoActivityGoodsBrandList(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivityGoodsBrandList.class));
    }

    public static void GoActivityGoodsPoolOrder(Context mContext, String... params) {
        // Positional arguments. The first two values, wid and free, are required, and passing
        // fewer than two throws ArrayIndexOutOfBoundsException. The third value is optional and
        // becomes formType, which defaults to "order". For example, ("12","0") gives wid "12",
        // free "0" and formType "order", while ("12","0","cart") gives formType "cart".
        if (mContext != null && params != null) {
            Intent intent = new Intent(mContext, ActivityGoodsPoolOrder.class);
            intent.putExtra("wid", params[0]);
            intent.putExtra("free", params[1]);
            intent.putExtra("formType", params.length >= 3 ? params[2] : "order");
            mContext.startActivity(intent);
        }
    }

    /**
     * 进入预存金管理界面
     */
    public static void GoActivityMyBalance(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityMyBalance.class));
        }
    }


    /**
     * 进入电子币管理界面
     */
    public static void GoActivityMyEmoney(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityMyEmoney.class));
        }
    }

    /**
     * 进入我的评论
     */
    public static void GoActivityMyReplys(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityMyEvaluate.class));
        }
    }

    /**
     * 进入积分管理界面
     */
    public static void GoActivityMyScore(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityMyScore.class));
        }
    }

    /**
     * 跳转到设置界面
     */
    public static void GoActivitySetting(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivitySetting.class));
    }


    /**
     * 绑定手机号
     */
    public static void GoBindingPhone(Context activity) {
        // Overload without a user id; the overload below adds a "uid" extra for the same screen.
        activity.startActivity(new Intent(activity, ActivityBindingPhone.class));
    }

    /**
     * 绑定手机号
     */
    public static void GoBindingPhone(Context activity, String uid) {
        Intent intent = new Intent(activity, ActivityBindingPhone.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    /**
     * 调用移动浏览器打开
     */
    public static void GoBrowser(Context mContext, String url) {
        // A null or empty url does nothing. Otherwise the url passes through
        // StringUtils.stripVersionParam before it is parsed into the VIEW intent's data.
        if (!TextUtils.isEmpty(url)) {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(StringUtils.stripVersionParam(url));
            mIntent.setData(content_url);
            // The intent has no NEW_TASK flag and no try block. A non-Activity context or a device
            // with no app for the url therefore fails with the usual startActivity exception.
            mContext.startActivity(mIntent);
        }
    }

    /**
     * 进入购物车
     */
    public static void GoCart(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivityCart.class));
    }

    public static void GoCartOrder(Context mContext, String wid, String free) {
        // Routes to "edit_order". wid fills the first slot of buildFromWayParams, an empty string
        // fills the second, and free fills the third.
        RouteNavigator.open(mContext, "edit_order", UrlParams.buildFromWayParams(wid, "", free));
    }

    public static void GoCartOrderFrom(Context mContext, String wid, String free, String fromType) {
        // Here free goes into the second slot and fromType into the third. GoCartOrder puts free
        // into the third slot and leaves the second empty.
        RouteNavigator.open(mContext, "edit_order", UrlParams.buildFromWayParams(wid, free, fromType));
    }

    public static void GoDetialWeb(Context mContext, String pam1) {
        // Wraps the raw string in an EntityWebParam and delegates to the overload below.
        GoDetialWeb(mContext, new EntityWebParam(pam1));
    }

    public static void GoDetialWeb(Context mContext, EntityWebParam webParam) {
        Intent intent = new Intent(mContext, ActivityWebView.class);
        // The web parameter is passed as its toString() form under "pam1". The web screen receives
        // only that string, not the object.
        intent.putExtra("pam1", webParam.toString());
        mContext.startActivity(intent);
    }

    /**
     * 我的二维码
     */
    public static void GoEpetCode(Context context) {
        context.startActivity(new Intent(context, ActivityMyCode.class));
    }

    /**
     * 跳转到关注界面
     */
    public static void GoEpetCollect(Context context) {
        context.startActivity(new Intent(context, ActivityMyCollect.class));
    }

    /**
     * 我的消息
     */
    public static void GoEpetMsgCenter(Context mContext) {
        // Login gate: a logged-in user goes to the message center, and anyone else is sent to the
        // login screen.
        if (AppPrefs.getInstance().isLoggedIn()) {
            mContext.startActivity(new Intent(mContext, ActivityMessagesCenter.class));
        } else {
            GoLogin(mContext);
        }
    }

    /**
     * 跳转到订单列表
     *
     * @param pageIndex :为空时为0
     */
    public static void GoEpetOrderList(Context mContext, String pageIndex) {
        // A null context does nothing. A null or empty pageIndex means page 0, and a non-numeric
        // string throws NumberFormatException, which is not caught. For example, "2" becomes 2,
        // and the int overload then sends 3.
        if (mContext != null) {
            int pam = 0;
            if (!TextUtils.isEmpty(pageIndex)) {
                pam = Integer.parseInt(pageIndex);
            }
            GoEpetOrderList(mContext, pam);
        }
    }

    /**
     * 跳转到订单详情
     */
    public static void GoEpetOrderDetial(Context mContext, String oid) {
        Intent intent = new Intent(mContext, ActivityOrderDetial.class);
        intent.putExtra("oid", oid);
        // NEW_TASK lets a non-Activity context start the detail screen. The overload below, which
        // also takes goods ids, does not set this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /**
     * 跳转到订单详情
     */
    public static void GoEpetOrderDetial(Context mContext, String goodIds, String oid) {
        Intent intent = new Intent(mContext, ActivityOrderDetial.class);
        intent.putExtra("oid", oid);
        intent.putExtra("goods_ids", goodIds);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到订单跟踪界面
     */
    public static void GoEpetOrderFollow(Context mContext, String pam) {
        Intent intent = new Intent(mContext, ActivityFollowOrder.class);
        intent.putExtra("pam1", pam);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到货品列表
     */
    public static void GoEpetOrderGoodsList(Context mContext, String oid) {
        Intent intent = new Intent(mContext, ActivityOrderGoods.class);
        intent.putExtra("oid", oid);
        mContext.startActivity(intent);
    }

    /**
     * 订单管理
     */
    public static void GoEpetOrderList(final Context mContext, final int pageIndex) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, ActivityOrderList.class);
            // The page index is sent one-based: a pageIndex of 0 becomes a "pam" extra of 1.
            intent.putExtra("pam", pageIndex + 1);
            mContext.startActivity(intent);
        }
    }

    /**
     * 订单支付
     */
    public static void GoEpetOrderPay(Context mContext, String oid, String regionCode) {
        Intent intent = new Intent(mContext, ActivityOrderPay.class);
        // equals is called on AppConfig's value, so a null regionCode just fails the match. Only
        // on a match is AppConfig.versionTag added under AppConfig.paramKey. The order id always
        // goes under "extendData".
        if (AppConfig.regionCode.equals(regionCode)) {
            intent.putExtra(AppConfig.paramKey, AppConfig.versionTag);
        }
        intent.putExtra("extendData", oid);
        mContext.startActivity(intent);
    }

    /**
     * 支付流水
     */
    public static void GoEpetOrderPaylog(Context mContext, String payway, String payLog) {
        Intent intent = new Intent(mContext, ActivityOrderPaylogs.class);
        intent.putExtra("payway", payway);
        intent.putExtra("paylogs", payLog);
        mContext.startActivity(intent);
    }

    /**
     * 发布评论
     */
    public static void GoEpetOrderReply(Context context, String oid) {
        // Opens the same screen as GoActivityMyReplys, but with an "oid" extra identifying the
        // order.
        Intent intent = new Intent(context, ActivityMyEvaluate.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    /**
     * 信息管理跳转
     */
    public static void GoEpetPrivacyRightsManagement(Context context) {
        context.startActivity(new Intent(context, ActivityPrivacyRightsManagement.class));
    }

    public static void GoEpetRegister(Activity activity) {
        // Marks the screen with type "register" and starts it through startActivityTransation to
        // get the scene transition on newer systems.
        Intent intent = new Intent(activity, ActivityRegisterNew.class);
        intent.putExtra("type", "register");
        startActivityTransation(activity, intent);
    }

    /**
     * 安全管理跳转
     */
    public static void GoEpetSafe(Context context) {
        context.startActivity(new Intent(context, ActivitySafeManager.class));
    }

    /**
     * 个人设置
     */
    public static void GoEpetSetting(Context context) {
        // Opens the screen by action name through ActivityRouter, not by a class reference.
        ActivityRouter.openAction(context, "epetsettingmain");
    }

    /**
     * 投诉建议
     */
    public static void GoEpetTousu(Context context) {
        context.startActivity(new Intent(context, ActivityFeedBack.class));
    }

    /**
     * 我的钱包
     */
    public static void GoEpetWallet(Context context) {
        context.startActivity(new Intent(context, ActivityMyWallet.class));
    }

    /**
     * 进入商品详情
     */
    public static void GoGoodsDetail(Context mContext, String gid, int resource, String extendPam) {
        // Delegates with goodsSign fixed at 0.
        GoGoodsDetail(mContext, gid, resource, 0, extendPam);
    }

    /**
     * 进入商品详情
     */
    public static void GoGoodsDetail(Context mContext, String gid, int resource, int goodsSign, String extendPam) {
        // A null or empty gid, or a null context, does nothing. resource and goodsSign travel as
        // int extras, and extendPam as a string.
        if (!TextUtils.isEmpty(gid) && mContext != null) {
            Intent intent = new Intent(mContext, GoodsDetailsIndependentActivity.class);
            intent.putExtra("gid", gid);
            intent.putExtra("GOODS_DETIAL_RESOURCE", resource);
            intent.putExtra("goods_sign", goodsSign);
            intent.putExtra("extend_pam", extendPam);
            mContext.startActivity(intent);
        }
    }

    /**
     * 进入商品讨论（提问）列表
     */
    public static void GoActivityGoodsDetialAsk(Context mContext, String gid) {
        Intent intent = new Intent(mContext, ActivityGoodsDetialAsks.class);
        intent.putExtra("gid", gid);
        mContext.startActivity(intent);
    }

    /**
     * 进入预定商品详情
     */
    public static void GoGoodsDistine(Context mContext, String gid) {
        Intent intent = new Intent(mContext, ActivityGoodsDetialDistine.class);
        intent.putExtra("gid", gid);
        mContext.startActivity(intent);
    }

    /**
     * 进入更多优惠界面
     */
    public static void GoIndexDazhe(Context mContext) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, ActivityMoreYouhui.class));
        }
    }

    /**
     * 进入登录界面
     */
    public static void GoLogin(Context mContext) {
        if (mContext != null) {
            LogUtils2.logInfo("-------shop0---去登陆");
            mContext.startActivity(new Intent(mContext, ActivityLoginNew.class));
        }
    }

    public static void GoLoginOld(Context mContext,String loginMode) {
        if (mContext != null) {
            LogUtils2.logInfo("-------shop0---去登陆 LoginMode");
            Intent intent = new Intent(mContext, ActivityLogin.class);
            // The login mode travels under the key "pram".
            intent.putExtra("pram",loginMode);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转到首页
     */
    public static void GoMainFragment(int mainPosition) {
        // Posts a MainChanedListener event with code 1 and the tab position on the shared bus,
        // then closes every tracked activity except the main page. No Context is needed, so this
        // works from anywhere.
        BusProvider.getInstance().post(new MainChanedListener(1, mainPosition));
        MyActivityManager.getInstance().closeAllExcludeMainPage();
    }

    /**
     * 跳转到密码修改页面
     */
    public static void GoModifyLoginPayPassword(Context activity, String status) {
        Intent intent = new Intent(activity, ActivityModifyLoginPayPassword.class);
        intent.putExtra("param", status);
        activity.startActivity(intent);
    }

    /**
     * 实名
     */
    public static void GoNameAuthentication(Context context, String adid, String regionCode) {
        Intent intent = new Intent(context, ActivityNameAuthentication.class);
        // Same region check as GoEpetOrderPay: AppConfig.versionTag is added only when regionCode
        // matches AppConfig.regionCode, and the "adid" extra is always set.
        if (AppConfig.regionCode.equals(regionCode)) {
            intent.putExtra(AppConfig.paramKey, AppConfig.versionTag);
        }
        intent.putExtra("adid", adid);
        context.startActivity(intent);
    }

    /**
     * 用户协议跳转
     */
    public static void GoUserAgreementWeb(Context mContext) {
        // The page address is fixed in code and passed under the "url" extra to
        // PrivacyWebActivity.
        mContext.startActivity(new Intent(mContext, PrivacyWebActivity.class).
                putExtra("url", "http://wap.shop.example/article.html?do=userAgreement"));
    }

    /**
     * 进行分享
     */
    public static void ShareTextToSystem(Context mActivity, String title, String url) {
        // Plain text share with a fixed subject. The body is the url after stripVersionParam, and
        // title becomes the chooser prompt. NEW_TASK on the inner intent allows a non-Activity
        // context.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "优品");
        intent.putExtra(Intent.EXTRA_TEXT, StringUtils.stripVersionParam(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * 复制字符串到系统粘贴板中
     */
    public static void copyTextToSystem(String text) {
        // Uses the application's clipboard service, so no caller context is needed. A null
        // manager, or a null or empty text, does nothing and shows no toast.
        ClipboardManager copy = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (copy != null && !TextUtils.isEmpty(text)) {
            // Below Honeycomb nothing is copied and only a warning toast is shown. From Honeycomb
            // on, the text is set as an unlabeled plain-text clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipData clipData = ClipData.newPlainText(null, text);
                copy.setPrimaryClip(clipData);
                ToastUtils.showShort("成功复制到粘贴板中");
            } else {
                ToastUtils.showShort("系统版本太低");
            }
        }
    }

    /**
     * 跳转到APP具体页面
     */
    public static void GoPushActivity(Context mContext, final String jsonString) {
        // A null or empty string is ignored. Valid JSON becomes an EntityAdvInfo, which performs
        // its own navigation unless it reports itself empty. Malformed JSON is logged and the user
        // stays where they are.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                EntityAdvInfo advInfo = new EntityAdvInfo(new JSONObject(jsonString));
                if (!advInfo.isEmpty()) {
                    LogUtils2.logPush("推送的消息跳转了：" + advInfo.Tocompare());
                    advInfo.Go(mContext);
                }
            } catch (JSONException e) {
                LogUtils2.logPush("推送的消息跳转失败：" + jsonString);
                e.printStackTrace();
            }
        }
    }


    public static void GoTabActivity(Context context, String advInfo, String membersAd) {
        // Both strings are forwarded unchanged, as the "push" and "skin" extras of the tab host.
        Intent mainIntent = new Intent(context, TabActivity.class);
        mainIntent.putExtra("push", advInfo);
        mainIntent.putExtra("skin", membersAd);
        context.startActivity(mainIntent);
    }


    private static void startActivityTransation(Activity activity, final Intent intent) {
        // Three cases. With no activity, the application context starts the intent. From Lollipop
        // on, the activity starts it with a scene transition bundle. Otherwise it is a plain
        // start.
        if (null == activity) {
            BaseApplication.getInstance().startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * 下载APK，无存储权限时交给浏览器打开
     */
    public static void downLoadApk(final Context mActivity, String apkUrl, String appName, String descripton) {

        LogUtils2.logInfo(String.format("下载APK地址：%s", apkUrl));
        final String downloadUrl = apkUrl;
        final Context context = mActivity;
        // Permission is requested against the activity MyActivityManager reports as current, not
        // the context passed in. If granted, the app downloads the file itself. If denied, the url
        // is opened in a browser through GoBrowser.
        PermissionHelper.requestPermissions(MyActivityManager.getInstance().getCurrentActivity(),
                0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ToastUtils.showShort("正在下载，请稍后 ....");
                        // The download callback returns null, so the result of the download is not
                        // acted on here.
                        ZLDownloadKt.down(downloadUrl, context, action -> null);
                    }

                    @Override
                    public void onPermissionDenied() {
                        GoActivity.GoBrowser(mActivity, downloadUrl);
                    }
                });
    }

    public static void downLoadEpetMall(Context mContext) {
        // Uses the running app's version name as the default for the fallback file name.
        String appVesion = BasicApplication.ACCESS_VERSION_NAME;

        downLoadEpetMall(mContext, appVesion);
    }

    public static void downLoadEpetMall(Context mContext, String app_version) {
        // Prefers the download url held by MainManager. When that is null or empty, it builds one
        // from a fixed prefix, the version and ".apk". For example, version "5.1" gives a name
        // ending "mall5.1.apk".
        String download_url = MainManager.getInstance().getDownload_url();

        if (TextUtils.isEmpty(download_url)) {
            download_url = "https://appdown.shop.example/app/mall" + app_version + ".apk";
        }

        downLoadEpetMall(mContext, download_url, app_version);
    }

    /**
     * @param download_url :下载地址，为空时使用默认地址
     */
    public static void downLoadEpetMall(Context mContext, String download_url, String app_version) {
        String apkUrl;
        // Fallback chain: the url passed in, then MainManager's url, then the built url. Both
        // overloads above end up here, so this is the one place that picks the final address.
        if (TextUtils.isEmpty(download_url)) {
            apkUrl = MainManager.getInstance().getDownload_url();
        } else {
            apkUrl = download_url;
        }
        if (TextUtils.isEmpty(apkUrl)) {
            apkUrl = "https://appdown.shop.example/app/mall" + app_version + ".apk";
        }
        downLoadApk(mContext, apkUrl, "优品", "正在下载优品手机版");
    }

    public static void goAddEvaluate(Context context) {
        Intent intent_add_evaluate = new Intent(context, AddEvaluateActivity.class);
        context.startActivity(intent_add_evaluate);
    }

    /**
     * 通过包名跳到手机系统的应用详情界面
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void goApplicationDetialSetting(Context context) {
        if (context != null) {
            // Opens the system app-details settings for a package name fixed in the string, not
            // the one read from the context.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:com.allavio.android.app"));
            context.startActivity(intent);
        }
    }


    /**
     * 综合搜索
     */
    public static void goComprehensiveSearch(Context mContext, String keyword, int tabIndex) {
        Intent intent = new Intent(mContext, ComprehensiveSearchActivity.class);
        intent.putExtra("GOODS_KEYWORD_NAME", keyword);
        intent.putExtra("GOODS_INDEX_TAB", tabIndex);
        mContext.startActivity(intent);
    }


    public static void goCustomer(final Context context, final View view, String jsonString, String extra) {
        // All four permissions must already be granted to go straight to the chat. Otherwise a
        // notice dialog is shown, and the chat opens only after the user taps its single button.
        // Cancelling the dialog any other way opens nothing.
        if (MPermissionUtils.checkPermissions(MyActivityManager.getInstance().getCurrentActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The "settingidKey" value becomes the goodsId argument, and optString yields ""
                // when the key is absent. Product info is passed as null, so the generic consult
                // source is used, and extra fills the virtualServiceID slot.
                goCustomer(context, view, jsonObject.optString("settingidKey"), null, extra);
            } catch (JSONException e) {
                // Malformed JSON still opens the chat, with an empty id.
                goCustomer(context, view, "", null, extra);
                e.printStackTrace();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("在线客服的语音，添加相册，拍照需要需申请相机、麦克风、存储权限，拒绝不影响其他功能");
            //添加按钮
            builder.setNegativeButton("知道了", (dialog, which) -> {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    goCustomer(context, view, jsonObject.optString("settingidKey"), null, extra);
                } catch (JSONException e) {
                    goCustomer(context, view, "", null, extra);
                    e.printStackTrace();
                }
                // Reports the dialog click to the analytics helper after the chat request has been
                // made.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();


        }

    }

    /**
     * 打开在线客服，有商品信息时附带商品
     */
    public static void goCustomer(Context mContext, View v, String goodsId, EntityGoodsDetailInfo goodsDetailInfo, String virtualServiceID) {
        // With product info, the consult source points at the product page and carries a
        // ProductDetail card. Without it, a fixed site address is used. Either way, the source
        // then receives the user's VIP level.
        ConsultSource source = null;
        if (goodsDetailInfo != null) {
            final String qiyudata;
            qiyudata = goodsDetailInfo.getDetail_url();
            source = new ConsultSource(qiyudata, "优品客服", "3");
            final ProductDetail.Builder builder = new ProductDetail.Builder();
            builder.setUrl(goodsDetailInfo.getPc_url());
            builder.setTitle("(" + goodsDetailInfo.getGid() + ")" + goodsDetailInfo.getSubject());
            builder.setDesc(goodsDetailInfo.getPresubjectText());
            builder.setNote(goodsDetailInfo.getSale_price());
            builder.setPicture(goodsDetailInfo.getGoods_icon());
            // setShow(1) and setAlwaysSend(true) are set on the same card that is also sent as a
            // message below.
            builder.setShow(1);
            builder.setAlwaysSend(true);
            source.productDetail = builder.build();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the main thread. One second later the builder is built again
            // and sent as a separate product message.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Unicorn.sendProductMessage(builder.build());
                }
            }, 1000);
        } else {
            source = new ConsultSource("http://www.shop.example/", "优品客服", "3");
        }
        LogUtils2.logInfo("-------shop vip-----------:");
        LogUtils2.logInfo("-------shop vip-----------:" + AppPrefs.getInstance().getLoginLevel());
        // The stored login level is copied onto the source, so the support side receives the
        // user's VIP level with the session.
        source.vipLevel = AppPrefs.getInstance().getLoginLevel();

        // Passes the fixed agent id "demoagent" as uid and null for the extend and extra
        // parameters. The login checks and the SDK call happen in goXiaoNeng.
        goXiaoNeng(mContext, v, goodsId, null, "demoagent", null, source, "优品客服");

    }

    public static void goDaydaySurprise(Context mContext) {
        mContext.startActivity(new Intent(mContext, SurpriseMainActivity.class));
    }

    public static void goDaydaySurprise(Context mContext, String param) {
        Intent intent = new Intent(mContext, SurpriseMainActivity.class);
        intent.putExtra("param", param);
        mContext.startActivity(intent);
    }

    /**
     * 添加宠物
     */
    public static void goEpetAddPetType(Activity activity, String isRegister) {
        Intent intent = new Intent(activity, AddPetMainActivity.class);
        intent.putExtra("is_register", isRegister);
        // Started for a result with request code 10000, so the calling activity's onActivityResult
        // must handle that code.
        activity.startActivityForResult(intent, 10000);
    }

    /**
     * 进入宠物头像昵称页（add_petSec），param 为所选品种的类型
     */
    public static void goEpetHeadNickName(Context context, String param) {
        // Routes by the name "add_petSec", passing param unchanged.
        ActivityRouter.jumpRoute(context, "add_petSec", param);
    }

    /**
     * 进入商品代言页（daiyan）
     */
    public static void GoGoodsDaiyan(Context mContext, String gid) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("gid", gid);
        // The route receives a map with a single "gid" entry.
        RouteNavigator.open(mContext, "daiyan", pams);
    }

    public static void goEpetFriendFunds(Context context) {
        ActivityRouter.openAction(context, "epetjijinmain");
    }

    /**
     * Same guard and screen as GoGoodsDetail, but only the "gid" and "extend_pam" extras are set.
     * The resource and sign extras are left absent.
     */
    public static void goGoodsDetail(Context mContext, String gid, String extendPam) {
        if (!TextUtils.isEmpty(gid) && mContext != null) {
            Intent intent = new Intent(mContext, GoodsDetailsIndependentActivity.class);
            intent.putExtra("gid", gid);
            intent.putExtra("extend_pam", extendPam);
            mContext.startActivity(intent);
        }
    }

    public static void goIndex() {
        // Tab position 0 through GoMainFragment.
        GoMainFragment(0);
    }

    public static void goIndexSingle(Context mContext, String param) {
        Intent intent = new Intent(mContext, IndexTemplateSummaryActivity.class);
        intent.putExtra("param", param);
        mContext.startActivity(intent);
    }

    /**
     * 附近医院
     */
    public static void goNearByHospital(Context mContext, String mid) {
        Intent intent = new Intent(mContext, NearbyHospitalActivity.class);
        intent.putExtra("mid", mid);
        mContext.startActivity(intent);
    }

    /**
     * 宠物品种检索
     */
    public static void goPetVarietiesRetrieval(Activity activity, String type) {
        Intent intent = new Intent(activity, ActivityPetVarietiesRetrieval.class);
        intent.putExtra("type", type);
        // Uses startActivityTransation, so a null activity falls back to the application context.
        startActivityTransation(activity, intent);
    }

    /**
     * 海报，未登录时先去登录
     */
    public static void goPoster(Context mContext, String data) {
        // Login gate: sends the user to login, shows a toast and returns without opening the
        // poster.
        if (!AppPrefs.getInstance().isLoggedIn()) {
            GoLogin(mContext);
            ToastUtils.showShort("请先登录");
            return;
        }
        Intent intent = new Intent(mContext, ActivityPoster.class);
        // The title and target-url extras are fixed strings, and only "data" varies between calls.
        intent.putExtra("share_to_title", "标题");
        intent.putExtra("share_to_target_url", "a");
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    /**
     * 进入搜索界面
     */
    public static void goSearch(Context mContext) {
        // Empty keyword and tab 0.
        goSearch(mContext, "", 0);
    }

    public static void goSearch(Context mContext, String keyword, int tabIndex) {
        Intent intent = new Intent(mContext, ActivitySearch.class);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("GOODS_INDEX_TAB", tabIndex);
        mContext.startActivity(intent);
    }

    public static void goSearchHK(Context mContext, String keyword, String hint, int tabIndex) {
        Intent intent = new Intent(mContext, ActivitySearch.class);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("hint", hint);
        // callBackEnable false marks this as a plain search. goSearchforResult sets it to true and
        // waits for a result.
        intent.putExtra("callBackEnable", false);
        intent.putExtra("GOODS_INDEX_TAB", tabIndex);
        mContext.startActivity(intent);
    }

    public static void goSearchHk(Context mContext, String hint) {
        goSearchHK(mContext, "", hint, 0);
    }

    /**
     * 进入搜索界面并返回结果
     */
    public static void goSearchforResult(Activity activity, String keyword) {
        Intent intent = new Intent(activity, ActivitySearch.class);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("callBackEnable", true);
        // Request code 1 identifies the search result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    public static void goShareWebTo(Context mContext, String types, String title, String content, String targetUrl,
            String imageUrl, String params) {
        LogUtils2.logInfo("即将调用分享：分享平台=" + types + ",title=" + title + ",content="
                + content + ",targetUrl=" + targetUrl + ",imageUrl=" + imageUrl);
        // All six values are forwarded unchanged under "share_to_*" keys. The log line above also
        // prints all of them except params.
        Intent intent = new Intent(mContext, ActivityShareToRoutine.class);
        intent.putExtra("share_to_types", types);
        intent.putExtra("share_to_title", title);
        intent.putExtra("share_to_content", content);
        intent.putExtra("share_to_target_url", targetUrl);
        intent.putExtra("share_to_imageview_url", imageUrl);
        intent.putExtra("share_to_params", params);
        mContext.startActivity(intent);
    }

    public static void goVideoDetails(Context mContext, int id, String enterType) {
        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
        intent.putExtra("id", id);
        // enter_type is added only when non-empty, so the target sees the extra as absent rather
        // than as an empty string.
        if (!TextUtils.isEmpty(enterType)) {
            intent.putExtra("enter_type", enterType);
        }
        mContext.startActivity(intent);
    }

    /**
     * 打开微信
     */
    public static void goWechat(Context mContext) {
        // Checks through EpetWxAPI that the app is installed. If so, its launcher component is
        // started as a new launcher task; if not, a long toast asks the user to install it.
        if (EpetWxAPI.getInstance(mContext.getApplicationContext()).isInstall()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "请先安装最新版的微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    public static void goWetGradeList(Context mContext) {
        mContext.startActivity(new Intent(mContext, WetGradeListActivity.class));
    }

    public static void goWetGradePresellActivity(Context mContext, String param) {
        Intent intent = new Intent(mContext, WetGradePresellActivity.class);
        intent.putExtra("param", param);
        mContext.startActivity(intent);
    }

    public static void goWetGradeVideo(Context mContext, String param) {
        Intent intent = new Intent(mContext, WetGradeVideoDetailActivity.class);
        intent.putExtra("param", param);
        mContext.startActivity(intent);
    }

    /**
     * 打开在线客服，未登录时先去登录
     */
    public static void goXiaoNeng(Context mContext, View v, String settingId, String extendParam, String uid,
            String extra, ConsultSource source, String title) {
        // App login is required first; without it the user is sent to login and nothing else
        // happens.
        if (!AppPrefs.getInstance().isLoggedIn()) {
            GoLogin(mContext);
            ToastUtils.showShort("请先登录");
            return;
        }
        // Logs into the chat service only when it is not already logged in, passing the app's
        // login flag, which is true at this point.
        if (!ServiceChatManager.getInstance(mContext).isLoggedIn()) {
            ServiceChatManager.getInstance(mContext).login(AppPrefs.getInstance().isLoggedIn());
        }
        // Continues with AppConfig.chatLoginMode as the account status, together with the uid,
        // source and title. settingId, extendParam and extra are not forwarded.
        goXiaoNeng(mContext, AppConfig.chatLoginMode, uid, source, title);
    }

    public static void showBottomDialog(Context mContext, String goods) {
        new DialogShowBottom(mContext).setGoods(goods);
    }

    public static void showBottomListDialog(Context mContext, String goods) {
        new DialogShowListBottom(mContext).setGoods(goods);
    }

    /**
     * 启动客服界面
     *
     * @param context :上下文
     */
    private static void goXiaoNeng(final Context context,int loginAccountStatus,String uid, ConsultSource source,String title) {
        if (loginAccountStatus==0||SwitchConfig.getInstance().isAdmin()) {
            int accountStatus = AppConfig.chatLoginMode;
        }
        LogUtils2.logInfo("打开聊窗");
        // The SDK user id is the stored login uid. The data field is a JSON array string whose
        // real_name combines uid and name, for example uid "42" and name "Ann" give "42 Ann",
        // alongside an avatar entry.
        String aid = AppPrefs.getInstance().getLoginUid();
        final String chatPam1 = AppPrefs.getInstance().getLoginName();
        final String userAvatar = AppPrefs.getInstance().getLoginAvatar();
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = aid;
        // 值经过转义，避免名称中的引号破坏 JSON
        userInfo.data = "[{\"key\":\"real_name\", \"value\":" + JSONObject.quote(aid + " " + chatPam1) + "},"
                + "{\"key\":\"avatar\", \"value\":" + JSONObject.quote(userAvatar) + "}]";
        YSFOptions options = new YSFOptions();
        SDKEvents sdkEvents = new SDKEvents();
        final QiyuRequestPermissionEvent demoRequestPermissionEvent = new QiyuRequestPermissionEvent();
        final QiyuLeaveActivityEvent demoLeaveActivityEvent = new QiyuLeaveActivityEvent();
        // The factory maps SDK event type 3 to the leave-activity handler and type 5 to the
        // permission handler, and returns null for every other type. Both handlers are created
        // fresh on each call.
        sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                if (eventType == 3) {
                    return demoLeaveActivityEvent;
                }
                if (eventType == 5) {
                    return demoRequestPermissionEvent;
                }
                return null;
            }
        };
        options.sdkEvents = sdkEvents;
        // The options, including the event factory, are applied before setUserInfo, so they are
        // already in place when the chat screen opens in the callback.
        Unicorn.updateOptions(options);

        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The chat opens only after the SDK accepts the user info. On success, the session
                // title is passed to ServiceChatManager and a screen view is tracked. Failure or
                // an exception shows the same retry toast.
                Unicorn.openServiceActivity(context, title, source);
                ServiceChatManager.getInstance(context).onSessionChanged(title);
                SensorsTracker.getInstance().trackScreen("page_type", "在线客服");
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showShort("客服连接失败，请稍后重试");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showShort("客服连接失败，请稍后重试");
            }
        });
    }

}
