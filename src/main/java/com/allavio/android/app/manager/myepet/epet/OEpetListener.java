/*
 * Callbacks for a photo tap with its type string, a login request, and a refresh flag.
 */
package com.allavio.android.app.manager.myepet.epet;

public interface OEpetListener
{
    /**
     * 点击头部图片
     */
    public void ClickPhoto(String type);

    public void GoLogin();

    /**
     * 是否需要刷新
     *
     * @param needrefresh
     */
    public void setRefresh(boolean needrefresh);
}
