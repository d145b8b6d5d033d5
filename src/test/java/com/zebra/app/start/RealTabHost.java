package com.zebra.app.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: Robolectric's own TabHost shadow keeps the tabs in a list of its own and puts
 * their indicators on the host instead of its TabWidget. These empty shadows take its place, so
 * the framework's TabHost and TabSpec code runs (robolectric.properties names them).
 */
public final class RealTabHost {
    private RealTabHost() {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
