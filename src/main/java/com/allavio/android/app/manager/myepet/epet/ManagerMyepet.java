/*
 * Keeps one lazily created shared instance that holds the personal-center state parsed from a
 * server JSON response. setInfo fills the header entity, menu list, sign-in advert and service
 * phone from the response. initMenus or notifyData then rebuilds itemInfos as the header followed
 * by the recognised menus, so setInfo must run before a rebuild for any menu to appear. Sign-in
 * availability combines the parsed center info with a local flag that setSigned sets and
 * notifyData clears on logout.
 */
package com.allavio.android.app.manager.myepet.epet;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.index.EntityIndexPhone;
import com.allavio.android.app.entity.myepet.EntityCenterInfo;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinCatch;
import com.allavio.android.app.entity.myepet.main.MyepetMainHeaderInfo;
import com.allavio.android.app.entity.myepet.main.MyepetMainTypeListInfo;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.ServiceChatManager;

public class ManagerMyepet
{
    public static ManagerMyepet instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; every later call
     * returns the same object.
     */
    public static synchronized ManagerMyepet getInstance()
    {
        if (null == instance)
        {
            instance = new ManagerMyepet();
        }
        return instance;
    }

    private final int item_size = 10;

    /**
     * @return the item_size
     */
    public int getSize()
    {
        return item_size;
    }

    /**
     * Display rows in order, with headerInfo first and then the menu entries; initMenus clears and
     * refills it, and getInfos returns this same live list.
     */
    private final ArrayList<BasicEntity> itemInfos = new ArrayList<BasicEntity>();

    /**
     * 个人信息
     *
     */
    private final EntityCenterInfo entityCenterInfo = new EntityCenterInfo();

    /**
     * @return the itemInfos
     */
    public ArrayList<BasicEntity> getInfos()
    {
        return this.itemInfos;
    }

    public boolean isHasInfos()
    {
        return this.item_size > 0;
    }

    public boolean isBindEmial()
    {
        return headerInfo.isBindEmail();
    }

    public boolean isBindPhone()
    {
        return headerInfo.isBindPhone();
    }

    /**
     * @return the email
     */
    public String getEmail()
    {
        return headerInfo.getEmail();
    }

    public String getPhone()
    {
        return headerInfo.getBdmobilephone();
    }

    public void setBindphone(String phone)
    {
        this.headerInfo.setBdmobilephone(phone);
    }

    /**
     * 头部获取信息
     *
     */
    private final MyepetMainHeaderInfo headerInfo = new MyepetMainHeaderInfo();

    /**
     * Filled by setInfo only when the response has a service_info key, otherwise by setPhoneInfo;
     * in all other cases it keeps its earlier contents.
     */
    public final EntityIndexPhone indexPhone = new EntityIndexPhone();

    /**
     * 当前menus
     */
    private final List<MyepetMainTypeListInfo> typeListInfos = new ArrayList<MyepetMainTypeListInfo>();

    private final EntityAdvInfo signInfo = new EntityAdvInfo();

    /**
     * 好友基金的引导信息
     */
    private final EntityEpetJijinCatch epetJijinCatch = new EntityEpetJijinCatch();

    public EntityEpetJijinCatch getEpetJijinCatch()
    {
        return epetJijinCatch;
    }

    /**
     * @return the signInfo
     */
    public EntityAdvInfo getSignInfo()
    {
        return signInfo;
    }

    /**
     * Each menu whose type string is "0" to "5" gets a row item type, mapping 0, 1, 2, 3, 4, 5 to
     * 11, 12, 13, 19, 15, 20, and is appended after the header; any other type, null included, is
     * left out. For example, menus of types "1", "7", "3" give the header, then item 12, then item
     * 19.
     */
    public void initMenus(Context ctx)
    {
        itemInfos.clear();
        itemInfos.add(headerInfo);
        String type;
        if (typeListInfos.size() > 0)
        {
            for (int i = 0; i < typeListInfos.size(); i++)
            {
                type = typeListInfos.get(i).getType();
                if ("0".equals(type))
                {
                    typeListInfos.get(i).setItemType(11);
                    itemInfos.add(typeListInfos.get(i));
                } else if ("1".equals(type))
                {
                    typeListInfos.get(i).setItemType(12);
                    itemInfos.add(typeListInfos.get(i));
                } else if ("2".equals(type))
                {
                    typeListInfos.get(i).setItemType(13);
                    itemInfos.add(typeListInfos.get(i));
                } else if ("3".equals(type))
                {
                    typeListInfos.get(i).setItemType(19);
                    itemInfos.add(typeListInfos.get(i));
                } else if ("4".equals(type))
                {
                    typeListInfos.get(i).setItemType(15);
                    itemInfos.add(typeListInfos.get(i));
                } else if ("5".equals(type))
                {
                    typeListInfos.get(i).setItemType(20);
                    itemInfos.add(typeListInfos.get(i));
                }

            }
        }

    }

