/*
 * Filter screen for a product category. It takes a type id, a keyword, a scope flag and,
 * optionally, earlier filter choices serialized as bytes. It fetches the filter definitions for
 * that type, parses each one into a SelectorInfo with its first option preselected, and lists
 * them. Tapping a filter opens a single-choice dialog that writes the pick into selectorInfos.
 * Confirming serializes selectorInfos with the keyword and scope and returns them through
 * setResult(1). selectorInfos is the state shared by the response handler, the adapter, the dialog
 * and SureSelect.
 */
package com.allavio.android.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.SelectorListAdapter;
import com.allavio.android.app.entity.SelectorInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.SerializableUntil;
import com.allavio.android.app.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 筛选
 */
public class SelecttionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener  {
	/**
	 * onItemClick expects the view at index 0 to carry the row's SelectorInfo as its tag, and the
	 * view at index 1 to show the current choice.
	 */
	public static final int[] viewId = {R.id.condition_name,R.id.condition_result};
	/**
	 * These three keys are read in onCreate and written again in SureSelect, so a result can be
	 * fed straight back in.
	 */
	public static final String KEY_WORD_NAME = "key_word_name";	
	public static final String ISCURRENT_TYPE = "isCurrentTyper";	
	public static final String TYPEID_NAME = "typeidname";		
	
	
	//REQUEST-CODE
	private final int GET_TYPES_CODE = 1;
	
	/**
	 * Sent to the server as a decimal string, so 0 becomes "0".
	 */
	private int TYPEID = 0;	//当前类别换来的TYPEID
	private String key_word = "";	//关键词
	/**
	 * 0 means search only the current category and 1 means search all, matching onCheckedChanged.
	 */
	private int iscurrenttype = 0;	//是否在当前分类下查找
	private RadioGroup radioGroup;
	private RadioButton all_type_btn;
	private RadioButton current_type_btn;
	private EditText key_word_edit;
	private ImageButton selecter_back_btn;
	private Button select_sure_btn;
	
	//数据源
	private List<SelectorInfo> selectorInfos = null;
	
	//适配器
	private SelectorListAdapter selectorListAdapter;
	
