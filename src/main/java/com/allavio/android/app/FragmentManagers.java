/*
 * Switches the screens shown in the main content container of one FragmentActivity and keeps a
 * list of the pages pushed on top of it. setFragmentActivity must be called before any transaction
 * method, because it supplies the FragmentManager they all use. IntentFragment adds a page over
 * the current one with a slide-in, records it in the list and puts it on the back stack. BackPress
 * and BackPress_noanima drop a page from the list and remove it. ChangeFragment swaps the base
 * screen and discards every recorded page in the same transaction.
 */
package com.allavio.android.app;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制fragment的切换
 * 
 */
@SuppressLint("Recycle")
public class FragmentManagers {
	/**
	 * FragmentManagers的单例
	 */
	public static FragmentManagers instance = null;
	/**
	 * 内容切换容器
	 */
	public static final int FRAME_CONTENT = R.id.main_content;

	/**
	 * 集合fragment
	 */
	public List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	/**
	 * Null until setFragmentActivity runs; every transaction method dereferences it.
	 */
	private FragmentManager manager;
	/**
	 * FragmentActivity
	 */
	public FragmentActivity fragmentActivity;

	/**
	 * 上下文
	 */
	public Context context;

	/**
	 * FragmentTag类型
	 */
	public static final String[] fragmentTags = { "index", "type", "search",
			"buycar", "myepet" };

	/**
	 * 获取FragmentManagers实例
	 */
	public synchronized static FragmentManagers getInstance() {
		// Synchronized, so concurrent first calls still create only one instance, which keeps the
		// activity it was last given.
		if (null == instance) {
			instance = new FragmentManagers();
		}
		return instance;
	}

	/**
	 * 初始化FragmentActivity及管理器
	 * 
	 * @param fragmentActivity
	 */
	public void setFragmentActivity(FragmentActivity fragmentActivity) {
		this.fragmentActivity = fragmentActivity;
		manager = fragmentActivity.getSupportFragmentManager();
	}

	/**
	 * 跳转过去
	 * 
	 * @param savedFragment
	 *            BaseFragment
	 * @param tag
	 *            String
	 */
	public void IntentFragment(BaseFragment savedFragment, String tag) {
		// Gives the fragment this manager before its add is queued.
		savedFragment.setManagers(this);
		onIntentPage(savedFragment, tag);
	}
	/**
	 * 切换Fragment
	 * 
	 * @param savedFragment
	 * @param tag
	 *            String
	 */
	public void ChangeFragment(final Fragment savedFragment, String tag) {
		// Only BaseFragment subclasses get the manager reference; any other Fragment is still
		// switched in.
		if (savedFragment instanceof BaseFragment)
			((BaseFragment) savedFragment).setManagers(this);
		onChangePage(savedFragment, tag);
	}

	/**
	 * 从集合中移除Fragment
	 * 
	 * @param saveFragment
	 *            BaseFragment
	 */
	public void clear(BaseFragment saveFragment) {
		// The int overload removes by position; indexOf returns -1 for a fragment not in the list,
		// and remove(-1) then throws IndexOutOfBoundsException, so callers must pass a page added
		// by IntentFragment and not yet cleared.
		fragments.remove(fragments.indexOf(saveFragment));
	}

	/**
	 * 移除Fragment
	 * 
	 * @param saveFragment
	 *            BaseFragment
	 */
	public void BackPress(BaseFragment saveFragment) {
		// The list is updated first, so a fragment not in it throws before any transaction starts;
		// the slide animations mirror onIntentPage's.
		clear(saveFragment);
		FragmentTransaction ft = manager.beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
		ft.remove(saveFragment);
		ft.commit();
	}

	/**
	 * 无动画Remove Fragment
	 * 
	 * @param saveFragment
	 *            BaseFragment
	 */
	public void BackPress_noanima(BaseFragment saveFragment) {
		clear(saveFragment);
		FragmentTransaction ft = manager.beginTransaction();
		ft.remove(saveFragment);
		ft.commit();
	}

	public void onChangePage(Fragment savedFragment, String arg) {
		FragmentTransaction ft = manager.beginTransaction();
		// Removing the recorded pages in the same transaction as the replace means one commit
		// drops the pushed pages and shows the new base screen.
		clearAll(ft);
		ft.replace(R.id.main_content, savedFragment, arg);
		// 4096 (the support library's bare enter mask, no animation) makes androidx look up anim id -1 and throw
		ft.setTransition(FragmentTransaction.TRANSIT_NONE);
		ft.commit();
	}

	public void onChangePage1(BaseFragment toFragment, String arg) {
		FragmentTransaction ft = manager.beginTransaction();
		// Shows the fragment if it is already attached and adds it otherwise; it neither hides
		// other fragments nor records this one in the list, so BackPress cannot remove it.
		if (toFragment.isAdded()) {
			System.out.println("》》》》》》》》》》》》》》》");
			ft.show(toFragment);
		} else {
			System.out.println("==================");
			ft.add(R.id.main_content, toFragment, arg);
		}
		ft.commit();
	}

	public void onIntentPage(BaseFragment saveFragment, String arg) {
		FragmentTransaction ft = manager.beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
		ft.add(R.id.main_content, saveFragment, arg);
		ft.setTransition(4096);
		ft.addToBackStack(null);
		// Recorded before commit; commit only schedules the transaction, so the list can run
		// briefly ahead of the fragment manager's own state.
		fragments.add(saveFragment);
		ft.commit();
	}

	/**
	 * 清空所有Fragment集合
	 * 
	 * @param ft
	 *            FragmentTransaction
	 */
	private void clearAll(FragmentTransaction ft) {
		// Queues a removal for each recorded page in the caller's transaction and empties the
		// list, so the caller must still commit; after this, clear on any of those pages throws.
		if (fragments != null) {
			for (int i = 0; i < fragments.size(); i++) {
				ft.remove(fragments.get(i));
			}
			fragments.clear();
		}
	}


}
