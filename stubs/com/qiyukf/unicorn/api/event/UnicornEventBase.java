// Stand-in for the Qiyu SDK-event handler the app implements (not served).
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);

    default boolean onDenyEvent(Context context, T event) {
        return false;
    }
}
