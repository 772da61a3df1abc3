package com.allavio.android.app.base.utils;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicShareUtils;

import java.util.List;

import org.json.JSONObject;

public class ShareperferencesUitl extends BasicShareUtils {

    /**
     * Store name handed to the base class constructor; every instance is built with this one name,
     * so all accessors here address the same store.
     */
    protected static final String SHAREPREFERNCENSNAME = "EPETMALL_SHAREPREFERENCES";

    /**
     * 缓存当前的操作类型以便统一调用
     */
    public final String APP_TYPE = "appType";
    public final String CURRENT_KIND_NAME = "current_kind_name";
    public final String CURRENT_KIND_PATH = "current_kind_path";
    public final String CURRENT_KIND_ICOS = "current_kind_icos";

    /**
     * 隐私政策
     */
    public static final String AGREE_PRIVACY = "agree_privacy";

    /**
     * 缓存的值
     */
    public static final String ORDER_KEYWORD = "order_keyword";
    public static final String VERSION_CDN = "version_cdn";
    protected final String SEARCH_KEY = "searchkey";
    protected final String COMMON_TYPE = "common_type";
    public static final String GOODS_RECORD = "GOODS_RECORD";
    public static final String LOGIN_PHONE_NUMBER = "login_phone_number";
    /**
     * 用户登录信息模块
     */
    //是否处于登录状态
    public static final String LOGIN_STATS = "Login_stats";   //1登录  0出现手机号确认  2账号信息不完整
    public static final String LOGIN_STATE_CODE = "LOGIN_STATE_CODE";

    public static final String LOGIN_USER_ID = "userid";
    public static final String LOGIN_USER_ACID = "ac_id";
    public static final String LOGIN_USER_NAME = "LOGINUSERNAME";
    public static final String LOGIN_NICK_NAME = "LOGINNICKNAME";
    //当前账号的UserId
    public static final String USER_ID = "login_uid";
    //当前账号的Level
    public static final String USER_LEVEL = "login_level";
    //当前账号的昵称
    public static final String USER_NAME = "login_name";
    //当前账号的头像
    public static final String USER_AVATAR = "login_avatar";

    public static final String MAIN_PET_NAME = "MAIN_PET_NAME";
    public static final String MAIN_PET_IMG = "MAIN_PET_IMG";
    public static final String MAIN_PET_ID = "MAIN_PET_ID";

    /**
     * 用于标记上次登录账号的数据
     */
    public static String LOGIN_LAST_USER_ID = "";


    public static final String MAIN_AD_DATA = "MAIN_AD_DATA";//首页广告

    public static ShareperferencesUitl shareperferencesUitl;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; later calls return
     * the same object. The constructor is public, so code that calls new directly gets a separate
     * object.
     */
    public static synchronized ShareperferencesUitl getInstance() {
        if (shareperferencesUitl == null) {
            shareperferencesUitl = new ShareperferencesUitl();
        }
        return shareperferencesUitl;
    }

    public ShareperferencesUitl() {
        // Takes the application context from BasicApplication, so that context must be available
        // before the first instance is built.
        super(BasicApplication.getMyContext(), SHAREPREFERNCENSNAME);
    }

    //定义操作值
    public boolean setAppType(int type) {
        return putIntDate(APP_TYPE, type);
    }

    public int getAppType() {
        // Defaults to 1 when no type has been saved.
        return getIntDate(APP_TYPE, 1);
    }

    //获取当前操作类型
    public String getCurrentKind() {
        return getStringDate(CURRENT_KIND_NAME, "dog");
    }

    public String getCurrentPath() {
        return getStringDate(CURRENT_KIND_PATH, "skin/default/");
    }

    /**
     * Because getCurrentKind falls back to "dog", a store with no saved kind reports true here and
     * false from isCat.
     */
    public boolean isDog() {
        return getCurrentKind().equals("dog");
    }

    public boolean isCat() {
        return getCurrentKind().equals("cat");
    }

    public boolean putSearchKey(String keyword) {
        return putStringDate(SEARCH_KEY, keyword);
    }

