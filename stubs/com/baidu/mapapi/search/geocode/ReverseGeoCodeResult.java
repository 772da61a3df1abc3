// Stand-in for the Baidu Map SDK reverse-geocode result (not served): the places GeoCoder's stand-in found near a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    List<PoiInfo> poiList = new ArrayList<>();

    public String getAddress() { return null; }
    public int getCityCode() { return 0; }
    public List<PoiInfo> getPoiList() { return poiList; }
}
