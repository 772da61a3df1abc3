/*
 * Opens the GalleryFinal picker or camera with a config built for each call. Every entry point
 * goes through initFunctionConfig, which builds the FunctionConfig, re-initialises GalleryFinal
 * globally with a dark theme, no animation and a DCIM photo folder, and returns the config for the
 * open call that follows. The single-gallery overload with enableCrop and both camera methods
 * first show a consent dialog and open only on its right button. The other overloads open at once.
 * Gallery calls use request code 1001 and camera calls use 1002.
 */
package com.allavio.android.app.manager;

import android.content.Context;
import android.os.Environment;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.allavio.android.app.base.imageloader.XUtilsImageLoader;
import com.allavio.android.app.listenner.gallery.OnGalleryHanlderResultCallback;
import com.widget.library.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * GalleyFinal初始化管理器
 *
 *
 */
public class GalleryManager {

//	图库请求
	private  static final int REQUEST_CODE_GALLERY = 1001;
	//	摄像机请求
	private  static final int REQUEST_CODE_CAMARE = 1002;

	/**
	 * This is the multi-select cap when the caller passes a count of 0 or uses the overload
	 * without a count.
	 */
	private static final int MUTI_PIC_SIZE = 9;
	private static final int SINGLE_PIC_SIZE = 1;

