/*
 * Applies four fixed offsets, set once in the constructor, to every item of a RecyclerView
 * whatever its position or type.
 */
package com.zebra.app.module.shop.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same left, top, right and bottom gap around every row.
 */
public class ShopLiveItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public ShopLiveItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent rows therefore sit bottom + top apart, for example 8 + 8 = 16.
        outRect.set(left, top, right, bottom);
    }
}
