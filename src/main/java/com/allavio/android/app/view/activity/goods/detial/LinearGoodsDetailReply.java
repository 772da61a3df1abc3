/*
 * A goods-detail review block with three counters (replies, asks and daiyan) and a list of reply
 * rows. setInfo fills the counters from the detail entity. setInfos rebuilds the reply list: it
 * converts the org.json array with fastjson into EntityGoodsDetialReply objects, clears the
 * container, and adds one ItemIndexReplys row per entry. Header clicks go to the
 * GoodsDetialInterface set through setOnGoodsDetailListener, while a row click opens a web page
 * using a URL taken from that reply's reply_detial JSON.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.R;
import app.util.StringUtils;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsDetialReply;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.index.ItemIndexReplys;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LinearGoodsDetailReply extends BaseLinearLayout implements View.OnClickListener {
    /**
     * 评论
     **/
    private TextView txtReplysnum;
    /**
     * This container holds only the reply rows; it is cleared and refilled on each setInfos call
     * and hidden when there are none.
     */
    private LinearLayout linearReplys;
    /**
     * 问答
     **/
    private TextView txtAsks;
    /**
     * 代言
     **/
    private TextView txtDaiyan;
    /////////////////////////////////////////--------item-----------///////////////////////////////////////////////////////////
    private final int view = R.layout.item_reply_detial_layout;
    private final int[] viewid = {R.id.item_imageview_id, R.id.txt_reply_user_name,
            R.id.image_goods_detial_reply_rating, R.id.item_textview_id,
            R.id.txt_detial_replys_time};
    /////////////////////////////////////////--------item-----------///////////////////////////////////////////////////////////
    private List<EntityGoodsDetialReply> infos;
    /**
     * May stay null; every click path checks it first, so header clicks do nothing until a
     * listener is set.
     */
    private GoodsDetialInterface goodsDetialInterface;

    public void setOnGoodsDetailListener(GoodsDetialInterface gdi) {
        goodsDetialInterface = gdi;
    }

    /**
     * A null entity leaves all three counters showing their previous text.
     */
    public void setInfo(EntityGoodsDetailInfo info) {
        if (info == null)
            return;
        setReplysnum(info.getReplys());
        setAsksnum(info.getAsks());
        setDaiyannum(info.getDynum());
    }

    @Override
    public boolean isHasInfos() {
        // True only when at least one reply was parsed by the last setInfos call.
        return infos != null && !infos.isEmpty();
    }

    /**
     * Shows just the bracketed number, e.g. 12 becomes "(12)"; the label text comes from the
     * layout.
     */
    public void setReplysnum(int numi) {
        if (txtReplysnum != null)
            txtReplysnum.setText("(" + numi + ")");
    }

    /**
     * Adds a fixed prefix, e.g. 3 becomes "购买咨询(3)".
     */
    public void setAsksnum(int numi) {
        if (txtAsks != null)
            txtAsks.setText("购买咨询(" + numi + ")");
    }

    /**
     * Built the same way, e.g. 0 becomes "商品代言(0)".
     */
    public void setDaiyannum(int numi) {
        if (txtDaiyan != null)
            txtDaiyan.setText("商品代言(" + numi + ")");
    }


    public LinearGoodsDetailReply(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailReply(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailReply(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The list is created here because every constructor calls initViews, so setInfos and
        // isHasInfos never see a null list.
        infos = new ArrayList<EntityGoodsDetialReply>();
        inflater.inflate(R.layout.linear_goods_detial_replys, this, true);
        txtReplysnum = (TextView) findViewById(R.id.txtGoodsDetailReplynums);
        // Three regions get this view as their listener: the reply header, the ask counter and the
        // daiyan counter.
        findViewById(R.id.linearGoReply).setOnClickListener(this);
        linearReplys = (LinearLayout) findViewById(R.id.linearReplys);
        findViewById(R.id.fraDetialAsknum).setOnClickListener(this);
        txtAsks = (TextView) findViewById(R.id.txtDetialAsknum);
        findViewById(R.id.fraDetialDaiyannum).setOnClickListener(this);
        txtDaiyan = (TextView) findViewById(R.id.txtDetialDaiyannum);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each click is tracked before being dispatched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.linearGoReply:
                if (goodsDetialInterface != null)
                    goodsDetialInterface.ClickReplys();
                break;
            case R.id.fraDetialAsknum:
                if (goodsDetialInterface != null)
                    goodsDetialInterface.DetailGoAsks();
                break;
            case R.id.fraDetialDaiyannum:
                if (goodsDetialInterface != null)
                    goodsDetialInterface.DatailGoDaiyan();
                break;
            // Any other view that uses this listener is treated like the reply header and opens
            // the reply list.
            default:
                if (goodsDetialInterface != null)
                    goodsDetialInterface.ClickReplys();
                break;
        }
    }

    @Override
    public void setInfos(JSONArray infos2) {
        // The list is cleared first so old replies never mix with new ones; when
        // StringUtils.isEmptyArray reports the array empty, the list stays empty and the rows are
        // hidden.
        infos.clear();
        if (!StringUtils.isEmptyArray(infos2))
            infos.addAll(JSON.parseArray(infos2.toString(), EntityGoodsDetialReply.class));
        // Old rows are removed before the visibility choice, so an empty result leaves no stale
        // rows behind.
        linearReplys.removeAllViews();
        if (isHasInfos()) {
            linearReplys.setVisibility(View.VISIBLE);
            addViews();
        } else
            linearReplys.setVisibility(View.GONE);
    }

    private void addViews() {
        for (int i = 0; i < infos.size(); i++) {
            // Each reply gets a fresh ItemIndexReplys built with the context held by the base
            // class.
            addItemView(new ItemIndexReplys(context), infos.get(i));
        }

    }

    private void addItemView(ItemIndexReplys itemIndexReplys,
                             final EntityGoodsDetialReply info) {
        itemIndexReplys.setIndexReplyInfo(info);
        itemIndexReplys.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // reply_detial is parsed on every click, and its "param" value is the URL; when
                // that value is empty or missing, the click does nothing beyond tracking.
                JSONObject obj = JSON.parseObject(info.getReply_detial());
                String url = obj.getString("param");
                if (!TextUtils.isEmpty(url))
                    GoActivity.GoDetialWeb(context, url);
            }
        });
        linearReplys.addView(itemIndexReplys);
    }


}
