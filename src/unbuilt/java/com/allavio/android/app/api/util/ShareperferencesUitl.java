/*
 * Exposes one named SharedPreferences file, built on BasicShareUtils with the application context,
 * as a lazily created singleton. It offers typed getters and setters for login state, user
 * identity, the selected kind, the search key, the server time, browsing history and cached
 * home-page data. Most methods pass a key constant to the inherited string, int and boolean
 * helpers, some with a default value. setLogoState(false) also resets the user id to "0".
 * PutGoodsRecord keeps a comma-separated list of at most ten ids, newest first.
 */
package com.allavio.android.app.api.util;

import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.basic.BasicShareUtils;
import com.allavio.android.app.base.utils.StringUtil;

import java.util.List;

public class ShareperferencesUitl extends BasicShareUtils {
    // sharepreferences的NAME值
    protected static final String SHAREPREFERNCENSNAME = "EPETMALL_SHAREPREFERENCES";
    public static final String LOGIN_PHONE_NUMBER = "login_phone_number";
    public static final String LOGIN_STATE_CODE = "LOGIN_STATE_CODE";
    public static final String LOGIN_USER_NAME = "LOGINUSERNAME";
    public static final String LOGIN_STATS = "Login_stats";
    public static final String MAIN_AD_DATA="MAIN_AD_DATA";
    public static ShareperferencesUitl shareperferencesUitl;

    public static synchronized ShareperferencesUitl getInstance() {
        if (shareperferencesUitl == null) {
            shareperferencesUitl = new ShareperferencesUitl();
        }
        return shareperferencesUitl;
    }

    public ShareperferencesUitl() {
        // BaseApplication's context must already be available when the first instance is built.
        super(BaseApplication.getMyContext(), SHAREPREFERNCENSNAME);
    }


    public static String LOGIN_LAST_USER_ID="";
    public static final String LOGIN_USER_ID = "userid";
    public static final String USER_ID = "login_uid";
    public static final String GOODS_RECORD = "GOODS_RECORD";
    public static final String USER_NAME = "login_name";
    public static final String USER_AVATAR = "login_avatar";
    public static final String USER_LEVEL = "login_level";
    public final String CURRENT_KIND_NAME = "current_kind_name";
    public final String CURRENT_KIND_PATH = "current_kind_path";
    public final String CURRENT_KIND_ICOS = "current_kind_icos";
    protected final String SEARCH_KEY = "searchkey";
    protected final String COMMON_TYPE = "common_type";

    /**
     * 描述：获取当前类型名称
     */
    public String getCurrentKind() {
        // Falls back to "dog" when no kind is stored, so isDog is true until another kind is
        // saved.
        return getStringDate(CURRENT_KIND_NAME, "dog");
    }
    /**
     * 描述：当前类型的资源路径
     */
    public String getCurrentPath() {
        return getStringDate(CURRENT_KIND_PATH,"skin/default/");
    }
    /**
     * 描述：当前类型的图标
     */
    public int getTabIco()  {
        return getIntDate(CURRENT_KIND_ICOS, R.drawable.ico_main_type_dog);
    }
    /**
     * 描述：判断当前是否为狗
     */
    public boolean isDog(){
     // isDog and isCat compare exactly and case-sensitively. Any other stored kind makes both
     // return false.
     return    getCurrentKind().equals("dog");
    }
    /**
     * 描述：判断当前是否为猫
     */
    public boolean isCat(){
        return    getCurrentKind().equals("cat");
    }
    /**
     * 描述：存储搜索关键字
     */
    public boolean putSearchKey(String SearchKey){
        return putStringDate(SEARCH_KEY, SearchKey);
    }

    /**
     * 描述：获取搜索关键字，为空时返回默认提示
     */
    public String getSearchKey(){
        String searchKey=getStringDate(SEARCH_KEY);
        // TextUtils.isEmpty covers both null and "", and either case returns the placeholder text
        // instead of an empty key.
        if(TextUtils.isEmpty(searchKey)){
            searchKey="搜索宝贝";
        }
        return searchKey;
    }

    /**
     * 描述：设置当前的手机号码
     */
    public boolean setCurrentPhonenumber(String number) {
        return putStringDate(LOGIN_PHONE_NUMBER, number);
    }
    /**
     * 描述：获取当前的手机号
     */
    public String getCurrentPhonenumber(){
        return   getStringDate(LOGIN_PHONE_NUMBER);
    }

    /**
     * 描述：设置当前的用户名称
     */
    public boolean setUserName(String UserName) {
        return putStringDate(LOGIN_USER_NAME, UserName);
    }

    /**
     * 描述：获取当前的登陆用户名称
     */
    public String getUserName() {
        return getStringDate(LOGIN_USER_NAME);
    }

