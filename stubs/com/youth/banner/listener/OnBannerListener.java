// Stand-in for the youth Banner 1.x click listener (not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
