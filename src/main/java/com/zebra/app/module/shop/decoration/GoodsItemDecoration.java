package com.zebra.app.module.shop.decoration;

/**
 * Gaps around the goods of a two-column grid, as the shopping pages' grids have them: the outer
 * edge of each column gets space and neighbours meet with space / 2 + space / 2. The footer, which
 * spans both columns, gets none.
 */
public class GoodsItemDecoration extends com.zebra.app.shopping.basic.controls.SpacesItemDecoration {

    public GoodsItemDecoration(int space) {
        super(space);
    }
}
