/*
 * Feeds a RecyclerView shop home screen from one flat list of MainModelBase items whose
 * getItemType value selects the row layout: 0 banner, 1 catalog, 2 sales, 3 good, 4 loading row.
 * resetData rebuilds the list as banner, catalog, sales, then goods; addGoods appends more goods,
 * and loadMore and removeLoadMore add or strip a trailing type-4 placeholder. Every holder binds
 * its views through ButterKnife in the shared base constructor and casts the item to its own model
 * in bindView, so an item's type value must match its model class. Each change redraws the whole
 * list with notifyDataSetChanged.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.SaleListFragment;
import com.zebra.app.module.shop.model.main.MainBannersMode;
import com.zebra.app.module.shop.model.main.MainCatalogModel;
import com.zebra.app.module.shop.model.main.MainModelBase;
import com.zebra.app.module.shop.model.main.MainSaleModel;
import com.zebra.app.module.shop.model.main.MainShopModel;
import com.zebra.app.module.shop.view.CatalogView;
import com.zebra.app.module.shop.view.MainSaleView;
import com.zebra.app.module.shop.view.ShopMainBanner;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMainAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; the list index equals the adapter position.
     */
    private List<MainModelBase> mData = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // A viewType outside 0 to 4 matches no case and the method returns null.
        switch (viewType) {
            case 0:
                holder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.shop_main_banner, parent, false));
                break;
            case 1:
                holder = new CatalogViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.shop_main_catalog, parent, false));
                break;
            case 2:
                holder = new SalesViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.shop_main_sale, parent, false));
                break;
            case 3:
                holder = new ShopMainViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.shop_main_shop, parent, false));
                break;
            case 4:
                holder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.shop_main_load, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Every holder made above extends BaseViewHolder, so this cast holds; each subclass then casts
     * the item to its own model.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Rebuilds the rows in fixed order: banner at 0, catalog at 1, sales at 2, then the goods.
     * clear also discards any loading row, so three goods give six rows.
     */
    public void resetData(MainBannersMode bannersMode, MainCatalogModel catalogModel,
                          MainSaleModel saleModel, List<MainShopModel> shopModels) {
        mData.clear();
        mData.add(bannersMode);
        mData.add(catalogModel);
        mData.add(saleModel);
        mData.addAll(shopModels);
        notifyDataSetChanged();
    }

    public void addGoods(List<MainShopModel> list) {
        // Strip the loading row first so new goods follow the previous goods: [banner, catalog,
        // sales, g1, load] plus [g2] becomes [banner, catalog, sales, g1, g2].
        removeLoadMore();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void loadMore() {
        // The guard keeps repeated calls from stacking several loading rows at the end.
        if (!isLoading()) {
            MainModelBase model = new MainModelBase(4);
            mData.add(model);
            notifyDataSetChanged();
        }
    }

    public void removeLoadMore() {
        if (isLoading()) {
            // isLoading has just confirmed the last entry is the type-4 row, so removing the last
            // index removes exactly that row.
            mData.remove(mData.size() - 1);
            notifyDataSetChanged();
        }
    }

    public boolean isLoading() {
        // Only the last row is checked: an empty list counts as not loading, and a type-4 item
        // anywhere else is ignored.
        return mData.size() > 0 && mData.get(mData.size() - 1).getItemType() == 4;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        protected Context mContext;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Kept for the subclasses' image loading and navigation calls.
            mContext = itemView.getContext();
            // Binding runs here, before subclass constructors continue, so ShopMainViewHolder sets
            // mBaseView only after its views are bound.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing by default, so a holder that does not override it shows only its inflated
         * layout.
         */
        public void bindView(MainModelBase item) {

        }
    }

    static class BannerViewHolder extends BaseViewHolder {
        @BindView(R.id.shop_main_banner)
        ShopMainBanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(MainModelBase item) {
            super.bindView(item);
            // The cast relies on type-0 items being MainBannersMode; any other model class throws
            // ClassCastException.
            MainBannersMode mode = (MainBannersMode) item;
            banner.setData(mode.getData());

        }
    }

    static class CatalogViewHolder extends BaseViewHolder {
        @BindView(R.id.shop_main_catalog_cv)
        CatalogView mCatalogView;

        public CatalogViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindView(MainModelBase item) {
            super.bindView(item);
            MainCatalogModel catalogModel = (MainCatalogModel) item;
            mCatalogView.setData(catalogModel);

        }
    }

    static class SalesViewHolder extends BaseViewHolder {
        @BindView(R.id.shop_main_sale_title)
        TextView mSaleTitle;
        @BindView(R.id.shop_main_sale_container)
        MainSaleView mSaleView;
        @BindView(R.id.shop_main_sale_come)
        TextView mSaleCome;

        public SalesViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(MainModelBase item) {
            super.bindView(item);
            MainSaleModel saleModel = (MainSaleModel) item;
            mSaleView.setData(saleModel.getData());
            // setOnClickListener replaces the previous listener, so a recycled holder does not
            // keep a stale handler; the click opens SaleListFragment with no arguments.
            mSaleCome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GenericFragmentHostPage.navigateToFragment(mContext, SaleListFragment.class, null);
                }
            });
        }
    }

    static class ShopMainViewHolder extends BaseViewHolder {
        @BindView(R.id.shop_main_shop_iv)
        ImageView mImageView;
        @BindView(R.id.shop_main_shop_title)
        TextView mTitleText;
        @BindView(R.id.shop_main_shop_des)
        TextView mDescText;
        @BindView(R.id.shop_main_shop_price)
        TextView mPriceText;
        View mBaseView;

        public ShopMainViewHolder(View itemView) {
            super(itemView);
            mBaseView = itemView;
        }

        @Override
        public void bindView(MainModelBase item) {
            super.bindView(item);
            // Declared final so the click listener below can capture the good bound in this call.
            final MainShopModel good = (MainShopModel) item;
            GlideUtils.load(mContext, mImageView, good.getCoverUrl(), R.mipmap.ic_image_placeholder);
            mTitleText.setText(good.getMainTitle());
            mDescText.setText(good.getSubTitle());
            // The price is the ￥ sign followed by the raw sale price value; a value of 99 shows as
            // ￥99.
            mPriceText.setText("￥" + good.getSalePriceValue());
            mBaseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the captured good's id under the key dataId to the detail fragment,
                    // so each click opens the item currently bound to this row.
                    Bundle targetBundle = new Bundle();
                    targetBundle.putString("dataId", good.getId());
                    GenericFragmentHostPage.navigateToFragment(mContext, com.zebra.app.shopping.screens.gooddetail.Fragment.class, targetBundle);
                }
            });
        }
    }

    /**
     * Holder for the type-4 placeholder row; its bindView adds nothing to the base no-op.
     */
    public static class LoadMoreViewHolder extends BaseViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(MainModelBase item) {
            super.bindView(item);
        }
    }
}
