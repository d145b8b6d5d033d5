/*
 * Builds a filter menu of four single-choice lists (price band, sort order and two catalog type
 * lists) inside a ViewAnimator, and turns the checked choices into query parameters. setUpView
 * binds the layout, fills the price and order lists from fixed PriceBean lists, and starts
 * loadTypes. loadTypes fills the two type lists from HomeClient and switches the animator to the
 * content child, or to child 2 when either list is null. The reload button returns to child 0 and
 * repeats the load. The submit button hands the map from mapBuilder to the OnMenuAction set
 * through setMenuAction; with no listener set, the click does nothing.
 */
package com.zebra.app.module.shop.fragment;

import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.base.BaseFragment;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.module.common.HomeClient;
import com.zebra.app.module.shop.interfaces.OnMenuAction;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.module.shop.view.Menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCatalogMenuFragment extends BaseFragment {

    @BindView(R.id.shop_catalog_menu_switcher)
    ViewAnimator mSwitcher;
    @BindView(R.id.shop_catalog_menu_price)
    LinearLayout mPriceContainer;

    @BindView(R.id.shop_catalog_menu_type1)
    LinearLayout mType1Container;

    @BindView(R.id.shop_catalog_menu_type2)
    LinearLayout mType2Container;

    @BindView(R.id.shop_catalog_menu_order)
    LinearLayout mOrderContainer;

    /**
     * The price and order menus both hold PriceBean, whose price field carries a choice code of 1
     * to 3 rather than an amount.
     */
    Menu<PriceBean> mPriceMenu;
    Menu<CatalogModel> mType1Menu;
    Menu<CatalogModel> mType2Menu;
    Menu<PriceBean> mOrderMenu;

    /**
     * Receives the filter map on submit, and stays null until setMenuAction is called.
     */
    OnMenuAction mAction;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.shop_catalog_menu;
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // Binding has to come first, since the containers used below stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this, rootView);
        mPriceMenu = new Menu<>(getContext());
        mType1Menu = new Menu<>(getContext());
        mType2Menu = new Menu<>(getContext());
        mOrderMenu = new Menu<>(getContext());
        mPriceContainer.addView(mPriceMenu);
        mType1Container.addView(mType1Menu);
        mType2Container.addView(mType2Menu);
        mOrderContainer.addView(mOrderMenu);

        // Only the two fixed lists are filled here; the type menus stay empty until loadTypes
        // succeeds.
        mPriceMenu.setData(PriceBean.getPrices());
        mOrderMenu.setData(PriceBean.getOrder());
        loadTypes();
    }

    private void loadTypes() {
        HomeClient.loadCatalogs(new HomeClient.CatalogAction() {
            @Override
            public void onSuccess(List<CatalogModel> catalogs1, List<CatalogModel> catalogs2) {
                // A null in either list counts as a failed load, so neither type menu is filled
                // and the animator shows child 2.
                if (catalogs1 == null || catalogs2 == null) {
                    Log.e("dev", "catalog success data null ");
                    mSwitcher.setDisplayedChild(2);
                    return;
                }

                Log.e("dev", "catalog success data");
                mType1Menu.setData(catalogs1);
                mType2Menu.setData(catalogs2);
                // Both lists are set before child 1 is shown, so the content never appears with
                // one type menu filled and the other empty.
                mSwitcher.setDisplayedChild(1);
            }
        });

    }

    public void setMenuAction(OnMenuAction action) {
        this.mAction = action;
    }


    @OnClick(R.id.shop_catalog_menu_btn)
    public void onAction() {
        if (mAction != null) {
            mAction.menuCall(mapBuilder());
        }
    }

    @OnClick(R.id.shop_catalog_menu_reload)
    public void reLoadAction() {
        // Child 0 stays visible while the new request runs, and the callback then moves to child 1
        // or 2.
        mSwitcher.setDisplayedChild(0);
        loadTypes();
    }

    /**
     * Applies the same filters as mapBuilder, but adds them to a ParamBuilder with typed values:
     * the lower bound of band 1 is the float 0.0f, and orderType is the code cast to int.
     */
    ParamBuilder builder() {
        ParamBuilder builder = ParamBuilder.create();
        //价格
        if (mPriceMenu.getCheckedItem() != null) {
            // Codes map to bounds in the same units: code 1 gives 0 to 500000 (5*100*1000), code 2
            // gives 500000 to 1000000, and code 3 gives 1000000 to 5000000000; any other code adds
            // no price keys.
            if (mPriceMenu.getCheckedItem().getPrice() == 1) {
                builder.add("minPrice", 0.0f);
                builder.add("maxPrice", String.valueOf(5 * 100 * 1000));
            } else if (mPriceMenu.getCheckedItem().getPrice() == 2) {
                builder.add("minPrice", String.valueOf(5 * 100 * 1000));
                builder.add("maxPrice", String.valueOf(10 * 100 * 1000));
            } else if (mPriceMenu.getCheckedItem().getPrice() == 3) {
                builder.add("minPrice", String.valueOf(10 * 100 * 1000));
                // The L suffix makes the product use long arithmetic, because 5000000000 does not
                // fit in an int and would overflow.
                builder.add("maxPrice", String.valueOf(50000L * 100 * 1000));
            }
        }
        //排序
        if (mOrderMenu.getCheckedItem() != null) {
            // The order menu reuses PriceBean, so its price field is the sort code 1, 2 or 3, sent
            // as orderType.
            builder.add("orderType", (int) mOrderMenu.getCheckedItem().getPrice());
        }

        //材质
        if (mType1Menu.getCheckedItem() != null) {
            // A menu with no checked item adds no key, so with nothing checked the result is
            // empty.
            builder.add("materialId", mType1Menu.getCheckedItem().getId());
        }

        //钻石
        if (mType2Menu.getCheckedItem() != null) {
            builder.add("ornamentId", mType2Menu.getCheckedItem().getId());
        }

        return builder;
    }

    /**
     * Builds the map passed to OnMenuAction; every value is a String, so numbers go through
     * String.valueOf. An ArrayMap keeps this small map compact.
     */
    Map<String, String> mapBuilder() {
        Map<String, String> map = new ArrayMap<>();
        //价格
        if (mPriceMenu.getCheckedItem() != null) {
            if (mPriceMenu.getCheckedItem().getPrice() == 1) {
                map.put("minPrice", String.valueOf(0));
                map.put("maxPrice", String.valueOf(5 * 100 * 1000));
            } else if (mPriceMenu.getCheckedItem().getPrice() == 2) {
                map.put("minPrice", String.valueOf(5 * 100 * 1000));
                map.put("maxPrice", String.valueOf(10 * 100 * 1000));
            } else if (mPriceMenu.getCheckedItem().getPrice() == 3) {
                map.put("minPrice", String.valueOf(10 * 100 * 1000));
                map.put("maxPrice", String.valueOf(50000L * 100 * 1000));
            }
        }
        //排序
        if (mOrderMenu.getCheckedItem() != null) {
            // String.valueOf on the long code gives plain digits, for example "2" for the second
            // order choice.
            map.put("orderType", String.valueOf(mOrderMenu.getCheckedItem().getPrice()));
        }

        //材质
        if (mType1Menu.getCheckedItem() != null) {
            map.put("materialId", String.valueOf(mType1Menu.getCheckedItem().getId()));
        }

        //钻石
        if (mType2Menu.getCheckedItem() != null) {
            map.put("ornamentId", String.valueOf(mType2Menu.getCheckedItem().getId()));
        }

        return map;
    }

    /**
     * Pairs a code with a display label, and serves both the price bands and the sort choices.
     */
    public static class PriceBean {
        public PriceBean(long price, String desc) {
            this.price = price;
            this.desc = desc;
        }

        @Override
        public String toString() {
            // Returns only the label, so wherever the bean is shown as text, the user sees desc
            // and not the code.
            return desc;
        }

        private long price;

        private String desc;

        public void setPrice(long price) {
            this.price = price;
        }


        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getPrice() {
            return price;
        }


        /**
         * Codes 1 to 3 here must match the branches in builder and mapBuilder that turn them into
         * price bounds.
         */
        public static List<PriceBean> getPrices() {
            List<PriceBean> list = new ArrayList<>();
            list.add(new PriceBean(1, "5000以下"));
            list.add(new PriceBean(2, "5000-10000"));
            list.add(new PriceBean(3, "10000以上"));
            return list;
        }

        /**
         * These codes are sent unchanged as orderType.
         */
        public static List<PriceBean> getOrder() {
            List<PriceBean> list = new ArrayList<>();
            list.add(new PriceBean(1, "综合"));
            list.add(new PriceBean(2, "价格从高到低"));
            list.add(new PriceBean(3, "价格从低到高"));
            return list;
        }
    }
}
