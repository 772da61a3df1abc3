/*
 * Fills a detail header view with a product's subject, pre-subject and prices from one of two
 * detail entities, and turns a tap on its share row into a navigation. The view inflates its
 * layout and binds the pre-subject, subject and share row once in initViews, which every
 * constructor calls. Only setInfo(EntityGoodsDetailInfos) keeps the entity in the info field.
 * onClick reads that field, so a share tap navigates only after that overload has run with a
 * non-null value.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import app.jump.TargetNavigator;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailInfos;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

public class LinearGoodsDetailSubject extends BaseLinearLayout implements View.OnClickListener {
    private TextView txtPreSubject;
    private TextView txtSubject;
    private TextView txtPrice;
    private MyTextView txtMarket;
    private LinearLayout shareLayout;
    private String WebDetailUrl="wap.store.example";
    private GoodsDetialInterface goodsDetialInterface;

    private String traceabilityTarget;

    public void setGoodsDetailListener(GoodsDetialInterface listener){
        this.goodsDetialInterface=listener;
    }
    public LinearGoodsDetailSubject(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailSubject(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailSubject(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    EntityGoodsDetailInfos info;

    /**
     * Copies the subject, sale price, market price and web detail link. It does not store the
     * entity in info, so after this overload alone the share row does nothing on tap.
     */
    public void setInfo(EntityGoodsDetailInfo info){
        if(info!=null){
            this.setSubject(info.getSubject());
            this.setPrice(info.getSale_price());
            this.setMarkPrice(info.getMarket_price());
            this.WebDetailUrl=info.getWebDetail();
        }
    }
    /**
     * Stores the entity first so onClick can later read its share target. A null argument still
     * clears the field but leaves the shown texts as they were.
     */
    public void setInfo(EntityGoodsDetailInfos info){
        this.info=info;
        if(info!=null){
            this.setSubject(info.getSubject());
            this.setPrice(info.getSale_price());
            this.setMarkPrice(info.getMarket_price());
            this.traceabilityTarget=info.getTraceabilityTarget();
            this.txtPreSubject.setText(info.getPresubject());
            // Keeps the share target on the row as a tag too. onClick itself reads it from info
            // instead.
            shareLayout.setTag(info.getShare_target());
        }
    }


    /**
     * Renders the subject as HTML, so tags in the text become styling. Null or empty text becomes
     * an empty string and does not keep the previous subject.
     */
    public void setSubject(String subject){
        if(txtSubject!=null){
            if(!TextUtils.isEmpty(subject)){
                txtSubject.setText(Html.fromHtml(subject));
            }else{
                txtSubject.setText("");
            }
        }
    }
    public void setPrice(String price){
        if(txtPrice!=null){
            txtPrice.setText(price);
        }
    }

    public void setMarkPrice(String markPrice){
        if(txtMarket!=null){
            txtMarket.setText(markPrice);
        }
    }
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.linear_goods_detail_subject,this,true);
        txtPreSubject = (TextView) findViewById(R.id.txtGoodsDetialPreSubject);
        txtSubject = (TextView) findViewById(R.id.txtGoodsDetialSubject);
        txtSubject.setOnClickListener(this);

        shareLayout= (LinearLayout) findViewById(R.id.view_goods_detial_share);
        shareLayout.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the tap to the analytics helper before any branch runs, so subject taps are
        // tracked even though they do nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()){
            case R.id.txtGoodsDetialSubject:{
                break;
            }
            case R.id.view_goods_detial_share:
                if(info!=null) {
                    // Passes the share target to the shared navigator, which resolves it against
                    // this view's context.
                    TargetNavigator.getInstance().handleTargetJson(getContext(), info.getShare_target());
                }
                break;
        }

    }

}
