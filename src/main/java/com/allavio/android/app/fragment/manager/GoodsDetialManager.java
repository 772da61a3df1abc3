/*
 * Builds a GoodsDetailInfo for a product detail page from a JSON object. It reads the base fields
 * first, then spec formats with their nested options, photo URLs and promotion entries, each
 * parsed by its own method into a list of inner-class items. getUrls later flattens the stored
 * photo list into plain URL strings for a pager. getInstance caches the first instance in a static
 * field, and that instance's context is used for the error toast.
 */
package com.allavio.android.app.fragment.manager;

import android.content.Context;
import android.widget.Toast;

import com.allavio.android.app.entity.GoodsDetailInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现商品详情中所需要的操作
 */
public class GoodsDetialManager {
    public static GoodsDetialManager instance=null;
    private Context context;
    public static final int GOODS_RESOUCE_NOMAL=0;//普通商品
    public static final int CLEAR_PORT_GOODS=1;//清仓商品
    public static final int SALES_GOODS=2;
    public static synchronized GoodsDetialManager getInstance(Context con){

        if (instance==null) {
            instance=new GoodsDetialManager(con);
        }
        return instance;
    }
    public GoodsDetialManager(Context con){
        this.context=con;
    }
    /**
     * 消息提醒
     * @param msg 消息提醒内容
     */
    private void Toast(String msg){
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     *  获得商品详情信息，并且放入对象
     * @param jo 端详详情信息返回的明细
     */
    public GoodsDetailInfo getDetail(JSONObject jo){
        if(jo==null){
            return null;
        }
        GoodsDetailInfo goodsDetailInfo=new GoodsDetailInfo();
        // Fields are read in order. A JSONException at any key stops parsing there, shows a toast
        // and still returns the partly filled object. For example, a missing "cxmsg" leaves the
        // actives unset and also skips withbuy_randomnum, because its read comes later.
        try {
            //返回的商品的基础信息
            goodsDetailInfo.setGid(jo.getInt("gid"));
            goodsDetailInfo.setSubject(jo.getString("subject"));
            goodsDetailInfo.setSale_price(jo.getString("sale_price"));
            goodsDetailInfo.setMarket_price(jo.getString("market_price"));
            goodsDetailInfo.setReplys(jo.getInt("replys"));
            goodsDetailInfo.setAsks(jo.getInt("asks"));
            goodsDetailInfo.setAvgpoint(jo.getString("avgpoint"));
            goodsDetailInfo.setSold(jo.getInt("sold"));
            goodsDetailInfo.setSend_emoney(jo.getInt("send_emoney"));
            goodsDetailInfo.setWithbuy_wtid(jo.getInt("withbuy_wtid"));
            //设置规格信息
            goodsDetailInfo.setFormats(getFormats(jo.getJSONArray("formats")));

            //设置图片列表
            goodsDetailInfo.setPhotos(getPhotos(jo.getJSONArray("photos")));

            //将参加的列表参加
            goodsDetailInfo.setActives(JXActives(jo.getJSONArray("cxmsg")));


            // withbuy_randomnum is optional. Any exception, including a missing key, stores 0 and
            // does not trigger the toast. It runs only after every required field has been read.
            try {
                goodsDetailInfo.setWithbuy_randomnum(jo.getInt("withbuy_randomnum"));
            } catch (Exception ex) {
                goodsDetailInfo.setWithbuy_randomnum(0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Toast.makeText needs a thread with a Looper, so this error path expects getDetail to
            // run on such a thread.
            Toast("商品详情页数据出现异常,请反馈！");
        }
        return goodsDetailInfo;
    }



    /**
     * 处理规格列表
     * @return 返回对应的规格List
     */
    public List<GoodsDetailInfo.formats> getFormats(JSONArray ja){
        // Unlike getAmounts in EditOrderManager, an empty array gives an empty list here; only
        // null gives null.
        if(ja==null)
            return null;
        List<GoodsDetailInfo.formats> list=new ArrayList<GoodsDetailInfo.formats>();
        for (int i=0;i<ja.length();i++){
            GoodsDetailInfo goodsDetailInfo=new GoodsDetailInfo();
            GoodsDetailInfo.formats formats=goodsDetailInfo.new formats();

            // A bad entry is logged and skipped. A format whose "option" key is missing or not an
            // array is dropped entirely, name included.
            try
            {
                JSONObject jo=ja.getJSONObject(i);
                formats.setName(jo.getString("name"));
                formats.setOptions(getOptions(jo.getJSONArray("option")));
                list.add(formats);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 处理类型的节点信息数据
     */
    public List<GoodsDetailInfo.option> getOptions(JSONArray ja){
        if(ja==null)
            return null;
        List<GoodsDetailInfo.option> list=new ArrayList<GoodsDetailInfo.option>();
        for (int i=0;i<ja.length();i++){
            GoodsDetailInfo goodsDetailInfo=new GoodsDetailInfo();
            GoodsDetailInfo.option option=goodsDetailInfo.new option();

            try
            {
                JSONObject jo=ja.getJSONObject(i);
                // gid is read as an int, so an option whose gid cannot be read as one is dropped.
                option.setGid(jo.getInt("gid"));
                option.setName(jo.getString("name"));
                list.add(option);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 将照片信息处理成相应的对象
     */
    public List<GoodsDetailInfo.photo> getPhotos(JSONArray ja){
        if(ja==null)
            return null;
        List<GoodsDetailInfo.photo> list=new ArrayList<GoodsDetailInfo.photo>();
        for (int i=0;i<ja.length();i++){
            GoodsDetailInfo goodsDetailInfo=new GoodsDetailInfo();
            GoodsDetailInfo.photo photos=goodsDetailInfo.new photo();

            try
            {
                // The "photos" array holds plain strings; each one is wrapped in its own photo
                // object.
                photos.setUrls(ja.getString(i));
                list.add(photos);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 获取ViewPage中的照片信息
     */

    public ArrayList<String> getUrls(GoodsDetailInfo goodsDetailInfo){
        ArrayList<String> list=new ArrayList<String>();
        list.clear();
        // The loop dereferences getPhotos(), so the caller needs the photo list set. getDetail
        // sets it only when parsing reaches the "photos" key and that value is an array.
        List<GoodsDetailInfo.photo> photos=goodsDetailInfo.getPhotos();
        for(int i=0;i<photos.size();i++){
            list.add(photos.get(i).getUrls());
        }
        return list;
    }


    /**
     * 商品中的相关的促销信息
     */
    public List<GoodsDetailInfo.DetialCXInfo> JXActives(JSONArray ja){
        if(ja==null)
            return null;
        List<GoodsDetailInfo.DetialCXInfo> list=new ArrayList<GoodsDetailInfo.DetialCXInfo>();
        for(int i=0;i<ja.length();i++){
            GoodsDetailInfo goodsDetailInfo=new GoodsDetailInfo();
            GoodsDetailInfo.DetialCXInfo detialCXInfo=goodsDetailInfo.new DetialCXInfo();
            // Besides the atid case, an entry that lacks "buymode" or "title" is also logged and
            // left out of the list.
            try {
                JSONObject jb=ja.getJSONObject(i);
                // "atid" may arrive as a number or a string; going through toString accepts both,
                // but a non-numeric value throws NumberFormatException and the entry is skipped.
                detialCXInfo.setAtid(Integer.parseInt(jb.get("atid").toString()));
                detialCXInfo.setBuymode(jb.getString("buymode"));
                detialCXInfo.setTitle(jb.getString("title"));
                list.add(detialCXInfo);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        }

        return list;
    }



}
