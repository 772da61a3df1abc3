/*
 * Holds an inquiry list and page settings for a block, and takes a private copy of any list it is
 * given.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 专家问答右侧模块（样式与模块15一样）服务列表
 */
public class EntityTemplete15Container extends EntityBasicTemplete {

    private ArrayList<EntityInquiry> mList;
    private EntityTempletePages pages;

    public ArrayList<EntityInquiry> getList() {
        return mList;
    }

    public EntityTempletePages getPages() {
        return pages;
    }

    public void setList(ArrayList<EntityInquiry> list) {
        // A new ArrayList is built on each call, so later changes to the caller's list do not
        // reach this object; a null argument makes addAll throw NullPointerException.
        mList = new ArrayList<EntityInquiry>();
        mList.addAll(list);
    }

    public void setPages(EntityTempletePages pages) {
        this.pages = pages;
    }
}
