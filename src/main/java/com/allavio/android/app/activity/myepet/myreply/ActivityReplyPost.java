/*
 * Posts a review for one goods item of an order and can step on to the order's next item. The form
 * for the goods named by the intent is loaded first. The user then rates it, writes text and
 * attaches images. On submit, images go through managerUpload before the post, and the upload
 * callbacks lead on to httpPostReply. After a successful post, the screen opens the service
 * evaluation, loads the next goods, or closes. Text typed for each goods item is kept by gid, so
 * moving between items restores drafts. The activity registers on the Otto bus in onCreate, where
 * a next-goods event clears the form and loads the next item.
 */
package com.allavio.android.app.activity.myepet.myreply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.upload.AdapterChooseImage;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.reply.ManagerReplyPost;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.ottoevent.goods.OnNextGoodsEvent;
import com.allavio.android.app.view.goods.HeadGoodsView;
import com.allavio.android.app.view.image.RatingView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发表评论
 */
public class ActivityReplyPost extends BaseUploadActivity implements OnClickCallback {

	private final int INIT_REPLY_CODE = 1;
	private final int POST_REPLY_CODE = 2;
	private ManagerReplyPost manager;
	private AdapterChooseImage adapterChooseImage;

	private MyGridView myGridView;
	private EditText reply_content;
	private TextView btnNext;
	private HeadGoodsView goodsView;
	private String placeholder;

	/**
	 * Draft review text keyed by goods gid; saved when "next" is pressed and restored by
	 * notifyDataByJSON.
	 */
	private Map<String,String> map_reply_content = new HashMap<String,String>();
	
	/**
	 * gid of the goods currently in the form, taken from the response's "info" object.
	 */
	private String gid_reply_content;
	
	/**
	 * Set by the upload's onStart and cleared after a successful post; while true, submit posts
	 * directly instead of uploading again.
	 */
	private boolean isUploaded = false;// 是否已经上传过图片

	/**
	 * Index 0 is the goods rating. Indexes 1 to 3 are packing, speed and courier-service ratings,
	 * shown and sent only when isReplyService is true.
	 */
	private RatingView[] ratingViews = new RatingView[4];
	private View linearService;

	/**
	 * Paired by index with ratingViews and rat_title, so all three arrays must keep the same order
	 * and length of four.
	 */
	private final int ratingid[] = { R.id.rating_goods, R.id.rating_goods_pack, R.id.rating_send_speed, R.id.rating_sender_service };
	private final String rat_title[] = { "商品评价", "商品包装满意度", "送货速度满意度", "配送人员服务满意度" };
	private TextView service_tip;
	private EditDialog edittext;
	String isServeEvaluation="";

	@Override
	public void RightListener(View v) {
		super.RightListener(v);
		// Opens the GoGoodsDaiyan screen for the current gid and closes this one.
		GoActivity.GoGoodsDaiyan(ActivityReplyPost.this, getManager().getInfo().getGid());
		finish();
	}

	@Override
	public void LoginSucceed(String Username, String psw) {
		super.LoginSucceed(Username, psw);
		httpInitData();// 重新登录后，更新数据
	}

