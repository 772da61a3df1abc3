/*
 * Plays one video, named by the "video_path" intent extra, with a media controller and a back icon
 * that fades. Playback starts once the player reports it is prepared, and restarts on completion
 * so the video loops. On error a toast is shown; both the prepared and the error callbacks call
 * Cancel(). Lifting a finger shows the back icon at once and schedules it to fade out. The icon's
 * top margin is recomputed from the status bar height when the orientation changes.
 */
package com.allavio.android.home.independent;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.R;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route(path = "video_play")
public class HomeVideoSinglePage extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "HomeVideoSinglePage";
    private VideoView homeVideoSinglePage;
    private ImageView homeImageSinglePageBack;
    private FrameLayout homeVideoSingleMain;
    /**
     * Delay in ms before the back icon starts to fade out.
     */
    private int animateDelay = 3500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_single_page);
        initView();
    }

    private void initView() {
        homeVideoSinglePage = findViewById(R.id.home_video_single_page);
        homeImageSinglePageBack = findViewById(R.id.home_image_single_page_back);
        homeVideoSingleMain = findViewById(R.id.home_video_single_main);

        Intent intent = getIntent();
        // Without an intent there is nothing to play, so the activity closes.
        if (intent == null) {
            finish();
            return;
        }
        String videoPath = intent.getStringExtra("video_path");
        // An empty path only shows a toast. The activity stays open with no controller, listeners
        // or back-click handler.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.Toast("视频地址无效");
            return;
        }
        changeState();
        dynamicAdjustmentHeight();
        homeImageSinglePageBack.setOnClickListener(this);
        Uri uri = Uri.parse(videoPath);
        homeVideoSinglePage.setMediaController(new MediaController(this));
        homeVideoSinglePage.setVideoURI(uri);
        homeVideoSinglePage.requestFocus();
        // showLoading is paired with the Cancel() calls in onPrepared and onError.
        showLoading("");
        homeVideoSinglePage.setOnPreparedListener(this);
        homeVideoSinglePage.setOnCompletionListener(this);
        homeVideoSinglePage.setOnErrorListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_image_single_page_back) {
            onBackPressed();
        }
        // Every click is passed to the analytics tracker, not only clicks on the back icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public int getStatusBarHeight() {
        Resources resources = this.getResources();
        //获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name. If it is missing the id is 0, and
        // getDimensionPixelSize throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When this callback runs the activity was not recreated, so the margin must be recomputed
        // for the new orientation.
        dynamicAdjustmentHeight();
    }

    public void dynamicAdjustmentHeight() {
        // Guards calls that arrive before initView has found the view.
        if (homeImageSinglePageBack == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) homeImageSinglePageBack.getLayoutParams();
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        // In landscape the margin equals the status bar height, and portrait adds 20dp more. Any
        // other orientation keeps the current margin.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            lp.topMargin = getStatusBarHeight();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            lp.topMargin = getStatusBarHeight() + DensityUtil.dpToPx(this, 20f);
        }
        homeImageSinglePageBack.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        // The player is halted and its listeners removed. The null field then makes the checks in
        // onPrepared and onCompletion skip work if they still run.
        homeVideoSinglePage.stopPlayback();
        homeVideoSinglePage.suspend();
        homeVideoSinglePage.setOnCompletionListener(null);
        homeVideoSinglePage.setOnPreparedListener(null);
        homeVideoSinglePage.setOnErrorListener(null);
        homeVideoSinglePage = null;
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean bool = super.onTouchEvent(event);
        // Only lifting a finger shows the icon again, so a drag triggers it once rather than on
        // every move event. The result of super is returned unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            changeState();
        }
        return bool;
    }

    private void changeState() {
        changeAlpha(true);
        hideIcon();
    }

    public void changeAlpha(boolean visible) {
        if (visible) {
            // ViewPropertyAnimator alpha runs from 0 to 1, so 1 is fully
            // visible.
            homeImageSinglePageBack.animate().alpha(1f).setStartDelay(0).start();
        } else {
            // The first fade waits 3500 ms. The next line then lowers the delay, so every later
            // fade waits 2600 ms.
            homeImageSinglePageBack.animate().alpha(0).setStartDelay(animateDelay).start();
            animateDelay = 2600;
        }
    }

    public void hideIcon() {
        // new Handler() binds to the calling thread's looper, which is the UI thread here, so the
        // fade-out is queued there 50 ms after the fade-in starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeAlpha(false);
            }
        }, 50);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The null check covers a callback that arrives after onDestroy has cleared the field.
        Cancel();
        if (homeVideoSinglePage != null) {
            homeVideoSinglePage.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting at completion makes the video loop until the user leaves.
        if (homeVideoSinglePage != null) {
            homeVideoSinglePage.requestFocus();
            homeVideoSinglePage.start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Cancel();
        ToastUtil.Toast("视频资源错误");
        // Returning false leaves the error unconsumed, so VideoView goes on with its own error
        // handling.
        return false;
    }
}
