// Stand-in for the LinkedME deep-link SDK (not served): no deep-link service is reached, so no link properties are ever delivered.
package com.microquation.linkedme.android;

import android.content.Context;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    public static LinkedME getInstance(Context context) {
        return INSTANCE;
    }

    public void setImmediate(boolean immediate) {
    }
}
