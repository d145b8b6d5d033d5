/*
 * Sets spacing for grid RecyclerView items so that inner gaps and outer edges are both space wide.
 * It works from each item's span index and span size in a GridLayoutManager.
 */
package com.zebra.app.shopping.basic.controls;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：格子四周留 space/2，靠边的一侧留 space；占满整行的项（如头部 Banner）不留间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views that are not laid out by a GridLayoutManager get no offsets.
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Items that span the whole row, such as a header, get no offsets.
        if (lp.getSpanSize() >= spanCount) {
            return;
        }
        // Example with 2 columns and space 20: column 0 gets left 20 and right 10, and column 1
        // gets left 10 and right 20. The gap between them adds up to 20, like the outer edges.
        outRect.left = lp.getSpanIndex() == 0 ? space : space / 2;
        outRect.right = lp.getSpanIndex() + lp.getSpanSize() >= spanCount ? space : space / 2;
        // Rows are 20 apart (10 + 10). The first row's top edge and the last row's bottom edge get
        // only 10.
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
