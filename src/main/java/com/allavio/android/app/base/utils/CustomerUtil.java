/*
 * Wraps the Unicorn customer-service SDK in a lazily created singleton. The constructor
 * initialises the SDK with options built from the stored avatar, and registers this object as the
 * SDK's image loader and unread-count listener. Login copies the stored uid, name and avatar into
 * the SDK, and logout reverses it; both keep the customerLogIn flag that isLogIn reports.
 * setUserMsg saves avatar and level from a server response, then re-runs Login and rebuilds
 * options. Image requests go through EpetBitmap. Unread-count changes are forwarded to
 * ManagerMessage and announced on the event bus.
 */
package com.allavio.android.app.base.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.CustomerKeyEntity;
import com.allavio.android.app.base.entity.EntityNotifyInfo;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.NotifycationManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.imageloader.EpetBitmapCallback;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

import java.util.List;

import org.json.JSONObject;

public class CustomerUtil implements UnicornImageLoader, UnreadCountChangeListener {
    /**
     * Holds the instance created by getInstance.
     */
    public static CustomerUtil customerUtil;
    private Context mContext = null;

    /**
     * Serves both as the preference key and as the JSON field that setSettingidKeys reads.
     */
    public static String CUSTOMER_SETTINGID_KEY_DATA="xiaoneng_group";

    /**
     * Reads the string that setSettingidKeys stores under the same key, passing
     * SystemConfig.CUSTOMER_SETTINGID_KEY as the second argument.
     */
    public String getSettingidKeys(){
        return ShareperferencesUitl.getInstance().getStringDate(CUSTOMER_SETTINGID_KEY_DATA, SystemConfig.CUSTOMER_SETTINGID_KEY);
    }
    private CustomerUtil(Context context) {
        mContext = context;

        // Passing this as the image loader routes the SDK's image requests to loadImageSync and
        // loadImage below.
        Unicorn.init(context, SystemConfig.CUSTOMER_APP_KEY, options(), this);
        Unicorn.addUnreadCountChangeListener(this, true);

        // Turns off the SDK's own notifications.
        Unicorn.toggleNotification(false);
    }

    public static void requestPermissions(Activity activity) {
    }


/**
     * 保存客服列表
     * @param _setting_key
     */
    public void setSettingidKeys(JSONObject  _setting_key) {
        // optString returns an empty string for a missing key, so an absent or empty field leaves
        // the previously stored value untouched.
        String _setting_key_entity= _setting_key.optString(CUSTOMER_SETTINGID_KEY_DATA);
        if (!TextUtils.isEmpty(_setting_key_entity)) {//有数据那么去写添加给本地
            ShareperferencesUitl.getInstance().putStringDate(CUSTOMER_SETTINGID_KEY_DATA, _setting_key_entity);
        }
    }

    /**
     * synchronized so two first calls cannot build two instances; only the first caller's context
     * is kept, and later contexts are ignored.
     */
    public static synchronized CustomerUtil getInstance(Context context) {
        if (customerUtil == null) {
            customerUtil = new CustomerUtil(context);
        }
        return customerUtil;
    }

    public List<CustomerKeyEntity> getSettingidKeyList() {
        return null;
    }

    public void startActionCart() {
    }

    public void startAction(String title) {
    }

    /**
     * Returns the login flag after any change. Example: login_status true with uid "0" does
     * nothing and returns false; login_status false while logged in calls logout and returns
     * false.
     */
    public boolean Login(boolean login_status) {
        String uid = ShareperferencesUitl.getInstance().getLoginUid();
        String name = ShareperferencesUitl.getInstance().getLoginName();
        // The value named level is the stored avatar, and it becomes the avatar entry in
        // userInfo.data.
        String level = ShareperferencesUitl.getInstance().getLoginAvatar();
        EpetLog.w("-----ekefu-login-uid:" + uid + " name:" + name+" "+login_status+" "+isLogIn());
        // Logs in only when asked, not already logged in, uid is not "0" and name is non-empty.
        if (login_status && !isLogIn() && !"0".equals(uid) && !TextUtils.isEmpty(name)) {
            EpetLog.w("-----ekefu-login-uid:" + uid + " name:" + name);
            YSFUserInfo userInfo = new YSFUserInfo();

            userInfo.userId = uid;
            userInfo.authToken = "auth-token-from-user-server";//默认的token

            // Builds the JSON array text by concatenation; real_name is the uid and name joined by
            // a space.
            userInfo.data = "[{" +
                    "\"key\":\"real_name\", \"value\":\"" + uid + " " + name + "\"" +
                    "},{" +
                    "\"key\":\"avatar\", \"value\":\"" + level + "\"" +
                    "}]";
            // The flag takes setUserInfo's boolean result, so a rejected call leaves isLogIn
            // false.
            customerLogIn = Unicorn.setUserInfo(userInfo);

            // Rebuilds options so rightAvatar reflects the avatar stored at this moment.
            Unicorn.updateOptions(options());
        } else if (!login_status && isLogIn()) {
            logout();
        }
        return isLogIn();
    }
    public  void updateOptions(){

        Unicorn.updateOptions(options());
    }

    public void logout() {
        EpetLog.w("-----ekefu----注销");

        // The LoginStateEvent is posted before the SDK logout and before the flag is cleared.
        BusProvider.getInstance().post(new LoginStateEvent());
        Unicorn.logout();

        customerLogIn = false;
    }

    /**
     * Login state is tracked only in this field; isLogIn does not ask the SDK.
     */
    private boolean customerLogIn = false;

