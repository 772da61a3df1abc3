/*
 * Fund home screen: loads one summary from /friend/fund.html to fill the income, friend count,
 * latest friend activity and help title, and links to the activity, friends, ranking and
 * favourites screens. epetJijinMain is created empty in initViews and filled by FormatByJSON in
 * ResultSucceed, so click handlers read its unfilled state until the first reply arrives. onCreate
 * may first open an intro web page from cached data, then sets the layout, runs initViews and
 * requests the summary. initViews also marks the cached first visit as done and asks for
 * READ_CONTACTS on API 23 and above.
 */
package com.allavio.android.app.activity.myepet.jijin;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinMain;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 基金主页
 */
@Route(path = "friend_funds")
public class ActivityJijinMain extends BaseHeadActivity {

    //我的累计收益
    private MyTextView txtShouyi;
    //绑定邀请码
    private View btnBindFriend;
    //好友动态
    private View viewJijinFriendActive;
        //头像
        private CirCularImage imgDongtaiPhoto;
        //动态信息
        private MyTextView txtDongtai;
    //我的好友
    private MyTextView txtMyFriends;
    //邀请朋友
    private View btnInvatationFriend;
    //基金问题
    private MyTextView txtQuestion;

    //信息管理器
    private EntityEpetJijinMain epetJijinMain;


    //初始化的代码
	private final int INIT_JIJIN_CODE = 1;



	/**
	 * Request code sent with the contacts permission prompt.
	 */
	private final int SDK_PERMISSION_REQUEST = 127;

	private String permissionInfo;


	@Override
	public void LoginSucceed(String action, String message) {
		super.LoginSucceed(action, message);

		// Refetch the summary after login so it matches the signed-in account.
		httpInitData();
	}

