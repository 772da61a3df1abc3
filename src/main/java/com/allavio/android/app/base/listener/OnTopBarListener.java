/*
 * Lets content set the top bar's title with an image and the right button's text.
 */
package com.allavio.android.app.base.listener;

import com.allavio.android.app.base.entity.EntityImage;

public interface OnTopBarListener {
    void setBarTitle(String Title, EntityImage image);
    void setRightBtn(String text);
}
