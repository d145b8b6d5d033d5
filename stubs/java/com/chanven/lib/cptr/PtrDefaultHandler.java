package com.chanven.lib.cptr;

import android.view.View;

/**
 * Stand-in for com.chanven.lib:cptr (not served): refreshes when the content is scrolled to its
 * top, decided by the served in.srain.cube ultra-ptr.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
