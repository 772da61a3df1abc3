// Stand-in for the Baidu Map SDK geocoder (not served): no search service is reached; a reverse geocode answers the places
// of the place-suggestion stand-in's list (SuggestionSearch.PLACES) within about ten kilometres of the point; none near
// answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        for (int i = 0; i < SuggestionSearch.PLACES.length && option.location != null; i++) {
            String[] place = SuggestionSearch.PLACES[i];
            PoiInfo poi = new PoiInfo();
            poi.location = SuggestionSearch.point(place);
            if (Math.abs(poi.location.latitude - option.location.latitude) < 0.1 && Math.abs(poi.location.longitude - option.location.longitude) < 0.1) {
                poi.uid = "place" + i;
                poi.name = place[0];
                poi.address = place[1] + place[2];
                result.poiList.add(poi);
            }
        }
        if (result.poiList.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
