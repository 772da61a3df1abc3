/*
 * Shows a two-column picker: parent types on the left half of the screen, and on the right the
 * children of the currently checked parent. The type data arrives as a JSON array string in intent
 * extra "0" and the starting parent index in extra "1" (default 1). Both go into a
 * DbByZeroManager, whose type list backs both adapters. Tapping a child, or the parent row at
 * index 0, ends the screen with a broadcast whose action comes from extra "2". The field position
 * is the shared state that decides which parent is checked and which children are listed.
 */
package com.allavio.android.app.activity.index.zerodb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.db.ChildTypeAdapter;
import com.allavio.android.app.adapter.sales.db.ParentTypeAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.manager.sales.db.DbByZeroManager;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityDBbyZeroSelector extends BaseActivity {
	private ListView listview_p, listview_c;
	private ParentTypeAdapter adapterDBTypeP;
	private ChildTypeAdapter adapterType;
	private DbByZeroManager dbbyzeroManager;
	/**
	 * Index of the checked parent in the manager's type list. Picking the "all" row at index 0
	 * resets it to 1.
	 */
	private int position = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_select_layout);
		setActivityTitle("");
		initMsg();
	}
	
	private void initMsg() {
		String types = getIntent().getStringExtra("0");
		position = getIntent().getIntExtra("1", 1);
		// With no type data there is nothing to list, so the screen backs out instead of building
		// empty lists.
		if(TextUtils.isEmpty(types)) {
			Toast("");
			onBackPressed();
		}else {
			dbbyzeroManager = new DbByZeroManager();
			JSONArray typesArray;
			try {
				typesArray = new JSONArray(types);
				// The lists are built only when load reports success; otherwise no adapters are
				// set.
				if(dbbyzeroManager.load(typesArray)) {
					// Marks the starting parent before the parent adapter is created, so the first
					// draw already highlights it. The index from extra "1" must be a valid row.
					getManager().getTypes().get(position).setCheck(true);
					initUI();
				}
			} catch (JSONException e) {
				// Malformed JSON is handled like a missing extra: show a toast and leave.
				Toast("");
				onBackPressed();
			}
		}
	}
	
	private void initUI(){
		//父类选择
		listview_p = (ListView)findViewById(R.id.listview_p);
    	// The parent list is fixed at half the screen width, and the child list fills the rest of
    	// the layout.
    	setWidth(listview_p, getScreenW()/2);
    	listview_p.setOnItemClickListener(itemClickListener);
    	adapterDBTypeP = new ParentTypeAdapter(getLayoutInflater(), getManager().getTypes());
    	listview_p.setAdapter(adapterDBTypeP);
		//子类选择
    	listview_c = (ListView)findViewById(R.id.listview_c);
    	// Child clicks go to this activity's own onItemClick override, while parent clicks use the
    	// separate listener below.
    	listview_c.setOnItemClickListener(this);
    	adapterType = new ChildTypeAdapter(getLayoutInflater(), getManager().getTypes().get(position).getChilds());
    	listview_c.setAdapter(adapterType);
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CheckP(position);
		}
	};
	
	//选择父分类
	final void CheckP(final int pos){
		// Index 0 or below means "all": reset to parent 1 and finish at once with an empty value.
		// For example, tapping row 3 while position is 1 unchecks row 1, checks row 3 and rebuilds
		// the child list from row 3's children. Tapping the already checked row skips the toggle
		// but still refreshes.
		if(pos<=0){//改变为全部
			this.position = 1;
			Checked("");
		}else{
			if(getManager().isReady()){
				if(this.position!=pos){
					getManager().getTypes().get(this.position).setCheck(false);
					this.position = pos;
					getManager().getTypes().get(this.position).setCheck(true);
				}
				notifyDataSetChanged();
			}
		}
	}
	
	private void notifyDataSetChanged() {
		if(adapterDBTypeP!=null){
			adapterDBTypeP.notifyDataSetChanged();
		}
		// A new child adapter is needed because the child list itself changes with the parent, so
		// notifying the old adapter would not be enough.
		adapterType =  new ChildTypeAdapter(getLayoutInflater(), getManager().getTypes().get(position).getChilds());
    	listview_c.setAdapter(adapterType);
	}
	
	//设置宽度
	private void setWidth(ListView view,int width) {
		// Edits the view's existing layout params in place, so the view must already have params
		// from layout inflation.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		view.setLayoutParams(params);
	}

	/**
	 * Creates the manager on demand so callers never get null, but a manager made here has had no
	 * types loaded.
	 */
	private DbByZeroManager getManager() {
		if(dbbyzeroManager==null) {
			dbbyzeroManager = new DbByZeroManager();
		}
		return dbbyzeroManager;
	}
	
	//确定了一个子类标签
	private void Checked(String value){
		// The broadcast action comes from the caller's extra "2", so only receivers registered for
		// that action get the result. The value is sent in "0" and the parent index in "1".
		Intent intent = new Intent(getIntent().getStringExtra("2"));
		intent.putExtra("0", value+"");
		intent.putExtra("1", position);
		sendBroadcast(intent);
		onBackPressed();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// this.position is the checked parent, while the parameter position is the tapped child
		// row. That child's cateid is sent back as the value.
		Checked(getManager().getTypes().get(this.position).getChilds().get(position).getCateid());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the manager only if one was created.
		if(dbbyzeroManager!=null){
			dbbyzeroManager.release();
		}
	}
}
