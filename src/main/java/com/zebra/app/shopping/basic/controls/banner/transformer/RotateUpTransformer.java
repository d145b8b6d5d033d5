/*
 * Page transform that swings each page about its top centre by ROT_MOD degrees per unit of
 * position.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float rotation = ROT_MOD * position;

        view.setPivotX(width * 0.5f);
        view.setPivotY(0.0f);
        // Translation is forced to zero, so the rotation is the only offset this method sets;
        // position 1 gives -15 degrees, counter-clockwise.
        view.setTranslationX(0.0f);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

}
