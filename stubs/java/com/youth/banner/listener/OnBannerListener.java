// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener), not served in the 1.x API:
// told which page (0-based index into the image list) was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
