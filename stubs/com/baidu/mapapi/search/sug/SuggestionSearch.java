// Stand-in for the Baidu Map SDK place suggestions (not served): no map service is reached; a request answers the
// places of a small fixed list here (a name, its city and district, a point) whose name, city or district holds the
// keyword, so the address editor's map pick can find a place and hand back its point; none found answers
// RESULT_NOT_FOUND. The same list is where the location client's and the geocoder's stand-ins are.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    /** name, city, district, latitude, longitude */
    public static final String[][] PLACES = {
            {"武侯祠", "成都市", "武侯区", "30.646", "104.048"},
            {"人民南路四段", "成都市", "武侯区", "30.630", "104.068"},
            {"春熙路", "成都市", "锦江区", "30.657", "104.081"},
            {"涪城区政府", "绵阳市", "涪城区", "31.456", "104.749"},
            {"解放碑", "重庆市", "渝中区", "29.557", "106.577"},
            {"天河城", "广州市", "天河区", "23.132", "113.323"},
    };

    /** A place's point (its latitude and longitude). */
    public static LatLng point(String[] place) {
        return new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
    }

    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        result.suggestions = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        for (int i = 0; i < PLACES.length && !keyword.isEmpty(); i++) {
            String[] place = PLACES[i];
            if (place[0].contains(keyword) || place[1].contains(keyword) || place[2].contains(keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place[0];
                info.city = place[1];
                info.district = place[2];
                info.uid = "place" + i;
                info.pt = point(place);
                result.suggestions.add(info);
            }
        }
        if (result.suggestions.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
