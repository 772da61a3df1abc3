/*
 * Decides by type alone whether a view scrolls on its own, without looking at its content or
 * current scroll position. RecyclerView and NestedScrollView are covered through ScrollingView and
 * NestedScrollingChild.
 */
package behavior;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

/**
 * 判断控件自身能否滚动（列表、滚动容器、网页、翻页）
 */
public class ViewUtils {

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof NestedScrollingChild
                || view instanceof WebView
                || view instanceof ViewPager;
    }
}
