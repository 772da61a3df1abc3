/*
 * Keeps one process-wide list of activities in the order they were added, reachable through a
 * lazily created singleton. The lookups read from the end of the list: the last entry is the
 * current activity, then the previous one, then the third from last. The closing methods finish
 * matching activities and also remove them from the list. Matching compares simple class names, so
 * two classes with the same simple name in different packages count as the same. onDestory closes
 * everything.
 */
package com.allavio.android.app.api.util;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.LinkedList;
import java.util.List;

public class MyActivityManager extends BasicManager {
    /**
     * Insertion order is kept. The last element is what getCurrentActivity returns.
     */
    private final List<Activity> allactivitys;
    public static MyActivityManager instance = null;

    private MyActivityManager() {
        allactivitys = new LinkedList<Activity>();
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MyActivityManager getInstance() {
        if (instance == null)
            instance = new MyActivityManager();
        return instance;
    }
    /**
     * 描述：是否存在
     */
    @Override
    public boolean isHasInfos() {
        return !allactivitys.isEmpty();
    }

    /**
     * 描述：长度
     */
    @Override
    public int getSize() {
        return (isHasInfos()) ? allactivitys.size() : 0;
    }

    /**
     * 描述：添加Activity
     *
     * @param activity
     */
    public void add(Activity activity) {
        if (activity != null)
            allactivitys.add(activity);
    }

    /**
     * 描述：不提供数据集合，返回null
     */
    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    /**
     * 描述：是否存在一个指定的Activity
     *
     * @param activity
     */

    public boolean hasSomeActivity(Class<? extends Activity> activity) {
        if (isHasInfos() && activity != null) {
            for (int i = 0; i < getSize(); i++) {
                // Only simple names are compared, not the Class objects themselves.
                if (allactivitys.get(i).getClass().getSimpleName().equals(activity.getSimpleName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * 描述：获取当前的Activity
     */
    public Activity getCurrentActivity() {
        // Returns the most recently added activity, or null when the list is empty.
        if (allactivitys != null && !allactivitys.isEmpty())
            return allactivitys.get(allactivitys.size() - 1);
        return null;
    }

    /**
     * 描述：获取上一个Activity
     */
    public Activity getPreviousActivity() {
        // For the list [A, B, C] this returns B. With fewer than two entries it returns null.
        if (allactivitys != null && !allactivitys.isEmpty() && allactivitys.size() >= 2)
            return allactivitys.get(allactivitys.size() - 2);
        return null;
    }
    /**
     * 描述：获取倒数第三个Activity
     */
    public Activity getPreviousActivityOutLogin() {
        // For the list [A, B, C] this returns A. With fewer than three entries it returns null.
        if (allactivitys != null && !allactivitys.isEmpty()  && allactivitys.size() >= 3)
            return allactivitys.get(allactivitys.size() - 3);
        return null;
    }

    /**
     * 描述：关闭指定类型的所有Activity
     *
     * @param activity type
     */
    public void closeActivityByClass(Class<? extends Activity> activity) {
        if (isHasInfos() && activity != null) {
            for (int i = 0; i < getSize(); i++) {
                if (allactivitys.get(i).getClass().getSimpleName().equals(activity.getSimpleName())) {
                    // finishAfterTransition lets an exit transition run before the activity
                    // finishes, where the platform supports it.
                    ActivityCompat.finishAfterTransition(allactivitys.get(i));
                    allactivitys.remove(i);
                    // Steps back after a removal so the element that shifted into index i is
                    // checked next. getSize() is read again on each pass because the list shrinks.
                    // Example: closing X in [X, X, Y] removes index 0, i goes to -1 and then back
                    // to 0, the second X is removed, and [Y] is left.
                    i--;
                }
            }
        }
    }

    /**
     * 描述：关闭某一个Activity，以最顶上那个为准
     *
     * @param activity type
     */
    public void closeActivityOnTop(Class<? extends Activity> activity) {
        if (isHasInfos() && activity != null) {
            // Scans from the end, so only the most recently added match is finished and removed.
            // The method returns right after that one.
            for (int i = (getSize() - 1); i >= 0; i--) {
                if (activity.getSimpleName().equals(allactivitys.get(i).getClass().getSimpleName())) {
                    allactivitys.get(i).finish();
                    allactivitys.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * 描述：关闭全部Activity
     */
    public void closeAll() {
        if (isHasInfos()) {
            // Each activity is finished first, and the list is cleared once after the loop.
            // Removing entries inside this for-each loop would throw
            // ConcurrentModificationException.
            for (Activity temp : allactivitys) {
                temp.finish();
            }
            allactivitys.clear();
        }
    }

    /**
     * 描述：释放本对象
     */
    @Override
    public void onDestory() {
        // Releasing the manager finishes every tracked activity and empties the list.
        closeAll();
    }
}
