/*
 * Lifecycle stages of a component; isTop is true for CREATE, START and RESUME, and false for the
 * other stages or null.
 */
package com.allavio.android.app.base.basic;

public enum ModeLife {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTORY,
    ;
    public static boolean isTop(ModeLife modeLife){
        boolean result = false;
        if(modeLife != null) {
            switch (modeLife) {
                case CREATE:
                case START:
                case RESUME: {
                    result = true;
                }
            }
        }
        return result;

    }
}
