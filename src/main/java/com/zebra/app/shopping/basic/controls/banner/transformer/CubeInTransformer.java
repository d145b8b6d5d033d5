/*
 * Page transform that turns each page about its top edge facing position zero, giving an inward
 * cube turn.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        // Position 1 gives -90 degrees and position 0 leaves the page flat.
        view.setRotationY(-90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
