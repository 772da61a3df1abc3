/*
 * Static helpers that keep no state; each works only from its arguments. Null inputs mostly become
 * empty results or no-ops rather than exceptions, while setViewHeight and ChangeColorByHtml change
 * the views they are given.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.util.StringUtils;

/**
 * 系统与常用数据工具：屏幕宽高、文字检查、数组转换与排序、列表高度、关键字变色、下载文件
 */
public class SystemUtil {

    /**
     * 关键字变色的颜色
     */
    private static final String KEYWORD_COLOR = "#FC6E51";

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 文字是否有内容（去掉首尾空白后不为空）
     */
    public static boolean CheckString(String text) {
        // Example: null, "" and "  " all give false, while " a " gives true.
        return text != null && !TextUtils.isEmpty(text.trim());
    }

    public static String[] FormatString(List<String> infos) {
        if (infos == null) {
            // null gives an empty array rather than null, here and in getFloats and getIntegers.
            return new String[0];
        }
        return infos.toArray(new String[0]);
    }

    public static Float[] getFloats(List<Float> infos) {
        if (infos == null) {
            return new Float[0];
        }
        return infos.toArray(new Float[0]);
    }

    public static int[] getIntegers(List<Integer> infos) {
        if (infos == null) {
            return new int[0];
        }
        int[] result = new int[infos.size()];
        for (int i = 0; i < result.length; i++) {
            // Unboxing means a null element throws NullPointerException.
            result[i] = infos.get(i);
        }
        return result;
    }

    /**
     * 从小到大排序
     */
    public static void SortFloatt(Float[] values) {
        if (values != null) {
            // Sorts in place; a null element in the Float array throws when it is compared.
            Arrays.sort(values);
        }
    }

    /**
     * 从小到大排序
     */
    public static void SortInt(int[] values) {
        if (values != null) {
            Arrays.sort(values);
        }
    }

    /**
     * 把ListView的高度设为所有行的高度之和（嵌在滚动视图中时整体显示）
     */
    public static void setViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Every row is built with a fresh getView call and measured without limits, so the cost
        // grows with the item count.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            // Params are created here only when the list has none yet; the height is filled in
            // below.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // One divider is added per gap: 3 rows of 40 px with a 2 px divider give 120 + 4 = 124,
        // and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * 显示文字，其中的关键字变色；没有关键字时原样显示
     */
    public static void ChangeColorByHtml(TextView textView, String text, String keyword) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            // Without a keyword the text is still parsed as HTML; null text clears the view.
            textView.setText(text == null ? null : Html.fromHtml(text));
            return;
        }
        // StringUtils.highlightText receives the fixed colour, and its HTML result is parsed for
        // display.
        textView.setText(Html.fromHtml(StringUtils.highlightText(text, keyword, KEYWORD_COLOR)));
    }

    /**
     * 本应用的版本名（取不到时为 ""）
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 在外部存储的下载目录中建文件（已有则沿用），返回其路径
     */
    public static String createSDFile(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable; internal files
        // storage is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            // An existing file is reused as is. A creation failure is only logged, and the path is
            // returned either way, so the file may not exist.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            AppLog.log("SystemUtil.createSDFile: " + e.getMessage());
        }
        return file.getAbsolutePath();
    }
}
