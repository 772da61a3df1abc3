/*
 * Holds one boolean refresh flag, which is set through the constructor or setter and read back
 * unchanged; the no-argument constructor leaves it false.
 */
package com.allavio.android.home.otto;

public class EpetTypeChangeEvent {
    private boolean homeIsRefresh;

    public EpetTypeChangeEvent(){}

    public EpetTypeChangeEvent(boolean isRefresh){
        this.homeIsRefresh = isRefresh;
    }

    public boolean isHomeIsRefresh() {
        return homeIsRefresh;
    }

    public void setHomeIsRefresh(boolean homeIsRefresh) {
        this.homeIsRefresh = homeIsRefresh;
    }
}
