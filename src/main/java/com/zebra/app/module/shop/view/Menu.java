/*
 * Generic single-choice grid. A list of items is shown in a FillGridView, and each cell is drawn
 * with its item's toString text. A tap toggles which item is checked. The checked item's text view
 * is enabled and all the others are disabled, and getCheckedItem reads the choice back.
 */
package com.zebra.app.module.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.color.FillGridView;
import com.zebra.app.R;

import java.util.List;

public class Menu<T> extends FrameLayout implements AdapterView.OnItemClickListener {
    private       List<T>      mData;
    private       T            mChecked;
    private       ItemAdapter  mAdapter;
    FillGridView mGridView;
    /**
     * Applied in initView, which runs in every constructor, so the grid starts with 3 columns
     * unless setNumColumns changes it.
     */
    private       int  mNumColumns = 3;

    public Menu(Context context) {
        super(context);
        initView();
    }

    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Menu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Only swaps the reference; the adapter reads mData each time it counts or draws rows, and the
     * checked item is kept even if the new list lacks it.
     */
    public void setData(List<T> list) {
        mData = list;
    }

    public T getCheckedItem() {
        return mChecked;
    }

    /**
     * Works any time after construction, because every constructor has already created the grid.
     */
    public void setNumColumns(int columns) {
        mNumColumns = columns;
        mGridView.setNumColumns(columns);
    }

    private void initView() {
        mGridView = new FillGridView(getContext());
        LayoutParams para = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mGridView, para);
        mAdapter = new ItemAdapter();
        mGridView.setNumColumns(mNumColumns);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        // Spacing is in pixels: 30 between rows and 10 between columns.
        mGridView.setVerticalSpacing(30);
        mGridView.setHorizontalSpacing(10);
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // clicking the checked item again clears the selection
        mChecked = mChecked == mData.get(position) ? null : mData.get(position);
        mAdapter.notifyDataSetChanged();
    }

    class ItemAdapter extends BaseAdapter {

        @Override public int getCount() {
            // A null list reads as zero rows, so no cell exists to click while mData is null.
            return mData == null ? 0 : mData.size();
        }

        @Override public Object getItem(int position) {
            return null;
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycled cells reuse the ViewHolder kept in the tag, so the text view is looked up only
         * when a cell is first inflated.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.shop_catalog_menu_item, parent, false);
                holder = new ViewHolder();
                holder.mTextView = (TextView) convertView.findViewById(R.id.shop_catalog_menu_item);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTextView.setText(mData.get(position).toString());
            holder.mTextView.setEnabled(mChecked == mData.get(position));
            return convertView;
        }
    }

    static class ViewHolder{
        TextView mTextView;
    }
}
