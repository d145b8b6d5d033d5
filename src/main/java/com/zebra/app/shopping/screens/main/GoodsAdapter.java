/*
 * Adapts a list of goods to a RecyclerView with one extra banner row in front. Position 0 is
 * always the banner header, and every later position maps to the base adapter's data one slot
 * earlier, so getItemViewType, getItemCount and getItemData must agree on that offset. Banner
 * images come from updateBanners. Both item taps and banner taps without a link go to the single
 * Action set by setOnGoodItemClicked, which must be set before any tap.
 */
package com.zebra.app.shopping.screens.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.FlatListArrayAdapter;
import com.zebra.app.shopping.basic.ListConvertionToolkit;
import com.zebra.app.shopping.basic.controls.banner.Banner;
import com.zebra.app.shopping.basic.controls.banner.listener.OnBannerListener;
import com.zebra.app.shopping.domain.model.BannerItemData;
import com.zebra.app.shopping.domain.model.GoodItemData;
import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.List;

public class GoodsAdapter extends FlatListArrayAdapter<GoodItemData, RecyclerView.ViewHolder> {
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;
    /**
     * Null until updateBanners is called. Until then the header binds nothing, and the header's
     * click handler reads from this list by position.
     */
    private List<BannerItemData> bannersData;
    /**
     * Receives a goods id from item taps and from banners that have no client URL.
     */
    private Action<String> onGoodItemClicked;

    public GoodsAdapter(Context context, List<GoodItemData> dataSource) {
        super(context, dataSource);
    }

    @Override
    public int getItemViewType(int position) {
        // 头部处理
        return position == 0 ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One more than the data count for the header, so an empty data list still shows one row.
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            // Inflated without a parent. The holder keeps the Banner reference so that binding
            // need not look it up again.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.shopping_banner, null);
            Banner ctlBanner = (Banner) view.findViewById(R.id.ctlBanner);
            ctlBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes into the current bannersData, the same list whose
                    // images were handed to the banner when the header was bound.
                    BannerItemData bannerItemData = bannersData.get(position);
                    // A banner with a client URL opens it through a VIEW intent for whatever app
                    // handles it; otherwise it is treated as a goods link and its id goes to
                    // onGoodItemClicked.
                    if (!TextUtils.isEmpty(bannerItemData.getClientUrl())) {
                        Uri content_url = Uri.parse(bannerItemData.getClientUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(content_url);
                        getContext().startActivity(intent);
                    } else {
                        onGoodItemClicked.execute(bannerItemData.getId());
                    }
                }
            });
            BannersHolder bannersHolder = new BannersHolder(view);
            bannersHolder.banner = ctlBanner;
            holder = bannersHolder;
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shopping_item_mainsuggest, null);
            ViewHolder vh = new ViewHolder(itemView);
            vh.layoutRoot = itemView;
            vh.ivPreview = (ImageView) itemView.findViewById(R.id.ivPreview);
            vh.tvName = (TextView) itemView.findViewById(R.id.tvName);
            vh.tvTip = (TextView) itemView.findViewById(R.id.tvTip);
            vh.tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            holder = vh;
        }
        return holder;
    }

    @Override
    public GoodItemData getItemData(int position) {
        // Shifts past the header: position 3 returns the base item at index 2, and position 0
        // returns null because the header has no goods data.
        return position == 0 ? null : super.getItemData(position - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannersHolder) {
            // Before banners arrive the header stays empty. Each rebind rebuilds the image list
            // and restarts the banner and its autoplay.
            if (bannersData != null) {
                BannersHolder bh = (BannersHolder) holder;
                List<Uri> bannerUris = ListConvertionToolkit.convertTo(bannersData, new ListConvertionToolkit.IValueConverter<BannerItemData, Uri>() {
                    @Override
                    public Uri convert(BannerItemData item) {
                        // Each banner's image URL string is parsed into a Uri in bannersData
                        // order, so click positions line up with the images.
                        return Uri.parse(item.getImageUrl());
                    }
                });
                bh.banner.setImages(bannerUris);
                bh.banner.start();
                bh.banner.startAutoPlay();
            }
        } else {
            ViewHolder vh = (ViewHolder) holder;
            // The position here still includes the header; getItemData does the minus-one shift.
            final GoodItemData itemData = getItemData(position);
            GlideUtils.load(getContext(), vh.ivPreview, itemData.getCoverUrl(), R.mipmap.ic_image_placeholder);
            vh.tvName.setText(itemData.getMainTitle());
            // Stores the adapter position, header included, on the name view under the live_tag
            // key.
            vh.tvName.setTag(R.id.live_tag, position);
            vh.tvTip.setText(itemData.getSubTitle());
            // The price is shown as the currency sign followed by the raw sale price value, with
            // no formatting.
            vh.tvPrice.setText("¥" + itemData.getSalePriceValue());
            // itemData is final and captured, so each click sends the id of the item bound at that
            // moment. The listener is replaced on every bind.
            vh.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGoodItemClicked.execute(itemData.getId());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View layoutRoot;
        public ImageView ivPreview;
        public TextView tvName, tvTip, tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class BannersHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannersHolder(View itemView) {
            super(itemView);
        }
    }

    public void updateBanners(List<BannerItemData> bannersData) {
        this.bannersData = bannersData;
        // Triggers a rebind through the base adapter's notify method so the header picks up the
        // new list.
        notifyDataSetChangedEx();
    }

    public void setOnGoodItemClicked(Action<String> onGoodItemClicked) {
        this.onGoodItemClicked = onGoodItemClicked;
    }
}
