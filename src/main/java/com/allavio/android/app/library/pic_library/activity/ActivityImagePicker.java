/*
 * Shows the device's image folders once the storage read permission is granted. initViews creates
 * the manager, fills its thumbnail entries from the MediaStore thumbnails table, hands the
 * manager's folder list to the adapter, and starts loader 0. That loader queries every external
 * image, newest first, and onLoadFinished has the manager rebuild its folders from the cursor. The
 * adapter gets the list once and is never given a new one, so reloads reach the screen only
 * through notifyDataSetChanged. Tapping a folder that has contents opens
 * ActivityImagePickerPhotos, passing the folder as JSON text.
 */
package com.allavio.android.app.library.pic_library.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.library.pic_library.adapter.AdapterLocaldirectory;
import com.allavio.android.app.library.pic_library.entity.EntityLocalDirectory;
import com.allavio.android.app.library.pic_library.utils.ManagerImagePicker;
import com.allavio.android.app.permission.MPermissionUtils;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import app.util.FileStorageUtils;
import app.util.PermissionHelper;
import app.util.ToastUtils;

/**
 * 图片库图片选择页面
 */
public class ActivityImagePicker extends BaseHeadActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Columns requested by onCreateLoader; the resulting cursor goes unchanged to the manager's
     * formatCursorToDirector in onLoadFinished.
     */
    protected final String[] STORE_IMAGES = {
            MediaStore.Images.Media.DISPLAY_NAME, // 显示的名字
            MediaStore.Images.Media.DATE_ADDED, // 图片的添加时间
            MediaStore.Images.Media._ID, // id
            MediaStore.Images.Media.DATA, // 图片的真实路径
            MediaStore.Images.Media.SIZE, // 图片的大小，long型
    };

    //缩略图
    protected final String[] STORE_IMAGES_THUMB = {
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.DATA
    };


    /**
     * 管理器
     */
    private ManagerImagePicker manager;
    /**
     * 列表视图
     */
    private ListView listView = null;

    private ContentResolver contentResolver;

    /**
     * 本地文件夹列表显示适配器
     */
    private AdapterLocaldirectory localdirectory;

    /**
     * 通知刷新界面
     */
    private void notifyDataSetChanged() {
        // localdirectory stays null until initViews runs, which happens only after the permission
        // is granted.
        if (null != localdirectory) {
            localdirectory.notifyDataSetChanged();
        }
    }

    @Override
    public void ResultSucceed(JSONObject info, int flag, Object... obj) {
        super.ResultSucceed(info, flag, obj);

    }

    /**
     * 返回当前的管理器
     *
     * @return
     */
    public ManagerImagePicker getManager() {
        return manager;
    }

    @Override
    public void initViews() {
        // The order matters: queryImageThumbByPictureid calls getManager() and manager.addThumb,
        // so the manager must exist first. The thumbnail table is read synchronously, before the
        // loader is started.
        manager = new ManagerImagePicker();
        contentResolver = getContentResolver();
        queryImageThumbByPictureid(contentResolver);
        localdirectory = new AdapterLocaldirectory(getLayoutInflater(), getManager().getInfos());
        // The ListView is the refreshable view inside a PullToRefreshListView, so its header rows
        // shift click positions (see onItemClick). Once the adapter and click listener are set,
        // the last step starts loader 0.
        listView = ((com.allavio.android.app.refresh.PullToRefreshListView) findViewById(R.id.activity_listview_id)).getRefreshableView();
        listView.setAdapter(localdirectory);
        listView.setOnItemClickListener(this);
        //读取本地图片列表
        getSupportLoaderManager().restartLoader(0, null, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview);
        setTitle("图库");
        // initViews runs only from the granted callback. On denial nothing is set up, and the page
        // shows just its title and an empty list.
        PermissionHelper.requestPermissions(
                ActivityImagePicker.this,
                0,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initViews();
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No selection arguments, so all external images are returned, sorted by date_added
        // descending.
        CursorLoader loader = new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, null, "date_added desc");
        return loader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager exists only if initViews ran, so it is released only in that case.
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the list's header views, so they are subtracted to get the manager
        // index. For example, with one header, tapped row 3 maps to folder 2.
        EntityLocalDirectory directory = getManager().getInfos().get(position - listView.getHeaderViewsCount());
        // A folder without contents shows a toast instead of opening the photo page.
        if (directory.isHasInfos()) {
            Intent intent = new Intent(this, ActivityImagePickerPhotos.class);
            // ActivityImagePickerPhotos parses this text with new JSONArray.
            intent.putExtra("json", directory.toString());
            intent.putExtra("title", directory.getTitle());
            // The mode flag is passed through unchanged and defaults to false here.
            intent.putExtra("choose_epetmall_pic_mode", getIntent().getBooleanExtra("choose_epetmall_pic_mode", false));
            startActivity(intent);
        } else {
            ToastUtils.showShort("空文件夹");
        }
        // Analytics tracking runs after both branches.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 用于查询列表缩略图与图片的对应关系及路径的方法
     * Cursor: 用于返回内容提供者MediaStore返回的结果
     * ContentResolver: 对内容提供者提供的数据进行增删该查的操作
     *
     * @param cr ContentResolver实例
     */
    public void queryImageThumbByPictureid(ContentResolver cr) {
        // Old thumbnail entries are cleared before re-reading, so a repeat call does not keep
        // stale rows.
        FileStorageUtils.refreshMediaStore(this);
        getManager().ClearThumb();
        Cursor cursor = null;
        try {
            //获取图片
            cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    STORE_IMAGES_THUMB,
                    null, null, null);
            if (cursor != null) {
                // Each row adds one pair to the manager: an image id and the path of its thumbnail
                // file.
                while (cursor.moveToNext()) {
                    //获取指定列的索引
                    int picIDIndex = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID)); //图片id
                    String dataIndex = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA)); //图片路径
                    manager.addThumb(picIDIndex, dataIndex);
                }
            }
        } catch (Exception e) {
            // The exception is only printed, so rows read before the failure stay in the manager.
            e.printStackTrace();
        }
        // The cursor is closed after the try on both the normal and the exception path.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        try {
            // Every delivery from the loader rebuilds the folders from scratch, then redraws the
            // list.
            getManager().Clear();
            getManager().formatCursorToDirector(cursor);
            notifyDataSetChanged();
            // On API 14 and later the CursorLoader owns the cursor and closes it itself, so it is
            // closed here only on older versions.
            if (Build.VERSION.SDK_INT < 14) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
