/*
 * Base activity for screens that make JSON requests and show a shared header. A request result
 * enters CheckResult, which on network success hands the body to CheckResultForView; that method
 * maps the response code to a toast, alert, finish, login prompt or one of the ResultSucceed,
 * ResultConfirm or ResultFailed hooks, then shows any notice in the body, and CheckResult ends
 * with the finalMethrod hook. Header text and icons go through MyUIback, created by
 * setContentViews, mostly posted to a Handler made in onCreate. Each instance registers with
 * MyActivityManager on create, and PleaseLogin registers one login receiver that onDestroy
 * unregisters.
 */
package com.allavio.android.app.basic.api.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.buycar.ActivityCart;
import com.allavio.android.app.activity.login.ActivityLogin;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.util.Jsonselovetor;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.entity.system.EntityNoticeInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.utils.netimg.EpetImgUtil;
import com.allavio.android.app.basic.util.MyActivityManager;
import com.allavio.android.app.base.broadcast.LoginReceiver;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.view.dialog.notice.NoticeClickListener;
import com.allavio.android.app.view.dialog.select.DialogClickListener;
import com.allavio.android.app.view.dialog.list.DialogItemClickListener;
import com.allavio.android.app.base.view.mainback.MyUIback;
import listener.HeadClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity的基类，获取头部的主控件
 */
public abstract class BaseActivity extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoginReceiver.OnLoginListener, HeadClickListener {
    /**
     * Set in onCreate and nulled in onDestroy; getHandler creates a new one whenever it is null.
     */
    public Handler main_ui_handler;
    /**
     * Header wrapper that holds the page content; null until setContentViews, and setRight,
     * setTitle, setVisiBack and setVisiHead do nothing while it is null.
     */
    protected MyUIback myUIback = null;
    /**
     * Registered at most once, by PleaseLogin, and unregistered in onDestroy only when non-null.
     */
    private LoginReceiver loginReceiver = null;
    // 保存意图。（由于登录的应用范围甚广，故只需要存一个）
    private Intent intentLogin = null;
    /**
     * Request state that both CheckResultForView and ResultConfirm treat as add-to-cart, updating
     * the cart count and then offering the cart dialog.
     */
    protected final int HTTP_ADDCART_CODE = 24;

    /**
     * 检测请求返回结果
     */
    private void CheckResultForView(JSONObject jsonObject, int requestState, Object... value) {
        // Turns a null or empty msg into an empty string so the toast, alert and hook calls below
        // always get a non-null value.
        String msg = jsonObject.optString("msg");
        if (TextUtils.isEmpty(msg))
            msg = "";
        // The response's own code field, not the network outcome, chooses the branch;
        // Jsonselovetor maps it to a ModeJson value and any unlisted value falls to the default
        // failure branch.
        ModeJson type = Jsonselovetor.JXJsontype(jsonObject.optString("code"));
        switch (type) {
            case TOAST:// 吐丝
                Toast(msg.toString());
                ResultFailed(requestState, type, msg, value);
                break;
            case ALERT:// 弹框
                Alert("\u63d0\u793a\u6d88\u606f", msg.toString());
                ResultFailed(requestState, type, msg, value);
                break;
            case BACK:// 返回
                Toast(msg.toString());
                // BACK closes this screen without calling any result hook; NOT_LOGIN below
                // likewise skips the hooks and opens the login screen.
                finish();
                break;
            case NOT_LOGIN:// 请登录
                Toast(msg.toString());
                PleaseLogin();
                break;
            case SUCCEED:
                Toast(msg.toString());
                // Only this branch sets isLoaded; CONFIRM and the failure branches leave it as it
                // was.
                isLoaded = true;
                ResultSucceed(jsonObject, requestState, value);
                break;
            case CONFIRM:// 成功的结果处理
                // For an add-to-cart request the total in the body updates MainManager before
                // ResultConfirm runs, so the count is current when the success dialog shows; a
                // missing totalnum gives 0.
                switch (requestState) {
                    case HTTP_ADDCART_CODE:
                        //如果返回的是加入购物车，更新购物车数量
                        int totalnum=jsonObject.optInt("totalnum");
                        MainManager.getInstance().setCarnum(totalnum);
                        break;
                }
                ResultConfirm(jsonObject, requestState, value);
                break;
            default:
                Toast(msg.toString());
                ResultFailed(requestState, type, msg, value);
                break;
        }
        // Runs after every branch, including BACK and NOT_LOGIN; an empty notice shows nothing,
        // and any exception while showing it is only logged.
        try {
            String notice = jsonObject.optString("notice");
            String notice_url = jsonObject.optString("notice_url");
            this.ShowNotice(notice, notice_url);
        } catch (Exception e) {
            AppLog.log("\u65e0\u7cfb\u7edf\u901a\u77e5");
        }
    }

