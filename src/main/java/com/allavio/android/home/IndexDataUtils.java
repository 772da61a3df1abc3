/*
 * Turns the home page JSON into an ordered list of vlayout sub-adapters, one section per entry of
 * the "list" array. parseData walks that array, reads each entry's integer "type" and hands the
 * entry to the matching createTemplate builder. Each builder binds the entry to its entity class
 * and appends an adapter to the result list, but only when the entity's is_show flag is non-zero.
 * The 218 and 221 builders first look at the last adapter already built or already on screen, and
 * may extend it instead of appending a new one, so consecutive goods sections flow into one grid
 * or list. After the loop, the first entry's css background colour is painted onto the caller's
 * background view.
 */
package com.allavio.android.home;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.home.adapter.template.TemplateAdapter201;
import com.allavio.android.home.adapter.template.TemplateAdapter202;
import com.allavio.android.home.adapter.template.TemplateAdapter203;
import com.allavio.android.home.adapter.template.TemplateAdapter204;
import com.allavio.android.home.adapter.template.TemplateAdapter205;
import com.allavio.android.home.adapter.template.TemplateAdapter206;
import com.allavio.android.home.adapter.template.TemplateAdapter207;
import com.allavio.android.home.adapter.template.TemplateAdapter208;
import com.allavio.android.home.adapter.template.TemplateAdapter209;
import com.allavio.android.home.adapter.template.TemplateAdapter210;
import com.allavio.android.home.adapter.template.TemplateAdapter211;
import com.allavio.android.home.adapter.template.TemplateAdapter212;
import com.allavio.android.home.adapter.template.TemplateAdapter213;
import com.allavio.android.home.adapter.template.TemplateAdapter214;
import com.allavio.android.home.adapter.template.TemplateAdapter215;
import com.allavio.android.home.adapter.template.TemplateAdapter217;
import com.allavio.android.home.adapter.template.TemplateAdapter218;
import com.allavio.android.home.adapter.template.TemplateAdapter219;
import com.allavio.android.home.adapter.template.TemplateAdapter220;
import com.allavio.android.home.adapter.template.TemplateAdapter221;
import com.allavio.android.home.adapter.template.TemplateAdapter222;
import com.allavio.android.home.adapter.template.TemplateAdapter223;
import com.allavio.android.home.adapter.template.TemplateAdapter224;
import com.allavio.android.home.adapter.template.TemplateAdapter225;
import com.allavio.android.home.adapter.template.TemplateAdapter226;
import com.allavio.android.home.adapter.template.TemplateAdapter227;
import com.allavio.android.home.adapter.template.TemplateAdapter235;
import com.allavio.android.home.adapter.template.TemplateAdapter239;
import com.allavio.android.home.adapter.template.TemplateAdapter241;
import com.allavio.android.home.adapter.template.TemplateAdapter242;
import com.allavio.android.home.adapter.template.TemplateAdapter243;
import com.allavio.android.home.adapter.template.TemplateAdapter244;
import com.allavio.android.home.adapter.template.TemplateAdapter245;
import com.allavio.android.home.adapter.template.TemplateAdapter246;
import com.allavio.android.home.adapter.template.TemplateAdapter251;
import com.allavio.android.home.adapter.template.TemplateAdapter252;
import com.allavio.android.home.adapter.template.TemplateAdapter253;
import com.allavio.android.home.adapter.template.TemplateAdapter254;
import com.allavio.android.home.adapter.template.TemplateAdapter255;
import com.allavio.android.home.adapter.template.TemplateAdapter256;
import com.allavio.android.home.adapter.template.TemplateAdapter257;
import com.allavio.android.home.adapter.template.TemplateAdapter258;
import com.allavio.android.home.adapter.template.TemplateAdapter259;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity218;
import com.allavio.android.home.entity.template.TemplateEntity201;
import com.allavio.android.home.entity.template.TemplateEntity203;
import com.allavio.android.home.entity.template.TemplateEntity205;
import com.allavio.android.home.entity.template.TemplateEntity206;
import com.allavio.android.home.entity.template.TemplateEntity208;
import com.allavio.android.home.entity.template.TemplateEntity209;
import com.allavio.android.home.entity.template.TemplateEntity210;
import com.allavio.android.home.entity.template.TemplateEntity211;
import com.allavio.android.home.entity.template.TemplateEntity212;
import com.allavio.android.home.entity.template.TemplateEntity213;
import com.allavio.android.home.entity.template.TemplateEntity214;
import com.allavio.android.home.entity.template.TemplateEntity215;
import com.allavio.android.home.entity.template.TemplateEntity217;
import com.allavio.android.home.entity.template.TemplateEntity218;
import com.allavio.android.home.entity.template.TemplateEntity219;
import com.allavio.android.home.entity.template.TemplateEntity220;
import com.allavio.android.home.entity.template.TemplateEntity221;
import com.allavio.android.home.entity.template.TemplateEntity222;
import com.allavio.android.home.entity.template.TemplateEntity223;
import com.allavio.android.home.entity.template.TemplateEntity224;
import com.allavio.android.home.entity.template.TemplateEntity225;
import com.allavio.android.home.entity.template.TemplateEntity226;
import com.allavio.android.home.entity.template.TemplateEntity227;
import com.allavio.android.home.entity.template.TemplateEntity235;
import com.allavio.android.home.entity.template.TemplateEntity239;
import com.allavio.android.home.entity.template.TemplateEntity241;
import com.allavio.android.home.entity.template.TemplateEntity242;
import com.allavio.android.home.entity.template.TemplateEntity243;
import com.allavio.android.home.entity.template.TemplateEntity244;
import com.allavio.android.home.entity.template.TemplateEntity245;
import com.allavio.android.home.entity.template.TemplateEntity246;
import com.allavio.android.home.entity.template.TemplateEntity251;
import com.allavio.android.home.entity.template.TemplateEntity252;
import com.allavio.android.home.entity.template.TemplateEntity253;
import com.allavio.android.home.entity.template.TemplateEntity254;
import com.allavio.android.home.entity.template.TemplateEntity255;
import com.allavio.android.home.entity.template.TemplateEntity256;
import com.allavio.android.home.entity.template.TemplateEntity257;
import com.allavio.android.home.entity.template.TemplateEntity258;
import com.allavio.android.home.entity.template.TemplateEntity259;
import com.allavio.android.home.entity.template.TemplateGoodsListEntity218;
import com.allavio.android.home.entity.template.TemplateImageEntity;
import com.allavio.android.home.mvp.view.IMainIndexTemplateView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import app.util.StringUtils;

