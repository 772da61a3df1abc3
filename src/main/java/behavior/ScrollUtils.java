/*
 * Walks from a view down to the visible child under a touch point, then asks that innermost view
 * whether it can still scroll. The shared PointF is translated into child coordinates on the way
 * down and restored on the way back. Below API 14, scroll checks use list positions and scrollY
 * instead of canScrollVertically.
 */
package behavior;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils {

   /**
    * 分发滚动动作
    *
    * @param view 触发的视图
    * @return 是否消费此操作
    */
   public static boolean dispatchTouch(@NonNull View view, PointF point, boolean checkUp) {
      //视图可见且还能向下滚动时不分发
      if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
         return false;
      }
      //视图为容器布局，以及是否有子视图需要分发
      if (view instanceof ViewGroup && point != null && !ViewUtils.isScrollableView(view)) {
         // Only views for which ViewUtils.isScrollableView is false are descended into, so
         // scrollable views act as leaves.
         ViewGroup group = (ViewGroup) view;
         //获取子视图的数量
         int count = group.getChildCount();
         PointF newPoint = new PointF();
         //循环所有的子视图，判断手触摸的点那个需要分发
         for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            // Children are tested first to last, and only the first hit is followed.
            if (isPointInChild(group, child, point.x, point.y, newPoint)) {
               // The point is shifted for the recursive call and shifted back afterwards, so the
               // caller's PointF ends unchanged whatever the result.
               point.offset(newPoint.x, newPoint.y);
               boolean consume = dispatchTouch(child, point, checkUp);
               point.offset(-newPoint.x, -newPoint.y);
               return consume;
            }
         }
      }
      //最后判断当前视图是否还可以向上滚动
      return checkUp || canScrollUp(view);
   }
   /**
    * Mirrors dispatchTouch for the upward direction. It returns false when a visible view can
    * scroll up, follows the hit child, and otherwise returns true.
    */
   public static boolean dispatchTouchReverse(@NonNull View view,PointF point){

      //视图可见且还能向上滚动时过滤调用
      if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
         return false;
      }
      if(view instanceof ViewGroup && point!=null ){
         ViewGroup viewGroup = (ViewGroup)view;
         int childCount = viewGroup.getChildCount();
         PointF newPoint = new PointF();
         // Children are scanned from last to first here, so the topmost drawn child under the
         // point wins when siblings overlap.
         while (childCount>0){
            //遍历所有的子视图，判断哪个子视图应该响应给定的坐标点
            View childAt = viewGroup.getChildAt(childCount - 1);
            if(isPointInChild(viewGroup,childAt,point.x,point.y,newPoint)){
               point.offset(newPoint.x,newPoint.y);
               boolean dispatchTouchReverse = dispatchTouchReverse(childAt, point);
               point.offset(-newPoint.x,-newPoint.y);
               return dispatchTouchReverse;
            }
            childCount--;
         }
      }
      // This is reached when no child was hit or the view is not a group, and unlike dispatchTouch
      // there is no final scroll check.
      return  true;
   }

   /***
    //判断视图是否能向底部滚动
    */
   public static boolean canScrollDown(@NonNull View view) {
      // Below API 14, lists are judged by visible positions and child edges, and other views by
      // scrollY.
      if (Build.VERSION.SDK_INT < 14) {
         if (view instanceof AbsListView) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final AbsListView absListView = (AbsListView) view;
            final int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
               int position = absListView.getLastVisiblePosition();
               if (position < childCount - 1 ||
                       viewGroup.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom()) {
                  return true;
               }
            }
            return false;
         }
         return view.getScrollY() < 0;
      }
      return view.canScrollVertically(1);
   }



   /**
    * 判断视图是否能够向上滚动
    */
   public static boolean canScrollUp(@NonNull View view) {
      if (Build.VERSION.SDK_INT < 14) {
         if (view instanceof AbsListView) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final AbsListView absListView = (AbsListView) view;
            // The list can scroll up if an item before the first visible one exists or the first
            // child's top sits above the top padding.
            return viewGroup.getChildCount() > 0
                  && (absListView.getFirstVisiblePosition() > 0 ||
                       viewGroup.getChildAt(0).getTop() < view.getPaddingTop());
         }
         return view.getScrollY() > 0;
      }
      return view.canScrollVertically(-1);
   }
   /**
    * 判断给定的坐标则是否在子视图的范围内
    */
   public static  boolean  isPointInChild(@NonNull View group, @NonNull View child, float x, float y, PointF offset) {
      //如果视图不可见，则肯定不在范围内
      if (child.getVisibility() != View.VISIBLE) {
         return false;
      }
      final float[] localXY = {x, y};
      // Converts the point from group to child coordinates by adding the group's scroll and
      // subtracting the child's position. For example, x of 150 with scrollX 0 and a child left of
      // 100 gives a local x of 50.
      localXY[0] += group.getScrollX() - child.getLeft();
      localXY[1] += group.getScrollY() - child.getTop();
      // Bounds are half-open, so the right and bottom edges count as outside.
      final boolean isInView = localXY[0] >= 0 && localXY[1] >= 0 &&
            localXY[0] < child.getWidth() && localXY[1] < child.getHeight();
      if (isInView && offset != null) {
         // offset receives the group-to-child translation, which callers add to the point and
         // later subtract.
         offset.set(localXY[0] - x, localXY[1] - y);
      }
      return isInView;
   }
}
