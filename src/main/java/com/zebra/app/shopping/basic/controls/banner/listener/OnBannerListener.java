/*
 * Callback that receives the index of the clicked banner page.
 */
package com.zebra.app.shopping.basic.controls.banner.listener;

/** Banner点击事件
 */
public interface OnBannerListener {
   void OnBannerClick(int position);
}
