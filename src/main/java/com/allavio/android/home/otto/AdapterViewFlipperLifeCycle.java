/*
 * Message object carrying one flag, set at construction and changeable later, that tells receivers
 * whether a view flipper should start.
 */
package com.allavio.android.home.otto;

public class AdapterViewFlipperLifeCycle {
    private boolean isStartViewFlipper;
    public AdapterViewFlipperLifeCycle(boolean isStartViewFlipper){
        this.isStartViewFlipper=isStartViewFlipper;
    }
    public boolean isStartViewFlipper() {
        return isStartViewFlipper;
    }

    public void setStartViewFlipper(boolean startViewFlipper) {
        isStartViewFlipper = startViewFlipper;
    }
}