    /**
     * 描述：当前是否登录
     */
    public boolean isLogined(){
        return getBoolearnDate(ShareperferencesUitl.LOGIN_STATE_CODE);
    }
    /**
     * 描述：设置登录状态，退出登录时重置登录ID
     */
    public boolean setLogoState(boolean state){
        // Logging out resets LOGIN_USER_ID to "0" before the flag is stored; logging in leaves the
        // id untouched. The returned value reflects only the write of the flag.
        if(!state){
            setUserid("0");
        }
        return putBoolearnDate(LOGIN_STATE_CODE, state);
    }
    /**
     * 描述：设置登录类型
     */
    public boolean setLoginStats(String type){
        return putStringDate(LOGIN_STATS, type);
    }
    /**
     * 描述：获取登录类型
     */
    public String getLoginStats(){
        return getStringDate(LOGIN_STATS,"1");
    }
    /**
     * 描述：登录ID
     */
    public boolean setUserid(String userid){
        // A null or empty id is stored as "0", so after any call the stored id is never empty.
        return !TextUtils.isEmpty(userid) ? putStringDate(LOGIN_USER_ID, userid) : putStringDate(LOGIN_USER_ID, "0");
    }
    /**
     * 描述：登录用户名称
     */
    public boolean setLoginName(String userName){
        // A null name is stored as "", so the stored value is always a string.
        return !TextUtils.isEmpty(userName) ? putStringDate(USER_NAME, userName) : putStringDate(USER_NAME, "");
    }
    /**
     * 描述：登录用户的头像
     */
    public boolean setLoginAvatar(String avatar){
        return !TextUtils.isEmpty(avatar) ? putStringDate(USER_AVATAR, avatar) : putStringDate(USER_AVATAR, "");
    }
    /**
     * 描述：获取登录用户姓名
     */
    public String getLoginName() {
        return  getStringDate(USER_NAME);
    }
    /**
     * 描述：获取当前登录用户的头像
     */
    public String getLoginAvatar(){
        return getStringDate(USER_AVATAR);
    }

    /**
     * 描述：设置当前的用户等级
     */
    public boolean setLoginLEvel(int level){
        return putIntDate(ShareperferencesUitl.USER_LEVEL, level);
    }
    /**
     * 描述：获取当前的用户登录等级
     */
    public int getUserLevel(){
        int userlevel=  getIntDate(ShareperferencesUitl.USER_LEVEL);
        return userlevel;
    }

    /**
     * 描述：设置登录的用户ID
     */
    public boolean setLoginUid(String uid){
        // Writes USER_ID ("login_uid"), which is a different key from LOGIN_USER_ID ("userid")
        // written by setUserid. The two ids are stored and read independently.
        return !TextUtils.isEmpty(uid) ? putStringDate(USER_ID, uid) : putStringDate(USER_ID, "0");
    }

    /**
     * 描述：获取当前登陆的ID
     */
    public String getUserid() {
        return getStringDate(LOGIN_USER_ID);
    }

    /**
     * 描述：获取登陆用户的ID
     */
    public String getLoginUid() {
        return getStringDate(USER_ID);
    }
    /**
     * 描述：设置服务器时间
     */
    public void putSys_time(String sys_time) {
        putStringDate("sys_time", sys_time);
    }
    /**
     * 描述：获取当前服务器时间
     */
    public String getSys_time() {
        return getStringDate("sys_time");
    }
    /**
     * 描述：设置当前的通用类型
     */
    public void setCommonType(String commonType){
        putStringDate(COMMON_TYPE, commonType);
    }
    /**
     * 描述：获取当前的通用类型
     */
    public String getCommonType(){
        return  getStringDate(COMMON_TYPE);
    }

    /**
     * 描述：获取最近浏览的记录
     */
    public String getGoodsRecord(){
        return  getStringDate(GOODS_RECORD);
    }
    /**
     * 描述：设置最近浏览的记录
     *
     * @param Gid
     */
    public void PutGoodsRecord(String Gid) {
        // Example trace: the stored value is "5,3,8" and Gid is "3". The value splits into [5, 3,
        // 8], the existing 3 is removed, giving [5, 8], and 3 is inserted at the front, giving [3,
        // 5, 8]. That list is joined back into "3,5,8".
        String old_gids = getGoodsRecord();
        if (TextUtils.isEmpty(old_gids)) {
            putStringDate(GOODS_RECORD, Gid);
        } else {
            String[] gids_temp = StringUtil.getcountString(old_gids, ',');
            List<String> gids_list = StringUtil.FormatList(gids_temp);
            // If FormatList yields null, the stored record is left unchanged.
            if (gids_list != null){
                // Removing the first existing occurrence moves a revisited id to the front instead
                // of duplicating it.
                if (gids_list.indexOf(Gid) >= 0){
                    gids_list.remove(gids_list.indexOf(Gid));
                }
                gids_list.add(0, Gid);
                // When an insert brings the list to eleven entries, dropping index 10 removes the
                // oldest one, leaving ten.
                if (gids_list.size() > 10) {
                    gids_list.remove(10);
                }
                putStringDate(GOODS_RECORD, StringUtil.getString(StringUtil.FormatString(gids_list), ','));
            }
        }
    }
    /**
     * 描述：设置首页数据包
     */
    public void setMainAdData(String temp){
        putStringDate(MAIN_AD_DATA, temp);
    }
    /**
     * 描述：获取首页数据包
     */
    public String getMainAdData(){
        return  getStringDate(MAIN_AD_DATA);
    }

    private static final String SYSTEM_LIFE="system_state";
    public  void setLife(boolean isRuning){
        // Stored as the int 1 or 0. isRuning treats any other value, including an unset key, as
        // not running.
        putIntDate(SYSTEM_LIFE, isRuning?1:0);
    }
    public boolean isRuning(){
        return getIntDate(SYSTEM_LIFE, 0) == 1;
    }
}
