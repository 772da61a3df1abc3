// Stand-in for the Qiyu SDK-event settings (not served).
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
