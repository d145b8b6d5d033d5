package com.zebra.app.shop;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.thirdparty.okhttp.OkHttpUtils;
import com.zebra.stubserver.Json;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shortcuts of the shop tests: waiting while the looper clock runs (the lists show a page 2 s
 * after it arrives), taps, an auction's highest bid, paging a list, and a list's laid-out rows.
 */
final class ShopScreens {
    private ShopScreens() {
    }

    /**
     * Runs the main looper, advancing its clock, until no request is under way and the condition
     * holds (10 s at most).
     */
    static void settle(BooleanSupplier condition) {
        Dispatcher net = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (net.runningCallsCount() + net.queuedCallsCount() != 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return net.runningCallsCount() + net.queuedCallsCount() == 0 && condition.getAsBoolean();
        });
    }

    static void tap(View v) {
        v.performClick();
        settle(() -> true);
    }

    /** The highest bid on the auction in fen, or its start price 100 while there is none. */
    static int topBid(int auctionId) {
        int max = 100;
        for (JsonObject bid : TestSupport.backend().store().table("bids").where("auctionId", auctionId)) {
            max = Math.max(max, Json.num(bid, "tenderPrice"));
        }
        return max;
    }

    /**
     * Comes to rest at the end of a list, and there once more while the next page is on its way;
     * then lets the page show.
     */
    static void nextPageStoppingTwice(RecyclerView list) {
        int shown = list.getAdapter().getItemCount();
        stopAtEnd(list);
        settle(() -> list.getAdapter().getItemCount() == shown + 1);
        stopAtEnd(list);
        settle(() -> list.getAdapter().getItemCount() != shown + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Scrolls to the end of a list and comes to rest there (a short fling back, stopped at once). */
    static void stopAtEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(list.canScrollVertically(1));
        list.smoothScrollBy(0, -10);
        list.stopScroll();
    }

    /** Row `position` of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 4);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
