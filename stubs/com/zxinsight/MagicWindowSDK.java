// Stand-in for the MagicWindow SDK entry point (not served).
package com.zxinsight;

public class MagicWindowSDK {
    public static MLink getMLink() {
        return MLink.getInstance(null);
    }
}
