/*
 * Wraps one int given by the caller and meant to match one of the three constants. The constructor
 * always overwrites the EXCUTE_NORMAL default, and nothing checks the value.
 */
package com.allavio.android.app.manager.otto;

/**
 * tabactivity的类型判断
 */
public class OnTabActivityEvent {

    int excute = EXCUTE_NORMAL;

    public static final int EXCUTE_ONRESUME = 0 ;

    public static final int EXCUTE_ONPOUSE = 1 ;

    public static final int EXCUTE_NORMAL = 100 ;

    public OnTabActivityEvent(int exexute){
        this.excute = exexute;
    }

    public int getExcute() {
        return excute;
    }
}
