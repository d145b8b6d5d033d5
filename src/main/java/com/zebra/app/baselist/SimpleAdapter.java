/*
 * Holds the rows for a ListView and builds each row through a subclass ViewHolder kept in the row
 * view's tag. Data enters through setData, clearData or appendMoreData, each of which notifies the
 * list. getView inflates a row layout only when no recycled view is offered; a recycled view
 * reuses its holder, which binds the new item. Subclasses can also get one CacheViewAccessor per
 * row view from a lazily built map.
 */
package com.zebra.app.baselist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zebra.app.thirdparty.utils.CacheViewAccessor;
import com.zebra.app.thirdparty.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @brief 简单的adapter实现,子类通过getNewViewHolderFromConvertView()提供ViewHolder
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {

    /**
     * Null until the first setData or clearData; getCount and getItem treat null as empty.
     */
    private List<T> items;
    private CacheViewAccessor cacheViewAccessor;
    private HashMap<View, CacheViewAccessor> cacheViewAccessorMap;

    public SimpleAdapter() {
    }

    public void clearData(){
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        // Keeps the caller's list itself, so a later appendMoreData adds into that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendMoreData(List<T> items) {
        if (!ListUtils.isEmpty(items)) {
            // items is null until setData or clearData has run; the first page then starts it.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    protected int getItemOrdinal(T data) {
        // Matched by equals; returns -1 when absent, e.g. items [a, b, c] gives 2 for c.
        if (items.contains(data)) {
            return items.indexOf(data);
        }
        return -1;
    }

    protected boolean isLastItem(T data) {
        return items != null && getItemOrdinal(data) == items.size() - 1;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions out of range give null instead of throwing.
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, since the ListView
            // attaches it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false);
            viewHolder = getNewViewHolderFromConvertView(convertView);
            convertView.setTag(viewHolder);
        } else {
            // TODO: 是不是数据发生改变就需要调用getNewViewHolder？
            viewHolder = (ViewHolder) convertView.getTag();
        }
        T data = (T) getItem(position);
        return viewHolder.getView(data);
    }

    /**
     * 获取convertView对应的CacheViewAccessor,没有则创建并缓存
     * @param convertView 复用View
     * @return CacheViewAccessor
     */
    protected CacheViewAccessor getCacheViewAccessorFromConvertView(View convertView) {
        // Keyed by view identity, so each recycled row view keeps one accessor, created on its
        // first use.
        if(!getCacheViewAccessorMap().containsKey(convertView)){
            getCacheViewAccessorMap().put(convertView, CacheViewAccessor.create(convertView));
        }
        return getCacheViewAccessorMap().get(convertView);
    }

    private HashMap<View, CacheViewAccessor> getCacheViewAccessorMap() {
        if (cacheViewAccessorMap == null) {
            cacheViewAccessorMap = new HashMap<>();
        }
        return cacheViewAccessorMap;
    }

    protected abstract int getItemLayoutResId();

    protected abstract ViewHolder getNewViewHolderFromConvertView(View convertView);

    public abstract class ViewHolder {

        protected View rootView;

        public ViewHolder(View convertView) {
            rootView = convertView;
            // Runs from the base constructor, so an override executes before the subclass's own
            // field initializers and constructor body.
            initViews();
        }

        protected void initViews() {

        }

        protected abstract View getView(T data);
    }

}
