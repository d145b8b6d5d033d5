/*
 * Appends list items to a FlatListArrayAdapter, skipping any it already holds by equals, and
 * reports whether the adapter changed.
 */
package com.zebra.app.shopping.basic;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

//做了一个去重处理
public class CompactUtilsSnapcode {

    public enum State {
        NoMoreLoaded,
        Updated,
        DataEmpty,
    }

    public static <X> CompactUtilsSnapcode.State addAllNoSame(final FlatListArrayAdapter<X, ? extends RecyclerView.ViewHolder> adapter, final List<X> list) {
        int preCount = adapter.getItemCount();
        final ArrayList<X> arr = new ArrayList<>();
        // Only items present before the call are snapshotted, so duplicates inside list itself are
        // each added.
        for (int i = 0; i < preCount; i++) {
            X itemData = adapter.getItemData(i);
            if (itemData != null) {
                arr.add(itemData);
            }
        }
        for (X item : list) {
            if (!arr.contains(item)) {
                adapter.addItem(item);
            }
        }
        // Example: with 3 items before and every new item already present, the count stays 3,
        // giving NoMoreLoaded; 0 items before and an empty list gives DataEmpty; any growth gives
        // Updated.
        return adapter.getItemCount() == preCount && preCount != 0 ? State.NoMoreLoaded : adapter.getItemCount() == 0 ? State.DataEmpty : State.Updated;
    }
}
