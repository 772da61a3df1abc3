/*
 * Shows the question-and-answer list for one goods item, fetched one page at a time from the
 * consults endpoint. onCreateView builds the view and requests the page in PAGENUM (1 at start)
 * for the current Gid, so setGid has to be called before the fragment is shown. Each response is
 * handed on under GET_ASKS_CODE, which ResultSucceed and ResultFailed switch on. On success the
 * rows are parsed into AsksInfo objects and setAdapter either replaces the list for page 1 or
 * appends to it. LoadMore advances PAGENUM and requests the next page, and an empty page marks the
 * list as finished.
 */
package com.allavio.android.app.fragment.childFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AsksListAdapter;
import com.allavio.android.app.entity.AsksInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品疑问Fragment
 * */
public class GoodsAsksFragment extends BaseFragment implements LoadMoreListView.LoadDataListener{

	private LoadMoreListView asks_list;//问题列表
	private ImageButton ask_btn;//提问按钮
	private ImageButton back_btn;//返回按钮
	private final int GET_ASKS_CODE=1;//获取问题列表的code码
	/**
	 * Child view ids passed with the item layout to AsksListAdapter when each row is bound.
	 */
	public static final int[] viewId=new int[]{R.id.asks_photo,R.id.asks_user_name,R.id.asks_time,R.id.asks_content,R.id.replayre_text,R.id.answer_content_text};//listview要显示的元素id集合
	private String Gid="0";//商品id
	/**
	 * Shared by LoadMore and ResultSucceed: LoadMore raises it before sending the request, and the
	 * success handler reads this field, not the page the request carried, to choose between
	 * replacing and appending.
	 */
	private int PAGENUM=1;//页数
	private AsksListAdapter adapter;//问题列表适配器
	private List<AsksInfo> asksInfos;//问题集合
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_asks_layout, null);
		initUI();
		// Runs on every view creation, with the default Gid "0" if setGid was not called first.
		getAsksInfo(Gid, PAGENUM);
		return view;
	}
	/**
	 * 设置商品id
	 * */
	public void setGid(String Gid){
		this.Gid=Gid;
	}
	/**
	 * 界面初始化
	 * */
	private void initUI(){
		back_btn=(ImageButton) view.findViewById(R.id.goodsasks_back_btn);
		asks_list=(LoadMoreListView) view.findViewById(R.id.asks_list);
		ask_btn=(ImageButton) view.findViewById(R.id.ask_btn);
		back_btn.setOnClickListener(this);
		asks_list.setOnLoaddataListener(this);
		ask_btn.setOnClickListener(this);
	}

	/***接口调用失败*/
	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid);
		switch (opearnid) {
			case GET_ASKS_CODE:
				// Makes the same setDefault call as the success path, so the list is reset
				// whichever way the request ends.
				asks_list.setDefault();
				break;

			default:
				break;
		}
	}



	/***接口调用成功*/
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid){
			case GET_ASKS_CODE:
				try {
					asks_list.setDefault();
					// getJSONArray throws if "rows" is missing, which lands in the catch and
					// leaves the list as it was; getData returns null for an empty array, and
					// setAdapter treats that as no more data.
					List<AsksInfo> infos=getData(result.getJSONArray("rows"));
					setAdapter(infos, PAGENUM);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
		}
	}

	
	/**获取提问信息**/
	private void getAsksInfo(String Gid,final int pageNum){
		// Paired with the Cancel call in the callback, which runs after the response has been
		// handled.
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				// pageNum is final so the callback sees the page this request asked for;
				// pageNum==1 is passed along with the operation code.
				CheckResultForView(result, GET_ASKS_CODE, pageNum==1);
				Cancel();
			}
		});
		httpUtil.addPara("gid", Gid);
		httpUtil.addPara("page", pageNum+"");
		httpUtil.Excute("http://api.mall.example/appmall/view.html?do=getConsults");
	}
	/**解析数据**/
	private List<AsksInfo> getData(JSONArray ja){
		// Stays null when the array is null or empty, so callers check for null as well as empty.
		List<AsksInfo> list=null;
		if (ja!=null&&ja.length()>0) {
			list=new ArrayList<AsksInfo>();
			for (int i = 0; i < ja.length(); i++) {
				AsksInfo asksInfo=new AsksInfo();
				try {
					JSONObject jo=ja.getJSONObject(i);
					asksInfo.setUserName(jo.getString("disname"));
					asksInfo.setPhoto(jo.getString("avatar"));
					asksInfo.setContent(jo.getString("content"));
					asksInfo.setAskstime(jo.getString("pubtime"));
					asksInfo.setReplay(jo.getString("reply"));
					asksInfo.setReplayre(jo.getString("replyr"));
					list.add(asksInfo);
				} catch (JSONException e) {
					// A row missing any of the six keys throws here and is skipped, so the result
					// can hold fewer items than the array.
					e.printStackTrace();
				}
			}
		}
		
		return list;
	}
	
	/**设置适配器**/
	private void setAdapter(List<AsksInfo> infos,int pageNum){
		// Example: page 1 with 10 rows builds a new adapter; page 2 with 10 more appends them,
		// giving 20 rows after the refresh.
		if (infos!=null&&!infos.isEmpty()) {
			if(pageNum==1||adapter==null){
				asksInfos=infos;
				adapter=new AsksListAdapter(context, inflater, R.layout.item_asks_layout, viewId, asksInfos, resources);
				asks_list.setAdapter(adapter);
			}else {
				// Only reached once an earlier page returned data, so asksInfos and adapter are
				// already set by then.
				asksInfos.addAll(infos);
				adapter.notifyDataSetChanged();
			}
		}else {
			if (pageNum==1) {
				// An empty page marks the list as finished; the toast differs for the first page
				// and a later one.
				asks_list.setLoadOver();
				Toast(toString(R.string.no_ask_msg));
			}else {
				asks_list.setLoadOver();
				Toast(toString(R.string.finish_ask_msg));
			}
		}
	}
	
	/**
	 * 继承自加载更多接口
	 */
	@Override
	public void LoadMore() {
		// Example: after page 1 this sets PAGENUM to 2 and sends page=2 for the same Gid.
		PAGENUM+=1;
		getAsksInfo(Gid, PAGENUM);
	}
	
	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ask_btn:
			// Opens the ask screen for the same goods id, under the tag "askfragment".
			AskFragment askFragment=new AskFragment();
			askFragment.setGid(Gid);
			managers.IntentFragment(askFragment, "askfragment");
			break;
		case R.id.goodsasks_back_btn:
			managers.BackPress(this);
			break;

		default:
			break;
		}
	}

}
