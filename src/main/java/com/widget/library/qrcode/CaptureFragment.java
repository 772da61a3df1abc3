/*
 * Hosts the QR code scanner. It inflates a layout with a camera SurfaceView and an optional
 * viewfinder, builds a CaptureHelper around them, and forwards lifecycle steps to that helper. The
 * helper is created in onCreateView, so onActivityCreated, onResume, onPause and onDestroy depend
 * on the view having been created first. Decoded text comes back through onResultCallback, which
 * hands it to ScanResultUtils and then to an optional listener. A photo button opens the gallery
 * picker with this fragment as its callback.
 */
package com.widget.library.qrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.R;

import java.util.List;

/**
 * 二维码识别
 */
public class CaptureFragment extends Fragment implements OnCaptureCallback, View.OnClickListener, GalleryFinal.OnHanlderResultCallback {

    private View rootView;
    private SurfaceView surfaceView;
    private ViewFinderView viewFinderView;
    private View extraView;
    private CaptureHelper captureHelper;
    private OnCaptureCallback resultListener;


    /**
     * Subclasses can override this and the two id getters to reuse the scanner with a different
     * layout.
     */
    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    public int getViewFinderViewId() {
        return R.id.viewFinderView;
    }

    /**
     * Returning true makes onCreateView inflate the layout from getLayoutId(); an override that
     * returns false leaves rootView unset.
     */
    public boolean shouldInflate(@LayoutRes int layoutId) {
        return true;
    }

    /**
     * 初始化相机帮助类
     */
    public void initCapture() {
        // extraView is never assigned in this class, so the helper receives null for it. The
        // helper is enabled and reports decoded results back to this fragment.
        captureHelper = new CaptureHelper(this, surfaceView, viewFinderView, extraView);
        captureHelper.setEnabled(true);
        captureHelper.setOnCaptureCallback(this);
    }

    public void initViews() {
        surfaceView = rootView.findViewById(getSurfaceViewId());
        int id = getViewFinderViewId();
        // A viewfinder id of 0 means there is no viewfinder, and the field stays null.
        if (id != 0) {
            viewFinderView = rootView.findViewById(id);
        }
        rootView.findViewById(R.id.photo).setOnClickListener(this);
        initCapture();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (shouldInflate(getLayoutId())) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the helper once the host activity exists, using the views found in onCreateView.
        captureHelper.onCreate();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Each tracked lifecycle method calls super first and then reports the event to the
        // analytics tracking helper.
        super.onResume();
        captureHelper.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The fragment itself is registered as the picker's result callback, so the outcome
        // arrives in onHanlderSuccess or onHanlderFailure below.
        GalleryFinal.openGalleryMuti(1001, 1, this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, List<PhotoInfo> photoPathList) {

    }


    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    public boolean onResultCallback(String result) {
        scan.ScanResultUtils.handleResult(result);
        if (resultListener != null) {
            resultListener.onResultCallback(result);
        }
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
