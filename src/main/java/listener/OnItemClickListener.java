package listener;

/**
 * 列表项点击（BRVAH）
 */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
