/*
 * Registers a push tag set and alias with JPush, and drives one-key phone login through
 * JVerification. setTagValue and setAlias skip values already saved in shared preferences.
 * Otherwise they validate the input and post it to mHandler, which calls the JPush API; the result
 * callbacks save the value on code 0, or re-post it after 60 seconds on code 6002. For login,
 * initJVerifyUI should configure the page first. onKeyLogin then stores ktyType, runs preLogin
 * and, on code 7000, calls loginAuth. Every outcome goes to the one shared OnOneKeyLoginListener
 * together with ktyType.
 */
package com.allavio.android.app.base.third.jpush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import app.util.ViewUtils2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Used as a lazy singleton through getInstance. Its listener, ktyType and mHandler live on that
 * single instance.
 */
public class Jpushutils {
    public static Jpushutils instance = null;

    /**
     * These preference keys hold the last tag and alias strings that JPush reported as set.
     * setTagValue and setAlias compare new input against them.
     */
    private final String SHARE_JPUSH_TAG_NAME = "JPUSH_TAG_NAME";
    private final String SHARE_JPUSH_ALIAS_NAME = "JPUSH_ALIAS_NAME";


    /**
     * 推送别名设置结果处理
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            // Only codes 0 and 6002 are acted on. Any other code leaves the stored alias
            // untouched, so a later setAlias with the same value tries again.
            Log.d("推送别名设置结果", "code=" + code + ",s=" + s);
            switch (code) {
                case 0:
                    EpetLog.wjpush("设置alisa成功:" + s);
                    ShareperferencesUitl.getInstance().putStringDate(SHARE_JPUSH_ALIAS_NAME, s);
                    break;
                case 6002:
                    EpetLog.wjpush("设置slias失败:" + s);
                    // Re-posts the alias after 60 * 1000 = 60000 ms. The handler calls setAlias
                    // again with this same callback, so repeated 6002 results retry once a minute
                    // with no counter.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, s), 60 * 1000);
                    break;
            }
        }
    };

    /**
     * 推送标签设置结果处理
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            switch (code) {
                case 0:
                    // An empty s is not stored, which keeps any previously saved tag string.
                    if (!TextUtils.isEmpty(s)) {
                        ShareperferencesUitl.getInstance().putStringDate(SHARE_JPUSH_TAG_NAME, s);
                    }
                    for (String str : set) {
                        Log.i("推送标签设置结果", "str=" + str);
                    }
                    break;
                case 6002:
                    // Retries with the original Set rather than the string s, after the same 60000
                    // ms delay as the alias path.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, set), 60 * 1000);
                    EpetLog.wjpush("设置Tag失败:" + s);
                    break;
            }
        }
    };

    /**
     * These message codes select the JPush call in mHandler. Any other what value only logs.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * 单例方法
     *
     * @return
     */
    public synchronized static Jpushutils getInstance() {
        // The synchronized getInstance keeps concurrent first callers from creating two instances.
        if (null == instance) {
            instance = new Jpushutils();
        }
        return instance;

    }

