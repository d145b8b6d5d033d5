/*
 * Page transform that scales pages about their centre and fades them, hiding pages beyond one unit
 * either side.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Position 0 gives scale 1 and alpha 1, position -0.5 gives scale 0.5, and position 2
        // gives alpha 0.
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }

}
