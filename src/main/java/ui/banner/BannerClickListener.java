package ui.banner;

/**
 * 轮播图标点击监听接口
 */
public interface BannerClickListener {

    /**
     * 当banner被点击的时候回调
     *
     * @param position 第几个被点击了
     *                 起始位置是 0 到 count -1
     */
    void OnBannerClick(int position);
}
