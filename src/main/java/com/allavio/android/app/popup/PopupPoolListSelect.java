/*
 * Full-width grid selection popup built on BasePopup, whose inherited window does the showing and
 * dismissing. The constructor inflates the grid layout, binds the pool selection adapter, dims the
 * backdrop and closes the popup when the backdrop is tapped. show then fits the window below its
 * anchor. The index is only stored and returned here, for callers to use.
 */
package com.allavio.android.app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.cart.AdapterListSelectPool;
import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopupPoolListSelect extends BasePopup {
	private GridView mListView;
	private PopupWindow mPopupWindow;
	private int index=0;
	public AdapterListSelectPool adapterListSelect;
	public PopupPoolListSelect(Context context,List<EntitySelectItemInfo> items,int alloW) {
		super(context);
		View view= LayoutInflater.from(context).inflate(R.layout.popup_goodslist_select,null);
		mListView= (GridView) view.findViewById(R.id.grid);
		mListView.setId(R.id.list);
		mListView.setAdapter(adapterListSelect=new AdapterListSelectPool(LayoutInflater.from(context),items));
		View tView=view.findViewById(R.id.bgLayout);
		tView.setBackgroundColor(Color.BLACK);
		// An alpha of 160 out of 255 turns the solid black backdrop into a translucent dim layer.
		tView.getBackground().setAlpha(160);
		tView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupPoolListSelect.this.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});



		// The window spans the screen width and the full parent height unless show resizes it.
		CreatePopup(view, SystemConfig.getScreenW(),ViewGroup.LayoutParams.MATCH_PARENT);
		basePopupWindow.setOutsideTouchable(true);


	}



	/**
	 * 为PopupWindow设置事件监听器
	 * 
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (mListView != null) {
			mListView.setOnItemClickListener(listener);
		}
	}

    /**
     * 显示PopupWindow
     *
     * @param anchor
     */
    public void show(View anchor) {
		// height changes only on API 24 and above. Below that level, the MATCH_PARENT height set
		// at creation is kept.
		int height=0;
//   判断是否为后API24

	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect anchorLoc = new Rect();
			// 获取anchor view在screen的位置
			anchor.getGlobalVisibleRect(anchorLoc);
			// The anchor must belong to an Activity, because its context is cast to one to reach
			// the window manager.
			DisplayMetrics metrics  =new DisplayMetrics();
			// 获取屏幕的高度
			((Activity)anchor.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			// 计算popup window在anchor view下的最大高度
			 height =  metrics.heightPixels- anchorLoc.bottom;
			// The height is capped to the space below the anchor. With a real screen height of
			// 1920 px and an anchor bottom at 300 px, the popup gets 1620 px.
			basePopupWindow.setHeight(height);

		}

	// Shifting left by half the width difference centers the full-width popup on the anchor.
	int x = basePopupWindow.getWidth() / 2 - anchor.getWidth() / 2;
		basePopupWindow.update();
		basePopupWindow.showAsDropDown(anchor, -x, 0);
}

	@Override
	public void dismiss() {
		if (basePopupWindow != null) {
			basePopupWindow.dismiss();
		}
	}
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
