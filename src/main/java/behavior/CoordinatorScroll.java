/*
 * Couples a refresh layout to a CoordinatorLayout content view. In that case, nested scrolling on
 * the refresh layout is turned off, and each direct AppBarLayout child reports its offset changes
 * to the listener as two boundary flags.
 */
package behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import listener.CoordinatorUpdateListener;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CoordinatorScroll {

   public static void attach(View content, RefreshKernel kernel, CoordinatorUpdateListener listener) {
      // Any Throwable, including class-loading errors, is caught and ignored.
      try {
         if (content instanceof CoordinatorLayout) {
            kernel.getRefreshLayout().setEnableNestedScroll(false);
            CoordinatorScroll.attachAppBarListeners((ViewGroup) content, kernel.getRefreshLayout(), listener);
         }
      } catch (Throwable ignored) {
      }
   }

   private static void attachAppBarListeners(ViewGroup layout, final RefreshLayout refreshLayout, final CoordinatorUpdateListener listener) {
      // Children are scanned from last to first, and every AppBarLayout found gets its own
      // listener.
      for (int i = layout.getChildCount() - 1; i >= 0; i--) {
         View view = layout.getChildAt(i);
         if (view instanceof AppBarLayout) {
            AppBarLayout appLayout = (AppBarLayout) view;
            appLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
               @Override
               public void onOffsetChanged(AppBarLayout delegate, int verticalOffset) {
                  // An offset of 0 means the app bar is fully expanded and negative offsets mean
                  // it has scrolled up, so the first flag is true only at full expansion.
                  boolean enabled = verticalOffset >= 0;
                  // This flag needs load more enabled and the bar fully collapsed. For a range of
                  // 200, an offset of -200 sums to 0 and passes, while -150 sums to 50 and fails.
                  boolean enabledRefresh = refreshLayout.isEnableLoadMore() && delegate.getTotalScrollRange() + verticalOffset <= 0;
                  listener.onBoundaryUpdate(enabled, enabledRefresh);
               }
            });
         }
      }
   }
}
