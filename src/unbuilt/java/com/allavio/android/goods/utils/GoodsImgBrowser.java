/*
 * A full-screen activity that pages through images passed in its launching intent, with an
 * optional caption and action button for each page and a save action. onCreate reads the
 * serialized "list", "browser" and "position" extras, and finishes at once with a toast when the
 * image list is null or empty. It must call initViews before setAdapter, because setAdapter uses
 * the pager that initViews looks up. setAdapter builds one inflated page per image, each tagged
 * with its ImageZoomAttacher, and onPageSelected reads that tag back to refresh zoom, then updates
 * the counter, caption and button from the browserInfo entry at the same index.
 */
package com.allavio.android.goods.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.SaveImageTask;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.app.base.widget.imageviewer.HackyViewPager;
import com.allavio.android.app.base.widget.imageviewer.ImageZoomAttacher;
import com.allavio.android.app.base.adapter.ImageBrowserAdapter;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 *   商品项目界面 图片浏览
 */
public class GoodsImgBrowser extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Image count, set once in onCreate; it is the page count built by setAdapter and the
     * denominator of the "n/total" counter.
     */
    private int mCurrentTotalSize = 0;
    /**
     * Copy of the intent's image list; the save click indexes it by pager position, so it must
     * stay in page order.
     */
    private final ArrayList<ImagesEntity> current_photos=new ArrayList<>();
    /**
     * Null when the intent has no "browser" extra, and may be shorter than the image list, so
     * every access checks the index against its size.
     */
    private ArrayList<BrowserEntity> browserInfo = new ArrayList<>();
    private TextView button;
    private TextView content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        //接受传值
        ArrayList<ImagesEntity> photos = (ArrayList<ImagesEntity>) intent.getSerializableExtra("list");
        browserInfo= (ArrayList<BrowserEntity>) intent.getSerializableExtra("browser");
        // Nothing to page through, so the activity closes before any layout is set.
        if(photos == null || photos.isEmpty()){
            //无图片，不执行
            ToastUtils.showToast("\u67e5\u770b\u56fe\u7247\u5931\u8d25");
            finish();
            return;
        }
       current_photos.addAll(photos);
        //解析参数
        mCurrentTotalSize = current_photos.size();
        // Zero-based start page, defaulting to 0; for example, 2 with 5 images makes the counter
        // read "3/5" and the pager open on the third page.
        this.mCurrentPosition = getIntent().getIntExtra("position",0);
        setContentView(R.layout.activity_img_brower_layout);
        // Forces the window to fill the screen in both directions after the layout is set.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //浏览图片初始化
        initViews();
        //设置适配器
        setAdapter(current_photos, mCurrentTotalSize);
    }
    private TextView txtImageViewerTip;
    /**
     * 浏览图片的画廊
     */
    private HackyViewPager hackyViewPager;
    /**
     * 初始化View
     */
    public void initViews(){
        txtImageViewerTip= (TextView) findViewById(R.id.position);
        content=(TextView) findViewById(R.id.content);
        findViewById(R.id.save).setOnClickListener(this);
        button=(TextView)findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Pages without a matching entry do nothing; with 5 images and 3 entries, taps on
                // pages 3 and 4 are ignored.
                if (browserInfo!=null&&hackyViewPager.getCurrentItem()<browserInfo.size()){
                    browserInfo.get(hackyViewPager.getCurrentItem()).getTarget().Go(view.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Runs before the pager exists, so the counter comes from mCurrentPosition rather than
        // from the pager.
        txtImageViewerTip.setText((mCurrentPosition + 1) + "/" + mCurrentTotalSize);
        // Caption and button start from entry 0; later pages update them in onPageSelected.
        if (browserInfo!=null&&browserInfo.size()>0){
            //第一页显示
            content.setText(browserInfo.get(0).getContent());
            button.setVisibility(browserInfo.get(0).getTarget()==null?View.GONE:View.VISIBLE);
        }
        hackyViewPager = (HackyViewPager)findViewById(R.id.img_browser_pager);
        // Registering this activity means each page change runs onPageSelected.
        hackyViewPager.addOnPageChangeListener(this);
    }
    /**
     * 当前正在浏览的图片的选择项
     */
    private int mCurrentPosition;

    /**
     *  当前的图片view
     */
    private  final List<View> current_views = new ArrayList<>();
    private final int viewId = R.layout.item_brower_img_layout;
    /**
     * One listener shared by all pages: tapping any image goes back, which closes the browser.
     */
    private ImageZoomAttacher.OnPhotoTapListener touchPhoto = new ImageZoomAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
            onBackPressed();
        }
    };
    /**
     * 设置适配器
     * @param data 图片列表
     */
    public void setAdapter(final ArrayList<ImagesEntity> data,final int current_total_size){
        if(data== null || data.isEmpty())return;

        View view_temp = null;
        ImageView imageview;
        ImageZoomAttacher imageViewAttacher;
        current_views.clear();
        // Loops over current_total_size rather than data.size(), so the caller must pass a size no
        // larger than the list.
        for(int i=0;i<current_total_size;i++) {
            view_temp = getLayoutInflater().inflate(viewId, null);

            imageview = (ImageView)view_temp.findViewById(R.id.imageview);
            imageViewAttacher = new ImageZoomAttacher(imageview);
            //设置图片地址
        ImageLoader.getInstance().displayImage(imageview, data.get(i).getImg_url());
            //点击图片关闭
            imageViewAttacher.setOnPhotoTapListener(touchPhoto);
            //添加到view中去
            view_temp.setTag(imageViewAttacher);
            //更新图片显示比例
            imageViewAttacher.update();
            current_views.add(view_temp);
        }
        //设置适配器
        hackyViewPager.setAdapter(new ImageBrowserAdapter(getLayoutInflater(),current_views));
        // Set after the adapter, because the pager needs its pages before it can move to the start
        // position.
        hackyViewPager.setCurrentItem(mCurrentPosition);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Guards against page callbacks that arrive before setAdapter has filled the view list.
        if(current_views.isEmpty())return;
        //更新图片显示比例
        ((ImageZoomAttacher)current_views.get(position).getTag()).update();
        // Converts the zero-based index to the counter, e.g. position 0 of 4 shows "1/4".
        txtImageViewerTip.setText((position + 1) + "/" + mCurrentTotalSize);
        //当前页显示
        if (browserInfo!=null&&position<browserInfo.size()){
            content.setText(browserInfo.get(position).getContent());
            // The button is shown only when this page's entry has a target, matching the null
            // check in its click handler.
            button.setVisibility(browserInfo.get(position).getTarget()!=null?View.VISIBLE:View.GONE);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the image list when the activity is destroyed.
        current_photos.clear();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the fade covers every close, including the early finish in
        // onCreate.
        overridePendingTransition(R.anim.alpha_to_untransparent,R.anim.alpha_to_transparent);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ToastUtils.showToast("\u4fdd\u5b58\u672c\u5730\u56fe\u7247");
        // The current pager item indexes current_photos, which holds the images in the same order
        // as the pages, so the saved URL is the image on screen.
        new SaveImageTask().execute(current_photos.get(hackyViewPager.getCurrentItem()).getImg_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
