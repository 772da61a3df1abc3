/*
 * Turns an order-confirmation JSON object into an OrderMsgInfo with its list of amount rows, and
 * records a posted order's message, a posted flag and its id in shared preferences. getOrderInfo
 * reads the flat string fields and hands the "amounts" array to getAmounts. getInstance keeps the
 * first instance it builds in a static field, so the context given on that first call is the one
 * used for preferences and toasts afterwards.
 */
package com.allavio.android.app.fragment.manager;

import android.content.Context;
import android.widget.Toast;

import com.allavio.android.app.entity.OrderMsgInfo;
import com.allavio.android.app.util.ShareperferencesUitl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
  将订单的信息进行处理
 */
public class EditOrderManager {

    public static EditOrderManager instance=null;
    private ShareperferencesUitl shareperferencesUitl;
    private Context context;
    /**
     * Synchronized so that two threads making the first call cannot both build an instance; once
     * one exists, the context argument is ignored.
     */
    public static synchronized EditOrderManager getInstance(Context context){

        if (instance==null) {
            instance=new EditOrderManager(context);
        }
        return instance;
    }

    public EditOrderManager(Context context) {
        shareperferencesUitl = ShareperferencesUitl.getInstance(context);
        this.context = context;
    }

    public void Toast(String tip) {
        Toast.makeText(this.context, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 存储订单相关信息
     * @param msg 存储订单说明信息
     * @param oid 存储订单oid
     */
    public void SaveMsg(String msg, String oid){
        // The message, a true "ispostorder" flag and the order id are written as three separate
        // preference keys.
        shareperferencesUitl.PutStringDate("postordermsg",msg);
        shareperferencesUitl.PutboolearnDate("ispostorder", true);
        shareperferencesUitl.PutStringDate("postorderid", oid);
    }

    /**
     * 处理主订单
     */
    public OrderMsgInfo getOrderInfo(JSONObject jo){
        if(jo==null)
            return null;
        OrderMsgInfo orderMsgInfo=new OrderMsgInfo();
        // A missing key or a wrong type throws JSONException, which stops all reads that follow.
        // The partly filled object is still returned, not null: if "msg" is absent, the address
        // and pay fields are set but msg and amounts are not.
        try {
            orderMsgInfo.setAddress_lock(jo.getString("address_lock"));
            orderMsgInfo.setAddress(jo.getString("address"));
            orderMsgInfo.setPaysend_lock(jo.getString("paysend_lock"));
            orderMsgInfo.setPaysend(jo.getString("paysend"));
            orderMsgInfo.setPaydetail(jo.getString("paydetail"));
            orderMsgInfo.setLeft_pay_amount(jo.getString("left_pay_amount"));
            orderMsgInfo.setLeftmoney(jo.getString("leftmoney"));
            orderMsgInfo.setMsg(jo.getString("msg"));
            // getAmounts returns null for an empty array, so amountsInfos can be null even when
            // every read succeeds.
            orderMsgInfo.setAmountsInfos(getAmounts(jo.getJSONArray("amounts")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderMsgInfo;
    }

    public List<OrderMsgInfo.AmountsInfo> getAmounts(JSONArray ja){
        // A null or zero-length array yields null rather than an empty list.
        if(ja==null||ja.length()<=0)
            return null;
        List<OrderMsgInfo.AmountsInfo> list=new ArrayList<OrderMsgInfo.AmountsInfo>();
        for(int i=0;i<ja.length();i++){
            OrderMsgInfo orderMsgInfo=new OrderMsgInfo();
            // AmountsInfo is an inner class, so each row needs an OrderMsgInfo instance to create
            // it.
            OrderMsgInfo.AmountsInfo amountsInfo=orderMsgInfo.new AmountsInfo();
            // A malformed entry is logged and skipped: three entries where the second lacks "unit"
            // give a list of two.
            try {
                JSONObject jb=ja.getJSONObject(i);
                amountsInfo.setCol(jb.getString("col"));
                amountsInfo.setName(jb.getString("name"));
                amountsInfo.setUnit(jb.getString("unit"));
                amountsInfo.setValue(jb.getString("value"));
                list.add(amountsInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

}
