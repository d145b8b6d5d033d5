package com.zebra.app.ucenter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.live.model.FollowListModel;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.ucenter.follow.FollowListActivity;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The follow and fans lists show who the server says, and scrolling to the end of a full page
 * loads the next one; a recreated screen shows its list once.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    @Test
    public void followListPagesOnScrollToEnd() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        int me = TestSupport.me().get("id").getAsInt();
        JsonObject first = null;
        // Twenty-one is one past a full page of 20, so the next page brings exactly one row.
        for (int i = 0; i < 21; i++) {
            JsonObject u = store.newUser("followed-" + UUID.randomUUID());
            // follow takes the followed user first and the follower second, as the fans test also
            // uses it.
            store.follow(u.get("id").getAsInt(), me);
            first = first == null ? u : first;
        }
        Activity screen = open("1");
        assertEquals("我的关注", Ui.text(screen, R.id.title));
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> Ui.rows(list).getCount() == 20);

        Ui.scrollToEnd(list);
        waitFor(() -> Ui.rows(list).getCount() > 20);
        assertEquals(21, Ui.rows(list).getCount());
        // The first user created is expected as row 20, the last one, so the list runs newest
        // first.
        assertEquals(first.get("nickName").getAsString(),
                ((FollowListModel.FollowBean.ItemBean) Ui.rows(list).getItem(20)).getNickName());
    }

    @Test
    public void fansListShowsFollowers() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        JsonObject fan = store.newUser("fan-" + UUID.randomUUID());
        store.follow(TestSupport.me().get("id").getAsInt(), fan.get("id").getAsInt());
        Activity screen = open("2");
        assertEquals("我的粉丝", Ui.text(screen, R.id.title));
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> Ui.rows(list).getCount() == 1);
        // user_name is looked up in row views, which exist only once the list has laid out its
        // children.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(fan.get("nickName").getAsString(), Ui.text(screen, R.id.user_name));
    }

    @Test
    public void recreatedListShowsOneList() {
        TestSupport.login();
        ActivityController<FollowListActivity> c = Robolectric.buildActivity(FollowListActivity.class,
                new android.content.Intent().putExtra(FollowListActivity.EXTRA_TYPE, "1")).setup();
        // recreate tears the activity down and builds it again with its saved state; the container
        // must then hold exactly one child.
        c.recreate();
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.container)).getChildCount());
    }

    private static Activity open(String type) {
        return Robolectric.buildActivity(FollowListActivity.class,
                new android.content.Intent().putExtra(FollowListActivity.EXTRA_TYPE, type)).setup().get();
    }
}
