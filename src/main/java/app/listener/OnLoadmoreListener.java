/*
 * Lets implementers of SpringView's refresh listener supply only onLoadmore, because onRefresh has
 * an empty default.
 */
package app.listener;

import com.liaoinstan.springview.widget.SpringView;

/**
 * 只关心上拉加载更多的 SpringView 监听（品牌页及其商品列表共用）；下拉刷新默认不处理
 */
public interface OnLoadmoreListener extends SpringView.OnFreshListener {

    @Override
    default void onRefresh() {
    }

    @Override
    void onLoadmore();
}
