/*
 * Lists the device's image folders so one can be opened in ActivityChoosePhoto. initViews first
 * queries MediaStore thumbnails synchronously into LocalDirectoryManager, then starts a
 * CursorLoader over all external images, newest first. onLoadFinished hands every row to the
 * manager and redraws the adapter over the manager's directory list. A folder click forwards the
 * picking mode and operation id from this activity's own intent.
 */
package com.allavio.android.app.activity.utilactivity.localimg;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.localimg.LocalDirectoryAdapter;
import com.allavio.android.app.basic.api.ui.BasicFragmentActivity;
import com.allavio.android.app.basic.util.MyActivityManager;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;
import app.util.FileStorageUtils;
import com.allavio.android.app.entity.localimg.EntityLocalDirectory;
import com.allavio.android.app.manager.localimg.LocalDirectoryManager;

/**
 * 功能描述：选择图片
 */
public class ActivityChooseImgDirectory extends BasicFragmentActivity implements LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener {
    private LocalDirectoryAdapter localdirectory;
    private ListView listView;
    /**
     * Projection for the image query; each row's cursor is handed to addImage as a whole.
     */
    protected final String[] STORE_IMAGES = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE };
    /**
     * Projection for the thumbnail query: the source image id and the thumbnail file path.
     */
    protected final String[] STORE_IMAGES_THUMB = {
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.DATA };

    private ContentResolver contentResolver;
    private LocalDirectoryManager manager;

    private void notifyDataSetChanged()
    {
        if(localdirectory != null)
            localdirectory.notifyDataSetChanged();
    }

    public void QueryImageThumb(ContentResolver contentResolver)
    {
        // Media storage is refreshed and old thumbnails are cleared first, so a repeated call does
        // not keep stale entries.
        FileStorageUtils.refreshMediaStore(this);
        getManager().clearThumbs();
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, STORE_IMAGES_THUMB, null, null, null);
        // Each row adds one image id to thumbnail path pair. This runs on the calling thread, on
        // the UI thread from initViews.
        while(cursor.moveToNext())
        {
            int image_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
            manager.addThumb(image_id, data);
        }
        // This query's cursor is owned here, so it is closed on every API level.
        if(cursor != null)
        {
            cursor.close();
        }
    }
    public LocalDirectoryManager getManager()
    {
        return manager;
    }

    public void initViews()
    {
        // The manager must exist before QueryImageThumb, which fills it through getManager.
        manager=new LocalDirectoryManager();
        contentResolver=getContentResolver();
        //缓存一下所有的缩列图
        QueryImageThumb(contentResolver);
        localdirectory=new LocalDirectoryAdapter(getLayoutInflater(), manager.getInfos());
        localdirectory.setBitmapUtils(new BitmapUtils(this));
        listView=(ListView)findViewById(R.id.listview);
        listView.setAdapter(localdirectory);
        listView.setOnItemClickListener(this);
        //数据装载
        getSupportLoaderManager().restartLoader(0, null, this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_directory_layout);
        MyActivityManager.getInstance().add(this);
        setTitle("图库");
        MyActivityManager.getInstance().add(this);
        initViews();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id,
                                         Bundle args)
    {
        // A null selection takes every external image; DATE_ADDED desc puts the newest first.
        CursorLoader cursorLoader=new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES,
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED
                + " desc");
        return cursorLoader;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(manager != null)
        {
            manager.onDestory();
            manager=null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id)
    {
        EntityLocalDirectory directory=getManager().getInfos().get(position);
        // Folders without images are not opened; a toast tells the user instead.
        if(directory.isHasInfos())
        {
            Intent intent=new Intent(ActivityChooseImgDirectory.this, ActivityChoosePhoto.class);
            intent.putExtra("json", directory.toString());
            intent.putExtra("title", directory.getTitle());
            // Mode defaults to true, under which ActivityChoosePhoto returns on the first tap.
            intent.putExtra("mode", getIntent().getBooleanExtra("CHOOSE_IMAGE_MODE", true));
            // The operation id, default 0, is passed on so the final broadcast can say which
            // request it answers.
            intent.putExtra("opeanid", getIntent().getIntExtra("CHOOSE_IMAGE_OPEARN", 0));
            startActivity(intent);
        }else
        {
            Toast("该文件夹没有图片");
        }
    }
    @Override
    public void onLoadFinished(Loader<Cursor> loader,
                               Cursor cursor)
    {
        try
        {
            getManager().clearImages();
            // The loader can deliver a cursor that was already read, so it is rewound before
            // iterating.
            cursor.moveToPosition(-1);
            while(cursor.moveToNext())
            {
                getManager().addImage(cursor);
            }
            notifyDataSetChanged();
            // On API 14 and up the cursor is left open, since this loader-delivered cursor is not
            // closed here; below 14 it is closed after reading.
            if(Build.VERSION.SDK_INT < 14 && cursor != null)
            {
                cursor.close();
            }
        }catch(Exception e)
        {
            // Any exception is only printed, leaving the list as far as it was filled.
            e.printStackTrace();
        }

    }


}