    @Override
    public void BackListener(View view) {
        // The header back button behaves the same as the system back key.
        onBackPressed();
    }

    /**
     * Cancel runs first; then only ModeResult.SUCCEED reads the JSON body, and any other type just
     * toasts msg. Either way isCanOpearn becomes true and finalMethrod runs last, so subclasses
     * get one final callback per request whatever the outcome.
     */
    public void CheckResult(ModeResult type, int requestState, String msg, JSONObject jsonObject, Object... value) {
        Cancel();
        switch (type) {
            case SUCCEED:// 成功
                CheckResultForView(jsonObject, requestState, value);
                break;
            default:
                Toast(msg.toString());
                break;
        }
        isCanOpearn = true;
        finalMethrod(type, requestState, jsonObject, value);
    }

    /**
     * 关闭指定的Activity
     */
    public void CloseActivity(Class<? extends Activity> activityClass) {
        // Both close helpers delegate to the shared MyActivityManager, which holds the instances
        // added in onCreate.
        MyActivityManager.getInstance().CloseByName(activityClass);
    }

    /**
     * 关闭除指定名的其他Activity
     **/
    public void CloseOtherActivity(Class<? extends Activity> activityClass) {
        MyActivityManager.getInstance().CloseOtherActivity(activityClass);
    }

    /**
     * 设置View图片
     *
     * @param view 图片Veiw
     * @param url  ImageUrl
     */
    public void DisPlayImg(View view, String url) {
        // A null view is only logged with the class name; the url itself is not checked here.
        if (null != view)
            getBitmap().display(view, url);
        else
            AppLog.log(className + ":DisPlayImg:\u663e\u793a\u56fe\u7247\u5931\u8d25");
    }

    /**
     * 显示缩略图
     */
    public void DisPlayImgGoods(View view, String url) {
        // This and the two variants below differ only in which EpetImgUtil conversion the url goes
        // through before DisPlayImg.
        DisPlayImg(view, EpetImgUtil.getInstance().getImageurlGoods(url));
    }

    /**
     * 显示大图
     */
    public void DisPlayImgGoodsBig(View view, String url) {
        DisPlayImg(view, EpetImgUtil.getInstance().getImgurlBig(url));
    }

    /**
     * 显示原图图
     */
    public void DisPlayImgPhoto(View view, String url) {
        DisPlayImg(view, EpetImgUtil.getInstance().getImageUrlPhoto(url));
    }

    /**
     * 前往购物车
     */
    public void GoCar() {
        // 去购物车
        intentAnimal(new Intent(BaseActivity.this, ActivityCart.class));
    }

