/*
 * Runs a daily flash-sale screen: a 1-based row of time-slot tabs in myTabBar, a ViewPager with
 * one SurpriseMainFragment per slot, a countdown/tip view, an ad banner and a reminder popup.
 * onCreate calls setRefresh, which sends the initial request (code 1). ResultSucceed then builds
 * the tabs, fragments, adapter, ads and reminders, and posts a MyRunnable that selects the
 * starting slot. When the countdown reports timeUp, a refresh request (code 11) rebuilds only the
 * slot data and asks the existing fragments to reload. The shared state is dtas, buyLogLink and
 * listFragment, which is created only by the code-1 branch, so code-11 handling and page selection
 * depend on that first load having run.
 */
package com.allavio.android.app.activity.index.SurpriseEveryDay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfig;
import app.util.ViewUtils2;

import com.allavio.android.app.adapter.FragAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;
import com.allavio.android.app.entity.index.surprise.EntitySurpriseTabBuylog;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityReminder;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.allavio.android.app.fragment.index.SurpriseEveryDay.SurpriseMainFragment;
import com.allavio.android.app.manager.index.IndexAdvsListener;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.view.activity.index.surprise.SurpriseCountdownView;
import com.allavio.android.app.view.activity.index.surprise.SurpriseRollPromptView;
import com.allavio.android.app.view.mytab.OnMyTabDataListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabSlideView;
import com.allavio.android.app.view.viewpager.scroolimg.MyViewpagerImg;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import com.allavio.android.app.popup.surprise.PopupSurpriseReminderList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path="surprise")
public class SurpriseMainActivity extends BaseHeadActivity implements OnTabSelectedListener, OnMyTabDataListener, ViewPager.OnPageChangeListener, PullToRefreshBase.OnRefreshListener2<RecyclerView>, SurpriseCountdownView.OnCountdownListener {
/**
 * Request code for the initial load; ResultSucceed uses it to pick the branch that builds
 * fragments, adapter, ads and reminders.
 */
private final int GOODS_TABSELECTED_CODE = 1;
/**
 * Request code for the refresh sent from timeUp; its branch reuses the existing fragments instead
 * of recreating them.
 */
private final int GOODS_TABSELECTED_CODE_2 = 11;
/*时间表数据*/
private final List<EntityTabSelected> dtas = new ArrayList<>();
/**
 * Backs the reminder popup built in RightListener; the code-1 branch clears and refills it from
 * the "reminder" array.
 */
private final List<EntityReminder> nums = new ArrayList<>();
/*抢购进度链接*/
private EntitySurpriseTabBuylog buyLogLink = null;
/**
 * Receives dtas and buyLogLink after each load and calls back timeUp when a slot ends.
 */
private SurpriseCountdownView surpriseCountdownView;
private SurpriseRollPromptView surpriseRollPromptView;
/**
 * Tab positions here are 1-based, while ViewPager pages are 0-based, hence the ±1 conversions
 * throughout.
 */
public MyTopTabSlideView myTabBar;
private Handler handler;
/**
 * Holds only the most recently posted selection task; onDestroy removes that one from the handler.
 */
private MyRunnable myRunnable;
MyViewpagerImg viewpagerImg=null;
private ViewPager viewPager;
/**
 * Only assigned in the code-1 branch; its order matches dtas, so page i is slot i+1.
 */
List<BaseFragment> listFragment;
/**
 * Reads "title" from the JSON in the "param" extra and falls back to the default title when the
 * extra is missing, the JSON is malformed or the title is blank.
 */
private String getTopTitle() {
	//获取从其他入口带进来的标题
	String str=getIntent().getStringExtra("param");
	String title = "每日疯抢";
	if(!TextUtils.isEmpty(str)) {
		title = "";
		try {
			JSONObject object = new JSONObject(str);
			title = object.optString("title");
			if (TextUtils.isEmpty(title)) {
				title = "每日疯抢";
			}
		} catch (Exception e) {
			e.printStackTrace();
			title = "每日疯抢";
		}
	}
	return title;
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentViews(R.layout.activity_index_everyday);
	setTitle(getTopTitle());
	setAcTitle(getTopTitle()+"列表页");//埋点相关
	initViews();
	setRefresh(true);

}
/**
 * Shows the banner only for a non-empty list and sizes it by the first ad's image size, so all ads
 * share that ratio.
 */
public void setInfos(List<EntityIndexAdInfo>infos){
	if (infos == null || infos.isEmpty()) {
		viewpagerImg.setVisibility(View.GONE);
		return;
	}
	viewpagerImg.setVisibility(View.VISIBLE);
	ViewUtils2.setSizeByRatio(viewpagerImg, infos.get(0).getImg_size(),true);
	viewpagerImg.setOnPageItemClickListener(new IndexAdvsListener(mContext,infos));
	viewpagerImg.setInfos(infos);
}
@Override
public void setRefresh(boolean isrefresh){
	super.setRefresh(isrefresh);
	if(isrefresh){
		setLoading();
	}
	httpTabSelected();
}
@Override
public void initViews() {
	super.initViews();
	// MyHandler adds nothing to Handler; it is used only to delay MyRunnable until the tabs and
	// pager have been populated.
	handler = new MyHandler();
	surpriseCountdownView = findViewById(R.id.surpriseCountdownView);
	//增加计时监听
	surpriseCountdownView.setOnCountdownListener(this);
	surpriseRollPromptView = findViewById(R.id.surpriseRollPromptView);
	surpriseRollPromptView.setAlpha(0);
	viewpagerImg=(MyViewpagerImg)findViewById(R.id.service_seven_viewpagerImg);
	viewPager = findViewById(R.id.id_stickynavlayout_viewpager);
	viewPager.addOnPageChangeListener(this);
	/*关闭广告*/
	findViewById(R.id.adv_close).setOnClickListener(this);
	/*时间表栏目*/
	myTabBar = findViewById(R.id.myTabBar);
	myTabBar.setOnTabCheckedListener(this);
}

/**
 * Initial load: sends the current pet type, and the response goes to the GOODS_TABSELECTED_CODE
 * branch.
 */
protected void httpTabSelected() {
	XHttpUtils xHttpUtils = new XHttpUtils(GOODS_TABSELECTED_CODE, this, this);
	final String petType = AppConfig.petType;
	xHttpUtils.addPara("pet_type", petType);
	xHttpUtils.send("/activity/surprise.html?do=getGoodsV390");
}

/**
 * Same endpoint with refresh=1; shows loading first, because the response only updates existing
 * views.
 */
protected void httpTabSelected2() {
	setLoading();
	XHttpUtils xHttpUtils = new XHttpUtils(GOODS_TABSELECTED_CODE_2, this, this);
	final String petType = AppConfig.petType;
	xHttpUtils.addPara("pet_type", petType);
	xHttpUtils.addPara("refresh", "1");
	xHttpUtils.send("/activity/surprise.html?do=getGoodsV390");
}

@Override
public void RightListener(@NonNull View view) {
	super.RightListener(view);
	dialogSingleList = new PopupSurpriseReminderList(this,nums,1);
	dialogSingleList.setOnItemClickListener((adapterView, view1, i, l) -> {
		dialogSingleList.dismiss();
		new EntityAdvInfo(nums.get(i).getUrl()).Go(mContext);
	});
	dialogSingleList.show(view);
}
PopupSurpriseReminderList dialogSingleList;

/**
 * 到点售空的时候
 *
 * @param entityTabSelected 当前的导航，如果没有，将是为空
 */
@Override
public void timeUp(EntityTabSelected entityTabSelected) {
	httpTabSelected2();
}

@Override
protected void onDestroy() {
	super.onDestroy();
	surpriseCountdownView.removeTime();
	if (handler != null) {
		handler.removeCallbacks(myRunnable);
		if (myRunnable != null) {
			myRunnable = null;
		}
	}
	surpriseRollPromptView.onDestroy();
}

@Override
public void notifyTipChanged(EntitySurpriseTabBuylog entitySurpriseTabBuylog, Long aLong) {
	buyLogLink = entitySurpriseTabBuylog;
	if (!buyLogLink.isEmpty()) {
		surpriseCountdownView.setVisibility(View.VISIBLE);
		surpriseCountdownView.setInfo(dtas, buyLogLink);
		surpriseCountdownView.updateTip(buyLogLink);
	} else {//隐藏下提示信息
		surpriseCountdownView.setVisibility(View.GONE);
	}
}

@Override
public void notifyTabDataChanged(JSONObject jsonObject) {

	if (jsonObject == null || !jsonObject.has("timePoints")) {
		return;
	}
	JSONArray jsonArray = jsonObject.optJSONArray("timePoints");
	if (jsonArray.length() == myTabBar.getSize()) {
		dtas.clear();
		for (int i = 0; i < jsonArray.length(); i++) {
			EntityTabSelected entityTabSelected = new EntityTabSelected();
			entityTabSelected.FormatByJSON(jsonArray.optJSONObject(i));
			entityTabSelected.setStateLabel(jsonArray.optJSONObject(i).optString("stateLabel"));
			dtas.add(entityTabSelected);
		}
	}
}

@Override
public void onClick(View v) {
	
	if (v.getId() == R.id.adv_close) {
		findViewById(R.id.adv_layout).setVisibility(View.GONE);
		viewPager.invalidate();
	}
}

@Override
public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... objArray) {
	super.ResultSucceed(jsonObject, requestCode, objArray);
	try {
		if (jsonObject.has("timePoints") && !TextUtils.isEmpty(jsonObject.getString("timePoints"))) {
			switch (requestCode) {
				case GOODS_TABSELECTED_CODE_2:
					dtas.clear();
					JSONArray jsonArrayUP = new JSONArray(jsonObject.getString("timePoints"));
					for (int i = 0, len = jsonArrayUP.length(); i < len; i++) {
						EntityTabSelected entityTabSelected = new EntityTabSelected();
						entityTabSelected.FormatByJSON(jsonArrayUP.optJSONObject(i));
						entityTabSelected.setStateLabel(jsonArrayUP.optJSONObject(i).optString("stateLabel"));
						dtas.add(entityTabSelected);
					}
					//获取当前应在时间轴位置
					int tmpCurrentIndex = 1;
					// Start index is 1 plus the count of slots with state_type 0; for example,
					// states [0,0,1,2] give 3, the third tab. This branch does not clamp the
					// index, and MyRunnable checks it against listFragment before use.
					for (EntityTabSelected tabSelected : dtas) {
						if (tabSelected.getState_type() == 0) {
							tmpCurrentIndex++;
						}
					}
					//重置导航
				
					myTabBar.notifyTabItems(dtas, tmpCurrentIndex);
					//更新抢购统计信息
					if (jsonObject.has("buyLogLink")) {
						if (buyLogLink == null) {
							buyLogLink = new EntitySurpriseTabBuylog();
						}
						buyLogLink.FormatByJSON(jsonObject.optJSONObject("buyLogLink"));
					}
					if (surpriseCountdownView != null) {
						surpriseCountdownView.setInfo(dtas, buyLogLink, jsonObject.optLong("sys_time"), 1L);
						surpriseCountdownView.setPosition(tmpCurrentIndex - 1);
					}
					//更新当前列表内容
					for (BaseFragment baseFragment : listFragment) {
						// Asks each existing fragment to reload; the pager and adapter are kept.
						SurpriseMainFragment surpriseMainFragment = (SurpriseMainFragment) baseFragment;
						surpriseMainFragment.setrefresh();
					}
                   
					final int finalTmpIndex = tmpCurrentIndex;
					// The 500 ms delay lets notifyTabItems finish before the tab is checked and
					// the page switched.
					myRunnable = new MyRunnable(finalTmpIndex, myTabBar, listFragment, viewPager);
					
					handler.postDelayed(myRunnable, 500);
					break;
				// Full build: tabs are made visible, a fragment is created per slot with its tid,
				// state_type and the response's buyType, and the adapter is replaced.
				case GOODS_TABSELECTED_CODE:
					myTabBar.setVisibility(View.VISIBLE);
					dtas.clear();
					//抢购统计信息
					if (jsonObject.has("buyLogLink")) {
						buyLogLink = new EntitySurpriseTabBuylog();
						buyLogLink.FormatByJSON(jsonObject.optJSONObject("buyLogLink"));
					}
					//显示对应的类型
					String buyType=jsonObject.optString("buyType");
					JSONArray jsonArray = new JSONArray(jsonObject.getString("timePoints"));
					for (int i = 0, len = jsonArray.length(); i < len; i++) {
						EntityTabSelected entityTabSelected = new EntityTabSelected();
						entityTabSelected.FormatByJSON(jsonArray.optJSONObject(i));
						entityTabSelected.setStateLabel(jsonArray.optJSONObject(i).optString("stateLabel"));
						dtas.add(entityTabSelected);
					}
					int tmpIndex = 1;
					listFragment = new ArrayList<>();
					for (int j = 0, len = dtas.size(); j < len; j++) {
						EntityTabSelected tabSelected = dtas.get(j);
						final int state_type = tabSelected.getState_type();
						final SurpriseMainFragment surpriseMainFragment = new SurpriseMainFragment(SurpriseMainActivity.this,this,tabSelected.getTid(),state_type,buyType);
						listFragment.add(surpriseMainFragment);
						if (state_type == 0) {
							tmpIndex++;
						}
					}
					

					// Clamps into 1..size: with states [0,0,0] the count gives 4, clamped to 3; an
					// empty list gives 1.
					tmpIndex = Math.max(1, Math.min(tmpIndex, dtas.size()));
					if (!listFragment.isEmpty()) {
						myTabBar.setTabItems(dtas, tmpIndex);
						// Only the selected fragment gets this response as its first data; the
						// others load their own when selected.
						final SurpriseMainFragment surpriseMainFragment = (SurpriseMainFragment) listFragment.get(tmpIndex - 1);
						surpriseMainFragment.setData(jsonObject);
					}
					viewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), listFragment));
					if (surpriseCountdownView != null) {
						surpriseCountdownView.setInfo(dtas, buyLogLink, jsonObject.optLong("sys_time"), 1L);
						surpriseCountdownView.setPosition(tmpIndex - 1);
					}
					
					
					final int finalTmpIndex2 = tmpIndex;
					myRunnable = new MyRunnable(finalTmpIndex2, myTabBar, listFragment, viewPager);
					
					// Shorter delay than the refresh path; the runnable checks the tab, moves the
					// pager and calls onChange on that fragment.
					handler.postDelayed(myRunnable, 100);
					/**初始化广告信息*/
					if (jsonObject.has("adv")) {
						JSONArray jsonArray1 = jsonObject.getJSONArray("adv");
						// Each ad takes its image from "image" and its click target from "target";
						// an empty array hides the ad area as a missing key does.
						if (jsonArray1 != null && jsonArray1.length() > 0) {
							final int length = jsonArray1.length();
							findViewById(R.id.adv_layout).setVisibility(View.VISIBLE);
							List<EntityIndexAdInfo> listNow = new ArrayList<>();
							for (int i = 0; i < length; i++) {
								EntityIndexAdInfo  info = new EntityIndexAdInfo(jsonArray1.optJSONObject(i));
								info.setSrc(jsonArray1.optJSONObject(i).optString("image"));
								info.setParam(jsonArray1.optJSONObject(i).optJSONObject("target"));
								listNow.add(info);
							}
							setInfos(listNow);
						} else {
							findViewById(R.id.adv_layout).setVisibility(View.GONE);
						}
					} else {
						findViewById(R.id.adv_layout).setVisibility(View.GONE);
					}
					nums.clear();
					if (jsonObject.has("reminder")) {
						JSONArray jsonArray1 = jsonObject.optJSONArray("reminder");

						for(int i=0;jsonArray1!=null&&i<jsonArray1.length();i++){

							if(jsonArray1.length()<=0){
								break;
							}
							JSONObject obj=jsonArray1.optJSONObject(i);
							nums.add(new EntityReminder(obj));
						}
						// Returns only when no reminders were parsed, which leaves the right
						// header icon unset; all other updates are already done by this point.
						if(nums.size()<=0)return;
						setRight(R.drawable.download_manager_icon);
					}
					break;


				default:
					break;
			}
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
}

