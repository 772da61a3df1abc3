/*
 * Holds the comment items of a template block and can flatten them into plain label strings.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1089.CommentEntity;

import java.util.ArrayList;
import java.util.List;

public class TemplateEntity1089 extends BasicTemplateEntity{
    private List<CommentEntity> items;

    public List<CommentEntity> getItems() {
        return items;
    }

    public void setItems(List<CommentEntity> items) {
        this.items = items;
    }

    /**
     * 获取标签列表
     */
    public List<String> getLabels(){
        // Returns a new list on each call, holding each item's getValue in list order. A null
        // items list gives an empty result rather than null.
        List<String> re = new ArrayList<>();
        for(int i = 0;items!=null&&i<items.size();i++){
            re.add(items.get(i).getValue());
        }
        return re;
    }
}
