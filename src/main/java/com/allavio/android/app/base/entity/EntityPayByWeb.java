/*
 * Carries the fields of a web payment request (order id, amount due, single-pay flag, pay type and
 * params) read from JSON, and tells order payments apart by the order id. The site and mode fields
 * are set only through setters.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class EntityPayByWeb
{
    /**
     * Every field starts empty. JSON parsing fills five of them using optString, which yields an
     * empty string for a missing key.
     */
    private String epet_site = "";
    private String mode = "";
    private String need_pay = "";
    private String oid = "";
    private String params = "";
    private String paytype = "";
    private String singlepay = "";

    public EntityPayByWeb(JSONObject jsonobject)
    {
        formatToEntityByJson(jsonobject);
    }

    public void formatToEntityByJson(JSONObject jsonobject)
    {
        if (jsonobject != null)
        {
            setOid(jsonobject.optString("oid"));
            setNeed_pay(jsonobject.optString("need_pay"));
            setSinglepay(jsonobject.optString("singlepay"));
            setPaytype(jsonobject.optString("paytype"));
            setParams(jsonobject.optString("params"));
        }
    }

    public String getEpet_site()
    {
        return epet_site;
    }

    public String getMode()
    {
        return mode;
    }

    public String getNeed_pay()
    {
        return need_pay;
    }

    public String getOid()
    {
        return oid;
    }

    public String getParams()
    {
        return params;
    }

    public String getPaytype()
    {
        return paytype;
    }

    public String getSinglepay()
    {
        return singlepay;
    }

    /**
     * True only for a non-empty id other than "0": "12345" gives true, while "" or "0" gives
     * false.
     */
    public boolean isOrderPay()
    {
        return !TextUtils.isEmpty(oid) && !"0".equals(oid);
    }

    public void setEpet_site(String s)
    {
        epet_site = s;
    }

    public void setMode(String s)
    {
        mode = s;
    }

    public void setNeed_pay(String s)
    {
        need_pay = s;
    }

    public void setOid(String s)
    {
        oid = s;
    }

    public void setParams(String s)
    {
        params = s;
    }

    public void setPaytype(String s)
    {
        paytype = s;
    }

    public void setSinglepay(String s)
    {
        singlepay = s;
    }

    public String toString()
    {
        // Produces a brace-wrapped list of key:value pairs without quotes, so the result is not
        // JSON text; site and mode are left out.
        return (new StringBuilder()).append("{oid:").append(oid).append(",need_pay:").append(need_pay).append(",singlepay:").append(singlepay).append(",paytype:").append(paytype).append(",params:").append(params).append("}").toString();
    }
}
