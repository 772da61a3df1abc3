package com.allavio.android.app.manager.myepet.epet;

public interface OnMyepetListener {
    /**
     * 是否需要刷新
     * @param needrefresh true需要，false不需要
     */
    public void setRefresh(boolean needrefresh);
}
