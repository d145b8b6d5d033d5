/*
 * Checks the ways of reaching goods: keyword search, the category list, and a category screen
 * filtered from its side menu. nextGoods is the shared wait: each search replaces the goods list,
 * so it waits for a new RecyclerView instance and a switcher past its loading child, then reads
 * every title or returns null when nothing was found. The side menu's choices are reached through
 * choices and clicked through pick, and they apply only when the menu button is tapped. Paging
 * tests add goods to the store, and one removes and restores them to make a page request fail.
 */
package com.zebra.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ViewAnimator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.module.shop.fragment.ShopCatalogHolderFragment;
import com.zebra.app.module.shop.fragment.ShopCatalogListFragment;
import com.zebra.app.module.shop.fragment.ShopSearchHolderFragment;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.testing.TestSupport;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zebra.app.shop.ShopScreens.nextPageStoppingTwice;
import static com.zebra.app.shop.ShopScreens.row;
import static com.zebra.app.shop.ShopScreens.settle;
import static com.zebra.app.shop.ShopScreens.stopAtEnd;
import static com.zebra.app.shop.ShopScreens.tap;
import static com.zebra.app.testing.Ui.args;
import static com.zebra.app.testing.Ui.host;
import static com.zebra.app.testing.Ui.start;
import static com.zebra.app.testing.Ui.started;
import static com.zebra.app.testing.Ui.target;
import static com.zebra.app.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Finding goods: by keyword, through the list of all categories, and in one category with the
 * side menu's price tier, ornament and order; the found goods' and a category's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {

    /** The titles of the goods screen shown next (a new one after each search), or null for none found. */
    private static List<String> nextGoods(FragmentActivity a, RecyclerView before) {
        List<String> titles = new ArrayList<>();
        // Waits until the goods list is a different instance from before and the switcher has left
        // child 0; with before null, it waits for the first list to exist. Child 1 means goods are
        // shown, and any other child counts as none found.
        settle(() -> {
            RecyclerView list = a.findViewById(R.id.shop_catalog_good_rv);
            int shown = ((ViewAnimator) a.findViewById(R.id.shop_catalog_good_switcher)).getDisplayedChild();
            return list != before && shown != 0;
        });
        RecyclerView list = a.findViewById(R.id.shop_catalog_good_rv);
        if (((ViewAnimator) a.findViewById(R.id.shop_catalog_good_switcher)).getDisplayedChild() != 1) {
            return null;
        }
        // Titles come from every adapter item, so the result is the whole loaded page and not only
        // the rows on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.shop_main_shop_title));
        }
        return titles;
    }

    /** The choices of one part of the side menu. */
    private static GridView choices(FragmentActivity a, int menu) {
        // The GridView is the first child of the first child of the menu part, so a change to that
        // layout breaks every pick.
        return (GridView) ((ViewGroup) ((ViewGroup) a.findViewById(menu)).getChildAt(0)).getChildAt(0);
    }

    private static void pick(FragmentActivity a, int menu, int position) {
        // The click goes to the grid's item listener with no view, and the position also serves as
        // the id.
        choices(a, menu).performItemClick(null, position, position);
    }

    @Test
    public void searchesByKeyword() {
        TestSupport.login();
        FragmentActivity a = host(ShopSearchHolderFragment.class, null);
        List<String> all = nextGoods(a, null);
        // Before any search the screen shows at most one page of 20 goods, or the whole table when
        // it is smaller.
        assertEquals(Math.min(20, TestSupport.backend().store().table("goods").all().size()), all.size());

        // Searching with the box empty only shows a prompt toast.
        tap(a.findViewById(R.id.shop_search_holder_search));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        EditText edit = a.findViewById(R.id.shop_search_holder_edit);
        edit.setText("马鞍");
        RecyclerView before = a.findViewById(R.id.shop_catalog_good_rv);
        tap(a.findViewById(R.id.shop_search_holder_search));
        // The keyword "马鞍" matches a single good, whose row opens the goods detail screen for id
        // 3.
        assertEquals(Arrays.asList("和田玉马鞍戒"), nextGoods(a, before));
        RecyclerView found = a.findViewById(R.id.shop_catalog_good_rv);
        assertEquals("890.00", text(row(found, 0), R.id.shop_main_shop_price));
        tap(row(found, 0));
        Intent detail = started();
        assertEquals(com.zebra.app.shopping.screens.gooddetail.Fragment.class, target(detail));
        assertEquals("3", args(detail).getString("dataId"));

        edit.setText("没有这种东西");
        // The keyboard's search action searches like the button; with no match the switcher never
        // reaches child 1, so nextGoods returns null.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(null, nextGoods(a, found));
    }

    @Test
    public void asksForAPageOfGoodsOnceWhileItIsOnItsWay() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        List<JsonObject> added = new ArrayList<>();
        // 25 new goods in category 5 give more than one 20-item page, both in search and in that
        // category.
        for (int i = 0; i < 25; i++) {
            added.add(store.table("goods").insert(Json.obj("uid", 2, "categoryId", 5, "mainTitle", "新款戒指" + i, "salePrice", 1000, "stock", 1)));
        }
        FragmentActivity search = host(ShopSearchHolderFragment.class, null);
        settle(() -> ((ViewAnimator) search.findViewById(R.id.shop_catalog_good_switcher)).getDisplayedChild() == 1);
        RecyclerView found = search.findViewById(R.id.shop_catalog_good_rv);
        nextPageStoppingTwice(found);
        // After two pages of 20 the search list holds 40, or every good if there are fewer.
        assertEquals(Math.min(40, store.table("goods").all().size()), found.getAdapter().getItemCount());

        Bundle args = new Bundle();
        // The category screen is opened with a CatalogModel parsed from JSON with id "5", the
        // category the added goods were put in.
        args.putSerializable("bean", new Gson().fromJson("{\"id\":\"5\",\"name\":\"戒指\",\"type\":0}", CatalogModel.class));
        FragmentActivity a = host(ShopCatalogHolderFragment.class, args);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.shop_catalog_good_switcher)).getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.shop_catalog_good_rv);
        // the next page fails (the goods are gone meanwhile), then comes at the next stop at the end
        added.forEach(g -> store.table("goods").remove(g));
        stopAtEnd(list);
        // When the next page fails, the list keeps its first 20 items.
        settle(() -> list.getAdapter().getItemCount() == 20);
        // The same objects are put back so that the next stop at the end loads the rest; the total
        // must then equal the category's goods count, with no page lost or doubled.
        added.forEach(g -> store.table("goods").insert(g));
        nextPageStoppingTwice(list);
        assertEquals(store.table("goods").where("categoryId", 5).size(), list.getAdapter().getItemCount());
    }

    @Test
    public void opensACategoryFromTheListOfAll() {
        TestSupport.login();
        FragmentActivity a = host(ShopCatalogListFragment.class, null);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.shop_catalog_list_switcher)).getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.shop_catalog_list_rv);
        // Six rows: rows 0 and 3 hold the headings checked here, and row 1 is the jade material.
        assertEquals(2 + 4, list.getAdapter().getItemCount());
        assertEquals("分类", text(row(list, 0)));
        assertEquals("配饰", text(row(list, 3)));
        View material = row(list, 1);
        assertEquals("和田玉", text(material, R.id.shop_catalog_list_item_tv));

        tap(material);
        Intent opened = started();
        assertEquals(ShopCatalogHolderFragment.class, target(opened));
        FragmentActivity holder = start(opened);
        List<String> jade = new ArrayList<>();
        // The expected titles are the goods with materialId 1, newest first, cut to one page of
        // 20.
        for (JsonObject good : Store.newestFirst(TestSupport.backend().store().table("goods").where("materialId", 1))) {
            jade.add(Json.str(good, "mainTitle"));
        }
        assertEquals(jade.subList(0, Math.min(20, jade.size())), nextGoods(holder, null));
        assertTrue(jade.containsAll(Arrays.asList("和田玉马鞍戒", "和田玉手串")));

        // turned (the system recreates the screen), it shows the category's goods again
        ActivityController<GenericFragmentHostPage> turned = Robolectric.buildActivity(GenericFragmentHostPage.class, opened).setup();
        turned.recreate();
        // After recreate the screen must still take the category from its intent and load the same
        // first page.
        assertEquals(jade.subList(0, Math.min(20, jade.size())), nextGoods(turned.get(), null));
    }

    @Test
    public void filtersACategoryFromTheSideMenu() {
        TestSupport.login();
        Bundle args = new Bundle();
        args.putSerializable("bean", new Gson().fromJson("{\"id\":\"5\",\"name\":\"戒指\",\"type\":0}", CatalogModel.class));
        FragmentActivity a = host(ShopCatalogHolderFragment.class, args);
        // In its default order, category 5 lists 和田玉马鞍戒 first.
        assertEquals(Arrays.asList("和田玉马鞍戒", "足金素圈戒指"), nextGoods(a, null));
        RecyclerView list = a.findViewById(R.id.shop_catalog_good_rv);
        tap(a.findViewById(R.id.shop_catalog_holder_menu));
        settle(() -> ((ViewAnimator) a.findViewById(R.id.shop_catalog_menu_switcher)).getDisplayedChild() == 1);

        // Choices take effect only once the menu button is tapped; order choice 1 swaps the two
        // goods.
        pick(a, R.id.shop_catalog_menu_order, 1);
        tap(a.findViewById(R.id.shop_catalog_menu_btn));
        List<String> byPrice = nextGoods(a, list);
        assertEquals(Arrays.asList("足金素圈戒指", "和田玉马鞍戒"), byPrice);

        list = a.findViewById(R.id.shop_catalog_good_rv);
        // Choices add up: type choice 0 keeps the chosen order and leaves one good.
        pick(a, R.id.shop_catalog_menu_type2, 0);
        tap(a.findViewById(R.id.shop_catalog_menu_btn));
        assertEquals(Arrays.asList("足金素圈戒指"), nextGoods(a, list));

        list = a.findViewById(R.id.shop_catalog_good_rv);
        // The picked price tier's item must show as enabled, and with it added no good is left, so
        // nextGoods returns null.
        pick(a, R.id.shop_catalog_menu_price, 1);
        assertTrue(choices(a, R.id.shop_catalog_menu_price).getAdapter().getView(1, null, null)
                .findViewById(R.id.shop_catalog_menu_item).isEnabled());
        tap(a.findViewById(R.id.shop_catalog_menu_btn));
        assertEquals(null, nextGoods(a, list));
    }
}
