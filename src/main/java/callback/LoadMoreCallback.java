/*
 * Footer contract: finish, reset, and expose the tappable failure view.
 */
package callback;

import android.view.View;

/**
 * 列表底部“加载更多”视图：加载完成、复位，以及加载失败时可点击重试的视图
 */
public interface LoadMoreCallback {

    void onComplete();

    View getCanClickFailView();

    void reset();
}
