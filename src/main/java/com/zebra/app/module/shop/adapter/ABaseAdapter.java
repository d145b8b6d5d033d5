/*
 * Base RecyclerView adapter for a growing list of T, with an optional loading footer as its last
 * row. Subclasses create item holders through getItemViewHolder; the holder's bindView then
 * receives the element at its position. loadMore shows the footer. loadComplete and addData hide
 * it, and every one of these calls refreshes the whole list through notifyDataSetChanged.
 */
package com.zebra.app.module.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zebra.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本的适配器
 */

public abstract class ABaseAdapter<T> extends RecyclerView.Adapter {
    /**
     * Type
     */
    public static final int TYPE_FOOTER = 0;
    /**
     * TYPE_FOOTER (0) marks the loading row and TYPE_ITEM (1) marks a data row; getItemViewType
     * returns one of these two.
     */
    public static final int TYPE_ITEM = 1;
    /**
     * 模板数据
     */
    private List<T> mData;
    /**
     * 是否正在加载数据
     */
    private boolean mLoading = false;
    /**
     * 点击事件监听
     */
    OnItemClickListener mListener;

    @Override
    public int getItemCount() {
        // Three items while loading give a count of 4, the extra slot being the footer. Before the
        // first addData the count is 0, even while loading.
        return mData == null ? 0 : (mLoading ? mData.size() + 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while loading: with 3 items and loading,
        // position 3 is TYPE_FOOTER and positions 0 to 2 are TYPE_ITEM.
        return position == getItemCount() - 1 && mLoading ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * 用于更新UI的显示，提示正在加载
     */
    public void loadMore() {
        mLoading = true;
        notifyDataSetChanged();
    }

    /**
     * 加载完成
     */
    public void loadComplete() {
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data){
        // The loading flag is cleared here so the footer disappears in the same refresh that shows
        // the new rows.
        mLoading = false;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // New data is appended, never replacing what is already there; data must be non-null.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_FOOTER: {
                viewHolder = new FooterViewAdapter(View.inflate(parent.getContext(), R.layout.shop_main_load,null));
                break;
            }
            case TYPE_ITEM: {
                viewHolder = getItemViewHolder(parent.getContext(), parent);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * 设置绑定操作
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Item positions equal mData indices because the footer, when present, always comes
            // after every item.
            case TYPE_ITEM: {
                ((ItemViewAdapter) holder).bindView(mData.get(position));
                break;
            }
            case TYPE_FOOTER: {
                // TODO 判断是否有更多数据，如果是最后一页，显示已经无更多数据
                break;
            }
        }
    }

    /**
     * 创建Item的ViewHolder
     */
    public abstract ItemViewAdapter getItemViewHolder(Context context, ViewGroup parent);

    /**
     * 获取布局ID
     */
    public abstract int getItemLayoutId();

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Item的实际类型
     */
    public class ItemViewAdapter extends RecyclerView.ViewHolder {

        public View mRootView;
        /**
         * 上下文
         */
        public Context mContext;

        public ItemViewAdapter(View itemView) {
            super(itemView);
            mRootView = itemView;
            mContext = mRootView.getContext();
            // Binding here fills the subclass holder's @BindView fields, so they are ready when
            // bindView is first called.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing by default; subclasses override it to fill their row.
         */
        public void bindView(T t) {

        }
    }

    /**
     * 正在加载的Footer
     */
    static class FooterViewAdapter extends RecyclerView.ViewHolder {

        public FooterViewAdapter(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<M> {
        void onItemClick(M m);
    }
}
