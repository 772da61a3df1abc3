/*
 * Hosts the five-tab bottom bar and swaps the screen's fragment through the shared
 * FragmentManagers instance. onCheckedChanged maps a tab id to an index from 0 to 4, builds that
 * tab's fragment and passes it to ChangeFragment, which only swaps when the id differs from the
 * current one. It then slides an indicator image in steps of one fifth of the screen width. The
 * cart badge is filled by a request started in onCreate, which flows through getCarNum, setNum and
 * setBaycarNum, with totalNum holding the last count shown. Back presses go to the newest tracked
 * fragment if there is one; otherwise two presses within 1500 ms close the app.
 */
package com.allavio.android.app;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.android.app.fragment.MainEpetFragment;
import com.allavio.android.app.fragment.MainIndexFragment;
import com.allavio.android.app.fragment.MainSearchFragment;
import com.allavio.android.app.fragment.MainTypeFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.NetworkUtil;
import com.allavio.android.app.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统的主界面Activity<br>
 * FragmentActivity<br>
 * RadioGroup.OnCheckedChangeListener<br>
 * 实现底部导航切换Fragment<br>
 * 等
 */
public class MainActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	// 底部导航
	private RadioGroup radioGroup;
	// 底部导航图标
	private ImageView imageView;
	// 购物车数量图标
	private TextView buycar_num_image;
	// 底部导航背景动画
	private Animation animation;
	// 当前第几页从0开始(Root_RadioGroup)
	private int currentindex = 0;
	// 当前FragmentID
	private int mCurrentFragmentId = 0;
	// 返回键按下去获取的系统毫秒数
	private long mLastBackPressedTimeMillis = 0;
	// 存贮 分类页需要指定显示的Ownerid
	private String TypeFragment_Ownerid = "";

	// 总数量
	private int totalNum = 0;

	// 退出关闭程序
	private ExitApplication application;

	// 管理Fragment
	public FragmentManagers fragmentManagers;

	// 屏幕宽度
	private int screenWidth = 00;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView adds content, which is why
		// this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// 取屏幕宽度
		screenWidth = SystemUtil.getWindowWidth(this);
		// 取出底部导航动画图片
		imageView = (ImageView) findViewById(R.id.image_animation);
		// 获取该图片的参数
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// 设置图片动画能移动的宽度
		int imagewidth = screenWidth / 5;
		// One fifth of the screen per tab; for example a 1080 px wide screen gives a 216 px
		// indicator.
		params.width = imagewidth;
		imageView.setLayoutParams(params);
		buycar_num_image = (TextView) findViewById(R.id.buycar_num_image);
		// 获取购物车数量图标的参数
		RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) buycar_num_image
				.getLayoutParams();
		// 设置购物车数量图标的边距
		para.setMargins(0, 5, 5 + imagewidth, 0);
		// The right margin is one tab width plus 5, so on a 1080 px screen the badge sits 221 px
		// in from the right edge, past the last tab.
		buycar_num_image.setLayoutParams(para);
		radioGroup = (RadioGroup) findViewById(R.id.main_tab_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		// Shows the home fragment and records main_tab_index as the current fragment id before any
		// tab is tapped.
		init();
		//如果有网络就请求购物车的数量
		if(NetworkUtil.isConnet(MainActivity.this)){
			getCarNum();
		}
	}
	
	
	/**
	 * 获取当前Activity
	 * @return
	 */
	public FragmentActivity getContext(){
		return this;
	}
	
	
	

	/**
	 * 切换底部导航(指定有 底部导航在用)
	 * 
	 * @param id
	 */
	public void ChangePage(int id) {
		// Goes through the same path as a tap, so a programmatic switch also swaps the fragment,
		// checks the button and moves the indicator. An id not in the switch leaves index 0, which
		// checks the first button without changing the fragment.
		onCheckedChanged(radioGroup, id);
	}

	/**
	 * 切换底部导航 分类模式(用来指定Type 中显示 Tab 标签)
	 * 
	 * @param id
	 * @param Ownerid
	 */
	public void ChangePage(int id, String Ownerid) {
		// The owner id waits here until the type case reads it into the fragment's arguments and
		// clears it. It is cleared even when ChangeFragment skips the swap because the type tab is
		// already current.
		this.TypeFragment_Ownerid = Ownerid;
		onCheckedChanged(radioGroup, R.id.main_tab_type);
	}

	/**
	 * 底部导航 切换动画
	 * 
	 * @param index
	 */
	private void SetAnil(int index) {
		// screenWidth / 5 is integer division before widening to float. The start comes from the
		// old currentindex before it is overwritten; for example, going from tab 1 to tab 3 on a
		// 1080 px screen animates from 216 to 648.
		float imagew = screenWidth / 5;
		float startx = currentindex * imagew;
		currentindex = index;
		float endx = currentindex * imagew;
		animation = new TranslateAnimation(startx, endx, 0, 0);
		animation.setDuration(300);
		animation.setFillAfter(true);// true表示ImageView停留在动画结束位置
		animation.setRepeatMode(Animation.REVERSE);
		imageView.startAnimation(animation);
	}

	/**
	 * 底部导航点击的onCheckedChanged
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 底部导航图标动画用的索引
		int index = 0;

		switch (checkedId) {
		case R.id.main_tab_index:
			// 首页
			index = 0;
			// Home reuses init, which also registers this activity with ExitApplication again and
			// re-binds FragmentManagers before showing MainIndexFragment.
			init();
			break;
		case R.id.main_tab_type:
			// 分类
			index = 1;
			MainTypeFragment fragment = new MainTypeFragment();
			// The current type tab reads no owner id; it is handed over as an argument.
			Bundle typeArgs = new Bundle();
			typeArgs.putString("ownerid", TypeFragment_Ownerid);
			fragment.setArguments(typeArgs);
			// 一次性的
			TypeFragment_Ownerid = "";
			ChangeFragment(fragment, checkedId,FragmentManagers.fragmentTags[index]);
			break;
		case R.id.main_tab_search:
			// 搜索
			index = 2;
			ChangeFragment(new MainSearchFragment(), checkedId,FragmentManagers.fragmentTags[index]);
			break;
		case R.id.main_tab_car:
			// 购物车
			index = 3;
			ChangeFragment(new MainCarFragment(), checkedId,FragmentManagers.fragmentTags[index]);
			break;
		case R.id.main_tab_epet:
			index = 4;
			ChangeFragment(new MainEpetFragment(), checkedId,FragmentManagers.fragmentTags[index]);
			break;
		}

		// This relies on the group's children being ordered to match indices 0 to 4. When the
		// switch came from ChangePage, checking the button can fire this listener again with the
		// same id. ChangeFragment then skips, because that id is already mCurrentFragmentId.
		RadioButton radioButton = (RadioButton) radioGroup.getChildAt(index);
		radioButton.setChecked(true);
		// 切换底部动画
		SetAnil(index);
	}

	/**
	 * 初始化底部导航控制类
	 */
	private void init() {
		application = ExitApplication.getInstance(this);
		application.addActivity(this, "mainactivity");
		fragmentManagers = FragmentManagers.getInstance();
		fragmentManagers.setFragmentActivity(getContext());
		// Tag index 0 pairs with the home tab, just as the switch uses fragmentTags[index] for the
		// others.
		ChangeFragment(new MainIndexFragment(), R.id.main_tab_index, FragmentManagers.fragmentTags[0]);
	}

	/**
	 * 切换显示Fragment
	 * 
	 * @param saveFragment
	 * @param id
	 *            (FragmentID)
	 * @param Tag
	 *            (FragmentTag)
	 */
	public void ChangeFragment(Fragment saveFragment, int id, String Tag) {
		// Tapping the tab that is already current builds a new fragment instance, but it is
		// dropped here without any swap.
		if (id != mCurrentFragmentId) {
			mCurrentFragmentId = id;
			fragmentManagers.ChangeFragment(saveFragment, Tag);
		}
	}

	/**
	 * 后退按钮
	 */
	@Override
	public void onBackPressed() {
		// While FragmentManagers tracks any fragment, the back press goes to the last one in its
		// list, and the exit timer is neither checked nor updated.
		if (fragmentManagers.fragments != null&& fragmentManagers.fragments.size() > 0) {
			//执行当前有Fragment的返回地址
			fragmentManagers.BackPress(fragmentManagers.fragments.get(fragmentManagers.fragments.size() - 1));
		} else {
			long currentTimeMillis = System.currentTimeMillis();
			// Because the last press time starts at 0, the first press always shows the toast. For
			// example, presses at t=0 and t=1200 ms exit the app, while presses at t=0 and t=2000
			// ms only show the toast again.
			if (currentTimeMillis - mLastBackPressedTimeMillis> BACK_PRESSED_INTERVAL_MILLIS) {
				Toast.makeText(getApplicationContext(),
						R.string.press_once_exit, Toast.LENGTH_SHORT).show();
			} else {
				// 退出程序
				application.ExitSystem();
			}
			// Updated on both branches, so each press restarts the 1500 ms window.
			mLastBackPressedTimeMillis = currentTimeMillis;
		}
	}

	/**
	 * 时间间隔
	 */
	private static final long BACK_PRESSED_INTERVAL_MILLIS = 1500;

	/**
	 * 点击事件 削焦用
	 * 
	 * @param v
	 */
	public void getFocus(View v) {
		// Used as a click target; it only prints a line to standard output.
		System.out.println("劫取了焦点，因为你点击了不该点击的地方");
	}

	/**
	 * 查询购物车
	 */
	public void getCarNum() {
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(MainActivity.this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				// 处理返回结果
				setNum(result);
			}
		});
		// The reply reaches setNum through the dealResult callback registered above.
		httpUtil.Excute("http://api.shop.example/appmall/cart.html?do=getCartNum");
	}

	/**
	 * 显示购物车的数量
	 * 
	 * @param result
	 */
	private void setNum(JSONObject result) {
		try {
			// A null reply counts as an empty cart and hides the badge.
			if (result == null) {
				// 返回结果为空
				setBaycarNum(0);
			} else {
				setBaycarNum(result.getInt("num"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply without an integer "num" also hides the badge and resets the stored count to
			// 0.
			buycar_num_image.setVisibility(View.GONE);
			totalNum = 0;
		}
	}

	/**
	 * 显示购物车的总数
	 * 
	 * @param num
	 */
	public void setBaycarNum(int num) {
		// The count is stored before display, so ChangeCarNum adds to or subtracts from the last
		// value given here, including zero or negative values.
		totalNum = num;
		if (num <= 0) {
			buycar_num_image.setVisibility(View.GONE);
		} else if (num > 0 && num < 10) {
			buycar_num_image.setVisibility(View.VISIBLE);
			// Single digits are padded with a space on each side; for example 3 shows as " 3 "
			// while 12 shows as "12".
			buycar_num_image.setText(" " + num + " ");
		} else if (num >= 10) {
			buycar_num_image.setVisibility(View.VISIBLE);
			buycar_num_image.setText(num + "");
		}
	}
	
	/**
	 * 增减数字
	 * @param isadd
	 * @param num
	 */
	private void ChangeCarNum(boolean isadd,int num){
		// For example, totalNum 2 minus 3 gives -1, which hides the badge but keeps -1 as the
		// stored total.
		if (isadd) {
			setBaycarNum(totalNum + num);
		} else {
			setBaycarNum(totalNum - num);
		}
	}
}
