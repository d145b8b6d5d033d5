package com.zebra.app.live;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.live.living.LiveItemModel.DataEntity.ItemData;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.live.replay.ActivityReplay;
import com.zebra.app.main.LiveFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.view.CropImage;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;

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
    public void pagesLivesThenReplaysAndOpensThem() throws Exception {
        Store store = TestSupport.backend().store();
        for (int i = 0; i < 20; i++) {
            store.table("lives").insert(Json.obj("uid", 2, "profile", "page-" + i, "status", 1, "type", 0));
        }
        TestSupport.login();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveFragment.newInstance(new CropImage(activity))).commitNow();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // The fragment gives the list its adapter with the first page.
        waitFor(() -> list.getAdapter() != null && rows(list) == 20);
        assertEquals("page-19", item(list, 0).getProfile());

        JsonObject fresh = store.table("lives").insert(Json.obj("uid", 2, "profile", "fresh", "status", 1, "type", 0));
        pullToRefresh((PtrFrameLayout) activity.findViewById(R.id.list_view_ptr_frame));
        waitFor(() -> rows(list) == 20 && "fresh".equals(item(list, 0).getProfile()));

        ListAdapter wrapped = list.getAdapter();
        ((HeaderViewListAdapter) wrapped).getView(wrapped.getCount() - 1, null, list).performClick();
        waitFor(() -> rows(list) > 21 && !item(list, rows(list) - 1).isLive());
        int firstReplay = 0;
        while (item(list, firstReplay).isLive()) {
            firstReplay++;
        }
        assertTrue(firstReplay >= 22);
        for (int i = firstReplay; i < rows(list); i++) {
            assertTrue(!item(list, i).isLive());
        }

        list.performItemClick(null, 0, 0);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(Json.num(fresh, "id"), CurLiveInfo.getRoomNum());
        assertEquals(0, CurLiveInfo.getIdStatus());

        list.performItemClick(null, rows(list) - 1, 0);
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityReplay.class.getName(), replay.getComponent().getClassName());
        assertTrue(replay.getStringExtra("extra_params_key_replay").endsWith("/vod/2_1516449600000.mp4"));
    }

    /** The pull gesture's end: the frame hands the refresh to its handler (its header animation can't run here). */
    private static void pullToRefresh(PtrFrameLayout frame) throws Exception {
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
    }

    private static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
    }

    private static ItemData item(ListView list, int i) {
        return (ItemData) list.getAdapter().getItem(i);
    }
}
