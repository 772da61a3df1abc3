package listener;

/**
 * 内容为 CoordinatorLayout 时，AppBarLayout 滚动位置决定能否下拉刷新、上拉加载
 */
public interface CoordinatorUpdateListener {
    void onBoundaryUpdate(boolean enableRefresh, boolean enableLoadMore);
}
