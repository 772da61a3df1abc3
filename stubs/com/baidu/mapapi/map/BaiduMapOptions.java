// Stand-in for the Baidu Map SDK map options (not served).
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) { return this; }
    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) { return this; }
    public BaiduMapOptions scaleControlEnabled(boolean enabled) { return this; }
}
