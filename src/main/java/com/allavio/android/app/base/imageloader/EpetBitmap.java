/*
 * Loads remote images into views, mostly through xUtils' x.image() with options built by
 * getImageOptions, and in one overload through Glide. It also converts drawables to bitmaps and
 * blurs an ImageView's bitmap with RenderScript. Callers normally share the instance from the
 * synchronized getInstance(). Its constructor creates a BitmapUtils and starts xUtils with the
 * application context, so BasicApplication's context must exist first. The display methods check
 * bitmapUtils, the url and usually the view, and on failure they log a warning with the url
 * instead of throwing. The goods, photo and big-image helpers rewrite the url through EpetImgUtils
 * and then call the plain DisPlay(view, url).
 */
package com.allavio.android.app.base.imageloader;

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
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.ImageInfo;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;
import com.allavio.android.app.api.http.xutils.util.LogUtils;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class EpetBitmap {

    //第一步，定义一个实例化静态变量指向自己
    public static EpetBitmap instance;
    /**
     * The field initializer for bitmapUtils runs before this body, so the null check always
     * passes. Each new EpetBitmap therefore builds its own BitmapUtils and calls x.Ext.init again.
     */
    public EpetBitmap(){
        if(null== bitmapUtils){
            bitmapUtils = new BitmapUtils(BasicApplication.getMyContext());
            // x.image() below needs xUtils started with the application
            x.Ext.init((android.app.Application) BasicApplication.getMyContext().getApplicationContext());
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one shared instance; later calls return
     * the cached one.
     */
    public static synchronized EpetBitmap getInstance() {
        if(instance == null)    //instance未实例化时候才实例化
            instance = new EpetBitmap();
        return instance;
    }

    /**
     * The display methods check this as a readiness guard. Within this class, only initBitmapByUrl
     * loads through it; the rest load through x.image() or Glide.
     */
    protected  BitmapUtils bitmapUtils = null;
    /**
     * 获取BitmapUtils对象
     * @return BitmapUtils对象
     */
    public BitmapUtils getBitmapUtils(){
        return bitmapUtils;
    }


    /**
     * Calls BitmapUtils.display with no target view for a non-empty url. A null or empty url is
     * ignored without logging.
     */
    public void initBitmapByUrl(String url){
        if (null!= bitmapUtils && !TextUtils.isEmpty(url)) {
            bitmapUtils.display(null,url);
        }
    }
    /**
     * 显示图片 单纯是显示图片 没有处理
     * 图片点击特效
     * 图片点击事件
     * 等。。
     * @param view
     * @param url
     */
    public void DisPlay(View view, final String url) {
        // The view must be an ImageView or the cast below throws ClassCastException. A null view,
        // an empty url or a missing bitmapUtils only logs a warning.
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            // getWidth() is 0 until the view has been laid out, so the logged width can be 0.
            EpetLog.w("----view宽高---"+view.getWidth());
            ImageView  viewTmp =(ImageView)view;
            x.image().bind(viewTmp, url, getImageOptions(url,false).build());
        }else{
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:"+url);
        }
    }

    /**
     * Works like DisPlay(view, url), but true asks for ARGB_8888 decoding, which getImageOptions
     * applies only to non-GIF urls.
     */
    public void DisPlay(View view, final String url,boolean setBitmapConfigARGB_8888) {
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView  viewTmp =(ImageView)view;
            EpetLog.w("----view宽高---"+view.getWidth());
            x.image().bind(viewTmp, url, getImageOptions(url,setBitmapConfigARGB_8888).build());
        }else{
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:"+url);
        }
    }

    /**
     * A url counts as GIF if it contains ".gif" anywhere, so "a.gif?w=200" matches. GIF options
     * only keep the animation and skip fade-in, FIT_CENTER and ARGB_8888. The builder comes back
     * unbuilt, so callers can chain a scale type, radius or circular setting, and their scale type
     * overrides FIT_CENTER.
     */
    private ImageOptions.Builder getImageOptions(String url, boolean b) {
        ImageOptions.Builder optionsBuilder;
        //Gif 判断
        int gifSign = url.indexOf(".gif");
        if(gifSign!=-1){
            optionsBuilder = new ImageOptions.Builder().setIgnoreGif(false);
        }else {
            optionsBuilder = new ImageOptions.Builder()
                    //显示时的动画
                    .setFadeIn(true)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            if(b){
                optionsBuilder.setConfig(Bitmap.Config.ARGB_8888);
            }
        }
        return optionsBuilder;
    }

    /**
     * 显示图片 单纯是显示图片 没有处理
     * 图片点击特效
     * 图片点击事件
     * 等。。
     *
     * @param view
     * @param url
     */
    public void DisPlayCallback(View view, final String url, Callback.CacheCallback<Drawable> epetBitmapCallback) {
        // Works like DisPlay(view, url), but hands the CacheCallback to xUtils so the caller hears
        // the load result.
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            x.image().bind(viewTmp, url, getImageOptions(url,false).build(), epetBitmapCallback);
        } else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }

    /**
     * 显示图片 单纯是显示图片 没有处理
     * 图片点击特效
     * 图片点击事件
     * 等。。
     *
     * @param view
     * @param url
     */
    public void DisPlayCallback(View view, final String url, ImageView.ScaleType scaleType,Callback.CacheCallback<Drawable> epetBitmapCallback) {
        // The scale type passed in replaces the FIT_CENTER default from getImageOptions.
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            x.image().bind(viewTmp, url, getImageOptions(url,false).setImageScaleType(scaleType).build(), epetBitmapCallback);
        } else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }

    /**
     * 显示图片 单纯是显示图片 没有处理
     * 图片点击特效
     * 图片点击事件
     * 等。。
     *
     * @param url
     */
    public void DisPlayCallback(final String url, Callback.CacheCallback<Drawable> epetBitmapCallback) {
        // Needs no view: loadDrawable only delivers the decoded Drawable to the callback, and
        // placing it is up to the caller.
        if (null != bitmapUtils && !TextUtils.isEmpty(url)) {
            x.image().loadDrawable(url, getImageOptions(url,false).build(), epetBitmapCallback);
        } else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }

    /**
     * 设置缩放尺寸 setImageScaleType
     * @param view
     * @param url
     */
    public void DisPlay(View view, final String url, ImageView.ScaleType scaleType) {
        // Unlike the other overloads, this one loads through Glide and sets the scale type on the
        // view itself. The xUtils options, such as fade-in and the GIF check, do not apply here.
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            viewTmp.setScaleType(scaleType);
            Glide.with(view).load(url).into(viewTmp);
        }else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }
    public void DisPlay(View view, final String url, ImageView.ScaleType scaleType,int squareRadius) {
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            // squareRadius goes to setRadius to round the image's corners, and the caller's scale
            // type replaces FIT_CENTER.
            x.image().bind(viewTmp, url, getImageOptions(url,false).setRadius(squareRadius).setImageScaleType(scaleType).build());
        }else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }

    /**
     * 设置缩放尺寸 setImageScaleType
     * @param view
     * @param url
     * @param cirCular 设置圆形
     */
    public void DisPlay(View view, final String url, ImageView.ScaleType scaleType,boolean cirCular) {
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            // cirCular true crops the image to a circle; false leaves it rectangular.
            x.image().bind(viewTmp, url, getImageOptions(url,false).setCircular(cirCular).setImageScaleType(scaleType).build());
        }else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }
    /**
     * 商品封面图
     *
     * @param context
     * @param view
     * @param url
     */
    public void DisPlayGoods(Context context, View view, final String url) {
        //设置图片压缩类型
        DisPlay(view, EpetImgUtils.getInstance().getImageurlGoods(context, url));
    }

    /**
     * 大图
     * @param view
     * @param url
     */
    public void DisPlayGoodsBig(View view, final String url) {
        // The url rewritten by EpetImgUtils still goes through DisPlay's null and empty checks.
        DisPlay(view, EpetImgUtils.getInstance().getImgurlBig(url));
    }

    /**
     * 剪裁大图
     * @param view
     * @param url
     */
    public void DisPlayBigCut(View view,final String url){
        DisPlay(view,EpetImgUtils.getInstance().getImageurlBigCut(url));
    }

    /**
     * 头像
     * @param view
     * @param url
     */
    public void DisPlayPhoto(View view, final String url) {
        DisPlay(view,EpetImgUtils.getInstance().getImageUrlPhoto(url));
    }

    public void DisPlayPhotoSmall(View view,final String url){
        DisPlay(view,EpetImgUtils.getInstance().getImageUrlPhotoSmall(url));
    }

    /**
     * Sizes the view before loading it, in integer math: height = percentHeight * WINDOW_WIDTH /
     * percentWidth. For example, 3 * 1080 / 4 = 810; multiplying first keeps precision. A
     * percentWidth of 0 throws ArithmeticException, and the view must already have layout params.
     */
    public void displayByImageInfo(View view, ImageInfo imageInfo, int WINDOW_WIDTH){
        int percentWidth = imageInfo.getImagePercentWidth();
        int percentHeight = imageInfo.getImagePercentHeight();
        //计算图片的高度
        int height = percentHeight*WINDOW_WIDTH/percentWidth;
        //重新加载图片的尺寸数据
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The new size is applied even when the image url is empty.
        params.width = WINDOW_WIDTH;
        params.height = height;
        view.setLayoutParams(params);
        //显示图片
        if(!TextUtils.isEmpty(imageInfo.image)){
            // Displays through the shared singleton, not through this object.
            getInstance().DisPlay(view,imageInfo.image);
        }
    }

    public void DisPlayScaleHight(View view, final String url, ImageView.ScaleType scaleType){
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            // true makes non-GIF images decode as ARGB_8888, and the caller's scale type replaces
            // FIT_CENTER.
            x.image().bind(viewTmp, url, getImageOptions(url,true).setImageScaleType(scaleType).build());
        }else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }

    /**
     * Uses the same options as DisPlayScaleHight, plus a CommonCallback for the load result.
     */
    public void DisPlay(View view,
                        final String url,
                        ImageView.ScaleType scaleType,
                        Callback.CommonCallback<Drawable> commonCallback){
        if (null != bitmapUtils && null != view && !TextUtils.isEmpty(url)) {
            ImageView viewTmp = (ImageView) view;
            x.image().bind(viewTmp, url, getImageOptions(url,true).setImageScaleType(scaleType).build(),commonCallback);
        }else {
            LogUtils.w("EpetBitmap.DisPlay：显示图片失败:" + url);
        }
    }



    /**
     * Draws the drawable at its intrinsic size onto a new bitmap. A drawable with no intrinsic
     * size reports -1, which createBitmap rejects. A null drawable returns null.
     */
    public Bitmap drawableToBitmap(Drawable icon) {
        if (icon != null) {
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            // Opaque drawables need no alpha, so RGB_565 stores 2 bytes per pixel instead of
            // ARGB_8888's 4.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    icon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);// 以Bitmap创建一个Canvas实例.

            // draw() paints inside the drawable's bounds, so the bounds are set to the whole
            // bitmap first.
            icon.setBounds(0, 0, width, height);// 设置你要绘制图像的区域

            icon.draw(canvas);// 将icon绘制到canvas中
            return bitmap;

        } else {

            return null;
        }
    }
    /**
     * Replaces the ImageView's image with a copy blurred at radius 10. The current drawable must
     * be a non-null BitmapDrawable.
     */
    public static void makeBlur(ImageView imageview,Context ctx)
    {
        Drawable dr = imageview.getDrawable();
        Bitmap map = ((BitmapDrawable) dr).getBitmap();
        Bitmap fastblur = blurRenderScript(map, 10,ctx);
        imageview.setImageBitmap(fastblur);
    }

    /**
     * Creates a fresh RenderScript context on each call and destroys it once the result is copied
     * out.
     */
    private static Bitmap blurRenderScript(Bitmap smallBitmap, int radius,Context ctx) {

        // ScriptIntrinsicBlur with Element.U8_4 works on 4-byte pixels, so the source is first
        // copied into an ARGB_8888 bitmap.
        Bitmap bitmap = RGB565toARGB888(smallBitmap);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(ctx);
        Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, outputBitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(radius); // radius must be 0 < r <= 25
        blur.forEach(blurOutput);

        // forEach writes into the allocation, not the bitmap, so copyTo is needed to get the
        // pixels back.
        blurOutput.copyTo(outputBitmap);
        renderScript.destroy();

        return outputBitmap;
    }
    /**
     * Works for any source config, because getPixels always returns packed ARGB ints. It holds
     * width*height ints, about 4 MB for a 1000x1000 image, and always returns a new bitmap.
     */
    private static Bitmap RGB565toARGB888(Bitmap img) {
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        //Get pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        //Create a Bitmap of the appropriate format.
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        //Set RGB pixels.
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }
}
