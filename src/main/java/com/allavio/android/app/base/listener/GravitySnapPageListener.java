/*
 * Callback receiving a current page number and the total number of pages.
 */
package com.allavio.android.app.base.listener;

public interface GravitySnapPageListener {
    public void page(int currentPage,int totlePage);
}
