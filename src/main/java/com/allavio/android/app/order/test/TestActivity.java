/*
 * Test screen whose three buttons ask the presenter to fetch the shopping cart, download a file
 * and upload a file, and which shows the results through the ITestView callbacks. The presenter
 * comes from the @Presenter annotation and is reached with getMvpPresenter(). The JSON result goes
 * into the content text view, while download and upload progress and completion replace the text
 * of the button that started them.
 */
package com.allavio.android.app.order.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.mvp.presenter.TestPresenter;
import com.allavio.android.app.order.mvp.view.ITestView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import app.util.FileStorageUtils;
import app.util.ToastUtils;

@Route(path = "test")
@Presenter(TestPresenter.class)
public class TestActivity extends BaseMvpHeadActivitiy<ITestView,TestPresenter> implements ITestView{
    private TextView content;
    private Button downLoadBtn;
    private Button uploadBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_test);
        content = findViewById(R.id.content);
        findViewById(R.id.get_shoppingcar).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getMvpPresenter().getShoppingCarList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        downLoadBtn = findViewById(R.id.download);
        uploadBtn = findViewById(R.id.upload);
        downLoadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The current time in milliseconds makes each download's file name distinct, so
                // repeated taps do not reuse one file.
                String path = FileStorageUtils.createDownloadFile("teststore_"+ System.currentTimeMillis()+".apk");
                getMvpPresenter().download(path);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getMvpPresenter().upload("/storage/emulated/0/Huawei/MagazineUnlock/IMG_20180801_160101.jpg");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onSucceed(JSONObject result) {
        // Shows the whole JSON result as text.
        content.setText(result.toString());
    }

    @Override
    public void onFail(String msg,Object...args) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void downLoadProgress(long total, long current) {
        // Multiplying before dividing keeps integer precision: total 200 and current 50 give
        // 5000/200 = 25, shown as "25%", while dividing first would give 0. A total of zero throws
        // ArithmeticException.
        downLoadBtn.setText((current*100)/total+"%");
    }

    @Override
    public void downLoadComplate(String path) {
        // Replaces the progress text with the saved file's path.
        downLoadBtn.setText("文件路径:"+path);
    }

    @Override
    public void downLoadFail() {

    }

    @Override
    public void uploadProgress(long total, long current) {
        // Same integer percentage as the download, written onto the upload button.
        uploadBtn.setText((current*100)/total+"%");
    }

    @Override
    public void uploadComplate() {
        uploadBtn.setText("上传成功");
    }

    @Override
    public void uploadFail() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
