/*
 * Maps a promotion's buy-mode string to the fragment that shows it, and parses promotion-list JSON
 * into EntitySalesInfo items. IntentActive compares buymode against the four BUY_MODE constants,
 * builds the matching fragment, passes it atid and asks FragmentManagers to switch to it under a
 * tag. A null or unmatched buymode does nothing. getInstance caches the first instance built.
 */
package com.allavio.android.app.fragment.manager;

import android.content.Context;
import android.widget.Toast;

import com.allavio.android.app.FragmentManagers;
import com.allavio.android.app.entity.sales.EntitySalesInfo;
import com.allavio.android.app.fragment.sales.FragmentSaleJTMS;
import com.allavio.android.app.fragment.sales.FragmentSaleJTMZ;
import com.allavio.android.app.fragment.sales.FragmentSaleMAKE;
import com.allavio.android.app.fragment.sales.FragmentSaleMXSY;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesActiveManager {
    /**
     * These values must equal the "buymode" strings read from JSON exactly, because matching uses
     * case-sensitive equals.
     */
    public static final String BUY_MODE_JTMS="multi_dis";
    public static final String BUY_MODE_JTMZ="multi_send";
    public static final String BUY_MODE_MXSY="maxbuy_send";
    public static final String BUY_MODE_PACK="package";
    public static SalesActiveManager instance = null;
    private Context context;

    public static synchronized SalesActiveManager getInstance(Context con) {

        if (instance == null) {
            instance = new SalesActiveManager(con);
        }
        return instance;
    }

    public SalesActiveManager(Context con) {
        this.context = con;
    }

    /**
     * 自定义显示消息类
     *
     * @param tip 消息
     */
    public void Toast(String tip) {
        Toast.makeText(this.context, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 根据相关的促销方式，跳入相应的tag中
     * @param buymode 根据当前的参加信息的buymode进行显示
     * @param fragmentManagers 具体的片段控制角色,用于进行页面切换
     * @param atid 临时参数，接入FragmentSaleJTMS参数
     */
    public  void IntentActive(String buymode,FragmentManagers fragmentManagers, String atid){
        // Calling equals on the constant means a null buymode just fails every test instead of
        // throwing.
        if(BUY_MODE_JTMS.equals(buymode))
        {
            FragmentSaleJTMS FragmentSaleJTMS=new FragmentSaleJTMS();
            FragmentSaleJTMS.setAtid(atid);
            fragmentManagers.IntentFragment(FragmentSaleJTMS, "saleJTMS");
        }else if(BUY_MODE_JTMZ.equals(buymode))
        {
            FragmentSaleJTMZ fragmentSaleJTMZ=new FragmentSaleJTMZ();
            fragmentSaleJTMZ.setAtid(atid);
            fragmentManagers.IntentFragment(fragmentSaleJTMZ, "saleJTMZ");
        }else if(BUY_MODE_MXSY.equals(buymode)){
            FragmentSaleMXSY fragmentSaleMXSY=new FragmentSaleMXSY();
            fragmentSaleMXSY.setAtid(atid);
            fragmentManagers.IntentFragment(fragmentSaleMXSY, "saleJTMZ");
        }else if(BUY_MODE_PACK.equals(buymode)){
            FragmentSaleMAKE fragmentMake=new FragmentSaleMAKE();
            fragmentMake.setAtid(atid);
            fragmentManagers.IntentFragment(fragmentMake, "salemake");
        }
    }

    /**
     * 将返回的salesInfo中的商品信息数据放入具体的列表中,返回相应的具体内容
     */
    public List<EntitySalesInfo> JXSales(JSONArray jr){
        // jr.length() is never below zero, so only a null array yields null; an empty array gives
        // an empty list.
        if(jr==null||jr.length()<0)
            return null;
        List<EntitySalesInfo> list=new ArrayList<EntitySalesInfo>();

        for(int i=0;i<jr.length();i++){
            EntitySalesInfo entitySalesInfo=new EntitySalesInfo();
            // An entry missing any key is logged and skipped.
            try {
                JSONObject jo=jr.getJSONObject(i);
                entitySalesInfo.setTitle(jo.getString("title"));
                entitySalesInfo.setSrc(jo.getString("src"));
                entitySalesInfo.setTime(jo.getString("time"));
                // atid is kept as a string: a numeric 12 becomes "12", ready for IntentActive's
                // String parameter.
                entitySalesInfo.setAtid(jo.get("atid").toString());
                entitySalesInfo.setBuymode(jo.getString("buymode"));
                list.add(entitySalesInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
