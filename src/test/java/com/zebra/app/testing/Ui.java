package com.zebra.app.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Screen shortcuts the tests share: starting a screen (also a fragment hosted by
 * GenericFragmentHostPage or by a plain activity), the screen a tap started, a view's text, typing,
 * taps, the latest toast, a tap on a CircleDialog item, a picture the album hands over, a list's rows, scrolling it to its end and pulling it to refresh.
 */
public final class Ui {
    private Ui() {
    }

    /** Starts the activity of this intent (one a tap started) and lets the main looper run. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T a = (T) Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return a;
    }

    /** Opens the fragment in GenericFragmentHostPage, as the app's navigation does. */
    public static FragmentActivity host(Class<? extends Fragment> fragment, Bundle args) {
        return start(GenericFragmentHostPage.getNavigationIntent(RuntimeEnvironment.getApplication(), fragment, args));
    }

    /** Hosts a plain fragment (a tab) in an activity of its own. */
    public static AppCompatActivity tab(Fragment fragment) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    /** The fragment GenericFragmentHostPage shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity a) {
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.layoutRoot);
    }

    /** The screen started last (also for a result). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The fragment a GenericFragmentHostPage intent opens, and its arguments. */
    public static Class<?> target(Intent intent) {
        return ((GenericFragmentHostPage.PageParam) intent.getSerializableExtra("_page_param_")).targetFragmentClazz;
    }

    public static Bundle args(Intent intent) {
        return intent.getBundleExtra("param_nonmc_bundle");
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Taps a view and lets the main looper run (the bindings debounce taps until it does). */
    public static void tap(View v) {
        v.performClick();
        TestSupport.waitFor(() -> true);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps item `position` of the CircleDialog on screen; the dialog closes. */
    public static void tapDialogItem(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView items = d.findViewById(R.id.circle_dialog_items);
        items.performItemClick(items.getChildAt(position), position, position);
        TestSupport.waitFor(() -> !d.isShowing());
    }

    /** The list's own rows, without the load-more footer. */
    public static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** A small PNG picture (a photo the album hands over, an uploaded file). */
    public static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the screen's request (a picker's) with this file, as the picker does. */
    public static void answer(Activity screen, Intent request, File picked) {
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /**
     * The end of a pull on a list at its top: the frame asks its handler whether the content can be
     * refreshed and hands it the refresh (its header animation can't run here).
     */
    public static void pullToRefresh(PtrFrameLayout frame, View content) {
        PtrHandler handler = ReflectionHelpers.getField(frame, "mPtrHandler");
        if (!handler.checkCanDoRefresh(frame, content, null)) {
            throw new AssertionError("the list can't be pulled down");
        }
        handler.onRefreshBegin(frame);
    }

    /** Scrolls to the last row and comes to rest there, as a fling to the end does. */
    public static void scrollToEnd(ListView list) {
        list.setSelection(rows(list).getCount() - 1);
        TestSupport.waitFor(() -> list.getLastVisiblePosition() >= rows(list).getCount() - 1);
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
