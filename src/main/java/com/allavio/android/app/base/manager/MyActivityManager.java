/*
 * Keeps an app-wide ordered list of live activities, where the last entry is the one on screen.
 * Activities are appended with add, and the class-based close and remove methods compare classes
 * by simple name only. Lookups read fixed offsets from the end to get the current, previous and
 * third-from-top pages, and the title and source helpers read those pages when they are
 * BaseActivity instances. Methods that finish an activity also drop it from the list, and
 * removeActivityOnTop drops one without finishing it.
 */
package com.allavio.android.app.base.manager;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.LinkedList;
import java.util.List;

/**
 * 文件名：MyActivityManager
 * 描    述：ACTIVITY管理类，主要包括添加当前页面，关闭当前页面，关闭所页面等操作
 *
 */
public class MyActivityManager extends BasicManager {


	/**
	 * 表示该Activity管理器的实例，由于每个程序只需要一个Activity管理器的对象
	 */
	public static  MyActivityManager instance;
	
	/**
	 * 定义存放目前应用包含的所有ACTIVITY的列表
	 */
	private final List<Activity> allactivitys=new LinkedList<Activity>();
	
	/**
	 * Private so that getInstance is the only way to create the shared manager.
	 */
	private MyActivityManager() {
		super();
	}
	
	/**
	 * 初始化MyActivityManager的实例
	 * 
	 * @return 返回MyActivityManager的实例
	 */
	public synchronized static MyActivityManager getInstance() {
		// Lazily created on first use; synchronized so two threads cannot both create one.
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}
	
	/**
	 * 添加新的页面到ACTIVITY管理list中，以便管理
	 * 
	 * @param activity
	 * 添加的ACTIVITY
	 */
	public void add(Activity activity) {
		if (activity != null) {
			// Entries are appended, so the newest activity is at the end; the same activity can be
			// added twice.
			allactivitys.add(activity);
		}
	}

	/**
	 * 通过CLASS来关闭对应ACTIVITY
	 * 
	 * @param clazz
	 */
	public void closeActivityByClass(
			Class<? extends Activity> clazz) {
		if (isHasInfos() && clazz != null) {
			for (int i = 0; i < getSize(); i++) {

				// Any class with the same simple name matches, even one from another package.
				if (this.allactivitys.get(i).getClass().getSimpleName()
						.equals(clazz.getSimpleName())) {
					ActivityCompat.finishAfterTransition(allactivitys.get(i));
					// The i-- undoes the shift caused by removal, so the entry that slides into
					// slot i is still checked.
					allactivitys.remove(i--);
				}
			}
		}
	}
	
	/**
	 * 关闭最上层
	 * 
	 * @param clazz
	 */
	public void closeActivityOnTop(
			Class<? extends Activity> clazz) {
		if (!isHasInfos() || clazz == null) {
			return;
		}
		// Scans from the end, so only the newest matching activity is finished.
		for (int i = getSize() - 1; i >= 0; i--) {
			if (clazz.getSimpleName().equals(
					allactivitys.get(i).getClass().getSimpleName())) {

				allactivitys.get(i).finish();
				if (allactivitys != null && !allactivitys.isEmpty()) {
					allactivitys.remove(i);
				}
				break;
			}
		}
	}
	

	
	/**
	 * 获取当前栈中除最上层外各页面的来源，以/分隔
	 * @return
	 */
	public String getActiviySource(){
		// Joins the sources of every entry except the top: with three entries the result is
		// "s0/s1", and with zero or one entry the loop never runs and "" is returned.
		String statitics = "";
		int size = getSize() - 1;
		for(int index = 0; index < size; index++){
			// Each entry below the top must be a BaseActivity, or this cast throws.
			statitics += ((BaseActivity)allactivitys.get(index)).getSource();
			if(index < size - 1){
				statitics += "/";
			}
		}
		return statitics;
	}

    /**
    * 描述：关闭所有ACTIVITY .
    */
	public void closeAll() {
		if (isHasInfos()) {
			for (Activity activity : allactivitys) {
				activity.finish();
			}
			// Cleared after the loop, not during it, so the for-each iteration is never disturbed.
			allactivitys.clear();
		}
	}

    /**
     * 描述：关闭所有ACTIVITY（除主页面，也就是TabActivity） .
     */
    public void closeAllExcludeMainPage() {
        if (isHasInfos()) {
            // Iterating backward keeps the indices not yet visited valid as entries are removed.
            for (int i=getSize()-1; i>=0; i--) {
                // Matching is by the simple name "TabActivity"; every other entry is finished and
                // removed.
                if(!"TabActivity".equals(allactivitys.get(i).getClass().getSimpleName())){
                    allactivitys.get(i).finish();
                    allactivitys.remove(i);
                }
            }
        }
    }
	
