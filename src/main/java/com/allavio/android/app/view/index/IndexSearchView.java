/*
 * Header bar showing the current place name and site label, with a place picker, a message-center
 * icon that carries a new-message badge, and a search entry. initViews inflates the layout, routes
 * clicks to this view and fills the labels through notifyDataChanged. notifyDataChanged reads the
 * place name and site label from shared static fields at the moment it is called. onClick sends
 * each tapped view to its destination, then reports the click to Sensors Data tracking.
 */
package com.allavio.android.app.view.index;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

public class IndexSearchView extends BaseLinearLayout implements
        View.OnClickListener {
    private MyTextView txtPettype;
    private MyTextView txtAddress;
    private TextView txtSearch;
    private MyImageView imgHeadNews;
    /**
     * 新消息提醒框
     */
    private BGABadgeTextView tvBadge;

    public IndexSearchView(Context context) {
        super(context);
        initViews(context);
    }

    public IndexSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public IndexSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Exposes the badge view so callers can drive it; this class never sets the badge itself.
     */
    public BGABadgeTextView getBGABadgeTextView() {
        return tvBadge;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_index_search, this, true);
        txtPettype = (MyTextView) findViewById(R.id.txt_pettype);
        txtAddress = (MyTextView) findViewById(R.id.txt_address);
        findViewById(R.id.txt_address_select).setOnClickListener(this);
        imgHeadNews = (MyImageView) this.findViewById(R.id.img_head_news);
        imgHeadNews.setImageResource(R.drawable.head_news);
        imgHeadNews.setOnClickListener(this);
        tvBadge = (BGABadgeTextView) this.findViewById(R.id.tv_head_news);
        txtSearch = (TextView) this.findViewById(R.id.txt_search);
        txtSearch.setOnClickListener(this);
        // Called last, so the text views it fills have already been found.
        notifyDataChanged();
    }

    /**
     * The values are not cached here, so callers re-run this after the place name or site label
     * changes to refresh the header.
     */
    public final void notifyDataChanged() {
        Log.d(IndexSearchView.class.getSimpleName(), "defPlacename:" + BasicApplication.defPlaceName);
        setAddress(BasicApplication.defPlaceName);
        setPetType(AppConfig.siteLabel);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_address_select:
                AddressUtil.choosePlace(this.context, true);
                break;
            case R.id.img_head_news:
                GoActivity.GoEpetMsgCenter(context);
                break;
            case R.id.txt_search:
                //进入搜索
                if (this.context != null) {
                    GoActivity.goSearch(this.context);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including ids not matched above, after any navigation has been
        // started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The null checks let these setters run before initViews has found the views, in which case
     * they do nothing.
     */
    public final void setAddress(String address) {
        if (null != txtAddress) {
            txtAddress.setText(address);
        }
    }

    /**
     * An empty or null hint keeps the search text already in the layout.
     */
    public void setHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText) && null != txtSearch) {
            txtSearch.setText(hintText);
        }
    }

    public final void setPetType(String type) {
        if (null != txtPettype) {
            txtPettype.setText(type);
        }
    }
}
