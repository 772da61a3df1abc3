/*
 * Shows the image strings passed in the intent extra "list" as swipeable full-screen pages,
 * opening at the index in "posi". onCreate copies the list, sets the layout, then calls initViews
 * before setAdapter, because setAdapter uses the pager that initViews looks up. setAdapter builds
 * every page up front, and each page's zoom attacher is stored as that page's tag. onPageSelected
 * reads that tag back to refresh the page and updates the "n/total" counter. A tap on any photo
 * goes through onBackPressed, so it closes the screen the same way the back key does, ending with
 * a fade transition.
 */
package com.allavio.android.app.activity.utilactivity.imageviewer;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.adapter.ImageBrowserAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import app.util.ToastUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.widget.imageviewer.HackyViewPager;
import com.allavio.android.app.base.widget.imageviewer.ImageZoomAttacher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图片浏览
 * posi：显示图片索引
 * list：ArrayList<String>图片列表
 */
public class ActivityImgBrower extends BaseActivity implements ViewPager.OnPageChangeListener{
    /**
     * Each page inflates this layout once; the root's tag carries that page's ImageZoomAttacher, which
     * onPageSelected reads back.
     */
    private final int viewid = R.layout.item_brower_img_layout;
    private HackyViewPager hackyViewPager;
    private int mCurrentPosition;
    /**
     * Denominator of the counter text; set once in onCreate from the copied list size.
     */
    private int mCurrentTotalSize = 0;
    private TextView txtImageViewerTip;
    /**
     * Reassigned for each page in setAdapter, so after the loop it refers to the last page's
     * attacher; the per-page attachers are reached through the view tags.
     */
    private ImageZoomAttacher mAttacher;

    /**
     * Owned copy of the intent list; onDestroy clears it.
     */
    private final ArrayList<String> current_photos = new ArrayList<>();
    /**
     * Page views in photo order, so a pager position, its view index and its photo index all
     * match.
     */
    private final List<View> current_views = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> data = getIntent().getStringArrayListExtra("list");
        // A missing or empty list finishes before setContentView, so no view lookup runs on an
        // empty screen.
        if(data == null || data.isEmpty()){
            //没有数据，则直接关闭
            ToastUtils.showShort("查看图片失败");
            finish();
            return;
        }
        current_photos.addAll(data);
        mCurrentTotalSize = current_photos.size();
        // Defaults to 0; for example posi=2 with 5 images opens the third image, and the counter
        // reads 3/5.
        mCurrentPosition = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.activity_img_brower_layout);
        // initViews must run first: setAdapter calls setAdapter and setCurrentItem on
        // hackyViewPager, which is null until initViews assigns it.
        initViews();
        setAdapter(current_photos, mCurrentTotalSize);
    }

    @Override
    public void initViews() {
        txtImageViewerTip = findViewById(R.id.position);
        // Position is 0-based, so 1 is added for display.
        txtImageViewerTip.setText((mCurrentPosition + 1) + "/" + mCurrentTotalSize);
        hackyViewPager = findViewById(R.id.img_browser_pager);
        // Registers this activity so onPageSelected keeps the counter and the zoom state in step
        // with swipes.
        hackyViewPager.addOnPageChangeListener(this);
    }

    /**
     * The int parameter shadows the field and sets the loop bound; it must not exceed
     * currentPhotos.size(), or get(i) throws.
     */
    public void setAdapter(ArrayList<String> currentPhotos, int mCurrentTotalSize){
        if(currentPhotos == null || currentPhotos.isEmpty()){
            return;
        }
        current_views.clear();
        for (int i = 0; i < mCurrentTotalSize; i++) {
            View item_img = getLayoutInflater().inflate(viewid, null);
            ImageView imageView = item_img.findViewById(R.id.imageview);
            mAttacher = new ImageZoomAttacher(imageView);
            // The attacher is created before the image is requested; update() is called again
            // after setup and on every page selection.
            ImageLoader.getInstance().display(imageView, currentPhotos.get(i));
            mAttacher.setOnPhotoTapListener(touchPhoto);
            item_img.setTag(mAttacher);
            mAttacher.update();
            current_views.add(item_img);
        }
        ImageBrowserAdapter imagePagerAdapter = new ImageBrowserAdapter(getLayoutInflater(), current_views);
        hackyViewPager.setAdapter(imagePagerAdapter);
        // Runs after setAdapter so the requested index is checked against the new page count.
        hackyViewPager.setCurrentItem(mCurrentPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 切换页面时更新当前图片并刷新页码
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        if(current_views == null || current_views.isEmpty()){
            return;
        }
        // Relies on the tag set in setAdapter; position indexes current_views directly because
        // both come from the same list.
        ImageZoomAttacher update = ((ImageZoomAttacher) current_views.get(position).getTag());
        update.update();
        txtImageViewerTip.setText((position + 1) + "/" + mCurrentTotalSize);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(current_photos != null){
            current_photos.clear();
        }
    }

    @Override
    public void onBackPressed() {
        //移除全屏样式
        closeCurrentScreenFullState();
        super.onBackPressed();
    }

    @Override
    public void ResultSucceed(JSONObject dataObjects, int actionid, Object... obj) {
        super.ResultSucceed(dataObjects, actionid, obj);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the two alpha animations replace the default exit
        // transition on every close path, including the photo tap.
        overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
    }

    /**
     * Reusing onBackPressed means a tap also runs closeCurrentScreenFullState before the screen
     * closes.
     */
    private ImageZoomAttacher.OnPhotoTapListener touchPhoto =new ImageZoomAttacher.OnPhotoTapListener() {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            ActivityImgBrower.this.onBackPressed();
        }
    };
}
