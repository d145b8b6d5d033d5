/*
 * Spaces category cells in a RecyclerView by asking the adapter for each view's type and
 * offsetting only type 1.
 */
package com.zebra.app.module.shop.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of space / 2 around each category cell (view type 1); section titles get none.
 */
public class CatalogItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public CatalogItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || parent.getAdapter().getItemViewType(position) != 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // A space of 10 puts 5 on each side, so neighbours sit 10 apart and the outer edges get 5.
        // An odd space of 11 also gives 5 per side, losing 1 to integer division.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
