/*
 * Shows a fixed web page keyed by the main pet id and keeps it in step with app events. The base
 * address is picked from three constants by switch flags, and each httpLoadUrl call here appends
 * AppPrefs' main pet id to it. The fragment stays on the event bus from onCreate to onDestroy, so
 * it can reload on type change, login, refresh and double-click events. In onActivityResult it
 * answers the web view's file chooser with the picked URIs.
 */
package com.allavio.android.app.fragment.web;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.allavio.android.app.api.childui.BaseWebFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.EpetTypeChangeEvent;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.webview.MyWebView;
import com.pay.library.R;
import com.squareup.otto.Subscribe;

import app.config.SwitchConfig;

import java.io.File;

import listener.OnWebViewListener;

import app.util.AppPrefs;
import app.util.LogUtils2;

import app.device.NetworkUtils;

import event.DoubleClickEvent;
import event.RefreshOpgcEvent;

public class OPGCFragmentWebView extends BaseWebFragment implements OnWebViewListener {
    public boolean isVisible;
    protected String url;
    private FrameLayout root;

    @Override
    public void initViews() {
        super.initViews();
        setTitle("小萌书wap页");
        setAcTitle("小萌书wap页");
        root = contentView.findViewById(R.id.root);
        myWebView = ((MyWebView) contentView.findViewById(R.id.swipe_target));
        myWebView.setOnWebViewListener(this);
        myWebView.getSettings().setDisplayZoomControls(false);
        // The later checks win, so with both flags set the promo address is used. The string ends
        // with an empty pet_id value that is filled in at load time.
        url = "https://wap.shop.example/app/opgc/main_new?pet_id=";
        if (SwitchConfig.getInstance().isSellerAllowed()) {
            url = "http://wap.dev.shop.example/app/opgc/main_new?pet_id=";
        }
        if (SwitchConfig.getInstance().isPromoAllowed()) {
            url = "http://release.wap.shop.example/app/opgc/main_new?pet_id=";
        }
        //启动网络加载地址
        httpLoadUrl(url+ AppPrefs.getInstance().getMainPetId());
    }

    /**
     * Loads again only while the page has not finished. The null check means a call made before
     * onCreateView has built the web view does nothing.
     */
    public void loadUrl() {
        LogUtils2.logInfo("----------shop0--------" + url);
        if (myWebView != null) {
            if (!myWebView.isPageFinished()) {
                httpLoadUrl(url+ AppPrefs.getInstance().getMainPetId());
            }

        }
    }

    @Override
    public void finish() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_opgc_webview, null, true);

            initViews();
        }

        // contentView is kept across view recreation, so it is first detached from its previous
        // parent. A view still attached elsewhere cannot be added to the new container.
        ViewGroup parent = ((ViewGroup) contentView.getParent());
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onRefresh() {
        httpLoadUrl(url+ AppPrefs.getInstance().getMainPetId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void epetTypeSwitch(EpetTypeChangeEvent event) {
        // Only a hidden fragment reloads on this event; a visible one keeps its page.
        if (isHidden()) {
            if (myWebView != null) {
                httpLoadUrl(url+ AppPrefs.getInstance().getMainPetId());
            }
        }
    }

    @Subscribe
    public void loginRefresh(LoginStateEvent event) {
        if (myWebView != null) {
            myWebView.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // root is shown only when a network is available and is made invisible otherwise.
        // onHiddenChanged repeats this check when the fragment becomes visible.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                root.setVisibility(View.VISIBLE);
            } else {
                root.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a file-chooser result for the web view. If neither upload
        // callback is pending, there is nothing to answer, so the method returns early.
        if (requestCode == 1) {
            if (null == myWebView.mUploadMessage && myWebView.mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = null;

            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }

            // If the picker returned nothing but the web view's prepared camera file now exists,
            // that file's URI is used. It is wrapped in an intent so the array path below can read
            // it as data.
            if (result == null && myWebView.mCameraFilePath != null) {
                File cameraFile = new File(myWebView.mCameraFilePath);

                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    data = new Intent(Intent.ACTION_VIEW, result);
                }

            }
            // The array callback takes precedence. Each callback is set to null after it answers,
            // so a stale one is not reused by the next chooser request.
            if (myWebView.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (myWebView.mUploadMessage != null) {
                myWebView.mUploadMessage.onReceiveValue(result);
                myWebView.mUploadMessage = null;
            }
        }
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            myWebView.reload();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || myWebView.mUploadCallbackAboveL == null) {
            return;
        }
        // results stays null unless the result is OK and carries an intent, and null is still
        // delivered so the pending chooser gets an answer. A data string replaces any ClipData
        // list.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        myWebView.mUploadCallbackAboveL.onReceiveValue(results);
        myWebView.mUploadCallbackAboveL = null;
        ImagePicker.getInstance().dismiss();
        return;
    }

    @Subscribe
    public void onRefresh(RefreshOpgcEvent event) {
        if (event != null) {
            onRefresh();
        }
    }

    @Subscribe
    public void onReciveMaindexMenuDouble(DoubleClickEvent event) {
        if (event != null) {
            if (event.type == 4) {
                // Double-click type 4 rebuilds the base address with the same flag order as
                // initViews. This discards any url set through setUrl or loadUrl(String).
                url = "https://wap.shop.example/app/opgc/main_new?pet_id=";
                if (SwitchConfig.getInstance().isSellerAllowed()) {
                    url = "http://wap.dev.shop.example/app/opgc/main_new?pet_id=";
                }
                if (SwitchConfig.getInstance().isPromoAllowed()) {
                    url = "http://release.wap.shop.example/app/opgc/main_new?pet_id=";
                }
                httpLoadUrl(url+ AppPrefs.getInstance().getMainPetId());
            }

        }
    }

    /**
     * Stores the address, then defers to loadUrl(), which appends the main pet id and loads only
     * if the current page is unfinished.
     */
    public void loadUrl(String url) {
        this.url = url;
        loadUrl();
    }

    public void goTop() {
        // Animates the web view's scrollY from its current value to 0 over 300 ms with ease-in-out
        // timing.
        ObjectAnimator anim = ObjectAnimator.ofInt(myWebView, "scrollY", myWebView.getScrollY(), 0) ;
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(300).start();
    }
}
