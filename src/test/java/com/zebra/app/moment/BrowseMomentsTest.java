/*
 * MomentFragment is hosted on its own through Ui.tab, and its tabs are checked against the store's
 * columnTypes table. The single test creates a new category and takes it through paging, pull to
 * refresh after an insert, refresh after emptying it, and a click on the header row. MomentLists
 * finds each category's page and reads the titles its list shows.
 */
package com.zebra.app.moment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.ListView;

import com.zebra.app.R;
import com.zebra.app.main.MomentFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle tab, hosted by itself: a tab per category, each listing its moments page by page,
 * pull to refresh, and the community-rules header.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseMomentsTest {
    /**
     * The store is taken from the backend before the login.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.backend().store();
        TestSupport.login();
    }

    @Test
    public void tabsListPagesRefreshAndRules() {
        // 20 moments in a category of their own: 15 on the first page, 5 more on the next.
        int column = store.table("columnTypes").insert(Json.obj("name", "分页")).get("id").getAsInt();
        // Twenty rows by user 1, titled 第1条 to 第20条 in insertion order, all with status 1.
        for (int i = 1; i <= 20; i++) {
            store.moments().insert(Json.obj("uid", 1, "columnId", column, "title", "第" + i + "条", "status", 1, "createTime", Store.now()));
        }
        MomentFragment moments = new MomentFragment();
        Ui.tab(moments);
        final TabLayout tabs = (TabLayout) moments.getView().findViewById(R.id.tabLayout);
        // The tab count must equal the number of rows in columnTypes, including the new one, which
        // ends up as the last tab.
        TestSupport.waitFor(() -> tabs.getTabCount() == store.table("columnTypes").all().size());
        // The first two tabs, 热门 and 设计, come from the backend's seeded categories.
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("设计", tabs.getTabAt(1).getText().toString());

        // Column "1" is the first category; its seeded moments give two titles, with 和田玉怎么挑 first.
        final ListView hot = MomentLists.list(moments, "1");
        TestSupport.waitFor(() -> MomentLists.titles(hot).size() == 2);
        assertEquals("和田玉怎么挑", MomentLists.titles(hot).get(0));

        // The last tab is the category created above.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        final ListView paged = MomentLists.list(moments, String.valueOf(column));
        TestSupport.waitFor(() -> MomentLists.titles(paged).size() == 15);
        Ui.scrollToEnd(paged);
        TestSupport.waitFor(() -> MomentLists.titles(paged).size() == 20);
        // 第1条, inserted first, ends up at index 19, so the list runs newest first across both
        // pages.
        assertEquals("第1条", MomentLists.titles(paged).get(19));
        // A set of 20 distinct titles shows that the second page repeated nothing from the first.
        assertEquals(20, new java.util.HashSet<>(MomentLists.titles(paged)).size());

        // Back at the top, pull to refresh shows a moment published meanwhile.
        paged.setSelection(0);
        // The pull is only made after the list reports row 0 as its first visible position.
        TestSupport.waitFor(() -> paged.getFirstVisiblePosition() == 0);
        store.moments().insert(Json.obj("uid", 2, "columnId", column, "title", "刚发布", "status", 1, "createTime", Store.now()));
        // The pull-to-refresh frame belongs to the category page's view, not to the ListView.
        PtrFrameLayout ptr = (PtrFrameLayout) MomentLists.page(moments, String.valueOf(column)).getView().findViewById(R.id.list_view_ptr_frame);
        Ui.pullToRefresh(ptr, paged);
        // After the refresh, the moment inserted last must be the first title.
        TestSupport.waitFor(() -> "刚发布".equals(MomentLists.titles(paged).get(0)));

        // A refresh after the category was emptied shows no rows.
        store.moments().where("columnId", column).forEach(m -> store.moments().remove(m));
        Ui.pullToRefresh(ptr, paged);
        // titles skips any item that is not a moment, so the header row that is still present is
        // not counted.
        TestSupport.waitFor(() -> MomentLists.titles(paged).isEmpty());

        // The header row opens the community rules page.
        paged.getChildAt(0).performClick();
        Intent rules = Ui.started();
        // The rules open in GenericFragmentHostPage, which is built from the intent so its title
        // and the WebView's last URL can be checked.
        assertEquals(GenericFragmentHostPage.class.getName(), rules.getComponent().getClassName());
        GenericFragmentHostPage page = Robolectric.buildActivity(GenericFragmentHostPage.class, rules).setup().get();
        assertEquals("社区规范", Ui.text(page, R.id.shop_webview_title));
        assertEquals("http://app.example/html/shequguifan.html", shadowOf((WebView) page.findViewById(R.id.shop_webview_wv)).getLastLoadedUrl());
    }
}
