/*
 * Shows the photos of one folder, parsed from the JSON array in the "json" extra. In mode true
 * (the default) a row tap returns that photo at once. In mode false, taps mark rows and the "确定"
 * title button returns every marked photo. The result leaves as a "choose_local_image" broadcast
 * carrying the operation id and a string list, after the folder picker is closed and this activity
 * finishes. Adapter clicks open a full preview of the folder.
 */
package com.allavio.android.app.activity.utilactivity.localimg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.localimg.LocalPhotoAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.entity.localimg.EntityPhotoInfo;
import com.allavio.android.app.manager.image.ImagePreviewManager;
import com.allavio.android.app.manager.localimg.LocalPhotoManager;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 功能描述：选择图片
 */
public class ActivityChoosePhoto extends BaseActivity implements ActivityCallback {
    private ListView listView;
    private LocalPhotoAdapter localphoto;
    private LocalPhotoManager manager;

    private LocalPhotoManager getManager()
    {
        return manager;
    }
    /**
     * A null photo means the multi-select confirm: the marked photos are sent, or a toast is shown
     * if none are marked.
     */
    private void setResult(EntityPhotoInfo photoInfo)
    {
        if(photoInfo == null)
        {
            ArrayList<String> choosedImageTitle=getManager().getChoosedPhotos();
            if(choosedImageTitle != null && !choosedImageTitle.isEmpty())
            {
                // The folder picker is closed too, so the user goes straight back to the screen
                // that started picking.
                CloseActivity(ActivityChooseImgDirectory.class);
                sendBroadcast(choosedImageTitle);
                finish();
            }else
            {
                Toast("还未选择任何图片");
            }
        }else
        {
            ArrayList<String> photo=new ArrayList<>();
            // A single pick is sent as a one-item list of the photo's toString, the same shape as
            // the multi-select result.
            photo.add(photoInfo.toString());
            CloseActivity(ActivityChooseImgDirectory.class);
            sendBroadcast(photo);
            finish();
        }
    }
    @Override
    public void Click(int service,
                      int position,
                      Object... args)
    {
        // The preview gets the tapped position and the folder's whole photo list.
        ImagePreviewManager.startPreview(this, position, getManager().getPhotos());
    }

    @Override
    public void RightListener(View v)
    {
        super.RightListener(v);
        setResult(null);
    }

    @Override
    public void initViews()
    {
        super.initViews();
        manager=new LocalPhotoManager();
        String json=getIntent().getStringExtra("json");
        try
        {
            // On bad JSON, finish() does not end this method, so the list below is still set up
            // before the activity closes.
            manager.setInfos(new JSONArray(json));
        }catch(JSONException e)
        {
            e.printStackTrace();
            Toast("该文件夹有图片地址或名称不合法");
            finish();
        }
        listView=(ListView)findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        localphoto=new LocalPhotoAdapter(getLayoutInflater(), manager.getInfos());
        localphoto.setClickListener(this);
        localphoto.setBitmapUtils(new BitmapUtils(this));
        listView.setAdapter(localphoto);

    }
    public void notifyDataSetChanged()
    {
        if(localphoto != null)
            localphoto.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_layout);
        setTitle(getIntent().getStringExtra("title"));
        // The confirm button only appears in multi-select mode.
        if( !getIntent().getBooleanExtra("mode", true))
        {
            setRight("确定");
        }
        initViews();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(localphoto != null)
        {
            localphoto.onDestory();
            localphoto=null;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id)
    {
        super.onItemClick(parent, view, position, id);
        if(getIntent().getBooleanExtra("mode", true))
        {
            // Single mode returns the tapped photo right away.
            setResult(getManager().getInfos().get(position));
        }else
        {
            // Multi mode only changes the row's check through setAutoCheck and redraws; nothing is
            // sent until confirm.
            getManager().getInfos().get(position).setAutoCheck();
            notifyDataSetChanged();
        }
    }

    public void sendBroadcast(ArrayList<String> choosedImageTitle)
    {
        // The action and extra keys are the ones ReceverChooseLocalPhoto reads.
        Intent intent=new Intent("choose_local_image");
        intent.putExtra("choose_img_opearn", getIntent().getIntExtra("opeanid", 0));
        intent.putStringArrayListExtra("choose_img_path_title", choosedImageTitle);
        sendBroadcast(intent);
    }
}
