/*
 * Holds update information (app id, latest version as a float, message and a forced-update flag)
 * and compares it with the running version to decide whether an update is needed.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicApplication;

import org.json.JSONObject;

public class EntityVersionInfo
{
    private String appid = "";
    private boolean enforce_update = false;
    /**
     * This is the latest version until JSON supplies one.
     */
    private float version = 3.1f;
    private String version_msg = "";

    public void formatDataByJson(JSONObject jsonobject)
    {
        if (jsonobject != null)
        {
            setAppid(jsonobject.optString("appid"));
            setVersion(jsonobject.optString("version"));
            setVersion_msg(jsonobject.optString("version_msg"));
            // Only 1 forces the update; any other or missing value gives false.
            int i = jsonobject.optInt("enforce_update");
            boolean flag = false;
            if (i == 1)
            {
                flag = true;
            }
            setEnforce_update(flag);
        }
    }

    public String getAppid()
    {
        return appid;
    }

    /**
     * Builds three lines separated by <br/> markup. The version prints as a float, so "3.20" shows
     * as 3.2.
     */
    public String getContent()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("当前版本：").append(BasicApplication.ACCESS_VERSION_NAME).append("<br/>");
        stringbuilder.append("最新版本：").append(getVersion()).append("<br/>");
        stringbuilder.append("更新内容：").append(getVersion_msg()).append("<br/>");
        return stringbuilder.toString();
    }

    public float getVersion()
    {
        return version;
    }

    public String getVersion_msg()
    {
        return version_msg;
    }

    public boolean isEnforce_update()
    {
        return enforce_update;
    }

    public boolean isNeedChange()
    {
        // BasicApplication.ACCESS_VERSION_NAME must parse as a float, or this throws. The
        // comparison is numeric, so "3.10" reads as 3.1 and counts as older than "3.9".
        return Float.parseFloat(BasicApplication.ACCESS_VERSION_NAME) < getVersion();
    }

    public void setAppid(String s)
    {
        appid = s;
    }

    public void setEnforce_update(boolean flag)
    {
        enforce_update = flag;
    }

    public void setVersion(String s)
    {
        // Empty input keeps the previous version; non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(s))
        {
            version = Float.parseFloat(s);
        }
    }

    public void setVersion_msg(String s)
    {
        version_msg = s;
    }
}
