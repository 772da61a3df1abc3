/*
 * Shows a full-screen, swipeable list of image or video URLs passed in the Intent, with optional
 * captions per page and an optional delete action for a post. onCreate reads the extras and closes
 * the screen if the URL list is empty. It then builds one page view per URL in setAdapter and
 * opens the pager at the requested position. onPageSelected keeps the "n/total" counter and the
 * caption in step with the visible page. The three-dot button opens a bottom sheet that saves the
 * current image or, when browser info was passed, posts a TimeDeleteEvent and closes.
 */
package com.allavio.android.app.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.adapter.ImageBrowserAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.adapter.TextAdapter;
import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.TimeSelectEntity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.TimeDeleteEvent;
import com.allavio.android.app.base.widget.imageviewer.HackyViewPager;
import com.allavio.android.app.base.widget.imageviewer.ImageZoomAttacher;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.app.videoplayer.CustomView.MyJzvdStd;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.allavio.android.app.base.widget.dialog.ButtomDialogListBuilder;
import app.image.GlideImageLoader2;
import app.util.SaveImageTask;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ActivityImgBrower extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * URLs in page order; an index into this list equals the pager item index, which the save
     * action relies on.
     */
    private final ArrayList<String> current_photos = new ArrayList<>();
    /**
     * Start page taken from the "posi" extra (default 0); it is not checked against the list size
     * before setCurrentItem.
     */
    private int mCurrentPosition;
    /**
     * Set in onCreate before initViews runs, so the counter's first text already shows the real
     * total.
     */
    private int mCurrentTotalSize = 0;
    /**
     * 滑动的ViewPager
     */
    private HackyViewPager hackyViewPager;
    /**
     * Captions run parallel to the pages and may be null or shorter than the URL list; pages past
     * its end show an empty caption.
     */
    private ArrayList<String> current_contents = new ArrayList<>();
    /**
     * One inflated view per URL, each tagged with its own ImageZoomAttacher, which onPageSelected
     * reads back.
     */
    private final List<View> current_views = new ArrayList<>();
    /**
     * Only the attacher of the last page built stays here; every page keeps its own attacher in
     * its view tag.
     */
    private ImageZoomAttacher mAttacher;
    private TextView txtImageViewerTip;
    /**
     * A non-empty list enables the delete option, and only the first entry's time id is used.
     */
    private ArrayList<BrowserEntity> browserInfo = new ArrayList<>();
    /**
     * Each page layout contains both an image view and a video player; setAdapter shows one and
     * hides the other.
     */
    private final int viewId = R.layout.item_brower_img_layout_with_video;
    private ImageView sanDianImage;

    private TextView content;
    private View button;
    /**
     * 弹窗
     **/
    CUBottomSheet builderSend = null;
    /**
     * 点击图片，关闭当前Activity
     **/
    private ImageZoomAttacher.OnPhotoTapListener touchPhoto = new ImageZoomAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
            onBackPressed();
        }
    };

    /**
     * 服务器返回结果
     */
    @Override
    public void ResultSucceed(JSONObject result, int code, Object... data) {
        super.ResultSucceed(result, code, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a fade, on every path that finishes the screen.
        overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
    }

    @Override
    public void initViews() {
        button = findViewById(R.id.button);
        content = (TextView) findViewById(R.id.content);

        txtImageViewerTip = (TextView) findViewById(R.id.position);
        // The counter is 1-based: with posi 2 and five URLs it reads "3/5".
        txtImageViewerTip.setText((mCurrentPosition + 1) + "/" + mCurrentTotalSize);
        sanDianImage = (ImageView) findViewById(R.id.sanDianImage);
        sanDianImage.setOnClickListener(this);
        hackyViewPager = (HackyViewPager) findViewById(R.id.img_browser_pager);
        hackyViewPager.addOnPageChangeListener(this);
        // With no captions the caption view is removed from the layout instead of just being left
        // blank.
        if (current_contents != null && current_contents.size() > 0) {
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        closeCurrentScreenFullState();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sanDianImage) {
            /**底部弹窗**/
            List<TimeSelectEntity> listNumber = new ArrayList<>();
            // Item 0 is always "save" and item 1 appears only with browser info, which matches the
            // position checks in the click handler.
            listNumber.add(new TimeSelectEntity("保存图片"));
            if (browserInfo != null && browserInfo.size() > 0) {
                listNumber.add(new TimeSelectEntity("删除动态"));
            }
            ButtomDialogListBuilder builder = new ButtomDialogListBuilder(this);
            builder.setBaseAdapter(new TextAdapter(this, listNumber));
            builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // 保存本地
                        ToastUtils.showShort("保存本地图片");
                        // Saves the URL of the page visible now, not the start page.
                        new SaveImageTask().execute(current_photos.get(hackyViewPager.getCurrentItem()));
                        builderSend.dismiss();
                    } else if (position == 1) {
                        AlertSelect("是否删除动态", "是", "否", new OnDialogButtonListener() {
                            @Override
                            public void clickDialogButton(BaseDialog dialog, View view) {
                                // The first argument is passed as 0 and the post id comes from the
                                // first browser entry; the screen then closes.
                                BusProvider.getInstance().post(new TimeDeleteEvent(0, browserInfo.get(0).getTimeId()));
                                onBackPressed();
                            }
                        }, null);
                        builderSend.dismiss();
                    }
                }
            });
            // builderSend is assigned before show(), so the item handler's dismiss() acts on this
            // sheet.
            builderSend = builder.onCreate();
            builderSend.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> temp = getIntent().getStringArrayListExtra("list");
        current_contents = getIntent().getStringArrayListExtra("content");
        browserInfo = (ArrayList<BrowserEntity>) getIntent().getSerializableExtra("browser");
        // A missing or empty list ends the screen before setContentView, so no views are set up or
        // used.
        if (temp == null || temp.isEmpty()) {
            ToastUtils.showShort("查看图片失败");
            this.finish();
            return;
        }
        current_photos.addAll(temp);
        mCurrentTotalSize = current_photos.size();
        mCurrentPosition = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.activity_img_brower_layout_2);
        // initViews must run before setAdapter, because setAdapter uses sanDianImage and
        // hackyViewPager.
        initViews();
        setAdapter(current_photos, mCurrentTotalSize);
        // Sets the start page's caption directly; the bounds check leaves it untouched when
        // captions are missing or too few.
        if (current_contents != null && mCurrentPosition >= 0 && mCurrentPosition < current_contents.size()) {
            content.setText(current_contents.get(mCurrentPosition));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current_photos != null) {
            current_photos.clear();
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Refreshes the zoom layout of the newly shown page through the attacher stored in its
        // tag, then updates the counter.
        if (current_views != null && !this.current_views.isEmpty()) {
            ((ImageZoomAttacher) this.current_views.get(position).getTag()).update();
            txtImageViewerTip.setText((position + 1) + "/" + mCurrentTotalSize);
        }
        // Pages beyond the caption list get an empty caption, so no stale text from another page
        // stays on screen.
        if (this.current_contents != null && position < this.current_contents.size()) {
            content.setText(current_contents.get(position));
        } else {
            content.setText("");
        }
    }

    @Override
    public void sharedAppViewScreen() {

    }

    /**
     * Builds pages for the first size entries of list, so size must not exceed list.size(); an
     * empty or null list changes nothing.
     */
    public void setAdapter(ArrayList<String> list, int size) {
        if (list == null || list.isEmpty()) return;
        current_views.clear();
        // Matches a video extension at the end of the URL or just before "?" or "#": "a.mp4?x=1"
        // counts as video, while "a.mp4.jpg" and "a.MP4" do not.
        Pattern pattern = Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)(?=$|[?#])");
        for (int index = 0; index < size; index++) {
            View inflate = getLayoutInflater().inflate(viewId, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageview);

            MyJzvdStd videoPlayer = (MyJzvdStd) inflate.findViewById(R.id.videoView);
            // Each page gets an attacher, video pages included, so the tag cast in onPageSelected
            // finds one on every page.
            mAttacher = new ImageZoomAttacher(imageView);
            //判断是否是视频
            if (pattern.matcher(list.get(index)).find()) {
                imageView.setVisibility(View.GONE);
                // sanDianImage is one shared button, so its final visibility is decided by the
                // last URL in the loop.
                sanDianImage.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                Log.e("视频地址",list.get(index));
//                网络video
                videoPlayer.setUp(list.get(index), "", 0);
                // Playback starts while the page is being built, not when the page is selected.
                videoPlayer.startVideo();
            } else {
                imageView.setVisibility(View.VISIBLE);
                sanDianImage.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                GlideImageLoader2.getInstance().display(imageView, list.get(index));
            }

            mAttacher.setOnPhotoTapListener(touchPhoto);
            inflate.setTag(mAttacher);
            mAttacher.update();
            current_views.add(inflate);
        }
        ImageBrowserAdapter adapter = new ImageBrowserAdapter(getLayoutInflater(), current_views);
        hackyViewPager.setAdapter(adapter);
        // Moves to the start page only after the adapter is set, so the pager already holds every
        // page.
        hackyViewPager.setCurrentItem(mCurrentPosition);
    }

}
