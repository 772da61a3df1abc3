package listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 列表子控件点击（BRVAH）
 */
public interface ItemChildClickCallback extends OnItemChildClickListener {
}
