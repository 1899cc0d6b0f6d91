/* Stand-in for the Banner library's OnBannerListener: told which image was tapped (the real library is
   not served by any registry reached here). */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