    /**
     * 初始化标签
     *
     * @param tagValue
     */
    public final void setTagValue(String tagValue) {
        EpetLog.wjpush(String.format("标签:%s", tagValue));
        String tag_temp = ShareperferencesUitl.getInstance().getStringDate(SHARE_JPUSH_TAG_NAME);
        // Example: if the stored value is "a,b", calling with "a,b" does nothing, while "a,c" goes
        // on to setTag.
        if (TextUtils.isEmpty(tag_temp) || !tag_temp.equals(tagValue)) {
            setTag(tagValue);
        }
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    public void setAlias(String alias) {
        EpetLog.wjpush(String.format("别名：%s", alias));
        String alias_temp = ShareperferencesUitl.getInstance().getStringDate(SHARE_JPUSH_ALIAS_NAME);
        // Skips the request only when the alias equals the string the alias callback last saved on
        // success.
        if (TextUtils.isEmpty(alias_temp) || !alias.equals(alias_temp)) {
            setAlis(alias);
        }
    }

    private boolean isValidTagAndAlias(String s) {
        // The whole string must consist of characters in U+4E00–U+9FA5, digits, ASCII letters, '_'
        // or '-'. Because of {0,} the empty string also matches. "pet_01" passes, but "a b" fails
        // on the space.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }


    /**
     * 设置标签
     *
     * @param tag_temp
     */
    private void setTag(String tag_temp) {
        // 检查 tag 的有效性
        String tag = tag_temp.trim();
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // ","隔开的多个 转换成 Set
        String[] sArray = tag.split(",");
        // The LinkedHashSet keeps first-seen order and drops duplicates, so "a,b,a" becomes [a,
        // b]. Items are not trimmed: in "a, b" the item " b" fails the pattern and is logged, and
        // "a,,b" keeps an empty item because the pattern accepts it.
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            if (isValidTagAndAlias(sTagItme)) {
                tagSet.add(sTagItme);
            } else {
                EpetLog.wjpush("setTag();标签格式不对");
            }
        }
        // When every item fails validation, no message is posted.
        if (tagSet.isEmpty()) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    /**
     * 设置别名
     *
     * @param alis_temp
     */
    private void setAlis(String alis_temp) {
        String alia = alis_temp.trim();
        if (TextUtils.isEmpty(alia)) {
            return;
        }
        if (isValidTagAndAlias(alia)) {
            // The alias is trimmed first, so " 123 " is sent as "123".
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alia));
        } else {
            EpetLog.wjpush("setAlis();alias只能是数字,英文字母和中文");
            return;
        }
    }

    /**
     * 设置
     */
    private final Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds the singleton, and
        // the JPush calls run on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    try {
                        // An exception is only printed. Nothing is stored and no retry is
                        // scheduled.
                        JPushInterface.setAlias(BasicApplication.getMyContext(), (String) msg.obj, mAliasCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SET_TAGS:
                    try {
                        // msg.obj is the LinkedHashSet built in setTag, or the Set handed back to
                        // mTagsCallback on retry.
                        JPushInterface.setTags(BasicApplication.getMyContext(), (Set<String>) msg.obj, mTagsCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    EpetLog.wjpush("设置失败 " + msg.what);
            }
        }
    };

    // ///////////////////***************极光认证**************////////////////////
    //第三方接口
    private OnOneKeyLoginListener onOneKeyLoginListener = null;
    /**
     * Defaults to 1. onKeyLogin overwrites it, and every listener callback echoes the current
     * value back.
     */
    private int ktyType = 1;  //回调时传回

    public void setOnOneKeyLoginListener(OnOneKeyLoginListener onOneKeyLoginListener) {
        this.onOneKeyLoginListener = onOneKeyLoginListener;
    }

    //一键登录结果回调接口
    public interface OnOneKeyLoginListener {
        void oneKeyLoginSuccess(String loginToken, int ktyType);

        void oneKeyLoginFailure(String error, int ktyType);
    }

    /**
     * Login and binding differ only in the tip, title and button text passed to initJVerifyUI.
     */
    public void initJVerifyUIForLogin(Context mContext, Drawable changeUserIcon) {
        String tipStr = "未注册的手机号验证后自动创建E宠账号";
        String title = "一键登录";
        String btn = "一键登录";
        initJVerifyUI(mContext, changeUserIcon, tipStr, title, btn);
    }

    public void initJVerifyUIForBinding(Context mContext, Drawable changeUserIcon) {
        String tipStr = "已注册的手机号验证后自动登录到该手机账号";
        String title = "一键绑定";
        String btn = "一键绑定";
        initJVerifyUI(mContext, changeUserIcon, tipStr, title, btn);
    }

