/*
 * "More" page showing a list built from a string-array resource, plus back and exit buttons.
 * onCreateView inflates the layout, and initUI wires the listeners, obtains the update checker and
 * fills the list. Each list position maps to a fixed action in onItemClick, so the order of the
 * array resource and the order of the switch cases must match.
 */
package com.allavio.android.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.allavio.android.app.ExitApplication;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.setting.ActivityMore;
import com.allavio.android.app.activity.RecommenAppActivity;
import com.allavio.android.app.adapter.MoreListAdapter;
import com.allavio.android.app.entity.EntityCommentInfo;
import com.allavio.android.app.fragment.childFragment.FeedBackFragment;
import com.allavio.android.app.util.CheckChange;
import com.allavio.android.app.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class MainMoreFragment extends BaseFragment { 
	/**
	 * View ids from the item layout, handed to the adapter together with that layout.
	 */
	public static int[] viewId=new int[]{R.id.more_item_bc,R.id.more_content_text};
	private ImageButton back_btn;
	private Button exit_app_btn; 
	private ListView roundListView;
	private CheckChange checkChange;
	private MoreListAdapter moreListAdapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_main_more_layout, null);
		initUI();
		return view;
	}
	
	@SuppressLint("CutPasteId")
	private void initUI(){
		back_btn=(ImageButton)view.findViewById(R.id.more_back_btn);
		exit_app_btn=(Button)view.findViewById(R.id.exit_app_btn);
		roundListView=(ListView)view.findViewById(R.id.more_listview);
		// A ColorDrawable with value 0 is fully transparent, which hides the list's default press
		// highlight.
		roundListView.setSelector(new ColorDrawable(0)); 
		roundListView=(ListView)view.findViewById(R.id.more_listview);
		back_btn.setOnClickListener(this);
		roundListView.setOnItemClickListener(this);
		exit_app_btn.setOnClickListener(this);
		checkChange=CheckChange.getInstance(context); 
		LoadList();
	}
	
	private void LoadList(){
		moreListAdapter = new MoreListAdapter(inflater, R.layout.item_more_layout, viewId, 
				getGridData());
		roundListView.setAdapter(moreListAdapter); 
		SystemUtil.setViewHeight(roundListView);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.more_back_btn:
			managers.BackPress(this);
			break;
		case R.id.exit_app_btn:
				ExitApplication.getInstance(context).ExitSystem();
			break;

		default:
			break;
		}
}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		super.onItemClick(parent, v, position, id);
		// Positions follow the array order: 0 opens the recommended-apps screen, 1 the feedback
		// page, 2 runs an update check, and 3 opens ActivityMore. Any position beyond 3 does
		// nothing.
		switch (position) {
		case 0:
			context.startActivity(new Intent(context, RecommenAppActivity.class));
			((Activity) context).overridePendingTransition(
					R.anim.slide_in_from_right, R.anim.slide_out_to_left);
			break;
		case 1:
			FeedBackFragment feedBackFragment=new FeedBackFragment();
			managers.IntentFragment(feedBackFragment, "feed_back_feagment");
			break;
		case 2: 
			CheckUpdate();
			break;

		case 3:
			Intent aboutus = new Intent(context, ActivityMore.class);
			context.startActivity(aboutus);
			((Activity) context).overridePendingTransition(
					R.anim.slide_in_from_right, R.anim.slide_out_to_left);
			break;
		default:
			break;
		}
	} 

	
	/**
	 * Builds one entry per string in the array, in array order, and gives every entry the same
	 * background drawable; for example, four strings give four entries at positions 0 to 3.
	 */
	private List<EntityCommentInfo> getGridData() {
		String[] texts=getResources().getStringArray(R.array.index_more_items);
		List<EntityCommentInfo> list = new ArrayList<EntityCommentInfo>();
	    for(int i=0;i<texts.length;i++){
	    	EntityCommentInfo bannderInfo=new EntityCommentInfo();
	    	bannderInfo.setImageid(R.drawable.type_item_bc); 
	    	bannderInfo.setText(texts[i]);
	    	list.add(bannderInfo);
	    }
		return list;
	}
	
	private void CheckUpdate(){
		// The checker object is reused across taps, so the cue flag is set again to true before
		// every check.
		checkChange.setNeedCue(true);
		checkChange.Check();
	}
}
