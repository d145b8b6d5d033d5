package com.zebra.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.thirdparty.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shortcuts of the shop tests: a hosted screen, waiting while the looper clock runs (the lists
 * show a page 2 s after it arrives), taps, the screen a tap opened, and stand-in rows.
 */
final class ShopScreens {
    private ShopScreens() {
    }

    static FragmentActivity host(Class<? extends Fragment> fragment, Bundle args) {
        return host(GenericFragmentHostPage.getNavigationIntent(RuntimeEnvironment.getApplication(), fragment, args));
    }

    /** Starts the screen of a hosting intent (one a tap started). */
    static FragmentActivity host(Intent intent) {
        FragmentActivity a = Robolectric.buildActivity(GenericFragmentHostPage.class, intent).setup().get();
        settle(() -> true);
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity a) {
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.layoutRoot);
    }

    /**
     * Runs the main looper, advancing its clock, until no request is under way and the condition
     * holds (10 s at most).
     */
    static void settle(BooleanSupplier condition) {
        Dispatcher net = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (net.runningCallsCount() + net.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (net.runningCallsCount() + net.queuedCallsCount() == 0 && condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void tap(View v) {
        v.performClick();
        settle(() -> true);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** Row `position` of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 4);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started last. */
    static Intent started(FragmentActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(a).getNextStartedActivityForResult().intent;
    }

    static JsonObject row(String table, String field, Object value) {
        return TestSupport.backend().store().table(table).find(field, value);
    }
}
