/*
 * Template 4 keeps a list of items, each with a fold flag, and an optional button. parser reads
 * nothing from the JSON and returns this, so the list and the button come only through the
 * setters. getLabelList returns the items with fold 0, and isLookALL reports whether any item has
 * fold 1. isAll is a separate flag that callers set and read.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubscribeDetailTemplate4 extends BaseSubscribeEntity<SubscribeDetailTemplate4> {
    private List<SubscribeDetailTemplate4Item> label_list;
    /**
     * Shared buffer: each getLabelList call clears and refills it, so a list returned earlier
     * changes along with it.
     */
    List<SubscribeDetailTemplate4Item> tempList = new ArrayList<>();
    private SubscribeDetailTemplate4Button button = null;
    //是否是全部展开的
    private boolean isAll = false;

    public SubscribeDetailTemplate4() {
        super(4);
    }

    /**
     * Example: folds 0, 1, 0 return the first and third items. A null list gives an empty result.
     */
    public List<SubscribeDetailTemplate4Item> getLabelList() {
        //在获取这个数据的时候处理一下
        tempList.clear();
        if(label_list!=null){
            for(SubscribeDetailTemplate4Item item:label_list){
                if(item.getFold()==0){
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    public void setLabel_list(List<SubscribeDetailTemplate4Item> label_list) {
        this.label_list = label_list;
    }

    /**
     * 是否有更多的数据
     */
    public boolean isLookALL(){
        // A null or all-unfolded list gives false. Items start with fold 1, so any item whose fold
        // was never set makes this true.
        if(label_list!= null){
            for (SubscribeDetailTemplate4Item item:label_list){
                // 如果只要存在一个是收起来的 就可以查看所有了
                if(item.getFold() == 1){
                    return true;
                }
            }
        }
        return false;
    }

    public List<SubscribeDetailTemplate4Item> getLabel_list() {
        return label_list;
    }

    public SubscribeDetailTemplate4Button getButton() {
        return button;
    }

    public void setButton(SubscribeDetailTemplate4Button button) {
        this.button = button;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    public SubscribeDetailTemplate4 parser(@NonNull JSONObject template) {
        return this;
    }
}
