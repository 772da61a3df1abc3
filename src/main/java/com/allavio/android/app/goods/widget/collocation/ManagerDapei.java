/*
 * Holds the collocation packages as a list of EntityDpMenu and a current position, which starts at
 * 0. setInfos fills the list by fastjson parsing, and setInfoV2 builds it by hand from "info" and
 * "goods_list" objects. Both clear the list first. The position picks the group that getParam,
 * getWtid, getBrowser, getImages and getGids read. onDestory clears and nulls the list, after
 * which isHasInfos is false and getSize is 0.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 类描述：  【新版设计】搭配套餐商品管理器
 */

public class ManagerDapei extends BasicManager {

    private List<EntityDpMenu> entityDpMenus = new ArrayList<EntityDpMenu>();

    private int position = 0;

    /**
     * Unchecks every goods item in one group. position must be a valid index, and groups without
     * goods are left alone.
     */
    public void CloseGroup(int position) {
        if (getInfos().get(position).isHasInfo()) {
            for (int i = 0; i < getInfos().get(position).getSize(); i++) {
                getInfos().get(position).getGoodslist().get(i).setCheck(false);
            }
        }
    }

    /**
     * Unchecks the goods of every group except the one at position, and skips groups whose goods
     * list is null.
     */
    public void CloseGroupOther(int position) {
        if (getInfos() == null || getInfos().size() <= 0) {
            return;
        }
        for (int i = 0; i < getInfos().size(); i++) {

            List<EntityDpMenuGoods> goodslist = getInfos().get(i).getGoodslist();
            if (i != position && goodslist != null) {
                for (EntityDpMenuGoods goods : goodslist) {
                    goods.setCheck(false);
                }
            }
        }
    }

    /**
     * Gives null when there are no groups or the current group has no goods. Otherwise it gives
     * that group's param, which may itself be null.
     */
    public JSONObject getParam() {
        if (isHasInfos() && getInfos().get(getPosition()).isHasInfo()) {
            return getInfos().get(getPosition()).getParam();
        }
        return null;
    }

    public String getWtid(){
        // Has no guard, so the list must hold more than position groups.
        return getInfos().get(position).getWtid();
    }