    public boolean isLogIn() {

        EpetLog.w("-----ekefu----panduan--" + customerLogIn + "");
        return customerLogIn;
    }


    /**
     * Builds fresh options on each call, reading rightAvatar from preferences at that time, so
     * updateOptions after setLoginAvatar picks up a new avatar.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();

        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        UICustomization uiCustomization = new UICustomization();
        uiCustomization.titleCenter = true;

        uiCustomization.rightAvatar = ShareperferencesUitl.getInstance().getLoginAvatar();


        /**
         * 设置聊天界面Item点击事件
         */


        options.onMessageItemClickListener = messageItemClickListener;

        options.uiCustomization = uiCustomization;
        return options;
    }

    /**
     * URLs tapped in the chat open through ManagerRoute with the "web" target.
     */
    OnMessageItemClickListener messageItemClickListener = new OnMessageItemClickListener() {
        @Override
        public void onURLClicked(final Context context, final String url) {

            ManagerRoute.jump(context, "web", url, "");

        }
    };


    public void sendNotify(Context _context, String settingid, String userName, String msg_content) {
        // Sends nothing unless both settingid and msg_content are non-empty; settingid is only
        // checked here, and userName becomes the title.
        if (!TextUtils.isEmpty(settingid) && !TextUtils.isEmpty(msg_content)) {
            EntityNotifyInfo entityNotifyInfo = new EntityNotifyInfo();
            entityNotifyInfo.setDesc(msg_content);
            entityNotifyInfo.setTitle(userName);

            Intent intent = new Intent();

            // The activity is named by class string, so the pending intent opens the message
            // centre.
            intent.setClassName(_context, "com.allavio.android.app.activity.myepet.message.ActivityMessagesCenter");
            PendingIntent pi = PendingIntent.getActivity(_context, Intent.FLAG_ACTIVITY_NEW_TASK, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotifycationManager.getInstance().sendNotify("小E已回复了您的咨询，快去查看吧！", entityNotifyInfo, pi);
        }
    }

    public UnicornImageLoader imageLoader;

    public void setImageLoader(UnicornImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }


    /**
     * 获取头像数据
     * @param settingIds
     */
    public void setUserMsg(JSONObject settingIds) {

        // A missing or non-object "customer_service" field leaves the stored values and login
        // state unchanged.
        if (settingIds.has("customer_service")) {
            JSONObject otherJson = settingIds.optJSONObject("customer_service");
            if (otherJson != null) {

                ShareperferencesUitl.getInstance().setLoginAvatar(otherJson.optString("avatar"));
                int tempLevel=otherJson.optInt("level",0);
                // Levels below 3 are stored as 0: level 2 stores 0, level 5 stores 5, and a
                // missing level defaults to 0 and stores 0.
                ShareperferencesUitl.getInstance().setLoginLEvel(tempLevel>=3?tempLevel:0);//如果小于3那么保存为0

                // Feeds the app's login state into Login, so the SDK receives user info if it is
                // not yet logged in; when already logged in and still logged in, Login changes
                // nothing.
                Login(ShareperferencesUitl.getInstance().isLogined());

                //更新 --咨询显示默认头像
                getInstance(mContext).updateOptions();
            }
        }
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Returns null, so no bitmap is provided synchronously.
        EpetLog.w("--------epet----->" + uri + " " + width + " " + height);
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener imageLoaderListener) {
        EpetLog.w("--------epet--2--->" + uri + " " + width + " " + height);
        // width and height are only logged; the bitmap arrives at whatever size EpetBitmap
        // delivers.
        EpetBitmap.getInstance().DisPlayCallback(uri, new EpetBitmapCallback() {

            @Override
            public void onSuccess(Drawable drawable) {
                super.onSuccess(drawable);
                EpetLog.w("--------epet--3--->" + drawable);
                // The cast expects a BitmapDrawable; any other Drawable type throws
                // ClassCastException.
                BitmapDrawable avatar = (BitmapDrawable) drawable;
                loadImage(avatar.getBitmap(), imageLoaderListener);

            }

            @Override
            public boolean onCache(Drawable drawable) {
                EpetLog.w("--------epet--33onCache--->" + drawable);
                BitmapDrawable avatar = (BitmapDrawable) drawable;
                loadImage(avatar.getBitmap(), imageLoaderListener);
                return super.onCache(drawable);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                EpetLog.w("--------epet--4--->");
            }
        });
    }


    private void loadImage(Bitmap bitmap, final ImageLoaderListener imageLoaderListener) {
        // A null or recycled bitmap is reported as a failure with a null argument rather than
        // passed to the SDK.
        if (bitmap == null || bitmap.isRecycled()) {
            imageLoaderListener.onLoadFailed(null);
        } else {
            imageLoaderListener.onLoadComplete(bitmap);
        }
    }

    // 未读消息数变化
    @Override
    public void onUnreadCountChange(int count) {

        // Returns early when there is no last message or its content is empty, so ManagerMessage
        // is not updated in that case.
        UnicornMessage message = Unicorn.queryLastMessage();
        if (message == null || TextUtils.isEmpty(message.getContent())) {

            return;
        }
        EpetLog.w("--epet---未读消息-" + count + "----------" + message.getContent());


        // Stores the content and count under the fixed sender name with empty first two arguments.
        ManagerMessage.getInstance().setUnReadMsgInfo("", "", "小E", message.getContent(), count);

        if (!TextUtils.isEmpty(message.getContent()) && count > 0) {

            // Posts an OnAddressEvent with code 99 only when the count is above zero.
            BusProvider.getInstance().post(new OnAddressEvent(99));
        }
    }
}
