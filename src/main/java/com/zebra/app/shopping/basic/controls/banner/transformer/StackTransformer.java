/*
 * Page transform that leaves pages at negative positions in place and shifts the others back over
 * them.
 */
package com.zebra.app.shopping.basic.controls.banner.transformer;

import android.view.View;

public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // A page at 0.5 moves left by half its width.
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }


}
