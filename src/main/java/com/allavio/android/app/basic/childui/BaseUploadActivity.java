package com.allavio.android.app.basic.childui;

/**
 * 旧版图片上传界面基类：上传回调沿用 api.childui.BaseUploadActivity
 */
public abstract class BaseUploadActivity extends com.allavio.android.app.api.childui.BaseUploadActivity {
}
