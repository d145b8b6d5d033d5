package com.zebra.app.ucenter;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.testing.TestSupport;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Small shortcuts the user-centre tests share: the logged-in user's row in the stand-in backend,
 * a view's text, the latest toast, a tap on a CircleDialog item, a list's rows and scrolling it to
 * its end.
 */
final class Ui {
    private Ui() {
    }

    /** The stand-in backend's row of the user now logged in. */
    static JsonObject me() {
        return TestSupport.backend().store().users().get(UCenterManager.getInstance().getUId());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Taps a view and lets the main looper run (the bindings debounce taps until it does). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps item `position` of the CircleDialog on screen. */
    static void tapDialogItem(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView items = d.findViewById(R.id.circle_dialog_items);
        items.performItemClick(items.getChildAt(position), position, position);
        TestSupport.waitFor(() -> true);
    }

    /** The list's own rows, without the load-more footer. */
    static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Scrolls to the last row and comes to rest there, as a fling to the end does. */
    static void scrollToEnd(ListView list) {
        list.setSelection(rows(list).getCount() - 1);
        TestSupport.waitFor(() -> list.getLastVisiblePosition() >= rows(list).getCount() - 1);
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
