/*
 * Broadcast receiver for the personal centre's state change: it reads the "status" extra, clears
 * the centre info of the EpetCenterManager it was built with on a logout, then passes the status
 * to the listener if one is set.
 */
package com.allavio.android.app.manager.myepet.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "change_epet_state": a logout (status 2) drops the centre info the manager holds, then
 * the listener is told the status.
 */
public class EpetRefreshReceiver extends BroadcastReceiver {
    public static final int STATUS_LOGOUT = 2;

    private final EpetCenterManager manager;
    private EpetChangeListener epetChangeListener;

    public EpetRefreshReceiver(EpetCenterManager manager) {
        this.manager = manager;
    }

    public void setEpetChangeListener(EpetChangeListener epetChangeListener) {
        this.epetChangeListener = epetChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra gives 0, which clears nothing but still reaches the
        // listener.
        int status = intent.getIntExtra("status", 0);
        if (status == STATUS_LOGOUT) {
            // Cleared before the listener runs, so the listener already sees the logged-out state.
            manager.clearInfo();
        }
        if (epetChangeListener != null) {
            epetChangeListener.epetChanged(status);
        }
    }
}
