/*
 * Extends the gallery library's PhotoInfo without adding fields or methods.
 */
package com.allavio.android.app.entity.gallery;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryPhotoInfo extends PhotoInfo {
}
