package listener;

import android.content.Intent;

/**
 * 网页碎片（首页、小萌书）：下拉刷新重新加载页面，页面选图等结果由碎片的 onActivityResult 接收
 */
public interface OnWebViewListener extends com.aspsine.swipetoloadlayout.OnRefreshListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