    public String getSearchKey() {
        String tem = getStringDate(SEARCH_KEY);
        // Both a missing and an empty saved keyword give the fixed placeholder text instead of an
        // empty string.
        if (TextUtils.isEmpty(tem)) {
            return "搜索宝贝";
        }
        return tem;
    }

    /**
     * 同意隐私政策
     */
    public void setAgreePrivacy(boolean agreePrivacy) {
        putBoolearnDate(AGREE_PRIVACY, agreePrivacy);
    }

    /**
     * 同意隐私政策
     */
    public boolean getAgreePrivacy() {
        return getBoolearnDate(AGREE_PRIVACY, false);
    }

    /**
     * 保存最近一次登录账号的phone
     *
     * @param phone
     */
    public boolean setCurrentPhonenumber(String phone) {
        return putStringDate(LOGIN_PHONE_NUMBER, phone);
    }

    /**
     * 返回最近一次登录账号的phone
     */
    public String getCurrentPhonenumber() {
        return getStringDate(LOGIN_PHONE_NUMBER);
    }


    public boolean setUserName(String name) {
        return putStringDate(LOGIN_USER_NAME, name);
    }

    /**
     * 返回最近一次登录账号的name
     */
    public String getUserName() {
        return getStringDate(LOGIN_USER_NAME);
    }


    public boolean setNickName(String name) {
        return putStringDate(LOGIN_NICK_NAME, name);
    }


    public String getNickName() {
        return getStringDate(LOGIN_NICK_NAME);
    }


    public boolean isLogined() {
        // Reads the flag written by setLogoState.
        return getBoolearnDate(LOGIN_STATE_CODE);
    }

    public boolean setLogoState(boolean isLogin) {
        EpetLog.w("---epet----保存状态--" + isLogin);
        // Logging out overwrites the "userid" entry with "0" before clearing the flag; the
        // separate "login_uid" entry written by setLoginUid is left as it is.
        if (!isLogin) {
            setUserid("0");
        }
        return putBoolearnDate(LOGIN_STATE_CODE, isLogin);
    }

    public boolean setLoginStats(String login_stats) {
        return putStringDate(LOGIN_STATS, login_stats);
    }

    public String getLoginStats() {
        // Defaults to "1" when no status has been saved.
        return getStringDate(LOGIN_STATS, "1");
    }

    public boolean setACid(String ac_id) {
        EpetLog.w("---epet----保存acid--" + ac_id);
        return putStringDate(LOGIN_USER_ACID, ac_id);
    }

    public String getACid() {
        return getStringDate(LOGIN_USER_ACID);
    }

    public boolean setUserid(String userid) {
        EpetLog.w("---epet----保存uid--" + userid);
        // Null or empty ids are stored as "0", so getUserid returns "0" rather than an empty value
        // after a reset.
        if (!TextUtils.isEmpty(userid)) {
            return putStringDate(LOGIN_USER_ID, userid);
        } else {
            return putStringDate(LOGIN_USER_ID, "0");
        }
    }

    public boolean setLoginName(String name) {
        // Null or empty names are stored as the empty string, so null never reaches the store
        // through this setter; setLoginAvatar does the same.
        if (!TextUtils.isEmpty(name)) {
            return putStringDate(USER_NAME, name);
        } else {
            return putStringDate(USER_NAME, "");
        }
    }

