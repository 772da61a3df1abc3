/*
 * Loads the user-centre data and caches it, creates the template child fragment once, refreshes
 * the message count and turns scroll events into toolbar and animation calls on the view. A
 * successful init response is written to AppPrefs and kept in result. ResultFinal then copies the
 * stored text into WeakDataHolder whether or not the request succeeded. reFresh does something
 * only after result has been set.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.R;
import com.allavio.android.user.UserCenterHttpConfig;
import com.allavio.android.user.fragment.UserCenterMainFragment;
import com.allavio.android.user.fragment.UserCenterMainTemplateFragment;
import com.allavio.android.user.listener.RecyclerViewOnScollerListener;
import com.allavio.android.user.mvp.view.IUserCenterMainView;
import com.allavio.android.user.utils.WeakDataHolder;

import org.json.JSONObject;

import app.util.AppPrefs;

public class UserCenterMainPresenter extends BaseMvpPresenter<IUserCenterMainView> implements OnPostResultListener {
    /**
     * Request codes that ResultSucceed and ResultFinal use to tell the two requests apart.
     */
    private final int INIT_CENTER_CODE = 0x001;
    private final int OBTAIN_MESSAGE_INFO = 0x002;//消息接口
    private JSONObject result;

    private boolean firstScroll = true;//首次滚动

    private UserCenterMainTemplateFragment mainIndexFragment;

    private FragmentTransaction transaction;//事物

    /**
     * AppPrefs key under which the raw init response text is kept.
     */
    private String INIT_CENTER_CODE_INDEX = "UserCenterMainData";//个人中心数据

    @Override
    public void ResultFailed(int requestCode, String failedInfo, Object... params) {

    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... params) {
        switch (requestCode) {
            case INIT_CENTER_CODE:
                // The response is stored in prefs first so that ResultFinal can read it back for
                // this request.
                AppPrefs.getInstance().putStringDate(INIT_CENTER_CODE_INDEX, result.toString());
                this.result = result;
                if (getMvpView() != null) {
                    getMvpView().loadDadaAfterHaveNet();
                }
                break;
            case OBTAIN_MESSAGE_INFO:
                String message = result.optString("msg_num");
                // The raw "msg_num" value is turned into display text by ManagerMessage before it
                // reaches the view.
                String messageNum = ManagerMessage.getInstance().totalMessageNum(message);
                if (getMvpView() != null) {
                    getMvpView().setMessageInfo(messageNum);
                }
                break;
        }
    }

    @Override
    public void resultFirst(int requestCode, Object... params) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... params) {
        // Also runs after a failure. In that case WeakDataHolder receives whatever text was last
        // stored under the prefs key.
        switch (requestCode){
            case INIT_CENTER_CODE:
                //无论请求成功还是失败，都要保存当前请求的结果到内存中
                String result = AppPrefs.getInstance().getStringDate(INIT_CENTER_CODE_INDEX);
                WeakDataHolder.getInstance().saveData("USER_CENTER_INFO",result);
                break;
        }
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
        }
    }

    @Override
    public void resultOtherMode(JSONObject result, int requestCode, Object... params) {

    }

    @Override
    public void onHttpLoading(int requestCode, long current, long count, boolean loading, Object... params) {

    }

    public void initUseCenterData(Context context) {
        UserCenterHttpConfig.httpInitIndex(INIT_CENTER_CODE, context, this);
    }

    public void reFresh(Context context) {
        // Does nothing until an init response has arrived. It does not reload the centre data; it
        // only refetches the message info and sets the template fragment's refresh flag to false.
        if (result != null) {
            obtainMessageInfo(context);//重新获取消息
            if(mainIndexFragment != null){
                mainIndexFragment.setRefresh(false);
            }
        }
    }

    public JSONObject getResult() {
        return result;
    }

    /**
     * 处理数据
     *
     * @param fragment
     */
    public void resolverData(UserCenterMainFragment fragment) {
        // The template fragment and its transaction are created only on the first call. Later
        // calls pass the stored transaction and the current result, which may be null, to the
        // fragment.
        if (mainIndexFragment == null) {
            if(result != null){
                // Puts the in-memory result in WeakDataHolder under the same key ResultFinal uses.
                WeakDataHolder.getInstance().saveData("USER_CENTER_INFO",result.toString());
            }
            mainIndexFragment = UserCenterMainTemplateFragment.newInstance();
            // Scroll callbacks from the template fragment are routed to the inner listener below.
            mainIndexFragment.setScrollListener(new RecyclerViewOnScollerListenerImp());
            transaction = fragment.getChildFragmentManager().beginTransaction();
            // Only the add is recorded here. The transaction is handed to the host fragment's
            // resolverData along with the result.
            transaction.add(R.id.fl_user_main_template, mainIndexFragment);
        }
        fragment.resolverData(result, transaction);
    }

    /**
     * 获取消息接口，刷新消息数量
     */
    public void obtainMessageInfo(Context context) {
        UserCenterHttpConfig.httpObtainMessageInfo(OBTAIN_MESSAGE_INFO, context, this);
    }

    /**
     * An inner class, so it can reach getMvpView and the presenter's firstScroll flag.
     */
    public class RecyclerViewOnScollerListenerImp implements RecyclerViewOnScollerListener {

        @Override
        public void moveToLayout(boolean isUp) {
            if (getMvpView() != null) {
                getMvpView().showLayout(isUp);
            }
        }

        @Override
        public void onScroll(float dx, float alpha) {
            // When no view is attached, firstScroll is left unchanged.
            if (getMvpView() == null) {
                return;
            }
            getMvpView().isStopAnimation(true);
            // The first scroll after a stop requests rotation mode 1 and later scrolls request
            // mode 2. For example, scroll, scroll, stop gives 1, 2, 0.
            if (firstScroll) {
                getMvpView().rotateAnimation(1);
                firstScroll = false;
            } else {
                getMvpView().rotateAnimation(2);
            }
        }

        @Override
        public void changeColorAndAlpha(float alpha, float defaultAlpha) {
            if (getMvpView() != null) {
                // The alpha is cast to int, so any fraction is dropped; 0.9f becomes 0.
                getMvpView().layoutColorChange((int) alpha,defaultAlpha);
            }
        }

        @Override
        public void onRefreshChangeAlpha(float alpha) {
            if (getMvpView() != null) {
                getMvpView().changeTextAlpha(alpha);
            }
        }

        @Override
        public void onHeadStartRefresh() {
            if (getMvpView() != null) {
                // A head refresh that starts switches the toolbar off, and onHeadFinishRefresh
                // switches it back on.
                getMvpView().changeToolBar(false);
            }
        }

        @Override
        public void onHeadFinishRefresh() {
            if (getMvpView() != null) {
                getMvpView().changeToolBar(true);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (getMvpView() != null) {
                getMvpView().isStopAnimation(false);
                getMvpView().rotateAnimation(0);
            }
            // Re-arms the first-scroll flag even when no view is attached, so the next scroll
            // again starts with mode 1.
            firstScroll = true;
        }
    }
}
