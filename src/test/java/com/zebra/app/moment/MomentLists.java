/*
 * The moment tests share these helpers. page looks among MomentFragment's child fragments for the
 * HotFragment whose tab argument equals the column id. list waits until that page exists and has a
 * view, then returns its ListView, and titles reads the adapter items, keeping only moments.
 */
package com.zebra.app.moment;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.zebra.app.R;
import com.zebra.app.main.MomentFragment;
import com.zebra.app.moment.momenttab.HotFragment;
import com.zebra.app.moment.momenttab.MomentListModel.MomentListDataModel;
import com.zebra.app.testing.TestSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a category's page in the circle tab and reads the titles its list shows.
 */
final class MomentLists {
    private MomentLists() {
    }

    /**
     * Returns null while no matching page exists; the argument is compared as a string, so callers
     * pass String.valueOf of a column id.
     */
    static HotFragment page(MomentFragment moments, String columnId) {
        for (Fragment f : moments.getChildFragmentManager().getFragments()) {
            if (f instanceof HotFragment && columnId.equals(f.getArguments().getString(HotFragment.TAB_TYPE_KEY_PARAMS))) {
                return (HotFragment) f;
            }
        }
        return null;
    }

    static ListView list(MomentFragment moments, String columnId) {
        // The page may not exist, or may have no view, right after its tab is selected, so the
        // lookup waits for both.
        TestSupport.waitFor(() -> page(moments, columnId) != null && page(moments, columnId).getView() != null);
        return (ListView) page(moments, columnId).getView().findViewById(R.id.list);
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Items that are not moments, such as the header row, are skipped; the titles keep the
        // adapter's order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MomentListDataModel.DetailBean.ListBean) {
                titles.add(((MomentListDataModel.DetailBean.ListBean) item).getTitle());
            }
        }
        return titles;
    }
}
