/*
 * Plays one video, whose id comes from the "param" extra, and shows its goods and recommended
 * videos below it in a two-column grid. onCreate sets up the views, then setRefresh sends the
 * detail request. ResultSucceed parses the reply into entityVideoDetail, sets up the player, and
 * adds up to two section entries to mData: goods as type 0 and recommendations as type 1. On
 * Wi-Fi, playback starts by itself; otherwise a mobile-data warning with a restart control
 * appears. All players are released on pause and on destroy.
 */
package com.allavio.android.app.activity.index.wetgradevideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allavio.android.app.adapter.index.wetgradevideo.VideoDetailAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.video.EntityVideo;
import com.allavio.android.app.entity.video.EntityVideoDetail;
import com.allavio.android.app.entity.video.EntityVideoGoods;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import app.jump.TargetNavigator;

import app.device.NetworkUtils;

import org.json.JSONObject;

import app.util.ViewUtils2;

@Route(path = "chao_video")
public class WetGradeVideoDetailActivity extends BaseActivity {
    private ImageView mBackBtn;
    private ImageView mShareBtn;
    private MyRecyclerView mRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private JCVideoPlayerStandard videoplayer;
    private LinearLayout restart_layout;
    private TextView restart;
    private TextView video_warning;

    private VideoDetailAdapter mAdapter;

    /**
     * One instance filled in place by FormatByJSON; the adapter and the span lookup both read its
     * getList().
     */
    private EntityVideoDetail entityVideoDetail = new EntityVideoDetail();

    /**
     * Section entries added after each reply; sharedAppViewScreen runs only when this holds at
     * least one.
     */
    private ArrayList<EntityBasicTemplete> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wetgrade_video_detail);
        initViews();
        setRefresh(false);
    }

    private void initData() {
        // The video id from the "param" extra is sent under request code 0.
        String vid = getIntent().getStringExtra("param");
        XHttpUtils xHttpUtils = new XHttpUtils(0, this, this);
        xHttpUtils.addPara("vid", vid);
        xHttpUtils.send("/article/Video.html?do=getVideo");
    }

    @Override
    public void ResultFailed(int RequestCode, String ErrorCode, Object... param) {
        super.ResultFailed(RequestCode, ErrorCode, param);
    }

    @Override
    public void ResultFinal(int RequestCode, Object... param) {
        super.ResultFinal(RequestCode, param);
    }

    @Override
    public void ResultSucceed(JSONObject Json, int RequestCode, Object... param) {
        super.ResultSucceed(Json, RequestCode, param);
        // Fills the existing entityVideoDetail instead of making a new one.
        entityVideoDetail.FormatByJSON(Json);
        setEpetPageTagKey(Json);
        if(entityVideoDetail != null) {
              startVideo();
              ArrayList<EntityVideoGoods> arrayList = entityVideoDetail.getGoods();
              if(arrayList != null && !arrayList.isEmpty()) {
                    // This local shadows the field and holds only the goods list, as item type 0.
                    EntityVideoDetail entityVideoDetail = new EntityVideoDetail();
                    entityVideoDetail.setGoods(arrayList);
                    entityVideoDetail.setItemType(0);
                    mData.add(entityVideoDetail);
              }

            ArrayList<EntityVideo> arrayList1 = entityVideoDetail.getRecommend();
            if(arrayList1 != null && !arrayList1.isEmpty()) {
                EntityVideoDetail entityVideoDetail = new EntityVideoDetail();
                // this. reads the field, because the local entityVideoDetail shadows it here.
                entityVideoDetail.setRecommend(this.entityVideoDetail.getRecommend());
                entityVideoDetail.setRecommend_style(this.entityVideoDetail.getRecommend_style());
                entityVideoDetail.setItemType(1);
                mData.add(entityVideoDetail);
            }
               mAdapter.notifyDataSetChanged();
        }
          // Reports the screen view only when a goods or recommendation section was added.
          sharedAppViewScreen();
    }

    private void startVideo() {
        // The back button is shown even when the reply has no video.
        mBackBtn.setVisibility(View.VISIBLE);
        EntityVideo video = entityVideoDetail.getVideo();
        // With no video there is no player setup and no network check.
        if(video==null){
            return;
        }

        if(!TextUtils.isEmpty(video.getLink())){
            videoplayer.setUp(video.getLink(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        }

        // The same video_size ratio sizes both the player and the restart overlay.
        if(!TextUtils.isEmpty(video.getVideo_size())){
            ViewUtils2.setSizeByRatio(videoplayer, video.getVideo_size(), true);
            ViewUtils2.setSizeByRatio(restart_layout, video.getVideo_size(), true);
        }

        videoIsPlayByNetState();
    }
    private void videoIsPlayByNetState() {

        // On mobile data the start button is hidden and the restart overlay shows the size in the
        // warning, e.g. a size of "12" gives 12M. getVideo() is non-null here because startVideo
        // returned earlier otherwise.
        if (!NetworkUtils.isWifi()) {
            //如果是在手机流量下的状态下
            video_warning.setText(String.format("播放将使用" + entityVideoDetail.getVideo().getVideo_size() + "M手机流量"));
            videoplayer.startButton.setVisibility(View.GONE);
            restart_layout.setVisibility(View.VISIBLE);
        } else {
            // On Wi-Fi, a click on the start button is simulated so the video plays at once.
            videoplayer.startButton.performClick();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new VideoDetailAdapter(entityVideoDetail.getList());
        mRecyclerView = (MyRecyclerView) findViewById(R.id.list);
        mBackBtn = (ImageView) findViewById(R.id.back_button);
        mShareBtn = (ImageView) findViewById(com.allavio.android.opgc.R.id.share_btn);
        restart = (TextView) findViewById(R.id.restart);
        video_warning = (TextView) findViewById(R.id.video_warning);
        videoplayer = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
        restart_layout = (LinearLayout) findViewById(R.id.restart_layout);
        mBackBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        restart.setOnClickListener(this);
        restart_layout.setOnClickListener(this);
        // Two columns: items of type 1 take one column, so two fit in a row, and everything else
        // spans both.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置纵向
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
              ArrayList<BasicEntity> basicEntities = entityVideoDetail.getList();
              // Positions outside the list also take the full width, e.g. position 5 in a list of
              // 3 returns 2.
              if(basicEntities.size() > 0 && position < basicEntities.size()) {
                  BasicEntity bas = basicEntities.get(position);
                  if(bas.getItemType() == 1) {
                      return 1;
                  }
              }
              return 2;
          }
      });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }
    @Override
    public void sharedAppViewScreen() {
        // Skips the screen-view report until at least one section exists.
        if(mData != null && mData.size() > 0) {
            super.sharedAppViewScreen();
        }
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // restart plays the video over mobile data, back closes the screen, and share opens the
        // video's share target only when a video has loaded.
        if (id == R.id.restart) {
            reStartVideo();
        } else if (id == R.id.back_button) {
            finish();
        } else if (id == com.allavio.android.opgc.R.id.share_btn) {
            if (entityVideoDetail.getVideo() != null) {
                TargetNavigator.getInstance().handleTargetJson(this, entityVideoDetail.getVideo().getShare_target());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the warning overlay, shows the start button again and clicks it, so the user's tap
     * lets playback begin on mobile data.
     */
    private void reStartVideo() {
        restart_layout.setVisibility(View.GONE);
        videoplayer.startButton.setVisibility(View.VISIBLE);
        videoplayer.startButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players again on destroy, as well as on pause.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setRefresh(boolean isLoading) {
        super.setRefresh(isLoading);
        // Every refresh fetches the video again; the flag only reaches the base class.
        initData();
    }
}
