package com.allavio.android.app;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tells an address literal from a host name as a device does: under Robolectric, Android's libcore check answers yes
 * for any host name, and the upload SDK then refuses its own https endpoint as "https://ip".
 */
@Implements(InetAddresses.class)
public class RealInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.replaceAll("^\\[|\\]$", "").matches("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");
    }
}
