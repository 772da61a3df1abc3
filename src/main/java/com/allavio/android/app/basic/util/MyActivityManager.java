/*
 * Singleton that records open activities in the order they were added and finishes them on
 * request. It can finish all activities of one class, all but one class, the most recently added
 * activity of a class, or every one of them in onDestory. Classes are compared by simple name, so
 * classes with the same name in different packages count as one.
 */
package com.allavio.android.app.basic.util;

import android.app.Activity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一管理activity的处理
 */
public class MyActivityManager extends BasicManager {

	/**列表*/
	private List<Activity> infos;
	
	/**单例模式*/
	public static MyActivityManager instance=null;
	
	private MyActivityManager(){
		super();
		infos=new ArrayList<Activity>();
	}
	
	/**
	 * 同步机制
	 */
	public synchronized static MyActivityManager getInstance(){
		if(instance==null){
			instance=new MyActivityManager();
		}
		return instance;
	}
	
	/**根据名称关闭*/
	public void CloseByName(Class<? extends Activity> cls){
		if(!isHasInfos()||cls==null) return;
		for (int i = 0; i < getSize(); i++) {
			if(infos.get(i).getClass().getSimpleName().equals(cls.getSimpleName())){
				infos.get(i).finish();
				infos.remove(i);
				// 移除后下一个元素前移到当前位置
				i--;
			}
		}
	}
	
	/**
	 * 关闭掉其他活动的页面
	 */
	public void CloseOtherActivity(Class<? extends Activity> cls){
		if(!isHasInfos()) return;
		
		for (int i = 0; i < getSize(); i++) {
			// Unlike the other two close methods, this one has no null check, so cls must not be
			// null.
			if(!infos.get(i).getClass().getSimpleName().equals(cls.getSimpleName())){
				infos.get(i).finish();
				infos.remove(i);
				// 移除后下一个元素前移到当前位置
				i--;
			}
		}
		
	}
	
	/**
	 * 从集合顶部关闭
	 */
	public void CloseTop(Class<? extends Activity> cls){
		if(!isHasInfos()|| cls==null) return;
		
		// Scanning from the end finishes only the most recently added instance of the class.
		for (int i = getSize()-1; i >=0; i--) {
			if(cls.getSimpleName().equals(infos.get(i).getClass().getSimpleName())){
				infos.get(i).finish();
				infos.remove(i);
				break;
			}
		}
		
	}
	
	/**添加新的活动
	 * @param activity*/
	public void add(Activity activity){
		if(activity==null || infos==null) return;
		infos.add(activity);
	}

	@Override
	public List<? extends BasicEntity> getInfos() {
		// Returns null; the activity list can be reached only through this class's own methods.
		return null;
	}

	@Override
	public int getSize() {
		return isHasInfos()?infos.size():0;
	}

	@Override
	public boolean isHasInfos() {
		return (infos==null||infos.isEmpty())?false:true;
	}

	@Override
	public void onDestory() {
		if(!isHasInfos()) return;
		for (Activity activity : infos) {
			activity.finish();
		}
		// The singleton and its list remain after this, so activities added later are tracked
		// again.
		infos.clear();
	}

}
