/*
 * Single-method callback that hands its implementer a boolean check state.
 */
package com.allavio.android.app.listenner;

public interface SelectCxListener {
    void selectCx(boolean check);
}
