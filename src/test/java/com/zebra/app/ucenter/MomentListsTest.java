package com.zebra.app.ucenter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.moment.momenttab.MomentListModel.MomentSimpleDetailActivity;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.ucenter.favourt.FavortListActivity;
import com.zebra.app.ucenter.favourt.model.FavoriteModel;
import com.zebra.app.ucenter.message.MessageListActivity;
import com.zebra.app.ucenter.message.MessageListModel;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.UUID;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites and messages lists show the moments the server holds for the user, page on
 * scrolling to the end of a full page, open a moment when a row is tapped and show none once
 * they are gone; a recreated screen shows its list once.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentListsTest {

    @Test
    public void favouritesPageAndOpenTheMoment() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        int me = TestSupport.me().get("id").getAsInt();
        JsonObject author = store.newUser("author-" + UUID.randomUUID());
        // Twenty-one favourites, one past a full page of 20, titled 收藏0 to 收藏20 in the order they
        // are made.
        for (int i = 0; i < 21; i++) {
            store.toggleFavorite(me, moment(store, author, "收藏" + i).get("id").getAsInt());
        }
        Activity screen = Robolectric.buildActivity(FavortListActivity.class).setup().get();
        assertEquals("我的收藏", Ui.text(screen, R.id.title));
        ListView list = screen.findViewById(R.id.list);
        // Waits for laid-out rows as well as the count, since the text checks below find views
        // inside the first row.
        waitFor(() -> Ui.rows(list).getCount() == 20 && list.getChildCount() > 0);
        assertEquals(author.get("nickName").getAsString(), Ui.text(screen, R.id.user_name));
        // The first row is the last favourite made, so the list runs newest first and row 20 holds
        // 收藏0.
        assertEquals("收藏20", Ui.text(screen, R.id.introduct_text));

        Ui.scrollToEnd(list);
        waitFor(() -> Ui.rows(list).getCount() > 20);
        assertEquals(21, Ui.rows(list).getCount());
        FavoriteModel.DetailBean.ListBean last = (FavoriteModel.DetailBean.ListBean) Ui.rows(list).getItem(20);
        assertEquals("收藏0", last.getTitle());
        assertOpens(screen, list, 20, last.getMomentId());

        // All taken back: a refresh shows no rows.
        store.favorites().where("uid", me).forEach(f -> store.favorites().remove(f));
        // pullToRefresh fails if the handler won't refresh, so the list is first brought back to
        // row 0, at its top, as a pull needs.
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        Ui.pullToRefresh((PtrFrameLayout) screen.findViewById(R.id.list_view_ptr_frame), list);
        // A count of 0 shows that the refresh replaces the old rows instead of adding to them.
        waitFor(() -> Ui.rows(list).getCount() == 0);
    }

    @Test
    public void messagesPageAndOpenTheMoment() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        // A moment of the logged-in user, so the comments on it become this user's messages.
        JsonObject mine = moment(store, TestSupport.me(), "我的作品");
        JsonObject visitor = store.newUser("visitor-" + UUID.randomUUID());
        for (int i = 0; i < 21; i++) {
            store.notifyComment(mine.get("id").getAsInt(), visitor, "评论" + i);
        }
        Activity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals("我的消息", Ui.text(screen, R.id.title));
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> Ui.rows(list).getCount() == 20 && list.getChildCount() > 0);
        assertEquals(visitor.get("nickName").getAsString(), Ui.text(screen, R.id.user_name));
        // The first row holds the last comment made, 评论20; row 20 holds 评论0.
        assertEquals("评论20", Ui.text(screen, R.id.comment_content));
        assertEquals("我的作品", Ui.text(screen, R.id.title_text));

        Ui.scrollToEnd(list);
        waitFor(() -> Ui.rows(list).getCount() > 20);
        assertEquals(21, Ui.rows(list).getCount());
        assertEquals("评论0", ((MessageListModel.DetailBean.ListBean) Ui.rows(list).getItem(20)).getContent());
        // Every message is about the same moment, so row 0 must open it.
        assertOpens(screen, list, 0, mine.get("id").getAsInt());
    }

    @Test
    public void recreatedListsShowOneList() {
        TestSupport.login();
        for (Class<? extends Activity> screen : Arrays.asList(FavortListActivity.class, MessageListActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
            c.recreate();
            assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.container)).getChildCount());
        }
    }

    private static JsonObject moment(Store store, JsonObject author, String title) {
        // Json.obj takes keys and values in turn; insert returns a row carrying the new id, which
        // callers read.
        return store.moments().insert(Json.obj("uid", author.get("id").getAsInt(), "title", title, "content", title,
                "coverImg", "", "videoUrl", "", "createTime", Store.now()));
    }

    private static void assertOpens(Activity screen, ListView list, int position, int momentId) {
        // A null view is enough here: performItemClick calls the list's item click listener with
        // this position and an id equal to it.
        list.performItemClick(null, position, position);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MomentSimpleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The moment id travels as a string extra.
        assertEquals(String.valueOf(momentId), opened.getStringExtra(MomentSimpleDetailActivity.KEY_PARAMS_EXTRA_ID));
    }
}
