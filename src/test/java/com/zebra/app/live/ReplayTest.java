package com.zebra.app.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.live.replay.ActivityReplay;
import com.zebra.app.main.LivePbFragment;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A replay starts on the first tap and pauses on the next, and starts again after the screen was left; the replay list fragment nothing starts still opens. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Test
    public void replayPlaysThenPausesAndPlaysAgainAfterTheScreenWasLeft() {
        ActivityController<ActivityReplay> controller = Robolectric.buildActivity(ActivityReplay.class, new Intent()
                .putExtra("extra_params_key_replay", "http://127.0.0.1/vod/2_1516449600000.mp4")).setup();
        Activity replay = controller.get();
        View play = replay.findViewById(R.id.play_btn);
        TextView log = (TextView) replay.findViewById(R.id.tv_log);
        play.performClick();
        waitFor(() -> log.getText().toString().startsWith("event:2004"));
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, log.getVisibility());
        replay.findViewById(R.id.txvv_play_view).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());

        // Leaving the screen stops the stream; back on it, a tap starts it again.
        play.performClick();
        controller.pause().resume();
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        waitFor(() -> log.getText().toString().split("event:2004").length == 3);
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    public void uncalledReplayListOpens() {
        assertNotNull(Ui.tab(new LivePbFragment()).findViewById(R.id.list_view_ptr_frame));
    }
}