	/**
	 * 初始化配置信息
	 * @param context
	 * @param count 指定请求图片的最大数量
	 * @param videoCount 指定请求视频的最大数量
	 * @param enableCrop 是否开启裁剪功能
	 * @return Config
	 */
    private static FunctionConfig initFunctionConfig(Context context, int count, int videoCount, boolean enableCrop, ArrayList<PhotoInfo> selectPhotoList) {
		FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();
		//initImageLoader
		XUtilsImageLoader imageLoader = new XUtilsImageLoader();
		// Only a count above 1 turns on multi-select, preview and preselection; with a count of 1
		// any passed selection is not applied.
		if (count > 1) {
			functionBuilder.setMutiSelectMaxSize(count);
			functionBuilder.setEnablePreview(true);
			if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
				functionBuilder.setSelected((Collection) selectPhotoList);
			}
		}
		// The video limit is capped by the picture count and written back into count. Count 9 with
		// videoCount 3 gives 3, and count 9 with videoCount 12 gives 9. The picture limit was
		// already set above, so it stays as it was.
		if(videoCount>0){
			count = videoCount<=count?videoCount:count;
			functionBuilder.setVideoNumber(count);
		}
		functionBuilder.setEnableCamera(true);
		functionBuilder.setEnableRotate(true);
		functionBuilder.setEnableCrop(enableCrop);
		FunctionConfig functionConfig = functionBuilder
				.build();
		// The camera saves its photos into DCIM/epet under external storage.
		File dir = new File(android.os.Environment.getExternalStorageDirectory(), "/DCIM/epet/");
		ThemeConfig themeConfig = ThemeConfig.DARK;
		CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, themeConfig)
				.setFunctionConfig(functionConfig)
				.setTakePhotoFolder(dir)
				.setPauseOnScrollListener(null)
				.setNoAnimcation(true)
				.build();
		// Each call replaces the global GalleryFinal setup, so the latest caller's image loader,
		// theme and folder apply.
		GalleryFinal.init(coreConfig);
		return functionConfig;
	}
	public static void singleGallery(Context context, ArrayList<PhotoInfo> selectPhotoList,boolean enableCrop, OnGalleryHanlderResultCallback onHanlderResultCallback) {
		ConfirmDialog myDialog = new ConfirmDialog(context, "\u8be5\u529f\u80fd\u9700\u7533\u8bf7\u5b58\u50a8\u548c\u76f8\u518c\u6743\u9650\uff0c\u62d2\u7edd\u4e0d\u5f71\u54cd\u5176\u4ed6\u529f\u80fd");
		// The left button does nothing, so declining leaves the picker closed and the result
		// callback never fires.
		myDialog.setLeftClickListener((dialog, view) -> {
			// 拒绝时不做处理
		});
		myDialog.setRightClickListener((dialog, view) -> {
			FunctionConfig functionConfig = initFunctionConfig(context, SINGLE_PIC_SIZE, 0, enableCrop, selectPhotoList);
			GalleryFinal.openGallerySingle(1001, functionConfig, onHanlderResultCallback);
		});
		myDialog.show();
	}
	public static void mutiGallery(Context context, int count, int videoCount, ArrayList<PhotoInfo> selectPhotoList, OnGalleryHanlderResultCallback onHanlderResultCallback) {
		// A zero count falls back to 9 and any other value is used as it is. A count of 1 skips
		// the multi-select setup, although openGalleryMuti is still called.
		int choiseCount = MUTI_PIC_SIZE;
		if (count != 0) {
			choiseCount = count;
		}
		FunctionConfig functionConfig = initFunctionConfig(context, choiseCount, videoCount, false, selectPhotoList);
		GalleryFinal.openGalleryMuti(1001, functionConfig, onHanlderResultCallback);
	}
	public static void singleGallery(Context context, ArrayList<PhotoInfo> selectPhotoList,OnGalleryHanlderResultCallback onHanlderResultCallback) {
		// Unlike the crop overload, this opens at once with no dialog and with cropping off.
		FunctionConfig functionConfig = initFunctionConfig(context, 1, 0, false, selectPhotoList);
		GalleryFinal.openGallerySingle(1001, functionConfig, onHanlderResultCallback);
	}
	public static void mutiGallery(Context context, ArrayList<PhotoInfo> selectPhotoList, int videoSize, OnGalleryHanlderResultCallback onHanlderResultCallback) {
		// Allows 9 pictures; initFunctionConfig caps videoSize to 9.
		FunctionConfig functionConfig = initFunctionConfig(context, MUTI_PIC_SIZE, videoSize, false, selectPhotoList);
		GalleryFinal.openGalleryMuti(1001, functionConfig, onHanlderResultCallback);
	}
	/**
	 *摄像机请求
	 */
	public static void openCamera(final Context context, OnGalleryHanlderResultCallback onHanlderResultCallback) {
		ConfirmDialog myDialog = new ConfirmDialog(context, "\u8be5\u529f\u80fd\u9700\u7533\u8bf7\u76f8\u673a\uff0c\u5b58\u50a8\u6216\u8005\u76f8\u518c\u6743\u9650\uff0c\u62d2\u7edd\u4e0d\u5f71\u54cd\u5176\u4ed6\u529f\u80fd");
		myDialog.setLeftClickListener((dialog, view) -> {
			// 拒绝时不做处理
		});
		myDialog.setRightClickListener((dialog, view) -> {
			// The camera gets no preselection and cropping stays off.
			FunctionConfig functionConfig = initFunctionConfig(context, 1, 0, false, null);
			GalleryFinal.openCamera(1002, functionConfig, onHanlderResultCallback);
		});
		myDialog.show();
	}
	public static void openCamera(final Context context, boolean enableCrop, OnGalleryHanlderResultCallback onHanlderResultCallback) {
		ConfirmDialog myDialog = new ConfirmDialog(context, "\u8be5\u529f\u80fd\u9700\u7533\u8bf7\u76f8\u673a\uff0c\u5b58\u50a8\u6216\u8005\u76f8\u518c\u6743\u9650\uff0c\u62d2\u7edd\u4e0d\u5f71\u54cd\u5176\u4ed6\u529f\u80fd");
		myDialog.setLeftClickListener((dialog, view) -> {
			// 拒绝时不做处理
		});
		myDialog.setRightClickListener((dialog, view) -> {
			// Same as the overload above, except that cropping follows enableCrop.
			FunctionConfig functionConfig = initFunctionConfig(context, 1, 0, enableCrop, null);
			GalleryFinal.openCamera(1002, functionConfig, onHanlderResultCallback);
		});
		myDialog.show();
	}
}
