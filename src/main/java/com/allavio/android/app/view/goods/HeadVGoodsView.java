/*
 * Renders one goods entry as a row of a vertical list: thumbnail, HTML subject, plain price text,
 * quantity prefixed with x, tip label, and a question icon that opens a dialog showing the entry's
 * tip. setGoodsInfo feeds each field setter in turn, and those setters can also be called on their
 * own. GoodsVGroupView builds one of these rows per entry.
 */
package com.allavio.android.app.view.goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.widget.MyTextView;

import app.analytics.SendPackageBinder;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

public class HeadVGoodsView extends BaseLinearLayout {
    /**
     * Last URL given to the image loader, letting setImageUrl skip an identical URL.
     */
    private String photo_url = "";
    private ImageView imageView;
    private MyTextView txtSubject;
    private MyTextView txtPrice;
    private TextView textGoodsNum;
    private TextView txtGoodsTip;

    public HeadVGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public HeadVGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HeadVGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_head_goods_v, this, true);
        imageView = (ImageView) findViewById(R.id.image);
        txtSubject = (MyTextView) findViewById(R.id.txt_subject);
        txtPrice = (MyTextView) findViewById(R.id.txt_price);
        // The view is cast to MyTextView though held as a TextView, so the layout's txt_goods_num
        // must be a MyTextView or the cast throws.
        textGoodsNum = (MyTextView) findViewById(R.id.txt_goods_num);
        txtGoodsTip = (TextView) findViewById(R.id.txt_tip);
        // questionImageView is declared further down but is looked up here with the other views.
        questionImageView = findViewById(R.id.question);
    }

    public void setGoodNum(String num) {
        if (null != textGoodsNum) {
            textGoodsNum.setText(num);
        }
    }

    private View questionImageView;

    public void setGoodsInfo(final EntityGoodsInfo goodsInfo) {
        if (null != goodsInfo) {
            setImageUrl(goodsInfo.getPhoto());
            setSubject(goodsInfo.getSubject());
            setPrice("¥" + goodsInfo.getPrice());
            // Quantity gets an x prefix, so a count of 3 is shown as x3.
            setGoodNum("x" + goodsInfo.getNum());
            SendPackageBinder.bindSendPackage(txtGoodsTip, goodsInfo);
            // The icon is visible only for a non-empty tip; TextUtils.isEmpty treats null as
            // empty.
            questionImageView.setVisibility(TextUtils.isEmpty(goodsInfo.getTip()) ? View.GONE : View.VISIBLE);
            // Each bind replaces the previous listener; the final goodsInfo is captured, so the
            // dialog shows the tip of the entry bound most recently.
            questionImageView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    (new AlertDialog2(context, goodsInfo.getTip())).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }



    /**
     * Only logs the value; the tip label is filled by SendPackageBinder inside setGoodsInfo.
     */
    public void setGoodsTip(String tip) {
        LogUtils2.logInfo("=================" + tip);
    }

    /**
     * 设置图片Url
     */
    public void setImageUrl(String ImageUrl) {
        if (!this.photo_url.equals(ImageUrl)) {
            this.photo_url = ImageUrl;
            GlideImageLoader2.getInstance().displayGoods(context, imageView, this.photo_url);
        }
    }

    /**
     * 设置价格
     */
    public void setPrice(String price) {
        if (null != txtPrice) {
            // Unlike HeadGoodsView, the price is set as plain text with no styled currency sign.
            txtPrice.setText(price);
        }
    }

    public void setSubject(String Subject) {
        if (null != txtSubject) {
            txtSubject.setTextHtml(Subject);
        }

    }
}
