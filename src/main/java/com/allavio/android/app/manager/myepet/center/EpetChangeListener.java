package com.allavio.android.app.manager.myepet.center;

/**
 * Told when the personal centre's state changes (a "change_epet_state" broadcast).
 * status 1: logged in / data changed, 2: logged out.
 */
public interface EpetChangeListener {
    void epetChanged(int status);
}
