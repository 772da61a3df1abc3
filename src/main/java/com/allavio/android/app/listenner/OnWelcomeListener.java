/*
 * Welcome-screen callbacks; the interface constants 0, 1 and 2 name the type codes passed to
 * returnTypeIndex, alongside an ad-click hook and an image-loaded hook.
 */
package com.allavio.android.app.listenner;

public interface OnWelcomeListener {
	int DATA_NULL = 0;
	int ADV_VIEWPAGER = 2;
	int ADV_COMPLETE = 1;
    /**
     * 控制界面元素显示的广告数据为空    其他定制版广告所属的类别    轮播图
     */
    public void returnTypeIndex(int types);

    /**
     * 点击广告图片
     */
    public void ClickAdvImage(String recom);

    /**
     * 下载图片成功
     */
    public void onDisplaySuccess();
}
