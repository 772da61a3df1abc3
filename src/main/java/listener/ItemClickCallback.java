package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 列表项点击（BRVAH）
 */
public interface ItemClickCallback extends OnItemClickListener {
}
