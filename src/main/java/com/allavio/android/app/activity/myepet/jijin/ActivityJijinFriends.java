/*
 * Lists the user's fund friends, with an invite button and deletion by long press.
 * ManagerJijinFriends holds the friend list parsed from the GetFriendList reply, along with the
 * flags and tip text that decide whether inviting and deleting are allowed; the adapter is built
 * over its getInfos list. A confirmed long press POSTs DelFriends with that friend's uid, and a
 * successful delete reloads the whole list. After each list load the empty message and the invite
 * button's background are updated from the manager.
 */
package com.allavio.android.app.activity.myepet.jijin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.jijin.AdapterJijinFriends;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.jijin.ManagerJijinFriends;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

/**
 * 基金好友列表
 */
public class ActivityJijinFriends extends BaseHeadActivity implements AdapterView.OnItemLongClickListener {

    //好友列表
    private ListView listView;
    //信息管理器
    private ManagerJijinFriends managerFriends;
    //适配器
    private AdapterJijinFriends adapterJijinFriends;

    //动作的码
    private final int GET_FRIENDS_CODE = 1;
    /**
     * Must differ from GET_FRIENDS_CODE, since ResultSucceed dispatches replies by this value.
     */
    private final int DELETE_FRIENDS_CODE = 2;
    //发送邀请
    private TextView btnInvation;


	@Override
	public void LoginSucceed(String action, String message) {
		super.LoginSucceed(action, message);
		// Refetch the friend list after a login.
		httpInitData();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_epet_jijin_friends_layout);
        setTitle("好友列表");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        managerFriends = new ManagerJijinFriends();
        // The adapter gets the list that getInfos returns at this point; later loads only call
        // notifyDataSetChanged on it and never rebuild the adapter.
        adapterJijinFriends = new AdapterJijinFriends(getLayoutInflater() , managerFriends.getInfos());
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setAdapter(adapterJijinFriends);
        btnInvation = (TextView) findViewById(R.id.btnInvationFriends);
        btnInvation.setOnClickListener(this);
        // Initial list request, sent from within onCreate.
        httpInitData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics click tracking runs before the base class handles the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.btnInvationFriends:
                // Depends on the flags from the last GetFriendList reply; when inviting is not
                // allowed, the manager's tip is shown instead of navigating.
                if (managerFriends.isAbleInvite()) {
                    GoActivity.goEpetJijinInvitation(this);
                } else {
                    Alert(managerFriends.getIsAbleInviteTip());
                }
                break;
        }
    }

    /**
     * Redraws the list, then decides between showing rows and showing the no-friends message from
     * the manager's isHasInfos rather than from the adapter.
     */
    protected void notifyDataChanged() {
        if(null != adapterJijinFriends){
            adapterJijinFriends.notifyDataSetChanged();
        }
        if(managerFriends.isHasInfos()){
            getHeadView().setVisiNocontent(false);
        }else{
            setNocontent("您还没有添加好友!");
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if(null != managerFriends){
            if(managerFriends.isAbleDelete()){
                // The uid is captured when the press happens, so the confirm callback deletes the
                // friend that was pressed even if the list reloads while the dialog is open.
                final String uid = managerFriends.getInfos().get(position).getUid();
                // The same getTip text is the confirm message here and the refusal alert below;
                // the cancel button has no listener.
                new ConfirmDialog(ActivityJijinFriends.this, managerFriends.getTip(), "删除", "取消", new OnDialogButtonListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View view) {
                        //加一个删除的动作
                        httpDeleteFriends(uid);
                    }
                }, null).show();
            }else{
                Alert(managerFriends.getTip());
            }
        }
        // Returning true consumes the long press, so the item click listener does not also fire
        // for it.
        return true;
    }

    @Override
    public void ResultSucceed(JSONObject result, int what, Object... objects) {
        super.ResultSucceed(result, what, objects);
        switch (what){
            case GET_FRIENDS_CODE:
                if(null != managerFriends){
                    managerFriends.setInfo(result);
                    notifyDataChanged();
                    // Red when invites are allowed, gray otherwise, checked again after every list
                    // load.
                    if (managerFriends.isAbleInvite()) {
                        btnInvation.setBackgroundResource(R.drawable.bg_fang_btn_red_style);
                    } else {
                        btnInvation.setBackgroundResource(R.drawable.bg_fang_btn_gray);
                    }
                }
                break;
            case DELETE_FRIENDS_CODE:
                // After a delete reply the list is fetched again rather than the row being removed
                // locally; the reply body is not read.
                httpInitData();
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("请稍后 ....");
        new XHttpUtils(GET_FRIENDS_CODE , this , this).send("/friend/fund.html?do=GetFriendList");
    }

    public void httpDeleteFriends(final String uid){
        setLoading("请稍后 ....");
        // The delete is sent as POST, while the list request uses the constructor without a method
        // argument.
        XHttpUtils xHttpUtils = new XHttpUtils(DELETE_FRIENDS_CODE , this , HttpRequest.HttpMethod.POST, this) ;
        xHttpUtils.addPara("uid" , uid);
        xHttpUtils.send("/friend/fund.html?do=DelFriends");
    }
}
