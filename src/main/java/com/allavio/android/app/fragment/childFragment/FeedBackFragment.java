/*
 * Collects free-text feedback and posts it to the server as a single content parameter. The submit
 * button runs CheckPost, which rejects empty text with a toast before Postfeed starts the request.
 * The reply goes through CheckResultForView into ResultSucceed under POST_FEED_BACK_CODE, which
 * thanks the user and closes the fragment. The back button closes it without posting.
 */
package com.allavio.android.app.fragment.childFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import org.json.JSONObject;

/**
 * 
 * @desciption 意见反馈
 */
public class FeedBackFragment extends BaseFragment {
	private EditText content_edit;// 内容编辑框
	private Button post_btn;// 提交按钮
	private ImageButton back_btn;// 返回按钮
	/**
	 * This screen makes only one kind of request, so this id is the only case ResultSucceed
	 * handles.
	 */
	private final int POST_FEED_BACK_CODE = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_feedback_layout, null);
		initUI();
		return view;
	}

	/**
	 * UI初始化
	 */
	private void initUI() {
		back_btn = view.findViewById(R.id.feed_back_btn);
		content_edit = view.findViewById(R.id.feed_back_content_edit);
		post_btn = view.findViewById(R.id.feedback_btn);

		back_btn.setOnClickListener(this);
		post_btn.setOnClickListener(this);
	}

	/**
	 * 检查提交信息
	 */
	private void CheckPost() {
		String content = content_edit.getText().toString();
		// Text made only of spaces passes, since the check is for an exact empty string.
		if (content.equals(null) || "".equals(content)) {
			Toast("请输入反馈内容！");
			return;
		}
		Postfeed(content);
	}

	/**
	 * 提交反馈
	 * 
	 * @param content 反馈内容
	 */
	private void Postfeed(String content) {
		Alert(getString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				// Cancel runs after the result is handled, whatever CheckResultForView did with
				// it.
				CheckResultForView(result, POST_FEED_BACK_CODE, false);
				Cancel();
			}
		});
		httpUtil.addPara("content", content);
		httpUtil.Excute("http://api.shop.example/appmall/tousu.html");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
		case POST_FEED_BACK_CODE:
			Toast("提交成功，谢谢您的反馈！");
			managers.BackPress(this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.feed_back_btn:
			managers.BackPress(this);
			break;
		case R.id.feedback_btn:
			CheckPost();
			break;
		default:
			break;
		}
	}
}
