/*
 * Page transform that turns pages about a vertical edge at mid height, away from position zero,
 * like the outside of a cube.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {


    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        // Position -0.5 gives -45 degrees.
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