	private ListView selectListView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selector_layout);
		Intent intent = getIntent();
		TYPEID = intent.getIntExtra(TYPEID_NAME, 0);
		// getStringExtra returns null when the caller omits this extra.
		key_word = intent.getStringExtra(KEY_WORD_NAME);
		iscurrenttype = intent.getIntExtra(ISCURRENT_TYPE, 0);
		// When true, RESULT_VALUES holds bytes written by SureSelect, which are restored as the
		// earlier choices.
		boolean ishaveparame = intent.getBooleanExtra("ISHAVEPARAME", false);
		if(ishaveparame){
			selectorInfos = (List<SelectorInfo>) SerializableUntil.getObject(intent.getByteArrayExtra("RESULT_VALUES"));
		}else{
			selectorInfos = new ArrayList<SelectorInfo>();
		}
		
		
		
		initUI();
		// Called after initUI, so the list view exists by the time the reply is handled.
		getAllType(TYPEID+"");
	}
	
	
	/*
	 * 初始化页面
	 */
	private void initUI(){
		key_word_edit = (EditText) findViewById(R.id.key_word_edit);
		
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		all_type_btn = (RadioButton) findViewById(R.id.all_type_btn);
		current_type_btn = (RadioButton) findViewById(R.id.current_type_btn);
		selecter_back_btn = (ImageButton) findViewById(R.id.selecter_back_btn);
		select_sure_btn = (Button) findViewById(R.id.select_sure_btn);
		select_sure_btn.setOnClickListener(this);
		selectListView = (ListView) findViewById(R.id.selector_listview);
		// A ColorDrawable(0) is fully transparent.
		selectListView.setSelector(new ColorDrawable(0));	//设置selector为透明，去除黄条
		selectListView.setOnItemClickListener(this);		//设置列表的点击监听
		
		selecter_back_btn.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		
		key_word_edit.setText(key_word);
		// Any value other than 0 or 1 leaves both buttons unchecked. Checking a button here fires
		// onCheckedChanged, which sets the same value again.
		if(iscurrenttype == 0){
			current_type_btn.setChecked(true);
		}else if(iscurrenttype == 1){
			all_type_btn.setChecked(true);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.current_type_btn:
			//类别搜索
			iscurrenttype = 0;
			break;
		case R.id.all_type_btn:
			//全部搜索
			iscurrenttype = 1;
			break;

		default:
			break;
		}
		
	}
	

	/*
	 * 加载筛选结果列表（即类型选择列表）
	 */
	private void LoadSelevtorList(List<SelectorInfo> data){
		// JXSelection returns null for an empty "list" array, and that lands here.
		if(data==null || data.isEmpty()){
			//列表数据为空
			selectListView.setVisibility(View.GONE);
			Toast(getRString(R.string.current_type_no_selection));
		}else{
			selectListView.setVisibility(View.VISIBLE);
			// data is the list shown; selectorInfos holds the live choices. On a first load both
			// are the same object.
			selectorListAdapter = new SelectorListAdapter(inflater, R.layout.item_selector_layout, viewId, data,selectorInfos);
			selectListView.setAdapter(selectorListAdapter);
			SystemUtil.setViewHeight(selectListView);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.selecter_back_btn:
			//返回
			onBackPressed();
			break;
		case R.id.select_sure_btn:
			//确定
			SureSelect();
			break;

		default:
			break;
		}
	}
	
	
	
	/*
	 * 确定选择，并将数据返回前面页面
	 */
	private void SureSelect(){
		key_word = key_word_edit.getText().toString();	//关键字
		// Normalizes the keyword so an empty field returns "".
		if(key_word.equals(null) || key_word.equals("")){
			key_word = "";
		}
		Intent intent = new Intent();
		// The same serializer's getObject restores this in onCreate when ISHAVEPARAME is true.
		byte[] bytes = SerializableUntil.getByte(selectorInfos);
		intent.putExtra("RESULT_VALUES", bytes);	//筛选结果
		intent.putExtra(KEY_WORD_NAME, key_word);				//关键词
		intent.putExtra(ISCURRENT_TYPE, iscurrenttype);			//是否仅在当前分类下筛选
		setResult(1, intent);
		finish();
	}




	/*
	 *选择列表的点击事件（用来选择分类
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, final int position, long id) {
		super.onItemClick(adapter, v, position, id);
		final TextView textView = (TextView) v.findViewById(viewId[1]);
		final SelectorInfo selectorInfo = (SelectorInfo) v.findViewById(viewId[0]).getTag();
		List<SelectorInfo.SeleRow> rows = selectorInfo.getRows();
		// Names keep the row order, so the dialog index "which" is also the row index.
		String[] st = convertTostrings(rows);
		showSelectOrder(st, textView, selectorInfo,position);
	}

	


	//显示对话框方法
		private void showSelectOrder(final String[] names, final TextView v, final SelectorInfo selectorInfo,final int position) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.ico);
			builder.setTitle(getRString(R.string.select_selection));
			// Preselects the option whose name matches the shown text, or index 0 if none matches.
			builder.setSingleChoiceItems(names, getPosition(names, v.getText().toString()), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					v.setText(names[which]);
					// Writes into selectorInfos at the list position, not into the tapped object.
					// When earlier choices were passed in, this relies on selectorInfos having the
					// same order as the displayed list.
					selectorInfos.get(position).setCurrentRowsid(selectorInfo.getRows().get(which).getId());
					selectorInfos.get(position).setCurrentRowsName(selectorInfo.getRows().get(which).getName());
					dialog.cancel();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}

	
	/*
	 * 从网络端获取所有筛选分类信息
	 * 调用筛选接口：list.html?do=getFilterBox
	 * 参数：
	 * 	typeid：搜索的分类
	 * 返回数据：
	 * 	list: {
	 * 		name = < 筛选, name > ,
	 *      varname = < varname, stirng > ,
	 * 		rows: {
	 * 			id: < id, int> ,
	 * 			name: < 全部, string>
	 * 		}
	 * 	}
	 */
	private void getAllType(String typeid){
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_TYPES_CODE, true);
				Cancel();
			}
		});
		httpUtil.addPara("typeid", typeid);
		httpUtil.Excute("http://api.shopmall.example/appmall/list.html?do=getFilterBox");
	}
	
	
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_TYPES_CODE:
			try {
				// If "list" is missing, getJSONArray throws and nothing is loaded; dealResult
				// still dismisses the loading dialog.
				JSONArray fbox = result.getJSONArray("list");	//筛选条件集合
				List<SelectorInfo> listInfos = null;	//各个筛选条件
				// With no earlier choices, the parsed list becomes selectorInfos. Otherwise the
				// earlier choices are kept and the fresh list is only displayed.
				if(selectorInfos==null || selectorInfos.isEmpty()){
					//没有筛选结果更新数据保留
					selectorInfos = JXSelection(fbox);
					listInfos = selectorInfos;
				}else{
					//筛选条件，已存在，需要更新以前的数据
					listInfos = JXSelection(fbox);
				}
				
				LoadSelevtorList(listInfos);	//加载筛选列表
				// This break leaves the switch on success; the one after the catch covers the
				// parse-failure case.
				break;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	
	/*
	 * 解析筛选条件列表为对象集合
	 */
	private List<SelectorInfo> JXSelection(JSONArray ja){
		List<SelectorInfo> selectorInfos = null;
		if(ja==null || ja.length()<=0){
			return null;
		}else{
			selectorInfos = new ArrayList<SelectorInfo>();
		}
		for(int i=0;i<ja.length();i++){
			SelectorInfo selectorInfo = new SelectorInfo();	
			try {
				JSONObject Obj = ja.getJSONObject(i);
				selectorInfo.setName(Obj.getString("name"));
				selectorInfo.setVarname(Obj.getString("varname"));
				JSONArray rows = Obj.getJSONArray("rows");
				List<SelectorInfo.SeleRow> rowList = getRow(rows);
				// Dropping filters that have no options means the output can be shorter than the
				// JSON array.
				if(rowList==null || rowList.isEmpty()){
					continue;
				}
				selectorInfo.setRows(rowList);
				// Each filter starts with its first row selected; a filter with no rows is
				// skipped.
				selectorInfo.setCurrentRowsid(rowList.get(0).getId());
				selectorInfo.setCurrentRowsName(rowList.get(0).getName());
				
				selectorInfos.add(selectorInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return selectorInfos;
	}
	
	
	
	/*
	 * 解析筛选选项列表为对象集合
	 */
	private List<SelectorInfo.SeleRow> getRow(JSONArray ja){
		List<SelectorInfo.SeleRow> seleRows = null;
		if(ja==null || ja.length()<=0){
			return null;
		}else{
			seleRows = new ArrayList<SelectorInfo.SeleRow>();
		}
		for(int j=0;j<ja.length();j++){
			SelectorInfo temp = new SelectorInfo();
			// SeleRow is an inner class, so it needs an enclosing SelectorInfo; temp serves only
			// that purpose.
			SelectorInfo.SeleRow seleRow = temp.new SeleRow();
			try {
				JSONObject object = ja.getJSONObject(j);
				// Converting through toString accepts both 5 and "5" as id 5. A non-numeric id
				// throws NumberFormatException, which this catch does not handle.
				seleRow.setId(Integer.parseInt(object.get("id").toString()));
				seleRow.setName(object.getString("name"));
				seleRows.add(seleRow);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return seleRows;
	}
	
	
	/*
	 * 将筛选项目集合转换为字符串数组
	 */
	private String[] convertTostrings(List<SelectorInfo.SeleRow> rows) {
		String[] names = new String[rows.size()];
		for(int i=0;i<rows.size();i++){
			names[i] = rows.get(i).getName();
		}
		return names;
	}

	//得到值在数组中的位置
		private Integer getPosition(String[] names,String str){
			// Defaults to 0: for names ["全部","A"] and str "B", the result is 0.
			int Position = 0;
			for(int i=0;i<names.length;i++){
				if(names[i].equals(str)){
					Position = i;
					break;
				}
			}
			return Position;
		}
	
}
