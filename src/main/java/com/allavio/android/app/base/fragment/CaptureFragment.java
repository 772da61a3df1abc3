/*
 * Scans QR codes from the camera or from one picked image. onCreateView inflates the layout, and
 * initViews finds the views and builds a CaptureHelper. The lifecycle methods then forward create,
 * resume, pause and destroy to that helper. Camera results go through ScanResultUtils and then to
 * the external callback. A tap on the photo button opens a single-image gallery, decodes the
 * chosen image on a background thread, and posts the text to the callback on the main thread
 * without using ScanResultUtils.
 */
package com.allavio.android.app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.allavio.android.app.base.imageloader.XUtilsImageLoader;
import com.widget.library.R;
import com.widget.library.qrcode.CaptureHelper;
import com.widget.library.qrcode.OnCaptureCallback;
import com.widget.library.qrcode.ViewFinderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import scan.QrCodeParser;
import scan.ScanResultUtils;

/**
 * 二维码扫描页面
 */
public class CaptureFragment extends Fragment implements OnCaptureCallback, View.OnClickListener, GalleryFinal.OnHanlderResultCallback {

    private View rootView, photoButton;
    private SurfaceView surfaceView;
    private ViewFinderView viewFinderView;
    /**
     * Created in initViews, so every lifecycle forward relies on onCreateView having run first.
     */
    private CaptureHelper captureHandler;
    /**
     * Held only in the field and not in the arguments bundle; each path that uses it checks it for
     * null first.
     */
    private OnCaptureCallback resultCallback;

    /**
     * Builds a gallery config from the limit, camera, rotate and crop settings. It also installs a
     * global GalleryFinal config whose take-photo folder is DCIM/epet under external storage.
     */
    private static FunctionConfig initGallery(Context context, int maxSize, boolean isCrop, ArrayList<PhotoInfo> listInfo) {
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        XUtilsImageLoader imageLoader = new XUtilsImageLoader();
        functionConfigBuilder.setMutiSelectMaxSize(maxSize);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setEnableCrop(isCrop);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File photoFile = new File(externalStorageDirectory, "/DCIM/epet/");
        CoreConfig config = new CoreConfig.Builder(context, imageLoader, ThemeConfig.DARK)
                .setFunctionConfig(functionConfig).setTakePhotoFolder(photoFile)
                .setPauseOnScrollListener(null)
                .setNoAnimcation(true)
                .build();
        // Runs on every tap, so the global gallery setup is rebuilt each time, before
        // openGallerySingle receives the returned config.
        GalleryFinal.init(config);
        return functionConfig;
    }

    /**
     * The bundle is empty; the only input is the callback, which is set directly on the instance.
     */
    public static CaptureFragment newInstance(OnCaptureCallback callback) {
        Bundle args = new Bundle();
        CaptureFragment fragment = new CaptureFragment();
        fragment.setArguments(args);
        fragment.setResultCallback(callback);
        return fragment;
    }

    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    public int getViewFinderViewId() {
        return R.id.viewFinderView;
    }

    public void initScanner() {
        // photoButton is passed as the field holds it; surfaceView and viewFinderView must already
        // be looked up, which is why this runs at the end of initViews.
        captureHandler = new CaptureHelper(this, surfaceView, viewFinderView, photoButton);
        captureHandler.setEnabled(true);
        captureHandler.setOnCaptureCallback(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so captureHandler exists by this point.
        captureHandler.onCreate();
    }

    @Override
    public void onClick(View v) {
        // Request code 1001, one image at most, with cropping off.
        GalleryFinal.openGallerySingle(1001, initGallery(getContext(), 1, false, null), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always true here; an override returning false must set rootView another way, because
        // initViews reads it straight away.
        if (shouldInflateLayout(getLayoutId()))
            rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHandler.onDestroy();
    }

    /**
     * Failures are ignored, and the callback is not invoked.
     */
    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList, final List<PhotoInfo> enterPhotoList) {
        // Nothing is decoded when the list is null or empty; only the first entry is used.
        if (enterPhotoList == null || enterPhotoList.size() <= 0) {
            return;
        }
        // 在后台线程中解析所选图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                PhotoInfo photoInfo = enterPhotoList.get(0);
                // Image decoding runs off the main thread so the UI does not block.
                final String text = QrCodeParser.parseImage(photoInfo.getPhotoPath());
                // Posts to the main looper so the callback always runs on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != resultCallback) {
                            resultCallback.onResultCallback(text);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHandler.onPause();
    }

    @Override
    public boolean onResultCallback(String text) {
        // Camera results are handled here before being forwarded; gallery results skip this step.
        ScanResultUtils.handleResult(text);
        if (null != resultCallback) {
            resultCallback.onResultCallback(text);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHandler.onResume();
    }

    public void initViews() {
        surfaceView = (SurfaceView) rootView.findViewById(getSurfaceViewId());
        int viewFinderViewId = getViewFinderViewId();
        // An id of 0 leaves viewFinderView null, so a subclass can omit the finder view.
        if (viewFinderViewId != 0) {
            viewFinderView = (ViewFinderView) rootView.findViewById(viewFinderViewId);
        }
        // The layout must contain R.id.photo, or the call fails on a null view.
        rootView.findViewById(R.id.photo).setOnClickListener(this);
        initScanner();
    }

    public void setResultCallback(OnCaptureCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public boolean shouldInflateLayout(@LayoutRes int layoutResId) {
        return true;
    }

}