    public ArrayList<BrowserEntity> getBrowser(){
        ArrayList<BrowserEntity> browser = new ArrayList<>();
        if (isHasInfos() && getInfos().get(getPosition()).isHasInfo()) {
            List<EntityDpMenuGoods> temp = getInfos().get(getPosition()).getGoodslist();
            for(EntityDpMenuGoods info : temp){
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
        if (isHasInfos() && getInfos().get(getPosition()).isHasInfo()) {
            List<EntityDpMenuGoods> temp = getInfos().get(getPosition()).getGoodslist();
            for(EntityDpMenuGoods info : temp){
                images.add(new ImagesEntity(info.getPhoto()));
            }
        }
        return images;
    }


    /**
     * Joins the gids of the checked goods in the current group with commas. For example, gids 11
     * and 25 checked give "11,25"; none checked give "".
     */
    public String getGids() {
        String result = "";
        if (isHasInfos() && getInfos().get(getPosition()).isHasInfo()) {
            List<EntityDpMenuGoods> temp = getInfos().get(getPosition()).getGoodslist();
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i).isCheck()) {
                    if (TextUtils.isEmpty(result)) {
                        result += temp.get(i).getGid();
                    } else {
                        result += "," + temp.get(i).getGid();
                    }
                }
            }
        }
        return result;
    }


    public void ClickChildItem(int groupPosition, int childPosition) {

        // Unchecking is always allowed. Checking is allowed only while the group is under its
        // randomnum limit. For example, with a limit of 2 and two goods checked, a third tap only
        // shows a toast.
        if (getInfos().get(groupPosition).getGoodslist().get(childPosition).isCheck()) {
            getInfos().get(groupPosition).getGoodslist().get(childPosition).setAutoCheck();
        } else {
            if (getInfos().get(groupPosition).isCanCheck()) {
                getInfos().get(groupPosition).getGoodslist().get(childPosition).setAutoCheck();
            } else {
                ToastUtils.showShort("已经满足条件");
            }
        }
    }

    @Override
    public void setInfos(JSONArray infos) {
        super.setInfos(infos);
        // Clears the list first, so new data replaces the old list and is not appended to it.
        entityDpMenus.clear();
        entityDpMenus.addAll(JSON.parseArray(infos.toString(),EntityDpMenu.class));
        //转换数据
        for (EntityDpMenu entityDpMenu : entityDpMenus){
            if (entityDpMenu.getGoodslist() == null) {
                continue;
            }
            for (EntityDpMenuGoods info : entityDpMenu.getGoodslist()){
                // Only a "checked" value of exactly "1" starts a goods item as checked.
                info.setCheck("1".equals(info.getChecked()));
            }
        }
    }

    public void setInfoV2(JSONArray infos) {
        super.setInfos(infos);
        entityDpMenus.clear();
        // A null array leaves the list empty.
        if(infos != null) {
            for (int i = 0; i < infos.length(); i++) {
                EntityDpMenu info = new EntityDpMenu();
                JSONObject tempJson = infos.optJSONObject(i);
                // Each element is expected to hold an "info" object; the title, price, param and
                // tags come from it.
                JSONObject optJSONObject = tempJson.optJSONObject("info");
                info.setTitle(optJSONObject.optString("title"));
                info.setPrice(optJSONObject.optString("price"));
                info.setParam(optJSONObject.optJSONObject("param"));

                List<String> tags = new ArrayList<>();
                JSONArray tagArray = optJSONObject.optJSONArray("tags");
                // Missing tags give an empty list, not null.
                for (int j = 0; tagArray != null && j < tagArray.length(); j++) {
                    tags.add(tagArray.optString(j));
                }
                info.setTags(tags);

                // When "goods_list" is absent, goodslist stays null, so isHasInfo is false for
                // that group.
                JSONArray array = tempJson.optJSONArray("goods_list");
                if (array != null) {
                    ArrayList<EntityDpMenuGoods> goodsList = new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject ttt = array.optJSONObject(j);
                        EntityDpMenuGoods tmp = new EntityDpMenuGoods();
                        tmp.setSubject(ttt.optString("subject"));
                        tmp.setPhoto(ttt.optString("photo"));
                        tmp.setTarget(ttt.optString("target"));
                        // num is set only when the key is present; otherwise the goods keeps its
                        // own default.
                        if (ttt.has("num")) {
                            tmp.setNum(ttt.optString("num"));
                        }
                        goodsList.add(tmp);
                    }
                    info.setGoodslist(goodsList);
                }
                entityDpMenus.add(info);
            }
        }
    }

    @Override
    public List<EntityDpMenu> getInfos() {
        return entityDpMenus;
    }

    @Override
    public boolean isHasInfos() {
        return entityDpMenus != null && !entityDpMenus.isEmpty();
    }

    /**
     * 设置当前的加入数据
     *
     * @param position
     */
    public void setPosition(int position) {
        // The position is not checked against the list size, and getWtid indexes with it directly.
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 获取当前选中的总数量
     * @return
     */
    public int getChecked(){
        // Counts the checked goods across all groups. For example, 1 checked in the first group
        // and 2 in the second give 3.
        int result = 0;
        if(isHasInfos()){
            EntityDpMenu child = null;
            for(int i = 0 ; i < getSize() ; i++){
                child = getInfos().get(i);
                if(child.isHasInfo()){
                    for(int j = 0 ; j < child.getSize() ; j++){
                        if(child.getGoodslist().get(j).isCheck()){
                            result++;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取数据大小
     * @return
     */
    @Override
    public int getSize(){
        return isHasInfos()?entityDpMenus.size():0;
    }

    @Override
    public void onDestory() {
        if (entityDpMenus != null) {
            entityDpMenus.clear();
            entityDpMenus = null;
        }
    }

}
