/*
 * Routes clicks on index-page ad items to the ad entry at the clicked index of the list given at
 * construction. Clicks can come from a list-style AdapterView or from a paging view, and the
 * entry's EntityAdvInfo target is then opened with the stored context.
 */
package com.allavio.android.app.manager.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;
import com.allavio.android.app.view.viewpager.OnPageItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.LogUtils2;

/**
 * <p>首页顶部广告图事件</p>
 */
public class
IndexAdvsListener implements OnPageItemClickListener, AdapterView.OnItemClickListener
{
    private Context context;
    private List<EntityIndexAdInfo> infos;
    public IndexAdvsListener(Context context, List<EntityIndexAdInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    /**
     * When the context or the target is null this only logs, so an entry without a parameter
     * object is skipped instead of calling Go on null.
     */
    public void ClickItem(Context context, EntityAdvInfo info) {
        if (null != context && info != null) {
            info.Go(context);
        } else {
            LogUtils2.logInfo("ManagerIndexAdsIntent.ClickItem:事件传递失败");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> decelerateInterpolator, View view, int i, long l) {
        // Position i indexes infos directly, so the adapter must show this same list in the same
        // order.
        ClickItem(context, infos.get(i).getParam());
        SensorsDataAutoTrackHelper.trackListView(decelerateInterpolator, view, i);
    }

    @Override
    public void viewPagerItemClick(View v, int pos, int page, long id) {
        // The index into infos is page, not pos.
        ClickItem(context, infos.get(page).getParam());
    }
}
