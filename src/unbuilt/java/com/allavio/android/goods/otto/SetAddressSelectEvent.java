/*
 * Carries a chosen place set and an isEpetHK flag, fixed at construction with no setters. The map
 * is kept as the caller's own reference; being a TreeMap, it iterates places in ascending Integer
 * key order.
 */
package com.allavio.android.goods.otto;

import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import java.util.TreeMap;

public class SetAddressSelectEvent {
    private TreeMap<Integer, EntityPlaceInfo> choosedPlace;
    private boolean isEpetHK;
    public SetAddressSelectEvent(TreeMap<Integer, EntityPlaceInfo> choosedPlace, boolean isEpetHK) {
        this.choosedPlace = choosedPlace;
        this.isEpetHK = isEpetHK;
    }

    public TreeMap<Integer, EntityPlaceInfo> getChoosedPlace() {
        return choosedPlace;
    }

    public boolean isEpetHK() {
        return isEpetHK;
    }
}
