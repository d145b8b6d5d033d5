/*
 * Shows catalog entries as image-and-name rows, optionally split into two titled sections. A null
 * entry in mData stands for a section title, so view type 0 is a title row and 1 is an item row.
 * The two-list constructor puts one null before each non-empty list. Tapping an item opens
 * ShopCatalogHolderFragment with its model under the key "bean".
 */
package com.zebra.app.module.shop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.module.shop.fragment.ShopCatalogHolderFragment;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 分类
 */
public class CatalogListAdapter extends RecyclerView.Adapter {

    /**
     * Title markers (null) and models share this list, and each RecyclerView position maps to the
     * same index here.
     */
    private List<CatalogModel> mData = new ArrayList<>();

    /**
     * True when the first list was non-empty, which means position 0 holds that list's title.
     */
    private boolean hasData1 = false;

    public CatalogListAdapter(List<CatalogModel> data) {
        super();
        // This constructor adds no title markers, so every row is an item; data must be non-null.
        mData.addAll(data);
    }

    public CatalogListAdapter(List<CatalogModel> data1, List<CatalogModel> data2) {
        super();
        // With data1 of 2 and data2 of 3 entries, mData becomes [null, a, b, null, c, d, e]: 7
        // rows, with titles at 0 and 3. An empty or null list adds neither a title nor rows.
        if (data1 != null && data1.size() > 0) {
            mData.add(null);
            mData.addAll(data1);
            hasData1 = true;
        }
        if (data2 != null && data2.size() > 0) {
            mData.add(null);
            mData.addAll(data2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes type 0 (title) and anything else type 1 (item); onCreateViewHolder
        // relies on this split.
        return mData.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_catalog_list_item, parent, false));
            }
            default: {
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_catalog_list_title, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogModel value = mData.get(position);
        // A title at position 0 reads 分类 when the first section exists; every other title reads
        // 配饰. So when only data2 is given, its title at position 0 reads 配饰.
        if (value == null) {
            ((TitleViewHolder) holder).mTitleText.setText(position == 0 && hasData1 ? "分类" : "配饰");
        } else {
            ((ItemViewHolder) holder).bindView(value);
        }
    }

    @Override
    public int getItemCount() {
        // mData is created at declaration, so in practice the count is always its size.
        return mData == null ? 0 : mData.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView mTitleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mTitleText = itemView.findViewById(R.id.shop_catalog_list_title);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * 上下文
         */
         Context mContext;
        /**
         * 根布局
         */
        View mRootView;
        /**
         * 文本显示
         */
        TextView mTitleText;
        /**
         * 显示图片
         */
        ImageView mImageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mContext = itemView.getContext();
            mTitleText = itemView.findViewById(R.id.shop_catalog_list_item_tv);
            mImageView = itemView.findViewById(R.id.shop_catalog_list_item_iv);
        }

        public void bindView(final CatalogModel model) {
            mTitleText.setText(model.getName());
            // The image is loaded through GlideUtils, with the placeholder drawable shown in its
            // place.
            GlideUtils.load(mContext,mImageView,model.getImgUrl(),R.mipmap.ic_image_placeholder);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle targetBundle = new Bundle();
                    // putSerializable only accepts a Serializable, so the whole CatalogModel is
                    // handed to the fragment through the Bundle.
                    targetBundle.putSerializable("bean",model);
                    GenericFragmentHostPage.navigateToFragment(mContext,ShopCatalogHolderFragment.class,targetBundle);
                }
            });
        }
    }
}
