/*
 * Shows the reviews for one goods item, fetched one page at a time from the comments endpoint.
 * onCreateView builds the view and requests the page in pageNum (1 at start) for the current Gid,
 * so setGid has to be called first. Responses come back tagged with GET_COMMENT_CODE; on success
 * JXComments turns the rows into CommentInfo objects and setAdapter either creates the adapter for
 * page 1 or appends later pages to the same list. LoadMore advances pageNum and requests the next
 * page, and an empty or null page ends loading with a toast.
 */
package com.allavio.android.app.fragment.childFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.CommentsListAdapter;
import com.allavio.android.app.entity.CommentInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评论Fragment
 **/
public class GoodsCommentsFragment extends BaseFragment implements LoadMoreListView.LoadDataListener{

	private LoadMoreListView comments_list;//评论列表
	private final int GET_COMMENT_CODE=1;//获取商品评论列表code码
	/**
	 * Child view ids passed with the item layout to CommentsListAdapter, including the rating bar.
	 */
	public static final int[] viewId=new int[]{R.id.comment_photo,R.id.comment_user_name,
		R.id.comment_content,R.id.comment_time,R.id.ratingbar,R.id.re_replay_content
	}; //listview要显示的元素id集合
	private ImageButton back_btn;//返回按钮
	private String Gid="0";//商品id
	private CommentsListAdapter commentsListAdapter;//适配器
	/**
	 * The field is shared by LoadMore and ResultSucceed; getComments and setAdapter take a
	 * parameter of the same name that shadows it, so inside them pageNum is the value passed in.
	 */
	private int pageNum=1;//页数
	private List<CommentInfo> commentInfos;//评论集合
	/***
	 * Fragment生命周期开始
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_comments_layout, null);
		initUI();
		getComments(Gid, pageNum);
		return view;
	}
	/***
	 * 初始界面视图
	 */
	private void initUI(){
		back_btn=(ImageButton) view.findViewById(R.id.goodsreply_back_btn);
		back_btn.setOnClickListener(this);
		comments_list=(LoadMoreListView) view.findViewById(R.id.comments_list);
		comments_list.setOnLoaddataListener(this);
	}
	
	/**
	 * 设置商品id
	 */
	public void setGid(String Gid){
		this.Gid=Gid;
	}
	
	/**
	 * 界面控件点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// This is the only id handled here; other clicks go only to the base class.
		case R.id.goodsreply_back_btn:
			managers.BackPress(this);
			break;

		default:
			break;
		}
	}


	/**接口调用失败*/
	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid);
		switch (opearnid) {
			case GET_COMMENT_CODE:
				// Makes the same setDefault call as the success path, so the list is reset after
				// either outcome.
				comments_list.setDefault();
				break;

			default:
				break;
		}
	}



	/**接口调用成功*/
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid){
		case GET_COMMENT_CODE:
			try {
				comments_list.setDefault();
				// A missing "rows" key throws and goes to the catch, so the adapter is left
				// unchanged for that response.
				List<CommentInfo> infos=JXComments(result.getJSONArray("rows"));
				setAdapter(infos, pageNum);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 获取评论
	 * @param Gid 商品id
	 * @param pageNum 页数
	 */
	private void getComments(String Gid,final int pageNum){
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				// The final pageNum keeps this callback tied to the page it requested; pageNum==1
				// is passed along with the code.
				CheckResultForView(result,GET_COMMENT_CODE,pageNum==1);
				Cancel();
			}
		});
		httpUtil.addPara("gid", Gid);
		httpUtil.addPara("page", pageNum+"");
		httpUtil.Excute("http://api.mall.example/appmall/view.html?do=getComments");
	}
	
	/**
	 * 解析评论数据
	 * @param ja json数组形式
	 * @return 解析完成的数据（对象模型集合）
	 */
	private List<CommentInfo> JXComments(JSONArray ja){
		// Returns null only for a missing array; an empty array gives an empty list, and
		// setAdapter handles both as no data.
		if(ja==null)return null;
		List<CommentInfo> commentInfos=new ArrayList<CommentInfo>();
		for (int i = 0; i < ja.length(); i++) {
			CommentInfo commentInfo=new CommentInfo();
			try {
				JSONObject jo=ja.getJSONObject(i);
				commentInfo.setCommentime(jo.getString("pubtime"));
				commentInfo.setContent(jo.getString("content"));
				commentInfo.setReply(jo.getString("reply"));
				commentInfo.setCredits(jo.getString("credits"));
				commentInfo.setEmoney(jo.getString("emoney"));
				commentInfo.setPoint(jo.getString("point"));
				commentInfo.setUserName(jo.getString("disname"));
				commentInfo.setPhoto(jo.getString("avatar"));
				commentInfos.add(commentInfo);
			} catch (JSONException e) {
				// A row missing any of the eight keys is skipped, so the result can be shorter
				// than the array.
				e.printStackTrace();
			}
		}
		return commentInfos;
	}
	
	/**
	 * 设置适配器
	 * @param infos 评论数据
	 * @param pageNum 页数
	 */
	private void setAdapter(List<CommentInfo> infos,int pageNum){
		// Example: page 1 with 8 rows creates the adapter; a page 2 with 5 rows appends them for
		// 13 in all.
		if (infos!=null&&!infos.isEmpty()) {
			if(pageNum==1||commentsListAdapter==null){
				commentInfos=infos;
				commentsListAdapter=new CommentsListAdapter(context, inflater, R.layout.item_comments_layout, viewId, commentInfos,resources);
				comments_list.setAdapter(commentsListAdapter);
			}else if (pageNum>1) {
				commentInfos.addAll(infos);
				commentsListAdapter.notifyDataSetChanged();
			}
		}else {
			// setLoadOver runs on an empty page of any number; only the toast depends on whether
			// it was the first page.
			comments_list.setLoadOver();
			if (pageNum==1) {
				Toast(toString(R.string.no_reply_msg));
			}else {
				Toast(toString(R.string.finish_reply_msg));
			}
		}
	}
	/**
	 * 加载更多
	 */
	@Override
	public void LoadMore() {
		// Example: from page 1 this moves pageNum to 2 and sends page=2 for the same Gid.
		pageNum+=1;
		getComments(Gid, pageNum);
	}
}
