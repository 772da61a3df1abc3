// Stand-in for the Qiyu SDK-event result callback (not served).
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);
}