    /**
     * @return the entityCenterInfo
     */
    public EntityCenterInfo getInfo()
    {
        return entityCenterInfo;
    }

    private void setTypeListInfos(JSONArray infos)
    {
        this.typeListInfos.clear();
        // Replaces the menus wholesale: fastjson turns the array's text back into typed menu
        // objects.
        List<MyepetMainTypeListInfo> tempmenus = JSON.parseArray(
                infos.toString(), MyepetMainTypeListInfo.class);
        this.typeListInfos.addAll(tempmenus);
    }

    /**
     * 设置个人用户信息
     *
     * @param jsonObject
     */
    private void setUserInfo(JSONObject jsonObject)
    {
        // optString and optInt return an empty string and 0 for a missing key, so absent fields
        // overwrite earlier values instead of keeping them.
        this.headerInfo.setAvatar(jsonObject.optString("avatar"));
        this.headerInfo.setUsername(jsonObject.optString("username"));
        this.headerInfo.setGrouptitle(jsonObject.optString("grouptitle"));
        this.headerInfo.setGroup_icon(jsonObject.optString("group_icon"));
        this.headerInfo.setTop_img(jsonObject.optString("top_img"));
        this.headerInfo.setPettype(jsonObject.optString("pettype"));
        // The vip and plus setters receive the whole user object rather than one value.
        this.headerInfo.setVip(jsonObject);
        this.headerInfo.setPlus(jsonObject);
        this.headerInfo.setUnred_msg(jsonObject.optInt("unred_msg"));
        this.headerInfo.setShow_sign(jsonObject.optInt("show_sign"));
        this.headerInfo.setSigned(jsonObject.optInt("signed"));
        this.headerInfo.setBdmobilephone(jsonObject.optString("bdmobilephone"));
        this.headerInfo.setEmail(jsonObject.optString("email"));
        // The login state comes from saved preferences, not from the response.
        this.headerInfo.setLogined(AppPrefs.getInstance().isLoggedIn());
        // Publishes the parsed pet type to AppConfig.
        AppConfig.setPetType(this.headerInfo.getPettype());
    }

    public void notifyData(Context ctx)
    {
        // Refreshes the header's login flag, and on logout drops the local signed flag so that a
        // later login can sign again, before the rows are rebuilt.
        this.headerInfo.setLogined(AppPrefs.getInstance().isLoggedIn());
        if (!AppPrefs.getInstance().isLoggedIn())
        {
            http_qiandao = false;
        }
        initMenus(ctx);
    }

    /**
     * Set by setSigned, cleared by notifyData while logged out, and read by isCanSign.
     */
    protected boolean http_qiandao = false;

    public void setSigned()
    {
        http_qiandao = true;
    }

    public boolean isCanSign()
    {
        // True only when the center info allows signing and setSigned has not been called since
        // the last logout reset.
        return entityCenterInfo.isCanSign() && (http_qiandao == false);
    }

    public int signed()
    {
        return this.headerInfo.getSigned();
    }

    public int showSign()
    {
        return this.headerInfo.getShow_sign();
    }

    public void setIsShowSign()
    {
        // Zeroes the stored show_sign, so later showSign calls return 0.
        this.headerInfo.setShow_sign(0);
    }

    private int login_status = 0;

    /**
     * @return the login_status
     */
    public int getLogin_status()
    {
        return login_status;
    }

    public boolean isLogine()
    {
        // Any nonzero status counts as logged in; the default 0 does not.
        return getLogin_status() != 0;
    }

    /**
     * @param login_status the login_status to set
     */
    public void setLogin_status(int login_status)
    {
        this.login_status = login_status;
    }

    /**
     * 设置我的信息
     *
     * @param jsonObject
     */
    public final void setInfo(JSONObject jsonObject)
    {
        // A null response changes nothing. Otherwise status, userinfo, list, sign_pam and the
        // optional service_info are applied in that order, and the full object also goes to
        // ServiceChatManager.
        if (jsonObject != null)
        {
            setLogin_status(jsonObject.optInt("login_status"));
            setUserInfo(jsonObject.optJSONObject("userinfo"));
            setTypeListInfos(jsonObject.optJSONArray("list"));
            this.signInfo.FormatByJSON(jsonObject.optJSONObject("sign_pam"));

            if (jsonObject.has("service_info"))
            {
                this.indexPhone.FormatByJSON(jsonObject.optJSONObject("service_info"));
            }
            // 记录customInfo信息
            ServiceChatManager.getInstance(BaseApplication.getMyContext())
                    .updateServiceInfo(jsonObject);
        }
    }

    public final void setPhoneInfo(JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            this.indexPhone.FormatByJSON(jsonObject);
        }
    }

}
