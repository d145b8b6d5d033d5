package com.zebra.app.shopping.basic.controls.banner.listener;

/** Banner点击事件 Use {@link com.zebra.app.shopping.basic.controls.banner.listener.OnBannerListener} instead.

 */
@Deprecated
public interface OnBannerClickListener {
   /**
    * Same signature as OnBannerListener, so implementations can switch interfaces unchanged.
    */
   void OnBannerClick(int position);
}
