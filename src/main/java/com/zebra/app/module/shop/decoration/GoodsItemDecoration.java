package com.zebra.app.module.shop.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zebra.app.module.shop.adapter.ABaseAdapter;

/**
 * Gaps around the goods of a two-column grid (ABaseAdapter item rows): the outer edge of each
 * column gets space and neighbours meet with space / 2 + space / 2. The footer gets none.
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GoodsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || parent.getAdapter().getItemViewType(position) != ABaseAdapter.TYPE_ITEM) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.left = position % 2 == 0 ? space : space / 2;
        outRect.right = position % 2 == 0 ? space / 2 : space;
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
