/*
 * Search page with a floating keyword cloud. When the view is created, it fetches hot keywords,
 * reads the "words" field of each object in the reply's "list" array, and feeds up to ten of them
 * to the KeywordsFlow. Tapping a keyword, or the search button, opens a SecondTypeFragment with
 * that text as the search keyword. Shaking the device vibrates and reloads the keywords. Replies
 * pass through CheckResultForView with GET_KEYS_CODE, and ResultSucceed dispatches on that id.
 */
package com.allavio.android.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.fragment.childFragment.SecondTypeFragment;
import com.allavio.android.app.listenner.ShakeListener;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.SystemUtil;
import com.allavio.android.app.view.KeywordsFlow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainSearchFragment extends BaseFragment implements ShakeListener.OnShakeListener {
	/**
	 * Operation id sent with the keyword request and matched in ResultSucceed.
	 */
	private final int GET_KEYS_CODE = 0;
	private ImageButton index_search_btn;
	private KeywordsFlow keywordsFlow;
	private EditText search_edit;
	private ShakeListener mShakeListener = null;
	private Vibrator mVibrator;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_search_layout, null);
		InitUI();
		// Runs after InitUI because the reply handler writes into keywordsFlow, which InitUI
		// assigns.
		getKeyWords();
		return view;
	}

	
	private void InitUI() { 
		mVibrator = (Vibrator) context.getApplicationContext()
				.getSystemService(Context.VIBRATOR_SERVICE);
		mShakeListener = new ShakeListener(context);
		mShakeListener.setOnShakeListener(this);
		search_edit = (EditText) view.findViewById(R.id.index_search_edit);
		index_search_btn = (ImageButton) view
				.findViewById(R.id.index_search_btn);
		keywordsFlow = (KeywordsFlow) view.findViewById(R.id.keyword_back);
		index_search_btn.setOnClickListener(this);
		keywordsFlow.setDuration(800l);
		keywordsFlow.setOnItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search_edit.setText(((TextView) v).getText().toString());
				SearchByKey();
			}
		});
		keywordsFlow.go2Show(1);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.index_search_btn:
			SearchByKey();
			break;
		default:
			break;
		}
	}

	private void SearchByKey() {
		String keyword = search_edit.getText().toString();
		// An empty field shows a toast; otherwise a search page is opened with an empty category
		// id, a fixed title and the typed keyword.
		if ((keyword.equals(null)) || ("".equals(keyword))) {
			Toast("请输入关键字查询！");
		} else {
			SecondTypeFragment secondTypeFragment=new SecondTypeFragment();
			secondTypeFragment.setCateid("");
			secondTypeFragment.setTitle_string("搜索");
			secondTypeFragment.setIscurrentType(1);
			secondTypeFragment.setKEY_WORD(keyword);
			managers.IntentFragment(secondTypeFragment, "goodsinfos");
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_KEYS_CODE:
			try {
				// A reply without a "list" array throws here; the exception is printed and the
				// current keywords stay on screen.
				JSONArray list = result.getJSONArray("list");
				List<String> infos = JXKeys(list);
				String[] Keywords = SystemUtil.FormatString(infos);
				SetWords(Keywords);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Returns null for a null or empty array. Entries without "words" are skipped, so an array of
	 * three entries with one bad entry yields two strings.
	 */
	private List<String> JXKeys(JSONArray ja) {
		List<String> list = null;
		if ((ja != null) && (ja.length() > 0)) {
			list = new ArrayList<String>();
			for (int i = 0; i < ja.length(); i++) {
				try {
					String key = ja.getJSONObject(i).getString("words");
					list.add(key);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * 设置关键词
	 * 
	 * @param keys
	 */
	private void SetWords(String[] keys) {
		// 重新添加Keyword , 并绘制
		keywordsFlow.rubKeywords();
		// The old keywords are cleared first so that the new set does not mix with them before the
		// flow is shown again.
		feedKeywordsFlow(keywordsFlow, keys);
		keywordsFlow.go2Show(2);
	}

	/**
	 * Reads at most ten entries; fewer are fed as they are.
	 */
	private void feedKeywordsFlow(KeywordsFlow keywordsFlow, String[] arr) {
		for (int i = 0; i < arr.length && i < 10; i++) {
			String tmp = arr[i];
			keywordsFlow.feedKeyword(tmp);
		}
	}

	private void getKeyWords() {
		AfinalHttpUtil afinalHttpUtil = new AfinalHttpUtil(context, false);
		afinalHttpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// Passing false keeps this page open when the error page is pushed on failure.
				CheckResultForView(result, GET_KEYS_CODE, false);
			}
		});
		afinalHttpUtil.Excute("http://api.mall.example/appmall/list.html?do=getHotkeys");
	}

	@Override
	public void onShake() {
		  startVibrato();
          getKeyWords();
          // Shake detection stops while the refresh runs and resumes 1500 ms later (unless the
          // page has gone by then), so one shake does not fire several reloads.
          mShakeListener.stop();
          new Handler().postDelayed(new Runnable() {
              public void run() {
                  mVibrator.cancel();
                  if (isAdded()) mShakeListener.Init();
              }
          }, 1500);
          
	}
	
	
	public void startVibrato() {
        // The pattern waits 500 ms, vibrates for 200 ms, pauses 500 ms and vibrates for 200 ms;
        // the repeat index of -1 plays it once. That lasts 1400 ms, which ends before the 1500 ms
        // cancel in onShake.
        mVibrator.vibrate(new long[] { 500, 200, 500, 200 }, -1); // 振动
    }
	 @Override  
      public void onDestroy() {  
          // Stops shake detection when the fragment is destroyed; the delayed restart in onShake
          // checks isAdded, so it does not start detection again afterward.
          if (mShakeListener != null) {  
              mShakeListener.stop();  
          }  
          super.onDestroy();  
      }  
}
