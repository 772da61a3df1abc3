/*
 * Converts an order-detail JSON object into an OrderDetialInfo: amounts, status and consignee
 * fields, then a goods list, a payment-log list and an optional shares block with its own order
 * list. getData is the entry point. It returns null when any required top-level read fails, while
 * the nested list parsers log and skip bad entries. getGoods is the exception and keeps every
 * entry. getInstance caches the first instance built.
 */
package com.allavio.android.app.fragment.manager;

import android.content.Context;
import android.widget.Toast;

import com.allavio.android.app.entity.myepet.OrderDetialInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetialManager {

    public static OrderDetialManager instance=null;
    private Context context;
    public static synchronized OrderDetialManager getInstance(Context context){

        if (instance==null) {
            instance=new OrderDetialManager(context);
        }
        return instance;
    }
    public OrderDetialManager(Context con) {
        this.context = con;
    }

    /**
     * 自定义显示消息类
     * @param tip 消息
     */
    public void Toast(String tip){
        Toast.makeText(this.context,tip,Toast.LENGTH_SHORT).show();
    }

    /**
     * 获得最外层的转化,转化成OrderDetialInfo中的数据
     */
    public OrderDetialInfo getData(JSONObject js){
        OrderDetialInfo orderDetialInfo=null;
        if(js==null)
            return orderDetialInfo;
        orderDetialInfo=new OrderDetialInfo();
        try {

            // Only 1 maps to true; 0, 2 or any other int maps to false.
            orderDetialInfo.setDel(js.getInt("del")==1?true:false);
            orderDetialInfo.setMarkstr(js.getString("markstr"));
            orderDetialInfo.setSummoney(js.getString("summoney"));
            orderDetialInfo.setPayed(js.getString("payed"));
            orderDetialInfo.setFeemoney(js.getString("feemoney"));
            orderDetialInfo.setLeftmoney(js.getString("leftmoney"));
            orderDetialInfo.setYfmoney(js.getString("yfmoney"));
            orderDetialInfo.setStats_name(js.getString("stats_name"));
            orderDetialInfo.setStats(js.getInt("stats"));
            // Going through toString accepts "payoid" as a number or as a numeric string. A
            // non-numeric value throws NumberFormatException, which the JSONException handler
            // below does not catch, so it reaches the caller.
            orderDetialInfo.setPayoid(Integer.parseInt(js.get("payoid").toString()));
            orderDetialInfo.setNeed_pay(js.getString("need_pay"));
            orderDetialInfo.setDgmoney(js.getString("dgmoney"));
            orderDetialInfo.setOid(js.getString("oid"));
            orderDetialInfo.setLimmoney(js.getString("limmoney"));
            orderDetialInfo.setPayed_stats(js.getInt("payed_stats"));
            orderDetialInfo.setYhmoney(js.getString("yhmoney"));
            orderDetialInfo.setGettime(js.getString("gettime"));
            orderDetialInfo.setRealname(js.getString("realname"));
            orderDetialInfo.setPhone(js.getString("phone"));
            orderDetialInfo.setAddress(js.getString("address"));

            orderDetialInfo.setGoods(getGoods(js.getJSONArray("goods")));
            orderDetialInfo.setPaylogs(getPaylogs(js.getJSONArray("paylogs")));

            // "shares" is optional: if it is missing or not an object, the share is set to null
            // without failing the whole order. It is read only after every required field has
            // succeeded.
            try {
                orderDetialInfo.setShare(getOrder(js.getJSONObject("shares")));
            } catch (Exception e) {
                orderDetialInfo.setShare(null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The partly filled object is discarded, so callers get null both for null input and
            // for any required-field failure.
            return null;
        }
        return orderDetialInfo;
    }

    /**
     * 订单中的商品信息
     */
    public List<OrderDetialInfo.good> getGoods(JSONArray ja){
        if(ja==null)
            return null;
        List<OrderDetialInfo.good> list=new ArrayList<OrderDetialInfo.good>();
        for(int i=0;i<ja.length();i++){
            OrderDetialInfo orderDetialInfo=new OrderDetialInfo();
            OrderDetialInfo.good goods=orderDetialInfo.new good();
            // Unlike the other list parsers, each entry is added even when a read fails, so the
            // list length equals the array length. If "photo" is missing, gid, buynum and price
            // are set, but photo, subject and comment_status are not.
            try {
                JSONObject jb=ja.getJSONObject(i);
                goods.setGid(jb.getString("gid"));
                goods.setBuynum(jb.getString("buynum"));
                goods.setPrice(jb.getString("price"));
                goods.setPhoto(jb.getString("photo"));
                goods.setSubject(jb.getString("subject"));
                goods.setComment_status(jb.getString("comment_status"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.add(goods);
        }
        return  list;
    }

    /**
     * 将订单中的paylog信息放入集合中
     */
    public List<OrderDetialInfo.paylog> getPaylogs(JSONArray ja){
        if(ja==null)
            return null;
        List<OrderDetialInfo.paylog> list=new ArrayList<OrderDetialInfo.paylog>();
        for(int i=0;i<ja.length();i++){
            OrderDetialInfo orderDetialInfo=new OrderDetialInfo();
            OrderDetialInfo.paylog paylogs=orderDetialInfo.new paylog();
            try {
                JSONObject jb=ja.getJSONObject(i);
                paylogs.setMsg(jb.getString("msg"));
                // toString accepts "payid" whether it arrives as a number or a string.
                paylogs.setPayid(jb.get("payid").toString());

                list.add(paylogs);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return  list;
    }

    /**
     * 将最外层的Shares数据放入集合中
     */
    public OrderDetialInfo.Share getOrder(JSONObject js){
        if(js==null)
            return null;
        OrderDetialInfo orderDetialInfo=new OrderDetialInfo();
        OrderDetialInfo.Share shares=orderDetialInfo.new Share();
        // If "list" or another key fails, orders is set to null, but fields read before the
        // failure remain and the Share is still returned.
        try {
                shares.setMsg(js.getString("msg"));
                shares.setTotalfee(js.getString("totalfee"));
                shares.setTotalpayed(js.getString("totalpayed"));
                shares.setNeed_pay(js.getString("need_pay"));
                shares.setOrders(getOrders(js.getJSONArray("list")));
        } catch (JSONException e) {
            e.printStackTrace();
            shares.setOrders(null);
        }
        return shares;
    }

    /**
     * 将数据存入订单详情的list
     */
    public List<OrderDetialInfo.shareOrder> getOrders(JSONArray ja){
        if(ja==null)
            return null;
        List<OrderDetialInfo.shareOrder> list=new ArrayList<OrderDetialInfo.shareOrder>();
        for(int i=0;i<ja.length();i++){
            OrderDetialInfo orderDetialInfo=new OrderDetialInfo();
            OrderDetialInfo.shareOrder shareOrders=orderDetialInfo.new shareOrder();
            // An entry missing any of its six keys is logged and skipped.
            try {
                JSONObject jb=ja.getJSONObject(i);
                shareOrders.setOid(jb.getString("oid"));
                shareOrders.setSummoney(jb.getString("summoney"));
                shareOrders.setPayed(jb.getString("payed"));
                shareOrders.setSupid(jb.getString("supid"));
                shareOrders.setNeedpay(jb.getString("needpay"));
                shareOrders.setTip(jb.getString("tip"));
                list.add(shareOrders);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return  list;
    }





}
