/*
 * Template 10 holds the ordered progress rows from "pre_stock_list". parser rebuilds the list,
 * counts rows of type 203 into size203, and then calls handled203Style. That method sets the line
 * flags of those rows: the first has no top line, the last has no bottom line, middle rows keep
 * both, and a lone 203 row has neither. handled203 makes the styling run at most once per
 * instance, even if parser is called again.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单处理进度
 */
public class SubscribeDetailTemplate10 extends BaseSubscribeEntity<SubscribeDetailTemplate10>{
    private List<SubscribeDetailTemplate10Item> pre_stock_list;
    /**
     * Set to true the first time styling sees a non-empty list, and never reset afterwards.
     */
    private boolean handled203 = false;
    /**
     * Count of type 203 rows from the last parse; styling compares its running index against this
     * value.
     */
    private int size203 = 0;

    public SubscribeDetailTemplate10() {
        super(10);
        handled203 = false;
        pre_stock_list = new ArrayList<>();
    }

    public List<SubscribeDetailTemplate10Item> getPre_stock_list() {
        return pre_stock_list;
    }

    public void setPre_stock_list(List<SubscribeDetailTemplate10Item> pre_stock_list) {
        this.pre_stock_list = pre_stock_list;
    }

    public int getSize203() {
        return size203;
    }

    public void setSize203(int size203) {
        this.size203 = size203;
    }

    /**
     * Example: 203 rows at positions 0, 2 and 5 with size203 3 get index 1 (top off, bottom on), 2
     * (both on) and 3 (top on, bottom off). Rows of other types are untouched and keep the item
     * defaults. An empty list leaves the flag unset, so a later call can still style.
     */
    public void handled203Style(){
        //根据类型标记
        if(!handled203){
            if (!pre_stock_list.isEmpty()){
                handled203 = true;
                // The flag is already set here, so a list with no 203 rows is never styled, even
                // after a later parse.
                if(size203==0){
                    return;
                }
                int size = pre_stock_list.size();
                int index = 0;
                for(int i = 0;i<size;i++){
                    SubscribeDetailTemplate10Item item = pre_stock_list.get(i);
                    if(item.getType()==203){
                        index++;
                        if(size203 == 1){
                            pre_stock_list.get(i).setLineBoth(false);
                        }else{
                            if(index == 1 ){
                                pre_stock_list.get(i).setLineTop(false);
                                pre_stock_list.get(i).setLineBottom(true);
                            }else if(index == size203){
                                pre_stock_list.get(i).setLineTop(true);
                                pre_stock_list.get(i).setLineBottom(false);
                            }else{
                                pre_stock_list.get(i).setLineBoth(true);
                            }
                        }
                    }
                }

            }
        }
    }
    @Override
    public boolean isEmpty() {
            // Also covers a null list passed in through setPre_stock_list.
            return pre_stock_list==null || pre_stock_list.isEmpty();
    }

    @Override
    public SubscribeDetailTemplate10 parser(@NonNull JSONObject template) {
        JSONArray pre_stock_list = template.optJSONArray("pre_stock_list");
        // The existing list is cleared in place rather than replaced. If styling already ran, the
        // new rows keep their default line flags.
        this.pre_stock_list.clear();
        // Counts rows of type 203, despite the local's name.
        int size200 = 0;
        if(! StringUtils.isEmptyArray(pre_stock_list)){
            int length = pre_stock_list.length();
            for(int i = 0;i<length; i++){
                JSONObject optJSONObject = pre_stock_list.optJSONObject(i);
                // Every element becomes a row, including null from a non-object element;
                // FormatByJSON skips null, so such a row keeps type 0 and empty strings.
                SubscribeDetailTemplate10Item item = new SubscribeDetailTemplate10Item(optJSONObject);
                if(item.getType()==203){
                    size200++;
                }
                this.pre_stock_list.add(item);
            }
        }
        setSize203(size200);
        handled203Style();
        return this;
    }
}
