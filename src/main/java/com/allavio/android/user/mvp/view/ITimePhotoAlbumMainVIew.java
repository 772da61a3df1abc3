package com.allavio.android.user.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;

public interface ITimePhotoAlbumMainVIew extends IBaseMvpView{
    /**
     * 显示加载框
     * @param title
     */
    void showLoading(String title);

    /**
     * 隐藏加载框
     */
    void dismissLoading();

    /**
     * 通知更新的Item对象信息
     */
    void notifyDataSetDataChanged();

    /**
     * 通知更新日期
     */
    void notifyDataSetDateChanged();

    /**
     * 数组发生变化
     */
    void notifyDataSetChanged();


    /**
     * 移除完成触发的事件-局部刷新数据
     * @param i
     */
    void removeNews(int i);

    /**
     * 修改头部的时间信息
     * @param text
     */
    void notifyDataHead(String text);

}
