// Stand-in for the Qiyu SDK-event handler factory (not served).
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
