/*
 * Lets the user pick a consultation type for a goods id and submit a question about it. Creating
 * the view loads a form from the server. The form supplies a top message, a formhash token kept in
 * SafeCode, and a list of types. Those types become rows of radio buttons, and the chosen one is
 * tracked in typeid. Pressing the ask button checks that a type, a token and some text are
 * present, then posts them with Gid. Both requests come back through ResultSucceed, told apart by
 * INIT_DATE_CODE and POST_ASKS_CODE, and a successful post leaves the fragment.
 */
package com.allavio.android.app.fragment.childFragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskFragment extends BaseFragment {

	/**
	 * 按钮宽
	 */
	public static final int RadioBtn_w = 140;
	private EditText tousu_content_edit;
	private LinearLayout radio_btn_linear;
	private Button ask_btn;
	private TextView msg_text;
	private ImageButton ask_back_btn;
	private final int INIT_DATE_CODE = 1, POST_ASKS_CODE = 2;
	/**
	 * Goods id sent with the question; it stays empty unless setGid is called before submitting.
	 */
	private String Gid = "";
	/**
	 * Replaced by the parsed list when the form loads, and set to null if the server sends no
	 * types.
	 */
	private List<AskTypeInfo> askTypeInfos = new ArrayList<AskFragment.AskTypeInfo>();
	/**
	 * Buttons built by LoadType, kept here because they sit in separate LinearLayouts rather than
	 * one RadioGroup, so RadioBtnOnclick must uncheck the others itself.
	 */
	private List<RadioButton> buttons = new ArrayList<RadioButton>();
	// 8080 表示尚未选择咨询类型
	private int typeid = 8080;
	/**
	 * formhash token from the form reply, sent back with the post; it is null until the form has
	 * loaded.
	 */
	private String SafeCode = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_ask_layout, null);
		// Views must be bound before InitAsk, because the form reply writes into msg_text and
		// radio_btn_linear.
		initUI();
		InitAsk();
		return view;
	}

	private void initUI() {
		ask_back_btn = view.findViewById(R.id.ask_back_btn);
		radio_btn_linear=view.findViewById(R.id.radio_btn_linear);
		tousu_content_edit=view.findViewById(R.id.tousu_content_edit);
		msg_text=view.findViewById(R.id.msg_text);
		ask_btn=view.findViewById(R.id.ask_btn);
		
		ask_back_btn.setOnClickListener(this);
		ask_btn.setOnClickListener(this);
	}

	/**
	 * 设置商品id
	 * @param gid 商品id
	 */
	public void setGid(String gid) {
		this.Gid = gid;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ask_back_btn:managers.BackPress(this);break;
			case R.id.ask_btn:
				PostAsk();
				break;
		default:
			break;
		}
	}
	
	/**
	 * 提交询问
	 */
	private void PostAsk() {
		String content=tousu_content_edit.getText().toString();
		// A type counts as chosen only when typeid is off the 8080 marker and a token has arrived;
		// LoadType checks the first type itself, so in practice this stops a post made before the
		// form has loaded.
		if(typeid==8080||SafeCode.equals(null)||SafeCode.equals("")){Toast("请先选择咨询类型！");return;}
		if(content.equals(null)||content.equals("")){Toast("咨询内容不能为空！");return;}
		// typeid is sent as a decimal string, so type 3 becomes "3".
		PostAsks(Gid, SafeCode, typeid+"", content);
	}
	
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
			case INIT_DATE_CODE:
				String msg;
				try {
					msg = result.getString("topmsg");
					// getString and getJSONArray throw on a missing key, so a reply without types
					// still sets SafeCode but skips the message and buttons.
					SafeCode=result.getString("formhash");
					askTypeInfos=getData(result.getJSONArray("types"));
					
					msg_text.setText(msg);
					// getData returns null for an empty array, so both null and empty lead to the
					// load-failure toast.
					if(askTypeInfos!=null&&askTypeInfos.size()>0)
					{
					LoadType(askTypeInfos);	
					}
					else {
						Toast(toString(R.string.asks_tion_loadfail));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				
				break;
			case POST_ASKS_CODE:
				Toast(toString(R.string.postsucceed));
				managers.BackPress(this);
				break;
		default:
			break;
		}
	}
	/**
	 * 咨询初始化
	 */
	private void InitAsk() {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(context, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, INIT_DATE_CODE, true);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.shop.example/appmall/view.html?do=getConsultForm");

	}
	/**
	 * 提交咨询
	 * @param gid 商品id
	 * @param formhash  身份验证码
	 * @param asktype  所选类型
	 * @param content  咨询内容
	 */
	private void PostAsks(String gid,String formhash,String asktype,String content) {
		Alert(toString(R.string.posting));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, POST_ASKS_CODE, false);
				Cancel();
			}
		});
		httpUtil.addPara("gid", gid);
		httpUtil.addPara("formhash", formhash);
		httpUtil.addPara("asktype", asktype);
		httpUtil.addPara("content", content);
		httpUtil.Excute("http://api.shop.example/appmall/view.html?do=postConsult");
		
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// Runs the same checks and post again with whatever type and text are on screen.
		PostAsk();
	}
	
	// 从json中转换成类的数据
	private List<AskTypeInfo> getData(JSONArray ja) {
		// An absent or empty array gives null, not an empty list.
		if (ja != null && ja.length() > 0) {
			List<AskTypeInfo> list=new ArrayList<AskFragment.AskTypeInfo>();
			for (int i = 0; i < ja.length(); i++) {
				AskTypeInfo info = new AskTypeInfo();
				// A malformed entry is skipped and the rest are kept, so the list can be shorter
				// than the array.
				try {
					JSONObject jo = ja.getJSONObject(i);
					info.setId(jo.getInt("id"));
					info.setName(jo.getString("name"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return list;
		} else {
			return null;
		}
	}
	
	/**
	 * 加载咨询类型按钮
	 * @param askTypeInfos 类型数据
	 */
	private void LoadType(List<AskTypeInfo> askTypeInfos) {
		// Clearing both the views and the button list lets LoadType run again without stale
		// buttons that RadioBtnOnclick would still toggle.
		radio_btn_linear.removeAllViews();
		buttons.clear();
		// With screenWidth 720, getRows gives (720-20)/150 = 4 buttons per row, so 10 types give
		// 10/4+1 = 3 rows; the last row holds indices 8 and 9, then breaks at 10.
		int columns=getColumns(askTypeInfos.size(), RadioBtn_w);
		for (int i = 0; i < columns; i++) {
			LinearLayout layout=new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 5, 0, 0);
			layout.setLayoutParams(layoutParams);
			int counts=getRows(RadioBtn_w);
			for (int j = 0; j < counts; j++) {
				int index=i*counts+j;
				if(index>=askTypeInfos.size())
				{
					break;
				}
				RadioButton button = new RadioButton(context);
				RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioBtn_w,
						RadioGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(5, 0, 5, 0);
				button.setLayoutParams(params);
				button.setBackgroundResource(R.drawable.guige_select_style);
				button.setButtonDrawable(android.R.color.transparent);
				button.setGravity(Gravity.CENTER);
				button.setText(askTypeInfos.get(index).getName());
				button.setOnClickListener(RadioBtnOnclick);
				layout.addView(button);
				// The tag carries the whole type so the click listener can read its id.
				button.setTag(askTypeInfos.get(index));
				// Checking the first type here means typeid leaves the 8080 marker as soon as
				// types are loaded.
				if(i==0&&j==0)
				{
					button.setChecked(true);
					typeid = askTypeInfos.get(index).getId();
				}
				buttons.add(button);
			}
			radio_btn_linear.addView(layout);
		}
	}
	
	/**
	 * Matches by type id rather than by view, checking the clicked type's button and unchecking
	 * all others; two types sharing an id would both end up checked.
	 */
	private View.OnClickListener RadioBtnOnclick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id=((AskTypeInfo)v.getTag()).getId();
			for (int i = 0; i < buttons.size(); i++) {
				if(id==((AskTypeInfo)buttons.get(i).getTag()).getId())
				{
					buttons.get(i).setChecked(true);
					typeid=id;
				}
				else {
					buttons.get(i).setChecked(false);
				}
			}
		}
	};
	
	/**
	 * 每一行的列数
	 * @param RadioBtn_w 按钮宽
	 */
	private int getRows(int RadioBtn_w) {
		// Each button takes its width plus 10 px of margin (5 on each side), and 20 px of the
		// screen is held back; for example, 1080 px gives 1060/150 = 7 per row.
		int count =((screenWidth-20)/(RadioBtn_w + 10));
		return count;
    }
    
    /**
     * 数据的总行数
     */
    private int getColumns(int size,int RadioBtn_w) {
    	// Rounds up: 7 types at 4 per row give 7/4+1 = 2 rows, and 8 types give exactly 8/4 = 2.
    	return size%getRows(RadioBtn_w)==0?size/(getRows(RadioBtn_w)):size/(getRows(RadioBtn_w))+1;
    }
    /**
     * Holds one type's id and label, filled by getData and attached to its radio button as the
     * tag.
     */
    public class AskTypeInfo{
    	/*
    	 * 类型id
    	 */
    	public int id;
    	/*
    	 * 类型名称
    	 */
    	public String name;
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
    	
    }
}
