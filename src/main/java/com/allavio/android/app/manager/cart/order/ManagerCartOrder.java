/*
 * A manager that holds no data: getInfos returns null, getSize returns 0 and isHasInfos returns
 * false, so callers must check isHasInfos before using the list.
 */
package com.allavio.android.app.manager.cart.order;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.List;

public class ManagerCartOrder extends BasicManager {

    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public boolean isHasInfos() {
        return false;
    }

    @Override
    public void onDestory() {

    }
}