@Override
public void MyTabSelected(int index) {

	if (viewPager != null) {
		viewPager.setCurrentItem(index - 1);
	}
}

/**
 * Captures the index and views at post time, so a task runs against the fragment list it was
 * created with, even if listFragment is later replaced.
 */
private static class MyRunnable implements Runnable {
	private int finalTmpIndex;
	private List<BaseFragment> listFragment;
	private MyTopTabSlideView myTabBar;
	private ViewPager viewPager;
	public MyRunnable(int finalTmpIndex, MyTopTabSlideView myTabBar, List<BaseFragment> listFragment, ViewPager viewPager) {
		this.finalTmpIndex = finalTmpIndex;
		this.myTabBar = myTabBar;
		this.listFragment = listFragment;
		this.viewPager = viewPager;
	}

	@Override
	public void run() {

		myTabBar.check(finalTmpIndex);
		if (viewPager != null) {
			viewPager.setCurrentItem(finalTmpIndex - 1);
		}
		// Guards onChange against an index past the end, which the unclamped refresh path can
		// produce.
		if (finalTmpIndex - 1 < listFragment.size()) {
			listFragment.get(finalTmpIndex - 1).onChange();
		}
	}
}

@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

}

@Override
public void onPageSelected(int position) {
	Log.e("hzw",""+position);
	myTabBar.check(position + 1);
	final SurpriseMainFragment surpriseMainFragment = (SurpriseMainFragment) listFragment.get(position);
	surpriseMainFragment.refresh();
	if (surpriseCountdownView != null) {
		surpriseCountdownView.setPosition(position);
	}
}

@Override
public void onPageScrollStateChanged(int state) {

}

@Override
public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

}

@Override
public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
	int index = myTabBar.getCurrentPosition();
	// Moves the tab check to the next position modulo size+1; for example, with 4 tabs, index 2
	// becomes 3 and index 4 becomes 0.
	myTabBar.check((index + 1)% (myTabBar.getSize() + 1));
}

/**
 * handleMessage only calls super, so no messages are handled; the handler serves postDelayed and
 * removeCallbacks.
 */
private static class MyHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

	}
}
}
