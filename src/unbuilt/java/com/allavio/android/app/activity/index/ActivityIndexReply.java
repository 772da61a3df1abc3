/*
 * Home-screen comment feed with two tabs, featured and newest, each with its own page counter and
 * its own list in the manager. Each request reads the manager's current tab when it is sent and
 * tags the reply with that tab's code. ResultSucceed then stores the rows in the matching list,
 * and LoadReplys either resets the adapter for page 1 or just refreshes it for later pages. Failed
 * page loads step their counter back. Comments can also be expanded to full text: the first tap
 * fetches it from the server, and later taps toggle it locally, with position and list flag
 * carried through CheckResult to the result handlers.
 */
package com.allavio.android.app.activity.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.AdapterIndexReply;
import com.allavio.android.app.listener.OnListClickListener;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.index.EntityIndexReplyInfo;
import com.allavio.android.app.manager.image.ManagerImage;
import com.allavio.android.app.manager.index.ManagerIndexReply;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.OnMyTabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

/**
 * 
 * <p>
 * 描述：首页_评论Activity
 */
public class ActivityIndexReply extends BaseRefreshListViewActivity implements
		OnListClickListener, OnRefreshListener2<ListView>, OnMyTabSelectedListener {

	/**
	 * These three codes are the tags passed to CheckResult and switched on in ResultSucceed and
	 * ResultFailed.
	 */
	private final int GET_REPLY_BEST = 0;// 精选评价数据标记
	private final int GET_REPLY_NEWST = 1;// 最新评论数据
	private final int GOODS_ALLCOMMENTS_CODE = 2;// 获取评论全部文字信息

	private AdapterIndexReply goodsComments;// 列表对象

	private MyTopTabView tabViewofTwo;// 顶部菜单对象

	/**
	 * Separate counters let each tab keep its own paging position across tab switches.
	 */
	private int PAGENUM_BAST = 1;// 精选页码
	private int PAGENUM_NEWST = 1;// 最新页码

	private ManagerIndexReply managerReply;

	/**
	 * 获取数据处理对象
	 */
	private ManagerIndexReply getManager() {
		return managerReply;
	}

	@Override
	/**
	 * 创建
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.fragment_index_comments_layout);
		setTitle("精选评价");
		initViews();
		httpGetReplys(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (managerReply != null) {
			managerReply.onDestory();
			managerReply = null;
		}

		if (goodsComments != null) {
			goodsComments.onDestory();
			goodsComments = null;
		}
	}

	/**
	 * 获取商品的评论数据
	 */
	private void httpGetReplys(boolean iShowLoadding) {
		if (iShowLoadding) {
			setLoading("正在加载 ....");
		}
		// Tab and tag are captured when the request is sent, so a reply is filed under the tab
		// that asked for it even if the user switches tabs before it arrives; the page sent is
		// that tab's counter.
		final boolean tp = getManager().isBest();
		final int xCode = tp ? GET_REPLY_BEST : GET_REPLY_NEWST;
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(
				ActivityIndexReply.this, true);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String code,
					JSONObject jsonData) {
				CheckResult(modeResult, xCode, code, jsonData);
				onRefreshComplete();
			}
		});
		// getTabType supplies the tp parameter for the current tab.
		httpUtil.addPara("tp", getManager().getTabType());
		httpUtil.addPara("page", String.valueOf(tp ? PAGENUM_BAST
				: PAGENUM_NEWST));
		httpUtil.Post("appmall/comments.html");
	}

	@Override
	/**
	 * 操作成功之后的数据返回
	 */
	public void ResultSucceed(JSONObject jsonObject, int resultcode,
			Object... objects) {
		switch (resultcode) {
		case GET_REPLY_BEST:// 精选评论
			// Featured rows go through setInfos and newest rows through addNewestInfos, each with
			// that tab's page; LoadReplys then chooses between resetting and refreshing.
			getManager().setInfos(jsonObject.optJSONArray("list"), PAGENUM_BAST);
			LoadReplys(PAGENUM_BAST);
			break;
		case GET_REPLY_NEWST:// 最新评论
			getManager().addNewestInfos(jsonObject.optJSONArray("list"),
					PAGENUM_NEWST);
			LoadReplys(PAGENUM_NEWST);
			break;
		case GOODS_ALLCOMMENTS_CODE://获取全部评论信息的结果
			// objects holds the position and list flag that httpAllComment passed to CheckResult;
			// flag 1 means the featured list and anything else the newest list. The full text is
			// stored, the loading mark is cleared and setAutoCheck is applied before the list
			// refreshes.
			int position =Integer.parseInt(objects[0].toString());
			int link =Integer.parseInt(objects[1].toString());
			if(link == 1){
				((EntityIndexReplyInfo) getManager().getInfos().get(position)).setAllcontent(jsonObject.optString("content"));
				((EntityIndexReplyInfo) getManager().getInfos().get(position)).setLoading(false);
				((EntityIndexReplyInfo) getManager().getInfos().get(position)).setAutoCheck();
			} else {
				((EntityIndexReplyInfo) getManager().getNewestInfos().get(position)).setAllcontent(jsonObject.optString("content"));
				((EntityIndexReplyInfo) getManager().getNewestInfos().get(position)).setLoading(false);
				((EntityIndexReplyInfo) getManager().getNewestInfos().get(position)).setAutoCheck();
			}
			notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void ResultFailed(int code, ModeJson tempJson, String msg,
			Object... objects) {
		// The base handling runs first, without the extra arguments.
		super.ResultFailed(code, tempJson, msg);
		switch (code) {
		case GOODS_ALLCOMMENTS_CODE://获取全部评论信息结果
			// On a full-text failure only the loading mark is cleared, so the item stops showing
			// as loading.
			int position =Integer.parseInt(objects[0].toString());
			int link =Integer.parseInt(objects[1].toString());
			if(link == 1){
				((EntityIndexReplyInfo) getManager().getInfos().get(position)).setLoading(false);
			} else {
				((EntityIndexReplyInfo) getManager().getNewestInfos().get(position)).setLoading(false);
			}
			notifyDataSetChanged();
			break;
		case GET_REPLY_BEST:// 精选页加载失败，页码回退
			// Stepping back undoes the increment from onPullUpToRefresh, so the next pull-up asks
			// for the same page again; for example, if page 3 fails, the counter returns to 2 and
			// the next pull-up requests 3. The > 1 check keeps the counter at 1 or more.
			if (PAGENUM_BAST > 1) {
				PAGENUM_BAST -= 1;
			}
			break;
		case GET_REPLY_NEWST:// 最新页加载失败，页码回退
			if (PAGENUM_NEWST > 1) {
				PAGENUM_NEWST -= 1;
			}
			break;
		default:
			break;
		}
	}

	@Override
	/**
	 * 初始化界面
	 */
	public void initViews() {
		super.initViews();
		// The manager must exist before the httpGetReplys call in onCreate, which reads its tab.
		managerReply = new ManagerIndexReply();
		tabViewofTwo = (MyTopTabView) findViewById(R.id.activity_tabbar_id);
		tabViewofTwo.setTabSelectedListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	/**
	 * 加载数据
	 * 
	 * @param pagenum 当前页码
	 */
	private void LoadReplys(int pagenum) {
		// The adapter takes the manager itself and is created once. reset runs before it is
		// attached on first use, and again whenever page 1 or lower is shown; later pages only
		// notify.
		if (goodsComments == null) {
			goodsComments = new AdapterIndexReply(getLayoutInflater(),getManager());
			goodsComments.setBitmap(getBitmap());
			goodsComments.setClickListener(this);
			goodsComments.reset();
			setAdapter(goodsComments);
		} else {
			if (pagenum <= 1) {
				goodsComments.reset();
				setAdapter(goodsComments);
			} else {
				notifyDataSetChanged();
			}
		}
	}

	@Override
	/**
	 * 列表的条目单击事件
	 */
	public void ItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

	}

	@Override
	/**
	 * 列表条目下，具体某一个对象的单击事件
	 */
	public void Click(int id, int position, Object... objects) {
		switch (id) {
		case 0:// 商品信息的单击事件
			// id 0 opens the goods detail with an empty price string.
			EntityIndexReplyInfo item = (EntityIndexReplyInfo) objects[0];
			GoGoodsDetial(item.getGid(), 0, item.getSubject(),"");
			break;
		case 1:// 头像的单击事件
			if (TextUtils.isEmpty(objects[0].toString())) {
				Toast("获取头像失败");
			} else {
				ManagerImage.showImage(ActivityIndexReply.this, objects[0].toString());
			}
			break;
		case 2://查看全文
			// Acts only on comments not already full. A loaded comment toggles locally through
			// setAutoCheck; otherwise it is marked as loading and its full text is requested by
			// rid, tagged with its position and with 1 for the featured tab or 0 for newest.
			if(!((EntityIndexReplyInfo) getManager().getCurrentInfos().get(position)).Isfull()){
				if(((EntityIndexReplyInfo) getManager().getCurrentInfos().get(position)).isLoaded()){
					((EntityIndexReplyInfo) getManager().getCurrentInfos().get(position)).setAutoCheck();
					notifyDataSetChanged();
				} else {
					((EntityIndexReplyInfo) getManager().getCurrentInfos().get(position)).setLoading(true);
					notifyDataSetChanged();
					final boolean link = getManager().isBest();
					httpAllComment(((EntityIndexReplyInfo) getManager().getCurrentInfos().get(position)).getRid(), position, link ? 1 : 0);
				}
			}
			break;
		}
	}

	@Override
	/**
	 * 下拉刷新
	 */
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets only the current tab's counter; setRefresh then requests without the loading
		// text.
		if (getManager().isBest()) {
			PAGENUM_BAST = 1;
		} else {
			PAGENUM_NEWST = 1;
		}
		setRefresh(false);
	}

	@Override
	/**
	 * 上拉加载
	 */
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advances only the current tab's counter before requesting.
		if (getManager().isBest()) {
			PAGENUM_BAST += 1;
		} else {
			PAGENUM_NEWST += 1;
		}
		httpGetReplys(false);
	}

	@Override
	/**
	 * 切换顶部菜单按钮的事件处理器
	 */
	public void MyTabSelected(int position) {
		// The tab is set in the manager first so that the checks and requests below use it. The
		// list is detached, then either cached data is reattached after reset or a fresh load
		// starts with the loading animation. Any position other than 1 is treated as the featured
		// tab.
		getManager().setTab(position);
		setAdapter(null);//清空列表
		switch (position) {
		default:// 精选评论的数据加载
			if (getManager().hasCachedBest()) {
				goodsComments.reset();
				setAdapter(goodsComments);
			} else {// 加载之
				setRefresh(true);
			}
			break;
		case 1://最新评论数据加载
			if (getManager().isHasInfos()) {
				goodsComments.reset();
				setAdapter(goodsComments);
			} else {// 加载
				setRefresh(true);
			}
			break;
		}
	}
	
	@Override
	/**
	 * 设置刷新数据
	 */
	public void setRefresh(boolean isShowAni) {
		super.setRefresh(isShowAni);
		// Each refresh through this method sends a comment request after running the base
		// behaviour.
		httpGetReplys(isShowAni);
	}
	
	/**
	 * 获取评论的全部信息
	 * @param lid 评论ID
	 * @param position 列表的position
	 */
	private void httpAllComment(String lid,final int position,final int link){
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(
				ActivityIndexReply.this, true);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String code,
					JSONObject jsonData) {
				// position and link are the extra CheckResult arguments, read back as objects[0]
				// and objects[1] in the result handlers.
				CheckResult(modeResult, GOODS_ALLCOMMENTS_CODE, code, jsonData,position,link);
			}
		});
		httpUtil.addPara("rid", lid);
		httpUtil.Post("appmall/comments.html?do=getFullContent");
	}
}
