/*
 * Shows home-screen replies in a ListView filled from a JSON array, and any tap opens the reply
 * activity. setInfos replaces the contents of the shared replies list, then either hides the view
 * or calls refreshList. On first use refreshList builds the adapter around that same list; later
 * calls only notify it. The list height is recomputed on every refresh. Tapping the header or any
 * row starts ActivityIndexReply with the same extra, whichever row was pressed.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.index.reply.ActivityIndexReply;
import com.allavio.android.app.adapter.home.index.IndexReplyAdapter;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.index.EntityIndexReply;
import com.allavio.android.app.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 描述：首页回复相关视图
 */
public class IndexReplyView extends BaseLinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener {

	public IndexReplyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public IndexReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexReplyView(Context context) {
		super(context);
		initViews(context);
	}
	//回复列表
	private ListView replyListView;
	private IndexReplyAdapter adapter;
	private List<EntityIndexReply> replies;
	
	/**
	 * The adapter holds this.replies itself, so refilling the list in setInfos is all
	 * notifyDataSetChanged needs. setViewHeight runs after every refresh so the ListView height
	 * follows the new row count.
	 */
	public void refreshList() {
		if (adapter == null) {
			adapter = new IndexReplyAdapter(this.inflater,this.replies);
			// The adapter is given the base class's finalBitmap for loading reply images.
			adapter.setBitmap(this.finalBitmap);
			replyListView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();
		SystemUtil.setViewHeight(replyListView);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.linear_index_replys_layout, this, true);
		findViewById(R.id.framentIndexReplys).setOnClickListener(this);
		// The list is created once and never replaced, because the adapter built in refreshList
		// keeps this same instance.
		this.replies = new ArrayList<EntityIndexReply>();
		replyListView = (ListView) findViewById(R.id.listIndexReply);
		replyListView.setOnItemClickListener(this);
	}

	@Override
	public boolean isHasInfos() {
		return (this.replies != null && !this.replies.isEmpty());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.framentIndexReplys:
			// The header click reuses the row handler with placeholder arguments, which
			// onItemClick does not read.
			onItemClick(null, null, 0, 0);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		//跳转到评论列表界面
		if(this.context != null){
			Intent intent = new Intent(context,ActivityIndexReply.class);
			// Header and row taps both send the string extra "param" with the value "1".
			intent.putExtra("param", "1");
			context.startActivity(intent);
		}
			
	}

	@Override
	public void setInfos(JSONArray infos) {
		super.setInfos(infos);
		// Old replies are cleared first, so a null or empty array leaves the list empty and the
		// view is then hidden.
		this.replies.clear();
		if(infos != null && infos.length() > 0){
			// fastjson maps each element onto EntityIndexReply by re-parsing the array's string
			// form.
			this.replies.addAll(JSON.parseArray(infos.toString(), EntityIndexReply.class));
		}
		if (isHasInfos()){
			this.setVisibility(VISIBLE);
			refreshList();
		} else {
			this.setVisibility(GONE);
		}
	}
}
