/*
 * Holds the home-page state in one lazily created singleton: cart count, unread message count,
 * version details, an ad target, a download link and the pet-kind list. setInfo fills all of it
 * from one server JSON object. It hands the list to EntityPetList, the CDN settings to
 * CdnUrlManager and the start ad to AppPrefs. Cart count changes are posted on the Otto bus so
 * listeners can refresh; other fields are read through getters or the public fields.
 */
package com.allavio.android.app.base.manager;

import android.text.TextUtils;
import android.widget.ImageView;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityMainKindInfo;
import com.allavio.android.app.base.entity.EntityPetList;
import com.allavio.android.app.base.entity.EntityVersionInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import app.util.AppPrefs;
import app.util.CdnUrlManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页全局管理类
 */
public class MainManager extends  BasicManager {

    public static MainManager instance = null;

    /**
     * Static, so it holds the start_adv value from the latest setInfo call, including an empty
     * string when the key is absent.
     */
    public static String startAdv = "";
    protected final EntityPetList entityPetList = new EntityPetList();

    public static synchronized MainManager getInstance() {
        if (instance == null) {
            instance = new MainManager();
        }
        return instance;
    }

    private String download_url = "";

    /**
     * 首页选中项的Tag
     */
    public final String MainTabTags[] = {"index", "type", "kind", "cart", "epet"};

    /**
     * 记录购物车的数量
     */
    public int BUY_CAR_NUM = 0;
    /**
     * 记录消息的数量
     */
    public int message_new_number = 0;

    public ImageView  imgKind ;

    public EntityVersionInfo versionInfo;
    public EntityAdvInfo target;

    public void ClearMessage()
    {
        message_new_number = 0;
    }
    /**
     * Reports zero or any negative value as 0.
     */
    public int getCarNum() {
        if(BUY_CAR_NUM <= 0)
            return 0;
        return BUY_CAR_NUM;
    }
    public String getDisCarnum()
    {
        // Caps the badge text: 150 gives "99", 42 gives "42", and a count of zero or less gives
        // "0".
        return BUY_CAR_NUM > 99 ? "99" :  String.valueOf(getCarNum());
    }
    public String getDownload_url() {
        return download_url;
    }

    public EntityPetList getEntityPetList() {
        return entityPetList;
    }

    @Override
    public List<EntityMainKindInfo> getInfos() {
        return entityPetList.getInfos();
    }

    public int getMessage_new_number() {
        return message_new_number;
    }

    @Override
    public int getSize() {
        return entityPetList.getSize();
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public EntityVersionInfo getVersionInfo() {
        return versionInfo;
    }

    @Override
    public boolean isHasInfos() {
        return entityPetList.isHasInfos();
    }
    public boolean isHasNewsmsg() {return message_new_number >0 ;}
    /**
     * 设置购物车数量
     */
    public void setCarnum( int num) {

        // Negative counts are clamped to 0 before storing.
        if (num >= 0) {
            BUY_CAR_NUM = num;
        }else
            BUY_CAR_NUM = 0;
        // Posted on every call, even when the count is unchanged, so each setInfo with a non-null
        // object triggers one refresh event.
        BusProvider.getInstance().post(new MainChanedListener(2));
    }
    @Override
    public void setInfo(JSONObject jsonObject) {
        // The superclass receives the object before the null check, so it also sees null input.
        super.setInfo(jsonObject);
        if(jsonObject == null){
            return;
        }
        startAdv=jsonObject.optString("start_adv");
        // Preferences are written only for a non-empty value, so a response without start_adv
        // keeps the previously saved ad data.
        if(!TextUtils.isEmpty(startAdv)){
            AppPrefs.getInstance().setMainAdData(startAdv);
        }
        // optInt yields 0 for a missing key, so a response without num resets the cart count to 0;
        // msg_num behaves the same way.
        setCarnum(jsonObject.optInt("num"));
        setNewsMsgnum(jsonObject.optInt("msg_num"));
        entityPetList.FormatByJSON(jsonObject);
        if (jsonObject.has("cdn_configs")) {
            JSONArray cdnConfigs = jsonObject.optJSONArray("cdn_configs");
            CdnUrlManager.getInstance().loadCdnConfig(cdnConfigs);
        }
        // versionInfo and target are updated in place, and only when their keys are present; the
        // constructor creates both, so they start non-null.
        if(versionInfo != null && jsonObject.has("version_info")){
            versionInfo.formatDataByJson(jsonObject.optJSONObject("version_info"));
        }
        if(target !=null && jsonObject.has("target")){
            target.FormatByJSON(jsonObject.optJSONObject("target"));
        }
        // download_url keeps its previous value when the key is missing.
        if (jsonObject.has("download_url")) {
            download_url = jsonObject.optString("download_url");
        }


    }
    public void setNewsMsgnum( int num) {
        // Stored as given, without the clamping that setCarnum applies.
        message_new_number = num;
    }
    @Override
    public void onDestory() {
    }
    /**
     * Private, so instances come only from getInstance.
     */
    private MainManager() {
        BUY_CAR_NUM = 0;
        versionInfo=new EntityVersionInfo();
        target=new EntityAdvInfo();
    }


}
