/*
 * Form for completing a pet's profile within an evaluation flow. It loads the pet's data from
 * "/user/mypets.html?do=edit" into ManagerPetDetail, and each picker writes its choice into the
 * manager before notifyDataChanged re-reads all four labels from it. A chosen photo is uploaded at
 * once, and the "aid" returned for it is required before the form can be saved through "?do=save".
 * The pet kind is picked in ActivityCheckPetKind, which answers through a receiver registered for
 * ACTION_CHECK_KIND that calls CheckedValue. The close and back buttons and the confirm button of
 * the save dialog all post OnNextGoodsEvent, close ActivityServiceEvaluate and leave this screen.
 */
package com.allavio.android.app.activity.myepet.myreply;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.utilactivity.ActivityCheckPetKind;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.TimeUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.dialog.date.DialogDatePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.listenner.orderlist.OnValueCheckedListener;
import com.allavio.android.app.listenner.orderlist.OrderListChecked;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.allavio.android.app.ottoevent.goods.OnNextGoodsEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import org.json.JSONObject;

/**
 * 补充宠物信息
 */
public class ActivityEditPetInfo extends BaseUploadActivity implements
		OnValueCheckedListener {

	/**
	 * Created in initViews and released and nulled in onDestroy; getManager returns null after
	 * that.
	 */
	private ManagerPetDetail manager;

	private CirCularImage imgPhoto;
	private EditText etNickName;
	private TextView txtPetType;
	private TextView txtPetKind;
	private TextView txtPetSex;
	private TextView txtPetBirthday;
	private TextView petTip;

	/**
	 * The task ids tell the responses apart in ResultSucceed; UPDATE_LOAD_PET_PHOTO is the id
	 * given to the photo upload.
	 */
	private final int GET_PET_MSG = 1;
	private final int POST_PET_CODE = 2;

	/**
	 * Used both as the receiver's filter and as the "action" extra handed to the kind picker, so
	 * the two must match.
	 */
	private final String ACTION_CHECK_KIND = "action_check_kind";
	private final int UPDATE_LOAD_PET_PHOTO = 3;

	private OrderListChecked typeRecever;
	/**
	 * Stays empty until a photo upload succeeds; RightListener refuses to save while it is empty.
	 */
	private String aid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_pet_info);
		initViews();
		// Registered after initViews because typeRecever is only created there.
		registerReceiver(typeRecever,
				new IntentFilter(ACTION_CHECK_KIND));
		httpInitData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the labels from the manager every time the screen comes back into view.
		notifyDataChanged();
	}

	@Override
	public void initViews() {
		super.initViews();
		manager = new ManagerPetDetail();
		typeRecever = new OrderListChecked();
		typeRecever.setCheckedListener(this);
		findViewById(R.id.image_back).setOnClickListener(this);
		findViewById(R.id.close_evaluate).setOnClickListener(this);

		imgPhoto = (CirCularImage) findViewById(R.id.imgPetPhoto);
		imgPhoto.setOnClickListener(this);

		etNickName = (EditText) findViewById(R.id.editPetNickName);
		txtPetType = (TextView) findViewById(R.id.txtPetType);
		txtPetType.setOnClickListener(this);
		txtPetKind = (TextView) findViewById(R.id.txtPetKind);
		txtPetKind.setOnClickListener(this);
		txtPetSex = (TextView) findViewById(R.id.txtPetSex);
		txtPetSex.setOnClickListener(this);
		txtPetBirthday = (TextView) findViewById(R.id.txtPetBirthday);
		txtPetBirthday.setOnClickListener(this);
		petTip = (TextView) findViewById(R.id.edit_pet_tip);
		// The img src is the drawable's resource id written as a number, which the ImageGetter
		// parses back into a resource.
		petTip.setText(Html
				.fromHtml(
						"如您的评价通过我们的审核，被展示到商城首页还可继续获得<img src='"+R.drawable.coinicon+"'/><font color='red'>100E宠币</font>",
						getImageGetterInstance(), null));
	}
	
	public Html.ImageGetter getImageGetterInstance()
	{
		// Sizes each inline image to the text: height is 1.5 times the small text size, and width
		// keeps the image's aspect ratio.
		return new Html.ImageGetter()
		{
			
			@Override
			public Drawable getDrawable(String source)
			{
				int textSize = (int) (getResources().getDimension(
						R.dimen.epet_text_size_small) * 1.5);
				int id = Integer.parseInt(source);
				Drawable drawable = getResources().getDrawable(id);
				// For example, an image of 40x20 with a textSize of 30 gets width (40/20)*30 = 60.
				int width = (int) (((float) drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight())*textSize);
				drawable.setBounds(0, 0,
						width== 0 ? drawable.getIntrinsicWidth() : width,
								textSize);
				return drawable;
			}
		};
	}

	@Override
	public void httpInitData() {
		// An empty pid is sent for this request.
		httpInitData("");
	}

	private ManagerPetDetail getManager() {
		return manager;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.close_evaluate: // 关闭
		case R.id.image_back: // 返回
			BusProvider.getInstance().post(new OnNextGoodsEvent());
			MyActivityManager.getInstance().closeActivityByClass(
					ActivityServiceEvaluate.class);
			onBackPressed();
			break;
		case R.id.txtPetBirthday:
			// The stored birth date is parsed to preset the picker.
			String[] date = TimeUtil.FormatToDateByString(getManager().getInfo()
					.getBirth());
			DialogDatePicker picker = new DialogDatePicker(this,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {

							// monthOfYear starts at 0, so month 0 with day 5 becomes "-1-5"; parts
							// are not zero-padded.
							String datevalue = (year) + "-"
									+ (monthOfYear + 1) + "-" + dayOfMonth;
							getManager().getInfo().setBirth(datevalue);
							notifyDataChanged();
						}
					}, date);
			picker.show();
			break;
		case R.id.txtPetKind:
			// The kind list depends on the chosen type, so without a type key only a hint is
			// shown.
			if (TextUtils.isEmpty(getManager().getTypeKey())) {
				ToastUtil.Toast(getResources().getString(
						R.string.hintPetType));
				break;
			}

			Intent it = new Intent(this, ActivityCheckPetKind.class);
			// The type key selects the kind list, and the action tells the picker which broadcast
			// to send back.
			it.putExtra("key", getManager().getTypeKey());
			it.putExtra("action", ACTION_CHECK_KIND);
			startActivity(it);
			break;
		case R.id.txtPetSex:
			AlertList(getResources().getString(R.string.hintPetSex),
					getManager().getSexInfo(), clickSexListener);
			break;
		case R.id.txtPetType:
			// Nothing opens until the loaded data has supplied the type list.
			if (getManager().isHasInfos())
				AlertList("选择宠物种类", getManager().getInfos(), TypeItemClick);
			break;
		case R.id.imgPetPhoto:
			galleryChoose("选择宠物照片",
					new DialogSingleList.OnItemClickListener() {
						@Override
						public void DialogListItemClick(BasicDialog dialog,
								AdapterView<?> parent, View view, int posi,
								long id) {
							dialog.dismiss();
							// Item 0 opens the camera and item 1 a single-image gallery; both
							// report through hanlderResultCallback.
							switch (posi) {
							case 0:
								GalleryManager.openCamera(
										ActivityEditPetInfo.this,
										hanlderResultCallback);
								break;
							case 1:
								GalleryManager.singleGallery(
										ActivityEditPetInfo.this, null, true,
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
		default:
			break;
		}
		// Runs after the switch for every click, including those that stopped early at a hint.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void RightListener(View v) {
		// 判断信息是否填写完整
		if (TextUtils.isEmpty(etNickName.getText())) {
			ToastUtil.Toast("请输入宠物昵称");
			return;
		}
		if (TextUtils.isEmpty(aid)) {
			ToastUtil.Toast("请选择宠物头像");
			return;
		}
		String result = getManager().isEnablePostEvaluate();
		if (!TextUtils.isEmpty(result)) {
			ToastUtil.Toast(result);
			return;
		}
		if (!getManager().getInfo().isHasKind()) {
			ToastUtil.Toast("请选择宠物品种");
			return;
		}
		httpSavePetData();
	}

	@Override
	public void ImagePickerResult(int imageType, List<EntityPhotoInfo> infos) {
		super.ImagePickerResult(imageType, infos);
		// Only the first picked image is used. It is shown locally right away, while its aid
		// arrives later in ResultSucceed.
		EntityPhotoInfo info = infos.get(0);
		EpetBitmap.getInstance().DisPlay(imgPhoto, info.getPath());
		// 开始上传到服务器
		httpUploadImage(info, UPDATE_LOAD_PET_PHOTO);
	}

	// 选择类型
	private final DialogSingleList.OnItemClickListener TypeItemClick = new DialogSingleList.OnItemClickListener() {

		@Override
		public void DialogListItemClick(BasicDialog dialog,
				AdapterView<?> parent, View view, int posi, long id) {
			dialog.dismiss();
			getManager().setCheckedType(posi);
			// A kind belongs to one type, so changing the type clears the earlier kind.
			getManager().getInfo().resetType();
			notifyDataChanged();
		}

		@Override
		public void DialogDismiss(BasicDialog dialog) {

		}
	};

	// 性别选择
	private final DialogSingleList.OnItemClickListener clickSexListener = new DialogSingleList.OnItemClickListener() {

		@Override
		public void DialogListItemClick(BasicDialog dialog,
				AdapterView<?> parent, View view, int posi, long id) {
			dialog.dismiss();
			getManager().setCheckSex(posi);
			notifyDataChanged();
		}

		@Override
		public void DialogDismiss(BasicDialog dialog) {

		}
	};

	@Override
	public void CheckedValue(String key, String label) {
		// Called through the receiver when the kind picker reports the chosen kind's key and
		// label.
		getManager().getInfo().setTypeValues(key, label);
		notifyDataChanged();
	}

	public void notifyDataChanged() {
		// Every label is rebuilt from the manager, so callers only need to update the manager
		// first.
		txtPetType.setText(getManager().getTypeLabel());
		txtPetKind.setText(getManager().getInfo().getTypelabel());
		txtPetSex.setText(getManager().getSexLabel());
		txtPetBirthday.setText(getManager().getInfo().getBirth());
	}

	// 加载默认数据
	protected void httpInitData(String pid) {
		setLoading("正在加载 ....");
		XHttpUtils httpUtils = new XHttpUtils(GET_PET_MSG, this, this);
		httpUtils.addPara("pid", pid);
		httpUtils.addPara("fromway", "evaluation");
		httpUtils.send("/user/mypets.html?do=edit");
	}

	protected void httpSavePetData() {
		setLoading("正在加载 ....");
		XHttpUtils httpUtils = new XHttpUtils(POST_PET_CODE, this,
				HttpRequest.HttpMethod.POST, this);
		// Through RightListener aid is already non-empty here, so this check only matters for
		// other callers.
		if (!TextUtils.isEmpty(aid)) {
			httpUtils.addPara("aid", aid);
		}
		httpUtils.addPara("petname", etNickName.getText().toString());
		httpUtils.addPara("sex", getManager().getSexKey());
		httpUtils.addPara("type", getManager().getInfo().getType());
		// The birth date is taken from the label, which notifyDataChanged filled from the
		// manager's info.
		httpUtils.addPara("birth", txtPetBirthday.getText().toString());
		httpUtils.addPara("fromway", "evaluation");
		httpUtils.send("/user/mypets.html?do=save");
	}

	@Override
	public void ResultSucceed(JSONObject response, int taskid, Object... obj) {
		super.ResultSucceed(response, taskid, obj);
		switch (taskid) {
		case GET_PET_MSG:
			// The edit data feeds the manager's type and sex choices as well as the form values.
			getManager().setInfo(response);
			notifyDataChanged();
			break;
		case POST_PET_CODE:
			// Shows the server's message large, with the reward text in grey below it, as HTML.
			showDialog("<br/><big>" + response.optString("msg")
					+ "</big><br/><font color='#999999'>"
					+ response.optString("rewardMsg") + "</font>");
			break;
		case UPDATE_LOAD_PET_PHOTO:
			aid = response.optString("aid");
			break;
		default:
			break;
		}
	}

	private void showDialog(String dialogContent) {
		// Confirming the dialog takes the same exit path as the close and back buttons.
		AlertDialog dialog = new AlertDialog(ActivityEditPetInfo.this,
				dialogContent, "知道了", new OnDialogBtnClickListener() {
					@Override
					public void clickDialogButton(BaseDialog baseDialog,
							View view) {
						BusProvider.getInstance().post(new OnNextGoodsEvent());
						MyActivityManager.getInstance()
								.closeActivityByClass(ActivityServiceEvaluate.class);
						onBackPressed();
					}
				});
		dialog.setHeadImageResource(R.drawable.myepet_edit_pet_bigtip);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is non-null only once initViews has run.
		if (null != typeRecever) {
			unregisterReceiver(typeRecever);
		}
		if (null != manager) {
			manager.onDestory();
			manager = null;
		}
	}
}
