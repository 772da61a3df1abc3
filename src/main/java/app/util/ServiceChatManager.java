/*
 * Connects the app to the Unicorn customer-service SDK through one shared instance that keeps the
 * first Context it receives. init configures the SDK with options from createOptions and registers
 * this object as its image loader, which fetches bitmaps with Glide. login, onStart and
 * updateServiceInfo keep the SDK user in step with the app's login state in AppPrefs, tracked by
 * the loggedIn flag that logout clears. As unread-count listener it copies the latest message into
 * ManagerMessage and posts bus events.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityNotifyInfo;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.NotifycationManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONObject;

import app.config.AppConfig;

/**
 * 七鱼客服管理类
 */
public class ServiceChatManager implements UnicornImageLoader, UnreadCountChangeListener {


    /**
     * Set only by getInstance. Its context is the one passed on the first call.
     */
    public static ServiceChatManager instance;
    private Context context = null;
    /**
     * Becomes true only when Unicorn.setUserInfo reports success in login, and logout resets it.
     * It is never read back from the SDK.
     */
    private boolean loggedIn = false;

    private ServiceChatManager(Context context) {
        this.context = context;
    }

    //获取单实例
    public synchronized static ServiceChatManager getInstance(Context context) {
        // Synchronized, so concurrent first calls create one instance. After that the context
        // argument has no effect.
        if (instance == null) {
            instance = new ServiceChatManager(context);
        }
        return instance;
    }


    //回调图片加载结果
    private void deliverBitmap(Bitmap bitmap, ImageLoaderListener listener) {
        // A null listener drops the result. A null or recycled bitmap is reported through
        // onLoadFailed with a null argument.
        if (listener != null) {
            if (bitmap == null || bitmap.isRecycled()) {
                listener.onLoadFailed(null);
            } else {
                listener.onLoadComplete(bitmap);
            }
        }
    }


    /**
     * 点击消息事件
     */
    OnMessageItemClickListener clickListener = new OnMessageItemClickListener() {
        // Attached by createOptions to every options object built here. Each URL tap opens the
        // app's web route with that URL and an empty extra.
        @Override
        public void onURLClicked(Context context, String url) {
            //启动跳转
            ManagerRoute.jump(context, "web", url, "");
        }
    };


    /**
     * 七鱼配置
     */
    private YSFOptions createOptions() {
        // Builds a fresh options object on every call and reads the avatar from AppPrefs at that
        // moment. Changing the avatar and then calling refreshOptions or login therefore shows the
        // new one.
        YSFOptions options = new YSFOptions();
        {
            //自定义输入框
            InputPanelOptions inputPanelOptions = new InputPanelOptions();
            options.inputPanelOptions = inputPanelOptions;
        }
        {
            // 通知栏样式配置
            StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
            options.statusBarNotificationConfig = statusBarNotificationConfig;
        }
        {
            //定义顶部栏
            TitleBarConfig titleBarConfig = new TitleBarConfig();
            titleBarConfig.titleBarRightText = "qweqew";
            options.titleBarConfig = titleBarConfig;
        }
        {
            //定义皮肤
            UICustomization uiCustomization = new UICustomization();
            uiCustomization.hideAudioWithRobot = true;
            uiCustomization.hideAudio = true;
            uiCustomization.titleCenter = true;
            uiCustomization.rightAvatar = AppPrefs.getInstance().getLoginAvatar();//设置用户头像
            options.onMessageItemClickListener = clickListener;
            options.uiCustomization = uiCustomization;
        }
        return options;
    }


    /**
     * 登录七鱼服务
     */
    public boolean login(boolean wantLogin) {
        String userId = AppPrefs.getInstance().getLoginUid();
        String userName = AppPrefs.getInstance().getLoginName();
        String userAvatar = AppPrefs.getInstance().getLoginAvatar();
        LogUtils2.logInfo("-----ekefu-login-uid:" + userId + " name:" + userName + " " + wantLogin + " " + isLoggedIn());
        // Logs in only when wanted, not already flagged, the uid is not "0" and a name exists. If
        // the user is already logged in and login is still wanted, nothing is sent and true is
        // returned. If login is not wanted, logout runs only while the flag is set.
        if (wantLogin && !isLoggedIn() && !"0".equals(userId) && !TextUtils.isEmpty(userName)) {
            LogUtils2.logInfo("-----ekefu-login-uid:" + userId + " name:" + userName);
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = userId;
            // A JSON array string of key/value entries built by concatenation: real_name is the
            // uid and name joined by a space, and avatar is the stored avatar.
            ysfUserInfo.data = "[{\"key\":\"real_name\", \"value\":\"" + userId + " " + userName + "\"},{\"key\":\"avatar\", \"value\":\"" + userAvatar + "\"}]";//设置真实的姓名头像
            // The flag takes the SDK's return value, so a failed setUserInfo leaves it false and
            // the next call tries again.
            loggedIn = Unicorn.setUserInfo(ysfUserInfo);
            Unicorn.addUnreadCountChangeListener(this, true);
            //关闭通知
            Unicorn.toggleNotification(false);
            Unicorn.updateOptions(createOptions());
        } else if (!wantLogin && isLoggedIn()) {
            logout();
        }

        return isLoggedIn();
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化sdk
        Unicorn.initSdk();
        // Uses the options built at this moment and passes this object as the image loader, so
        // loadImage and loadImageSync serve the SDK's image requests.
        Unicorn.config(context, AppConfig.signKey, createOptions(), this);
    }

