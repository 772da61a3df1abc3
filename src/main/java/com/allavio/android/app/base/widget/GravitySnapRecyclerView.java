/*
 * Wraps a horizontal PageRecyclerView and a page-number TextView inflated from a layout. It styles
 * the label and installs a snap behaviour chosen by the gs_gravity attribute. Only with CENTER
 * gravity does it register itself as the pager's range listener and keep the label updated as
 * pages settle. setAdapter resets the pager's public page fields. The page count is the adapter's
 * item count at the moment setAdapter runs.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.R;

import app.util.ViewUtils2;

import com.allavio.android.app.base.helper.GravitySnapRecyclerViewHelper;

import app.web.OnRangeChangedListener;

/**
 * 带有一个可控制吸附方向的RecyclerView，并显示页码
 */
public class GravitySnapRecyclerView extends RelativeLayout implements OnRangeChangedListener {

    private PageRecyclerView pager;

    private TextView pageNumView;//显示数字的view

    /**
     * Gravity constant from gs_gravity, default RIGHT; it decides both the snap style and whether
     * pages are tracked.
     */
    private int pageGravity;

    /**
     * Pixel defaults (8sp text, 10dp margins), used when the attributes are absent.
     */
    private int pageTextSize;

    private int pageMarginRight;

    private int pageMarginBottom;

    /**
     * Each adapter item counts as one page, and the label is reset to page 1 of that count.
     */
    private void refreshPageCount(){
        if(pageGravity== Gravity.CENTER){
            int pageCount=pager.getAdapter().getItemCount();
            pager.pageCount=pageCount;
            onRangeChanged(1,pageCount);
        }
    }

    @Override
    public void onRangeChanged(int currentPage, int pageCount) {
        //刷新View信息
        if (pageCount > 1){
            pageNumView.setVisibility(VISIBLE);
            pageNumView.setText(Html.fromHtml("<font><big><big>"+currentPage+"</big></big></font>"+"/"+pageCount));
        }else {
            pageNumView.setVisibility(GONE);
        }
    }

    public GravitySnapRecyclerView(Context context) {
        this(context, null);
    }

    public GravitySnapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GravitySnapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this layout, so view_gravitysnap must supply a PageRecyclerView with id
        // recyclerview and a TextView with id page_num.
        LayoutInflater.from(context).inflate(R.layout.view_gravitysnap, this, true);
        pager = findViewById(R.id.recyclerview);
        pageNumView = findViewById(R.id.page_num);
        pager.setHasFixedSize(true);
        pager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        pageTextSize = ViewUtils2.sp2px(context, 8f);
        pageMarginRight = ViewUtils2.dp2px(context, 10f);
        pageMarginBottom = ViewUtils2.dp2px(context, 10f);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GravitySnapRecyclerView);
        try {
            pageGravity = array.getInt(R.styleable.GravitySnapRecyclerView_gs_gravity, Gravity.RIGHT);
            int pageColor = array.getColor(R.styleable.GravitySnapRecyclerView_gs_page_text_color, Color.DKGRAY);
            // This local shadows the field, so the field keeps its default and only the label gets
            // the attribute value.
            int pageTextSize = array.getDimensionPixelSize(R.styleable.GravitySnapRecyclerView_gs_page_text_size, this.pageTextSize);
            int marginRight = array.getDimensionPixelSize(R.styleable.GravitySnapRecyclerView_gs_page_margin_right, this.pageMarginRight);
            int marginBottom = array.getDimensionPixelSize(R.styleable.GravitySnapRecyclerView_gs_page_margin_bottom, this.pageMarginBottom);
            pageNumView.setTextColor(pageColor);
            pageNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pageTextSize);

            // Only the right and bottom margins change; the cast needs the label to be a direct
            // child of this RelativeLayout.
            LayoutParams layoutParams = (LayoutParams) pageNumView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, marginRight, marginBottom);

            if(pageGravity==Gravity.CENTER){
                pager.setListener(this);
            }

            GravitySnapRecyclerViewHelper.setGravitySnap(pageGravity, pager);
        } finally {
            array.recycle();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return pager.getAdapter();
    }
    /**
     * 修改对应的adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
        //重置一些值
        pager.currentPage=1;
        pager.totalScrollX=0f;
        pager.dragDistance=0f;
        refreshPageCount();


    }
}
