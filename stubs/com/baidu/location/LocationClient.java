// Stand-in for the Baidu Location SDK client (not served): no location service is reached; each start reports a network
// fix at the first place of the place-suggestion stand-in's list (SuggestionSearch.PLACES) to the registered listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each start posts one report to the main thread, and stop removes a report that has not run yet.
 * The option is ignored, so unlike the SDK a scan span never brings repeated fixes.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            String[] place = SuggestionSearch.PLACES[0];
            com.baidu.mapapi.model.LatLng point = SuggestionSearch.point(place);
            BDLocation fix = new BDLocation(BDLocation.TypeNetWorkLocation, time, point.latitude, point.longitude, place[1], place[2], place[0]);
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) {
                l.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
