/*
 * Fetches the user-center page data over HTTP, passes it to the attached
 * IUserCenterMainTemplateView, and turns a JSON array of typed template items into
 * BasicTemplateEntity objects. initUserCenterTemplateData registers this presenter as the result
 * listener. A successful response therefore comes back through ResultSucceed tagged with
 * INIT_CENTER_CODE, and the presenter forwards it to the view as a string. resultFirst and
 * ResultFinal end the view's refresh and loading states. adjustmentUserCenterTemplateData runs
 * separately from the HTTP callbacks and only appends to the lists the caller hands in.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.UserCenterHttpConfig;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;
import com.allavio.android.user.entity.template.TemplateEntity20;
import com.allavio.android.user.entity.template.TemplateEntity21;
import com.allavio.android.user.entity.template.TemplateEntity22;
import com.allavio.android.user.entity.template.TemplateEntity23;
import com.allavio.android.user.entity.template.TemplateEntity24;
import com.allavio.android.user.entity.template.TemplateEntity25;
import com.allavio.android.user.entity.template.TemplateEntity26;
import com.allavio.android.user.entity.template.TemplateEntity27;
import com.allavio.android.user.entity.template.TemplateEntity28;
import com.allavio.android.user.entity.template.TemplateEntity29;
import com.allavio.android.user.entity.template.TemplateItemGoodsEntity35;
import com.allavio.android.user.mvp.view.IUserCenterMainTemplateView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserCenterMainTemplatePresenter extends BaseMvpPresenter<IUserCenterMainTemplateView> implements OnPostResultListener {

    /**
     *初始化个人中心数据
     */
    private final int INIT_CENTER_CODE=1;

    /**
     * Clears the view's loading indicator when a request completes; the null check skips the call
     * when no view is attached.
     */
    @Override
    public void ResultFinal(int code, Object... data) {
        if(getMvpView()!=null){
            getMvpView().cancelLoading();
        }
    }

    /**
     * Ends the view's pull-to-refresh state; like the other callbacks, it does nothing when
     * getMvpView returns null.
     */
    @Override
    public void resultFirst(int code, Object... data) {
        if(getMvpView()!=null){
            getMvpView().finishFresh();
        }
    }

    @Override
    public void resultOtherMode(JSONObject json, int code, Object... data) {

    }

    @Override
    public void ResultSucceed(JSONObject json, int code, Object... data) {
        // Only responses tagged with the request code that initUserCenterTemplateData sends are
        // forwarded; any other code is ignored.
        switch (code){
            case INIT_CENTER_CODE:
                if(getMvpView()!=null){
                    // The view receives the whole response object serialised back to a string, not
                    // a parsed entity.
                    getMvpView().resolverData(json.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFailed(int code, String msg, Object... data) {

    }

    @Override
    public void onHttpLoading(int code, long length, long now, boolean end, Object... data) {

    }

    /**
     * Passes this presenter as the listener, so the outcome arrives in the callbacks above with
     * code 1.
     */
    public void initUserCenterTemplateData(Context context){
        UserCenterHttpConfig.httpInitIndex(INIT_CENTER_CODE,context,this);
    }

    /**
     * Appends one entity per recognised item to topDataList. The lists are never cleared, so
     * existing entries stay in front of the new ones. A null or empty array adds nothing.
     */
    public void adjustmentUserCenterTemplateData(ArrayList<BasicTemplateEntity> topDataList, ArrayList<BasicTemplateEntity> middleDataList, JSONArray jsonArray){
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                BasicTemplateEntity itemTemplate = new BasicTemplateEntity();
                JSONObject item = jsonArray.optJSONObject(i);
                // The wrapper first copies the item's common fields, then the type-specific
                // payload is attached below.
                itemTemplate.FormatByJSON(item);
                // Type is read as a string for the switch and as an int for the entity. org.json
                // converts between them, so both "type":20 and "type":"20" reach case "20" with
                // itemType 20.
                String itemType = item.optString("type");
                itemTemplate.setItemType(item.optInt("type"));
                switch (itemType) {
                    case "20":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity20.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "21":
                        // Unlike the other types, 21 is built from the whole item rather than from
                        // its "data" field.
                        itemTemplate.setData(new TemplateEntity21(item));
                        topDataList.add(itemTemplate);
                        break;
                    case "22":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity22.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "23":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity23.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "24":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity24.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "25":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity25.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "26":
                        // Types 26 and 28 fill their entity from the "data" object through
                        // FormatByJSON instead of using fastjson. For example,
                        // {"type":"26","data":{...}} becomes a TemplateEntity26 wrapped and
                        // appended.
                        TemplateEntity26 room = new TemplateEntity26();
                        room.FormatByJSON(item.optJSONObject("data"));
                        itemTemplate.setData(room);
                        topDataList.add(itemTemplate);
                        break;
                    case "27":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity27.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "28":
                        TemplateEntity28 value = new TemplateEntity28();
                        value.FormatByJSON(item.optJSONObject("data"));
                        itemTemplate.setData(value);
                        topDataList.add(itemTemplate);
                        break;
                    case "29":
                        itemTemplate.setData(JSON.parseObject(item.optString("data"), TemplateEntity29.class));
                        topDataList.add(itemTemplate);
                        break;
                    case "35":
                        // Type 35 carries a JSON array, so the payload is a list of
                        // TemplateItemGoodsEntity35 rather than a single object.
                        itemTemplate.setData(JSON.parseArray(item.optString("data"), TemplateItemGoodsEntity35.class));
                        topDataList.add(itemTemplate);
                        break;
                    // An unknown type, for example "30", still gets a wrapper built, but the
                    // wrapper is discarded and not added to any list.
                    default:
                        break;
                }
            }
        }
    }
}
