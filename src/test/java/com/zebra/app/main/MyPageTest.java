/*
 * Checks the UCenterFragment page against data in the stub backend. The first test writes follows,
 * an occupation and an unread message before the page is built, then waits for the page to show
 * them. The second test clicks each row and resolves the started intent to the class it opens,
 * following fragment host pages to the fragment they host. myPage builds a fresh MainActivity on
 * each call and takes the page from its fragment manager.
 */
package com.zebra.app.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.SaleOrdersFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.ucenter.SettingActivity;
import com.zebra.app.ucenter.UserInfoActivity;
import com.zebra.app.ucenter.favourt.FavortListActivity;
import com.zebra.app.ucenter.follow.FollowListActivity;
import com.zebra.app.ucenter.message.MessageListActivity;
import com.zebra.app.ucenter.pay.BanMaBeanActivity;
import com.zebra.app.ucenter.withdraw.WithdrawActivity;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.zebra.app.testing.Ui.text;
import static org.junit.Assert.assertEquals;

/**
 * The 我的 tab: the profile and counts the backend holds, the unread badge, and each row's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @Test
    public void showsProfileCountsAndUnreadBadge() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        // These changes are all made before myPage() builds the screen, so the page's first load
        // can see them.
        JsonObject me = TestSupport.me();
        int uid = Json.num(me, "id");
        me.addProperty("occupation", "摄影师");
        // Read against the expected counts, the first argument is the user being followed: uid
        // follows 1 (follow_num "1"), and 2 and 3 follow uid (fans_num "2").
        store.follow(1, uid);
        store.follow(uid, 2);
        store.follow(uid, 3);
        // One message with read false is what makes the badge visible with the text "1".
        store.messages().insert(Json.obj("uid", uid, "content", "好看", "read", false));
        View page = myPage();
        // The counts arrive asynchronously, so the test waits for them before it asserts the other
        // fields.
        TestSupport.waitFor(() -> "2".equals(text(page, R.id.fans_num)) && "1".equals(text(page, R.id.follow_num)));
        assertEquals(Json.str(me, "nickName"), text(page, R.id.user_name));
        assertEquals("摄影师", text(page, R.id.user_profit));
        // No favourites were stored for this user, so the count reads "0".
        assertEquals("0", text(page, R.id.favorate_num));
        TestSupport.waitFor(() -> page.findViewById(R.id.message_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(page, R.id.message_num));
    }

    @Test
    public void eachRowOpensItsScreen() {
        TestSupport.login();
        View page = myPage();
        // A LinkedHashMap keeps the clicks in insertion order; layout_follow and layout_fans both
        // expect FollowListActivity.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.right_image_menu, SettingActivity.class);
        rows.put(R.id.edit_layout, UserInfoActivity.class);
        rows.put(R.id.layout_follow, FollowListActivity.class);
        rows.put(R.id.layout_fans, FollowListActivity.class);
        rows.put(R.id.layout_faourite, FavortListActivity.class);
        rows.put(R.id.mine_message, MessageListActivity.class);
        rows.put(R.id.mine_coin, WithdrawActivity.class);
        rows.put(R.id.mine_bean, BanMaBeanActivity.class);
        // The last two rows open fragments, not activities; they arrive through
        // GenericFragmentHostPage and are resolved below.
        rows.put(R.id.mine_orders, com.zebra.app.shopping.screens.orderlist.Fragment.class);
        rows.put(R.id.sale_orders, SaleOrdersFragment.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            page.findViewById(row.getKey()).performClick();
            // The intent is read straight after each click, so every row is checked against the
            // screen that its own click started.
            Intent next = Ui.started();
            String opened = next.getComponent().getClassName();
            // For a host page, Ui.target gives the hosted class, so mine_orders and sale_orders
            // are compared by fragment class.
            if (GenericFragmentHostPage.class.getName().equals(opened)) {
                opened = Ui.target(next).getName();
            }
            assertEquals(row.getValue().getName(), opened);
        }
    }

    /** The page of MainActivity's 我的 tab. */
    private static View myPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        // A true condition makes this a settle step after the pager has moved to item 3.
        TestSupport.waitFor(() -> true);
        // Searches the attached fragments for UCenterFragment; if there is none, an AssertionError
        // names the missing page instead of a null view failing later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的 page");
    }
}