	/**
	 * 获取主管理器
	 */
	private ManagerReplyPost getManager() {
		return manager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_reply_layout);
		BusProvider.getInstance().register(this);
		setTitle("商品评价");
		initViews();
		// First load sends no "type" parameter, so the form for the intent's goods is requested.
		httpInitData(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initViews() {
		super.initViews();
		// 创建管理器
		manager = new ManagerReplyPost(getIntent().getStringExtra("gid"));
		// 上传管理器实例化
		managerUpload = new ManagerUpload(getManager().getInfos());
		managerUpload.setOnMoreUpListener(this);

		goodsView = (HeadGoodsView) findViewById(R.id.reply_post_goods_view);

		for (int i = 0; i < ratingViews.length; i++) {
			ratingViews[i] = (RatingView) findViewById(ratingid[i]);
			ratingViews[i].setTitle(rat_title[i]);
			// Only the goods rating keeps its default text colour; the three service ratings are
			// grey.
			if (i != 0) {
				ratingViews[i].setTextColor(Color.GRAY);
			}
		}

		linearService = findViewById(R.id.linear_service);
		// The service ratings stay hidden until a response says the goods allows service review.
		linearService.setVisibility(View.GONE);

		reply_content = (EditText) findViewById(R.id.edit_reply_content);
		myGridView = (MyGridView) findViewById(R.id.gridview_postreply_images);
		adapterChooseImage = new AdapterChooseImage(getLayoutInflater(), manager.getInfos());
		// Sizes each thumbnail to a quarter of the screen width.
		adapterChooseImage.setImageWidth(getScreenW() / 4);
		adapterChooseImage.setClickListener(this);
		myGridView.setAdapter(adapterChooseImage);

		btnNext = (TextView) findViewById(R.id.btn_next_reply);
		btnNext.setOnClickListener(this);
		findViewById(R.id.btn_reply_choose_image).setOnClickListener(this);
		findViewById(R.id.btn_post_reply).setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void Click(int id, int posi, Object... obj) {
		// The image is looked up before the switch, so posi must be a valid index for every click
		// id.
		EntityChooseImage info = getManager().getInfos().get(posi);
		switch (id) {
		case 1:// 删除图片
			if (info.isCanDelete()) {// 可以删除
				getManager().deleteImage(info.getPath());
				notifyDataSetChanged();
			}
			break;
		default:// 图片
			// The viewer opens at the tapped position only when the manager returns a non-empty
			// URL list.
			ArrayList<String> urls = getManager().getUrls();
			if (urls != null && !urls.isEmpty()) {
				ManagerImageViewer.GoImages(ActivityReplyPost.this, posi, urls);
			}
			break;
		}
	}

	@Override
	public void ImagePickerResult(int code, List<EntityPhotoInfo> mResultList) {
		getManager().addImages(this, mResultList);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_next_reply:// 下一个待点评商品
			// Saves the current text under the current gid before the next goods replaces it.
			map_reply_content.put(gid_reply_content, reply_content.getText().toString());
			// isLoaded comes from the base class; once a form is loaded, "next" asks for the next
			// goods (type=1), otherwise the current form is simply reloaded.
			if (isLoaded) {
				httpInitData(true);
			} else {
				httpInitData();
			}
			break;
		case R.id.btn_reply_choose_image:// 选择照片
			if (getManager().isChoosedFull()) {
				ToastUtil.Toast("图片数量已达上限");
				break;
			}
			galleryChoose("选择照片", new DialogSingleList.OnItemClickListener() {
				@Override
				public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View v, int posi, long id) {
					dialog.dismiss();
					switch (posi) {
					case 0:// 拍照
						GalleryManager.openCamera(ActivityReplyPost.this, hanlderResultCallback);
						break;
					case 1:// 从图库中选取
						// The gallery picker is limited to the manager's MAX_IMAGE_SIZE.
						GalleryManager.mutiGallery(ActivityReplyPost.this,
								getManager().MAX_IMAGE_SIZE, 0, null,
								hanlderResultCallback);
						break;
					default:
						break;
					}
				}

				@Override
				public void DialogDismiss(BasicDialog dialog) {

				}

			});
			break;
		case R.id.btn_post_reply:// 提交点评
			// Submitting before the form has loaded only retries the load.
			if (!isLoaded) {
				this.httpInitData();
				break;
			}
			if (isFull()) {
				// With images present and not yet uploaded, the upload runs first and AllSucceed
				// sends the post; otherwise the review is posted at once.
				if (getManager().isHasInfos() && !isUploaded) {
					managerUpload.startUpload();// 开启上传任务
				} else {
					httpPostReply();
				}
			}
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	protected void notifyDataSetChanged() {
		if (adapterChooseImage != null) {
			adapterChooseImage.notifyDataSetChanged();
		}
	}

	protected void notifyDataByJSON(JSONObject obj) {
		gid_reply_content = obj.optString("gid");// 保存gid
		goodsView.setImageUrl(getManager().getInfo().getPhoto());
		goodsView.setSubject(getManager().getInfo().getSubject());
		goodsView.setPrice("¥" + getManager().getInfo().getPrice());
		// The next button is enabled only when the response marks another goods to review.
		btnNext.setEnabled(getManager().getInfo().isNext());

		ratingViews[0].setRating(getManager().getInfo().getPoint());

		if (getManager().getInfo().isReplyService()) {// 是否具备服务评论
			linearService.setVisibility(View.VISIBLE);

			// Service scores come from "bz_point", "sh_point" and "fw_point" in the same info
			// object.
			ratingViews[1].setRating(obj.optInt("bz_point"));
			ratingViews[2].setRating(obj.optInt("sh_point"));
			ratingViews[3].setRating(obj.optInt("fw_point"));

		} else {
			linearService.setVisibility(View.GONE);
		}

		// The hint changes only when the server sent a non-empty placeholder.
		if (!TextUtils.isEmpty(placeholder)) {
			reply_content.setHint(placeholder);
		}
		
		// Restores this goods' draft, or clears the field so the previous goods' text does not
		// carry over.
		String str = map_reply_content.get(gid_reply_content);
		if (!TextUtils.isEmpty(str) && str != null) {
			reply_content.setText(str);
		}else{

			reply_content.setText("");
		}

		// 更新图片列表
		notifyDataSetChanged();
	}

	@Override
	public void ResultSucceed(JSONObject obj, int id, Object... values) {
		super.ResultSucceed(obj, id, values);
		switch (id) {
		case INIT_REPLY_CODE:
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
					| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// setInfo must come before notifyDataByJSON, which reads getInfo for every field it
			// fills.
			getManager().setInfo(obj);
			placeholder = obj.optString("placeholder");
			notifyDataByJSON(obj.optJSONObject("info"));
			getManager().getInfo().isNext();
			break;
		case POST_REPLY_CODE:
			isServeEvaluation = obj.optString("isServeEvaluation");
			EpetLog.w("isServeEvaluation = "+ isServeEvaluation);
			
			// Putting the placeholder text back means an immediate resubmit is refused by
			// httpPostReply's placeholder check.
			reply_content.setText(placeholder);
			// 发送刷新广播
			ManagerBroadcast.sendEpetRefresh(ActivityReplyPost.this);
			// 清空数据
			getManager().clear();
			isUploaded = false;
			notifyDataSetChanged();

			// "1" opens the service evaluation screen for the order; any other value loads the
			// next goods or closes the screen when there is none.
			if("1".equals(isServeEvaluation)){
				Intent intent = new Intent(this,ActivityServiceEvaluate.class);
				intent.putExtra("oid", getManager().getInfo().getOid());
				startActivity(intent);
				
			}else{
				if (getManager().getInfo().isNext()) {
					httpInitData(true);
				} else {
					finish();
				}
			}
			break;
		}
	}

	@Override
	public void httpInitData() {
		httpInitData(false);
	}

	protected void httpInitData(boolean isNext) {
		setLoading("正在加载 ....");
		XHttpUtils handler = new XHttpUtils(INIT_REPLY_CODE, this, this);
		handler.addPara("oid", getIntent().getStringExtra("oid"));
		// A gid is added only when the manager holds one; the oid always comes from the intent.
		if (!getManager().isEmptyGid()) {
			handler.addPara("gid", getManager().getInfo().getGid());
		}
		if(isNext){
			// type=1 asks the server for the next goods of the order instead of the current one.
			handler.addPara("type", "1");
		}
		handler.send("/user/comment.html?do=goodCommentForm");
	}

	/**
	 * http提交回复内容
	 */
	protected void httpPostReply() {
		// Text equal to the server's placeholder counts as not filled in.
		if(placeholder.equals(reply_content.getText().toString())){
			ToastUtil.Toast("请填写评价内容!");
			return;
		}
		setLoading("正在提交评论 ....");
		XHttpUtils handler = new XHttpUtils(POST_REPLY_CODE, this, HttpRequest.HttpMethod.POST, this);
		handler.addPara("oid", getManager().getInfo().getOid());
		handler.addPara("gid", getManager().getInfo().getGid());
		handler.addPara("content", reply_content.getText().toString());
		// Sends the ids of images already uploaded, so the post must follow a finished upload to
		// include them.
		handler.addPara("aid", getManager().getUploadedAids());

		handler.addPara("point", String.valueOf(ratingViews[0].getRating()));

		if (getManager().getInfo().isReplyService()) {// 是否具备服务评论
			handler.addPara("pack_score", String.valueOf(ratingViews[1].getRating()));
			handler.addPara("speed_score", String.valueOf(ratingViews[2].getRating()));
			handler.addPara("service_score", String.valueOf(ratingViews[3].getRating()));
		}

		handler.send("/user/comment.html?do=goodCommentFormPost");
	}

	/**
	 * 判断内容是否全部填充
	 */
	public boolean isFull() {
		// 评论是否填充
		if (TextUtils.isEmpty(reply_content.getText())) {
			ToastUtil.Toast("请输入评论语");
			return false;
		}
		// 商品评分是否填充
		if (ratingViews[0].getRating() <= 0) {
			ToastUtil.Toast("请给商品打分");
			return false;
		}
		return true;
	}

	@Override
	public void onStart(String path) {
		isUploaded = true;
	}

	@Override
	public void onLoading(String path, long total, long current) {
		// Progress updates redraw the grid only while this screen is on top.
		if (isTop()) {
			notifyDataSetChanged();
		}
	}

	@Override
	public void onFailed(String path, String error) {
		// On failure the user can retry the upload or post the review without the images that did
		// not upload.
		AlertSelect("当前上传失败!继续上传图吗?", "继续传图", "直接提交", new OnDialogButtonListener() {
			@Override
			public void clickDialogButton(BaseDialog dailog, View v) {
				if (managerUpload != null) {
					managerUpload.startUpload();
				}
			}
		}, new OnDialogButtonListener() {
			@Override
			public void clickDialogButton(BaseDialog dailog, View v) {
				httpPostReply();
			}
		});
	}

	@Override
	public void AllSucceed() {
		notifyDataSetChanged();
		// The review is posted only while this screen is on top; otherwise the finished upload is
		// just logged.
		if (isTop()) {
			httpPostReply();
		} else {
			EpetLog.w("ActivityReplyPost.当前界面已经关闭：白费流量");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (manager != null) {
			manager.onDestory();
			manager = null;
		}
		// Matches the register call in onCreate so the bus stops delivering events to this
		// destroyed screen.
		BusProvider.getInstance().unregister(this);
	}
	@Subscribe
	public void nextGoods(OnNextGoodsEvent mOnNextGoodsEvent){
		// A next-goods event triggers the same refresh broadcast as a post, clears the form and
		// loads the next goods.
		ManagerBroadcast.sendEpetRefresh(ActivityReplyPost.this);
		// 清空数据
		getManager().clear();
		notifyDataSetChanged();
		httpInitData(true);
	}
}
