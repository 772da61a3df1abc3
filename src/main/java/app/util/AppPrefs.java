/*
 * Keeps the app's persistent settings in one key-value store, opened through BasicShareUtils with
 * the application context and a fixed store name, and shared through a lazily created singleton.
 * Each setter writes one fixed key and the matching getter reads that same key back, so the two
 * key strings must stay identical. Several setters turn empty input into a default: user ids
 * become "0", and avatar and name become "". Login state spans two keys, because
 * saveLoginState(false) resets the stored user id before clearing the flag that isLoggedIn reads.
 * addGoodsRecord uses StringUtils to keep browsed goods ids as one comma-joined string.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicShareUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.json.JSONObject;

public class AppPrefs extends BasicShareUtils {

    public static AppPrefs instance;
    public static String defaultText = "";

    public AppPrefs() {
        super(BasicApplication.getMyContext(), "EPETMALL_SHAREPREFERENCES");
    }

    /**
     * The method is synchronized so two threads hitting it at first use cannot each create an
     * instance; later calls return the cached object.
     */
    public synchronized static AppPrefs getInstance() {
        if(null == instance){
            instance = new AppPrefs();
        }
        return instance;
    }
    public boolean setAcId(String acId){
        LogUtils2.logInfo("---shop----保存acid--"+acId);
        return putStringDate("ac_id",acId);
    }
    public void setLocalDelivery(boolean isAllow){
        putBoolearnDate("localDelivery",isAllow);
    }
    public void setAgreePrivacy(boolean agree){
        putBoolearnDate("agree_privacy",agree);
    }
    public boolean setAppType(int appType){
        return putIntDate("appType",appType);
    }
    public void setCommonType(String commonType){
        putStringDate("common_type",commonType);
    }
    public boolean setLoginPhoneNumber(String phoneNum){
        return putStringDate("login_phone_number",phoneNum);
    }
    public void setSystemState(boolean systemState){
        // The flag is stored as an int, 1 for true and 0 for false, rather than as a boolean.
        putIntDate("system_state",systemState?1:0);
    }
    public boolean setLoginAvatar(String LOGIN_AVATAR) {
        // Null or empty input is written as "", so a null is not passed on to the store.
        if (!TextUtils.isEmpty(LOGIN_AVATAR)) {
            return putStringDate("login_avatar", LOGIN_AVATAR);
        } else {
            return putStringDate("login_avatar", "");
        }
    }
    public boolean setLoginLevel(int LOGIN_LEVEL){
        return putIntDate("login_level",LOGIN_LEVEL);
    }
    public boolean setLoginName(String LOGIN_NAME) {
        if (!TextUtils.isEmpty(LOGIN_NAME)) {
            return putStringDate("login_name", LOGIN_NAME);
        } else {
            return putStringDate("login_name", "");
        }
    }
    public boolean setLoginUid(String LOGIN_UID) {
        if (!TextUtils.isEmpty(LOGIN_UID)) {
            return putStringDate("login_uid", LOGIN_UID);
        } else {
            // An empty uid is stored as "0" rather than "", the same convention saveUserId uses.
            return putStringDate("login_uid", "0");
        }
    }

    public boolean saveLoginState(Context context, boolean isLogin) {
        LogUtils2.logInfo("---shop----保存状态--"+isLogin);
        // On logout the user id is reset to "0" before the flag is cleared, so code reading the id
        // afterwards does not see the previous user.
        if (!isLogin) {
            saveUserId(context, "0");
        }
        return putBoolearnDate("LOGIN_STATE_CODE", isLogin);
    }
    public void setMainAdData(String mainAdData){
        putStringDate("MAIN_AD_DATA",mainAdData);
    }
    public void saveMainPet(JSONObject mainPet){
        // A null pet writes nothing and the earlier pet values stay. Missing fields come back from
        // optString as empty strings and overwrite the stored ones.
        if(mainPet!=null){
            putStringDate("MAIN_PET_ID",mainPet.optString("pet_id"));
            putStringDate("MAIN_PET_NAME",mainPet.optString("pet_name"));
            putStringDate("MAIN_PET_IMG",mainPet.optString("pet_img"));
        }
    }
    /** 首页导航（菜单）原样保存，没有时清空 */
    public void saveNavs(JSONObject navs){
        putStringDate("MAIN_NAVS",navs==null?"":navs.toString());
    }
    public void setMainPetId(String id){
        putStringDate("MAIN_PET_ID",id);
    }
    public void setMainPetImg(String img){
        putStringDate("MAIN_PET_IMG",img);
    }
    public void setMainPetName(String name){
        putStringDate("MAIN_PET_NAME",name);
    }

    public boolean setLoginNickname(String loginNickname) {
        return putStringDate("LOGINNICKNAME", loginNickname);
    }
    public void setOrderKeyword(String orderKeyword){
        putStringDate("order_keyword",orderKeyword);
    }
    public boolean setLoginUsername(String loginUsername) {
        return putStringDate("LOGINUSERNAME", loginUsername);
    }

    /**
     * 此处会检测UID是否为空，如果是空的，则会为其赋值0
     */
    public boolean saveUserId(Context context, String userId) {
        LogUtils2.logInfo("---shop----保存uid--"+userId);
        if (!TextUtils.isEmpty(userId)) {
            // The CrashReport device id follows the user id. An empty id clears it to "" while the
            // stored value becomes "0".
            CrashReport.setDeviceId(context, userId);
            return putStringDate("userid", userId);
        } else {
            CrashReport.setDeviceId(context, "");
            return putStringDate("userid", "0");
        }
    }
    public void setUuid(String uuid){
        putStringDate("uuid",uuid);
    }
    /**
     * Keeps a most-recent-first list of at most ten ids. For example, with "a,b,c" stored and gid
     * "b", b is removed to give [a,c], then inserted at the front, giving "b,a,c".
     */
    public void addGoodsRecord(String gid){
        String records = getGoodsRecord();
        if(TextUtils.isEmpty(records)){
            // For the first record the id is stored alone, with no separator.
            putStringDate("GOODS_RECORD",gid);
        }else{
            String[] arrays = StringUtils.splitChars(records,',');
            List<String> sids = StringUtils.toList(arrays);
            // toList returns null when the split yields no entries, and then nothing is written.
            if(sids!=null){
                if(sids.indexOf(gid)>=0){
                    sids.remove(sids.indexOf(gid));
                }
                sids.add(0,gid);
                // Each call adds at most one id, so removing index 10 is enough to bring an
                // 11-entry list back to ten, dropping the oldest.
                if(sids.size()>10){
                    sids.remove(10);
                }
                String[] newArrays = StringUtils.toArray(sids);
                String newRecords = StringUtils.joinArray(newArrays,',');
                putStringDate("GOODS_RECORD", newRecords);
            }
        }
    }
    public String getAcId(){
        return getStringDate("ac_id");
    }
    public boolean isLocalDelivery(){
        return getBoolearnDate("localDelivery",false);
    }
    public boolean isAgreePrivacy(){
        return getBoolearnDate("agree_privacy",false);
    }
    public String getCommonType(){
        return getStringDate("common_type");
    }
    public String getCurrentKindName(){
        // Falls back to "dog" when no kind is stored, so isDogKind is true and isCatKind false
        // until a kind name is saved.
        return getStringDate("current_kind_name","dog");
    }
    public String getCurrentKindPath(){
        return getStringDate("current_kind_path","skin/default/");
    }
    public boolean isCatKind(){
        return getCurrentKindName().equals("cat");
    }
    public boolean isDogKind(){
        return getCurrentKindName().equals("dog");
    }
    public String getLoginPhoneNumber(){
        return getStringDate("login_phone_number");
    }


    public String getGoodsRecord(){
        return getStringDate("GOODS_RECORD");
    }
    public String getLoginAvatar(){
        return getStringDate("login_avatar");
    }
    public String getLoginName(){
        return getStringDate("login_name");
    }
    public String getLoginStats(){
        // Falls back to "1" when the key holds no value.
        return getStringDate("Login_stats","1");
    }
    public String getLoginUid(){
        return getStringDate("login_uid");
    }
    public String getMainPetId(){
        return getStringDate("MAIN_PET_ID");
    }
    public String getMainPetImg(){
        return getStringDate("MAIN_PET_IMG");
    }
    public String getMainPetName(){
        return getStringDate("MAIN_PET_NAME");
    }
    public String getOrderKeyword(){
        return getStringDate("order_keyword","");
    }
    public String getSearchKey() {
        String searchKey = getStringDate("searchkey");
        // An empty stored key is replaced by a fixed placeholder hint, so callers always get
        // non-empty text.
        if (TextUtils.isEmpty(searchKey)) {
            return "搜索宝贝";
        }
        return searchKey;
    }
    public int getLoginLevel(){
        return getIntDate("login_level");
    }
    public String getLoginUsername(){
        return getStringDate("LOGINUSERNAME");
    }
    public String getUserId() {
        return getStringDate("userid");
    }
    public String getUuid(){
        return getStringDate("uuid");
    }
    public boolean isLoggedIn() {
        return getBoolearnDate("LOGIN_STATE_CODE");
    }

}
