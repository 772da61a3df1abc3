/*
 * Shows one folder's images as a grid and returns the checked ones. The folder arrives as a JSON
 * array in the "json" extra, and the manager turns it into photo entries; the adapter is handed
 * the manager's list. Tapping a check mark changes the selection through the manager and redraws
 * the grid. Tapping a photo opens the image viewer at that index with the manager's URLs. The
 * right header button collects the checked photos, closes the folder list, hands them to the
 * ImagePicker singleton with RESULT_OK, and finishes.
 */
package com.allavio.android.app.library.pic_library.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.library.pic_library.PickerView;
import com.allavio.android.app.library.pic_library.adapter.AdapterLocalphoto;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.library.pic_library.utils.ManagerImagePickerPhotos;
import com.pay.library.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 图片库图片选择页面
 */
public class ActivityImagePickerPhotos extends BaseHeadActivity implements PickerView.OnPickerViewClickListener {

    /**
     * 管理器
     */
    private ManagerImagePickerPhotos manager;

    /**
     * 本地图片网格显示适配器
     */
    private AdapterLocalphoto localphoto;
    /**
     * 列表显示控件
     */
    private GridView gridView;

    /**
     * 取出管理器
     *
     * @return 返回图片管理器
     */
    private ManagerImagePickerPhotos getManager() {
        return manager;
    }


    @Override
    public void ClickPickerViewCheck(EntityPhotoInfo item, int position) {
        // The selection is changed by grid position in the manager, and the whole grid is redrawn
        // so every check mark matches.
        getManager().clickPhotoByposition(position);
        notifyDataSetChanged();
    }

    @Override
    public void ClickPickerViewPhoto(EntityPhotoInfo item, int position) {
        ManagerImageViewer.GoImages(ActivityImagePickerPhotos.this, position, getManager().getUrls());
    }

    @Override
    public void ResultSucceed(JSONObject info, int flag, Object... obj) {
        super.ResultSucceed(info, flag, obj);
    }

    @Override
    public void RightListener(View view) {
        super.RightListener(view);
        List<EntityPhotoInfo> infos = getManager().getInfosByChecked();
        // A null or empty selection shows a toast and the page stays open.
        if (null == infos || infos.isEmpty()) {
            ToastUtils.showShort("还未选择任何图片");
        } else {
            // The folder list is closed by class through MyActivityManager, so finishing this page
            // does not return to it.
            MyActivityManager.getInstance().closeActivityByClass(ActivityImagePicker.class);
            ImagePicker.getInstance().customImageLibraryPickerResult(Activity.RESULT_OK, infos);
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The default here is true, but ActivityImagePicker always puts this extra, so the default
        // applies only when this page is started some other way.
        manager = new ManagerImagePickerPhotos(getIntent().getBooleanExtra("choose_epetmall_pic_mode", true));
        String json = getIntent().getStringExtra("json");
        try {
            // On a parse error the page toasts and calls finish(). finish() does not return from
            // this method, so the grid below is still built from whatever the manager holds.
            getManager().setInfos(new JSONArray(json));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("空文件夹");
            finish();
        }
        gridView = (GridView) findViewById(R.id.gridview);
        // The adapter halves the screen width passed here to size each cell.
        localphoto = new AdapterLocalphoto(getLayoutInflater(), getManager().getInfos(), getScreenW());
        localphoto.setOnViewClickListener(this);
        gridView.setAdapter(localphoto);
    }

    public void notifyDataSetChanged() {
        if (null != localphoto) {
            localphoto.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.gridview_data_layout);
        setTitle(getIntent().getStringExtra("title"));
        // Taps on this header button arrive in RightListener.
        setRight(R.drawable.btn_top_finish);
        // Unlike the folder list, this page requests no permission and builds its views at once.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localphoto != null) {
            localphoto.onDestory();
            localphoto = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        super.onItemClick(adapterView, view, i, l);
    }
}
