package com.zebra.app.ucenter;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.testing.TestSupport;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Small shortcuts the user-centre tests share: the logged-in user's row in the stand-in backend,
 * a view's text, the latest toast, and a tap on a CircleDialog item.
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
}
