/*
 * Sets the spacing around each RecyclerView item according to its adapter view type. Types 0, 1, 2
 * and 4 get no spacing. Type 3 items get spacing that depends on whether their position is odd or
 * even. Any other type leaves outRect as it was passed in.
 */
package com.zebra.app.module.shop.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used rather than the adapter position, so the view type is looked
        // up for the slot the view currently occupies.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int type = parent.getAdapter().getItemViewType(position);
        switch (type) {
            case 0:
            case 1:
            case 2:
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            case 3:
                // With space = 10, an odd position gets left 10, right 5, top 5 and bottom 5. An
                // even position gets left 5, right 10, top 5 and bottom 5, so the wider gap sits
                // on the opposite side.
                if (position % 2 == 1) {
                    outRect.left = space;
                    outRect.right = space / 2;
                    outRect.bottom = space / 2;
                    outRect.top = space / 2;
                }
                if (position % 2 == 0) {
                    outRect.left = space / 2;
                    outRect.right = space;
                    outRect.bottom = space / 2;
                    outRect.top = space / 2;
                }
                break;
            case 4:
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
        }
    }
}
