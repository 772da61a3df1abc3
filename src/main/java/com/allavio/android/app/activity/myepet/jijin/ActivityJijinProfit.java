/*
 * Shows the friend contribution ranking as a single, non-paged list fetched from the
 * FriendIncomeList request. initViews binds the adapter to jijinBranks and requests data.
 * ResultSucceed rebuilds the list from the reply, and notifyDataChanged redraws it and switches
 * the no-ranking message. A login also triggers a reload.
 */
package com.allavio.android.app.activity.myepet.jijin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.jijin.AdapterJijinProfit;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinBrank;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基金业绩排行榜
 */
public class ActivityJijinProfit extends BaseHeadActivity {
    //列表
    private ListView initListView;


    /**
     * Built in initViews and filled in place by ResultSucceed; the adapter is created over it.
     */
    private List<EntityEpetJijinBrank> jijinBranks;
    private AdapterJijinProfit adapterJijinProfit;

    //获取数据的代码
    private final int GET_PROFIT_CODE = 1;

	@Override
	public void LoginSucceed(String action, String message) {
		super.LoginSucceed(action, message);
		// Reload the ranking after a login.
		httpInitData();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_layout);
        setTitle("好友贡献排行");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        initListView = (ListView) findViewById(R.id.activity_listview_id);
        initListView.setOnItemClickListener(this);
        jijinBranks = new ArrayList<EntityEpetJijinBrank>();
        adapterJijinProfit = new AdapterJijinProfit(getLayoutInflater(),jijinBranks);
        initListView.setAdapter(adapterJijinProfit);
        // Initial request, sent during onCreate.
        httpInitData();
    }

    //刷新重绘UI
    protected void notifyDataChanged(){
        // Redraws first, then picks between the rows and the empty message based on the list
        // contents.
        if(null != adapterJijinProfit){
            adapterJijinProfit.notifyDataSetChanged();
        }
        if(null != jijinBranks && !jijinBranks.isEmpty()){
            getHeadView().setVisiNocontent(false);
        }else{
            setNocontent("暂无排行榜");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps go only to the base handler; rows open nothing here.
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public void ResultSucceed(JSONObject result, int what, Object... objects) {
        super.ResultSucceed(result, what, objects);
        switch (what){
            case GET_PROFIT_CODE:
                if(null != jijinBranks){
                    // Rows are cleared only when the reply has the FriendIncomeList key, so a
                    // reply without it keeps the old rows, while an empty array clears them.
                    if(result.has("FriendIncomeList")){
                        jijinBranks.clear();
                        JSONArray FriendIncomeList = result.optJSONArray("FriendIncomeList");
                        if(!StringUtil.isEmptyJSONArray(FriendIncomeList)){
                            for (int kk = 0; kk < FriendIncomeList.length(); kk++){
                                jijinBranks.add(new EntityEpetJijinBrank(FriendIncomeList.optJSONObject(kk)));
                            }
                        }
                    }
                }
                // Runs even when nothing changed, so a first reply without data still shows the
                // empty message.
                notifyDataChanged();
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        // Every load fetches the whole ranking; there is no page parameter.
        new XHttpUtils(GET_PROFIT_CODE , this , this).send("/friend/fund.html?do=FriendIncomeList");
    }
}
