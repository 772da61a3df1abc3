/*
 * Wraps one-key phone login through JVerification and push alias/tag registration through JPush
 * behind one shared instance from getInstance. Login runs as startOneKeyLogin, then
 * requestLoginAuth, and each outcome reaches the registered LoginCallback tagged with the
 * loginType stored by the last start call; showLoginView sets up the look of the auth page that
 * loginAuth opens. Alias and tag requests are skipped when they equal the value cached in
 * AppPrefs, then validated and posted to the handler, which calls JPush. The JPush callbacks cache
 * the value on success and re-post the same message one minute later on code 6002.
 */
package app.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allavio.android.app.base.basic.BasicApplication;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.ViewUtils2;
import app.util.LogUtils2;

public class LoginPushManager
{
    /**
     * Created lazily by getInstance; the handler field binds to the looper of the thread that
     * constructs it, so that first call must run on a thread with a Looper.
     */
    public static LoginPushManager instance = null;
    private LoginCallback listener = null;
    /**
     * Overwritten by each startOneKeyLogin call and echoed back in every LoginCallback result;
     * stays 1 until the first call.
     */
    private int loginType = 1;

    //设置别名
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        // On code 0 the alias is cached under JPUSH_ALIAS_NAME so a later setAlias with the same
        // value sends nothing; codes other than 0 and 6002 are only logged.
        @Override
        public void gotResult(int code, String s, Set<String> set)
        {

            Log.d("推送别名设置结果", "code="+code+",s="+s);
            switch (code)
            {
                case 0:
                    LogUtils2.logPush("设置alisa成功:" + s);
                    AppPrefs.getInstance().putStringDate("JPUSH_ALIAS_NAME",s);
                    break;
                case 6002:
                    /**设置超时，建议重试*/
                    LogUtils2.logPush("设置slias失败:" + s);
                    // Retries with the same alias after 1000 * 60 = 60000 ms by re-posting message
                    // 1001, which loops back into setAlias on the JPush side with this same
                    // callback.
                    handler.sendMessageDelayed(handler.obtainMessage(1001, s), 1000 * 60);
                    break;
            }
        }
    };

    /**
     * The cached JPUSH_TAG_NAME is later compared against the raw comma-separated input in
     * setTag2, so a repeat is detected only when that exact string comes back here as s.
     */
    private final TagAliasCallback tagCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {

            switch (code) {
                case 0:
                    /**设置成功*/
                    if (!TextUtils.isEmpty(s))
                    {
                        AppPrefs.getInstance().putStringDate("JPUSH_TAG_NAME", s);
                    }
                    for (String str : set) {
                        Log.i("推送标签设置结果", "str=" + str);
                    }
                    break;
                case 6002:
                    /**超时，建议重试*/
                    handler.sendMessageDelayed(handler.obtainMessage(1002, set), 1000 * 60);
                    LogUtils2.logPush("设置Tag失败:" + s);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 推送异步消息，1001：设置别名，1002：设置标签
     */
    @SuppressLint("HandlerLeak") private final Handler handler = new Handler()
    {
        // msg.obj is cast to String for 1001 and to Set<String> for 1002; an exception from the
        // cast or from the JPush call is caught and printed, so a bad message does not propagate
        // out of the handler.
        @Override public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1001: {
                    try {
                        JPushInterface.setAlias(BasicApplication.getMyContext(), (String) msg.obj, aliasCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 1002: {

                    try {
                        JPushInterface.setTags(BasicApplication.getMyContext(), (Set<String>) msg.obj, tagCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                {
                    LogUtils2.logPush("设置失败 " + msg.what);
                }
                break;
            }
        }
    };

    /**
     * Synchronized so two threads racing on the first call cannot each construct an instance.
     */
    public static synchronized LoginPushManager getInstance() {
        if (instance == null) {
            instance = new LoginPushManager();
        }

        return instance;
    }

    /**
     * 检查alias的合法性,{数字 字母 下划线 连字符 中文}
     */
    private boolean isValidName(@NonNull String str) {
        // Allows CJK U+4E00–U+9FA5, digits, ASCII letters, underscore and hyphen; because of {0,}
        // the empty string matches. For example "user_01" passes while "a b" fails on the space.
        String regex = "^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    private void requestLoginAuth(Context context) {
        // 获取授权
        JVerificationInterface.loginAuth(context, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject object) {
                // Results are dropped when no listener is set; 6000 reports success with content,
                // 6002 produces no callback at all, and every other code reports failure.
                if (listener != null) {
                    if (code == 6000) {
                        listener.oneKeyLoginSuccess(content, loginType);
                    } else if (code == 6002) {
                        //6002不回调
                    } else {
                        listener.oneKeyLoginFailure(content, loginType);
                    }
                }
            }
        });
    }

    /**
     * Builds a centred description text 300dp from the top and a tappable image 320dp from the
     * top, then hands both to the auth-page UI config together with the fixed colours, offsets,
     * privacy link and unchecked-box hint toast.
     */
    public void showLoginView(Context context, Drawable drawable,
                              String des, String title, String btnText) {
        TextView view = new TextView(context);
        view.setText(des);
        view.setTextColor(0xff333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ViewUtils2.dp2px(context, 300), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.alignWithParent = true;
        view.setLayoutParams(lp);

        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        // Padding is 20 raw pixels, whereas the margins are converted from dp.
        imageView.setPadding(20, 20, 20, 20);
        RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        imgLp.setMargins(0, ViewUtils2.dp2px(context, 320), 0, 0);
        imgLp.alignWithParent = true;
        imgLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageView.setLayoutParams(imgLp);

        //设置授权界面样式
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavColor(0xffffffff)    //导航栏颜色
                .setNavText(title)          //导航栏标题
                .setNavTextColor(0xff333333)    //导航栏标题颜色
                .setNavReturnImgPath("rg_register_back_btn") //导航栏返回按钮图标
                .setLogoWidth(120)          //logo宽度
                .setLogoHeight(64)          //logo高度
                .setLogoHidden(false)       //不隐藏logo
                .setNumberColor(0xff333333) //号码栏字体颜色
                .setLogBtnText(btnText)//登录按钮文字
                .setLogBtnTextColor(0xFFFFFFFF) //登录按钮字体颜色
                .setLogBtnImgPath("shape_btn_green_style") //登录按钮背景
                .setAppPrivacyOne("《示例商城用户协议》", "http://wap.shop.example/article.html?do=userAgreement")
                .setAppPrivacyColor(0xFF666666, 0xFF74BE5F)     //协议字体颜色
                .setUncheckedImgPath("check_normal_uncheck")
                .setCheckedImgPath("check_normal_checked")
                .setSloganTextColor(0xff999999)    //标语字体颜色
                .setLogoOffsetY(50)
                .setLogoImgPath("logo")
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(220)
                .setLogBtnOffsetY(254)
                .setPrivacyState(false)//默认协议选择框状态
                .setPrivacyTextCenterGravity(true)
                .enableHintToast(true, Toast.makeText(context, "请勾选同意后再点击登录", Toast.LENGTH_SHORT))
                .addCustomView(view, false, null)
                .addCustomView(imageView, true, new JVerifyUIClickCallback() {
                    // The image is the only custom view with a click callback; a tap reports
                    // failure with the text 取消登录 and the current loginType.
                    @Override
                    public void onClicked(Context context, View view) {
                        if (listener != null) {
                            listener.oneKeyLoginFailure("取消登录", loginType);
                        }
                    }
                })
                .setPrivacyOffsetY(35)
                .build());
    }

    public void showAutoLoginView(Context context, Drawable drawable) {
        // Preset with fixed text; the same string serves as the page title and the button label.
        showLoginView(context, drawable,
                "已注册的手机号验证后自动登录到该手机账号", "一键绑定", "一键绑定");
    }

    public void showCreateAccountView(Context context, Drawable drawable) {
        // Same layout as showAutoLoginView with different fixed text.
        showLoginView(context, drawable,
                "未注册的手机号验证后自动创建示例商城账号", "一键登录", "一键登录");
    }

    /**
     * loginType is stored before any check so that every failure path, including the early one,
     * reports the caller's value.
     */
    public void startOneKeyLogin(final Context context, int loginType) {
        this.loginType = loginType;
        if (!JVerificationInterface.checkVerifyEnable(context)) {//判断手机认证状态
            if (listener != null) {
                listener.oneKeyLoginFailure("当前网络环境不支持认证", loginType);
            }
            return;
        }
        // Pre-fetch with a 5000 ms timeout; only code 7000 goes on to requestLoginAuth, and any
        // other code reports failure with the returned content.
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, JSONObject object) {
                if (code == 7000) {
                    requestLoginAuth(context);
                } else {
                    if (listener != null) {
                        listener.oneKeyLoginFailure(content, LoginPushManager.this.loginType);
                    }
                }
            }
        });
    }

    /**
     * The comparison uses the untrimmed alias while sendAlias trims it: with "abc" cached,
     * setAlias(" abc ") does not match and re-sends "abc".
     */
    public void setAlias(@NonNull String alias) {
        LogUtils2.logPush(String.format("别名：%s", alias));
        String alis = AppPrefs.getInstance().getStringDate("JPUSH_ALIAS_NAME");
        if (TextUtils.isEmpty(alis) || !alias.equals(alis)) {
            /*极光*/
            sendAlias(alias);
        }
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    /**
     * An alias that is empty after trimming is dropped without a log; an alias rejected by
     * isValidName is only logged and never sent.
     */
    private void sendAlias(String s) {
        s=s.trim();
        if (!TextUtils.isEmpty(s)) {
            if (isValidName(s)) {
                handler.sendMessage(handler.obtainMessage(1001, s));
            }
            else {
                LogUtils2.logPush("setAlis();alias只能是数字,英文字母和中文");
            }

        }
    }


    public final void setTag2(@NonNull String strInput)
    {
        LogUtils2.logPush(String.format("标签:%s",strInput));
        String str = AppPrefs.getInstance().getStringDate("JPUSH_TAG_NAME");
        // Compares the whole raw input, so "a,b" and "b,a" count as different even though they
        // yield the same tags.
        if (TextUtils.isEmpty(str) || !str.equals(strInput)) {
            sendTags(strInput);
        }
    }

    /**
     * 调用Handler发送设置标签进行数据校验
     *
     * @param strInput 标签，字符串
     */
    private void sendTags(@NonNull String strInput) {

        strInput=strInput.trim();
        if (!TextUtils.isEmpty(strInput))
        {
            //创建一个Set集合
            String[] sArrays = strInput.split(",");
            // Keeps input order and drops duplicates: "a,b,a" gives {a, b}. Items are not trimmed,
            // so "a, b" drops " b" on its space; "a,,b" keeps an empty tag because the regex
            // accepts ""; a trailing comma adds nothing because split discards trailing empty
            // strings.
            Set<String> tagSet = new LinkedHashSet<>();
            //数据校验,标签格式必须为　数字　英文字母　中文  下划线  连字符
            for (String sTagItme : sArrays)
            {
                if (isValidName(sTagItme))
                {
                    tagSet.add(sTagItme);
                }
                else
                {
                    LogUtils2.logPush("setTag();标签格式不对");
                }
            }
            // Posted even when every item was rejected, so JPush can receive an empty set.
            handler.sendMessage(handler.obtainMessage(1002, tagSet));
        }
    }

    /**
     * Both methods receive the loginType from the most recent startOneKeyLogin call.
     */
    public interface LoginCallback {
        void oneKeyLoginSuccess(String content, int loginType);
        void oneKeyLoginFailure(String content, int loginType);
    }

}
