// Stand-in for Banner 1.4.x (com.youth.banner): receives the 0-based position of a clicked banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
