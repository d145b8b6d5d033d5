/*
 * Seeds twenty lives for uid 2 in the stub backend, mounts the live fragment in a bare activity,
 * then takes it through a first page, a pull to refresh, a scroll that loads more pages, and taps
 * on a live and on a replay. The item helper reads each row's ItemData from the adapter, so the
 * checks look at the data behind a row and not at its views. The tapped live is checked through
 * CurLiveInfo's static fields, which must hold that live once LivingActivity is started.
 */
package com.zebra.app.live;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.live.living.LiveItemModel.DataEntity.ItemData;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.live.replay.ActivityReplay;
import com.zebra.app.main.LiveFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.view.CropImage;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live tab lists lives a page of 20 at a time, then the replays; pull to refresh starts over,
 * load more goes on; a live opens the room as a viewer, a replay its video.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Test
    public void pagesLivesThenReplaysAndOpensThem() {
        Store store = TestSupport.backend().store();
        // Exactly 20 rows fill one page; page-19, inserted last, is expected on top, so the list
        // shows the newest live first.
        for (int i = 0; i < 20; i++) {
            store.table("lives").insert(Json.obj("uid", 2, "profile", "page-" + i, "status", 1, "type", 0));
        }
        TestSupport.login();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be found on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveFragment.newInstance(new CropImage(activity))).commitNow();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // The adapter is checked for null first, so the row count is read only once an adapter is
        // set.
        waitFor(() -> list.getAdapter() != null && Ui.rows(list).getCount() == 20);
        assertEquals("page-19", item(list, 0).getProfile());

        // A 21st live: after the refresh the count is still 20 and this row is on top, so the
        // refresh reloads the first page instead of adding to it.
        JsonObject fresh = store.table("lives").insert(Json.obj("uid", 2, "profile", "fresh", "status", 1, "type", 0));
        Ui.pullToRefresh((PtrFrameLayout) activity.findViewById(R.id.list_view_ptr_frame), list);
        waitFor(() -> Ui.rows(list).getCount() == 20 && "fresh".equals(item(list, 0).getProfile()));

        // Scrolled to its end, the list loads the next pages and stays where it was.
        Ui.scrollToEnd(list);
        // More than 21 rows, with a non-live row last, shows that more lives and then replays were
        // loaded.
        waitFor(() -> Ui.rows(list).getCount() > 21 && !item(list, Ui.rows(list).getCount() - 1).isLive());
        assertTrue(list.getFirstVisiblePosition() > 0);
        // Counts the leading live rows; the loop after it checks that no live row follows the
        // first replay, so lives and replays are not mixed.
        int firstReplay = 0;
        while (item(list, firstReplay).isLive()) {
            firstReplay++;
        }
        assertTrue(firstReplay >= 22);
        for (int i = firstReplay; i < Ui.rows(list).getCount(); i++) {
            assertTrue(!item(list, i).isLive());
        }

        // Position 0 is the fresh live, which the refresh put on top.
        list.performItemClick(null, 0, 0);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(Json.num(fresh, "id"), CurLiveInfo.getRoomNum());
        // Status 0 is the viewer's, as LiveRoom.watch sets it; a host gets 1.
        assertEquals(0, CurLiveInfo.getIdStatus());
        assertEquals("fresh", CurLiveInfo.getLiveThemeTitle());
        assertEquals("老周的店", CurLiveInfo.getHostName());

        // The last row is a replay, as the wait above made sure.
        list.performItemClick(null, Ui.rows(list).getCount() - 1, 0);
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityReplay.class.getName(), replay.getComponent().getClassName());
        // Only the end of the path is checked, so the server's base address does not matter.
        assertTrue(replay.getStringExtra("extra_params_key_replay").endsWith("/vod/2_1516449600000.mp4"));
    }

    private static ItemData item(ListView list, int i) {
        return (ItemData) list.getAdapter().getItem(i);
    }
}
