/*
 * Shows the user's goods in two tabs, those still waiting for a comment and those already
 * commented, as a paged list loaded from the comment endpoint. The radio group sets CURRENT_WAY
 * and PAGENUM tracks the page; getComments, ResultSucceed, ResultFailed and LoadUI all read these
 * two fields. getComments posts the page and tab, drops replies that no longer match the current
 * page and tab, and passes the rest to CheckResultForView. ResultSucceed then routes
 * GET_REPLY_CODE to LoadUI, which parses the page and either replaces the list or appends to it. A
 * row's comment button opens the reply screen, whose result can reload page 1; tapping a row opens
 * the goods detail fragment.
 */
package com.allavio.android.app.activity.myepet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.myreply.ActivityReplyPost;
import com.allavio.android.app.adapter.ReplyedListAdapter;
import com.allavio.android.app.adapter.WaitReplyListAdapter;
import com.allavio.android.app.entity.myepet.ReplayedInfo;
import com.allavio.android.app.entity.myepet.WaitCommentInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.fragment.childFragment.GoodsDetialFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentsFragment extends BaseFragment implements
		RadioGroup.OnCheckedChangeListener, WaitReplyListAdapter.onReplys, LoadMoreListView.LoadDataListener {
	public static final String ISREFRESH="isrefresh";
	private LoadMoreListView com_listview;
	/**
	 * Operation id that links getComments to the ResultSucceed and ResultFailed callbacks.
	 */
	private final int GET_REPLY_CODE = 1;
	/**
	 * Compared with resultCode, not requestCode, in onActivityResult, so the reply screen has to set
	 * this value as its result code for a refresh to happen.
	 */
	public static final int REPLY_CODE=2;
	private List<WaitCommentInfo> waitCommentInfos;// 待评论商品的list
	private List<ReplayedInfo> replayedInfos;// 已评论商品的list
	private WaitReplyListAdapter waitReplyListAdapter;
	private ReplyedListAdapter replyedListAdapter;
	private static final String WAITREPLAY = "waitreply";
	private static final String REPLAYED = "replyed";
	/**
	 * View ids handed to each adapter together with its item layout; the order must match what the
	 * adapter expects.
	 */
	private static final int wait_viewid[] = { R.id.waitreply_photo_image,
			R.id.reply_title_text, R.id.wait_time_text, R.id.wait_comment_btn };
	private static final int replyed_viewid[] = { R.id.replyed_photo_image,
			R.id.reply_title_text, R.id.replyed_content_text,
			R.id.replyed_score_text, R.id.replyed_time_text,
			R.id.replyed_reply_text, R.id.reply_linear };
	/**
	 * Page most recently requested for CURRENT_WAY; it is reset to 1 on tab change, login, and a
	 * refresh after replying.
	 */
	private int PAGENUM = 1;
	/**
	 * Starts at 0, so the first selection of any button counts as a change.
	 */
	private int checkid=0;// 存储上一次选择的ID
	private RadioGroup radioGroup;
	private ImageButton back_btn;
	/**
	 * Tab value sent as "tp" and used by LoadUI to choose the parser; it starts on the waiting
	 * tab.
	 */
	private String CURRENT_WAY=WAITREPLAY;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_mycomments_layout, null);
		initUI();
		getComments(CURRENT_WAY, PAGENUM);
		return view;
	}

	private void initUI() {
		com_listview = (LoadMoreListView) view
				.findViewById(R.id.comments_goods_list);
		com_listview.setSelector(new ColorDrawable(0));
		com_listview.setOnLoaddataListener(this);
		com_listview.setOnItemClickListener(this);
		radioGroup = (RadioGroup) view.findViewById(R.id.myreply_list_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		back_btn = (ImageButton) view.findViewById(R.id.my_comments_back_btn);
		back_btn.setOnClickListener(this);
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// Reloads the current tab from the first page after login.
		PAGENUM = 1;
		getComments(CURRENT_WAY, PAGENUM);
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_REPLY_CODE:
			com_listview.setDefault();
			// Reads PAGENUM at response time; replies for an older page or tab are dropped in
			// getComments, so it matches the page that was requested.
			LoadUI(result, PAGENUM);
			break;
		}
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		// Stepping back only above page 1 keeps PAGENUM at 1 or higher; a failed first-page load
		// leaves it at 1.
		if (opearnid == GET_REPLY_CODE && PAGENUM > 1) {
			PAGENUM--;
		}
		com_listview.setDefault();
	}

	// 获取评论数据
	private void getComments(final String tp, final int pageNum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// Example: while page 2 of the waiting tab is loading, the user switches tabs,
				// which sets PAGENUM to 1 and CURRENT_WAY to "replyed"; the late page-2 reply
				// fails both checks and is discarded. Cancel runs on both paths to pair with the
				// Alert above.
				if (pageNum != PAGENUM || !tp.equals(CURRENT_WAY)) {
					Cancel();
					return;
				}
				// The last argument tells the base class whether this is the first page.
				CheckResultForView(result, GET_REPLY_CODE, pageNum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("page", pageNum + "");
		httpUtil.addPara("tp", tp);
		httpUtil.Excute("http://api.shop.example/appmall/user/comment.html");
	}

	private void LoadUI(JSONObject result, int pagenum) {
		// Tells the lists apart only by CURRENT_WAY; replies from an earlier tab are dropped in
		// getComments before they reach here.
		if (CURRENT_WAY.equals(WAITREPLAY)) {// 待评论
			try {
				List<WaitCommentInfo> infos = getWaitReply(result
						.getJSONArray("wtlist"));
				// A null or empty result means there are no rows, either on the first page or
				// after the last one.
				if (infos != null && !infos.isEmpty()) {
					// Page 1 replaces the data and builds a new adapter; later pages append to the
					// list that was given to that adapter.
					if (pagenum == 1) {
						waitCommentInfos = infos;
						waitReplyListAdapter = new WaitReplyListAdapter(
								context, R.layout.item_waitreply_layout,
								wait_viewid, waitCommentInfos, resources);
						// Registers this fragment so the row's comment button calls back into
						// Reply.
						waitReplyListAdapter.setReplys(this);
						com_listview.setAdapter(waitReplyListAdapter);
					} else {
						waitCommentInfos.addAll(infos);
						waitReplyListAdapter.notifyDataSetChanged();
					}

				} else {
					com_listview.setLoadOver();
					// An empty first page clears the list and shows the "nothing to comment"
					// message; an empty later page only reports the end.
					if (pagenum == 1) {
						Toast(toString(R.string.order_reply_over));
						com_listview.setAdapter(null);
					} else
						Toast(toString(R.string.order_reply_finish));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (CURRENT_WAY.equals(REPLAYED)) {// 已评论
			try {
				List<ReplayedInfo> infos = getReply(result
						.getJSONArray("pjlist"));
				// Only null is checked here; getReply returns null for a missing or empty array,
				// so that case still reaches setLoadOver.
				if (infos != null) {
					if (pagenum == 1) {
						replayedInfos = infos;
						replyedListAdapter = new ReplyedListAdapter(context,
								R.layout.item_replyed_layout, replyed_viewid,
								replayedInfos, resources);
						com_listview.setAdapter(replyedListAdapter);
					} else {
						replayedInfos.addAll(infos);
						replyedListAdapter.notifyDataSetChanged();
					}
				} else {
					com_listview.setLoadOver();
					if (pagenum == 1) {
						Toast(toString(R.string.order_reply_over));
						com_listview.setAdapter(null);
					} else
						Toast(toString(R.string.order_reply_finish));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// 待评论的json数据解析方法
	private List<WaitCommentInfo> getWaitReply(JSONArray ja) {
		List<WaitCommentInfo> list;
		// Returns null for a missing or empty array, which LoadUI treats as no more rows. A row
		// missing a field is skipped after a toast while the other rows are kept.
		if (ja != null && ja.length() > 0) {
			list = new ArrayList<WaitCommentInfo>();
			for (int i = 0; i < ja.length(); i++) {
				WaitCommentInfo waitCommentInfo = new WaitCommentInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					// Going through get().toString() accepts gid as either a JSON number or a
					// string.
					waitCommentInfo.setGid(jo.get("gid").toString());
					waitCommentInfo.setSubject(jo.getString("subject"));
					waitCommentInfo.setPhoto(jo.getString("photo"));
					waitCommentInfo.setBuytime(jo.getString("buytime"));
					waitCommentInfo.setCredits(jo.getString("credits"));
					list.add(waitCommentInfo);
				} catch (JSONException e) {
					Toast("您的评价数据异常");
					e.printStackTrace();
				}
			}
		} else {
			list = null;
		}

		return list;
	}

	// 已评论的json数据解析方法
	private List<ReplayedInfo> getReply(JSONArray ja) {
		List<ReplayedInfo> list;
		// Same contract as getWaitReply: null for an empty array, and a row that fails JSON
		// reading is skipped.
		if (ja != null && ja.length() > 0) {
			list = new ArrayList<ReplayedInfo>();
			for (int i = 0; i < ja.length(); i++) {
				ReplayedInfo replayedInfo = new ReplayedInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					replayedInfo.setGid(jo.get("gid").toString());
					replayedInfo.setSubject(jo.getString("subject"));
					replayedInfo.setPhoto(jo.getString("photo"));
					replayedInfo.setContent(jo.getString("content"));
					replayedInfo.setReply(jo.getString("reply"));
					replayedInfo.setPubtime(jo.getString("pubtime"));
					// credits and status are turned into strings first, so either a JSON number or
					// a numeric string is parsed.
					replayedInfo.setCredits(Integer.parseInt(jo.get("credits")
							.toString()));
					replayedInfo
							.setStatus(Integer.parseInt(jo.get("status").toString()));
					replayedInfo.setStatus_msg(jo.getString("status_msg"));
					list.add(replayedInfo);
				} catch (JSONException e) {
					Toast("数据异常！");
					e.printStackTrace();
				}
			}
		} else {
			list = null;
		}
		return list;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reselecting the same button does nothing; a real change resets paging and the list
		// footer, then loads page 1 of the new tab.
		if(checkid!=checkedId){
			checkid=checkedId;
			switch (checkedId) {
			case R.id.wait_reply:
				CURRENT_WAY = WAITREPLAY;
				break;
			case R.id.replyed_goods:
				CURRENT_WAY = REPLAYED;
				break;
			}
			PAGENUM = 1;
			com_listview.setDefault();
			getComments(CURRENT_WAY, PAGENUM);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_comments_back_btn:
			managers.BackPress(this);
			break;
		}
	}

	/**
	 * 点击评论按钮
	 */
	@Override
	public void Reply(String Gid) {
		Intent intent=new Intent(context, ActivityReplyPost.class);
		intent.putExtra("gid", Gid);
		// REPLY_CODE is also the request code here; onActivityResult checks only the result code.
		startActivityForResult(intent, REPLY_CODE);
		((Activity)context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case REPLY_CODE:
			// The extra defaults to true, so the list reloads unless the reply screen sets it to
			// false.
			boolean Tip=data.getBooleanExtra(ISREFRESH, true);
			if(Tip){
				PAGENUM=1;
				getComments(CURRENT_WAY, PAGENUM);
			}
			break;
		}
	}
	@Override
	public void LoadMore() {
		// Incremented before the request and rolled back in ResultFailed, so a failed load-more
		// asks for the same page on the next try.
		PAGENUM++;
		getComments(CURRENT_WAY, PAGENUM);
	}
@Override
public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	super.onItemClick(parent, v, position, id);
	// Reads the tag set on the row's title view and passes it to the detail fragment as the gid.
	String gid = v.findViewById(R.id.reply_title_text).getTag().toString();
	GoodsDetialFragment detialFragment = new GoodsDetialFragment();
	detialFragment.setGid(gid);
	managers.IntentFragment(detialFragment, "detialgoods");
}
}
