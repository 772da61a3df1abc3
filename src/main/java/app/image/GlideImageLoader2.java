/*
 * Loads image URLs into ImageViews through Glide, choosing a scale transformation, dp-based
 * rounded corners or a circle crop, and also offers a RenderScript blur of an ImageView's current
 * bitmap and a Drawable-to-Bitmap conversion. Instance display methods first check that
 * bitmapUtils and the view are non-null and the URL is non-empty, logging a warning and returning
 * otherwise, then either delegate to the static loadImage or call Glide directly. The display
 * variants for big, goods and photo images first rewrite the URL through EpetImgUtils and then go
 * through display. A shared instance comes from the synchronized getInstance. Views passed as View
 * are cast to ImageView, so callers must pass an ImageView.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;
import com.allavio.android.app.api.http.xutils.util.LogUtils;

import app.util.ViewUtils2;

public class GlideImageLoader2 {
    /**
     * Created in the constructor; here it is read only by the null guards of the display methods
     * and by getBitmapUtils.
     */
    protected    BitmapUtils   bitmapUtils;
    /**
     * Lazily filled by getInstance; being public, it can also be read or replaced directly.
     */
    public static GlideImageLoader2 instance;

    private static void loadCenterCrop(View imageView, String url) {
        loadImage(imageView, url, ImageView.ScaleType.CENTER_CROP, 0, false, null);
    }
    private static void loadWithScaleType(View imageView, String url, @Nullable ImageView.ScaleType scaleType) {
        loadImage(imageView, url, scaleType, 0, false, null);
    }
    /**
     * radius is taken in dp and converted to pixels with ViewUtils2.dp2px. The transformation
     * defaults to CenterCrop, and scale types other than the three handled below are applied to
     * the view itself. callback may be null, in which case Glide reports nothing back. For
     * example, FIT_CENTER with radius 4 yields options holding FitCenter followed by
     * RoundedCorners at the converted pixel radius.
     */
    public static void loadImage(View imageView, String url, @Nullable ImageView.ScaleType scaleType,int radius,boolean is_circle , RequestListener<Drawable> callback) {
        ImageView imageView_temp = (ImageView)imageView;
        int radius_php = ViewUtils2.dp2px(imageView.getContext(),radius);
        RequestOptions mRequestOptions = new RequestOptions();
        BitmapTransformation mTransform = new CenterCrop();
        if(scaleType != null) {
            switch (scaleType) {
                case CENTER_INSIDE:
                    mTransform  = new CenterInside();
                    break;
                case CENTER_CROP:
                    mTransform = new CenterCrop();
                    break;
                case FIT_CENTER:
                    mTransform = new FitCenter();
                    break;
                default:
                    imageView_temp.setScaleType(scaleType);
            }
        }
        if (radius_php > 0) {
            // Corners are added together with the chosen scale transformation in one transform
            // call, so the image is scaled or cropped first and then rounded.
            mRequestOptions =mRequestOptions.transform(mTransform,new RoundedCorners(radius_php));
        }
        BaseRequestOptions mOperator = mRequestOptions;
        if(is_circle){ //圆形
            // The circle crop is applied to the same options object that may already carry the
            // rounded-corner setup.
            mOperator = mRequestOptions.transform(new CircleCrop());
        }

        Glide.with(imageView)
                .load(url)
                .apply(mOperator)
                .listener(callback)
                .into(imageView_temp);
    }

    private static void loadCenterCropWithListener(View imageView, String url, RequestListener<Drawable> callback) {
        loadImage(imageView,url, ImageView.ScaleType.CENTER_CROP,0,false,callback);
    }

    private static Bitmap copyBitmap(Bitmap source) {
        // Pixels are read into an int array and written into a new ARGB_8888 bitmap, so the blur
        // always gets a four-byte-per-pixel source whatever the original config was. A 1000x800
        // image needs 800,000 ints, about 3.2 MB, on top of both bitmaps.
        int[] pixels =new int[source.getWidth()*source.getHeight()];
        source.getPixels(pixels,0,source.getWidth(),0,0,source.getWidth(),source.getHeight());
        Bitmap displayBitmap=Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        displayBitmap.setPixels(pixels,0,displayBitmap.getWidth(),0,0,displayBitmap.getWidth(),displayBitmap.getHeight());
        return displayBitmap;
    }
    private static Bitmap blurBitmap(Bitmap source,int blur, Context cx) {

        Bitmap blurbitmap=copyBitmap(source);
        // Empty output bitmap of the same size; the U8_4 element used below matches its ARGB_8888
        // layout.
        Bitmap displayImage=Bitmap.createBitmap(blurbitmap.getWidth(), blurbitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A new RenderScript context is created for each blur and destroyed before returning, so
        // no native resources outlive the call.
        RenderScript RS=RenderScript.create(cx);
        Allocation input=Allocation.createFromBitmap(RS, blurbitmap);
        Allocation output=Allocation.createFromBitmap(RS, displayImage);

        ScriptIntrinsicBlur scripBlur=ScriptIntrinsicBlur.create(RS, Element.U8_4(RS));
        scripBlur.setInput(input);
        scripBlur.setRadius(blur);
        scripBlur.forEach(output);

        // The blurred pixels live in the output allocation until this copy moves them into
        // displayImage.
        output.copyTo(displayImage);
        RS.destroy();
        return displayImage;
    }

    /**
     * Synchronized so that two threads making the first call at once still end up sharing a single
     * instance.
     */
    public static synchronized GlideImageLoader2 getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader2();
        }
        return instance;
    }
    public static void blurImageView(ImageView imageView,Context cx) {
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        // Does nothing when the view has no drawable yet; otherwise the view is given a blurred
        // copy, and the original bitmap is not modified.
        if (drawable != null) {
            Bitmap blurbitmap = drawable.getBitmap();
            //blur radius, must be in (0, 25]
            int blur = 10;

            blurbitmap = blurBitmap(blurbitmap, blur, cx);
            imageView.setImageBitmap(blurbitmap);
        }
    }
    /**
     * 构造
     */
    public GlideImageLoader2() {
        // Uses the application context from BasicApplication, so the utility is not tied to any
        // activity's lifetime.
        bitmapUtils = new BitmapUtils(BasicApplication.getMyContext());
    }

    /**
     * 显示普通图片
     * @param imageview
     * @param imageurl
     */
    public void display(View imageview, String imageurl) {
        if (bitmapUtils == null || imageview == null
                || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        // Plain center-crop with no corners and no circle.
        loadCenterCrop(imageview,imageurl);
    }

    public void displayWithScaleType(View imageview, String imageurl,ImageView.ScaleType scaleType) {
        if (bitmapUtils == null || imageview == null
                || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        ImageView image = (ImageView)imageview;
        // No Glide transformation is applied, so the scale type set on the view decides how the
        // loaded drawable is fitted.
        image.setScaleType(scaleType);
        Glide.with(imageview)
                .load(imageurl)
                .into(image);
    }
    public void displayWithTransform(View imageview, String imageurl,ImageView.ScaleType scaleType,int radius_php) {
        if (bitmapUtils == null || imageview == null
                || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        ImageView image = (ImageView)imageview;
        image.setScaleType(scaleType);

        // radius_php is passed to RoundedCorners as pixels with no dp conversion, unlike
        // loadImage.
        RequestOptions mRequestOptions = new RequestOptions().transform(new RoundedCorners(radius_php));
        Glide.with(imageview)
                .load(imageurl)
                .apply(mRequestOptions)
                .into(image);
    }
    public void displayWithOptions(View imageview, String imageurl,ImageView.ScaleType scaleType,boolean is_circle) {
        if (bitmapUtils == null || imageview == null
                || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        // Radius 0 means rounded corners are never requested here; only the scale type and the
        // circle flag matter.
        loadImage(imageview,imageurl,scaleType,0,is_circle,null);

    }
    /**
     * 显示普通图片，isshow 参数未使用
     * @param imageview
     * @param imageurl
     * @param isshow
     */
    public void displayWithFlag(View imageview, String imageurl,boolean isshow) {
        if (bitmapUtils == null || imageview == null
                || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        loadCenterCrop(imageview,imageurl);
    }

    /**
     * 显示大图，带裁剪
     * @param imageview
     *             控件
     * @param imageurl
     *             图片的地址
     */
    public void displayBigCut(View imageview, String imageurl) {
        // The guard in display runs on the rewritten URL, so an empty result from EpetImgUtils is
        // logged and skipped.
        display(imageview, EpetImgUtils.getInstance().getImageurlBigCut(imageurl));
    }

    public void displayScaledWithCallback(View imageview, String imageurl,ImageView.ScaleType scaleType, RequestListener<Drawable> listener) {
        if (bitmapUtils == null || imageview == null || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        loadCenterCropWithListener(imageview,imageurl, listener);
        ImageView myImageView = (ImageView) imageview;
        myImageView.setScaleType(scaleType);

        Glide.with(imageview)
                .load(imageurl)
                .listener(listener)
                .into(myImageView);
    }
    public void displayWithCallback(View imageview, String imageurl, RequestListener<Drawable> listener) {
        if (bitmapUtils == null || imageview == null || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        ImageView myImageView = (ImageView) imageview;
        // No request options are applied; the listener receives Glide's load-failed and
        // resource-ready callbacks.
        Glide.with(imageview)
                .load(imageurl)
                .listener(listener)
                .into(myImageView);
    }
    public void preload(String imageurl, RequestListener<Drawable> listener) {
        // No view is involved, so only the helper and the URL are checked.
        if (bitmapUtils == null  || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        // Fetches the image into Glide's cache without showing it, with the request tied to the
        // activity that MyActivityManager reports as current.
        Glide.with(MyActivityManager.instance.getCurrentActivity())
                .load(imageurl)
                .listener(listener)
                .preload();
    }

    /**
     * 显示商品图片，带裁剪
     * @param imageview
     *            空间
     * @param imageurl
     *             图片的地址
     */
    public void displayGoods(Context cx,View imageview, String imageurl) {
        // The context is needed only by the URL builder; display itself does not use it.
        display(imageview, EpetImgUtils.getInstance().getImageurlGoods(cx, imageurl));
    }


    /**
     * 用于详细显示，如放大显示
     * @param imageview
     *             控件
     * @param imageurl
     *              地址
     */
    public void displayBig(View imageview, String imageurl) {
        display(imageview, EpetImgUtils.getInstance().getImgurlBig(imageurl));
    }
    /**
     * 显示页面中相关图片
     * @param imageview
     *             控件
     * @param imageurl
     *              地址
     */
    public void displayPhoto(View imageview, String imageurl) {
        display(imageview, EpetImgUtils.getInstance().getImageUrlPhoto(imageurl));
    }
    /**
     * 显示页面中相关图片 更小一些
     * @param imageview
     * @param imageurl
     */
    public void displayPhotoSmall(View imageview, String imageurl) {
        display(imageview, EpetImgUtils.getInstance().getImageUrlPhotoSmall(imageurl));
    }
    /**
     * 显示图片，可以设定Scale
     * @param imageview
     *             控件
     * @param imageurl
     *             地址
     * @param scaleType
     * 			设置的scale值
     */
    public void displayWithScale(View imageview, String imageurl, ImageView.ScaleType scaleType) {
        if (bitmapUtils == null || imageview == null
                || TextUtils.isEmpty(imageurl)) {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + imageurl);
            return;
        }
        // Passes radius 0 and no circle, so this is loadImage with only the scale type chosen.
        loadWithScaleType(imageview,imageurl,scaleType);
    }
    /**
     * Drawable转化Bitmap
     * @param drawable
     * @return
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable != null) {
            // The drawable is drawn at its intrinsic size, and setBounds changes the drawable's
            // own bounds as a side effect.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Opaque drawables use RGB_565 at two bytes per pixel, and all others use ARGB_8888 to
            // keep alpha. A 100x100 opaque drawable therefore takes 20,000 bytes instead of
            // 40,000.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } else {
            // A null drawable gives null rather than an empty bitmap.
            return null;
        }
    }

    /**
     * 获得初始化的BitmapUtils
     * @return
     *           返回的是一个已经初始化的{@link BitmapUtils}
     */
    public BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }
}
