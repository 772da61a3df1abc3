/*
 * Runs the one-discount trial screen, with three tabs of discounted goods, a live countdown for
 * the current list, and the user's score and trial count. A tab choice updates the manager, and
 * httpInitData sends the manager's time type as the "time" parameter. Each reply comes back
 * through CheckResult to ResultSucceed, which fills the manager's lists and attaches or refreshes
 * the matching adapter. The first list reply also loads the score and trial count once. A
 * one-second timer task posts ticks to mHandler on the main thread, which advances the manager's
 * countdown and redraws today's list only when the countdown changed.
 */
package com.allavio.android.app.activity.index.onedis;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.onedis.OneDiscountFinishedAdapter;
import com.allavio.android.app.adapter.sales.onedis.OneDiscountTodayAdapter;
import com.allavio.android.app.adapter.sales.onedis.OneDiscountTomorrowAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.onedis.EntityOneDiscount;
import com.allavio.android.app.manager.sales.onedis.OneDiscountManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.CountDialog;
import com.allavio.android.app.view.dialog.TiyanCountListener;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 一折体验的主Activity
 *
 */
public class ActivityOneDiscount extends BaseRefreshListViewActivity implements ActivityCallback,
		OnRefreshListener2<ListView>,TiyanCountListener,TabSelectedListener
{
	/**
	 * 获取一折体验商品列表的返回码
	 */
	private final int GET_DATA_CODE=1;
	/**
	 * 立即体验商品的请求码
	 */
	private final int ATONCE_TASTE_CODE=2;
	/**
	 * 获取经验 和体验次数
	 */
	private final int GET_CURRENT_MSG=3;
	/**
	 * 兑换经验 向服务器提交兑换
	 */
	private final int POST_CHANGE_JY=4;
	/**
	 * 是否加载过 经验与 次数
	 */
	private boolean isLoadChange=false;
	/**
	 * 兑换所需的经验值
	 */
	private int count_temp=0;
	/**
	 * 兑换经验的dialog
	 */
	private CountDialog countDialog;
	/**
	 * 一折体验的管理类
	 */
	private OneDiscountManager manager;
	/**
	 * 今日一折体验的adapter
	 */
	OneDiscountTodayAdapter onedisToday;
	/**
	 * 明日一折体验的adapter
	 */
	private OneDiscountTomorrowAdapter adapterTom;
	/**
	 * 一折体验的Tab切换标题
	 */
	private MyTopTabView myTabViewl;
	/**
	 * 往期精彩的adapter
	 */
	private OneDiscountFinishedAdapter onedisfinished;
	/**
	 * 计时器
	 */
	private final Timer mTimer =new Timer(true);
	/**
	 * 设置自动运行的TimerTask
	 */
	public class AutoTimerTask extends TimerTask{
		/**
		 * Runs on the Timer's background thread, so it only posts a message and leaves all list
		 * work to mHandler on the main thread.
		 */
		@Override
		public void run() {
			// isRuning is set once today's list has been attached, and isCanRun is cleared by some
			// tab choices and by onDestroy, so ticks stop without cancelling the task.
			if (isRuning&&isCanRun) {
				//添加计数动画
				Message message=new Message();
				message.what=1;
				mHandler.sendMessage(message);
			}
		}
	}
	/**
	 * 用户显示用户 经验与体验次数的View
	 */
	private TextView txtMyscore,txtTiyancount;
	/**
	 * 自动处理的task
	 */
	private AutoTimerTask autoTimerTask;
	/**
	 * 是否可以自动运行
	 */
	boolean isCanRun=true;
	/**
	 * 秒杀是否开始自己进行滚动状态
	 */
	boolean isRuning=false;
	/**
	 * The Handler is built during field setup on the main thread, so handleMessage runs there and
	 * may touch adapters.
	 */
	@SuppressLint("HandlerLeak")
	final Handler mHandler=new Handler()
	{
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A tick queued before onDestroy may arrive after the manager is released.
				if (null==getManager()) {
					break;
				}
				//添加计数动画
				getManager().countDown();
				// The list is redrawn only when countDown reports a change, not on every
				// one-second tick.
				if (getManager().isCountdownChanged()&&null!=onedisToday) {
					onedisToday.notifyDataSetChanged();
				}
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_onediscount_layout);
		// 设置标题名称
		setTitle("一折体验");
		// 右侧按钮：秒杀记录
		setRight("秒杀记录");
		initViews();
		setRefresh(true);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		//初始化Manager
		manager=new OneDiscountManager();
		//初始化MY-TAB
		myTabViewl = (MyTopTabView) findViewById(R.id.my_tab_yizhe);
		myTabViewl.setTabSelectedListener(this);
		//初始化列表
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// All three adapters are built over the manager's own lists, so later setInfos calls reach
		// them without creating new adapters.
		adapterTom = new OneDiscountTomorrowAdapter(getLayoutInflater(), manager.getTomorrowInfos());
		adapterTom.setBitmap(getBitmap());
		adapterTom.setClickListener(this);
		onedisToday = new OneDiscountTodayAdapter(getLayoutInflater(), manager.getInfos());
		onedisToday.setBitmap(getBitmap());
		onedisToday.setClickListener(this);
		onedisfinished = new OneDiscountFinishedAdapter(getLayoutInflater(), manager.getFinishedInfos());
		onedisfinished.setBitmap(getBitmap());
		onedisfinished.setClickListener(this);
		//体验次数与经验
		txtMyscore=(TextView) findViewById(R.id.txtTiyanJy);
		txtMyscore.setText("我的经验：0");
		txtTiyancount=(TextView) findViewById(R.id.txtTiyanCount);
		txtTiyancount.setText("体验次数：0");
		//兑换次数的按钮点击
		findViewById(R.id.btnTiyanChange).setOnClickListener(this);
		// The task is created once and scheduled at most once, since a TimerTask scheduled twice
		// throws IllegalStateException.
		autoTimerTask=new AutoTimerTask();
		
		
	}
	
	@Override
	public void httpInitData() 
	{
		AfinalHttpUtil aHttpUtil=new AfinalHttpUtil(this, true);
		// The time type is read when the request is sent, so a reply can be matched to the tab
		// that asked for it even if the tab changes before it arrives.
		final String time=getManager().getTimeType();
		aHttpUtil.setPostResult(new onPostResult() 
		{
			@Override
			public void dealResult(ModeResult modeResult, String resultMsg,JSONObject result) 
			{
				// time is passed on to CheckResult, and the GET_DATA_CODE branch reads it back as
				// objects[0].
				CheckResult(modeResult, GET_DATA_CODE, resultMsg, result,time);
                onRefreshComplete();
			}
		});

		aHttpUtil.addPara("time",time);		//时间 用过获取今日或明日秒杀信息
		aHttpUtil.addPara("page",String .valueOf(PAGENUM)); //分页

		//接口
		aHttpUtil.Post("appmall/activity/tiyan.html");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// A pull-down reloads from page 1 without the loading text, because the list already shows
		// its own refresh indicator.
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// The page is advanced before the request, so a second page is requested as page=2 and its
		// reply is appended.
		PAGENUM++;
		httpInitData();
	}

	public OneDiscountManager getManager() {
		return manager;
	}

	@Override
	public void setRefresh(boolean pull) 
	{
		super.setRefresh(pull);
		if(pull)
		{
		   setLoading("正在加载 ....");
		}
		// Every full refresh starts again from page 1, whichever tab is shown.
		PAGENUM=1;
		httpInitData();
	}
	@Override
	protected void LoginResult(String userId, String token) {
		super.LoginResult(userId, token);
		setRefresh(true);
	}
	@Override
	public void RightListener(View view) {
		super.RightListener(view);
		intentAnimal(new Intent(this, ActivityOneDiscountRecord.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isCanRun is cleared first so a tick that is already running posts nothing more. A
		// cancelled Timer cannot be scheduled again.
		isCanRun=false;
		mTimer.cancel();
		if (autoTimerTask!=null) {
			autoTimerTask.cancel();
			autoTimerTask=null;
		}
		if (null!=onedisToday) {
			onedisToday.onDestory();
			onedisToday=null;
		}
		if (null!=adapterTom) {
			adapterTom.onDestory();
			adapterTom=null;
		}
		if (null!=onedisfinished) {
			onedisfinished.onDestory();
			onedisfinished=null;
		}
		if (null!=manager) {
			manager.onDestory();
			manager=null;
		}
	}
	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getDiscount can return null for a position with no item, and then the click is ignored.
		EntityOneDiscount entity=getManager().getDiscount(position);
		if(null!=entity)
			GoGoodsDetial(entity.getGid(), 3, entity.getSubject(),
				entity.getSale_price());
		
		
	}
	@Override
	public void Click(int type, int whichOne, Object... obj) {
		switch (type) {
		case 0:
			// Type 0 is sent by the adapters' buttons with the clicked item as the first argument;
			// the cast fails if any other type is passed.
			EntityOneDiscount entity = (EntityOneDiscount) obj[0];
			httpPostTaste(entity.getAtid(),entity.getGid());
			break;
		default:
			break;
		}
		
	}
	@Override
	public void ResultSucceed(JSONObject result, int what, Object... objects) 
	{
		switch (what) {
		case GET_DATA_CODE:
			// The time type sent with the request; a later page of one tab is applied only if that
			// tab is still shown.
			String currentIndex=objects[0].toString();
			//将JSONArray进行逐层解析
		    getManager().setInfos(result.optJSONArray("list"),PAGENUM, currentIndex);
            //进行适配器数据刷新
            notifyDataSetChanged(currentIndex);
            //获取经验值与体验次数 做显示
            if (!isLoadChange) {
            	// The score and trial count are fetched only after the first list reply, and not
            	// again on paging because the GET_CURRENT_MSG branch sets isLoadChange.
            	httpInitChange();
			}
			break;
		case GET_CURRENT_MSG:
			isLoadChange=true;
			//兑换所需的经验值
			count_temp=result.optInt("needscore");
			String f="我的经验：<font color='#FF5B00'>"+result.optString("tiyanscore")+"</font>";
			txtMyscore.setText(Html.fromHtml(f));
			//兑换次数
			String t="体验次数：<font color='#FF5B00'>"+result.optInt("tiyantimes")+"</font>";
			txtTiyancount.setText(Html.fromHtml(t));
			break;
		case POST_CHANGE_JY:
			//兑换成功 刷新体验次数  与经验
			httpInitChange();
			break;
		}
	}
	private void notifyDataSetChanged(String currentIndex)
	{
		// "tomo", "toda" and "old" are the time types the manager returns for the three tabs.
		// A reply for a tab that is no longer shown does not replace the current list.
		if (!currentIndex.equals(getManager().getTimeType()))
			return;
		// For paged tabs, page 1 attaches the adapter, which replaces the list, and later pages
		// only notify because the data was appended.
		if ("tomo".equals(currentIndex))
		{
			if(PAGENUM <= 1)
				setAdapter(adapterTom);
			else
				notifyDataSetChanged();
		}
		else if("toda".equals(currentIndex))
		{
			// Today's list is always reattached, and the countdown timer starts on its first load:
			// delay 0, then every 1000 ms.
			setAdapter(onedisToday);
			if (!isRuning) {
				mTimer.schedule(autoTimerTask, 0, 1000);
				isRuning=true;
			}
		}
		else if("old".equals(currentIndex))
		{
			if(PAGENUM<=1)
				setAdapter(onedisfinished);
			else
				notifyDataSetChanged();
		}
	}
	/**
	 * 获取经验值与体验次数
	 */
	private void httpInitChange()
	{
		AfinalHttpUtil aHttpUtil=new AfinalHttpUtil(this,false);
		aHttpUtil.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult modeResult, String resultMsg,
					JSONObject result) 
			{
				CheckResult(modeResult, GET_CURRENT_MSG, resultMsg, result);
			}
		});
		aHttpUtil.Post("appmall/activity/tiyan.html?do=tiyantimes");
	}
	/**
	 * 立即体验
	 * @param atid  活动id
	 * @param gid  商品id
	 */
	private void httpPostTaste(String atid,String gid)
	{
		setLoading("正在提交 ....");
		AfinalHttpUtil aHttpUtil=new AfinalHttpUtil(this,true);
		aHttpUtil.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult modeResult, String resultMsg,
					JSONObject result) 
			{
				CheckResult(modeResult, ATONCE_TASTE_CODE, resultMsg, result);
			}
		});
		aHttpUtil.addPara("atid", atid);
		aHttpUtil.addPara("gid", gid);
		aHttpUtil.Post("appmall/activity/tiyan.html?do=posttiyan");
	}
	@Override
	public void MyTabSelected(int index) {
		// The manager's tab must change before setRefresh, because httpInitData reads the time
		// type from it.
		getManager().setCurrentTab(index);
		// The old list is cleared so stale items are not shown while the new tab loads.
		setAdapter(null);
		switch (index) {
		case 1:
			listView.setMode(Mode.BOTH);
			isCanRun=false;
			break;
		case 2:
			listView.setMode(Mode.PULL_FROM_START);
			isCanRun=true;
			break;
		case 3:
			listView.setMode(Mode.BOTH);
			isCanRun=false;
			break;
		}
		setRefresh(true);
	}
	/**
	 * 兑换次数
	 */
	@Override
	public void httpGetTiyanCount(int count) {
		setLoading("正在操作 ....");
		AfinalHttpUtil aHttpUtil=new AfinalHttpUtil(this,false);
		aHttpUtil.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult modeResult, String resultMsg,
					JSONObject result) 
			{
				CheckResult(modeResult, POST_CHANGE_JY, resultMsg, result);
			}
		});
		aHttpUtil.addPara("num", String.valueOf(count));
		aHttpUtil.Post("appmall/activity/tiyan.html?do=exchange");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
		case R.id.btnTiyanChange:
			// A new dialog is built on each click so it holds the current exchange cost.
			countDialog=new CountDialog(this, count_temp);
			countDialog.setCountListener(this);
			countDialog.show();
			break;
			
			
		}
	}

}
