// Stand-in for the MagicWindow mLink router (not served): no deep-link service is reached, so nothing is routed.
package com.zxinsight;

import android.content.Context;
import android.net.Uri;

public class MLink {
    private static final MLink INSTANCE = new MLink();

    public static MLink getInstance(Context context) {
        return INSTANCE;
    }

    public void router(Uri uri) {
    }

    public void checkYYB() {
    }
}
