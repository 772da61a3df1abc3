// Stand-in for the Baidu Map SDK map gesture settings (not served): takes the settings; no gesture reaches the stand-in map.
package com.baidu.mapapi.map;

public class UiSettings {
    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
