/*
 * Turns a video detail JSON response into one video plus a single mixed list of goods, recommended
 * videos and images for display. FormatByJSON first lets the parent parse its own fields, then
 * parses "video" with fastjson and walks the "list" array. Each entry is converted according to
 * its "type" string and tagged with an item type, so readers of getList can tell the kinds apart.
 * The goods, recommend and recommend_style fields are filled only through their setters.
 */
package com.allavio.android.app.entity.video;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

public class EntityVideoDetail extends EntityBasicTemplete {
    private EntityVideo video;
    private int recommend_style;
    private ArrayList<EntityVideoGoods> goods;
    private ArrayList<EntityVideo> recommend;
    /**
     * Starts empty and receives entries in the order they appear in the JSON "list" array;
     * FormatByJSON appends to it and never clears it.
     */
    private ArrayList<BasicEntity> list=new ArrayList<>();

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject!=null){
            setVideo(JSON.parseObject(jsonObject.optString("video"),EntityVideo.class));
            JSONArray jsonArray= jsonObject.optJSONArray("list");
            if(jsonArray!=null){
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject temp= jsonArray.optJSONObject(i);
                    // Entries whose type is none of "goods", "recommend" or "img" are skipped.
                    String type=temp.optString("type");
                    LogUtils2.logJsonResponse(type,temp.toString());
                    if("goods".equals(type)){
                        EntityVideoGoods goods=JSON.parseObject(temp.optJSONObject("data").toString(),EntityVideoGoods.class);
                        // Item types 0, 1 and 2 mark goods, recommended videos and images in the
                        // shared list.
                        goods.setItemType(0);
                        list.add(goods);
                    }else if("recommend".equals(type)){
                        // One "recommend" entry holds an array, so it expands into one list item
                        // per element. For example, a data array of three videos adds three items,
                        // each with item type 1.
                        JSONArray recommendArray=temp.optJSONArray("data");
                        if(recommendArray!=null){
                            JSONObject object;
                            EntityVideo entityVideo;
                            for(int j=0;j<recommendArray.length();j++){
                                object=recommendArray.optJSONObject(j);
                                entityVideo=new EntityVideo(object);
                                entityVideo.setItemType(1);
                                list.add(entityVideo);
                            }
                        }
                    }else if("img".equals(type)){
                        JSONObject imgObject=temp.optJSONObject("data");
                        ImagesEntity imagesEntity=new ImagesEntity(imgObject);
                        imagesEntity.setItemType(2);
                        list.add(imagesEntity);
                    }
                }
            }
        }
    }

    public ArrayList<EntityVideoGoods> getGoods() {
        return goods;
    }

    public ArrayList<BasicEntity> getList() {
        return list;
    }

    public ArrayList<EntityVideo> getRecommend() {
        return recommend;
    }

    public int getRecommend_style() {
        return recommend_style;
    }

    public EntityVideo getVideo() {
        return video;
    }

    public void setGoods(ArrayList<EntityVideoGoods> goods) {
        this.goods = goods;
    }

    public void setList(ArrayList<BasicEntity> list) {
        this.list = list;
    }

    public void setRecommend(ArrayList<EntityVideo> recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_style(int recommend_style) {
        this.recommend_style = recommend_style;
    }

    public void setVideo(EntityVideo video) {
        this.video = video;
    }
}
