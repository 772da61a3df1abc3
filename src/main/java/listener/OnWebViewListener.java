package listener;

import com.allavio.android.app.webview.MyWebViewListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * 带下拉刷新的网页页面：网页回调加刷新回调
 */
public interface OnWebViewListener extends MyWebViewListener, OnRefreshListener {
}