    /**
     * 判断是否登录
     */
    public boolean isLoggedIn() {
        LogUtils2.logInfo("-----ekefu----panduan--" + loggedIn);
        return loggedIn;
    }

    /**
     * 登出操作
     */
    public void logout() {
        LogUtils2.logInfo("-----ekefu----注销");
        // The event is posted on every call, even when no SDK user was set.
        BusProvider.getInstance().post(new LoginStateEvent());
        Unicorn.logout();
        loggedIn = false;
    }


    /**
     * 最新消息通知
     *
     * @param context
     */
    @SuppressLint("WrongConstant")
    public void showMessageNotification(Context context, String messageID, String messageContent, String messageDesc) {
        // messageID is only checked for emptiness. The notification title is messageContent, the
        // body is messageDesc, and sendNotify gets a fixed prompt string as its first argument.
        if (TextUtils.isEmpty(messageID) || TextUtils.isEmpty(messageDesc)) {
            return;
        }
        EntityNotifyInfo notify = new EntityNotifyInfo();
        notify.setDesc(messageDesc);
        notify.setTitle(messageContent);

        Intent targetIntent = new Intent();
        // The target activity is named by a string, so renaming that class breaks the tap without
        // a compile error.
        targetIntent.setClassName(context, "com.allavio.android.app.activity.myepet.message.ActivityMessagesCenter");
        NotifycationManager notifyManager = NotifycationManager.getInstance();
        PushAutoTrackHelper.hookIntentGetActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The PushAutoTrackHelper calls before and after receive the same arguments so the
        // analytics SDK can record the pending intent. FLAG_UPDATE_CURRENT lets a later
        // notification replace the extras of a matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, Intent.FLAG_ACTIVITY_NEW_TASK, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notifyManager.sendNotify("小E已回复了您的咨询，快去查看吧！", notify, pendingIntent);
    }

    /**
     * 更新客服信息
     */
    public void updateServiceInfo(JSONObject jsonObject) {
        // jsonObject must be non-null. Example: level 5 is stored as 5, while level 2 or a missing
        // level becomes 0. The avatar is stored first so that login and refreshOptions below build
        // options with it. refreshOptions also covers the case where login sends nothing because
        // the user is already logged in.
        if (jsonObject.has("customer_service")) {
            JSONObject customer_service = jsonObject.optJSONObject("customer_service");
            if (customer_service != null) {
                AppPrefs.getInstance().setLoginAvatar(customer_service.optString("avatar"));
                int level = customer_service.optInt("level", 0);
                AppPrefs.getInstance().setLoginLevel(level >= 3 ? level : 0);
                //重新登录
                login(AppPrefs.getInstance().isLoggedIn());
                //更新配置
                ServiceChatManager.getInstance(context).refreshOptions();
            }
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        LogUtils2.logInfo("--------epet--2--->" + uri + " " + width + " " + height);
        // Glide uses Integer.MIN_VALUE as its original-size marker, so any non-positive size from
        // the SDK loads the full image.
        if (width <= 0 || height <= 0) {
            // 按原图尺寸加载
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Only the success callback is overridden. deliverBitmap still checks
                        // whether the bitmap is recycled.
                        deliverBitmap(resource, listener);
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        LogUtils2.logInfo("--------epet----->" + uri + " " + width + " " + height);
        return null;
    }

    /**
     * 页面显示时按应用登录状态同步七鱼登录（登录则登录客服，已退出则注销客服）
     */
    public void onStart() {
        login(AppPrefs.getInstance().isLoggedIn());
    }

    /**
     * 外部修改配置后，更新一下七鱼配置
     */
    public void refreshOptions() {
        // Sends freshly built options, which picks up any avatar change in AppPrefs.
        Unicorn.updateOptions(createOptions());
    }

    @Override
    public void onUnreadCountChange(int unreadCount) {
        // 未读消息数有变化
        IMMessage lastMessage = Unicorn.queryLastMessage();
        // When the SDK has no last message, or its content is empty, nothing happens, even though
        // the count changed.
        if (lastMessage != null && !TextUtils.isEmpty(lastMessage.getContent())) {
            LogUtils2.logInfo("--epet---未读消息-" + unreadCount + "----------" + lastMessage.getContent());
            // The count is stored even when it is zero. The bus event below is posted only when it
            // is positive.
            ManagerMessage.getInstance().setUnReadMsgInfo("", "", "小E", lastMessage.getContent(), unreadCount);
            if (!TextUtils.isEmpty(lastMessage.getContent()) && unreadCount > 0) {
                BusProvider.getInstance().post(new OnAddressEvent(99));

            }
        }

    }

    public void onSessionChanged(String sessionId) {

    }

    public void onReset() {

    }
}
