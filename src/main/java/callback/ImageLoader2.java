/*
 * Loads a url into an ImageView and passes the server's size string along.
 */
package callback;

import android.widget.ImageView;

/**
 * 选项卡图片的加载方式，size 为服务器给的图片尺寸
 */
public interface ImageLoader2 {
    void loadImage(ImageView imageView, String url, String size);
}
