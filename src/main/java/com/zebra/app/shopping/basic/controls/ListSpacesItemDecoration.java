/*
 * RecyclerView asks getItemOffsets for every row; only the bottom offset is set, so the last row
 * also gets the gap below it.
 */
package com.zebra.app.shopping.basic.controls;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的间距：每项下方留 space
 */
public class ListSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ListSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The other sides stay 0, so with space 16 each row sits 16 px above the next.
        outRect.bottom = space;
    }
}
