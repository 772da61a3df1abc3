/*
 * Carries a chosen-place map keyed by integer, together with a boolean flag, and offers no
 * setters. The getter returns the same TreeMap it was given, so iteration follows ascending key
 * order and callers see any later edits to that map.
 */
package com.allavio.android.app.goods.otto;

import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import java.util.TreeMap;

/**
 * @Description: 更改地址回调
 */
public class SetAddressSelectEvent {

    private TreeMap<Integer, EntityPlaceInfo> choosedPlace;
    private boolean isEpetHK;

    public SetAddressSelectEvent(TreeMap<Integer, EntityPlaceInfo> choosedPlaceEvent, boolean isEpetHK) {
        this.choosedPlace = choosedPlaceEvent;
        this.isEpetHK = isEpetHK;
    }

    public TreeMap<Integer, EntityPlaceInfo> getChoosedPlace() {
        return choosedPlace;
    }

    public boolean isEpetHK() {
        return isEpetHK;
    }
}