	@Override
	public void RightListener(View view) {
		super.RightListener(view);
		// The tip link is only filled after the first summary reply has been parsed.
		if(null != epetJijinMain){
			GoActivity.GoDetialWeb(this , epetJijinMain.getTipLink());
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intro web page opens only when the user is logged in and the cached first-visit flag is
        // set, and it opens before this layout is built.
        if(ShareperferencesUitl.getInstance().isLogined()
            && ManagerMyepet.getInstance().getEpetJijinCatch().isFirst()){
            GoActivity.GoDetialWeb(this , ManagerMyepet.getInstance().getEpetJijinCatch().getLink());
        }
        setContentViews(R.layout.activity_epet_jijin_main_layout);
        setTitle("好友基金计划");
		// The help button in the title bar; its taps arrive in RightListener.
		setRight(R.drawable.btn_top_help);
		initViews();
		// The summary request is sent after initViews so that every view it fills already exists.
		httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Marking the first visit complete happens here, after onCreate has already tested
        // isFirst, so that test sees the flag before it is cleared.
        epetJijinMain = new EntityEpetJijinMain();
        //需要更新本地数据了
		ManagerMyepet.getInstance().getEpetJijinCatch().setFirstComplete();
        txtShouyi = (MyTextView) findViewById(R.id.txtEpetJijinMainshouyi);
        btnBindFriend = findViewById(R.id.txtJijinMainBindFriend);
        // Stays hidden until a reply reports that binding is allowed.
        btnBindFriend.setVisibility(View.GONE);
        btnBindFriend.setOnClickListener(this);
        viewJijinFriendActive = findViewById(R.id.viewJijinFriendActive);
        viewJijinFriendActive.setOnClickListener(this);
        imgDongtaiPhoto = (CirCularImage) findViewById(R.id.imgEpetJijinMainPhoto);
        txtDongtai = (MyTextView) findViewById(R.id.txtEpetJijinMainDongtai);
        txtMyFriends = (MyTextView) findViewById(R.id.txtEpetJijinMainMyfriends);
        btnInvatationFriend = findViewById(R.id.txtJijinMainInvitation);
        btnInvatationFriend.setOnClickListener(this);
        findViewById(R.id.viewJijinMainMyFriend).setOnClickListener(this);
        findViewById(R.id.viewJijinMainRanking).setOnClickListener(this);
        findViewById(R.id.viewJijinMainfavourite).setOnClickListener(this);
        txtQuestion = (MyTextView) findViewById(R.id.txtJijinMainQuestion);
        txtQuestion.setOnClickListener(this);

		// The permission prompt is requested at the end of view setup, still during onCreate.
		getPersimmions();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        super.onClick(v);
        switch (v.getId()){
            //邀请绑定好友
            case R.id.txtJijinMainBindFriend:
                // Bind and invite taps check the entity's flags and show its tip text when the
                // action is not allowed.
                if(epetJijinMain.isAbleBind()){
                    GoActivity.GoDetialWeb(ActivityJijinMain.this , epetJijinMain.getBindFriend());
                }else{
                    Alert(epetJijinMain.getIsAbleBindTip());
                }
                break;
            //进入发送邀请函
            case R.id.txtJijinMainInvitation:
                if(epetJijinMain.isAbleInvite()){
                    GoActivity.goEpetJijinInvitation(ActivityJijinMain.this);
                }else{
                    Alert(epetJijinMain.getIsAbleInviteTip());
                }
                break;
            //进入好友动态列表
            case R.id.viewJijinFriendActive:
                // The sub-screens load their own data; nothing from epetJijinMain is passed to
                // them.
                startActivity(new Intent(ActivityJijinMain.this , ActivityJijinFriendDT.class));
                break;
            //进入好友列表
            case R.id.viewJijinMainMyFriend:
                startActivity(new Intent(ActivityJijinMain.this, ActivityJijinFriends.class));
                break;
            //好友贡献排行
            case R.id.viewJijinMainRanking:
                startActivity(new Intent(ActivityJijinMain.this, ActivityJijinProfit.class));
                break;
            //好友最爱买
            case R.id.viewJijinMainfavourite:
                startActivity(new Intent(ActivityJijinMain.this, ActivityJijinFavourite.class));
                break;
            //基金帮助
            case R.id.txtJijinMainQuestion:
                if(null != epetJijinMain){
                    // The help link comes from the parsed summary and is empty-state before any
                    // reply.
                    GoActivity.GoDetialWeb(ActivityJijinMain.this , epetJijinMain.getLink());
                }
                break;

        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int what, Object... objects) {
        super.ResultSucceed(result, what, objects);
        switch (what){
            case INIT_JIJIN_CODE:
                // Fills the entity that every later getter in this block reads.
                epetJijinMain.FormatByJSON(result);
                txtShouyi.setTextHtml(epetJijinMain.getMy_income());
                if(epetJijinMain.isAbleBind()){
                    btnBindFriend.setVisibility(View.VISIBLE);
                }else{
                    btnBindFriend.setVisibility(View.GONE);
                }
                txtMyFriends.setTextHtml(epetJijinMain.getFriendNum());
                // A gray background marks invites as unavailable; taps still reach onClick, which
                // then shows the tip.
                if(!epetJijinMain.isAbleInvite()){
                    btnInvatationFriend.setBackgroundResource(R.drawable.bg_fang_btn_gray);
                }
                // With no latest activity the whole row is hidden; otherwise its text comes from
                // the activity's toString and its photo from getAvatar.
                if(epetJijinMain.getJijinDongtai().isEmpty()){
                    viewJijinFriendActive.setVisibility(View.GONE);
                }else{
                    viewJijinFriendActive.setVisibility(View.VISIBLE);
                    txtDongtai.setTextHtml(epetJijinMain.getJijinDongtai().toString());
                    ImageLoader.getInstance().displayPhoto(imgDongtaiPhoto, epetJijinMain.getJijinDongtai().getAvatar());
                }
                txtQuestion.setTextHtml(epetJijinMain.getTitle());
                break;
        }
    }

    @Override
    public void httpInitData() {
        // One request supplies every field set in ResultSucceed.
        setLoading("请稍后 ....");
        new XHttpUtils(INIT_JIJIN_CODE , this , this).send("/friend/fund.html");
    }



	@TargetApi(23)
	private void getPersimmions() {
		// Runtime permission requests exist only from Android 6.0 (API 23); older versions grant
		// manifest permissions at install time, so nothing is asked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 弹出权限申请提示
			//申请的权限
			ArrayList<String> permissions = new ArrayList<>();
			if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
					!= PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.READ_CONTACTS);

			}
			// The prompt is only shown when READ_CONTACTS is not yet granted; collecting into a
			// list lets one prompt carry several permissions.
			if (permissions.size() > 0) {
				requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
			}
		}
	}
}