    /**
     * 前往商品详情页面
     *
     * @param goodsId  商品编号（必须要有）
     * @param category 分类id
     * @param position 位置
     * @param queryid  queryid
     */
    public void GoGoodsDetial(String goodsId, int category, String position,
                              String queryid) {
        // An empty goodsId only logs; position and queryid are never forwarded, and GoActivity
        // gets the id, category and an empty string.
        if (!TextUtils.isEmpty(goodsId)) {
            category = category == 0 ? 0 : category;
            GoActivity.GoGoodsDetail(this, goodsId, category, "");
        } else
            AppLog.log("GoGoodsDetial\uff1a\u5546\u54c1\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
    }

    public void GoSingleList(String label_key, final List<EntityLabelKeyInfo> list, int countNum_perpage, final String type, final String values, String querding) {
        // Shows the list as a single-choice dialog, with the item at countNum_perpage checked, only
        // for a non-empty list; otherwise only a toast is shown. The choice goes out as a broadcast
        // with action type: extra values holds the chosen key, extra "position" its position.
        if (null != list && !list.isEmpty()) {
            // Marks exactly one entry checked: with three items and countNum_perpage 1 only the
            // second is checked, and an index outside 0 to size-1 leaves all unchecked. label_key
            // is the dialog title and querding is not used.
            for (int i = 0; i < list.size(); i++)
                list.get(i).setCheck(i == countNum_perpage);
            AlertList(label_key, list, new DialogItemClickListener() {

                @Override
                public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    Intent intent = new Intent(type);
                    intent.putExtra(values, list.get(position).getKey());
                    intent.putExtra("position", position);
                    sendBroadcast(intent);
                }
            });
        } else
            Toast("\u5217\u8868\u672a\u52a0\u8f7d\u6210\u529f,\u8bf7\u91cd\u8bd5");
    }

    /**
     * 跳转到网页列表
     */
    public void GoWebView(String url) {
        // A null or empty url shows a toast and opens nothing.
        if (TextUtils.isEmpty(url))
            Toast("\u5730\u5740\u65e0\u6548");
        else
            GoActivity.GoDetialWeb(this, url);
    }

    /**
     * 去购物车并结束当前Activity
     */
    public void GocarAfterFinished() {
        // The cart is started before this screen finishes, so backing out of the cart does not
        // return here.
        GoCar();
        finish();
    }

    /**
     * 进入商品详情页面简易版本的方法
     */
    public void IntentGoodsDetial(String goodsId, int category) {
        // Delegates with empty position and queryid strings, which GoGoodsDetial does not pass on
        // anyway.
        GoGoodsDetial(goodsId, category == 0 ? 0 : category, "", "");
    }

    /**
     * 登录成功后加载的方法，此处默认只更新用户名
     */
    protected void LoginResult(String username, String userid) {
        // The default only logs the name; subclasses override this to refresh their data once
        // LoginSucceed reports a login.
        AppLog.log("\u767b\u5f55\u7528\u6237\u540d\uff1a" + username);
    }

    /**
     * 登录成功后加载的方法，此处默认只更新用户名
     */
    @Override
    public void LoginSucceed(String username, String userid) {
        // 更新用户信息
        LoginResult(username, userid);
    }

    /**
     * 请求登录（全局唯一）
     */
    public void PleaseLogin() {
        // 注册登录广播
        if (null == loginReceiver) {
            // Created once, with this activity as its OnLoginListener, and registered for the
            // ACTION_LOGIN action; later calls reuse it.
            loginReceiver = new LoginReceiver();
            // 设置登录监听
            loginReceiver.setOnLoginListener(this);
            registerReceiver(loginReceiver, new IntentFilter(
                    "ACTION_LOGIN"));
        }
        // 如果为空就获取意图
        if (null == intentLogin)
            intentLogin = new Intent(this, ActivityLogin.class);
        // onCreate already builds this intent, so the same instance is normally reused on every
        // call.
        intentAnimal(intentLogin);
    }

    /**
     * 结果正确的返回处理
     */
    protected void ResultConfirm(JSONObject jsonObject, int requestState, Object... value) {
        // Default add-to-cart handling shows the success dialog with the server message; an
        // override that does not call super loses that dialog.
        switch (requestState) {
            case HTTP_ADDCART_CODE:// 加车成功
                addCartSuc(jsonObject.optString("msg"));
                break;
            default:
                break;
        }
    }

    /**
     * 这些只有特定的页面才会用到，用空实现
     */
    protected void ResultFailed(int requestState,
                                ModeJson type, String msg, Object... value) {
    }

