/*
 * Page transform that shrinks pages as they move away from position zero, scaling toward their
 * outer edge.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight()/2f);

        // Scale is one minus the distance from zero, so -0.25 and 0.25 both give 0.75.
        float scale = position < 0 ? 1f +position : 1f - position;

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