/**
 * All members are static and the builders share no state with each other. They talk to parseData
 * only through the ArrayList they are handed, appending to it in the order they are called, so the
 * result order follows the order of the JSON entries.
 */
public class IndexDataUtils {

    public static int barHeight = 0;


    /**
     * The only builder that is given the background view, which it forwards to its adapter's
     * constructor.
     */
    private static void createTemplate201(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData, View bgView) {
        // The incoming basicTemplateEntity is thrown away at once and the parameter only serves as
        // a local slot, so the null that parseData passes has no effect. The fastjson round-trip
        // serialises the JSONObject and binds the text to TemplateEntity201.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity201.class);
        // A hidden entry returns without touching retData, so it leaves no gap and no placeholder
        // section.
        if (isShow(basicTemplateEntity.getIs_show())) {
            //             新建一个适配器
            retData.add(new TemplateAdapter201(activity, new LinearLayoutHelper(), 1, (TemplateEntity201) basicTemplateEntity, bgView));
        }
    }

    /**
     * Template 202 has no entity class of its own: it binds to TemplateImageEntity, the same class
     * that 204 and 207 use.
     */
    private static void createTemplate202(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Same serialise-then-bind step as 201; the cast below cannot fail because parseObject was
        // asked for exactly this class.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateImageEntity.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            //             新建一个适配器
            retData.add(new TemplateAdapter202(activity, new LinearLayoutHelper(), 1, (TemplateImageEntity) basicTemplateEntity));
        }

    }

    private static void createTemplate203(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {
        // Bound directly to TemplateEntity203. A missing or null is_show field reaches isShow as
        // whatever int the entity's getter returns, and 0 hides the section.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity203.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            // The third constructor argument is 1 for every linear section in this class; only the
            // 218 grid passes a different value, its goods count.
            retData.add(new TemplateAdapter203(activity, new LinearLayoutHelper(), 1, (TemplateEntity203) basicTemplateEntity));
        }
    }

    private static void createTemplate204(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {
        // Reuses TemplateImageEntity like 202; the two types differ only in which adapter class
        // renders the same entity shape.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateImageEntity.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter204(activity, new LinearLayoutHelper(), 1, (TemplateImageEntity) basicTemplateEntity));
        }

    }

    private static void createTemplate205(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Fastjson fills only the fields TemplateEntity205 declares; keys in the entry that the
        // class does not declare are not used by anything here.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity205.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter205(activity, new LinearLayoutHelper(), 1, (TemplateEntity205) basicTemplateEntity));
        }
    }

    private static void createTemplate206(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Same pattern for 206: bind, check visibility, append one linear adapter.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity206.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter206(activity, new LinearLayoutHelper(), 1, (TemplateEntity206) basicTemplateEntity));
        }

    }

    private static void createTemplate207(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Third user of TemplateImageEntity after 202 and 204, rendered by TemplateAdapter207.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateImageEntity.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter207(activity, new LinearLayoutHelper(), 1, (TemplateImageEntity) basicTemplateEntity));
        }

    }

    private static void createTemplate208(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity208; the result goes to the end of retData, after any adapters
        // built for earlier entries in this call.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity208.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter208(activity, new LinearLayoutHelper(), 1, (TemplateEntity208) basicTemplateEntity));
        }
    }

    private static void createTemplate209(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity209.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            // The cast cannot fail, since parseObject was asked for a TemplateEntity209; it is
            // kept in a typed local only so that the constructor call stays short.
            TemplateEntity209 templateEntity209 = (TemplateEntity209)basicTemplateEntity;
            retData.add(new TemplateAdapter209(activity, new LinearLayoutHelper(), 1, templateEntity209));
        }
    }

    private static void createTemplate210(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Same typed-local form as 209, for TemplateEntity210.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity210.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            TemplateEntity210 templateEntity210 = (TemplateEntity210)basicTemplateEntity;
            retData.add(new TemplateAdapter210(activity, new LinearLayoutHelper(), 1,templateEntity210));
        }
    }

    private static void createTemplate211(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity211 and shown as one linear section.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity211.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter211(activity, new LinearLayoutHelper(), 1, (TemplateEntity211) basicTemplateEntity));
        }
    }

    private static void createTemplate212(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity212 with the usual fastjson round-trip.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity212.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter212(activity, new LinearLayoutHelper(), 1, (TemplateEntity212) basicTemplateEntity));
        }
    }

    private static void createTemplate213(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity213; nothing is appended when is_show is 0.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity213.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter213(activity, new LinearLayoutHelper(), 1, (TemplateEntity213) basicTemplateEntity));
        }
    }

    private static void createTemplate214(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity214 and rendered by TemplateAdapter214.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity214.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter214(activity, new LinearLayoutHelper(), 1, (TemplateEntity214) basicTemplateEntity));
        }
    }

    private static void createTemplate215(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity215. Type 216 has no builder, and parseData has no case for it
        // either.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity215.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter215(activity, new LinearLayoutHelper(), 1, (TemplateEntity215) basicTemplateEntity));
        }
    }

    private static void createTemplate217(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity217; the last plain linear builder before the merging 218
        // builder.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity217.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter217(activity, new LinearLayoutHelper(), 1, (TemplateEntity217) basicTemplateEntity));
        }
    }

    /**
     * 218 - 数据合并处理
     *
     * @param activity
     * @param basicTemplateEntity
     * @param btJson
     * @param retData
     * @param currentAdapterList
     */
    private static void createTemplate218(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData, List<DelegateAdapter.Adapter> currentAdapterList) {
        // Bound like the linear templates, but the result may be merged into an earlier adapter
        // instead of producing one of its own.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity218.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            // Typed view of the same object, needed for getData, which BasicTemplateEntity does
            // not expose here.
            TemplateEntity218 templateGoodsEntity218 = (TemplateEntity218) basicTemplateEntity;
            TemplateDataEntity218 dataEntity218 = templateGoodsEntity218.getData();
            // A shown 218 entry without a data object adds nothing and leaves any earlier adapter
            // unchanged.
            if (dataEntity218 == null) return;
            List<TemplateGoodsListEntity218> goodsListEntity218List = dataEntity218.getGoods();
            // A null or empty goods list also stops here, so an empty goods section never creates
            // an empty grid and never calls addItem with zero items.
            if (goodsListEntity218List == null || goodsListEntity218List.isEmpty()) return;
            // Number of goods in this entry; it is passed to addItem together with the list
            // itself.
            int currentPosi = goodsListEntity218List.size();
            // Picks the adapter this entry would follow: the last one built so far in this parse
            // call, or, when nothing has been built yet, the last adapter already displayed.
            // Example: the screen ends with a 218 grid and this call's first entry is a 218, so
            // the grid on screen is extended; if a 201 was built earlier in the same call, the 201
            // is compared instead and a new grid is made.
            DelegateAdapter.Adapter oldAdapter = !retData.isEmpty() ? retData.get(retData.size() - 1)
                    : (currentAdapterList != null && !currentAdapterList.isEmpty() ? currentAdapterList.get(currentAdapterList.size() - 1) : null);
            // A null here means retData is empty and currentAdapterList is null or empty.
            if (oldAdapter != null) {
                //尝试进行拼接
                if (oldAdapter instanceof TemplateAdapter218) {//防止多个连续的218
                    // Consecutive 218 entries become one grid. Example: one entry with 4 goods
                    // followed by one with 6 leads to addItem(6, goods) on the first grid's
                    // adapter, and nothing is appended to retData for the second entry.
                    TemplateAdapter218 templateAdapter218 = (TemplateAdapter218) oldAdapter;
                    templateAdapter218.addItem(currentPosi, goodsListEntity218List);
                } else {
                    // The previous section is a different template, so a new two-column grid
                    // starts here.
                    setTemplateData218(activity, basicTemplateEntity, templateGoodsEntity218, retData);
                }
            } else {//第一个数据
                // Nothing has been built or displayed yet, so this grid becomes the first section.
                setTemplateData218(activity, basicTemplateEntity, templateGoodsEntity218, retData);
            }
        }
    }

    private static void createTemplate219(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity219.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter219(activity, new LinearLayoutHelper(), 1, (TemplateEntity219) basicTemplateEntity));
        }

    }

    private static void createTemplate220(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity220.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter220(activity, new LinearLayoutHelper(), 1, (TemplateEntity220) basicTemplateEntity));
        }
    }

    /**
     * 221 - 数据合并处理
     *
     * @param activity
     * @param basicTemplateEntity
     * @param btJson
     * @param retData
     * @param currentAdapterList  判断能否拼接到最后一个221适配器
     * @param publicData
     */
    private static void createTemplate221(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData, RecyclerView.RecycledViewPool recycledViewPool
            , List<DelegateAdapter.Adapter> currentAdapterList, IMainIndexTemplateView publicData) {
        // Parsed through the entity's own FormatByFastJson rather than JSON.parseObject; a null
        // result is handled the same way as a hidden section.
        TemplateEntity221 templateEntity221 = new TemplateEntity221().FormatByFastJson(btJson);
        if (templateEntity221 != null && isShow(templateEntity221.getIs_show())) {
            // An entry whose data list is null or empty is dropped without creating or extending
            // an adapter.
            if (templateEntity221.getData() != null && !templateEntity221.getData().isEmpty()) {
                // Unlike 218, only the adapters already displayed are checked, never retData.
                // currentAdapterList is not changed here, so within one call every 221 entry sees
                // the same tail: if that tail is a TemplateAdapter221, every such entry is merged
                // into it; otherwise each one gets its own new adapter.
                if (currentAdapterList != null && !currentAdapterList.isEmpty()) {
                    DelegateAdapter.Adapter oldAdapter = currentAdapterList.get(currentAdapterList.size() - 1);
                    //尝试进行拼接
                    if (oldAdapter instanceof TemplateAdapter221) {//防止多个连续的221
                        TemplateAdapter221 templateAdapter221 = (TemplateAdapter221) oldAdapter;
                        // Appends this entry's data items to the adapter already on screen;
                        // retData receives nothing for this entry.
                        templateAdapter221.addItem(templateEntity221.getData());
                    } else {
                        // The displayed tail is another template, so a fresh adapter wired with
                        // the shared pool and the template view is appended.
                        setTemplateData221(activity, templateEntity221, retData, recycledViewPool, publicData);
                    }
                } else {
                    // No displayed adapters to merge into, so this entry starts its own 221
                    // section.
                    setTemplateData221(activity, templateEntity221, retData, recycledViewPool, publicData);
                }
            }
        }
    }

    private static void createTemplate222(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity222 with the fastjson round-trip.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity222.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter222(activity, new LinearLayoutHelper(), 1, (TemplateEntity222) basicTemplateEntity));
        }
    }

    private static void createTemplate223(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity223 and shown as one linear section.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity223.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter223(activity, new LinearLayoutHelper(), 1, (TemplateEntity223) basicTemplateEntity));
        }
    }

    private static void createTemplate224(Activity activity, BasicTemplateEntity basicTemplateEntity
            , JSONObject btJson, ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity224.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity224.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter224(activity, new LinearLayoutHelper(), 1, (TemplateEntity224) basicTemplateEntity));
        }
    }

    private static void createTemplate225(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity225; its parameter list is wrapped differently from the builders
        // above, but the parameters are the same.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity225.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter225(activity, new LinearLayoutHelper(), 1, (TemplateEntity225) basicTemplateEntity));
        }
    }

    private static void createTemplate226(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity226.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity226.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter226(activity, new LinearLayoutHelper(), 1, (TemplateEntity226) basicTemplateEntity));
        }
    }

    private static void createTemplate227(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {

        // Bound to TemplateEntity227, the last type in the 22x group that parseData handles.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity227.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter227(activity, new LinearLayoutHelper(), 1, (TemplateEntity227) basicTemplateEntity));
        }
    }

    private static void createTemplate235(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Bound to TemplateEntity235, the last builder that uses fastjson binding; the builders
        // from 239 on use FormatByJSON instead.
        basicTemplateEntity = JSON.parseObject(btJson.toJSONString(), TemplateEntity235.class);
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter235(activity, new LinearLayoutHelper(), 1, (TemplateEntity235) basicTemplateEntity));
        }
    }

    private static void createTemplate239(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // From 239 on, entities fill themselves through FormatByJSON, which takes an org.json
        // object, so the fastjson object is serialised and reparsed. The fully qualified name
        // avoids a clash with the imported fastjson JSONObject.
        basicTemplateEntity = new TemplateEntity239();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            // A JSONException is only printed. Execution carries on with whatever fields were set
            // before the failure, and the isShow check below still decides whether an adapter is
            // added.
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter239(activity, new LinearLayoutHelper(), 1, (TemplateEntity239) basicTemplateEntity));
        }
    }


    private static void createTemplate241(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Same org.json path as 239, with a freshly created TemplateEntity241.
        basicTemplateEntity = new TemplateEntity241();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter241(activity, new LinearLayoutHelper(), 1, (TemplateEntity241) basicTemplateEntity));
        }
    }

    /**
     * 添加242数据
     *
     * @param activity            上下文
     * @param basicTemplateEntity 样式数据
     * @param btJson              json原数据
     * @param retData             新建的通用页面列表
     */
    private static void createTemplate242(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // The entity is created here, so the null that parseData passes for this case is simply
        // replaced.
        basicTemplateEntity = new TemplateEntity242();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter242(activity, new LinearLayoutHelper(), 1, (TemplateEntity242) basicTemplateEntity));
        }
    }

    private static void createTemplate243(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // New TemplateEntity243 filled through FormatByJSON; a parse failure is printed and does
        // not stop the call.
        basicTemplateEntity = new TemplateEntity243();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter243(activity, new LinearLayoutHelper(), 1, (TemplateEntity243) basicTemplateEntity));
        }
    }

    private static void createTemplate244(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Same steps for 244: new entity, FormatByJSON, visibility check.
        basicTemplateEntity = new TemplateEntity244();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter244(activity, new LinearLayoutHelper(), 1, (TemplateEntity244) basicTemplateEntity));
        }
    }

    private static void createTemplate245(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Same steps for 245.
        basicTemplateEntity = new TemplateEntity245();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter245(activity, new LinearLayoutHelper(), 1, (TemplateEntity245) basicTemplateEntity));
        }
    }

    private static void createTemplate246(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Same steps for 246, the last of the 24x builders.
        basicTemplateEntity = new TemplateEntity246();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter246(activity, new LinearLayoutHelper(), 1, (TemplateEntity246) basicTemplateEntity));
        }

    }

    /**
     * Unlike its neighbours, this builder does not create its entity: it fills in the instance
     * passed by parseData. The caller must therefore pass a new TemplateEntity251, or the cast
     * below throws; a null would throw at FormatByJSON.
     */
    private static void createTemplate251(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter251(activity, new LinearLayoutHelper(), 1, (TemplateEntity251) basicTemplateEntity));
        }

    }

    /**
     * Like 251, this builder relies on the caller for a new TemplateEntity252, which parseData
     * supplies.
     */
    private static void createTemplate252(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter252(activity, new LinearLayoutHelper(), 1, (TemplateEntity252) basicTemplateEntity));
        }

    }

    private static void createTemplate253(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Creates its own TemplateEntity253, so parseData passes null for this case.
        basicTemplateEntity = new TemplateEntity253();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter253(activity, new LinearLayoutHelper(), 1, (TemplateEntity253) basicTemplateEntity));
        }
    }

    /**
     * Like 251 and 252, this builder fills the instance passed in; parseData supplies a new
     * TemplateEntity254.
     */
    private static void createTemplate254(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter254(activity, new LinearLayoutHelper(), 1, (TemplateEntity254) basicTemplateEntity));
        }
    }

    private static void createTemplate255(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Creates its own TemplateEntity255, so no particular argument is needed from the caller.
        basicTemplateEntity = new TemplateEntity255();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter255(activity, new LinearLayoutHelper(), 1, (TemplateEntity255) basicTemplateEntity));
        }

    }

    private static void createTemplate256(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Same self-creating pattern, for 256.
        basicTemplateEntity = new TemplateEntity256();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter256(activity, new LinearLayoutHelper(), 1, (TemplateEntity256) basicTemplateEntity));
        }
    }

    private static void createTemplate257(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson, ArrayList<SubAdapter> retData) {
        // Same self-creating pattern, for 257.
        basicTemplateEntity = new TemplateEntity257();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter257(activity, new LinearLayoutHelper(), 1, (TemplateEntity257) basicTemplateEntity));
        }
    }

    private static void createTemplate258(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // The TemplateEntity258 that parseData creates for this case is replaced here by another
        // new instance, so only this one is filled and shown.
        basicTemplateEntity = new TemplateEntity258();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter258(activity, new LinearLayoutHelper(), 1, (TemplateEntity258) basicTemplateEntity));
        }
    }

    /**
     * 添加259数据
     *
     * @param activity            上下文
     * @param basicTemplateEntity 样式数据
     * @param btJson              原数据
     * @param retData             需要新的通用页面
     */
    private static void createTemplate259(Activity activity, BasicTemplateEntity basicTemplateEntity, JSONObject btJson
            , ArrayList<SubAdapter> retData) {
        // Whatever entity the caller passes is replaced by a new TemplateEntity259, so the
        // argument parseData supplies here has no bearing on the result.
        basicTemplateEntity = new TemplateEntity259();
        try {
            basicTemplateEntity.FormatByJSON(new org.json.JSONObject(btJson.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow(basicTemplateEntity.getIs_show())) {
            retData.add(new TemplateAdapter259(activity, new LinearLayoutHelper(), 1, (TemplateEntity259) basicTemplateEntity));
        }
    }

    /**
     * 初始化背景的颜色
     *
     * @param itemArr
     * @param foreBGView
     */
    private static void initBgView(JSONArray itemArr, View foreBGView) {
        // Only the first entry decides the background; a null or empty array leaves the view as it
        // is.
        if (itemArr != null && itemArr.size() > 0) {
            JSONObject firstItem = itemArr.getJSONObject(0);
            // When the first section is a 251, its css colour is not applied and the view keeps
            // its current background.
            if (firstItem != null && firstItem.getIntValue("type") != 251) {
                JSONObject cssJson = firstItem.getJSONObject("css");
                // Missing css, or an empty or missing colour string, also leaves the background
                // unchanged.
                if (cssJson != null && !TextUtils.isEmpty(cssJson.getString("background_color"))) {
                    // The string must be in a form Color.parseColor accepts, such as "#FF8800",
                    // because that call throws IllegalArgumentException on anything else.
                    // foreBGView must be non-null whenever the first entry carries a colour.
                    foreBGView.setBackgroundColor(Color.parseColor(cssJson.getString("background_color")));
                }
            }
        }
    }

    /**
     * 暂未实现，始终返回 null
     *
     * @param activity
     * @param indexData             首页数据
     * @param publicIndexData       公共数据
     * @param currentAdapterList    执行系列添加后的列表
     * @param publicViewRecyclePool RecycleView的回收池
     * @return
     */
    public static List<SubAdapter> parseData2(final Activity activity, String indexData, String publicIndexData
            , List<DelegateAdapter.Adapter> currentAdapterList, RecyclerView.RecycledViewPool publicViewRecyclePool
            , IMainIndexTemplateView publicData) {
        return null;
    }

    /**
     * Returns a new list of adapters for the entries of indexData, in their listed order. The list
     * argument holds the adapters already displayed: it is only read, though the 218 and 221
     * builders may add items to its last adapter.
     */
    public static List<SubAdapter> parseData(final Activity activity, String indexData, String publicIndexData
            , List<DelegateAdapter.Adapter> list, RecyclerView.RecycledViewPool publicViewRecyclePool
            , IMainIndexTemplateView publicData, View foreBGView) {
        // Created up front so that every exit path returns a non-null list.
        ArrayList<SubAdapter> mData = new ArrayList<>();
        // Null or empty input returns the empty list without parsing anything or touching the
        // background view.
        if (TextUtils.isEmpty(indexData)) {//没有数据，咱们就啥都不干吧
            return mData;
        }
        if (!TextUtils.isEmpty(publicIndexData) && !"[]".equals(publicIndexData)) {//有公共数据
            JSON.parseObject(publicIndexData);
        }
        // The page object must hold its sections under "list"; without that key nothing is built
        // and the background is left as is.
        JSONObject jsonIndex = JSON.parseObject(indexData);
        JSONArray jsonArray = jsonIndex.getJSONArray("list");
        if (jsonArray != null) {
            JSONObject btJson = null;
            int tempType = -1;
            BasicTemplateEntity basicTemplateEntity = null;
            // The size is read once; no builder changes the array, so the count stays valid for
            // the whole loop.
            int cCount = jsonArray.size();
            for (int i = 0; i < cCount; i++) {
                // Null slots in the array are skipped.
                if (jsonArray.get(i) == null) {
                    continue;
                }
                btJson = jsonArray.getJSONObject(i);
                if (btJson != null) {
                    // Reset for each entry; every case either ignores this null or receives a new
                    // entity instead.
                    basicTemplateEntity = null;
                    // getIntValue yields 0 when "type" is missing, and 0 matches no case, so such
                    // an entry is skipped.
                    tempType = btJson.getIntValue("type");
                    btJson.getIntValue("index");
                    // Only the value matters, not the order of the cases. A type with no case,
                    // such as 216 or 240, falls through the switch and adds nothing.
                    switch (tempType) {
                        case 201:
                            createTemplate201(activity, basicTemplateEntity, btJson, mData, foreBGView);
                            break;
                        case 202:
                            createTemplate202(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 203:
                            createTemplate203(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 204:
                            createTemplate204(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 205:
                            createTemplate205(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 206:
                            createTemplate206(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 207:
                            createTemplate207(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 208:
                            createTemplate208(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 209:
                            createTemplate209(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 210:
                            createTemplate210(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 211:
                            createTemplate211(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 212:
                            createTemplate212(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 213:
                            createTemplate213(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 214:
                            createTemplate214(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 215:
                            createTemplate215(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 217:
                            createTemplate217(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 218:
                            // 218 also gets list, so it can extend the last adapter on screen when
                            // this call has not built anything yet.
                            createTemplate218(activity, basicTemplateEntity, btJson, mData, list);
                            break;
                        case 219:
                            createTemplate219(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 220:
                            createTemplate220(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 221:
                            // 221 also gets the shared view pool and the template view, which any
                            // new 221 adapter is wired with.
                            createTemplate221(activity, basicTemplateEntity, btJson, mData
                                    , publicViewRecyclePool, list, publicData);
                            break;
                        case 222:
                            createTemplate222(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 223:
                            createTemplate223(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 224:
                            createTemplate224(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 225:
                            createTemplate225(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 226:
                            createTemplate226(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 227:
                            createTemplate227(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 242:
                            createTemplate242(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 243:
                            createTemplate243(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 244:
                            createTemplate244(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 245:
                            createTemplate245(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 246:
                            createTemplate246(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 241:
                            createTemplate241(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 251:
                            // The 251, 252 and 254 builders fill in the entity passed here, so
                            // these cases must pass a new instance of the matching class.
                            createTemplate251(activity, new TemplateEntity251(), btJson, mData);
                            break;
                        case 252:
                            createTemplate252(activity, new TemplateEntity252(), btJson, mData);
                            break;
                        case 253:
                            createTemplate253(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 254:
                            createTemplate254(activity, new TemplateEntity254(), btJson, mData);
                            break;
                        case 255:
                            createTemplate255(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 256:
                            createTemplate256(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 257:
                            createTemplate257(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 258:
                            createTemplate258(activity, new TemplateEntity258(), btJson, mData);
                            break;
                        case 259:
                            // This entity is discarded inside createTemplate259, which makes its
                            // own TemplateEntity259.
                            createTemplate259(activity, new TemplateEntity258(), btJson, mData);
                            break;
                        case 235:
                            createTemplate235(activity, basicTemplateEntity, btJson, mData);
                            break;
                        case 239:
                            createTemplate239(activity, basicTemplateEntity, btJson, mData);
                            break;

                    }
                }
            }
            //处理一下背景
            initBgView(jsonArray, foreBGView);
        }
        return mData;
    }

    private static void setTemplateData221(Activity activity, BasicTemplateEntity basicTemplateEntity
            , ArrayList<SubAdapter> retData, RecyclerView.RecycledViewPool publicViewRecyclePool
            , IMainIndexTemplateView publicData) {
        // The cast requires a TemplateEntity221; createTemplate221 always passes one.
        final TemplateAdapter221 adapter221 = new TemplateAdapter221(activity, new LinearLayoutHelper(), 1, (TemplateEntity221) basicTemplateEntity);
        //给adapter添加公共属性
        adapter221.setiMainIndexTemplateView(publicData);
        // Uses the pool passed down from parseData, so adapters given the same pool can draw on a
        // common set of recycled view holders.
        adapter221.setRecycledViewPool(publicViewRecyclePool);
        // Appended at the end of retData, so it keeps its place in the order of the JSON entries.
        retData.add(adapter221);
    }

    /**
     * 设置218商品相关信息
     *
     * @param basicTemplateEntity 基本模版
     * @param retData             虚拟化数据
     */
    private static void setTemplateData218(final Activity activity, BasicTemplateEntity basicTemplateEntity,
                                           TemplateEntity218 templateGoodsEntity218, ArrayList<SubAdapter> retData) {
        // A grid with two columns; setSpanCount(2) below sets the same column count again.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // Requires data and goods to be non-null, which createTemplate218 checks before calling.
        // The goods count becomes the adapter's third constructor argument; for example, 6 goods
        // give 6.
        int currentPosi = templateGoodsEntity218.getData().getGoods().size();
        // The pixel value StringUtils.dpToPx returns for 5.0 is used for the left and right
        // margins; the top and bottom margins stay 0.
        int ux = StringUtils.dpToPx(activity, 5.0F);
        gridLayoutHelper.setMargin(ux, 0, ux, 0);
        gridLayoutHelper.setSpanCount(2);
        // The grid helper belongs to this adapter alone; later 218 entries that merge reuse it
        // through addItem rather than creating a new one.
        retData.add(new TemplateAdapter218(activity, gridLayoutHelper, currentPosi, basicTemplateEntity));
    }

    /**
     * Any non-zero flag counts as shown: 1 and -1 both return true, and only 0 hides the section.
     */
    private static boolean isShow(int isShow) {
        if (isShow != 0)
            return true;
        else
            return false;
    }
}
