/*
 * Shows a product's reviews in a load-more list with two tabs, "mode" and "new", and lets each row
 * expand to its full text. Page requests and full-text requests go through AfinalHttpUtil; the
 * callback passes the page and tab, or the row index and list, into the base class's
 * CheckResultForView, and ResultSucceed and ResultFailed read them back as obj[0] and obj[1].
 * Those values let late responses for an old tab, an abandoned page or a replaced list be dropped.
 * currenttp, PAGENUM and salesInfos are the shared state that tab changes, LoadMore and the
 * callbacks all read and reset.
 */
package com.allavio.android.app.fragment.childFragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterGoodsComments;
import com.allavio.android.app.entity.EntitycommentsInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评论的fragment
 */
public class FragmentCommens extends BaseFragment implements LoadMoreListView.LoadDataListener,
		RadioGroup.OnCheckedChangeListener, AdapterGoodsComments.LoadGoodsDetial,
		AdapterGoodsComments.LoadMoreReplys {

	private LoadMoreListView goodscommentslist;// 评论列表
	private List<EntitycommentsInfo> salesInfos; // 评论商品的详细列表
	private FinalBitmap bitmap;
	private RadioGroup radioGroup; // 选择商品评论的标签[好评][最新]
	private final String REPLYS_NEWST = "new";
	private final String REPLYS_GOODS = "mode";
	private final int GET_GOODS_COMMENTS_CODE = 0;
	private final int GOODS_ALLCOMMENTS_CODE = 1;
	private ImageButton back_btn;
	private AdapterGoodsComments goodsComments;
	/**
	 * Starts on the "mode" tab; onCheckedChanged switches it and every page request sends it as
	 * "tp".
	 */
	private String currenttp = REPLYS_GOODS;
	/**
	 * Highest page requested for the current tab, starting at 1; responses for a page above it are
	 * treated as stale.
	 */
	private int PAGENUM = 1;
	private final int BEFORE_LOAD_MORE = 0;
	private final int LOADING_MORE = 1;
	private final int AFTER_LOAD_MORE = 2;

	/**
	 * Child view ids handed to AdapterGoodsComments together with item_index_comments_layout for
	 * each review row.
	 */
	private final int[] viewid = { R.id.comment_user_photo,
			R.id.comment_subject, R.id.comment_username, R.id.comment_content,
			R.id.replys_groupname, R.id.comment_emoney, R.id.replys_score,
			R.id.replys_reply_time, R.id.comment_msgt,
			R.id.expan_reply_progress, R.id.load_detial_view,
			R.id.content_view };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_index_comments_layout, null);
		initUI();
		// The first request is page 1 of the default tab, so it builds a fresh adapter in
		// LoadComments.
		getGoodsComment(currenttp, PAGENUM);
		return view;
	}

	private void initUI() {
		bitmap = FinalBitmap.create(context);
		back_btn = (ImageButton) view.findViewById(R.id.comments_back_btn);
		goodscommentslist = (LoadMoreListView) view
				.findViewById(R.id.goods_comments_list);
		// Rows also report clicks to this fragment, alongside the load-more callback on the next
		// line.
		goodscommentslist.setOnItemClickListener(this);
		goodscommentslist.setOnLoaddataListener(this);
		// A color of 0 is fully transparent, so tapped rows get no selector highlight.
		goodscommentslist.setSelector(new ColorDrawable(0));
		back_btn.setOnClickListener(this);
		radioGroup = (RadioGroup) view.findViewById(R.id.comments_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * 获取商品评论详细信息
	 * 
	 * @param tp
	 * @param pagenum
	 */
	private void getGoodsComment(final String tp, final int pagenum) {
		// The dialog is closed by Cancel in the callback, after CheckResultForView has handled the
		// result.
		Alert(this.toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// The third argument is true only for page 1; pagenum and tp come back as obj[0]
				// and obj[1] so the result can be matched to the tab and page it was sent for.
				CheckResultForView(result, GET_GOODS_COMMENTS_CODE,
						pagenum == 1, pagenum, tp); // 调用基类
				Cancel();
			}
		});
		httpUtil.addPara("tp", tp);
		httpUtil.addPara("page", pagenum + "");
		httpUtil.Excute("http://api.mall.example/appmall/comments.html");
	}

	private void getAllComment(final int rid, final int posi) {
		// Captures the list instance the row index belongs to; a page-1 reload replaces
		// salesInfos, and the identity check in the result handlers then drops this response.
		final List<EntitycommentsInfo> list = salesInfos;
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// posi travels through the base class as an extra argument and comes back as
				// obj[0] in ResultSucceed or ResultFailed; the list it indexes comes back as obj[1].
				CheckResultForView(result, GOODS_ALLCOMMENTS_CODE, false, posi, list); // 调用基类
				Cancel();
			}
		});
		httpUtil.addPara("rid", rid + "");
		httpUtil.Excute("http://api.mall.example/appmall/comments.html?do=getFullContent");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid); // 调用基类
		switch (opearnid) {
		case GET_GOODS_COMMENTS_CODE:
			// Runs before the stale check, so the list is reset even when the failure belongs to
			// another tab or page.
			goodscommentslist.setDefault();
			int failedPage = Integer.parseInt(obj[0].toString());
			// Example: LoadMore raised PAGENUM to 3 and page 3 fails on the same tab, so PAGENUM
			// drops to 2 and the next LoadMore asks for 3 again. Page 1 is never rolled back, and
			// a failure from a tab the user already left is ignored.
			if (currenttp.equals(obj[1]) && failedPage == PAGENUM && failedPage > 1) {
				PAGENUM--;
			}
			break;
		case GOODS_ALLCOMMENTS_CODE:
			// Only clears the loading state if the row still belongs to the list the request was
			// made for.
			if (obj[1] == salesInfos) {
				setReplyState(0,
						Integer.parseInt(obj[0].toString()));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_GOODS_COMMENTS_CODE:
			try {
				int pagenum = Integer.parseInt(obj[0].toString());
				// Example: after a tab change PAGENUM is 1, so a late page-2 response is dropped,
				// and so is any response sent with the old tp.
				if (!currenttp.equals(obj[1]) || pagenum > PAGENUM) {
					break;
				}
				goodscommentslist.setDefault();
				List<EntitycommentsInfo> infos = JXComments(result
						.getJSONArray("list"));
				// Uses the page the request was sent with; responses for another tab or an
				// abandoned page are dropped above.
				LoadComments(infos, pagenum);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case GOODS_ALLCOMMENTS_CODE:
			try {
				String content = result.getString("content");
				// The row index captured when the request was sent; it is only applied if the
				// list has not been reloaded in between.
				int posi = Integer.parseInt(obj[0].toString());
				if (obj[1] != salesInfos) {
					break;
				}
				salesInfos.get(posi).setAllcontent(content);
				setReplyState(2, posi);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	// 解析商品评论数据，返回一个商品评论的列表
	private List<EntitycommentsInfo> JXComments(JSONArray ja) {
		List<EntitycommentsInfo> list = null;
		// A null array yields null, which LoadComments handles like an empty page.
		if (ja == null || ja.length() < 0) {
			return null;
		} else {
			list = new ArrayList<EntitycommentsInfo>();
		}
		// An entry missing any key throws before list.add, so only that entry is skipped.
		for (int i = 0; i < ja.length(); i++) {
			EntitycommentsInfo info = new EntitycommentsInfo();
			try {
				JSONObject jo = ja.getJSONObject(i);
				info.setAvatar(jo.getString("avatar"));
				info.setUsername(jo.getString("username"));
				info.setSubject(jo.getString("subject"));
				info.setContent(jo.getString("content"));
				info.setCredits(jo.get("credits").toString());
				info.setEmoney(jo.get("emoney").toString());
				info.setPoint(jo.get("point").toString());
				info.setGid(jo.get("gid").toString());
				info.setGrouptitle(jo.getString("grouptitle"));
				info.setStarurl(jo.getString("starurl"));
				info.setRid(jo.get("rid").toString());
				info.setIsfull(jo.get("isfull").toString());
				info.setPubtime(jo.getString("pubtime"));
				// New rows start collapsed and not loading; an empty allcontent is what LoadReply
				// takes as "full text not fetched yet".
				info.setIsdisdia(false);
				info.setExpanlist(false);
				info.setAllcontent("");
				list.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	private void LoadComments(List<EntitycommentsInfo> infos, int pageNum) {
		// An empty page ends load-more; on page 1 it also clears the adapter, so the old tab's
		// rows disappear.
		if (infos == null || infos.isEmpty()) {
			goodscommentslist.setLoadOver();
			if (pageNum == 1) {
				Toast(this.toString(R.string.replys_over));
				goodscommentslist.setAdapter(null);
			} else {
				Toast(this.toString(R.string.reply_finish));
			}
			return;
		}
		if (pageNum == 1) {
			// Page 1 replaces the list instance, which invalidates every pending full-text request
			// made against the old one.
			salesInfos = infos;
			goodsComments = new AdapterGoodsComments(bitmap, inflater,
					R.layout.item_index_comments_layout, viewid, salesInfos,
					resources);
			goodsComments.setOnLoadGoodsDetial(this);
			goodsComments.setOnLoadMoreReplys(this);
			goodscommentslist.setAdapter(goodsComments);
		} else {
			// Later pages append in place, so the adapter keeps the same list and only needs a
			// refresh.
			salesInfos.addAll(infos);
			goodsComments.notifyDataSetChanged();
		}
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void LoadMore() {
		// The counter goes up before the request; a failed page is rolled back in ResultFailed,
		// so the next LoadMore requests it again.
		PAGENUM++;
		getGoodsComment(currenttp, PAGENUM);
	}

	// 监听的操作入口
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.comments_back_btn:
			// managers is inherited from BaseFragment and performs the back navigation for this
			// fragment.
			managers.BackPress(this);
			break;
		}
	}

	/**
	 * 监听评论标签：最新和好评
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unmatched id keeps the current tab, but the list still reloads from page 1 below.
		switch (checkedId) {
		case R.id.good_radio_btn:
			currenttp = REPLYS_GOODS;
			break;
		case R.id.newst_radio_btn:
			currenttp = REPLYS_NEWST;
			break;
		}
		// Resetting to page 1 makes responses still pending for the old tab fail the checks in
		// ResultSucceed and ResultFailed.
		PAGENUM = 1;
		goodscommentslist.setDefault();
		getGoodsComment(currenttp, PAGENUM);
	}

	/**
	 * 展开效果实现
	 */
	@Override
	public void LoadReply(int rid, int posi, boolean isexpaned) {
		// Collapses an expanded row; otherwise it either fetches the full text (state 1 until the
		// reply arrives) or shows the text already stored (state 2).
		EntitycommentsInfo info = salesInfos.get(posi);
		String allcontent = info.getAllcontent();
		if (isexpaned) { // 是否展开
			setReplyState(0, posi);
		} else {
			if (allcontent.equals(null) || "".equals(allcontent)) {
				setReplyState(1, posi);
				getAllComment(rid, posi);
			} else {
				setReplyState(2, posi);
			}
		}

	}

	/**
	 * 设置评价状态
	 * 
	 * @param state
	 * @param posi
	 */
	private void setReplyState(int state, int posi) {
		// Maps a state to two row flags: 0 gives neither flag, 1 sets the loading flag (isdisdia),
		// 2 sets the expanded flag (expanlist). Each call redraws the whole list.
		if (state == 0) { // 初始状态
			salesInfos.get(posi).setIsdisdia(false);
			salesInfos.get(posi).setExpanlist(false);
		} else if (state == 1) { // 正在加载
			salesInfos.get(posi).setIsdisdia(true);
			salesInfos.get(posi).setExpanlist(false);
		} else if (state == 2) { // 加载完成
			salesInfos.get(posi).setIsdisdia(false);
			salesInfos.get(posi).setExpanlist(true);
		}
		goodsComments.notifyDataSetChanged();
	}

	/**
	 * 跳转到商品详情页面
	 */
	@Override
	public void LoadDetial(int gid, int posi) {
		// posi is not used; the gid alone selects the product, and the fragment is pushed under
		// the tag "goodsDetial".
		GoodsDetialFragment saveFragment = new GoodsDetialFragment();
		saveFragment.setGid(gid + "");
		managers.IntentFragment(saveFragment, "goodsDetial");
	}
}
