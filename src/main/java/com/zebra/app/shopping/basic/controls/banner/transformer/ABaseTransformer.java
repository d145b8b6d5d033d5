/*
 * Base for carousel page animations. transformPage first cancels or keeps the ViewPager's own
 * horizontal slide, then lets a subclass add its effect.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播翻页动画基类。isPagingEnabled 为 false 时页面被移回原位，位移完全由 onTransform 决定
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param position 页面相对当前页的位置：0 当前页，-1 左侧一页，1 右侧一页
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        // With paging disabled, a page at position 1 that is 1080 px wide gets translationX -1080,
        // which puts it back over the current page.
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }

    protected boolean isPagingEnabled() {
        return false;
    }
}
