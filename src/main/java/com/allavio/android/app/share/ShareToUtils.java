/*
 * Holds one share payload (title, content, target URL, image URL, password, extra params, optional
 * poster bitmap) and the list of share targets to show. One of the two init methods fills the
 * payload, either from a partner share object or from Intent extras. It then rebuilds shareTypes,
 * either as a default set or from a comma-separated types string. A UI reads that list through
 * getShareTypes or getSize, and onItemClick maps a tapped position back to its type string.
 * shareToByType sends that type to a platform helper, the clipboard, or the poster listener, and
 * sets isCurrentShareTo, which isShouldCloseWindow reads.
 */
package com.allavio.android.app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.allavio.android.app.share.entity.EntityShareType;
import com.allavio.android.app.share.entity.epartner.EPartnerShare;
import com.allavio.android.app.share.listener.OnPartnerShareSavePosterListener;
import com.allavio.android.app.share.listener.ShareUtilsListener;
import com.allavio.android.app.share.utils.sina.SinaUtil;
import com.allavio.android.app.share.utils.tencent.EpetTencentApi;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;

import java.util.ArrayList;
import java.util.List;

public class ShareToUtils {
	private Bitmap share_to_poster_Bitmap;
	private boolean isCurrentShareTo=false;
	/**
	 * Only the first five entries of types, weixin through sina, make up the platform part of the
	 * default set built by setShareToAll.
	 */
	private final int total_size=5;
	/**
	 * Index order matters: shareToByType and setShareToAll pick entries by position, so inserting
	 * or reordering strings changes which action each branch runs.
	 */
	private final String[] types= { "weixin", "weixin_ring", "qq", "qzone",
			"sina",  "copy", "password", "poster" };
	private final List<EntityShareType> shareTypes = new ArrayList<EntityShareType>();// 分享类型集合查询的列表数据
	private String share_to_types="", share_to_title, share_to_content, share_to_target_url,
			share_to_target_password, share_to_imageview_url,share_to_params;
	private ShareUtilsListener shareUtilsListener;

	/**
	 * The defaults keep the title non-empty, so isCanShareto is true before any init call; both
	 * init methods overwrite these fields, and initShareData may set them to null when the extras
	 * are absent.
	 */
	public ShareToUtils() {
		this.share_to_title = "来自萌宠屋的分享";
		this.share_to_content = "来自萌宠屋的分享内容";
		this.share_to_target_url = "http://www.shop.example";
		this.share_to_target_password="";
		this.share_to_imageview_url="";
		this.share_to_params = "";
		share_to_poster_Bitmap = null;
	}

	public String[] formatArrayByString(String value, char splitChar) {
		if (!TextUtils.isEmpty(value)) {
			// The split pattern wraps the character in a regex character class, so ',' becomes
			// "[,]" and "weixin,,qq" splits into "weixin", "", "qq". String.split drops trailing
			// empty pieces, and setShareToSome skips empty middle pieces. Null or empty input
			// returns null instead of an array.
			return value.split("[" + splitChar + "]");
		}
		return null;
	}

