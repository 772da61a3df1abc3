/*
 * Parses shopping-cart JSON. JXOrders maps each group object to an OrderInfo and passes its "list"
 * array to JXOrderGoods for the goods rows, while JXSum reads the cart totals into a CarSumInfo.
 * getInstance caches the first instance built, and its context is used by Toast.
 */
package com.allavio.android.app.fragment.manager;

import android.content.Context;
import android.widget.Toast;

import com.allavio.android.app.entity.CarSumInfo;
import com.allavio.android.app.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBuycarManager {
    public static MyBuycarManager instance=null;
    private Context context;
    /**
     * Synchronized lazy creation; the context passed on later calls is ignored.
     */
    public static synchronized MyBuycarManager getInstance(Context context){

        if (instance==null) {
            instance=new MyBuycarManager(context);
        }
        return instance;
    }
    public MyBuycarManager(Context con) {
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
     * 将OrderInfo的最外层信息放入相应的列表中
     */
    public List<OrderInfo> JXOrders(JSONArray jr){
        // A null or empty array returns null rather than an empty list, so callers must check for
        // null.
        if(jr!=null&&jr.length()>0){
            List<OrderInfo> list=new ArrayList<OrderInfo>();
            for(int i=0;i<jr.length();i++)
            {
                OrderInfo orderInfo=new OrderInfo();
                // A group lacking any of "tip", "supid", "ordername" or "list" is logged and
                // dropped entirely.
                try {
                    JSONObject jo=jr.getJSONObject(i);
                    orderInfo.setTip(jo.getString("tip"));
                    orderInfo.setSupid(jo.getString("supid"));
                    orderInfo.setOrdername(jo.getString("ordername"));
            /*下面还需转换列表*/
                    orderInfo.setGoods(JXOrderGoods(jo.getJSONArray("list")));
                    list.add(orderInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return list;
        }
        return null;
    }

    /**
     * 将返回的OrderInfo中的goods信息放入订单的代码
     */
    public List<OrderInfo.orderGoods> JXOrderGoods(JSONArray jr){
        if(jr!=null&&jr.length()>0){
            List<OrderInfo.orderGoods> list=new ArrayList<OrderInfo.orderGoods>();
            for(int i=0;i<jr.length();i++){
                OrderInfo orderInfo=new OrderInfo();
                // orderGoods is an inner class, so each row is created through a new OrderInfo
                // instance.
                OrderInfo.orderGoods orderGoods=orderInfo.new orderGoods();
                // All 13 keys are required; one missing key, such as "photo", drops that item
                // after logging.
                try {
                    JSONObject jo=jr.getJSONObject(i);
                    orderGoods.setPhead(jo.getString("phead"));
                    orderGoods.setBuyNum(jo.getString("buynum"));
                    orderGoods.setBuytype(jo.getString("buytype"));
                    orderGoods.setPrice(jo.getString("price"));
                    orderGoods.setSale_price(jo.getString("sale_price"));
                    orderGoods.setStock(jo.getString("stock"));
                    orderGoods.setSubject(jo.getString("subject"));
                    orderGoods.setDisable_num(jo.getString("disable_num"));
                    orderGoods.setLimmoney(jo.getString("limmoney"));
                    orderGoods.setGid(jo.getString("gid"));
                    orderGoods.setCredits(jo.getString("credits"));
                    orderGoods.setTip(jo.getString("tip"));
                    orderGoods.setPhoto(jo.getString("photo"));
                    list.add(orderGoods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return list;
        }
        return null;
    }

    /**
     * 处理购物车的总和数据
     */
    public CarSumInfo JXSum(JSONObject jr){

        if(jr==null)
            return null;
        CarSumInfo carSumInfo=new CarSumInfo();
        // The four strings are read first and the int last. If "totalnum" is not an int, the
        // string totals are already set and the object is still returned.
        try {
            carSumInfo.setWeight(jr.getString("weight"));
            carSumInfo.setTotalprice(jr.getString("totalprice"));
            carSumInfo.setBuyprice(jr.getString("buyprice"));
            carSumInfo.setLimmoney(jr.getString("limmoney"));
            carSumInfo.setTotalnum(jr.getInt("totalnum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return carSumInfo;
    }
}
