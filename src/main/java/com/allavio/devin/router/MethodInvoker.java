/*
 * Contract for code that runs with an Android Context and a Bundle and returns nothing.
 */
package com.allavio.devin.router;

import android.content.Context;
import android.os.Bundle;

public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
