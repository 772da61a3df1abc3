/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching Intent, with an
 * "n/total" label, an optional caption and action button per page, and a save button. onCreate
 * copies the "list" and "browser" extras and sets the layout. initViews then binds the widgets,
 * and setAdapter builds one zoomable page per image before jumping to the "position" extra.
 * onPageSelected keeps the label, caption and button in step with the pager, and tapping a photo
 * backs out of the screen.
 */
package com.allavio.android.app.goods.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.base.adapter.ImageBrowserAdapter;
import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.imageviewer.HackyViewPager;
import com.allavio.android.app.base.widget.imageviewer.ImageZoomAttacher;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.SaveImageTask;
import app.util.ToastUtils;

/**
 * 图片浏览器页面
 */
public class GoodsImgBrowser extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private int mCurrentTotalSize = 0;//总的图片数
    /**
     * 当前显示的图片列表
     */
    private final ArrayList<ImagesEntity> current_photos = new ArrayList<>();

    /**
     * Per-page caption and action data from the "browser" extra, matched to pages by index; it may
     * be null or shorter than the image list, so every read checks bounds.
     */
    private ArrayList<BrowserEntity> browserInfo =  new ArrayList<BrowserEntity>();

    /**
     * One inflated page per image, built by setAdapter; each view's tag holds its
     * ImageZoomAttacher so onPageSelected can refresh its zoom state.
     */
    private final List<View> current_views = new ArrayList<>();
    //当前的位置坐标
    private int mCurrentPosition;
    private final int viewId = R.layout.item_brower_img_layout;
    private TextView txtImageViewerTip;
    private TextView content;
    private TextView button;
    private HackyViewPager hackyViewPager;



    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the screen closes with a fade instead of the default
        // transition.
        overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
    }

    /**
     * Must run after setContentView and before setAdapter, which relies on hackyViewPager being
     * assigned at the end of this method.
     */
    public void initViews(){
        txtImageViewerTip = (TextView)findViewById(R.id.position);
        content = (TextView)findViewById(R.id.content);
        findViewById(R.id.save).setOnClickListener(this);
        button =  (TextView)findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The pager is read only at click time, so looking it up later in initViews is
                // fine; the index check skips pages without a BrowserEntity.
                if(browserInfo != null && hackyViewPager.getCurrentItem() < browserInfo.size()) {
                    browserInfo.get(hackyViewPager.getCurrentItem()).getTarget().Go(view.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The label is 1-based: opening at position 2 of 5 images shows "3/5".
        txtImageViewerTip.setText((mCurrentPosition + 1) + "/" + mCurrentTotalSize);
        // Caption and button start from the first entry, not the starting position, and change
        // only when onPageSelected fires.
        if(browserInfo != null && browserInfo.size() > 0) {
            content.setText(browserInfo.get(0).getContent());
            button.setVisibility(browserInfo.get(0).getTarget() == null?View.GONE:View.VISIBLE);
        }

        hackyViewPager = (HackyViewPager) findViewById(R.id.img_browser_pager);
        hackyViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

            ToastUtils.showShort("保存本地图片");
            // Saves the image on the currently shown page by its URL through SaveImageTask; the
            // toast appears before the task starts.
            new SaveImageTask().execute(current_photos.get(hackyViewPager.getCurrentItem()).getImg_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This local list shadows the field and is copied into it below; a missing or empty list
        // ends the activity before any layout is set.
        final ArrayList<ImagesEntity> current_photos = (ArrayList<ImagesEntity>) intent
                .getSerializableExtra("list");
        browserInfo =  (ArrayList<BrowserEntity>)intent.getSerializableExtra("browser");
        if (current_photos==null||current_photos.isEmpty()) {
            ToastUtils.showShort("查看图片失败");
            finish();
            return;
        }
        this.current_photos.addAll(current_photos);
        mCurrentTotalSize = this.current_photos.size();
        //获取初始化展示的位置
        mCurrentPosition = getIntent().getIntExtra("position", 0);
        setContentView(R.layout.activity_img_brower_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initViews();
        setAdapter(this.current_photos, mCurrentTotalSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        current_photos.clear();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (!this.current_views.isEmpty()) {
            // current_views holds one view per page with its attacher as the tag, so the page
            // position indexes it directly.
            ImageZoomAttacher imageZoomAttacher = (ImageZoomAttacher) this.current_views.get(position).getTag();
            imageZoomAttacher.update();
            txtImageViewerTip.setText((position + 1) + "/" + mCurrentTotalSize);
            // Pages past the end of browserInfo keep the previous caption and button state.
            if(browserInfo != null && position < browserInfo.size()) {
                content.setText(browserInfo.get(position).getContent());
                button.setVisibility(browserInfo.get(position).getTarget() == null?View.GONE:View.VISIBLE);
            }
        }
    }

    /**
     * Tapping an image acts like Back, which by default finishes the activity with the fade set in
     * finish.
     */
    private ImageZoomAttacher.OnPhotoTapListener touchPhoto = new ImageZoomAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
             onBackPressed();
        }
    };



    /**
     * 设置adapter
     *
     * @param imageList
     * @param size
     */
    public void setAdapter(final ArrayList<ImagesEntity> imageList, final int size) {

        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        // Cleared first so that a repeated call rebuilds the pages instead of appending to them.
        current_views.clear();
        //初始化viewpage
        for (int i = 0; i < size; i++) {
            // Every page is inflated and its image requested up front, for indexes 0 to size-1;
            // size must not exceed imageList's length.
            View view = getLayoutInflater().inflate(viewId, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            ImageZoomAttacher zoomAttacher = new ImageZoomAttacher(imageView);
            GlideImageLoader2.getInstance().display(imageView,imageList.get(i).getImg_url());
            zoomAttacher.setOnPhotoTapListener(touchPhoto);
            view.setTag(zoomAttacher);
            zoomAttacher.update();
            current_views.add(view);
        }
        // The adapter gets the prebuilt views, and then the pager jumps to the starting position
        // taken from the Intent.
        hackyViewPager.setAdapter(new ImageBrowserAdapter(getLayoutInflater(), current_views));
        hackyViewPager.setCurrentItem(mCurrentPosition);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
