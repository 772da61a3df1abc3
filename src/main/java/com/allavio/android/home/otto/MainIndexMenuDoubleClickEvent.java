/*
 * Message object carrying a page index, which is 0 unless the sender sets it.
 */
package com.allavio.android.home.otto;

public class MainIndexMenuDoubleClickEvent {
    public int page = 0;
}
