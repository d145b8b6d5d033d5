/*
 * Wraps one root view, such as a list row, and finds each child id under it on first use. Each
 * setter looks the child up through that cache and forwards to the null-tolerant ViewHelper or
 * GlideUtils, so an absent id does nothing.
 */
package com.zebra.app.thirdparty.utils;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds the child views of one row view once and keeps them by id; the setters chain.
 */
public class CacheViewAccessor
{
    private final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    private CacheViewAccessor(View rootView)
    {
        this.rootView = rootView;
    }

    public static CacheViewAccessor create(View rootView)
    {
        return new CacheViewAccessor(rootView);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int id)
    {
        View view = views.get(id);
        if (view == null)
        {
            // A miss is stored as null, and SparseArray.get returns null for it, so an absent id
            // is searched again on each call.
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked: a view of another type throws ClassCastException where the caller uses it, as
        // with loadImage on a TextView id.
        return (T) view;
    }

    public CacheViewAccessor setText(int id, CharSequence text)
    {
        ViewHelper.setText((TextView) getView(id), text);
        return this;
    }

    public CacheViewAccessor setTextFromHtml(int id, String html)
    {
        ViewHelper.setTextFromHtml((TextView) getView(id), html);
        return this;
    }

    public CacheViewAccessor setVisibility(int id, int visibility)
    {
        ViewHelper.setVisibility(getView(id), visibility);
        return this;
    }

    public CacheViewAccessor loadImage(int id, String url, int placeholderResId)
    {
        ImageView imageView = getView(id);
        if (imageView != null)
        {
            GlideUtils.load(rootView.getContext(), imageView, url, placeholderResId);
        }
        return this;
    }
}
