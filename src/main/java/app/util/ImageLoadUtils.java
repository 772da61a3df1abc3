/*
 * Static helpers that load an ImagesEntity or URL into an ImageView or a view background, through
 * Glide directly or through GlideImageLoader2. Several helpers show the view when there is a URL
 * and hide it otherwise, with GONE, or with INVISIBLE in loadFitImage. Some resize the view from
 * the entity's img_size through ViewUtils2.setSizeByRatio. Some attach a click listener that opens
 * the entity's target and reports the click to Sensors Data tracking. Loading is asynchronous, so
 * each helper returns before the image arrives.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

public class ImageLoadUtils {
    public ImageLoadUtils() {
    }

    /**
     * A null view, a null entity or an empty URL does nothing, leaving whatever image the view
     * already had. Otherwise the bitmap is wrapped in a circular RoundedBitmapDrawable built with
     * the context's resources.
     */
    public static void loadCircleImage(final Context context, final ImageView view, final ImagesEntity entity) {
        if (view != null && entity != null) {
            String url = entity.getImg_url();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedDrawable.setCircular(true);
                        view.setImageDrawable(roundedDrawable);
                    }
                });
            }
        }

    }

    /**
     * Wraps the bare URL in an entity and loads it as a circle.
     */
    public static void loadUrlImage(Context context, ImageView imageView, String imgUrl) {
        ImagesEntity imagesEntity = new ImagesEntity();
        imagesEntity.setImg_url(imgUrl);
        loadCircleImage(context, imageView, imagesEntity);
    }

    /**
     * Fixed radius of 10, resizing by img_size on, and isOne deciding whether the view is
     * clickable.
     */
    public static void loadRoundedImage(final Context context, final ImageView imageView, final ImagesEntity entity, boolean isOne) {
        loadImageWithOptions(context, imageView, entity, 10, true, isOne);

    }

    /**
     * A null view, a null entity or an empty URL does nothing. Without this guard, an empty URL
     * would still receive a click listener.
     */
    public static void loadImageWithOptions(final Context context, final ImageView view, final ImagesEntity entity, int radius, boolean resizeByRatio, boolean clickable) {
        if (view != null && entity != null) {
            String url = entity.getImg_url();
            if (!TextUtils.isEmpty(url)) {
                // CenterCrop runs before RoundedCorners, so the corners land on the cropped,
                // visible edges. The radius is in pixels.
                RequestOptions options = (new RequestOptions()).transform(new CenterCrop(), new RoundedCorners(radius));
                Glide.with(context).load(entity.getImg_url()).apply(options).into(view);

                String imgSize = entity.getImg_size();
                // The resize happens after the request has started and uses the entity's img_size
                // ratio.
                if (!TextUtils.isEmpty(url) && resizeByRatio) {
                    ViewUtils2.setSizeByRatio(view, imgSize, true);
                }

                if (clickable) {
                    // With a null target, a click is only tracked and no navigation happens.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            EntityAdvInfo target = entity.getTarget();
                            if (target != null) {
                                target.Go(context);
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }

    }

    /**
     * Always resizes by img_size. The clickable flag decides whether a click opens the target.
     */
    public static void loadRoundedImageUrl(Context context, ImageView imageView, String imgUrl, int radius, boolean clickable) {
        ImagesEntity imagesEntity = new ImagesEntity();
        imagesEntity.setImg_url(imgUrl);
        loadImageWithOptions(context, imageView, imagesEntity, radius, true, clickable);
    }

    /**
     * The flag only decides whether the view is resized from img_size; no corners are rounded
     * here. A null entity hides the view.
     */
    public static void loadAdBanner(final Context context, final ImageView imageView, final ImagesEntity entity, boolean showAsRoundedRect) {
        if (imageView != null) {
            if (entity != null) {
                imageView.setVisibility(View.VISIBLE);
                String url = entity.getImg_url();
                String imgSize = entity.getImg_size();
                if (!TextUtils.isEmpty(imgSize) && showAsRoundedRect) {
                    ViewUtils2.setSizeByRatio(imageView, imgSize, true);
                }

                if (!TextUtils.isEmpty(url)) {
                    GlideImageLoader2.getInstance().displayWithScale(imageView, url, ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // The listener is attached even when the URL was empty and the view was hidden.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        EntityAdvInfo target = entity.getTarget();
                        if (target != null) {
                            target.Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same visibility rules as loadAdBanner, but it resizes whenever img_size is present and
     * attaches no click handling.
     */
    public static void loadCroppedImageWithSize(ImageView imageView, ImagesEntity imgEntity) {
        if (imageView != null) {
            if (imgEntity != null) {
                imageView.setVisibility(View.VISIBLE);
                String url = imgEntity.getImg_url();
                String imgSize = imgEntity.getImg_size();

                if (!TextUtils.isEmpty(imgSize)) {
                    ViewUtils2.setSizeByRatio(imageView, imgSize, true);
                }

                if (!TextUtils.isEmpty(url)) {
                    GlideImageLoader2.getInstance().displayWithScale(imageView, url, ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null entity leaves the view as it is. An empty URL hides it, and otherwise the loaded
     * bitmap becomes the view's background.
     */
    public static void loadBackgroundImage(final Context context, final View view, ImagesEntity imgEntity) {
        if (view != null) {
            if (imgEntity != null) {
                view.setVisibility(View.VISIBLE);
                String url = imgEntity.getImg_url();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Any URL containing ".gif", such as "a.gif?x=1", takes the animated path with FIT_XY and full
     * disk caching. Other URLs go through GlideImageLoader2, also with FIT_XY.
     */
    public static void loadImageAutoGif(Context context, ImageView view, String imageUrl) {
        if (view != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                view.setVisibility(View.VISIBLE);
                if (imageUrl.contains(".gif")) {
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    RequestOptions options = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).asGif().load(imageUrl).apply(options).into(view);
                } else {
                    GlideImageLoader2.getInstance().displayWithScale(view, imageUrl, ImageView.ScaleType.FIT_XY);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Never resizes. showInCarousel alone decides whether a click handler is attached.
     */
    public static void loadImageNoClick(Context context, ImageView imageView, ImagesEntity imgEntity, int cornerRadius, boolean showInCarousel) {
        loadImageWithOptions(context, imageView, imgEntity, cornerRadius, false, showInCarousel);
    }

    /**
     * Same as loadCroppedImageWithSize without the resize from img_size.
     */
    public static void loadCroppedImage(ImageView imageView, ImagesEntity imgEntity) {
        if (imageView != null) {
            if (imgEntity != null) {
                imageView.setVisibility(View.VISIBLE);
                String url = imgEntity.getImg_url();
                if (!TextUtils.isEmpty(url)) {
                    GlideImageLoader2.getInstance().displayWithScale(imageView, url, ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so an empty slot keeps its space in the layout.
     */
    public static void loadFitImage(ImageView imageView, ImagesEntity imgEntity) {
        if (imageView != null) {
            if (imgEntity != null) {
                imageView.setVisibility(View.VISIBLE);
                String url = imgEntity.getImg_url();
                if (!TextUtils.isEmpty(url)) {
                    GlideImageLoader2.getInstance().displayWithScale(imageView, url, ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
