/*
 * Shows a share sheet for a poster described by JSON. The constructor parses it into EPartnerParam
 * and registers a broadcast receiver for share results. init then fills a grid of share targets
 * and picks one of three poster layouts by poster type. Grid taps go to ShareToUtils, with this
 * dialog as the save-poster listener, so savePoster can render the visible poster view to a JPEG
 * in the camera folder. Share outcomes arrive through shareToResult. dismiss also unregisters the
 * receiver.
 */
package com.allavio.android.app.dialog.epartner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.imageloader.EpetBitmapCallback;
import com.allavio.android.app.share.ShareToUtils;
import com.allavio.android.app.share.adapter.AdapterShareTo;
import com.allavio.android.app.share.broadcast.BroadCastReceiverShareTo;
import com.allavio.android.app.share.entity.epartner.EPartnerParam;
import com.allavio.android.app.share.listener.OnPartnerShareSavePosterListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.widget.EpetPriceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.image.GlideImageLoader2;

import org.json.JSONObject;

import app.util.StringUtils;
import app.util.TextViewUtils;

public class EPartnerDialog extends BasicDialog implements
		AdapterView.OnItemClickListener,
		OnPartnerShareSavePosterListener,
		BroadCastReceiverShareTo.OnShareToListener {
	private ShareToUtils shareToUtils;

	private GridView gridView;
	private BroadCastReceiverShareTo castReceiverShareTo;
	private Context context;
	private ImageView imageView;

	public EPartnerDialog(Context context, JSONObject jsonObject) {
		super(context, com.pay.library.R.style.dialog_trans_down_style);
		this.context = context;
		// The JSONObject is turned back into text and parsed by fastjson into the typed parameter
		// object; init expects its poster to be non-null.
		partnerParam = JSON.parseObject(jsonObject.toString(), EPartnerParam.class);
		castReceiverShareTo = new BroadCastReceiverShareTo();
		castReceiverShareTo.setShareToListener(this);
		// Share results come back as broadcasts on this action, and the receiver stays registered
		// until dismiss.
		getContext().registerReceiver(castReceiverShareTo, new IntentFilter("action_epetmall_share_to"));
		init();
	}

	private EPartnerParam partnerParam;

	private void init() {
		setContentView(R.layout.dialog_partner_share);
		setFull();
		shareToUtils = new ShareToUtils();
		if (shareToUtils.isShouldCloseWindow()) {
			dismiss();
		}
		// Share content and password are loaded before getShareTypes is read for the grid adapter.
		shareToUtils.initPartnerShareData(partnerParam.getShare(), partnerParam.getPassword());
		gridView = (GridView) findViewById(R.id.shareto_list_btns);
		gridView.setAdapter(new AdapterShareTo(gridView.getContext(),
				shareToUtils.getShareTypes()));
		gridView.setOnItemClickListener(this);
		findViewById(R.id.btn_close_partner_share).setOnClickListener(view -> {
			dismiss();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		gridView.post(new Runnable() {

			@Override
			public void run() {
			}
		});
		//数据
		goodLayout = findViewById(R.id.shareImgLayout);
		otherLayout = findViewById(R.id.shareImgLayout2);
		// Poster type picks the layout: "goods" shows an image, price, struck-through old price,
		// title and QR code; "other" shows a top-rounded image with a QR code; "image" shows one
		// picture. Any other type hides both layouts and leaves nothing to save.
		if ("goods".equals(partnerParam.getPoster().getType())) {
			goodLayout.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.GONE);
			goodImg = findViewById(R.id.shareImg);
			GlideImageLoader2.getInstance().displayWithScaleType(goodImg, partnerParam.getPoster().getImages(), ImageView.ScaleType.CENTER_CROP);
			priceView = findViewById(R.id.shareprice);
			// The currency sign and decimal point get their own style entries before the text is
			// formatted; a price of 59.90 becomes ¥59.90.
			priceView.addPriceStyle("¥", com.pay.library.R.style.style_partner_share_price_default_red, 0)
					.addPriceStyle(".", com.pay.library.R.style.style_partner_share_price_default_red, 2)
					.formatText("¥" + partnerParam.getPoster().getPrice());
			deletePriceView = findViewById(R.id.shareoldprice);
			deletePriceView.formatText("¥" + partnerParam.getPoster().getDeleteprice());
			// OR-ing in the strike-through flag keeps the paint's other flags.
			deletePriceView.getPaint().setFlags(deletePriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			qrcodeImg = findViewById(R.id.shareqrcode);
			GlideImageLoader2.getInstance().displayWithScaleType(qrcodeImg, partnerParam.getPoster().getQrcode(), ImageView.ScaleType.CENTER_CROP);
			goodTitle = findViewById(R.id.sharetitle);
			TextViewUtils.setText(goodTitle, partnerParam.getPoster().getTitle());
			qrcodeTxt = findViewById(R.id.shareqrcodetxt);
			TextViewUtils.setHtmlText(qrcodeTxt, partnerParam.getPoster().getCodeText());
		} else if ("other".equals(partnerParam.getPoster().getType())) {
			goodLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.VISIBLE);
			otherImg = findViewById(R.id.shareImg2);
			GlideImageLoader2.getInstance().displayWithScaleType(otherImg, partnerParam.getPoster().getImages(), ImageView.ScaleType.CENTER_CROP);
			// Only the top corners are rounded, by 10dp converted to pixels.
			otherImg.setTopLeftRadius(StringUtils.dpToPx(otherImg.getContext(), 10.0F));
			otherImg.setTopRightRadius(StringUtils.dpToPx(otherImg.getContext(), 10.0F));
			otherQrcodeImg = findViewById(R.id.shareqrcode2);
			GlideImageLoader2.getInstance().displayWithScaleType(otherQrcodeImg, partnerParam.getPoster().getQrcode(), ImageView.ScaleType.CENTER_CROP);
			otherQrcodeTxt = findViewById(R.id.shareqrcodetxt2);
			TextViewUtils.setHtmlText(otherQrcodeTxt, partnerParam.getPoster().getCodeText());
		} else if ("image".equals(partnerParam.getPoster().getType())){
			goodLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.GONE);
			imageView = findViewById(com.pay.library.R.id.imageView);
			imageView.setVisibility(View.VISIBLE);
			GlideImageLoader2.getInstance().displayScaledWithCallback(imageView, partnerParam.getPoster().getImages(), ImageView.ScaleType.FIT_CENTER, new EpetBitmapCallback(){
				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					// Once the picture has loaded, its bitmap is handed to ShareToUtils as the
					// poster; until then none is set.
					shareToUtils.setPosterBitmap(GlideImageLoader2.getInstance().drawableToBitmap(resource));
					return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
				}
			});
			// The image poster narrows sharing to these three targets, so the grid adapter is
			// built again from the narrowed list.
			shareToUtils.setShareToSome(new String[]{ "weixin",
					"weixin_ring",
					"poster"}, true);

			gridView.setAdapter(new AdapterShareTo(gridView.getContext(),
					shareToUtils.getShareTypes()));
		} else {
			goodLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.GONE);
		}
	}

	//商品样式
	private LinearLayout goodLayout;
	private ImageView goodImg;
	private TextView goodTitle;
	private EpetPriceView priceView;
	private EpetPriceView deletePriceView;
	private ImageView qrcodeImg;
	private TextView qrcodeTxt;

	//其他样式
	private LinearLayout otherLayout;
	private RoundImageView otherImg;
	private ImageView otherQrcodeImg;
	private TextView otherQrcodeTxt;

	@Override
	public void dismiss() {
		// This is where the receiver from the constructor is released; it runs on the close
		// button, after a successful save and after a share result.
		super.dismiss();
		getContext().unregisterReceiver(castReceiverShareTo);
	}

	@SensorsDataInstrumented
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap shares only when ShareToUtils reports complete share data, using the manager's
		// current Activity; otherwise a long toast says the title or description is incomplete.
		if (null != shareToUtils && shareToUtils.isCanShareto()) {
			shareToUtils.onItemClick(
					MyActivityManager.getInstance().getCurrentActivity(),
					position,
					this);
		} else {
			Toast.makeText(view.getContext(),
					"分享标题或者描述不全",
					Toast.LENGTH_LONG)
					.show();
		}
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	@Override
	public void savePoster() {
		Bitmap bitmap = null;
		// Renders the view that init made visible for the same type; for any other type the bitmap
		// stays null and saveBitmap shows a nothing-to-save toast.
		if ("goods".equals(partnerParam.getPoster().getType())) {
			bitmap = loadBitmapFromView(goodLayout);
		} else if ("other".equals(partnerParam.getPoster().getType())) {
			bitmap = loadBitmapFromView(otherLayout);
		} else if ("image".equals(partnerParam.getPoster().getType())){
			bitmap = loadBitmapFromView(imageView);
		}
		saveBitmap(bitmap);
	}

	/**
	 * Draws the view at its current size over white into a new ARGB_8888 bitmap; the view must
	 * already be laid out, since createBitmap rejects a width or height of 0.
	 */
	private Bitmap loadBitmapFromView(View view) {
		//取view当前的宽高
		int w = view.getWidth();
		int h = view.getHeight();
		//封装一个Bitmap，用来保存view绘制的图像
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		//实例化一个Canvas类，传入上面的Bitmap
		Canvas canvas = new Canvas(bitmap);
		//向Canvas绘制一个白色的背景颜色
		canvas.drawColor(Color.WHITE);
		//按view当前的位置和宽高重新布局
		view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + w, (int) view.getY() + h);
		//让View自己绘制自己
		view.draw(canvas);
		return bitmap;

	}

	/**
	 * 保存图片
	 */
	private void saveBitmap(Bitmap bit) {
		// Posters go to DCIM/Camera on external storage, creating the folder if missing, and each
		// file is named after System.currentTimeMillis() with a .jpg suffix.
		String path = Environment.getExternalStorageDirectory()
				+ File.separator + Environment.DIRECTORY_DCIM
				+ File.separator + "Camera" + File.separator;

		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(path + "/" + System.currentTimeMillis() + ".jpg");
		BufferedOutputStream bos = null;
		try {
			if (bit != null) {
				bos = new BufferedOutputStream(new FileOutputStream(file));
				// The poster is written as a JPEG at the highest quality setting, 100.
				bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();

				// 通知图库更新
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(file);
				intent.setData(uri);
				// The scan request is sent through the manager's current Activity, which must be
				// non-null at this point.
				Activity activity = MyActivityManager.getInstance().getCurrentActivity();
				activity.sendBroadcast(intent);
				Toast.makeText(context, "保存海报成功",
						Toast.LENGTH_LONG).show();
				// The dialog closes only after a successful save; on IOException the stack trace
				// is printed and the dialog stays open.
				dismiss();
			} else {
				Toast.makeText(context, "没有海报需要保存",
						Toast.LENGTH_LONG).show();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException ignored) {
				}
			}
		}

	}

	/**
	 * Left empty, because saveBitmap and shareToResult close the dialog themselves.
	 */
	@Override
	public void dismissDialog() {

	}

	@Override
	public void shareToResult(boolean result, String type, String platform, String message) {
		String messages = "";
		// Combines platform, success or failure and the returned message into one toast, then
		// closes the dialog whatever the result.
		messages += "分享到" + platform + (result ? "成功" : "失败")+"：" + message;
		Toast.makeText(getContext(),
				messages,
				Toast.LENGTH_LONG)
				.show();
		dismiss();
	}
}
