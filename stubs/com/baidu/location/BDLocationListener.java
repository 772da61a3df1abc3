// Stand-in for the Baidu Location SDK's listener interface (not served).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
