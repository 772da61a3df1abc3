/*
 * One Otto bus for the whole process; ThreadEnforcer.ANY allows posting and registering from any
 * thread.
 */
package com.allavio.android.app.base.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 全局唯一的Otto事件总线
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
