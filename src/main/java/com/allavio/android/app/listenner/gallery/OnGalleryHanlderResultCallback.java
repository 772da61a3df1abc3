package com.allavio.android.app.listenner.gallery;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * GalleyFinal监听器
 */

public interface OnGalleryHanlderResultCallback extends GalleryFinal.OnHanlderResultCallback {

}
