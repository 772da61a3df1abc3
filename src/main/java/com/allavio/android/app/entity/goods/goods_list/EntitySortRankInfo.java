/*
 * Holds one sort tab of the goods list, such as default or price, with the options that can be
 * chosen under it. FormatByJSON rebuilds the option list from "list" and marks the tab checked
 * when any option arrives checked. The selection helpers then read the first checked option,
 * falling back to the first option. For price tabs, setCheckPriceAuto moves the check between the
 * first two options.
 */
package com.allavio.android.app.entity.goods.goods_list;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表排序标签实体类,用于对商品排序的可选项
 * */
public class EntitySortRankInfo extends BasicEntity {
    /**
     * These defaults survive only when FormatByJSON gets null; with a JSON object, optString
     * returns an empty string for a missing key and overwrites them.
     */
    private String title = "默认";
    private String type = "default";
    private String value = "";
    private List<EntitySortRankItemInfo> rankItemInfos = new ArrayList<>();//排序条目

    public EntitySortRankInfo(JSONObject jsonObject){
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject!=null){
            setTitle(jsonObject.optString("title"));//设置排序标签标题
            setType(jsonObject.optString("type"));//设置排序类型
            // Clearing makes repeated parsing replace the options rather than add to them.
            if(rankItemInfos==null){
                rankItemInfos = new ArrayList<>();
            }else {
                rankItemInfos.clear();
            }
            JSONArray list = jsonObject.optJSONArray("list");
            if(list!=null&&list.length()>0){
                for(int i=0;i<list.length();i++){
                    EntitySortRankItemInfo rankItemInfo = new EntitySortRankItemInfo(list.optJSONObject(i));
                    rankItemInfos.add(rankItemInfo);
                    // If several options are checked, value ends up as the last one's value, while
                    // getTabSelectIndex reports the first.
                    if(rankItemInfo.isCheck()){
                        setCheck(true);
                        setValue(rankItemInfo.getValue());
                    }
                }
            }
        }
    }

    @Override
    public int getSize(){
        return rankItemInfos ==null?0: rankItemInfos.size();
    }

    public List<EntitySortRankItemInfo> getList() {
        return rankItemInfos;
    }

    public void setList(List<EntitySortRankItemInfo> list) {
        this.rankItemInfos = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /****
     * 获取当前展开底部tab的选中条目下标
     */
    public int getTabSelectIndex(){
        if(rankItemInfos!=null&&!rankItemInfos.isEmpty()){
            for(int i=0;i<rankItemInfos.size();i++){
                if(rankItemInfos.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Falls back to the first option's value when none is checked, and to an empty string when
     * there are no options.
     */
    public String getSelectValue(){
        int checkIndex=getTabSelectIndex();
        if(checkIndex>=0){
            return rankItemInfos.get(checkIndex).getValue();
        }
        if(!rankItemInfos.isEmpty()){
            return rankItemInfos.get(0).getValue();
        }
        return "";
    }
    public String getSelectShortName(){
        int checkIndex=getTabSelectIndex();
        if(checkIndex>=0){
            return rankItemInfos.get(checkIndex).getShort_name();
        }
        if(!rankItemInfos.isEmpty()){
            return rankItemInfos.get(0).getShort_name();
        }
        return "";
    }

    /***
     * 获取当前tab的显示文本,如果有选中,则是选中项文本,如果未选中则取默认值
     */
    public String getTabTitle(){
        if(rankItemInfos==null||rankItemInfos.isEmpty()){
            return title;
        }
        //否则取选中项的文本
        String item="";
        // The loop has no break, so with several checked options the last one's text wins, unlike
        // getSelectValue, which uses the first.
        for(int i = 0; i< rankItemInfos.size(); i++){
            if(rankItemInfos.get(i).isCheck()){
                item= rankItemInfos.get(i).getItem();
            }
        }
        // A checked option with empty text also falls back to the tab title.
        if(TextUtils.isEmpty(item)){
            return title;
        }else {
            return item;
        }
    }

    /**
     * 设置价格类型排序为自动,如果当前有选中过,则修改选中项,如果没有,则选中第一项
     */
    public String setCheckPriceAuto(){
        if(!type.equals("price")){
            return "";
        }
        int selectIndex = getTabSelectIndex();
        // Moves the check between the first two options: a checked index 0 becomes 1, any other
        // checked index becomes 0, and no checked option selects 0. For example, [asc checked,
        // desc] ends with desc checked and returns its value.
        if(selectIndex!=-1){
            selectIndex=selectIndex==0?1:0;
        }else {
            selectIndex=0;
        }
        if(rankItemInfos!=null&&!rankItemInfos.isEmpty()){
            for(int i = 0; i< rankItemInfos.size(); i++){
                // Exactly the chosen option ends up checked; all others are cleared.
                rankItemInfos.get(i).setCheck(i==selectIndex);
            }
            return rankItemInfos.get(selectIndex).getValue();
        }
        // Fixed value returned when a price tab has no options.
        return "price_asc";
    }

}
