/*
 * Shows one level of the category tree. onCreateView requests the children of Cateid from the
 * server, and the response flows through CheckResultForView into ResultSucceed, getEntitys and
 * loadList. Tapping a category that has children opens another TypeFragment for it. Tapping a leaf
 * opens SecondTypeFragment with that category, its name, an empty keyword and current-type scope.
 * setCateid and setTitle_string must be called before the view is created, since initUI and the
 * first request read them.
 */
package com.allavio.android.app.fragment.childFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.TypeListAdapter;
import com.allavio.android.app.entity.OneTypeInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeFragment extends BaseFragment {
	private final int GET_TYPE_CODE = 1;
	private ListView allListview;
	private TextView title;
	private ImageButton type_back_btn;
	private String Cateid;
	private String title_string = "";
	private TypeListAdapter listAdapter;
	/**
	 * Row view ids handed to TypeListAdapter; index 1 is the text view whose tag onItemClick
	 * reads.
	 */
	public static final int viewId[] = { R.id.type_item_bc, R.id.content_text,
			R.id.owner_id };
	public static final String dataName[] = { "item_head", "item_bc",
			"content_text", "owner_id", };
	private List<OneTypeInfo> typeInfos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_main_type_layout, null);

		initUI();
		// Cateid is sent as the "owner" parameter, so the list shows the categories owned by this
		// id.
		getAllType(Cateid);
		return view;
	}

	public void setCateid(String cateid) {
		Cateid = cateid;
	}

	public void setTitle_string(String title_string) {
		this.title_string = title_string;
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {
		type_back_btn = (ImageButton) view.findViewById(R.id.type_back_btn);
		allListview = (ListView) view.findViewById(R.id.alltype_list);
		title = (TextView) view.findViewById(R.id.type_title_text);
		title.setText(title_string);

		allListview.setOnItemClickListener(this);
		type_back_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.type_back_btn:
			// 回到先一个界面
			managers.BackPress(TypeFragment.this);
			break;
		default:
			break;
		}

	}

	/**
	 * 获得所有类型变量
	 */
	private void getAllType(String ownerid) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject object) {
				// Passes true on every response; this list has no further pages.
				CheckResultForView(object, GET_TYPE_CODE, true);
				Cancel();
			}
		});
		httpUtil.addPara("owner", ownerid);
		httpUtil.Excute("http://api.shop.example/appmall/categorys.html");
	}

	@Override
	public void ResultSucceed(JSONObject object, int opearnid, Object... e) {
		super.ResultSucceed(object, opearnid);
		switch (opearnid) {
		case GET_TYPE_CODE:
			try {
				// A null "categorys" becomes a null list, which loadList reports with the
				// empty-category message.
				typeInfos = getEntitys(object.isNull("categorys") ? null
						: object.getJSONArray("categorys"));
				loadList(typeInfos);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 将ja中的数据取出，存入到list中
	 * 
	 * @param ja
	 */
	private List<OneTypeInfo> getEntitys(JSONArray ja) {
		// Returns null rather than an empty list for a missing or empty array.
		if (ja == null || ja.length() <= 0) {
			return null;

		} else {
			List<OneTypeInfo> infos = new ArrayList<OneTypeInfo>();

			for (int i = 0; i < ja.length(); i++) {
				OneTypeInfo info = new OneTypeInfo();
				try {
					JSONObject object = ja.getJSONObject(i);
					info.setHaschilds(object.getBoolean("haschilds"));
					info.setCateid(object.getString("cateid"));
					info.setName(object.getString("name"));
					info.setOwnerid(object.getString("ownerid"));
					// Read through toString so a typeid sent as a number or as a string both work.
					info.setTypeid(object.get("typeid").toString());
					// 将实体对象保存进list
					infos.add(info);

				} catch (JSONException e) {
					e.printStackTrace();
					Toast("资源出现错误！");
				}
			}
			return infos;
		}

	}

	/**
	 * 加载listview数据
	 * 
	 * @param list
	 */
	private void loadList(List<OneTypeInfo> list) {
		// On an empty list any earlier adapter is left in place and only a message is shown.
		if (list == null || list.isEmpty()) {
			Toast(toString(R.string.type_null_msg));
		} else {
			listAdapter = new TypeListAdapter(inflater,
					R.layout.item_alltype_layout, viewId, list);
			allListview.setAdapter(listAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		View contentText = v.findViewById(viewId[1]);
		OneTypeInfo typeInfo = (OneTypeInfo) contentText.getTag();
		// Expects the row's content text view to carry its OneTypeInfo as tag.
		if (typeInfo.isHaschilds()) {
			// 还存在着子类型,那么继续显示类型界面
			TypeFragment typeFragment = new TypeFragment();
			typeFragment.setCateid(typeInfo.getCateid());
			typeFragment.setTitle_string(typeInfo.getName());
			managers.IntentFragment(typeFragment, "type_fragment");
		} else {
			// 已经是最后一级节点,显示该类型下的商品
			SecondTypeFragment scSecondTypeFragment = new SecondTypeFragment();
			scSecondTypeFragment.setCateid(typeInfo.getCateid());
			scSecondTypeFragment.setTitle_string(typeInfo.getName());
			scSecondTypeFragment.setIscurrentType(SecondTypeFragment.CURRENT_TYPE);
			// With an empty keyword, SecondTypeFragment filters by this category instead of
			// searching all of them.
			scSecondTypeFragment.setKEY_WORD("");
			managers.IntentFragment(scSecondTypeFragment, "goodsinfoslist");
		}
	}

}
