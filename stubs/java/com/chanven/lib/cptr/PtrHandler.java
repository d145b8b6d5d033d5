package com.chanven.lib.cptr;

import android.view.View;

/**
 * Stand-in for com.chanven.lib:cptr (not served): the refresh handler of a PtrFrameLayout.
 */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