    public boolean setLoginAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            return putStringDate(USER_AVATAR, avatar);
        } else {
            return putStringDate(USER_AVATAR, "");
        }
    }


    public String getLoginName() {
        return getStringDate(USER_NAME);
    }

    public String getLoginAvatar() {
        return getStringDate(USER_AVATAR);
    }


    public String getMainPetName() {
        return getStringDate(MAIN_PET_NAME);
    }

    public void setMainPetName(String main_pet_name) {
        putStringDate(MAIN_PET_NAME, main_pet_name);
    }

    public String getMainPetImg() {
        return getStringDate(MAIN_PET_IMG);
    }

    public void setMainPetImg(String main_pet_img) {
        putStringDate(MAIN_PET_IMG, main_pet_img);
    }

    public String getMainPetId() {
        return getStringDate(MAIN_PET_ID);
    }

    public void setMainPetId(String main_pet_id) {
        putStringDate(MAIN_PET_ID, main_pet_id);
    }

    public void setMainPet(JSONObject jsonObject) {
        // A null object is ignored and leaves the previous pet untouched; missing keys are stored
        // as "" because optString returns an empty string for them.
        if (jsonObject != null) {
            putStringDate(MAIN_PET_ID, jsonObject.optString("pet_id"));
            putStringDate(MAIN_PET_NAME, jsonObject.optString("pet_name"));
            putStringDate(MAIN_PET_IMG, jsonObject.optString("pet_img"));
        }
    }


    public boolean setLoginLEvel(int level) {
        return putIntDate(USER_LEVEL, level);
    }

    public int getUserLevel() {
        return getIntDate(USER_LEVEL);
    }

    public boolean setLoginUid(String uid) {
        // Empty input is stored as "0", mirroring setUserid but under the "login_uid" key.
        if (!TextUtils.isEmpty(uid)) {
            return putStringDate(USER_ID, uid);
        } else {
            return putStringDate(USER_ID, "0");
        }
    }

    /**
     * Reads the "userid" key written by setUserid, not the "login_uid" key read by getLoginUid.
     */
    public String getUserid() {
        return getStringDate(LOGIN_USER_ID);
    }

    public String getLoginUid() {
        return getStringDate(USER_ID);
    }

    //同步系统时间
    public void putSys_time(String sys_time) {
        putStringDate("sys_time", sys_time);
    }

    public String getSys_time() {
        return getStringDate("sys_time");
    }

    /**
     * 获取搜索关键词
     *
     * @return
     */
    public String getOrderKeyword() {
        return getStringDate(ORDER_KEYWORD, "");
    }

    public void setOrderKeyword(String order_keyword) {
        putStringDate(ORDER_KEYWORD, order_keyword);
    }

    public String getVersionCDN() {
        return getStringDate(VERSION_CDN, "");
    }

    public void setVersionCDN(String versionCDN) {
        putStringDate(VERSION_CDN, versionCDN);
    }

    public void setCommonType(String TypeS) {
        putStringDate(COMMON_TYPE, TypeS);
    }


    public String getCommonType() {
        return getStringDate(COMMON_TYPE);
    }

    public String getGoodsRecord() {
        return getStringDate(GOODS_RECORD);
    }

    public void PutGoodsRecord(String Gid) {
        // The record is a comma-separated list of ids, newest first; when it is empty the first id
        // is stored as it is.
        String Gids = getGoodsRecord();
        if (TextUtils.isEmpty(Gids)) {
            putStringDate(GOODS_RECORD, Gid);
        } else {
            // Splits the record on ',' through the StringUtil helpers; if they give null, nothing
            // is saved.
            List<String> Lids = StringUtil.FormatList(StringUtil.getcountString(Gids, ','));
            if (Lids != null) {
                // Removes an existing copy so the id moves to the front instead of appearing
                // twice, e.g. record "a,b,c" plus "b" becomes "b,a,c".
                if (Lids.indexOf(Gid) >= 0) {
                    Lids.remove(Lids.indexOf(Gid));
                }
                Lids.add(0, Gid);
                // Caps the list at ten by dropping the oldest entry: eleven ids after the insert
                // lose the one at index 10.
                if (Lids.size() > 10) {
                    Lids.remove(10);
                }
                putStringDate(GOODS_RECORD, StringUtil.getString(StringUtil.FormatString(Lids), ','));
            }
        }

    }


    public void setMainAdData(String temp) {
        putStringDate(MAIN_AD_DATA, temp);
    }

    public String getMainAdData() {
        return getStringDate(MAIN_AD_DATA);
    }

    public void setLife(boolean life) {
        // Saved as an int, 1 for true and 0 for false; isRuning reads it with a default of 0, so
        // nothing saved means not running.
        putIntDate("system_state", life ? 1 : 0);
    }

    public boolean isRuning() {
        return getIntDate("system_state", 0) == 1;
    }
}