	public static void copyTextToSystem(Activity context, String text, String toastString) {
		// 获取剪贴板管理器：
		ClipboardManager cm = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// 创建普通字符型ClipData
		if(cm != null && !TextUtils.isEmpty(text)){
			// Nothing is copied and no toast shows when the text is empty, so "copy" with an empty
			// target URL, or "password" with an empty password, does nothing visible.
			ClipData mClipData = ClipData.newPlainText(null, text);
			// 将ClipData内容放到系统剪贴板里。
			cm.setPrimaryClip(mClipData);
			Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Dispatches one type string; an unknown string matches no branch but still marks a share as
	 * attempted and still dismisses the dialog through ol.
	 */
	public void shareToByType(Activity mThis,String type,OnPartnerShareSavePosterListener ol) {
		// Set before the branch runs, so even a share refused because the app is not installed
		// counts for isShouldCloseWindow.
		isCurrentShareTo=true;
		if (types[0].equals(type)) {
			// 分享网页给微信好友
			if (EpetWxAPI.getInstance(mThis.getApplicationContext()).isInstall()) {
				// For "weixin" the payload picks one form in priority order: non-empty params send
				// the mini-program form, else a set poster bitmap sends the image alone, else the
				// web page card. For example, empty params with a poster set share only the
				// bitmap.
				if(!TextUtils.isEmpty(share_to_params)){
					EpetWxAPI.getInstance(mThis.getApplicationContext()).shareWebToWeixinMini(mThis.getApplicationContext(), 
							share_to_title, share_to_content, share_to_target_url, 
							share_to_imageview_url, share_to_params);
				}else if(share_to_poster_Bitmap!=null){
					EpetWxAPI.getInstance(mThis.getApplicationContext()).shareImageWebToWeixinFriends(mThis.getApplicationContext(),share_to_poster_Bitmap);
				}else {
					EpetWxAPI.getInstance(mThis.getApplicationContext()).shareWebToWeixinFriends(mThis.getApplicationContext(), 
							share_to_title, share_to_content, share_to_target_url, 
							share_to_imageview_url);	
				}
			} else {
				Toast.makeText(mThis, "请先安装最新版的微信客户端", Toast.LENGTH_LONG)
						.show();
			}

		} else if (types[1].equals(type)) {
			// 分享网页给微信朋友圈
			if (EpetWxAPI.getInstance(mThis.getApplicationContext()).isInstall()) {
				// Unlike the friend share, the ring share always passes the poster bitmap along,
				// which may be null.
				EpetWxAPI.getInstance(mThis.getApplicationContext()).shareWebToWeixinRing(mThis.getApplicationContext(), 
						share_to_title, share_to_content, share_to_target_url, 
						share_to_imageview_url,share_to_poster_Bitmap);
			} else {
				Toast.makeText(mThis, "请先安装最新版的微信客户端", Toast.LENGTH_LONG)
						.show();
			}

		} else if (types[2].equals(type)) {
			// The QQ and Qzone branches check for no installed app here, and they hand the
			// activity itself, not the application context, to the helper.
			EpetTencentApi.getInstance(mThis.getApplicationContext()).shareWebToQQ(mThis,
					share_to_title, share_to_content, share_to_target_url, 
					share_to_imageview_url);

		} else if (types[3].equals(type)) {
			EpetTencentApi.getInstance(mThis.getApplicationContext()).shareWebToQzone(mThis,
					share_to_title, share_to_content, share_to_target_url, 
					share_to_imageview_url);
		} else if (types[4].equals(type)) {
			if (SinaUtil.getInstance(mThis).getiWeiboShareAPI().isWeiboAppInstalled()) {
				SinaUtil.getInstance(mThis).shareWebToSinaWeibo(mThis, share_to_title,
						 share_to_content, share_to_target_url, 
						 share_to_imageview_url);
			} else {
				Toast.makeText(mThis, "请先安装最新版的新浪微博客户端", Toast.LENGTH_LONG)
						.show();
			}
		}else if(types[5].equals(type)){
			// "copy" copies the target URL after the init methods have removed any "&fw=2".
			copyTextToSystem(mThis, share_to_target_url, "成功复制到粘贴板中");
		}else if(types[6].equals(type)){
			copyTextToSystem(mThis, share_to_target_password, "生成口令成功");
		}else if(types[7].equals(type)){
			// "poster" only hands saving to the listener; with a null listener it does nothing.
			if(ol!=null){
				ol.savePoster();
			}
		}
		// The dialog stays open after "poster" so the listener can finish saving; every other
		// type, including unknown ones, closes it here.
		if(ol!=null&&!types[7].equals(type)){
			ol.dismissDialog();
		}
	}

	public String getShareToTargetUrl() {
		return share_to_target_url;
	}

	/**
	 * Sharing is allowed only while a title is present; a null title from initShareData makes this
	 * false.
	 */
	public boolean isCanShareto() {
		return !TextUtils.isEmpty(share_to_title);
	}

	public void setShareUtilsListener(ShareUtilsListener shareUtilsListener) {
		this.shareUtilsListener = shareUtilsListener;
	}

	/**
	 * 设置全部都可以分享
	 */
	public void setShareToAll(boolean isChecked){
		// Builds six entries, weixin, weixin_ring, qq, qzone, sina and then copy, all with the
		// same checked flag; password and poster are never added here.
		shareTypes.clear();
		for (int i=0;i<total_size;i++) {
				shareTypes.add(new EntityShareType(types[i], isChecked));
		}
		// 增加复制链接分享
		shareTypes.add(new EntityShareType(types[5],isChecked));
	}

	/**配置可以分享的来源(N个)
	 * @param shareToTypes
	 * @param isChecked
	 */
	public void setShareToSome(String[] shareToTypes,boolean isChecked){
		// Replaces the current list; a null or empty array leaves it empty, and empty strings are
		// skipped.
		shareTypes.clear();
		if (shareToTypes != null && shareToTypes.length > 0) {
			for (int i=0;i<shareToTypes.length;i++) {
				if(!TextUtils.isEmpty(shareToTypes[i])){
					// When a listener is set, it supplies the entity for each type string and the
					// isChecked argument is ignored; whatever it returns is added as is.
					if (shareUtilsListener != null) {
						shareTypes.add(shareUtilsListener.getEntityShareType(shareToTypes[i]));
					} else {
						shareTypes.add(new EntityShareType(shareToTypes[i], isChecked));
					}
					
				}
			}
		}
	}

	// 列表为空时返回0，否则返回列表大小
	public int getSize() {
		// Gives the same value as shareTypes.size(), which is already 0 for an empty list.
		int count = 0;
		if (isHasInfos()) {
			count = shareTypes.size();
		}
		return count;
	}

	// 判断是否是空对象
	public boolean isHasInfos() {
		return !shareTypes.isEmpty();
	}

	// 从分享对象中初始化数据;
	public void initPartnerShareData(EPartnerShare shareData,String share_to_target_password) {
		// 初始化共享信息
		if (shareData != null) {
			// With a null shareData the previous payload and share_to_types stay, so the list
			// below is rebuilt from the earlier types string.
			share_to_types = shareData.getTypes();
			this.share_to_title = shareData.getTitle();
			this.share_to_content = shareData.getContent();
			this.share_to_target_url = shareData.getUrl();
			this.share_to_imageview_url = shareData.getImage();
			this.share_to_params = shareData.getParams();
			this.share_to_target_password=share_to_target_password;
			// replace drops every "&fw=2", so "a?id=3&fw=2" becomes "a?id=3".
			if (!TextUtils.isEmpty(this.share_to_target_url)) {
				this.share_to_target_url = this.share_to_target_url.replace("&fw=2","");
			}
		}
		// An empty types string gives the checked default set of six; otherwise only the listed
		// types are shown.
		if (TextUtils.isEmpty(share_to_types)) {
			setShareToAll(true);
		}else {
			// 配置有需要展示的分享类型
			String[] shareToTypes = formatArrayByString(share_to_types, ',');
			if (shareToTypes != null) {
				setShareToSome(shareToTypes, true);
				// 增加复制链接分享
				if (shareToTypes.length>1){
					// Extras are added only when the split gave more than one piece: "weixin,qq"
					// yields weixin, qq, copy, password, poster, while "weixin" alone yields just
					// weixin. The count uses the raw split length, so empty pieces count too.
					shareTypes.add(new EntityShareType("copy",true));
					//增加复制口令分享
					shareTypes.add(new EntityShareType("password",true));
					// 增加保存海报的分享
					shareTypes.add(new EntityShareType("poster",true));
				}
			}
		}
	}

	// 从intent中取出分享数据
	public void initShareData(Intent intent) {
		// 初始化共享信息
		if (intent != null) {
			// Missing extras come back as null and overwrite the constructor defaults; only
			// content gets a fallback text.
			share_to_types = intent.getStringExtra("share_to_types");
			this.share_to_title = intent.getStringExtra("share_to_title");
			this.share_to_content = intent.getStringExtra("share_to_content");
			this.share_to_target_url = intent.getStringExtra("share_to_target_url");
			this.share_to_imageview_url=intent.getStringExtra("share_to_imageview_url");
			this.share_to_params = intent.getStringExtra("share_to_params");
			if(TextUtils.isEmpty(this.share_to_content)) {
				this.share_to_content = "品质养宠·尽在萌宠屋";
			}
			if (!TextUtils.isEmpty(this.share_to_target_url)) {
				this.share_to_target_url = this.share_to_target_url.replace("&fw=2", "");
			}
		}
		// Intent-based setup marks every entry unchecked, and its default set has no password or
		// poster entries.
		if(TextUtils.isEmpty(share_to_types)){
			// 默认全部展示
			setShareToAll(false);
		}else{
			// 配置有需要展示的分享类型
			String[] shareToTypes=formatArrayByString(share_to_types,',');
			if(shareToTypes!=null){
				setShareToSome(shareToTypes, false);
				// 增加复制链接分享
				if(shareToTypes.length>1){
					// Only copy is appended here, and again only when the split gave more than one
					// piece.
					shareTypes.add(new EntityShareType("copy",false));
				}
			}
		}
	}

	// 分享到指定的地址
	public void onItemClick(Activity mThis,int position,OnPartnerShareSavePosterListener ol) {
		// Out-of-range positions and an empty list are ignored, so no share is attempted and
		// isCurrentShareTo stays unchanged.
		if (isHasInfos() && position >= 0 && position < shareTypes.size()) {
			shareToByType(mThis,shareTypes.get(position).getType(),ol);
		}
	}

	// 已经分享过且只有一种分享方式时关闭窗口
	public boolean isShouldCloseWindow() {
		// True only after a share attempt when exactly one target is listed, for example types
		// "qq" from initShareData.
		return isCurrentShareTo&&getSize()==1;
	}

	public List<EntityShareType> getShareTypes() {
		// Returns the live list, not a copy, so an adapter holding it sees later rebuilds by the
		// init methods.
		return shareTypes;
	}

	/**
	 * @param share_to_poster_Bitmap the share_to_poster_Bitmap to set
	 */
	public void setPosterBitmap(Bitmap share_to_poster_Bitmap) {
		this.share_to_poster_Bitmap = share_to_poster_Bitmap;
	}

	/**获取分享海报的是否有保存的图片
	 * @return
	 */
	public boolean hasPosterBitmap(){
		// Reports only whether a bitmap was set; setPosterBitmap(null) clears it.
		return share_to_poster_Bitmap!=null?true:false;
	}
}
