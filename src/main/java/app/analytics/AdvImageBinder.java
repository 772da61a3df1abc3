/*
 * Sizes an ImageView from the image's percent width and height against a 750-unit design width
 * scaled to the screen width, loads the image URL through GlideImageLoader2, and makes a click
 * open the image's target and report the click to Sensors Data. It keeps no state.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;
import app.image.GlideImageLoader2;

/**
 * 类描述： 等比例缩放图片
 */
public class AdvImageBinder {

    /*等比例缩放*/
    public static void bindAdvImage(final Context context, final EntityImage image, ImageView imageView) {
        // A null image or an empty img_size returns here, leaving the view's size, picture and
        // click listener unchanged.
        if (image == null || TextUtils.isEmpty(image.getImg_size())) {
            return;
        }

        // Example: a percent width of 375 gives a rate of 0.5, so on a 1080-pixel screen the width
        // becomes 540.
        float rate = Float.valueOf(image.getImagePercentWidth() + "") / 750f;

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        float width = AppConfig.getScreenWidth() * rate;
        // Keeps the aspect ratio: with width 540, percent width 375 and percent height 200, the
        // height is 540 / 375 * 200 = 288.
        float height = width / Float.valueOf(image.getImagePercentWidth() + "") * image.getImagePercentHeight();
        // The int casts truncate the fractions.
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        imageView.setLayoutParams(layoutParams);//修改宽高
        String url = image.getImage();
        if (!TextUtils.isEmpty(url))
            GlideImageLoader2.getInstance().display(imageView, url);
        // The listener is set even when the URL is empty.
        imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                new EntityAdvInfo(image.getTarget()).Go(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