    /**
     * 有数据的请求返回数据处理方法
     */
    protected void ResultSucceed(JSONObject jsonObject, int requestState,
                                 Object... value) {
    }

    @Override
    public void RightListener(View view) {

    }

    /**
     * 调用分享控件分享文本内容
     *
     * @param shareTitle       选择器标题
     * @param text             分享文本内容文字
     */
    public void ShareText(String shareTitle, String text) {
        // The subject extra is a fixed string, and the chooser titled shareTitle is what actually
        // starts; FLAG_ACTIVITY_NEW_TASK is set on the inner send intent.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain"); // 纯文本
        intent.putExtra(Intent.EXTRA_SUBJECT, "E\u5ba0\u5546\u57ce");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, shareTitle));

    }

    /***
     * 建议调用该函数到微信分享
     */
    public void ShareToWX(String title, String detial, String url,
                          final String ImageUrl) {
        // The texts go into a final array so the anonymous listener can read them. List position 1
        // calls shareWebToWeixinRing with a null last argument; position 0 and any other position
        // call shareWebToWeixinFriends.
        final String[] strs = {title, detial, url};
        AlertList("\u5206\u4eab\u5230\u5fae\u4fe1", Arrays.asList(new EntityLabelKeyInfo("\u5206\u4eab\u7ed9\u597d\u53cb"), new EntityLabelKeyInfo("\u5206\u4eab\u5230\u670b\u53cb\u5708")),
                new DialogItemClickListener() {

                    @Override
                    public void onItemClick(BasicDialog dialog,
                                            AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        switch (position) {
                            case 1: // 分享朋友圈
                                Toast("\u8bf7\u7a0d\u540e ....");
                                EpetWxAPI.getInstance(BaseActivity.this).shareWebToWeixinRing(BaseActivity.this,
                                        strs[0], strs[1], strs[2], ImageUrl, null);

                                break;
                            default: // 分享给对话
                                Toast("\u8bf7\u7a0d\u540e ....");

                                EpetWxAPI.getInstance(BaseActivity.this).shareWebToWeixinFriends(BaseActivity.this,
                                        strs[0], strs[1], strs[2], ImageUrl);
                                break;
                        }
                    }
                });

    }


    /**
     * Shows a notice dialog only for non-empty text; its detail action opens notice_url through
     * GoWebView, which toasts instead when that url is empty.
     */
    protected void ShowNotice(String notice, String url) {
        if (!TextUtils.isEmpty(notice)) {
            // 默认弹框显示提示框
            AlertNotice(new EntityNoticeInfo(notice, url, className),
                    new NoticeClickListener() {

                        @Override
                        public void CheckDetial(EntityNoticeInfo entityNoticeInfo) {
                            GoWebView(entityNoticeInfo.getNotice_url());

                        }
                    });
        }
    }

    @Override
    public void TitleListener(View view) {

    }

    @Override
    public void RightListener1(View view) {

    }

    public MyUIback getHeadView() {
        return myUIback;
    }

    /**
     * 加车成功后弹框提示
     */
    public void addCartSuc(String msg) {
        // Passing an empty left label makes the two-argument form substitute its default left
        // button text.
        addCartSuc(msg, "");
    }

    /**
     * 加车成功后弹框提示
     */
    public void addCartSuc(String msg, String left) {
        if (TextUtils.isEmpty(left))
            left = "\u7ee7\u7eed\u770b\u770b";
        // The first listener argument is null and the second finishes this screen after opening
        // the cart through GocarAfterFinished.
        AlertSelect("\u6dfb\u52a0\u6210\u529f",
                msg,
                left,
                "\u53bb\u8d2d\u7269\u8f66", null, new DialogClickListener() {

                    @Override
                    public void Click(BasicDialog dialog, View view) {
                        GocarAfterFinished();
                    }
                });

    }

    /**
     * 主要用于：有数据的结果回调模板方法
     */
    protected void finalMethrod(ModeResult type, int requestState,
                                JSONObject jsonObject, Object... value) {
    }

    public Handler getHandler() {
        // Lazily recreates the handler, so header updates posted after onDestroy cleared it still
        // get a handler.
        if (null == main_ui_handler)
            main_ui_handler = new Handler();
        return main_ui_handler;
    }

    public void httpInitData() {
    }

    public void initViews() {

    }

    @Override
    public void onClick(View v) {
        AppLog.log("v.getid()" + v.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every instance registers with MyActivityManager here; the login intent is prebuilt and
        // the receiver starts unregistered.
        main_ui_handler = new Handler();
        MyActivityManager.getInstance().add(this);
        loginReceiver = null;
        intentLogin = new Intent(BaseActivity.this, ActivityLogin.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        main_ui_handler = null;
        // Unregisters only when PleaseLogin registered it, since unregisterReceiver throws for a
        // receiver that was never registered.
        if (null != loginReceiver) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        // 将自身删除
        MyActivityManager.getInstance().CloseTop(this.getClass());
        Cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        AppLog.log("posi:" + position + "\uff0cid:" + id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the Umeng analytics pause; onResume below reports the matching resume.
        MobclickAgent.onPause(BaseActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 设置页面头部
     */
    public void setActivityTitle(final String title) {
        // An empty title is ignored; otherwise setTitle updates the window and MyUIback, and the
        // posted runnable also writes the HTML-parsed title into ui_head_title, which must exist
        // in the current layout.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        setTitle(title);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ((TextView) findViewById(R.id.ui_head_title)).setText(Html.fromHtml(title));
            }
        });
    }

    /**
     * 设置contentViews
     */
    public void setContentViews(int layoutResID) {
        // The header wrapper is created once and reused; each call makes it the content view and
        // loads layoutResID inside it, so the header setters need this to have run first.
        if (myUIback == null) {
            myUIback = new MyUIback(this);
            myUIback.setOnHeadClickListener(this);
        }
        setContentView(myUIback);
        myUIback.setContentViews(layoutResID);
    }

    public void setRefresh(boolean is) {
    }

    /**
     * 设置右侧图标
     */
    public void setRight(final int src) {
        // Posted to the handler so the change runs on its queue after the current work; skipped
        // when no header exists.
        if (myUIback != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    myUIback.setRightRes(src);
                }
            });
        }
    }

    /**
     * 设置右侧文字
     */
    public void setRight(final String src) {
        if (myUIback != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    myUIback.setRight(src);
                }
            });
        }
    }

    /**
     * 设置页面右侧图片
     */
    public void setRightImg(int src) {
        // setRight posts its change for later, while the visibility switch and the direct image
        // set happen now; these findViewById calls need the header views in the current layout.
        setRight(src);
        findViewById(R.id.uiHead_right_img).setVisibility(View.VISIBLE);
        findViewById(R.id.uiHead_right).setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.uiHead_right_img)).setImageResource(src);

    }

    /**
     * 设置页面右侧文字
     */
    public void setRightText(String text) {
        // Mirror of setRightImg: shows the text button instead of the image, with the text parsed
        // as HTML.
        setRight(text);
        findViewById(R.id.uiHead_right_img).setVisibility(View.GONE);
        findViewById(R.id.uiHead_right).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.uiHead_right)).setText(Html.fromHtml(text));
    }

    @Override
    public void setTitle(final CharSequence title) {
        // The header update is posted, so it lands after the window title changes.
        super.setTitle(title);
        if (myUIback != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    myUIback.setTitle(title.toString());
                }
            });
        }

    }

    public void setVisiBack(boolean visi) {
        // Toggles only the back button inside the header; GONE also gives up its space in the
        // layout.
        if (myUIback != null)
            myUIback.findViewById(R.id.uiHead_back).setVisibility(visi ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏头部
     */
    public void setVisiHead(boolean visi) {
        // MyUIback receives the opposite of visi.
        if (myUIback != null)
            myUIback.setVisiableHeaderLayout(!visi);
    }

}
