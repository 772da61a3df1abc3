/*
 * Supplies a SpringView listener whose pull-down refresh callback does nothing.
 */
package app.refresh2;

import com.liaoinstan.springview.widget.SpringView;

/**
 * 下拉刷新的
 */
public class OnLoadmoreListener implements SpringView.OnFreshListener{

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {
        throw null;
    }

}
