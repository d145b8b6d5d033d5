/*
 * Drives the shop tab's home fragment under Robolectric against a stub backend, whose goods,
 * categories and adsenses tables both feed the screen and give the expected counts. The first test
 * waits for the switcher's content child. It checks that the list holds three fixed rows (banner,
 * categories, auctions) plus at most 20 goods, then taps each part and checks the intent it
 * starts. The second removes the banners to reach the error child, restores them and reloads,
 * loads a second page by scrolling, and pulls to refresh back to one page. Waiting and tapping go
 * through ShopScreens, which runs the main looper until no HTTP call is pending.
 */
package com.zebra.app.shop;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ViewAnimator;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.SaleListFragment;
import com.zebra.app.module.sale.fragment.SaleMainFragment;
import com.zebra.app.module.shop.fragment.ShopCatalogHolderFragment;
import com.zebra.app.module.shop.fragment.ShopCatalogListFragment;
import com.zebra.app.module.shop.fragment.ShopMainFragment;
import com.zebra.app.module.shop.fragment.ShopSearchHolderFragment;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.testing.TestSupport;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zebra.app.shop.ShopScreens.row;
import static com.zebra.app.shop.ShopScreens.settle;
import static com.zebra.app.shop.ShopScreens.tap;
import static com.zebra.app.testing.Ui.args;
import static com.zebra.app.testing.Ui.started;
import static com.zebra.app.testing.Ui.tab;
import static com.zebra.app.testing.Ui.target;
import static com.zebra.app.testing.Ui.text;
import static org.junit.Assert.assertEquals;

/**
 * The shop tab: banners, categories, the auction strip and the goods, each opening its screen;
 * the error view and reload, load more and pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    /**
     * Counts the goods the list is expected to show, those whose isLiveOriginal is 0; for example,
     * 23 goods of which 3 are live originals give 20.
     */
    private static int shopGoods() {
        int n = 0;
        for (JsonObject good : TestSupport.backend().store().table("goods").all()) {
            n += Json.num(good, "isLiveOriginal") == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void showsTheShopHomeAndOpensItsParts() {
        TestSupport.login();
        FragmentActivity a = tab(new ShopMainFragment());
        ViewAnimator switcher = a.findViewById(R.id.switcher);
        // Child 1 of the switcher is the content, so waiting for it means the first page has
        // arrived and is shown before any row is read.
        settle(() -> switcher.getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.list);
        // Three header rows plus a first page capped at 20 goods: with 12 shop goods the count is
        // 15, and with 30 it is 23.
        assertEquals(3 + Math.min(20, shopGoods()), list.getAdapter().getItemCount());

        // row() lays the list out at a tall fixed size so the banner row has a view holder; the
        // ViewPager is the banner container's first child.
        ViewPager banners = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.shop_main_banner)).getChildAt(0);
        tap(banners.getChildAt(0));
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/new", link.getDataString());
        // The second banner answers with a toast instead of starting an activity.
        tap(banners.getChildAt(1));
        assertEquals("和田玉专场", ShadowToast.getTextOfLatestToast());

        GridView categories = row(list, 1).findViewById(R.id.shop_main_catalog_content_gv);
        // One grid cell per category of type 0, plus one last cell that opens the catalog list
        // rather than a single category.
        assertEquals(TestSupport.backend().store().table("categories").where("type", 0).size() + 1, categories.getAdapter().getCount());
        // A null view is enough here, because only the position reaches the click listener;
        // position 0 is the first category.
        categories.performItemClick(null, 0, 0);
        Intent category = started();
        assertEquals(ShopCatalogHolderFragment.class, target(category));
        assertEquals("戒指", ((CatalogModel) args(category).getSerializable("bean")).getName());
        categories.performItemClick(null, categories.getAdapter().getCount() - 1, 0);
        assertEquals(ShopCatalogListFragment.class, target(started()));

        View sales = row(list, 2);
        tap(((ViewGroup) sales.findViewById(R.id.shop_main_sale_container)).getChildAt(0));
        Intent auction = started();
        assertEquals(SaleMainFragment.class, target(auction));
        // The auction's id travels as the string argument dataId.
        assertEquals("2", args(auction).getString("dataId"));
        tap(sales.findViewById(R.id.shop_main_sale_come));
        assertEquals(SaleListFragment.class, target(started()));

        View good = row(list, 3);
        tap(good);
        Intent detail = started();
        assertEquals(com.zebra.app.shopping.screens.gooddetail.Fragment.class, target(detail));
        // Ties the row to the detail screen: the title in the first goods row must be the
        // mainTitle of the goods whose id went into the intent.
        assertEquals(text(good, R.id.shop_main_shop_title), Json.str(TestSupport.backend().store().table("goods").find("id", args(detail).getString("dataId")), "mainTitle"));

        tap(a.findViewById(R.id.areaSearch));
        assertEquals(ShopSearchHolderFragment.class, target(started()));
    }

    @Test
    public void reloadsAfterAnErrorLoadsMoreAndRefreshes() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        // These rows are kept so they can be removed and then reinserted; while no banners exist,
        // the switcher ends on child 2, the error view.
        List<JsonObject> banners = store.table("adsenses").all();
        // 25 extra goods make sure there is more than one page of 20, so loading more has
        // something to fetch.
        for (int i = 0; i < 25; i++) {
            store.table("goods").insert(Json.obj("uid", 2, "mainTitle", "上新" + i, "salePrice", 1000, "stock", 1));
        }
        banners.forEach(b -> store.table("adsenses").remove(b));
        FragmentActivity a = tab(new ShopMainFragment());
        ViewAnimator switcher = a.findViewById(R.id.switcher);
        settle(() -> switcher.getDisplayedChild() == 2);

        banners.forEach(b -> store.table("adsenses").insert(b));
        tap(a.findViewById(R.id.reload));
        settle(() -> switcher.getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.list);
        // A reload shows only the first page again: 3 + 20 rows.
        assertEquals(3 + 20, list.getAdapter().getItemCount());

        // Reaching the last row loads the next page, which raises the cap to 40 goods; with 48
        // shop goods, for example, the count becomes 43.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> list.getAdapter().getItemCount() == 3 + Math.min(40, shopGoods()));

        // The goods inserted last is expected at the top of the refreshed list, in row 3.
        store.table("goods").insert(Json.obj("uid", 2, "mainTitle", "刚到的货", "salePrice", 1000, "stock", 1));
        // the pull runs in no time: under the paused looper clock a scroll animation never ends
        PtrFrameLayout pull = a.findViewById(R.id.list_view_ptr_frame);
        pull.setDurationToCloseHeader(0);
        // autoRefresh(true, 0) starts the pull at once, with no time spent moving the header.
        pull.autoRefresh(true, 0);
        settle(() -> "刚到的货".equals(text(row(list, 3), R.id.shop_main_shop_title)));
        // A refresh replaces both pages with the first page alone, so the count falls back to 23.
        assertEquals(3 + 20, list.getAdapter().getItemCount());
    }
}
