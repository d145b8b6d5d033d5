/*
 * Feeds a grid of category cells from a list of CatalogModel and adds one cell past the list's
 * end. getCount and getItem agree on that extra position, and getView draws it by testing for a
 * null item, so the three methods must change together.
 */
package com.zebra.app.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.List;

/**
 * The home page's category grid: one cell per category, then a "more" cell whose item is null.
 */
public class ShopCatalogAdapter extends BaseAdapter {
    private List<CatalogModel> mData;
    private Context mContext;

    public ShopCatalogAdapter(List<CatalogModel> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list still gives one cell, and three categories give 4: positions 0 to 2 map to
        // the list and position 3 is the extra cell.
        return (mData == null ? 0 : mData.size()) + 1;
    }

    @Override
    public CatalogModel getItem(int position) {
        // Any position at or past size returns null, which getView treats as the extra cell.
        return mData != null && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_catalog_list_item, parent, false);
        }
        TextView titleText = (TextView) convertView.findViewById(R.id.shop_catalog_list_item_tv);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.shop_catalog_list_item_iv);
        CatalogModel model = getItem(position);
        titleText.setText(model == null ? "更多" : model.getName());
        // The extra cell passes a null URL together with the placeholder resource.
        GlideUtils.load(mContext, imageView, model == null ? null : model.getImgUrl(), R.mipmap.ic_image_placeholder);
        return convertView;
    }
}