    //一键登录界面ui自定义
    public void initJVerifyUI(Context mContext, Drawable changeUserIcon, String tipStr, String title, String btn) {
        // The tip is 10sp, centred, full width and placed 300dp from the top. The icon below goes
        // 320dp down on the right, and both margins are converted from dp by ViewUtils2.dp2px.
        TextView tipTv = new TextView(mContext);
        tipTv.setText(tipStr);
        tipTv.setTextColor(0xff333333);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        tipTv.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams tips = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tips.setMargins(0, ViewUtils2.dp2px(mContext, 300), 0, 0);
        tips.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        tips.alignWithParent = true;
        tipTv.setLayoutParams(tips);

        ImageView mTv = new ImageView(mContext);
        mTv.setImageDrawable(changeUserIcon);
        mTv.setPadding(20, 20, 20, 20);
        RelativeLayout.LayoutParams mrIcon = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mrIcon.setMargins(0, ViewUtils2.dp2px(mContext, 320), 0, 0);
        mrIcon.alignWithParent = true;
        mrIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mTv.setLayoutParams(mrIcon);

        // Registers this configuration with JVerification for its authorization page. Privacy
        // consent starts unchecked, and the toast is shown if the user taps login without checking
        // it.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                //顶部栏属性
                .setNavColor(Color.WHITE)
                .setNavText(title)
                .setNavTextColor(0xff333333)
                .setNavReturnImgPath("rg_register_back_btn")
                //logo属性
                .setLogoWidth(120)
                .setLogoHeight(64)
                .setLogoHidden(false)
                //号码显示属性
                .setNumberColor(0xff333333)
                //按钮属性
                .setLogBtnText(btn)
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("shape_btn_green_style")
                //隐私条款属性
                .setAppPrivacyOne("《E宠商城用户协议》", "http://wap.shop.example/article.html?do=userAgreement")
                .setAppPrivacyColor(0xff666666, 0xff74be5f)
                //步骤1：隐私栏checkbox
                .setUncheckedImgPath("check_normal_uncheck")
                .setCheckedImgPath("check_normal_checked")
                .setSloganTextColor(0xff999999)

                //界面布局属性
                .setLogoOffsetY(50)
                .setLogoImgPath("logo")
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(220)
                .setLogBtnOffsetY(254)

                .setPrivacyState(false)
                .enableHintToast(true, Toast.makeText(mContext, "请勾选同意后再点击登录", Toast.LENGTH_SHORT))

                //步骤2：自定义提示文字和切换账号图标
                .addCustomView(tipTv, false, null)
                .addCustomView(mTv, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Tapping the switch-account icon is reported as a failure with the
                        // message "取消登录" and the current ktyType.
                        if (onOneKeyLoginListener != null) {
                            onOneKeyLoginListener.oneKeyLoginFailure("取消登录", ktyType);
                        }
                    }
                })
                .setPrivacyOffsetY(35)
                .build());
    }

    /**
     * 发起一键登录请求
     */
    public void onKeyLogin(final Context mContext, int type) {
        // ktyType is set before any check so that each callback of this request carries it. A
        // second call before the results arrive overwrites it for both requests.
        ktyType = type;

        // When verification is unavailable, failure is reported at once and no SDK request is
        // made.
        if (!JVerificationInterface.checkVerifyEnable(mContext)) {
            //切换流量
            if (onOneKeyLoginListener != null) {
                onOneKeyLoginListener.oneKeyLoginFailure("当前网络环境不支持认证", ktyType);
            }
            return;
        }

        JVerificationInterface.preLogin(mContext, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content) {
                // preLogin gets a 5000 ms timeout. Only code 7000 moves on to requestToken, and
                // any other code passes the SDK's content string to the failure callback.
                if (code == 7000) {
                    requestToken(mContext);
                } else {
                    if (onOneKeyLoginListener != null) {
                        onOneKeyLoginListener.oneKeyLoginFailure(content, ktyType);
                    }
                }
            }
        });
    }


    private void requestToken(Context mContext) {
        JVerificationInterface.loginAuth(mContext, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                if (onOneKeyLoginListener != null) {
                    // On code 6000, content is passed as the login token. Code 6002 reaches
                    // neither callback, and with no listener set every result is dropped.
                    if (code == 6000) {
                        onOneKeyLoginListener.oneKeyLoginSuccess(content, ktyType);
                    } else if (code == 6002) {
                    } else {
                        onOneKeyLoginListener.oneKeyLoginFailure(content, ktyType);
                    }
                }
            }
        });
    }

}
