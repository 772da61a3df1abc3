/*
 * Holds one collocation package: its title, price, tags, savings label, the param object sent when
 * it is picked, and its goods list. getChecked, getMaxnum and isCanCheck work together to limit
 * how many goods can be checked: the limit is parsed from randomnum and compared with the number
 * of checked goods. getBrowser and getImages turn the goods list, in order, into the inputs of the
 * image browser.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述：  【新版设计】搭配套餐左侧菜单项
 */

public class EntityDpMenu extends BasicEntity {



    private ArrayList<EntityDpMenuGoods> goodslist;
    /**
     * Kept as a string and parsed by getMaxnum. Text that is not a number counts as 0.
     */
    private String randomnum = ""; // 商品最大可选择数量
    private String wtid = ""; // 搭配标志
    private String title = ""; // 标题
    private String icon = ""; // 标志图标

    private String appshow = "";

    private String price = ""; // 商品价格
    /**
     * Only the exact string "1" makes isCanClick true.
     */
    private String canClick = "1";//是否可被点击   0 FALSE  1 TRUE
    /**
     * Passed on as is when this package is submitted. It may be null.
     */
    private JSONObject param = null;// 提交参数对象
    private List<String> tags = null;//标签

    private EntityMoreySave save_txt = null;

    /**
     * 获取TAG列表
     * @return
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public EntityMoreySave getSave_txt() {
        return save_txt;
    }

    public void setSave_txt(EntityMoreySave save_txt) {
        this.save_txt = save_txt;
    }

    public String getAppshow() {
        return appshow;
    }

    public void setAppshow(String appshow) {
        this.appshow = appshow;
    }

    public void setCanClick(String canClick) {
        this.canClick = canClick;
    }

    public boolean isCanClick() {
        return "1".equals(getCanClick());
    }

    public String getCanClick() {
        return canClick;
    }


    /**
     * Always returns a new list, which is empty when there are no goods. Each goods item gives its
     * subject as the content and its target wrapped in EntityAdvInfo.
     */
    public ArrayList<BrowserEntity> getBrowser(){
        ArrayList<BrowserEntity> browser = new ArrayList<>();
        if(goodslist != null && goodslist.size() > 0){
            for (EntityDpMenuGoods info : goodslist){
                BrowserEntity entity = new BrowserEntity();
                entity.setContent(info.getSubject());
                entity.setTarget(new EntityAdvInfo(info.getTarget()));
                browser.add(entity);
            }
        }
        return browser;
    }

    public ArrayList<ImagesEntity> getImages(){
        ArrayList<ImagesEntity> images = new ArrayList<>();
        if(goodslist != null && goodslist.size() > 0){
            for (EntityDpMenuGoods info : goodslist){
                images.add(new ImagesEntity(info.getPhoto()));
            }
        }
        return images;
    }

    public EntityDpMenu() {
        super();
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
    }

    /**
     * Counts the goods whose check flag is set, for example 2 of 5. It gives 0 when the list is
     * null or empty.
     */
    public int getChecked() {
        int result = 0;
        if(isHasInfo()){
            for (EntityDpMenuGoods child : goodslist){
                if(child.isCheck()){
                    result ++;
                }
            }
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public JSONObject getParam() {
        return param;
    }

    /**
     * Converts by a round trip through the JSON string, so the fastjson object is separate from
     * param. A null param gives null.
     */
    public com.alibaba.fastjson.JSONObject getParamFastJson() {
        if (param != null) {
            return JSON.parseObject(param.toString());
        } else {
            return null;
        }
    }

    public String getRandomnum() {
        return randomnum;
    }

    public void setRandomnum(String randomnum) {
        this.randomnum = randomnum;
    }

    public String getWtid() {
        return wtid;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    /**
     * 获取显示的文字
     *
     * @return
     */
    @Override
    public String toString() {
        // The title is the text that a list shows for this package.
        return title;
    }

    public void setGoodslist(ArrayList<EntityDpMenuGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public ArrayList<EntityDpMenuGoods> getGoodslist() {
        return goodslist;
    }
    /**
     * 获取不改变值的数据.
     * @return
     */
    public ArrayList<EntityDpMenuGoods> getGoodsList(){
        // Returns a new list that holds the same goods objects, so adding or removing items leaves
        // goodslist untouched. goodslist must not be null here.
        return new ArrayList<>(goodslist);
    }

    //可选择的最大数量
    public int getMaxnum() {
        try {
            // For example, "3" gives 3, while "" or "abc" fail to parse and give 0.
            return Integer.parseInt(randomnum);
        } catch (Exception e) {
            return 0;
        }
    }

    //是否可以选择
    public boolean isCanCheck(){
        // For example, with randomnum "2", one checked goods gives 2 > 1, which is true; two
        // checked gives false. A limit of 0 never allows a check.
        return getMaxnum() > getChecked();
    }

    /**
     * 获取本条数据大小
     * @return
     */
    @Override
    public int getSize(){
        return isHasInfo()?goodslist.size():0;
    }

    //是否有商品数据
    public boolean isHasInfo() {
        return goodslist != null&& !goodslist.isEmpty();
    }

}
