/*
 * A ViewPager that only passes its XML construction to the superclass and adds no behaviour.
 */
package com.zebra.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
