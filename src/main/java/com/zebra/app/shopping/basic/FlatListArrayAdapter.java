/*
 * RecyclerView adapter base holding a list of items, with helpers to replace, append or clear
 * them. Each change notifies this adapter and an optional outer adapter. Subclasses supply view
 * holder creation and binding.
 */
package com.zebra.app.shopping.basic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class FlatListArrayAdapter<TData, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    /**
     * Held by reference and not copied, so addItems, addItem and clear modify the caller's list,
     * which must therefore be mutable.
     */
    private List<TData> dataSource;

    public FlatListArrayAdapter(final Context context, final List<TData> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }


    @Override
    public int getItemCount() {
        return this.dataSource.size();
    }

    public TData getItemData(int i) {
        // Valid indexes run from 0 to getItemCount() minus one; others throw
        // IndexOutOfBoundsException.
        return this.dataSource.get(i);
    }

    protected Context getContext() {
        return context;
    }

    public void setItems(List<TData> items) {
        this.dataSource = items;
        this.notifyDataSetChangedEx();
    }

    public void addItems(List<TData> items) {
        this.dataSource.addAll(items);
        this.notifyDataSetChangedEx();
    }

    public void clear() {
        this.dataSource.clear();
        this.notifyDataSetChangedEx();
    }

    public void addItem(TData item) {
        this.dataSource.add(item);
        this.notifyDataSetChangedEx();
    }

    public void notifyDataSetChangedEx() {
        super.notifyDataSetChanged();
        // An adapter registered with setOutAdapter is refreshed here as well, so it redraws
        // together with this one.
        if (this.outAdapter != null) {
            this.outAdapter.notifyDataSetChanged();
        }
    }

    private RecyclerView.Adapter outAdapter;

    public void setOutAdapter(RecyclerView.Adapter outAdapter) {
        this.outAdapter = outAdapter;
    }
}
