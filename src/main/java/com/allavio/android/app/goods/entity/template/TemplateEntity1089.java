/*
 * Holds the comment items of one template block and can flatten them into a list of their value
 * strings for display.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1089.CommentEntity;

import java.util.ArrayList;
import java.util.List;

public class TemplateEntity1089 extends BasicTemplateEntity {
    private List<CommentEntity> items ;

    public List<CommentEntity> getItems() {
        return items;
    }

    public void setItems(List<CommentEntity> items) {
        this.items = items;
    }

    /**
     * Returns a new list of each item's getValue() in list order. If the items list is null, the
     * result is an empty list rather than null. For example, two items with values "x" and "y"
     * give ["x", "y"].
     */
    public List<String> getLabels(){
        List<String> ret = new ArrayList<>();
        if(null != items){
            for(int i = 0;i < items.size();i++){
                ret.add(items.get(i).getValue());
            }
        }
        return ret;
    }
}