	/**
	 * 判断当前集合是否有activity
	 * 
	 * @return
	 */
	@Override
	public boolean isHasInfos() {
		
		return !allactivitys.isEmpty();
	}
	
    
    /**
     * 判断某个activity是否存在
     * 
     * @param clazz    
     * @return (没有：false，    有：true) .
     */
	public boolean hasSomeActivity(Class<? extends Activity> clazz) {
		if (isHasInfos() && clazz != null) {
			for (int i = 0; i < getSize(); i++) {
				if (this.allactivitys.get(i).getClass().getSimpleName()
						.equals(clazz.getSimpleName())) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	
    /**
     * 根据名称从activity栈中取activity,
     * 如果该activity不在栈中，则返回null
     * 
     * @param activityName
     * @return
     */
    public Activity getActivityByActivityName(String activityName) {	
    	if (allactivitys != null && !allactivitys.isEmpty()) {
    		// Returns the oldest match, because the scan starts at index 0.
    		for (int i = 0, size = getSize(); i < size; i++) {
    			if (activityName.equals(allactivitys.get(i).
                        getClass().getSimpleName())) {
    				return allactivitys.get(i);
    			}
    		}
    	}
    	return null;		
	}
    


	/**
	 * 移除最上层匹配的Activity，不关闭直接移除
	 * 
	 * @param clazz
	 */
    public void removeActivityOnTop(Class<? extends Activity> clazz) {
        if (!isHasInfos() || clazz == null) {
            return;
        }
        for (int i = getSize() - 1; i >= 0; i--) {
            if (clazz.getSimpleName().equals(
                    allactivitys.get(i).getClass().getSimpleName())) {
                // Removes the entry without calling finish, for an activity that is closing by
                // other means.
                allactivitys.remove(i);
                break;
            }
        }
    }

	/**
	 * 获取activity集合的最上层的对象，即目前显示的
	 * 
	 * @return
	 */
	public Activity getCurrentActivity() {
		if (allactivitys != null && !allactivitys.isEmpty()) {
			// The last entry is the top of the stack; null when the list is empty.
			return allactivitys.get(allactivitys.size() - 1);
		}
		return null;

	}
	
	/**
	 * 获取当前页的来源
	 * @return
	 */
	public String getCurrentActivitySource(){
		String strActivityTitle = "";
		// Yields null for a non-BaseActivity, and the isInstance check below then leaves the
		// result as "".
		BaseActivity currentActivity = getCurrentActivity() instanceof BaseActivity ? (BaseActivity)getCurrentActivity() : null;
		if(BaseActivity.class.isInstance(currentActivity)){
			strActivityTitle = currentActivity.getSource() + "";
		}
		return strActivityTitle;
	}
	
	/**
	 * 获取当前页的标题
	 * @return
	 */
	public String getCurrentActivityAcTitle(){
		String strActivityTitle = "";
		BaseActivity currentActivity = getCurrentActivity() instanceof BaseActivity ? (BaseActivity)getCurrentActivity() : null;
		if(BaseActivity.class.isInstance(currentActivity)){
			strActivityTitle = currentActivity.getAcTitle() + "";
		}
		return strActivityTitle;
	}
	
	/**
	 * 获取activity集合的对象的数量
	 * 
	 * @return
	 */
	@Override
	public int getSize() {
		// Reports 0 for an empty list, so the index loops that use it do nothing.
		return isHasInfos() ? allactivitys.size() : 0;
	}
	
	/**
	 * 获取上一页的中文名字
	 * @return
	 */
	public String getPreviousActivityAcTitle(){
		String strAcTitle = "";
		// Falls back to "" when there is no previous page or it is not a BaseActivity.
		BaseActivity previousActivity = getPreviousActivity() instanceof BaseActivity ? (BaseActivity)  getPreviousActivity() : null;
		if(BaseActivity.class.isInstance(previousActivity)){
			strAcTitle = previousActivity.getAcTitle() + "";
		}
		return strAcTitle;
	}
	
	/**
	 * 获取上一页的统计名字
	 * @return
	 */
	public String getPreviousActivitySource(){
		String strSource = "";
		BaseActivity previousActivity = getPreviousActivity() instanceof BaseActivity ? (BaseActivity)getPreviousActivity() : null;
		if(BaseActivity.class.isInstance(previousActivity)){
			strSource = previousActivity.getSource() + "";
		}
		return strSource;
	}
	
	/**
	 * 获取上一页的activity
	 * 
	 * @return
	 */
	public Activity getPreviousActivity() {
		if (allactivitys != null && !allactivitys.isEmpty()
				&& allactivitys.size() >= 2) {
			// With entries [a, b, c] this returns b; with fewer than two entries it returns null.
			return allactivitys.get(allactivitys.size() - 2);
		}
		return null;
	}
	
	/**
	 * 获取上上页的activity
	 * 
	 * @return
	 */
	public Activity getPreviousTwoActivity() {
		if (allactivitys != null && !allactivitys.isEmpty()
				&& allactivitys.size() >= 3) {
			// With entries [a, b, c] this returns a; with fewer than three entries it returns
			// null.
			return allactivitys.get(allactivitys.size() - 3);
		}
		return null;
	}

	@Override
	public void onDestory() {
		// Tearing down the manager finishes and forgets every tracked activity.
		closeAll();
	}

	@Override
	public List<? extends BasicEntity> getInfos() {

		// This manager keeps no BasicEntity list, so it returns null.
		return null;
	}
     /**
            * 获取登陆页之前的页面
     */
    public Activity getPreviousActivityOutLogin() {
        // Uses the same offset as getPreviousTwoActivity and returns the third entry from the top,
        // or null when fewer than three are tracked.
        if (allactivitys != null && !allactivitys.isEmpty()
                && allactivitys.size() >= 3) {
            return allactivitys.get(allactivitys.size() - 3);
        }
        return null;

    }

}
