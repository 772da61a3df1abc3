/*
 * Singleton that loads, caches and selects places. httpRefreshPlace fetches only while the cache
 * is empty, and otherwise reports success to the listener at once. ResultSucceed parses the places
 * response into a list tagged by letter and sorted by PinyinComparator, then notifies the
 * listener. setCheckItem stores the chosen place in BasicApplication and posts a PlaceChangedEvent
 * on the Otto bus without a request. httpSetPlace sends the current default place and posts the
 * same event on success. A listener must be set before refreshing, because its callbacks are
 * called directly.
 */
package com.allavio.android.app.manager;

import android.text.TextUtils;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityPlaceInfo;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.view.orderlist.PinyinComparator;

import event.PlaceChangedEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.HttpRequests;
import app.util.ToastUtils;

public class ManagerPlaceList extends BasicManager implements OnPostResultListener {

    /**
     * Request tags; the result handlers switch on them to tell the list fetch (1) from the
     * set-place call (2).
     */
    private final int GET_COMMEN_PLACES = 1;
    public static final int GET_COMMEN_SETWID = 2;
    private static ManagerPlaceList instance = null;

    private onManagerPlaceListListener onManagerPlaceListListener = null;

    private List<EntityValuelabel> infos = new ArrayList<EntityValuelabel>();

    private PinyinComparator pinyinComparator = new PinyinComparator();

    /**
     * synchronized stops two threads from each creating an instance.
     */
    public static synchronized ManagerPlaceList getInstance() {
        if (instance == null) {
            instance = new ManagerPlaceList();
        }
        return instance;
    }

    @Override
    public List<EntityValuelabel> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        if (isHasInfos()) {
            return infos.size();
        } else {
            return 0;
        }
    }

    public ManagerPlaceList httpRefreshPlace() {
        /**重新加载*/
        if (infos.isEmpty()) {
            HttpRequests.getPlaceList(GET_COMMEN_PLACES, BaseApplication.getMyContext(), this);
        } else {
            onManagerPlaceListListener.onCommonBreak(1, "");
        }
        // Returns the shared instance for chaining, which is this object when it was obtained
        // through getInstance.
        return instance;
    }

    public void httpSetPlace() {
        // Sends the current default id and name with an empty middle argument; the result arrives
        // under GET_COMMEN_SETWID.
        HttpRequests.setPlaceWid(GET_COMMEN_SETWID, BaseApplication.getMyContext(), this, BasicApplication.defPlaceId,
                "", BasicApplication.defPlaceName);
    }

    @Override
    public boolean isHasInfos() {
        return (infos != null && !infos.isEmpty());
    }

    @Override
    public void onDestory() {
        if (infos != null) {
            infos.clear();
            // A fresh empty list is installed, so the singleton stays usable and the next refresh
            // fetches again.
            infos = new ArrayList<EntityValuelabel>();
        }

    }

    public void setCheckItem(int pos) {
        /** 当数据不合法时数据不做处理 */
        if (!isHasInfos() || getSize() <= pos) {
            return;
        }
        // The cast relies on setInfos filling the list only with EntityPlaceInfo.
        EntityPlaceInfo entityInfo = (EntityPlaceInfo) infos.get(pos);
        BasicApplication.setDefPlaceId(infos.get(pos).getValue());
        // A blank set_name keeps the previous default name while the id still changes.
        BasicApplication.setDefPlaceName((TextUtils.isEmpty(entityInfo.getSet_name()) ? BasicApplication.defPlaceName : entityInfo
                .getSet_name()));
        // Reuses the set-place success branch to post PlaceChangedEvent locally; no request is
        // sent, and that branch does not read the null result.
        ResultSucceed(null, GET_COMMEN_SETWID, "");
    }

    @Override
    public void setInfos(JSONArray infos) {
        this.infos.clear();

        if (infos != null && infos.length() > 0) {
            for (int i = 0; i < infos.length(); i++) {
                System.out.println("---------letter---" + infos.optJSONObject(i).optString("letter"));
                /**组内数据*/
                JSONArray infosJSONArray = infos.optJSONObject(i).optJSONArray("items");
                for (int j = 0; j < infosJSONArray.length(); j++) {
                    EntityValuelabel entityValuelabel = new EntityPlaceInfo(infosJSONArray.optJSONObject(j));
                    // Every item in a group takes that group's letter as its first name.
                    entityValuelabel.setFirstName(infos.optJSONObject(i).optString("letter"));
                    this.infos.add(entityValuelabel);
                }
            }
            // Sorting after tagging merges all groups into one ordered list.
            Collections.sort(this.infos, pinyinComparator);
        } else {
            ToastUtils.showShort("\u6682\u65e0\u54c1\u79cd\u4fe1\u606f");
        }
    }

    @Override
    public void resultFirst(int mWhat, Object... mFrom) {

    }

    @Override
    public void ResultSucceed(JSONObject result, int mWhat, Object... mFrom) {

        switch (mWhat) {
            case GET_COMMEN_PLACES:
                // A response without places yields null, which setInfos treats as empty input and
                // answers with a toast.
                setInfos(result.optJSONArray("places"));
                // Flag 1 is reported even when the parsed list comes out empty.
                onManagerPlaceListListener.onCommonBreak(1, "");
                break;
            case GET_COMMEN_SETWID:
                /**设置成功,则通知门店已变更*/
                BusProvider.getInstance().post(new PlaceChangedEvent(1));
                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFailed(int mWhat, String errormessage, Object... mFrom) {
        switch (mWhat) {
            case GET_COMMEN_PLACES:
                // Flag 0 carries the error message; set-place failures are ignored.
                onManagerPlaceListListener.onCommonBreak(0, errormessage);
                break;
            case GET_COMMEN_SETWID:
                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFinal(int mWhat, Object... mFrom) {

    }

    @Override
    public void resultOtherMode(JSONObject result, int mWhat, Object... mFrom) {

    }

    @Override
    public void onHttpLoading(int mWhat, long loadCount, long currenttCount, boolean mNotifiFlag, Object... mFrom) {

    }

    public void setOnManagerPlaceListListener(onManagerPlaceListListener onManagerPlaceListListener) {
        this.onManagerPlaceListListener = onManagerPlaceListListener;
    }

    public interface onManagerPlaceListListener {
        public abstract void onCommonBreak(int flag, String message);
    }
}
