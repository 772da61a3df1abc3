/*
 * Static helpers that size and decorate views using density units or a 750-unit design width. A
 * design value v becomes AppConfig.getScreenWidth() / 750 × v pixels. The ratio helpers share one
 * parse of strings such as "750x300": lower-case, trim, split on "x". Input without exactly two
 * non-empty parts is ignored or answered with 1, and non-numeric parts throw
 * NumberFormatException. The size setters change the view's existing LayoutParams and reassign
 * them, which requests a layout, so the view must already have LayoutParams.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;

/**
 * View设置的工具类
 */
public class ViewUtils2 {
    /**
     * sp转px
     *
     * @param context
     * @param spVal
     * @return
     */
    public static int sp2px(Context context, float spVal) {
        // Multiplies by the scaled density and adds 0.5 before truncating, which rounds to the
        // nearest pixel: 14sp at 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    public static void expandTouchArea(View btn, int padding) {
        expandTouchDelegate(btn, padding, padding, padding, padding);
    }

    public static void expandTouchDelegate(final View btn, final int top, final int bottom, final int left, final int right) {
        // The parent must already exist and be a View, or this cast fails. The work is posted to
        // it, so the hit rectangle is read on a later turn of the UI thread, after a pending
        // layout has given the button its bounds.
        final View parent = (View) btn.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                // Enables the button as a side effect.
                btn.setEnabled(true);
                btn.getHitRect(rect);
                // Parent coordinates: a hit rect (100, 50, 160, 90) grown by 20 on every side
                // becomes (80, 30, 180, 110).
                rect.top -= top;
                rect.bottom += bottom;
                rect.left -= left;
                rect.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(rect, btn);
                // A view holds one TouchDelegate, so expanding a second child of the same parent
                // replaces the first child's delegate.
                if (View.class.isInstance(btn.getParent()))
                    ((View) btn.getParent()).setTouchDelegate(touchDelegate);
            }
        });

    }

    /**
     * 将屏幕设计宽度定为750时,对应px像素
     *
     * @param px
     * @return
     */
    public static int designToPx(int px) {
        // Example: on a 1080 px screen, 100 design units become 1080 / 750 × 100 = 144 px,
        // truncated toward zero.
        return (int) (AppConfig.getScreenWidth() / 750.0f * px);
    }

    /**
     * 转换dp为px像素尺寸
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as sp2px, using density: 1.3dp at 1.5 is 1.95 + 0.5 = 2.45, so 2 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 转换px为dp尺寸
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest value the same way: 100 px at density 3.0 is 33.3 + 0.5, so 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置控件的大小，使用设计稿中的大小
     */
    public static void setWidthByDesign(View view, int designValue) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getLayoutParams returns null until params are assigned, and this line then throws.
        params.width = (int) (AppConfig.getScreenWidth() / 750.0f * designValue);
        view.setLayoutParams(params);
    }

    /**
     * 设置控件的大小，使用设计稿中的大小
     */
    public static void setHeightByDesign(View view, int designValue) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is also scaled by the screen width, so a 750 × 300 design box keeps its 5:2
        // shape on any screen.
        params.height = (int) (AppConfig.getScreenWidth() / 750.0f * designValue);
        view.setLayoutParams(params);
    }

    /**
     * 设置控件的大小
     */
    public static void setWidthPx(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Raw pixels. The height is left unchanged.
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * 根据比例解析结果得到高度
     *
     * @param parseWH
     * @return
     */
    public static int parseHeight(String parseWH) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return 1;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        // split drops trailing empty strings, so "750x" gives one part and returns 1. "x300" gives
        // an empty first part and returns 1 below.
        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return 1;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return 1;
        }
        float finalWidth = AppConfig.getScreenWidth() / 750f;
        // The parsed width is discarded, but a non-numeric width still throws
        // NumberFormatException.
        Integer.parseInt(width.trim());
        // Example: "750x300" on a 1080 px screen gives 1080 / 750 × 300 = 432.
        return (int) (finalWidth * Integer.parseInt(height.trim()));
    }

    /**
     * 根据比例解析结果得到宽度
     *
     * @param parseWH
     * @return
     */
    public static int parseWidth(String parseWH) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return 1;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return 1;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return 1;
        }
        // Mirror of parseHeight: "750x300" on a 1080 px screen gives 1080. The height parsed on
        // the next line is discarded but must be numeric.
        float finalWidth = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(width.trim()));/*整个图片的宽度*/
        Integer.parseInt(height.trim());
        return (int) finalWidth;
    }

    /**
     * 通过比例解析结果，设置组件的高度
     */
    public static void setHeightByRatio(View view, String parseWH, int maxWidth) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return;
        }
        float finalWidth = maxWidth / Integer.parseInt(width.trim());
        // All int arithmetic, multiplying before dividing: maxWidth 1000 and "3x2" give 1000 × 2 /
        // 3 = 666. A zero width throws ArithmeticException. Only the height is changed.
        float finalHeight = maxWidth * Integer.parseInt(height.trim()) / Integer.parseInt(width.trim());
        Integer.parseInt(height.trim());

        ViewGroup.LayoutParams vl = view.getLayoutParams();
        vl.height = (int) finalHeight;
        view.setLayoutParams(vl);
    }


    /**
     * 通过比例解析结果，设置组件的宽度及高度
     *
     * @param view
     * @param parseWH
     */
    public static void setSizeByRatio(View view, String parseWH, boolean useScale) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return;
        }
        float finalWidth = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(width.trim()));/*整个图片的宽度*/
        float finalHeight = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(height.trim()));

        ViewGroup.LayoutParams vl = view.getLayoutParams();
        // With useScale false only the height is set, and the width stays as it was.
        if (useScale) {
            vl.width = (int) finalWidth;
        }
        vl.height = (int) finalHeight;
        view.setLayoutParams(vl);
    }

    /**
     * 通过比例解析结果，设置组件的宽度及高度
     *
     * @param view
     * @param parseWH
     */
    public static void setSizeByRatioFlags(View view, String parseWH, boolean useWidth,
                                           boolean useHeight) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return;
        }
        float finalWidth = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(width.trim()));/*整个图片的宽度*/
        float finalHeight = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(height.trim()));

        ViewGroup.LayoutParams vl = view.getLayoutParams();
        // Each flag controls one dimension on its own. With both false, the params are reassigned
        // unchanged.
        if (useWidth) {
            vl.width = (int) finalWidth;
        }
        if (useHeight) {
            vl.height = (int) finalHeight;
        }
        view.setLayoutParams(vl);
    }

    /**
     * 通过比例解析结果，设置组件的宽度及高度（屏幕宽度-特定值）
     *
     * @param view
     * @param parseWH
     */
    public static void setSizeByRatioOffset(View view, String parseWH, boolean useScale, int offset) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return;
        }
        // replaceAll with \s* removes every whitespace character, so "7 5 0" parses as 750.
        // Example: screen 1080 and offset 30 give 1050 / 750 = 1.4 px per unit, so "750x300"
        // becomes 1050 × 420.
        float finalWidth = (AppConfig.getScreenWidth() - offset) / 750f * (Integer.parseInt(width.replaceAll("\\s*", "")));/*整个图片的宽度*/
        float finalHeight = (AppConfig.getScreenWidth() - offset) / 750f * (Integer.parseInt(height.replaceAll("\\s*", "")));

        ViewGroup.LayoutParams vl = view.getLayoutParams();
        if (useScale) {
            vl.width = (int) finalWidth;
        }
        vl.height = (int) finalHeight;
        view.setLayoutParams(vl);
    }

    public static void setSizeByRatioScaled(View view, String parseWH, boolean useScale) {
        //解析数组
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        parseWH = parseWH.toLowerCase();
        parseWH = parseWH.trim();

        String[] sub = parseWH.split("x");

        if (sub == null || sub.length != 2) {
            return;
        }

        //取出宽高
        String width = sub[0];
        String height = sub[1];
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return;
        }
        float finalWidth = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(width.trim()));/*整个图片的宽度*/
        float finalHeight = AppConfig.getScreenWidth() / 750f * (Integer.parseInt(height.trim()));

        ViewGroup.LayoutParams vl = view.getLayoutParams();
        if (useScale) {
            // The cast happens before the integer division: 432.0 becomes 432 / 3 × 2 = 288, and
            // 433 also gives 288. The results are two thirds of setSizeByRatio, rounded down to a
            // multiple of 2.
            vl.width = (int) finalWidth / 3 * 2;
        }
        vl.height = (int) finalHeight / 3 * 2;
        view.setLayoutParams(vl);
    }

    /**
     * 设置控件的大小
     */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 为TextView设置左边图标
     *
     * @param textView  目标TextView
     * @param leftResId 图标id
     */
    public static void setLeftIcon(TextView textView, int leftResId) {
        if (textView == null) {
            return;
        }
        Drawable left = null;
        if (leftResId != 0) {
            // A resource id of 0 clears the icon. Bounds come from the drawable's minimum size
            // because setCompoundDrawables needs drawables that already have bounds. This call
            // also clears the top, right and bottom drawables.
            left = ContextCompat.getDrawable(textView.getContext(), leftResId);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        }
        textView.setCompoundDrawables(left, null, null, null);
    }

    /**
     * 为TextView设置右边图标
     *
     * @param textView   目标TextView
     * @param rightResId 图标id
     */
    public static void setRightIcon(TextView textView, int rightResId) {
        if (textView == null) {
            return;
        }
        Drawable right = null;
        if (rightResId != 0) {
            // As in setLeftIcon, except that the left, top and bottom drawables are cleared.
            right = ContextCompat.getDrawable(textView.getContext(), rightResId);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, null, right, null);
    }

    /**
     * 根据比例设置控件的大小
     */
    public static void setWidthByRatio(View view, String parseWH, boolean w, int maxWidth) {
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        String[] whs = parseWH.toLowerCase().trim().split("x");
        if (whs == null || whs.length != 2) {
            return;
        }
        if (TextUtils.isEmpty(whs[0]) || TextUtils.isEmpty(whs[1])) {
            return;
        }
        int toalWidth = maxWidth;
        //计算比例
        int whl_length = toalWidth / Integer.parseInt(whs[1].trim());
        // Only the width changes: maxWidth × w / h in int arithmetic, so maxWidth 300 and "4x3"
        // give 400. A zero height throws ArithmeticException on the line above.
        float finalWidth = toalWidth * Integer.parseInt(whs[0].trim()) / Integer.parseInt(whs[1].trim());
        int finalHeight = Integer.parseInt(whs[1].trim());
        ViewGroup.LayoutParams vl = view.getLayoutParams();
        if (w) {
            vl.width = (int) finalWidth;
        }
        view.setLayoutParams(vl);
    }

    public static void setWidthAndRatio(View view, String parseWH, boolean h, int maxWidth) {
        if (TextUtils.isEmpty(parseWH) || "x".equals(parseWH)) {
            return;
        }
        String[] whs = parseWH.toLowerCase().trim().split("x");
        if (whs == null || whs.length != 2) {
            return;
        }
        if (TextUtils.isEmpty(whs[0]) || TextUtils.isEmpty(whs[1])) {
            return;
        }
        // The height is h × maxWidth / w in int arithmetic, so "4x3" with maxWidth 400 gives 300.
        // The width is set to maxWidth whether or not h is true.
        float finalHeight = Integer.parseInt(whs[1].trim()) * maxWidth / Integer.parseInt(whs[0].trim());
        ViewGroup.LayoutParams vl = view.getLayoutParams();
        if (h) {
            vl.height = (int) finalHeight;
        }
        vl.width = maxWidth;
        view.setLayoutParams(vl);
    }

    /***
     * 用于计算字符串显示的长度
     * @param measureText 传进来的字符串
     * @param textSize
     * @return
     */
    public static int measureTextWidth(String measureText, float textSize) {
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        // measureText must be non-null. getTextBounds gives the tight glyph bounds at textSize
        // pixels with the default typeface, which can be narrower than the advance width from
        // Paint.measureText.
        paint.getTextBounds(measureText, 0, measureText.length(), bounds);
        return bounds.width();
    }


    /**
     * 返回组件底部中心点在窗口中的坐标
     *
     * @param view
     * @return
     */
    public static int[] getAnchorPosition(View view) {
        int[] location = new int[2];
        int x;
        int y;
        // A null view returns {0, 0}.
        if (view != null) {
            view.getLocationInWindow(location);
            x = location[0];
            y = location[1];
        } else {
            return location;
        }
        // Uses the measured size, so before measurement the result is just the view's top-left
        // corner. Example: window position (100, 200) and size 80 × 40 give (140, 240).
        int center = view.getMeasuredWidth() / 2;
        int height = view.getMeasuredHeight();
        x += center;
        y += height;
        location[0] = x;
        location[1] = y;
        return location;
    }
}
