/*
 * Holds a brand page header made of brand head info, a list of top tip tags and a list of senpart
 * text items, all refilled from one response by setInfo. setInfo first clears every list, reloads
 * headInfo in place from "head_info", then reads both tag lists from the optional "madebutton"
 * object and skips them if it is absent. Whether the page counts as having content depends only on
 * a non-empty brand name.
 */
package com.allavio.android.app.manager.brand;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.brand.EntityGoodsBrandHeadInfo;
import com.allavio.android.app.entity.brand.EntityGoodsBrandHeadSenpartInfo;
import com.allavio.android.app.entity.brand.EntityGoodsBrandHeadTipInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 品牌馆管理类
 */
public class GoodsBrandManager extends BasicManager {

    /**
     * This object is reused across responses: FormatByJSON refills it in place instead of
     * replacing it.
     */
    EntityGoodsBrandHeadInfo headInfo=new EntityGoodsBrandHeadInfo();
    private List<EntityGoodsBrandHeadTipInfo> firstPartData=new ArrayList<>();
    private List<EntityGoodsBrandHeadSenpartInfo> senpartInfo=new ArrayList<>();
    private final List<BasicEntity> dataInfos=new ArrayList<>();

    @Override
    public List<? extends BasicEntity> getInfos() {
        return dataInfos;
    }

    @Override
    public boolean isHasInfos() {
        // Content is judged by the brand name alone; dataInfos is not consulted.
        return !TextUtils.isEmpty(headInfo.getBrandname());
    }

    /**
     * 获取品牌信息
     */
    public EntityGoodsBrandHeadInfo getHeadInfo() {
        return headInfo;
    }

    /**
     * 获取顶部标签
     */
    public List<EntityGoodsBrandHeadTipInfo> getFirstPartData() {
        return firstPartData;
    }

    /**
     * 判断是否存在顶部标签
     */
    public boolean isHaveFirstPartData(){
        return firstPartData!=null&&firstPartData.size()>0;
    }

    @Override
    public int getSize() {
        return dataInfos.size();
    }

    public List<EntityGoodsBrandHeadSenpartInfo> getSenpartInfo() {
        return senpartInfo;
    }

    /**
     * 获取senpart各项文字
     */
    public String[] getSenpartStrings(){
        // Item texts are joined with '|' only between items, so "A" and "B" give "A|B", which
        // StringUtils.splitChars then splits on '|'.
        String shareStr="";
        for(int position=0;position<senpartInfo.size();position++){
            shareStr=shareStr+senpartInfo.get(position).getText()+(position<senpartInfo.size()-1?"|":"");
        }
        return StringUtils.splitChars(shareStr,'|');
    }

    public boolean isTA(){
        // Only the exact string "1" counts as true; null or any other value gives false.
        return "1".equals(headInfo.getIsTa());
    }

    /**
     * 是否推荐
     */
    public boolean isRecommend(){
        return "1".equals(headInfo.getIsCommoned());
    }

    public List<BasicEntity> getDataInfos() {
        return dataInfos;
    }

    @Override
    public void setInfo(JSONObject info) {
        super.setInfo(info);
        dataInfos.clear();
        firstPartData.clear();//清空顶部信息
        senpartInfo.clear();//清空senpart信息

        // FormatByJSON receives whatever optJSONObject returns, which is null when "head_info" is
        // absent.
        headInfo.FormatByJSON(info.optJSONObject("head_info"));//品牌信息
        JSONObject brandOperator=info.optJSONObject("madebutton");//品牌操作信息
        if(brandOperator!=null){
            JSONArray firstJSONArray=brandOperator.optJSONArray("firstpart");
            // Because the null check sits in the loop condition, a missing "firstpart" array
            // yields no tags instead of an error; "senpart" below works the same way.
            for(int position=0;firstJSONArray!=null&&position<firstJSONArray.length();position++){
                EntityGoodsBrandHeadTipInfo tipInfo=new EntityGoodsBrandHeadTipInfo();
                tipInfo.FormatByJSON(firstJSONArray.optJSONObject(position));
                firstPartData.add(tipInfo);
            }
            JSONArray senpartJSONArray=brandOperator.optJSONArray("senpart");
            for(int position=0;senpartJSONArray!=null&&position<senpartJSONArray.length();position++){
                EntityGoodsBrandHeadSenpartInfo entitySenpart=new EntityGoodsBrandHeadSenpartInfo();
                entitySenpart.FormatByJSON(senpartJSONArray.optJSONObject(position));
                this.senpartInfo.add(entitySenpart);
            }
        }
    }

    public void setInfoTemplate(JSONObject info,int page){
        // Only exactly page 1 clears the template list.
        if(page==1){
            dataInfos.clear();
        }
        if(info!=null){
            info.length();
        }
    }

    @Override
    public void onDestory() {

    }
}
