/*
 * Runs download, upload and shopping-car list calls through TestApi and relays each callback to
 * the ITestView, but only while a view is attached. It also carries a value through the presenter
 * lifecycle. onSaveIntanceState writes a "test" string into the bundle, and onCreatePresenter logs
 * that string back when a saved bundle is supplied.
 */
package com.allavio.android.app.order.mvp.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.listener.RequestCallBackListener;
import com.allavio.android.app.order.mvp.model.api.TestApi;
import com.allavio.android.app.order.mvp.view.ITestView;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

import org.json.JSONObject;

public class TestPresenter extends BaseMvpPresenter<ITestView> {
    /**
     * Created along with the presenter and shared by all three request methods.
     */
    private TestApi testApi = new TestApi();


    public void download(String url){
        testApi.download(url,new RequestCallBackListener(){
           @Override
           public void downLoadComplate(String filePath){
                 // The super calls keep the base listener's behaviour before this one logs and
                 // notifies the view.
                 super.downLoadComplate(filePath);
                 Log.d(TestPresenter.class.getSimpleName(),"filePath:"+filePath);
                 if(null != getMvpView()) getMvpView().downLoadComplate(filePath);
           }

            @Override
            public void downLoadFail(String error) {
                super.downLoadFail(error);
                // The error text is not passed on; the view only learns that the download failed.
                if(null != getMvpView()) getMvpView().downLoadFail();
            }

            @Override
            public void downLoadProgress(long currentProgress,long totalProgress) {
                super.downLoadProgress(currentProgress,totalProgress);
                Log.d(TestPresenter.class.getSimpleName(),"totalProgress:"+totalProgress+",currentProgress:"+currentProgress);
                // The view receives total first and current second, the reverse of this callback's
                // order.
                if(null != getMvpView()) getMvpView().downLoadProgress(totalProgress,currentProgress);
            }
        });
    }

    public void upload(String filePath){
        testApi.upload(filePath,new RequestCallBackListener(){
            @Override
            public void uploadComplate(String value) {
                super.uploadComplate(value);
                // The returned value is not passed on; the view only learns that the upload
                // finished.
                if(null != getMvpView()) getMvpView().uploadComplate();
            }

            @Override
            public void uploadFail(String error) {
                super.uploadFail(error);
                if(null != getMvpView()) getMvpView().uploadFail();
            }

            @Override
            public void uploadProgress(long currentProgress,long totalProgress) {
                super.uploadProgress(currentProgress,totalProgress);
                Log.d(TestPresenter.class.getSimpleName(),"totalProgress:"+totalProgress+",currentProgress:"+currentProgress);
                // As with download progress, the view receives total first and current second.
                if(null != getMvpView()) getMvpView().uploadProgress(totalProgress,currentProgress);
            }
        });
    }

    public void getShoppingCarList(){
        // Only the success and failure callbacks reach the view. A failure forwards the code and
        // the extra objects.
        testApi.shoppingCar(new OnPostResultListener(){
            @Override
            public void resultFirst(int mode, Object... objects) {

            }

            @Override
            public void ResultFinal(int mode, Object... objects) {

            }

            @Override
            public void ResultSucceed(JSONObject jsonObject, int mode, Object... objects) {
                if(null != getMvpView()){
                    getMvpView().onSucceed(jsonObject);
                }
            }

            @Override
            public void ResultFailed(int mode, String code, Object... objects) {
                if(null != getMvpView()){
                    getMvpView().onFail(code,objects);
                }
            }

            @Override
            public void resultOtherMode(JSONObject jsonObject, int mode, Object... objects) {

            }

            @Override
            public void onHttpLoading(int mode, long current, long count, boolean isUp, Object... objects) {

            }
        });
    }

    @Override
    public void onCreatePresenter(@Nullable Bundle saveState) {
        super.onCreatePresenter(saveState);
        // saveState is null on a fresh creation, so a value is logged only when state was
        // restored.
        if(null != saveState){
            Log.d(TestPresenter.class.getSimpleName(),"saveState:"+saveState.getString("test"));
        }
    }

    @Override
    public void onDestoryPresenter() {
        super.onDestoryPresenter();
    }

    @Override
    public void onSaveIntanceState(Bundle bundle) {
        super.onSaveIntanceState(bundle);
        // Written after the base save into the same bundle, which onCreatePresenter reads back
        // under the "test" key.
        bundle.putString("test","eeeeeeeeeeeeeeeeeeeeeeeeeee");
    }
}
