/*
 * Click callback that hands the implementer the whole list of entities for a sub-tab.
 */
package com.allavio.android.app.listenner;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

public interface SubTabItemOnclickListener {

    public void onClick(ArrayList<BasicEntity> mEntityLists);
}
