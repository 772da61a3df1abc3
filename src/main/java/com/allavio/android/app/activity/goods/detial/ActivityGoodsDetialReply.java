/*
 * Shows a product's comments in a pull-to-refresh list that pages through the server's results.
 * initUI wires up the list and sends the first request. Each request posts the goods id from the
 * launching intent together with the inherited page counter. Its callback hands the reply to
 * CheckResult with GET_COMMENT_CODE, which ResultSucceed matches to store the rows and then build
 * or refresh the adapter. Pulling down resets the page to 1 and pulling up advances it before
 * requesting again; item taps open the comment's URLs and taps inside an item open image previews.
 */
package com.allavio.android.app.activity.goods.detial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.detial.AdapterGoodsReply;
import com.allavio.android.app.listener.OnListClickListener;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.manager.goods.detial.ManagerGoodsReply;
import com.allavio.android.app.manager.image.ImagePreviewManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

/**
 * 商品详情_评论
 */
public class ActivityGoodsDetialReply extends BaseRefreshListViewActivity
		implements OnListClickListener, OnRefreshListener2<ListView> {

	/**
	 * Tag passed to CheckResult so that ResultSucceed can recognise this request's result; it must
	 * equal the case label there.
	 */
	private final int GET_COMMENT_CODE = 1;// 接口标记

	private AdapterGoodsReply listAdapter;// 列表适配器
	private ManagerGoodsReply replyManager;// 评论数据管理器

	/**
	 * 获取数据管理
	 */
	private ManagerGoodsReply getManager() {
		return replyManager;
	}

	@Override
	/**
	 * 创建
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detial_replys);
		setTitle("商品评论");
		initUI();
	}

	@Override
	/**
	 * 销毁
	 */
	protected void onDestroy() {
		super.onDestroy();
		// The adapter stays null until the first successful reply creates it, hence the null
		// checks before releasing and dropping each reference.
		if (listAdapter != null) {
			listAdapter.onDestory();
			listAdapter = null;
		}
		if (replyManager != null) {
			replyManager.onDestory();
			replyManager = null;
		}
	}

	/**
	 * 初始化
	 */
	private void initUI() {
		// The manager is created before the first request so that ResultSucceed has somewhere to
		// store rows.
		replyManager = new ManagerGoodsReply();
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		// BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
		// page; the two OnRefreshListener2 callbacks below handle them.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		httpGetReplys(true);
	}

	/**
	 * 获取商品评论数据
	 */
	private void httpGetReplys(boolean iShowLoadding) {
		// Only the initial load from initUI shows the loading text; both pull handlers pass false.
		if (iShowLoadding) {
			setLoading("正在加载 ....");
		}
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(
				ActivityGoodsDetialReply.this, true);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String code,
					JSONObject jsonData) {
				CheckResult(modeResult, GET_COMMENT_CODE, code, jsonData);
				// Runs right after CheckResult in every call of this callback, so the pull
				// indicator is ended whichever result CheckResult chose.
				onRefreshComplete();
			}
		});
		httpUtil.addPara("gid", getIntent().getStringExtra("gid"));
		// PAGENUM is read when the request is sent, so the page requested is the value the pull
		// handler set just before; for example, two pull-ups starting from page 1 request page 3.
		httpUtil.addPara("page", String.valueOf(PAGENUM));
		httpUtil.Post("appmall/view.html?do=getComments");
	}

	@Override
	/**
	 * 返回成功的数据处理
	 */
	public void ResultSucceed(JSONObject jsonObject, int resultcode,
			Object... value) {
		switch (resultcode) {
		case GET_COMMENT_CODE:
			// The page number goes to the manager along with the rows. The adapter is built once,
			// around the manager's list, on the first success; later pages only trigger a
			// data-change notification.
			getManager().setInfos(jsonObject.optJSONArray("rows"), PAGENUM);
			if (listAdapter == null) {
				listAdapter = new AdapterGoodsReply(getLayoutInflater(),
						getManager().getInfos());
				listAdapter.setClickListener(this);
				listAdapter.setBitmap(FinalBitmap.create(this));
				setAdapter(listAdapter);
			} else {
				notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	@Override
	/**
	 * 列表对象的单击事件处理器
	 */
	public void ItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the manager's list directly.
		OpenUrls(getManager().getInfos().get(position)
				.getUrls());
	}

	@Override
	/**
	 * 列表对象中子对象的单击事件处理器
	 */
	public void Click(int id, int position, Object... objects) {
		switch (id) {
		// id 1 carries the whole image list in objects[0], with position as the starting index; a
		// failed cast or preview shows a toast instead of propagating.
		case 1:// 图片列表
			try {
				ImagePreviewManager.preview(ActivityGoodsDetialReply.this,
						position, (ArrayList) objects[0]);
			} catch (Exception e) {
				ToastUtil.Toast("获取图片信息失败");
			}
			break;
		// ids 0 and 2 both carry a single image address in objects[0], and an empty one shows an
		// error toast; any other id does nothing.
		case 0:// 单张图片
		case 2:
			if (TextUtils.isEmpty(objects[0].toString())) {
				ToastUtil.Toast("获取图片信息失败");
			} else {
				ImagePreviewManager.show(ActivityGoodsDetialReply.this,
						objects[0].toString());
			}
			break;
		}
	}

	@Override
	/**
	 * 下拉刷新
	 */
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Returns to the first page before requesting again.
		PAGENUM = 1;
		httpGetReplys(false);
	}

	@Override
	/**
	 * 上拉加载更多的数据
	 */
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advanced before the request so that the following page is fetched.
		PAGENUM += 1;
		httpGetReplys(false);
	}
}
